/*
 * Shows authCode as an alert's title and its validity in whole minutes, never under one: 600
 * seconds read 10 min and 30 read 1. OK simply dismisses it.
 */
package com.google.android.gms.internal.measurement;

import android.app.AlertDialog;
import android.content.Context;

/** The "watch on PC" code: shows the code to type on the PC and how long it stays valid. */
public final class WatchOnPcDialog {
    public static void show(Context context, String authCode, int expirationSeconds) {
        new AlertDialog.Builder(context)
                .setTitle(authCode)
                .setMessage("Enter this code on your PC within " + Math.max(1, expirationSeconds / 60) + " min.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
