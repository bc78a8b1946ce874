/*
 * Holds one banner's number, depth, title, type, front image and external link.
 */
package io.zenderen.zenderen.models;

public class BannerItem {
    public int bannerNo;
    public int inAppDepth;
    public String title;
    public String type;
    public String imgFrontOriginalUrl;
    public String externalUrl;

    /**
     * There is no no-argument constructor, so every banner is built from all six values in this
     * order.
     */
    public BannerItem(int bannerNo, int inAppDepth, String title, String type,
            String imgFrontOriginalUrl, String externalUrl) {
        this.bannerNo = bannerNo;
        this.inAppDepth = inAppDepth;
        this.title = title;
        this.type = type;
        this.imgFrontOriginalUrl = imgFrontOriginalUrl;
        this.externalUrl = externalUrl;
    }
}
