/*
 * Handles the guide screen's two controls by type: zero opens a web view of the guide link, and
 * any other value closes the screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.GuideActivity;
import io.zenderen.zenderen.activity.WebviewActivity;

/** The guide screen: 0 its text opens the full guide page, 1 close. */
public final class GuideClickListener implements View.OnClickListener {
    public final GuideActivity activity;
    public final int type;

    public GuideClickListener(GuideActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            Intent intent = new Intent(activity, WebviewActivity.class);
            // The web view screen is asked to hide its header, and the url extra carries the guide
            // link taken from string resources.
            intent.putExtra("show_header", false);
            intent.putExtra("url", activity.getString(R.string.register_option_guide_link));
            activity.startActivity(intent);
        } else {
            activity.finish();
        }
    }
}
