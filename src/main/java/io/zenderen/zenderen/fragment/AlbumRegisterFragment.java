/*
 * Checks one album with the server and lets the user register it or move to the app that handles
 * it. onViewCreated fills two parallel agency lists, then asks the server about the album. The
 * album is named either by a serial number or by an album number plus serial-number number taken
 * from the fragment's argument Bundle. handleAlbumInfo reads the reply's "info" object into the
 * public fields, then picks a result. It can call updateAlbumView (register button or bridge
 * button), showErrorState, a release-not-yet dialog, or the card detail screen. checkAndRegister
 * and requestRegister read saleType, accountLink, serialNumber and the number fields, so
 * handleAlbumInfo must have filled them first.
 */
package io.zenderen.zenderen.fragment;

import action.ActionHandler;

import adapter.ConfirmListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import base.AnimationCallback;
import app.listeners.BaseFragment;
import base.CheckBoxToggle;
import base.ClickHandler;
import base.DataObserver;
import base.ResponseObserver;

import binder.BoundView;

import bindings.FragmentAlbumRegisterBinding;

import cache.CachePolicy;

import callback.DialogButtonListener;
import callback.ImageLoadCallback;
import callback.LinkOpenListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;

import device.DeviceInfo;
import common.TextFormatter;
import common.UserSession;

import compat.ColorUtils;

import constraint.ConstraintEditor;

import app.cardentry.AgreementDialog;
import app.cardentry.ReleaseNotYetDialog;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.ToolbarState;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import logging.Logger;

import manager.AppManager;
import manager.AccountLinkCallback;

import api.ApiResponse;
import api.ApiService;

import org.json.JSONException;
import org.json.JSONObject;

import platform.ClientInfo;

import network.ApiClient;

import transform.RoundedCornersTransform;

import util.Utils;

import validation.ResponseChecker;

import viewmodel.AlbumRepository;


public class AlbumRegisterFragment extends BaseFragment {

    /**
     * Both numbers start at 0. An albumNo of 0 lets handleAlbumInfo adopt the server's album
     * number. Both are sent by the sale-type "F" register request.
     */
    public int albumNo, serialNumberNo;
    /**
     * serialNumber stays empty unless the "serialnumber" argument is given; the register request
     * for every sale type except "F" sends it. shortUrl is the link the bridge button opens.
     */
    public String serialNumber, shortUrl;
    /**
     * albumType picks image size, aspect ratio, margins and blur background. Only tagtape, figure,
     * taglp, smini and nemocard have cases; any other value leaves those settings unchanged.
     */
    public String albumType, imageUrl, albumTitle, artistName, releaseDate;
    /**
     * accessAlbum and downloadRequired are true only when the server string equals "Y" in any
     * letter case.
     */
    public boolean owner, accessAlbum, downloadRequired;
    public int imageSize;
    public String appName;
    /**
     * When true, checkAndRegister registers at once instead of showing the agreement dialog. The
     * dialog it shows is stored in fandingDialog.
     */
    public boolean fandingAccepted;
    public AgreementDialog fandingDialog;
    /**
     * Parallel lists: the name at index i belongs to the map at index i, which holds the keys
     * written by createAgencyInfo.
     */
    public final ArrayList agencyNames = new ArrayList<>();
    public final ArrayList agencyInfos = new ArrayList<>();
    /**
     * These give the "N Track / X MB" text; a count of 0 hides that text in updateAlbumView and in
     * showInfoDialog.
     */
    public int onlyMusicCount;
    public long totalAudioSize;
    public String accountLink, saleType, kind;
    /**
     * Observer of the register request, created by requestRegister and disposed in G.
     */
    public ResponseObserver observer;
    public FragmentAlbumRegisterBinding binding;

    /**
     * The zero defaults are what handleAlbumInfo tests when it decides whether to take the
     * server's album number.
     */
    public AlbumRegisterFragment() {
        this.serialNumber = "";
        this.albumNo = 0;
        this.serialNumberNo = 0;
        this.onlyMusicCount = 0;
        this.totalAudioSize = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Utils.logScreen(this.activity, "앨범등록", "AlbumRegister");
        // The layout is inflated without attaching it to the container, and its root becomes the
        // fragment's view.
        FragmentAlbumRegisterBinding binding = (FragmentAlbumRegisterBinding) BoundView.inflateLayout(layoutInflater, R.layout.fragment_album_register, viewGroup, false, null);
        this.binding = binding;
        return binding.root;
    }

    /**
     * Calls dispose() on the register observer only when requestRegister has created one; before that
     * the field is null.
     */
    @Override
    public final void G() {
        super.G();
        if (this.observer != null) {
            this.observer.dispose();
        }
    }

    @Override
    public final void H() {
        // Sets a0 and drops the binding; code that touches binding needs onCreateView to have run
        // again.
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String title = s().getString(R.string.screen_album_register);
        ToolbarState toolbarState = new ToolbarState();
        toolbarState.showBack = false;
        toolbarState.title = title;
        toolbarState.showTitle = true;
        // Only the title and false reach the activity toolbar.
        this.mainActivity.setToolbarTitle(toolbarState.title, false);
        // Six agencies are added in a fixed order, so updateAlbumView can map a server "app" value
        // to its map with indexOf.
        this.agencyNames.add("ZENDEREN");
        this.agencyInfos.add(createAgencyInfo(R.drawable.register_logo_zenderen, s().getString(R.string.register_profile_zenderen), s().getString(R.string.bridge_zenderen_appname), s().getString(R.string.bridge_zenderen_register), s().getString(R.string.bridge_zenderen_move)));
        this.agencyNames.add("YG");
        this.agencyInfos.add(createAgencyInfo(R.drawable.register_logo_yg, s().getString(R.string.register_profile_yg), s().getString(R.string.bridge_yg_appname), s().getString(R.string.bridge_yg_register), s().getString(R.string.bridge_yg_move)));
        this.agencyNames.add("JYP");
        this.agencyInfos.add(createAgencyInfo(R.drawable.register_logo_jyp, s().getString(R.string.register_profile_jyp), s().getString(R.string.bridge_jyp_appname), s().getString(R.string.bridge_jyp_register), s().getString(R.string.bridge_jyp_move)));
        this.agencyNames.add("FNC");
        this.agencyInfos.add(createAgencyInfo(R.drawable.register_logo_fnc, s().getString(R.string.register_profile_fnc), s().getString(R.string.bridge_fnc_appname), s().getString(R.string.bridge_fnc_register), s().getString(R.string.bridge_fnc_move)));
        this.agencyNames.add("WAKEONE");
        this.agencyInfos.add(createAgencyInfo(R.drawable.register_logo_wakeone, s().getString(R.string.register_profile_wakeone), s().getString(R.string.bridge_wakeone_appname), s().getString(R.string.bridge_wakeone_register), s().getString(R.string.bridge_wakeone_move)));
        this.agencyNames.add("FANDING");
        this.agencyInfos.add(createAgencyInfo(R.drawable.register_logo_fanding, s().getString(R.string.register_profile_fanding), s().getString(R.string.bridge_fanding_appname), s().getString(R.string.bridge_fanding_register), s().getString(R.string.bridge_fanding_move)));
        this.agencyViewModel.getAgencyList(this.activity, UserSession.getInstance().getUserCode(), UserSession.getInstance().getToken()).observe(u(), new DataObserver(this, 0));
        Bundle arguments = this.A;
        if (arguments != null) {
            // A "serialnumber" argument takes precedence. The album_no path runs only without it,
            // and with neither argument no check request is made.
            if (arguments.getString("serialnumber") != null) {
                String serialNumber = arguments.getString("serialnumber");
                this.serialNumber = serialNumber;
                AlbumRepository repository = this.albumRepository;
                ApiClient client = repository.client;
                String token = UserSession.getInstance().getToken();
                // The check runs on the io scheduler and its result is delivered on the main
                // thread. The observer, built with code 3, is kept in disposable.
                SingleSubscribeOn on = new SingleSubscribeOn<>(((ApiService) client.service).checkAlbumSerial(token, serialNumber), Schedulers.io());
                ResponseObserver responseObserver = new ResponseObserver(this, 3);
                new SingleObserveOn<>(on, AndroidSchedulers.mainThread()).subscribe(responseObserver);
                this.disposable = responseObserver;
            } else if (!(arguments.getString("album_no") == null || arguments.getString("serialnumber_no") == null)) {
                String albumNoText = arguments.getString("album_no");
                Objects.requireNonNull(albumNoText);
                this.albumNo = Integer.parseInt(albumNoText);
                String serialNumberNoText = arguments.getString("serialnumber_no");
                Objects.requireNonNull(serialNumberNoText);
                this.serialNumberNo = Integer.parseInt(serialNumberNoText);
                AlbumRepository repository = this.albumRepository;
                int albumNo = this.albumNo;
                int serialNumberNo = this.serialNumberNo;
                ApiClient client = repository.client;
                String token = UserSession.getInstance().getToken();
                SingleSubscribeOn on = new SingleSubscribeOn<>(((ApiService) client.service).checkAlbumNo(token, albumNo, serialNumberNo), Schedulers.io());
                ResponseObserver responseObserver = new ResponseObserver(this, 4);
                new SingleObserveOn<>(on, AndroidSchedulers.mainThread()).subscribe(responseObserver);
                this.disposable = responseObserver;
            }
        }
    }

    /**
     * Static, taking the fragment explicitly. An error reply only shows the shared error message;
     * a reply without "info" shows the error state.
     */
    public static void handleAlbumInfo(AlbumRegisterFragment albumRegisterFragment, ApiResponse response) {
        if (ResponseChecker.hasError(response)) {
            ResponseChecker.showError(albumRegisterFragment.activity);
            return;
        }
        try {
            // Gson serialises whatever body() returns back into JSON so the org.json getters can
            // read it. Required keys read with getString, getBoolean or getJSONObject throw
            // JSONException when absent.
            JSONObject body = new JSONObject(new Gson().toJson(response.body()));
            if (body.has("info")) {
                JSONObject info = body.getJSONObject("info");
                JSONObject front = info.getJSONObject("front");
                int serverAlbumNo = info.optInt("album_no", 0);
                // A number from the arguments is kept; the server's album_no is used only when
                // ours is still 0 (serial path) and the server's is positive.
                if (albumRegisterFragment.albumNo == 0 && serverAlbumNo > 0) {
                    albumRegisterFragment.albumNo = serverAlbumNo;
                }
                albumRegisterFragment.albumTitle = info.getString("album_title");
                // Absent keys fall back to sale type "P", kind "M4A" and album type "nemocard".
                albumRegisterFragment.saleType = info.optString("sale_type", "P");
                albumRegisterFragment.kind = info.optString("kind", "M4A");
                albumRegisterFragment.albumType = info.optString("album_type", "nemocard");
                albumRegisterFragment.artistName = info.getString("artist_name");
                albumRegisterFragment.imageUrl = front.getString("origin");
                albumRegisterFragment.appName = info.getString("app");
                albumRegisterFragment.accountLink = info.optString("account_link", "");
                albumRegisterFragment.shortUrl = info.optString("short_url", "");
                albumRegisterFragment.totalAudioSize = info.optLong("total_audio_size", 0);
                albumRegisterFragment.onlyMusicCount = info.optInt("only_music_count", 0);
                albumRegisterFragment.owner = info.getBoolean("owner");
                albumRegisterFragment.accessAlbum = info.getString("access_album").equalsIgnoreCase("Y");
                albumRegisterFragment.downloadRequired = info.getString("download_required").equalsIgnoreCase("Y");
                albumRegisterFragment.releaseDate = info.getString("service_release_date");
                // True only when the local database has no row for this user and album and the
                // server requires a download. It uses albumNo after the adoption above, so the
                // serial path looks up the server's number.
                boolean needsDownload = albumRegisterFragment.dataHolder.appDatabase.albumDao().findAlbum(UserSession.getInstance().getUserId(), albumRegisterFragment.albumNo) == null && albumRegisterFragment.downloadRequired;
                // A valid reply shows the register view. Otherwise, with c0 set, there are three
                // outcomes: a non-owner or non-FANDING album gets the no-register view; an owned
                // FANDING album still needing download gets the register view; any other album
                // refreshes the controller and continues below.
                if (ResponseChecker.isValid(response)) {
                    albumRegisterFragment.updateAlbumView(true);
                } else if (albumRegisterFragment.c0 != null) {
                    if (!albumRegisterFragment.owner || !albumRegisterFragment.appName.equals("FANDING")) {
                        albumRegisterFragment.updateAlbumView(false);
                    } else if (needsDownload) {
                        albumRegisterFragment.updateAlbumView(true);
                    } else {
                        AppManager.getInstance().getController().update();
                        // The dialog is shown only if user info exists and the user has no early
                        // access. The album must also be without access and its release date not
                        // yet passed. The dialog cannot be cancelled and the method returns before
                        // opening the card.
                        if (UserSession.getInstance().userInfo != null && !UserSession.getInstance().userInfo.earlyAccess && !albumRegisterFragment.accessAlbum && !Utils.isReleased(albumRegisterFragment.releaseDate)) {
                            com.google.gson.internal.sql.AppHelper.logScreenView(albumRegisterFragment.activity, "RELEASE_NOT_YET", "AlbumRegister");
                            Dialog dialog = new ReleaseNotYetDialog(albumRegisterFragment.activity, "RELEASE_NOT_YET", albumRegisterFragment.releaseDate, new ActionHandler(10));
                            dialog.setCancelable(false);
                            dialog.show();
                            return;
                        }
                        ((MainActivity) albumRegisterFragment.activity).openCardDetail(albumRegisterFragment.albumNo, 0);
                    }
                }
            } else {
                albumRegisterFragment.showErrorState();
            }
        } catch (JSONException e) {
            String message = e.getMessage();
            Objects.requireNonNull(message);
            Logger.log(message);
        }
    }

    /**
     * Fades alpha from 1 to 0 in 400 ms, then reverses back. 9999 repeats of 400 ms give 3,999,600
     * ms, about 66.7 minutes of blinking.
     */
    public static void startBlinkAnimation(ProgressBar progressBar) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(9999);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        progressBar.startAnimation(alphaAnimation);
    }

    /**
     * updateAlbumView reads "appicon" as an Integer and the other four keys as objects turned into
     * strings.
     */
    public static HashMap createAgencyInfo(int iconRes, String registerMessage, String bridgeAppName, String bridgeRegister, String bridgeMove) {
        HashMap agencyInfo = new HashMap();
        agencyInfo.put("appicon", Integer.valueOf(iconRes));
        agencyInfo.put("msg_register_valid", registerMessage);
        agencyInfo.put("bridge_app_name", bridgeAppName);
        agencyInfo.put("bridge_register", bridgeRegister);
        agencyInfo.put("bridge_move", bridgeMove);
        return agencyInfo;
    }

    /**
     * accountLink must be non-null, which handleAlbumInfo ensures with its "" default. Only a
     * "FANDING" link not yet accepted opens the non-cancellable agreement dialog, with
     * AccountLinkCallback code 18, instead of registering.
     */
    public final void checkAndRegister() {
        if (!this.accountLink.equals("FANDING") || this.fandingAccepted) {
            requestRegister();
            return;
        }
        AgreementDialog accountLinkDialog = new AgreementDialog(this.activity, this.accountLink, true, new AccountLinkCallback(18, this));
        this.fandingDialog = accountLinkDialog;
        accountLinkDialog.setCancelable(false);
        this.fandingDialog.show();
    }

    /**
     * The register button is made unclickable before the request, so repeated taps cannot start a
     * second request. Nothing in this method makes it clickable again.
     */
    public final void requestRegister() {
        this.binding.btnRegister.setClickable(false);
        Utils.logEvent(this.activity, "앨범등록", "앨범등록");
        this.observer = new ResponseObserver(this, 5);
        String saleType = this.saleType;
        // A one-character string's hashCode is its character code: "F" gives 70 and "P" gives 80.
        // Only "F" takes the album-number request; every other value, "P" included, reaches the
        // serial-number request below.
        int hashCode = saleType.hashCode();
        if (hashCode != 70) {
            if (hashCode == 80) {
                saleType.equals("P");
            }
        } else if (saleType.equals("F")) {
            AlbumRepository repository = this.albumRepository;
            int albumNo = this.albumNo;
            int serialNumberNo = this.serialNumberNo;
            ApiClient client = repository.client;
            String appVersion = DeviceInfo.appVersion;
            String osVersion = DeviceInfo.osVersion;
            String deviceModel = DeviceInfo.deviceModel;
            String deviceId = DeviceInfo.deviceId;
            String language = Utils.getLanguage();
            String region = ClientInfo.getRegion();
            // Sends the fixed values "FANDING" and "a", then device, language and region data,
            // then the two album numbers. The reply goes to the same observer on the main thread.
            SingleSubscribeOn on = new SingleSubscribeOn<>(((ApiService) client.service).registerAlbumByNumber("FANDING", "a", appVersion, osVersion, deviceModel, deviceId, language, region, albumNo, serialNumberNo), Schedulers.io());
            new SingleObserveOn<>(on, AndroidSchedulers.mainThread()).subscribe(this.observer);
            return;
        }
        AlbumRepository repository = this.albumRepository;
        String serialNumber = this.serialNumber;
        ApiClient client = repository.client;
        String appVersion = DeviceInfo.appVersion;
        String osVersion = DeviceInfo.osVersion;
        String deviceModel = DeviceInfo.deviceModel;
        String deviceId = DeviceInfo.deviceId;
        String language = Utils.getLanguage();
        String region = ClientInfo.getRegion();
        SingleSubscribeOn on = new SingleSubscribeOn<>(((ApiService) client.service).registerAlbum("FANDING", "a", appVersion, osVersion, deviceModel, deviceId, language, region, serialNumber), Schedulers.io());
        new SingleObserveOn<>(on, AndroidSchedulers.mainThread()).subscribe(this.observer);
    }

    /**
     * Shows the error image, layout and dim overlay, and sets the retry text with a click handler
     * (ClickHandler code 0).
     */
    public final void showErrorState() {
        this.binding.imgBackground.setImageResource(R.drawable.img_error);
        this.binding.layoutError.setVisibility(View.VISIBLE);
        this.binding.viewErrorDim.setVisibility(View.VISIBLE);
        this.binding.txtRetry.setText(TextFormatter.getInstance().format(s().getString(R.string.text_error_retry)));
        this.binding.txtRetry.setOnClickListener(new ClickHandler(this, 0));
    }

    /**
     * Sizes the cover by albumType. For example, a nemocard with a 200 px card dimension gets 180
     * px on screens of 193 dp or wider and 160 px below. The method then loads the image and shows
     * the register or bridge controls.
     */
    public final void updateAlbumView(boolean canRegister) {
        ConstraintEditor constraintEditor = new ConstraintEditor();
        constraintEditor.copyFrom(this.binding.constraintAlbum);
        switch (this.albumType) {
            case "tagtape":
            case "figure":
            case "taglp":
                // The factor 1.0 leaves the tag dimension as is; tag types get a square ratio.
                this.imageSize = (int) (((double) this.activity.getResources().getDimension(R.dimen.image_width_tag)) * 1.0d);
                constraintEditor.setRatio(this.binding.imgAlbum.getId(), "1.0");
                break;
            case "smini":
                this.imageSize = (int) (((double) this.activity.getResources().getDimension(R.dimen.image_width_smini)) * 1.0d);
                constraintEditor.setRatio(this.binding.imgAlbum.getId(), "1.045");
                break;
            case "nemocard":
                this.imageSize = (int) (((double) this.activity.getResources().getDimension(R.dimen.image_width_card)) * (Utils.getScreenWidthDp(this.activity) < 193 ? 0.8d : 0.9d));
                constraintEditor.setRatio(this.binding.imgAlbum.getId(), "0.63");
                break;
            default:
                break;
        }
        // copyFrom keeps the layout's existing constraints, so only the ratio and width change
        // when applyTo runs.
        constraintEditor.getConstraint(this.binding.imgAlbum.getId()).layout.width = this.imageSize;
        constraintEditor.applyTo(this.binding.constraintAlbum);
        // Corners round to 20 dp for nemocard and 1 dp for the rest; the load is reported to
        // ImageLoadCallback code 2.
        RequestBuilder requestBuilder = Glide.with(this).load(this.imageUrl).x(new RoundedCornersTransform((int) Utils.dpToPx(this.activity, this.albumType.equals("nemocard") ? 20.0f : 1.0f)), true).i(CachePolicy.STANDARD).I(new ImageLoadCallback(2, this));
        requestBuilder.into(this.binding.imgAlbum);
        // An appName that is none of the six names added in onViewCreated has no map, and no
        // bridge button below.
        int agency = this.agencyNames.indexOf(this.appName);
        Map agencyInfo = agency < 0 ? null : (Map) this.agencyInfos.get(agency);
        // Three cases. Register is true and the app is FANDING: show the register button. Register
        // is false: background, plus a general bridge for non-FANDING apps. Register is true and
        // the app is not FANDING: background plus the agency's register bridge.
        if (canRegister && this.appName.equals("FANDING")) {
            int buttonMargin;
            int infoMargin;
            // Bottom margins depend on the album type and the screen size.
            switch (this.albumType) {
                case "tagtape":
                case "figure":
                case "taglp":
                    // For example, a 180 dp wide screen gives a tag album 40 dp under the button
                    // and 35 dp under the download info. A screen 193 dp or wider gives 95 and 45.
                    buttonMargin = Utils.getScreenWidthDp(this.activity) < 193 ? 40 : 95;
                    infoMargin = Utils.getScreenWidthDp(this.activity) >= 193 ? 45 : 35;
                    break;
                case "smini":
                    buttonMargin = Utils.getScreenWidthDp(this.activity) < 193 ? 40 : 95;
                    infoMargin = Utils.getScreenWidthDp(this.activity) >= 193 ? 55 : 40;
                    break;
                case "nemocard":
                    buttonMargin = Utils.getScreenWidthDp(this.activity) < 193 ? 0 : 35;
                    infoMargin = Utils.getScreenWidthDp(this.activity) < 193 ? 20 : 30;
                    break;
                default:
                    buttonMargin = 0;
                    infoMargin = 0;
                    break;
            }
            Utils.setMargins(this.binding.btnRegister, 0, 0, 0, (int) Utils.dpToPx(this.activity, (float) buttonMargin));
            Utils.setMargins(this.binding.layoutDownloadInfo, 0, 0, 0, (int) Utils.dpToPx(this.activity, (float) infoMargin));
            this.binding.btnRegister.setVisibility(View.VISIBLE);
            // The text is hidden but still filled and coloured, so it reads "0 Track / ... MB" if
            // made visible later.
            if (this.onlyMusicCount == 0) {
                this.binding.txtTrackInfo.setVisibility(View.INVISIBLE);
            }
            this.binding.txtTrackInfo.setTextColor(ColorUtils.getColor(this.activity, R.color.font_point));
            this.binding.txtTrackInfo.setText(this.onlyMusicCount + " Track / " + Utils.formatSize(this.totalAudioSize) + " MB");
            // The loading layer fades out over 600 ms, and AnimationCallback code 0 receives the
            // animation events.
            YoYo.with(Techniques.FadeOut).duration(600).interpolate(new AccelerateDecelerateInterpolator()).withListener(new AnimationCallback(this, 0)).playOn(this.binding.layoutLoading);
        } else if (!canRegister || this.appName.equals("FANDING")) {
            updateBackground();
            // A FANDING album that cannot be registered shows only the background, with no bridge.
            if (!this.appName.equals("FANDING") && agencyInfo != null) {
                showBridgeButton(((Integer) agencyInfo.get("appicon")).intValue(), s().getString(R.string.bridge_normal_msg), agencyInfo.get("bridge_app_name").toString(), agencyInfo.get("bridge_move").toString(), this.shortUrl);
            }
        } else {
            updateBackground();
            if (agencyInfo != null) {
                showBridgeButton(((Integer) agencyInfo.get("appicon")).intValue(), agencyInfo.get("msg_register_valid").toString(), agencyInfo.get("bridge_app_name").toString(), agencyInfo.get("bridge_register").toString(), this.shortUrl);
            }
        }
    }

    /**
     * Resets to the default background and shows the album info and blur layer at full opacity.
     * The blur drawable depends on album type, and figure albums also get 16 dp of top and bottom
     * image padding.
     */
    public final void updateBackground() {
        this.binding.imgBackground.setImageResource(R.drawable.v2_album_default_background);
        this.binding.layoutAlbumInfo.setVisibility(View.VISIBLE);
        this.binding.viewBlur.setVisibility(View.VISIBLE);
        this.binding.viewBlur.setAlpha(1.0f);
        int dimension = 0;
        switch (this.albumType) {
            case "tagtape":
            case "taglp":
                this.binding.viewBlur.setBackgroundResource(R.drawable.v2_album_background_tag_blur);
                return;
            case "figure":
                dimension = (int) Utils.dpToPx(this.activity, 16.0f);
                this.binding.imgAlbum.setPadding(0, dimension, 0, dimension);
                this.binding.viewBlur.setBackgroundResource(R.drawable.v2_album_background_figure_blur);
                return;
            case "smini":
                this.binding.viewBlur.setBackgroundResource(R.drawable.v2_album_background_smini_blur);
                return;
            case "nemocard":
                this.binding.viewBlur.setBackgroundResource(R.drawable.v2_album_background_card_blur);
                return;
            default:
                return;
        }
    }

    /**
     * Opens the download-info bottom sheet. Each view is null-checked, so a layout without one of
     * them just skips that setup. The size text reads, for example, "(12 Track / X MB)" and is
     * hidden when there are no tracks.
     */
    public final void showInfoDialog() {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this.activity, R.style.DialogStyle);
        dialog.setContentView(R.layout.layout_general_dialog_no_ui);
        dialog.show();
        AppCompatImageButton closeButton = (AppCompatImageButton) dialog.findViewById(R.id.btnClose);
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progress);
        FrameLayout confirmButton = (FrameLayout) dialog.findViewById(R.id.btnConfirm);
        LinearLayoutCompat checkRow = (LinearLayoutCompat) dialog.findViewById(R.id.btnCheckTxt);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.checkboxDownload);
        TextView sizeInfo = (TextView) dialog.findViewById(R.id.sizeInfo);
        AppCompatImageView infoIcon = (AppCompatImageView) dialog.findViewById(R.id.for_info);
        if (infoIcon != null) {
            infoIcon.setImageResource(R.drawable.v2_ic_download_info);
        }
        if (sizeInfo != null) {
            if (this.onlyMusicCount == 0) {
                sizeInfo.setVisibility(View.GONE);
            }
            sizeInfo.setText("(" + this.onlyMusicCount + " Track / " + Utils.formatSize(this.totalAudioSize) + " MB)");
        }
        if (progressBar != null) {
            startBlinkAnimation(progressBar);
        }
        if (!(checkRow == null || checkBox == null)) {
            // Tapping anywhere on the row toggles the checkbox.
            checkRow.setOnClickListener(new CheckBoxToggle(checkBox, 0));
        }
        if (!(confirmButton == null || checkBox == null)) {
            // The confirm listener gets the checkbox and dialog so it can read the choice and
            // close the sheet.
            confirmButton.setOnClickListener(new ConfirmListener(this, checkBox, dialog, 11));
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new DialogButtonListener(9, dialog));
        }
    }

    /**
     * Fills the bridge message, icon, app name and action label, shows the button, and makes it
     * open shortUrl through LinkOpenListener code 11.
     */
    public final void showBridgeButton(int iconRes, String message, String appName, String action, String shortUrl) {
        this.binding.txtBridgeMessage.setText(message);
        this.binding.btnBridge.setVisibility(View.VISIBLE);
        this.binding.imgBridgeIcon.setImageResource(iconRes);
        this.binding.txtBridgeAppName.setText(appName);
        this.binding.txtBridgeAction.setText(action);
        this.binding.btnBridge.setOnClickListener(new LinkOpenListener(this, 11, shortUrl));
    }
}
