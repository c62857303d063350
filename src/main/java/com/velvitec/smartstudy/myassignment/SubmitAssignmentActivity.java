/*
 * Lets a student attach photos and PDFs to an assignment and upload them together in one multipart
 * request. onCreate runs initView before getBundle because getBundle writes into classHeadingTxt,
 * which initView looks up. Tapping the upload area checks permissions and opens a bottom sheet
 * offering the camera, an image picker or a PDF picker. onActivityResult adds the returned paths
 * to two lists, each shown in a horizontal RecyclerView. The adapters' remove callbacks take items
 * out of those lists. Submitting adds up the file sizes, builds one file part per attachment and
 * posts them with the three IDs read from the launching intent.
 */
package com.velvitec.smartstudy.myassignment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.myassignment.adapter.UploadedImageAdapter;
import com.velvitec.smartstudy.myassignment.adapter.UploadedPdfAdapter;
import com.velvitec.smartstudy.myassignment.model.ShowUploadedImageModel;
import com.velvitec.smartstudy.myassignment.model.ShowUploadedPdfModel;
import com.velvitec.smartstudy.myassignment.servermodel.SubmitAssignmentResponseModel;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;
import retrofit2.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import okhttp3.RequestBody;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener and as the item listener for both adapters, so every list change,
 * whether adding or removing, goes through this class.
 */
public class SubmitAssignmentActivity extends AppCompatActivity implements View.OnClickListener, UploadedImageAdapter.OnImageItemClickListener, UploadedPdfAdapter.OnPDFItemClickListener {

    public TextView classHeadingTxt;
    private LinearLayout linear_gallery, linear_camera, linear_fileExplorer;
    public TextView tx_header;
    public Preference preference;
    public BottomSheetDialog bottomSheetDialog;

    public UploadedImageAdapter uploadedImageAdapter;
    public UploadedPdfAdapter uploadedPdfAdapter;

    private ProgressDialog progressDialog;
    public LinearLayout uploadLinLay;
    public View dividerView;
    public TextView pdfTitleTxt;
    public RecyclerView pdfRv;
    public TextView imageTitleTxt;
    public RecyclerView imageRv;
    /**
     * Holds the file the camera was told to write into, because the camera result returns no path
     * and onActivityResult reads the photo from here.
     */
    public File capturedFile;
    /**
     * These list instances are handed to the adapters in checkListener, so the code changes them
     * in place and calls notifyDataSetChanged rather than replacing them.
     */
    private ArrayList<ShowUploadedImageModel> imageArrayList = new ArrayList<>();
    private ArrayList<ShowUploadedPdfModel> pdfArrayList = new ArrayList<>();
    public RfApi apiInterface;
    /**
     * Total attachment size in megabytes from the last submit attempt, or 0 before any. It is also
     * passed to the pickers as FILE_SIZE.
     */
    public double fileSizeInMb = 0;

    /**
     * Read from intent extras in getBundle and sent as plain form fields. Any value that stays
     * null is sent as an empty string by createPartFromString.
     */
    public String eaExamAssignStudentMappingId, eaExamAssignId, homeworkSubmissionId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_assignment);
        initView();
        getBundle();
    }

    /**
     * Copies each extra only when it is present, so a missing extra leaves the field null or the
     * heading text unchanged rather than overwriting it.
     */
    private void getBundle() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("PARAM_CLASS_DETAILS") != null) {
                classHeadingTxt.setText(getIntent().getStringExtra("PARAM_CLASS_DETAILS"));
            }
            if (getIntent().getStringExtra("eaExamAssignStudentMappingId") != null) {
                eaExamAssignStudentMappingId = getIntent().getStringExtra("eaExamAssignStudentMappingId");
            }
            if (getIntent().getStringExtra("eaExamAssignId") != null) {
                eaExamAssignId = getIntent().getStringExtra("eaExamAssignId");
            }
            if (getIntent().getStringExtra("homeworkSubmissionId") != null) {
                homeworkSubmissionId = getIntent().getStringExtra("homeworkSubmissionId");
            }

        }
    }

    /**
     * Builds a new bottom sheet on each call and wires its three choices. Each choice dismisses
     * the sheet before it launches anything.
     */
    private void DailogImageGallery() {
        bottomSheetDialog = new BottomSheetDialog(SubmitAssignmentActivity.this);
        bottomSheetDialog.setContentView(R.layout.dailog_camera_gallery_file);

        linear_gallery = bottomSheetDialog.findViewById(R.id.linear_gallery);
        linear_camera = bottomSheetDialog.findViewById(R.id.linear_camera);
        linear_fileExplorer = bottomSheetDialog.findViewById(R.id.linear_fileExplorer);

        linear_gallery.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            // The picker opens only when the combined count of images and PDFs is not exactly 15.
            if (15 - (imageArrayList.size() + pdfArrayList.size()) != 0) {
                Intent intent = new Intent(SubmitAssignmentActivity.this, OpenImageGalleryActivity.class);
                intent.putExtra("SELECTCOUNT", 25);
                intent.putExtra("FILE_SIZE", fileSizeInMb);
                // The picked paths come back in onActivityResult under REQUEST_IMAGE_CALLBACK as
                // the FILEPATH string array.
                startActivityForResult(intent, Constants.REQUEST_IMAGE_CALLBACK);
            }
        });

        linear_camera.setOnClickListener(view -> {
            // The camera launches before the sheet is dismissed, while the other two choices
            // dismiss first. Both orders start the new activity from this activity.
            callCamera();
            bottomSheetDialog.dismiss();
        });

        linear_fileExplorer.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();

            if (15 - (imageArrayList.size() + pdfArrayList.size()) != 0) {
                Intent intent = new Intent(SubmitAssignmentActivity.this, OpenPDFGalleryActivity.class);
                intent.putExtra("SELECTCOUNT", 15);
                intent.putExtra("FILE_SIZE", fileSizeInMb);
                startActivityForResult(intent, Constants.REQUEST_FILE_PDF_CALLBACK);
            }
        });
        bottomSheetDialog.show();
    }


    /**
     * Launches only when some installed app can handle ACTION_IMAGE_CAPTURE. If none can, the tap
     * does nothing.
     */
    public void callCamera() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = getImageFile();
                // Stored before the null check so that onActivityResult can find the target file
                // once the camera returns.
                capturedFile = photoFile;
                if (photoFile == null) {
                    return;
                }
            } catch (IOException ex) {
                // Error occurred while creating the File
                return;
            }
            // Continue only if the File was successfully created
            Uri photoURI = FileProvider.getUriForFile(SubmitAssignmentActivity.this, "com.ssvschool.provider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    photoURI);
            startActivityForResult(takePictureIntent, Constants.REQUEST_CAMERA_CODE);

        }
    }

    /**
     * Names the file with a timestamp prefix, and createTempFile adds a unique suffix, e.g.
     * JPEG_20240102_153045_123456789.jpg, so two shots taken in the same second still get
     * different files.
     */
    private File getImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // This is an app-specific external directory, so no shared-storage permission is needed to
        // write here.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return image;
    }

    private void initView() {
        preference = Preference.getInstance(SubmitAssignmentActivity.this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        apiInterface = ApiClient.getClient().create(RfApi.class);

        findViewById(R.id.im_back).setOnClickListener(this);
        tx_header = findViewById(R.id.tx_header);
        tx_header.setText(getResources().getString(R.string.submit_assignment));
        classHeadingTxt = findViewById(R.id.tx_className);
        uploadLinLay = findViewById(R.id.uploadLinLay);
        uploadLinLay.setOnClickListener(this);
        dividerView = findViewById(R.id.dividerView);
        pdfTitleTxt = findViewById(R.id.pdfTitleTxt);
        pdfRv = findViewById(R.id.pdfRv);
        imageTitleTxt = findViewById(R.id.imageTitleTxt);
        imageRv = findViewById(R.id.imageRv);
        findViewById(R.id.submitAssignmentBtn).setOnClickListener(this);
        // Must run after the RecyclerViews are looked up above, since checkListener sets their
        // layout managers and adapters.
        checkListener();

    }

    /**
     * Gives both lists a horizontal layout and an adapter bound to the shared ArrayLists, and
     * registers this activity for item taps and removals.
     */
    public void checkListener() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        pdfRv.setLayoutManager(linearLayoutManager1);
        uploadedPdfAdapter = new UploadedPdfAdapter(this, pdfArrayList);
        pdfRv.setNestedScrollingEnabled(false);
        // setHasFixedSize(false) because adding and removing attachments changes the list contents
        // at run time.
        pdfRv.setHasFixedSize(false);
        pdfRv.setAdapter(uploadedPdfAdapter);
        uploadedPdfAdapter.setPDFItemClickListener(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRv.setLayoutManager(linearLayoutManager);
        uploadedImageAdapter = new UploadedImageAdapter(this, imageArrayList);
        imageRv.setAdapter(uploadedImageAdapter);
        imageRv.setNestedScrollingEnabled(false);
        imageRv.setHasFixedSize(false);
        uploadedImageAdapter.setImageItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                // Returns the launching intent with result code 1369 so the caller can tell a back
                // exit from a successful submit, which uses FINISH_ACTVITY.
                setResult(1369, getIntent());
                finish();
                break;
            case R.id.uploadLinLay:
                checkReadWriteStorageCameraPermission();
                break;
            case R.id.submitAssignmentBtn:
                checkValidation();
                break;
        }
    }

    /**
     * Opens the sheet only when all three permissions are already granted. Otherwise it requests
     * all three at once, and onRequestPermissionsResult picks the flow up again.
     */
    private void checkReadWriteStorageCameraPermission() {
        int readStorage = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE");
        int writeStorage = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA");
        if (readStorage == PackageManager.PERMISSION_GRANTED && writeStorage == PackageManager.PERMISSION_GRANTED
                && cameraPermission == PackageManager.PERMISSION_GRANTED) {
            readWriteStoragePermissionAllow();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, Constants.PERMISSION_REQUEST_CAMERA_GALLERY);
        }
    }

    /**
     * Refuses to submit with no attachments. Otherwise it rebuilds the total size from scratch and
     * stops above 25 MB, e.g. 3 photos of 4 MB plus a 14 MB PDF gives 26 and shows the file_size
     * error.
     */
    private void checkValidation() {

        if (imageArrayList.size() > 0 || pdfArrayList.size() > 0) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            fileSizeInMb = 0;
            // A single counter runs across both loops so part names stay unique: 2 images and 1
            // PDF produce files1, files2 for the images and files3 for the PDF.
            int i = 0;
            for (int index = 0; index < imageArrayList.size(); index++) {
                i++;
                fileSizeInMb += imageArrayList.get(index).getFileSize();
                // Parts are built before the size check, so an oversized selection still builds
                // every part before the check discards them.
                parts.add(prepareFilePart("files" + i, new File(imageArrayList.get(index).getFilePath()), "image/*"));
            }
            for (int index = 0; index < pdfArrayList.size(); index++) {
                i++;
                fileSizeInMb += pdfArrayList.get(index).getFileSize();
                parts.add(prepareFilePart("files" + i, new File(pdfArrayList.get(index).getFilePath()), "application/pdf"));
            }
            if (fileSizeInMb <= 25) {
                callUploadsApi(preference.getHeader(), createPartFromString(eaExamAssignStudentMappingId), createPartFromString(eaExamAssignId),
                        createPartFromString(homeworkSubmissionId), parts);
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.file_size));
            }

        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.select_file));
        }
    }

    private void callUploadsApi(String header, RequestBody eaExamAssignStudentMappingId, RequestBody eaExamAssignId,
                                RequestBody homeworkSubmissionId, List<MultipartBody.Part> parts) {
        // Non-cancelable, so the user cannot tap again while the request is in flight. Both
        // callbacks dismiss it.
        progressDialog = new ProgressDialog(SubmitAssignmentActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();
        Call<SubmitAssignmentResponseModel> call = apiInterface.submitAssignment(header, eaExamAssignStudentMappingId, eaExamAssignId, homeworkSubmissionId, parts);
        call.enqueue(new Callback<SubmitAssignmentResponseModel>() {
            @Override
            public void onResponse(Call<SubmitAssignmentResponseModel> call, Response<SubmitAssignmentResponseModel> response) {
                progressDialog.dismiss();
                // A 200 with a body still fails when getSuccess() is null, and then the server
                // message is shown as an error instead of closing the screen.
                if (response.code() == 200 && response.body() != null) {
                    SubmitAssignmentResponseModel responseDTO = response.body();
                    if (responseDTO.getSuccess() != null) {
                        Utility.showSnackBar(findViewById(android.R.id.content), responseDTO.getMessage());
                        Intent intent = getIntent();
                        // Hands the caller FINISH_ACTVITY with the original intent so it can react
                        // to a completed submission, e.g. by refreshing.
                        setResult(Constants.FINISH_ACTVITY, intent);
                        finish();
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), responseDTO.getMessage());
                    }

                }

                // Only 500 gets its own message. Other non-200 codes just dismiss the progress
                // dialog without showing anything.
                if (response.code() == 500) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data_found));
                }

            }

            @Override
            public void onFailure(Call<SubmitAssignmentResponseModel> call, Throwable t) {
                // Reports any transport failure, such as no network or a timeout, with a generic
                // error. The attachment lists are kept, so the user can submit again.
                call.cancel();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Opens the tapped image in the in-app viewer by passing its local path, not a URL, under
     * PARAM_IMAGE_URL.
     */
    @Override
    public void onImageClickedListener(int position) {
        Intent intent = new Intent(SubmitAssignmentActivity.this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_IMAGE_URL", imageArrayList.get(position).getFilePath());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRemoveImageItemClickedListener(int position) {
        // The position comes from the adapter and indexes the same list the adapter shows, so
        // removing here and then notifying keeps the two in step.
        imageArrayList.remove(position);
        imageTitleTxt.setText("Uploaded Images (" + imageArrayList.size() + ")");
        uploadedImageAdapter.notifyDataSetChanged();
        // Scrolls back to the first item after the list shrinks, so the view does not rest on a
        // position that no longer exists.
        imageRv.scrollTo(0, 2);
        imageRv.getLayoutManager().scrollToPosition(0);
        imageRv.invalidate();
        // An empty image list hides its title and list. hideLine hides the shared divider only
        // when the PDF list is empty too.
        if (imageArrayList.size() == 0) {
            imageRv.setVisibility(View.GONE);
            imageTitleTxt.setVisibility(View.GONE);
        }
        hideLine();
    }


    /**
     * Mirrors image removal for the PDF list: it updates the count in the title, resets the scroll
     * and hides the section when empty.
     */
    @Override
    public void onRemovePDFItemClickedListener(int position) {
        pdfArrayList.remove(position);
        pdfTitleTxt.setText("Uploaded PDF’s (" + pdfArrayList.size() + ")");
        uploadedPdfAdapter.notifyDataSetChanged();
        pdfRv.scrollTo(0, 2);
        pdfRv.getLayoutManager().scrollToPosition(0);
        pdfRv.invalidate();
        if (pdfArrayList.size() == 0) {
            pdfRv.setVisibility(View.GONE);
            pdfTitleTxt.setVisibility(View.GONE);
        }
        hideLine();
    }

    @Override
    public void onPDFItemClickedListener(int position) {
        // Hands the PDF to an external viewer rather than showing it inside the app.
        showFile("application/pdf", new File(pdfArrayList.get(position).getFilePath()));
    }

    /**
     * Never shows the divider again. Only the add paths in onActivityResult make it visible.
     */
    public void hideLine() {
        if (imageArrayList.size() == 0 && pdfArrayList.size() == 0) {
            dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed pickers leave the lists unchanged. super is still called for every
        // request code.
        if (resultCode == RESULT_OK) {

            if (requestCode == Constants.REQUEST_FILE_PDF_CALLBACK) {
                if (data != null) {
                    // New picks are added to what is already listed, so choosing twice builds up a
                    // longer list.
                    String[] filePaths = data.getStringArrayExtra("FILEPATH");

                    for (int index = 0; index < filePaths.length; index++) {

                        ShowUploadedPdfModel showUploadedPdfModel = new ShowUploadedPdfModel();
                        showUploadedPdfModel.setFilePath(filePaths[index]);
                        // Size in decimal megabytes from the byte length, e.g. 2,500,000 bytes
                        // becomes 2.5. A missing file has length 0 and so adds 0.
                        showUploadedPdfModel.setFileSize(new File(filePaths[index]).length() * 0.000001);
                        pdfArrayList.add(showUploadedPdfModel);
                    }

                    if (pdfArrayList.size() > 0) {
                        dividerView.setVisibility(View.VISIBLE);
                        pdfRv.setVisibility(View.VISIBLE);
                        pdfTitleTxt.setVisibility(View.VISIBLE);
                        pdfTitleTxt.setText("Uploaded PDF’s (" + pdfArrayList.size() + ")");
                        uploadedPdfAdapter.notifyDataSetChanged();
                        pdfRv.scrollTo(0, 2);
                        pdfRv.getLayoutManager().scrollToPosition(0);
                        pdfRv.invalidate();
                    }

                }

            } else if (requestCode == Constants.REQUEST_CAMERA_CODE) {
                try {
                    if (capturedFile.exists()) {
                        String filePath = capturedFile.getAbsolutePath();


                        if (filePath.length() > 0) {
                            ShowUploadedImageModel showUploadedImageModel = new ShowUploadedImageModel();
                            showUploadedImageModel.setFileSize((new File(filePath)).length() * 0.000001);
                            showUploadedImageModel.setFilePath(filePath);
                            imageArrayList.add(showUploadedImageModel);

                            dividerView.setVisibility(View.VISIBLE);
                            if (imageArrayList.size() > 0) {
                                imageRv.setVisibility(View.VISIBLE);
                                imageTitleTxt.setVisibility(View.VISIBLE);
                                imageTitleTxt.setText("Uploaded Images (" + imageArrayList.size() + ")");
                                uploadedImageAdapter.notifyDataSetChanged();
                                imageRv.scrollTo(0, 2);
                                imageRv.getLayoutManager().scrollToPosition(0);
                                imageRv.invalidate();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            } else if (requestCode == Constants.REQUEST_IMAGE_CALLBACK) {
                if (data != null) {
                    String[] filePaths = data.getStringArrayExtra("FILEPATH");
                    String[] fileTypes = data.getStringArrayExtra("FILETYPE");

                    for (int index = 0; index < filePaths.length; index++) {
                        ShowUploadedImageModel showUploadedImageModel = new ShowUploadedImageModel();
                        showUploadedImageModel.setFilePath(filePaths[index]);
                        showUploadedImageModel.setFileSize(new File(filePaths[index]).length() * 0.000001);
                        imageArrayList.add(showUploadedImageModel);
                    }

                    if (imageArrayList.size() > 0) {
                        dividerView.setVisibility(View.VISIBLE);
                        imageRv.setVisibility(View.VISIBLE);
                        imageTitleTxt.setVisibility(View.VISIBLE);
                        imageTitleTxt.setText("Uploaded Images (" + imageArrayList.size() + ")");
                        uploadedImageAdapter.notifyDataSetChanged();
                        imageRv.scrollTo(0, 2);
                        imageRv.getLayoutManager().scrollToPosition(0);
                        imageRv.invalidate();
                    }

                }

            }
        }
            super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case Constants.PERMISSION_REQUEST_CAMERA_GALLERY:
                // Reads the three results by position, in the same order as the array requested in
                // checkReadWriteStorageCameraPermission. One denial among them counts as a denial
                // of all.
                if (grantResults.length > 0) {
                    boolean readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writeStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;


                    if (readStorage && writeStorage && cameraPermission) {
                        readWriteStoragePermissionAllow();
                    } else {
                        readWriteStoragePermissionDeny();
                    }
                }
                break;
        }

    }

    private void readWriteStoragePermissionAllow() {
        DailogImageGallery();
    }

    private void readWriteStoragePermissionDeny() {
        showSettingsDialog();
    }


    /**
     * Shown after a denial. It offers to open this app's system settings page, where the user can
     * grant the permissions by hand.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Request code 101 matches no branch in onActivityResult, so returning from settings
        // changes nothing. The user has to tap upload again to re-check.
        startActivityForResult(intent, 101);
    }

    public void showFile(String type, File imageFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(imageFile.toString())), type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            startActivity(intent);
        } else Toast.makeText(this, "No suitable app found!", Toast.LENGTH_SHORT).show();
    }

    private MultipartBody.Part prepareFilePart(String partName, File file, String pathType) {
        RequestBody requestFile = RequestBody.create(MediaType.parse(pathType), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Wraps a plain string as a form-data body. A null value becomes an empty string, so a missing
     * ID is still sent as an empty field.
     */
    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MultipartBody.FORM, descriptionString != null ? descriptionString : "");
    }


}
