/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.cardentry;

public interface Marker {}
