/*
 * Extends UserState with nothing added.
 */
package io.zenderen.zenderen.models;

public class PlayingItem extends UserState {
}
