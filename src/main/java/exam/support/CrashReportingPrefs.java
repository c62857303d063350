/*
 * Stores the user's choice to always send crash reports and moves it over once from a legacy
 * preference source. Writes go straight to the current store. On a read, the legacy value is
 * copied only when the current store lacks one. A completion marker is then saved so that later
 * reads skip the migration check.
 */
package exam.support;

import android.annotation.SuppressLint;

@SuppressLint({"CommitPrefEdits"})
public class CrashReportingPrefs {
    private static final String ALWAYS_SEND_PREF = "always_send_reports_opt_in";
    private static final String PREFS_MIGRATION = "preferences_migration_complete";
    public final PreferenceStore prefs;
    public final PreferenceSource legacyPref;

    public static CrashReportingPrefs create(PreferenceStore store, PreferenceSource source) {
        return new CrashReportingPrefs(store, source);
    }

    public CrashReportingPrefs(PreferenceStore store, PreferenceSource source) {
        this.prefs = store;
        this.legacyPref = source;
    }

    public void setAlwaysSendEnabled(boolean alwaysSend) {
        this.prefs.save(this.prefs.edit().putBoolean(ALWAYS_SEND_PREF, alwaysSend));
    }

    public boolean isAlwaysSendEnabled() {
        if (!this.prefs.getPreferences().contains(PREFS_MIGRATION)) {
            boolean bool;
            PreferenceStore legacyStore = new KitPreferenceStore(this.legacyPref);
            boolean migrate = true;
            // Migration is skipped when the current store already holds a value, which then wins,
            // or when the legacy store has none to copy.
            if (this.prefs.getPreferences().contains(ALWAYS_SEND_PREF) || !legacyStore.getPreferences().contains(ALWAYS_SEND_PREF)) {
                migrate = false;
            }
            if (migrate) {
                bool = legacyStore.getPreferences().getBoolean(ALWAYS_SEND_PREF, false);
                this.prefs.save(this.prefs.edit().putBoolean(ALWAYS_SEND_PREF, bool));
            }
            this.prefs.save(this.prefs.edit().putBoolean(PREFS_MIGRATION, true));
        }
        return this.prefs.getPreferences().getBoolean(ALWAYS_SEND_PREF, false);
    }
}
