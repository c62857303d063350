package exam.support;

/** The config states as values: each value is its wire number plus 2; value 1 stands for an unrecognized number. */
public final class ConfigState {
    private ConfigState() {
    }

    public static int getNumber(int value) {
        // Value 1 is the unrecognized value and has no wire number. Otherwise, for example, value
        // 5 gives 3.
        if (value == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value - 2;
    }
}
