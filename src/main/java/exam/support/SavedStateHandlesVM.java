package exam.support;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The view model that keeps the saved state handles of one owner, by key.
 */
public class SavedStateHandlesVM extends ViewModel {
    public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();

    /**
     * Returns the live map, so changes to it change this view model's handles.
     */
    public Map<String, SavedStateHandle> handles() {
        return handles;
    }
}
