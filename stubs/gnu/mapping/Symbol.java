// Stand-in for Kawa's gnu.mapping.Symbol: an interned name, one object for each name.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

public final class Symbol {
    private static final Map<String, Symbol> table = new HashMap<>();

    private Symbol() {
    }

    public static Symbol valueOf(String name) {
        return table.computeIfAbsent(name, n -> new Symbol());
    }
}
