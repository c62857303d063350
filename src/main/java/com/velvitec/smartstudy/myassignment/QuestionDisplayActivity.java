package com.velvitec.smartstudy.myassignment;

import android.os.Bundle;
import android.view.View;

import com.velvitec.smartstudy.presentation.dashboard.search.QuestionDetails;

/**
 * One homework question and its answer ("question", "answer" extras), headed by its number
 * ("questionNumber", 1-based).
 */
public class QuestionDisplayActivity extends QuestionDetails {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 1. tvQuestionIndex is set up by QuestionDetails, so
        // super.onCreate must run first.
        tvQuestionIndex.setText("Q. " + getIntent().getIntExtra("questionNumber", 1));
        tvQuestionIndex.setVisibility(View.VISIBLE);
    }
}
