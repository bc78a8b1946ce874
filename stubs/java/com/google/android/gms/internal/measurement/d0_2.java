// Stand-in for the measurement client's log-event task (shrunk).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class d0_2 implements Runnable {
    private final j0_2 client;
    private final String name;
    private final Bundle params;

    /**
     * origin and fromApp are ignored.
     */
    public d0_2(j0_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.log(name, params);
    }
}
