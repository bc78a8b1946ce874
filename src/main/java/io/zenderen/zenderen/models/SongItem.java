/*
 * Adds nothing to PlayingItem.
 */
package io.zenderen.zenderen.models;

public class SongItem extends PlayingItem {
}
