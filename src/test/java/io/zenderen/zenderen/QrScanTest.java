/*
 * Tests the QR scan path started from MainActivity: known album codes lead to the register screen,
 * while unknown, malformed or already taken codes lead to the scan-failed screen and on to the
 * typed-serial form. loggedIn must run first: it creates and stores a login, binds services,
 * grants the camera and sets main, which every other helper uses. scan opens the scanner through
 * the album list, feeds a code to the barcode view's decoding callback, hands the scanner's result
 * back to MainActivity as Android would and returns the next activity started. galleryPush drives
 * a notification bundle through MainActivity the same way.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import app.listeners.GalleryPageFragment;
import app.preferences.PreferenceStore;
import config.AppPreferences;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.activity.ScanFailedActivity;
import io.zenderen.zenderen.fragment.RegisterSerialFragment;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The QR scanner started through MainActivity's launcher: a known album code opens its register screen, others the scan-failed screen. */
public class QrScanTest extends AppTest {
    /**
     * Shared by the helpers for the shadow's started-activity queue and for granting permissions.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by loggedIn; scan, next and galleryPush fail with a null main if it has not run.
     */
    MainActivity main;

    /** A member joined and logged in on the server, stored as the login stores it, on MainActivity with the camera allowed. */
    void loggedIn(String email) throws Exception {
        String token = AlbumTest.join(email);
        // The member number needed by saveLogin is read from the info answer at data.info.no.
        Map<?, ?> data = (Map<?, ?>) request("GET", "member/member/info", "private", token).get("data");
        AppPreferences.getInstance();
        AppPreferences.load();
        AppPreferences.saveLogin(email, ((Number) ((Map<?, ?>) data.get("info")).get("no")).intValue(), token);
        PreferenceStore.preferences.edit().putBoolean("IS_VERIFIED_EMAIL", true).apply();
        // Binding services before MainActivity is built means its bindService calls during setup
        // find a registered binder.
        Start.bindServices();
        // The camera permission is granted beforehand so the scanner does not start with it
        // denied.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        waitFor("the main screen", () -> main.navController != null);
    }

    /** The activity MainActivity starts next, once it has. */
    Intent next() throws InterruptedException {
        // getNextStartedActivity removes the intent from the queue, so the one-element array keeps
        // the value from the very poll that found it.
        Intent[] next = new Intent[1];
        waitFor("a started activity", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The album list's menu entry "Register an album" starts the scanner. */
    QrScanActivity openScanner() throws Exception {
        waitFor("the album list", () -> AlbumTest.listed(main) != null);
        return AlbumTest.openScanner(main);
    }

    /** Scans a code and hands the scanner's answer back to MainActivity; returns what it starts then. */
    Intent scan(String code) throws Exception {
        QrScanActivity qr = openScanner();
        // Calling onDecoded directly stands in for the camera decoder reading a code.
        qr.binding.barcodeScanner.getBarcodeView().onDecoded(code);
        waitFor("the scanner's answer", qr::isFinishing);
        // Robolectric does not pass results between activities, so the scanner's request intent,
        // result code and result data are handed to MainActivity by hand.
        shadowOf(main).receiveResult(qr.getIntent(), shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        return next();
    }

    @Test
    public void albumCodeOpensRegisterScreen() throws Exception {
        loggedIn("qr@test.io");
        Intent register = null;
        // The link form and the bare serial must both end in the same serialnumber extra.
        for (String code : new String[] {"https://zenderen.io/album/ZENDEREN101A0001", "ZENDEREN101A0001"}) {
            register = scan(code);
            assertEquals(AlbumRegisterActivity.class.getName(), register.getComponent().getClassName());
            assertEquals("ZENDEREN101A0001", register.getStringExtra("serialnumber"));
        }
        // Only the last register intent is built; its album title must load for the scanned
        // serial.
        AlbumRegisterActivity reg = Robolectric.buildActivity(AlbumRegisterActivity.class, register).setup().get();
        waitFor("the scanned serial's album", () -> "Northern Lights".equals(reg.albumTitle));
    }

    @Test
    public void unknownOrTakenCodeFails() throws Exception {
        // Another account registers this serial first, with code "00" as success, so the third
        // scan below meets a taken serial.
        assertEquals("00", request("POST", "content/album", "private", AlbumTest.join("owner@test.io"), "serialnumber", "ZENDEREN102B0001").get("code"));
        loggedIn("fail@test.io");
        // The log count is taken before the scans so that only the logs they add are counted.
        int logs = server.logs.size();
        ScanFailedActivity failedScreen = null;
        // An unknown serial in link form, text that is not a code and the taken serial must each
        // open ScanFailedActivity; the code doubles as the assertion message.
        for (String code : new String[] {"https://zenderen.io/album/ZENDEREN999X0999", "not a code", "ZENDEREN102B0001"}) {
            Intent failed = scan(code);
            assertEquals(code, ScanFailedActivity.class.getName(), failed.getComponent().getClassName());
            failedScreen = Robolectric.buildActivity(ScanFailedActivity.class, failed).setup().get();
        }
        // The failed screen's second button leads to the serial form, which opens the register screen with the typed serial.
        failedScreen.binding.secondaryButton.performClick();
        // As with the scanner, the failed screen's result is handed to MainActivity by hand.
        shadowOf(main).receiveResult(failedScreen.getIntent(), shadowOf(failedScreen).getResultCode(), shadowOf(failedScreen).getResultIntent());
        waitFor("the serial form", () -> main.navHostFragment.o().z instanceof RegisterSerialFragment);
        RegisterSerialFragment form = (RegisterSerialFragment) main.navHostFragment.o().z;
        form.binding.serialInput.setText("ZENDEREN101A0003");
        // Typing a serial enables the submit button.
        assertTrue(form.binding.submitButton.isEnabled());
        // Clearing earlier started activities means next() returns the intent the register button
        // starts and not a leftover.
        shadowOf(app).clearNextStartedActivities();
        form.binding.registerButton.performClick();
        Intent register = next();
        assertEquals(AlbumRegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("ZENDEREN101A0003", register.getStringExtra("serialnumber"));

        // Exactly three scan_failed logs must follow, one per failed scan, among the logs added
        // since the count.
        waitFor("the failed scans logged", () -> server.logs.stream().skip(logs).filter(l -> l.get("path").endsWith("scan_failed")).count() == 3);

        // A typed code shorter than a serial is refused and the scanner stays open.
        QrScanActivity qr = openScanner();
        // A one-character code must be refused with the invalid-serial toast while the scanner
        // stays open.
        qr.binding.codeInput.setText("Z");
        qr.binding.submitButton.performClick();
        assertEquals(qr.getString(R.string.qr_invalid_serial), ShadowToast.getTextOfLatestToast());
        assertFalse(qr.isFinishing());
    }

    /** A gallery push opens the album's gallery at its first picture. */
    @Test
    public void galleryPushOpensGallery() throws Exception {
        loggedIn("gallery@test.io");
        GalleryActivity gallery = galleryPush(101);
        waitFor("the first picture", () -> gallery.r().D(R.id.gallery_container) instanceof GalleryPageFragment);
        GalleryPageFragment page = (GalleryPageFragment) gallery.r().D(R.id.gallery_container);
        waitFor("the picture bound", () -> page.gallery != null);
        // The first picture is the one with id 1, and its image URL ends with the first gallery
        // file.
        assertEquals(1, page.gallery.id);
        assertTrue(page.gallery.imageUrl.endsWith("media/gallery1.png"));
    }

    GalleryActivity galleryPush(int albumNo) throws Exception {
        // The bundle carries the same keys a push would: the target page and the album number.
        Bundle push = new Bundle();
        push.putString("target_page", "GALLERY");
        push.putInt("target_no", albumNo);
        // Cleared so next() returns the gallery intent rather than one started during login.
        shadowOf(app).clearNextStartedActivities();
        main.handleNotificationTarget(push);
        Intent started = next();
        assertEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
        // The default of 0 makes a missing album_no extra fail this check.
        assertEquals(albumNo, started.getIntExtra("album_no", 0));
        return Robolectric.buildActivity(GalleryActivity.class, started).setup().get();
    }
}
