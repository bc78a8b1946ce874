/*
 * Binds the inquiry screen, which holds two list sections, each a RecyclerView paired with its own
 * empty-state view, plus four buttons, a title, an empty-state text and a loading view. All of
 * them are resolved by id once in the constructor, and no root field is kept.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class InquiryBinding extends androidx.databinding.ViewDataBinding {
    public final View buttonGuide;
    public final View buttonHistory;
    public final View buttonInquiry;
    public final View buttonWrite;
    public final View layoutHistoryEmpty;
    /**
     * A RecyclerView despite its layout prefix, so adapter calls apply to it directly; the same
     * holds for layoutInquiryList.
     */
    public final RecyclerView layoutHistoryList;
    public final View layoutInquiryEmpty;
    public final RecyclerView layoutInquiryList;
    public final TextView layoutTitle;
    public final TextView textEmpty;
    public final View viewLoading;

    public InquiryBinding(View root) {
        super(root);
        buttonGuide = root.findViewById(R.id.button_guide);
        buttonHistory = root.findViewById(R.id.button_history);
        buttonInquiry = root.findViewById(R.id.button_inquiry);
        buttonWrite = root.findViewById(R.id.button_write);
        layoutHistoryEmpty = root.findViewById(R.id.layout_history_empty);
        layoutHistoryList = root.findViewById(R.id.layout_history_list);
        layoutInquiryEmpty = root.findViewById(R.id.layout_inquiry_empty);
        layoutInquiryList = root.findViewById(R.id.layout_inquiry_list);
        layoutTitle = root.findViewById(R.id.layout_title);
        textEmpty = root.findViewById(R.id.text_empty);
        viewLoading = root.findViewById(R.id.view_loading);
    }
}
