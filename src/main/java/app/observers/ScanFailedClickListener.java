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
			ScanFailedActivity owner = this.activity;
			Intent intent = new Intent();
			owner.setResult(2000, intent);
			owner.finish();
			return;
		}
		default: {
			ScanFailedActivity owner = this.activity;
			Intent intent = new Intent();
			owner.setResult(1000, intent);
			owner.finish();
			return;
		}
		}
	}
}
