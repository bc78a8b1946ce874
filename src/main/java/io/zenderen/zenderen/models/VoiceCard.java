package io.zenderen.zenderen.models;

public class VoiceCard {
    public boolean isMine;
    public String releaseDate;
}
