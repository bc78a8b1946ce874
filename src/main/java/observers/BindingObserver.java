/*
 * Shows the main binding's mini player for any non-null value and hides it with GONE for null, so
 * the hidden player takes no layout space. The type does not change this behavior.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.ActivityMainBinding;

/** Observers that update the main activity's binding; 29 shows the mini player while a song is stored. */
public final class BindingObserver implements Observer {
    public final int type;
    public final ActivityMainBinding binding;

    public BindingObserver(int type, ActivityMainBinding binding) {
        this.type = type;
        this.binding = binding;
    }

    @Override
    public void onChanged(Object value) {
        binding.miniPlayer.setVisibility(value != null ? View.VISIBLE : View.GONE);
    }
}
