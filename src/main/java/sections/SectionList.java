/*
 * Holds a raw list that callers fill and read; it starts empty.
 */
package sections;

import java.util.ArrayList;

/** The sections of the shop's combined list, in screen order (SectionItem entries). */
public final class SectionList {
    public final ArrayList entries = new ArrayList();
}
