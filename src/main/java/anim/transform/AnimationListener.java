/*
 * BaseKeyframeAnimation calls onValueChanged after each progress change and each new value
 * callback.
 */
package anim.transform;

/** Told whenever an animated value changes. */
public interface AnimationListener {
    void onValueChanged();
}
