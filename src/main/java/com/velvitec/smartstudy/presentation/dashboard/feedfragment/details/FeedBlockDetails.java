/*
 * Shows one feed item passed in through intent extras: its title, a screen header, its details as
 * styled text and as a MathJax-rendered WebView page, and an optional image loaded with Glide.
 * onCreate sets the layout and calls initilized, which finds the views, creates the preferences
 * and helper, and only then calls getDataInetnt, because that method needs both the views and
 * preference. getDataInetnt also starts a YubtubeHelper.ViewCount task with the stored header and
 * the feed id. After that the screen is recorded through the shared FireBaseDataController.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.details;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.utility.Preference;

import com.bumptech.glide.Glide;

public class FeedBlockDetails extends AppCompatActivity implements View.OnClickListener {
    private ImageView im_content,im_back;
    private TextView tx_details, tx_Tille;
    /**
     * Each of these string fields is filled from an extra of the same meaning in getDataInetnt.
     */
    private String stTitle;
    private String stDetails;
    private String image;
    private String rollName;
    private String header;
    private String feedID;
    public Preference preference;
    public YubtubeHelper yubtubeHelper;
    private TextView tvTitleHeader;

    /**
     * The WebView that renders the details with MathJax.
     */
    public WebView tvQuestionDesc;

    private void getDataInetnt() {
        stTitle = getIntent().getStringExtra("title");
        stDetails = getIntent().getStringExtra("details");
        image = getIntent().getStringExtra("image");
        rollName = getIntent().getStringExtra("roll");
        feedID = getIntent().getStringExtra("feedID");
        header = getIntent().getStringExtra("header");
        tx_Tille.setText(stTitle);
        tvTitleHeader.setText(header);
        // The inner fromHtml turns entities such as &lt; into literal tags, and the outer pass
        // renders those. A null "details" extra fails here, before the try below.
        tx_details.setText(Html.fromHtml(String.valueOf(Html.fromHtml(stDetails))));
        try {
            // The base URL points into the app's MathJax asset folder, and the MathJax config
            // script comes before the loader script, so MathJax reads it when it starts; it turns
            // off the math menu and status messages and enables the listed TeX extensions.
            tvQuestionDesc.loadDataWithBaseURL("file:///android_asset/MathJax/MathJax.js", changedHeaderHtml(stDetails) + "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ showMathMenu: false,messageStyle: 'none',jax: ['input/TeX','output/HTML-CSS'], extensions: ['tex2jax.js'], TeX: { extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });</script><script type='text/javascript' src='file:///android_asset/MathJax/MathJax.js'></script>", "text/html", "utf-8", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        YubtubeHelper.ViewCount viewCount = new YubtubeHelper.ViewCount(preference.getHeader(), feedID);
        // Runs on every opening of the screen, so each visit sends its own view count request.
        viewCount.execute();
        try {

            // An empty image string hides the view; a null one throws inside this try, is printed,
            // and leaves the view visible with no picture.
            if (image.length() > 0) {
                Glide.with(this).load(image).into(im_content);
            } else {
                im_content.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * preference must be set before getDataInetnt, which reads its header for the view count.
     */
    private void initilized() {
        preference = Preference.getInstance(this);
        yubtubeHelper = new YubtubeHelper(this);
        im_content = findViewById(R.id.im_content);
        tx_details = findViewById(R.id.tx_details);
        tx_Tille = findViewById(R.id.tx_Tille);
        im_back = findViewById(R.id.im_back);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        tvQuestionDesc = findViewById(R.id.tvQuestionDesc);
        im_back.setVisibility(View.VISIBLE);
        getDataInetnt();
        onClickListner();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_details);
        initilized();

          /* CUSTOM METHOD FOR STORE DATA INTO FIREBASE */
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    /**
     * Wraps a fragment in a full page with a device-width, zoomable viewport and medium font; for
     * "x2" it returns the doctype, head and meta, then body, div with font-size medium, "x2" and
     * the closing div, body and html tags. A null argument is appended as the text "null".
     */
    public static String changedHeaderHtml(String html) {
        StringBuffer stringBuffer = new StringBuffer();
        String doctype = "<!DOCTYPE html>";
        stringBuffer.append(doctype);
        stringBuffer.append("<html><head>");
        // This string also closes the head element opened above.
        String viewPort = "<meta name=\"viewport\" content=\"width=device-width,user-scalable=yes\" /></head>";
        stringBuffer.append(viewPort);
        stringBuffer.append("<body>");
        String start = "<div style='font-size:medium;" + "'>";
        stringBuffer.append(start);
        stringBuffer.append(html);
        stringBuffer.append("</div></body></html>");
        return stringBuffer.toString();
    }

    private void onClickListner() {
        im_back.setOnClickListener(this);
    }
}
