// Stand-in for androidx.activity.result.contract.ActivityResultContracts; only PickVisualMedia.ImageOnly is used on its own, the contracts are in ActivityResultContract.
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    public static final class PickVisualMedia {
        public static final class ImageOnly {
            public static final ImageOnly INSTANCE = new ImageOnly();
            /**
             * The library's ImageOnly has no such field.
             */
            public final String mimeType = "image/*";
        }
    }
}
