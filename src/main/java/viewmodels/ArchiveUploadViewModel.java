package viewmodels;

import androidx.lifecycle.a0_2;

import network.ApiClient;
import services.ArchiveService;

/** Holds the client whose service uploads an archive post. */
public class ArchiveUploadViewModel extends a0_2 {
    public final ApiClient repository = new ApiClient();

    public ArchiveUploadViewModel() {
        repository.service = repository.create(ArchiveService.class);
    }
}
