package search;

/** SearchView's query listener: told as the query text changes. */
public interface QueryListener {
}
