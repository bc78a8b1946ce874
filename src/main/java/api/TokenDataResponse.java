/*
 * Holds an untyped data field from a reply; getData returns it unchanged.
 */
package api;

public final class TokenDataResponse {
    public Object data;

    public Object getData() {
        return data;
    }
}
