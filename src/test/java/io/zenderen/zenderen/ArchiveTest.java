/*
 * These Robolectric tests cover the archive list, detail, upload and edit screens, and each test
 * starts from its own member on the test server. `member` joins and logs in through `call`, stores
 * the login in AppPreferences, binds MusicService and brings up MainActivity. `started` takes the
 * intent a screen started for a result and brings that activity up; receiveResult then passes its
 * answer back, as Android would. Tests that empty the server's archives or change the sort setting
 * put them back in a finally block, because both outlive one test.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import app.zenderen.callbacks.FragmentNavigator;
import com.google.gson.Gson;
import config.AppPreferences;
import io.zenderen.zenderen.activity.ArchiveDetailActivity;
import io.zenderen.zenderen.activity.ArchiveEditActivity;
import io.zenderen.zenderen.activity.ArchiveUploadActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.MusicService;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test joins a different email, since members joined on the server stay there for the whole
 * class.
 */
public class ArchiveTest extends AppTest {

    /** The data of a backend request ("POST member/join"), form fields in the body (POST) or query; its code must be "00". */
    static Map<?, ?> call(String request, String... form) throws Exception {
        // The request string is split at its first space: "POST member/join" has its space at
        // index 4, which gives method "POST" and path "member/join" from index 5.
        String method = request.substring(0, request.indexOf(' ')), path = request.substring(method.length() + 1);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2)
            body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        boolean get = method.equals("GET");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + (get ? "?" + body.substring(1) : "")).openConnection();
        c.setRequestMethod(method);
        if (!get) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.substring(1).getBytes(StandardCharsets.UTF_8));
            }
        }
        Map<?, ?> answer = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        // The whole answer is the assertion message, so a failed call shows what the server sent
        // back.
        assertEquals(String.valueOf(answer), "00", answer.get("code"));
        return (Map<?, ?>) answer.get("data");
    }

    /** A member joined and logged in, stored as LoginObserver stores it, in MainActivity started as SplashActivity starts it. */
    static MainActivity member(String email) throws Exception {
        call("POST member/join", "email", email, "nickname", email.substring(0, email.indexOf('@')), "password", "secret12",
                "re_password", "secret12", "national", "KR");
        Map<?, ?> login = call("POST member/login", "email", email, "password", "secret12", "device_id", "robo", "push_token", "");
        // The login data is read from its "info" entry when it has one; otherwise the data itself
        // is used.
        Map<?, ?> info = login.containsKey("info") ? (Map<?, ?>) login.get("info") : login;
        AppPreferences.getInstance();
        AppPreferences.load(); // as in a new process: this test's application preferences
        // Gson reads numbers as Double, hence the Number cast and intValue for the member number.
        AppPreferences.saveLogin(email, ((Number) info.get("no")).intValue(), (String) info.get("private"));
        Application app = RuntimeEnvironment.getApplication();
        // Android's part of bindService: it creates MusicService and hands its binder over.
        Intent bind = new Intent(app, MusicService.class);
        // The shadow application answers a bindService for this intent with this service's binder,
        // so MainActivity connects to a MusicService that has already been created.
        MusicService service = Robolectric.buildService(MusicService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, MusicService.class), service.onBind(bind));
        // setup() takes the activity through create, start and resume, so its window is shown and
        // laid out for taps.
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    /** The activity that `from` started for a result, started as Android would. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        // peek leaves the intent in the queue, so a test can still take it later with
        // getNextStartedActivityForResult and give `from` that activity's result.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        // Fails if the last activity started was a different one, such as the picker.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void typeTag(Activity a, String field, String tag) {
        EditText input = view(a, field);
        input.setText(tag);
        // Sends the keyboard's done action, which is how these screens accept a typed tag.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** The upload button on the archive list, the system picker answering with one picture, and the upload screen it leads to. */
    static ArchiveUploadActivity openUpload(MainActivity main) throws Exception {
        // Activities queued by earlier taps are dropped, so the next one taken below is the picker
        // that this tap starts.
        shadowOf(main).clearNextStartedActivities();
        tap(view(main, "button_upload"));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        File png = new File(main.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8×8 PNG is enough for the upload screen to read one picture.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer carries a file URI to that PNG in the intent's data.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        return started(main, ArchiveUploadActivity.class);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void archiveListDetailUploadAndEditTags() throws Exception {
        MainActivity main = member("snapper@test.io");
        tap(view(main, "nav_archive"));
        // Both seed archives must show before the list layout is checked.
        waitFor("the server's archives", () -> showsText(root(main), "Neon Harbor") && showsText(root(main), "Aurora Line"));
        // inWindow asks for full visibility, so this also fails if the first row or the upload
        // button is cut off.
        assertTrue("tabs, first row and upload button show", inWindow(view(main, "tab_layout"))
                && inWindow(((ViewGroup) view(main, "recycler_list")).getChildAt(0)) && inWindow(view(main, "button_upload")));

        // A row opens the detail with that archive: view count, tags; someone else's archive can't be edited.
        ViewGroup list = view(main, "recycler_list");
        // tap delivers the touch through the window, so the row must really be laid out on screen
        // for the detail to open.
        tap(list.getChildAt(0));
        ArchiveDetailActivity detail = started(main, ArchiveDetailActivity.class);
        assertEquals("80", ((android.widget.TextView) view(detail, "txt_view_count")).getText().toString());
        // Tags are joined as "#name" and two spaces, so the single tag "stage" gives "#stage  ".
        assertEquals("#stage  ", detail.tagNames);
        // INVISIBLE hides the edit button from a member who does not own the archive while keeping
        // its place in the layout.
        assertEquals(View.INVISIBLE, view(detail, "btn_edit").getVisibility());
        // Its back button closes it before anything was saved.
        view(detail, "btn_back").performClick();
        assertTrue(detail.isFinishing());

        // Upload: the picker's picture and a typed tag go up as one multipart form.
        ArchiveUploadActivity upload = openUpload(main);
        // The tag and upload steps need the picture from the picker's answer read first, which
        // shows as totalCount 1.
        waitFor("the picture read", () -> upload.totalCount == 1);
        typeTag(upload, "input_edit_text", "fan meet");
        assertTrue(view(upload, "upload_button").isEnabled());
        view(upload, "upload_button").performClick();
        // The upload screen finishes only after the server has answered, so this covers the
        // network round trip.
        waitFor("the upload answer", upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());

        // The list starts again and shows the new archive first; the member's own list holds only it.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The nickname "snapper" appearing in a row shows that the reloaded list holds the new
        // archive.
        waitFor("the new archive listed", () -> showsText(root(main), "snapper"));
        Bundle args = new Bundle();
        args.putString("viewtype", "MINE");
        // Opens the sub list with viewtype MINE; the wait below requires that a seed artist's
        // archive is no longer shown.
        FragmentNavigator.getInstance().navigate(R.id.archiveSubListFragment, args);
        waitFor("own list", () -> showsText(root(main), "snapper") && !showsText(root(main), "Aurora Line"));

        // Its owner edits the tags: the server keeps the new ones.
        ViewGroup mine = (ViewGroup) ((ViewGroup) view(main, "recycler_list")).getChildAt(0);
        tap(mine);
        ArchiveDetailActivity own = started(main, ArchiveDetailActivity.class);
        // The typed "fan meet" was stored without its space.
        assertEquals("#fanmeet  ", own.tagNames);
        view(own, "btn_edit").performClick();
        ArchiveEditActivity edit = started(own, ArchiveEditActivity.class);
        typeTag(edit, "edit_tag", "encore");
        view(edit, "btn_save").performClick();
        waitFor("tags saved", edit::isFinishing);
        // Each tag must find exactly one archive, and Gson reads total_count as the Double 1.0.
        for (String tag : new String[] {"fanmeet", "encore"})
            assertEquals(tag, 1.0, call("GET archive/list", "tag", tag).get("total_count"));
    }

    @Test
    public void uploadTagRules() throws Exception {
        MainActivity main = member("tagger@test.io");
        view(main, "nav_archive").performClick();
        waitFor("archive list", () -> showsText(root(main), "Aurora Line"));
        ArchiveUploadActivity upload = openUpload(main);
        waitFor("the picture read", () -> upload.totalCount == 1);
        // The upload button stays disabled while the tag list is empty.
        assertFalse("no tag yet", view(upload, "upload_button").isEnabled());

        typeTag(upload, "input_edit_text", "fan meet");
        // The space is removed from the typed tag, which is why the next entry, "fanmeet", counts
        // as a duplicate.
        assertEquals("fanmeet", upload.items.get(0).name);
        typeTag(upload, "input_edit_text", "fanmeet");
        assertEquals("This item is already added.", ShadowToast.getTextOfLatestToast());
        // This tag is 22 characters with its space and 21 without; it is refused as too long, and
        // the list keeps its one entry.
        typeTag(upload, "input_edit_text", "abcdefghij klmnopqrstu");
        assertEquals("The text is too long.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, upload.items.size());
        // tag1 to tag9 bring the list to ten entries; the eleventh tag is refused with the limit
        // toast and not added.
        for (int i = 1; i < 10; i++) typeTag(upload, "input_edit_text", "tag" + i);
        typeTag(upload, "input_edit_text", "eleventh");
        assertEquals("You cannot add more items.", ShadowToast.getTextOfLatestToast());
        assertEquals(10, upload.items.size());
    }

    /** An archive uploaded with the most tags, ten, opens in the edit screen with all ten and no limit message. */
    @Test
    public void editShowsAllTenTags() throws Exception {
        MainActivity main = member("tenfold@test.io");
        view(main, "nav_archive").performClick();
        waitFor("archive list", () -> showsText(root(main), "Aurora Line"));
        ArchiveUploadActivity upload = openUpload(main);
        waitFor("the picture read", () -> upload.totalCount == 1);
        for (int i = 1; i <= 10; i++) typeTag(upload, "input_edit_text", "tag" + i);
        view(upload, "upload_button").performClick();
        waitFor("the upload answer", upload::isFinishing);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Bundle args = new Bundle();
        args.putString("viewtype", "MINE");
        FragmentNavigator.getInstance().navigate(R.id.archiveSubListFragment, args);
        waitFor("own list", () -> showsText(root(main), "tenfold") && !showsText(root(main), "Aurora Line"));
        tap(((ViewGroup) view(main, "recycler_list")).getChildAt(0));
        ArchiveDetailActivity own = started(main, ArchiveDetailActivity.class);
        view(own, "btn_edit").performClick();
        // Older toasts are cleared, so the null check below only catches a toast shown while the
        // edit screen opens.
        ShadowToast.reset();
        ArchiveEditActivity edit = started(own, ArchiveEditActivity.class);
        // The selected tag list and the tag views laid out on screen must both hold all ten.
        assertEquals(10, edit.selectedTags.size());
        assertEquals(10, ((ViewGroup) view(edit, "layout_tags")).getChildCount());
        assertNull(ShadowToast.getLatestToast());
    }

    /** The archive's row that shows this owner. */
    static View rowOf(MainActivity main, String owner) {
        // Rows are searched in list order and the first row showing the owner's text is returned.
        // Rows the list has not laid out are not children, so they cannot be found.
        ViewGroup list = view(main, "recycler_list");
        for (int i = 0; i < list.getChildCount(); i++)
            if (showsText(list.getChildAt(i), owner)) return list.getChildAt(i);
        throw new AssertionError("no row of " + owner);
    }

    /**
     * A backend with no archives: the tab says there are none. Once archives come, "Popular" in the sort
     * menu lists the most liked first, and the message is gone.
     */
    @Test
    public void emptyTabThenPopularOrder() throws Exception {
        // A copy of the seed archives is kept, because server.archives is shared by every test of
        // the class and is emptied just below.
        java.util.List<Map<String, Object>> seeded = new java.util.ArrayList<>(server.archives);
        // Emptied before the member and MainActivity exist, so the very first load finds no
        // archives.
        server.archives.clear();
        MainActivity main = member("popular@test.io");
        try {
            tap(view(main, "nav_archive"));
            waitFor("the empty message", () -> showsText(view(main, "text_empty"), "There are no archives yet."));
            assertTrue(inWindow(view(main, "text_empty")));

            // The archives come back before a sort is picked, so the reload that follows the pick
            // finds them.
            server.archives.addAll(seeded);
            view(main, "text_sort").performClick();
            // Item 1 of the sort dialog is the popular sort, which the label check below confirms.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            ViewGroup list = view(main, "recycler_list");
            // The seed's likes: archive 1 (120 views) 31, archive 3 (80 views) 12, archive 2 (45 views) 4.
            waitFor("the most liked first", () -> list.getChildCount() > 2 && showsText(list.getChildAt(0), "120"));
            // Checked only after the wait has seen 120 in the first row; the view counts 80 and 45
            // must follow in that order.
            assertTrue(showsText(list.getChildAt(1), "80") && showsText(list.getChildAt(2), "45"));
            assertTrue(showsText(view(main, "text_sort"), "Popular"));
            assertFalse(view(main, "text_empty").isShown());
            assertTrue("two rows show whole", inWindow(list.getChildAt(0)) && inWindow(list.getChildAt(1)) && inWindow(view(main, "button_upload")));
        } finally {
            // The seed archives and the date sort are restored even when an assertion fails,
            // because AppSettings keeps archiveSortType for the later tests.
            server.archives.clear();
            server.archives.addAll(seeded);
            settings.AppSettings.getInstance().archiveSortType = "date";
        }
    }

    /** The owner's list from the archive list, as ownerList opens it. */
    static void openOwnerList(MainActivity main) {
        // The detail's owner button finishes the detail with a result, and MainActivity acts on
        // that result to show the owner's list.
        tap(rowOf(main, "Neon Harbor"));
        ArchiveDetailActivity detail = started(main, ArchiveDetailActivity.class);
        view(detail, "btn_owner").performClick();
        assertTrue(detail.isFinishing());
        // The detail's own result code and intent are handed back to MainActivity unchanged.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, shadowOf(detail).getResultCode(),
                shadowOf(detail).getResultIntent());
    }

    /**
     * The owner row of an archive's detail opens the list of that artist's archives. A pull on it takes
     * its rows away at once and loads them again; back and the owner's list once more still offer two sorts.
     */
    @Test
    public void ownerList() throws Exception {
        MainActivity main = member("owner@test.io");
        view(main, "nav_archive").performClick();
        waitFor("archive list", () -> showsText(root(main), "Neon Harbor"));
        openOwnerList(main);
        // Both the title and the owner's row must show; the row is found by its view count of 80.
        waitFor("Neon Harbor's list", () -> showsText(view(main, "text_title"), "Neon Harbor") && showsText(view(main, "recycler_list"), "80"));
        assertFalse(showsText(root(main), "Aurora Line"));
        assertTrue(inWindow(rowOf(main, "Neon Harbor")));

        // A pull down the list: the emptied list shows no row of what it held, then the first page again.
        ViewGroup list = view(main, "recycler_list");
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // A drag that starts 10 pixels inside the list's top-left corner and moves 190 pixels
        // down, sent as down, move and up in window coordinates, is the pull that starts a reload.
        touch(list.getRootView(), android.view.MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10);
        touch(list.getRootView(), android.view.MotionEvent.ACTION_MOVE, at[0] + 10, at[1] + 200);
        touch(list.getRootView(), android.view.MotionEvent.ACTION_UP, at[0] + 10, at[1] + 200);
        // Checked at once, before the looper runs, because the list empties itself as soon as the
        // pull ends.
        assertEquals("rows while the list reloads", 0, list.getChildCount());
        // The reload must bring back exactly one row instead of adding it to the old rows.
        waitFor("Neon Harbor's list again", () -> showsText(list, "80") && list.getChildCount() == 1);

        // Back on the archive list and to the owner's list again: each list still has its two sorts.
        main.onBackPressed();
        // The list shows its old rows at once and swaps them for the reloaded page: tap once that is in.
        waitFor("archive list again", () -> main.navHostFragment.o().z instanceof io.zenderen.zenderen.fragment.ArchiveListFragment
                && !((io.zenderen.zenderen.fragment.ArchiveListFragment) main.navHostFragment.o().z).isLoading && showsText(root(main), "Aurora Line"));
        // A second open of the owner's list, so the checks below see the sort lists after two
        // opens.
        openOwnerList(main);
        waitFor("Neon Harbor's list once more", () -> showsText(view(main, "recycler_list"), "80"));
        // These sort lists are static and outlive the fragments, so after two opens each must
        // still hold exactly two entries.
        assertEquals(java.util.Arrays.asList("date", "like"), io.zenderen.zenderen.fragment.ArchiveListFragment.sortKeys);
        assertEquals(java.util.Arrays.asList("date", "like"), io.zenderen.zenderen.fragment.ArchiveSubListFragment.sortKeyList);
        assertEquals(2, io.zenderen.zenderen.fragment.ArchiveSubListFragment.sortLabels.size());
    }

    /** Save stores the archive's picture in the shared pictures and leaves the detail usable. */
    @Test
    public void saveArchive() throws Exception {
        MainActivity main = member("saver@test.io");
        view(main, "nav_archive").performClick();
        waitFor("archive list", () -> showsText(root(main), "Aurora Line"));
        tap(rowOf(main, "Aurora Line"));
        ArchiveDetailActivity detail = started(main, ArchiveDetailActivity.class);
        view(detail, "btn_save").performClick();
        // The progress cover goes GONE when the save has ended.
        waitFor("the save", () -> view(detail, "view_progress_cover").getVisibility() == View.GONE);
        // The first insert recorded by the shadow content resolver is the picture's row.
        ContentValues row = shadowOf(detail.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(row.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("archive_"));
        // The media store's first row holds the downloaded picture.
        try (InputStream in = detail.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1))) {
            // savedFile must hold bytes, and the same bytes as media store row 1, so the stored
            // picture is the downloaded one.
            byte[] picture = Files.readAllBytes(detail.savedFile.toPath());
            assertTrue(picture.length > 0);
            assertArrayEquals(picture, in.readAllBytes());
        }
        view(detail, "btn_back").performClick();
        // The back button still closes the detail after a save.
        assertTrue(detail.isFinishing());
    }
}
