/*
 * One object implementing four callback interfaces, where the method called decides the behaviour
 * and owner and extra are cast to the types that method expects. accept saves a downloaded card,
 * onClick starts the intro screens, subscribe runs a blocking album lookup and onInsets pads the
 * bottom bar. The methods do not switch on kind, so each instance must be handed only to the
 * callback that matches its owner and extra.
 */
package app.tasks;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.callbacks.EdgeToEdgeCallback;
import app.observers.LoginResultObserver;
import app.zenderen.callbacks.FragmentNavigator;

import api.ApiResponse;
import api.ZenderenApi;

import bindings.FragmentBinding;

import files.FileHelper;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.activity.MainActivity;

import utils.AppUtils;

import java.io.File;

/**
 * kind 3: a card downloaded on the card screen goes to the gallery; 4: "join with this email"
 * from the login notice opens the join screens; 17: looks up a linked album and emits the deep
 * link bundle for it; 18: the main screen's bottom bar clears the navigation bar.
 */
public final class ListenerAdapter implements Consumer<File>, DialogInterface.OnClickListener, SingleOnSubscribe, EdgeToEdgeCallback {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ListenerAdapter(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void accept(File file) throws Throwable {
        CardViewActivity activity = (CardViewActivity) owner;
        String url = (String) extra;
        activity.downloadedFile = file;
        activity.downloadPath = file.getAbsolutePath();
        // Unlike the pager's DownloadResultConsumer, the saved name here is the downloaded file's
        // own name, not one built from a card number.
        activity.downloadName = file.getName();
        FileHelper.save(activity, file, FileHelper.getExtension(url), activity.downloadName);
        com.google.gson.internal.sql.AppHelper.showToast(activity, activity.getString(R.string.toast_message_saved_file));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.startIntroActivity((MainActivity) ((LoginResultObserver) owner).owner);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Throwable {
        FragmentNavigator navigator = (FragmentNavigator) owner;
        String albumId = (String) extra;
        // execute runs the request synchronously, so this must be subscribed on a background
        // scheduler; a non-numeric album id makes parseInt throw, and the Single then reports that
        // as an error.
        ApiResponse response = ((ZenderenApi) navigator.api).getAlbumDetail(com.google.gson.internal.sql.AppHelper.networkType(), Integer.parseInt(albumId)).execute().body();
        Bundle bundle = new Bundle();
        // A bundle is emitted in every case, but it holds target_album_no only when the lookup
        // succeeded, so an empty bundle means the call failed or was not successful.
        if (response != null && AppUtils.isSuccess(response)) {
            bundle.putString("target_album_no", albumId);
        }
        emitter.onSuccess(bundle);
    }

    @Override
    public void onInsets(int top, int bottom) {
        View bar = ((FragmentBinding) owner).bottomNavigation;
        // Only the bottom padding changes, set to the bottom inset such as the navigation bar's
        // height; the top inset is ignored and the other paddings are kept.
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop(), bar.getPaddingRight(), bottom);
    }
}
