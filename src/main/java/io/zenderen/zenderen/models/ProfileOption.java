/*
 * getLabel returns the inherited name, the same value that getName returns.
 */
package io.zenderen.zenderen.models;

public class ProfileOption extends TermItem {
    public ProfileOption(String code, String name) {
        super(code, name);
    }

    public String getLabel() {
        return name;
    }
}
