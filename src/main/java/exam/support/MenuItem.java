package exam.support;

import android.view.View;

/**
 * One entry of the player's menu: its label, its icon resource and what a click does.
 */
public class MenuItem {
    public final String label;
    public final int iconResId;
    public final View.OnClickListener clickListener;

    /**
     * All three are fixed here; the getters return the same values as the public fields.
     */
    public MenuItem(String label, int iconResId, View.OnClickListener clickListener) {
        this.label = label;
        this.iconResId = iconResId;
        this.clickListener = clickListener;
    }

    public String getLabel() {
        return label;
    }

    public int getIconResId() {
        return iconResId;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
