/*
 * Shows one artist's voice home. D builds a name label and three buttons, each given its action
 * index for VoiceArtistHomeClickListener. O keeps the activity as hostContext, prepares the two
 * option titles and requests the home of the artistNo argument. onChanged stores the ArtistItem
 * and shows its name, so artist stays null until the result arrives.
 */
package io.zenderen.zenderen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Arrays;

import app.listeners.BaseFragment;
import app.listeners.VoiceArtistHomeClickListener;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ArtistItem;

/**
 * An artist's voice home (the "artistNo" argument). "More" offers the artist's voice cards or
 * voice book (VoiceArtistHomeClickListener 0), the book button opens the book (1), back leaves (2).
 */
public class VoiceArtistHomeFragment extends BaseFragment implements Observer {
    public Context hostContext;
    public ArrayList<String> actionItems;
    public ArtistItem artist;
    public TextView nameView;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(inflater.getContext());
        root.addView(nameView);
        // The label order sets each button's action index: 0 more, 1 book, 2 back.
        int[] labels = {R.string.voice_more, R.string.voice_book, R.string.back};
        for (int action = 0; action < labels.length; action++) {
            Button button = new Button(inflater.getContext());
            button.setText(labels[action]);
            button.setOnClickListener(new VoiceArtistHomeClickListener(this, action));
            root.addView(button);
        }
        return root;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        hostContext = activity;
        // Option 0 is the card-list title and option 1 the book title; they are built in O, where
        // getString can reach the attached context.
        actionItems = new ArrayList<>(Arrays.asList(getString(R.string.voice_card_list), getString(R.string.voice_book)));
        // A missing artistNo is requested as 0.
        trackViewModel.getArtistHome(A != null ? A.getInt("artistNo") : 0).e(t(), this);
    }

    /** The artist's home: the buttons work once it is here. */
    @Override
    public void onChanged(Object value) {
        if (value == null) {
            // A failed load shows a toast and leaves artist and the shown name as they were.
            com.google.gson.internal.sql.AppHelper.showToast(activity, requireResources().getString(R.string.load_failed));
            return;
        }
        artist = (ArtistItem) value;
        nameView.setText(artist.artistName);
    }
}
