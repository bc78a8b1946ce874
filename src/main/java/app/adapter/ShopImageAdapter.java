/*
 * Feeds banner images to a pager in one of two modes fixed by the constructor. Mode 0, built from
 * an activity, makes BannerHolder pages showing only the image; mode 1, built from a fragment,
 * makes TitledImageHolder pages that also show a title. Both page types share this adapter's Glide
 * manager and banner list.
 */
package app.adapter;

import databinding.ItemBannerBinding;
import databinding.ItemTitledImageBinding;
import cache.CachePolicy;
import request.ImageOptions;
import bindingutil.BindingInflater;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.zenderen.zenderen.fragment.ShopMainFragment;
import io.zenderen.zenderen.models.BannerItem;

import java.util.ArrayList;

import recycler.ItemAdapter;
import recycler.ItemHolder;
import io.zenderen.zenderen.R;

public final class ShopImageAdapter extends ItemAdapter {

  /**
   * 0 or 1, fixed per constructor; every switch below treats any value other than 0 like 1.
   */
  public final int mode;

  public final com.bumptech.glide.RequestManager glide;
  public final ArrayList<BannerItem> items;

  public ShopImageAdapter(
      android.app.Activity parent, ArrayList<BannerItem> items) {
    super();
    mode = 0;
    // Uses the application context, so loads are not tied to the activity's lifecycle.
    this.glide = com.bumptech.glide.Glide.with(parent.getApplicationContext());
    this.items = items;
  }

  public ShopImageAdapter(
      ShopMainFragment fragment, ArrayList<BannerItem> items) {
    super();
    mode = 1;
    // Ties image requests to the fragment's lifecycle.
    this.glide = com.bumptech.glide.Glide.with(fragment);
    this.items = items;
  }

  @Override
  public final int getItemCount() {
    // Both branches count the same way; a null list counts as zero pages.
    switch (mode) {
      case 0: return items != null ? items.size() : 0;
      default: return items != null ? items.size() : 0;
    }
  }

  @Override
  public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (mode) {
      case 0: {
        final Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemBannerBinding binding =
            (ItemBannerBinding) BindingInflater.inflate(inflater, R.layout.item_banner, parent, false);
        return new BannerHolder(
            context,
            binding.root,
            glide,
            items,
            binding);
      }

      default: {
        final Context context = parent.getContext();
        var inflater = LayoutInflater.from(parent.getContext());
        var binding =
            (ItemTitledImageBinding) BindingInflater.inflate(inflater, R.layout.item_titled_image, parent, false);
        return new TitledImageHolder(
          context,
          binding.root,
          glide,
          items,
          binding);
      }
    }
  }

  @Override
  public final void onBindViewHolder(ItemHolder holder, int position) {
    switch (mode) {
      case 0: {
        BannerHolder h = (BannerHolder) holder;
        // Reads the holder's list by its current adapter position instead of the position
        // argument; the list is this adapter's own, so both index the same items.
        BannerItem item = h.items.get(h.getAdapterPosition());
        Log.d("TAG_ZENDEREN", "banner.getImg_front_original_url() : " + item.imgFrontOriginalUrl);
        h.glide.load(item.imgFrontOriginalUrl)
                .f(CachePolicy.STANDARD)
                .into(h.binding.image);
        break;
      }

      default: {
        TitledImageHolder h = (TitledImageHolder)holder;
        BannerItem item = h.items.get(h.getAdapterPosition());
        String url = item.imgFrontOriginalUrl;
        h.glide.load(url)
                .b(ImageOptions.create())
                .f(CachePolicy.STANDARD)
                .into(h.binding.image);
        String title = item.title;
        h.binding.title.setText(title);
      }
    }
  }
}
