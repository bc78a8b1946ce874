package viewmodels;

import androidx.lifecycle.D_2;
import androidx.lifecycle.a0_2;

import data.ArchiveRepository;

/** The archive posts, their filters and the artists that have them. */
public class ArchiveViewModel extends a0_2 {
    public final ArchiveRepository repository = new ArchiveRepository();

    public final D_2 getArchives(int offset, String sort) {
        return repository.getArchives(offset, sort);
    }

    public final D_2 getArchiveFilters(String sort, boolean pick) {
        return repository.getArchiveFilters(sort, pick);
    }
}
