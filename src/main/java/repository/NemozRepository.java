package repository;

import api.MainApi;
import network.ApiClient;

/** The album register screen's repository. */
public final class NemozRepository {
    public final Object service = ApiClient.getInstance().create(MainApi.class);
}
