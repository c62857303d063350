/*
 * Drives the app under Robolectric to check its layouts and screens. One test inflates every
 * layout file in the resource folder with the app theme. The others start the backend, sign in
 * through an AppDriver and walk screens by view ids and shown texts. They assert that labels are
 * plain words rather than words made from view ids, that texts sit inside their intended parent
 * views, and that content is on screen.
 */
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
        // get() hands back the activity without running its lifecycle; it serves only as a themed
        // context for inflating.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        // Fresco must be initialized before layouts that hold its drawee views can inflate.
        Fresco.initialize(activity.getApplicationContext());
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, so the test needs the module folder as
        // its working directory.
        String[] files = new File("src/main/res/layout").list();
        // Guards against an empty or wrong listing, which would let the loop pass without
        // inflating anything.
        assertTrue(files.length > 190);
        for (String file : files) {
            String name = file.replace(".xml", "");
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                // A FrameLayout parent lets root layout parameters resolve without attaching the
                // view; the thrown error carries the layout's name.
                inflater.inflate(id, new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                throw new AssertionError(name, e);
            }
        }
    }

    /** Study videos and solutions, search answer, sample papers, important and favourite question, connect friends and the feed's tips show no words made from view ids. */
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
        assertFalse(app.shows("Chapter Name") || app.shows("rlOverlay"));
        app.click("imgViewQues");
        app.click("tx_done");
        assertFalse(app.shows("Q Index") || app.shows("Delete") || app.shows("Next"));
        // Leaves the book's screens by four steps back before the search button is clicked.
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
        // A deep copy of the server's questions is taken before the favourite is toggled and put
        // back before the friends step. This keeps data changed by the favourite flow from
        // reaching later steps.
        com.google.gson.JsonElement questions = TestServer.get().data().get("questions").deepCopy();
        app.click("ll_mainLayout");
        assertTrue(app.shows("Favorite"));
        app.click("imgFav");
        app.back();
        app.click("profile");
        app.click("tx_done");
        app.click("rr_myfavorite");
        app.click("rr_mainLayout");
        assertTrue(app.shows("Favorite"));
        app.back();
        app.back();
        TestServer.get().data().add("questions", questions);
        app.click("rr_connect_friend");
        assertTrue(app.shows("Invite friends"));
        assertFalse(app.shows("Connect School Frd Invite") || app.shows("Connect school friend") || app.shows("Connect facbook friend"));
        app.click("btn_connect_facbook_friend");
        assertFalse(app.shows("btn_connect_facbook_friend"));
        app.back();
        app.click("feed");
        app.click("btn_experience");
        app.click("tx_done");
        // Scrolls the feed list at most six times, stopping as soon as a block title is shown.
        for (int i = 0; i < 6 && !app.shows("tx_blockTitle"); i++) {
            app.scroll("recyclerView_feedtab");
        }
        assertTrue(app.shows("tx_blockTitle"));
        assertFalse(app.shows("Username"));
    }

    /** On the phone's default screen the Community list has room: its first post is on the screen, and its answer after one scroll. */
    @Test
    public void feedPostShowsOnTheDefaultScreen() throws Exception {
        TestServer.start();
        AppDriver app = new AppDriver();
        app.loginAs("student@example.com", "password123");
        app.click("feed");
        app.click("btn_experience");
        app.click("tx_done");
        // getGlobalVisibleRect returns true only when some part of the view lies on the screen, so
        // this checks the post is visible without scrolling.
        assertTrue(app.find("tx_quest_ans").getGlobalVisibleRect(new android.graphics.Rect()));
        app.click("ll_ansstatus");
        // A single scroll of the answer list must bring the comment text into view.
        app.scroll("recycleView_answer");
        assertTrue(app.find("tx_comment").getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** Forgot password, profile, community stats, assignments, calendar, gallery and board rows show plain words, no words made from ids; status and role texts sit in their boxes. */
    @Test
    public void profileAssignmentsCalendarAndBoardShowNoIdWords() throws Exception {
        TestServer.start();
        AppDriver app = new AppDriver();
        // Launches without signing in, so the login and forgot-password labels are checked before
        // loginAs signs in.
        app.launch();
        app.click("btnLogin");
        org.junit.Assert.assertEquals("Forgot password?", app.text("tvForgot"));
        app.click("tvForgot");
        org.junit.Assert.assertEquals("Send OTP", app.text("btnOtp"));
        app.loginAs("student@example.com", "password123");
        app.click("profile");
        app.click("tx_done");
        org.junit.Assert.assertFalse(app.shows("tx_usernameProfile"));
        org.junit.Assert.assertEquals("Change board", app.text("tx_changeBord"));
        org.junit.Assert.assertEquals("", app.text("tvSubscription"));
        app.click("ll_edit_profile");
        // Comparing the parent checks that each role text sits inside its own container rather
        // than merely existing somewhere on the screen.
        org.junit.Assert.assertSame(app.find("linear_teacher"), app.find("Teacher").getParent());
        org.junit.Assert.assertSame(app.find("linear_student"), app.find("Student").getParent());
        app.back();
        app.click("rr_communityStat");
        org.junit.Assert.assertFalse(app.shows("btn_retry"));
        app.back();
        app.click("rr_assignment");
        org.junit.Assert.assertEquals("Assignments", app.text("tv_classSection"));
        org.junit.Assert.assertSame(app.find("ll_status"), app.find("tvStatus").getParent());
        app.click("Calendar");
        androidx.recyclerview.widget.RecyclerView days = (androidx.recyclerview.widget.RecyclerView) app.find("calenderRv");
        assertTrue(days.getChildCount() > 7);
        for (int i = 0; i < days.getChildCount(); i++) {
            android.view.View cell = days.getChildAt(i);
            // The first seven adapter positions are headings that show letters in monthTxt. Later
            // cells show a one- or two-digit day in dayTxt, and each cell hides its other text
            // view.
            boolean heading = days.getChildAdapterPosition(cell) < 7;
            android.widget.TextView shown = cell.findViewById(heading ? R.id.monthTxt : R.id.dayTxt);
            assertTrue(shown.isShown() && shown.getText().toString().matches(heading ? "[A-Za-z]+" : "\\d{1,2}"));
            org.junit.Assert.assertFalse(cell.findViewById(heading ? R.id.dayTxt : R.id.monthTxt).isShown());
        }
        org.junit.Assert.assertSame(app.find("frameLinLay"), app.find("assignmentStatusTxt").getParent());
        app.back();
        // Opens the assignment by its teacher's name as shown in the list.
        app.click("Mrs. Iyer");
        org.junit.Assert.assertEquals("Assignment Details", app.text("tx_header"));
        org.junit.Assert.assertEquals("Instructions", app.text("instructionTxt"));
        app.click("Proceed");
        // Both title texts must be empty, so their joined text is compared to the empty string.
        org.junit.Assert.assertEquals("", app.text("pdfTitleTxt") + app.text("imageTitleTxt"));
        org.junit.Assert.assertEquals("Submit Assignment", app.text("submitAssignmentBtn"));
        // A photo is put on the device first so the gallery has an item. The upload asks for
        // permissions, which are granted before the gallery is opened.
        app.put(app.photo());
        app.click("uploadLinLay");
        app.answerPermissions(true);
        app.click("linear_gallery");
        org.junit.Assert.assertEquals("", app.text("fileNameTxt"));
        app.click("galleryImg");
        org.junit.Assert.assertEquals("", app.text("checkBox"));
        app.click("nextBtn");
        app.click("imageIconImg");
        org.junit.Assert.assertEquals("Image", app.text("tx_header"));
        app.back();
        app.back();
        app.back();
        app.click("Change board");
        org.junit.Assert.assertEquals("Select", app.text("rSelectedUnselected"));
    }
}
