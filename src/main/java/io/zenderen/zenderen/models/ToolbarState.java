/*
 * Holds a toolbar's title text and whether its back button and title are shown.
 */
package io.zenderen.zenderen.models;

public class ToolbarState {
    public String title;
    public boolean showBack;
    public boolean showTitle;
}
