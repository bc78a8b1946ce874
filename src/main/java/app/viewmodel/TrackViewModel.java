/*
 * Reads voice cards and artists through a Retrofit service built once per view model from the
 * shared ApiClient. Each call is wrapped by ApiLiveData with ArtistItem or VoiceBookData as the
 * model, so observers get a parsed model, a list of them, or null. Track and agency loading go to
 * AccountRepository instead, which takes the activity.
 */
package app.viewmodel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import api.ZenderenApi;
import device.DeviceInfo;
import io.zenderen.zenderen.models.ArtistItem;
import network.ApiClient;
import repository.AccountRepository;

/** The member's tracks and voice cards: the cards by artist and the artists collected. */
public class TrackViewModel extends ViewModel {
    public final AccountRepository accountRepository = new AccountRepository();
    /**
     * Created at construction; every request below reuses this one service.
     */
    public final ZenderenApi api = ApiClient.getInstance().create(ZenderenApi.class);

    public final LiveData loadTracks(Activity activity) {
        return accountRepository.loadTracks(activity);
    }

    /** The agencies whose accounts the member has linked. */
    public final LiveData getAgencyList(Activity activity, String userCode, String token) {
        return accountRepository.getAgencyList(activity, userCode, token);
    }

    /** The artists whose voice cards the member has, each a row of the voice card screen. */
    public final LiveData getMyCards() {
        // With ArtistItem as the model, a data array, or a "list" inside an object, becomes an
        // ArrayList of ArtistItem.
        return ApiLiveData.of(api.getVoiceBookMain(DeviceInfo.getAccessToken()), ArtistItem.class);
    }

    /** The member's voice cards of one artist, newest first. */
    public final LiveData getArtistCards(int artistNo) {
        return ApiLiveData.of(api.getVoiceCardList(DeviceInfo.getAccessToken(), artistNo, true, "latest"), io.zenderen.zenderen.models.VoiceBookData.class);
    }

    public final LiveData getMyArtists(Activity activity) {
        return ApiLiveData.of(api.getVoiceBookList(DeviceInfo.getAccessToken()), ArtistItem.class);
    }

    public final LiveData getAllArtists() {
        return ApiLiveData.of(api.getArtistList(DeviceInfo.getAccessToken()), ArtistItem.class);
    }

    public final LiveData getArtistHome(int artistNo) {
        // One artist's home, parsed as a single ArtistItem unless the data is an array.
        return ApiLiveData.of(api.getArtistHome(DeviceInfo.getAccessToken(), artistNo), ArtistItem.class);
    }
}
