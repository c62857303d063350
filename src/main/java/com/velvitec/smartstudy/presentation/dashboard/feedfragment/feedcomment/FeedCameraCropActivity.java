/*
 * Shows a picked or captured image in a crop view. When the user confirms, it crops the image,
 * saves the crop to the device's MediaStore, resolves the file path and runs Google Play services
 * text recognition on the bitmap. onCreate wires the views through initilized and loads the image
 * from the URI string passed as the "robin_dictionary" extra. A click on the choose area starts
 * the asynchronous crop, and its callback fills croppedImage, tempUri and captureCameraPath, which
 * getResultText then reads. Every result this activity sets uses code 3: found text returns
 * keyStatus, uri, filePath and retry "3", while the retry paths return the incoming retryFlag.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.theartofdev.edmodo.cropper.CropImageView;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class FeedCameraCropActivity extends AppCompatActivity implements View.OnClickListener {

    public CropImageView cropImageView;
    private String message;
    public ImageView im_back;
    private Toolbar toolbar;
    private ImageView mFab;
    /**
     * Holds the instance most recently initialised; it is assigned in initilized and never cleared
     * here.
     */
    public static FeedCameraCropActivity cameraCropActivity;
    public LinearLayout linearalyout_choose_image, ll_retryButton;
    /**
     * tempUri, croppedImage and captureCameraPath are all set in the crop callback before
     * getResultText runs, and getResultText reads them into the result intent.
     */
    public Uri tempUri;
    public Bitmap croppedImage;
    /**
     * Collects recognised block text, one block per line; it is a field and is not reset between
     * crops.
     */
    private StringBuilder strBuilder = new StringBuilder();
    public String captureCameraPath;
    /**
     * Holds the incoming retryFlag extra, which the retry paths echo back; it is null when the
     * extra is absent.
     */
    public String retry = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_crop);
        initilized();
        // Creates the shared controller on first use, so the insertDataActivity call below always
        // has an instance.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilized() {

        im_back = (ImageView) findViewById(R.id.im_back);
        linearalyout_choose_image = (LinearLayout) findViewById(R.id.linearalyout_choose_image);
        ll_retryButton = (LinearLayout) findViewById(R.id.ll_retryButton);
        // The extra holds the image URI as a string, and Uri.parse turns it back into a Uri for
        // the asynchronous load.
        message = getIntent().getStringExtra("robin_dictionary");
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        cropImageView.setImageUriAsync(Uri.parse(message));
        cropImageView.setImageResource(R.drawable.ic_camera);

        try {
            retry = getIntent().getStringExtra("retryFlag");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The activity itself handles all three clicks, and onClick routes them by view id.
        linearalyout_choose_image.setOnClickListener(this);
        im_back.setOnClickListener(this);
        ll_retryButton.setOnClickListener(this);
        cameraCropActivity = this;
    }

    /**
     * Shown when recognition finds no text. Try again returns result code 3 with the stored retry
     * flag, the same as the retry button; Cancel only finishes, which leaves the default cancelled
     * result.
     */
    public void createNetErrorDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FeedCameraCropActivity.this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.no_text_found)).setTitle(
                getResources().getString(R.string.no_text_detected))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.try_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent();
                        intent.putExtra("retry", retry);
                        setResult(3, intent);
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        FeedCameraCropActivity.this.finish();
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Inserts the bitmap into the MediaStore images collection and parses the content URI string
     * that the insert returns.
     */
    public Uri getImageUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row for the content URI; for MediaStore images this
     * column holds the file path.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = this.getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.linearalyout_choose_image) {
            // The listener must be registered before getCroppedImageAsync, because the crop result
            // is delivered only through it.
            cropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
                @Override
                public void onCropImageComplete(CropImageView view, final CropImageView.CropResult result) {
                    croppedImage = result.getBitmap();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    croppedImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                    File file = new File(getFilesDir().getPath(), System.currentTimeMillis() + ".jpg");
                    // The crop is saved to the MediaStore first, so the result can carry both a
                    // content URI and a file path.
                    tempUri = getImageUri(getApplicationContext(), croppedImage);
                    captureCameraPath = getRealPathFromURI(tempUri);
                    getResultText();
                }
            });
            cropImageView.getCroppedImageAsync();

        } else if (id == R.id.im_back)
            finish();
        else if (id == R.id.ll_retryButton) {
            Intent intent = new Intent();
            intent.putExtra("retry", retry);
            setResult(3, intent);
            finish();
        }
    }

    /**
     * Method to extract text from image
     */
    private void getResultText() {


        // Create the TextRecognizer
        TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
        // Check if the TextRecognizer is operational.
        if (textRecognizer.isOperational()) {

            // Reached only when the recognizer reports it is operational; otherwise the method
            // returns without setting a result or showing a dialog.
            Frame imageFrame = new Frame
                    .Builder()
                    .setBitmap(croppedImage)
                    .build();
            SparseArray<TextBlock> textBlocks = textRecognizer.detect(imageFrame);

            // Each block's value is appended with a newline after it; for example, blocks "AB" and
            // "CD" give "AB\nCD\n". The nested loops only read line and element values, so whole
            // blocks are all that is collected.
            for (int i = 0; i < textBlocks.size(); i++) {
                TextBlock textBlock = textBlocks.valueAt(i);
                strBuilder.append(textBlock.getValue());
                strBuilder.append("\n");
                for (Text line : textBlock.getComponents()) {
                    line.getValue();
                    for (Text element : line.getComponents()) {
                        element.getValue();
                    }
                }
            }

            try {

                // Drops the trailing newline, so "AB\nCD\n" becomes "AB\nCD". With no blocks the
                // builder is empty, substring(0, -1) throws, and the catch shows the no-text
                // dialog.
                String text = strBuilder.toString().substring(0, strBuilder.toString().length() - 1);
                new StringBuilder().append(" ").append(text);


                // Only non-empty text ends the activity with a result; keyStatus "2" and retry "3"
                // mark the success case.
                if (text.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("keyStatus", "2");
                    intent.putExtra("uri", String.valueOf(tempUri));
                    intent.putExtra("filePath", captureCameraPath);
                    intent.putExtra("retry", "3");
                    setResult(3, intent);
                    finish();

                }

            } catch (Exception e) {
                e.printStackTrace();
                createNetErrorDialog();
            }

        }

    }
}
