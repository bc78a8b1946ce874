/*
 * Builds a horizontal chip in code for one UploadItem, centring its two text views vertically.
 */
package tagviews;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import io.zenderen.zenderen.models.UploadItem;

/** A chip for a tag or upload item: its "#name" (child 0) and a remove control "×" (child 1). */
public final class TagViews {
    public static LinearLayoutCompat createTagView(Context context, UploadItem item) {
        LinearLayoutCompat chip = new LinearLayoutCompat(context, null);
        chip.setOrientation(LinearLayout.HORIZONTAL);
        chip.setGravity(Gravity.CENTER_VERTICAL);
        // The padding is 8 dp converted to pixels; at density 2.0 pad is 16, so the chip gets 16
        // px on the left and 8 px on the top, right and bottom.
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        chip.setPadding(pad, pad / 2, pad / 2, pad / 2);
        TextView name = new TextView(context);
        name.setText("#" + item.name);
        TextView remove = new TextView(context);
        remove.setText("×");
        // The remove control gets pad only on its left and right, which widens its touch area
        // without adding height.
        remove.setPadding(pad, 0, pad, 0);
        chip.addView(name);
        chip.addView(remove);
        return chip;
    }
}
