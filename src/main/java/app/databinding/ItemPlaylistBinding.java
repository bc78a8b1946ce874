/*
 * Looks up a playlist row's nine views by id after PlaylistItemBinding's constructor has run: the
 * selection check box, drag handle, content layout, thumbnail and type icon, the title and
 * subtitle text, and the playing icon and overlay. All are final, so each is found exactly once
 * per binding; any id the layout lacks leaves its field null.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.PlaylistItemBinding;
import io.zenderen.zenderen.R;

public class ItemPlaylistBinding extends PlaylistItemBinding {
    public final CheckBox checkSelect;
    public final View contentLayout;
    public final View dragHandle;
    public final ImageView playingIcon;
    public final View playingOverlay;
    public final TextView subtitleText;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final ImageView typeIcon;

    public ItemPlaylistBinding(View root) {
        super(root);
        checkSelect = root.findViewById(R.id.check_select);
        contentLayout = root.findViewById(R.id.content_layout);
        dragHandle = root.findViewById(R.id.drag_handle);
        playingIcon = root.findViewById(R.id.playing_icon);
        playingOverlay = root.findViewById(R.id.playing_overlay);
        subtitleText = root.findViewById(R.id.subtitle_text);
        thumbnail = root.findViewById(R.id.thumbnail);
        titleText = root.findViewById(R.id.title_text);
        typeIcon = root.findViewById(R.id.type_icon);
    }
}
