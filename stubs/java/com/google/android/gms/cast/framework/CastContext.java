// Stand-in for the Cast framework's CastContext: no cast devices are ever found.
package com.google.android.gms.cast.framework;

import android.content.Context;

public final class CastContext {
    public static final int NO_DEVICES_AVAILABLE = 1;
    public final Context context;

    public CastContext(Context context) {
        this.context = context;
    }

    public int getCastState() {
        // Always no devices, whatever the network.
        return NO_DEVICES_AVAILABLE;
    }
}
