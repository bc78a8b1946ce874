/*
 * Asks the server for the signed-in member's info and hands back a LiveData that receives it. The
 * request is identified by the stored token. On a good answer, MemberSaver parses the data into an
 * AlbumModel and stores it as the current member before the value is returned.
 */
package account;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import api.ApiResponse;
import api.MainApi;
import config.AppPreferences;
import io.zenderen.zenderen.models.AlbumModel;
import network.ApiClient;
import network.DataCallback;

/** Reloads the signed-in member's info from the server into the stored member. */
public final class AccountLoader {
    /**
     * The server knows the member by the stored token, so memberNo only names whose info this is.
     * activity (may be null) gets the login notice on an expired token; result (may be null) the member.
     */
    public MutableLiveData load(int memberNo, Activity activity, MutableLiveData result) {
        // Reusing the caller's LiveData keeps its existing observers attached, so repeated reloads
        // reach the same screen.
        MutableLiveData liveData = result != null ? result : new MutableLiveData();
        ApiClient.getInstance().create(MainApi.class).getMemberInfo(AppPreferences.getToken()).enqueue(new MemberSaver(activity, liveData));
        return liveData;
    }

    static final class MemberSaver extends DataCallback {
        MemberSaver(Activity activity, MutableLiveData liveData) {
            super(activity, liveData);
        }

        @Override
        protected Object convert(ApiResponse body) {
            // The response's data element is converted to an AlbumModel by the parse helper it
            // inherits from DataCallback.
            AlbumModel member = parse(body.getData(), AlbumModel.class);
            // The stored member is replaced before the value is returned, so code that reads
            // AppPreferences afterwards sees the fresh info.
            AppPreferences.saveMember(member);
            return member;
        }
    }
}
