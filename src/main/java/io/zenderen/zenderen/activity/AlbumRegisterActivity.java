/*
 * Screen that shows one album and lets the signed-in member register it. onCreate builds a table
 * of label codes, checks the session, then asks the server about the album by serial number or by
 * album number plus serial number from the intent extras. handleAlbumInfo fills the public fields
 * from that reply and checks the local database. It then either lays out the album view, shows a
 * release-not-yet dialog, or finishes with result 9000. Registration goes through
 * checkFandingNotice and requestRegister, which read fields that handleAlbumInfo must already have
 * set. The login callbacks start auth requests, each kept in pendingObserver.
 */
package io.zenderen.zenderen.activity;

import actions.DialogDismissAction;

import api.ApiResponse;
import api.ZenderenApi;

import bindingutil.BindingInflater;

import cache.DiskCachePolicy;

import app.callbacks.LogoutObserver;

import app.observers.AlbumRegisterAnimatorListener;
import common.AlbumRegisterClickListener;
import common.AlbumRegisterInternalClickListener;
import app.observers.AlbumResultObserver;
import app.observers.BaseActivity;
import app.observers.CheckBoxToggleListener;
import app.observers.DialogDismissListener;
import app.observers.GalleryLoadListener;
import app.observers.InfoClickListener;
import app.observers.ResultObserver;

import config.AppConstants;
import config.AppPreferences;
import core.CacheHelper;

import constraints.LayoutConstraints;

import dao.AlbumCountQuery;
import dao.AlbumDao;

import databinding.AlbumRegisterBinding;

import device.DeviceInfo;

import app.cardentry.AgreementDialog;
import app.cardentry.DismissListener;
import app.cardentry.SearchResultDismissListener;
import app.cardentry.OnUserSelectedListener;
import app.cardentry.ReleaseNotYetDialog;

import logging.AppLogger;

import repository.NemozRepository;


import app.tasks.DatabaseTasks;

import transform.RoundedCornersTransform;

import utils.AppUtils;

import app.viewmodel.AuthViewModel;
import app.viewmodel.MainViewModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import com.bumptech.glide.i_2;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.zenderen.zenderen.models.AlbumNoModel;
import io.zenderen.zenderen.models.CodeRegisterModel;
import io.zenderen.zenderen.models.SearchResultItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import io.zenderen.zenderen.R;

public class AlbumRegisterActivity extends BaseActivity implements DismissListener, OnUserSelectedListener, SearchResultDismissListener {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int NO_REQUEST;
    /**
     * Read by checkFandingNotice; while false, an agreement dialog is shown before any register
     * request is sent.
     */
    public boolean termsAccepted;
    public boolean isOwner;
    public boolean albumAccessible;
    public boolean downloadRequired;
    public boolean isAvailable;
    /**
     * Width in pixels given to the cover image by setupAlbumLayout; stays 0 when albumType matches
     * none of its cases.
     */
    public int frontImageSize;
    public AgreementDialog fandingNoticeDialog;
    /**
     * Kept so onDestroy can reach the register request's observer; null until requestRegister
     * runs.
     */
    public AlbumResultObserver registerObserver;
    public AlbumRegisterBinding binding;
    /**
     * Set only by handleAlbumInfo, defaulting to "P"; requestRegister calls equals on it, so it
     * must be filled first.
     */
    public String saleType;
    public String demoAlbumType;
    public String lyricsOnly;
    public String fileKind;
    public String albumTitle;
    public String albumType;
    public String artistName;
    public String origin;
    public String appCode;
    public String accountLink;
    public String shortUrl;
    public String serviceReleaseDate;
    /** Hides the base's DeviceViewModel: the album calls here go through MainViewModel's repository. */
    public MainViewModel mainViewModel;

    /**
     * Empty unless the serialnumber extra was given; registerAlbum sends this value.
     */
    public String serialNumber = "";
    /**
     * 0 means unknown; set from the album_no extra, or later from the reply when still 0.
     */
    public int albumNoValue = 0;
    public int serialNumberNoValue = 0;
    public int onlyMusicCount = 0;
    public long totalAudioSize = 0L;

    /**
     * Parallel to labelInfos: the code at index i in this list describes the map at index i there.
     */
    public final ArrayList labelNames = new ArrayList();
    public final ArrayList labelInfos = new ArrayList();

    static {
        NO_REQUEST = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainViewModel = new androidx.lifecycle.ViewModelProvider(this).get(MainViewModel.class);
        com.google.gson.internal.sql.AppHelper.logScreenView(this, "앨범등록", "AlbumRegister");
        int flags = AlbumRegisterBinding.DEFAULT_FLAGS;
        // The binding is stored before anything else touches it, because every later method
        // reaches views through it.
        this.setContentView((this.binding = (AlbumRegisterBinding) BindingInflater.inflate(this.getLayoutInflater(), R.layout.activity_album_register, null, false)).root);

        this.edgeDelegate.applyEdgeToEdgeToGroup(this, this.getWindow(), this.binding.rootLayout);

        // Tag 0 on the back button and 2 on the register button; showErrorState uses tag 1 for the
        // help link.
        this.binding.toolbar.backButton.setOnClickListener(new AlbumRegisterClickListener(this, 0));
        this.binding.registerButton.setOnClickListener(new AlbumRegisterClickListener(this, 2));

        // Each code is added together with its info map, so one indexOf in setupAlbumLayout finds
        // both; eleven pairs are added in all.
        this.labelNames.add("ZENDEREN");
        this.labelInfos.add(AlbumRegisterActivity.buildLabelInfo(R.drawable.register_logo_zenderen, this.getResources().getString(R.string.register_msg_zenderen), this.getResources().getString(R.string.bridge_zenderen_appname), this.getResources().getString(R.string.bridge_zenderen_register), this.getResources().getString(R.string.bridge_zenderen_move)));

        this.labelNames.add("YG");
        this.labelInfos.add(AlbumRegisterActivity.buildLabelInfo(R.drawable.register_logo_yg, this.getResources().getString(R.string.register_msg_yg), this.getResources().getString(R.string.bridge_yg_appname), this.getResources().getString(R.string.bridge_yg_register), this.getResources().getString(R.string.bridge_yg_move)));

        this.labelNames.add("JYP");
        this.labelInfos.add(AlbumRegisterActivity.buildLabelInfo(R.drawable.register_logo_jyp, this.getResources().getString(R.string.register_msg_jyp), this.getResources().getString(R.string.bridge_jyp_appname), this.getResources().getString(R.string.bridge_jyp_register), this.getResources().getString(R.string.bridge_jyp_move)));

        this.labelNames.add("FNC");
        this.labelInfos.add(AlbumRegisterActivity.buildLabelInfo(R.drawable.register_logo_fnc, this.getResources().getString(R.string.register_msg_fnc), this.getResources().getString(R.string.bridge_fnc_appname), this.getResources().getString(R.string.bridge_fnc_register), this.getResources().getString(R.string.bridge_fnc_move)));

        this.labelNames.add("WAKEONE");
        this.labelInfos.add(AlbumRegisterActivity.buildLabelInfo(R.drawable.register_logo_wakeone, this.getResources().getString(R.string.register_msg_wakeone), this.getResources().getString(R.string.bridge_wakeone_appname), this.getResources().getString(R.string.bridge_wakeone_register), this.getResources().getString(R.string.bridge_wakeone_move)));

        this.labelNames.add("FANDING");
        this.labelInfos.add(AlbumRegisterActivity.buildLabelInfo(R.drawable.register_logo_fanding, this.getResources().getString(R.string.register_msg_fanding), this.getResources().getString(R.string.bridge_fanding_appname), this.getResources().getString(R.string.bridge_fanding_register), this.getResources().getString(R.string.bridge_fanding_move)));

        this.labelNames.add("GD");
        this.labelInfos.add(AlbumRegisterActivity.buildLabelInfo(R.drawable.register_logo_gd, this.getResources().getString(R.string.register_msg_gd), this.getResources().getString(R.string.bridge_gd_appname), this.getResources().getString(R.string.bridge_gd_register), this.getResources().getString(R.string.bridge_gd_move)));

        this.labelNames.add("THEBLACKLABEL");
        this.labelInfos.add(AlbumRegisterActivity.buildLabelInfo(R.drawable.register_logo_theblacklabel, this.getResources().getString(R.string.register_msg_theblacklabel), this.getResources().getString(R.string.bridge_theblacklabel_appname), this.getResources().getString(R.string.bridge_theblacklabel_register), this.getResources().getString(R.string.bridge_theblacklabel_move)));

        this.labelNames.add("LDH");
        this.labelInfos.add(AlbumRegisterActivity.buildLabelInfo(R.drawable.register_logo_ldh, this.getResources().getString(R.string.register_msg_ldh), this.getResources().getString(R.string.bridge_ldh_appname), this.getResources().getString(R.string.bridge_ldh_register), this.getResources().getString(R.string.bridge_ldh_move)));

        this.labelNames.add("STARSHIP");
        this.labelInfos.add(AlbumRegisterActivity.buildLabelInfo(R.drawable.register_logo_starship, this.getResources().getString(R.string.register_msg_starship), this.getResources().getString(R.string.bridge_starship_appname), this.getResources().getString(R.string.bridge_starship_register), this.getResources().getString(R.string.bridge_starship_move)));

        this.labelNames.add("A2O");
        this.labelInfos.add(AlbumRegisterActivity.buildLabelInfo(R.drawable.register_logo_a2o, this.getResources().getString(R.string.register_msg_a2o), this.getResources().getString(R.string.bridge_a2o_appname), this.getResources().getString(R.string.bridge_a2o_register), this.getResources().getString(R.string.bridge_a2o_move)));

        AuthViewModel authViewModel = this.authViewModel;
        // getInstance is called before each static AppPreferences read, as throughout this class.
        AppPreferences.getInstance();
        String sessionToken = AppPreferences.getSessionToken();
        String deviceInfo = DeviceInfo.getDeviceInfo();
        // The session check is observed with this activity as lifecycle owner and reported to a
        // ResultObserver tagged 0.
        authViewModel.repository.checkSession(this, sessionToken, deviceInfo, true).observe(this, new ResultObserver(0, this));

        Bundle extras = this.getIntent().getExtras();
        // With no extras, no album request is sent and the screen keeps its inflated default
        // state.
        if (extras != null) {
            String serial = extras.getString("serialnumber");
            if (serial != null) {
                // A serial number takes priority: the method returns after this request, so any
                // album_no extras are ignored.
                String serialNumber = this.serialNumber = extras.getString("serialnumber");

                NemozRepository repository = this.mainViewModel.repository;
                AppPreferences.getInstance();
                String memberId = AppPreferences.getMemberId();

                // Tag 3 separates this request from the others in this class, which use tags 0, 1,
                // 2, 4 and 5.
                AlbumResultObserver observer = new AlbumResultObserver(this, 3);
                ((ZenderenApi) repository.service).checkAlbumSerial(memberId, serialNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a()).subscribe(observer);
                // Each new request replaces pendingObserver, so only the latest one is kept there.
                this.pendingObserver = observer;
                return;
            }

            String albumNoStr = extras.getString("album_no");
            String serialNumberNoStr = extras.getString("serialnumber_no");

            // Both extras must be present; a non-numeric value makes parseInt throw
            // NumberFormatException.
            if (albumNoStr != null && serialNumberNoStr != null) {
                this.albumNoValue = Integer.parseInt(albumNoStr);
                this.serialNumberNoValue = Integer.parseInt(serialNumberNoStr);

                int albumNoInt = this.albumNoValue;
                NemozRepository repository = this.mainViewModel.repository;
                AppPreferences.getInstance();
                String memberId = AppPreferences.getMemberId();

                // Tag 4 marks the lookup by album number and serial number.
                AlbumResultObserver observer = new AlbumResultObserver(this, 4);
                ((ZenderenApi) repository.service).checkAlbumNo(memberId, albumNoInt, this.serialNumberNoValue).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a()).subscribe(observer);
                this.pendingObserver = observer;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.registerObserver != null) {
            this.registerObserver.b();
        }
    }

    /**
     * Builds one label's map; setupAlbumLayout reads appicon and bridge_app_name, plus
     * msg_register_valid and bridge_register or bridge_move depending on its branch.
     */
    public static HashMap buildLabelInfo(int iconRes, String message, String bridgeApp, String register, String move) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appicon", iconRes);
        map.put("msg_register_valid", message);
        map.put("bridge_app_name", bridgeApp);
        map.put("bridge_register", register);
        map.put("bridge_move", move);
        return map;
    }

    /**
     * Fades from 1 to 0 over 400 ms, and repeat mode REVERSE plays it back up again. One run
     * plus 9999 repeats at 400 ms each is 4,000 s, about 67 minutes of pulsing.
     */
    public static void startFadeAnimation(final ProgressBar progressBar) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(400L);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(9999);
        animation.setRepeatMode(Animation.REVERSE);
        progressBar.startAnimation(animation);
    }

    // Lets helper classes reach the default back handling.
    public static void callSuperOnBackPressed(AlbumRegisterActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Turns the album lookup reply into field values and picks the next screen state. A network
     * error shows the network message and stops. A reply without "info" shows the error state.
     * Keys read with get* throw JSONException when absent, which ends in the catch block. Keys
     * read with opt* fall back to the given defaults.
     */
    public static void handleAlbumInfo(final AlbumRegisterActivity activity, ApiResponse response) {
        if (AppUtils.isNetworkError(response)) {
            AppUtils.showNetworkError(activity);
            return;
        }
        try {
            // The reply data is serialized with Gson and re-parsed, so the org.json getters below
            // can walk it.
            JSONObject json = new JSONObject(new com.google.gson.Gson().toJson(response.getData()));
            if (!json.has("info")) {
                activity.showErrorState();
                return;
            }
            JSONObject info = json.getJSONObject("info");
            JSONObject front = info.getJSONObject("front");
            int albumNo = info.optInt("album_no", 0);
            // On the serial-number path albumNoValue is still 0, so the reply's album number is
            // adopted; a value from the intent is never replaced.
            if (activity.albumNoValue == 0 && albumNo > 0) activity.albumNoValue = albumNo;
            activity.albumTitle = info.getString("album_title");
            activity.saleType = info.optString("sale_type", "P");
            activity.demoAlbumType = info.optString("demo_album_type", "PREVIEW");
            activity.lyricsOnly = info.optString("lyrics_only", "N");
            activity.fileKind = info.optString("kind", "M4A");
            activity.albumType = info.optString("album_type", "nemocard");
            activity.artistName = info.getString("artist_name");
            activity.origin = front.getString("origin");
            activity.appCode = info.getString("app");
            activity.accountLink = info.optString("account_link", "");
            activity.shortUrl = info.optString("short_url", "");
            activity.totalAudioSize = info.optLong("total_audio_size", 0L);
            activity.onlyMusicCount = info.optInt("only_music_count", 0);
            activity.isOwner = info.getBoolean("owner");
            activity.albumAccessible = info.getString("access_album").equalsIgnoreCase("Y");
            activity.downloadRequired = info.getString("download_required").equalsIgnoreCase("Y");
            activity.serviceReleaseDate = info.getString("service_release_date");
            // Anything other than "Y", including a missing key, makes the album unavailable.
            activity.isAvailable = info.optString("available", "N").equalsIgnoreCase("Y");
            AlbumDao albumDao = activity.dataHolder.database.albumDao();
            AppPreferences.getInstance();
            int userNo = AppPreferences.getUserNo();
            // The query is keyed by the stored user number and the album number just settled
            // above.
            AlbumCountQuery query = new AlbumCountQuery(userNo, activity.albumNoValue, 1);
            // The album still has to be downloaded when nothing is stored locally yet
            boolean needsDownload = (String) DatabaseTasks.performBlocking(albumDao.database, true, false, query) == null && activity.downloadRequired;
            // The branches are checked in order. A server error shows the full layout. A
            // non-owner, or an app code other than the special one, gets the plain layout. A
            // pending download shows the full layout. Otherwise the album is opened. Example: an
            // owner of the special code with download_required "Y" and no local row gets
            // setupAlbumLayout(true).
            if (AppUtils.isServerError(response)) {
                activity.setupAlbumLayout(true);
            } else if (!activity.isOwner || !activity.appCode.equals("FANDING")) {
                activity.setupAlbumLayout(false);
            } else if (needsDownload) {
                activity.setupAlbumLayout(true);
            } else {
                AppPreferences.getInstance();
                if (AppPreferences.currentUser != null) {
                    AppPreferences.getInstance();
                    // The dialog needs all three: the user is not released, the album is not
                    // accessible, and the service release date has not passed; otherwise it falls
                    // through to finishing.
                    if (!AppPreferences.currentUser.released && !activity.albumAccessible && !com.google.gson.internal.sql.AppHelper.isReleased(activity.serviceReleaseDate)) {
                        Dialog dialog = new ReleaseNotYetDialog(activity, "RELEASE_NOT_YET", activity.serviceReleaseDate, new DialogDismissAction(4, activity));
                        dialog.setCancelable(false);
                        dialog.show();
                        // Returning here keeps the activity open behind the non-cancelable dialog.
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("album_no", activity.albumNoValue);
                intent.putExtra("card_no", 0);
                // Result code 9000 with album_no and card_no 0 hands the album to the caller, and
                // finish closes this screen.
                activity.setResult(9000, intent);
                activity.finish();
            }
        } catch (JSONException e) {
            String message = e.getMessage();
            // A JSONException without a message makes requireNonNull throw NullPointerException
            // instead of logging.
            Objects.requireNonNull(message);
            AppLogger.log(message);
        }
    }

    /**
     * accountLink comes from handleAlbumInfo, defaulting to empty, so it must have run first. A
     * matching link without accepted terms opens a non-cancelable agreement dialog and sends
     * nothing yet. Every other case goes straight to requestRegister.
     */
    public final void checkFandingNotice() {
        if (this.accountLink.equals("FANDING") && !this.termsAccepted) {
            this.fandingNoticeDialog = new AgreementDialog(this, this.accountLink, true, new LogoutObserver(2, this));
            this.fandingNoticeDialog.setCancelable(false);
            this.fandingNoticeDialog.show();
            return;
        }
        this.requestRegister();
    }

    public final void requestRegister() {
        // Clicks are blocked from here on so a second tap cannot send a duplicate request; this
        // method never turns them back on.
        this.binding.registerButton.setClickable(false);
        com.google.gson.internal.sql.AppHelper.logButtonClick(this, "앨범등록", "앨범등록");
        // Tag 5 marks the register reply; the observer is kept in registerObserver for onDestroy.
        this.registerObserver = new AlbumResultObserver(this, 5);
        String type = this.saleType;
        // Sale type "F" sends a demo request identified by album and serial numbers. Any other
        // type registers by serialNumber, which stays empty when the screen was opened by album
        // number.
        if (type.equals("F")) {
            int albumNo = this.albumNoValue;
            int serialNo = this.serialNumberNoValue;
            NemozRepository repository = this.mainViewModel.repository;
            String osVersion = AppConstants.osVersion;
            String deviceModel = AppConstants.deviceModel;
            String languageCode = AppConstants.languageCode;
            String clientValue = com.google.gson.internal.sql.AppHelper.networkType();
            String deviceInfo = DeviceInfo.getDeviceInfo();
            ((ZenderenApi) repository.service).requestAlbumDemo("FANDING", "a", "1.3.9", osVersion, deviceModel, languageCode, clientValue, deviceInfo, albumNo, serialNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a()).subscribe(registerObserver);
            return;
        }
        String serialNumber = this.serialNumber;
        NemozRepository repository = this.mainViewModel.repository;
        String osVersion = AppConstants.osVersion;
        String deviceModel = AppConstants.deviceModel;
        String languageCode = AppConstants.languageCode;
        String clientValue = com.google.gson.internal.sql.AppHelper.networkType();
        String deviceInfo = DeviceInfo.getDeviceInfo();
        ((ZenderenApi) repository.service).registerAlbum("FANDING", "a", "1.3.9", osVersion, deviceModel, languageCode, clientValue, deviceInfo, serialNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a()).subscribe(registerObserver);
    }

    /**
     * Shows the error icon, message and a help link whose text passes through
     * CacheHelper.translate before display.
     */
    public final void showErrorState() {
        this.binding.toolbar.toolbarTitle.setVisibility(View.VISIBLE);
        this.binding.toolbar.toolbarTitle.setText(this.getResources().getString(R.string.register_album_title));
        this.binding.statusIcon.setImageResource(R.drawable.ic_status_error);
        this.binding.errorContainer.setVisibility(View.VISIBLE);
        this.binding.errorDetail.setVisibility(View.VISIBLE);
        TextView helpLink = this.binding.helpLink;
        CacheHelper.getInstance();
        String helpText = this.getResources().getString(R.string.register_help_link);
        helpLink.setText(CacheHelper.translate(helpText));
        this.binding.helpLink.setOnClickListener(new AlbumRegisterClickListener(this, 1));
    }

    /**
     * Sizes the cover from albumType and loads the image, then fills the lower area by case.
     * showInfo with the special app code gives the register button and track line, but only when
     * available. showInfo with another code gives a register banner. Without showInfo, any code
     * but the special one gets a move banner.
     */
    public final void setupAlbumLayout(boolean showInfo) {
        this.binding.toolbar.toolbarTitle.setVisibility(View.VISIBLE);
        this.binding.toolbar.toolbarTitle.setText(this.getResources().getString(R.string.register_album_title));

        LayoutConstraints constraintSet = new LayoutConstraints();
        constraintSet.cloneFrom(this.binding.albumContainer);

        String type = this.albumType;
        // Example for "nemocard": a 400 px photo dimension on a screen whose aspectPercent is
        // below 193 gives 400 × 0.75 = 300 px, otherwise 340 px.
        switch (type) {
            case "figure":
            case "taglp":
            case "tagtape":
                double size = 1.0 * this.getResources().getDimension(R.dimen.album_front_size_card);
                this.frontImageSize = (int) size;
                constraintSet.setDimensionRatio(this.binding.albumCover.getId(), "1.0");
                break;
            case "nemocard":
                this.frontImageSize = (int) (this.getResources().getDimension(R.dimen.album_front_size_photo)
                        * (com.google.gson.internal.sql.AppHelper.aspectPercent(this) < 193 ? 0.75 : 0.85));
                constraintSet.setDimensionRatio(this.binding.albumCover.getId(), "0.63");
                break;
            case "smini":
                double size2 = 1.0 * this.getResources().getDimension(R.dimen.album_front_size_tag);
                this.frontImageSize = (int) size2;
                constraintSet.setDimensionRatio(this.binding.albumCover.getId(), "1.045");
                break;
            // An unknown type keeps the earlier frontImageSize (0 at first) and leaves the cover
            // ratio as the layout had it.
            default:
                break;
        }

        // Width is applied after the ratio, so the constraint layout derives the height from both.
        constraintSet.getConstraint(this.binding.albumCover.getId()).layout.width = this.frontImageSize;
        constraintSet.applyTo(this.binding.albumContainer);

        // Corner radius is 20 dp for "nemocard" and 1 dp for the other types, converted to pixels
        // before the transform is built.
        float dpValue = this.albumType.equals("nemocard") ? 20.0f : 1.0f;
        int pixelValue = (int) com.google.gson.internal.sql.AppHelper.dpToPx(this, dpValue);
        ((i_2) ((i_2) com.bumptech.glide.b_2.b(this)
                .d(this)
                .p(this.origin)
                .x(new RoundedCornersTransform(pixelValue), true))
                .f(DiskCachePolicy.DEFAULT_POLICY))
                .H(new GalleryLoadListener(0, this))
                .F(this.binding.albumCover);

        // indexOf returns -1 for a code missing from labelNames, so labelInfo is null and no
        // banner is shown.
        int index = this.labelNames.indexOf(this.appCode);
        HashMap labelInfo = index >= 0 ? (HashMap) this.labelInfos.get(index) : null;

        if (showInfo && this.appCode.equals("FANDING")) {
            // When the album is not available, only the cover and title are shown in this branch.
            if (this.isAvailable) {
                int bottomMargin;
                int buttonMargin;

                String marginType = this.albumType;
                switch (marginType) {
                    case "figure":
                    case "taglp":
                    case "tagtape":
                        bottomMargin = com.google.gson.internal.sql.AppHelper.aspectPercent(this) < 193 ? 40 : 95;
                        buttonMargin = com.google.gson.internal.sql.AppHelper.aspectPercent(this) >= 193 ? 45 : 35;
                        break;
                    case "nemocard":
                        // Margins are in dp. Example for "nemocard" with aspectPercent 200:
                        // bottomMargin 35 and buttonMargin 30, both converted to pixels below.
                        bottomMargin = com.google.gson.internal.sql.AppHelper.aspectPercent(this) < 193 ? 0 : 35;
                        buttonMargin = com.google.gson.internal.sql.AppHelper.aspectPercent(this) < 193 ? 20 : 30;
                        break;
                    case "smini":
                        bottomMargin = com.google.gson.internal.sql.AppHelper.aspectPercent(this) < 193 ? 40 : 95;
                        buttonMargin = com.google.gson.internal.sql.AppHelper.aspectPercent(this) >= 193 ? 55 : 40;
                        break;
                    default:
                        bottomMargin = 0;
                        buttonMargin = 0;
                        break;
                }

                com.google.gson.internal.sql.AppHelper.setMargins(this.binding.registerButton, 0, 0, 0, (int) com.google.gson.internal.sql.AppHelper.dpToPx(this, bottomMargin));
                com.google.gson.internal.sql.AppHelper.setMargins(this.binding.bottomButton, 0, 0, 0, (int) com.google.gson.internal.sql.AppHelper.dpToPx(this, buttonMargin));
                this.binding.registerButton.setVisibility(View.VISIBLE);

                // With no music tracks the line is hidden but keeps its space, since INVISIBLE
                // still reserves layout; its text is still set below.
                if (this.onlyMusicCount == 0) {
                    this.binding.trackInfoText.setVisibility(View.INVISIBLE);
                }

                this.binding.trackInfoText.setTextColor(this.getColor(R.color.text_primary));
                TextView trackText = this.binding.trackInfoText;
                Object[] args = {this.onlyMusicCount, com.google.gson.internal.sql.AppHelper.toMegabytes(this.totalAudioSize)};
                // Locale.ROOT keeps the digits independent of the device locale; 3 tracks give "3
                // Track / " followed by toMegabytes' result and " MB".
                String trackInfo = String.format(Locale.ROOT, "%d Track / %s MB", args);
                trackText.setText(trackInfo);

                Techniques technique = Techniques.FadeOut;
                // fadeTarget fades out over 600 ms, and an AlbumRegisterAnimatorListener tagged 0
                // follows the animation.
                YoYo.with(technique).duration(600L)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new AlbumRegisterAnimatorListener(this, 0))
                        .playOn(this.binding.fadeTarget);
            }
        } else if (showInfo && !this.appCode.equals("FANDING")) {
            this.applyAlbumBackground();
            if (labelInfo != null) {
                // Shows the label's register message and bridge_register text, opening shortUrl on
                // tap.
                String msg = labelInfo.get("msg_register_valid").toString();
                int appIcon = (int) labelInfo.get("appicon");
                String appName = labelInfo.get("bridge_app_name").toString();
                String moveLabel = labelInfo.get("bridge_register").toString();
                this.showMoveBanner(appIcon, msg, appName, moveLabel, this.shortUrl);
            }
        } else {
            this.applyAlbumBackground();
            if (!this.appCode.equals("FANDING") && labelInfo != null) {
                // Outside showInfo the banner uses the shared label banner string and bridge_move
                // text instead of the label's own message.
                String msg = this.getResources().getString(R.string.register_label_banner);
                int appIcon = (int) labelInfo.get("appicon");
                String appName = labelInfo.get("bridge_app_name").toString();
                String moveLabel = labelInfo.get("bridge_move").toString();
                this.showMoveBanner(appIcon, msg, appName, moveLabel, this.shortUrl);
            }
        }
    }

    /**
     * Marks the status as done and shows the overlay and background at full opacity. "tagtape" and
     * "taglp" share one background, and only "figure" gets 16 dp of vertical padding on the cover.
     * An unknown type keeps the layout's own background.
     */
    public final void applyAlbumBackground() {
        this.binding.statusIcon.setImageResource(R.drawable.ic_status_done);
        this.binding.overlayView.setVisibility(View.VISIBLE);
        this.binding.backgroundView.setVisibility(View.VISIBLE);
        this.binding.backgroundView.setAlpha(1.0f);

        String type = this.albumType;
        switch (type) {
            case "figure":
                this.binding.albumCover.setPadding(0, (int) com.google.gson.internal.sql.AppHelper.dpToPx(this, 16.0f), 0, (int) com.google.gson.internal.sql.AppHelper.dpToPx(this, 16.0f));
                this.binding.backgroundView.setBackgroundResource(R.drawable.album_background_photo);
                break;
            case "nemocard":
                this.binding.backgroundView.setBackgroundResource(R.drawable.album_background_card);
                break;
            case "smini":
                this.binding.backgroundView.setBackgroundResource(R.drawable.album_background_tag);
                break;
            case "tagtape":
            case "taglp":
                this.binding.backgroundView.setBackgroundResource(R.drawable.album_background_figure);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a bottom sheet with the track count and size, a pulsing progress bar and a checkbox.
     * Views are looked up after show(), and each is null-checked, so a layout lacking an id only
     * skips that piece.
     */
    public final void showInfoDialog() {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.dialog_register_download);
        dialog.show();

        AppCompatImageButton deleteBtn = (AppCompatImageButton) dialog.findViewById(R.id.button_delete);
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
        FrameLayout innerLayout = (FrameLayout) dialog.findViewById(R.id.layout_inner);
        LinearLayoutCompat layerLayout = (LinearLayoutCompat) dialog.findViewById(R.id.layout_layer);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.check_register_info);
        TextView musicInfoText = (TextView) dialog.findViewById(R.id.text_music_info);
        AppCompatImageView nemocardIcon = (AppCompatImageView) dialog.findViewById(R.id.image_card_icon);

        if (nemocardIcon != null) {
            nemocardIcon.setImageResource(R.drawable.ic_card);
        }

        if (musicInfoText != null) {
            if (this.onlyMusicCount == 0) {
                musicInfoText.setVisibility(View.GONE);
            }
            // Example: 3 tracks give "(3 Track / " followed by toMegabytes of totalAudioSize and "
            // MB)"; with 0 tracks the text is set but the view is gone.
            String musicInfo = "(" + this.onlyMusicCount + " Track / " + com.google.gson.internal.sql.AppHelper.toMegabytes(this.totalAudioSize) + " MB)";
            musicInfoText.setText(musicInfo);
        }

        if (progressBar != null) {
            startFadeAnimation(progressBar);
        }

        if (layerLayout != null && checkBox != null) {
            // Both the layer row and the inner frame act on the same checkbox; the inner frame's
            // listener also gets the dialog.
            layerLayout.setOnClickListener(new CheckBoxToggleListener(checkBox, 0));
        }

        if (innerLayout != null && checkBox != null) {
            innerLayout.setOnClickListener(new InfoClickListener(this, checkBox, dialog, 0));
        }

        if (deleteBtn != null) {
            deleteBtn.setOnClickListener(new DialogDismissListener(0, dialog));
        }
    }

    /**
     * Fills and shows the banner. The bridge app's icon, name and label text come from the caller,
     * and the accent tint is applied to bannerView. A tap passes shortUrl to an
     * AlbumRegisterInternalClickListener tagged 0.
     */
    public final void showMoveBanner(int appIconRes, String messageText, String appNameText, String registerText, String shortUrl) {
        this.binding.messageText.setText(messageText);
        this.binding.moveBanner.setVisibility(View.VISIBLE);
        this.binding.appIconView.setImageResource(appIconRes);
        this.binding.appNameText.setText(appNameText);
        this.binding.registerLabelText.setText(registerText);
        com.google.gson.internal.sql.AppHelper.tintAccent(this, this.binding.bannerView);
        this.binding.moveBanner.setOnClickListener(new AlbumRegisterInternalClickListener(0, this, shortUrl));
    }

    @Override
    public final void onDismiss(CodeRegisterModel model) {
        String credential = model.getEmail();
        String token = model.getPassword();
        AuthViewModel authViewModel = this.authViewModel;
        AlbumResultObserver observer = new AlbumResultObserver(this, 1);
        authViewModel.requestPasswordLogin(credential, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a()).subscribe(observer);
        this.pendingObserver = observer;
    }

    @Override
    public final void onDismiss(SearchResultItem item) {
        String credential = item.getUserId();
        String token = item.getPassword();
        AuthViewModel authViewModel = this.authViewModel;
        AlbumResultObserver observer = new AlbumResultObserver(this, 2);
        authViewModel.requestEmailLogin(credential, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a()).subscribe(observer);
        this.pendingObserver = observer;
    }

    @Override
    public final void onSelected(AlbumNoModel albumModel) {
        int albumNo = albumModel.getAlbumNo();
        String serialNumber = albumModel.getSerialNumber();
        AuthViewModel authViewModel = this.authViewModel;
        AlbumResultObserver observer = new AlbumResultObserver(this, 0);
        authViewModel.fetchLoginStatus(albumNo, serialNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a()).subscribe(observer);
        this.pendingObserver = observer;
    }

    /**
     * Runs the base class's back handling; being private, it is reached from outside through
     * callSuperOnBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
