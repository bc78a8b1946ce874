/*
 * Observes the login request's LiveData and picks one of two Runnables by whether the answer
 * counts as a success.
 */
package account;

import androidx.lifecycle.Observer;
import api.ApiResponse;
import utils.AppUtils;

/** Runs onSuccess when the login request succeeds, else cancel; the stored login stays either way. */
public final class LoginObserver implements Observer {
    public final Object repository;
    public final Runnable cancel;
    public final String password;
    public final String accountName;
    public final Runnable onSuccess;

    public LoginObserver(Object repository, Runnable cancel, String password, String accountName, Runnable onSuccess) {
        this.repository = repository;
        this.cancel = cancel;
        this.password = password;
        this.accountName = accountName;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onChanged(Object value) {
        // The instanceof check sends null and any value that is not an ApiResponse down the cancel
        // path, as it does a failed response.
        if (value instanceof ApiResponse && AppUtils.isSuccess((ApiResponse) value)) {
            onSuccess.run();
        } else {
            // The repository, password and account name are held, but only the two Runnables
            // decide what happens here.
            cancel.run();
        }
    }
}
