/*
 * Holds one Section, fixed at construction.
 */
package recycler;

/** The merged list's holder of one section. */
public final class SectionItem {
    public final Section section;

    public SectionItem(Section section) {
        this.section = section;
    }
}
