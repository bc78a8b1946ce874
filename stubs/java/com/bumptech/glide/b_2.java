// Stand-in for Glide under its shrunk name.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 extends Glide {
    b_2(Context context) {
        super(context);
    }

    public static b_2 a(Context context) {
        return new b_2(context.getApplicationContext());
    }

    public static k d(Context context) {
        // A fresh manager each call, unlike the library.
        return new k();
    }

    public static k e(Object fragment) {
        return new k();
    }
}
