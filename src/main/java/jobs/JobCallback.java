/*
 * Adapts Retrofit's Callback to two methods that take JobHandle and JobResult wrappers. Every
 * answer, including an HTTP error status, goes to onResultReceived, and only network or conversion
 * failures go to onError.
 */
package jobs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A Retrofit callback seen through JobHandle and JobResult. */
@SuppressWarnings("rawtypes")
public interface JobCallback extends Callback {
    void onResultReceived(JobHandle handle, JobResult result);

    void onError(JobHandle handle, Throwable e);

    @Override
    default void onResponse(Call call, Response response) {
        // Retrofit gives a null body for an unsuccessful status, so a 404 or 500 reaches
        // onResultReceived with a JobResult whose body is null.
        onResultReceived(new JobHandle(call), new JobResult(response.body()));
    }

    @Override
    default void onFailure(Call call, Throwable t) {
        onError(new JobHandle(call), t);
    }
}
