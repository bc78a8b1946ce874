/*
 * Two display strings, a title and a name.
 */
package io.zenderen.zenderen.models;

public class FormModel {
    public String displayTitle;
    public String displayName;
}
