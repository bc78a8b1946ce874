/*
 * Pairs an artist with the list of that artist's voice items.
 */
package io.zenderen.zenderen.models;

import java.util.ArrayList;

public class VoiceBookData {
    public ArtistItem artist;
    public ArrayList<VoiceItem> voices;
}
