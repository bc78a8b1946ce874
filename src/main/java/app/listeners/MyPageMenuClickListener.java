/*
 * One click listener class serves every entry of the MyPage menu, with `type` naming the entry.
 * Type 0 hands an IntroActivity intent to the fragment's `galleryLauncher`. Type 1 opens a photo
 * options dialog. Types 2 to 9 and the default each record the click through
 * `AppHelper.logButtonClick` with a screen label and an entry label. They then navigate through
 * the shared FragmentNavigator. Type 2 first checks whether the user has any albums.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.observers.DialogActionListener;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.MyPageFragment;
import app.zenderen.callbacks.FragmentNavigator;

public final class MyPageMenuClickListener implements View.OnClickListener {

    // Selects which menu entry was clicked
    public final int type;
	public final MyPageFragment fragment;

    public MyPageMenuClickListener(MyPageFragment fragment, int type) {
        this.type = type;
		this.fragment = fragment;
    }

	
	@Override
    public final void onClick(View v) {
        MyPageFragment fragment;
		switch (this.type) {
            case 0:
				fragment = this.fragment;
                Intent intent = new Intent(fragment.activity, IntroActivity.class);
                // The intent targets IntroActivity and is passed to the fragment's
                // `galleryLauncher` rather than started directly.
                fragment.galleryLauncher.a(intent);
                return;
            case 1:
				// The dialog reports a choice by its index in this array, so 0 is camera, 1 is
				// gallery and 2 is delete for the DialogActionListener of type 9.
				final String[] menuList = new String[3];
                fragment = this.fragment;
                menuList[0] = fragment.s().getString(R.string.my_page_photo_camera);
                menuList[1] = fragment.s().getString(R.string.my_page_photo_gallery);
                menuList[2] = fragment.s().getString(R.string.my_page_photo_delete);

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
                builder.setTitle(fragment.s().getString(R.string.my_page_photo_title));
                builder.setItems(menuList, new DialogActionListener(9, fragment));
                builder.create().show();
                return;
            case 2:
				fragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "마이페이지", "나의앨범");
                // Only a known user with zero albums gets the toast; when `currentUser` is null
                // the album screen is still opened.
                if (fragment.currentUser != null && fragment.currentUser.albumCount == 0) {
                    com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, fragment.s().getString(R.string.my_album_none));
                } else {
                    FragmentNavigator.getInstance().navigate(R.id.my_album_Fragment, null);
                }
                return;
            // Types 3 to 9 share one pattern: log the click with the entry's label, then navigate
            // to a fixed destination with no arguments.
            case 3:
				fragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "마이페이지", "자주_묻는_질문");
                FragmentNavigator.getInstance().navigate(R.id.faq_Fragment, null);
                return;
            case 4:
				fragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "마이페이지", "공지사항");
                FragmentNavigator.getInstance().navigate(R.id.notice_Fragment, null);
                return;
            case 5:
				fragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "마이페이지", "문의");
                FragmentNavigator.getInstance().navigate(R.id.inquiry_Fragment, null);
                return;
            case 6:
				fragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "마이페이지", "문의(메일)");
                FragmentNavigator.getInstance().navigate(R.id.mail_Fragment, null);
                return;
            case 7:
				fragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "마이페이지", "등록_기기_관리");
                FragmentNavigator.getInstance().navigate(R.id.bluetoothListFragment, null);
                return;
            case 8:
				fragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "마이페이지", "설정");
                FragmentNavigator.getInstance().navigate(R.id.setting_Fragment, null);
                return;
            case 9:
				fragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "마이페이지", "앱_정보");
                FragmentNavigator.getInstance().navigate(R.id.app_info_Fragment, null);
                return;
            // Any type above 9 lands here and opens the web view screen with pagetype "ZENDEREN"
            // and `fromMenu` set to true.
            default:
				fragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "마이페이지", "회사소개");
                Bundle bundle = new Bundle();
                bundle.putString("pagetype", "ZENDEREN");
                bundle.putBoolean("fromMenu", true);
                FragmentNavigator.getInstance().navigate(R.id.webview_Fragment, bundle);
                return;
        }
    }
}
