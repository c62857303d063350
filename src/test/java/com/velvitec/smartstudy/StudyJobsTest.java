package com.velvitec.smartstudy;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.velvitec.smartstudy.database.DBHelper;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.QuestionCountDBController;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.PDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.about.ShowSocialPageActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuesAnsSolutionActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.questionsgrid.QuesSolGridActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo.SubjectVideoActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.syllabusseeall.SyllabusSeeAllActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.textbookseeall.request.RequestActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.VideoDetailActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videoseeall.SeeAllVideoSubjectActivity;
import com.velvitec.smartstudy.presentation.signuploginwith.SignUpLoginWithActivity;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingResultReceiver.class, ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class StudyJobsTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void server() throws Exception {
        TestServer.start();
    }

    private void studentOnStudyTab(boolean storageAllowed) {
        if (storageAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        app.loginAs("student@example.com", "password123");
    }

    private static File offline(String folder, String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "smartstudy/" + folder + "/" + name);
    }

    private static boolean has(JsonElement set, String value) {
        return set != null && set.getAsJsonArray().toString().contains(value);
    }

    private static String studentId() throws Exception {
        for (JsonElement u : TestServer.get().data().getAsJsonArray("users")) {
            if (u.toString().contains("student@example.com")) {
                return u.getAsJsonObject().get("UserID").getAsString();
            }
        }
        throw new IllegalStateException("no student");
    }

    private static int uploads() throws Exception {
        JsonElement counts = TestServer.get().data().get("swipeCounts");
        return counts == null ? 0 : counts.getAsJsonArray().size();
    }

    private AppDriver relaunch() {
        AppDriver next = new AppDriver();
        next.launch();
        return next;
    }

    /** The study lists come from the device's cache for 24 h; an older cache is dropped and fetched again. */
    @Test
    public void studyCacheIsRefetchedOnlyAfterADay() throws Exception {
        studentOnStudyTab(false);
        JsonObject book = TestServer.get().data().getAsJsonArray("textbooks").get(0).getAsJsonObject();
        book.addProperty("TextBookName", "Mathematics Part I");
        try {
            AppDriver again = relaunch();
            assertNotNull(again.find("Mathematics For Class 10"));
            PreferenceHelper.getInstance(again.current()).setDataFetchTimeStamp(
                    new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US).format(new Date(System.currentTimeMillis() - 48 * 3600 * 1000L)));
            AppDriver nextDay = relaunch();
            assertNotNull(nextDay.find("Mathematics Part I"));
        } finally {
            book.addProperty("TextBookName", "Mathematics for Class 10");
        }
    }

    /** The cached lists shown while a due sync runs in the background: "See all" lists each video subject once. */
    @Test
    public void backgroundSyncListsEachVideoSubjectOnce() {
        studentOnStudyTab(false);
        DBHelper.getInstance(app.current()).deleteWhere("tblSync", "id = ?", new String[]{"Study"});
        app.click("prcatis");
        app.click("study");
        app.click("tvVideosSeeAll");
        assertEquals(SeeAllVideoSubjectActivity.class, app.current().getClass());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) app.find("recyclerViewsubjectVideo")).getAdapter().getItemCount());
    }

    /** Offline start: the dashboard shows the cached study lists. */
    @Test
    public void offlineStartShowsTheCachedStudyLists() {
        studentOnStudyTab(false);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        AppDriver offline = relaunch();
        // The splash waits five seconds without a connection before it goes on.
        offline.waitFor(5000);
        assertEquals(HomeTabActivity.class, offline.current().getClass());
        assertEquals("See All (2)", offline.text("tvBooksSeeAll"));
    }

    /** The dashboard lists the server's solutions, books, videos and syllabus. */
    @Test
    public void studyHomeListsTheServersStudyContent() {
        studentOnStudyTab(false);
        assertEquals("See All (2)", app.text("tvSolutionsSeeAll"));
        assertEquals("See All (2)", app.text("tvBooksSeeAll"));
        assertEquals("See All (2)", app.text("tvSyllabusSeeAll"));
        assertNotNull(app.find("Mathematics For Class 10"));
        assertNotNull(app.find("Mathematics"));
    }

    /** Empties the cached study lists, so the study tab asks the server for them. */
    private void forgetStudyLists() {
        for (String table : new String[]{"StudySolutionList", "tableVideoStudyList", "tableTextbookList", "tableSyllabusList"}) {
            DBHelper.getInstance(app.current()).deleteWhereData(table, null, null);
        }
    }

    /** The study lists, asked for with nothing cached, fail on the network: the no-data view offers Retry, which lists them once the network is back. */
    @Test
    public void studyFirstLoadLostOnTheNetworkOffersRetry() throws Exception {
        studentOnStudyTab(false);
        app.click("prcatis");
        forgetStudyLists();
        TestServer.whileDown(() -> app.click("study"));
        app.back();
        app.click("btn_retry");
        assertEquals("See All (2)", app.text("tvBooksSeeAll"));
    }

    /** The phone is turned while the study lists and banners load with nothing cached: the answers for the screen that went away do not stop the app, and the new screen lists them. */
    @Test
    public void studyTurnedWhileLoadingListsTheStudyContent() {
        studentOnStudyTab(false);
        app.click("prcatis");
        forgetStudyLists();
        app.find("study").performClick();
        app.current().recreate();
        app.settle();
        assertEquals("See All (2)", app.text("tvBooksSeeAll"));
    }

    /** The institute's banner shows; a link that is not a meeting opens in the app's page, made absolute. */
    @Test
    public void bannerOpensItsPageInTheApp() throws Exception {
        JsonObject banner = TestServer.get().data().getAsJsonArray("banners").get(0).getAsJsonObject();
        String meeting = banner.get("URLPath").getAsString();
        banner.addProperty("URLPath", "www.example.org/live");
        try {
            studentOnStudyTab(false);
            assertNotNull(app.find("rr_ads"));
            app.click("imageView");
            assertEquals(ShowSocialPageActivity.class, app.current().getClass());
            assertEquals("http://www.example.org/live", app.current().getIntent().getStringExtra("url"));
        } finally {
            banner.addProperty("URLPath", meeting);
        }
    }

    private static long bannerTimers() throws InterruptedException {
        Thread.sleep(300);
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** Leaving the Study tab stops its banner's auto-slide, so coming back does not add a second one. */
    @Test
    public void leavingStudyStopsTheBannerSlide() throws Exception {
        studentOnStudyTab(false);
        long shown = bannerTimers();
        app.click("prcatis");
        app.click("study");
        app.click("prcatis");
        assertEquals(shown - 1, bannerTimers());
    }

    /** A book whose PDF the institute hides leaves the books list, one whose solutions it hides leaves the solutions list. */
    @Test
    public void hiddenBookPdfsAndSolutionsAreNotListed() throws Exception {
        JsonArray books = TestServer.get().data().getAsJsonArray("textbooks");
        books.get(0).getAsJsonObject().addProperty("IsPDFVisible", false);
        books.get(1).getAsJsonObject().addProperty("IsTextbookVisible", false);
        try {
            studentOnStudyTab(false);
            assertEquals("See All (1)", app.text("tvBooksSeeAll"));
            assertEquals("See All (1)", app.text("tvSolutionsSeeAll"));
            assertNotNull(app.find("Science For Class 10"));
        } finally {
            books.get(0).getAsJsonObject().remove("IsPDFVisible");
            books.get(1).getAsJsonObject().remove("IsTextbookVisible");
        }
    }

    /** A book is queued, fetched by the download service and then opens in the PDF viewer. */
    @Test
    public void textbookDownloadsThroughTheQueueAndOpensAsPdf() {
        studentOnStudyTab(true);
        File book = offline("textbooks", "TextBook_80000000-0000-0000-0000-000000000001.pdf");
        app.click("tvPdfSeen");
        app.click("tvDownload");
        assertTrue(book.exists());
        assertNull(DownloadDataDBController.getInstance(app.current()).getData().getId());
        assertEquals("View PDF", app.text("tvPdfSeen"));
        app.click("tvPdfSeen");
        PDFActivity pdf = (PDFActivity) app.current();
        assertEquals("Mathematics for Class 10", app.text("tvTitleHeader"));
        assertEquals(1, pdf.pager.getAdapter().getCount());
        app.back();
        app.click("tvDelete");
        app.click("ll_deleteFeed");
        assertFalse(book.exists());
        assertEquals("Download PDF", app.text("tvPdfSeen"));
    }

    /** A book download offline: the no-connection dialog shows and nothing is queued. */
    @Test
    public void textbookDownloadOfflineOffersRetry() {
        studentOnStudyTab(true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        app.click("tvPdfSeen");
        app.click("tvDownload");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_retry));
        assertNull(DownloadDataDBController.getInstance(app.current()).getData().getId());
    }

    /** Without storage access the app asks for it and queues nothing. */
    @Test
    public void textbookDownloadFirstAsksForStorageAccess() {
        studentOnStudyTab(false);
        app.click("tvPdfSeen");
        app.click("tvDownload");
        assertNotNull(app.find("share"));
        assertNull(DownloadDataDBController.getInstance(app.current()).getData().getId());
    }

    /** A subject's syllabus downloads and then opens. */
    @Test
    public void syllabusDownloadsAndOpens() {
        studentOnStudyTab(true);
        app.click("tvDownloadStatus");
        assertTrue(offline("syllabus", "Syllabus_50000000-0000-0000-0000-000000000001.pdf").exists());
        app.click("tvDownloadStatus");
        assertEquals(PDFActivity.class, app.current().getClass());
    }

    /** A syllabus fetched from the see-all screen shows as downloaded on the dashboard afterwards. */
    @Test
    public void syllabusFromSeeAllShowsDownloadedOnTheDashboard() {
        studentOnStudyTab(true);
        app.click("tvSyllabusSeeAll");
        assertEquals(SyllabusSeeAllActivity.class, app.current().getClass());
        app.click("Science");
        assertTrue(offline("syllabus", "Syllabus_50000000-0000-0000-0000-000000000002.pdf").exists());
        app.back();
        assertEquals(HomeTabActivity.class, app.current().getClass());
        assertNotNull(app.find("View"));
    }

    /** A syllabus asked for without a connection downloads on Retry once it is back. */
    @Test
    public void syllabusFromSeeAllDownloadsOnRetry() {
        studentOnStudyTab(true);
        app.click("tvSyllabusSeeAll");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.click("Science");
        shadowOf(cm).setActiveNetworkInfo(online);
        app.click("btn_retry");
        assertTrue(offline("syllabus", "Syllabus_50000000-0000-0000-0000-000000000002.pdf").exists());
        assertNotNull(app.find("View"));
    }

    /** Both names are required; a complete request is stored by the server. */
    @Test
    public void missingBookRequestNeedsBothNamesAndReachesTheServer() throws Exception {
        studentOnStudyTab(false);
        app.click("tvBooksSeeAll");
        app.click("tx_clear");
        assertEquals(RequestActivity.class, app.current().getClass());
        app.click("btRequest");
        assertNotNull(app.find("Please enter the subject name"));
        app.type("etSubName", "History");
        app.click("btRequest");
        assertNotNull(app.find("Please enter the book name"));
        app.type("etBookName", "Our Past III");
        app.click("btRequest");
        assertTrue(TestServer.get().data().getAsJsonArray("bookRequests").toString().contains("Our Past III"));
        assertNotNull(app.find("Thanks for requesting book, we will try to get this book as soon as possible."));
    }

    /** A subject's chapter video plays; like and favourite reach the server. */
    @Test
    public void subjectVideoPlaysAndTakesLikeAndFavourite() throws Exception {
        studentOnStudyTab(false);
        app.click("cardView");
        app.click("ll_first");
        assertEquals(VideoDetailActivity.class, app.current().getClass());
        YouTubePlayerView player = (YouTubePlayerView) app.find("youtube_player_view");
        assertEquals("rn01euclid1", player.getVideoId());
        assertNotNull(app.find("tx_relatedSeeAll"));
        JsonObject video = TestServer.get().data().getAsJsonArray("videos").get(0).getAsJsonObject();
        for (String votes : new String[]{"Likes", "DisLikes", "Favourites"}) {
            video.remove(votes);
        }
        app.click("ll_like_video");
        assertTrue(has(video.get("Likes"), studentId()));
        app.click("ll_unlikevideo");
        assertFalse(has(video.get("Likes"), studentId()));
        assertTrue(has(video.get("DisLikes"), studentId()));
        app.click("imgFavNew");
        assertTrue(has(video.get("Favourites"), studentId()));
        app.click("tx_relatedSeeAll");
        app.click("Euclid's division lemma");
        assertEquals("See All(1)", ((TextView) app.find("tx_relatedSeeAll")).getText().toString());
    }

    /** A video gone from YouTube gives way to the next of its chapter; a favourite then goes to the video playing. */
    @Test
    public void favouriteGoesToTheVideoPlayingInsteadOfAnUnavailableOne() throws Exception {
        JsonArray videos = TestServer.get().data().getAsJsonArray("videos");
        JsonObject euclid = videos.get(0).getAsJsonObject();
        JsonObject next = euclid.deepCopy();
        next.remove("Favourites");
        next.addProperty("VideoURLID", "90000000-0000-0000-0000-000000000009");
        next.addProperty("VideoURLPath", "rn04primes");
        studentOnStudyTab(false);
        app.click("cardView");
        videos.set(0, next);
        try {
            app.click("ll_first");
            assertEquals("rn04primes", ((YouTubePlayerView) app.find("youtube_player_view")).getVideoId());
            app.click("imgFavNew");
            assertTrue(has(next.get("Favourites"), studentId()));
        } finally {
            videos.set(0, euclid);
        }
    }

    /** "See all" lists the subjects with videos and opens a subject's chapters. */
    @Test
    public void allVideoSubjectsOpenTheirChapters() {
        studentOnStudyTab(false);
        app.click("tvVideosSeeAll");
        assertEquals(SeeAllVideoSubjectActivity.class, app.current().getClass());
        app.click("Mathematics");
        assertEquals(SubjectVideoActivity.class, app.current().getClass());
        assertNotNull(app.find("ll_first"));
    }

    /**
     * Solutions lead from a book to its chapters, exercises and questions, whose More info names the chapter and book; a chapter whose
     * answers the institute hides shows the notice instead, also once the dashboard has synced; an exercise is saved offline;
     * a favourite marked offline is sent once the exercise opens online.
     */
    @Test
    public void solutionsLeadFromBookToQuestionsAndSaveOffline() throws Exception {
        JsonObject polynomials = TestServer.get().data().getAsJsonArray("tbchapters").get(1).getAsJsonObject();
        polynomials.addProperty("ShowAnswers", false);
        try {
            studentOnStudyTab(true);
        } finally {
            polynomials.remove("ShowAnswers");
        }
        assertNull(app.find("btn_retry"));
        app.click("Mathematics for Class 10");
        assertNull(app.find("btn_retry"));
        app.click("1. Real Numbers");
        app.click("Exercise 1.1");
        assertEquals(QuesAnsSolutionActivity.class, app.current().getClass());
        assertNotNull(app.find("4 marks"));
        app.click("More info");
        assertEquals("Chapter", app.text("chapterStatic"));
        assertEquals("1. Real Numbers", app.text("tvChapterName"));
        assertEquals("Mathematics For Class 10", app.text("tvTextBookName"));
        app.back();
        app.click("rbHide");
        assertNull(app.find("tvAnsDesc"));
        app.click("seeAnswer");
        assertTrue(shadowOf((WebView) app.find("tvAnsDesc")).getLastLoadDataWithBaseURL().data.contains("so the HCF is 45"));
        app.back();
        app.click("2. Polynomials");
        app.click("Exercise 2.1");
        assertEquals(app.current().getString(R.string.tv_disable_answer), app.text("seeAnswer").trim());
        app.click("seeAnswer");
        assertNull(app.find("tvAnsDesc"));
        app.back();
        app.click("1. Real Numbers");
        app.click("Exercise 1.1");
        app.click("imgViewQues");
        assertEquals(QuesSolGridActivity.class, app.current().getClass());
        app.click("tx_done");
        app.click("btnSave");
        assertEquals("Save Online", app.text("btnSave"));
        assertEquals(1, DatabaseManager.getInstance(app.current()).getQuestionListByChapterId(Preference.getInstance(app.current()).getChapterId()).get(0).getIsDownloaded());
        // The question's image is saved under the app's files; the exercise opened again offline shows it from there.
        File image = offline("TextBookSolutions/80000000-0000-0000-0000-000000000001/81000000-0000-0000-0000-000000000001/82000000-0000-0000-0000-000000000001/"
                + TestServer.start().substring("http://".length()) + "/uploads/Questions", "root2.png");
        assertTrue(image.length() > 0);
        ConnectivityManager cm = (ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.back();
        app.back();
        app.click("Exercise 1.1");
        ViewPager pager = (ViewPager) app.find("viewPager");
        String html = "";
        for (int i = 0; i < pager.getChildCount(); i++) {
            html += shadowOf((WebView) pager.getChildAt(i).findViewById(R.id.tvQuestionDesc)).getLastLoadDataWithBaseURL().data;
        }
        assertTrue(html, html.contains("<img src='file://" + image.getPath() + "'>"));
        // A favourite marked offline reaches the server when the exercise is opened online again.
        app.click("imgFav");
        shadowOf(cm).setActiveNetworkInfo(online);
        app.back();
        app.click("Exercise 1.1");
        JsonObject question = TestServer.get().data().getAsJsonArray("questions").get(0).getAsJsonObject();
        assertTrue(has(question.get("Favourites"), studentId()));
        question.remove("Favourites");
    }

    /** A favourite taken back while the network fails is taken back on the server once the exercise opens again. */
    @Test
    public void favouriteRemovalLostOnTheNetworkIsSentLater() throws Exception {
        JsonObject question = TestServer.get().data().getAsJsonArray("questions").get(0).getAsJsonObject();
        try {
            studentOnStudyTab(false);
            app.click("Mathematics for Class 10");
            app.click("1. Real Numbers");
            app.click("Exercise 1.1");
            app.click("imgFav");
            assertTrue(has(question.get("Favourites"), studentId()));
            org.robolectric.util.ReflectionHelpers.setField(org.robolectric.util.ReflectionHelpers.getField(app.current(), "univarsalMethods1"), "apiInterface",
                    new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:1/").addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                            .build().create(com.velvitec.smartstudy.repository.server.rf.RfApi.class));
            app.click("imgFav");
            assertTrue(has(question.get("Favourites"), studentId()));
            app.back();
            app.click("Exercise 1.1");
            assertFalse(has(question.get("Favourites"), studentId()));
        } finally {
            question.remove("Favourites");
        }
    }

    /** Logout signs the user out and wipes the cached study lists. */
    @Test
    public void logoutWipesTheCachedLists() {
        studentOnStudyTab(false);
        assertEquals(2, DBHelper.getInstance(app.current()).rawQuery("select * from tableTextbookList").getCount());
        app.click("profile");
        app.click("rr_logout");
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
        assertEquals(0, DBHelper.getInstance(app.current()).rawQuery("select * from tableTextbookList").getCount());
        assertNull(Preference.getInstance(app.current()).getUserToken());
    }

    /** A question seen in a viewer is counted on the device and uploaded at the next launch. */
    @Test
    public void questionViewCountsAreUploadedAtNextLaunch() throws Exception {
        studentOnStudyTab(false);
        app.click("prcatis");
        app.click("tvQuestion");
        ((ViewPager) app.find("viewPagerQuestionAndAnswer")).setCurrentItem(1);
        app.settle();
        assertTrue(QuestionCountDBController.getInstance(app.current()).getQuestionCountResponse().length() > 5);
        int uploads = uploads();
        AppDriver relaunch = relaunch();
        assertEquals(uploads + 1, uploads());
        assertTrue(TestServer.get().data().get("swipeCounts").toString().contains(studentId()));
        assertEquals("[]", QuestionCountDBController.getInstance(relaunch.current()).getQuestionCountResponse());
    }
}
