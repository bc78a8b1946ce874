/*
 * Adapter for a fragment's list of artist items. It builds an image request manager tied to the
 * fragment, creates holders from an inflated item layout together with the shared list, fragment
 * and listener, and binds each item's image, name, optional description and two counts. The
 * highlighted flag and the listener are read at bind and creation time respectively, so changes
 * reach rows only when they are rebound or created.
 */
package app.adapter;

import bindings.VoiceBookItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.delegate.ItemActionListener;

import bindingutil.BindingInflater;
import imagebitmap.CropTransform;
import transform.RoundedCornersTransform;
import cache.CacheStrategy;
import request.ImageOptions;
import imagetransform.CombinedTransform;
import io.zenderen.zenderen.models.ArtistItem;
import recycler.AdapterBase;
import recycler.HolderBase;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Locale;
import io.zenderen.zenderen.R;

public final class VoiceBookAdapter extends AdapterBase {
    public final Context context;
    /**
     * Copied into each holder on bind; a change shows only after rows are bound again.
     */
    public boolean highlighted = false;
    public final com.bumptech.glide.k requestManager;
    public final Fragment fragment;
    public final ArrayList items;
    /**
     * Passed to each holder when it is created, so a value assigned later reaches only holders
     * created afterwards.
     */
    public ItemActionListener listener;

    /**
     * Holds only the most recently inflated row binding, since every onCreateViewHolder overwrites
     * it.
     */
    public VoiceBookItemBinding binding;

    public VoiceBookAdapter(Context context, ArrayList items, Fragment viewBoundSource) {
        this.context = context;
        this.items = items;
        // The request manager is tied to the fragment, not to the bare context.
        this.requestManager = com.bumptech.glide.b_2.b(viewBoundSource.hostContext()).e(viewBoundSource);
        this.fragment = viewBoundSource;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // A null list counts as zero rows.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(HolderBase holder, int position) {
        VoiceBookViewHolder voiceBookViewHolder = (VoiceBookViewHolder) holder;
        voiceBookViewHolder.highlighted = this.highlighted;
        ArrayList arrayList = voiceBookViewHolder.items;
        // The item is read through the holder's own list and current position rather than the
        // position argument.
        ArtistItem artistItem = (ArtistItem) arrayList.get(voiceBookViewHolder.currentPosition());
        Context holderContext = voiceBookViewHolder.context;
        // Center-cropped image with rounded corners, sized to 70dp
        com.bumptech.glide.i_2 request = ((com.bumptech.glide.i_2) voiceBookViewHolder.requestManager.p(artistItem.imageUrl).f(CacheStrategy.STANDARD))
                .b(ImageOptions.transformed(new CombinedTransform(new CropTransform(),
                new RoundedCornersTransform((int) com.google.gson.internal.sql.AppHelper.dpToPx(holderContext, 35.0f)))))
                .b(new ImageOptions().withSize((int) com.google.gson.internal.sql.AppHelper.dpToPx(holderContext, 70.0f),
                (int) com.google.gson.internal.sql.AppHelper.dpToPx(holderContext, 70.0f)));
        VoiceBookItemBinding voiceBookBinding = voiceBookViewHolder.binding;
        // A 35dp corner radius on a 70dp square makes the corners meet, so the image is drawn
        // round.
        request.F(voiceBookBinding.artistImage);
        voiceBookBinding.nameText.setText(artistItem.name);
        TextView subtitleText = voiceBookBinding.subtitleText;
        String description = artistItem.description;
        subtitleText.setText(description);
        // An empty or null description hides the subtitle with GONE (8).
        subtitleText.setVisibility(description == null || description.equals("") ? 8 : 0);
        Locale locale = Locale.ROOT;
        // The counts are turned into plain decimal text by string concatenation.
        voiceBookBinding.firstCountText.setText("" + artistItem.firstCount);
        voiceBookBinding.secondCountText.setText("" + artistItem.secondCount);
    }

    @Override
    public final HolderBase onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        VoiceBookItemBinding voiceBookBinding = (VoiceBookItemBinding) BindingInflater.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_voice_book, viewGroup, false);
        this.binding = voiceBookBinding;
        // Each holder gets the fragment and the listener as they stand at this moment.
        return new VoiceBookViewHolder(voiceBookBinding.root, this.context, this.requestManager, this.items, voiceBookBinding, this.fragment, this.listener);
    }
}
