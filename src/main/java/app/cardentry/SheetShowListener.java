/*
 * Sizes the bottom sheet container (design_bottom_sheet) of a dialog when it is shown. The mode
 * selects both the type that target is cast to and the height rule. Mode 0 fills the parent, mode
 * 2 uses the full display height, and modes 1, 3 and 6 use 95 percent of it. Modes 4, 5 and every
 * unlisted mode take a height the owner computes. Some modes also store the container and its
 * behavior on the owner, or attach a scroll listener.
 */
package app.cardentry;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.zenderen.zenderen.R;

import java.util.Objects;

public final class SheetShowListener implements DialogInterface.OnShowListener {

    /**
     * Selects the branch in onShow; each value expects target to be a specific type, and a
     * mismatched target fails the cast.
     */
    public final int mode;

    public final Object target;

    public SheetShowListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: {
                // Mode 0 looks the container up through the dialog held in target rather than the
                // dialogInterface argument, and it changes nothing when the container is absent.
                com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.target;
                View bottomSheet = sheetDialog.findViewById(R.id.design_bottom_sheet);

                if (bottomSheet != null) {
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sheet fills its parent
                    // instead of taking a pixel height.
                    bottomSheet.getLayoutParams().height = -1;
                    bottomSheet.requestLayout();
                    BottomSheetBehavior behavior = BottomSheetBehavior.B(bottomSheet);
                    behavior.K = false;
                    behavior.I(3);
                    behavior.J = true;
                }
                break;
            }
            case 1: {
                LoginSheetFragment loginSheetFragment = (LoginSheetFragment) this.target;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
                loginSheetFragment.frame = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                // The container is stored on the fragment before this check, so a missing
                // container throws NullPointerException with the field already set to null.
                Objects.requireNonNull(loginSheetFragment.frame);
                loginSheetFragment.behavior = BottomSheetBehavior.B((FrameLayout) loginSheetFragment.frame);
                ViewGroup.LayoutParams layoutParams2 = loginSheetFragment.frame.getLayoutParams();
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                Activity activity2 = (Activity) loginSheetFragment.p();
                WindowManager windowManager2 = activity2.getWindowManager();
                Display defaultDisplay2 = windowManager2.getDefaultDisplay();
                defaultDisplay2.getMetrics(displayMetrics2);
                // Multiplying before dividing keeps the 95 percent exact to the pixel: 2000 gives
                // 1900, and 2001 gives 190095 / 100 = 1900.
                int heightPixels = displayMetrics2.heightPixels * 95 / 100;
                layoutParams2.height = heightPixels;
                loginSheetFragment.frame.setLayoutParams(layoutParams2);
                loginSheetFragment.behavior.I(3);
                loginSheetFragment.behavior.K = false;
                break;
            }
            case 2: {
                OidcLoginDialog oidcLoginDialog2 = (OidcLoginDialog) this.target;
                // Mode 2 uses the full display height with no percentage and stores nothing on the
                // owner.
                View frameLayout2 = ((com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior behavior2 = BottomSheetBehavior.B((FrameLayout) frameLayout2);
                ViewGroup.LayoutParams layoutParams2 = frameLayout2.getLayoutParams();
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                Activity activity = (Activity) oidcLoginDialog2.p();
                WindowManager windowManager = activity.getWindowManager();
                Display defaultDisplay = windowManager.getDefaultDisplay();
                defaultDisplay.getMetrics(displayMetrics2);
                int heightPixels2 = displayMetrics2.heightPixels;
                layoutParams2.height = heightPixels2;
                frameLayout2.setLayoutParams(layoutParams2);
                behavior2.I(3);
                break;
            }
            case 3: {
                LoginWebDialog loginWebDialog = (LoginWebDialog) this.target;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog2 = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
                loginWebDialog.container = (FrameLayout) dialog2.findViewById(R.id.design_bottom_sheet);
                Objects.requireNonNull(loginWebDialog.container);
                // As in mode 1, the container and its behavior are kept in the LoginWebDialog's
                // own fields.
                loginWebDialog.sheetBehavior = BottomSheetBehavior.B(loginWebDialog.container);
                ViewGroup.LayoutParams layoutParams2 = loginWebDialog.container.getLayoutParams();
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                Activity activity2 = (Activity) loginWebDialog.p();
                WindowManager windowManager2 = activity2.getWindowManager();
                Display defaultDisplay2 = windowManager2.getDefaultDisplay();
                defaultDisplay2.getMetrics(displayMetrics2);
                int heightPixels = displayMetrics2.heightPixels * 95 / 100;
                layoutParams2.height = heightPixels;
                loginWebDialog.container.setLayoutParams(layoutParams2);
                loginWebDialog.sheetBehavior.I(3);
                loginWebDialog.sheetBehavior.K = false;
                break;
            }
            case 4: {
                CardEntryFragment cardEntryFragment = (CardEntryFragment) this.target;
                androidx.appcompat.app.AppCompatDialog dialog3 = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
                BottomSheetBehavior.B((FrameLayout) dialog3.findViewById(R.id.design_bottom_sheet));
                FrameLayout layout = (FrameLayout) dialog3.findViewById(R.id.design_bottom_sheet);
                Objects.requireNonNull(layout);
                BottomSheetBehavior behavior4 = BottomSheetBehavior.B(layout);
                ViewGroup.LayoutParams layoutParams2 = layout.getLayoutParams();
                // The height comes from CardEntryFragment.getSheetHeight, and the same value is
                // passed to H after I(3).
                layoutParams2.height = cardEntryFragment.getSheetHeight();
                layout.setLayoutParams(layoutParams2);
                behavior4.I(3);
                behavior4.H(cardEntryFragment.getSheetHeight());
                break;
            }
            case 5: {
                // Mode 5 sizes the sheet from MyAlbumListDialog.getScreenHeight and passes that
                // value both to the layout and to H.
                MyAlbumListDialog myAlbumListDialog = (MyAlbumListDialog) this.target;
                androidx.appcompat.app.AppCompatDialog dialog4 = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
                BottomSheetBehavior behavior5 = BottomSheetBehavior.B((FrameLayout) dialog4.findViewById(R.id.design_bottom_sheet));
                FrameLayout layout2 = (FrameLayout) dialog4.findViewById(R.id.design_bottom_sheet);
                Objects.requireNonNull(layout2);
                BottomSheetBehavior behavior6 = BottomSheetBehavior.B(layout2);
                ViewGroup.LayoutParams layoutParams3 = layout2.getLayoutParams();
                layoutParams3.height = myAlbumListDialog.getScreenHeight();
                layout2.setLayoutParams(layoutParams3);
                behavior6.I(3);
                behavior6.H(myAlbumListDialog.getScreenHeight());
                // The ScrollPaginator in mode 0 is built on behavior5, the behavior of the same
                // container, and is handed to the recycler view through j.
                myAlbumListDialog.binding.recyclerView.j(new ScrollPaginator(0, behavior5));
                break;
            }
            case 6: {
                OAuthLoginDialog oAuthLoginDialog = (OAuthLoginDialog) this.target;
                final FrameLayout relativeLayout2 = (FrameLayout) ((com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior behavior7 = BottomSheetBehavior.B(relativeLayout2);
                ViewGroup.LayoutParams layoutParams2 = relativeLayout2.getLayoutParams();
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                Activity activity2 = (Activity) oAuthLoginDialog.p();
                WindowManager windowManager2 = activity2.getWindowManager();
                Display defaultDisplay2 = windowManager2.getDefaultDisplay();
                defaultDisplay2.getMetrics(displayMetrics2);
                // Mode 6 applies the same 95 percent rule as modes 1 and 3, but it neither stores
                // the container nor sets K.
                int heightPixels3 = displayMetrics2.heightPixels * 95 / 100;
                layoutParams2.height = heightPixels3;
                relativeLayout2.setLayoutParams(layoutParams2);
                behavior7.I(3);
                break;
            }
            default: {
                // Reached by every mode not listed above, including mode 7 from
                // SheetDialogFragment, whose getSheetHeight gives 70 percent of the display
                // height; a target of any other type fails this cast.
                SheetDialogFragment sheetDialogFragment = (SheetDialogFragment) this.target;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog5 = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
                FrameLayout layout3 = (FrameLayout) dialog5.findViewById(R.id.design_bottom_sheet);

                Objects.requireNonNull(layout3);
                BottomSheetBehavior behavior8 = BottomSheetBehavior.B(layout3);
                ViewGroup.LayoutParams layoutParams4 = layout3.getLayoutParams();
                layoutParams4.height = sheetDialogFragment.getSheetHeight();
                layout3.setLayoutParams(layoutParams4);
                behavior8.I(3);
                behavior8.H(sheetDialogFragment.getSheetHeight());
            }
        }
    }
}
