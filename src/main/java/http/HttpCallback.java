package http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A Retrofit callback seen through the app's own call and result types. */
@SuppressWarnings("rawtypes")
public interface HttpCallback extends Callback {
    void onResult(Subscription call, TaskResult response);

    void handleError(Subscription call, Throwable e);

    @Override
    default void onResponse(Call call, Response response) {
        onResult(new Subscription(call), new TaskResult(response));
    }

    @Override
    default void onFailure(Call call, Throwable t) {
        handleError(new Subscription(call), t);
    }
}
