/*
 * Gathers what a card shows and plays: front and back pictures, titles, badge and icon, a JSON
 * attachment string, and separate vocal and instrumental audio.
 */
package io.zenderen.zenderen.models;

public class CardContent {
    public String title;
    public String frontUrl;
    public String backUrl;
    public String imageUrl;
    public String backImageUrl;
    public String subtitle;
    public String badgeUrl;
    public String iconUrl;
    public String attachmentJson;
    public String audioType;
    public String vocalUrl;
    public String instrumentalUrl;
    public int cardNo;
    public boolean pcViewEnabled;
}
