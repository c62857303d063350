package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.content.Context;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.adapter.QBankDropDownAdapter;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

/**
 * Question bank strip of the practice screen: subject with its chapter and question counts. At
 * most three subjects are shown; "See all" opens the full list.
 */
public class QuesBankPracticeAdapter extends QBankDropDownAdapter {

    public QuesBankPracticeAdapter(Context context, List<QuestionBankList> mDataArray) {
        super(context, mDataArray);
    }

    /**
     * Adds nothing to onSubjectClick; it only gives the practice screen its own type name.
     */
    public interface onQuesBankClick extends onSubjectClick {
    }

    @Override
    protected String subjectName(QuestionBankList item) {
        return Utility.capitalize(item.getSubName());
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: 5 subjects show 3, 2 subjects show 2.
        return Math.min(super.getItemCount(), 3);
    }
}
