// Part of the replacement for the app's backend (see LtyServer): the endpoints the app calls and their answers.
package stubserver;

import stubserver.Db.Act;
import stubserver.Db.Orig;
import stubserver.Db.Rec;
import stubserver.Db.Rel;
import stubserver.Db.Song;
import stubserver.Db.Use;
import stubserver.Db.User;
import stubserver.LtyServer.Req;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubserver.Db.add;
import static stubserver.Db.by;
import static stubserver.Db.desc;
import static stubserver.Db.get;
import static stubserver.Db.md5;
import static stubserver.Db.n;
import static stubserver.Db.num;
import static stubserver.Db.rel;

/** The endpoints: a table from path to handler, and the views that shape answers as the app's models read them. */
final class Api {
    /**
     * A route handler takes the parsed request and returns the answer object, usually a map built
     * by ok or m. call passes that object back unchanged, and a Fail thrown inside is caught
     * there.
     */
    interface H { Object go(Req q); }

    /**
     * A raw answer with its content type and bytes. file, png and page return it for generated
     * files, images and HTML in place of the map answers.
     */
    record Out(String type, byte[] body) {}

    /**
     * Ends a request early with a message and status. need uses status 0, and the third-party
     * login routes use 2. The four-argument Throwable constructor turns off suppression and the
     * stack trace, so throwing one costs little.
     */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(String reason, int status) {
            super(reason, null, false, false);
            this.status = status;
        }
    }

    /**
     * Matches generated resource paths. Group 2 is n for a new song or o for an original, group 3
     * the numeric id and group 4 the extension. For example, res/lrc/n7.lrc is new song 7's lyric
     * file and res/song/o3.wav is original 3's audio.
     */
    private static final Pattern FILE = Pattern.compile("res/(song|synth|lrc)/([on])(\\d+)\\.(wav|lrc)");
    /**
     * A timed lyric line. Group 1 is everything after the first time tag, so "[00:12.34]hello"
     * gives "hello".
     */
    private static final Pattern LRC = Pattern.compile("^\\[\\d+:\\d+(?:[.:]\\d+)?](.*)$");
    private final Db db;
    private final Map<String, H> routes = new HashMap<>();
    /**
     * The base URL of the current request. It is set at the start of each call and prefixed to
     * every link that img and the views build.
     */
    private String base;
    /**
     * The caller's user id, taken from the userId parameter on each call. me() and the views read
     * this shared field, and base is shared the same way, so requests must not run at once; that
     * is why call is synchronized.
     */
    private int me;

    Api(Db db) {
        this.db = db;
        // Fills the route table once. r lower-cases each key.
        routes();
    }

    /**
     * Dispatch order matters. Paths under res/ go to file, then .html paths to page, then any
     * other .png to png, and only the rest reach the route table. A path that matches no route
     * gives null.
     */
    synchronized Object call(Req q) {
        base = q.base;
        me = q.i("userId");
        String p = q.path;
        // Only Fail is caught here. Any other exception, such as a NullPointerException from a
        // view whose record is missing, leaves call.
        try {
            if (p.startsWith("res/")) return file(p);
            if (p.endsWith(".html")) return page(p);
            if (p.endsWith(".png")) return png(p);
            // The key drops a leading luotianyi/public/mobile/ or public/mobile/ and is
            // lower-cased. So both luotianyi/public/mobile/User/userLogin and user/userlogin reach
            // the handler that r registered as User/userLogin.
            H h = routes.get(p.replaceFirst("^(luotianyi/)?public/mobile/", "").toLowerCase());
            return h == null ? null : h.go(q);
        } catch (Fail f) {
            // A validation failure becomes an ordinary answer: result 0, the Fail's status and its
            // message as reason.
            return m("result", 0, "status", f.status, "reason", f.getMessage());
        }
    }

    /**
     * The guard used by every handler. When ok is false it throws Fail with status 0, and call
     * turns that into a result-0 answer carrying the message.
     */
    static void need(boolean ok, String reason) {
        if (!ok) throw new Fail(reason, 0);
    }

    /**
     * Builds an ordered map from alternating keys and values, so keys keep the order given. A
     * repeated key keeps its first position but takes the later value. An odd number of arguments
     * throws ArrayIndexOutOfBoundsException, and a key that is not a String throws
     * ClassCastException.
     */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * The success envelope: result 1, status 1 and the reason. The data key is added only when
     * data is non-null, so ok(null, reason) answers carry no data.
     */
    static Map<String, Object> ok(Object data, String reason) {
        Map<String, Object> m = m("result", 1, "status", 1, "reason", reason);
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(Object data) { return ok(data, "成功"); }

    static <T> List<Map<String, Object>> map(List<T> l, Function<T, Map<String, Object>> f) {
        return l.stream().map(f).collect(Collectors.toList());
    }

    /** One page of a newest-first list: ids below the cursor (-1 = first page), 20 at most. */
    static <T extends Rec> List<T> page(List<T> l, int cursor) {
        // Keeps ids strictly below the cursor, so passing the last id of the previous page
        // continues right after it. Any negative cursor starts from the top. This only pages
        // correctly when l is ordered by descending id: for ids 50 down to 1 with cursor 31, the
        // filter leaves 30 down to 1 and the limit keeps 30 down to 11.
        return l.stream().filter(r -> cursor < 0 || r.id < cursor).limit(20).collect(Collectors.toList());
    }

    /**
     * Keys are stored lower-cased, and call lower-cases the path too, so route lookup ignores
     * case.
     */
    private void r(String path, H h) { routes.put(path.toLowerCase(), h); }

    /**
     * Resolves the caller from the userId of the current request. When no user matches, the
     * request fails with a login prompt.
     */
    private User me() {
        User u = get(db.users, me);
        need(u != null, "请先登录");
        return u;
    }

    /**
     * The same lookup-or-fail pattern as me(), applied to the user named by targetUserId.
     */
    private User target(Req q) {
        User u = get(db.users, q.i("targetUserId"));
        need(u != null, "用户不存在");
        return u;
    }

    /**
     * A song with off set (by disableMyNewSong) counts as missing here, so every route that goes
     * through live rejects deleted songs.
     */
    private Song live(Req q) {
        Song s = get(db.songs, q.i("newSongId"));
        need(s != null && !s.off, "作品不存在或已删除");
        return s;
    }

    private Orig orig(Req q) {
        Orig o = get(db.origs, q.i("origSongId"));
        need(o != null, "原曲不存在");
        return o;
    }

    private Act act(Req q) {
        Act a = get(db.acts, q.i("activityId"));
        need(a != null, "活动不存在");
        return a;
    }

    private static String pwd(String s) {
        // Checks that the plain text is 6 to 12 characters long and returns md5 of it, which is
        // the form kept in User.pwd.
        need(s.length() >= 6 && s.length() <= 12, "密码长度需为6-12位");
        return md5(s);
    }

    private String img(String s) {
        // Null or empty gives "". A value starting with http is returned as is. A value containing
        // a slash is a server path joined to base, such as res/up/3.jpg. Anything else is an image
        // name: "u5" becomes base + "res/img/u5.png", which file serves as a generated colour
        // square.
        return s == null || s.isEmpty() ? "" : s.startsWith("http") ? s : s.contains("/") ? base + s : base + "res/img/" + s + ".png";
    }

    private String upload(Req q, String part) {
        // Names each upload from the number of stored uploads plus one. The extension is .png when
        // the sent file name ends in .png and .jpg otherwise, so the fourth upload of a photo is
        // res/up/4.jpg. file later serves it back from db.uploads.
        String name = q.names.getOrDefault(part, ""), path = "res/up/" + (db.uploads.size() + 1) + (name.endsWith(".png") ? ".png" : ".jpg");
        db.uploads.put(path, q.files.get(part));
        return path;
    }

    /**
     * Adds a ledger row for the user: positive points are gains and negative ones spends. orig is
     * the original bought, or 0 for none. The handlers pass rule 1 for daily sign-in and 2 for an
     * original download.
     */
    private void use(User u, int points, int orig, int rule, String content) {
        Use x = new Use();
        x.uid = u.id;
        x.points = points;
        x.orig = orig;
        x.rule = rule;
        x.content = content;
        add(db.uses, x);
    }

    private User newUser(Req q) {
        String phone = q.s("phone"), nick = q.s("nickName").trim();
        // Used by register and bindingPhoneNumberWithInfo. The phone must be 1 followed by ten
        // digits and not registered yet. The trimmed nickname must be non-empty and accepted by
        // nickFree, called with 0 here, whereas updateNickName passes the caller's id.
        need(phone.matches("1\\d{10}"), "手机号格式不正确");
        need(db.byPhone(phone) == null, "该手机号已注册");
        need(!nick.isEmpty(), "昵称不能为空");
        need(db.nickFree(nick, 0), "昵称已被使用");
        User u = new User();
        u.phone = phone;
        u.nick = nick;
        u.pwd = pwd(q.s("password"));
        // Java evaluates the add call before the right-hand side, so u.id is read after add has
        // run. Whatever id add gave the record names the default head, e.g. "u12", which img turns
        // into a generated image.
        add(db.users, u).head = "u" + u.id;
        return u;
    }

    // ---- views ----

    private Map<String, Object> login(User u, String reason) {
        // The answer shared by every login, registration and binding route: the user block, with
        // the caller's reason as the message.
        return ok(m("userInfo", m("userId", u.id, "nickName", u.nick, "headImage", img(u.head), "description", u.desc, "sex", u.sex,
                "memberLevel", db.level(u), "isPsan", u.psan, "isTopLyricist", db.top(u))), reason);
    }

    private Map<String, Object> user(User u) {
        // "1" when the current caller follows u, otherwise "2". The same string is sent under both
        // key spellings, and userFollowedId repeats userId.
        String f = db.follows(me, u.id) ? "1" : "2";
        return m("userId", u.id, "userFollowedId", u.id, "nickName", u.nick, "headImage", img(u.head), "sex", u.sex, "description", u.desc,
                "memberLevel", db.level(u), "isPsan", u.psan, "isTopLyricist", db.top(u), "followship", f, "followShip", f);
    }

    private Map<String, Object> profile(User u) {
        Map<String, Object> m = user(u);
        // signStatus is 1 only when signDay equals the first ten characters of Db.now, the same
        // date part sendSignRequest stores. followedNum counts follow rows made by u, and
        // beFollowedNum uses n on db.follows. collectCount counts only collects whose target
        // db.owner gives as positive, the same filter collects uses.
        m.putAll(m("userPoints", u.points, "userType", u.type, "signStatus", u.signDay.equals(Db.now().substring(0, 10)) ? 1 : 0,
                "followedNum", db.follows.stream().filter(r -> r.uid == u.id).count(), "beFollowedNum", n(db.follows, u.id),
                "songsBePlayedNum", db.plays(u), "newSongsCount", db.live(s -> s.uid == u.id).size(),
                "origSongsCount", db.origs.stream().filter(o -> o.uid == u.id).count(),
                "collectCount", db.collects.stream().filter(r -> r.uid == u.id && db.owner(r.target) > 0).count()));
        return m;
    }

    private Map<String, Object> song(Song s) {
        // The song's original and author must exist, since o.uid and a.nick are read without a
        // check. Only the original's uploader c and the activity may be missing, and they turn
        // into empty strings.
        User a = get(db.users, s.uid);
        Orig o = get(db.origs, s.orig);
        User c = get(db.users, o.uid);
        Act act = get(db.acts, s.activity);
        String f = db.follows(me, s.uid) ? "1" : "2";
        // The audio and lyric links point at res/song/n<id>.wav and res/lrc/n<id>.lrc, which file
        // generates on request. lyricContent is at most the first two lyric lines joined by a
        // newline. likeShip and collectShip are 1 when the caller has such a row for this song.
        return m("newSongId", s.id, "newSongName", s.name, "description", s.desc, "coverPath", img(s.cover), "createTime", s.time,
                "userId", s.uid, "nickName", a.nick, "headImage", img(a.head), "isPsan", a.psan, "origSongId", s.orig,
                "composer", o.composer, "singerName", o.singer, "composerHeadImage", c == null ? "" : img(c.head),
                "oneChannelMakeup", base + "res/song/n" + s.id + ".wav", "lyricFile", base + "res/lrc/n" + s.id + ".lrc",
                "lyricContent", String.join("\n", s.lyrics.subList(0, Math.min(2, s.lyrics.size()))),
                "playTimes", s.plays, "likeTimes", n(db.likes, s.id), "collectTimes", n(db.collects, s.id),
                "commentTimes", n(db.comments, s.id), "shareTimes", s.shares, "hotLevel", db.hot(s),
                "likeShip", rel(db.likes, me, s.id) != null ? 1 : 0, "collectShip", rel(db.collects, me, s.id) != null ? 1 : 0,
                "followShip", f, "activityId", s.activity, "activityName", act == null ? "" : act.title);
    }

    private Map<String, Object> orig(Orig o) {
        // The duration follows the length of the generated audio: 4 seconds per lyric line plus 4.
        // So 14 lines give 60 seconds, shown as 01:00, and file builds the WAV for
        // res/song/o<id>.wav with the same length.
        int sec = 4 * o.lyrics.size() + 4;
        String audio = base + "res/song/o" + o.id + ".wav";
        // isPaid is 1 when db.owns says the caller owns the original, otherwise 2.
        // oneChannelMakeup and BGMFile share one generated audio URL.
        return m("origSongId", o.id, "origSongName", o.name, "composer", o.composer, "lyricist", o.lyricist, "singerName", o.singer,
                "coverPath", img(o.cover), "description", o.desc, "duration", String.format("%02d:%02d", sec / 60, sec % 60),
                "hotLevel", db.hot(o), "playTimes", o.plays, "downloadTimes", db.downloads(o), "usedTimes", db.used(o),
                "points", o.points, "isPaid", db.owns(me, o.id) ? 1 : 2, "soundId", 1, "oneChannelMakeup", audio, "BGMFile", audio,
                "VSQXFile", "", "lyricFile", base + "res/lrc/o" + o.id + ".lrc", "pointUseHistoryId", 0);
    }

    /**
     * The head image of the i-th user id, or "" past the end of the list. An id in range must name
     * an existing user.
     */
    private String head(List<Integer> ids, int i) { return i < ids.size() ? img(get(db.users, ids.get(i)).head) : ""; }

    private Map<String, Object> act(Act a) {
        List<Integer> p = db.players(a);
        // activityStatus is 2 once db.ended holds and 1 before that. HeadImage1 to 3 come from the
        // first three of db.players, with "" where there are fewer. hotLevel is the scan count
        // plus the summed db.hot of the activity's live songs; for example 40 scans and songs of
        // hot 5 and 7 give 52.
        return m("activityId", a.id, "title", a.title, "description", a.desc, "coverpath", img(a.cover), "coverPath", img(a.cover),
                "wayToPlay", a.rule, "playerNum", p.size(), "createTime", a.time, "startTime", a.start, "endTime", a.end,
                "activityStatus", db.ended(a) ? 2 : 1, "origSongId", a.orig, "HeadImage1", head(p, 0), "HeadImage2", head(p, 1),
                "HeadImage3", head(p, 2), "scanNum", a.scans,
                "hotLevel", a.scans + db.live(s -> s.activity == a.id).stream().mapToInt(db::hot).sum());
    }

    /** A moment: type 1 an original song, 2 a new song, 3 an activity; the fields as the feed rows read them. */
    private Map<String, Object> moment(Rec r) {
        // An activity moment reuses the act view and returns at once with the fixed official image
        // and name, so it skips the shared userInfo block below.
        if (r instanceof Act a) {
            Map<String, Object> v = act(a);
            return m("type", 3, "content1", a.id, "content2", a.title, "content3", a.desc, "content4", v.get("activityStatus"),
                    "content5", img(a.cover), "content6", a.start, "content7", a.end, "content8", a.time,
                    "socialInfo1", v.get("hotLevel"), "socialInfo2", v.get("playerNum"), "socialInfo4", v.get("HeadImage1"),
                    "socialInfo5", v.get("HeadImage2"), "socialInfo6", v.get("HeadImage3"), "userInfo1", img("official"), "userInfo2", "官方");
        }
        Map<String, Object> m;
        User u;
        if (r instanceof Orig o) {
            u = get(db.users, o.uid);
            m = m("type", 1, "content1", o.id, "content2", o.name, "content3", o.lyrics.isEmpty() ? "" : o.lyrics.get(0),
                    "content4", img(o.cover), "content5", o.time, "content6", o.composer, "content7", o.points,
                    "content8", base + "res/song/o" + o.id + ".wav", "socialInfo1", db.hot(o), "socialInfo2", o.plays,
                    "socialInfo3", db.downloads(o), "socialInfo4", db.used(o));
        } else {
            // Any Rec that is neither an Act nor an Orig is taken as a Song. A Rec of another type
            // makes this cast throw ClassCastException.
            Song s = (Song) r;
            Map<String, Object> v = song(s);
            u = get(db.users, s.uid);
            m = m("type", 2, "content1", s.id, "content2", s.orig, "content3", s.name, "content4", v.get("lyricContent"),
                    "content5", v.get("coverPath"), "content6", s.time, "content7", s.activity, "content8", v.get("activityName"),
                    "socialInfo1", v.get("hotLevel"), "socialInfo2", s.plays, "socialInfo3", v.get("likeTimes"),
                    "socialInfo4", v.get("commentTimes"), "socialInfo5", s.shares, "socialInfo6", v.get("collectTimes"),
                    "socialInfo7", v.get("likeShip"), "socialInfo8", v.get("collectShip"));
        }
        // The userInfo fields describe the original's uploader or the song's author, whichever
        // record this is.
        m.putAll(m("userInfo1", u.id, "userInfo2", u.nick, "userInfo3", img(u.head), "userInfo4", db.top(u), "userInfo5", u.psan));
        return m;
    }

    /** Merges newest-first lists by time, keeping each list's order, so each type's cursor stays valid. */
    @SafeVarargs
    private List<Map<String, Object>> feed(List<? extends Rec>... ls) {
        // A k-way merge. at[k] is how far list k has been read. Each round takes the list whose
        // next item has the latest time by compareTo; on equal times the earlier list wins, since
        // only a strictly greater time replaces the pick. For example, origs [t9, t5] and songs
        // [t7] give t9, t7, t5. The merge stops at 20 items or when every list is used up.
        List<Map<String, Object>> out = new ArrayList<>();
        int[] at = new int[ls.length];
        while (out.size() < 20) {
            int b = -1;
            for (int k = 0; k < ls.length; k++)
                if (at[k] < ls[k].size() && (b < 0 || ls[k].get(at[k]).time.compareTo(ls[b].get(at[b]).time) > 0)) b = k;
            if (b < 0) break;
            out.add(moment(ls[b].get(at[b]++)));
        }
        return out;
    }

    private Map<String, Object> moments(User u, int lastOrig, int lastNew) {
        List<Orig> os = desc(db.origs, o -> o.uid == u.id);
        List<Song> ss = db.live(s -> s.uid == u.id);
        // total counts all of u's originals and live songs. data is only one merged page, and
        // lastOrig and lastNew page each kind on its own.
        return m("total", os.size() + ss.size(), "data", feed(page(os, lastOrig), page(ss, lastNew)));
    }

    private Map<String, Object> collects(User u, int cursor) {
        List<Rel> all = desc(db.collects, r -> r.uid == u.id && db.owner(r.target) > 0);
        // Each item is the song view with the collect row's id added and its time in place of the
        // song's createTime. The next page passes that id back as the cursor.
        return m("total", all.size(), "data", map(page(all, cursor), r -> {
            Map<String, Object> v = song(get(db.songs, r.target));
            v.put("newSongCollectHistoryId", r.id);
            v.put("createTime", r.time);
            return v;
        }));
    }

    private List<Rel> commentsTo(User u) {
        // Comments by others that either reply to u or sit on a song db.owner gives as u's. u's
        // own comments never count, even on u's songs.
        return desc(db.comments, c -> c.uid != u.id && (c.tuid == u.id || db.owner(c.target) == u.id));
    }

    private List<Rel> likesTo(User u) { return desc(db.likes, l -> l.uid != u.id && db.owner(l.target) == u.id); }

    private Map<String, Object> comment(Rel c) {
        // t is null when the comment names no target user, and then the target fields are empty
        // strings.
        User a = get(db.users, c.uid), t = get(db.users, c.tuid);
        return m("newSongCommentHistoryId", c.id, "newSongId", c.target, "commentContent", c.text, "createTime", c.time,
                "userId", c.uid, "nickName", a.nick, "headImage", img(a.head), "isPsan", a.psan, "isTopLyricist", db.top(a),
                "targetUserId", t == null ? "" : t.id, "targetUserNickName", t == null ? "" : t.nick,
                "targetUserHeadImage", t == null ? "" : img(t.head), "targetContent", c.ttext);
    }

    private Map<String, Object> news(Db.News x) {
        return m("officialNewsId", x.id, "createTime", x.time, "description", x.desc, "newsLevel", x.level);
    }

    private Map<String, Object> unread(User u) {
        // Unread counts are rows whose id is above the user's watermarks seenComment, seenLike and
        // seenNews. The list routes raise those watermarks when their first page is fetched.
        long c = commentsTo(u).stream().filter(x -> x.id > u.seenComment).count(), l = likesTo(u).stream().filter(x -> x.id > u.seenLike).count(),
                o = db.news.stream().filter(x -> x.id > u.seenNews).count();
        return m("unreadComment", c, "unreadLike", l, "unreadOfficialNews", o, "unreadTotal", c + l + o,
                "lastOfficialNewsInfo", map(desc(db.news, x -> true).stream().limit(1).collect(Collectors.toList()), this::news));
    }

    private Map<String, Object> myPage() {
        User u = me();
        // Both my-page routes answer with this: every section at its first page, with cursors of
        // -1.
        return ok(m("showChargeStatus", 1, "news", unread(u), "userInfo", profile(u), "moments", moments(u, -1, -1), "collects", collects(u, -1)));
    }

    /** Ranked users after rank `after` (-1 = from the top), with their rank as orderNum and one song name. */
    private List<Map<String, Object>> ranked(List<User> rank, int after, int limit, String key, Function<User, String> song) {
        // Ranks are 1-based and after is the previous page's last orderNum, so starting at index
        // after skips exactly that many users. With after 10 and limit 20, the result holds
        // orderNum 11 to 30. A negative after starts at index 0.
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = Math.max(0, after); i < rank.size() && out.size() < limit; i++) {
            Map<String, Object> v = user(rank.get(i));
            v.put("orderNum", i + 1);
            v.put(key, song.apply(rank.get(i)));
            out.add(v);
        }
        return out;
    }

    /**
     * The name of u's first original in desc order, or "" when u has none.
     */
    private String lastOrig(User u) { return desc(db.origs, o -> o.uid == u.id).stream().map(o -> o.name).findFirst().orElse(""); }

    /**
     * The name of u's live song that comes first in by(.., db::hot), or "" when u has none.
     */
    private String hottest(User u) { return by(db.live(s -> s.uid == u.id), db::hot).stream().map(s -> s.name).findFirst().orElse(""); }

    private List<Map<String, Object>> hotSongs(boolean beginners, int limit) {
        // With beginners set, only songs whose author has at most two live songs qualify. The
        // result is ordered by by(.., db::hot) and cut to limit.
        return map(by(db.live(s -> !beginners || db.live(x -> x.uid == s.uid).size() <= 2), db::hot).stream().limit(limit).collect(Collectors.toList()), this::song);
    }

    private List<Map<String, Object>> picks(int limit) {
        // Live songs with the rec flag, in db.live's order, cut to limit.
        return map(db.live(s -> s.rec).stream().limit(limit).collect(Collectors.toList()), this::song);
    }

    /**
     * Adding when a row already exists, or removing when none does, changes nothing, and the
     * answer is the same success either way. Only songs that pass live can be toggled, so a
     * deleted song can no longer be unliked or uncollected.
     */
    private Object toggle(List<Rel> l, Req q, boolean on, String reason) {
        User u = me();
        Song s = live(q);
        Rel old = rel(l, u.id, s.id);
        if (on && old == null) {
            Rel x = new Rel();
            x.uid = u.id;
            x.target = s.id;
            add(l, x);
        } else if (!on && old != null) l.remove(old);
        return ok(null, reason);
    }

    /**
     * Applies the change to the caller after me() has confirmed a login. Routes validate their
     * input before calling set, as the sex and birthday routes do.
     */
    private Object set(Consumer<User> c) {
        c.accept(me());
        return ok(null, "修改成功");
    }

    private Object follows(List<Rel> l, String key, Function<Rel, User> who) {
        // Each user view gets followShipId, the row id that the next page passes back as
        // lastFollowShipId. who picks which side of the follow row is shown.
        return ok(m(key, map(l, r -> {
            Map<String, Object> v = user(who.apply(r));
            v.put("followShipId", r.id);
            return v;
        })));
    }

    /**
     * Records an order row: target is the recharge rule id and text the payment channel. The
     * payment routes build their answers from this row's id.
     */
    private Rel order(Req q, String channel) {
        User u = me();
        Db.Rule rule = get(db.rules, q.i("productId"));
        need(rule != null, "充值项目不存在");
        Rel o = new Rel();
        o.uid = u.id;
        o.target = rule.id;
        o.text = channel;
        return add(db.orders, o);
    }

    private Object publish(Req q) {
        User u = me();
        Orig o = orig(q);
        String name = q.s("songName").trim();
        need(!name.isEmpty(), "歌曲名称不能为空");
        // A negative activity id becomes 0, meaning no activity. A positive id must name an
        // activity that has not ended.
        int act = Math.max(0, q.i("activityId"));
        if (act > 0) need(get(db.acts, act) != null && !db.ended(get(db.acts, act)), "活动已结束");
        List<String> lines = new ArrayList<>();
        byte[] lrc = q.files.get("lyricFile");
        // Lyrics come from the uploaded LRC when it has any line matching LRC. Only those lines
        // count, and each keeps the text after its first time tag.
        if (lrc != null) for (String l : new String(lrc, StandardCharsets.UTF_8).split("\r?\n")) {
            Matcher x = LRC.matcher(l);
            if (x.matches()) lines.add(x.group(1));
        }
        String rest = q.s("lyricString");
        // Runs only when the LRC gave nothing. lyricString is cut into lines as long as the
        // original's lines, and the last line takes whatever remains. For originals "abc", "de",
        // "fgh" and the string "1234567890", this gives "123", "45", "67890". The loop stops early
        // once the string runs out.
        for (int i = 0; lines.isEmpty() && i < o.lyrics.size() && !rest.isEmpty(); i++) {
            int len = i == o.lyrics.size() - 1 ? rest.length() : Math.min(rest.length(), o.lyrics.get(i).length());
            lines.add(rest.substring(0, len));
            rest = rest.substring(len);
        }
        need(!lines.isEmpty(), "歌词不能为空");
        Song s = new Song();
        s.uid = u.id;
        s.orig = o.id;
        s.activity = act;
        s.name = name;
        s.desc = q.s("description");
        s.lyrics = lines;
        // The cover is chosen in this order: an uploaded coverFile, then defaultCoverPath when
        // non-empty, then the original's cover.
        s.cover = q.files.containsKey("coverFile") ? upload(q, "coverFile") : q.s("defaultCoverPath").isEmpty() ? o.cover : q.s("defaultCoverPath");
        add(db.songs, s);
        return ok(null, "发布成功");
    }

    // ---- files ----

    private Object file(String p) {
        // An upload path is served from db.uploads, with the type chosen by its extension. An
        // unknown upload path gives null.
        if (p.startsWith("res/up/")) {
            byte[] b = db.uploads.get(p);
            return b == null ? null : new Out(p.endsWith(".png") ? "image/png" : "image/jpeg", b);
        }
        // Any path under res/img/ becomes a generated colour square, whether or not an image of
        // that name was ever stored.
        if (p.startsWith("res/img/")) return png(p);
        Matcher x = FILE.matcher(p);
        if (!x.matches()) return null;
        // For an n path, the song is looked up and its original is found through s.orig. For an o
        // path, the id is the original's own. An unknown song id leaves s null while group 2 is n,
        // so the original lookup uses -1 and the path gives null.
        Song s = x.group(2).equals("n") ? get(db.songs, num(x.group(3))) : null;
        Orig o = get(db.origs, s != null ? s.orig : x.group(2).equals("o") ? num(x.group(3)) : -1);
        if (o == null) return null;
        List<String> lines = s != null ? s.lyrics : o.lyrics;
        // The WAV length matches the duration in orig(): 4 seconds per lyric line plus 4. The
        // song's own lyrics are used when the path names a song.
        if (x.group(4).equals("wav")) return new Out("audio/wav", wav(4 * lines.size() + 4));
        StringBuilder b = new StringBuilder("[ti:" + (s != null ? s.name : o.name) + "]\n[ar:" + o.singer + "]\n");
        for (int i = 0, t = 2; i < lines.size(); i++, t += 4) b.append(String.format("[%02d:%02d.00]%s\n", t / 60, t % 60, lines.get(i)));
        return new Out("text/plain; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A silent 8 kHz 8-bit mono WAV. */
    static byte[] wav(int seconds) {
        // 8000 one-byte samples per second, so the data is 8000 × seconds bytes after a 44-byte
        // header. For 5 seconds that is 40000 data bytes and 40044 in all.
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 + n, which is the file length minus 8. The fmt fields are PCM format
        // 1 and mono, at 8000 Hz, byte rate 8000, block align 1 and 8 bits. The fill byte 128 is
        // the zero level of unsigned 8-bit PCM, so the audio is silent.
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    /** A solid square whose colour follows the name. */
    static Out png(String key) {
        BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        // The hue is the low 16 bits of key's hashCode scaled into 0 to 1, with fixed saturation
        // 0.35 and brightness 0.95. String.hashCode is defined by the language, so one path gives
        // one colour on every run.
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xffff) / 65536f, 0.35f, 0.95f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) im.setRGB(x, y, rgb);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", o);
        } catch (IOException e) {
            // Writing to a ByteArrayOutputStream does no real I/O. Any IOException from ImageIO is
            // rethrown unchecked, so png declares no checked exceptions.
            throw new UncheckedIOException(e);
        }
        return new Out("image/png", o.toByteArray());
    }

    /**
     * Only two pages exist, and any other .html path gives null. The points page is rebuilt on
     * every request from db.signPoints and db.rules, so it shows their current values.
     */
    private Out page(String p) {
        String body;
        if (p.endsWith("privatePolicyInfo.html")) {
            body = "<h3>隐私政策</h3><p>我们只保存你注册时填写的手机号、昵称和密码摘要，以及你发布的作品、评论、关注和积分记录，仅用于提供本应用的服务，不会交给第三方。</p>";
        } else if (p.endsWith("pointRuleInfo.html")) {
            StringBuilder b = new StringBuilder("<h3>积分规则</h3><p>每日签到：+" + db.signPoints + " 积分</p><p>下载付费原曲：扣除该原曲标明的积分</p>");
            for (Db.Rule r : db.rules) b.append("<p>充值 ").append(r.cost).append(" 元：+").append(r.points).append(" 积分</p>");
            body = b.toString();
        } else return null;
        return new Out("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- the table ----

    private void routes() {
        r("User/userLogin", q -> {
            User u = db.byPhone(q.s("phone"));
            need(u != null, "该手机号未注册");
            // Matches when the password field equals the stored value, ignoring case. register
            // stores md5 of the plain password, so this matches only when the client sends that
            // digest rather than the plain text.
            need(u.pwd.equalsIgnoreCase(q.s("password")), "密码错误");
            return login(u, "登录成功");
        });
        r("User/register", q -> login(newUser(q), "注册成功"));
        // Third-party accounts are keyed as loginType:id in db.binds. An unbound key fails with
        // status 2 rather than need's 0, so the two cases can be told apart.
        r("User/userLoginOtherType", q -> {
            Integer id = db.binds.get(q.s("loginType") + ":" + q.s("id"));
            if (id == null) throw new Fail("请先绑定手机号", 2);
            return login(get(db.users, id), "登录成功");
        });
        // A known phone gets the third-party key bound to its account and is logged in. An unknown
        // phone fails with status 2, and bindingPhoneNumberWithInfo then creates the account and
        // binds it.
        r("User/bindingPhoneNumber", q -> {
            need(!q.s("id").isEmpty(), "授权信息无效");
            User u = db.byPhone(q.s("phone"));
            if (u == null) throw new Fail("请完善账号信息", 2);
            db.binds.put(q.s("loginType") + ":" + q.s("id"), u.id);
            return login(u, "绑定成功");
        });
        r("User/bindingPhoneNumberWithInfo", q -> {
            need(!q.s("id").isEmpty(), "授权信息无效");
            User u = newUser(q);
            db.binds.put(q.s("loginType") + ":" + q.s("id"), u.id);
            return login(u, "绑定成功");
        });
        r("User/getBackPassword", q -> {
            User u = db.byPhone(q.s("phone"));
            need(u != null, "该手机号未注册");
            // Stores md5 of the new plain password for the user with that phone, with the same
            // length rule as registration.
            u.pwd = pwd(q.s("password"));
            return ok(null, "密码已重置");
        });
        r("Smsvalidatenew/SendSmsCode", q -> {
            need(q.s("telphone").matches("1\\d{10}"), "手机号格式不正确");
            // No message is sent. The number's format is checked, and the code the client supplied
            // is printed to standard output.
            System.out.println("LtyServer SMS to " + q.s("telphone") + ": 验证码 " + q.s("code"));
            return ok(null, "验证码已发送");
        });
        r("User/modifyPassword", q -> {
            User u = me();
            // Unlike login, the old password arrives in plain text and is hashed before the
            // case-insensitive compare.
            need(u.pwd.equalsIgnoreCase(md5(q.s("oldPassword"))), "原密码错误");
            u.pwd = pwd(q.s("newPassword"));
            return ok(null, "密码修改成功");
        });
        r("User/getMyPersonalInfo", q -> {
            User u = me();
            // As used here, db.city gives the province id, province name and city name at indices
            // 0 to 2, or null. With null, every region field is an empty string.
            String[] c = db.city(u.city);
            Map<String, Object> v = m("userId", u.id, "nickName", u.nick, "memberLevel", db.level(u), "headImage", img(u.head), "sex", u.sex,
                    "description", u.desc, "phone", u.phone, "address", u.address, "birthday", u.birthday, "cityId", c == null ? "" : u.city,
                    "provinceId", c == null ? "" : c[0], "provinceName", c == null ? "" : c[1], "cityName", c == null ? "" : c[2]);
            // userInfo is a list with a single user map.
            return ok(m("userInfo", List.of(v)));
        });
        // The lower-case "user" in this key still matches, because r and call both lower-case
        // keys.
        r("user/updateAddress", q -> set(u -> u.address = q.s("address").trim()));
        r("User/updateDescription", q -> set(u -> u.desc = q.s("description").trim()));
        r("User/updateSex", q -> {
            // sex must be exactly "0", "1" or "2" before set stores its number.
            need(q.s("sex").matches("[012]"), "性别无效");
            return set(u -> u.sex = q.i("sex"));
        });
        r("User/updateBirthday", q -> {
            // Accepts four digits, a dash, one or two digits, a dash, then one or two digits, e.g.
            // 1998-3-7; the string is stored as given.
            need(q.s("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}"), "日期无效");
            return set(u -> u.birthday = q.s("birthday"));
        });
        r("User/updateProvinceAndCity", q -> {
            String[] c = db.city(q.i("cityId"));
            // The city must exist and belong to the given province. province is stored as num of
            // the city's province id, not the request value.
            need(c != null && c[0].equals(q.s("provinceId")), "地区无效");
            return set(u -> {
                u.province = num(c[0]);
                u.city = q.i("cityId");
            });
        });
        r("User/updateNickName", q -> {
            User u = me();
            String nick = q.s("nickName").trim();
            need(!nick.isEmpty(), "昵称不能为空");
            // nickFree gets the caller's id here, where newUser passes 0.
            need(db.nickFree(nick, u.id), "昵称已被使用");
            u.nick = nick;
            return ok(null, "修改成功");
        });
        r("User/updateHeadImage", q -> {
            User u = me();
            // The headImage part must be present and non-empty before upload stores it.
            need(q.files.get("headImage") != null && q.files.get("headImage").length > 0, "请选择头像");
            u.head = upload(q, "headImage");
            return ok(null, "头像修改成功");
        });
        r("City/getProvincesAndCities", q -> ok(map(db.provinces, p -> m("provinceId", p.id, "provinceName", p.name,
                "cities", p.cities.stream().map(c -> m("cityName", c)).collect(Collectors.toList())))));
        r("User/sendSignRequest", q -> {
            User u = me();
            String today = Db.now().substring(0, 10);
            // Allowed once per date, the first ten characters of Db.now, compared with signDay. A
            // success adds signPoints and logs a rule-1 ledger row.
            need(!today.equals(u.signDay), "今天已经签到过了");
            u.signDay = today;
            u.points += db.signPoints;
            use(u, db.signPoints, 0, 1, "每日签到");
            return ok(null, "签到成功，积分+" + db.signPoints);
        });
        r("User/checkUserPointsEnough", q -> {
            User u = me();
            // Negative points are treated as 0. The data is the caller's current balance.
            need(u.points >= Math.max(0, q.i("points")), "积分不足");
            return ok(u.points, "积分充足");
        });
        r("OrigSong/downloadOrigSongFiles", q -> {
            User u = me();
            Orig o = orig(q);
            // An original the caller already owns answers success without charging again. A
            // negative price means it cannot be bought.
            if (db.owns(u.id, o.id)) return ok(null, "已获取该原曲");
            need(o.points >= 0, "该原曲暂不开放下载");
            need(u.points >= o.points, "积分不足");
            u.points -= o.points;
            // The spend is logged as a rule-2 row carrying the original's id. Order 3 of
            // getOrigSongListPageInfo_new lists these rows.
            use(u, -o.points, o.id, 2, "获取原曲《" + o.name + "》");
            return ok(null, "获取成功");
        });
        r("Point/getMyPointPageInfo_new", q -> {
            User u = me();
            // Zero-point rows are left out. pointUseType is 1 for gains and 2 for spends, and the
            // ledger id serves as the page cursor.
            return ok(m("userPoints", u.points, "pointUseHistory", map(page(desc(db.uses, x -> x.uid == u.id && x.points != 0),
                    q.i("lastPointUseHistoryId")), x -> m("pointUseHistoryId", x.id, "ruleContent", x.content, "createTime", x.time,
                    "pointUseType", x.points > 0 ? 1 : 2, "ruleId", x.rule, "points", x.points))));
        });
        r("Recharge/getRechargePageInfo", q -> ok(m("pointIntroduction", db.pointIntro.stream().map(s -> m("contentOfPoints", s)).collect(Collectors.toList()),
                "rechargeRules", map(db.rules, x -> m("rechargeRuleId", x.id, "cost", x.cost, "ruleContent", x.content, "ruleOfPoints", x.points)))));
        r("WechatPay/orderInfo", q -> {
            Rel o = order(q, "wechat");
            // The nonce is the first 16 characters of md5 of the order id and time. sign is md5 of
            // id, nonce and timestamp run together. The answer is a bare map, not wrapped by ok.
            String nonce = md5(o.id + o.time).substring(0, 16);
            long ts = System.currentTimeMillis() / 1000;
            return m("appid", "stub", "partnerid", "stub", "prepayid", "wx" + o.id, "package", "Sign=WXPay", "noncestr", nonce,
                    "timestamp", ts, "sign", md5(o.id + nonce + ts));
        });
        r("AliPay/orderInfo", q -> {
            Rel o = order(q, "alipay");
            // Answers with a plain query string, not an ok map. The order number is "ali" plus the
            // order id, and amount and subject are URL-encoded as UTF-8.
            return "out_trade_no=ali" + o.id + "&product_id=" + o.target + "&total_amount=" + URLEncoder.encode(q.s("amount"), StandardCharsets.UTF_8)
                    + "&subject=" + URLEncoder.encode(q.s("subject"), StandardCharsets.UTF_8);
        });

        r("NewSong/getNewSongInfo", q -> ok(m("newSongInfo", List.of(song(live(q))))));
        // Likes and collects share toggle. Each pair adds or removes the caller's row for the
        // song.
        r("NewSong/sendLikeRequest", q -> toggle(db.likes, q, true, "点赞成功"));
        r("NewSong/sendUnlikeRequest", q -> toggle(db.likes, q, false, "已取消点赞"));
        r("NewSong/sendCollectRequest", q -> toggle(db.collects, q, true, "收藏成功"));
        r("NewSong/sendUnCollectRequest", q -> toggle(db.collects, q, false, "已取消收藏"));
        r("NewSong/sendNewSongPlayRequest", q -> {
            // The counter is bumped in place; live rejects deleted songs first.
            live(q).plays++;
            return ok(null);
        });
        r("NewSong/sendShareRequest", q -> {
            live(q).shares++;
            return ok(null);
        });
        r("OrigSong/sendOrigSongPlayRequest", q -> {
            orig(q).plays++;
            return ok(null);
        });
        r("NewSong/sendCommentInfo", q -> {
            User u = me();
            Song s = live(q);
            Rel c = new Rel();
            c.text = q.s("commentInfo").trim();
            need(!c.text.isEmpty(), "评论不能为空");
            c.uid = u.id;
            c.target = s.id;
            // Target ids below 1 become 0. The quoted target text is kept only when there is a
            // target user.
            c.tuid = Math.max(0, q.i("targetUserId"));
            c.tcid = Math.max(0, q.i("targetCommentId"));
            c.ttext = c.tuid > 0 ? q.s("targetCommentInfo") : "";
            add(db.comments, c);
            return ok(null, "评论成功");
        });
        r("NewSong/getAllCommentInfo_new", q -> {
            Song s = live(q);
            List<Rel> all = desc(db.comments, c -> c.target == s.id);
            return ok(m("commentInfo", map(page(all, q.i("lastNewSongCommentHistoryId")), this::comment), "total", all.size()));
        });
        r("NewSong/getAllCommentToUserPageInfo_new", q -> {
            User u = me();
            List<Rel> all = commentsTo(u);
            // Only the first page (negative cursor) raises seenComment to the newest comment's id,
            // which clears the unread count. Later pages leave it.
            if (q.i("lastNewSongCommentHistoryId") < 0 && !all.isEmpty()) u.seenComment = Math.max(u.seenComment, all.get(0).id);
            return ok(m("commentInfo", map(page(all, q.i("lastNewSongCommentHistoryId")), this::comment), "total", all.size()));
        });
        r("NewSong/getAllLikePageInfo_new", q -> {
            User u = me();
            List<Rel> all = likesTo(u);
            // The same read marking as for comments, using seenLike and the like-history cursor.
            if (q.i("lastNewSongLikeHistory") < 0 && !all.isEmpty()) u.seenLike = Math.max(u.seenLike, all.get(0).id);
            return ok(m("allLikeHistory", map(page(all, q.i("lastNewSongLikeHistory")), l -> {
                Map<String, Object> v = song(get(db.songs, l.target));
                User a = get(db.users, l.uid);
                v.putAll(m("newSongLikeHistoryId", l.id, "createTime", l.time, "userId", a.id, "nickName", a.nick, "headImage", img(a.head)));
                return v;
            })));
        });
        r("News/getAllOfficialNewsPageInfo_new", q -> {
            User u = me();
            List<Db.News> all = desc(db.news, x -> true);
            // Opening the first page of news marks every news item up to the newest as read.
            if (q.i("lastOfficialNewsId") < 0 && !all.isEmpty()) u.seenNews = Math.max(u.seenNews, all.get(0).id);
            return ok(m("officialNews", map(page(all, q.i("lastOfficialNewsId")), this::news)));
        });
        r("NewSong/disableMyNewSong", q -> {
            User u = me();
            Song s = live(q);
            need(s.uid == u.id, "只能删除自己的作品");
            // Deletion only sets off. The song stays stored, and live hides it from every song
            // route.
            s.off = true;
            return ok(null, "删除成功");
        });
        // Both publish paths share one handler, which itself picks between an uploaded cover and
        // the default one.
        r("NewSong/sendNewSongInfo_newWithDefaultCoverFile", this::publish);
        r("NewSong/sendNewSongInfo_new", this::publish);
        r("Musicsys/playMusicOnLine", q -> {
            me();
            Orig o = orig(q);
            need(!q.s("lyricString").isEmpty(), "歌词不能为空");
            // Nothing is synthesised. The answer links res/synth/o<id>.wav, which file serves as
            // silent audio sized by the original's lyrics.
            return ok(base + "res/synth/o" + o.id + ".wav", "合成成功");
        });

        r("NewSong/getMainPageInfo", q -> {
            // Works without a login: with no matching user, n is empty and each unread count falls
            // back to 0.
            User u = get(db.users, me);
            Map<String, Object> n = u == null ? m() : unread(u);
            return ok(m("kvInfo", map(db.kvs, k -> m("kvId", k.id, "kvType", k.type, "targetId", k.target, "coverPath", img(k.cover), "description", k.desc)),
                    "editerRecommendSongsInfo", picks(6), "psans", ranked(db.psans(), -1, 10, "origSongName", this::lastOrig),
                    "newLyricistGoodSongs", hotSongs(true, 10), "newSongsHistoryInfo", hotSongs(false, 10),
                    "topLyricists", ranked(db.lyricists(), -1, 10, "newSongName", this::hottest),
                    "unCheckCommentCount", n.getOrDefault("unreadComment", 0), "unCheckLikeCount", n.getOrDefault("unreadLike", 0),
                    "unCheckOfficialNewsCount", n.getOrDefault("unreadOfficialNews", 0)));
        });
        r("NewSong/getMoreNewSongs", q -> ok(m("editerRecommendSongsInfo", picks(50), "newLyricistGoodSongs", hotSongs(true, 50),
                "newSongsHistoryInfo", hotSongs(false, 50))));
        // lastOrderNum is the rank the previous page ended at.
        r("Lyricist/getMorePsans_new", q -> ok(m("psans", ranked(db.psans(), q.i("lastOrderNum"), 20, "origSongName", this::lastOrig))));
        r("Lyricist/getMoreNewTopLyricists_new", q -> ok(m("topLyricists", ranked(db.lyricists(), q.i("lastOrderNum"), 20, "newSongName", this::hottest))));
        r("NewSong/getMainPageSearchResult_new", q -> {
            String k = q.s("keyword").trim();
            // A blank keyword matches nothing. Otherwise a live song matches when its name or its
            // author's nickname contains the keyword.
            return ok(m("newSongs", map(page(db.live(s -> !k.isEmpty() && (s.name.contains(k) || get(db.users, s.uid).nick.contains(k))),
                    q.i("lastNewSongId")), this::song)));
        });
        r("NewSong/getMyMainPageInfo", q -> myPage());
        r("NewSong/getMyMainPageInfo_new", q -> myPage());
        r("NewSong/getMyMainPageInfo_collects_new", q -> ok(m("collects", collects(me(), q.i("lastNewSongCollectHistoryId")))));
        r("NewSong/getMyMainPageInfo_moments_new", q -> ok(m("moments", moments(me(), q.i("lastOrigSongId"), q.i("lastNewSongId")))));
        // Another user's page uses the same sections as myPage, without the unread block.
        r("User/getUserMainPageInfo_new", q -> {
            User t = target(q);
            return ok(m("userInfo", profile(t), "moments", moments(t, -1, -1), "collects", collects(t, -1)));
        });
        r("User/getUserMainPageInfo_collect_new", q -> ok(m("collects", collects(target(q), q.i("lastNewSongCollectHistoryId")))));
        r("User/getUserMainPageInfo_momnet_new", q -> ok(m("moments", moments(target(q), q.i("lastOrigSongId"), q.i("lastNewSongId")))));

        r("OrigSong/getOrigSongListPageInfo_new", q -> {
            // lastOrderRule means different things by order: a ledger id for order 3, a hot-level
            // ceiling for order 1, and a song id otherwise.
            int c = q.i("lastOrderRule");
            if (q.s("order").equals("3")) {
                User u = me();
                // Order 3 lists the caller's purchases: ledger rows with an original, each shown
                // as the original plus its pointUseHistoryId.
                return ok(m("origSongs", map(page(desc(db.uses, x -> x.uid == u.id && x.orig > 0), c), x -> {
                    Map<String, Object> v = orig(get(db.origs, x.orig));
                    v.put("pointUseHistoryId", x.id);
                    return v;
                })));
            }
            // Order 1 keeps originals whose hot level is strictly below the cursor, then sorts by
            // hot. With cursor 30, only originals under 30 remain, so ones tied at 30 are not
            // repeated. Any other order pages by id.
            List<Orig> l = q.s("order").equals("1") ? by(desc(db.origs, o -> c < 0 || db.hot(o) < c), db::hot) : page(desc(db.origs, o -> true), c);
            // Order 1 is cut to 20 here, since it does not go through page.
            return ok(m("origSongs", map(l.stream().limit(20).collect(Collectors.toList()), this::orig)));
        });
        r("OrigSong/getOrigSongPageSearchResult_new", q -> {
            String k = q.s("keyword").trim();
            // A blank keyword matches nothing. Otherwise the name, composer or lyricist must
            // contain it.
            return ok(m("origSongs", map(page(desc(db.origs, o -> !k.isEmpty() && (o.name.contains(k) || o.composer.contains(k)
                    || o.lyricist.contains(k))), q.i("lastOrigSongId")), this::orig)));
        });
        r("OrigSong/getOrigSongById", q -> ok(m("origSongs", List.of(orig(orig(q))))));

        r("FollowShip/sendFollowRequest", q -> {
            // Following again changes nothing. Following yourself or an unknown user is rejected.
            User u = me(), t = get(db.users, q.i("followUserId"));
            need(t != null, "用户不存在");
            need(t.id != u.id, "不能关注自己");
            if (!db.follows(u.id, t.id)) {
                Rel f = new Rel();
                f.uid = u.id;
                f.target = t.id;
                add(db.follows, f);
            }
            return ok(null, "关注成功");
        });
        r("FollowShip/sendUnFollowRequest", q -> {
            // The result of remove is ignored, so the answer is the same whether a follow existed
            // or not.
            db.follows.remove(rel(db.follows, me().id, q.i("unFollowUserId")));
            return ok(null, "已取消关注");
        });
        r("FollowShip/getMyFollowedPageInfo_new", q -> {
            User u = me();
            // The follow lists page follow rows by id. Followed lists show each row's target, and
            // the fans list shows who follows.
            return follows(page(desc(db.follows, f -> f.uid == u.id), q.i("lastFollowShipId")), "userInfo", f -> get(db.users, f.target));
        });
        r("FollowShip/getFollowedPageInfo_new", q -> {
            User t = target(q);
            return follows(page(desc(db.follows, f -> f.uid == t.id), q.i("lastFollowShipId")), "followedUsers", f -> get(db.users, f.target));
        });
        r("User/getFansPageInfo_new", q -> {
            User t = target(q);
            return follows(page(desc(db.follows, f -> f.target == t.id), q.i("lastFollowShipId")), "fansUsers", f -> get(db.users, f.uid));
        });
        r("FollowShip/getRecommendedPageinfo", q -> {
            User u = me();
            // Up to 20 users other than the caller whom the caller does not follow, ordered by
            // by(.., db::plays).
            return ok(m("recommendFollowUsers", map(by(desc(db.users, x -> x.id != u.id && !db.follows(u.id, x.id)), db::plays)
                    .stream().limit(20).collect(Collectors.toList()), this::user)));
        });
        r("FollowShip/getFriendsPageSearchResult_new", q -> {
            String k = q.s("keyword").trim();
            return ok(m("userInfo", map(page(desc(db.users, x -> !k.isEmpty() && x.nick.contains(k)), q.i("lastUserId")), this::user)));
        });
        r("FollowShip/getMomentsPageInfo_new", q -> {
            User u = me();
            // Follow rows in desc order. The first five targets supply the head images, with ""
            // past the end.
            List<Rel> fs = desc(db.follows, f -> f.uid == u.id);
            List<Integer> ids = fs.stream().map(f -> f.target).collect(Collectors.toList());
            Map<String, Object> head = m("followshipTotal", fs.size());
            for (int i = 0; i < 5; i++) head.put("lastFollowedUserHeadImage" + (i + 1), head(ids, i));
            // One merged page of followed users' originals and live songs, plus every activity,
            // each kind with its own cursor.
            return ok(m("followship", head, "moments", feed(page(desc(db.origs, o -> ids.contains(o.uid)), q.i("lastOrigSongId")),
                    page(db.live(s -> ids.contains(s.uid)), q.i("lastNewSongId")), page(desc(db.acts, a -> true), q.i("lastActivityId")))));
        });

        // Returns every activity at once, with no paging.
        r("Activity/getActivitiesPageInfo", q -> ok(m("activities", map(desc(db.acts, a -> true), this::act))));
        r("Activity/getActivityDetailPageInfo", q -> {
            Act a = act(q);
            // The scan is counted before the view is built, so the returned scanNum already
            // includes this visit. The activity's original must exist, since its fields are read
            // without a check.
            a.scans++;
            Orig o = get(db.origs, a.orig);
            Map<String, Object> v = act(a), os = orig(o);
            v.putAll(m("composer", o.composer, "lyricist", o.lyricist, "origSongName", o.name, "lyricContent", String.join("\n", o.lyrics),
                    "origSongsCoverPath", os.get("coverPath"), "origSongsDescription", o.desc, "origSongsDuration", os.get("duration"),
                    "origSongsOneChannelMakeup", os.get("oneChannelMakeup")));
            // The detail lists the activity's songs in hot order, the same as order "1".
            return ok(m("activityInfo", List.of(v), "newSongs", works(a, "1")));
        });
        r("Activity/getActivitySongListByOrder", q -> ok(m("newSongs", works(act(q), q.s("order")))));
        r("AppConfig/getLatestVersion", q -> {
            String[] a = q.s("version").split("\\."), b = db.version.split("\\.");
            int d = 0;
            // Compares dot-separated versions part by part as num values, with missing parts
            // counted as 0. So client 1.2 against server 1.2.0 is equal and gives status 1, while
            // a client behind the server gives 2.
            for (int i = 0; d == 0 && i < Math.max(a.length, b.length); i++) d = Integer.compare(i < a.length ? num(a[i]) : 0, i < b.length ? num(b[i]) : 0);
            // A bare map: reason carries the server's version and data the text shown to the user.
            return m("result", 1, "status", d >= 0 ? 1 : 2, "reason", db.version, "data", d >= 0 ? "已是最新版本" : "发现新版本 " + db.version);
        });
        r("Feedback/sendFeedbackRequest", q -> {
            Rel f = new Rel();
            f.uid = me().id;
            f.text = q.s("content").trim();
            // The caller must be logged in and the trimmed content must be non-empty before the
            // row is stored.
            need(!f.text.isEmpty(), "请填写反馈内容");
            add(db.feedback, f);
            return ok(null, "感谢你的反馈");
        });
    }

    private List<Map<String, Object>> works(Act a, String order) {
        List<Song> l = db.live(s -> s.activity == a.id);
        // Order "1" sorts by hot level; any other order keeps db.live's order.
        return map(order.equals("1") ? by(l, db::hot) : l, this::song);
    }
}
