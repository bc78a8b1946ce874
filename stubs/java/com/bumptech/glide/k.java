// Stand-in for Glide's RequestManager under its shrunk name.
package com.bumptech.glide;

public final class k extends RequestManager {
}
