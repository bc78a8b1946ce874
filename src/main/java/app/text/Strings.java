package app.text;

/** strings.StringUtils under the name PopupCloseListener uses. */
public final class Strings extends strings.StringUtils {
}
