/*
 * Adapts sample paper and worksheet questions to the shared question pager. It fills the pager's
 * hooks with the question and answer HTML, the stored index, marks, favourite and opened state,
 * the more-info labels and the share text. The type string given to the constructor picks which
 * module code the hidden-answer check uses, and it is also inserted into the share message.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.QuestionPageAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model.SampleQuesAnsModel;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UniversalModel;

import java.util.List;

/**
 * Sample paper / worksheet pager. The answer is held back while the paper is hidden (module status
 * of the sample paper or worksheet).
 */
public class SampleQuesAdapter extends QuestionPageAdapter<SampleQuesAnsModel> {

    /**
     * This is compared with Constant.KEY_WORKSHEET. Any other value, including null, is treated as
     * a sample paper.
     */
    private String typeSamplePaperWorksheet;

    public SampleQuesAdapter(Activity context, List<SampleQuesAnsModel> questionList, Preference preference, String typeSamplePaperWorksheet) {
        super(context, questionList, preference);
        this.typeSamplePaperWorksheet = typeSamplePaperWorksheet;
    }

    @Override
    protected String questionHtml(SampleQuesAnsModel question) {
        return question.getQuesDesc();
    }

    @Override
    protected String answerHtml(SampleQuesAnsModel question) {
        return question.getQuesAns();
    }

    @Override
    protected int questionNumber(SampleQuesAnsModel question, int position) {
        // The stored index is shown, not the pager position.
        return question.getQuestionIndex();
    }

    @Override
    protected void showMarks(TextView tvMarks, SampleQuesAnsModel question) {
        // Unlike the question bank pager, this one shows the marks view for every question
        // whatever the mark holds.
        tvMarks.setVisibility(View.VISIBLE);
        tvMarks.setText(question.getQuestionMark() + " marks");
    }

    @Override
    protected boolean answerHidden(SampleQuesAnsModel question) {
        // The lookup is by paper id, not by question, so all questions of a listed paper have
        // their answers held back together.
        return moduleStatusDBController.isSubjectExist(Constant.KEY_WORKSHEET.equals(typeSamplePaperWorksheet) ? Constant.MODULE_CODE_WORK_SHEET : Constant.MODULE_CODE_SOLVED_PAPER, question.getSamplePaperId());
    }

    @Override
    protected boolean answerOpened(SampleQuesAnsModel question) {
        return question.isClick();
    }

    @Override
    protected boolean isFavourite(SampleQuesAnsModel question) {
        // Only the value 1 counts as favourite.
        return question.getIsFavourite() == 1;
    }

    @Override
    protected void describe(UniversalModel universalModel, SampleQuesAnsModel question) {
        universalModel.setChapterName(question.getChapterName());
        universalModel.setSubjectNameDisp(question.getSubjectName());
        // The paper set name fills the textbook slot of the more-info dialog.
        universalModel.setTextBookName(question.getPaperSetName());
    }

    @Override
    protected void share(View questionView) {
        // The type string appears in the message verbatim, so whatever the caller passed is what
        // the recipient reads.
        String shareBody = "\nHi,\nI found this question from " + typeSamplePaperWorksheet + " on " + mContext.getResources().getString(R.string.app_name) + " app."
                + "\n\nGet the app from: " + Constant.playStoreUrl + "\n\n Thanks\n" + preference.getUserName();
        univarsalMethods1.shareClick(mContext, questionView, shareBody);
    }
}
