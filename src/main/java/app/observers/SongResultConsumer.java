/*
 * Takes the song fetched for a playlist row and posts a PlayItemChangeEvent carrying it, so every
 * subscriber to that event receives the song; the row held in item is not put into the event.
 */
package app.observers;

import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.models.PlayItemChangeEvent;
import io.zenderen.zenderen.models.PlaylistSong;
import io.zenderen.zenderen.models.SongItem;

import org.greenrobot.eventbus.EventBus;

/** The song fetched for a tapped playlist row becomes the item to play. */
public final class SongResultConsumer implements Consumer<SongItem> {
    public final PlaylistSong item;
    public final int kind;

    public SongResultConsumer(PlaylistSong item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void accept(SongItem song) {
        PlayItemChangeEvent event = new PlayItemChangeEvent();
        event.song = song;
        // Subscribers on the default bus receive the event on the thread this consumer runs on
        // unless they ask for another thread mode.
        EventBus.getDefault().post(event);
    }
}
