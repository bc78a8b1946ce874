package binding;

import bindingutil.BindingInflater;

/** Another name under which the adapters call DataBindingUtil. */
public final class BindingUtil extends BindingInflater {
}
