/*
 * Runnable posted for a WebDialogFragment, where caseId picks one deferred step: clear the
 * dismissed flag, arm a timeout, end a login attempt with an error toast, or close and refresh.
 */
package app.cardentry;

import android.view.View;

public final class DelayedTask implements Runnable {

    public final int caseId;
    public final WebDialogFragment host;

    public DelayedTask(WebDialogFragment host, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }


    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                this.host.dismissed = false;
                break;
            case 1:
                WebDialogFragment webDialogFragment = this.host;
                // Only when w() holds and c0 exists does it set fromIntro and post a case-3 task
                // on c0, kept in timeoutTask. After 3000 ms that task falls to the default branch
                // and calls closeAndRefresh.
                if (webDialogFragment.w() && webDialogFragment.c0 != null) {
                    webDialogFragment.fromIntro = true;

                    View relativeLayout = webDialogFragment.c0;

                    if (relativeLayout != null) {
                        webDialogFragment.timeoutTask = new DelayedTask(webDialogFragment, 3);
                        relativeLayout.postDelayed(webDialogFragment.timeoutTask, 3000L);
                    }
                }
                break;
            case 2:
                this.host.loginInProgress = false;
                this.host.showErrorToast();
                break;
            default:
                this.host.closeAndRefresh();

        }
    }
}
