/*
 * Chains add calls onto one fragment transaction begun in the constructor. commit then applies
 * them together and returns the transaction's commit result.
 */
package app.navigation;

/** Adds screens to a container of the activity, all committed together. */
public final class ScreenTransaction {
    public final android.app.FragmentTransaction transaction;

    public ScreenTransaction(ScreenManager manager) {
        transaction = manager.fragmentManager.a.beginTransaction();
    }

    /** mode 1 adds the screen on top of what the container shows. */
    public final ScreenTransaction add(int containerId, androidx.fragment.app.Fragment fragment, String tag, int mode) {
        transaction.add(containerId, fragment, tag);
        return this;
    }

    /**
     * Call once, after the last add; a transaction is committed a single time.
     */
    public final int commit() {
        return transaction.commit();
    }
}
