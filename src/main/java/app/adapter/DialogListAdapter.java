/*
 * Adapter serving two unrelated lists, chosen by which constructor ran and recorded in kind. Kind
 * 0 shows promo rows inside a dialog opened from MainActivity. Kind 1 shows text choices for a
 * PlayerControlView settings popup. The generic fields data, extra and owner change meaning with
 * kind, so d, n and o each switch on kind before casting them. o builds the holder for the kind, n
 * fills it for a position, and d returns the promo list size or the label count.
 */
package app.adapter;

import app.databinding.ListItemAlbumPromoBinding;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.PromoItem;

import java.util.ArrayList;

public final class DialogListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter
{
    /**
     * For kind 0, this carries the constructor's pos, which o passes to each row as its minimum
     * content height. For kind 1, it is the index of the checked row, and it starts at 0 because
     * that constructor does not set it.
     */
    public int selectedIndex;
    public final int kind;
    public final Object data;
    public final Object extra;
    public final KeyEvent.Callback owner;

    public DialogListAdapter(MainActivity activity, ArrayList items, int pos, Dialog dialog) {
        this.kind = 0;
        this.data = com.bumptech.glide.b_2.d(activity.getApplicationContext());
        this.extra = items;
        this.selectedIndex = pos;
        this.owner = dialog;
    }
    /**
     * Kind 1: data holds the row labels, extra holds the float array, and owner is the control
     * view whose context is used for inflating.
     */
    public DialogListAdapter(androidx.media3.ui.PlayerControlView ownerView, String[] strArray, float[] fArray) {
        this.kind = 1;
        this.owner = ownerView;
        this.data = strArray;
        this.extra = fArray;
    }
    @Override
    public final int d()
    {
        // Kind 0 returns the size of the promo list, or 0 when the list is null. Every other kind
        // returns the label count; for example, three labels give 3.
        int kind = this.kind;
        switch (kind) {
            case 0:
                ArrayList arrayList = (ArrayList)this.extra;
                return arrayList != null ? arrayList.size() : 0;
            }
        return ((String[])this.data).length;
    }

    @Override
    public final void n(androidx.recyclerview.widget.RecyclerView.ViewHolder viewholder, int pos)
    {
        int kind = this.kind;
        switch (kind) {
            case 0:
                DialogItemViewHolder dialogItemViewHolder = (DialogItemViewHolder)viewholder;
                ArrayList arrayList = dialogItemViewHolder.items;
                // Kind 0 binds from the holder's own getAdapterPosition() result, not the pos argument.
                int pos2 = dialogItemViewHolder.getAdapterPosition();
                PromoItem albumItem = (PromoItem)arrayList.get(pos2);
                String title = albumItem.title;
                dialogItemViewHolder.binding.textTitle.setText(title);
                String description = albumItem.description;
                dialogItemViewHolder.binding.textDescription.setText(description);
                com.bumptech.glide.k requestManager = dialogItemViewHolder.requestManager;
                String imageUrl  =  albumItem.imageUrl;
                // The thumbnail is loaded with DiskCacheStrategy.NONE, so Glide writes nothing to
                // its disk cache for these images.
                com.bumptech.glide.i_2 p = (com.bumptech.glide.i_2) requestManager.p(imageUrl).f(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                p.F(dialogItemViewHolder.binding.imageThumbnail);
                break;

            default:
                androidx.media3.ui.PlayerControlView.SubSettingViewHolder k = (androidx.media3.ui.PlayerControlView.SubSettingViewHolder)viewholder;
                String[] catData = (String[])this.data;
                // A pos at or beyond the label count leaves the text view unchanged, while the
                // selection state below is still applied.
                if(pos < catData.length) {
                    k.textView.setText(catData[pos]);
                }

                int currentSpeedIndex = this.selectedIndex;
                View scheduleView = k.checkView;
                View stateLayer = k.itemView;
                // Both branches set the selected flag and the check visibility because holders are
                // reused. For example, with selectedIndex 2, row 2 shows the check, and rows 0, 1
                // and 3 hide it while keeping its space.
                if(pos == currentSpeedIndex)
                {
                    stateLayer.setSelected(true);
                    scheduleView.setVisibility(View.VISIBLE);
                } else
                {
                    stateLayer.setSelected(false);
                    scheduleView.setVisibility(View.INVISIBLE);
                }

                // Each bind attaches a new listener carrying this row's position and the adapter
                // itself.
                stateLayer.setOnClickListener(new SelectClickListener(pos, 1, this));

                break;
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder o(ViewGroup viewGroup, int viewtype) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Context context = viewGroup.getContext();
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // Kind 0 inflates the promo layout through data binding. The row receives the
                // shared list, the value in data as its request manager, the dialog, and
                // selectedIndex as its minimum height.
                ListItemAlbumPromoBinding binding = (ListItemAlbumPromoBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.list_item_album_promo, viewGroup, false);
                View rootView = binding.y;
                return new DialogItemViewHolder(context, rootView, (com.bumptech.glide.k)this.data, (ArrayList)this.extra, this.selectedIndex, binding, (Dialog)this.owner);
            default:
                // Other kinds inflate a plain text item using the player control view's context.
                LayoutInflater inflater = LayoutInflater.from(((androidx.media3.ui.PlayerControlView) this.owner).getContext());
                View view = inflater.inflate(R.layout.popup_text_item, viewGroup, false);
                return new androidx.media3.ui.PlayerControlView.SubSettingViewHolder(view);
            }
    }
}
