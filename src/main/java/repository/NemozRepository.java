/*
 * Holds one MainApi service, made by the shared ApiClient when the repository is built.
 */
package repository;

import api.MainApi;
import network.ApiClient;

/** The content repository as the album register screen reads it: its app server API. */
public class NemozRepository extends app.zenderen.callbacks.FragmentNavigator {
    public final Object service = ApiClient.getInstance().create(MainApi.class);
}
