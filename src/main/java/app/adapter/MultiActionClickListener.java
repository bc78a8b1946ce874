/*
 * Dispatches clicks for several unrelated screens through one listener class: playlist rows,
 * dialog promo rows, voice book artist rows, voice card grid cells, the album list and register
 * bottom sheets, the album sort sheet and player track choices. The kind number picks the branch
 * in onClick. The four Object fields change meaning with kind, and each branch casts them to the
 * types it expects. Row-based kinds read the row's current adapter position at click time and
 * index the shared list with it, so that list must match what the adapter shows.
 */
package app.adapter;

import app.cardentry.ReleaseNotYetDialog;
import app.cardentry.SheetDialogFragment;
import app.preferences.PreferenceStore;
import app.databinding.ItemPlaylistBinding;
import app.delegate.Delegator;
import app.dialog.AlbumSortDialog;
import app.listeners.RegisterFragment;
import app.listeners.VoiceBookCallback;
import app.zenderen.callbacks.FragmentNavigator;
import app.observers.DialogDismissListener;
import app.observers.InfoDialogCloseListener;
import app.observers.ResponseObserver;
import app.observers.SongResultConsumer;
import utils.AppUtils;
import app.viewmodel.DeviceViewModel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.fragment.VoiceMyArtistListFragment;
import io.zenderen.zenderen.models.ArtistItem;
import io.zenderen.zenderen.models.ItemRef;
import io.zenderen.zenderen.models.PlaylistSong;
import io.zenderen.zenderen.models.PromoItem;
import io.zenderen.zenderen.models.SelectableItem;
import io.zenderen.zenderen.models.VoiceCard;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener
{
    /**
     * Used for voice book artist rows. It sets kind 2 and stores the fragment in context and the
     * delegator in extra, the slots the kind 2 branch reads.
     */
    public MultiActionClickListener(VoiceBookViewHolder voiceBookViewHolder, androidx.fragment.app.Fragment viewBoundSource, Delegator delegator, ArrayList<ArtistItem> voiceBookFragmentDatas) {
        this.kind = 2;
        this.target = voiceBookViewHolder;
        this.context = viewBoundSource;
        this.extra = delegator;
        this.items = voiceBookFragmentDatas;
    }
    /**
     * General constructor. Callers must pass objects that match the casts of the chosen kind, or
     * the click throws ClassCastException. For example, kind 0 expects a PlaylistViewHolder, a
     * list of PlaylistSong, an ItemPlaylistBinding and a DeviceViewModel.
     */
    public MultiActionClickListener(Object target, Object items, Object context, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.context = context;
        this.extra = extra;
    }
    @Override
    public final void onClick(View view)
    {
        // These locals only rename the fields: context1 holds items and context2 holds context.
        Object context1 = this.items;
        Object extra1 = this.extra;
        Object context2 = this.context;
        Object target1 = this.target;
        switch(this.kind)
        {
            case 0: {
                // Playlist row. A -1 from getAdapterPosition() ignores the click; otherwise the song is read from
                // the shared list at that index.
                PlaylistViewHolder use1 = (PlaylistViewHolder) target1;
                int pos2 = use1.getAdapterPosition();
                if(pos2 != -1)
                {
                    ItemPlaylistBinding playlistItemBinding2 = (ItemPlaylistBinding) context2;
                    PlaylistSong item2 = (PlaylistSong) ((ArrayList) context1).get(pos2);
                    // In edit mode, a tap toggles the song's checked flag and the checkbox
                    // together, without fetching anything. For example, checked false becomes true
                    // and the box is ticked.
                    if(item2.editMode)
                    {
                        boolean boolean1 = !item2.checked;
                        item2.checked = boolean1;
                        playlistItemBinding2.checkSelect.setChecked(boolean1);
                    } else
                    {
                        int songNo1 = item2.songNo;
                        // Outside edit mode, the song is fetched by songNo through the view model.
                        // The returned subscription is added to the holder's CompositeDisposable.
                        Disposable disposable = ((DeviceViewModel) extra1).getSong(songNo1)
                                .subscribe(new SongResultConsumer(item2, 1), new A0.LogOrDismissCallback(26));
                        use1.disposables.add(disposable);
                    }

                }

                break;
            }
            // Promo row in a dialog: target is the row holder, items is the promo list, context is
            // a Context (a MainActivity for demo links) and extra is the dialog.
            case 1: {
                DialogItemViewHolder dialogItemViewHolder1 = (DialogItemViewHolder) target1;
                int pos = dialogItemViewHolder1.getAdapterPosition();
                if(pos != -1)
                {
                    PromoItem promoItem = (PromoItem) ((ArrayList) context1).get(pos);
                    String right = promoItem.linkType;
                    // This call throws NullPointerException when linkType is null, so a missing
                    // type fails here, before the comparisons.
                    right.getClass();
                    Context context = (Context) context2;
                    // A url link opens WebviewActivity with title, url, close button and header. A
                    // demo link dismisses the dialog first, then opens album registration with
                    // both ids as strings. Any other value does nothing.
                    if(!right.equals("url"))
                    {
                        if(right.equals("demo"))
                        {
                            ((Dialog) extra1).dismiss();
                            ((MainActivity) context).openAlbumRegister(null,  String.valueOf(promoItem.demoTargetId), String.valueOf(promoItem.demoSubId));
                        }
                    } else {
                        Intent i = new Intent(context, WebviewActivity.class);
                        i.putExtra("title", promoItem.title);
                        i.putExtra("url", promoItem.url);
                        i.putExtra("show_close", true);
                        i.putExtra("show_header", true);
                        context.startActivity(i);
                    }
                }
                break;
            }
            case 2: {
                // Voice book artist row. It is ignored when getAdapterPosition() gives -1 or the holder is locked.
                VoiceBookViewHolder use2 = (VoiceBookViewHolder) target1;
                int pos3 = use2.getAdapterPosition();
                if (pos3 != -1 && !use2.locked) {
                    androidx.fragment.app.Fragment viewBoundSource2 = (androidx.fragment.app.Fragment) context2;

                    // The host fragment decides the action. A SheetDialogFragment forwards the
                    // artist to its selection listener, a VoiceMyArtistListFragment opens the
                    // artist detail screen, and any other fragment ignores the tap.
                    if (viewBoundSource2 instanceof SheetDialogFragment) {
                        Log.d("TAG_APP", "BottomSheetDialog");

                        Delegator delegator = (Delegator) extra1;
                        if (delegator != null) {
                            ArtistItem selectedItem = ((ArrayList<ArtistItem>) context1).get(pos3);
                            SheetDialogFragment bottomSheet = (SheetDialogFragment) delegator.target;

                            // With no selection listener set, nothing happens. Otherwise b0 is
                            // called on the sheet, then the voice book fragment selects the artist
                            // and reloads cards for its current filter, its search mode and the
                            // artist's number.
                            if (bottomSheet.selectionListener != null) {
                                bottomSheet.b0();
                                VoiceBookCallback listener = bottomSheet.selectionListener;
                                listener.getClass();
                                ArrayList artistCache = VoiceBookFragment.cachedArtists;
                                VoiceBookFragment fragment = listener.fragment;
                                fragment.selectArtist(selectedItem);
                                boolean bool = fragment.searchMode;
                                fragment.loadVoiceCards(fragment.currentFilter, bool, selectedItem.artistNo);
                            }
                        }
                    } else if (viewBoundSource2 instanceof VoiceMyArtistListFragment) {
                        // The detail screen receives six values from the clicked artist under
                        // these keys.
                        Bundle bundle = new Bundle();
                        bundle.putInt("artistNo", ((ArrayList<ArtistItem>) context1).get(pos3).artistNo);
                        bundle.putString("artistName", ((ArrayList<ArtistItem>) context1).get(pos3).artistName);
                        bundle.putString("artistGroupName", ((ArrayList<ArtistItem>) context1).get(pos3).artistGroupName);
                        bundle.putString("artistImageUrl", ((ArrayList<ArtistItem>) context1).get(pos3).artistImageUrl);
                        bundle.putInt("numCollection", ((ArrayList<ArtistItem>) context1).get(pos3).numCollection);
                        bundle.putInt("numTotal", ((ArrayList<ArtistItem>) context1).get(pos3).numTotal);
                        FragmentNavigator.getInstance().navigate(R.id.VoiceMyArtistDetailFragment, bundle);
                    }
                }
                break;
            }
            case 3: {
                // Voice card grid cell. It is ignored when getAdapterPosition() gives -1.
                GridItemHolder gridItemHolder1 = (GridItemHolder) target1;
                int i = gridItemHolder1.getAdapterPosition();
                if(i != -1)
                {
                    ArrayList<VoiceCard> albumVoiceCardItemList  =  (ArrayList<VoiceCard>) context1;
                    VoiceCard albumVoiceCardItem  = albumVoiceCardItemList.get(i);

                    // Cards that are mine get processed. Other cards can at most show the
                    // release-not-yet dialog.
                    boolean isMine = albumVoiceCardItem.isMine;

                    if (isMine) {
                        VoiceBookFragment voiceBookFragment  = (VoiceBookFragment) context2;
                        VoiceCard targetAlbumVoiceCardItem2 ;
                        boolean searchMode = voiceBookFragment.searchMode;
                        // The card is taken again from the fragment's searchResults or voiceCards
                        // at the same index, so whichever list is active must line up with the
                        // grid's list.
                        if (searchMode) {
                            targetAlbumVoiceCardItem2 = (VoiceCard) voiceBookFragment.searchResults.get(i);
                        } else {
                            targetAlbumVoiceCardItem2 = (VoiceCard) voiceBookFragment.voiceCards.get(i);
                        }

                        DeviceViewModel deviceViewModel;
                        deviceViewModel = voiceBookFragment.deviceViewModel;
                        List selected = Collections.singletonList(targetAlbumVoiceCardItem2);
                        // The single card is placed in a new mutable ArrayList and passed with a
                        // VoiceBookCallback of kind 0.
                        AppUtils.processVoiceCards( deviceViewModel, new ArrayList<>(selected), new VoiceBookCallback(voiceBookFragment, 0));
                    } else {
                        String releaseDate = albumVoiceCardItem.releaseDate;
                        // An empty releaseDate skips the date check; a null one would throw at
                        // this equals call.
                        if (!releaseDate.equals("")) {
                            int diff = com.google.gson.internal.sql.AppHelper.daysSince(new Date(), releaseDate);
                            // Only a negative daysSince result shows the dialog: for example, -3
                            // shows it, while 0 or 5 do nothing. The dialog is made non-cancelable
                            // with its own dismiss callback, and extra must be a Context here.
                            if ((diff < 0)) {
                                A0.LogOrDismissCallback dismissCallback = new A0.LogOrDismissCallback(28);
                                Context context = (Context) extra1;
                                ReleaseNotYetDialog releaseNotYetDialog
                                        = new ReleaseNotYetDialog(context, "VOICECARD_SPECIAL_DATE", releaseDate, dismissCallback);
                                releaseNotYetDialog.setCancelable(false);
                                releaseNotYetDialog.show();
                            }
                        }
                    }
                }

                break;
            }
            case 4: {
                AlbumListFragment albumListFragment5 = (AlbumListFragment) target1;
                // Runs only while the fragment's isFirstLoad is true; otherwise the tap does
                // nothing.
                if(albumListFragment5.isFirstLoad)
                {
                    com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog5 = (com.google.android.material.bottomsheet.BottomSheetDialog) context1;
                    bottomSheetDialog5.dismiss();
                    Context context3 = (Context) context2;
                    com.google.android.material.bottomsheet.BottomSheetDialog dialog5 = new com.google.android.material.bottomsheet.BottomSheetDialog(context3, R.style.AppBottomSheetDialogStyle);
                    dialog5.setContentView(R.layout.view_checkdialog);
                    dialog5.show();

                    // Each lookup may return null, so every listener is attached only when its
                    // view exists.
                    ConstraintLayout constraintLayout = (ConstraintLayout) dialog5.findViewById(R.id.root);
                    ConstraintLayout layout = (ConstraintLayout) dialog5.findViewById(R.id.cdBackground);
                    AppCompatImageButton imageButton = (AppCompatImageButton) dialog5.findViewById(R.id.buttonClose);

                    if (imageButton != null) {
                        imageButton.setOnClickListener(new DialogDismissListener(2, dialog5));
                    }
                    if (constraintLayout != null) {
                        constraintLayout.setOnClickListener(new DialogDismissListener(3, dialog5));
                    }
                    if (layout != null) {
                        SelectableItem selectableItem5 = (SelectableItem) extra1;
                        // The close button and the root both dismiss the new sheet. The background
                        // area gets an InfoDialogCloseListener with the fragment, the sheet, the
                        // selected item and kind 12.
                        layout.setOnClickListener(new InfoDialogCloseListener(albumListFragment5, dialog5, selectableItem5, 12));
                    }
                }
                break;
            }
            case 5: {
                RegisterFragment registerFragment6 = (RegisterFragment) target1;
                // Register sheet: items is the checkbox, context is the sheet, and extra is the
                // observer handed on to continueRegister.
                boolean until = ((CheckBox) context1).isChecked();
                if (until) {
                    // Preferences are ensured before PreferenceStore.preferences is used. The flag
                    // is written only when the box is checked, so an unchecked box leaves any
                    // stored value unchanged.
                    A0.MiscHelpers.ensurePreferences();
                    PreferenceStore.preferences.edit().putBoolean("IS_IGNORED_VOICEREGISTER", true).apply();
                }

                ((com.google.android.material.bottomsheet.BottomSheetDialog) context2).dismiss();
                // Registration continues after the sheet is dismissed, whether or not the box was
                // checked.
                registerFragment6.continueRegister((ResponseObserver) extra1);
                break;
            }
            case 6: {
                ((AlbumSortDialog) target1).getClass();

                ((com.google.android.material.bottomsheet.BottomSheetDialog) context1).dismiss();
                // The sort sheet is dismissed first, then AlbumSortDialog.open runs on the
                // Activity in context with the item's two numbers.
                ItemRef info  = (ItemRef) extra1;
                int primaryNo = info.primaryNo;
                int secondaryNo = info.secondaryNo;
                AlbumSortDialog.open((Activity) context2, primaryNo, secondaryNo);
                break;
            }

            default: {
                // Every kind not listed above. All of it runs only when isCommandAvailable(29) returns true;
                // otherwise the click does nothing.
                androidx.media3.ui.PlayerControlView.TrackSelectionAdapter trackAdapter = (androidx.media3.ui.PlayerControlView.TrackSelectionAdapter) target1;
                trackAdapter.getClass();

                androidx.media3.common.Player context3 = (androidx.media3.common.Player) context1;

                if (context3.isCommandAvailable(29)) {
                    // The new parameters add an override for the clicked group and track index,
                    // and enable that track type, so a disabled type is turned back on.
                    androidx.media3.common.TrackSelectionParameters builder = context3.getTrackSelectionParameters().buildUpon();
                    androidx.media3.ui.PlayerControlView.TrackInformation trackInfo  = (androidx.media3.ui.PlayerControlView.TrackInformation) extra1;

                    A5.y0 trackIndices =  A5.M.o(trackInfo.trackIndex);
                    androidx.media3.common.TrackGroup trackGroup = (androidx.media3.common.TrackGroup) context2;
                    context3.setTrackSelectionParameters(builder.addOverride(new androidx.media3.common.TrackSelectionOverride(trackGroup, trackIndices)).setTrackTypeDisabled(trackInfo.trackGroup.mediaTrackGroup.type, false).build());

                    String label = trackInfo.trackName;
                    // When the adapter's f is 0, the track name is written into slot 1 of the
                    // settings sub-texts; other values skip it. The settings window is then
                    // dismissed whenever the command check passed.
                    switch (trackAdapter.f) {
                        case 0:
                            ((String[]) trackAdapter.g.settingsAdapter.subTexts)[1] = label;
                            break;
                        default:
                            break;
                    }
                    trackAdapter.e.settingsWindow.dismiss();
                }
                break;
            }
        }
    }
    public final Object items;
    public final Object context;
    public final int kind;
    public final Object target;
    public final Object extra;
}
