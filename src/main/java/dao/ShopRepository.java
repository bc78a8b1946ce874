/*
 * Creates a MainApi client from the shared ApiClient.
 */
package dao;

import api.MainApi;
import network.ApiClient;

/** The shop's repository (orders). */
public final class ShopRepository {
    public final Object api = ApiClient.getInstance().create(MainApi.class);
}
