package io.zenderen.zenderen.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiResponse;
import api.ZenderenApi;
import app.delegate.DelegateCallback;
import app.observers.BaseActivity;
import app.observers.ResultObserver;
import app.observers.SplashLoginHandler;
import common.ValueHolder;
import config.AppConstants;
import config.AppPreferences;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.models.AlbumModel;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * The launcher. It checks for a newer version, then the stored member; a member gets the download
 * key and the owned contents synced (ResultObserver kind 4 and the callbacks after it) and goes on
 * to MainActivity, anyone else goes to the login screens of IntroActivity.
 */
public class SplashActivity extends BaseActivity implements Callback<ApiResponse>, DialogInterface.OnClickListener {
    public static final int DEFAULT_DELAY = 1000;
    /** Request code of the login screens started from here. */
    public static final int REQUEST_CODE = 100;

    public ZenderenApi api;
    public AppController appData;
    public Dialog progressDialog;
    public final MutableLiveData memberLiveData = new MutableLiveData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView logo = new ImageView(this);
        logo.setImageResource(getApplicationInfo().icon);
        logo.setScaleType(ImageView.ScaleType.CENTER);
        setContentView(logo);
        api = ApiClient.getInstance().create(ZenderenApi.class);
        appData = appController;
        AppPreferences.load();
        api.getIntro().enqueue(this);
    }

    /** The version check: intro's data has the latest "version" and whether it is a "force_update". */
    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        if (body != null && body.getData() != null) {
            try {
                JSONObject intro = new JSONObject(new Gson().toJson(body.getData()));
                if (intro.has("store_url")) AppPreferences.storeUrl = intro.getString("store_url");
                AppPreferences.newVersion = compareVersions(intro.optString("version", AppConstants.appVersion), AppConstants.appVersion) > 0;
                if (AppPreferences.newVersion && "Y".equals(intro.optString("force_update"))) {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.update_required_message)
                            .setPositiveButton(R.string.update, this)
                            .setCancelable(false)
                            .show();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).post(new MemberCheck(this));
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        new Handler(Looper.getMainLooper()).post(new MemberCheck(this));
    }

    /** The update button opens the store page; the app can't go on without the update. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppPreferences.storeUrl)));
        finish();
    }

    /** -1, 0 or 1 as dotted version a is older, equal or newer than b. */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    /** The member check: a stored login is asked for the member; null means it is no longer valid. */
    public final void checkMember() {
        if (!AppPreferences.isLoggedIn()) {
            openLogin();
            return;
        }
        memberLiveData.e(this, new ResultObserver(4, new SplashLoginHandler(new DelegateCallback(0, this), new ValueHolder(this))));
        Single single = container.fetchCurrentUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        MemberObserver observer = new MemberObserver(memberLiveData);
        single.subscribe(observer);
        authObserver = observer;
    }

    public final void openLogin() {
        startActivityForResult(new Intent(this, IntroActivity.class), REQUEST_CODE);
    }

    /** After the content sync, with or without downloads. */
    public final void proceed() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        startNextScreen();
    }

    /**
     * The push or link extras this screen was started with go on to the main screen; a push's data
     * (String extras) also goes as the "extra" bundle that the main screen reads, its numbers as ints.
     */
    public final void startNextScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
            Bundle push = new Bundle(extras);
            for (String key : new String[]{"target_no", "target_sub_no", "target_push_no"}) {
                if (extras.getString(key) != null) push.putInt(key, Integer.parseInt(extras.getString(key)));
            }
            intent.putExtra("extra", push);
            // A shop category is read from the extras themselves, as an int too.
            if (extras.getString("shop_category_no") != null) intent.putExtra("shop_category_no", Integer.parseInt(extras.getString("shop_category_no")));
        }
        startActivity(intent);
        finish();
    }

    /** The login screens finish with 5000 once a member has logged in. */
    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        if (code != REQUEST_CODE) return;
        if (resultCode == 5000 || resultCode == RESULT_OK) {
            startNextScreen();
        } else {
            finish();
        }
    }

    public static final class MemberCheck implements Runnable {
        public final SplashActivity activity;

        public MemberCheck(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (!activity.isFinishing()) activity.checkMember();
        }
    }

    /** Hands the member in a successful answer's data (or null) to the LiveData that ResultObserver kind 4 watches. */
    public static final class MemberObserver extends DisposableSingleObserver<Object> {
        public final MutableLiveData liveData;

        public MemberObserver(MutableLiveData liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onSuccess(Object result) {
            Object data = result instanceof ApiResponse && AppUtils.isSuccess((ApiResponse) result) ? ((ApiResponse) result).getData() : null;
            liveData.k(data == null ? null : new Gson().fromJson(new Gson().toJson(data), AlbumModel.class));
        }

        @Override
        public void onError(Throwable e) {
            liveData.k(null);
        }
    }
}
