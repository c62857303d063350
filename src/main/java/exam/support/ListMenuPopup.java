/*
 * Base for a popup that shows a menu as a list and routes clicks on list rows back to the menu as
 * item actions. Static helpers size the list and inspect the menu. Subclasses supply the sizing,
 * placement, modality and dismiss setters; this class keeps only the epicenter rectangle. As a
 * presenter it reports id 0 and declines to expand or collapse action views.
 */
package exam.support;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

public abstract class ListMenuPopup implements ShowableMenu, MenuPresenter, AdapterView.OnItemClickListener {

    public Rect epicenter;

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {

    }

    public abstract void setMenuAdapter(MenuBuilder adapter);

    public void setEpicenter(Rect epicenter) {
        this.epicenter = epicenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The parent's adapter may wrap the menu adapter with headers. The item is read from the
        // outer adapter, so the position counts header rows, while the menu to act on comes from
        // the unwrapped adapter.
        final ListAdapter adapter = (ListAdapter) parent.getAdapter();
        MenuAdapter menuAdapter = ListMenuPopup.unwrapMenuAdapter(adapter);
        MenuItem item;
        item = (MenuItem) adapter.getItem(position);
        // flags: 0 when modal, otherwise 4
        menuAdapter.getAdapterMenu().performItemAction(item, this,
                isModal() ? 0 : 4);
    }

    /**
     * Returns the widest item's width measured with no size limit, capped at maxWidth. Widths 120,
     * 300, 250 with maxWidth 280 return 280 at the second item; with maxWidth 400 they return 300.
     * An empty adapter returns 0.
     */
    public static int measureContentWidth(ListAdapter adapter, ViewGroup parent,
                                             Context context, int maxWidth) {
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        int widthCurrent = 0;
        int positionType = 0;
        View item = null;

        for (int position = 0; position < count; position++) {
            int positionType2 = adapter.getItemViewType(position);
            // A view is passed back for reuse only to items of the same view type. When the type
            // changes, the next getView gets null and builds a new view.
            if (positionType2 != positionType) {
                item = null;
                positionType = positionType2;
            }

            // Items are measured inside a parent, so a throwaway FrameLayout is made once when the
            // caller passes none.
            if (parent == null) {
                parent = new FrameLayout(context);
            }

            item = adapter.getView(position, item, parent);
            item.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = item.getMeasuredWidth();
            if (itemWidth >= maxWidth) {
                return maxWidth;
            } else if (itemWidth > widthCurrent) {
                widthCurrent = itemWidth;
            }
        }

        return widthCurrent;
    }

    public static boolean hasVisibleItemsWithIcons(MenuBuilder menu) {
        final int count = menu.size();
        for (int i = 0; i < count; i++) {
            final MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws ClassCastException when the adapter, after unwrapping, is not a MenuAdapter.
     */
    public static MenuAdapter unwrapMenuAdapter(ListAdapter adapter) {
        if (adapter instanceof HeaderViewListAdapter) {
            return (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (MenuAdapter) adapter;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setContentWidth(int width);

    public abstract void setAnchorView(View anchor);

    public abstract void setDropDownGravity(int gravity);

    public abstract void setModal(boolean modal);

    /**
     * Defaults to true, so onItemClick passes flags 0 unless a subclass overrides this.
     */
    public boolean isModal() {
        return true;
    }

    public abstract void setOnDismissListener(final PopupWindow.OnDismissListener listener);

    public abstract void setHorizontalOffset(int offset);

    public Rect getEpicenter() {
        return epicenter;
    }
}
