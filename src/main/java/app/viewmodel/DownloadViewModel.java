/*
 * Front for the my-album endpoints. Each method takes the api service from the TypedHandler and
 * adds the stored access token. It then wraps the call through ApiLiveData, hands it to a
 * DataCallback subclass that reshapes the body, or returns the raw Single or Call for the caller
 * to run. Pages are 1-based and become offsets as (page - 1) * size. The static LiveData outlive
 * any one view model, so a value set on one screen is seen by all; itemList and album belong to
 * one instance.
 */
package app.viewmodel;

import android.app.Activity;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.ZenderenApi;
import app.zenderen.callbacks.TypedHandler;
import config.AppConstants;
import device.DeviceInfo;
import io.reactivex.rxjava3.core.Single;

/**
 * My albums, their tracks and the library. The album list and state, the item summaries and the
 * card info are shared by every screen, so they are static.
 */
public class DownloadViewModel extends ViewModel {
    /**
     * Static and created with the class, so an observer attached on any screen sees the last value
     * set from any other.
     */
    public static final MutableLiveData albumList = new MutableLiveData();
    public static final MutableLiveData albumState = new MutableLiveData();
    public static final MutableLiveData itemSummaries = new MutableLiveData();
    public static final MutableLiveData cardInfo = new MutableLiveData();
    public static final MutableLiveData albumUpdates = new MutableLiveData();
    public static final MutableLiveData downloads = new MutableLiveData();
    /** Type 21 holds the app's api service. */
    public final TypedHandler repository = new TypedHandler(21);
    public final MutableLiveData itemList = new MutableLiveData();
    public final MutableLiveData album = new MutableLiveData();

    public static MutableLiveData getAlbumList() { return albumList; }
    public static void setAlbumList(ArrayList list) { albumList.k(list); }
    public static MutableLiveData getAlbumState() { return albumState; }
    public static void setAlbumState(Object state) { albumState.k(state); }
    public static MutableLiveData getItemSummaries() { return itemSummaries; }
    public static void setItemSummaries(ArrayList list) { itemSummaries.k(list); }
    public static MutableLiveData getCardInfo() { return cardInfo; }
    public static void setCardInfo(Object info) { cardInfo.k(info); }
    public static MutableLiveData albumUpdates() { return albumUpdates; }
    public MutableLiveData getItemList() { return itemList; }
    public void setItemList(ArrayList list) { itemList.k(list); }
    public MutableLiveData getAlbum() { return album; }
    public void setAlbum(Object value) { album.k(value); }
    /** The downloaded albums, as the download queue reports them. */
    public MutableLiveData getDownloads() { return downloads; }

    public final ZenderenApi api() {
        // The handler's payload must be a ZenderenApi, or this cast throws ClassCastException on
        // first use.
        return (ZenderenApi) repository.payload;
    }

    /** The smart photo card of a serial, as the server answers it. */
    public final MutableLiveData checkSerial(String serialNumber) {
        // The last argument is the device's current hour of day, 0 to 23, read at call time.
        return ApiLiveData.of(api().getSmartPhotoCardInfo(DeviceInfo.getAccessToken(), serialNumber,
                java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)));
    }

    /** Twenty albums a page, page 1 first, as a PageInfo (null on failure). */
    public final MutableLiveData fetchAlbums(int page, Activity activity, int userId) {
        MutableLiveData liveData = new MutableLiveData();
        // Page 1 asks for offset 0 and page 3 for offset 40; getLibrary passes its sort where this
        // passes an empty string.
        api().getMyAlbums(DeviceInfo.getAccessToken(), (page - 1) * 20, 20, "").enqueue(new AlbumPageCallback(activity, liveData));
        return liveData;
    }

    /**
     * Only reshapes the body; delivery to the LiveData belongs to the DataCallback base class.
     */
    static final class AlbumPageCallback extends network.DataCallback {
        AlbumPageCallback(Activity activity, MutableLiveData liveData) {
            super(activity, liveData);
        }

        @Override
        protected Object convert(api.ApiResponse body) {
            io.zenderen.zenderen.models.PageInfo page = new io.zenderen.zenderen.models.PageInfo();
            // Arrays.asList is fixed-size; copying it into an ArrayList gives a list that can
            // grow.
            page.albums = new ArrayList(java.util.Arrays.asList(parse(field(body, "list"), io.zenderen.zenderen.models.ItemSummary[].class)));
            Object total = field(body, "total_count");
            // If total_count is absent or not numeric, total falls back to this page's size, e.g.
            // 20 albums on the page gives total 20.
            page.total = total instanceof Number ? ((Number) total).intValue() : page.albums.size();
            return page;
        }
    }

    public final MutableLiveData getLibrary(int page, Activity activity, String sort) {
        // Same endpoint as fetchAlbums, but through ApiLiveData with no model class, so observers
        // get the raw ApiResponse or null.
        return ApiLiveData.of(api().getMyAlbums(DeviceInfo.getAccessToken(), (page - 1) * 20, 20, sort));
    }

    /** A page of a my-album's tracks as an AlbumPage: the album ("album") and its tracks ("list"). */
    public final MutableLiveData getAlbumTracks(Activity activity, int albumNo, int page, int count, String sort, String order) {
        MutableLiveData liveData = new MutableLiveData();
        // count is both the page size and the offset step: page 2 with count 30 starts at offset
        // 30.
        api().getMyAlbumTracks(DeviceInfo.getAccessToken(), albumNo, (page - 1) * count, count, sort, order)
                .enqueue(new TrackPageCallback(activity, liveData));
        return liveData;
    }

    static final class TrackPageCallback extends network.DataCallback {
        TrackPageCallback(Activity activity, MutableLiveData liveData) {
            super(activity, liveData);
        }

        @Override
        protected Object convert(api.ApiResponse body) {
            io.zenderen.zenderen.models.AlbumPage page = new io.zenderen.zenderen.models.AlbumPage();
            // Both parts come from one answer: "album" is parsed as a single summary and "list" as
            // the track array.
            page.album = parse(field(body, "album"), io.zenderen.zenderen.models.ItemSummary.class);
            page.items = new ArrayList(java.util.Arrays.asList(parse(field(body, "list"), io.zenderen.zenderen.models.TrackItem[].class)));
            return page;
        }
    }

    /** Creates a my-album with the two texts of the entry sheet as its name and memo. */
    public final Single registerCard(String name, String memo) {
        // The Single is returned unsubscribed; the request goes out only when the caller
        // subscribes.
        return api().createMyAlbum(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                AppConstants.carrier, AppConstants.mcc, "", DeviceInfo.getAccessToken(), name, memo);
    }

    /** cardNos is a comma list of card numbers. */
    public final Single addTracksToAlbum(int albumNo, String cardNos) {
        // A list such as "12,15,20" adds three cards in one request.
        return api().createMyAlbumTracks(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                AppConstants.carrier, AppConstants.mcc, "", DeviceInfo.getAccessToken(), albumNo, cardNos);
    }

    /** trackNos is a comma list of my-album track numbers, removed from their album. */
    public final retrofit2.Call deleteTracks(String trackNos) {
        // Unlike its neighbours this returns a Retrofit Call, which the caller must enqueue or
        // execute, and only once.
        return api().deleteMyAlbumTracks(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                AppConstants.carrier, AppConstants.mcc, "", DeviceInfo.getAccessToken(), trackNos);
    }

    /** trackNos is a comma list of my-album track numbers in their new order. */
    public final Single orderTracks(String trackNos) {
        // The string's order is the new order: "7,3,5" puts track 7 first.
        return api().updateMyAlbumTracks(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                AppConstants.carrier, AppConstants.mcc, "", DeviceInfo.getAccessToken(), trackNos);
    }
}
