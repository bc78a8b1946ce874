/*
 * Shows the account page. On each resume, onResume checks the stored token and member info and
 * switches between the logged-in and logged-out layouts and menus. When logged in, it fills the
 * nickname, count and profile image from AppPreferences.currentUser. Menu taps go to
 * MyPageMenuClickListener instances that share this fragment and differ only by index. Four result
 * launchers are registered when the fragment is built. startCrop writes to a new temp JPEG and
 * launches a square crop whose result returns through cropLauncher.
 */
package io.zenderen.zenderen.fragment;

import device.DeviceInfo;

import databinding.MyPageBinding;

import app.listeners.BaseFragment;
import base.MyPageLauncherCallback;
import app.listeners.MyPageMenuClickListener;

import bindingutil.BindingInflater;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.b_2;
import com.yalantis.ucrop.UCropActivity;



import config.AppPreferences;

import io.zenderen.zenderen.models.AlbumModel;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import launcher.ResultLauncher;

import crop.CropRequest;
import io.zenderen.zenderen.R;

public class MyPageFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use in this class assumes the
     * view currently exists.
     */
    public MyPageBinding binding;
    /**
     * Copied from the shared AppPreferences.currentUser on each logged-in resume, and may be null.
     */
    public AlbumModel currentUser;

    //갤러리
    public final ResultLauncher galleryLauncher;
    //앨범 편집
    public final ResultLauncher cropLauncher;
    //권한
    public final ResultLauncher permissionLauncher;
    //카메라
    public final ResultLauncher cameraLauncher;

    /**
     * The launchers are registered in the constructor because AndroidX requires
     * registerForActivityResult before the fragment is created. Each is paired with a
     * MyPageLauncherCallback bound to this fragment and a distinct index: 0 gallery, 1 crop, 2
     * permission and 3 camera, per the comments below.
     */
    public MyPageFragment() {
        // ActivityResultLauncher 등록
        //갤러리
        galleryLauncher = (ResultLauncher) registerForActivityResult(
                new MyPageLauncherCallback(this, 0),
                new androidx.activity.result.contract.ActivityResultContract(4)
        );

        //앨범 편집
        cropLauncher = (ResultLauncher) registerForActivityResult(
                new MyPageLauncherCallback(this, 1),
                new androidx.activity.result.contract.ActivityResultContract(4)
        );

        //권한
        permissionLauncher = (ResultLauncher) registerForActivityResult(
                new MyPageLauncherCallback(this, 2),
                new androidx.activity.result.contract.ActivityResultContract(1)
        );

        //카메라
        cameraLauncher = (ResultLauncher) registerForActivityResult(
                new MyPageLauncherCallback(this, 3),
                new androidx.activity.result.contract.ActivityResultContract(4)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (MyPageBinding) BindingInflater.inflate(inflater, R.layout.fragment_my_page, container, false);
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public final void onResume() {
        // Login state is read again on every resume, so returning from a login or logout screen
        // updates the page. Both a token and member info are required, and missing either shows
        // the logged-out set.
        super.onResume();

        //로그인 체크
        if (!DeviceInfo.hasToken() || !DeviceInfo.hasMemberInfo()) { //로그인 안했으면 -> 비로그인
            binding.loggedInLayout.setVisibility(View.GONE);
            binding.loggedOutLayout.setVisibility(View.VISIBLE);
            binding.profileEditMenu.setVisibility(View.GONE);
            binding.myAlbumMenu.setVisibility(View.GONE);
            binding.logoutMenu.setVisibility(View.GONE);
            binding.loginMenu.setVisibility(View.VISIBLE);
            // Returning early skips the user info and the profile image click listener, so neither
            // is touched while logged out.
            return;
        }

        //로그인 했으면 -> 로그인
        binding.loggedInLayout.setVisibility(View.VISIBLE);
        binding.loggedOutLayout.setVisibility(View.GONE);
        binding.profileEditMenu.setVisibility(View.VISIBLE);
        binding.myAlbumMenu.setVisibility(View.VISIBLE);
        binding.logoutMenu.setVisibility(View.VISIBLE);
        binding.loginMenu.setVisibility(View.GONE);

        //유저정보 설정
        AppPreferences.getInstance();
        // If the shared currentUser is null, the text and image keep their last values, although
        // the layouts above already show the logged-in state.
        currentUser = AppPreferences.currentUser;
        if (currentUser != null && binding != null) {
            //유저 정보 갱신

            binding.nicknameText.setText(currentUser.nickname);

            // Locale.ROOT keeps the digits ASCII whatever the device locale, so a count of 12
            // always renders as "12".
            binding.countText.setText(String.format(Locale.ROOT, "%d", currentUser.count));

            // An empty imageUrl swaps in the img_profile_default resource. imageUrl itself must be
            // non-null, because isEmpty is called on it.
            b_2.b(getContext())
                    .e(this)
                    .b(Drawable.class)
                    .J(currentUser.imageUrl.isEmpty() ? R.drawable.img_profile_default : currentUser.imageUrl)
                    .F(binding.profileImage);
        }

        // Index 1 is attached only on the logged-in path and is attached again on every resume.
        // onViewCreated wires the other indices.
        binding.profileImage.setOnClickListener(new MyPageMenuClickListener(this, 1));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        //메뉴 설정
        binding.settingsMenu.setOnClickListener(new MyPageMenuClickListener(this, 0));
        // Indices 0 and 2 to 10 are wired once per view. profileEditMenu, myAlbumMenu, loginMenu
        // and logoutMenu get listeners even while hidden, because onResume only toggles their
        // visibility.
        binding.profileEditMenu.setOnClickListener(new MyPageMenuClickListener(this, 2));
        binding.noticeMenu.setOnClickListener(new MyPageMenuClickListener(this, 3));
        binding.faqMenu.setOnClickListener(new MyPageMenuClickListener(this, 4));
        binding.myAlbumMenu.setOnClickListener(new MyPageMenuClickListener(this, 5));
        binding.loginMenu.setOnClickListener(new MyPageMenuClickListener(this, 6));
        binding.logoutMenu.setOnClickListener(new MyPageMenuClickListener(this, 7));
        binding.inquiryMenu.setOnClickListener(new MyPageMenuClickListener(this, 8));
        binding.termsMenu.setOnClickListener(new MyPageMenuClickListener(this, 9));
        binding.versionMenu.setOnClickListener(new MyPageMenuClickListener(this, 10));
    }


    public final void startCrop(Uri uri) {
        // createTempFile appends random digits and the suffix, giving names like
        // JPEG_<millis>_<digits>.jpg, so two crops in the same millisecond still get distinct
        // files.
        String imageFileName = "JPEG_" + System.currentTimeMillis() + "_";

        // 외부 저장소 디렉토리 가져오기
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File tempFile;
        try {
            // 저장소에 임시 파일 생성
            tempFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            // If the file can't be created, for example because the directory is missing or not
            // writable, the crop is cancelled.
            return;
        }
        // 임시 파일 URI 생성
        Uri destinationUri = Uri.fromFile(tempFile);

        // Bundle 생성
        Bundle bundle = new Bundle();
        // 하단 컨트롤을 숨기는 옵션 설정
        bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", true);

        // The source is the given uri and the destination is the new temp file. A 1:1 aspect ratio
        // and a 300x300 cap give a square result of at most 300 pixels per side.
        CropRequest options = CropRequest.of(uri, destinationUri);
        options.extras.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
        options.extras.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
        options.withMaxResultSize(300, 300);
        // The hide-controls flag is merged into the same extras, so every crop option travels in
        // one bundle.
        options.extras.putAll(bundle);

        //crop 화면 설정
        Intent intent = options.intent;
        // activity is the host from BaseFragment. The explicit class targets UCropActivity, and
        // the extras are copied onto the intent before cropLauncher sends it, so the result comes
        // back through the index-1 callback.
        intent.setClass(activity, UCropActivity.class);
        intent.putExtras(options.extras);

        //crop 화면 열기
        cropLauncher.launch(intent);
    }
}
