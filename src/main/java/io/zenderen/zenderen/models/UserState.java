package io.zenderen.zenderen.models;

/** The current media item; PlayingItem, SongItem and Track are it under other screens' names. */
public class UserState {
}
