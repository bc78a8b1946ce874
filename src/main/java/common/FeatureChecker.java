/*
 * Stores the given command numbers in a set when built and answers membership; repeats collapse,
 * and with none given nothing is available.
 */
package common;

import java.util.HashSet;

/** The player commands that are available (media3 Player.Commands). */
public final class FeatureChecker {
    public final HashSet<Integer> commands = new HashSet<>();

    public FeatureChecker(int... available) {
        for (int command : available) {
            commands.add(command);
        }
    }

    public boolean isAvailable(int command) {
        return commands.contains(command);
    }
}
