/*
 * Stores a ViewModelStoreOwner on a View as a tag under the lifecycle library's view-tree owner
 * id, replacing any owner stored there before.
 */
package exam.support;

import android.view.View;

import androidx.lifecycle.viewmodel.R;

public class ViewTreeOwners {
    public static void setStoreOwner(final View view, final androidx.lifecycle.ViewModelStoreOwner owner) {
        view.setTag(R.id.view_tree_view_model_store_owner, owner);
    }
}
