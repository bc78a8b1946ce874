/*
 * Carries one playWhenReady flag.
 */
package io.zenderen.zenderen.models;

public class PlayWhenReadyEvent {
    public boolean playWhenReady;
}
