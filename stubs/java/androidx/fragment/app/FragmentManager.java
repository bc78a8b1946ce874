// Stand-in for androidx.fragment.app.FragmentManager: a view of the platform manager (D = findFragmentById, z = primary navigation fragment, c.l() = added fragments).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class FragmentManager {
    public final android.app.FragmentManager a;
    public final o0.F_2 z;
    public final Store c = new Store();

    public final class Store {
        public List<o0.F_2> l() {
            ArrayList<o0.F_2> list = new ArrayList<>();
            for (android.app.Fragment f : a.getFragments()) if (f instanceof o0.F_2) list.add((o0.F_2) f);
            return list;
        }
    }

    public FragmentManager(android.app.FragmentManager manager) {
        a = manager;
        android.app.Fragment primary = manager.getPrimaryNavigationFragment();
        z = primary instanceof o0.F_2 ? (o0.F_2) primary : null;
    }

    public o0.F_2 D(int id) {
        return (o0.F_2) a.findFragmentById(id);
    }
}
