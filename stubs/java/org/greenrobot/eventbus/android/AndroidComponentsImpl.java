// Stand-in for EventBus's Android library: the main-thread support that EventBus looks up by this name.
package org.greenrobot.eventbus.android;

import android.os.Looper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

public final class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        // EventBus's Android library logs to Logcat; this stub logs through java.util.logging
        // instead.
        super(new Logger.JavaLogger("EventBus"), new MainThreadSupport() {
            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper() == Looper.myLooper();
            }

            @Override
            public Poster createPoster(EventBus eventBus) {
                return new HandlerPoster(eventBus);
            }
        });
    }
}
