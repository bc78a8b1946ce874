package app.cardentry;

import config.AppConstants;
import device.DeviceInfo;
import app.listeners.ToolbarFragment;
import app.observers.BackPressCallback;
import app.observers.LiveDataObserver;
import app.viewmodel.AuthViewModel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.UserState;
import io.zenderen.zenderen.models.UserStateEvent;

import j8.d_2;
import j8.q_2;
import v6.p_2;

/**
 * WebView로 로그인 페이지를 띄우는 바텀시트 다이얼로그 프래그먼트.
 *
 * <p>페이지가 보내는 딥링크(zenderen://...)를 받아 닫기 또는 로그인을 처리한다.
 * 로그인 시 query param {@code private}의 토큰으로 {@link app.viewmodel.AuthViewModel}을 통해 인증을 요청한다.
 */
public class WebDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * The AuthViewModel comes from the ViewModelProvider in D(). handleDeepLink uses its
     * repository to send the login request.
     */
    public AuthViewModel viewModel;

    /** WebView가 처음 로드하는 로그인 시작 URL. 딥링크를 보낸 페이지의 호스트 검증에 사용. */
    public String startUrl;
    /** 로그인 요청 중복 방지 플래그. */
    public boolean loginInProgress;
    /** true면 닫기/로그인 딥링크에서 {@link #closeAndRefresh()}를 수행하고, 인트로에서는 결과 코드를 설정한다. */
    public boolean fromIntro;
    /** {@link #closeAndRefresh()} 중복 실행 방지 플래그. */
    public boolean closing;
    public boolean dismissed;
    /** 뷰에 예약된 작업. 뷰 해제 및 닫기 시 취소된다. */
    public DelayedTask timeoutTask;

    public WebView webView;

    @Override
    public final View D(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        ViewModelStore factory = g();
        ViewModelProvider.Factory store = c();
        p_2 provider = DeviceInfo.createProvider(store, "factory", factory, store, d());
        d_2 modelClass = q_2.a(AuthViewModel.class);
        String className = modelClass.b();
        // A class with no canonical name cannot form the provider key built below, so it is
        // rejected up front.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the class name, so every lookup for AuthViewModel
        // in this store returns the same instance.
        viewModel = (AuthViewModel) provider.g(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        FrameLayout root = new FrameLayout(T());
        root.setBackgroundColor(Color.WHITE);

        webView = new WebView(T());
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The path and query of the resource URL are both replaced, so the result always ends in
        // /a2o/start?lang=<language>. Its host is the one handleDeepLink compares against.
        startUrl = Uri.parse(s().getString(R.string.url))
                .buildUpon()
                .path("/a2o/start")
                .clearQuery()
                .appendQueryParameter("lang", AppConstants.language)
                .build()
                .toString();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new UrlOverrideClient(this));

        // restoreState returns null when it cannot restore, and then the start page loads fresh.
        // With no saved state it always loads fresh.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(startUrl);
        }

        return root;
    }

    @Override
    public final void F() {
        dismissed = false;
        // timeoutTask is dropped even when it was not removed, so later code never sees a stale
        // task.
        if (c0 != null && timeoutTask != null) {
            c0.removeCallbacks(timeoutTask);
        }
        timeoutTask = null;
        if (webView != null) {
            // webView is set to null after destroy, so handleDeepLink and L() skip it from here
            // on.
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.F();
    }

    @Override
    public final void L(Bundle outState) {
        super.L(outState);
        // This saved state is what D() passes to restoreState on recreation.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public final int getTheme() {
        return R.style.ScreenBottomSheet_Transparent;
    }

    // ── Dialog lifecycle ───────────────────────────────────────────────

    @Override
    public final Dialog e0(Bundle savedInstanceState) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.e0(savedInstanceState);

        dialog.w.a(this, new BackPressCallback(2, this));

        dialog.setOnShowListener(new SheetShowListener(0, dialog));
        return dialog;
    }

    // ── Internal methods ──────────────────────────────────────────────

    /** 다이얼로그를 닫고, MainActivity이면 화면과 사용자 상태를 갱신한다. */
    public final void closeAndRefresh() {
        // closing is set before any other work and is not cleared in this class, so the body runs
        // at most once per instance.
        if (closing || !w()) return;
        closing = true;
        if (c0 != null && timeoutTask != null) {
            c0.removeCallbacks(timeoutTask);
        }
        timeoutTask = null;

        // The activity is read before b0() runs, and the refresh below uses that value.
        var activity = n();
        b0();

        if (activity instanceof MainActivity) {
            var mainActivity = (MainActivity) activity;
            mainActivity.updateLayoutState();
            var currentFragment = mainActivity.r().D(R.id.fragment_content);
            if (currentFragment instanceof ToolbarFragment) {
                ((ToolbarFragment) currentFragment).refresh();
            }
            // A present user is posted again as a new UserStateEvent. With no user, null is
            // posted.
            var currentState = (UserState) mainActivity.userViewModel.getUser().d();
            if (currentState != null) {
                mainActivity.stateViewModel.setStateLiveData(new UserStateEvent(
                        currentState, 0L, true, false, false
                ));
            } else {
                mainActivity.stateViewModel.setStateLiveData(null);
            }
            // Navigation runs only when this lookup is non-null, because the next call
            // dereferences it.
            if (mainActivity.navController.backStack.current() != null) {
                var navigator = mainActivity.navController;
                navigator.navigate(navigator.currentId(), null, null);
            }
        }
    }

    /** 에러 메시지를 표시한다. */
    public final void showErrorToast() {
        if (w() && c0 != null) {
            com.google.gson.internal.sql.AppHelper.showToastOnMainThread(T(), s().getString(R.string.error_6101));
        }
    }

    /**
     * 딥링크 URI를 처리한다.
     *
     * <p>처리 순서:
     *
     * <ol>
     *   <li>scheme이 "zenderen"가 아니면 false 반환</li>
     *   <li>현재 페이지가 시작 URL과 같은 호스트의 https 페이지가 아니면 무시</li>
     *   <li>host가 "close" 또는 "login"이고 {@link #fromIntro}이면 {@link #closeAndRefresh()}</li>
     *   <li>host가 "close"면 다이얼로그를 닫는다</li>
     *   <li>host가 "login"이면 query param {@code private}의 토큰으로 인증을 요청하고, 형식이 틀리면 에러를 표시한다</li>
     * </ol>
     *
     * <p>토큰 형식: {@code [0-9]+\|[^\s|]+}
     *
     * @param fragment 딥링크를 받은 다이얼로그
     * @param uri 딥링크 URI (e.g. {@code zenderen://login?private=...})
     * @param fromLink false면 처리하지 않고 소비만 한다
     * @return zenderen 스킴이면 true, 아니면 false
     */
    public static boolean handleDeepLink(
            WebDialogFragment fragment,
            Uri uri,
            boolean fromLink
    ) {
        // false means the URI is not a zenderen link. Every zenderen link, acted on or not, returns
        // true.
        if (!"zenderen".equalsIgnoreCase(uri.getScheme())) {
            return false;
        }

        // These zenderen links are consumed but ignored: not from a link, no WebView, or a login
        // already running outside the intro flow. In the intro flow a running login does not
        // block, so close and login can still close the sheet.
        if (!fromLink || !fragment.w() || fragment.webView == null
                || (fragment.loginInProgress && !fragment.fromIntro)) {
            return true;
        }

        String currentUrl = fragment.webView.getUrl();
        // A null page URL becomes "", which has no scheme and so fails the https check below.
        var current = Uri.parse(currentUrl != null ? fragment.webView.getUrl() : "");
        var start = Uri.parse(fragment.startUrl);
        // Links are acted on only while an https page on exactly startUrl's host is shown. The
        // host comparison is case-sensitive.
        if (!"https".equalsIgnoreCase(current.getScheme())
                || !start.getHost().equals(current.getHost())) {
            return true;
        }

        if (uri.isOpaque()) {
            uri = Uri.parse(uri.getScheme() + "://" + uri.getSchemeSpecificPart());
        }

        // The host is matched case-insensitively. Any other host falls through to the final return
        // true.
        String host = uri.getHost() != null ? uri.getHost() : "";
        boolean cancel = "close".equalsIgnoreCase(host);

        if (cancel || "login".equalsIgnoreCase(host)) {
            // In the intro flow both close and login only call closeAndRefresh, and the token is
            // never read.
            if (fragment.fromIntro) {
                fragment.closeAndRefresh();
                return true;
            }

            if (cancel) {
                fragment.b0();
                return true;
            }

            String token = uri.getQueryParameter("private");

            // This is checked again right before the request is started.
            if (fragment.loginInProgress || !fragment.w() || fragment.c0 == null) {
                return true;
            }

            // The whole token must match. "42|abcDEF" passes; "42|", "a1|x", "42|a b" and "42|a|b"
            // fail.
            if (token == null || !token.matches("[0-9]+\\|[^\\s|]+")) {
                fragment.showErrorToast();
                return true;
            }

            // The flag is set before the request, so login links that arrive meanwhile are
            // ignored. Nothing in this class clears it.
            fragment.loginInProgress = true;
            fragment.viewModel.repository.login(
                    fragment.S(), null, token, false
            ).e(fragment.t(), new LiveDataObserver(4, fragment, token));
            return true;
        }

        return true;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        var activity = n();
        // Under IntroActivity, dismissing always finishes the activity. Result code 5000 is set
        // only when fromIntro.
        if (activity instanceof IntroActivity) {
            if (fromIntro) {
                S().setResult(5000);
            }
            S().finish();
        }
    }
}
