// Stand-in for androidx.navigation.NavController: reads the graph from res/navigation and swaps the host's fragment by destination id.
package androidx.navigation;

import android.app.FragmentManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import androidx.navigation.fragment.NavHostFragment;
import java.util.ArrayList;
import java.util.HashMap;
import org.xmlpull.v1.XmlPullParser;

public class NavController {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String APP = "http://schemas.android.com/apk/res-auto";
    public final NavHostFragment host;
    /** Destination id to fragment class name. */
    public final HashMap<Integer, String> destinations = new HashMap<>();
    /** Action id to destination id, per owning destination (0 for global actions). */
    public final HashMap<Integer, HashMap<Integer, Integer>> actions = new HashMap<>();
    /** Destination ids shown, oldest first. */
    public final ArrayList<Integer> backStack = new ArrayList<>();
    public final ArrayList<Bundle> backStackArgs = new ArrayList<>();
    public int startDestination;

    public NavController(NavHostFragment host) {
        this.host = host;
    }

    /** Reads a navigation resource and shows its start destination. */
    public void setGraph(int graphResId, Bundle startArgs) {
        try (XmlResourceParser parser = host.getResources().getXml(graphResId)) {
            int owner = 0;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String tag = parser.getName();
                int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                if (tag.equals("navigation") && parser.getDepth() == 1) {
                    startDestination = parser.getAttributeResourceValue(APP, "startDestination", 0);
                } else if (tag.equals("action")) {
                    int dest = parser.getAttributeResourceValue(APP, "destination", 0);
                    int scope = parser.getDepth() > 2 ? owner : 0;
                    actions.computeIfAbsent(scope, k -> new HashMap<>()).put(id, dest);
                } else if (!tag.equals("argument") && !tag.equals("deepLink")) {
                    owner = id;
                    destinations.put(id, parser.getAttributeValue(ANDROID, "name"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph " + graphResId, e);
        }
        navigate(startDestination, startArgs, null);
    }

    public final int currentId() {
        return backStack.isEmpty() ? 0 : backStack.get(backStack.size() - 1);
    }

    /** Goes to a destination, or to the destination of an action id. */
    public void navigate(int id, Bundle args, Object navOptions) {
        int dest = id;
        if (!destinations.containsKey(id)) {
            HashMap<Integer, Integer> own = actions.get(currentId());
            Integer target = own != null ? own.get(id) : null;
            if (target == null && actions.get(0) != null) target = actions.get(0).get(id);
            if (target == null) throw new IllegalArgumentException("Navigation destination " + id + " is unknown to this NavController");
            dest = target;
        }
        o0.F_2 fragment;
        try {
            fragment = (o0.F_2) Class.forName(destinations.get(dest)).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        fragment.setArguments(args);
        FragmentManager manager = host.getChildFragmentManager();
        android.app.FragmentTransaction transaction = manager.beginTransaction()
                .replace(host.getId(), fragment).setPrimaryNavigationFragment(fragment);
        if (!backStack.isEmpty()) transaction.addToBackStack(String.valueOf(dest));
        transaction.commit();
        manager.executePendingTransactions();
        backStack.add(dest);
        backStackArgs.add(args);
        onDestinationChanged(dest, args);
    }

    /** Leaves the current destination; false when it is the first one. */
    public boolean popBackStack() {
        if (backStack.size() < 2) return false;
        host.getChildFragmentManager().popBackStackImmediate();
        backStack.remove(backStack.size() - 1);
        backStackArgs.remove(backStackArgs.size() - 1);
        onDestinationChanged(currentId(), backStackArgs.get(backStackArgs.size() - 1));
        return true;
    }

    /** navigateUp */
    public boolean d() {
        return popBackStack();
    }

    /** Called after each change of the current destination. */
    protected void onDestinationChanged(int destinationId, Bundle args) {
    }
}
