package exam.support;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key-value state of one view model that survives process death: its values are saved as a
 * bundle of parallel "keys" and "values" lists.
 */
public final class SavedStateHandle {
    /**
     * Insertion-ordered, so keys and values are saved in a stable order.
     */
    public final Map<String, Object> regular = new LinkedHashMap<>();

    public final SavedStateRegistry.SavedStateProvider provider = new SavedStateRegistry.SavedStateProvider() {
        @Override
        public Bundle saveState() {
            // Keys are copied first and values are read in that order, so index i of both lists is
            // one entry. An empty map gives two empty lists.
            ArrayList<String> keys = new ArrayList<>(regular.keySet());
            ArrayList<Object> values = new ArrayList<>(keys.size());
            for (String key : keys) {
                values.add(regular.get(key));
            }
            Bundle res = new Bundle();
            res.putParcelableArrayList("keys", (ArrayList) keys);
            res.putParcelableArrayList("values", (ArrayList) values);
            return res;
        }
    };

    public SavedStateRegistry.SavedStateProvider savedStateProvider() {
        return provider;
    }
}
