/*
 * Finds a sheet's views once, at construction, under the given root. The voice list is typed
 * RecyclerView, so an adapter can be set on it without a cast, and the two counts are TextViews;
 * the button, controls and panel are plain Views. A missing id leaves its field null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class SheetBinding extends androidx.databinding.ViewDataBinding {
    public final View actionButton;
    public final View expandedControls;
    public final View expandedPanel;
    public final TextView selectedCountText;
    public final TextView totalCountText;
    public final RecyclerView voiceList;

    public SheetBinding(View root) {
        super(root);
        actionButton = root.findViewById(R.id.action_button);
        expandedControls = root.findViewById(R.id.expanded_controls);
        expandedPanel = root.findViewById(R.id.expanded_panel);
        selectedCountText = root.findViewById(R.id.selected_count_text);
        totalCountText = root.findViewById(R.id.total_count_text);
        voiceList = root.findViewById(R.id.voice_list);
    }
}
