/*
 * Each holder starts with its own fresh BadgeState, typed only as Object.
 */
package app.holder;

import app.badge.BadgeState;

/** Holds a badge view's state. */
public final class BadgeHolder {
    public final Object state = new BadgeState();
}
