/*
 * A Retrofit CallAdapter.Factory that passes every lookup on to an RxJava3 factory.
 */
package adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/** Kind 0 is RxJava3CallAdapterFactory.create(): calls run synchronously on the subscriber's thread. */
public final class CallAdapterFactory extends CallAdapter.Factory {
    public final int kind;
    /**
     * create() builds the synchronous variant, so no scheduler is chosen here.
     */
    private final CallAdapter.Factory rx = RxJava3CallAdapterFactory.create();

    public CallAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The result is returned as is. For return types it does not handle, the RxJava3 factory
        // returns null so Retrofit tries the next factory.
        return rx.get(returnType, annotations, retrofit);
    }
}
