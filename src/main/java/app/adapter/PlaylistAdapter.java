/*
 * Drives two different lists from one class, fixed by which constructor ran. Mode 0 shows
 * selectable tracks and highlights the positions held in a HashSet; mode 1 shows playlist rows
 * with checkboxes, a playing indicator and a drag handle. The same fields hold different types in
 * each mode, so every cast in the holder factory and in the bind method depends on mode. Rows are
 * built by o, filled by n and counted by d, and in mode 1 their subscriptions are cleared by t.
 * Drags reach onMove, which reorders the shared items list in place.
 */
package app.adapter;

import app.databinding.PlaylistRowBinding;
import bindings.TrackRowBinding;

import actions.DialogDismissAction;
import app.observers.InfoClickListener;
import app.tasks.SwitchTask;
import utils.AppUtils;
import app.viewmodel.DeviceViewModel;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.models.PlaylistItem;
import io.zenderen.zenderen.models.TrackItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import io.zenderen.zenderen.R;

public final class PlaylistAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements MoveListener {

    // 0: selectable track list, 1: playlist rows with drag handles
    public final int mode;
    /**
     * In mode 0 this is the activity used for colours and title icons. The mode 1 constructor
     * leaves it unset, and TouchListener casts it to DragStartListener when a drag handle is
     * pressed.
     */
    public Object host;
    /**
     * In mode 1 the same list object is handed to every PlaylistViewHolder, so the holders read
     * the swaps made by onMove.
     */
    public ArrayList items;
    /**
     * In mode 0 this is a HashSet of selected positions stored as Integer; in mode 1 it is the
     * SwitchTask passed on to each PlaylistViewHolder.
     */
    public final Object selected;
    /**
     * In mode 0 this is the DialogDismissAction; in mode 1 it is the PlaylistActivity passed to
     * each row holder.
     */
    public final Object owner;
    public final com.bumptech.glide.k imageLoader;
    /**
     * In mode 0 this is the binding most recently inflated in o, overwritten by every new holder;
     * in mode 1 it is the DeviceViewModel given to each row holder.
     */
    public Object binding;

    public PlaylistAdapter(androidx.appcompat.app.AppCompatActivity host, ArrayList list, HashSet set, DialogDismissAction dialogDismissAction) {
        mode = 0;
        this.host = host;
        this.items = list;
        this.selected = set;
        this.owner = dialogDismissAction;
        imageLoader = com.bumptech.glide.b_2.d(host);
    }

    @Override
    public void onMove(int from, int to) {
        // Collections.swap exchanges only the two entries: moving from 1 to 4 swaps items 1 and 4
        // and leaves 2 and 3 in place, so a drag across several rows keeps its order only if each
        // call covers adjacent positions.
        Collections.swap(this.items, from, to);
        i(from, to);
    }

    @Override
    public final int d() {
        // Mode 0 expects items to be non-null; mode 1 counts a null list as empty.
        return switch (mode) {
            case 0 -> this.items.size();
            default -> {
                ArrayList list = this.items;
                yield list != null ? list.size() : 0;
            }
        };
    }

    @Override
    public final void n(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // This NONE strategy is passed into every thumbnail request below.
        DiskCacheStrategy diskStrategy = DiskCacheStrategy.NONE;
        switch (mode) {
            case 0:
                TrackHolder trackHolder = (TrackHolder) holder;
                TrackItem track = (TrackItem) this.items.get(position);
                // Selection is keyed by position, not by track: position 2 is highlighted when the
                // set contains Integer 2, whatever item sits there.
                if (((HashSet) this.selected).contains(Integer.valueOf(position))) {
                    trackHolder.binding.rowLayout.setBackgroundColor(((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host).getColor(R.color.row_selected));
                } else {
                    trackHolder.binding.rowLayout.setBackgroundColor(((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host).getColor(R.color.surface));
                }
                trackHolder.binding.subtitleText.setVisibility(View.VISIBLE);
                TextView textView = trackHolder.binding.badgeText;
                com.google.gson.internal.sql.AppHelper.hide(textView);
                String type = track.type;
                // getClass() throws a NullPointerException for a null type before the equals
                // checks run.
                type.getClass();
                // DVD rows get a 55x55 dp thumbnail with 7 dp rounded corners and the video type
                // icon.
                if (type.equals("DVD")) {
                    AppUtils.setTitleWithIcons((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host, track.title, trackHolder.binding.titleText, track.iconShown, R.drawable.ic_title_badge, false, 0, false);
                    trackHolder.binding.subtitleText.setText(track.subtitle);
                    trackHolder.binding.durationText.setText(com.google.gson.internal.sql.AppHelper.formatSeconds(track.duration, "MSS"));
                    trackHolder.adapter.imageLoader.p(track.imageUrl).b(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCorners((int) com.google.gson.internal.sql.AppHelper.dpToPx((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host, 7.0f))))).b(new RequestOptions().override((int) com.google.gson.internal.sql.AppHelper.dpToPx((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host, 55.0f), (int) com.google.gson.internal.sql.AppHelper.dpToPx((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host, 55.0f))).f(diskStrategy).m(R.drawable.img_placeholder).F(trackHolder.binding.thumbnail);
                    trackHolder.binding.typeIcon.setImageResource(R.drawable.ic_type_video);
                    textView.setVisibility(track.badgeShown ? View.VISIBLE : View.GONE);
                    trackHolder.binding.titleText.setTextColor(((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host).getColor(R.color.text_primary));
                    trackHolder.binding.subtitleText.setTextColor(((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host).getColor(R.color.text_secondary));
                } else if (type.equals("AUDIO")) {
                    AppUtils.setTitleWithIcons((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host, track.title, trackHolder.binding.titleText, track.iconShown, R.drawable.ic_title_badge, false, 0, false);
                    trackHolder.binding.subtitleText.setText(track.subtitle);
                    trackHolder.binding.durationText.setText(com.google.gson.internal.sql.AppHelper.formatSeconds(track.duration, "MSS"));
                    trackHolder.adapter.imageLoader.p(track.imageUrl).b(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCorners((int) com.google.gson.internal.sql.AppHelper.dpToPx((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host, 7.0f))))).b(new RequestOptions().override((int) com.google.gson.internal.sql.AppHelper.dpToPx((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host, 55.0f), (int) com.google.gson.internal.sql.AppHelper.dpToPx((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host, 87.0f))).f(diskStrategy).m(R.drawable.img_placeholder).F(trackHolder.binding.thumbnail);
                    trackHolder.binding.typeIcon.setImageResource(track.story ? R.drawable.ic_type_story : R.drawable.ic_type_audio);
                    textView.setVisibility(track.badgeShown ? View.VISIBLE : View.GONE);
                    trackHolder.binding.titleText.setTextColor(((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host).getColor(R.color.text_primary));
                    trackHolder.binding.subtitleText.setTextColor(((androidx.appcompat.app.AppCompatActivity) trackHolder.adapter.host).getColor(R.color.text_secondary));
                }
                // The listener is built with the position at bind time, so it is replaced on each
                // rebind.
                trackHolder.binding.y.setOnClickListener(new SelectClickListener(position, 0, trackHolder));
                return;
            default:
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
                // Mode 1 reads the holder's getAdapterPosition() value, not position, and skips the whole content
                // bind when that index is at or beyond the list size. The drag handle below is
                // still wired.
                if (playlistViewHolder.getAdapterPosition() < playlistViewHolder.items.size()) {
                    PlaylistItem item = (PlaylistItem) playlistViewHolder.items.get(playlistViewHolder.getAdapterPosition());
                    // Selectable rows show the checkbox and indent the content by 15 dp. Other
                    // rows hide the checkbox, force it unchecked and remove the indent, so a
                    // recycled row does not keep the old layout.
                    if (item.selectable) {
                        playlistViewHolder.binding.checkBox.setVisibility(View.VISIBLE);
                        com.google.gson.internal.sql.AppHelper.setMargins(playlistViewHolder.binding.contentLayout, (int) com.google.gson.internal.sql.AppHelper.dpToPx(playlistViewHolder.context, 15.0f), 0, 0, 0);
                    } else {
                        playlistViewHolder.binding.checkBox.setVisibility(View.GONE);
                        playlistViewHolder.binding.checkBox.setChecked(false);
                        com.google.gson.internal.sql.AppHelper.setMargins(playlistViewHolder.binding.contentLayout, 0, 0, 0, 0);
                    }
                    // InfoClickListener kind 5 receives both the holder and the item bound here.
                    playlistViewHolder.binding.checkBox.setOnClickListener(new InfoClickListener(5, playlistViewHolder, item));
                    // The checked state is applied before this bind's CheckListener is attached,
                    // so that new listener is not fired by the bind itself; after that,
                    // CheckListener type 2 runs the holder's callback on every change.
                    playlistViewHolder.binding.checkBox.setChecked(item.checked);
                    playlistViewHolder.binding.checkBox.setOnCheckedChangeListener(new CheckListener(2, playlistViewHolder));
                    AppUtils.setTitleWithIcons(playlistViewHolder.context, item.title, playlistViewHolder.binding.titleText, item.iconShown, R.drawable.ic_title_badge, item.secondIconShown, R.drawable.ic_label_badge_second, false);
                    playlistViewHolder.binding.subtitleText.setText(item.subtitle);
                    // A playing row shows the overlay and an icon tinted with SRC_IN that fades in
                    // over 100 ms each time the row is bound; other rows hide both.
                    if (item.playing) {
                        playlistViewHolder.binding.playingOverlay.setVisibility(View.VISIBLE);
                        playlistViewHolder.binding.playingIcon.setVisibility(View.VISIBLE);
                        playlistViewHolder.binding.playingIcon.setImageResource(R.drawable.ic_playing);
                        playlistViewHolder.binding.playingIcon.setColorFilter(new PorterDuffColorFilter(playlistViewHolder.context.getColor(R.color.playing_icon), PorterDuff.Mode.SRC_IN));
                        YoYo.with(Techniques.FadeIn).duration(100L).interpolate(new AccelerateDecelerateInterpolator()).playOn(playlistViewHolder.binding.playingIcon);
                    } else {
                        playlistViewHolder.binding.playingIcon.setVisibility(View.GONE);
                        playlistViewHolder.binding.playingOverlay.setVisibility(View.GONE);
                    }
                    String itemType = item.type;
                    // getClass() throws a NullPointerException for a null type, just as the String
                    // switch below would.
                    itemType.getClass();
                    // AUDIO and STORY/VOICE use a 55x87 dp thumbnail and VIDEO a 55x55 dp one; any
                    // other type leaves the thumbnail and the icon as previously bound.
                    switch (itemType) {
                        case "AUDIO":
                            playlistViewHolder.requestManager.p(item.imageUrl).b(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCorners((int) com.google.gson.internal.sql.AppHelper.dpToPx(playlistViewHolder.context, 7.0f))))).b(new RequestOptions().override((int) com.google.gson.internal.sql.AppHelper.dpToPx(playlistViewHolder.context, 55.0f), (int) com.google.gson.internal.sql.AppHelper.dpToPx(playlistViewHolder.context, 87.0f))).f(diskStrategy).m(R.drawable.img_placeholder).F(playlistViewHolder.binding.thumbnail);
                            playlistViewHolder.binding.typeIcon.setImageResource(R.drawable.ic_type_audio);
                            break;
                        case "STORY":
                        case "VOICE":
                            playlistViewHolder.requestManager.p(item.imageUrl).b(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCorners((int) com.google.gson.internal.sql.AppHelper.dpToPx(playlistViewHolder.context, 7.0f))))).b(new RequestOptions().override((int) com.google.gson.internal.sql.AppHelper.dpToPx(playlistViewHolder.context, 55.0f), (int) com.google.gson.internal.sql.AppHelper.dpToPx(playlistViewHolder.context, 87.0f))).f(diskStrategy).m(R.drawable.img_placeholder).F(playlistViewHolder.binding.thumbnail);
                            playlistViewHolder.binding.typeIcon.setImageResource(R.drawable.ic_type_story);
                            break;
                        case "VIDEO":
                            playlistViewHolder.requestManager.p(item.imageUrl).b(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCorners((int) com.google.gson.internal.sql.AppHelper.dpToPx(playlistViewHolder.context, 7.0f))))).b(new RequestOptions().override((int) com.google.gson.internal.sql.AppHelper.dpToPx(playlistViewHolder.context, 55.0f), (int) com.google.gson.internal.sql.AppHelper.dpToPx(playlistViewHolder.context, 55.0f))).f(diskStrategy).m(R.drawable.img_placeholder).F(playlistViewHolder.binding.thumbnail);
                            playlistViewHolder.binding.typeIcon.setImageResource(R.drawable.ic_type_video);
                            break;
                        default:
                            break;
                    }
                }
                // The drag handle is wired even when the content bind above is skipped;
                // TouchListener type 1 starts the drag through host on touch-down.
                playlistViewHolder.binding.dragHandle.setOnTouchListener(new TouchListener(this, playlistViewHolder, 1));
                return;
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder o(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                // Each new mode 0 holder replaces this.binding, and the holder receives that
                // binding through its constructor.
                this.binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_track_row, parent, false);
                return new TrackHolder(this, (TrackRowBinding) this.binding);
            default:
                PlaylistRowBinding playlistBinding = (PlaylistRowBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_playlist_row, parent, false);
                // Every PlaylistViewHolder receives the same items list, image loader,
                // DeviceViewModel, SwitchTask and activity, read from the mode 1 meanings of the
                // shared fields.
                return new PlaylistViewHolder(playlistBinding.y, this.imageLoader, this.items, playlistBinding, (DeviceViewModel) this.binding, (SwitchTask) this.selected, (PlaylistActivity) this.owner);
        }
    }

    @Override
    public void t(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        switch (mode) {
            case 0:
                break;
            default:
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
                // Only a holder whose disposables exist and are not yet disposed is cleared; mode
                // 0 holders have nothing to release here.
                if (playlistViewHolder != null && playlistViewHolder.disposables != null && !playlistViewHolder.disposables.isDisposed()) {
                    playlistViewHolder.disposables.clear();
                    break;
                }
                break;
        }
    }

    /**
     * Mode 1 takes the image loader from the caller and does not set host; the first parameter is
     * not stored.
     */
    public PlaylistAdapter(PlaylistActivity playlistActivity, ArrayList list, com.bumptech.glide.k loader, DeviceViewModel deviceViewModel, SwitchTask switchTask, PlaylistActivity ownerActivity) {
        mode = 1;
        this.items = list;
        this.imageLoader = loader;
        this.binding = deviceViewModel;
        this.selected = switchTask;
        this.owner = ownerActivity;
    }

}
