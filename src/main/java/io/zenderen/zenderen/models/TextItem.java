/*
 * A text with its selection flag.
 */
package io.zenderen.zenderen.models;

public class TextItem {
    public String text;
    public boolean isSelected;
}
