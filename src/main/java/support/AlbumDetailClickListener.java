package support;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import api.ApiService;
import app.cardentry.ResultObserver;
import config.AppConstants;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.SelectableItem;

/** The album sheet's second action: the sheet closes and the album is hidden from the list ("N"). */
public final class AlbumDetailClickListener implements View.OnClickListener {
    public final AlbumListFragment fragment;
    public final Dialog dialog;
    public final Context context;
    public final SelectableItem item;
    public final int position;

    public AlbumDetailClickListener(AlbumListFragment fragment, Dialog dialog, Context context, SelectableItem item, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.context = context;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Single single = ((ApiService) fragment.memberViewModel.repository.api).updateAlbumDisplay(AppConstants.appType,
                AppConstants.platform, AppConstants.appVersion, AppConstants.appId, AppConstants.appKey, AppConstants.appVersion,
                com.google.gson.internal.sql.a_2.I(), A0.q_2.f(), item.albumNo, "N")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResultObserver observer = new ResultObserver(position, 1, fragment);
        single.subscribe(observer);
        fragment.observer = observer;
    }
}
