package app.mediatype;

/** Images and videos alike. */
public final class MediaFilter extends MediaType {
    public static final MediaFilter INSTANCE = new MediaFilter();

    @Override
    public String mimeType() {
        return "*/*";
    }
}
