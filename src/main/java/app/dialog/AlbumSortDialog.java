/*
 * Builds bottom sheets as vertical lists of padded TextView rows made by row, each row's click
 * handler doing the work. The menu's rows dismiss their sheet, then either launch the scanner or
 * call show, which finds the album list on screen and opens the sort sheet with the stored order
 * marked. open passes an album and card number to the viewer destination as arguments.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.listeners.DialogClickHandler;
import app.zenderen.callbacks.FragmentNavigator;

import app.preferences.PreferenceStore;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.AlbumListFragment;

import java.util.ArrayList;

/**
 * The album list's sheets: the sort order (a row per order, the current one in bold, a pick goes
 * to DialogClickHandler's default branch) and the list menu; also opens an album's card in the viewer.
 */
public final class AlbumSortDialog {
    public final int kind;

    public AlbumSortDialog(int kind) {
        this.kind = kind;
    }

    /** The sort sheet for the album list now on screen. */
    public final void show(androidx.appcompat.app.AppCompatActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.r().D(R.id.host_fragment);
        // Only the first entry reached through the host is checked; when it is not an
        // AlbumListFragment, no sheet opens and the call does nothing.
        Object current = host.o().c.l().get(0);
        if (current instanceof AlbumListFragment) {
            // The stored order, or "regist" when none has been saved, decides which row is bold.
            showSortDialog(activity, (AlbumListFragment) current, AlbumListFragment.sortTitles, AlbumListFragment.sortSubtitles,
                    PreferenceStore.preferences.getString("ALBUM_SORT_METHOD", "regist"));
        }
    }

    /** The list menu: register an album (the scanner), or change the order. */
    public final void showMenu(androidx.appcompat.app.AppCompatActivity activity) {
        // Each MenuClick keeps this dialog and the sheet, so it can dismiss the sheet and reopen
        // the sort sheet through show.
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, R.style.BottomSheetDialog);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.addView(row(activity, activity.getString(R.string.album_register_menu), false, new MenuClick(this, activity, sheet, 0)));
        rows.addView(row(activity, activity.getString(R.string.album_sort_menu), false, new MenuClick(this, activity, sheet, 1)));
        sheet.setContentView(rows);
        sheet.show();
    }

    public static void showSortDialog(Activity activity, AlbumListFragment fragment, ArrayList titles, ArrayList subtitles, String current) {
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, R.style.BottomSheetDialog);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        // titles and subtitles are read by the same index: subtitles give the visible text and
        // titles are compared with current, so subtitles must be at least as long as titles or get
        // throws. If current equals titles.get(1), only the second row is bold; a current that
        // matches none leaves every row normal.
        for (int i = 0; i < titles.size(); i++) {
            // The handler gets the row's index i together with the sheet, the activity and the
            // fragment.
            rows.addView(row(activity, (String) subtitles.get(i), titles.get(i).equals(current),
                    new DialogClickHandler(sheet, activity, i, fragment)));
        }
        sheet.setContentView(rows);
        sheet.show();
    }

    /** Opens a card of an album in the card viewer. */
    public static void open(Activity activity, int albumNo, int cardNo) {
        Bundle args = new Bundle();
        args.putInt("album_no", albumNo);
        args.putInt("card_no", cardNo);
        // The destination must read these values under the keys album_no and card_no.
        FragmentNavigator.getInstance().navigate(R.id.nav_main_swiper, args);
    }

    static TextView row(Activity activity, String text, boolean selected, android.view.View.OnClickListener listener) {
        TextView row = new TextView(activity);
        // 16 dp converted to pixels for the current density, used on all four sides.
        int pad = (int) com.google.gson.internal.sql.AppHelper.dpToPx(activity, 16f);
        row.setPadding(pad, pad, pad, pad);
        row.setText(text);
        row.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        row.setOnClickListener(listener);
        return row;
    }

    /** A row of the list menu: 0 registers an album, 1 opens the sort sheet. */
    public static final class MenuClick implements android.view.View.OnClickListener {
        public final AlbumSortDialog owner;
        public final androidx.appcompat.app.AppCompatActivity activity;
        public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
        public final int item;

        public MenuClick(AlbumSortDialog owner, androidx.appcompat.app.AppCompatActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog sheet, int item) {
            this.owner = owner;
            this.activity = activity;
            this.sheet = sheet;
            this.item = item;
        }

        @Override
        public void onClick(android.view.View view) {
            // The sheet closes before either action, so it is not left behind under the scanner or
            // the next sheet.
            sheet.dismiss();
            // Any item other than 0 reopens the sort sheet through the owner.
            if (item == 0) {
                // The scanner answers MainActivity's launcher with the scanned or typed serial.
                MainActivity.intentLauncher.launch(new android.content.Intent(activity, QrScanActivity.class));
            } else {
                owner.show(activity);
            }
        }
    }
}
