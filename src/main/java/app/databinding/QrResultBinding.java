/*
 * Finds the views of a QR check result once, at construction, under the given root. The texts are
 * typed TextView, so callers can set them without a cast. The close button and the customer,
 * first-entrance and re-entrance groups stay plain Views, so without a cast callers can only use
 * their visibility and clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class QrResultBinding extends androidx.databinding.ViewDataBinding {
    public final View closeButton;
    public final View customerLayout;
    public final TextView entranceTimeText;
    public final View firstEntranceLayout;
    public final TextView messageText;
    public final TextView nameText;
    public final TextView phoneText;
    public final View reEntranceLayout;
    public final TextView ticketCountText;

    public QrResultBinding(View root) {
        super(root);
        closeButton = root.findViewById(R.id.close_button);
        customerLayout = root.findViewById(R.id.customer_layout);
        entranceTimeText = root.findViewById(R.id.entrance_time_text);
        firstEntranceLayout = root.findViewById(R.id.first_entrance_layout);
        messageText = root.findViewById(R.id.message_text);
        nameText = root.findViewById(R.id.name_text);
        phoneText = root.findViewById(R.id.phone_text);
        reEntranceLayout = root.findViewById(R.id.re_entrance_layout);
        ticketCountText = root.findViewById(R.id.ticket_count_text);
    }
}
