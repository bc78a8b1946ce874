/*
 * Handles the archive detail screen's four buttons, chosen by kind. Kinds 0 to 2 act right away on
 * the activity: a dialog of tag names, a share chooser for the image address, or the edit screen
 * through the activity's launcher. Any other kind downloads the image on an IO thread into the
 * cache and, back on the main thread, stores the file and calls saveArchive; a failure hides the
 * buttons again and shows a toast. The activity fields downloadUrl, fileName, savedFile and
 * disposable are the state this download shares with the activity.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.activity.ArchiveDetailActivity;
import io.zenderen.zenderen.activity.ArchiveEditActivity;
import files.FileHelper;
import network.ApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import utils.AppUtils;

/** Buttons of the archive detail: 0 tags, 1 share, 2 edit, 3 save the picture. */
public final class ArchiveClickListener implements View.OnClickListener {
    public final ArchiveDetailActivity activity;
    public final int kind;

    public ArchiveClickListener(ArchiveDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ArchiveDetailActivity a = activity;
        switch (kind) {
            case 0:
                // The tag names are shown as the dialog's message, with no buttons.
                new AlertDialog.Builder(a).setMessage(a.tagNames).show();
                return;
            case 1:
                // Only the image address is shared as plain text, not the image itself.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, a.archive.imageUrl);
                // A null title lets the system chooser use its default heading.
                a.startActivity(Intent.createChooser(share, null));
                return;
            case 2:
                // The archive travels as a Parcelable extra; its result arrives through the
                // callback editLauncher was registered with.
                a.editLauncher.a(new Intent(a, ArchiveEditActivity.class).putExtra("archive", a.archive));
                return;
            default:
                // The picture is downloaded to the cache, then saveArchive copies it to the gallery.
                a.downloadUrl = a.archive.imageUrl;
                // The current time in milliseconds keeps names apart, so a second save makes a new
                // file instead of reusing the old name.
                a.fileName = "archive_" + System.currentTimeMillis();
                // Visible is set before the download; only the error path resets it here, so
                // success leaves that to saveArchive.
                a.setButtonsVisible(true);
                // The blocking download runs on an IO thread and its result is handled on the main
                // thread, where the activity's views and toasts may be touched.
                a.disposable = Single.fromCallable(() -> download(a))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> {
                            a.savedFile = file;
                            a.saveArchive();
                        }, e -> {
                            a.setButtonsVisible(false);
                            AppUtils.showToast(a, a.getResources().getString(io.zenderen.zenderen.R.string.toast_message_fail_save_file));
                        });
        }
    }

    static File download(ArchiveDetailActivity a) throws Exception {
        // The name combines fileName with the URL's extension, so millis 123 and an address ending
        // in .jpg give archive_123.jpg in the cache directory.
        File file = new File(a.getCacheDir(), a.fileName + "." + FileHelper.getExtension(a.downloadUrl));
        Request request = new Request.Builder().url(a.downloadUrl).build();
        // execute blocks, which is acceptable only because the Single runs on the IO scheduler;
        // try-with-resources closes the stream even when copying fails, and any exception ends in
        // the error path.
        try (InputStream in = ApiClient.redirect(new OkHttpClient.Builder()).build().newCall(request).execute().body().byteStream()) {
            // REPLACE_EXISTING lets the copy overwrite a file of the same name instead of
            // throwing.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
