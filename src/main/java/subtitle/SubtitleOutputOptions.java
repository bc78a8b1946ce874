package subtitle;

/** Which cues a subtitle decoder hands out; the default hands out all of them. */
public final class SubtitleOutputOptions {
}
