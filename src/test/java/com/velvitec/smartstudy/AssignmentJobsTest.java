/*
 * Robolectric tests that drive the app as a student registered only for assignments, against the
 * shared TestServer data. Before each test the whole server data is deep-copied and the student's
 * UserRegisteredFor is set to 3. Afterwards only users and submissions are put back from that
 * copy, so a test that changes other keys, such as homework or an attachment's FilePath, restores
 * them in its own finally block. Most tests log in through login() and then click through the
 * assignment list, calendar, details and submission screens by view id or by text.
 */
package com.velvitec.smartstudy;

import android.content.Intent;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.velvitec.smartstudy.myassignment.AssignMentDetailsActivity;
import com.velvitec.smartstudy.myassignment.CalenderViewActivity;
import com.velvitec.smartstudy.myassignment.MyAssignMentActivity;
import com.velvitec.smartstudy.myassignment.SubmitAssignmentActivity;
import com.velvitec.smartstudy.myassignment.adapter.CalenderAssignmentAdapter;
import com.velvitec.smartstudy.repository.pojo.rfmyassignment.RfMyAssignMentList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Homework of a student registered for assignments only. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class AssignmentJobsTest {
    private final AppDriver app = new AppDriver();
    /**
     * Taken before the student is changed, so restore brings back the users as they were before
     * this class touched them.
     */
    private JsonObject saved;

    @Before
    public void assignmentsOnlyStudent() throws Exception {
        saved = TestServer.get().data().deepCopy();
        // Edits the student object inside the live server data, not a copy; 3 is the value this
        // class's javadoc calls assignments-only.
        ProfileJobsTest.student().addProperty("UserRegisteredFor", 3);
    }

    private void login() {
        app.loginAs("student@example.com", "password123");
        // Waits 2200 ms after logging in, before any test reads app.current().
        app.waitFor(2200);
    }

    @After
    public void restore() throws Exception {
        TestServer.get().data().add("users", saved.get("users"));
        // If the snapshot had no submissions, an empty array is put back instead. The next test's
        // submissions count then starts at zero, which the upload test's check for exactly one
        // submission needs.
        TestServer.get().data().add("submissions", saved.has("submissions") ? saved.get("submissions") : new com.google.gson.JsonArray());
    }

    @Test
    public void assignmentsOnlyUserWithAKeyKeepsTheDashboard() throws Exception {
        // With a licence key, the same assignments-only student stays on the dashboard instead of
        // landing on MyAssignMentActivity.
        ProfileJobsTest.student().addProperty("LicenceKey", "AAA-BBB-CCC");
        login();
        assertEquals(com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity.class, app.current().getClass());
    }

    /** An assignments-only user lands on today's assignments; the calendar lists the day's assignments. */
    @Test
    public void calendarListsTheDaysAssignments() {
        login();
        assertEquals(MyAssignMentActivity.class, app.current().getClass());
        assertNotNull(app.find("Mrs. Iyer"));
        app.click("calenderViewButton");
        assertEquals(CalenderViewActivity.class, app.current().getClass());
        // The calendar's count text for the current day, which must report exactly one assignment
        // from the server data.
        assertNotNull(app.find("1 assignments assigned"));
    }

    /** A server error on the day's assignments shows the no-data view; its retry loads them once the server answers. */
    @Test
    public void serverErrorOffersRetry() throws Exception {
        com.google.gson.JsonElement homework = TestServer.get().data().get("homework");
        // Null homework makes the server fail the day's assignments; the original element is kept
        // so it can be put back.
        TestServer.get().data().add("homework", com.google.gson.JsonNull.INSTANCE);
        try {
            login();
            assertEquals(MyAssignMentActivity.class, app.current().getClass());
        } finally {
            // Put back before the retry click, so the retry can find the homework; being in
            // finally, it also runs when login or the first assertion throws.
            TestServer.get().data().add("homework", homework);
        }
        app.click("btn_retry");
        assertNotNull(app.find("Mrs. Iyer"));
    }

    /** A day's row reused for an open assignment after a rejected one shows the subject in the plain colour. */
    @Test
    public void calendarRowReusedAfterARejectedAssignmentDropsItsColour() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        RfMyAssignMentList rejected = new RfMyAssignMentList();
        rejected.setSubjectName("Science");
        // Statuses 6 and 1 are the rejected and open assignments the test's javadoc names.
        rejected.setStudentHomeworkStatus(6);
        RfMyAssignMentList open = new RfMyAssignMentList();
        open.setSubjectName("Mathematics");
        open.setStudentHomeworkStatus(1);
        CalenderAssignmentAdapter adapter = new CalenderAssignmentAdapter(context, java.util.Arrays.asList(rejected, open));
        // One holder is bound to position 0 and then to position 1, as a recycled row would be.
        // The second bind must replace the colour the first one set, so the check expects
        // text_dark.
        CalenderAssignmentAdapter.ViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        android.widget.TextView subject = row.itemView.findViewById(R.id.classSubjectTxt);
        assertEquals("Mathematics", subject.getText().toString());
        assertEquals(context.getResources().getColor(R.color.text_dark), subject.getCurrentTextColor());
    }

    @Test
    public void calendarRefusesFutureDays() {
        login();
        app.click("calenderViewButton");
        app.click("dropDownParentLinLay");
        java.util.Calendar nextYear = java.util.Calendar.getInstance();
        nextYear.add(java.util.Calendar.YEAR, 1);
        // Next year's December lies wholly in the future, so any of its days is later than today,
        // whatever the date the test runs.
        app.click("December, " + nextYear.get(java.util.Calendar.YEAR));
        app.click("dropDownParentLinLay");
        app.click("December, " + nextYear.get(java.util.Calendar.YEAR));
        androidx.recyclerview.widget.RecyclerView days = (androidx.recyclerview.widget.RecyclerView) app.find("calenderRv");
        // The last child of the day grid is a day of that December.
        days.getChildAt(days.getChildCount() - 1).performClick();
        app.settle();
        assertEquals("You can not select future date", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsShowInstructionsQuestionsAndAttachments() {
        login();
        app.click("Mrs. Iyer");
        assertEquals(AssignMentDetailsActivity.class, app.current().getClass());
        assertNotNull(app.find("1. Answer both questions in your notebook and upload a photo."));
        assertNotNull(app.find("PDF files (1)"));
    }

    /** An attachment the download manager cannot fetch (not an http link) leaves the screen usable. */
    @Test
    public void attachmentThatCannotBeDownloadedClosesTheWaitDialog() throws Exception {
        // Walks homework[0].detail.pdfFileList[0] in the live data, so the edit below changes what
        // the server sends.
        JsonObject pdf = TestServer.get().data().getAsJsonArray("homework").get(0).getAsJsonObject()
                .getAsJsonObject("detail").getAsJsonArray("pdfFileList").get(0).getAsJsonObject();
        String path = pdf.get("FilePath").getAsString();
        // An ftp address, which the download manager cannot fetch according to the test's javadoc;
        // the old path is restored in finally.
        pdf.addProperty("FilePath", "ftp://127.0.0.1/uploads/Homework/real-numbers.pdf");
        try {
            login();
            app.click("Mrs. Iyer");
            app.click("pdfIconImg");
            app.answerPermissions(true);
            app.waitFor(1000);
            // The please-wait text must be gone once the failed download has ended.
            assertFalse(app.shows(app.current().getString(R.string.pleasewait)));
        } finally {
            pdf.addProperty("FilePath", path);
        }
    }

    @Test
    public void submitHomeworkNeedsAFileThenUploadsCameraGalleryAndFilePicks() throws Exception {
        login();
        app.click("Mrs. Iyer");
        app.click("proceedAssignStudentBtn");
        assertEquals(SubmitAssignmentActivity.class, app.current().getClass());
        app.click("submitAssignmentBtn");
        // Submitting with no file picked shows the select_file message and stays on the submit
        // screen.
        assertNotNull(app.find(app.current().getString(R.string.select_file)));
        app.click("uploadLinLay");
        app.answerPermissions(true);
        app.click("linear_camera");
        // The last intent sent outside the app must be the camera capture.
        Intent capture = app.outside.get(app.outside.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app takes the photo into the file behind EXTRA_OUTPUT.
        java.io.File photo = app.photo();
        app.pick(photo);
        // A picture and a PDF on the phone: the app's own Gallery and Files screens list them.
        java.io.File pdf = new java.io.File(app.current().getCacheDir(), "answers.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        // put places the photo and the PDF where the app's own gallery and file screens list them.
        app.put(photo);
        app.put(pdf);
        app.click("uploadLinLay");
        app.click("linear_gallery");
        app.click("nextBtn");
        // Pressing next with no picture selected gives the select_Image toast.
        assertEquals(app.current().getString(R.string.select_Image), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.click("galleryImg");
        app.click("nextBtn");
        // Two images: the camera photo plus the one picked in the gallery.
        assertEquals("Uploaded Images (2)", app.text("imageTitleTxt"));
        app.click("uploadLinLay");
        app.click("linear_fileExplorer");
        app.click("answers.pdf");
        app.click("nextBtn");
        assertEquals("Uploaded PDF’s (1)", app.text("pdfTitleTxt"));
        app.click("submitAssignmentBtn");
        assertEquals(1, TestServer.get().data().getAsJsonArray("submissions").size());
        // Three files in the single submission: the two images and the one PDF.
        assertEquals(3, TestServer.get().data().getAsJsonArray("submissions").get(0).getAsJsonObject().getAsJsonArray("Files").size());
        assertEquals(MyAssignMentActivity.class, app.current().getClass());
        assertEquals("Submitted", app.text("tvStatus"));
    }
}
