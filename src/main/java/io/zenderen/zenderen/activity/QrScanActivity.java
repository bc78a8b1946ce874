/*
 * Reads QR and Code 39 barcodes with the camera and also offers a text field and submit button for
 * entering a code. onCreate inflates the layout, obtains two view models by their default keys,
 * limits the scanner's decoder to those two formats, stores a result handler on the scanner's
 * inner view, and asks for the camera permission. It then wires the close, scanner, layout, text
 * and submit listeners. Key presses reach the scanner view first, and onDestroy disposes
 * scanSubscription when one exists.
 */
package io.zenderen.zenderen.activity;

import app.observers.ApiResponseObserver;
import ui.BarcodeClickListener;
import app.observers.BaseActivity;
import app.observers.FormTextWatcher;
import app.observers.IndexedRef;
import ui.LayoutListener;
import app.observers.ViewActionListener;

import app.actions.ConfirmAction;

import databinding.QrScanBinding;

import core.BarcodeResultHandler;

import app.clicks.ViewClickListener;

import app.viewmodel.MainViewModel;
import app.viewmodel.TranslationViewModel;

import utils.AppUtils;

import bindingutil.BindingInflater;

import app.delegate.MultiTypeDelegate;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.internal.sql.AppHelper;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.Arrays;
import java.util.List;

import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import v6.p_2;
import io.zenderen.zenderen.R;

public class QrScanActivity extends BaseActivity {

    public QrScanBinding binding;
    public ApiResponseObserver scanSubscription;

    /**
     * Passed to BarcodeResultHandler in onCreate, so scan results reach this activity through it.
     */
    public final ConfirmAction barcodeCallback = new ConfirmAction(3, this);

    public MainViewModel barcodeViewModel;
    public TranslationViewModel permissionViewModel;

    /**
     * Passed to the permission builder as its callback.
     */
    public final IndexedRef permissionCallback = new IndexedRef(this, 0);
    public String lastResult = "";
    public String firstValue;

    public String secondValue;

    public boolean isScanned = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.logScreenView(this, "QR스캐너", "QrScan");
        binding = (QrScanBinding) BindingInflater.inflate(getLayoutInflater(), R.layout.activity_qr_scan, null, false);
        setContentView(binding.y);

        MultiTypeDelegate.applyEdgeToEdge(this, getWindow(), binding.rootLayout, binding.rootLayout, 0, false, null);

        ViewModelStore store = g();
        ViewModelProvider.Factory factory = c();
        p_2 provider = AppUtils.newViewModelProvider(factory, "factory", store, factory, d());
        j8.d_2 barcodeModelClass = j8.q_2.a(MainViewModel.class);
        String barcodeModelName = barcodeModelClass.b();
        // A null class name means a local or anonymous class, which cannot be stored under a key,
        // so creation stops with an exception.
        if (barcodeModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This key matches the default key the androidx ViewModelProvider builds from a class, so
        // the same instance is returned as a plain get(MainViewModel.class) would give.
        barcodeViewModel = (MainViewModel) provider.g(barcodeModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(barcodeModelName));

        // Built the same way as the first provider; the key holds a different class name, so a
        // separate TranslationViewModel instance is kept.
        ViewModelStore permissionStore = g();
        ViewModelProvider.Factory permissionFactory = c();
        p_2 permissionProvider = AppUtils.newViewModelProvider(permissionFactory, "factory", permissionStore, permissionFactory, d());
        j8.d_2 permissionModelClass = j8.q_2.a(TranslationViewModel.class);
        String permissionModelName = permissionModelClass.b();
        if (permissionModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        permissionViewModel = (TranslationViewModel) permissionProvider.g(permissionModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(permissionModelName));

        // 확인하고자 하는 바코드 타입을 아래에 추가
        List<com.google.zxing.BarcodeFormat> formats = Arrays.asList(com.google.zxing.BarcodeFormat.QR_CODE, com.google.zxing.BarcodeFormat.CODE_39);

        binding.barcodeScanner.getViewFinder().setVisibility(View.INVISIBLE);  // 네모박스 제거
        binding.barcodeScanner.a(getIntent());
        // Only the formats in the list are decoded; codes in any other format are not reported.
        binding.barcodeScanner.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));

        // 바코드 스캔 결과 콜백 처리
        DecoratedBarcodeView scannerView = binding.barcodeScanner;
        BarcodeView barcodeView = scannerView.t;
        // The handler wraps the scanner view and barcodeCallback, and is stored on the inner
        // barcode view before h() is called on it.
        BarcodeResultHandler resultHandler = new BarcodeResultHandler(scannerView, barcodeCallback, 10, false);
        barcodeView.U = 2;
        barcodeView.V = resultHandler;
        barcodeView.h();

        com.gun0912.tedpermission.normal.TedPermission.Builder permissionChecker = new com.gun0912.tedpermission.normal.TedPermission.Builder();

        // The three messages come from string resources, so they follow the device language.
        permissionChecker.b = permissionCallback;
        permissionChecker.d = getResources().getString(R.string.permission_camera_message);
        permissionChecker.e = getResources().getString(R.string.permission_camera_denied);
        permissionChecker.f = getResources().getString(R.string.permission_camera_settings);
        // Only the CAMERA permission is requested. The texts and the callback must be set before
        // check() is called.
        permissionChecker.c = new String[]{"android.permission.CAMERA"};

        permissionChecker.check();

        binding.closeButton.setOnClickListener(new ViewClickListener(3, this));

        binding.barcodeScanner.setOnClickListener(new BarcodeClickListener(0));

        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));

        binding.codeInput.setMovementMethod(null);
        // FormTextWatcher is given this activity and is called on every edit of the code field.
        binding.codeInput.addTextChangedListener(new FormTextWatcher(this));

        // 폼 버튼 클릭 이벤트
        binding.submitButton.setOnClickListener(new ViewActionListener(0, this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view handles the key first; super.onKeyDown runs only when the scanner
        // returns false.
        return binding.barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.barcodeScanner.t.c();
    }

    @Override
    public final void onPause() {
        super.onPause();
        binding.barcodeScanner.t.g();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // scanSubscription is null until a request assigns it, so the check lets the screen close
        // when nothing was started.
        if (scanSubscription != null) scanSubscription.dispose();
    }
}
