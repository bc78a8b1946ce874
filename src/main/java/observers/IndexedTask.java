/*
 * One class with two jobs, picked by constructor. The form that takes the type first builds a
 * deep-link parser for a Single, and the helper, host and binding form builds a bottom navigation
 * listener. The three fields hold different objects in each form, so subscribe works only with the
 * navigator form and onItemSelected only with the host form.
 */
package observers;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.zenderen.callbacks.FragmentNavigator;
import app.zenderen.callbacks.NavigationHelper;
import bindings.FragmentBinding;
import bottomnav.BottomNavView;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * 6: a deep link URL is read into the fragment arguments, which are then emitted;
 * 7: a bottom navigation item opens its destination in the main host.
 */
public final class IndexedTask implements SingleOnSubscribe<Bundle>, BottomNavView.OnItemSelectedListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public IndexedTask(NavigationHelper helper, NavHostFragment host, FragmentBinding binding, int type) {
        this.type = type;
        this.first = helper;
        this.second = host;
        this.third = binding;
    }

    public IndexedTask(int type, FragmentNavigator navigator, Bundle args, String url) {
        this.type = type;
        this.first = navigator;
        this.second = args;
        this.third = url;
    }

    @Override
    public void subscribe(SingleEmitter<Bundle> emitter) {
        Bundle args = (Bundle) second;
        Uri uri = Uri.parse((String) third);
        String serial = uri.getQueryParameter("serialnumber");
        String albumNo = uri.getQueryParameter("album_no");
        String segment = uri.getLastPathSegment();
        // The checks run in order: album_no first, then serialnumber, then a URL with no host,
        // then a path under /album/ with a last segment. Anything else is marked not supported.
        if (albumNo != null) {
            args.putString("target_album_no", albumNo);
            args.putString("target_serialnumber_no", uri.getQueryParameter("serialnumber_no"));
        } else if (serial != null) {
            // A serialnumber on a path starting with /spc goes under target_spc_serialnumber;
            // otherwise it goes under target_serialnumber.
            args.putString(uri.getPath() != null && uri.getPath().startsWith("/spc") ? "target_spc_serialnumber" : "target_serialnumber", serial);
        } else if (uri.getHost() == null) {
            args.putString("broken_link", (String) third);
        } else if (segment != null && uri.getPath().startsWith("/album/")) {
            args.putString("target_serialnumber", segment);
        } else {
            args.putString("not_supported_link", (String) third);
        }
        // The Bundle passed in is filled in place and emitted as the result.
        emitter.onSuccess(args);
    }

    @Override
    public boolean onItemSelected(int itemId) {
        NavHostFragment host = (NavHostFragment) second;
        // Navigating only when the id differs keeps a reselected item from opening its destination
        // again.
        if (host.b0().currentId() != itemId) {
            host.b0().navigate(itemId, null, null);
        }
        return true;
    }
}
