/*
 * Binds the card view screen: front and back ImageViews, three TextViews and two clickable
 * controls, looked up by id in the constructor. No root field is kept, so callers need the view
 * they passed in to reach the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class CardViewBinding extends androidx.databinding.ViewDataBinding {
    public final View attachmentButton;
    public final ImageView backImage;
    public final View closeButton;
    public final TextView dateText;
    public final ImageView frontImage;
    public final TextView labelText;
    public final TextView titleText;

    public CardViewBinding(View root) {
        super(root);
        attachmentButton = root.findViewById(R.id.attachment_button);
        backImage = root.findViewById(R.id.back_image);
        closeButton = root.findViewById(R.id.close_button);
        dateText = root.findViewById(R.id.date_text);
        frontImage = root.findViewById(R.id.front_image);
        labelText = root.findViewById(R.id.label_text);
        titleText = root.findViewById(R.id.title_text);
    }
}
