/*
 * Shows one feed item passed in through intent extras: its title, a screen header, its details as
 * styled text and an optional image that opens full screen when tapped. initilized finds the views
 * and creates preference before getDataInetnt runs, because that method fills the views and passes
 * preference's header with the feed id to a YubtubeHelper.ViewCount task. The image is loaded by
 * Glide as a bitmap and handed to Utility.setImageDimentions together with the image view, which
 * takes care of showing it. After setup, onCreate records the screen through the shared
 * FireBaseDataController, creating it only if the static field on SplashActivity is still null.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.ZoomingImageActivity;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

public class FeedLisDetails extends AppCompatActivity implements View.OnClickListener {

    private ImageView im_content, im_back;
    private TextView tx_details, tx_Tille;
    private String stTitle;
    private String stDetails;
    private String image;
    private String rollName;
    private String header;
    private String feedID;
    /**
     * Looked up from the layout but not used by any method.
     */
    public RelativeLayout ll_BlockImage;
    public Preference preference;
    public YubtubeHelper yubtubeHelper;
    private TextView tvTitleHeader;

    private void getDataInetnt() {
        stTitle = getIntent().getStringExtra("title");
        stDetails = getIntent().getStringExtra("details");
        image = getIntent().getStringExtra("image");
        rollName = getIntent().getStringExtra("roll");
        feedID = getIntent().getStringExtra("feedID");
        header = getIntent().getStringExtra("header");
        tx_Tille.setText(stTitle);
        tvTitleHeader.setText(header);
        // The inner fromHtml turns encoded entities into tags and the outer pass renders them; a
        // null details extra throws here, since this line is outside any try.
        tx_details.setText(Html.fromHtml(String.valueOf(Html.fromHtml(stDetails))));

        YubtubeHelper.ViewCount viewCount = new YubtubeHelper.ViewCount(preference.getHeader(), feedID);
        // Runs on every opening of the screen, so each visit sends its own view count request.
        viewCount.execute();
        try {
            // An empty string hides the image view; a null one throws inside this try and is
            // printed, leaving the view visible.
            if (image.length() > 0) {
                // The target receives the decoded bitmap itself instead of Glide filling the view,
                // so Utility.setImageDimentions gets both the view and the bitmap.
                Glide.with(FeedLisDetails.this).asBitmap().load(image).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Utility.setImageDimentions(im_content, resource);
                    }
                });
            } else {
                im_content.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initilized() {
        preference = Preference.getInstance(this);
        yubtubeHelper = new YubtubeHelper(this);
        im_content = findViewById(R.id.im_content);
        tx_details = findViewById(R.id.tx_details);
        tx_Tille = findViewById(R.id.tx_Tille);
        im_back = findViewById(R.id.im_back);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        ll_BlockImage = findViewById(R.id.ll_BlockImage);
        im_back.setVisibility(View.VISIBLE);
        getDataInetnt();
        onClickListner();

    }

    @Override
    public void onClick(View view) {
        // Both the back arrow and the content image are registered with this handler in
        // onClickListner.
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;

            case R.id.im_content:
                // Only a null image is skipped; an empty one never reaches here, because
                // getDataInetnt hides the view, so it cannot be tapped.
                if (image != null) {
                    Intent intent = new Intent(FeedLisDetails.this, ZoomingImageActivity.class);
                    // The extra gets the image address exactly as received, with no host added.
                    intent.putExtra("url", image);
                    startActivity(intent);
                }
                break;
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the notification details layout, which must contain every view id that initilized
        // looks up.
        setContentView(R.layout.activity_notification_details);
        initilized();
          /* CUSTOM METHOD FOR STORE DATA INTO FIREBASE */
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    /**
     * Registers this activity for the back arrow and the content image; onClick tells them apart
     * by view id.
     */
    private void onClickListner() {
        im_back.setOnClickListener(this);
        im_content.setOnClickListener(this);

    }
}
