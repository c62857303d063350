package com.velvitec.smartstudy;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.QuestionCountDBController;
import com.velvitec.smartstudy.database.DBHelper;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.presentation.dashboard.PDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuesAnsSolutionActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.questionsgrid.QuesSolGridActivity;
import com.velvitec.smartstudy.presentation.signuploginwith.SignUpLoginWithActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.textbookseeall.request.RequestActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.VideoDetailActivity;
import com.velvitec.smartstudy.utility.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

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

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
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

    /** B1: the dashboard lists the server's solutions, books, videos and syllabus. */
    @Test
    public void studyHomeListsTheServersStudyContent() {
        studentOnStudyTab(false);
        assertEquals("See All (2)", text("tvSolutionsSeeAll"));
        assertEquals("See All (2)", text("tvBooksSeeAll"));
        assertEquals("See All (2)", text("tvSyllabusSeeAll"));
        assertNotNull(app.find("Mathematics For Class 10"));
        assertNotNull(app.find("Mathematics"));
    }

    /** B4 + I1: a book is queued, fetched by the download service and then opens in the PDF viewer. */
    @Test
    public void textbookDownloadsThroughTheQueueAndOpensAsPdf() {
        studentOnStudyTab(true);
        File book = offline("textbooks", "TextBook_80000000-0000-0000-0000-000000000001.pdf");
        app.click("tvPdfSeen");
        app.click("tvDownload");
        assertTrue(book.exists());
        assertNull(DownloadDataDBController.getInstance(app.current()).getData().getId());
        assertEquals("View PDF", text("tvPdfSeen"));
        app.click("tvPdfSeen");
        PDFActivity pdf = (PDFActivity) app.current();
        assertEquals("Mathematics for Class 10", text("tvTitleHeader"));
        assertEquals(1, pdf.pager.getAdapter().getCount());
    }

    /** B4: without storage access the app asks for it and queues nothing. */
    @Test
    public void textbookDownloadFirstAsksForStorageAccess() {
        studentOnStudyTab(false);
        app.click("tvPdfSeen");
        app.click("tvDownload");
        assertNotNull(app.find("share"));
        assertNull(DownloadDataDBController.getInstance(app.current()).getData().getId());
    }

    /** B6: a subject's syllabus downloads and then opens. */
    @Test
    public void syllabusDownloadsAndOpens() {
        studentOnStudyTab(true);
        app.click("tvDownloadStatus");
        assertTrue(offline("syllabus", "Syllabus_50000000-0000-0000-0000-000000000001.pdf").exists());
        app.click("tvDownloadStatus");
        assertEquals(PDFActivity.class, app.current().getClass());
    }

    /** B5: both names are required; a complete request is stored by the server. */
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

    /** B2 + B3: a subject's chapter video plays; like and favourite reach the server. */
    @Test
    public void subjectVideoPlaysAndTakesLikeAndFavourite() throws Exception {
        studentOnStudyTab(false);
        app.click("cardView");
        app.click("ll_first");
        assertEquals(VideoDetailActivity.class, app.current().getClass());
        JsonObject video = TestServer.get().data().getAsJsonArray("videos").get(0).getAsJsonObject();
        app.click("ll_like_video");
        assertTrue(has(video.get("Likes"), studentId()));
        app.click("imgFavNew");
        assertTrue(has(video.get("Favourites"), studentId()));
    }

    /** B7 + I2: solutions lead from a book to its chapters, exercises and questions; an exercise is saved offline. */
    @Test
    public void solutionsLeadFromBookToQuestionsAndSaveOffline() {
        studentOnStudyTab(true);
        app.click("Mathematics for Class 10");
        app.click("1. Real Numbers");
        app.click("Exercise 1.1");
        assertEquals(QuesAnsSolutionActivity.class, app.current().getClass());
        assertNotNull(app.find("4 marks"));
        app.click("imgViewQues");
        assertEquals(QuesSolGridActivity.class, app.current().getClass());
        app.click("tx_done");
        app.click("btnSave");
        assertEquals("Save Online", text("btnSave"));
        assertEquals(1, DatabaseManager.getInstance(app.current()).getQuestionListByChapterId(Preference.getInstance(app.current()).getChapterId()).get(0).getIsDownloaded());
    }

    /** I3: logout signs the user out and wipes the cached study lists. */
    @Test
    public void logoutWipesTheCachedLists() {
        studentOnStudyTab(false);
        assertEquals(2, DBHelper.getInstance(app.current()).selectAll("tableTextbookList").getCount());
        app.click("profile");
        app.click("rr_logout");
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
        assertEquals(0, DBHelper.getInstance(app.current()).selectAll("tableTextbookList").getCount());
        assertNull(Preference.getInstance(app.current()).getUserToken());
    }

    /** C7: question views are counted on the device and uploaded at the next launch. */
    @Test
    public void questionViewCountsAreUploadedAtNextLaunch() throws Exception {
        studentOnStudyTab(false);
        QuestionCountDBController.getInstance(app.current()).insertQuestionCount("q1", studentId(), "4");
        AppDriver relaunch = new AppDriver();
        relaunch.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertTrue(String.valueOf(TestServer.get().data().get("swipeCounts")).contains("q1"));
        assertEquals("[]", QuestionCountDBController.getInstance(relaunch.current()).getQuestionCountResponse());
    }
}
