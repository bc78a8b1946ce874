// Stand-in for Glide's RequestListener (shrunk): b is onLoadFailed, l is onResourceReady.
package x3;

import com.bumptech.glide.load.engine.GlideException;

public interface f_2 {
    void b(GlideException e);

    void l(Object resource);
}
