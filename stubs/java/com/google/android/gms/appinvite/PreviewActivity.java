// Stand-in for Play services' app invite preview screen: an empty activity that the code closes.
package com.google.android.gms.appinvite;

import android.app.Activity;

public class PreviewActivity extends Activity {
}
