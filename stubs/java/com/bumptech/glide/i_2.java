// Stand-in for Glide's RequestBuilder under its shrunk name.
package com.bumptech.glide;

public final class i_2 extends RequestBuilder {
}
