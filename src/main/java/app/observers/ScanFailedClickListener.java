package app.observers;

import android.content.Intent;
import android.view.View;

import io.zenderen.zenderen.activity.ScanFailedActivity;

/**
 * Click listener for the scan-failed screen. `kind` selects the result
 * code handed back before the activity finishes.
 */
public final class ScanFailedClickListener implements View.OnClickListener {

	public final int kind;
	public final ScanFailedActivity activity;

	public ScanFailedClickListener(ScanFailedActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// kind 0 returns result code 2000 and any other kind returns 1000. Both send an empty
		// Intent, then finish.
		switch (kind) {
		case 0: {
			ScanFailedActivity owner_17 = this.activity;
			Intent in_17 = new Intent();
			owner_17.setResult(2000, in_17);
			owner_17.finish();
			return;
		}
		default: {
			ScanFailedActivity owner_18 = this.activity;
			Intent in_18 = new Intent();
			owner_18.setResult(1000, in_18);
			owner_18.finish();
			return;
		}
		}
	}
}
