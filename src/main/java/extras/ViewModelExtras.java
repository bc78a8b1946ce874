package extras;

/** CreationExtras: the values a ViewModel factory may read. */
public abstract class ViewModelExtras extends androidx.lifecycle.viewmodel.CreationExtras {
}
