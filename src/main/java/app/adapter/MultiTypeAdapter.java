/*
 * Drives five kinds of list through one adapter, picked by the type each constructor sets: album
 * cards (0), tracks (1), artists (2), voice grid cells (3) and option rows (4). A constructor
 * packs its arguments into the four shared Object fields; onCreateViewHolder casts them back and
 * passes them to a holder for that type, and onBindViewHolder reads each row from the holder's own
 * list or, for options, from the parallel arrays. Types 0 to 3 load images through the object kept
 * in glide, obtained from the fragment given at construction; type 4 hides options that hasAccess
 * rejects.
 */
package app.adapter;

import app.listeners.HiddenAlbumListener;

import databinding.AlbumCardBinding;
import databinding.ArtistItemBinding;
import databinding.GridItemBinding;
import databinding.TrackItemBinding;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import binding.BindingUtil;
import bitmap.CornerTransformation;
import bitmap.CropTransformation;
import cache.CachePolicy;
import common.FeatureChecker;
import font.FontLoader;
import androidx.fragment.app.Fragment;
import host.HostFragment;
import host.OptionHolder;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;
import recycler.RecyclerLayoutParams;
import request.BaseImageOptions;
import request.ImageOptions;
import imagetransform.CombinedTransform;
import app.viewmodel.AuthViewModel;
import app.viewmodel.MainViewModel;

import com.google.gson.internal.sql.AppHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.fragment.VoiceAllArtistListFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.models.ArtistItem;
import io.zenderen.zenderen.models.SelectableItem;
import io.zenderen.zenderen.models.TrackItem;
import io.zenderen.zenderen.models.VoiceItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import io.zenderen.zenderen.R;

/**
 * The four fields change meaning with type. In types 0 to 3, glide is handed to every holder for
 * its image requests. Type 0 keeps the AuthViewModel in source. Type 1 keeps the fragment (Fragment)
 * in binding. Types 2 and 3 keep the Context in source, and type 3 also keeps the
 * VoiceBookFragment in binding. Type 4 keeps the HostFragment in glide, the titles in source, the
 * subtitles in items and the icons in binding.
 */
public final class MultiTypeAdapter extends RecyclerAdapter {
    public final Object glide;
    /**
     * Not final because onCreateViewHolder for type 1 replaces it with each new track binding, as
     * it does binding with each album or artist binding in types 0 and 2.
     */
    public Object source;
    public final Object items;
    public Object binding;

    @Override
    public final int getItemCount() {
        // Types 0 to 3 hold an ArrayList and report 0 when it is null.
        switch (this.type) {
            case 0:
                ArrayList arrayList = (ArrayList) this.items;
                return arrayList != null ? arrayList.size() : 0;
            case 1:
                ArrayList arrayList2 = (ArrayList) this.items;
                return arrayList2 != null ? arrayList2.size() : 0;
            case 2:
                ArrayList arrayList3 = (ArrayList) this.items;
                return arrayList3 != null ? arrayList3.size() : 0;
            case 3:
                ArrayList arrayList4 = (ArrayList) this.items;
                return arrayList4 != null ? arrayList4.size() : 0;
            // Type 4 counts titles, so the subtitle and icon arrays must be at least as long;
            // binding indexes all three with the same position.
            default:
                return ((String[]) this.source).length;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int i) {
        // 8 is View.GONE; only an upcoming locked voice in type 3 lowers it to 0, View.VISIBLE.
        int badgeVisibility = 8;
        CachePolicy cachePolicy = CachePolicy.DEFAULT;
        switch (this.type) {
            case 0: {
                AlbumCardHolder albumCardHolder = (AlbumCardHolder) holder;
                // The row is read by the holder's adapter position from the holder's list, not by
                // the index passed in.
                SelectableItem selectableItem = (SelectableItem) albumCardHolder.items.get(albumCardHolder.getAdapterPosition());
                com.bumptech.glide.i_2 request = (com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) albumCardHolder.glide.p(selectableItem.thumbnailUrl).f(cachePolicy)).m(R.drawable.img_placeholder);
                AlbumCardBinding cardBinding = albumCardHolder.binding;
                request.F(cardBinding.thumbnailImage);
                // Locale.ROOT keeps uppercasing the same under every device locale, for example
                // for the letter i under a Turkish locale.
                String upperCase = selectableItem.category.toUpperCase(Locale.ROOT);
                cardBinding.categoryText.setText(upperCase);
                cardBinding.nameText.setText(selectableItem.name);
                String string;
                // A date is shown after the description as "description / yyyy-MM-dd".
                if (!selectableItem.date.equals("")) {
                    StringBuilder sb = new StringBuilder(selectableItem.description);
                    sb.append(" <font color=\"#C4C4C4\">/</font> ");
                    // The date must be non-null and at least ten characters, or substring throws;
                    // only the first ten are kept.
                    sb.append(selectableItem.date.substring(0, 10));
                    string = sb.toString();
                } else {
                    string = selectableItem.description;
                }
                // Parsing as HTML renders the font tag, so the slash shows in gray; any markup in
                // the description is rendered too.
                Spanned fromHtml = Html.fromHtml(string);
                TextView textView = cardBinding.descriptionText;
                textView.setText(fromHtml);
                textView.setVisibility(View.VISIBLE);
                com.bumptech.glide.AlbumBadges.show(selectableItem, cardBinding.labelView, cardBinding.labelIcon, 1);
                RoundedImageView roundedImageView = cardBinding.thumbnailImage;
                Context context = albumCardHolder.context;
                // Both branches set color, corner radius and border width, so a recycled card
                // never keeps the previous card's look. A nemocard gets 10 dp corners and a 1 dp
                // border, any other card square corners and no border.
                if (selectableItem.cardType.equals("nemocard")) {
                    roundedImageView.setBorderColor(context.getColor(R.color.border_default));
                    roundedImageView.setCornerRadius(AppHelper.dpToPx(context, 10.0f));
                    roundedImageView.setBorderWidth(AppHelper.dpToPx(context, 1.0f));
                } else {
                    roundedImageView.setBorderColor(context.getColor(R.color.border_highlight));
                    roundedImageView.setCornerRadius(0.0f);
                    roundedImageView.setBorderWidth(0.0f);
                }
                AppHelper.tintAccent(context, cardBinding.overlayView);
                return;
            }
            case 1: {
                TrackItemHolder trackItemHolder = (TrackItemHolder) holder;
                TrackItem trackItem = (TrackItem) trackItemHolder.items.get(trackItemHolder.getAdapterPosition());
                TrackItemBinding trackBinding = trackItemHolder.binding;
                trackBinding.titleText.setText(trackItem.title);
                // The cast binds before the division, so the duration is cut to an int and then to
                // whole seconds, for example 125900 becomes 125.
                String duration = AppHelper.formatSeconds((int) trackItem.duration / 1000, "MSS");
                TextView textView3 = trackBinding.durationText;
                textView3.setText(duration);
                com.bumptech.glide.i_2 request = trackItemHolder.glide.p(trackItem.imageUrl).b(ImageOptions.ofTransformation(new CombinedTransform(new CropTransformation())));
                BaseImageOptions options = new ImageOptions();
                // The 100 by 55 dp target is converted to pixels for this device before the
                // request is sized.
                Context context = trackItemHolder.context;
                ((com.bumptech.glide.i_2) request.b(options.sized((int) AppHelper.dpToPx(context, 100.0f), (int) AppHelper.dpToPx(context, 55.0f))).f(cachePolicy)).F(trackBinding.thumbnailImage);
                // Selection swaps background, text color and weight for title and duration
                // together; every property is set in both states so recycled rows lose an old
                // highlight.
                boolean selected = trackItem.isSelected;
                trackBinding.backgroundView.setBackgroundColor(context.getColor(selected ? R.color.text_primary : R.color.row_background));
                TextView textView2 = trackBinding.titleText;
                textView2.setTextColor(context.getColor(selected ? R.color.text_on_dark : R.color.surface));
                textView2.setTypeface(FontLoader.load(context, selected ? R.font.font_bold : R.font.font_medium));
                textView3.setTextColor(context.getColor(selected ? R.color.text_on_dark : R.color.surface));
                textView3.setTypeface(FontLoader.load(context, selected ? R.font.font_bold : R.font.font_medium));
                return;
            }
            case 2: {
                ArtistItemHolder artistItemHolder = (ArtistItemHolder) holder;
                int position = artistItemHolder.getAdapterPosition();
                ArtistItem artistItem = (ArtistItem) artistItemHolder.items.get(position);
                ((com.bumptech.glide.i_2) artistItemHolder.glide.p(artistItem.imageUrl).f(cachePolicy)).F(artistItemHolder.binding.profileImage);
                artistItemHolder.binding.nameText.setText(artistItem.name);
                // A null or empty description hides the view as GONE so it takes no space; the
                // other branch makes it visible again for recycled rows.
                if (artistItem.description != null && !artistItem.description.equals("")) {
                    TextView textView4 = artistItemHolder.binding.descriptionText;
                    textView4.setText(artistItem.description);
                    textView4.setVisibility(View.VISIBLE);
                } else {
                    artistItemHolder.binding.descriptionText.setVisibility(View.GONE);
                }
                // For example a count of 12 gives 12 Voices, with digits formatted under
                // Locale.ROOT.
                artistItemHolder.binding.countText.setText(String.format(Locale.ROOT, "%d Voices", new Object[]{Integer.valueOf(artistItem.voiceCount)}));
                return;
            }
            case 3: {
                GridItemHolder gridItemHolder = (GridItemHolder) holder;
                int position = gridItemHolder.getAdapterPosition();
                VoiceItem voiceItem = (VoiceItem) gridItemHolder.items.get(position);
                // The cover request combines a crop with 10 dp corners, converted to pixels with
                // the holder's context.
                com.bumptech.glide.i_2 request = ((com.bumptech.glide.i_2) gridItemHolder.requestManager.p(voiceItem.imageUrl).f(cachePolicy)).b(ImageOptions.ofTransformation(new CombinedTransform(new CropTransformation(), new CornerTransformation((int) AppHelper.dpToPx(gridItemHolder.context, 10.0f)))));
                BaseImageOptions options = new ImageOptions();
                int width = gridItemHolder.spanWidth;
                // The height follows the span width at a 1.58 ratio, truncated: a width of 300
                // gives 474.
                com.bumptech.glide.i_2 sizedRequest = request.b(options.sized(width, (int) (width * 1.58)));
                GridItemBinding gridBinding = gridItemHolder.binding;
                sizedRequest.F(gridBinding.coverImage);
                // Concatenation with an empty string turns the count into its decimal text.
                gridBinding.playCountText.setText("" + voiceItem.playCount);
                if (voiceItem.isUnlocked) {
                    gridBinding.lockOverlay.setVisibility(View.GONE);
                    gridBinding.playCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_count, 0, 0, 0);
                    // A recycled cell may still carry a locked voice's grayscale and badge.
                    gridBinding.coverImage.clearColorFilter();
                    gridBinding.upcomingBadge.setVisibility(View.GONE);
                } else {
                    gridBinding.lockOverlay.setVisibility(View.VISIBLE);
                    gridBinding.playCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upcoming, 0, 0, 0);
                    // Locked voices are shown in grayscale.
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0.0f);
                    gridBinding.coverImage.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    String str = voiceItem.openDate;
                    View view = gridBinding.upcomingBadge;
                    // openDate must be non-null. The badge shows only when it is non-empty and
                    // daysSince returns a negative value; otherwise it keeps the GONE value set at
                    // the top.
                    if (!str.equals("") && AppHelper.daysSince(new Date(), str) < 0) {
                        badgeVisibility = 0;
                    }
                    view.setVisibility(badgeVisibility);
                }
                return;
            }
            default: {
                OptionHolder optionHolder = (OptionHolder) holder;
                // Options that are not available are collapsed to zero size.
                if (hasAccess(i)) {
                    optionHolder.itemView.setLayoutParams(new RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    optionHolder.itemView.setLayoutParams(new RecyclerLayoutParams(0, 0));
                }
                // Unlike types 0 to 3, options are read by the index passed in, from the three
                // parallel arrays.
                optionHolder.titleText.setText(((String[]) this.source)[i]);
                String string2 = ((String[]) this.items)[i];
                // A null subtitle hides the subtitle view; setting visibility in each branch keeps
                // recycled rows correct.
                if (string2 == null) {
                    optionHolder.subtitleText.setVisibility(View.GONE);
                } else {
                    optionHolder.subtitleText.setText(string2);
                    optionHolder.subtitleText.setVisibility(View.VISIBLE);
                }
                Drawable drawable = ((Drawable[]) this.binding)[i];
                // A null icon hides the image view; each branch sets visibility so recycled rows
                // stay correct.
                if (drawable == null) {
                    optionHolder.iconImage.setVisibility(View.GONE);
                    return;
                } else {
                    optionHolder.iconImage.setImageDrawable(drawable);
                    optionHolder.iconImage.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not consulted; the layout follows the adapter's type alone.
        switch (this.type) {
            case 0:
                // Each call stores the newest binding in the shared field, but the holder receives
                // that binding directly, so earlier holders keep their own.
                this.binding = (AlbumCardBinding) BindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_album_card, viewGroup, false);
                return new AlbumCardHolder(this, ((AlbumCardBinding) this.binding).root, (com.bumptech.glide.k) this.glide, (ArrayList) this.items, (AlbumCardBinding) this.binding, (AuthViewModel) this.source);
            case 1:
                // Type 1 keeps its fragment in binding, so the track binding is parked in source
                // instead.
                this.source = (TrackItemBinding) BindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_track, viewGroup, false);
                return new TrackItemHolder(((TrackItemBinding) this.source).root, (com.bumptech.glide.k) this.glide, (ArrayList) this.items, (TrackItemBinding) this.source, (Fragment) this.binding);
            case 2:
                this.binding = (ArtistItemBinding) BindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_artist, viewGroup, false);
                return new ArtistItemHolder(((ArtistItemBinding) this.binding).root, (Context) this.source, (com.bumptech.glide.k) this.glide, (ArrayList) this.items, (ArtistItemBinding) this.binding);
            case 3:
                // A local is used here because binding already holds the VoiceBookFragment the
                // holder needs.
                GridItemBinding gridBinding = (GridItemBinding) BindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_grid, viewGroup, false);
                return new GridItemHolder(gridBinding.root, (Context) this.source, (com.bumptech.glide.k) this.glide, (ArrayList) this.items, gridBinding, (VoiceBookFragment) this.binding);
            default:
                // Type 4 inflates with the host fragment's context rather than the parent's.
                HostFragment hostFragment = (HostFragment) this.glide;
                return new OptionHolder(hostFragment, LayoutInflater.from(hostFragment.getContext()).inflate(R.layout.item_option_text, viewGroup, false));
        }
    }

    /**
     * Used for type 3: the fragment is passed in to obtain glide and is also kept in binding for
     * the grid holders.
     */
    public MultiTypeAdapter(Context context, ArrayList items, VoiceBookFragment voiceBookFragment) {
        this.type = 3;
        this.source = context;
        this.items = items;
        this.glide = com.bumptech.glide.b_2.e(voiceBookFragment);
        this.binding = voiceBookFragment;
    }

    public MultiTypeAdapter(HostFragment hostFragment, String[] strArr, Drawable[] drawableArr) {
        this.type = 4;
        this.glide = hostFragment;
        this.source = strArr;
        // Subtitles start empty and are filled in later.
        this.items = new String[strArr.length];
        // Icons are indexed alongside the titles; a null entry hides that row's icon.
        this.binding = drawableArr;
    }

    /**
     * Used for type 1: source is left unset here and filled with a binding by onCreateViewHolder.
     */
    public MultiTypeAdapter(Context context, ArrayList items, Fragment serviceController) {
        this.type = 1;
        this.items = items;
        this.glide = com.bumptech.glide.b_2.e(serviceController);
        this.binding = serviceController;
    }

    @Override
    public long getItemId(int position) {
        // Option rows use their position as a stable id; the other types fall back to the parent's
        // ids.
        switch (this.type) {
            case 4:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    /**
     * Used for type 2; binding stays null until the first holder is created.
     */
    public MultiTypeAdapter(Context context, ArrayList items, VoiceAllArtistListFragment voiceAllArtistListFragment) {
        this.type = 2;
        this.source = context;
        this.items = items;
        this.glide = com.bumptech.glide.b_2.b(voiceAllArtistListFragment.getContext()).e(voiceAllArtistListFragment);
    }

    /**
     * Used for type 0; the AuthViewModel is kept in source for the album card holders.
     */
    public MultiTypeAdapter(AuthViewModel authViewModel, MainViewModel mainViewModel, ArrayList items, Fragment serviceController) {
        this.type = 0;
        this.source = authViewModel;
        this.items = items;
        this.glide = com.bumptech.glide.b_2.b(serviceController.getContext()).e(serviceController);
    }

    // Option 0 needs feature 13; option 1 needs features 30 and 29; the rest are always shown.
    public boolean hasAccess(int i) {
        // Only meaningful for type 4, where glide holds the HostFragment.
        HostFragment hostFragment = (HostFragment) this.glide;
        FeatureChecker featureChecker = hostFragment.featureChecker;
        // Without a feature checker every option is rejected, including those past index 1.
        if (featureChecker == null) {
            return false;
        }
        if (i == 0) {
            return featureChecker.isAvailable(13);
        }
        // For example index 2 returns true at once, while index 1 needs both feature 30 and
        // feature 29.
        return i != 1 || (featureChecker.isAvailable(30) && hostFragment.featureChecker.isAvailable(29));
    }

    // Selects the layout and binding used in every callback.
    public final int type;
    /**
     * Replaced by each call to setItemListener; null until then.
     */
    public HiddenAlbumListener itemListener;

    public final void setItemListener(HiddenAlbumListener listener) {
        itemListener = listener;
    }
}
