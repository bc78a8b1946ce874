// Stand-in for kotlinx.coroutines' Symbol: a named marker object.
package kotlinx.coroutines.internal;

/**
 * Kotlin's Symbol prints as <symbol> and can unbox values; this stub does neither.
 */
public class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }
}
