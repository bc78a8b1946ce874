package base;

import app.listeners.ListResultHandler;

/** Gets the lyric lines of a track (ResultObserver kind 23 hands them to handle). */
public interface LyricCallback extends ListResultHandler {
}
