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
    /** Action id to its popUpTo destination (negative when inclusive). */
    public final HashMap<Integer, Integer> popUpTo = new HashMap<>();
    /** Each destination's argument defaults. */
    public final HashMap<Integer, Bundle> defaults = new HashMap<>();
    public int graphId;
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
                    graphId = id;
                    startDestination = parser.getAttributeResourceValue(APP, "startDestination", 0);
                } else if (tag.equals("action")) {
                    int dest = parser.getAttributeResourceValue(APP, "destination", 0);
                    int scope = parser.getDepth() > 2 ? owner : 0;
                    actions.computeIfAbsent(scope, k -> new HashMap<>()).put(id, dest);
                    int pop = parser.getAttributeResourceValue(APP, "popUpTo", 0);
                    if (pop != 0) popUpTo.put(id, parser.getAttributeBooleanValue(APP, "popUpToInclusive", false) ? -pop : pop);
                } else if (tag.equals("argument")) {
                    argument(parser, defaults.computeIfAbsent(parser.getDepth() > 2 ? owner : 0, k -> new Bundle()));
                } else if (!tag.equals("deepLink")) {
                    // Any other element, whether activity, dialog, include or a nested navigation,
                    // becomes a fragment destination named by android:name, and a nested graph's
                    // children land in the same flat map; the real controller keeps activity and
                    // dialog destinations apart and treats a nested navigation as a graph of its
                    // own.
                    owner = id;
                    destinations.put(id, parser.getAttributeValue(ANDROID, "name"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph " + graphResId, e);
        }
        navigate(startDestination, startArgs, null);
    }

    static void argument(XmlResourceParser parser, Bundle into) {
        String name = parser.getAttributeValue(ANDROID, "name");
        String type = String.valueOf(parser.getAttributeValue(APP, "argType"));
        if (parser.getAttributeValue(ANDROID, "defaultValue") == null) return;
        switch (type) {
            case "integer":
                into.putInt(name, parser.getAttributeIntValue(ANDROID, "defaultValue", 0));
                break;
            case "long":
                into.putLong(name, Long.parseLong(parser.getAttributeValue(ANDROID, "defaultValue").replace("L", "")));
                break;
            case "float":
                into.putFloat(name, parser.getAttributeFloatValue(ANDROID, "defaultValue", 0f));
                break;
            case "boolean":
                into.putBoolean(name, parser.getAttributeBooleanValue(ANDROID, "defaultValue", false));
                break;
            default:
                String value = parser.getAttributeValue(ANDROID, "defaultValue");
                into.putString(name, value.startsWith("@") ? null : value);
        }
    }

    public final int currentId() {
        return backStack.isEmpty() ? 0 : backStack.get(backStack.size() - 1);
    }

    /** Goes to a destination, or to the destination of an action id. */
    public void navigate(int id, Bundle args, Object navOptions) {
        // navOptions is never read, so only an action's own popUpTo from the graph pops anything;
        // the real navigate also applies the options' popUpTo, single-top launch and animations.
        int dest = id;
        if (!destinations.containsKey(id)) {
            HashMap<Integer, Integer> own = actions.get(currentId());
            Integer target = own != null ? own.get(id) : null;
            if (target == null && actions.get(0) != null) target = actions.get(0).get(id);
            if (target == null) throw new IllegalArgumentException("Navigation destination " + id + " is unknown to this NavController");
            dest = target;
        }
        // The action is resolved from the current destination before its popUpTo leaves it.
        Integer pop = popUpTo.get(id);
        if (pop != null) popUpTo(Math.abs(pop), pop < 0);
        androidx.fragment.app.Fragment fragment;
        try {
            fragment = (androidx.fragment.app.Fragment) Class.forName(destinations.get(dest)).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Bundle all = new Bundle();
        if (defaults.get(dest) != null) all.putAll(defaults.get(dest));
        if (args != null) all.putAll(args);
        fragment.setArguments(all);
        FragmentManager manager = host.getChildFragmentManager();
        android.app.FragmentTransaction transaction = manager.beginTransaction()
                .replace(host.getId(), fragment).setPrimaryNavigationFragment(fragment);
        if (!backStack.isEmpty()) transaction.addToBackStack(String.valueOf(dest));
        transaction.commit();
        manager.executePendingTransactions();
        backStack.add(dest);
        backStackArgs.add(all);
        onDestinationChanged(dest, all);
    }

    /** Leaves destinations down to the given one (and it too when inclusive; the graph id empties the stack). */
    void popUpTo(int destination, boolean inclusive) {
        int index = destination == graphId ? 0 : backStack.lastIndexOf(destination);
        if (index < 0) return;
        int keep = destination == graphId || inclusive ? index : index + 1;
        FragmentManager manager = host.getChildFragmentManager();
        while (backStack.size() > Math.max(keep, 1)) {
            manager.popBackStackImmediate();
            backStack.remove(backStack.size() - 1);
            backStackArgs.remove(backStackArgs.size() - 1);
        }
        if (keep == 0 && !backStack.isEmpty()) {
            backStack.clear();
            backStackArgs.clear();
        }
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
