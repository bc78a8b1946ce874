/*
 * Pairs a Menu with a presenter object; performItemAction receives an entry, a presenter and
 * flags, and returns a boolean.
 */
package app.bottomnav;

import app.menu.MenuEntry;

/** The item row of a bottom navigation bar: its menu and the presenter that shows it. */
public class BottomMenuView {
    public interface Menu {
        boolean performItemAction(MenuEntry item, Object presenter, int flags);
    }

    public Menu menu;
    public Object presenter;
}
