package app.viewmodel;

import androidx.lifecycle.G_2;
import androidx.lifecycle.a0_2;

import api.MainApi;

import network.ApiClient;

/**
 * Holds no state of its own; each instance only obtains a MainApi from the shared ApiClient.
 */
public class ApiViewModel extends a0_2 {
    static {
        new G_2();
        new G_2();
        new G_2();
        new G_2();
    }

    public ApiViewModel() {
        MainApi api = (MainApi) ApiClient.getInstance().create(MainApi.class);
    }
}
