/*
 * A card number with its media address.
 */
package io.zenderen.zenderen.models;

public class CardItem {
    public int no;
    public String mediaUrl;
}
