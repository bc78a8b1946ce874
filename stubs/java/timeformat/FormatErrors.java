// Stand-in for Joda-Time's FormatUtils error text: the jar keeps FormatUtils.createErrorMessage package-private.
package timeformat;

public final class FormatErrors {
    public static String message(int errorIndex, String text) {
        // Joda cuts long text short with an ellipsis; this stub never does.
        String at = errorIndex <= 0 ? "" : errorIndex >= text.length() ? "is too short" : "is malformed at \"" + text.substring(errorIndex) + "\"";
        return "Invalid format: \"" + text + "\"" + (at.isEmpty() ? "" : " " + at);
    }
}
