/*
 * A Runnable that rebuilds the detail activity's tag list from the archive's tag maps, making one
 * UploadItem per map, named by its TAG_NAME value.
 */
package tasks;

import io.zenderen.zenderen.activity.ArchiveDetailActivity;
import io.zenderen.zenderen.models.UploadItem;
import java.util.HashMap;

/** Off the main thread: the archive's tags become the tag list the detail screen keeps (kind 5). */
public final class ArchiveTask implements Runnable {
    public final int kind;
    public final ArchiveDetailActivity activity;

    public ArchiveTask(int kind, ArchiveDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // A new list is built and then assigned in one step, so tagList is replaced rather than
        // edited in place. A map without TAG_NAME gives an item with a null name.
        java.util.ArrayList<UploadItem> tags = new java.util.ArrayList<>();
        for (HashMap<String, Object> tag : activity.archive.tags) {
            tags.add(new UploadItem((String) tag.get("TAG_NAME")));
        }
        activity.tagList = tags;
    }
}
