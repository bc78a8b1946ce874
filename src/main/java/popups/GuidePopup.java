/*
 * A Dialog owned by the activity. It also keeps that activity, the list of pages, and a binding
 * that starts null and is set after construction.
 */
package popups;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;

/** The guide popup of the main screen: its pages, shown in a pager once all are measured. */
public final class GuidePopup extends Dialog {
    public final Activity activity;
    public final ArrayList pages;
    public Object binding;

    public GuidePopup(Activity activity, ArrayList pages) {
        super(activity);
        this.activity = activity;
        this.pages = pages;
    }
}
