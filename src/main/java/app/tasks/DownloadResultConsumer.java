/*
 * Success half of a card download in the pager: it records the downloaded file on the fragment,
 * saves a gallery copy named after the card number, then shows the saved toast.
 */
package app.tasks;

import app.listeners.CardViewFragment;

import files.FileHelper;

import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.R;

import java.io.File;

/** A downloaded card of the pager is copied to the gallery under the card's number. */
public final class DownloadResultConsumer implements Consumer<File> {
    public final CardViewFragment fragment;
    public final String url;
    public final int cardNo;
    public final int kind;

    public DownloadResultConsumer(CardViewFragment fragment, String url, int cardNo, int kind) {
        this.fragment = fragment;
        this.url = url;
        this.cardNo = cardNo;
        this.kind = kind;
    }

    @Override
    public void accept(File file) throws Throwable {
        fragment.downloadedFile = file;
        fragment.downloadPath = file.getAbsolutePath();
        // For card 12 the saved name is "card_12"; the file extension is taken from the URL, not
        // from the downloaded file.
        fragment.downloadName = "card_" + cardNo;
        // If saving throws, accept throws too and the success toast is not shown.
        FileHelper.save(fragment.activity, file, FileHelper.getExtension(url), fragment.downloadName);
        com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, fragment.activity.getString(R.string.toast_message_saved_file));
    }
}
