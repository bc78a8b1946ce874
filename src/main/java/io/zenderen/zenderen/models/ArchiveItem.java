package io.zenderen.zenderen.models;

import java.util.ArrayList;
import java.util.HashMap;

public class ArchiveItem {
    public String imageUrl;
    public String officialYn;
    public String ownerImageUrl;
    public String ownerName;
    public int imageWidth;
    public int imageHeight;
    public int ownerSeq;
    public int viewCount;
    public boolean editable;
    public ArrayList<HashMap<String, Object>> tags;
}
