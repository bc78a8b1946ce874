/*
 * Asks the shared ApiClient to create a MainApi service on each construction, and holds no fields
 * of its own.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.MainApi;

import network.ApiClient;

public class ApiViewModel extends ViewModel {
    static {
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
    }

    public ApiViewModel() {
        MainApi api = ApiClient.getInstance().create(MainApi.class);
    }
}
