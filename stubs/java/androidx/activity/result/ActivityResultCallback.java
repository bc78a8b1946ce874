// Stand-in for androidx.activity.result.ActivityResultCallback (g = onActivityResult).
package androidx.activity.result;

public interface ActivityResultCallback {
    void g(Object result);
}
