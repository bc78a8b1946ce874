/*
 * Click handler for PopupDialog buttons; every tag, including 0, 1 and any other value, only
 * dismisses the owning dialog.
 */
package app.cardentry;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final PopupDialog owner;
    public final int tag;

    public DismissClickListener(PopupDialog owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0:
            case 1:
            default: {
                owner.dismiss();
                return;
            }
        }
    }
}
