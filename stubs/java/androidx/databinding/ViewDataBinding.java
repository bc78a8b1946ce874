// Stands in for androidx.databinding.ViewDataBinding (shrunk name): a generated binding's base, holding its root view.
package androidx.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final View y;
    /** Bits of the bound variables that changed since the last executeBindings. */
    public long dirtyFlags;
    public LifecycleOwner lifecycleOwner;
    /** True while executeBindings writes a view, so two-way listeners skip that change. */
    protected boolean writing;

    protected ViewDataBinding(View root) {
        y = root;
    }

    public View getRoot() {
        return y;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    /** setLifecycleOwner under its shrunk name. */
    public void C(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    /** notifyPropertyChanged: marks every bound variable as changed. */
    public synchronized void a() {
        dirtyFlags |= 1L;
    }

    /** requestRebind: writes the changed variables into the views now. */
    public void B() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return;
            }
            dirtyFlags = 0;
        }
        executeBindings();
    }

    /** Writes the bound variables into the views; bindings without variables have none. */
    protected void executeBindings() {
    }

    /** TextViewBindingAdapter.setText: writes only a changed text, so the cursor stays put. */
    protected void setText(TextView view, CharSequence text) {
        if (TextUtils.equals(view.getText(), text)) {
            return;
        }
        writing = true;
        view.setText(text);
        writing = false;
    }
}
