package exam.support;

import android.widget.ListView;

/**
 * A menu that can be shown and dismissed, with the list view that holds its items.
 */
public interface ShowableMenu {
    /**
     * Pairs with dismiss, and isShowing tells which one happened last.
     */
    void show();

    void dismiss();

    boolean isShowing();

    ListView getListView();
}
