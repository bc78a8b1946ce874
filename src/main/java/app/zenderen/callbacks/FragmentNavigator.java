/*
 * A lazily created singleton whose fields are set from outside. Every navigation call goes to
 * navController, so it must be assigned before navigate, reset or isActive run. getRouter and
 * getSession both return this same instance, and both controller getters return the same
 * navController.
 */
package app.zenderen.callbacks;

import android.os.Bundle;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import navigation.IntroNavigator;

/**
 * The app's navigator singleton merged with the repository base: the controller of the main host,
 * the api and local source a repository holds, and the disposables of its pending work.
 */
public class FragmentNavigator {
    public static FragmentNavigator instance;

    public IntroNavigator navController;
    public Object playerViewModel;
    public Object mainViewModel;
    public Object api;
    public Object localSource;
    /**
     * Holds a CompositeDisposable created with the singleton, though it is declared as Object.
     */
    public final Object disposables = new CompositeDisposable();

    public static FragmentNavigator getInstance() {
        if (instance == null) {
            instance = new FragmentNavigator();
        }
        return instance;
    }

    public final void navigate(int destinationId, Bundle args) {
        // Passes no navigation options.
        navController.navigate(destinationId, args, null);
    }

    public final IntroNavigator getNavController() {
        return navController;
    }

    public final IntroNavigator getController() {
        return navController;
    }

    public final FragmentNavigator getRouter() {
        return this;
    }

    public final FragmentNavigator getSession() {
        return this;
    }

    /** Leaves the current screen. */
    public final void reset() {
        navController.d();
    }

    /** Pops the current screen; true when there was one to pop. */
    public final boolean isActive() {
        // Calling this changes the back stack; the result is popBackStack's.
        return navController.popBackStack();
    }
}
