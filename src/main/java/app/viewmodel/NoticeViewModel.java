/*
 * Gives screens the device album DAO, a shop repository and the shared DataRepository singleton;
 * it extends AndroidViewModel because the DAO comes from the Application's database.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import app.zenderen.callbacks.DataRepository;
import dao.AlbumDao;
import dao.ShopRepository;
import io.zenderen.zenderen.common.AppController;

/** The shop, the albums stored on the device and the downloaded contents. */
public class NoticeViewModel extends AndroidViewModel {
    public final AlbumDao albumDao;
    public final ShopRepository shopRepository = new ShopRepository();
    public final DataRepository repository = DataRepository.getInstance();

    public NoticeViewModel(Application application) {
        super(application);
        // The cast needs the app's Application to be AppController; the DAO is fetched once per
        // view model.
        albumDao = ((AppController) application).database.albumDao();
    }

    /** The song played last, kept with the albums. */
    public final LiveData getCurrentSong() {
        // Passes on the DAO's LiveData as it is.
        return albumDao.getCurrentSong();
    }
}
