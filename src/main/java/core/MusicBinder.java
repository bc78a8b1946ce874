/*
 * Carries a MusicService reference so that a bound client can call the service directly.
 */
package core;

import android.os.Binder;
import io.zenderen.zenderen.common.MusicService;

/** What MusicService's onBind hands to the bound activity. */
public final class MusicBinder extends Binder {
    public final MusicService service;

    public MusicBinder(MusicService service) {
        this.service = service;
    }
}
