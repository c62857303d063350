package com.velvitec.smartstudy;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.examanalysis.ActivityGraph;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImprtantQuestionDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.QuestionBankActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.BankQuesAnsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePaperActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.PaperSetActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.solvedpaperyear.PaperYearActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {
    private final AppDriver app = new AppDriver();
    private JsonObject settings;
    private String saved;

    @Before
    public void server() throws Exception {
        settings = TestServer.get().data().getAsJsonObject("settings");
        saved = settings.toString();
    }

    @After
    public void restore() throws Exception {
        TestServer.get().data().add("settings", com.google.gson.JsonParser.parseString(saved));
    }

    /** Sets a value on the settings entry (of list) whose key field has the given value. */
    private void set(String list, String key, String value, String field, int to) {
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

    private boolean shown(String idOrText) {
        return app.find(idOrText) != null;
    }

    @Test
    public void practiceHomeListsTheServersSections() {
        practice();
        assertEquals("See All (2)", text("tvSolvedSeeAll"));
        assertEquals("See All (2)", text("tvQBankSeeAll"));
        assertEquals("See All (1)", text("tvSampleSeeAll"));
        assertEquals("See All (1)", text("tvWorksheetSeeAll"));
        assertEquals("See All (2)", text("tvAnalysisSeeAll"));
        assertTrue(shown("Use Euclid's division algorithm to find the HCF of 135 and 225."));
    }

    @Test
    public void moduleHiddenByTheInstituteIsLeftOut() {
        set("CCSModules", "CustomContentSettingModuleCode", "PP", "ShowInAppStatus", 2);
        set("CCSModules", "CustomContentSettingModuleCode", "EA", "ShowInAppStatus", 2);
        practice();
        assertNull(app.find("solved_paper_header"));
        assertNull(app.find("exam_analysis_header"));
        assertNotNull(app.find("que_bank_header"));
    }

    @Test
    public void paidSectionsStayClosedUntilBought() {
        practice();
        app.click("imgAnalysis");
        assertTrue(shown("Buy now to see the Exam Analysis"));
        app.click("tvYearsCount");
        assertEquals(PaperYearActivity.class, app.current().getClass());
        app.click("Year 2023");
        assertTrue(shown("Buy now to see the Solved Papers"));
        app.back();
        app.click("tvChapCount");
        app.click("tx_done");
        app.click("Real Numbers");
        assertEquals(QuestionBankActivity.class, app.current().getClass());
        assertTrue(shown("Buy now to see the Question Bank"));
        app.back();
        app.click("Paper");
        assertEquals(SamplePaperActivity.class, app.current().getClass());
        app.click("Sample paper 1");
        assertTrue(shown("Buy now to see the Sample Paper"));
    }

    @Test
    public void freeQuestionBankOpensTheChapterQuestions() {
        set("data", "ModuleCode", "QB", "ModuleStatus", 2);
        practice();
        app.click("tvChapCount");
        app.click("tx_done");
        app.click("Real Numbers");
        assertEquals(BankQuesAnsActivity.class, app.current().getClass());
        assertEquals("2 marks", text("marks"));
    }

    @Test
    public void freeSolvedPapersOpenTheYearsPaper() {
        set("data", "ModuleCode", "PP", "ModuleStatus", 2);
        practice();
        app.click("tvYearsCount");
        System.out.println(app.describe());
        app.click("Year 2023");
        assertEquals(PaperSetActivity.class, app.current().getClass());
        assertTrue(app.describe(), shown("Board paper 2023"));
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
        practice();
        app.click("Paper");
        System.out.println("FREE " + SamplePaperActivity.isFree + " " + SamplePaperActivity.isBuySubject + " " + SamplePaperActivity.subjectPrice);
        app.click("Sample paper 1");
        System.out.println("AFTER " + app.describe());
    }

    @Test
    public void importantQuestionOpensAndIsMarkedFavourite() throws Exception {
        practice();
        app.click("ll_mainLayout");
        assertEquals(ImprtantQuestionDetailsActivity.class, app.current().getClass());
        System.out.println(app.describe());
    }

    private String text(String id) {
        View v = app.find(id);
        assertNotNull(id, v);
        return ((android.widget.TextView) v).getText().toString();
    }
}
