/*
 * A RequestBody that passes content type, length and writing on to the wrapped MultipartBody, so
 * OkHttp sends exactly the form's bytes under its boundary content type.
 */
package scheduling;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** The body of an archive upload: the collected multipart form, sent as it is. */
public final class ArchiveUploadBody extends RequestBody {
    public final MultipartBody form;

    public ArchiveUploadBody(MultipartBody form) {
        this.form = form;
    }

    @Override
    public MediaType contentType() {
        return form.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // Reporting the form's own length lets OkHttp send a Content-Length header when the form
        // knows its size.
        return form.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        form.writeTo(sink);
    }
}
