/*
 * Serves two unrelated paths: accept is the Rx consumer for kind 6 and reads neither kind nor its
 * result, while the Retrofit callbacks only log. Built with kind alone, target is null, which only
 * the Callback path can work with.
 */
package app.consumers;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.fragment.SettingFragment;

import screens.CacheClearCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** kind 6: the stored data was cleared, so Settings shows the new cache sizes; 25: the answer to a cancelled join, logged. */
public final class ResultConsumer implements Consumer, Callback {
    public final int kind;
    public final Object target;

    public ResultConsumer(int kind) {
        this(kind, null);
    }

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        ((SettingFragment) ((CacheClearCallback) target).owner).updateCacheSize();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Log.d("ResultConsumer", "join cancelled: " + response.code());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // String.valueOf turns a null message into the text null, so the log call always gets a
        // string.
        Log.e("ResultConsumer", String.valueOf(t.getMessage()));
    }
}
