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

import static org.junit.Assert.assertFalse;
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

    /** Study videos and solutions, search answer, sample papers, important question, connect friends and the feed's tips show no words made from view ids. */
    @Test
    public void studySearchPracticeFriendsAndFeedTipsShowNoIdWords() throws Exception {
        TestServer.start();
        AppDriver app = new AppDriver();
        app.loginAs("student@example.com", "password123");
        app.click("tvVideosSeeAll");
        app.click("Mathematics");
        assertFalse(app.shows("Chapter Name"));
        app.back();
        app.back();
        app.click("Mathematics for Class 10");
        app.click("1. Real Numbers");
        app.click("Exercise 1.1");
        assertFalse(app.shows("Chapter Name"));
        app.click("imgViewQues");
        app.click("tx_done");
        assertFalse(app.shows("Q Index") || app.shows("Delete") || app.shows("Next"));
        for (int i = 0; i < 4; i++) {
            app.back();
        }
        app.click("search");
        app.type("editSearch", SearchJobsTest.HCF);
        app.click("im_search");
        assertFalse(app.shows("Question Index"));
        app.back();
        app.click("prcatis");
        app.click("Paper");
        assertFalse(app.shows("Toppers") || app.shows("Question"));
        app.back();
        app.click("ll_mainLayout");
        assertTrue(app.shows("Favorite"));
        app.back();
        app.click("profile");
        app.click("tx_done");
        app.click("rr_connect_friend");
        assertTrue(app.shows("Invite friends"));
        assertFalse(app.shows("Connect School Frd Invite") || app.shows("Connect school friend") || app.shows("Connect facbook friend"));
        app.click("btn_connect_facbook_friend");
        assertFalse(app.shows("btn_connect_facbook_friend"));
        app.back();
        app.click("feed");
        app.click("btn_experience");
        app.click("tx_done");
        for (int i = 0; i < 6 && !app.shows("tx_blockTitle"); i++) {
            app.scroll("recyclerView_feedtab");
        }
        assertTrue(app.shows("tx_blockTitle"));
        assertFalse(app.shows("Username"));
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
