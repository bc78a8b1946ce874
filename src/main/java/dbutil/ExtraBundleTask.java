/*
 * Does its merge at subscription time, not at construction.
 */
package dbutil;

import android.os.Bundle;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/** Kind 16: a deep link's "extra" bundle is merged into the fragment arguments, which are then emitted. */
public final class ExtraBundleTask implements SingleOnSubscribe<Bundle> {
    public final int kind;
    public final Bundle extra;
    public final Bundle args;

    public ExtraBundleTask(int kind, Bundle extra, Bundle args) {
        this.kind = kind;
        this.extra = extra;
        this.args = args;
    }

    @Override
    public void subscribe(SingleEmitter<Bundle> emitter) {
        // putAll overwrites keys that args already holds: args {a=1} with extra {a=2, b=3} becomes
        // {a=2, b=3}. args is changed in place and emitted as that same object, and a null extra
        // leaves it untouched.
        if (extra != null) args.putAll(extra);
        emitter.onSuccess(args);
    }
}
