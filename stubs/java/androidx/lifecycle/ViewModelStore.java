// Stand-in for androidx.lifecycle.ViewModelStore; the work is in f0_2.
package androidx.lifecycle;

public class ViewModelStore extends b0_2 {
}
