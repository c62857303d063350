/*
 * Shows one image, taken from the launch intent's "url" extra, in a Fresco SimpleDraweeView. A
 * non-cancelable progress dialog stays up while the image loads. onCreate initializes Fresco
 * before inflating the layout, then initilized wires the back button and builds a controller whose
 * listener closes the dialog on success or failure. Last, it creates the shared
 * FireBaseDataController on SplashActivity if it is missing and calls insertDataActivity on it.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.ImageInfo;

public class ZoomingImageActivity extends AppCompatActivity implements View.OnClickListener {

    private SimpleDraweeView imageView;
    private ImageView im_back;
    public String urlString;
    public Bitmap theBitmap;
    public ProgressDialog progressDialog;


    private void initilized() {
        progressDialog = new ProgressDialog(ZoomingImageActivity.this,R.style.ProgressDialogStyle);
        imageView = (SimpleDraweeView) findViewById(R.id.im_SimpleDraweeView);
        im_back =(ImageView) findViewById(R.id.im_back);

        im_back.setOnClickListener(this);

        // With no extras nothing is loaded and the dialog is never shown, so the image view stays
        // empty.
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            urlString = intent.getString("url");
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);

            // Both callbacks dismiss the dialog and check isShowing first. Because the dialog is
            // non-cancelable, a failed load would leave it on screen without the onFailure path.
            BaseControllerListener<ImageInfo> controllerListener =
                    new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(
                                String id,
                                ImageInfo imageInfo,
                                Animatable anim) {
                            if (progressDialog != null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }



                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            if (progressDialog != null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                        }
                    };

            // setAutoPlayAnimations starts animated images as soon as they are set, and the
            // listener is attached before the controller is given to the view.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(urlString).setAutoPlayAnimations(true).setControllerListener(controllerListener).build();
            imageView.setController(controller);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_back){
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be initialized before setContentView, because the layout inflates a
        // SimpleDraweeView.
        Fresco.initialize(getApplicationContext());
        setContentView(R.layout.dialog_custom_zoom_image);


        initilized();


        // The shared controller is created here when the static field is still null, so
        // insertDataActivity always has an instance to call.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }
}
