/*
 * Pairs the content object with the version it was given; the version itself lives in the base
 * class.
 */
package state;

/** Loaded content, numbered by version. */
public final class ContentState extends ViewState {
    public final Object content;

    public ContentState(int version, Object content) {
        this.version = version;
        this.content = content;
    }
}
