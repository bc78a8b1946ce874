// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its shrunk name; the work is in RecyclerView.Adapter.
package d2;

public abstract class E_2 extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
}
