/*
 * Subclasses supply animatedValue, and getValue lets a value callback holding a non-null value
 * override it. Listeners hear of every progress change and every callback set.
 */
package anim.transform;

import java.util.ArrayList;

import handlers.DaoHolder;

/**
 * One animated property: its progress (0 to 1), the listeners told of each change and an optional
 * value callback whose value replaces the animated one.
 */
public abstract class BaseKeyframeAnimation {
    public final ArrayList<AnimationListener> listeners = new ArrayList<>();
    public float progress;
    public DaoHolder valueCallback;

    public void addListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setValueCallback(DaoHolder callback) {
        valueCallback = callback;
        // Listeners are told even when the same callback is set again.
        notifyListeners();
    }

    public void setProgress(float progress) {
        // An equal progress returns early, so listeners are not told twice for the same frame.
        if (progress == this.progress) return;
        this.progress = progress;
        notifyListeners();
    }

    public final void notifyListeners() {
        for (AnimationListener listener : listeners) listener.onValueChanged();
    }

    public final Object getValue() {
        return valueCallback != null && valueCallback.value != null ? valueCallback.value : animatedValue();
    }

    protected abstract Object animatedValue();
}
