/*
 * Turns a WebVTT cue's settings line into fields of a WebVttCueBuilder, and turns cue text into
 * plain characters. parseCueSettings walks every name:value pair that PATTERN finds and writes the
 * four names it knows, ignoring all others. A value that fails to parse leaves the builder field
 * as it was. parseCueText first strips tags and then decodes four entities.
 */
package webvtt;

import android.text.SpannableStringBuilder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads WebVTT cue settings ("line:0 position:50% align:start") and cue text. */
public final class WebVttParser {
    /**
     * The lazy name group stops at the first colon, so "line:0:x" gives the name "line" and the
     * value "0:x".
     */
    public static final Pattern PATTERN = Pattern.compile("(\\S+?):(\\S+)");
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    public static void parseCueSettings(String settings, WebVttCueBuilder builder) {
        Matcher m = PATTERN.matcher(settings);
        while (m.find()) {
            String name = m.group(1);
            String value = m.group(2);
            try {
                if ("line".equals(name)) {
                    int comma = value.indexOf(',');
                    String line = comma < 0 ? value : value.substring(0, comma);
                    // Only the part before a comma counts. For example, "line:25%,start" stores
                    // the Float 0.25f and "line:-1" stores the Integer -1, while "line:auto"
                    // throws and is skipped.
                    builder.line = line.endsWith("%") ? (Object) (Float.parseFloat(line.substring(0, line.length() - 1)) / 100f) : Integer.valueOf(line);
                } else if ("position".equals(name)) {
                    // Example: "position:50%,line-left" loses the percent sign, keeps "50" and
                    // stores 0.5f.
                    builder.position = Float.parseFloat(value.replace("%", "").split(",")[0]) / 100f;
                } else if ("size".equals(name)) {
                    builder.size = Float.parseFloat(value.replace("%", "")) / 100f;
                } else if ("align".equals(name)) {
                    builder.align = value;
                }
            } catch (NumberFormatException e) {
                // an unreadable setting is skipped, as WebVTT asks
            }
        }
    }

    /** The cue text without its tags, entities decoded. */
    public static CharSequence parseCueText(String id, String text, List styles) {
        // Tags are removed before entities are decoded, so "&lt;b&gt;" stays as the text "<b>".
        // &amp; is decoded last, so "&amp;lt;" ends as "&lt;" and not "<".
        String plain = TAG.matcher(text).replaceAll("")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
        return new SpannableStringBuilder(plain);
    }
}
