// Stand-in for Guava's ImmutableList factory as shrunk in Media3; o is of(element).
package A5;

public final class M {
    /**
     * A null element is kept here, whereas Guava's ImmutableList.of throws on null.
     */
    public static y0 o(Object element) {
        return new y0(element);
    }
}
