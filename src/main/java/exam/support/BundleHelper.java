package exam.support;

import android.os.Bundle;

/** Typed reads and writes of conditional user property bundles. */
public final class BundleHelper {
    /** The value under {@code key}, or {@code defaultValue} when absent; a value of another type throws. */
    public static <T> T checkType(Bundle bundle, String key, Class<T> type, T defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // Boxed classes must be given: long.class never matches a stored Long and throws.
        // Subclasses of type are accepted.
        if (!type.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        return type.cast(value);
    }

    /** Puts the property value under "value": doubles and longs as such, anything else as text. */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            // Anything else is kept as text, so an Integer 5 becomes "5"; a null value throws
            // NullPointerException here.
            bundle.putString("value", value.toString());
        }
    }
}
