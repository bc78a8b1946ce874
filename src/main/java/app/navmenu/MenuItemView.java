/*
 * Gives the menu entry a view shows, so callers can tick or collapse it.
 */
package app.navmenu;

import app.menu.MenuEntry;

/** A view that shows one menu item. */
public interface MenuItemView {
    MenuEntry getItemData();
}
