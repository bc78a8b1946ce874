// Stand-in for Media3's Player interface: isCommandAvailable and the track selection parameters.
package androidx.media3.common;

public interface Player {
    boolean isCommandAvailable(int command);

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);
}
