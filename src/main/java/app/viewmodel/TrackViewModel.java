package app.viewmodel;

import android.app.Activity;

import androidx.lifecycle.D_2;
import androidx.lifecycle.a0_2;

import repository.AccountRepository;

/** The member's tracks, fetched through the account. */
public class TrackViewModel extends a0_2 {
    public final AccountRepository accountRepository = new AccountRepository();

    public final D_2 loadTracks(Activity activity) {
        return accountRepository.loadTracks(activity);
    }
}
