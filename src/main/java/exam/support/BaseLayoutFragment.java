/*
 * Builds the fragment's view by taking the view the parent class returns, or asking the subclass
 * for one when that is null. It then hands the view to a helper along with the activity and UI
 * manager.
 */
package exam.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLayoutFragment extends ViewStateFragment {
    public abstract View createContentView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's view takes priority, so createContentView runs only when the parent yields
        // no view.
        if (contentView == null) {
            contentView = createContentView(inflater, container, savedInstanceState);
        }
        com.facebook.accountkit.ui.c.this__2(getActivity(), getUIManager(), contentView);
        return contentView;
    }
}
