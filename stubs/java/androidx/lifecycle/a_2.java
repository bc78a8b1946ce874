// Stand-in for androidx.lifecycle.AndroidViewModel.
package androidx.lifecycle;

import android.app.Application;

public class a_2 extends a0_2 {
    public final Application application;

    public a_2(Application application) {
        this.application = application;
    }
}
