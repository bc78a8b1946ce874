/*
 * Adds only a kind number to TagAdapter; rows, binding and taps are TagAdapter's, unchanged.
 */
package adapters;

import java.util.ArrayList;

/** Kind 2: the tag suggestions of the upload screen. */
public final class ArchiveAdapter extends TagAdapter {
    public final int kind;

    public ArchiveAdapter(ArrayList items, Object host, int kind) {
        super(items, host);
        this.kind = kind;
    }
}
