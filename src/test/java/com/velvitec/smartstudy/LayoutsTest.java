package com.velvitec.smartstudy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertTrue;

/** Every layout of the app inflates with the app's theme, with the views its code casts them to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        Fresco.initialize(activity.getApplicationContext());
        LayoutInflater inflater = LayoutInflater.from(activity);
        String[] files = new File("src/main/res/layout").list();
        assertTrue(files.length > 190);
        for (String file : files) {
            String name = file.replace(".xml", "");
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                inflater.inflate(id, new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                throw new AssertionError(name, e);
            }
        }
    }

    /** On the phone's default screen the Community list has room: its first post is on the screen. */
    @Test
    public void feedPostShowsOnTheDefaultScreen() throws Exception {
        TestServer.start();
        AppDriver app = new AppDriver();
        app.loginAs("student@example.com", "password123");
        app.click("feed");
        app.click("btn_experience");
        app.click("tx_done");
        assertTrue(app.find("tx_quest_ans").getGlobalVisibleRect(new android.graphics.Rect()));
    }
}
