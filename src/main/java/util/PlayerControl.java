/*
 * setPlayWhenReady(true) asks for play and false for pause; isPlaying reports the result.
 */
package util;

/** Media3's Player seen for play and pause. */
public interface PlayerControl {
    boolean isPlaying();

    void setPlayWhenReady(boolean playWhenReady);
}
