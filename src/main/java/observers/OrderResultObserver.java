/*
 * Reacts to one order answer. It calls j on its LiveData with itself, ignores a null answer, sends
 * an expired-token answer to showLoginExpired, and otherwise toasts the server's message when
 * there is one.
 */
package observers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import api.ApiResponse;
import com.google.gson.internal.sql.AppHelper;
import io.zenderen.zenderen.activity.MainActivity;
import utils.AppUtils;

/** The shop order's result: its message shows once and the observer leaves the one-shot LiveData. */
public final class OrderResultObserver implements Observer {
    public final MainActivity activity;
    public final MutableLiveData liveData;

    public OrderResultObserver(MainActivity activity, MutableLiveData liveData) {
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object value) {
        // Called before the null check, so it happens for every value delivered, null included.
        liveData.j(this);
        ApiResponse response = (ApiResponse) value;
        if (response == null) return;
        if (AppUtils.isTokenExpired(response)) {
            AppUtils.showLoginExpired(activity);
        } else if (response.message != null) {
            AppHelper.showToast(activity, response.message);
        }
    }
}
