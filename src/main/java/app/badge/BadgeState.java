/*
 * Plain mutable holder; a new state starts hidden with a count of 0.
 */
package app.badge;

/** What a badge shows: whether it is visible and its number. */
public final class BadgeState {
    public boolean visible;
    public int count;
}
