/*
 * Exercises the Search tab against the local test server. Typed, voice and image searches end on
 * the answer screen or the no-data screen. The offline search waits for Retry, the popular and
 * recent lists are fed by an earlier search, and an unanswered question can be posted to the feed.
 * @Before logs in and opens the tab, and the search helper types into the box and presses the
 * search icon, so every test starts from the same screen.
 */
package com.velvitec.smartstudy;

import com.google.gson.JsonObject;
import com.velvitec.smartstudy.presentation.dashboard.search.PopularSearchActivity;
import com.velvitec.smartstudy.presentation.dashboard.search.PostOcrQuestionActivity;
import com.velvitec.smartstudy.presentation.dashboard.search.QuestionDetails;
import com.velvitec.smartstudy.presentation.dashboard.search.RecentSearchActivity;
import com.velvitec.smartstudy.presentation.dashboard.search.SearchResultNoDataFoundScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the Search tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class SearchJobsTest {
    /**
     * Package-visible so the other job tests reuse it. Its matching question on the server reads
     * "Q. Use Euclid's division algorithm to find the HCF of 135 and 225.".
     */
    static final String HCF = "HCF of 135 and 225";
    private final AppDriver app = new AppDriver();

    @Before
    public void openSearch() throws Exception {
        TestServer.start();
        app.loginAs("student@example.com", "password123");
        app.click("search");
    }

    private void search(String text) {
        app.type("editSearch", text);
        app.click("im_search");
    }

    @Test
    public void textSearchOpensTheAnswerOrSaysNothingFound() {
        // No speaker overlay shows before a voice search. Pressing search with an empty box then
        // shows the empty-input message from resources.
        assertNull(app.find("frameLayoutSpeaker"));
        app.click("im_search");
        assertNotNull(app.find(app.current().getString(R.string.search_EditEmpty)));
        search(HCF);
        assertEquals(QuestionDetails.class, app.current().getClass());
        // The answer screen receives the matched question text in its "question" extra.
        assertTrue(app.current().getIntent().getStringExtra("question").contains("HCF of 135 and 225"));
        // Back returns to the search tab, so the next search types into the same box.
        app.back();
        search("what is photosynthesis in leaves");
        assertEquals(SearchResultNoDataFoundScreen.class, app.current().getClass());
    }

    @Test
    public void offlineSearchWaitsForRetry() {
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is saved before it is cleared so the retry can restore it. A null
        // active network makes the device look offline.
        android.net.NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        search(HCF);
        // Offline, the search leaves the home tab on top until Retry is pressed with the network
        // back.
        assertEquals(com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity.class, app.current().getClass());
        shadowOf(net).setActiveNetworkInfo(online);
        app.click("btn_retry");
        assertEquals(QuestionDetails.class, app.current().getClass());
    }

    @Test
    public void voiceSearchSendsWhatWasSaid() {
        app.click("lineare_voice");
        // Granting the microphone permission lets the spoken text through as the query.
        app.answerPermissions(true);
        app.say(HCF);
        assertEquals(QuestionDetails.class, app.current().getClass());
    }

    @Test
    public void imageSearchReadsTheTextOfTheCroppedPhoto() throws Exception {
        // Every photo's text is recognised as HCF, so the cropped question can be matched against
        // it.
        com.google.android.gms.vision.text.ChimeraNativeTextRecognizerCreator.setText(HCF);
        app.click("lineare_camera");
        app.answerPermissions(true);
        app.click("linear_gallery");
        // The gallery app hands back the picked photo.
        app.pick(app.photo());
        assertEquals(com.velvitec.smartstudy.presentation.dashboard.search.CameraCropActivity.class, app.current().getClass());
        // Choosing the cropped image runs recognition and searches the text it read.
        app.click("linearalyout_choose_image");
        assertEquals(QuestionDetails.class, app.current().getClass());
        assertTrue(app.current().getIntent().getStringExtra("question").contains(HCF));
    }

    @Test
    public void popularSearchesListTheMostSearchedQuestion() {
        // One search first, so the popular list has an entry to show.
        search(HCF);
        app.back();
        app.click("tx_see_all");
        assertEquals(PopularSearchActivity.class, app.current().getClass());
        assertNotNull(app.find("Q. Use Euclid's division algorithm to find the HCF of 135 and 225."));
    }

    @Test
    public void recentSearchRunsAgain() {
        search(HCF);
        app.back();
        // The recent list holds the search just made, and tapping its row runs it again.
        app.click("tx_recentSearch");
        assertEquals(RecentSearchActivity.class, app.current().getClass());
        FeedJobsTest.clickBeside(app, HCF, "rr_mainLayout");
        assertEquals(QuestionDetails.class, app.current().getClass());
        assertTrue(app.current().getIntent().getStringExtra("question").contains(HCF));
    }

    @Test
    public void unansweredQuestionIsPostedToTheFeed() throws Exception {
        search("why do leaves change colour in autumn");
        // Ask Now on the no-data screen carries the question to the posting screen.
        app.click("btn_askNow");
        assertEquals(PostOcrQuestionActivity.class, app.current().getClass());
        // Posting checks the subject before the text. With no subject chosen, the subject message
        // shows. With a subject picked but the text cleared, the text message shows.
        app.click("linear_postQuestion");
        assertNotNull(app.find("Select subject"));
        app.waitFor(2000); // the last message has gone, so the next one is not queued behind it
        FeedJobsTest.clickBeside(app, "Science", "rSelectedUnselected");
        app.type("editSearchText", "");
        app.click("linear_postQuestion");
        assertNotNull(app.find("Enter text"));
        app.type("editSearchText", "why do leaves change colour in autumn");
        app.click("linear_postQuestion");
        // The post is read back from the server's feeds by its content, and its subject id must be
        // the one the test expects for the subject picked.
        JsonObject post = FeedJobsTest.row("feeds", "FeedContent", "why do leaves change colour in autumn");
        assertEquals("50000000-0000-0000-0000-000000000002", post.get("SubjectId").getAsString());
        // The other tests' feed starts with the same posts.
        TestServer.get().data().getAsJsonArray("feeds").remove(post);
    }
}
