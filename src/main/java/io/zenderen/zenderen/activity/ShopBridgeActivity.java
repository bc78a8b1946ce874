package io.zenderen.zenderen.activity;

import android.os.Bundle;

import api.ZenderenApi;
import app.observers.BaseActivity;
import app.observers.ResponseObserver;
import config.AppConstants;
import device.DeviceInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import network.ApiClient;

/**
 * Logs the visit to the shop of the "album_no" extra; ResponseObserver kind 2 then leaves for
 * targetUrl (the "url" extra).
 */
public class ShopBridgeActivity extends BaseActivity {
    public String targetUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targetUrl = getIntent().getStringExtra("url");
        ApiClient.getInstance().create(ZenderenApi.class)
                .logVisitZenderenShop(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                        AppConstants.carrier, AppConstants.mcc, "", DeviceInfo.getAccessToken(), getIntent().getIntExtra("album_no", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(2, this));
    }
}
