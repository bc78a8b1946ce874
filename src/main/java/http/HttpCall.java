/*
 * Wraps a Retrofit Call in the app's own type.
 */
package http;

import retrofit2.Call;

/** The call an HttpCallback was answered on. */
public final class HttpCall {
    public final Call<?> call;

    public HttpCall(Call<?> call) {
        this.call = call;
    }
}
