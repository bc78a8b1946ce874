/*
 * Holds a ServerRepository with the shared MainApi and a separately built translation service,
 * plus three static LiveData holders. Whichever static method touches a holder first creates it,
 * and all instances share the holders, so the state getter and setter always work on the same
 * object.
 */
package app.viewmodel;

import shared.ClientSettings;
import shared.ServiceHttpClient;

import sync.ServerRepository;

import adapter.CallAdapterFactory;

import api.MainApi;
import api.TranslationApi;

import converter.JsonConverterFactory;

import network.ApiClient;
import network.ServiceBuilder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.zenderen.zenderen.models.StateModel;
import io.zenderen.zenderen.models.ToggleSetting;

public class TranslationViewModel extends ViewModel {
    public static MutableLiveData stateLiveData, modelLiveData, flagLiveData;
    public final ServerRepository translationRepository;

    public TranslationViewModel() {
        // The repository is wired in the same builder order used for the extra services in
        // AuthViewModel: base URL, client, converter, call adapter, then build and create.
        ServerRepository repository = new ServerRepository(4, false);
        repository.api = ApiClient.getInstance().create(MainApi.class);
        ServiceBuilder builder = new ServiceBuilder(8);
        builder.baseUrl("https://api-free.deepl.com/");
        ClientSettings settings = new ClientSettings();
        builder.client = new ServiceHttpClient(settings);
        builder.addConverterFactory(JsonConverterFactory.create());
        builder.addCallAdapterFactory(new CallAdapterFactory(0));
        repository.translationApi = builder.build().create(TranslationApi.class);
        translationRepository = repository;
    }

    public static MutableLiveData getStateLiveData() {
        if(stateLiveData == null)
            stateLiveData = new MutableLiveData();

        return stateLiveData;
    }

    /**
     * modelLiveData and flagLiveData have no getter here, so a reader of the public field sees
     * null until the first set.
     */
    public static void setModelLiveData(ToggleSetting data) {
        if(modelLiveData == null)
            modelLiveData = new MutableLiveData();

        modelLiveData.k(data);
    }

    public static void setFlagLiveData(Boolean flag) {
        if(flagLiveData == null)
            flagLiveData = new MutableLiveData();

        flagLiveData.k(flag);
    }

    /**
     * Creates the holder if needed, so a later getStateLiveData returns this same holder.
     */
    public static void setStateLiveData(StateModel data) {
        if(stateLiveData == null)
            stateLiveData = new MutableLiveData();

        stateLiveData.k(data);
    }
}
