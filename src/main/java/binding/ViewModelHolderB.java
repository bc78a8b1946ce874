/*
 * Attaches kind-8 handlers after super has looked up the fields: TypedHandler watches nameField
 * and MultiTypeDelegate watches editText.
 */
package binding;

import android.view.View;

import app.cardentry.TextChangeWatcher;
import app.delegate.MultiTypeDelegate;
import app.zenderen.callbacks.TypedHandler;

public class ViewModelHolderB extends MemberInfoBinding {
    public ViewModelHolderB(View root) {
        super(root);
        nameField.addTextChangedListener(new TextChangeWatcher(2, new TypedHandler(8, this)));
        editText.addTextChangedListener(new TextChangeWatcher(2, new MultiTypeDelegate(8, this)));
    }
}
