/*
 * Static helpers for the main activity and the list screens, never instantiated because the
 * constructor is private. Each call builds a short-lived MultiTypeDelegate,
 * DestinationChangeListener or bottom sheet, and nothing is kept between calls.
 */
package ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.delegate.MultiTypeDelegate;
import app.listeners.DialogClickHandler;
import app.zenderen.callbacks.FragmentNavigator;
import callbacks.DestinationChangeListener;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.R;
import java.util.List;

/**
 * Screen helpers: the status bar insets (MultiTypeDelegate's), the main screen's destination and
 * start-up observers, and the sort sheet of the list screens.
 */
public final class UiHelper extends MultiTypeDelegate {
    private UiHelper() {
        super(0, null);
    }

    /** The main host shows another destination: its bottom bar item, if it has one, is marked. */
    public static void onDestinationChanged(int destinationId) {
        // The activity comes from the navigator's host, so when it is null or not a MainActivity
        // nothing is marked.
        android.app.Activity activity = FragmentNavigator.getInstance().getNavController().host.getActivity();
        if (activity instanceof MainActivity) {
            MainActivity main = (MainActivity) activity;
            // A new listener is built for every change from the activity's navigation helper and
            // binding.
            new DestinationChangeListener(main.navigationHelper, main.binding, main).onDestinationChanged(destinationId);
        }
    }

    /** A plain start (no link to follow): the stored records are synced and observed for the screen. */
    public static void observeLiveData(MainActivity activity) {
        // A fresh delegate bound to the activity's translation view model starts the sync; none is
        // kept, so every call starts another one.
        new MultiTypeDelegate(0, activity.translationViewModel).startSync(activity);
    }

    /**
     * A bottom sheet with a row per label, the current one in bold; a pick goes to DialogClickHandler's
     * sort branch for the screen (fragment, or the activity itself when fragment is null).
     */
    public static void showSortSheet(Activity activity, List labels, int current, androidx.fragment.app.Fragment fragment) {
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, R.style.BottomSheetDialog);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        // The 16dp row padding is converted to pixels once and used for every row.
        int pad = (int) com.google.gson.internal.sql.AppHelper.dpToPx(activity, 16f);
        for (int i = 0; i < labels.size(); i++) {
            TextView row = new TextView(activity);
            row.setPadding(pad, pad, pad, pad);
            row.setText(String.valueOf(labels.get(i)));
            // An index outside the list, such as -1, leaves every row in normal weight.
            row.setTypeface(null, i == current ? Typeface.BOLD : Typeface.NORMAL);
            // Each row's handler gets the sheet and its own index, so a tap reports the position
            // of that label.
            row.setOnClickListener(new DialogClickHandler(sheet, activity, i, fragment));
            rows.addView(row);
        }
        sheet.setContentView(rows);
        sheet.show();
    }
}
