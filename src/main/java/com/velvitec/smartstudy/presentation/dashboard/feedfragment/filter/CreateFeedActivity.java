/*
 * Lets the user write a feed post, either a question on a subject or a shared tip, with an
 * optional image, and uploads it as a multipart request through RfApi. initilized binds views,
 * reads launch extras in getIntentData and registers click handlers. The camera icon checks
 * permissions, then opens a bottom sheet for camera or gallery. Both image sources pass through
 * FeedCameraCropActivity, and its result sets captureCameraPath or reopens the chosen source. Send
 * or share calls callCreateFeedApi, which posts the text, subject, feed type and ids from
 * Preference; success returns result code 2 and finishes, while 401 logs out.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.FeedCameraCropActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfcreatefeed.CreateFeed;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import com.bumptech.glide.Glide;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import okhttp3.RequestBody;
import retrofit2.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Implements Utility.onRetryButtonClick so the no-internet dialog can call back into onRetryClick
 * to repeat the upload.
 */
public class CreateFeedActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {

    private ImageView im_back, im_camera, im_send;
    private TextView tx_header, tx_clear, tx_subject,tx_question,tx_username;
    private CircleImageView im_profile_second;
    public RoundedImageView im_question;
    public RelativeLayout rl_ask_question, rl_share_tip;
    public com.google.android.material.bottomsheet.BottomSheetDialog dialog, dialogAskQuestion, dialogAskQuestSubject;
    public LinearLayout linear_camera, linear_gallery;
    /**
     * Static, so it is shared by all instances; initilized replaces it with a new empty list each
     * time the screen is created.
     */
    public static ArrayList<Bitmap> imageList;
    /**
     * Extra key under which cropImage hands the image URI to FeedCameraCropActivity.
     */
    public static final String EXTRA_MESSAGE = "robin_dictionary";
    /**
     * Separate request codes let onActivityResult tell camera (1), gallery (2) and crop (3)
     * results apart.
     */
    private int REQUEST_IMAGE_CAPTURE = 1, REQUEST_GALLERY_IMAGES = 2 , REQUEST_RETRY_BUTTON = 3;
    /**
     * Matched as case 1 in onRequestPermissionsResult. It shares the value 1 with
     * REQUEST_IMAGE_CAPTURE without conflict, because permission results and activity results
     * arrive in different callbacks.
     */
    public static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    /**
     * Static so the listener inside the static checkPermission can reach the dialog it created and
     * dismiss it.
     */
    public static AlertDialog alert;
    private Uri outputFileUri;
    /**
     * imageFilePath is set by createImageFile and read back in onActivityResult; the id fields are
     * filled just before each upload.
     */
    public String imageFilePath, classId, boardId, subjectID, mediumId;
    public MultipartBody.Part body;
    public RfApi apiInterface;
    public Disposable disposable;
    private EditText editQuestion, editQuestion1;
    public String stEditQuestion;
    public String stFeedID;
    public String feedcont,feedTypeId;
    private String feedType;
    /**
     * Holds "1" after a camera image and "2" after a gallery image; it is passed to the crop
     * screen so its retry reopens the same source.
     */
    public String retryFlag = "";
    private String subjectIDIntent = "";
    public static final String RETRY_FLAG = "retryFlag";

    public Preference preference;
    private String screenEvent = "Create Feed Screen" ;
    private ProgressDialog progressDialog;
    /**
     * Path of the image to upload, set from the crop result. While it is null, a post needs text.
     */
    private String captureCameraPath;


    /**
     * Order matters: preference must exist before getIntentData reads the profile, and the views
     * must be bound before getIntentData sets their text and onClickLisner attaches listeners.
     */
    private void initilized() {
        imageList = new ArrayList<>();
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        editQuestion = (EditText) findViewById(R.id.editQuestion);
        im_send = (ImageView) findViewById(R.id.im_send);


        im_question = (RoundedImageView) findViewById(R.id.im_question);
        tx_subject =  (TextView) findViewById(R.id.tx_subject);
        tx_question =  (TextView) findViewById(R.id.tx_question);

        im_back =  (ImageView) findViewById(R.id.im_back);
        im_camera =  (ImageView) findViewById(R.id.im_camera);
        tx_header = (TextView) findViewById(R.id.tvTitleHeader);
        tx_clear = (TextView) findViewById(R.id.tx_clear);
        im_profile_second = (CircleImageView) findViewById(R.id.im_profile_second);
        tx_username =  (TextView) findViewById(R.id.tx_username);

        tx_header.setText(getResources().getString(R.string.create_feed));
        im_back.setVisibility(View.VISIBLE);
        tx_clear.setVisibility(View.VISIBLE);
        tx_clear.setText(getResources().getString(R.string.share));

        showInputMethod();//to show keyboard
        getIntentData();
        onClickLisner();
    }


    private void callCreateFeedApi() {
        try {
            // Builds the "feedImage" part from captureCameraPath. Any exception here is only
            // logged, and the request continues with whatever body currently holds.
            if (captureCameraPath.length()>0) {
                File file = new File(captureCameraPath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("feedImage", file.getName(), requestBody);
            } else {
                captureCameraPath ="";
                File file = new File(captureCameraPath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("feedImage", file.getName(), requestBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Board, medium and class come from stored preferences, while subject and feed type come
        // from the launch extras saved by getIntentData.
        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();
        feedcont = editQuestion.getText().toString();
        subjectID = subjectIDIntent;
        feedTypeId = feedType;

        // Each text field becomes its own text/plain part, passed in the parameter order
        // createFeed and createFeedQuestion expect.
        RequestBody bodyBoardId = RequestBody.create(MediaType.parse("text/plain"), boardId);
        RequestBody bodyMediumId = RequestBody.create(MediaType.parse("text/plain"), mediumId);
        RequestBody bodyClassID = RequestBody.create(MediaType.parse("text/plain"), classId);
        RequestBody bodyFeedCont = RequestBody.create(MediaType.parse("text/plain"), feedcont);
        RequestBody bodySubject = RequestBody.create(MediaType.parse("text/plain"), subjectID);
        RequestBody bodyFeedType = RequestBody.create(MediaType.parse("text/plain"), feedTypeId);
        RequestBody bodyPostId = RequestBody.create(MediaType.parse("text/plain"), "00000000-0000-0000-0000-000000000000");
        createFeed(preference.getHeader(), body, bodyBoardId, bodyMediumId, bodyClassID, bodySubject, bodyFeedCont, bodyFeedType, bodyPostId);
    }


    /**
     * Returns true only when storage write and camera are both granted, or on API levels below 23
     * where no runtime grant exists. Otherwise it starts a permission request, after a rationale
     * dialog when the system suggests one, and returns false, so the caller waits for
     * onRequestPermissionsResult. The context must be an Activity because of the casts.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(final Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage and Camera permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            alert.dismiss();
                            // The rationale dialog closes itself before the same three-permission
                            // request the else branch makes directly.
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });

                    alert = alertBuilder.create();
                    alert.show();

                } else {

                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);

                }
                return false;
            }
        } else {
            return true;
        }
    }


    /**
     * Shows a progress dialog, adds the institute id as one more text part and enqueues the call
     * asynchronously. Retrofit delivers the callbacks on the main thread, so they can touch views
     * and finish the activity.
     */
    private void createFeed(String header, MultipartBody.Part body, RequestBody bodyBoardId, RequestBody bodyMediumId, RequestBody bodyClassID, RequestBody bodySubject, RequestBody bodyFeedConnt, RequestBody bodyFeedType, RequestBody bodyPostId) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        RequestBody instiId = RequestBody.create(MediaType.parse("text/plain"), preference.getInstitudeID());
        apiInterface.createFeedQuestion(header, body, bodyBoardId, bodyMediumId, bodyClassID, bodySubject, bodyFeedConnt, bodyFeedType, bodyPostId, instiId).enqueue(new Callback<CreateFeed>() {

            @Override
            public void onResponse(Call<CreateFeed> call, Response<CreateFeed> response) {
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                CreateFeed creatFeed = response.body();
                int statusCode = response.code();

                // Only 200 and 401 are handled; any other status just closes the dialog with no
                // message.
                switch (statusCode) {
                    case 200:
                        // Success needs a parsed body whose getSuccess is non-null and true.
                        // setResult(2) reports it to the caller that started this screen for a
                        // result.
                        if (creatFeed != null && creatFeed.getSuccess() != null && creatFeed.getSuccess()) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Created Submit feed type "+feedTypeId, "Success");
                            Intent returnIntent = new Intent();
                            setResult(2, returnIntent);
                            Utility.hideSoftKeyboard(CreateFeedActivity.this);
                            finish();
                        } else {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Created Submit feed type "+feedTypeId, "Failure");
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;

                    case 401:
                        Utility.logout(CreateFeedActivity.this);
                        break;
                }
            }

            // A network failure only closes the dialog; the screen stays open with the typed text
            // intact, so the user can send again.
            @Override
            public void onFailure(Call<CreateFeed> call, Throwable throwable) {
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }

        });
    }

    /**
     * Builds the name from "IMG_", a yyyyMMdd_HHmmss timestamp and "_"; createTempFile adds a
     * unique suffix before ".jpg" in the public Pictures directory. The path is kept in
     * imageFilePath because the camera result does not return it.
     */
    private File createImageFile() throws IOException {
        String imageFileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Opens the crop screen with the image URI and the source flag. Its answer comes back under
     * REQUEST_RETRY_BUTTON.
     */
    private void cropImage(String imageUrl, String retryFlag) {

        Intent intent = new Intent(CreateFeedActivity.this, FeedCameraCropActivity.class);
        intent.putExtra(EXTRA_MESSAGE, imageUrl);

        intent.putExtra(RETRY_FLAG, retryFlag);//retryflag value 1 => camera img
        startActivityForResult(intent, REQUEST_RETRY_BUTTON);
    }


    /**
     * A "screen" extra of "askQuestion" selects question mode with the subject shown; any other
     * value selects tip mode with the subject hidden. If "screen" is missing, the equals call
     * throws inside the try, the error is logged and feedType stays unset.
     */
    private void getIntentData() {
        try {
            if (getIntent().getStringExtra("screen").equals("askQuestion")) {
                subjectIDIntent = getIntent().getStringExtra("subjectId");
                tx_question.setText(getResources().getString(R.string.question));
                tx_subject.setText(getIntent().getStringExtra("subject"));
                tx_subject.setVisibility(View.VISIBLE);
            } else {
                subjectIDIntent = "00000000-0000-0000-0000-000000000000";
                tx_question.setText(getResources().getString(R.string.share_tips));
                tx_subject.setVisibility(View.GONE);
            }
            feedType = getIntent().getStringExtra("feedtype");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The avatar loads only when a profile URL is stored; errors are logged and the
            // layout's default image stays.
            if (preference.getUserProfile().length()>0) {
                Glide.with(this).load(preference.getUserProfile()).into(im_profile_second);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
       tx_username.setText(Utility.capitalLetterFirst(preference.getUserName()));


    }


    private void onClickLisner() {
        tx_subject.setOnClickListener(this);
        tx_question.setOnClickListener(this);
        im_camera.setOnClickListener(this);
        im_back.setOnClickListener(this);
        im_send.setOnClickListener(this);
        tx_clear.setOnClickListener(this);

    }

    private void onCaptureImageResult(Intent data) {
        retryFlag = "1";
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File destination = new File(getFilesDir().getPath(), System.currentTimeMillis() + ".jpg");

        Uri tempUri = getImageUri(getApplicationContext(), thumbnail);


        captureCameraPath = getRealPathFromURI(tempUri);
        cropImage(tempUri.toString(), retryFlag);
        int a = imageList.size();
        String count = "" + a;

    }


    /**
     * Copies the picked image into MediaStore through getImageUri, so it gets a content URI whose
     * file path can be read, then sends that URI to cropping. A null intent, as on a cancelled
     * pick, does nothing.
     */
    private void onSelectFromGalleryResult(Intent data) {
        retryFlag = "2";
        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                Uri tempUri = getImageUri(getApplicationContext(), bm);
                captureCameraPath = getRealPathFromURI(tempUri);
                cropImage(tempUri.toString(), retryFlag);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The picked image comes back in onActivityResult under REQUEST_GALLERY_IMAGES.
     */
    private void picGalleryImages() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, REQUEST_GALLERY_IMAGES);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_feed);

        AnalyticsUtil.getInstance().trackScreenView(screenEvent);//track screen name

        initilized();

        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the code used by checkPermission is handled; this is how the image dialog opens
        // once the user grants permission.
        switch (requestCode) {
            case 1: {
                // Below Android 10 a picked image is saved to the shared store, which needs storage
                // write as well as the camera (the first result).
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    DailogImageGallery();
                }
            }
        }

    }


    /**
     * Each option launches its source first and then dismisses the sheet; the result arrives later
     * in onActivityResult.
     */
    public void DailogImageGallery() {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Create Image Attach feed type "+feedTypeId, null);
        dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        dialog.setContentView(R.layout.dailog_camera_gallery);

        linear_gallery = (LinearLayout) dialog.findViewById(R.id.linear_gallery);
        linear_camera = (LinearLayout) dialog.findViewById(R.id.linear_camera);

        linear_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                picGalleryImages();
                dialog.dismiss();

            }
        });

        linear_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCameraIntent();
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    // ************    Image Capture By Camera ****************
    public void callCameraIntent() {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no app can take pictures, and then nothing is
            // launched.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The camera writes the full-size photo to this file, so onActivityResult later
                // uses imageFilePath rather than the returned data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Inserts the bitmap into the shared MediaStore images under the title "Title" and returns the
     * new entry's content URI.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        Uri a = Uri.parse(path);
        return a;
    }

    // get path
    public String getRealPathFromURI(Uri uri) {
        // Returns the first row's DATA column, the file path behind the MediaStore entry, which
        // becomes the upload path.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // The camera result goes to cropping only when a photo was taken; on cancel the empty
        // file is deleted.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode != RESULT_OK) {
                if (imageFilePath != null) {
                    new File(imageFilePath).delete();
                }
                return;
            }
            retryFlag ="1";
            // Rebuilds a file URI from the path saved by createImageFile and sends it to cropping
            // with the camera flag.
            outputFileUri = Uri.parse("file:///" + imageFilePath);
            cropImage(outputFileUri.toString(), retryFlag);
        } else if (requestCode == REQUEST_GALLERY_IMAGES) {
            onSelectFromGalleryResult(data);
        }

        // The crop screen's "retry" extra decides the next step: "1" reopens the camera, "2" the
        // gallery, and "3" shows the cropped image in im_question. Whenever data is non-null, its
        // "filePath" first replaces captureCameraPath.
        if (requestCode == REQUEST_RETRY_BUTTON) {
            if (data != null) {
                try {
                    String retry_flag = data.getStringExtra("retry");
                    captureCameraPath = data.getStringExtra("filePath");
                    String uriSting = String.valueOf(data.getStringExtra("uri"));

                    if (retry_flag.equals("1")) {
                        callCameraIntent();
                    }
                    if (retry_flag.equals("2")) {
                        picGalleryImages();
                    }
                    if (retry_flag.equals("3")) {
                        im_question.setImageURI(Uri.parse(uriSting));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }



    public void showInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(2, 1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {




            // Send and the header "share" text behave the same way. A post is allowed with text or
            // once captureCameraPath is set; when offline, the internet dialog with retry appears
            // instead.
            case R.id.im_send:
                if (Utility.checkInternetConnection(CreateFeedActivity.this)) {
                    if (editQuestion.getText().toString().length() <= 0 && captureCameraPath == null) {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Enter Text");
                    } else {
                        callCreateFeedApi();
                    }
                } else {
                    showAlertInternet();
                }
                break;

            case R.id.tx_clear:
                if (Utility.checkInternetConnection(CreateFeedActivity.this)) {
                    if (editQuestion.getText().toString().length() <= 0 && captureCameraPath == null) {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Enter Text");
                    } else {
                        callCreateFeedApi();
                    }
                } else {
                    showAlertInternet();
                }
                break;

            case R.id.im_camera:
                // The keyboard is hidden so the bottom sheet is not covered. When permissions are
                // still missing, the sheet opens later from onRequestPermissionsResult.
                Utility.hideSoftKeyboard(this);
                if (checkPermission(CreateFeedActivity.this)) {
                    DailogImageGallery();
                }
                break;

            case R.id.im_back:
                Utility.hideSoftKeyboard(this);
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Back from Create feed type "+feedTypeId, null);
                finish();
                break;
        }
    }

    /**
     * Registers this activity as the retry listener, so the dialog's retry button reaches
     * onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    @Override
    public void onRetryClick() {
        // Unlike send, retry requires text, so an image alone is rejected; if the device is still
        // offline nothing happens.
        if (Utility.checkInternetConnection(this)) {
            if (editQuestion.getText().toString().length() > 0) {
                callCreateFeedApi();
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), "Enter Text");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes any RxJava subscription held in disposable when the screen leaves the
        // foreground.
        if (disposable != null) {
            disposable.dispose();
        }
    }


}
