// Stand-in for lrcview's LrcEntry (me.wcy.lrcview): one timed line of an LRC file, and the parser.
package me.wcy.lrcview;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcEntry {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

    /** Start of the line in milliseconds. */
    public long time;
    public String text;
    /** The time tag as written in the file, e.g. "[00:12.34]". */
    public String timeString;

    public LrcEntry(long time, String text, String timeString) {
        this.time = time;
        this.text = text;
        this.timeString = timeString;
    }

    /**
     * Entries of an LRC file sorted by time, one for each time tag of a line. Lines without a time
     * tag ([ti:], [ar:] and the like) and lines without text are skipped.
     */
    public static List<LrcEntry> parseLrc(File file) throws IOException {
        List<LrcEntry> entries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                parseLine(line.replace("\uFEFF", "").trim(), entries);
            }
        }
        Collections.sort(entries, new Comparator<LrcEntry>() {
            @Override
            public int compare(LrcEntry a, LrcEntry b) {
                return Long.compare(a.time, b.time);
            }
        });
        return entries;
    }

    private static void parseLine(String line, List<LrcEntry> entries) {
        Matcher m = TIME_TAG.matcher(line);
        List<LrcEntry> tagged = new ArrayList<>();
        int end = 0;
        while (m.find() && m.start() == end) {
            long ms = 0;
            String fraction = m.group(3);
            if (fraction != null) {
                ms = Long.parseLong(fraction);
                ms = fraction.length() == 1 ? ms * 100 : fraction.length() == 2 ? ms * 10 : ms;
            }
            long time = (Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 1000 + ms;
            tagged.add(new LrcEntry(time, null, m.group()));
            end = m.end();
        }
        String text = line.substring(end).trim();
        if (text.isEmpty()) {
            return;
        }
        for (LrcEntry entry : tagged) {
            entry.text = text;
            entries.add(entry);
        }
    }
}
