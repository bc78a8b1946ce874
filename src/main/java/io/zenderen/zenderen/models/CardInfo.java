/*
 * Carries one flag, isDefault, which stays false until set.
 */
package io.zenderen.zenderen.models;

public class CardInfo {
    public boolean isDefault;
}
