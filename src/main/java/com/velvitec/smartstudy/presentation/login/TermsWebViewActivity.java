/*
 * Loads one web page into a WebView under a header whose back button closes the screen. The
 * address comes from the launching intent, with a string resource as the fallback. A progress bar
 * is shown from each page start until that page finishes.
 */
package com.velvitec.smartstudy.presentation.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;

/**
 * Shows the page given in the "url" extra (terms, privacy, FAQ, return policy, payment page) in a
 * WebView; without the extra it shows the terms and conditions page.
 */
public class TermsWebViewActivity extends AppCompatActivity {

    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_web_view);
        ImageView imBack = findViewById(R.id.im_back);
        TextView tvTitleHeader = findViewById(R.id.tvTitleHeader);
        WebView webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        String url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either case
        // falls back to the resource.
        if (TextUtils.isEmpty(url)) {
            url = getResources().getString(R.string.terms_web_view);
        }
        // The header shows the activity's own title, not the loaded page's title.
        tvTitleHeader.setText(getTitle());
        imBack.setVisibility(View.VISIBLE);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // JavaScript and DOM storage are switched on before loading, so pages that depend on
        // scripts or local storage can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Attaching a WebViewClient keeps link navigation inside this WebView instead of handing
        // it to an outside browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        // Runs last, after the client is attached, so the first page's start and finish already
        // reach the progress bar.
        webView.loadUrl(url);
    }
}
