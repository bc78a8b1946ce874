/*
 * Hands the item, including null, to TranslationViewModel's state LiveData through k, on whichever
 * thread calls post.
 */
package nowplaying;

import app.viewmodel.TranslationViewModel;
import io.zenderen.zenderen.models.PlayItem;

/** Hands the item to play (or null for none) to the shared player state. */
public final class PlaybackDispatcher {
    public static void post(PlayItem item) {
        TranslationViewModel.getStateLiveData().k(item);
    }
}
