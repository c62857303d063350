/*
 * Runs the practice tab and its sections under Robolectric through AppDriver, against the shared
 * TestServer, whose JSON each test copies before it runs and restores after. Tests shape the
 * server's answers in two ways. They edit its settings entries with set() before the app fetches
 * them, or they swap an activity's or fragment's Retrofit API for one built by answering() or with
 * a custom OkHttp client. Offline steps clear ConnectivityManager's active network and put the
 * saved one back. leaveAndTakeUp() and recreate drive lifecycle changes through AppDriver's
 * activity stack. Assertions read the screens and, through find(), the server's JSON.
 */
package com.velvitec.smartstudy;

import android.Manifest;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvitec.smartstudy.database.QuestionBankDBController;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.PracticeFragment;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.examanalysis.ActivityGraph;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImprtantQuestionDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.QuestionBankAllActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.QuestionBankActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.BankQuesAnsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.InstructionActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePaperActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.PaperSetActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.solvedpaperyear.PaperYearActivity;
import com.velvitec.smartstudy.presentation.signuploginwith.SignUpLoginWithActivity;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.LstQuestionBank;
import com.velvitec.smartstudy.repository.server.rf.RfApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingResultReceiver.class, ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class PracticeJobsTest {
    // User id looked for in the server's Favourites and SolvedBy data and passed to the sign-out
    // call.
    private static final String USER = "10000000-0000-0000-0000-000000000001";
    private final AppDriver app = new AppDriver();
    // The server's live settings object, not a copy, so edits made through set() change what the
    // server answers from then on.
    private JsonObject settings;
    private JsonObject saved;

    @Before
    public void server() throws Exception {
        // The deep copy is taken before settings is fetched, so in-place edits by set() never
        // reach the saved state.
        saved = TestServer.get().data().deepCopy();
        settings = TestServer.get().data().getAsJsonObject("settings");
    }

    /** The stand-in's state as before the test, for the other tests of the run. */
    @After
    public void restore() throws Exception {
        // Writes back each top-level key saved before the test, undoing set() edits and swapped
        // arrays.
        for (String key : saved.keySet()) {
            TestServer.get().data().add(key, saved.get(key));
        }
    }

    /** Sets a value on the settings entry (of list) whose key field has the given value. */
    private void set(String list, String key, String value, String field, int to) {
        // Changes every entry whose key field matches; with no match nothing changes. It must run
        // before the app fetches the settings, that is, before practice() or a helper that opens a
        // section.
        for (JsonElement e : settings.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                e.getAsJsonObject().addProperty(field, to);
            }
        }
    }

    private void practice() {
        app.loginAs("student@example.com", "password123");
        app.click("prcatis");
    }

    @Test
    public void practiceHomeListsTheServersSections() {
        practice();
        // No retry button means the lists loaded on the first try.
        assertNull(app.find("btn_retry"));
        assertEquals("See All (2)", app.text("tvSolvedSeeAll"));
        assertEquals("See All (2)", app.text("tvQBankSeeAll"));
        assertEquals("See All (1)", app.text("tvSampleSeeAll"));
        assertEquals("See All (1)", app.text("tvWorksheetSeeAll"));
        assertEquals("See All (2)", app.text("tvAnalysisSeeAll"));
        assertTrue(app.shows("Use Euclid's division algorithm to find the HCF of 135 and 225."));
    }

    @Test
    public void practiceOpenedOfflineAsksForTheNetworkAndRetries() {
        app.loginAs("student@example.com", "password123");
        ConnectivityManager cm = (ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is what the app reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.click("prcatis");
        // Offline, the section headers are never built.
        assertNull(app.find("que_bank_header"));
        app.click("btn_retry");
        // Retry while still offline shows the no-connection dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && app.shows(app.current().getString(R.string.check_internet)));
        shadowOf(cm).setActiveNetworkInfo(online);
        app.click("btn_retry");
        // Back online, retry closes the dialog and fills the lists.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("See All (2)", app.text("tvQBankSeeAll"));
    }

    @Test
    public void moduleHiddenByTheInstituteIsLeftOut() {
        set("CCSModules", "CustomContentSettingModuleCode", "PP", "ShowInAppStatus", 2);
        set("CCSModules", "CustomContentSettingModuleCode", "EA", "ShowInAppStatus", 2);
        practice();
        // With ShowInAppStatus 2 on PP and EA, the solved paper and exam analysis headers and
        // their See All link are left out, while the question bank header stays.
        assertNull(app.find("solved_paper_header"));
        assertNull(app.find("exam_analysis_header"));
        assertNull(app.find("tvSolvedSeeAll"));
        assertNotNull(app.find("que_bank_header"));
    }

    @Test
    public void paidSectionsStayClosedUntilBought() {
        // Default data: each paid section is reached by its own path and answers with its buy
        // prompt.
        practice();
        app.click("imgAnalysis");
        assertTrue(app.shows("Buy now to see the Exam Analysis"));
        app.click("tvYearsCount");
        assertEquals(PaperYearActivity.class, app.current().getClass());
        app.click("Year 2023");
        assertTrue(app.shows("Buy now to see the Solved Papers"));
        app.back();
        app.click("tvChapCount");
        app.click("tx_done");
        app.click("Real Numbers");
        assertEquals(QuestionBankActivity.class, app.current().getClass());
        assertTrue(app.shows("Buy now to see the Question Bank"));
        app.back();
        app.click("Paper");
        assertEquals(SamplePaperActivity.class, app.current().getClass());
        app.click("relative");
        assertTrue(app.shows("Buy now to see the Sample Paper"));
    }

    @Test
    public void currencySwitchedOffOpensPaidSections() {
        set("dataPaymentCurrency", "Name", "USD", "Status", 2);
        // With USD's Status at 2, the question bank opens straight into its questions with no buy
        // prompt.
        practice();
        app.click("tvQBankSeeAll");
        assertEquals(QuestionBankAllActivity.class, app.current().getClass());
        app.click("Mathematics");
        app.click("tx_done");
        app.click("Real Numbers");
        assertEquals(BankQuesAnsActivity.class, app.current().getClass());
        app.click("tx_done");
        app.click("imgViewQues");
        app.click("tx_done");
        assertFalse(app.shows("tx_next") || app.shows("Topic Header"));
    }

    @Test
    public void freeSolvedPapersOpenTheYearsPaper() {
        set("data", "ModuleCode", "PP", "ModuleStatus", 2);
        // PP's ModuleStatus at 2 opens the year's paper set instead of the buy prompt.
        practice();
        app.click("tvYearsCount");
        app.click("Year 2023");
        assertEquals(PaperSetActivity.class, app.current().getClass());
        // The screen dump is the failure message, showing what was drawn instead.
        assertTrue(app.describe(), app.shows("Board paper 2023"));
        // The text sits directly inside the tappable toppers view.
        org.junit.Assert.assertSame(app.find("viewToppers"), app.find("txtToppers").getParent());
        app.click("tx_done");
        // The first tap asks for a permission; once it is granted, the second tap opens the PDF
        // screen.
        app.click("viewToppers");
        app.answerPermissions(true);
        app.click("viewToppers");
        assertEquals(SamplePDFActivity.class, app.current().getClass());
        // The toppers PDF is shown without the mark-solved and view controls.
        assertFalse(app.shows("linMark") || app.shows("linView"));
    }

    /** An app update (older local database) keeps the exam analysis working. */
    @Test
    public void examAnalysisDrawsAfterAnAppUpdate() {
        // Writes a database file at the app's own path before sign-in, so the app opens an
        // existing file at user version 29 instead of creating one.
        File db = RuntimeEnvironment.getApplication().getDatabasePath("ssvschooldb.db");
        // The databases folder may not exist yet in a fresh Robolectric app, so it is created
        // first.
        db.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(db, null);
        old.setVersion(29);
        // Closed so the app's helper can open the file itself.
        old.close();
        set("data", "ModuleCode", "EA", "ModuleStatus", 2);
        // EA's ModuleStatus at 2 makes the analysis free, so the graph opens.
        practice();
        app.click("imgAnalysis");
        assertEquals(ActivityGraph.class, app.current().getClass());
        // The chapter name in the graph screen's dump shows that the data was read and drawn.
        assertTrue(app.describe(), app.describe().contains("Real Numbers"));
    }

    @Test
    public void freeExamAnalysisDrawsTheBoardPattern() {
        set("data", "ModuleCode", "EA", "ModuleStatus", 2);
        practice();
        app.click("imgAnalysis");
        assertEquals(ActivityGraph.class, app.current().getClass());
        assertTrue(app.describe(), app.describe().contains("Real Numbers"));
    }

    @Test
    public void freeSamplePaperCanBeMarkedSolved() throws Exception {
        set("data", "ModuleCode", "SP", "ModuleStatus", 2);
        // SP's ModuleStatus at 2 opens the paper through its instructions, then the PDF.
        practice();
        app.click("Paper");
        app.click("relative");
        assertEquals(InstructionActivity.class, app.current().getClass());
        app.click("linearActivity");
        assertEquals(SamplePDFActivity.class, app.current().getClass());
        // The PDF was saved into the cache under the paper id and is not empty.
        assertTrue(new File(app.current().getCacheDir(), "40000000-0000-0000-0000-000000000003.pdf").length() > 0);
        app.click("linMark");
        assertEquals(SamplePaperActivity.class, app.current().getClass());
        // Marking the paper solved returns to the list and records the user in the server paper's
        // SolvedBy.
        assertTrue(paper("40000000-0000-0000-0000-000000000003").getAsJsonArray("SolvedBy").toString().contains(USER));
    }

    @Test
    public void importantQuestionOpensAndIsMarkedFavourite() throws Exception {
        practice();
        app.click("ll_mainLayout");
        assertEquals(ImprtantQuestionDetailsActivity.class, app.current().getClass());
        app.click("imgFav");
        // The favourite reached the server: the question's JSON now contains the user id.
        assertTrue(question("60000000-0000-0000-0000-000000000001").toString().contains(USER));
        app.click("More info");
        assertEquals("Real Numbers", app.text("tvChapterName"));
    }

    /** Important questions answered without a list: the practice tab comes back when the app is left and taken up again. */
    @Test
    public void importantQuestionsAnsweredWithoutAListSurviveLeavingTheApp() throws Exception {
        PracticeFragment practice = practiceOpenedOffline();
        // From here every important-question call gets 200 with a success flag and no list.
        practice.impQuestionImpl.apiInterface = answering(200, "{\"success\":true}");
        app.click("btn_retry");
        // Leaving and taking up the app after that reply must still bring the practice tab back.
        leaveAndTakeUp();
        app.settle();
        assertEquals("See All (2)", app.text("tvQBankSeeAll"));
    }

    /** A free question bank opens the chapter's questions; a favourite marked there offline stays on the device. */
    @Test
    public void favouriteMarkedOfflineStaysOnTheDevice() throws Exception {
        bankChapter();
        assertEquals(BankQuesAnsActivity.class, app.current().getClass());
        assertEquals("2 marks", app.text("marks"));
        app.click("tx_done");
        // Offline from here on; this test never puts the network back.
        shadowOf((ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.click("imgFav");
        assertTrue(app.shows("Marked as favorite offline"));
        // Nothing reached the server, so the question has no Favourites field.
        assertFalse(question("60000000-0000-0000-0000-000000000001").has("Favourites"));
    }

    /** A favourite whose call fails on the network is sent again once the chapter opens again. */
    @Test
    public void favouriteLostOnTheNetworkIsSentLater() throws Exception {
        // Port 1 on the loopback address instead of the test server, so each call fails on the
        // network instead of being answered.
        favouriteSentLaterAfterItFailsThrough(new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(RfApi.class));
    }

    /** A favourite the server answers with an error status is kept as unsent and sent when the chapter opens again. */
    @Test
    public void favouriteRefusedByTheServerIsSentLater() throws Exception {
        // Every call is answered 500 with an empty body.
        favouriteSentLaterAfterItFailsThrough(answering(500, ""));
    }

    /** Marks the first question favourite through the given failing API, then opens the chapter again. */
    private void favouriteSentLaterAfterItFailsThrough(RfApi failing) throws Exception {
        bankChapter();
        app.click("tx_done");
        ((BankQuesAnsActivity) app.current()).univarsalMethods.apiInterface = failing;
        app.click("imgFav");
        assertFalse(question("60000000-0000-0000-0000-000000000001").has("Favourites"));
        app.back();
        app.click("Real Numbers");
        // String.valueOf turns a missing Favourites into "null", so the check fails instead of
        // throwing.
        assertTrue(String.valueOf(question("60000000-0000-0000-0000-000000000001").get("Favourites")).contains(USER));
    }

    /** A favourite taken back offline is taken back on the server too once the chapter opens online again. */
    @Test
    public void favouriteRemovedOfflineIsRemovedOnTheServerLater() throws Exception {
        bankChapter();
        app.click("tx_done");
        app.click("imgFav");
        // Marked online first, so there is something to take back.
        assertTrue(String.valueOf(question("60000000-0000-0000-0000-000000000001").get("Favourites")).contains(USER));
        // Unmarked with no network, so only the device knows of the change.
        clickOffline("imgFav");
        app.back();
        app.click("Real Numbers");
        assertEquals(BankQuesAnsActivity.class, app.current().getClass());
        // Reopening the chapter online carried the removal to the server.
        assertFalse(String.valueOf(question("60000000-0000-0000-0000-000000000001").get("Favourites")).contains(USER));
    }

    /** A subject whose question bank has no chapters shows the empty state rather than a spinner that never goes. */
    @Test
    public void questionBankWithoutChaptersShowsTheEmptyState() throws Exception {
        practice();
        // Swapped after the practice tab loaded, so only the chapter list comes back empty;
        // restore() puts the chapters back.
        TestServer.get().data().add("chapters", new JsonArray());
        app.click("tvChapCount");
        assertEquals(QuestionBankActivity.class, app.current().getClass());
        // No loading dialog is left open, and the retry button stands for the empty state.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.shows("btn_retry"));
    }

    /** A question bank page saved offline stays on the device when the app is left, beside unsaved questions of its type. */
    @Test
    public void bankPageSavedOfflineStaysAfterLeavingTheApp() {
        // Granted up front so saving can write without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bankChapter();
        app.click("tx_done");
        app.click("imgViewQues");
        app.click("tx_done");
        app.click("btnSave");
        // The button text changes once the page is saved.
        assertEquals("Save Online", app.text("btnSave"));
        app.back();
        app.back();
        // Another chapter loads questions of the same type that are not saved.
        app.click("Polynomials");
        app.back();
        app.back();
        assertEquals(HomeTabActivity.class, app.current().getClass());
        // Two more backs from the home tab leave the app.
        app.back();
        app.back();
        String kept = "";
        // Reads the local question bank table after the app is left; each row becomes id=flag,
        // such as the saved question ending in 0001 as =1.
        for (LstQuestionBank q : QuestionBankDBController.getInstance(RuntimeEnvironment.getApplication()).getQuesBankData()) {
            kept += q.getQuestionId() + "=" + q.getIsDownloaded() + " ";
        }
        // The joined rows are the failure message, so every row's flag shows on failure.
        assertTrue(kept, kept.contains("60000000-0000-0000-0000-000000000001=1"));
    }

    @Test
    public void reportNeedsAReasonAndReachesTheServer() throws Exception {
        practice();
        app.click("ll_mainLayout");
        app.click("relativeDisLike");
        app.click("btShareFeedback");
        // Sending with no reason checked is refused with a prompt.
        assertTrue(app.shows("Please select an option"));
        // The server's data has no cautions key until a report arrives.
        assertFalse(TestServer.get().data().has("cautions"));
        app.click("relativeDisLike");
        app.click("cbAnsWrong");
        app.click("btShareFeedback");
        // The first caution the server stored names the reported question.
        JsonObject caution = TestServer.get().data().getAsJsonArray("cautions").get(0).getAsJsonObject();
        assertEquals("60000000-0000-0000-0000-000000000001", caution.get("QuestionID").getAsString());
    }

    /** Taps the given views with no connection, then brings the connection back. */
    private void clickOffline(String... ids) {
        ConnectivityManager cm = (ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // All the given taps happen with no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (String id : ids) {
            app.click(id);
        }
        // The earlier network comes back after the last tap.
        shadowOf(cm).setActiveNetworkInfo(online);
    }

    /** Signs in and opens the practice tab offline, then brings the network back; returns the tab. */
    private PracticeFragment practiceOpenedOffline() {
        app.loginAs("student@example.com", "password123");
        clickOffline("prcatis");
        // Casts without checks: the home tab must be current and the practice tab must sit in its
        // container.
        return (PracticeFragment) ((HomeTabActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** An API on the test server whose every call is answered with this status and body. */
    private static RfApi answering(int code, String body) throws Exception {
        // The interceptor answers without calling proceed, so no request leaves the client, and
        // the base URL serves only to build paths. A 200 gets the message OK, and any other code
        // gets Server Error.
        return new retrofit2.Retrofit.Builder().baseUrl(TestServer.start() + "/")
                .client(new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> new okhttp3.Response.Builder().request(chain.request())
                        .protocol(okhttp3.Protocol.HTTP_1_1).code(code).message(code == 200 ? "OK" : "Server Error")
                        .body(okhttp3.ResponseBody.create(okhttp3.MediaType.parse("application/json"), body)).build()).build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(RfApi.class);
    }

    /** The app is left for the home screen and taken up again. */
    private void leaveAndTakeUp() {
        // Reads AppDriver's private activity stack by reflection; the top controller is the
        // current screen.
        java.util.Deque<org.robolectric.android.controller.ActivityController<?>> stack = org.robolectric.util.ReflectionHelpers.getField(app, "stack");
        // Pause and stop, then restart and resume: the order Android follows when an app goes to
        // the background and comes back.
        stack.peek().pause().stop();
        stack.peek().restart().resume();
    }

    /** Practice tab, free question bank: opens the questions of Mathematics' Real Numbers. */
    private void bankChapter() {
        set("data", "ModuleCode", "QB", "ModuleStatus", 2);
        // QB's ModuleStatus at 2 makes the bank free, so the chapter opens its questions.
        practice();
        app.click("tvChapCount");
        app.click("tx_done");
        app.click("Real Numbers");
    }

    /** Practice tab, free solved papers: opens the first question of Mathematics' 2023 paper. */
    private void solvedPaperQuestion() {
        set("data", "ModuleCode", "PP", "ModuleStatus", 2);
        // PP's ModuleStatus at 2 makes solved papers free, so the year opens its paper.
        practice();
        app.click("tvYearsCount");
        app.click("Year 2023");
        app.click("tx_done");
        app.click("Board paper 2023");
    }

    @Test
    public void solvedPaperFavouriteRemovedOfflineIsRemovedWhenBackOnline() throws Exception {
        solvedPaperQuestion();
        app.click("imgFav");
        assertTrue(question("60000000-0000-0000-0000-000000000005").toString().contains(USER));
        clickOffline("imgFav");
        app.back();
        app.click("Board paper 2023");
        // Reopening the paper online sent the removal made offline.
        assertFalse(question("60000000-0000-0000-0000-000000000005").toString().contains(USER));
    }

    @Test
    public void solvedPaperReportMadeOfflineIsPostedOnRetry() throws Exception {
        solvedPaperQuestion();
        app.click("imgFav");
        // The report is filled in and sent with no network.
        clickOffline("relativeDisLike", "cbAnsWrong", "btShareFeedback");
        // Retry online posts the kept report.
        app.click("btn_retry");
        assertTrue(TestServer.get().data().has("cautions"));
        // remove both reads the report and drops the key, since restore() only writes back saved
        // keys and would leave a new one in place.
        JsonObject caution = TestServer.get().data().remove("cautions").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("60000000-0000-0000-0000-000000000005", caution.get("QuestionID").getAsString());
    }

    private JsonObject paper(String id) throws Exception {
        return find("papers", "PaperSetID", id);
    }

    private JsonObject question(String id) throws Exception {
        return find("questions", "QuestionID", id);
    }

    private static JsonObject find(String list, String key, String id) throws Exception {
        // Scans a top-level array of the server's data and returns the first object whose key
        // field matches, or null when none does.
        for (JsonElement e : TestServer.get().data().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A session the server has ended (signed out elsewhere) answers the practice list with 401: the app signs out to the sign-in screen. */
    @Test
    public void practiceListRefusedAsUnauthorizedSignsOut() throws Exception {
        app.loginAs("student@example.com", "password123");
        // Ends this user's session directly on the test server, outside the app.
        java.net.HttpURLConnection signOut = (java.net.HttpURLConnection) new java.net.URL(TestServer.start() + "/api/Account/SignOut?userid=" + USER).openConnection();
        signOut.setRequestMethod("POST");
        assertEquals(200, signOut.getResponseCode());
        app.click("prcatis");
        // The 401 on the practice list sends the app back to the sign-in screen.
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
    }

    /** The practice tab opened offline, the app left and taken up again: Retry online loads the lists. */
    @Test
    public void practiceRetriesAfterTheAppIsLeftAndTakenUpAgain() {
        app.loginAs("student@example.com", "password123");
        ConnectivityManager cm = (ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.click("prcatis");
        // The app is left and taken up again while still offline.
        leaveAndTakeUp();
        shadowOf(cm).setActiveNetworkInfo(online);
        app.click("btn_retry");
        assertEquals("See All (2)", app.text("tvQBankSeeAll"));
    }

    /** The phone turned while the practice lists load: the reply that reaches the left screen is dropped, and the new screen shows the lists. */
    @Test
    public void practiceListAnsweredAfterThePhoneIsTurnedIsDropped() throws Exception {
        PracticeFragment practice = practiceOpenedOffline();
        // Retrofit hands each reply to this executor, which only stores it; the list is
        // synchronized because the executor is called from OkHttp's thread.
        java.util.List<Runnable> replies = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        practice.apiInterface = new retrofit2.Retrofit.Builder().baseUrl(TestServer.start() + "/").callbackExecutor(replies::add).build().create(RfApi.class);
        app.click("btn_retry");
        java.util.Deque<org.robolectric.android.controller.ActivityController<?>> stack = org.robolectric.util.ReflectionHelpers.getField(app, "stack");
        // Recreates the current activity, as turning the phone does, while the reply is held.
        stack.peek().recreate();
        app.settle();
        // Exactly one reply was held: the one for the retry made on the old screen.
        assertEquals(1, replies.size());
        // Run now, the reply goes to the screen that made the call.
        replies.get(0).run();
        app.settle();
        assertEquals("See All (2)", app.text("tvQBankSeeAll"));
    }

    /** A practice list answered 200 with an empty body closes the loading dialog. */
    @Test
    public void practiceListAnsweredEmptyClosesTheLoadingDialog() throws Exception {
        PracticeFragment practice = practiceOpenedOffline();
        // A 200 answer with an empty body.
        practice.apiInterface = answering(200, "");
        app.click("btn_retry");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The sample paper screen's subject drop-down lists the subjects to switch to. */
    @Test
    public void samplePaperDropDownListsTheSubjects() {
        practice();
        app.click("Paper");
        app.click("tvDropDown");
        // The screen dump is the failure message.
        assertTrue(app.describe(), app.shows("tvSubName"));
    }

    /** A bank question the server sends without a chapter name opens its info sheet without the chapter row. */
    @Test
    public void bankQuestionWithoutChapterNameOpensItsInfoSheet() throws Exception {
        set("data", "ModuleCode", "QB", "ModuleStatus", 2);
        practice();
        app.click("tvChapCount");
        app.click("tx_done");
        // Opened offline, so the retry below goes through the swapped API.
        clickOffline("Real Numbers");
        ((BankQuesAnsActivity) app.current()).apiInterface = new retrofit2.Retrofit.Builder().baseUrl(TestServer.start() + "/")
                .client(new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
                    okhttp3.Response response = chain.proceed(chain.request());
                    // Renames every ChapterName key in the body, so Gson leaves that field unset;
                    // string() consumes the body, so a new one is built from the text.
                    String body = response.body().string().replace("\"ChapterName\":", "\"OtherName\":");
                    return response.newBuilder().body(okhttp3.ResponseBody.create(response.body().contentType(), body)).build();
                }).build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(RfApi.class);
        app.click("btn_retry");
        app.click("tx_done");
        app.click("More info");
        // The info sheet shows the subject row but not the chapter row.
        assertTrue(app.shows("tvSubName"));
        assertFalse(app.shows("tvChapterName"));
    }
}
