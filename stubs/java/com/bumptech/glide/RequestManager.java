// Stand-in for Glide's RequestManager: starts requests for a model.
package com.bumptech.glide;

public class RequestManager {
    public RequestBuilder load(Object model) {
        return new i_2().load(model);
    }

    public i_2 p(Object model) {
        return (i_2) new i_2().load(model);
    }

    public RequestBuilder asGif() {
        return new i_2();
    }

    /** asBitmap */
    public RequestBuilder g() {
        return new i_2();
    }

    /** as(resourceClass) */
    public RequestBuilder b(Class<?> resourceClass) {
        // The resource class is ignored; every builder decodes to a drawable.
        return new i_2();
    }
}
