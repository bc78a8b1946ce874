/*
 * Holds service endpoints. The constructor builds the MainApi and PopupService interfaces from the
 * shared ApiClient instance, while translationApi and database stay null unless assigned from
 * outside.
 */
package sync;

import api.MainApi;
import network.ApiClient;
import responses.PopupService;

/** A repository over the app server (api, source) and, when set, the database and translation API. */
public final class ServerRepository {
    public final int kind;
    public Object api;
    public Object source;
    public Object translationApi;
    public Object database;

    public ServerRepository(int kind, boolean unused) {
        this.kind = kind;
        api = ApiClient.getInstance().create(MainApi.class);
        source = ApiClient.getInstance().create(PopupService.class);
    }
}
