/*
 * Adapts an Rx Disposable to the Handle interface. dispose passes straight through, so cancelling
 * the handle cancels the subscription behind it.
 */
package streams;

import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Handle;

/** A subscription handle over an Rx disposable. */
public final class LambdaHandle implements Handle {
    public final Disposable disposable;

    public LambdaHandle(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }
}
