/*
 * A promotion's text, image, link type and address, with two target numbers.
 */
package io.zenderen.zenderen.models;

public class PromoItem {
    public String title;
    public String description;
    public String imageUrl;
    public String linkType;
    public String url;
    public int demoTargetId;
    public int demoSubId;
}
