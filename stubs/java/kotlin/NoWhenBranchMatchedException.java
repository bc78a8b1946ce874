// Stand-in for kotlin.NoWhenBranchMatchedException.
package kotlin;

public class NoWhenBranchMatchedException extends RuntimeException {
}
