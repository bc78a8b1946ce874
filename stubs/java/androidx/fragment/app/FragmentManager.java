// Stand-in for androidx.fragment.app.FragmentManager: a view of the platform manager (D = findFragmentById, z = primary navigation fragment, c.l() = added fragments).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class FragmentManager {
    public final android.app.FragmentManager a;
    public final Fragment z;
    public final Store c = new Store();

    public final class Store {
        public List<Fragment> l() {
            ArrayList<Fragment> list = new ArrayList<>();
            for (android.app.Fragment f : a.getFragments()) if (f instanceof Fragment) list.add((Fragment) f);
            return list;
        }
    }

    public FragmentManager(android.app.FragmentManager manager) {
        a = manager;
        android.app.Fragment primary = manager.getPrimaryNavigationFragment();
        z = primary instanceof Fragment ? (Fragment) primary : null;
    }

    /**
     * A fragment found here that is not an androidx Fragment makes this cast throw
     * ClassCastException, which the library's findFragmentById never does.
     */
    public Fragment D(int id) {
        return (Fragment) a.findFragmentById(id);
    }
}
