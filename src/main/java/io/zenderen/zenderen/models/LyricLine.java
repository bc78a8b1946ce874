package io.zenderen.zenderen.models;

public class LyricLine {
    public long startTime;
    public long endTime;
    public String text;
    public boolean active;
    public boolean selected;
    public boolean translated;
}
