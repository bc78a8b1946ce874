/*
 * The constructor builds the ApiService from the client and stores it on that client, so the
 * service is set before any call.
 */
package viewmodel;

import api.ApiService;
import network.ApiClient;

/** The album register screen's server calls: the client and its service. */
public class AlbumRepository {
    public final ApiClient client = new ApiClient();

    public AlbumRepository() {
        client.service = client.create(ApiService.class);
    }
}
