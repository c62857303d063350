/*
 * Shows one image, fetched by Glide from the URL in the intent's image extra, with a progress bar
 * until the bitmap is ready. The header reads "Image", the class name line is hidden, and the back
 * button closes the screen.
 */
package com.velvitec.smartstudy.myassignment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;

public class ImageViewerActivity extends AppCompatActivity implements View.OnClickListener {

    public ArrayList<String> imageUrlArrayList = new ArrayList<>();
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        initView();
    }

    public boolean showFromLocale = false;

    private void initView() {

        progressBar = findViewById(R.id.progressBar);

        // With no extras nothing is loaded and the progress bar stays visible.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String imageUrl = bundle.getString(Constants.PARAM_IMAGE_URL);
            setImage(imageUrl, findViewById(R.id.mediaImg));
        }

        findViewById(R.id.im_back).setOnClickListener(this);
        TextView classNameTxt = findViewById(R.id.tx_className);
        classNameTxt.setVisibility(View.GONE);
        TextView headerTxt = findViewById(R.id.tx_header);
        headerTxt.setText("Image");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.im_back) {
            finish();
        }
    }

    /**
     * Glide loads the image as a bitmap and decodes it to fit within 1600 by 1600 pixels, which
     * limits memory use for large files.
     */
    public void setImage(String imageFile, ImageView mediaImg) {
        Glide
                .with(getApplicationContext())
                .asBitmap()
                .load(imageFile)
                .override(1600, 1600)
                .into(new BitmapImageViewTarget(mediaImg) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The parent call puts the bitmap into the view; only after that is the
                        // progress bar hidden.
                        super.onResourceReady(resource, transition);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }
}
