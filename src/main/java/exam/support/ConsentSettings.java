package exam.support;

import java.util.EnumMap;

/**
 * Whether the user granted each kind of storage (null: not set, which counts as granted).
 * Written as "G1" and one char per kind: '1' granted, '0' denied, '-' not set.
 */
public class ConsentSettings {
    /** Nothing set: every kind counts as granted. */
    public static final ConsentSettings instance = new ConsentSettings(null, null);
    /**
     * Every kind always has an entry; a null value means unset.
     */
    public final EnumMap<ConsentType, Boolean> values = new EnumMap<>(ConsentType.class);

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        values.put(ConsentType.AD_STORAGE, adStorage);
        values.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
    }

    /**
     * A null string, or one without the "G1" prefix, gives every kind unset. "G10" denies
     * AD_STORAGE and leaves ANALYTICS_STORAGE unset. Chars past the known kinds are ignored, and
     * any char besides '1' or '0' reads as unset.
     */
    public static ConsentSettings fromSettings(String settings) {
        ConsentSettings result = new ConsentSettings(null, null);
        if (settings != null && settings.startsWith("G1")) {
            ConsentType[] types = ConsentType.values();
            for (int i = 0; i < types.length && i + 2 < settings.length(); i++) {
                char c = settings.charAt(i + 2);
                result.values.put(types[i], c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null);
            }
        }
        return result;
    }

    /** Reads "granted"/"denied" under each kind's key; anything else leaves the kind unset. */
    public static ConsentSettings fromBundle(android.os.Bundle bundle) {
        ConsentSettings result = new ConsentSettings(null, null);
        if (bundle != null) {
            for (ConsentType type : ConsentType.values()) {
                String value = bundle.getString(type.key);
                result.values.put(type, "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null);
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Compares raw values, so unset and granted differ here, though isGranted treats them
        // alike.
        return other instanceof ConsentSettings && values.equals(((ConsentSettings) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    public boolean isGranted(ConsentType type) {
        Boolean value = values.get(type);
        return value == null || value;
    }

    public String toStringValue() {
        // AD_STORAGE granted with ANALYTICS_STORAGE unset gives "G11-", which fromSettings reads
        // back the same.
        StringBuilder sb = new StringBuilder("G1");
        for (ConsentType type : ConsentType.values()) {
            Boolean value = values.get(type);
            sb.append(value == null ? '-' : value ? '1' : '0');
        }
        return sb.toString();
    }

    /** Whether any of the kinds is denied here but was granted in previous. */
    public boolean isUpdated(ConsentSettings previous, ConsentType... types) {
        for (ConsentType type : types) {
            // Unset on either side counts as granted, so an unset kind here never counts.
            if (!isGranted(type) && previous.isGranted(type)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a source ranks at least as high as another; a lower number ranks higher. */
    public static boolean isSourceLower(int source, int other) {
        // Equal sources pass: (20, 20) is true and (30, 20) is false.
        return source <= other;
    }

    /** The first value in the bundle that is neither "granted" nor "denied"; null when all are valid. */
    public static String getInvalidValue(android.os.Bundle bundle) {
        for (ConsentType type : ConsentType.values()) {
            // Unlike fromBundle, this requires a non-null bundle.
            String value = bundle.getString(type.key);
            if (value != null && !"granted".equals(value) && !"denied".equals(value)) {
                return value;
            }
        }
        return null;
    }

    /** Whether this denies a kind that current does not deny. */
    public boolean isTrue(ConsentSettings current) {
        for (ConsentType type : ConsentType.values()) {
            // A kind left unset in current counts as not denied.
            if (values.get(type) == Boolean.FALSE && current.values.get(type) != Boolean.FALSE) {
                return true;
            }
        }
        return false;
    }

    /** These settings, with each kind left unset here taken from previous. */
    public ConsentSettings merge(ConsentSettings previous) {
        ConsentSettings result = new ConsentSettings(null, null);
        for (ConsentType type : ConsentType.values()) {
            Boolean value = values.get(type);
            // (null, false) merged over (true, true) gives (true, false).
            result.values.put(type, value != null ? value : previous.values.get(type));
        }
        return result;
    }
}
