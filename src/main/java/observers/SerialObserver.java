/*
 * Handles one answer to a serial check and ignores a null answer. The branches are tried in order,
 * so a success never reaches the token or message checks.
 */
package observers;

import androidx.lifecycle.Observer;

import api.ApiResponse;
import com.google.gson.internal.sql.AppHelper;
import io.zenderen.zenderen.activity.MainActivity;
import utils.AppUtils;

/**
 * The check of a serial from a link: a valid one opens the album register with it (type 1, a smart
 * photo card's serial: that card in the voice player), else the server's message shows.
 */
public final class SerialObserver implements Observer {
    public final MainActivity activity;
    public final String serialNumber;
    public final int type;

    public SerialObserver(MainActivity activity, String serialNumber, int type) {
        this.activity = activity;
        this.serialNumber = serialNumber;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        ApiResponse response = (ApiResponse) value;
        if (response == null) return;
        // Type is tested only together with success, so a failed type-1 check falls through to the
        // token and message branches like any other.
        if (AppUtils.isSuccess(response) && type == 1) {
            android.os.Bundle args = new android.os.Bundle();
            // The answer's data must be a map whose "no" is a number; a missing "no" or another
            // shape throws here.
            args.putInt("cardNo", ((Number) ((java.util.Map) response.getData()).get("no")).intValue());
            args.putString("serialnumber", serialNumber);
            app.zenderen.callbacks.FragmentNavigator.getInstance().navigate(io.zenderen.zenderen.R.id.nav_player_voice, args);
        } else if (AppUtils.isSuccess(response)) {
            activity.openAlbumRegister(serialNumber, null, null);
        } else if (AppUtils.isTokenExpired(response)) {
            AppUtils.showLoginExpired(activity);
        } else {
            AppHelper.showToast(activity, response.message);
        }
    }
}
