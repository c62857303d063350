/*
 * Shows a short text tooltip in a PopupWindow next to an anchor view. The constructor inflates the
 * content view once and keeps its text view; showToolTip sets the text, measures the content and
 * places the window over the anchor. dismissTooltip, isTooltipShown and the handler then close or
 * query that same window.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvitec.smartstudy.R;

public class StarTooltipPopup {

    private PopupWindow tipWindow;
    private Context ctx;
    private View contentView;
    private LayoutInflater inflater;
    public TextView tooltip_text;

    /**
     * The only message code the handler acts on; any other code is ignored.
     */
    private final static int MSG_DISMISS_TOOLTIP = 100;

    public StarTooltipPopup(Context context) {
        ctx = context;
        tipWindow = new PopupWindow(context);
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.tooltip_popup_layout, null);
        tooltip_text = (TextView) contentView.findViewById(R.id.tooltip_text);
    }

    public void dismissTooltip() {
        if (tipWindow != null && tipWindow.isShowing()) {
            tipWindow.dismiss();
        }
    }

    public void showToolTip(View anchor, String text) {
        // Settings are reapplied on every call, and the content view is the one inflated in the
        // constructor, so only its text changes between tooltips.
        tipWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        tipWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        tipWindow.setOutsideTouchable(true);
        tipWindow.setTouchable(true);
        tipWindow.setFocusable(true);
        tipWindow.setBackgroundDrawable(new BitmapDrawable());
        tipWindow.setContentView(contentView);

        tooltip_text.setText(text);

        int[] location = new int[2];

        anchor.getLocationOnScreen(location);

        Rect anchorRect =
                new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1]
                        + anchor.getHeight());

        // The content has not been laid out while the window is hidden, so it is measured here to
        // get the width used for centering.
        contentView.measure(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        contentView.getMeasuredHeight();

        int rootWidth = contentView.getMeasuredWidth();

        // top edge of the tooltip sits at the vertical middle of the anchor
        int yPos = anchorRect.bottom - anchorRect.height() / 2;

        // tooltip is centered horizontally on the anchor
        int xPos = anchorRect.centerX() - rootWidth / 2;

        // Example: an anchor at (100, 400) sized 80 by 60 with content 120 wide gives xPos 140 -
        // 60 = 80 and yPos 460 - 30 = 430.
        tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
    }

    public boolean isTooltipShown() {
        return tipWindow != null && tipWindow.isShowing();
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the popup; the window is dismissed only if it is currently showing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISMISS_TOOLTIP:
                    if (tipWindow != null && tipWindow.isShowing()) {
                        tipWindow.dismiss();
                    }
                    break;
            }
        }
    };
    
}
