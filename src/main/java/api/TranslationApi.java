package api;

/** The translation service; the app builds its client but calls nothing on it. */
public interface TranslationApi {
}
