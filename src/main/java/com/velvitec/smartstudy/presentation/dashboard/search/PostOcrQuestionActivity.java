/*
 * Lets a user post a question, made of text, an optional image and a chosen subject, to a feed
 * service. onCreate runs initilized, which binds the views, sets an empty subject list and then
 * calls setData; setData reads the image and text from the launching intent and starts the subject
 * request for the board, medium and class stored in Preference. Replacing the image goes through
 * checkPermission, a bottom sheet, startActivityForResult and onActivityResult, whose handlers
 * store a new file path in captureCameraPath. Tapping post sends that file, the text and subjectID
 * as one multipart request. The screen finishes with result code 2 after a successful post and
 * with 3 on back.
 */
package com.velvitec.smartstudy.presentation.dashboard.search;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.search.adapter.OcrSyllbusSubjectAdapter;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.RfSyllabus;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.SyllabusList;
import com.velvitec.smartstudy.repository.pojo.rfcreatefeed.CreateFeed;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import okhttp3.RequestBody;
import retrofit2.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Implementing the adapter's item-click callback lets a tapped subject row set subjectID, which
 * the post action needs before it will send anything.
 */
public class PostOcrQuestionActivity extends AppCompatActivity implements View.OnClickListener, OcrSyllbusSubjectAdapter.onRecyclerViewItemClickListener {

    private ImageView im_back, im_resultImage;
    private TextView tvTitleHeader;
    public LinearLayout linear_postQuestion;
    /**
     * The two request codes let onActivityResult tell a camera result from a gallery result.
     */
    private int REQUEST_IMAGE_CAPTURE = 1;
    private int REQUEST_GALLERY_IMAGES = 2;
    public BottomSheetDialog dialog;
    public LinearLayout linear_gallery, linear_camera;
    public ProgressDialog progressDialog;
    public Preference preference;
    private ArrayList<SyllabusList> syllabusArrayList;
    public OcrSyllbusSubjectAdapter ocrSyllbusSubjectAdapter;
    private RecyclerView recyclerViewSubject;
    private String feedTypeId = "";
    /**
     * The image values and feedcont come from the launching intent, and the three ids come from
     * Preference. subjectID stays null until a subject row is tapped.
     */
    private String boardId, classId, mediumId, imageUri, imageFile, subjectID, feedcont;
    private EditText editSearchText;
    public MultipartBody.Part body;
    public RfApi apiInterface;
    /**
     * Local file path of the image to upload. setData sets it from the intent's imageFile, or to
     * null when the intent carries no file, and a camera or gallery pick replaces it.
     */
    public String captureCameraPath;
    /**
     * onPause disposes this when it is non-null.
     */
    public Disposable disposable;
    private String screenEvent;

    public PostOcrQuestionActivity() {
        // One screen name is used both for the screen view and as the category of every analytics
        // event sent from this screen.
        this.screenEvent = "Post OCR Screen";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_ocr_question);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        initilized();

        // Creates the shared controller on SplashActivity when it has not been set yet, so the
        // insertDataActivity call below has an instance.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }


    /**
     * Builds every part of the create-feed request. The image file part comes first, then text
     * parts from the stored ids, the typed text and the chosen subject, and all of them go to
     * createFeed.
     */
    private void callCreateFeedApi() {
        RequestBody boardIdRequestBody, mediumRequestBody, classRequestBody, subjectRequestBody, titleRequestBody, typeRequestBody, feedtypeReqtypeRequestBody;
        try {
            // A null path, which setData sets for text-only posts, throws here. The catch only
            // logs it, so body keeps whatever value it already had.
            if (captureCameraPath.length() > 0) {
                File file = new File(captureCameraPath);
                RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("feedImage", file.getName(), filePart);
            } else {
                captureCameraPath = "";
                File file = new File(captureCameraPath);
                RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("feedImage", file.getName(), filePart);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The ids are read again from Preference at post time rather than taken from the values
        // setData used to load subjects.
        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();
        feedcont = editSearchText.getText().toString();

        boardIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), boardId);
        mediumRequestBody = RequestBody.create(MediaType.parse("text/plain"), mediumId);
        classRequestBody = RequestBody.create(MediaType.parse("text/plain"), classId);
        titleRequestBody = RequestBody.create(MediaType.parse("text/plain"), feedcont);
        subjectRequestBody = RequestBody.create(MediaType.parse("text/plain"), subjectID);
        // The post type and feed type parts are constants, the same for every post sent from this
        // screen.
        typeRequestBody = RequestBody.create(MediaType.parse("text/plain"), "2");
        feedtypeReqtypeRequestBody = RequestBody.create(MediaType.parse("text/plain"), "00000000-0000-0000-0000-000000000000");
        createFeed(preference.getHeader(), body, boardIdRequestBody, mediumRequestBody, classRequestBody, subjectRequestBody, titleRequestBody, typeRequestBody, feedtypeReqtypeRequestBody);

    }

    /**
     * The dialog is held in a static field so the positive-button listener can dismiss the dialog
     * it belongs to.
     */
    public static AlertDialog alert;

    /**
     * Below Android 6, and when both storage write and camera are granted, this returns true at
     * once. Otherwise it asks for the permissions and returns false. When the system reports that
     * a rationale is due, an explanation dialog comes first and the request waits for its positive
     * button. The context is cast to Activity, so it must be one.
     */
    @TargetApi(16)
    public static boolean checkPermission(final Context context) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, android.Manifest.permission.CAMERA)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("External storage and Camera permission is necessary");

                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(16)
                        public void onClick(DialogInterface dialog, int which) {

                            alert.dismiss();
                            // Request code 1 matches the case handled in
                            // onRequestPermissionsResult, which opens the image picker once the
                            // grant arrives.
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        }
                    });

                    alert = builder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Shows a progress dialog, adds the institute id part and sends the request asynchronously. A
     * 200 with a true success flag finishes the screen, and a 200 without it shows an error
     * snackbar. A 401 logs the user out. For other codes and for network failures, the only effect
     * is that the dialog is dismissed.
     */
    private void createFeed(String sessionKey, MultipartBody.Part image, RequestBody boardIdRequestBody, RequestBody mediumRequestBody, RequestBody classRequestBody, RequestBody subjectRequestBody, RequestBody feedRequestBody, RequestBody postTypeRequestBody, RequestBody feedType) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        RequestBody instituteBody = RequestBody.create(MediaType.parse("text/plain"), preference.getInstitudeID());

        Call<CreateFeed> call = apiInterface.createFeedQuestion(sessionKey, image, boardIdRequestBody, mediumRequestBody, classRequestBody, subjectRequestBody, feedRequestBody, postTypeRequestBody, feedType, instituteBody);
        call.enqueue(new Callback<CreateFeed>() {
            @Override
            public void onResponse(Call<CreateFeed> call, Response<CreateFeed> response) {

                // The dialog is dismissed before the response is examined, so it is gone before
                // finish() or logout runs.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                final CreateFeed createFeed = response.body();
                switch (response.code()) {
                    case 200:
                        if (createFeed != null && createFeed.getSuccess() != null && createFeed.getSuccess()) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "OCR Create Feed", "Success");

                            Intent intent = new Intent();
                            // Result code 2 tells the calling screen a post was created. The back
                            // button returns 3 instead.
                            setResult(2, intent);
                            finish();
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                    case 401:
                        Utility.logout(PostOcrQuestionActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<CreateFeed> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

        });
    }


    /**
     * doInBackground only enqueues a Retrofit call, which is itself asynchronous, so the
     * background thread returns at once and the subjects arrive later through the Callback in
     * getSyllabusList. The constructor takes mediumId before classId.
     */
    public class GetSyllabusList extends AsyncTask<Void, Void, Void> {
        private String header;
        private String boardId;
        private String classId;
        private String mediumId;

        public GetSyllabusList(String header, String boardId, String mediumId, String classId) {

            this.header = header;
            this.boardId = boardId;
            this.classId = classId;
            this.mediumId = mediumId;
        }

        @Override
        public Void doInBackground(Void... params) {
            getSyllabusList(header, boardId, mediumId, classId);
            return null;
        }
    }

    /**
     * On a successful response this rebuilds the subject list, gives each entry its position as
     * id, clears every selection and saves the list to Preference. A new adapter is attached only
     * when the list is non-empty. A 401 logs the user out, and a network failure is ignored.
     */
    private void getSyllabusList(String header, String boardID, String mediumId, String classId) {
        Call<RfSyllabus> call = apiInterface.getSyllabusList(header, boardID, mediumId, classId);

        call.enqueue(new Callback<RfSyllabus>() {
            @Override
            public void onResponse(Call<RfSyllabus> call, Response<RfSyllabus> response) {
                RfSyllabus rfSyllabus = response.body();
                switch (response.code()) {
                    case 200:
                        if (rfSyllabus == null) return;
                        if (rfSyllabus.getSuccess() != null && rfSyllabus.getSuccess()) {
                            syllabusArrayList = new ArrayList<>();
                            for (int i = 0; i < rfSyllabus.getSyllabusList().size(); i++) {
                                SyllabusList boardListData = rfSyllabus.getSyllabusList().get(i);
                                // Ids follow list position. For example, three subjects get ids 0,
                                // 1 and 2, matching the adapter positions that
                                // onItemSubjectListner indexes with.
                                boardListData.setId(i);
                                boardListData.setSelected(false);
                                syllabusArrayList.add(boardListData);
                            }

                            // The list is saved even when empty, replacing any earlier stored
                            // list.
                            preference.setSyllabusArrayList(syllabusArrayList);

                            // With an empty response the empty adapter from
                            // setUpSubjectRecycleView stays attached, but the field now refers to
                            // the new list.
                            if (syllabusArrayList.size() > 0) {
                                ocrSyllbusSubjectAdapter = new OcrSyllbusSubjectAdapter(PostOcrQuestionActivity.this, syllabusArrayList);
                                recyclerViewSubject.setAdapter(ocrSyllbusSubjectAdapter);
                                ocrSyllbusSubjectAdapter.setViewSubjectItemClickListener(PostOcrQuestionActivity.this);
                            }
                        }
                        break;

                    case 401:
                        Utility.logout(PostOcrQuestionActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfSyllabus> call, Throwable t) {
            }
        });
    }

    /**
     * preference and apiInterface are set first and the views are bound next, because
     * setUpSubjectRecycleView ends in setData, which uses all of them.
     */
    private void initilized() {
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        im_back = (ImageView) findViewById(R.id.im_back);
        im_resultImage = (ImageView) findViewById(R.id.im_resultImage);
        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        linear_postQuestion = (LinearLayout) findViewById(R.id.linear_postQuestion);
        editSearchText = (EditText) findViewById(R.id.editSearchText);
        tvTitleHeader.setText(getResources().getString(R.string.search_result));
        recyclerViewSubject = (RecyclerView) findViewById(R.id.recyclerViewSubject);

        im_back.setVisibility(View.VISIBLE);

        im_back.setOnClickListener(this);
        im_resultImage.setOnClickListener(this);
        linear_postQuestion.setOnClickListener(this);
        Utility.hideSoftKeyboard(this);

        setUpSubjectRecycleView();
    }

    /**
     * The camera returns only a thumbnail Bitmap in the "data" extra. getImageUri inserts it into
     * the shared image store, and the upload path is read back from that new entry.
     */
    private void onCaptureImageResult(Intent result) {

        Bitmap thumbnail = (Bitmap) result.getExtras().get("data");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File destination = new File(getFilesDir().getPath(), System.currentTimeMillis() + ".jpg");
        captureCameraPath = getRealPathFromURI(getImageUri(getApplicationContext(), thumbnail));
        im_resultImage.setImageBitmap(thumbnail);

    }

    /**
     * The picked image is decoded and inserted again as a new store entry, and its path is stored.
     * If decoding throws IOException, bm stays null, so the preview is cleared while
     * captureCameraPath keeps its old value.
     */
    private void onSelectFromGalleryResult(Intent result) {
        Bitmap bm = null;
        if (result != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), result.getData());

                Uri tempUri = getImageUri(getApplicationContext(), bm);

                // CALL THIS METHOD TO GET THE ACTUAL PATH
                captureCameraPath = getRealPathFromURI(tempUri);
                System.out.println("file_gallerypath..." + getRealPathFromURI(tempUri));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        im_resultImage.setImageBitmap(bm);
    }

    private void picGalleryImages() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY_IMAGES);
    }

    /**
     * Expects the extras imageUri and imageFile. When imageFile is missing or empty, the post is
     * text-only: the intent's content fills the text box, the path becomes null and a placeholder
     * replaces the image. The subject request is then started.
     */
    private void setData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            imageUri = b.getString("imageUri");
            imageFile = b.getString("imageFile");
            captureCameraPath = imageFile;
            im_resultImage.setImageURI(Uri.parse(imageUri));

            if (imageFile == null || imageFile.isEmpty()) {
                feedcont = b.getString("content");
                captureCameraPath = null;
                editSearchText.setText(feedcont);
                im_resultImage.setImageResource(R.drawable.ic_ocr_placeholder);
            }
            // If the connection check throws, the catch still starts the subject request.
            try {
                if (Utility.checkInternetConnection(this)) {
                    new PostOcrQuestionActivity.GetSyllabusList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId()).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
                new PostOcrQuestionActivity.GetSyllabusList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId()).execute();
            }
        }

    }

    /**
     * Attaches an empty adapter so the list has one before the subject response arrives, then
     * calls setData, which starts that response.
     */
    private void setUpSubjectRecycleView() {
        syllabusArrayList = new ArrayList<>();
        recyclerViewSubject.setLayoutManager(new LinearLayoutManager(this));
        ocrSyllbusSubjectAdapter = new OcrSyllbusSubjectAdapter(this, syllabusArrayList);
        recyclerViewSubject.setAdapter(ocrSyllbusSubjectAdapter);
        ocrSyllbusSubjectAdapter.setViewSubjectItemClickListener(this);
        setData();
    }

    /**
     * Shows a bottom sheet with gallery and camera choices. Each choice launches its intent and
     * then dismisses the sheet.
     */
    public void DailogImageGallery() {

        dialog = new BottomSheetDialog(PostOcrQuestionActivity.this);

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
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * insertImage writes the bitmap to the shared image store under the title "Title" and returns
     * the new entry's content URI as a string.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries the store row for the URI and reads the file-path column of its first row.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Results other than RESULT_OK, such as a cancelled pick, are ignored, leaving the preview and
     * captureCameraPath unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                onCaptureImageResult(data);
            } else if (requestCode == REQUEST_GALLERY_IMAGES) {
                onSelectFromGalleryResult(data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                Intent intent = new Intent();
                setResult(3, intent);
                finish();
                break;
            case R.id.linear_postQuestion:
                Utility.hideSoftKeyboard(this);
                try {
                    // When no subject has been tapped, subjectID is null and length() throws, so
                    // the catch below shows the Select subject message.
                    if (subjectID.length() <= 0 && subjectID == null) {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Select subject");
                    } else if (editSearchText.getText().toString().length() > 0) {
                        callCreateFeedApi();
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Enter text");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), "Select subject");
                }
                break;
            case R.id.im_resultImage:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "OCR Post Update Image", null);
                // When this returns false, the picker opens later from onRequestPermissionsResult,
                // once the user grants the request.
                if (checkPermission(this)) {
                    DailogImageGallery();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // The first result is CAMERA in both request arrays inside checkPermission. Below
                // Android 10 the picked image is saved to the shared store, so storage write must
                // be granted too; from Android 10 on that save needs no permission.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    DailogImageGallery();
                }
            }
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * The position indexes syllabusArrayList, which is the same list the attached adapter was
     * built from.
     */
    @Override
    public void onItemSubjectListner(View view, int position) {
        subjectID = syllabusArrayList.get(position).getSubjectID();
    }
}
