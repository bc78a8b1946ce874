package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.a0_2;

import api.MainApi;

import network.ApiClient;

/**
 * Holds no state of its own; each instance only obtains a MainApi from the shared ApiClient.
 */
public class ApiViewModel extends a0_2 {
    static {
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
    }

    public ApiViewModel() {
        MainApi api = (MainApi) ApiClient.getInstance().create(MainApi.class);
    }
}
