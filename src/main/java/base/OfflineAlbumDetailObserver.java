/*
 * Drives the offline album detail screen. The kind-0 instance observes the album loaded from the
 * device: it sets the title, reads the album's tracks from the local track source and builds the
 * list. It hands the adapter a new kind-1 instance whose accept starts playback. Both kinds share
 * the fragment's trackList and trackCount, so accept relies on onChanged having run first.
 */
package base;

import androidx.lifecycle.Observer;

import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.fragment.OfflineAlbumDetailFragment;
import io.zenderen.zenderen.fragment.OfflinePlayerAudioFragment;
import io.zenderen.zenderen.models.TrackItem;
import io.zenderen.zenderen.models.SelectableItem;
import io.zenderen.zenderen.R;

/** Kind 0: the album read from the device, shown with its tracks; without one the screen closes. */
public final class OfflineAlbumDetailObserver implements Observer, java.util.function.IntConsumer {
    public final OfflineAlbumDetailFragment fragment;
    public final int kind;

    public OfflineAlbumDetailObserver(OfflineAlbumDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (value == null) {
            com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, fragment.requireResources().getString(R.string.load_failed));
            // Leaves the screen, since nothing can be shown without an album.
            fragment.activity.onBackPressed();
            return;
        }
        fragment.album = (SelectableItem) value;
        fragment.binding.albumTitle.setText(fragment.album.title);
        fragment.trackList = ((repository.TrackRepositoryProvider) fragment.albumViewModel.repository.localSource).getAlbumTracks(fragment.album.albumNo);
        // The count is cached here, and accept sizes its array from it rather than from the list.
        fragment.trackCount = fragment.trackList.size();
        fragment.binding.trackList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(fragment.binding.trackList.getContext()));
        fragment.binding.trackList.setAdapter(new adapter.TrackAdapter(fragment.activity, fragment.trackList,
                com.bumptech.glide.b_2.d(fragment.activity), null, new OfflineAlbumDetailObserver(fragment, 1), 0));
    }

    /** Kind 1: the chosen track plays in the offline player, with the album's other tracks after it. */
    @Override
    public void accept(int position) {
        fragment.selectedIndex = position;
        int[] cardNos = new int[fragment.trackCount];
        // Track ids are copied in list order: ids 11, 12 and 13 give [11, 12, 13], and with
        // position 1 the player starts at id 12.
        for (int i = 0; i < cardNos.length; i++) cardNos[i] = ((TrackItem) fragment.trackList.get(i)).id;
        android.os.Bundle args = new android.os.Bundle();
        args.putIntArray("track_nos", cardNos);
        args.putInt("position", position);
        // albumNo is the fragment's own field, not album.albumNo.
        args.putInt("album_no", fragment.albumNo);
        ((OfflineAlbumListActivity) fragment.activity).open(new OfflinePlayerAudioFragment(), args);
    }
}
