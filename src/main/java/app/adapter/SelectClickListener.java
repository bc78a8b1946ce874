/*
 * Click handler shared by two kinds of rows, chosen by kind. Kind 0 toggles a position in a
 * playlist adapter's selection set, recolors the row to match, and asks the add-track activity to
 * refresh through the adapter's owner. Any other kind applies the tapped playback speed from a
 * dialog list and closes the dialog.
 */
package app.adapter;

import bindings.TrackRowBinding;

import android.view.View;

import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;

import actions.DialogDismissAction;
import app.listeners.AlbumAddTrackFragment;
import app.listeners.AlbumAddTrackPageFragment;
import app.base.AppCompatActivityBase;
import playback.SpeedController;

import java.util.HashSet;
import io.zenderen.zenderen.R;

public final class SelectClickListener implements View.OnClickListener {
    /**
     * A TrackHolder for kind 0 and a DialogListAdapter for every other kind; onClick casts it with
     * no check.
     */
    public final Object target;

    public final int kind;
    /**
     * Fixed at construction, so the listener must be rebuilt when the row shows another position.
     */
    public final int position;

    public SelectClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TrackHolder trackHolder = (TrackHolder) target;
                PlaylistAdapter playlistAdapter = trackHolder.adapter;
                // Read before the toggle, so it holds the previous state: a position that was
                // absent is now selected and gets the selected color.
                boolean contains = ((HashSet) playlistAdapter.selected).contains(position);
                if (contains) {
                    ((HashSet) playlistAdapter.selected).remove(position);
                } else {
                    ((HashSet) playlistAdapter.selected).add(position);
                }
                AppCompatActivityBase appCompatActivityBase = (AppCompatActivityBase) playlistAdapter.host;
                TrackRowBinding trackRowBinding = trackHolder.binding;
                if (!contains) {
                    trackRowBinding.container.setBackgroundColor(appCompatActivityBase.getColor(R.color.row_selected));
                } else {
                    trackRowBinding.container.setBackgroundColor(appCompatActivityBase.getColor(R.color.surface));
                }
                DialogDismissAction dialogDismissAction = (DialogDismissAction) playlistAdapter.owner;
                // A null owner still toggles and recolors but notifies nobody.
                if (dialogDismissAction != null) {
                    // Owner kind 28 points at the add-track fragment, any other kind at the page
                    // fragment; either refreshes only when its host is the add-track activity.
                    switch (dialogDismissAction.kind) {
                        case 28:
                            AlbumAddTrackFragment albumAddTrackFragment = (AlbumAddTrackFragment) dialogDismissAction.target;
                            if (albumAddTrackFragment.hostActivity() instanceof MyAlbumAddTrackActivity) {
                                ((MyAlbumAddTrackActivity) albumAddTrackFragment.hostActivity()).updateSelection();
                                break;
                            }
                            break;
                        default:
                            AlbumAddTrackPageFragment pageFragment = (AlbumAddTrackPageFragment) dialogDismissAction.target;
                            if (pageFragment.hostActivity() instanceof MyAlbumAddTrackActivity) {
                                ((MyAlbumAddTrackActivity) pageFragment.hostActivity()).updateSelection();
                                break;
                            }
                            break;
                    }
                    return;
                }
                return;
            }
            default: {
                DialogListAdapter dialogListAdapter = (DialogListAdapter) this.target;
                int selectedIndex = dialogListAdapter.selectedIndex;
                int i = this.position;
                SpeedController speedController = (SpeedController) dialogListAdapter.owner;
                // The tapped position indexes the adapter's float array of speeds; tapping the
                // current speed skips setSpeed but still closes the dialog.
                if (i != selectedIndex) {
                    SpeedController.setSpeed(speedController, ((float[]) dialogListAdapter.extra)[i]);
                }
                speedController.dialog.dismiss();
                return;
            }
        }
    }
}
