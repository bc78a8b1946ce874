/*
 * Gives one shared controller through a single, eagerly created instance. Its update sets a static
 * preference flag and does nothing else.
 */
package manager;

import config.AppPreferences;

/** Reaches the controller that keeps the library in step with registrations. */
public final class AppManager {
    private static final AppManager instance = new AppManager();
    private final Controller controller = new Controller();

    public static AppManager getInstance() {
        return instance;
    }

    public Controller getController() {
        return controller;
    }

    public static final class Controller {
        /** Marks the library as changed, so its list loads again. */
        public void update() {
            AppPreferences.libraryUpdated = true;
        }
    }
}
