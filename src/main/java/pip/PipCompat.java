/*
 * Two static wrappers that pass a builder's aspect ratio, and an activity's entry into
 * picture-in-picture, straight to the platform calls.
 */
package pip;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.util.Rational;

/** Picture-in-picture calls kept apart from callers that also run below API 26. */
public final class PipCompat {
    public static void setAspectRatio(PictureInPictureParams.Builder builder, Rational ratio) {
        builder.setAspectRatio(ratio);
    }

    public static void enterPip(Activity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
