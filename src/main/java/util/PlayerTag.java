/*
 * Only the shared UNSET instance exists here, and with no equals override it is told apart by
 * identity.
 */
package util;

/** The player a renderer belongs to; UNSET until one takes it. */
public final class PlayerTag {
    public static final PlayerTag UNSET = new PlayerTag();
}
