/*
 * An option's id, int type and name.
 */
package io.zenderen.zenderen.models;

public class OptionItem {
    public int id;
    public int type;
    public String name;
}
