// Stand-in for RxAndroid's AndroidSchedulers: a Scheduler that runs work on the main looper (a = mainThread).
package io.reactivex.rxjava3.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public final class AndroidSchedulers extends Scheduler {
    static final AndroidSchedulers MAIN = new AndroidSchedulers(new Handler(Looper.getMainLooper()));
    final Handler handler;

    AndroidSchedulers(Handler handler) {
        this.handler = handler;
    }

    public static Scheduler mainThread() {
        return MAIN;
    }

    public static Scheduler a() {
        return MAIN;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    static final class HandlerWorker extends Worker {
        final Handler handler;
        volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) return Disposable.disposed();
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
            handler.postAtTime(scheduled, this, android.os.SystemClock.uptimeMillis() + Math.max(0L, unit.toMillis(delay)));
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposable.disposed();
            }
            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    static final class ScheduledRunnable implements Runnable, Disposable {
        final Handler handler;
        final Runnable delegate;
        volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            // A throw from delegate goes straight to the looper, while RxAndroid's
            // ScheduledRunnable hands it to RxJavaPlugins.onError.
            delegate.run();
        }

        @Override
        public void dispose() {
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
