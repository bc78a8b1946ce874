/*
 * Handles the single result of an album edit request for a MyAlbumEditFragment, with `type`
 * choosing between two kinds of response. For type 0, a success marks the fragment dirty, reads a
 * new `image` from the response data and redraws the cover. For type 0, an unauthorized response
 * is handed to `AppUtils.handleUnauthorized` instead. For any other type, a success takes
 * `background_color` and `default_image` from the data, empties `image` and redraws the cover.
 * Errors are only logged.
 */
package app.listeners;

import android.util.Log;

import api.ApiResponse;
import com.google.gson.Gson;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.Objects;

import logging.AppLogger;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

public final class AlbumEditObserver extends DisposableSingleObserver {

    // Selects which response is handled
    public final int type;
	public final MyAlbumEditFragment fragment;

    
	public AlbumEditObserver(MyAlbumEditFragment fragment, int type) {
        super();
        this.type = type;
		this.fragment = fragment;
    }

	
	@Override
	public final void onError(Throwable throwable) {
		// Both branches send the message to AppLogger, and type 0 also writes it to logcat under
		// TAG_APP; `String.valueOf` turns a null message into the text "null".
		switch(this.type) {
			case 0:
				Log.d("TAG_APP", "Error : " + throwable.getMessage());
                AppLogger.log(String.valueOf(throwable.getMessage()));
				return;
			default:
				AppLogger.log(String.valueOf(throwable.getMessage()));
				return;
		}
    }

	
	@Override
    public final void onSuccess(Object obj) {
		switch(this.type) {
			case 0:
				final ApiResponse response = (ApiResponse) obj;
				// Unauthorized is tested before success, so such a response goes to the fragment's
				// activity handler and never touches the album.
				if (AppUtils.isUnauthorized(response)) {
					AppUtils.handleUnauthorized(this.fragment.activity);
				} else if (AppUtils.isSuccess(response)) {
					try {
						MyAlbumEditFragment fragment = this.fragment;
						// `dirty` is set before parsing, so it stays true even when the data lacks
						// the key and the JSONException branch runs.
						fragment.dirty = true;
						Gson gson = new Gson();
						// The data object is serialized back to JSON with Gson and reparsed as a
						// JSONObject so fields can be read by key; `getString` throws
						// JSONException if the key is absent.
						String json = gson.toJson(response.getData());
						JSONObject object = new JSONObject(json);
						fragment.album.image = object.getString("image");
						fragment.updateCover();
					} catch (JSONException e) {
						Log.d("TAG_APP", "Error : " + e.getMessage());
                        AppLogger.log(Objects.requireNonNull(e.getMessage()));
					}
				}
				return;
			default:
				ApiResponse response2 = (ApiResponse) obj;
                MyAlbumEditFragment fragment2 = this.fragment;
                // Any type other than 0 checks only success; other responses fall through to the
                // return without a change.
                if (AppUtils.isSuccess(response2)) {
                    try {
                        fragment2.dirty = true;
                        Gson gson2 = new Gson();
                        String json2 = gson2.toJson(response2.getData());
                        JSONObject object2 = new JSONObject(json2);
                        fragment2.album.backgroundColor = object2.getString("background_color");
                        fragment2.album.defaultImage = object2.getString("default_image");
                        // The image is set to an empty string while the default image and
                        // background color come from the response, and only then is `updateCover`
                        // called, so it sees all three values together.
                        fragment2.album.image = "";
                        fragment2.updateCover();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                return;
		}
    }
}
