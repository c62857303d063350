/*
 * Shows the cropped search image, or hides it for a text search, and offers to post the query as a
 * question when a search found no match. onCreate sets the layout, records the screen view and
 * wires the views through initilized, which calls setData to read the launching intent's extras
 * into imageUri, imageFile and content. Ask Now forwards those three fields to
 * PostOcrQuestionActivity for a result. onActivityResult closes this screen when that result comes
 * back with code 2.
 */
package com.velvitec.smartstudy.presentation.dashboard.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.utility.AnalyticsUtil;

public class SearchResultNoDataFoundScreen extends AppCompatActivity implements View.OnClickListener{
    private LinearLayout ll_imageCrop;
    private ImageView im_cropSearchImage,im_back;
    private Button btn_askNow;
    private String imageUri,imageFile,content="";
    /**
     * Serves both as the request code when posting the question and as the result code that makes
     * this screen close.
     */
    private int REQUESTSTATUSE_SENDCROPIMAGE=2;
    private String screenEvent="Search No Match Screen";

    /**
     * Must run after setContentView, because every findViewById here reads the inflated layout.
     */
    private void initilized() {
        ll_imageCrop = findViewById(R.id.ll_imageCrop);
        im_cropSearchImage = findViewById(R.id.im_cropSearchImage);
        btn_askNow = findViewById(R.id.btn_askNow);
        im_back = findViewById(R.id.im_back);

        btn_askNow.setOnClickListener(this);
        im_back.setOnClickListener(this);
        setData();
    }

    private void setData() {
        Bundle bundle=getIntent().getExtras();
        if (bundle != null) {
            imageUri=bundle.getString("imageUri");
            imageFile=bundle.getString("imageFile");
            im_cropSearchImage.setImageURI(Uri.parse(imageUri));
            // An absent or empty imageFile marks a text search. The typed content is kept and the
            // crop area is made INVISIBLE, so it keeps its space. The image fields become empty
            // strings, so the extras sent on Ask Now are never null.
            if (imageFile==null || imageFile.isEmpty()){
                content=bundle.getString("content");
                ll_imageCrop.setVisibility(View.INVISIBLE);
                imageUri="";
                imageFile="";
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The test is on resultCode. When the question screen finishes with result 2, this screen
        // closes too, so going back does not return here.
        if (resultCode==REQUESTSTATUSE_SENDCROPIMAGE){
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_askNow:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Ask Now Button Click",null);

                Intent intent=new Intent(this, PostOcrQuestionActivity.class);
                intent.putExtra("imageUri",imageUri);
                intent.putExtra("imageFile",imageFile);
                intent.putExtra("content",content);
                startActivityForResult(intent,REQUESTSTATUSE_SENDCROPIMAGE);
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_search_result_not_found);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);

        initilized();
        // The shared controller lives in a static field on SplashActivity. It is created here only
        // while still null, so later screens reuse the same instance.
        if (SplashActivity.fireBaseDataController==null)
            SplashActivity.fireBaseDataController=FireBaseDataController.getInstance(getApplicationContext());
        SplashActivity.fireBaseDataController.insertDataActivity();
    }
}
