/*
 * Builds a settings row holder around an inflated view, finding the title by id and creating the
 * subtitle and icon views in code. The root view must be a ViewGroup, because the cast fails
 * otherwise.
 */
package host;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.zenderen.zenderen.R;
import recycler.RecyclerHolder;

/** One row of the player's settings list: its title, with a subtitle and an icon added to the row. */
public final class OptionHolder extends RecyclerHolder {
    public final HostFragment host;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;

    public OptionHolder(HostFragment host, View view) {
        super(view);
        this.host = host;
        titleText = view.findViewById(R.id.option_text);
        // The icon is inserted at index 0, ahead of every inflated child, and the subtitle is
        // appended after them. The row therefore reads icon, inflated children, subtitle.
        subtitleText = new TextView(view.getContext());
        iconImage = new ImageView(view.getContext());
        ((ViewGroup) view).addView(iconImage, 0);
        ((ViewGroup) view).addView(subtitleText);
    }
}
