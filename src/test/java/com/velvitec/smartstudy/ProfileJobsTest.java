/*
 * Robolectric tests that drive the app through an AppDriver against the shared in-process
 * TestServer, checking the Profile tab's screens by clicking views, reading their text and reading
 * back the rows the server stored. Most tests first edit server rows, then reach the profile
 * through openProfile, and finally assert on the screen shown or on the server's data. The server
 * data is shared by all tests, so each test's copy is snapshotted before it runs and five
 * collections are put back after it. Some tests recreate the activity while a request is still
 * pending, to check that late answers land on the new screen.
 */
package com.velvitec.smartstudy;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.SubscriptionDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.changepassword.ChnagePasswordActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.CommunityStatsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.TipShareFragment;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.ConnectFriendTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.editprofile.EditProfileActvitiy;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.MyFavouriteActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.needsupport.NeedSupportActivity;
import com.velvitec.smartstudy.presentation.login.ActivationCodeActivity;
import com.velvitec.smartstudy.utility.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs of the Profile tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp", shadows = ShadowFdImageDecoder.class)
public class ProfileJobsTest {
    /**
     * A new driver per test, since JUnit builds a fresh instance of the class for each test
     * method.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Snapshot of the whole server data, taken before each test and read only by restore.
     */
    private JsonObject saved;

    @Before
    public void server() throws Exception {
        // A deep copy, because tests change server rows in place with addProperty and add; a
        // shallow reference would carry those changes into the snapshot.
        saved = TestServer.get().data().deepCopy();
    }

    @After
    public void restore() throws Exception {
        // Only these five collections are put back, each replacing the edited array with the
        // snapshot's; a change a test makes to any other collection stays for the tests after it.
        for (String key : new String[]{"users", "videos", "questions", "feeds", "comments"}) {
            TestServer.get().data().add(key, saved.get(key));
        }
    }

    /**
     * Looks up the student's row again on each call, so a check made after an action reads the
     * server's latest state.
     */
    static JsonObject student() throws Exception {
        return FeedJobsTest.row("users", "EmailID", "student@example.com");
    }

    /**
     * Every profile test takes this path in this order: sign in, open the profile tab, then tap
     * tx_done, before any profile view is used.
     */
    private void openProfile() {
        app.loginAs("student@example.com", "password123");
        app.click("profile");
        app.click("tx_done");
    }

    @Test
    public void profileShowsUserAndCommunityCounts() throws Exception {
        // The expected asked count is derived from the seed data rather than fixed: each feed by
        // the student with FeedTypeId 2 adds 1 through the ternary, so two such feeds make the
        // check expect "2".
        int asked = 0;
        for (com.google.gson.JsonElement f : TestServer.get().data().getAsJsonArray("feeds")) {
            JsonObject o = f.getAsJsonObject();
            asked += FeedJobsTest.STUDENT.equals(o.get("UserId").getAsString()) && o.get("FeedTypeId").getAsInt() == 2 ? 1 : 0;
        }
        openProfile();
        assertEquals("Riya Sharma", app.text("tx_username"));
        assertEquals("Class 10", app.text("tx_class"));
        assertEquals("Sunrise Public School", app.text("tx_institudeName"));
        assertEquals("1", app.text("tx_AnsGivenCount"));
        assertEquals(String.valueOf(asked), app.text("tx_questionAskCount"));
    }

    @Test
    public void editProfileChecksTheNameThenSavesIt() throws Exception {
        openProfile();
        app.click("ll_edit_profile");
        assertEquals(EditProfileActvitiy.class, app.current().getClass());
        assertEquals("English", Preference.getInstance(app.current()).getMediumName());
        // An empty name is submitted first, so the name_empty message must appear before any other
        // check.
        app.type("editUserName", "");
        app.click("tx_clear");
        assertNotNull(app.find(app.current().getString(R.string.name_empty)));
        app.type("editUserName", "Riya");
        // Waits for the earlier message to go away, so the next one can be found on its own.
        app.waitFor(2000);
        app.click("tx_clear");
        // "Riya" has four characters, which is enough to trigger the name_must_be_six message.
        assertNotNull(app.find(app.current().getString(R.string.name_must_be_six)));
        // A photo from the camera, handed back as its picture, goes up with the name.
        app.click("im_profile");
        // The permission prompts are granted before the camera option is chosen.
        app.answerPermissions(true);
        app.click("linear_camera");
        app.pick(app.photo());
        app.type("editUserName", "Riya Kapoor");
        app.click("tx_clear");
        assertEquals("Riya Kapoor", student().get("Name").getAsString());
        // The stored link holds a {base} placeholder, replaced with the running server's base URL
        // that TestServer.start returns.
        String link = student().get("ProfileImageLink").getAsString().replace("{base}", TestServer.start());
        assertTrue(link.endsWith(".jpg"));
        // Reading the served file as an image and finding width 1 shows that the picked photo's
        // bytes were uploaded and can be fetched back.
        assertEquals(1, javax.imageio.ImageIO.read(new java.net.URL(link)).getWidth());
        // Change board and class: the course is kept and the user stays signed in.
        app.click("ll_edit_profile");
        app.click("tx_change_board");
        app.click("rSelectedUnselected");
        app.click("btnSubmit");
        app.click("Class 12");
        app.click("btnSubmit");
        // The class chosen after the second submit is checked on the server row, not on the
        // screen.
        assertEquals("c0000000-0000-0000-0000-000000000012", student().get("ClassID").getAsString());
        assertNotNull(Preference.getInstance(app.current()).getUserToken());
    }

    @Test
    public void changePasswordChecksTheFieldsThenChangesIt() throws Exception {
        openProfile();
        app.click("ll_edit_profile");
        app.click("tx_change_password");
        assertEquals(ChnagePasswordActivity.class, app.current().getClass());
        // An empty form is submitted first, so the old-password message is the first one checked.
        app.click("btnChangepassword");
        assertNotNull(app.find(app.current().getString(R.string.plz_enterOldpassword)));
        app.type("editOldPassword", "password123");
        // "short" has five characters, which is enough to trigger the password-length message at
        // the second submit.
        app.type("editNewPassword", "short");
        app.type("editConfirmPassword", "short");
        app.waitFor(2000); // the last message has gone, so the next one is not queued behind it
        app.click("btnChangepassword");
        assertNotNull(app.find(app.current().getString(R.string.plz_enterpassLenht)));
        app.type("editNewPassword", "newpassword1");
        app.type("editConfirmPassword", "newpassword1");
        app.click("btnChangepassword");
        assertEquals("newpassword1", student().get("Password").getAsString());
        // A successful change leaves the password screen and returns to the edit-profile screen.
        assertEquals(EditProfileActvitiy.class, app.current().getClass());
    }

    @Test
    public void favouriteVideoAndQuestionAreListed() throws Exception {
        // The student's id is set as the Favourites of the first video and the first question
        // before signing in, so the favourites screen loads both.
        com.google.gson.JsonArray fans = new com.google.gson.JsonArray();
        fans.add(FeedJobsTest.STUDENT);
        TestServer.get().data().getAsJsonArray("videos").get(0).getAsJsonObject().add("Favourites", fans);
        TestServer.get().data().getAsJsonArray("questions").get(0).getAsJsonObject().add("Favourites", fans);
        openProfile();
        app.click("rr_myfavorite");
        assertEquals(MyFavouriteActivity.class, app.current().getClass());
        app.click("Favorite Videos");
        assertNotNull(app.find("Euclid's division lemma"));
        app.click("Favorite Questions");
        app.click("rr_mainLayout");
        app.click("More info");
        assertEquals("Real Numbers", app.text("tvChapterName"));
        assertEquals("Mathematics For Class 10", app.text("tvTextBookName"));
    }

    @Test
    public void communityStatsListTheAnswersGiven() {
        openProfile();
        app.click("rr_communityStat");
        assertEquals(CommunityStatsActivity.class, app.current().getClass());
        assertNotNull(app.find(FeedJobsTest.QUESTION));
    }

    /** An answer on a promotion (feed type 1) is listed with the others without stopping the screen. */
    @Test
    public void communityStatsListAnAnswerOnAPromotion() throws Exception {
        // Clones an existing answer, gives it a new comment id and moves it to another feed,
        // keeping its other fields such as its author.
        JsonObject answer = FeedJobsTest.row("comments", "FeedId", "f0000000-0000-0000-0000-000000000001").deepCopy();
        answer.addProperty("FeedCommentId", "fc000000-0000-0000-0000-000000000009");
        answer.addProperty("FeedId", "f0000000-0000-0000-0000-000000000003");
        TestServer.get().data().getAsJsonArray("comments").add(answer);
        openProfile();
        app.click("rr_communityStat");
        assertEquals(CommunityStatsActivity.class, app.current().getClass());
        assertNotNull(app.find(FeedJobsTest.QUESTION));
    }

    /** A tip the student answered is liked from another phone meanwhile; its like is tapped here and the phone turned before the answer comes: the screen stays. */
    @Test
    public void communityStatsTurnedWhileALikeIsSentStaysOpen() throws Exception {
        // As in the promotion test, a cloned answer is attached to another feed so it appears
        // under Answers Given.
        JsonObject answer = FeedJobsTest.row("comments", "FeedId", "f0000000-0000-0000-0000-000000000001").deepCopy();
        answer.addProperty("FeedCommentId", "fc000000-0000-0000-0000-000000000010");
        answer.addProperty("FeedId", "f0000000-0000-0000-0000-000000000002");
        TestServer.get().data().getAsJsonArray("comments").add(answer);
        openProfile();
        app.click("rr_communityStat");
        app.click("Answers Given");
        com.google.gson.JsonArray likes = new com.google.gson.JsonArray();
        likes.add(FeedJobsTest.STUDENT);
        // The like is added on the server only after the screen has loaded, so the server now
        // differs from what the screen shows.
        FeedJobsTest.row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000002").add("Likes", likes);
        // performClick is called directly and settle runs only after recreate, so the like's
        // answer arrives after the activity has been rebuilt.
        app.find("ll_like").performClick();
        app.current().recreate();
        app.settle();
        assertEquals(CommunityStatsActivity.class, app.current().getClass());
    }

    @Test
    public void connectFriendInvitesBySharing() {
        openProfile();
        app.click("rr_connect_friend");
        assertEquals(ConnectFriendTabActivity.class, app.current().getClass());
    }

    @Test
    public void subscriptionWithoutKeyAsksForActivation() throws Exception {
        openProfile();
        app.click("rrSubscription");
        assertEquals(ActivationCodeActivity.class, app.current().getClass());
    }

    @Test
    public void subscriptionWithKeyShowsItsDetails() throws Exception {
        // The key is set on the server row before signing in, so the profile loads with it.
        student().addProperty("LicenceKey", "AAA-BBB-CCC");
        openProfile();
        app.click("rrSubscription");
        assertEquals(SubscriptionDetailsActivity.class, app.current().getClass());
        assertNotNull(app.find("AAA-BBB-CCC"));
    }

    @Test
    public void needSupportMailsTheInstitute() {
        openProfile();
        app.click("rr_needSupport");
        assertEquals(NeedSupportActivity.class, app.current().getClass());
        app.click("linearLayoutGmail");
        // Takes the last intent the app sent outside itself; if it is a chooser, the mail intent
        // is the one wrapped in EXTRA_INTENT.
        Intent mail = app.outside.get(app.outside.size() - 1);
        if (Intent.ACTION_CHOOSER.equals(mail.getAction())) {
            mail = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals("mailto:office@sunrise.example", mail.getData().toString());
    }

    /** Tapping the text of a question the student asked opens that question. */
    @Test
    public void communityStatsOpenAnAskedQuestion() throws Exception {
        // A cloned feed row is given a new id, the student as owner and its own text, so it can be
        // found and tapped by that text.
        JsonObject question = FeedJobsTest.row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000001").deepCopy();
        question.addProperty("FeedId", "f0000000-0000-0000-0000-000000000040");
        question.addProperty("UserId", FeedJobsTest.STUDENT);
        question.addProperty("FeedContent", "Why is 1 neither prime nor composite?");
        TestServer.get().data().getAsJsonArray("feeds").add(question);
        openProfile();
        app.click("rr_communityStat");
        app.click("Why is 1 neither prime nor composite?");
        assertEquals(com.velvitec.smartstudy.presentation.dashboard.feedfragment.details.FeedLisDetails.class, app.current().getClass());
    }

    /** The phone is turned while the profile loads: the answer for the screen that went away does not stop the app, and the new screen shows the profile. */
    @Test
    public void profileTurnedWhileLoadingShowsTheProfile() {
        app.loginAs("student@example.com", "password123");
        // The click is not settled before recreate, so the profile request is still pending when
        // the activity is rebuilt.
        app.find("profile").performClick();
        app.current().recreate();
        app.settle();
        assertEquals("Riya Sharma", app.text("tx_username"));
    }

    /** Tips of the student's own: fifteen, one and a half pages. */
    private static void ownTips() throws Exception {
        // The ids are built by appending 10 + i to a fixed prefix, giving suffixes 111 to 125, so
        // all fifteen stay distinct; each is a copy of one existing feed with its own text.
        for (int i = 1; i <= 15; i++) {
            JsonObject tip = FeedJobsTest.row("feeds", "FeedId", "f0000000-0000-0000-0000-000000000002").deepCopy();
            tip.addProperty("FeedId", "f0000000-0000-0000-0000-0000000001" + (10 + i));
            tip.addProperty("UserId", FeedJobsTest.STUDENT);
            tip.addProperty("FeedContent", "Tip number " + i);
            TestServer.get().data().getAsJsonArray("feeds").add(tip);
        }
    }

    /** The list of the Tips Shared tab. */
    private RecyclerView tipList() {
        // Searched again on every call, because recreating the activity or switching tabs replaces
        // the fragment and its view; a fragment without a view is skipped, and the method throws
        // if none is found.
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof TipShareFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerViewQuestion);
            }
        }
        throw new IllegalStateException("no tips list");
    }

    /** A finger scrolls the tips down to their end, a list's height at a time. */
    private void scrollTips() {
        // Six scrolls, each one list height long and each followed by settle, so a page request
        // finishes before the next scroll can ask for more.
        for (int i = 0; i < 6; i++) {
            tipList().scrollBy(0, tipList().getHeight());
            app.settle();
        }
    }

    /** The Tips Shared tab, left for the first tab and opened again, starts over at the first page and still pages on to the second. */
    @Test
    @Config(qualifiers = "h640dp") // a phone's height: the first page fills the list, so it scrolls
    public void communityStatsTipsReopenedPageOnFromTheFirstPage() throws Exception {
        ownTips();
        openProfile();
        app.click("rr_communityStat");
        app.click("Tips Shared");
        scrollTips();
        // Fifteen items after scrolling means the second page was loaded as well.
        assertEquals(15, tipList().getAdapter().getItemCount());
        app.click("Questions Asked");
        app.click("Tips Shared");
        // Ten items on reopening means only the first page is loaded again, which shows that a
        // page holds ten tips.
        assertEquals(10, tipList().getAdapter().getItemCount());
        scrollTips();
        assertEquals(15, tipList().getAdapter().getItemCount());
    }

    /** The network fails while the next page of tips is asked for, and the phone is turned before the failure comes: the screen stays. */
    @Test
    @Config(qualifiers = "h640dp")
    public void communityStatsTurnedWhileTheNextTipsFailStaysOpen() throws Exception {
        ownTips();
        openProfile();
        app.click("rr_communityStat");
        app.click("Tips Shared");
        // Inside whileDown the activity is rebuilt, then the list is scrolled far enough to ask
        // for the next page, and settle delivers that request's failure while the server is still
        // down.
        TestServer.whileDown(() -> {
            app.current().recreate();
            tipList().scrollBy(0, 10 * tipList().getHeight());
            app.settle();
        });
        assertEquals(CommunityStatsActivity.class, app.current().getClass());
    }
}
