/*
 * Holds two final flags, which cannot change once the object is built.
 */
package io.zenderen.zenderen.models;

/** A switch value published through a settings LiveData, with a second flag for its source. */
public class ToggleSetting {
    public final boolean value;
    public final boolean flag;

    /**
     * The one-argument form sets flag to false, so new ToggleSetting(true) has value true and flag
     * false.
     */
    public ToggleSetting(boolean value) {
        this(value, false);
    }

    public ToggleSetting(boolean value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
