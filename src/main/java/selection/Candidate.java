/*
 * An immutable record of one format that the selector can choose, together with every value it
 * compares. The record gives the renderer, the group and the track within it, plus the support
 * level, language, renderer type and the result of the limit check. All fields are set once in the
 * constructor.
 */
package selection;

import core.TrackGroup;

/** One format of a track group offered for selection, with what decides its choice. */
public final class Candidate {
    public final int rendererIndex;
    public final TrackGroup group;
    /**
     * Index into group, not into the renderer's whole track list.
     */
    public final int trackIndex;
    public final Parameters parameters;
    public final int support;
    public final String language;
    public final int rendererType;
    public final boolean withinMaxConstraints;

    public Candidate(int rendererIndex, TrackGroup group, int trackIndex, Parameters parameters, int support, String language,
            int rendererType, boolean withinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.language = language;
        this.rendererType = rendererType;
        this.withinMaxConstraints = withinMaxConstraints;
    }
}
