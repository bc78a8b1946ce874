/*
 * Plain holders: a StopRequest pairs a mutable enabled flag with a target that wraps a controller,
 * and that controller takes a state number and a notify flag.
 */
package media;

/** A stop that applies while its condition is enabled: the controller is moved to a state then. */
public final class StopRequest {
    public static final class Condition {
        /**
         * Mutable, and false until it is set.
         */
        public boolean enabled;
    }

    public interface Controller {
        void applyState(int state, boolean notify);
    }

    public static final class Target {
        public final Controller controller;

        public Target(Controller controller) {
            this.controller = controller;
        }
    }

    public final Condition condition;
    public final Target target;

    public StopRequest(Condition condition, Target target) {
        this.condition = condition;
        this.target = target;
    }
}
