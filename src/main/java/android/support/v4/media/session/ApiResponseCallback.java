/*
 * The kind and the constructor chosen decide which role an instance plays. The Activity-only and
 * uri constructors both delegate to the main one, passing null for the parts they do not use.
 */
package android.support.v4.media.session;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;

import api.ApiResponse;
import app.media.ImageSource;
import network.DataCallback;

/**
 * Classes the shrinker merged into one. With (repository, activity, liveData, kind): a request
 * callback that posts the whole answer (null on an error answer or a failed call) to liveData;
 * kind 9 is the album list, 10 the inquiry detail. With an activity: the image picker, whose
 * pickIntent() builds the intent for its source. With two uris and a description: a shared content item.
 */
public final class ApiResponseCallback extends DataCallback {
    public final int kind;
    public final Object repository;
    /**
     * GALLERY by default; setting CAMERA switches pickIntent to the camera capture action.
     */
    public ImageSource source = ImageSource.GALLERY;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public ApiResponseCallback(Object repository, Activity activity, LiveData liveData, int kind) {
        super(activity, liveData);
        this.repository = repository;
        this.kind = kind;
    }

    public ApiResponseCallback(Activity activity) {
        this(null, activity, null, 0);
    }

    /**
     * kind is passed through, while activity, repository and liveData are null here.
     */
    public ApiResponseCallback(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this(null, (Activity) null, null, kind);
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    protected Object convert(ApiResponse body) {
        // No conversion happens: the value handed on is the same ApiResponse object that came in.
        return body;
    }

    /** The intent that takes a picture with the camera or picks one from the gallery. */
    public Intent pickIntent() {
        if (source == ImageSource.CAMERA) return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }
}
