/*
 * ViewPager that can stop touch swipes while keeping its pages; page changes made from code are
 * not affected.
 */
package com.velvitec.smartstudy.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off with disableScroll(true).
 */
public class CustomViewPager extends ViewPager {

    /**
     * Defaults to false, so swiping works until disableScroll(true) is called.
     */
    private boolean disable = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableScroll(boolean disable) {
        this.disable = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled, the pager never takes the gesture from its children, so taps and inner
        // scrolling still reach them.
        return !disable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled means the pager consumes no touch, so a drag cannot
        // change the page.
        return !disable && super.onTouchEvent(event);
    }
}
