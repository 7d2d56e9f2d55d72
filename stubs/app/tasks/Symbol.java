// Stands for kotlinx.coroutines.internal.Symbol (a named marker object) under a descriptive name;
// R8 gave its constructor an extra int.
package app.tasks;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol, int kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
