/*
 * Maps MIME types to numeric track kinds and codec strings to MIME types, using only prefix or
 * exact string tests. getTrackType reuses the audio and video checks before applying its own text
 * rules.
 */
package media;

/** MIME types of tracks and codec strings. */
public final class CodecHelper {
    /** 1 audio, 2 video, 3 text, -1 unknown. */
    public static int getTrackType(String mime) {
        if (mime == null) return -1;
        if (isAudioMime(mime)) return 1;
        if (isVideoMime(mime)) return 2;
        // Text covers any text/ type, anything starting with application/x-subrip, and exactly
        // application/ttml+xml. Every other application type falls through to -1.
        if (mime.startsWith("text/") || mime.startsWith("application/x-subrip") || mime.equals("application/ttml+xml")) return 3;
        return -1;
    }

    /**
     * The test is case-sensitive, so Audio/mp4 does not count as audio. A null argument throws
     * here, which is why getTrackType checks for null first.
     */
    public static boolean isAudioMime(String mime) {
        return mime.startsWith("audio/");
    }

    public static boolean isVideoMime(String mime) {
        return mime.startsWith("video/");
    }

    /** The MIME type of an RFC 6381 codec string such as "avc1.64001F" or "mp4a.40.2", or null. */
    public static String normalizeMime(String codec) {
        // Trimming and lowercasing first lets " AVC1.64001F" match. Only the prefix counts, so the
        // part after the first dot is ignored, and a null codec throws.
        String c = codec.trim().toLowerCase();
        if (c.startsWith("avc1") || c.startsWith("avc3")) return "video/avc";
        if (c.startsWith("hev1") || c.startsWith("hvc1")) return "video/hevc";
        if (c.startsWith("vp09") || c.startsWith("vp9")) return "video/x-vnd.on2.vp9";
        if (c.startsWith("av01")) return "video/av01";
        if (c.startsWith("mp4a")) return "audio/mp4a-latm";
        if (c.startsWith("ac-3")) return "audio/ac3";
        if (c.startsWith("ec-3")) return "audio/eac3";
        if (c.startsWith("opus")) return "audio/opus";
        if (c.startsWith("flac")) return "audio/flac";
        return null;
    }
}
