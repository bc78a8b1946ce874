package app.mediatype;

/** What a photo pick may return; the plain type takes images only. */
public class MediaType {
    public static final MediaType INSTANCE = new MediaType();

    public String mimeType() {
        return "image/*";
    }
}
