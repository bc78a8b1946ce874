/*
 * Binds the inquiry detail screen: a message EditText, a RecyclerView, a hint image and hint text,
 * and several controls and layouts, each resolved by id in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class InquiryDetailBinding extends androidx.databinding.ViewDataBinding {
    public final View buttonAttach;
    public final View buttonClose;
    /**
     * buttonSend and sendButton come from different ids, button_send and send_button, so they are
     * two distinct views when both exist in the layout.
     */
    public final View buttonSend;
    public final EditText editMessage;
    public final ImageView hintImage;
    public final TextView hintText;
    public final View layoutContent;
    /**
     * layoutInquiryInfo and layoutNewInquiryInfo are separate views, and the binding does not
     * switch between them.
     */
    public final View layoutInquiryInfo;
    public final View layoutNewInquiryInfo;
    public final RecyclerView recyclerInquiry;
    public final View sendButton;

    public InquiryDetailBinding(View root) {
        super(root);
        buttonAttach = root.findViewById(R.id.button_attach);
        buttonClose = root.findViewById(R.id.button_close);
        buttonSend = root.findViewById(R.id.button_send);
        editMessage = root.findViewById(R.id.edit_message);
        hintImage = root.findViewById(R.id.hint_image);
        hintText = root.findViewById(R.id.hint_text);
        layoutContent = root.findViewById(R.id.layout_content);
        layoutInquiryInfo = root.findViewById(R.id.layout_inquiry_info);
        layoutNewInquiryInfo = root.findViewById(R.id.layout_new_inquiry_info);
        recyclerInquiry = root.findViewById(R.id.recycler_inquiry);
        sendButton = root.findViewById(R.id.send_button);
    }
}
