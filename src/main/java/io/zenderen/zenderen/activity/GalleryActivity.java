/*
 * Builds its layout in code as one empty FrameLayout, then requests the album's gallery with an
 * observer holding the activity-scoped MainViewModel. getScreenManager creates its manager on
 * first use and reuses it afterwards.
 */
package io.zenderen.zenderen.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import api.ZenderenApi;
import app.navigation.ScreenManager;
import app.observers.BaseActivity;
import app.observers.ResultObserver;
import app.viewmodel.ApiLiveData;
import app.viewmodel.MainViewModel;
import device.DeviceInfo;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.GalleryData;
import network.ApiClient;

/**
 * The gallery of the "album_no" extra. ResultObserver kind 3 gets the fetched gallery and puts
 * the page fragment into gallery_container.
 */
public class GalleryActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    public ScreenManager screenManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets fragment transactions target this container, which comes from no XML layout.
        container.setId(R.id.gallery_container);
        setContentView(container);
        // A missing album_no extra is sent as 0.
        ApiLiveData.of(ApiClient.getInstance().create(ZenderenApi.class)
                        .getGalleryList(DeviceInfo.getAccessToken(), getIntent().getIntExtra("album_no", 0), "N"), GalleryData.class)
                .e(this, new ResultObserver(this, new ViewModelProvider(this).get(MainViewModel.class)));
    }

    public final ScreenManager getScreenManager() {
        // Created on the first call only; later calls return the same manager.
        if (screenManager == null) screenManager = new ScreenManager(r());
        return screenManager;
    }
}
