// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator; see d2.h_2.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends d2.h_2 {
}
