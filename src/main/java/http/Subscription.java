package http;

import retrofit2.Call;

/** The call a HttpCallback was answered on. */
public final class Subscription {
    public final Call<?> call;

    public Subscription(Call<?> call) {
        this.call = call;
    }
}
