/*
 * Stores the code and name given to the constructor and returns them unchanged through getCode and
 * getName.
 */
package io.zenderen.zenderen.models;

/**
 * A code with its display name, such as a country of the join and profile pickers. TermItem and
 * ProfileOption name the same option in other screens and extend it, so a list of ProfileOption
 * serves all three.
 */
public class SelectOption {
    public String code;
    public String name;

    /**
     * Neither value is checked here, so a null code or name is kept as null.
     */
    public SelectOption(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
