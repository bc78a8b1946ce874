/*
 * Recomputes the QrResultDialog's consent state whenever a watched checkbox changes, including
 * changes caused by ActionClickListener's performClick calls.
 */
package app.cardentry;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int caseId;

    public final QrResultDialog host;

    public CheckChangeListener(QrResultDialog host, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both branches call updateConsentState, so the result does not depend on caseId or on
        // which box changed.
        switch (this.caseId) {
            case 0:
                this.host.updateConsentState();
                break;
            default:
                this.host.updateConsentState();
                break;
        }
    }
}
