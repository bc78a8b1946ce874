/*
 * Each view model gets its own ApiClient, and the constructor sets its service field to an
 * ArchiveService before anything can use it.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

import network.ApiClient;
import services.ArchiveService;

/** Holds the client whose service uploads an archive post. */
public class ArchiveUploadViewModel extends ViewModel {
    public final ApiClient repository = new ApiClient();

    public ArchiveUploadViewModel() {
        repository.service = repository.create(ArchiveService.class);
    }
}
