/*
 * Extends NavController for a NavHostFragment and exposes its back stack through Stack and
 * Entries, which build NavEntry values on demand from the controller's ids and backStackArgs. Two
 * listener types share one list, and onDestinationChanged calls each listener in registration
 * order, passing only the destination id.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import callbacks.DestinationChangeListener;
import observers.DestinationListener;

import java.util.ArrayList;

/** The controller of a NavHostFragment: its back stack as entries, and listeners told of each new destination. */
public final class IntroNavigator extends NavController {
    /** The back stack as the screens read it; the ids are kept by NavController. */
    public final class Stack {
        public final Entries entries = new Entries();

        public boolean isEmpty() {
            return ids().isEmpty();
        }

        public NavEntry current() {
            // Builds a new NavEntry on every call, pairing the top id with the last element of
            // backStackArgs. An empty stack gives null.
            return isEmpty() ? null : new NavEntry(currentId(), backStackArgs.get(backStackArgs.size() - 1));
        }
    }

    /** The current entry as a value that changes with navigation. */
    public final class Entries {
        public NavEntry value() {
            // Each read goes straight to the stack, so two reads return different NavEntry objects
            // even when no navigation happened between them.
            return backStack.current();
        }
    }

    public final Stack backStack = new Stack();
    final ArrayList<Object> listeners = new ArrayList<>();

    public IntroNavigator(NavHostFragment host) {
        super(host);
    }

    ArrayList<Integer> ids() {
        // The cast reaches NavController's backStack field, which is hidden by this class's own
        // backStack field of type Stack.
        return ((NavController) this).backStack;
    }

    public void navigate(app.listeners.JoinCompleteDirections directions) {
        navigate(directions.getActionId(), directions.getArguments(), null);
    }

    public void addDestinationListener(DestinationListener listener) {
        listeners.add(listener);
    }

    public void addDestinationListener(DestinationChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onDestinationChanged(int destinationId, Bundle args) {
        for (Object listener : new ArrayList<>(listeners)) {
            // Any listener that isn't a DestinationListener is cast to DestinationChangeListener.
            // The Bundle is not passed on to either type.
            if (listener instanceof DestinationListener) {
                ((DestinationListener) listener).onDestinationChanged(destinationId);
            } else {
                ((DestinationChangeListener) listener).onDestinationChanged(destinationId);
            }
        }
    }
}
