/*
 * One click listener class shared by several views of the join complete screen, where kind, fixed
 * at construction, chooses the action; any kind other than 0 or 1 takes the mail branch.
 */
package screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import io.zenderen.zenderen.fragment.JoinFragment02;

/**
 * The join complete screen: 0 back, 1 done (the login is stored, so the intro closes signed in),
 * 2 the link opens the mail app to read the welcome mail.
 */
public final class JoinClickListener implements View.OnClickListener {
    public final JoinFragment02 fragment;
    public final int kind;

    public JoinClickListener(JoinFragment02 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                fragment.activity.onBackPressed();
                return;
            case 1:
                // RESULT_OK is set before finish, so the calling screen receives it when this
                // activity closes.
                fragment.activity.setResult(Activity.RESULT_OK);
                fragment.activity.finish();
                return;
            default:
                // makeMainSelectorActivity builds a launcher intent whose selector matches any app
                // in the email category.
                Intent mail = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
                // The mail app starts in its own task.
                mail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // When no app matches, the click does nothing, instead of throwing
                // ActivityNotFoundException.
                if (mail.resolveActivity(fragment.activity.getPackageManager()) != null) {
                    fragment.activity.startActivity(mail);
                }
        }
    }
}
