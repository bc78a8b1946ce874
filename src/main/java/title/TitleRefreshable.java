/*
 * A single-method callback interface; each implementer decides what refreshing the title copies.
 */
package title;

/** Copies an edited title back into the bound form. */
public interface TitleRefreshable {
    void refreshTitle();
}
