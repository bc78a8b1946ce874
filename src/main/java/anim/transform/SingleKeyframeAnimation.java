/*
 * Progress changes still notify listeners, but the value changes only when the callback holds a
 * non-null value; otherwise initialValue is returned.
 */
package anim.transform;

import handlers.DaoHolder;

/** A property that only its value callback drives, starting from a fixed value. */
public final class SingleKeyframeAnimation extends BaseKeyframeAnimation {
    public final Object initialValue;

    public SingleKeyframeAnimation(DaoHolder callback, Object initialValue) {
        this.valueCallback = callback;
        this.initialValue = initialValue;
    }

    @Override
    protected Object animatedValue() {
        return initialValue;
    }
}
