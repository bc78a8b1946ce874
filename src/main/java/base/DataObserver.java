/*
 * Observer of a list LiveData; when the list contains the agency string tested below, it sets the
 * fragment's acceptance flag.
 */
package base;

import androidx.lifecycle.Observer;

import java.util.List;

import io.zenderen.zenderen.fragment.AlbumRegisterFragment;

/**
 * Kind 0: the agencies the member has linked. A linked FANDING account needs no acceptance
 * dialog before registering.
 */
public final class DataObserver implements Observer {
    public final AlbumRegisterFragment fragment;
    public final int kind;

    public DataObserver(AlbumRegisterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Only turns the flag on: a later list without the entry leaves it set, and null or
        // non-list values are ignored.
        if (value instanceof List && ((List) value).contains("FANDING")) fragment.fandingAccepted = true;
    }
}
