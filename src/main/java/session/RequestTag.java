package session;

import core.CacheHelper;

/** CacheHelper under the name the splash sync uses; LoginResultObserver reads it back as one. */
public final class RequestTag extends CacheHelper {
    public RequestTag(int kind) {
        super(kind);
    }
}
