package exam.support;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class SavedStateHandleSupport {
    /**
     * A fixed key, so every call for the same owner gets the same view model.
     */
    public static final String VIEWMODEL_KEY = "androidx.lifecycle.internal.SavedStateHandlesVM";

    /** The owner's handles view model, created in its store on first use. */
    public static SavedStateHandlesVM savedStateHandlesVM(ViewModelStoreOwner owner) {
        // NewInstanceFactory builds it through its no-argument constructor.
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory())
                .get(VIEWMODEL_KEY, SavedStateHandlesVM.class);
    }
}
