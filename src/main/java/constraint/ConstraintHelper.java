package constraint;

/** The ConstraintSet under the name the offline player uses. */
public final class ConstraintHelper extends constraints.LayoutConstraints {
}
