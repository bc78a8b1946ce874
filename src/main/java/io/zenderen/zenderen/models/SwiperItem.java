package io.zenderen.zenderen.models;

public class SwiperItem {
    public int id;
}
