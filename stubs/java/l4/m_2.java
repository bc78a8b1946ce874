// Stand-in for zxing-android-embedded's DefaultDecoderFactory (shrunk): the barcode formats to decode.
package l4;

import java.util.Collection;

public final class m_2 {
    public final Collection<?> formats;

    public m_2(Collection<?> formats) {
        this.formats = formats;
    }
}
