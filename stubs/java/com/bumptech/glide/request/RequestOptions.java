// Stand-in for com.bumptech.glide.request.RequestOptions: a transformation and an override size.
package com.bumptech.glide.request;

public final class RequestOptions {
    public Object transformation;
    public int width;
    public int height;

    public static RequestOptions bitmapTransform(Object transformation) {
        RequestOptions o = new RequestOptions();
        o.transformation = transformation;
        return o;
    }

    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
