/*
 * Shows one card: onCreate inflates the layout, builds a rounded-corner transform and starts the
 * card-detail request, whose observer later fills content and wires the views. Flipping only swaps
 * which of two image views is visible and makes no new request. Any download subscription is
 * disposed when the activity is destroyed.
 */
package io.zenderen.zenderen.activity;

import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import api.ZenderenApi;
import app.observers.BaseActivity;
import app.observers.ResultObserver;
import app.viewmodel.ApiLiveData;
import device.DeviceInfo;
import network.ApiClient;
import databinding.BindingInflater;
import databinding.CardViewBinding;
import io.reactivex.rxjava3.disposables.Disposable;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.CardContent;
import transform.RoundedCornersTransform;

/**
 * One card ("album_no", "card_no"), front and back, as the server details it. ResultObserver fills
 * content and calls initViews and initListeners;
 * ResponseObserver downloads the side on show into downloadedFile.
 */
public class CardViewActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    public CardViewBinding binding;
    public CardContent content;
    public CardContent card;
    public ArrayList attachments = new ArrayList();
    public String registeredAt;
    public RoundedCornersTransform imageTransform;
    public boolean showingFront = true;
    public File downloadedFile;
    public String downloadPath = "";
    public String downloadName = "";
    public Disposable downloadDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (CardViewBinding) BindingInflater.setContentView(this, R.layout.activity_card_view);
        // The corner radius is 12 dp converted to pixels and truncated; at density 2.75 that is
        // 33.0, giving 33.
        imageTransform = new RoundedCornersTransform((int) com.google.gson.internal.sql.AppHelper.dpToPx(this, 12.0F));
        String at = getIntent().getStringExtra("registered_at");
        // A missing extra becomes an empty string, so readers never see null.
        registeredAt = at == null ? "" : at;
        // Missing album_no or card_no extras fall back to 0 and are sent as such, together with
        // the access token read at this moment.
        ApiLiveData.of(ApiClient.getInstance().create(ZenderenApi.class).getCardDetail(DeviceInfo.getAccessToken(),
                getIntent().getIntExtra("album_no", 0), getIntent().getIntExtra("card_no", 0)), CardContent.class)
                .e(this, new ResultObserver(1, this));
    }

    /**
     * Must run after content is set. It snapshots content into card and always starts on the front
     * face, whatever was showing before.
     */
    public final void initViews() {
        card = content;
        showingFront = true;
        binding.frontImage.setVisibility(View.VISIBLE);
        binding.backImage.setVisibility(View.GONE);
    }

    public final void initListeners() {
        binding.frontImage.setOnClickListener(this);
        binding.backImage.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
    }

    /** A tap on the card turns it over; the close button leaves. */
    @Override
    public void onClick(View view) {
        if (view == binding.closeButton) {
            finish();
            return;
        }
        // Any click other than the close button flips the card, so front and back both act as flip
        // targets; afterwards exactly one image is visible.
        showingFront = !showingFront;
        binding.frontImage.setVisibility(showingFront ? View.VISIBLE : View.GONE);
        binding.backImage.setVisibility(showingFront ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no download has started. Disposing ends a running download so that it does not
        // outlive the activity.
        if (downloadDisposable != null) downloadDisposable.dispose();
    }
}
