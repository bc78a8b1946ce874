/*
 * A type label with its count.
 */
package io.zenderen.zenderen.models;

public class CategoryCount {
    public String type;
    public int count;
}
