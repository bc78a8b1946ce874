/*
 * The default methods call one another: requestUpdate calls onInputChanged, which calls
 * refreshTitle, which calls back. An implementation must override one of the latter two, or the
 * calls recurse until the stack overflows.
 */
package holder;

/**
 * The data binding's InverseBindingListener: a two-way bound input changed, so the listener copies it
 * into the bound model. Implementations override onInputChanged or refreshTitle (the same call).
 */
public interface InverseBindingListener {
    default void requestUpdate() {
        onInputChanged();
    }

    default void onInputChanged() {
        refreshTitle();
    }

    default void refreshTitle() {
        onInputChanged();
    }
}
