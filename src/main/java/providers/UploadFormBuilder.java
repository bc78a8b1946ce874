/*
 * Each method locks the builder, so parts added from different threads join the form one at a
 * time. build wraps the finished multipart body in an ArchiveUploadBody.
 */
package providers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import scheduling.ArchiveUploadBody;

/** Collects the fields and pictures of an archive upload into one multipart form; parts may come from several threads. */
public final class UploadFormBuilder {
    public final MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public synchronized UploadFormBuilder addField(String name, String value) {
        form.addFormDataPart(name, value);
        return this;
    }

    public synchronized UploadFormBuilder addFile(String name, String fileName, byte[] data) {
        // Every file part is labelled image/jpeg, whatever the bytes hold.
        form.addFormDataPart(name, fileName, RequestBody.create(MediaType.parse("image/jpeg"), data));
        return this;
    }

    public synchronized ArchiveUploadBody build() {
        return new ArchiveUploadBody(form.build());
    }
}
