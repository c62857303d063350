/*
 * Runs a CCAvenue checkout inside a WebView. onCreate encrypts the amount and currency with
 * RSAUtility, builds a URL-encoded form of the order and billing extras plus enc_val, and posts it
 * to the TRANS_URL extra. Each finished page hides the loading dialog; when its URL starts with
 * the redirect or cancel URL, injected JavaScript passes the page HTML to the HTMLOUT bridge. The
 * bridge picks Success or Failure, and showStatus opens StatusActivity once with the status and
 * order extras, sets RESULT_OK only on success, and finishes.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.ccavenue;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.orderstatus.StatusActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * CCAvenue payment page. The amount and currency are RSA-encrypted with the key from the
 * "rsa_key_url" extra and posted with the access code, merchant id, order id and return URLs to
 * "TRANS_URL". When the gateway lands on the redirect or cancel URL, the page text decides the
 * status ("Success", otherwise "Failure") and StatusActivity opens with it.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * The launch intent is kept because showStatus copies its order extras onward.
     */
    private Intent mainIntent;
    private String redirectUrl, cancelUrl;
    /**
     * Read and written only inside runOnUiThread, so StatusActivity opens at most once even if
     * several return pages report.
     */
    private boolean statusSent = false;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccavenue_web_view);
        mainIntent = getIntent();
        redirectUrl = mainIntent.getStringExtra("redirect_url");
        cancelUrl = mainIntent.getStringExtra("cancel_url");

        // Amount and currency joined as key, PARAMETER_EQUALS, value, separated by PARAMETER_SEP,
        // then encrypted into enc_val.
        String vParams = "amount" + Constants.PARAMETER_EQUALS + mainIntent.getStringExtra("amount")
                + Constants.PARAMETER_SEP + "currency" + Constants.PARAMETER_EQUALS + mainIntent.getStringExtra("currency");
        String encVal = RSAUtility.encrypt(vParams, mainIntent.getStringExtra("rsa_key_url"));

        final WebView webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // The name HTMLOUT must match the window.HTMLOUT call injected in onPageFinished.
        webview.addJavascriptInterface(new PaymentJavaScriptInterface(), "HTMLOUT");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading dialog is cancelled on every finished page, including the first
                // gateway page.
                LoadingDialog.cancelLoading();
                // Only pages on the redirect or cancel URL have their HTML passed to the bridge.
                if (isReturnUrl(url)) {
                    webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>', '" + url + "');");
                }
            }
        });

        StringBuilder params = new StringBuilder();
        params.append(param("access_code", mainIntent.getStringExtra("access_code")));
        params.append(param("merchant_id", mainIntent.getStringExtra("merchant_id")));
        params.append(param("order_id", mainIntent.getStringExtra("order_id")));
        params.append(param("redirect_url", redirectUrl));
        params.append(param("cancel_url", cancelUrl));
        params.append(param("billing_name", mainIntent.getStringExtra("billing_name")));
        params.append(param("billing_address", mainIntent.getStringExtra("billing_address")));
        params.append(param("billing_country", mainIntent.getStringExtra("billing_country")));
        params.append(param("billing_state", mainIntent.getStringExtra("billing_state")));
        params.append(param("billing_city", mainIntent.getStringExtra("billing_city")));
        params.append(param("billing_zip", mainIntent.getStringExtra("billing_zip")));
        params.append(param("billing_tel", mainIntent.getStringExtra("billing_tel")));
        params.append(param("billing_email", mainIntent.getStringExtra("billing_email")));
        // Each param() adds a trailing separator, so enc_val goes last with none after it.
        params.append("enc_val").append(Constants.PARAMETER_EQUALS).append(encode(encVal));

        LoadingDialog.showLoadingDialog(this, "Loading...");
        webview.postUrl(mainIntent.getStringExtra("TRANS_URL"), params.toString().getBytes());
    }

    private boolean isReturnUrl(String url) {
        // Null or empty return URLs never match; an empty prefix would otherwise make startsWith
        // true for every URL.
        return url != null && ((redirectUrl != null && !redirectUrl.isEmpty() && url.startsWith(redirectUrl))
                || (cancelUrl != null && !cancelUrl.isEmpty() && url.startsWith(cancelUrl)));
    }

    private static String param(String key, String value) {
        return key + Constants.PARAMETER_EQUALS + encode(value) + Constants.PARAMETER_SEP;
    }

    private static String encode(String value) {
        try {
            // A null extra is sent as an empty value, not as the text "null".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * JavascriptInterface methods run off the UI thread, which is why processHTML hands off to
     * showStatus and runOnUiThread.
     */
    class PaymentJavaScriptInterface {
        @JavascriptInterface
        public void processHTML(String html, String url) {
            // Reaching the cancel URL gives Failure whatever the page text says.
            boolean cancelled = cancelUrl != null && !cancelUrl.isEmpty() && url.startsWith(cancelUrl);
            // Success needs "Success" in the page and neither "Failure" nor "Aborted"; a page
            // holding both "Success" and "Aborted" gives Failure.
            String status = !cancelled && html.contains("Success") && !html.contains("Failure")
                    && !html.contains("Aborted") ? "Success" : "Failure";
            showStatus(status);
        }
    }

    private void showStatus(final String status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A return page can finish loading more than once; only the first report opens
                // StatusActivity.
                if (statusSent) {
                    return;
                }
                statusSent = true;
                Intent intent = new Intent(WebViewActivity.this, StatusActivity.class);
                intent.putExtra("status", status);
                intent.putExtra("MESSAGE", status);
                intent.putExtra("ORDER_ID", mainIntent.getStringExtra("order_id"));
                intent.putExtra("orderOye", mainIntent.getStringExtra("orderOye"));
                intent.putExtra("AMOUNT", mainIntent.getStringExtra("amount"));
                intent.putExtra("CURRENCY", mainIntent.getStringExtra("currency"));
                intent.putExtra("paymentRequest", mainIntent.getSerializableExtra("paymentRequest"));
                intent.putExtra("refresh", mainIntent.getIntExtra("refresh", 0));
                startActivity(intent);
                // The caller gets RESULT_OK only on success; otherwise the activity's default
                // result stands.
                if ("Success".equals(status)) setResult(RESULT_OK);
                finish();
            }
        });
    }
}
