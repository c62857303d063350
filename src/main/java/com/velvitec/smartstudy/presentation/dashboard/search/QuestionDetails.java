package com.velvitec.smartstudy.presentation.dashboard.search;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper.QuestionSolvedAdapter;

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

    private void loadHtml(final WebView webView, String html) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setLongClickable(false);
        if (html == null) {
            html = "";
        }
        String body = html.replace("font-size:14px", "font-size:16px").replace("font-family:verdana", "'Roboto', sans-serif");
        webView.loadDataWithBaseURL("file:///android_asset/MathJax/MathJax.js", QuestionSolvedAdapter.changedHeaderHtml(body)
                + "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ showMathMenu: false,messageStyle: 'none',jax: ['input/TeX','output/HTML-CSS'], extensions: ['tex2jax.js'], TeX: { extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });</script>"
                + "<script type='text/javascript' src='file:///android_asset/MathJax/MathJax.js'></script>", "text/html", "utf-8", "");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });
    }
}
