/*
 * Exposes ZXing's 64-element MaxiCode field as one shared constant.
 */
package galois;

import com.google.zxing.common.reedsolomon.GenericGF;

/** The Galois field of MaxiCode's error correction. */
public final class GaloisField {
    public static final GenericGF DEFAULT = GenericGF.MAXICODE_FIELD_64;
}
