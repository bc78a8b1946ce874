package sheets;

/** A fragment shown in an expandable bottom sheet; Back collapses it first. */
public interface BottomSheetFragment {
    void collapse();
}
