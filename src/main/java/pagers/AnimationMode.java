/*
 * Names the four ways the selected circle can change between pages.
 */
package pagers;

/** How the selected circle moves: in CircleIndicator.initAnimator's case order. */
public enum AnimationMode {
    SLIDE, SCALE, COLOR, NONE
}
