package io.zenderen.zenderen.models;

public class VoiceCard {
    public int no;
    public boolean isMine;
    public boolean registered;
    public String releaseDate;
}
