/*
 * Serves content, point, review and settings data to the app's screens from the server and the
 * local database. The constructor needs the Application to be an AppController, whose database
 * supplies the content and record DAOs of a MainRepository. The repository also gets the shared
 * ApiClient's MainApi and a fixed list of language codes. Network methods each make a LiveData
 * through DeviceInfo.createLiveData, enqueue a call carrying the access token, and return the
 * LiveData before the callback fills it. Local methods run their query within the call and hand
 * the result to the LiveData's k method before returning it.
 */
package app.viewmodel;

import account.ReviewCallback;

import api.MainApi;

import data.CodedResponseObserver;
import data.MainRepository;

import handlers.ActivityResponseObserver;
import handlers.DaoHolder;
import handlers.IndexedResponseObserver;
import handlers.RecordQuery;

import listener.ItemsCallback;

import network.ApiClient;
import network.ResponseCallback;

import observer.DetailCallback;

import storage.DatabaseRunner;

import app.observers.BaseActivity;

import device.DeviceInfo;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.models.LocalRecord;
import io.zenderen.zenderen.models.TrackModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainViewModel extends AndroidViewModel {
    /**
     * Static, so every instance of this view model shares these holders.
     */
    public static MutableLiveData resultLiveData = new MutableLiveData();
    public static MutableLiveData noticeLiveData;
    public static MutableLiveData progressLiveData;
    public final MainRepository repository;

    static {
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        noticeLiveData = new MutableLiveData();
    }

    public MainViewModel(Application application) {
        super(application);
        // Throws ClassCastException unless the application class is AppController.
        AppController controller = (AppController) application;
        MainRepository mainRepository = new MainRepository();
        // Thirteen locale codes, copied into an ArrayList so the list stays changeable.
        mainRepository.languageCodes = new ArrayList<>(Arrays.asList(new String[]{"ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt",
                "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"}));
        mainRepository.api = ApiClient.getInstance().create(MainApi.class);
        AppDatabase database = controller.database;
        mainRepository.contentDao = database.contentDao();
        mainRepository.recordDao = database.recordDao();
        database.historyDao();
        repository = mainRepository;
    }

    public final MutableLiveData fetchProfile(Activity activity, int artistId) {
        MainRepository mainRepository = repository;
        MutableLiveData liveData = DeviceInfo.createLiveData(mainRepository);
        String token = DeviceInfo.getAccessToken();
        ((MainApi) mainRepository.api).getProfile(token, artistId).enqueue(new DaoHolder(4, activity, liveData));
        return liveData;
    }

    /** The album's cards (its media; the listen row asks for AUDIO), as a list; null on failure. */
    public final MutableLiveData getAlbumMedia(Activity activity, int albumNo, String mediaType, boolean showErrors) {
        MutableLiveData liveData = DeviceInfo.createLiveData(repository);
        ((MainApi) repository.api).getCardList(DeviceInfo.getAccessToken(), albumNo).enqueue(new ResponseCallback(0, activity, liveData));
        return liveData;
    }

    /** The downloaded track of that card number as a TrackModel; null when it isn't stored. */
    public final MutableLiveData getLocalTrack(int trackNo) {
        MutableLiveData liveData = DeviceInfo.createLiveData(repository);
        AppDatabase_Impl db = (AppDatabase_Impl) AppDatabase.getInstance(null);
        // The card number is bound as a query parameter. try-with-resources closes the cursor on
        // every path, including the early null return.
        liveData.k(db.run(true, false, d -> {
            try (Cursor c = d.rawQuery("SELECT title, artist, image_url FROM track WHERE card_no = ? LIMIT 1",
                    new String[]{String.valueOf(trackNo)})) {
                if (!c.moveToFirst()) return null;
                TrackModel track = new TrackModel();
                // Columns map by position: title to title, artist to subtitle, image_url to
                // coverUrl.
                track.title = c.getString(0);
                track.subtitle = c.getString(1);
                track.coverUrl = c.getString(2);
                return track;
            }
        }));
        return liveData;
    }

    public final MutableLiveData loadLocalItems(int category) {
        MainRepository mainRepository = repository;
        MutableLiveData liveData = DeviceInfo.createLiveData(mainRepository);
        DaoHolder recordDao = (DaoHolder) mainRepository.recordDao;
        RecordQuery query = new RecordQuery(category, 5);
        // RecordQuery pairs the category with 5. The raw List result is cast to ArrayList, so the
        // query must produce an ArrayList.
        liveData.k((ArrayList) (List) DatabaseRunner.runQuery((AppDatabase_Impl) recordDao.database, true, false, query));
        return liveData;
    }

    public final MutableLiveData fetchPoints(int category) {
        MainRepository mainRepository = repository;
        MutableLiveData liveData = DeviceInfo.createLiveData(mainRepository);
        String token = DeviceInfo.getAccessToken();
        ((MainApi) mainRepository.api).getPoints(token, category).enqueue(new CodedResponseObserver(20, liveData));
        return liveData;
    }

    public final MutableLiveData fetchItems(Activity activity, int category, int artistId) {
        MainRepository mainRepository = repository;
        MutableLiveData liveData = DeviceInfo.createLiveData(mainRepository);
        String token = DeviceInfo.getAccessToken();
        ((MainApi) mainRepository.api).getItems(token, category, artistId).enqueue(new ItemsCallback(mainRepository, activity, liveData, category));
        return liveData;
    }

    public final MutableLiveData submitReport(Activity activity, String content) {
        MainRepository mainRepository = repository;
        MutableLiveData liveData = DeviceInfo.createLiveData(mainRepository);
        String token = DeviceInfo.getAccessToken();
        ((MainApi) mainRepository.api).postReport(token, content).enqueue(new ActivityResponseObserver(activity, liveData));
        return liveData;
    }

    public final MutableLiveData fetchDetail(Activity activity, int category, String postId, boolean flag) {
        MainRepository mainRepository = repository;
        MutableLiveData liveData = DeviceInfo.createLiveData(mainRepository);
        String token = DeviceInfo.getAccessToken();
        ((MainApi) mainRepository.api).getDetail(token, category).enqueue(new DetailCallback(mainRepository, activity, postId, flag, liveData));
        return liveData;
    }

    public final MutableLiveData submitReview(Activity activity, int artistId, int rate, String media) {
        MainRepository mainRepository = repository;
        MutableLiveData liveData = DeviceInfo.createLiveData(mainRepository);
        String token = DeviceInfo.getAccessToken();
        ((MainApi) mainRepository.api).postReview(token, artistId, rate, media).enqueue(new ReviewCallback(activity, media, liveData, 0));
        return liveData;
    }

    public final MutableLiveData updateSetting(BaseActivity activity, int artistId, boolean useAutoPlay) {
        MainRepository mainRepository = repository;
        MutableLiveData liveData = DeviceInfo.createLiveData(mainRepository);
        // The setting travels as "y" or "n".
        String value = useAutoPlay ? "y" : "n";
        String token = DeviceInfo.getAccessToken();
        ((MainApi) mainRepository.api).updateSetting(token, artistId, value).enqueue(new IndexedResponseObserver(4, activity, liveData));
        return liveData;
    }

    public final MutableLiveData loadLocalModel(int id) {
        MainRepository mainRepository = repository;
        MutableLiveData liveData = DeviceInfo.createLiveData(mainRepository);
        DaoHolder recordDao = (DaoHolder) mainRepository.recordDao;
        RecordQuery query = new RecordQuery(id, 3);
        // Same runner as loadLocalItems, with id paired with 3. The result is cast to a single
        // LocalRecord.
        liveData.k((LocalRecord) DatabaseRunner.runQuery((AppDatabase_Impl) recordDao.database, true, false, query));
        return liveData;
    }
}
