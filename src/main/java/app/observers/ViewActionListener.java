/*
 * Handles clicks for several unrelated views, with each caseId casting holder to its own owner.
 * The cases return a scanned serial, request an email update, open the add-track screen, edit
 * track overrides in a TrackSelectionView, cancel a bottom sheet, finish a preview and flip a
 * MaterialDatePicker value. They also send alert-dialog button messages, select a bottom menu
 * item, close an action session and collapse a toolbar's expanded item. Most branches change the
 * holder's fields or call its methods directly. Only case 1 goes to the network, and it hands the
 * response to a ResponseObserver that keeps this listener as its target.
 */
package app.observers;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.media3.ui.TrackSelectionView;

import com.google.android.gms.appinvite.PreviewActivity;

import api.ZenderenApi;

import app.actionmode.ActionSession;
import app.bottomnav.BottomMenuView;
import app.collections.ListUtils;
import app.dialog.DialogButtonController;
import app.menu.MenuEntry;
import device.DeviceInfo;
import app.model.GroupKey;
import app.model.TrackOverride;
import app.navmenu.MenuItemView;
import app.toolbar.ExpandedItemPresenter;
import app.tracks.TrackTag;
import app.viewmodel.AuthViewModel;
import repository.AccountRepository;
import config.AppConstants;

import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import io.zenderen.zenderen.R;

/**
 * Shared View.OnClickListener. `caseId` selects the action; `holder` is
 * the owning controller / pre-captured value.
 */
public final class ViewActionListener implements View.OnClickListener {

    public final int caseId;
    public final Object holder;

    public ViewActionListener(int caseId, Object holder) {
        this.caseId = caseId;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {
        case 0: {
            QrScanActivity holder_2 = (QrScanActivity) holder;
            // A serial shorter than 16 characters is rejected with a toast and the screen stays
            // open. A 12-character result shows the toast; 16 or more returns the serial as
            // RESULT_OK (-1) under the key serialnumber.
            if (holder_2.lastResult.length() < 16) {
                String str_2 = holder_2.getResources().getString(R.string.qr_invalid_serial);
                com.google.gson.internal.sql.AppHelper.showToast(holder_2, str_2);
            } else {
                Intent it_2 = new Intent();
                it_2.putExtra("serialnumber", holder_2.lastResult);
                holder_2.setResult(-1, it_2);
                holder_2.finish();
            }
            return;
        }
        case 1: {
            MemberInfoFragment holder_3 = (MemberInfoFragment) holder;
            MemberInfoFragment fragment_3 = holder_3;
            // requireNonNull throws NullPointerException when the input has no text object, before
            // any comparison with originalEmail.
            Objects.requireNonNull(fragment_3.binding.emailInput.getText());
            boolean match_3 = fragment_3.binding.emailInput.getText().toString().equals(fragment_3.originalEmail);
            // The request is sent only when the typed text equals originalEmail. Any other text
            // shows the email_unchanged toast and sends nothing.
            if (match_3) {
                AuthViewModel model_3 = fragment_3.memberViewModel;
                String memberId_3 = fragment_3.memberInfo.id;
                AccountRepository repository_3 = model_3.repository;
                String deviceModel_3 = AppConstants.deviceModel;
                String osVersion_3 = AppConstants.osVersion;
                String language_3 = AppConstants.appLanguage;
                String token_3 = com.google.gson.internal.sql.AppHelper.networkType();
                String deviceId_3 = DeviceInfo.getId();
                Single single_3 = ((ZenderenApi) repository_3.api).updateMemberEmail("FANDING", "a", "1.3.9",
                        deviceModel_3, osVersion_3, language_3, token_3, deviceId_3, memberId_3)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a());
                // Passing this listener lets the observer reach the fragment later through holder,
                // which is how DialogActionListener case 5 finds it.
                ResponseObserver observer_3 = new ResponseObserver(18, this);
                single_3.subscribe(observer_3);
                fragment_3.disposable = observer_3;
            } else {
                String msg_3 = fragment_3.activity.getResources().getString(R.string.email_unchanged);
                com.google.gson.internal.sql.AppHelper.showLongToast(fragment_3.activity, msg_3);
            }
            return;
        }
        case 2: {
            MyAlbumDetailFragment holder_4 = (MyAlbumDetailFragment) holder;
            MyAlbumDetailFragment fragment_4 = holder_4;
            Intent intent_4 = new Intent(fragment_4.activity, MyAlbumAddTrackActivity.class);
            Intent it_4 = intent_4;
            // The album number travels in the myAlbumNo extra for the add-track screen.
            it_4.putExtra("myAlbumNo", fragment_4.albumNo);
            fragment_4.startActivity(it_4);
            return;
        }
        case 3: {
            TrackSelectionView holder_5 = (TrackSelectionView) holder;
            TrackSelectionView tsv_5 = holder_5;
            HashMap<GroupKey, TrackOverride> ov_5 = tsv_5.A;
            // Clicks on the w and x views set F to true or false respectively and clear every
            // override. Any other view is treated as a track item carrying a TrackTag.
            if (v == tsv_5.w) {
                tsv_5.F = true;
                ov_5.clear();
            } else if (v == tsv_5.x) {
                tsv_5.F = false;
                ov_5.clear();
            } else {
                tsv_5.F = false;
                Object tag_5 = v.getTag();
                // getClass() dereferences the tag, so a view with no tag throws
                // NullPointerException here before the cast.
                tag_5.getClass();
                TrackTag trackTag_5 = (TrackTag) tag_5;
                GroupKey gk_5 = trackTag_5.group.key;
                TrackOverride ot_5 = ov_5.get(gk_5);
                int idx_5 = trackTag_5.index;
                // This is the first pick in its group. When C is false, the overrides of other
                // groups are cleared first, so afterwards only this group holds a single index.
                if (ot_5 == null) {
                    if (!tsv_5.C && !ov_5.isEmpty()) {
                        ov_5.clear();
                    }
                    ov_5.put(gk_5, new TrackOverride(gk_5, ListUtils.singletonList(idx_5)));
                } else {
                    // The indices are copied into a new list because each change stores a fresh
                    // TrackOverride rather than editing the old one.
                    ArrayList<Integer> list_5 = new ArrayList(ot_5.indices);
                    boolean isAlready_5 = ((CheckedTextView)v).isChecked();
                    // Several indices per group are allowed only when B is true and the group is
                    // adaptive.
                    boolean isEnabled_5 = tsv_5.B && trackTag_5.group.adaptive;
                    boolean isDisable_5 = !isEnabled_5 && (!tsv_5.C || tsv_5.z.size() <= 1);
                    // A checked item is removed unless isDisable holds, and removing the last
                    // index drops the whole group. For example, [0, 2] minus 2 leaves [0], while
                    // [0] minus 0 removes the group entry.
                    if (isAlready_5 && !isDisable_5) {
                        list_5.remove(Integer.valueOf(idx_5));
                        if (list_5.isEmpty()) {
                            ov_5.remove(gk_5);
                        } else {
                            ov_5.put(gk_5, new TrackOverride(gk_5, list_5));
                        }
                    } else if (!isAlready_5) {
                        // An unchecked item is appended when several indices are allowed;
                        // otherwise it replaces the selection. For example, [1] plus index 3
                        // becomes [1, 3] or [3].
                        if (isEnabled_5) {
                            list_5.add(idx_5);
                            ov_5.put(gk_5, new TrackOverride(gk_5, list_5));
                        } else {
                            ov_5.put(gk_5, new TrackOverride(gk_5, ListUtils.singletonList(idx_5)));
                        }
                    }
                }
            }
            // a() runs after every branch, including those that change nothing.
            tsv_5.a();
            return;
        }
        case 4: {
            com.google.android.material.bottomsheet.BottomSheetDialog holder_6 = (com.google.android.material.bottomsheet.BottomSheetDialog) holder;
            com.google.android.material.bottomsheet.BottomSheetDialog bs_6 = holder_6;
            boolean cancelable_6 = bs_6.cancelable;
            boolean isShowing_6 = bs_6.isShowing();
            // Only a dialog that is both cancelable and currently showing is considered.
            boolean shouldCancel_6 = cancelable_6 && isShowing_6;
            if (shouldCancel_6) {
                // The windowCloseOnTouchOutside theme value is read once and cached, defaulting to
                // true when the theme does not set it. The Set flag marks the cache as filled, so
                // later clicks skip the lookup.
                boolean isComputed_6 = bs_6.cancelOnTouchOutsideSet;
                if (!isComputed_6) {
                    TypedArray attrs_6 = bs_6.getContext().obtainStyledAttributes
                        (new int[] {android.R.attr.windowCloseOnTouchOutside});
                    boolean value_6 = attrs_6.getBoolean(0, true);
                    bs_6.cancelOnTouchOutside = value_6;
                    // The TypedArray is recycled right after its one value is read, and it must
                    // not be touched afterwards.
                    attrs_6.recycle();
                    bs_6.cancelOnTouchOutsideSet = true;
                }
                boolean canceledOnOutside_6 = bs_6.cancelOnTouchOutside;
                if (canceledOnOutside_6) {
                    bs_6.cancel();
                }
            }
            return;
        }
        case 5: {
            PreviewActivity holder_7 = (PreviewActivity) holder;
            holder_7.finish();
            return;
        }
        case 6: {
            com.google.android.material.datepicker.MaterialDatePicker holder_8 = (com.google.android.material.datepicker.MaterialDatePicker) holder;
            com.google.android.material.datepicker.MaterialDatePicker picker_8 = holder_8;
            // Switches x0 between 2 and 1 through c0; any other value is left as it is.
            if (picker_8.x0 == 2) {
                picker_8.c0(1);
            } else if (picker_8.x0 == 1) {
                picker_8.c0(2);
            }
            return;
        }
        case 7: {
            DialogButtonController holder_9 = (DialogButtonController) holder;
            DialogButtonController dialog_9 = holder_9;
            Message msg_9 = null;
            // Message.obtain copies the stored message, so the original can be sent again on later
            // clicks. A button without a message sends nothing.
            if (v == dialog_9.positiveButton && dialog_9.positiveMessage != null) {
                msg_9 = Message.obtain(dialog_9.positiveMessage);
            } else if (v == dialog_9.negativeButton && dialog_9.negativeMessage != null) {
                msg_9 = Message.obtain(dialog_9.negativeMessage);
            } else if (v == dialog_9.neutralButton && dialog_9.neutralMessage != null) {
                msg_9 = Message.obtain(dialog_9.neutralMessage);
            }
            if (msg_9 != null) {
                msg_9.sendToTarget();
            }
            // The handler's message 1, carrying the dialog, is sent on every click, after any
            // button message and even when no button matched.
            Message dismissMessage_9 = dialog_9.handler
                .obtainMessage(1, dialog_9.dialog);
            dismissMessage_9.sendToTarget();
            return;
        }
        case 8: {
            BottomMenuView holder_10 = (BottomMenuView) holder;
            BottomMenuView menuView_10 = holder_10;
            MenuEntry item_10 = ((MenuItemView)v).getItemData();
            // performItemAction is tried first, and the item is marked checked only when it
            // reports the action as unhandled.
            boolean isHandled_10 = menuView_10.menu.performItemAction
                (item_10, menuView_10.presenter, 0);
            if (!isHandled_10) {
                item_10.setChecked(true);
            }
            return;
        }
        case 9: {
            ActionSession holder_11 = (ActionSession) holder;
            ActionSession action_11 = holder_11;
            action_11.close();
            return;
        }
        default: {
            androidx.appcompat.widget.Toolbar holder_12 = (androidx.appcompat.widget.Toolbar) holder;
            ExpandedItemPresenter collapseButtonView_12 = holder_12.j0;
            // Stays null when there is no presenter or it holds no current item, and in that case
            // nothing is collapsed.
            MenuEntry collapseItem_12 = null;
            if (collapseButtonView_12 != null) {
                collapseItem_12 = collapseButtonView_12.currentItem;
            }
            boolean shouldCollapse_12 = true;
            if (collapseItem_12 != null) {
                shouldCollapse_12 = true;
            } else {
                shouldCollapse_12 = false;
            }
            if (shouldCollapse_12) {
                collapseItem_12.collapseActionView();
            }
            return;
        }
        }
    }
}
