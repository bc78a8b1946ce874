/*
 * showDescription starts false, so a new row shows its title with the description hidden.
 */
package app.adapter;

/** A row of an info list: a title and a description that a tap shows or hides. */
public final class InfoItem {
    public String title;
    public String description;
    public boolean showDescription;

    public InfoItem(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
