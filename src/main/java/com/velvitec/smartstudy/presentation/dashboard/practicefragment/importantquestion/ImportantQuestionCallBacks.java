/*
 * Results of loading important questions, either success with a response or failure, plus a hook
 * reporting which list position was tapped.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;

public interface ImportantQuestionCallBacks {

    void onSuccess(ImportantQuestionResponse importantquestionResponse);

    void onSubjectSuccess();

    void onFail();

    void onItemClick(int position);
}
