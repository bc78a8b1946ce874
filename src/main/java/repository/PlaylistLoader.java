/*
 * A Callable whose call returns a new ArrayList with the stored list's elements, so the caller can
 * change the result without touching that list.
 */
package repository;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** The playlist's items, copied off the screen's list so later edits there do not reach the load. */
public final class PlaylistLoader implements Callable<ArrayList> {
    public final Object repository;
    public final ArrayList items;

    public PlaylistLoader(Object repository, ArrayList items, int kind) {
        this.repository = repository;
        this.items = items;
    }

    @Override
    public ArrayList call() {
        // The copy is taken when call runs, so edits made to items before that still show in the
        // result.
        return new ArrayList<>(items);
    }
}
