/*
 * Holds a deep link's target as a string.
 */
package linkdata;

/** A deep link's target address. */
public final class Link {
    public final String url;

    public Link(String url) {
        this.url = url;
    }
}
