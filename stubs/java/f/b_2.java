// Stand-in for androidx.activity.result.ActivityResultCallback (g = onActivityResult).
package f;

public interface b_2 {
    void g(Object result);
}
