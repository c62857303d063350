/*
 * Fills the generic question pager for important questions. Question and answer HTML come from the
 * description and answer fields, numbering follows the position, marks are hidden, and the answer
 * is held back when module status lists the subject under the important-question module code.
 * Share does not act at once: it keeps the tapped question view and asks the hosting activity to
 * check storage permission. initiateShare, meant to run once permission is there, builds the
 * message text and passes it with that view to the share helper.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImprtantQuestionDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UniversalModel;

import java.util.List;
import java.util.Objects;

/**
 * Important question pager: no marks; shared as an image, through the screen's storage permission
 * check. The answer is held back while the subject is hidden for important questions.
 */
public class ImportantQuestionDetailAdapter extends QuestionPageAdapter<ImportantQuestionResponse.ImportantQuestion> {

    /**
     * The question view from the last share tap; it stays null until the first tap, so
     * initiateShare does nothing before that.
     */
    private View shareView;

    public ImportantQuestionDetailAdapter(Activity context, List<ImportantQuestionResponse.ImportantQuestion> questionList) {
        super(context, questionList, Preference.getInstance(context));
    }

    @Override
    protected String questionHtml(ImportantQuestionResponse.ImportantQuestion question) {
        return question.getQuestionDescription();
    }

    @Override
    protected String answerHtml(ImportantQuestionResponse.ImportantQuestion question) {
        return question.getQuestionAnswer();
    }

    @Override
    protected int questionNumber(ImportantQuestionResponse.ImportantQuestion question, int position) {
        // Numbering follows pager order, so position 0 shows as 1.
        return position + 1;
    }

    @Override
    protected void showMarks(TextView tvMarks, ImportantQuestionResponse.ImportantQuestion question) {
        tvMarks.setVisibility(View.GONE);
    }

    @Override
    protected boolean answerHidden(ImportantQuestionResponse.ImportantQuestion question) {
        // True hides the answer on this page behind the disabled-answer text.
        return moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_IQ, question.getSubjectID());
    }

    @Override
    protected void seeAnswer(View view, int position) {
        // Sends see-answer taps to the activity's onResponse listener, which the base constructor
        // takes from the activity, instead of the see-answer listener.
        if (onItemFavouriteClick != null) {
            onItemFavouriteClick.onSeeAnswerClick(view, position);
        }
    }

    @Override
    protected boolean isFavourite(ImportantQuestionResponse.ImportantQuestion question) {
        // A null favourite flag counts as 0, so only a flag of exactly 1 marks a favourite.
        return (question.getIsFavorite() != null ? question.getIsFavorite() : 0) == 1;
    }

    @Override
    protected void describe(UniversalModel universalModel, ImportantQuestionResponse.ImportantQuestion question) {
        // A null chapter name becomes an empty string for the info sheets.
        universalModel.setChapterName(Objects.toString(question.chapterName, ""));
        universalModel.setSubjectNameDisp(question.getSubjectNameDisp());
    }

    @Override
    protected void share(View questionView) {
        // Only the most recent view is kept; a second tap before permission is granted replaces
        // the first.
        shareView = questionView;
        ((ImprtantQuestionDetailsActivity) mContext).checkStoragePermission();
    }

    /**
     * Shares the question last tapped for sharing as an image, once the storage permission is
     * there.
     */
    public void initiateShare() {
        // Skips sharing if no share tap has happened yet.
        if (shareView == null) {
            return;
        }
        // The message names the app, gives the store link and ends with the stored user name.
        String shareBody = "\nHi,\nThis is an important question I found on " + mContext.getResources().getString(R.string.app_name) + " app."
                + "\n\nDownload the app and see most important questions for upcoming exam.\n" + Constant.playStoreUrl
                + "\n\n Thanks\n" + preference.getUserName();
        univarsalMethods1.shareClick(mContext, shareView, shareBody);
    }
}
