// Stand-in for zxing-android-embedded's DefaultDecoderFactory: the barcode formats to decode.
package com.journeyapps.barcodescanner;

import java.util.Collection;

public final class DefaultDecoderFactory {
    public final Collection<?> formats;

    public DefaultDecoderFactory(Collection<?> formats) {
        this.formats = formats;
    }
}
