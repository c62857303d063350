/*
 * Lets a user edit an existing feed post or an answer and resubmit it as multipart form data.
 * Intent extras pick the mode: moveToScreen "1" edits an answer (a feed comment), and any other
 * value edits a question or share tip. getIntentData fills the fields and setData shows them.
 * Attaching an image runs the permission check, a camera-or-gallery bottom sheet, the picker and
 * then FeedCameraCropActivity, whose result sets captureCameraPath, the file callCreateFeedApi
 * uploads. retryStatus records whether the no-internet retry should repeat a submit or an image
 * delete; a successful submit returns RESULT_OK with positionItems, and Back returns code 2.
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
import android.os.Handler;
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
import androidx.core.content.FileProvider;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.FeedCameraCropActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfcomment.RfComment;
import com.velvitec.smartstudy.repository.pojo.rfcreatefeed.CreateFeed;
import com.velvitec.smartstudy.repository.pojo.rfdeletcomment.RfDeleteComment;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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

public class EditFeedActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {
    /**
     * Static list, reset to a new empty list each time initilized runs.
     */
    public static ArrayList<Bitmap> imageList;
    private EditText editQuestion, editQuestion1;
    /**
     * Extra key under which cropImage passes the image URI string to FeedCameraCropActivity.
     */
    public static final String EXTRA_MESSAGE = "amogh_dictionary";
    /**
     * file URI built from imageFilePath once the camera returns, and handed to the crop screen.
     */
    private Uri outputFileUri;
    /**
     * captureCameraPath is the local file that callCreateFeedApi uploads; it is overwritten by the
     * "filePath" extra the crop screen returns.
     */
    private String feedType, captureCameraPath;
    /**
     * Request codes for startActivityForResult: 1 for the camera, 2 for the gallery picker;
     * onActivityResult branches on them.
     */
    private int REQUEST_IMAGE_CAPTURE = 1, REQUEST_GALLERY_IMAGES = 2;
    /**
     * Subject id sent with a question or share tip; getIntentData sets it from the "subjectId"
     * extra or to a fixed constant for share tips.
     */
    private String subjectIDIntent = "";
    private ImageView im_send, im_removeBtn;
    public RoundedImageView im_question;
    private TextView tx_subject, tx_question;
    public LinearLayout linear_camera, linear_gallery;
    public RelativeLayout rl_ask_question, rl_share_tip;
    /**
     * stFeedID identifies the post being edited in both modes; feedcont holds its text, first from
     * the intent and then from the edit box at submit time.
     */
    public String stFeedID, feedcont;
    public RfApi apiInterface;
    public Disposable disposable;
    public Preference preference;
    private ImageView im_back, im_camera;
    private TextView tx_header;
    private TextView tx_clear, tx_username;
    /**
     * subjectID and feedTypeId are only assigned in callCreateFeedApi's question branch, so before
     * a submit the analytics strings that append feedTypeId end in "null".
     */
    public String subjectID, feedTypeId;
    public String feedCommentID;
    public String stUserName;
    public String stUserImage;
    public String stFeedImage;
    /**
     * Passed back unchanged in every result intent so the calling list can tell which row was
     * edited.
     */
    private String positionItems;
    /**
     * retryFlag is "1" for a camera image and "2" for a gallery image; cropImage forwards it under
     * RETRY_FLAG.
     */
    public String imageFilePath, retryFlag = "";
    private RelativeLayout rr_feedImage;
    public BottomSheetDialog dialog, dialogAskQuestion, dialogAskQuestSubject;
    /**
     * "1" means an answer is being edited; every other value, including a missing one handled by
     * getIntentData's catch, takes the question/share-tip paths.
     */
    private String moveToScreen;
    private String screenEvent = "Create Feed Screen";
    private ProgressDialog progressDialog;
    public String boardId;
    public String mediumId;
    public String classId;
    public static final String RETRY_FLAG = "retryFlag";
    /**
     * Request code for the crop screen; its result carries a "retry" value that onActivityResult
     * acts on.
     */
    private int REQUEST_RETRY_BUTTON = 3;
    /**
     * 1 when the last action was a submit, 2 when it was an image delete; onRetryClick repeats the
     * matching call.
     */
    private int retryStatus;
    private CircleImageView im_profile_second;
    /**
     * Static so the positive button in the static checkPermission can dismiss the dialog it
     * belongs to.
     */
    public static AlertDialog alert;
    /**
     * Equals 1, the value onRequestPermissionsResult switches on.
     */
    public static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;

    /**
     * Image part for the next upload, rebuilt by callCreateFeedApi before each submit.
     */
    public MultipartBody.Part body;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_feed);
        // Logs the screen view under "Create Feed Screen", the same name used for every event on
        // this screen.
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        // Views must be bound here before getIntentData, because setData writes the intent values
        // straight into them.
        initilized();
        // The controller lives in a static field on SplashActivity; it is created here when still
        // null so insertDataActivity below always has an instance.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilized() {
        // A new list on every create, so nothing carries over from an earlier instance through
        // this static field.
        imageList = new ArrayList<>();
        // One RfApi instance serves every submit and delete call made by this activity.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        preference = Preference.getInstance(EditFeedActivity.this);
        editQuestion = findViewById(R.id.editQuestion);
        im_send = findViewById(R.id.im_send);
        im_removeBtn = findViewById(R.id.im_removeBtn);
        im_question = findViewById(R.id.im_question);
        tx_subject = findViewById(R.id.tx_subject);
        tx_question = findViewById(R.id.tx_question);
        im_back = findViewById(R.id.im_back);
        im_camera = findViewById(R.id.im_camera);
        tx_header = findViewById(R.id.tvTitleHeader);
        tx_clear = findViewById(R.id.tx_clear);
        im_profile_second = findViewById(R.id.im_profile_second);
        tx_username = findViewById(R.id.tx_username);
        rr_feedImage = findViewById(R.id.rr_feedImage);
        // Header and the right-hand action are set before the intent is read; answer mode later
        // replaces the header with editAnswer.
        tx_header.setText(getResources().getString(R.string.edit_feed));
        im_back.setVisibility(View.VISIBLE);
        tx_clear.setVisibility(View.VISIBLE);
        // tx_clear is shown as a share button, and onClick gives it exactly the same submit
        // handling as im_send.
        tx_clear.setText(getResources().getString(R.string.share));

        getIntentData();
        onClickLisner();
    }

    /**
     * Fills mode and content fields from the intent, then calls setData. Any exception, such as a
     * missing "mvoing_commentScreen" or "screen" extra, is printed and setData is then skipped,
     * leaving the layout defaults.
     */
    private void getIntentData() {
        try {
            if (getIntent() != null) {
                moveToScreen = getIntent().getStringExtra("mvoing_commentScreen");
            }
            // Answer mode reads feedcommentID and positionItem but no feedtype or subject, so the
            // subject label is hidden.
            if (moveToScreen.equals("1")) {
                feedcont = getIntent().getStringExtra("feedContent");
                stUserName = getIntent().getStringExtra("userName");
                stUserImage = getIntent().getStringExtra("userImage");
                stFeedImage = getIntent().getStringExtra("feedImage");
                feedCommentID = getIntent().getStringExtra("feedcommentID");
                stFeedID = getIntent().getStringExtra("feedID");
                positionItems = getIntent().getStringExtra("positionItem");
                tx_subject.setVisibility(View.GONE);
                tx_header.setText(getResources().getString(R.string.editAnswer));

            } else {
                // For "askQuestion" the subject name and id come from the caller; any other screen
                // value is treated as a share tip.
                if (getIntent().getStringExtra("screen").equals("askQuestion")) {
                    subjectIDIntent = getIntent().getStringExtra("subjectId");
                    tx_question.setText(getResources().getString(R.string.question));
                    tx_subject.setText(getIntent().getStringExtra("subject"));
                    tx_subject.setVisibility(View.VISIBLE);
                } else {
                    // Share tips carry no chosen subject, so this fixed id is sent as the subject
                    // part instead.
                    subjectIDIntent = "00000000-0000-0000-0000-000000000000";
                    tx_question.setText(getResources().getString(R.string.share_tips));
                    tx_subject.setVisibility(View.GONE);
                }
                feedType = getIntent().getStringExtra("feedtype");
                stFeedID = getIntent().getStringExtra("feedID");
                feedcont = getIntent().getStringExtra("feedContent");
                stUserName = getIntent().getStringExtra("userName");
                stUserImage = getIntent().getStringExtra("userImage");
                stFeedImage = getIntent().getStringExtra("feedImage");
            }
            // Runs only when every read above succeeded, since any exception jumps to the catch.
            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every clickable view routes to this activity's onClick, which dispatches on the view id.
     */
    private void onClickLisner() {
        tx_subject.setOnClickListener(this);
        tx_question.setOnClickListener(this);
        im_camera.setOnClickListener(this);
        im_back.setOnClickListener(this);
        im_send.setOnClickListener(this);
        tx_clear.setOnClickListener(this);
        im_removeBtn.setOnClickListener(this);
    }


    private void onCaptureImageResult(Intent data) {
        retryFlag = "1";
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File destination = new File(getFilesDir().getPath(), System.currentTimeMillis() + ".jpg");
        Uri temp = getImageUri(getApplicationContext(), photo);
        captureCameraPath = getRealPathFromURI(temp);
        cropImage(temp.toString(), retryFlag);
    }

    @Override
    public void onBackPressed() {
        // Skips super and finishes directly, returning result code 2 with positionItems, the same
        // result the im_back button sends.
        Intent intent = new Intent();
        intent.putExtra("positionItems", positionItems);
        setResult(2, intent);
        finish();
    }

    @TargetApi(16)
    public static boolean checkPermission(final Context context) {
        final int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {
                // The rationale path only shows the dialog; the permissions are requested once the
                // user taps the positive button.
                final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setCancelable(true);
                alertBuilder.setTitle("Permission necessary");
                alertBuilder.setMessage("External storage and Camera permission is necessary");
                alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @TargetApi(16)
                    public void onClick(DialogInterface dialog, int which) {
                        alert.dismiss();
                        ActivityCompat.requestPermissions((Activity) context, new String[]
                                {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);

                    }
                });
                alert = alertBuilder.create();
                alert.show();
                return false;
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                return false;
            }
        } else {
            return true;
        }
    }

    public void showInputMethod() {
        // Toggles the soft keyboard with SHOW_FORCED, so it opens even when no field has requested
        // it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Starts the camera app only if one resolves, asking it to write the full-size photo into a
     * fresh file from createImageFile rather than returning a thumbnail. If the file cannot be
     * created the method returns without launching anything.
     */
    public void callCameraIntent() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    return;
                }
                // The authority is the package name plus ".provider"; getUriForFile needs a
                // FileProvider declared with that authority that covers the app's external
                // Pictures folder.
                Uri photoURI = FileProvider.getUriForFile(EditFeedActivity.this, getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private File createImageFile() throws IOException {
        // Builds a name of the form IMG_<yyyyMMdd_HHmmss>_ from the current time; createTempFile
        // then appends a unique part and ".jpg", so two shots taken in the same second still get
        // distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        // The app-specific external Pictures folder needs no storage permission to write to on
        // Android 4.4 and later.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        // onActivityResult reads this path after the camera returns, because the camera result
        // intent does not carry it.
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Hands the image to FeedCameraCropActivity with the source flag; the crop screen's answer
     * comes back under REQUEST_RETRY_BUTTON.
     */
    private void cropImage(String data, String retryFlag) {
        Intent intent = new Intent(EditFeedActivity.this, FeedCameraCropActivity.class);
        intent.putExtra(EXTRA_MESSAGE, data);
        intent.putExtra(RETRY_FLAG, retryFlag);
        startActivityForResult(intent, REQUEST_RETRY_BUTTON);
    }

    /**
     * Saves the bitmap into the shared MediaStore as a new image titled "Title" and parses the
     * content URI string that insertImage returns.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column from the first row of the query, giving a filesystem path for a
     * MediaStore content URI.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            retryFlag = "1";
            outputFileUri = Uri.parse("file:///" + imageFilePath);
            cropImage(outputFileUri.toString(), retryFlag);
        } else if (requestCode == REQUEST_GALLERY_IMAGES) {
            onSelectFromGalleryResult(data);
        }
        // Checked separately from the branches above because it is a different request code. The
        // crop screen can ask to retake ("1"), re-pick ("2") or accept ("3"); only "3" shows the
        // returned URI in the preview. A missing "retry" value throws and is caught here.
        if (requestCode == REQUEST_RETRY_BUTTON && data != null) {
            try {
                String retry = data.getStringExtra("retry");
                // Stored before the retry value is examined, so captureCameraPath follows the crop
                // screen's latest answer even when the user chooses to retake.
                captureCameraPath = data.getStringExtra("filePath");
                String uri = String.valueOf(data.getStringExtra("uri"));
                if (retry.equals("1")) {
                    callCameraIntent();
                }
                if (retry.equals("2")) {
                    picGalleryImages();
                }
                if (retry.equals("3")) {
                    rr_feedImage.setVisibility(View.VISIBLE);
                    im_question.setImageURI(Uri.parse(uri));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the picked image into a new MediaStore entry so getRealPathFromURI can give it a file
     * path, then sends it to the crop screen with flag "2".
     */
    private void onSelectFromGalleryResult(Intent data) {
        retryFlag = "2";
        if (data != null) {
            try {
                // Decodes the full picked image into memory before it is written out again.
                Bitmap bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                Uri temp = getImageUri(getApplicationContext(), bm);
                captureCameraPath = getRealPathFromURI(temp);
                cropImage(temp.toString(), retryFlag);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void picGalleryImages() {
        // ACTION_PICK over external image content; the result returns under request code 2.
        startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY_IMAGES);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_send:
                // Recorded before the connection check so the internet dialog's retry knows to
                // repeat a submit.
                retryStatus = 1;
                if (Utility.checkInternetConnection(EditFeedActivity.this)) {
                    // Either text or an attached image is enough to submit; with neither, the user
                    // sees the "Enter Text" snackbar.
                    if (editQuestion.getText().toString().length() > 0 || captureCameraPath != null) {
                        callCreateFeedApi();
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Enter Text");
                    }
                } else {
                    showAlertInternet();
                }
                break;
            case R.id.tx_clear:
                retryStatus = 1;
                if (Utility.checkInternetConnection(EditFeedActivity.this)) {
                    if (editQuestion.getText().toString().length() > 0 || captureCameraPath != null) {
                        callCreateFeedApi();
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Enter Text");
                    }
                } else {
                    showAlertInternet();
                }
                break;
            case R.id.im_back:
                Utility.hideSoftKeyboard(EditFeedActivity.this);
                // feedTypeId is still null here unless a submit already ran in question mode.
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Back from Create feed type " + feedTypeId, null);
                Intent intent = new Intent();
                intent.putExtra("positionItems", positionItems);
                setResult(2, intent);
                finish();
                break;
            case R.id.im_removeBtn:
                // Marks the pending action as an image delete for a possible retry.
                retryStatus = 2;
                if (Utility.checkInternetConnection(EditFeedActivity.this)) {
                    // Answer mode removes the comment's image by feedCommentID; otherwise the
                    // post's image is removed by stFeedID.
                    if (moveToScreen.equals("1")) {
                        deleteAnswerImage(preference.getHeader(), feedCommentID);
                    } else {
                        deleteFeedImage(preference.getHeader(), stFeedID);
                    }
                } else {
                    showAlertInternet();
                }
                break;
            case R.id.im_camera:
                Utility.hideSoftKeyboard(EditFeedActivity.this);
                // When permission is missing, the sheet opens later from
                // onRequestPermissionsResult once the grant arrives.
                if (checkPermission(EditFeedActivity.this)) {
                    DailogImageGallery();
                }
                break;
        }
    }

    private void showAlertInternet() {
        // Registers this activity as the retry listener, so the dialog's retry button reaches
        // onRetryClick.
        Utility.dailogInetrnet(EditFeedActivity.this);
        Utility.setOnRetryClick(this);
    }


    /*
     *
     * set Data on view
     *
     * */
    private void setData() {
        try {
            // A null user image throws inside this try and is only printed, so the rest of setData
            // still runs.
            if (stUserImage.length() > 0) {
                Glide.with(EditFeedActivity.this).load(stUserImage).into(im_profile_second);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            if (stFeedImage.length() > 0) {
                Glide.with(EditFeedActivity.this).load(stFeedImage).into(im_question);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // stUserName is shown with its first letter capitalized.
        tx_username.setText(Utility.capitalLetterFirst(stUserName));
        editQuestion.setText(feedcont);
        // Unlike the guarded load above, this check sits outside a try, so a null feed image makes
        // setData stop here and the exception reaches getIntentData's catch.
        if (stFeedImage.length() > 0) {
            rr_feedImage.setVisibility(View.VISIBLE);
        } else {
            rr_feedImage.setVisibility(View.GONE);
        }
    }

    /*
     *
     * Bottom sheet to pick an image from gallery or camera
     *
     * */
    public void DailogImageGallery() {
        // Creates a new bottom sheet on every call and stores it in dialog, so the row listeners
        // dismiss the sheet that is currently open.
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Create Image Attach feed type " + feedTypeId, null);
        dialog = new BottomSheetDialog(EditFeedActivity.this);
        dialog.setContentView(R.layout.dailog_camera_gallery);
        linear_gallery = dialog.findViewById(R.id.linear_gallery);
        linear_camera = dialog.findViewById(R.id.linear_camera);
        linear_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is started before the sheet is dismissed; its result arrives in
                // onActivityResult under request code 2.
                picGalleryImages();
                dialog.dismiss();
            }
        });
        linear_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callCameraIntent();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /*
     *
     * Submit the edited answer, question or share tip
     *
     * */

    private void callCreateFeedApi() {
        // Builds the "feedImage" part from captureCameraPath. A null path throws on length() and
        // is caught, so body keeps its earlier value (null until an image was attached). An empty
        // path still produces a part, from a File with an empty path.
        try {

            if (captureCameraPath.length() > 0) {
                File file = new File(captureCameraPath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("feedImage", file.getName(), requestFile);
            } else {
                captureCameraPath = "";
                File file = new File(captureCameraPath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("feedImage", file.getName(), requestFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*
         *
         * for add answer
         *
         * */
        if (moveToScreen.equals("1")) {
            feedcont = editQuestion.getText().toString();
            RequestBody questionFeedcomment = RequestBody.create(MediaType.parse("text/plain"), "" + feedcont);
            RequestBody feedId = RequestBody.create(MediaType.parse("text/plain"), stFeedID);
            RequestBody feedCommentId = RequestBody.create(MediaType.parse("text/plain"), feedCommentID);
            if (feedcont.length() > 0 || captureCameraPath.length() > 0) {
                // Connectivity is checked again here because onRetryClick calls this method as
                // well.
                if (Utility.checkInternetConnection(EditFeedActivity.this)) {
                    addComment(preference.getHeader(), body, questionFeedcomment, feedId, feedCommentId);
                } else {
                    showAlertInternet();
                }
                Utility.hideSoftKeyboard(EditFeedActivity.this);
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.enterText));
            }
        } else {

            /*
             *
             * For question And Share Tips
             *
             * */
            boardId = preference.getBoardId();
            mediumId = preference.getMediumId();
            classId = preference.getClassId();


            feedcont = editQuestion.getText().toString();
            subjectID = subjectIDIntent;
            feedTypeId = feedType;
            final RequestBody board = RequestBody.create(MediaType.parse("text/plain"), boardId);
            final RequestBody medium = RequestBody.create(MediaType.parse("text/plain"), mediumId);
            final RequestBody classRequest = RequestBody.create(MediaType.parse("text/plain"), classId);
            final RequestBody content = RequestBody.create(MediaType.parse("text/plain"), feedcont);
            final RequestBody subject = RequestBody.create(MediaType.parse("text/plain"), subjectID);
            final RequestBody typeId = RequestBody.create(MediaType.parse("text/plain"), feedTypeId);
            final RequestBody feedId = RequestBody.create(MediaType.parse("text/plain"), stFeedID);


            // No empty-text check happens on this branch; it relies on the callers having required
            // text or an image.
            createFeed(preference.getHeader(), body, board, medium, classRequest, subject, content, typeId, feedId);

        }
    }

    /*
     *
     * on activity pause
     *
     * */
    @Override
    public void onPause() {
        super.onPause();
        // Ends any Rx subscription held in disposable when the screen pauses.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Case 1 matches MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE. CAMERA is first in both
            // request arrays in checkPermission, so the picker opens once the camera is granted;
            // below Android 10 storage write is needed too, since a picked image is saved to the
            // shared store.
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    DailogImageGallery();
                }
                return;
            }
        }
    }

    /*
     *
     * Create Feed Api when call add Q and share Tips
     *
     * */
    private void createFeed(String header, MultipartBody.Part imageFile, RequestBody boardId, RequestBody mediumId, RequestBody subPlacesId, RequestBody subjectId, RequestBody textAnswer, RequestBody feedTypeId, RequestBody feedId) {
        // The dialog is kept in a field so the callbacks can dismiss it; unlike addComment's, this
        // one can be cancelled by the user.
        progressDialog = new ProgressDialog(EditFeedActivity.this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        // Institute id from preferences is added as one more text part, making ten arguments to
        // createFeedQuestion.
        RequestBody institude = RequestBody.create(MediaType.parse("text/plain"), preference.getInstitudeID());

        apiInterface.createFeedQuestion(header, imageFile, boardId, mediumId, subPlacesId, subjectId, textAnswer, feedTypeId, feedId, institude).enqueue(new Callback<CreateFeed>() {
            @Override
            public void onResponse(Call<CreateFeed> call, Response<CreateFeed> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                CreateFeed retrofitResponse = response.body();
                // Only 200 and 401 are handled. For any other status code the progress dialog is
                // dismissed and nothing else is shown.
                switch (response.code()) {
                    case 200:
                        // A 200 status still counts as failure when the body is missing or its
                        // success flag is null or false.
                        if (retrofitResponse == null || retrofitResponse.getSuccess() == null || !retrofitResponse.getSuccess()) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Created Submit feed type " + EditFeedActivity.this.feedTypeId, "Failure");
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                            Utility.hideSoftKeyboard(EditFeedActivity.this);
                        } else {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Created Submit feed type " + EditFeedActivity.this.feedTypeId, "Success");
                            Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.txt_feed_edit));
                            // Success closes the screen through completeAddcomment after the
                            // snackbar is shown.
                            completeAddcomment();
                            Utility.hideSoftKeyboard(EditFeedActivity.this);
                        }
                        break;
                    case 401:
                        // An HTTP 401 ends the session through Utility.logout.
                        Utility.logout(EditFeedActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<CreateFeed> call, Throwable throwable) {
                // A network failure only dismisses the dialog; no message is shown.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });


    }

    /*
     *
     * completly Add Comment
     *
     * */
    private void completeAddcomment() {
        // After 1000 ms it returns the launching intent, with positionItems added, as RESULT_OK
        // and then finishes. The delay keeps the success snackbar on screen for a second before
        // the activity closes.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = getIntent();
                intent.putExtra("positionItems", positionItems);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, 1000);
    }

    /*
     *
     * Api call for Add Comment on Feed
     *
     * */
    private void addComment(String header, MultipartBody.Part imageFile, RequestBody Content1, RequestBody feedId, RequestBody feedCommentId) {
        progressDialog = new ProgressDialog(EditFeedActivity.this);
        progressDialog.setMessage("Please wait");
        // Non-cancellable, so the user cannot dismiss it while the answer is uploading.
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface.addComment(header, imageFile, Content1, feedId, feedCommentId).enqueue(new Callback<RfComment>() {
            @Override
            public void onResponse(Call<RfComment> call, Response<RfComment> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                RfComment retrofitResponse = response.body();
                switch (response.code()) {
                    case 200:
                        // On a 200 status without success, the server's own message is shown
                        // instead of a generic string.
                        if (retrofitResponse != null && retrofitResponse.getSuccess()) {
                            Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.txt_feed_edit_comment));
                            completeAddcomment();
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), retrofitResponse.getMessage());
                        }
                        break;
                    case 401:
                        Utility.logout(EditFeedActivity.this);
                        break;
                    // A 500 status shows the generic error; any other status code only dismisses
                    // the dialog.
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfComment> call, Throwable throwable) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /*
     *
     * Api call for delete Feed Image by Feed ID
     *
     * */
    private void deleteFeedImage(String authorization, String feedId) {
        // This call does not show a progress dialog itself; the dismiss in onResponse closes any
        // dialog still showing from a submit.
        apiInterface.deleteFeedImage(authorization, feedId).enqueue(new Callback<RfDeleteComment>() {
            @Override
            public void onResponse(Call<RfDeleteComment> call, Response<RfDeleteComment> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                RfDeleteComment retrofitResponse = response.body();
                switch (response.code()) {
                    case 200:
                        if (retrofitResponse != null && retrofitResponse.getSuccess() != null && retrofitResponse.getSuccess()) {
                            // Hiding the container hides the preview only; captureCameraPath is
                            // left unchanged, so a later submit can still upload that file.
                            rr_feedImage.setVisibility(View.GONE);
                            Utility.showSnackBar(findViewById(android.R.id.content), retrofitResponse.getMessage());
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), retrofitResponse.getMessage());
                        }
                        break;
                    case 401:
                        Utility.logout(EditFeedActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfDeleteComment> call, Throwable throwable) {
                // Unlike deleteAnswerImage, a network failure here shows the generic error.
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

            }
        });
    }

    /*
     *
     * Api call for Delete Comment Image
     *
     * */
    private void deleteAnswerImage(String authorization, String feedCommentId) {
        // Removes the image from an answer by comment id, hiding the preview on success and
        // showing a generic error on any other 200 body.
        apiInterface.deleteFeedCommentImage(authorization, feedCommentId).enqueue(new Callback<RfDeleteComment>() {
            @Override
            public void onResponse(Call<RfDeleteComment> call, Response<RfDeleteComment> response) {
                RfDeleteComment retrofitResponse = response.body();
                switch (response.code()) {
                    case 200:
                        if (retrofitResponse != null && retrofitResponse.getSuccess() != null && retrofitResponse.getSuccess()) {
                            rr_feedImage.setVisibility(View.GONE);
                            Utility.showSnackBar(findViewById(android.R.id.content), retrofitResponse.getMessage());
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

                        }
                        break;
                    case 401:
                        Utility.logout(EditFeedActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfDeleteComment> call, Throwable t) {
            }
        });
    }

    /**
     * Invoked by the internet dialog registered in showAlertInternet. Status 1 repeats the submit,
     * but only if text is present. Status 2 repeats the image delete for the current mode.
     * Without a connection, nothing happens.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(EditFeedActivity.this)) {
            if (retryStatus == 1) {
                // Unlike the im_send check, an attached image alone does not pass this check; text
                // is required.
                if (editQuestion.getText().toString().length() > 0) {
                    callCreateFeedApi();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), "Enter Text");
                }

            } else if (retryStatus == 2) {
                if (moveToScreen.equals("1")) {
                    deleteAnswerImage(preference.getHeader(), feedCommentID);
                } else {
                    deleteFeedImage(preference.getHeader(), stFeedID);
                }
            }
        }
    }
}
