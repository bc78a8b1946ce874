package constraint;

/** The ConstraintSet under the name the album register screen uses. */
public final class ConstraintEditor extends constraints.LayoutConstraints {
}
