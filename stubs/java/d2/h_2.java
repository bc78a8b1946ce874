// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: this RecyclerView moves items without animation, so it only keeps its durations.
package d2;

public class h_2 extends recycler.SimpleItemAnimatorBase {
    public long addDuration = 120, removeDuration = 120, moveDuration = 250, changeDuration = 250;
}
