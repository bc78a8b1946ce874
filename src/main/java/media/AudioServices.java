/*
 * Wraps the context's AudioManager system service, through which audio sessions are created.
 */
package media;

import android.content.Context;
import android.media.AudioManager;

/** The audio service of a context. */
public final class AudioServices {
    public final AudioManager manager;

    AudioServices(AudioManager manager) {
        this.manager = manager;
    }

    public static AudioServices from(Context context) {
        // The service is looked up once here and kept for every later call.
        return new AudioServices((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
    }

    /** A new audio session id, or -1 when none could be made. */
    public int generateAudioSessionId() {
        return manager.generateAudioSessionId();
    }
}
