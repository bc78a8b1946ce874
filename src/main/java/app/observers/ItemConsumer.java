/*
 * Clears isNew on the MyAlbum it is given, so a later isNew check no longer picks that album; any
 * other object fails the cast.
 */
package app.observers;

import io.zenderen.zenderen.models.MyAlbum;

import java.util.function.Consumer;

/** An album that has its tracks is no longer new. */
public final class ItemConsumer implements Consumer {
    public final int kind;

    public ItemConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        ((MyAlbum) item).isNew = false;
    }
}
