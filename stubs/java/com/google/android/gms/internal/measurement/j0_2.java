// Stand-in for the Play services measurement client (shrunk): b runs a logging task; the events stay in memory.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public final class j0_2 {
    public final ArrayList<Bundle> events = new ArrayList<>();

    public void b(d0_2 task) {
        task.run();
    }

    void log(String name, Bundle params) {
        Bundle event = new Bundle(params == null ? Bundle.EMPTY : params);
        event.putString("event", name);
        events.add(event);
        Log.d("Analytics", name + " " + event);
    }
}
