// Stand-in for androidx.activity.result.PickVisualMediaRequest.
package androidx.activity.result;

public final class PickVisualMediaRequest {
    /**
     * Defaults to ImageOnly here; AndroidX's PickVisualMediaRequest defaults to ImageAndVideo.
     */
    public Object mediaType = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
}
