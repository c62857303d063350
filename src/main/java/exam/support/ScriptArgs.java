package exam.support;

import java.util.List;

/**
 * Argument checks of the script runtime's built-in functions.
 */
final class ScriptArgs {
    private ScriptArgs() {
    }

    static void requireCount(String name, int count, List args) {
        // Needs exactly count args, so requireCount("add", 2, [a, b, c]) fails with "add operation
        // requires 2 parameters found 3".
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", name, count, args.size()));
        }
    }
}
