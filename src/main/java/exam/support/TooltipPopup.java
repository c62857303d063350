/*
 * Shows a text tooltip in its own sub-panel window beside an anchor view. The constructor inflates
 * the layout once and presets the window parameters. show removes any visible tooltip, sets the
 * text, lets updatePosition write token, gravity and x/y into the shared layoutParams, then adds
 * the view through the WindowManager. Visibility is judged by whether the view has a parent, and
 * the display frame and location arrays are reused scratch state.
 */
package exam.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.R;

public class TooltipPopup {
    public final View tooltipView;
    public final WindowManager.LayoutParams layoutParams;
    public final TextView messageView;
    public final Context context;
    public final Rect displayFrame;
    public final int[] anchorLocation;
    public final int[] windowLocation;

    public TooltipPopup(Context context) {
        layoutParams = new WindowManager.LayoutParams();
        displayFrame = new Rect();
        anchorLocation = new int[2];
        windowLocation = new int[2];
        this.context = context;
        tooltipView = LayoutInflater.from(this.context).inflate(
                R.layout.abc_tooltip, null);
        messageView = this.tooltipView.findViewById(
                R.id.message);

        layoutParams.setTitle(this.getClass().getSimpleName());
        layoutParams.packageName = this.context.getPackageName();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        layoutParams.flags = 24;
    }

    public void show(View anchorView, int anchorX, int anchorY,
                     boolean fromTouch, CharSequence tooltipText) {
        // The view can belong to only one window, so a visible tooltip is removed before it is
        // added again.
        if (this.isShowing()) {
            this.dismiss();
        }

        messageView.setText(tooltipText);
        updatePosition(anchorView, anchorX, anchorY, fromTouch, layoutParams);
        ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE))
                .addView(tooltipView, layoutParams);
    }

    public void dismiss() {
        if (this.isShowing()) {
            ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE))
                    .removeView(this.tooltipView);
        }
    }

    public boolean isShowing() {
        // The view gains a parent when added to the WindowManager and loses it on removal.
        return this.tooltipView.getParent() != null;
    }

    public final void updatePosition(View anchorView, int anchorX, int anchorY,
                                     boolean fromTouch, WindowManager.LayoutParams outParams) {
        final int yOffset, preciseAnchorExtraOffset;
        int preciseAnchorThreshold;
        int anchorTopOffset, anchorBottomOffset;
        int x;
        // Anchors at least this wide or tall are pointed at the given coordinate; smaller ones use
        // their center or their full height.
        preciseAnchorThreshold = this.context.getResources().
                getDimensionPixelOffset(R.dimen.
                        tooltip_precise_anchor_threshold);
        anchorTopOffset = anchorBottomOffset = 0;

        outParams.token = anchorView.getApplicationWindowToken();
        // Example: threshold 96, width 200 and anchorX 150 give x 150; width 40 gives x 20, the
        // center.
        if (anchorView.getWidth() >= preciseAnchorThreshold) {
            x = anchorX;
        } else {
            x = anchorView.getWidth() / 2;
        }

        // Example: anchorY 100 and extra offset 16 give a band from 84 to 116; a short anchor
        // spans 0 to its height.
        if (anchorView.getHeight() >= preciseAnchorThreshold) {
            preciseAnchorExtraOffset = this.context.getResources().getDimensionPixelOffset(
                    R.dimen.tooltip_precise_anchor_extra_offset);
            anchorTopOffset = anchorY - preciseAnchorExtraOffset;
            anchorBottomOffset = anchorY + preciseAnchorExtraOffset;
        } else {
            anchorTopOffset = 0;
            anchorBottomOffset = anchorView.getHeight();
        }

        outParams.gravity = 49;
        if (fromTouch) {
            yOffset = this.context.getResources().getDimensionPixelOffset(
                    R.dimen.tooltip_y_offset_touch);
        } else {
            yOffset = this.context.getResources().getDimensionPixelOffset(
                    R.dimen.tooltip_y_offset_non_touch);
        }

        View appView = findRootView(anchorView);
        if (appView == null) {
            return;
        }

        Rect displayFrame = this.displayFrame;
        appView.getWindowVisibleDisplayFrame(displayFrame);
        // A frame with negative left and top is replaced by the full display size below the
        // platform's status bar height; a resource id of 0 means not found, so the top stays 0.
        if (displayFrame.left < 0 && displayFrame.top < 0) {
            Resources res = this.context.getResources();
            int resourceId = res.getIdentifier("status_bar_height",
                    "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId != 0) {
                statusBarHeight = res.getDimensionPixelSize(resourceId);
            }

            DisplayMetrics metrics = res.getDisplayMetrics();
            displayFrame.set(0, statusBarHeight, metrics.widthPixels,
                    metrics.heightPixels);
        }

        appView.getLocationOnScreen(this.windowLocation);
        anchorView.getLocationOnScreen(this.anchorLocation);
        // Turns the anchor's screen position into one relative to the app view's window.
        this.anchorLocation[0] -= this.windowLocation[0];
        this.anchorLocation[1] -= this.windowLocation[1];
        outParams.x = 0;
        // Example: anchor left 300, x 20 and app width 1080 give 300 + 20 - 540 = -220, the
        // point's offset from the app view's midline.
        outParams.x += this.anchorLocation[0];
        outParams.x += x;
        outParams.x -= appView.getWidth() / 2;
        // Below is the anchor top plus the band's bottom plus the gap; above is the anchor top
        // plus the band's top, minus the gap and the tooltip height.
        int offsetBelow = this.anchorLocation[1];
        offsetBelow += anchorBottomOffset;
        offsetBelow += yOffset;
        int offsetAbove = this.anchorLocation[1];
        offsetAbove += anchorTopOffset;
        int tooltipHeight;
        // Measuring with no limit in either dimension yields the tooltip's natural height before
        // it is on screen.
        int widthSpec = View.MeasureSpec.
                makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tooltipView.measure(widthSpec, widthSpec);
        tooltipHeight = tooltipView.getMeasuredHeight();
        offsetAbove -= yOffset;
        offsetAbove -= tooltipHeight;
        // Touch prefers a spot above the anchor, otherwise below it if it fits.
        if (fromTouch) {
            // Example: anchor top 50, band top 0, gap 16 and height 60 give -26, so the tooltip
            // goes below without checking that it fits.
            if (offsetAbove >= 0) {
                outParams.y = offsetAbove;
            } else {
                outParams.y = offsetBelow;
            }
        } else {
            // Example: offsetBelow 1800 plus height 100 exceeds a frame height of 1850, so the
            // tooltip goes above.
            boolean canShowBelow = offsetBelow + tooltipHeight <= this.displayFrame.height();
            if (canShowBelow) {
                outParams.y = offsetBelow;
            } else {
                outParams.y = offsetAbove;
            }
        }
    }

    /**
     * Picks the view whose window sets tooltip coordinates: the root if it is an application
     * window, else the decor view of the first Activity found by unwrapping the anchor's context,
     * else the root.
     */
    public static View findRootView(View anchorView) {
        View rootView = anchorView.getRootView();
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        if (lp instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) lp;
            if (wlp.type == WindowManager.LayoutParams.TYPE_APPLICATION) {
                return rootView;
            }
        }

        for (Context context = anchorView.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }
        }

        return rootView;
    }
}
