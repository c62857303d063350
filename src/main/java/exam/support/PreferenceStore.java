package exam.support;

import android.content.SharedPreferences;

/** Shared preferences with a way to save edits. */
public interface PreferenceStore {
    SharedPreferences getPreferences();

    SharedPreferences.Editor edit();

    /**
     * Saves the changes made through an editor obtained from edit().
     */
    boolean save(SharedPreferences.Editor editor);
}
