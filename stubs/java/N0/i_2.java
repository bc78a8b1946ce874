// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator under another shrunk name; see d2.h_2.
package N0;

public class i_2 extends d2.h_2 {
}
