package databinding;

/** Another name under which the screens call DataBindingUtil. */
public final class BindingInflater extends bindingutil.BindingInflater {
}
