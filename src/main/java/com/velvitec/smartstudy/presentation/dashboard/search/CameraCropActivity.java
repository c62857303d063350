/*
 * Lets the user crop an image whose URI string arrives as an intent extra, then hands the result
 * to OCRSearchResultActivity. When the crop button is pressed, the cropped bitmap is inserted into
 * MediaStore and its file path is read back through a content query. Both the URI and the path are
 * passed on, and then this screen finishes. The retry button instead returns result code 3 with
 * the retryFlag extra, and the back button just finishes. On creation, the shared
 * FireBaseDataController held in SplashActivity is created if it is absent and is then told to
 * record the activity.
 */
package com.velvitec.smartstudy.presentation.dashboard.search;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;

public class CameraCropActivity extends AppCompatActivity implements View.OnClickListener {

    public CropImageView cropImageView;
    public LinearLayout linearalyout_choose_image, ll_retryButton;
    public ImageView im_back;
    public String captureCameraPath;
    public Bitmap croppedImage;
    public String retry = "";
    public DatabaseManager databaseManager;
    /**
     * Set to the current instance at the end of initilized, so it points at the screen created
     * most recently.
     */
    public static CameraCropActivity cameraCropActivity;
    private Toolbar toolbar;

    private ImageView mFab;
    private String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_crop);
        initilized();
        // The controller is created here when it is null, so insertDataActivity never runs on a
        // null reference.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilized() {
        im_back = findViewById(R.id.im_back);
        linearalyout_choose_image = findViewById(R.id.linearalyout_choose_image);
        ll_retryButton = findViewById(R.id.ll_retryButton);
        databaseManager = DatabaseManager.getInstance(this);
        message = getIntent().getStringExtra("amogh_dictionary");

        cropImageView = findViewById(R.id.cropImageView);

        // Uri.parse throws on null, so the image extra must be present when this screen starts.
        Uri imageFileUri = Uri.parse(message);

        cropImageView.setImageUriAsync(imageFileUri);
        cropImageView.setImageResource(R.drawable.ic_camera);

        try {
            // getStringExtra returns null when the extra is absent, so retry can become null and
            // is passed back that way on retry.
            retry = getIntent().getStringExtra("retryFlag");
        } catch (Exception e) {
            e.printStackTrace();
        }
        linearalyout_choose_image.setOnClickListener(this);
        im_back.setOnClickListener(this);
        ll_retryButton.setOnClickListener(this);
        cameraCropActivity = this;
    }

    /**
     * Handles clicks on the crop, back and retry buttons.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linearalyout_choose_image) {
            // The listener is registered before getCroppedImageAsync is called so that the
            // asynchronous result reaches it. It runs once the crop is ready, not during this
            // click.
            cropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
                @Override
                public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                    croppedImage = result.getBitmap();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    croppedImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                    Uri croppedImageUri = getImageUri(getApplicationContext(), croppedImage);
                    captureCameraPath = getRealPathFromURI(croppedImageUri);

                    Intent i = null;
                    i = new Intent(CameraCropActivity.this, OCRSearchResultActivity.class);
                    i.putExtra("keyStatus", "2");
                    i.putExtra("uri", String.valueOf(croppedImageUri));
                    i.putExtra("filePath", captureCameraPath);
                    startActivity(i);
                    finish();
                }


            });
            cropImageView.getCroppedImageAsync();
        } else if (v.getId() == R.id.im_back) {
            finish();
        } else if (v.getId() == R.id.ll_retryButton) {
            Intent intent = new Intent();
            intent.putExtra("retry", retry);
            // Result code 3 is what the launching screen receives for a retry, together with the
            // retry extra.
            setResult(3, intent);
            finish();
        }
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap as a new MediaStore entry and returns that entry's content
        // URI as a string, which is then parsed into the returned Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    public String getRealPathFromURI(Uri uri) {
        // Reads the DATA column, the stored image's file-system path, from the first row returned
        // for the URI.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }
}
