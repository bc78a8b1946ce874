/*
 * Attaches kind-7 handlers to both inherited fields after super has looked them up: TypedHandler
 * for the title and MultiTypeDelegate for editText.
 */
package binding;

import android.view.View;

import app.cardentry.TextChangeWatcher;
import app.delegate.MultiTypeDelegate;
import app.zenderen.callbacks.TypedHandler;

public class PlaylistFragmentB extends PlaylistFragmentA {
    public PlaylistFragmentB(View root) {
        super(root);
        titleField.addTextChangedListener(new TextChangeWatcher(2, new TypedHandler(7, this)));
        editText.addTextChangedListener(new TextChangeWatcher(2, new MultiTypeDelegate(7, this)));
    }
}
