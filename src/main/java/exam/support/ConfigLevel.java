package exam.support;

/** The config levels as values: each value is its wire number plus 2; value 1 stands for an unrecognized number. */
public final class ConfigLevel {
    private ConfigLevel() {
    }

    public static int getNumber(int value) {
        return ConfigState.getNumber(value);
    }

    /** Returns the value of a wire number, 0 for a negative one. */
    public static int forNumber(int number) {
        // For example, wire number 3 gives 5. Value 1, the unrecognized value, is never produced
        // here.
        return number < 0 ? 0 : number + 2;
    }
}
