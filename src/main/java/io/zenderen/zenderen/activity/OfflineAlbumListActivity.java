package io.zenderen.zenderen.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;

import app.observers.BaseActivity;
import core.MusicBinder;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.OfflineAlbumListFragment;

/**
 * Host of the offline albums and their player. It binds the music service while started, as
 * MainActivity does; back presses are ignored while busy.
 */
public class OfflineAlbumListActivity extends BaseActivity implements ServiceConnection {
    public MusicService musicService;
    public Boolean busy = Boolean.FALSE;
    public int containerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId = View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(container.getId(), new OfflineAlbumListFragment()).commit();
    }

    /** Shows the next screen of the offline albums (an album, its player) over this one; back returns. */
    public final void open(android.app.Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        bindService(new Intent(this, MusicService.class), this, BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        unbindService(this);
        musicService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        musicService = ((MusicBinder) service).service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        musicService = null;
    }

    @Override
    public void onBackPressed() {
        if (busy) return;
        super.onBackPressed();
    }
}
