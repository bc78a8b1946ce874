/*
 * Implementations read length bytes from offset in data and pass the cues they find to output, as
 * options allow.
 */
package sources;

import media.OutputConsumer;
import subtitle.SubtitleOutputOptions;

/** Decodes one sample of subtitle data and hands its cues to the consumer. */
public interface SubtitleDecoder {
    void decodeWebvttSamples(byte[] data, int offset, int length, SubtitleOutputOptions options, OutputConsumer output);
}
