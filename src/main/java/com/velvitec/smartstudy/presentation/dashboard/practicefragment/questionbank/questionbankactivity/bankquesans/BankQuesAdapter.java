/*
 * Adapts question bank entries to the shared question pager. Its overrides supply the question and
 * answer HTML, the displayed number, marks, favourite and opened state, the labels for the
 * more-info dialog and the share text. The base QuestionPageAdapter calls these hooks for each
 * page. The answer-hidden check looks up the question's chapter id under the question bank module
 * code in the module status table.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.QuestionPageAdapter;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.LstQuestionBank;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UniversalModel;

import java.util.List;

/**
 * Question bank pager. The answer is held back while the subject is hidden for the question bank
 * (module status).
 */
public class BankQuesAdapter extends QuestionPageAdapter<LstQuestionBank> {


    public BankQuesAdapter(Activity context, List<LstQuestionBank> questionList) {
        // The preference instance is fetched from the context here instead of being passed in by
        // the caller.
        super(context, questionList, Preference.getInstance(context));
    }

    @Override
    protected String questionHtml(LstQuestionBank question) {
        return question.getQuesDesc();
    }

    @Override
    protected String answerHtml(LstQuestionBank question) {
        return question.getQuesAns();
    }

    @Override
    protected int questionNumber(LstQuestionBank question, int position) {
        // The number shown is the question's own stored index, not the pager position, so
        // reordering or gaps in the list do not renumber questions.
        return question.getQuestionIndex();
    }

    @Override
    protected void showMarks(TextView tvMarks, LstQuestionBank question) {
        // A question without a mark leaves the marks view at whatever visibility the layout gives
        // it.
        if (question.getQuestionMark() != null) {
            tvMarks.setVisibility(View.VISIBLE);
            tvMarks.setText(question.getQuestionMark() + " marks");
        }
    }

    @Override
    protected boolean answerHidden(LstQuestionBank question) {
        // The key is the question's chapter id under the question bank module code. A match means
        // the answer is held back.
        return moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_QB, question.getChapterId());
    }

    @Override
    protected boolean answerOpened(LstQuestionBank question) {
        return question.isClick();
    }

    @Override
    protected boolean isFavourite(LstQuestionBank question) {
        // Only the value 1 counts as favourite. Any other value, including 0, does not.
        return question.getIsFavourite() == 1;
    }

    @Override
    protected void describe(UniversalModel universalModel, LstQuestionBank question) {
        universalModel.setChapterName(question.getChapterName());
        universalModel.setSubjectNameDisp(question.getSubjectName());
        universalModel.setTextBookName(question.getTextBookName());
    }

    @Override
    protected void share(View questionView) {
        String shareBody = "\nHi,\nI found this question from the question bank on " + mContext.getResources().getString(R.string.app_name) + " app."
                + "\n\nGet the app from: " + Constant.playStoreUrl + "\n\n Thanks\n" + preference.getUserName();
        univarsalMethods1.shareClick(mContext, questionView, shareBody);
    }
}
