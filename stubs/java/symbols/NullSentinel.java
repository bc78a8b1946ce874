// Stand-in for kotlinx.coroutines' NULL symbol.
package symbols;

public final class NullSentinel extends com.google.gson.internal.e_2 {
    public static final NullSentinel INSTANCE = new NullSentinel();
}
