/*
 * Handles dialog button presses, with one behaviour per caseId. The cases go back or leave a
 * screen, open a store page, reset routing, cancel a join, delete an album, an album image or a
 * profile, and choose the camera or the gallery for pictures. Each case casts holder to the type
 * it needs, so a listener built with a mismatched pair throws ClassCastException on click. Network
 * cases read device fields from AppConstants and AppHelper.networkType() at click time. They pass
 * these with fixed client values to ZenderenApi and route results to callback objects such as
 * ResultConsumer, DelegateListener, ResultHandler or AlbumEditObserver.
 */
package app.observers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.zenderen.callbacks.FragmentNavigator;
import app.zenderen.callbacks.TypedHandler;
import app.consumers.ResultConsumer;
import app.delegate.DelegateListener;
import app.handlers.ResultHandler;
import app.launcher.ActivityLauncher;
import app.listeners.AlbumEditObserver;
import app.listeners.MemberInfoHolder;
import app.base.ActivityHost;
import app.media.ImageSource;
import app.mediatype.MediaFilter;
import app.mediatype.MediaType;
import app.mediatype.PickMode;
import device.DeviceInfo;
import app.picker.PickRequest;
import config.AppConstants;
import config.AppPreferences;
import repository.AccountRepository;
import app.viewmodel.AuthViewModel;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.TranslationViewModel;
import app.util.ExtensionUtils;

import api.ZenderenApi;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.fragment.JoinFragment02;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.MemberQuitFragment;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.models.ToggleSetting;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shared DialogInterface.OnClickListener. `caseId` selects the action;
 * `holder` is the owning controller / pre-captured value.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick. Any value other than 0 to 9 falls to the default, which
     * finishes an ActivityHost's activity.
     */
    public final int caseId;
    public final Object holder;

    public DialogActionListener(int caseId, Object holder) {
        this.caseId = caseId;
        this.holder = holder;
    }

    /**
     * Only cases 8 and 9 read which, as the index of the chosen list entry. Every other case
     * behaves the same for any button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (caseId) {
            case 0: {
                AlbumResultObserver holder_2 = (AlbumResultObserver) holder;
                holder_2.activity.onBackPressed();
                return;
            }
            case 1: {
                DelegateListener holder_4 = (DelegateListener) holder;
                // ACTION_VIEW with the chosen URI lets the system pick the app that opens the
                // store page.
                Intent ai = new Intent(Intent.ACTION_VIEW);
                Context target_4 = (SplashActivity) holder_4.target;

                // getInstallerPackageName returns null when no installer is recorded, and that
                // selects the URL held in AppPreferences.
                String pn_4 = target_4.getPackageManager().getInstallerPackageName(target_4.getPackageName());

                // Choose the store link that matches the installer
                String link;
                if (pn_4 == null) {
                    // getInstance() is called before the static storeUrl field is read; its return
                    // value is not kept.
                    AppPreferences.getInstance();
                    link = AppPreferences.storeUrl;
                } else if (pn_4.equals("com.skt.skaf.A000Z00040")) {
                    link = "https://onesto.re/0000769478";
                } else {
                    link = "market://details?id=io.zenderen.fanding";
                }

                ai.setData(Uri.parse(link));
                target_4.startActivity(ai);
                return;
            }
            case 2: {
                InquiryDetailFragment holder_5 = (InquiryDetailFragment) holder;
                // The router is reset on every press, whatever initInquiry holds.
                FragmentNavigator.getInstance().getRouter().reset();

                // The setting is pushed only for a non-null, non-empty initInquiry; an empty
                // string is treated like null.
                if (holder_5.initInquiry != null && !holder_5.initInquiry.isEmpty()) {
                    TranslationViewModel tvm = holder_5.settingsViewModel;
                    ToggleSetting inqsd = new ToggleSetting(true);
                    tvm.setModelLiveData(inqsd);
                }
                return;
            }
            case 3: {
                JoinFragment02 holder_7 = (JoinFragment02) holder;
                AuthViewModel model_7 = holder_7.memberViewModel;
                String email_7 = holder_7.email;
                AccountRepository repository_7 = model_7.repository;
                String deviceModel_7 = AppConstants.deviceModel;
                String osVersion_7 = AppConstants.osVersion;
                String language_7 = AppConstants.appLanguage;
                // The token is read at click time. The cancel request is enqueued, so its outcome
                // reaches ResultConsumer case 25 on a callback rather than here.
                String token_7 = com.google.gson.internal.sql.AppHelper.networkType();
                ((ZenderenApi) repository_7.api).cancelJoin("FANDING", "a", "1.3.9", deviceModel_7, osVersion_7,
                        language_7, token_7, email_7).enqueue(new ResultConsumer(25));
                return;
            }
            case 4: {
                MemberInfoHolder holder_9 = (MemberInfoHolder) holder;
                MemberInfoFragment fragment_9 = holder_9.fragment;
                // The flag is set before onBackPressed, so anything run during the back navigation
                // already sees changed as true.
                fragment_9.changed = true;
                fragment_9.activity.onBackPressed();
                return;
            }
            case 5: {
                ResponseObserver holder_10 = (ResponseObserver) holder;
                // Reaching the fragment takes two hops. This holder is the ResponseObserver
                // created by ViewActionListener case 1 with that listener as target, and the
                // listener's holder is the MemberInfoFragment.
                ViewActionListener holder_11 = (ViewActionListener) holder_10.target;
                MemberInfoFragment.resetAfterLogout((MemberInfoFragment) holder_11.holder);
                return;
            }
            case 6: {
                TypedHandler holder_12 = (TypedHandler) holder;
                MemberQuitFragment fragment_12 = (MemberQuitFragment) holder_12.payload;
                Activity activity_12 = fragment_12.activity;
                Intent intent2_12 = new Intent(activity_12, IntroActivity.class);
                fragment_12.startActivity(intent2_12);
                // Passing 0, 0 right after starting IntroActivity suppresses the transition
                // animation, and finish() removes the quit screen from the back stack.
                fragment_12.activity.overridePendingTransition(0, 0);
                fragment_12.activity.finish();
                return;
            }
            case 7: {
                MyAlbumDetailFragment holder_14 = (MyAlbumDetailFragment) holder;
                MyAlbumDetailFragment fragment_14 = holder_14;
                DownloadViewModel model_14 = fragment_14.downloadViewModel;
                int albumNo_14 = fragment_14.albumNo;
                TypedHandler repository_14 = model_14.repository;
                String deviceModel_14 = AppConstants.deviceModel;
                String osVersion_14 = AppConstants.osVersion;
                String language_14 = AppConstants.appLanguage;
                String token_14 = com.google.gson.internal.sql.AppHelper.networkType();
                // The album is deleted by albumNo through the download view model's repository
                // payload. DelegateListener case 14 receives the response together with the
                // fragment.
                String deviceId_14 = DeviceInfo.getId();
                ((ZenderenApi) repository_14.payload).deleteMyAlbum("FANDING", "a", "1.3.9", deviceModel_14,
                        osVersion_14, language_14, token_14, deviceId_14, albumNo_14)
                        .enqueue(new DelegateListener(14, fragment_14));
                return;
            }
            case 8: {
                MyAlbumEditFragment holder_18 = (MyAlbumEditFragment) holder;
                MyAlbumEditFragment fragment_18 = holder_18;
                // which is the chosen list index. 0 opens the camera, 1 opens the gallery picker
                // and 2 deletes the album image; any other value does nothing.
                if (which != 0) {
                    if (which == 1) {
                        // Without the picker limit API, the limit stays Integer.MAX_VALUE, so the
                        // number of selected items is not capped.
                        int limit_18 = Integer.MAX_VALUE;
                        int sdk_18 = Build.VERSION.SDK_INT;
                        boolean hasPhotoPickerMaxLimit_18 = false;
                        // The limit is available from SDK 33, or on SDK 30 to 32 when
                        // ExtensionUtils reports version 2 or higher. For example, SDK 31 with
                        // version 1 keeps the uncapped default.
                        if (sdk_18 >= 33) {
                            hasPhotoPickerMaxLimit_18 = true;
                        } else if (sdk_18 >= 30) {
                            if (ExtensionUtils.getExtensionVersion() >= 2) {
                                hasPhotoPickerMaxLimit_18 = true;
                            }
                        }
                        if (hasPhotoPickerMaxLimit_18) {
                            limit_18 = MediaStore.getPickImagesMaxLimit();
                        }
                        boolean hasPhotoPicker_18 = false;
                        if (sdk_18 >= 33) {
                            hasPhotoPicker_18 = true;
                        } else if (sdk_18 >= 30) {
                            if (ExtensionUtils.getExtensionVersion() >= 2) {
                                hasPhotoPicker_18 = true;
                            }
                        }
                        if (hasPhotoPicker_18) {
                            MediaStore.getPickImagesMaxLimit();
                        }
                        // The request is filled with the media type, item limit and pick mode
                        // before it goes to the fragment's gallery launcher.
                        PickRequest pr_18 = new PickRequest();
                        pr_18.mediaType = MediaFilter.INSTANCE;
                        pr_18.mediaType = MediaType.INSTANCE;
                        pr_18.maxItems = limit_18;
                        pr_18.pickMode = (PickMode.INSTANCE);
                        fragment_18.galleryLauncher.launch(pr_18);
                    } else if (which == 2) {
                        DownloadViewModel model_18 = fragment_18.downloadViewModel;
                        int albumNo_18 = fragment_18.albumNo;
                        TypedHandler repository_18 = model_18.repository;
                        String deviceModel_18 = AppConstants.deviceModel;
                        String osVersion_18 = AppConstants.osVersion;
                        String language_18 = AppConstants.appLanguage;
                        String token_18 = com.google.gson.internal.sql.AppHelper.networkType();
                        String deviceId_18 = DeviceInfo.getId();
                        // The delete runs on Schedulers.io() and is observed on the scheduler from
                        // AndroidSchedulers.a(). AlbumEditObserver case 1 then handles the result
                        // for the fragment.
                        Single single_18 = ((ZenderenApi) repository_18.payload).deleteMyAlbumImage("FANDING", "a",
                                "1.3.9", deviceModel_18, osVersion_18, language_18, token_18, deviceId_18,
                                albumNo_18).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a());
                        AlbumEditObserver observer_18 = new AlbumEditObserver(fragment_18, 1);
                        single_18.subscribe(observer_18);
                        // Storing the observer in the fragment's disposable field keeps a handle
                        // on the pending request.
                        fragment_18.disposable = observer_18;
                    }
                } else {
                    Activity activity_18 = fragment_18.activity;
                    android.support.v4.media.session.ApiResponseCallback picker_18 =
                            new android.support.v4.media.session.ApiResponseCallback(activity_18);
                    // The source is set before pickIntent() builds the intent, so the launched intent
                    // reflects CAMERA.
                    picker_18.source = ImageSource.CAMERA;
                    Intent intent_18 = picker_18.pickIntent();
                    fragment_18.galleryLauncher.launch(intent_18);
                }
                return;
            }
            case 9: {
                MyPageFragment holder_19 = (MyPageFragment) holder;
                MyPageFragment fragment_19 = holder_19;
                // Uses the same index mapping as case 8, except that the camera intent goes to
                // cameraLauncher and index 2 calls deleteProfile.
                if (which == 0) {
                    ActivityLauncher cameraLauncher_19 = fragment_19.cameraLauncher;
                    Activity activity_19 = fragment_19.activity;
                    android.support.v4.media.session.ApiResponseCallback picker_19 =
                            new android.support.v4.media.session.ApiResponseCallback(activity_19);
                    picker_19.source = ImageSource.CAMERA;
                    Intent intent_19 = picker_19.pickIntent();
                    cameraLauncher_19.launch(intent_19);
                } else if (which == 1) {
                    // The gallery request for the profile goes through permissionLauncher, not
                    // through the camera launcher.
                    ActivityLauncher launcher_19 = fragment_19.permissionLauncher;
                    int limit_19 = Integer.MAX_VALUE;
                    int sdk_19 = Build.VERSION.SDK_INT;
                    boolean hasPhotoPickerMaxLimit_19 = false;
                    if (sdk_19 >= 33) {
                        hasPhotoPickerMaxLimit_19 = true;
                    } else if (sdk_19 >= 30) {
                        if (ExtensionUtils.getExtensionVersion() >= 2) {

                            hasPhotoPickerMaxLimit_19 = true;
                        }
                    }
                    if (hasPhotoPickerMaxLimit_19) {
                        limit_19 = MediaStore.getPickImagesMaxLimit();
                    }
                    boolean hasPhotoPicker_19 = false;
                    if (sdk_19 >= 33) {
                        hasPhotoPicker_19 = true;
                    } else if (sdk_19 >= 30) {
                        if (ExtensionUtils.getExtensionVersion() >= 2) {
                            hasPhotoPicker_19 = true;
                        }
                    }
                    if (hasPhotoPicker_19) {
                        MediaStore.getPickImagesMaxLimit();
                    }
                    PickRequest pr_19 = new PickRequest();
                    pr_19.mediaType = MediaFilter.INSTANCE;
                    pr_19.mediaType = MediaType.INSTANCE;
                    pr_19.maxItems = limit_19;
                    pr_19.pickMode = (PickMode.INSTANCE);
                    launcher_19.launch(pr_19);
                } else if (which == 2) {
                    AccountRepository repository_19 = fragment_19.memberViewModel.repository;
                    String deviceModel_19 = AppConstants.deviceModel;
                    String osVersion_19 = AppConstants.osVersion;
                    String language_19 = AppConstants.appLanguage;
                    String token_19 = com.google.gson.internal.sql.AppHelper.networkType();
                    // deleteProfile takes no album number. ResultHandler case 13 receives the
                    // response along with the fragment.
                    String deviceId_19 = DeviceInfo.getId();
                    ((ZenderenApi) repository_19.api).deleteProfile("FANDING", "a", "1.3.9", deviceModel_19,
                            osVersion_19, language_19, token_19, deviceId_19)
                            .enqueue(new ResultHandler(13, fragment_19));
                }
                return;
            }
            default: {
                // Covers caseId 10 and above as well as negative values; the holder must be an
                // ActivityHost.
                ActivityHost holder_21 = (ActivityHost) holder;
                holder_21.activity.finish();
                return;
            }
        }
    }
}
