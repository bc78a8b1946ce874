package io.zenderen.zenderen.models;

public class VoiceItem {
    public String imageUrl;
    public String openDate;
    public int playCount;
    public boolean isUnlocked;
    public boolean purchased;
}
