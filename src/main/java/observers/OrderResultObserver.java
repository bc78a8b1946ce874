package observers;

import androidx.lifecycle.G_2;
import androidx.lifecycle.H_2;

import api.ApiResponse;
import com.google.gson.internal.sql.AppHelper;
import io.zenderen.zenderen.activity.MainActivity;
import utils.AppUtils;

/** The shop order's result: its message shows once and the observer leaves the one-shot LiveData. */
public final class OrderResultObserver implements H_2 {
    public final MainActivity activity;
    public final G_2 liveData;

    public OrderResultObserver(MainActivity activity, G_2 liveData) {
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public void b(Object value) {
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
