/*
 * Opens one private SharedPreferences file per source, named after the runtime class name of the
 * source object, and gives access to reading, editing and saving it; save writes synchronously
 * through commit and returns whether the write succeeded.
 */
package exam.support;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences named after the class of their source. */
public class KitPreferenceStore implements PreferenceStore {
    public final SharedPreferences preferences;

    public KitPreferenceStore(PreferenceSource source) {
        this.preferences = source.getContext().getSharedPreferences(source.getClass().getName(), Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    @Override
    public boolean save(SharedPreferences.Editor editor) {
        return editor.commit();
    }
}
