/*
 * A fragment whose only member is a public FeatureChecker, left null until something outside the
 * class assigns it.
 */
package host;

import common.FeatureChecker;

/** The player screen that hosts the settings options; featureChecker tells which player commands are available. */
public class HostFragment extends androidx.fragment.app.Fragment {
    public FeatureChecker featureChecker;
}
