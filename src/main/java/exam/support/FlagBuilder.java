package exam.support;

import android.net.Uri;

/**
 * Builds the flags of one flag namespace (a content URI from {@link MeasurementUris}).
 */
final class FlagBuilder {
    final Uri uri;
    boolean useSettings;
    boolean committed;

    FlagBuilder(Uri uri) {
        this.uri = uri;
    }

    FlagBuilder withSettings() {
        useSettings = true;
        return this;
    }

    FlagBuilder commit() {
        committed = true;
        return this;
    }

    /**
     * The flag keeps only name and default; uri, useSettings and committed are not read here.
     */
    FeatureFlag booleanFlag(String name, boolean defaultValue) {
        return new FeatureFlag(name, Boolean.valueOf(defaultValue));
    }
}
