// Stand-in for EventBus's Android library poster: delivers MAIN-mode events on the main looper.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public final class HandlerPoster implements Poster {
    final EventBus eventBus;
    final Handler handler = new Handler(Looper.getMainLooper());

    public HandlerPoster(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void enqueue(final Subscription subscription, final Object event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // EventBus skips inactive subscriptions here; this stub still delivers to them.
                eventBus.invokeSubscriber(subscription, event);
            }
        });
    }
}
