/*
 * Lets a caller tick a menu item and collapse its action view.
 */
package app.menu;

/** One item of a menu. */
public interface MenuEntry {
    void setChecked(boolean checked);

    boolean collapseActionView();
}
