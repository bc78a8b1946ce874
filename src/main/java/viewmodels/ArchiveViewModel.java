/*
 * Hands each request straight to one ArchiveRepository and returns its LiveData, so observers see
 * whatever the repository posts.
 */
package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import data.ArchiveRepository;

/** The archive posts, their filters and the artists that have them. */
public class ArchiveViewModel extends ViewModel {
    public final ArchiveRepository repository = new ArchiveRepository();

    /**
     * The offset and sort go to the repository as given; nothing is kept here between pages.
     */
    public final LiveData getArchives(int offset, String sort) {
        return repository.getArchives(offset, sort);
    }

    public final LiveData getArchiveFilters(String sort, boolean pick) {
        return repository.getArchiveFilters(sort, pick);
    }
}
