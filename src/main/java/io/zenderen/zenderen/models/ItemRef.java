/*
 * Two numbers, a primary and a secondary.
 */
package io.zenderen.zenderen.models;

public class ItemRef {
    public int primaryNo;
    public int secondaryNo;
}
