package http;

/** Settings of an HTTP client built elsewhere; none are read here. */
public final class HttpRequestOptions {
}
