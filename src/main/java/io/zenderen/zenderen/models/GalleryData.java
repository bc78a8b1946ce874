package io.zenderen.zenderen.models;

import java.util.ArrayList;

public class GalleryData {
    public ArrayList items;
}
