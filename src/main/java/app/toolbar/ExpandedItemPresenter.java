/*
 * Single mutable field for the expanded menu entry, null until one is set.
 */
package app.toolbar;

import app.menu.MenuEntry;

/** Holds the toolbar's expanded action view item while one is open. */
public class ExpandedItemPresenter {
    public MenuEntry currentItem;
}
