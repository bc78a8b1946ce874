/*
 * Two callbacks: one receives a LayoutConstraints object and the other a float progress value.
 */
package video;

import constraints.LayoutConstraints;

/** Told when the video player's layout or playback progress changes. */
public interface VideoUpdateListener {
    void onVideoUpdate(LayoutConstraints constraints);

    void onProgressChanged(float progress);
}
