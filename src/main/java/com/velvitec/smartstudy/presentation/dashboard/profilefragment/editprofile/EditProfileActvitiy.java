/*
 * Screen for editing the user's profile: name, student or teacher type, board and class (through
 * ChooseBoardActivity), password (through ChnagePasswordActivity) and a profile picture taken with
 * the camera or picked from the gallery. Starting data comes from intent extras and from
 * Preference, and the click, permission and activity-result callbacks fill shared fields such as
 * type, captureCameraPath, tempUri and body. On save, the name is validated, the ids held in
 * Preference and the form values are wrapped as multipart parts, and everything is posted through
 * Retrofit. A successful save returns result code 3 with keyCheck "2" and stores the new picture's
 * URI in Preference. When offline, onRetryClick rebuilds the request from the fields stored by the
 * last save attempt.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.editprofile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.database.DBHelper;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.changepassword.ChnagePasswordActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfupdateprofile.RfUpdateProfile;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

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

public class EditProfileActvitiy extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {

    private TextView tx_usernameProfile, tx_student, tx_teacher, tx_header, tx_board, tx_medium, tx_class, tx_change_board, tx_change_password, tx_clear;
    private EditText editUserName, editEmail, editPhone;
    private LinearLayout linear_teacher, linear_student, ll_profile;
    private ImageView im_back;
    private CircleImageView im_profile;
    /**
     * Request codes for the board and password screens; onActivityResult matches them as the
     * literals 3 and 4, so the two must stay equal.
     */
    public int REQUESTCHANGE_BOARED = 3, REQUESTCHANGE_PASSWORD = 4;
    public String mobilNumber = "";
    private RelativeLayout rr_class, rr_medium;
    /**
     * Role sent to the server: "1" when the student tab is selected, "2" for teacher; the tab
     * click handlers and getIntentData keep it in step with the highlighted tab.
     */
    public String type = "1";
    /**
     * Image part built by the save click and reused unchanged by onRetryClick.
     */
    public MultipartBody.Part body;
    /**
     * Camera and gallery request codes; onActivityResult handles them as case 1 and case 2.
     */
    private int REQUEST_IMAGE_CAPTURE = 1;
    private int REQUEST_GALLERY_IMAGES = 2;
    public RfApi apiInterface;
    public Disposable disposable;
    public Preference preference;
    public BottomSheetDialog dialog;
    public LinearLayout linear_gallery, linear_camera;
    /**
     * File path of the most recently captured or picked image, resolved from the media store; null
     * until the user chooses a picture.
     */
    private String captureCameraPath;
    private String profileImage = "";
    /**
     * Read from the intent extra "isOpenFirstTime", defaulting to false.
     */
    public Boolean isOpenFirstTime;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // screenEvent is declared further down, but its field initializer runs during
        // construction, so it already holds its value here.
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        initilized();
        // The shared static controller is created lazily if no earlier screen set it, and then
        // records this activity.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    /**
     * Values captured by the save click so that onRetryClick can rebuild the same request after a
     * connectivity dialog.
     */
    public String userName;
    public String classId, boardId, mediumId;
    public Bitmap bm;
    public Uri tempUri;
    private String screenEvent = "Edit Profile Screen";

    private void initilized() {
        apiInterface = ApiClient.getClient().create(RfApi.class);
        preference = Preference.getInstance(this);
        editUserName = findViewById(R.id.editUserName);
        editPhone = findViewById(R.id.editPhone);
        editEmail = findViewById(R.id.editEmail);
        rr_class = findViewById(R.id.rr_class);
        rr_medium = findViewById(R.id.rr_medium);
        tx_teacher = findViewById(R.id.tx_teacher);
        tx_usernameProfile = findViewById(R.id.tx_usernameProfile);
        tx_board = findViewById(R.id.tx_board);
        tx_medium = findViewById(R.id.tx_medium);
        tx_class = findViewById(R.id.tx_class);
        tx_change_board = findViewById(R.id.tx_change_board);
        tx_student = findViewById(R.id.tx_student);
        tx_change_password = findViewById(R.id.tx_change_password);
        linear_teacher = findViewById(R.id.linear_teacher);
        linear_student = findViewById(R.id.linear_student);
        ll_profile = findViewById(R.id.ll_profile);
        tx_header = findViewById(R.id.tvTitleHeader);
        tx_clear = findViewById(R.id.tx_clear);
        im_back = findViewById(R.id.im_back);
        im_profile = findViewById(R.id.im_profile);
        im_back.setVisibility(View.VISIBLE);
        tx_header.setVisibility(View.VISIBLE);
        tx_clear.setVisibility(View.VISIBLE);
        // The header's clear text view is reused as this screen's Save button, which is why the
        // save logic sits under case R.id.tx_clear.
        tx_clear.setText(getResources().getString(R.string.save));
        tx_header.setText(getResources().getString(R.string.edit_profile));
        // Listeners are attached before getIntentData; setOnClickLisner paints the student tab
        // blue, and getIntentData then sets both tab colours for the real role, overriding that
        // paint.
        setOnClickLisner();
        getIntentData();
        Utility.hideSoftKeyboard(this);
    }

    private void getIntentData() {
        // The phone number is shown only when the extra is present and non-empty, and the field is
        // made non-focusable; its text is still read and sent on save.
        if (getIntent().getStringExtra("phone") != null && !getIntent().getStringExtra("phone").isEmpty()) {
            editPhone.setText(getIntent().getStringExtra("phone"));
        }
        editPhone.setFocusable(false);
        editUserName.setText(Utility.camelCase(getIntent().getStringExtra("name")));
        editEmail.setText(getIntent().getStringExtra("email"));
        profileImage = getIntent().getStringExtra("profileIamge");
        tx_board.setText(preference.getBoardName());
        tx_class.setText(preference.getClassName());
        isOpenFirstTime = getIntent().getBooleanExtra("isOpenFirstTime", false);
        try {
            // With a remote picture URL present, a locally saved URI from an earlier successful
            // save takes priority over loading the URL with Glide, and the initials placeholder is
            // hidden. Without one, the placeholder shows the first character of the name.
            if (profileImage != null && profileImage.length() > 0) {
                if (preference.getUriProfileImage() != null) {
                    im_profile.setImageURI(Uri.parse(preference.getUriProfileImage()));
                } else {
                    Glide.with(this).load(profileImage).into(im_profile);
                }
                ll_profile.setVisibility(View.GONE);
            } else {
                ll_profile.setVisibility(View.VISIBLE);
                tx_usernameProfile.setText(Utility.getFirstCharcterName(getIntent().getStringExtra("name")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The change-password link appears only when the "flag" extra is exactly "1".
        if (getIntent().getStringExtra("flag") != null && getIntent().getStringExtra("flag").equals("1")) {
            tx_change_password.setVisibility(View.VISIBLE);
        } else {
            tx_change_password.setVisibility(View.GONE);
        }
        if (getIntent() != null) {
            // whoType "1" selects the student tab and type "1"; any other value, including a
            // missing extra, selects teacher and type "2".
            if (getIntent().getStringExtra("whoType") != null && getIntent().getStringExtra("whoType").equals("1")) {
                linear_student.setBackgroundColor(Color.parseColor("#228FFF"));
                linear_teacher.setBackgroundColor(Color.TRANSPARENT);
                tx_student.setTextColor(Color.WHITE);
                tx_teacher.setTextColor(ContextCompat.getColor(this, R.color.tv_tab_selected_color));
                type = "1";
            } else {
                linear_teacher.setBackgroundColor(Color.parseColor("#228FFF"));
                linear_student.setBackgroundColor(Color.TRANSPARENT);
                tx_student.setTextColor(getResources().getColor(R.color.tv_tab_selected_color));
                tx_teacher.setTextColor(getResources().getColor(R.color.white));
                type = "2";
            }
        }
    }

    private void setOnClickLisner() {
        tx_clear.setOnClickListener(this);
        im_back.setOnClickListener(this);
        linear_teacher.setOnClickListener(this);
        linear_student.setOnClickListener(this);
        tx_change_password.setOnClickListener(this);
        tx_change_board.setOnClickListener(this);
        rr_medium.setOnClickListener(this);
        rr_class.setOnClickListener(this);
        im_profile.setOnClickListener(this);
        linear_student.setBackgroundColor(Color.parseColor("#228FFF"));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Edit Back", null);
                // Back also returns result code 3, like a successful save, but with keyCheck "3",
                // so the caller tells the two apart by the extra.
                Intent intent = new Intent();
                intent.putExtra("keyCheck", "3");
                setResult(3, intent);
                finish();
                break;
            case R.id.tx_change_board:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Change Board Class", null);
                Intent intent_board = new Intent(this, ChooseBoardActivity.class);
                intent_board.putExtra("editprofile", "1");
                // When it returns with RESULT_OK, case 3 of onActivityResult refreshes the board
                // labels and clears local data.
                startActivityForResult(intent_board, REQUESTCHANGE_BOARED);
                break;
            case R.id.tx_clear:
                // Nothing is sent unless the name passes checkValidation; the snackbar from that
                // method explains the failure.
                if (checkValidation()) {
                    try {
                        Utility.hideSoftKeyboard(this);
                        if (captureCameraPath.length() > 0) {
                            File reciptFile = new File(captureCameraPath);
                            RequestBody receipt = RequestBody.create(MediaType.parse("multipart/form-data"), reciptFile);
                            // The picture is sent as the multipart field "feedImage", using the
                            // file's own name.
                            body = MultipartBody.Part.createFormData("feedImage", reciptFile.getName(), receipt);
                        } else {
                            captureCameraPath = "";
                            File reciptFile = new File(captureCameraPath);
                            RequestBody receipt = RequestBody.create(MediaType.parse("multipart/form-data"), reciptFile);
                            body = MultipartBody.Part.createFormData("feedImage", reciptFile.getName(), receipt);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Ids are read from Preference at save time, so a board change made through
                    // ChooseBoardActivity is what gets sent. They are also kept in fields for
                    // onRetryClick.
                    boardId = preference.getBoardId();
                    mediumId = preference.getMediumId();
                    classId = preference.getClassId();
                    userName = editUserName.getText().toString();
                    mobilNumber = editPhone.getText().toString();
                    // Each form value goes as its own text/plain part, in the order
                    // updateUserProfile expects.
                    RequestBody boardId_ = RequestBody.create(MediaType.parse("text/plain"), boardId);
                    RequestBody mediumId_ = RequestBody.create(MediaType.parse("text/plain"), mediumId);
                    RequestBody classId_ = RequestBody.create(MediaType.parse("text/plain"), classId);
                    RequestBody userName_ = RequestBody.create(MediaType.parse("text/plain"), userName);
                    RequestBody mobilNumber_ = RequestBody.create(MediaType.parse("text/plain"), mobilNumber);
                    RequestBody type_ = RequestBody.create(MediaType.parse("text/plain"), type);

                    if (Utility.checkInternetConnection(this)) {
                        updateUserProfile(preference.getHeader(), body, boardId_, mediumId_, classId_, type_, userName_, mobilNumber_);
                    } else {
                        // Offline: a connectivity dialog is shown and this activity is registered
                        // so that the dialog's retry button calls onRetryClick.
                        Utility.dailogInetrnet(this);
                        Utility.setOnRetryClick(this);
                    }
                }
                break;
            case R.id.tx_change_password:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Change Password", null);
                Intent intent_password = new Intent(this, ChnagePasswordActivity.class);
                startActivityForResult(intent_password, REQUESTCHANGE_PASSWORD);
                break;
            case R.id.linear_teacher:
                if (type.equals("1")) {

                }
                // Selecting the teacher tab swaps the highlight colours and sets type "2"; the
                // value is only sent on the next save.
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Change Status", "Teacher");
                linear_teacher.setBackgroundColor(Color.parseColor("#228FFF"));
                linear_student.setBackgroundColor(Color.TRANSPARENT);
                tx_student.setTextColor(getResources().getColor(R.color.tv_tab_selected_color));
                tx_teacher.setTextColor(getResources().getColor(R.color.white));
                type = "2";
                break;
            case R.id.linear_student:
                if (type.equals("1")) {

                }
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Change Status", "Student");
                linear_student.setBackgroundColor(Color.parseColor("#228FFF"));
                linear_teacher.setBackgroundColor(Color.TRANSPARENT);
                tx_student.setTextColor(Color.WHITE);
                tx_teacher.setTextColor(ContextCompat.getColor(this, R.color.tv_tab_selected_color));
                type = "1";
                break;
            // The class and medium rows take clicks but do nothing.
            case R.id.rr_class:
                break;
            case R.id.rr_medium:
                break;
            case R.id.im_profile:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Update Image", null);
                // checkPermission may start a permission request and return false; in that case
                // the picker is opened later from onRequestPermissionsResult.
                if (checkPermission(this))
                    DailogImageGallery();
                break;
        }
    }

    /**
     * Accepts a name of 6 to 50 characters. For example, "Asha" (4) fails with name_must_be_six
     * and a 51-character name fails with name_must_be_twenty. Any exception counts as invalid.
     */
    private boolean checkValidation() {
        boolean isValid = true;
        try {
            String nameData = editUserName.getText().toString();
            String mobilNumber = editPhone.getText().toString();
            if (nameData.isEmpty()) {
                editUserName.requestFocus();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.name_empty));
                isValid = false;
            } else if (nameData.length() < 6) {
                editUserName.requestFocus();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.name_must_be_six));
                isValid = false;
            } else if (nameData.length() > 50) {
                editUserName.requestFocus();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.name_must_be_twenty));
                isValid = false;
            } else {
                Utility.hideSoftKeyboard(this);
            }
            // The keyboard is hidden on both the valid and the invalid path.
            Utility.hideSoftKeyboard(this);
            return isValid;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(Context context) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            if (storagePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED) {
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
                            // alert is assigned by alertBuilder.create() below before the dialog
                            // can be shown, so it is set by the time this button is pressed.
                            alert.dismiss();
                            ActivityCompat.requestPermissions((Activity) context, new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });
                    alert = alertBuilder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Permission request code; onRequestPermissionsResult handles it as case 1.
     */
    public static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    public static AlertDialog alert;

    /**
     * Bottom sheet offering gallery or camera; each option launches its picker and then dismisses
     * the sheet. The choice comes back through onActivityResult.
     */
    private void DailogImageGallery() {
        dialog = new BottomSheetDialog(EditProfileActvitiy.this);
        dialog.setContentView(R.layout.dailog_camera_gallery);
        linear_gallery = dialog.findViewById(R.id.linear_gallery);
        linear_camera = dialog.findViewById(R.id.linear_camera);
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

    public void callCameraIntent() {
        // Without EXTRA_OUTPUT, the camera app returns only a small thumbnail bitmap under the
        // "data" extra, which is what onCaptureImageResult reads.
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
    }

    private void picGalleryImages() {
        Intent intent_gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent_gallery, REQUEST_GALLERY_IMAGES);
    }

    /**
     * The thumbnail is inserted into the media store, and its URI is kept in tempUri (saved to
     * Preference after a successful save). Its resolved file path goes into captureCameraPath for
     * the upload, and the bitmap replaces the initials placeholder in the preview.
     */
    private void onCaptureImageResult(Intent data) {
        bm = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File destination = new File(getFilesDir().getPath(),
                (System.currentTimeMillis()) + ".jpg");
        Uri uri = getImageUri(getApplicationContext(), bm);
        tempUri = uri;
        captureCameraPath = getRealPathFromURI(uri);
        System.out.println("file_path..." + getRealPathFromURI(tempUri));
        im_profile.setVisibility(View.VISIBLE);
        ll_profile.setVisibility(View.GONE);
        im_profile.setImageBitmap(bm);
    }

    /**
     * Stores the bitmap in the media store under the title "Title" and returns the content URI
     * that the store reports for it.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row the content resolver returns for the URI, which the
     * media store fills with the image's file path.
     */
    public String getRealPathFromURI(final Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
    }

    /**
     * Loads the chosen image as a bitmap and re-inserts it into the media store, so its path is
     * resolved the same way as a camera shot. If loading throws IOException, bm stays null and the
     * preview is left unchanged.
     */
    private void onSelectFromGalleryResult(Intent data) {
        bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                Uri uri = getImageUri(getApplicationContext(), bm);
                tempUri = uri;
                captureCameraPath = getRealPathFromURI(uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bm != null) {
            im_profile.setImageBitmap(bm);
            im_profile.setVisibility(View.VISIBLE);
            ll_profile.setVisibility(View.GONE);
        }
    }

    private void updateUserProfile(String header, MultipartBody.Part body, RequestBody boardId_,
                                   RequestBody mediumId_, RequestBody classId_, RequestBody type_, RequestBody userName_,
                                   RequestBody mobNumber) {
        // A new progress dialog is created for each call and dismissed in both callbacks; Retrofit
        // on Android delivers these callbacks on the main thread.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        Call<RfUpdateProfile> call = apiInterface.updateUserProfile(header, body, boardId_, mediumId_, classId_,
                type_, userName_,
                mobNumber);
        call.enqueue(new Callback<RfUpdateProfile>() {
            @Override
            public void onResponse(@NonNull Call<RfUpdateProfile> call, @NonNull Response<RfUpdateProfile> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                RfUpdateProfile loginResponse = response.body();
                // On 200 with success true, the screen returns result 3 with keyCheck "2". On 200
                // with success false, it shows an error snackbar. On 401, the user is logged out.
                // Any other code only dismisses the dialog.
                switch (response.code()) {
                    case 200:
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        new StringBuilder().append(" ").append(new Gson().toJson(loginResponse));
                        if (loginResponse.getSuccess()) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Save Button", "Success");
                            Intent intentEditProfile = new Intent();
                            intentEditProfile.putExtra("keyCheck", "2");
                            setResult(3, intentEditProfile);
                            // tempUri is set only when a picture was chosen in this session;
                            // saving it lets getIntentData show the local image next time instead
                            // of loading the URL.
                            if (tempUri != null) {
                                preference.setUriProfileImage(tempUri.toString());
                                preference.save(EditProfileActvitiy.this);
                            }
                            finish();
                        } else {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Save Button", "Failure");
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                    case 401:
                        Utility.logout(EditProfileActvitiy.this);
                        break;
                }
            }

            @Override
            public void onFailure(@NonNull Call<RfUpdateProfile> call, @NonNull Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled camera or picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    onCaptureImageResult(data);
                    break;
                case 2:
                    onSelectFromGalleryResult(data);
                    break;
                case 3:
                    // After a board change, the labels are refreshed from Preference, all local
                    // database tables are cleared and a downloaded-content directory is deleted.
                    tx_board.setText(preference.getBoardName());
                    tx_class.setText(preference.getClassName());
                    tx_medium.setText(preference.getMediumName());
                    DBHelper.getInstance(this).clearAllTableRecord();
                    Utility.deleteOyeExamsDir(getApplicationContext());
                    break;
                case 4:
                    if (data != null) {
                        // The password screen reports success with keyCheck "1", which shows a
                        // confirmation snackbar.
                        if (data.getStringExtra("keyCheck").equals("1")) {
                            Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.change_password_successfully));
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty. Below Android 10 saving the
                // picture to the media store needs the storage permissions too; from 10 on it needs
                // none (13 and later never grant them), so only the camera counts.
                boolean allGranted = grantResults.length > 0;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                            && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Manifest.permission.CAMERA.equals(permissions[i]))) {
                        allGranted = false;
                    }
                }
                // For example, with CAMERA granted and both storage permissions denied, API 33
                // keeps allGranted true and opens the picker, while API 28 sets it false and shows
                // nothing. An empty result array (cancelled request) also shows nothing.
                if (allGranted) {
                    DailogImageGallery();
                }
                break;
            }
        }
    }

    @Override
    public void onRetryClick() {
        // Rebuilds the text parts from the fields stored by the last save click and reuses body as
        // it is. If the device is still offline, nothing happens and no new dialog is shown.
        RequestBody boardId_ = RequestBody.create(MediaType.parse("text/plain"), boardId);
        RequestBody mediumId_ = RequestBody.create(MediaType.parse("text/plain"), mediumId);
        RequestBody classId_ = RequestBody.create(MediaType.parse("text/plain"), classId);
        RequestBody userName_ = RequestBody.create(MediaType.parse("text/plain"), userName);
        RequestBody mobilNumber_ = RequestBody.create(MediaType.parse("text/plain"), mobilNumber);
        RequestBody type_ = RequestBody.create(MediaType.parse("text/plain"), type);

        if (Utility.checkInternetConnection(this)) {
            updateUserProfile(preference.getHeader(), body, boardId_, mediumId_, classId_, type_, userName_, mobilNumber_);
        }
    }
}
