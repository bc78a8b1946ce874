package recycler;

/** RecyclerAdapter for HolderBase rows. */
public abstract class AdapterBase extends RecyclerAdapter<HolderBase> {
}
