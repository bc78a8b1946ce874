/*
 * Declares one callback, handle, which takes an untyped ArrayList.
 */
package app.listeners;

import java.util.ArrayList;

/** Takes a delivered list. */
public interface ListResultHandler {
    void handle(ArrayList list);
}
