package io.zenderen.zenderen.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.listeners.AlbumAddTrackFragment;
import app.listeners.MyAlbumAdapter;
import app.observers.BaseActivity;
import app.observers.ResponseObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.MyAlbum;

/**
 * Picks tracks for the my-album of the "myAlbumNo" extra. The track list is an
 * AlbumAddTrackFragment; the button adds the selection (ResponseObserver kind 1 finishes).
 */
public class MyAlbumAddTrackActivity extends BaseActivity implements View.OnClickListener {
    /** The album just created in the card entry sheet and the sheet's adapter, when it came from there. */
    public static MyAlbum album;
    public static MyAlbumAdapter albumAdapter;

    public AlbumAddTrackFragment trackFragment;
    public Button addButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        addButton = new Button(this);
        addButton.setEnabled(false);
        addButton.setOnClickListener(this);
        root.addView(addButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        trackFragment = new AlbumAddTrackFragment();
        getFragmentManager().beginTransaction().add(container.getId(), trackFragment).commit();
        updateSelection();
    }

    public final void onFragmentReady() {
        updateSelection();
    }

    /** The button shows how many tracks are picked and works once there is one. */
    public final void updateSelection() {
        int count = trackFragment.selectedIds.size();
        addButton.setText(getString(R.string.confirm) + " (" + count + ")");
        addButton.setEnabled(count > 0);
    }

    @Override
    public void onClick(View view) {
        // The selection holds row positions; the album takes the rows' card numbers.
        java.util.ArrayList<Integer> cardNos = new java.util.ArrayList<>();
        for (Object position : trackFragment.selectedIds)
            cardNos.add(((io.zenderen.zenderen.models.TrackItem) trackFragment.adapter.items.get((Integer) position)).id);
        serialViewModel.addTracksToAlbum(getIntent().getIntExtra("myAlbumNo", 0), TextUtils.join(",", cardNos))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(1, this));
    }
}
