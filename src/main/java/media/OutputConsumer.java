/*
 * A single-method callback that takes decoded subtitle samples one at a time.
 */
package media;

import subtitle.SubtitleSample;

/** Takes each subtitle sample a decoder produces. */
public interface OutputConsumer {
    void accept(SubtitleSample sample);
}
