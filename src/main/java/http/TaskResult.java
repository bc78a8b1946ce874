package http;

import retrofit2.Response;

/** An HTTP answer: its status and the converted body (null when the status is not a success). */
public final class TaskResult {
    public final int code;
    public final Object body;

    public TaskResult(Response<?> response) {
        code = response.code();
        body = response.body();
    }
}
