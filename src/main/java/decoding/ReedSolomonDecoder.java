/*
 * Builds one ZXing decoder per field and reuses it on every call.
 */
package decoding;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/** ZXing's Reed-Solomon decoder over a field; corrects the codewords in place. */
public final class ReedSolomonDecoder {
    public final int kind;
    private final com.google.zxing.common.reedsolomon.ReedSolomonDecoder decoder;

    public ReedSolomonDecoder(int kind, GenericGF field) {
        this.kind = kind;
        decoder = new com.google.zxing.common.reedsolomon.ReedSolomonDecoder(field);
    }

    /**
     * twoS counts the error-correction codewords in received, and up to twoS/2 bad symbols can be
     * repaired. For example, twoS = 10 fixes at most five, and more errors make the call throw
     * ReedSolomonException.
     */
    public void decode(int[] received, int twoS) throws ReedSolomonException {
        decoder.decode(received, twoS);
    }
}
