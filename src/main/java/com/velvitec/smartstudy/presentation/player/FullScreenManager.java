/*
 * Switches an activity's window into and out of immersive full screen and hides or shows a fixed
 * set of views with it; exitFullScreen undoes what enterFullScreen sets.
 */
package com.velvitec.smartstudy.presentation.player;

import android.app.Activity;
import android.view.View;

/**
 * Hides the system bars (and any views given) while a player is full screen, and shows them
 * again on exit.
 */
public class FullScreenManager {

    private final Activity context;
    private final View[] views;

    public FullScreenManager(Activity context, View... views) {
        this.context = context;
        this.views = views;
    }

    public void enterFullScreen() {
        View decorView = context.getWindow().getDecorView();
        // Sticky immersive mode hides the status and navigation bars, a swipe shows them only
        // briefly, and the layout flags keep the content from resizing as the bars go.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // With no views given, the array is empty and only the bars change.
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void exitFullScreen() {
        // SYSTEM_UI_FLAG_VISIBLE clears every flag set on entry, not just the hiding flags.
        context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
