// Stand-in for androidx.lifecycle.ViewModelStore under another shrunk name.
package androidx.lifecycle;

public class b0_2 extends f0_2 {
}
