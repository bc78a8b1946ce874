/*
 * Copies a Retrofit response's status code and converted body once, at construction, into final
 * fields.
 */
package http;

import retrofit2.Response;

/** An HTTP answer: its status and the converted body (null when the status is not a success). */
public final class HttpResult {
    public final int code;
    public final Object body;

    public HttpResult(Response<?> response) {
        code = response.code();
        body = response.body();
    }
}
