/*
 * Adapts Retrofit's raw Callback: the default methods wrap the call and response in new HttpCall
 * and HttpResult objects and forward them to onResult or handleError.
 */
package http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A Retrofit callback seen through the app's own call and result types. */
@SuppressWarnings("rawtypes")
public interface HttpCallback extends Callback {
    void onResult(HttpCall call, HttpResult response);

    void handleError(HttpCall call, Throwable e);

    /**
     * Retrofit reaches onResponse for any received HTTP answer, error statuses included, so
     * onResult must check the code.
     */
    @Override
    default void onResponse(Call call, Response response) {
        onResult(new HttpCall(call), new HttpResult(response));
    }

    @Override
    default void onFailure(Call call, Throwable t) {
        handleError(new HttpCall(call), t);
    }
}
