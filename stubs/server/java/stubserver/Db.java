// Part of the replacement for the app's backend (see LtyServer): its state, loaded from seed.json.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

/** The server's state: the seed data and what users add while it runs. */
final class Db {
    static class Rec { int id; String time = ""; }
    static class User extends Rec {
        String phone = "", pwd = "", nick = "", head = "", desc = "", address = "", birthday = "", signDay = "";
        int sex, points, province, city, psan, type, seenComment, seenLike, seenNews;
    }
    static class Orig extends Rec {
        int uid, points, plays;
        String name = "", composer = "", lyricist = "", singer = "", cover = "", desc = "";
        List<String> lyrics = new ArrayList<>();
    }
    static class Song extends Rec {
        int uid, orig, activity, plays, shares;
        boolean rec, off;
        String name = "", desc = "", cover = "";
        List<String> lyrics = new ArrayList<>();
    }
    static class Act extends Rec { int orig, scans; String title = "", desc = "", rule = "", cover = "", start = "", end = ""; }
    /** A like, collect, follow, comment, feedback or order: uid acts on target. */
    static class Rel extends Rec { int uid, target, tuid, tcid; String text = "", ttext = ""; }
    /** A change of points; orig > 0 also records that the user owns that original song. */
    static class Use extends Rec { int uid, points, orig, rule; String content = ""; }
    static class News extends Rec { String desc = ""; int level; }
    static class Kv extends Rec { int type, target; String cover = "", desc = ""; }
    static class Rule extends Rec { int cost, points; String content = ""; }
    static class Province extends Rec { String name = ""; List<String> cities = new ArrayList<>(); }

    String version = "1.0.0";
    int signPoints = 5;
    List<String> pointIntro = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Orig> origs = new ArrayList<>();
    List<Song> songs = new ArrayList<>();
    List<Act> acts = new ArrayList<>();
    List<Rel> likes = new ArrayList<>(), collects = new ArrayList<>(), follows = new ArrayList<>(),
            comments = new ArrayList<>(), feedback = new ArrayList<>(), orders = new ArrayList<>();
    List<Use> uses = new ArrayList<>();
    List<News> news = new ArrayList<>();
    List<Kv> kvs = new ArrayList<>();
    List<Rule> rules = new ArrayList<>();
    List<Province> provinces = new ArrayList<>();
    Map<String, Integer> binds = new HashMap<>();
    Map<String, byte[]> uploads = new HashMap<>();

    static Db load() {
        try (Reader r = new InputStreamReader(Db.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Db.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static int num(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return -1; }
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static <T extends Rec> T add(List<T> l, T r) {
        r.id = l.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        if (r.time.isEmpty()) r.time = now();
        l.add(r);
        return r;
    }

    static <T extends Rec> T get(List<T> l, int id) {
        for (T r : l) if (r.id == id) return r;
        return null;
    }

    /** Those that match, newest (highest id) first. */
    static <T extends Rec> List<T> desc(Collection<T> l, Predicate<? super T> p) {
        return l.stream().filter(p).sorted((a, b) -> b.id - a.id).collect(Collectors.toList());
    }

    static <T> List<T> by(List<T> l, ToIntFunction<T> key) {
        return l.stream().sorted(Comparator.comparingInt(key).reversed()).collect(Collectors.toList());
    }

    static Rel rel(List<Rel> l, int uid, int target) {
        for (Rel r : l) if (r.uid == uid && r.target == target) return r;
        return null;
    }

    static int n(List<Rel> l, int target) { return (int) l.stream().filter(r -> r.target == target).count(); }

    List<Song> live(Predicate<Song> p) { return desc(songs, s -> !s.off && p.test(s)); }

    User byPhone(String phone) { return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null); }

    boolean nickFree(String nick, int self) { return users.stream().noneMatch(u -> u.id != self && u.nick.equals(nick)); }

    boolean owns(int uid, int orig) { return uses.stream().anyMatch(u -> u.uid == uid && u.orig == orig); }

    boolean follows(int uid, int target) { return rel(follows, uid, target) != null; }

    /** The author of a song that is still shown, or -1. */
    int owner(int song) {
        Song s = get(songs, song);
        return s == null || s.off ? -1 : s.uid;
    }

    int hot(Song s) { return s.plays + 3 * n(likes, s.id) + 5 * n(collects, s.id) + 2 * n(comments, s.id) + 2 * s.shares; }

    int downloads(Orig o) { return (int) uses.stream().filter(u -> u.orig == o.id).count(); }

    int used(Orig o) { return live(s -> s.orig == o.id).size(); }

    int hot(Orig o) { return o.plays + 5 * downloads(o) + 10 * used(o); }

    int plays(User u) { return live(s -> s.uid == u.id).stream().mapToInt(s -> s.plays).sum(); }

    int level(User u) { return 1 + live(s -> s.uid == u.id).size() / 5; }

    List<User> lyricists() { return by(desc(users, u -> !live(s -> s.uid == u.id).isEmpty()), this::plays); }

    List<User> psans() {
        return by(desc(users, u -> u.psan == 1), u -> origs.stream().filter(o -> o.uid == u.id).mapToInt(this::hot).sum());
    }

    int top(User u) {
        int i = lyricists().indexOf(u);
        return i >= 0 && i < 10 ? 1 : 0;
    }

    boolean ended(Act a) { return a.end.compareTo(now()) < 0; }

    /** Users who published songs in the activity, latest first. */
    List<Integer> players(Act a) {
        return live(s -> s.activity == a.id).stream().map(s -> s.uid).distinct().collect(Collectors.toList());
    }

    /** The province id and name of a city numbered 1.. across all provinces in order, as the app numbers them. */
    String[] city(int index) {
        int i = 0;
        for (Province p : provinces) for (String c : p.cities) if (++i == index) return new String[]{"" + p.id, p.name, c};
        return null;
    }
}
