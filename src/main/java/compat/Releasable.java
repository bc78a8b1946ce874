/*
 * One method for objects that hold resources, to give them up.
 */
package compat;

public interface Releasable {
    void release();
}
