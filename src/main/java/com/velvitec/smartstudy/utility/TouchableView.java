/*
 * Makes a view a draggable floating button. It follows finger moves but keeps the finger away from
 * the screen edges. A release near the touch-down point counts as a tap, which logs an analytics
 * event and opens the cart details screen. Screen size is read once, when the object is built.
 */
package com.velvitec.smartstudy.utility;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.CartDetailsActivity;

public class TouchableView implements View.OnTouchListener {

    public View view;
    public Activity activity;
    public int lastAction;
    public float x;
    public float y;
    public float dX;
    public float dY;

    public int screenW;
    public int screenH;
    public String screenEvent;

    /**
     * Registers this listener on v immediately and caches the display size in pixels used to bound
     * dragging. screenEvent is the first argument of the analytics call made on a tap.
     */
    public TouchableView(Activity activity, View v, String screenEvent) {
        this.activity = activity;
        view = v;
        this.screenEvent = screenEvent;
        view.setOnTouchListener(this);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenW = displaymetrics.widthPixels;
        screenH = displaymetrics.heightPixels;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // dX and dY hold the offset from the finger's raw position to the view's position,
                // so moves place the view at finger plus offset without jumping. x and y keep the
                // down point for the tap check.
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
                x = event.getRawX();
                y = event.getRawY();
                lastAction = MotionEvent.ACTION_DOWN;
                break;

            case MotionEvent.ACTION_UP:
                // Treat it as a click when the finger barely moved since ACTION_DOWN
                if ((x-event.getRawX() < 8) && (x-event.getRawX() > -8) &&
                        (y-event.getRawY() < 8) && (y-event.getRawY() > -8)) {
                    Intent intent = new Intent(activity, CartDetailsActivity.class);
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Floating Icon", null);
                    // SINGLE_TOP reuses the cart screen if it is already on top instead of
                    // stacking another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.activity.startActivity(intent);
                }
                break;

            case MotionEvent.ACTION_MOVE:
               // Each axis moves only while the finger stays inside a margin band: 150 px from the
               // sides, 200 px from the top and 150 px from the bottom. On a 1080 px wide screen,
               // x follows only for raw X between 150 and 930.
               if(event.getRawX()>150 && event.getRawX()<screenW - 150){
                   view.setX(event.getRawX() + dX);
               }
                if(event.getRawY()>200 && event.getRawY()<screenH - 150) {
                    view.setY(event.getRawY() + dY);
                }
                lastAction = MotionEvent.ACTION_MOVE;
                break;

            default:
                // Other actions, such as cancel, are left unhandled. Returning true for a down
                // event is what lets the view keep receiving move and up events.
                return false;
        }
        return true;
    }
}
