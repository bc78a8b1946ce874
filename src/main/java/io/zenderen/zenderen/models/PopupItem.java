/*
 * Holds a single popup code.
 */
package io.zenderen.zenderen.models;

public class PopupItem {
    public String code;
}
