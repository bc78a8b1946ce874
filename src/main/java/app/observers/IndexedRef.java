package app.observers;

/**
 * Pairs an item with an index.
 */
public final class IndexedRef {

    public final BaseActivity item;
    public final int index;

    /**
     * Both fields are final and set only here.
     */
    public IndexedRef(BaseActivity item, int index) {
        this.item = item;
        this.index = index;
    }
}
