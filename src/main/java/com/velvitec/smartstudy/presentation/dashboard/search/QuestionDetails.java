/*
 * Fills two WebViews from the launch intent, one with the question HTML and one with the answer
 * HTML. Both are rendered through QuestionPageAdapter.loadMathHtml with JavaScript and DOM storage
 * on. The back arrow finishes the activity.
 */
package com.velvitec.smartstudy.presentation.dashboard.search;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.QuestionPageAdapter;

/**
 * Shows one question and its answer, given as HTML in the "question" and "answer" extras, with
 * MathJax typesetting.
 */
public class QuestionDetails extends AppCompatActivity {

    protected TextView tvQuestionIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_details);
        ImageView imBack = findViewById(R.id.im_back);
        TextView tvTitleHeader = findViewById(R.id.tvTitleHeader);
        tvQuestionIndex = findViewById(R.id.tvQuestionIndex);
        tvTitleHeader.setText(getResources().getString(R.string.question_and_anaswer));
        imBack.setVisibility(View.VISIBLE);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadHtml((WebView) findViewById(R.id.tvQuestionDesc), getIntent().getStringExtra("question"));
        loadHtml((WebView) findViewById(R.id.tvAnsDesc), getIntent().getStringExtra("answer"));
    }

    private void loadHtml(WebView webView, String html) {
        // JavaScript must be on for the MathJax typesetting that loadMathHtml sets up to run in
        // the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Turning off long clicks stops the WebView from starting text selection on a long press.
        webView.setLongClickable(false);
        // A missing extra becomes an empty string, so the loader always receives non-null HTML.
        if (html == null) {
            html = "";
        }
        QuestionPageAdapter.loadMathHtml(webView, html);
    }
}
