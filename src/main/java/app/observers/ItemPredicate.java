/*
 * Accepts exactly the MyAlbum entries whose isNew flag is set, so a filter or removeIf over a list
 * of albums picks out the new ones; any other object fails the cast.
 */
package app.observers;

import io.zenderen.zenderen.models.MyAlbum;

import java.util.function.Predicate;

/** Picks the album just created, the one tracks were added to. */
public final class ItemPredicate implements Predicate {
    public final int kind;
    public final Object owner;

    public ItemPredicate(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean test(Object item) {
        return ((MyAlbum) item).isNew;
    }
}
