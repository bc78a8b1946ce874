/*
 * A list row that holds only its view type.
 */
package io.zenderen.zenderen.models;

public class LoadingItem {
    public String viewType;
}
