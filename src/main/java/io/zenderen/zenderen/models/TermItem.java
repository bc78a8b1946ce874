/*
 * getValue returns the inherited code, the same value that getCode returns.
 */
package io.zenderen.zenderen.models;

public class TermItem extends SelectOption {
    public TermItem(String code, String name) {
        super(code, name);
    }

    public String getValue() {
        return code;
    }
}
