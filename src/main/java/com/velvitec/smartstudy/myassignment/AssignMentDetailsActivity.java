/*
 * Shows one assignment's details. It reads identifiers from the launching intent, fetches the
 * assignment summary with Retrofit, and fills three lists (questions, PDF attachments and images)
 * plus an instruction block from the response. The adapters are built over the activity's own list
 * fields, so the response callback only appends to those lists and notifies the adapters. Tapping
 * a PDF goes through a storage permission check, then either opens a saved copy in the public
 * Downloads folder or queues a DownloadManager request and opens the file when the download
 * completes. The proceed button starts the submission screen, and its result closes this screen as
 * well.
 */
package com.velvitec.smartstudy.myassignment;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.myassignment.adapter.AssignMentDetailsAdapter;
import com.velvitec.smartstudy.myassignment.adapter.AssignmentSummaryImageAdapter;
import com.velvitec.smartstudy.myassignment.adapter.AssignmentSummaryPDFAdapter;
import com.velvitec.smartstudy.myassignment.model.MyAssignmentDetailsPost;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rf_myassigmentdetails.InstructionList;
import com.velvitec.smartstudy.repository.pojo.rf_myassigmentdetails.ResponseGetAssignmentSummaryModel;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.EqualSpacingItemDecoration;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import androidx.core.app.ActivityCompat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its own views and for the three adapters, whose callbacks report
 * the tapped position in the matching list.
 */
public class AssignMentDetailsActivity extends AppCompatActivity  implements View.OnClickListener, AssignMentDetailsAdapter.OnClickListener, AssignmentSummaryPDFAdapter.OnSummaryPDFItemClickListener, AssignmentSummaryImageAdapter.OnSummaryImageItemClickListener {

    private AssignMentDetailsAdapter assignMentDetailsAdapter;
    private String stHeader;
    private TextView classHeadingTxt;
    public RecyclerView questionRv, imageRv, pdfRv;
    /**
     * Holds the template id returned by the server, set in the response callback. It is separate
     * from eaPaperTemplateID, which comes from the intent and is the value sent in the request and
     * passed to the submission screen.
     */
    public String EAPaperTemplateID = "";
    private String eaPaperTemplateID;
    private String stEAExamAssignID;
    private String stEAExamAssignStudentMappingID;
    private String stHomeworkSubmissionID;
    private Button proceedAssignStudentBtn;
    /**
     * Filled once from the response by flattening every question group into one list. The question
     * adapter holds this same list, so positions in onQuestionClick index into it.
     */
    private List<ResponseGetAssignmentSummaryModel.QuestionList> assignmentSummaryQuestionHeaderList = new ArrayList<>();
    public List<ResponseGetAssignmentSummaryModel.PdfFileList> pdfArrayList = new ArrayList<>();
    public List<ResponseGetAssignmentSummaryModel.ImgFileList> imageArrayList = new ArrayList<>();
    public AssignmentSummaryPDFAdapter assignmentSummaryPDFAdapter;
    public AssignmentSummaryImageAdapter assignmentSummaryImageAdapter;
    public RelativeLayout imageHeaderRelLay, pdfHeaderRelLay;
    private TextView pdfTitleTxt, imageTitleTxt, tx_header, tx_className;
    private ImageView im_back;
    /**
     * Shared by the summary request and DownLoadMediaTask. Each creates a new dialog here, and
     * later dismiss calls act on whichever dialog was assigned last.
     */
    public ProgressDialog progressDialog;
    public RfApi apiInterface;
    /**
     * Path of the last tapped PDF. It is kept in a field because the open or download decision
     * runs only after the permission check, possibly later in onRequestPermissionsResult.
     */
    public String pdfPath = "";
    /**
     * Set to "sucess" by the download completion receiver and cleared when building or queuing a
     * download throws.
     */
    public String result = "";
    public Preference preference;
    /**
     * Static reference to the most recently created instance, assigned in initilized.
     */
    public static AssignMentDetailsActivity assignMentDetailsActivity;
    public TextView viewMoreTxt, instructionTxt,noOfQuestionTxt;
    public LinearLayout instructionLinLay, instructionParentLinLay;
    /**
     * Filled from the response and rendered by addInstruction. The view more toggle re-renders
     * from this list without another request.
     */
    public List<InstructionList> instructionArrayList = new ArrayList<>();
    public RecyclerView addInstructionRv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_details);
        initilized();
    }


    /**
     * Order matters here. Views must be found before getIntentData, which sets text and may hide
     * the proceed button, and getIntentData must run before the request, which sends
     * eaPaperTemplateID. Setting up adapters after enqueuing still works, because Retrofit
     * delivers the callback on the main thread only after this method and onCreate have returned.
     */
    private void initilized() {
        assignMentDetailsActivity = AssignMentDetailsActivity.this;

        instructionTxt = findViewById(R.id.instructionTxt);
        instructionLinLay = findViewById(R.id.instructionLinLay);
        viewMoreTxt = findViewById(R.id.viewMoreTxt);
        noOfQuestionTxt= findViewById(R.id.noOfQuestionTxt);
        instructionParentLinLay = findViewById(R.id.instructionParentLinLay);

        viewMoreTxt.setOnClickListener(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        proceedAssignStudentBtn = (Button) findViewById(R.id.proceedAssignStudentBtn);
        questionRv = (RecyclerView) findViewById(R.id.questionRv);
        imageRv = (RecyclerView) findViewById(R.id.imageRv);
        pdfRv = (RecyclerView) findViewById(R.id.pdfRv);
        imageHeaderRelLay = (RelativeLayout) findViewById(R.id.imageHeaderRelLay);
        pdfHeaderRelLay = (RelativeLayout) findViewById(R.id.pdfHeaderRelLay);
        pdfTitleTxt = findViewById(R.id.pdfTitleTxt);
        classHeadingTxt = (TextView) findViewById(R.id.tx_header);
        imageTitleTxt = findViewById(R.id.imageTitleTxt);
        tx_header = (TextView) findViewById(R.id.tx_header);
        tx_className = (TextView) findViewById(R.id.tx_className);
        im_back = (ImageView) findViewById(R.id.im_back);
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        getIntentData();
        setonClickListener();
        callAssignMentDetailsApi();
        setUpAdapter();
    }

    /**
     * Rebuilds the instruction rows from scratch on each call, numbering them from 1. The view
     * more link appears only when there are more than two instructions. With five instructions and
     * viewMoreFlag false, rows "1. ..." and "2. ..." are added and the other three inflated rows
     * are dropped; with the flag true, all five are added.
     */
    private void addInstruction(List<InstructionList> instructionList, boolean viewMoreFlag) {
        instructionLinLay.removeAllViews();
        if (instructionList.size() > 2) {
            viewMoreTxt.setVisibility(View.VISIBLE);
        } else {
            viewMoreTxt.setVisibility(View.GONE);
        }

        for (int i = 0; i < instructionList.size(); i++) {
            LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View addView = layoutInflaterAndroid.inflate(R.layout.instruction_tem, null);
            TextView instructionTxt = addView.findViewById(R.id.instructionTitleTxt);
            instructionTxt.setText((i + 1) + ". " + instructionList.get(i).getInstruction());
            // Only the first two instructions are shown until "view more" is selected
            if (!viewMoreFlag) {
                if (i < 2) {
                    instructionLinLay.addView(addView);
                }
            } else {
                instructionLinLay.addView(addView);
            }
        }
    }


    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            stHeader = intent.getStringExtra("PARAM_CLASS_DETAILS");
            eaPaperTemplateID = intent.getStringExtra("eaPaperTemplateID");
            stEAExamAssignID = intent.getStringExtra("eaExamAssignId");
            stEAExamAssignStudentMappingID = intent.getStringExtra("eaExamAssignStudentMappingId");
            stHomeworkSubmissionID = intent.getStringExtra("homeworkSubmissionId");
            // A missing extra defaults to 0, which keeps the proceed button visible; only statuses
            // 5, 13 and 14 hide it.
            int assignmentStatus = intent.getIntExtra("PARAM_ASSIGNMENT_STATUS", 0);
            if (assignmentStatus == 5 || assignmentStatus == 13 || assignmentStatus == 14) {
                proceedAssignStudentBtn.setVisibility(View.GONE);
            }
            tx_className.setText(stHeader);
        }
    }


    /**
     * Each adapter is given the activity's list object itself, so later addAll calls plus
     * notifyDataSetChanged are enough to show new rows. Assigning a new list to one of these
     * fields would detach it from its adapter.
     */
    private void setUpAdapter() {
        questionRv.setLayoutManager(new LinearLayoutManager(this));
        questionRv.addItemDecoration(new EqualSpacingItemDecoration(20, 1));
        assignMentDetailsAdapter = new AssignMentDetailsAdapter(this, assignmentSummaryQuestionHeaderList);
        questionRv.setAdapter(assignMentDetailsAdapter);
        assignMentDetailsAdapter.setOnQuestionClickListener(this);

        // The PDF and image lists scroll horizontally with nested scrolling turned off, leaving
        // vertical scrolling to the outer layout.
        LinearLayoutManager llManagerPDF = new LinearLayoutManager(this);
        llManagerPDF.setOrientation(LinearLayoutManager.HORIZONTAL);
        pdfRv.setLayoutManager(llManagerPDF);
        assignmentSummaryPDFAdapter = new AssignmentSummaryPDFAdapter(this, pdfArrayList);
        pdfRv.setNestedScrollingEnabled(false);
        pdfRv.setHasFixedSize(false);
        pdfRv.setAdapter(assignmentSummaryPDFAdapter);
        assignmentSummaryPDFAdapter.setPDFItemClickListener(this);

        LinearLayoutManager llManagerImage = new LinearLayoutManager(this);
        llManagerImage.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRv.setLayoutManager(llManagerImage);
        assignmentSummaryImageAdapter = new AssignmentSummaryImageAdapter(this, imageArrayList);
        imageRv.setNestedScrollingEnabled(false);
        imageRv.setHasFixedSize(false);
        imageRv.setAdapter(assignmentSummaryImageAdapter);
        assignmentSummaryImageAdapter.setImageItemClickListener(this);
    }

    private void setonClickListener() {
        im_back.setOnClickListener(this);
        proceedAssignStudentBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                // Returns the launching intent unchanged with result code 1369 before closing.
                setResult(1369, getIntent());
                finish();
                break;
            case R.id.proceedAssignStudentBtn:
                Intent proceedIntent = new Intent(AssignMentDetailsActivity.this, SubmitAssignmentActivity.class);
                proceedIntent.putExtra("eaPaperTemplateID", eaPaperTemplateID);
                proceedIntent.putExtra("PARAM_CLASS_DETAILS", stHeader);
                proceedIntent.putExtra("eaExamAssignStudentMappingId", stEAExamAssignStudentMappingID);
                proceedIntent.putExtra("eaExamAssignId", stEAExamAssignID);
                proceedIntent.putExtra("homeworkSubmissionId", stHomeworkSubmissionID);
                // Started for a result so that onActivityResult can close this screen once the
                // submission screen returns.
                startActivityForResult(proceedIntent, Constants.FINISH_ACTVITY);
                break;
            case R.id.viewMoreTxt:
                // The toggle state is read from the link's displayed text. When it shows the view
                // more string, all instructions are expanded and the label switches to view less;
                // otherwise the list collapses to two rows again.
                if (viewMoreTxt.getText().toString().equals(getResources().getString(R.string.view_more))) {
                    viewMoreTxt.setText(getResources().getString(R.string.view_less));
                    addInstruction(instructionArrayList, true);
                } else {
                    viewMoreTxt.setText(getResources().getString(R.string.view_more));
                    addInstruction(instructionArrayList, false);
                }
                break;
        }
    }

    /**
     * Without a connection, only an error snackbar is shown. No request is sent and no progress
     * dialog appears, so the lists stay empty.
     */
    private void callAssignMentDetailsApi() {
        MyAssignmentDetailsPost assignmentDetailsRequestModel = new MyAssignmentDetailsPost();
        assignmentDetailsRequestModel.setEAPaperTemplateID(eaPaperTemplateID);
        if (Utility.checkInternetConnection(this)) {
            callGetAssignmentSummaryListApi(preference.getHeader(), assignmentDetailsRequestModel);
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    private void callGetAssignmentSummaryListApi(String header, MyAssignmentDetailsPost assignmentDetailsRequestModel) {
        // The dialog is not cancelable, so the screen stays blocked until onResponse or onFailure
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();
        Call<ResponseGetAssignmentSummaryModel> call = apiInterface.GetAssignmentDetails(header, assignmentDetailsRequestModel);
        call.enqueue(new Callback<ResponseGetAssignmentSummaryModel>() {
            @Override
            public void onResponse(Call<ResponseGetAssignmentSummaryModel> call, Response<ResponseGetAssignmentSummaryModel> response) {
                progressDialog.dismiss();
                // Only a 200 response with a body fills the screen. Any other code just dismisses
                // the dialog, and a 500 also shows a no data message below.
                if (response.code() == 200 && response.body() != null) {
                    ResponseGetAssignmentSummaryModel assignmentSummaryModel = response.body();
                    // When the server reports failure or no data, the question count and
                    // instruction block are hidden and the server's message is shown instead.
                    if (assignmentSummaryModel.getSuccess() && assignmentSummaryModel.getData() != null) {
                        EAPaperTemplateID = assignmentSummaryModel.getData().getEAPaperTemplateID();

                        // Each attachment section is shown with its count in the title, for
                        // example three images give "Images (3)". It is hidden entirely when its
                        // list is null or empty.
                        if (assignmentSummaryModel.getData().getImgFileList() != null && assignmentSummaryModel.getData().getImgFileList().size() > 0) {
                            imageHeaderRelLay.setVisibility(View.VISIBLE);
                            imageTitleTxt.setText("Images" + " (" + assignmentSummaryModel.getData().getImgFileList().size() + ")");
                            imageRv.setVisibility(View.VISIBLE);
                            imageArrayList.addAll(assignmentSummaryModel.getData().getImgFileList());
                            assignmentSummaryImageAdapter.notifyDataSetChanged();
                        } else {
                            imageHeaderRelLay.setVisibility(View.GONE);
                            imageRv.setVisibility(View.GONE);
                            imageTitleTxt.setVisibility(View.GONE);
                        }
                        if (assignmentSummaryModel.getData().getPdfFileList() != null && assignmentSummaryModel.getData().getPdfFileList().size() > 0) {
                            pdfHeaderRelLay.setVisibility(View.VISIBLE);
                            pdfTitleTxt.setText("PDF files" + " (" + assignmentSummaryModel.getData().getPdfFileList().size() + ")");
                            pdfRv.setVisibility(View.VISIBLE);
                            pdfArrayList.addAll(assignmentSummaryModel.getData().getPdfFileList());
                            assignmentSummaryPDFAdapter.notifyDataSetChanged();
                        } else {
                            pdfHeaderRelLay.setVisibility(View.GONE);
                            pdfRv.setVisibility(View.GONE);
                            pdfTitleTxt.setVisibility(View.GONE);
                        }
                        if (assignmentSummaryModel.getData().getInstructionList() != null && assignmentSummaryModel.getData().getInstructionList().size() > 0) {
                            instructionLinLay.setVisibility(View.VISIBLE);
                            instructionTxt.setVisibility(View.VISIBLE);
                            instructionParentLinLay.setVisibility(View.VISIBLE);
                            instructionArrayList.addAll(assignmentSummaryModel.getData().getInstructionList());
                            addInstruction(instructionArrayList, false);
                        } else {
                            instructionParentLinLay.setVisibility(View.GONE);
                            instructionLinLay.setVisibility(View.GONE);
                            instructionTxt.setVisibility(View.GONE);
                        }
                        // Question groups are flattened in order; for example, groups of 2 and 3
                        // questions give 5 rows and the label "5 Questions". A total of 0 or 1
                        // uses the singular "Question".
                        if (assignmentSummaryModel.getData().getQuestionData() != null && assignmentSummaryModel.getData().getQuestionData().size() > 0) {
                            for (int k = 0; k < assignmentSummaryModel.getData().getQuestionData().size(); k++) {
                                assignmentSummaryQuestionHeaderList.addAll(assignmentSummaryModel.getData().getQuestionData().get(k).getQuestionList());
                            }
                            if (assignmentSummaryQuestionHeaderList.size() > 1) {
                                noOfQuestionTxt.setText(assignmentSummaryQuestionHeaderList.size() + " Questions");
                            } else {
                                noOfQuestionTxt.setText(assignmentSummaryQuestionHeaderList.size() + " Question");
                            }

                            assignMentDetailsAdapter.notifyDataSetChanged();
                        } else {
                            noOfQuestionTxt.setVisibility(View.GONE);
                        }
                    } else {
                        noOfQuestionTxt.setVisibility(View.GONE);
                        instructionParentLinLay.setVisibility(View.GONE);
                        instructionLinLay.setVisibility(View.GONE);
                        instructionTxt.setVisibility(View.GONE);
                        Utility.showSnackBar(findViewById(android.R.id.content), assignmentSummaryModel.getMessage());
                    }
                }
                if (response.code() == 500) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data_found));
                }
            }

            @Override
            public void onFailure(Call<ResponseGetAssignmentSummaryModel> call, Throwable t) {
                // Dismisses the dialog and shows a generic error; the lists are left as they were.
                call.cancel();
                progressDialog.dismiss();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * pos is zero based in the flattened question list, and the number passed on is pos + 1, so
     * the first row shows as question 1.
     */
    @Override
    public void onQuestionClick(View view, int pos) {
        Intent intent = new Intent(AssignMentDetailsActivity.this, QuestionDisplayActivity.class);
        intent.putExtra("question", assignmentSummaryQuestionHeaderList.get(pos).getQuestionDescription());
        intent.putExtra("answer", assignmentSummaryQuestionHeaderList.get(pos).getQuestionAnswer());
        intent.putExtra("questionNumber", pos+1);
        startActivity(intent);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the submission screen, whatever its code, closes this screen too and
        // passes FINISH_ACTVITY back to its own caller.
        if (requestCode == Constants.FINISH_ACTVITY) {
            setResult(Constants.FINISH_ACTVITY, getIntent());
            finish();
        }
    }

    /**
     * Stores the tapped file's path and leaves the open or download decision to the permission
     * check.
     */
    @Override
    public void onPDFItemClickedListener(int pos) {
        pdfPath = pdfArrayList.get(pos).getFilePath();
        checkReadWriteStoragePermission();
    }

    /**
     * Queues a download of one file into the public Downloads folder under the given name, and
     * opens it as a PDF when a completion broadcast arrives. doInBackground only builds and queues
     * the request and registers a receiver, so it returns at once. The value it returns is result
     * as it stands before any download finishes, and onPostExecute does nothing with it.
     */
    public class DownLoadMediaTask extends AsyncTask<Void, String, String> {
        public String path, fileName;


        public File apkStorage = null;

        public DownLoadMediaTask(String path, String fileName) {
            this.path = path;
            this.fileName = fileName;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(AssignMentDetailsActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.pleasewait));
            progressDialog.show();
        }

        @Override
        public String doInBackground(Void... strings) {
            String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";

            String fileName = this.fileName;
            destination += fileName;
            final Uri uri = Uri.parse("file://" + destination);
            String url = this.path;


            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                //set download description
                request.setDescription("Downloading....");

                //set download title
                request.setTitle(" TITLE ");
                //set download destination
                request.setDestinationUri(uri);
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

                //initiate download request
                manager.enqueue(request);

                // Opens the file once the download manager reports completion
                final BroadcastReceiver onComplete = new BroadcastReceiver() {
                    // Runs on the main thread when the download completion broadcast arrives. It
                    // opens the saved file and unregisters itself so that it fires only once.
                    public void onReceive(Context ctxt, Intent intent) {
                        result = "sucess";

                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                        showFile("application/pdf", file);
                        // The progress dialog shown in onPreExecute stays on screen until a
                        // completion broadcast arrives or building or enqueuing the request
                        // throws, in which case the catch block dismisses it.
                        progressDialog.dismiss();

                        unregisterReceiver(this);
                    }
                };

                // Registered after the request is queued; the filter matches the download
                // manager's completion broadcast.
                registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                result = "";
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Treats any existing file with the same name in Downloads as already downloaded, so two PDFs
     * whose paths end in the same name share one local copy.
     */
    public boolean checkFileDownloadOrNot(String fileName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both read and write storage permissions must be granted to continue. If either is missing,
     * both are requested and the answer arrives in onRequestPermissionsResult.
     */
    private void checkReadWriteStoragePermission() {
        final int hasReadPermission = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        final int hasWritePermission = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasReadPermission == PackageManager.PERMISSION_GRANTED && hasWritePermission == PackageManager.PERMISSION_GRANTED) {
            readWriteStoragePermissionAllow();
        } else {
            ActivityCompat.requestPermissions(AssignMentDetailsActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.PERMISSION_REQUEST_READ_WRITE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results follow the order of the request array: index 0 is read and index 1 is write.
        // Results for other request codes, or an empty array from a cancelled request, are
        // ignored.
        if (requestCode == Constants.PERMISSION_REQUEST_READ_WRITE && grantResults.length > 0) {
            boolean readExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writeExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (readExternalStorage && writeExternalStorage) {
                readWriteStoragePermissionAllow();
            } else {
                readWriteStoragePermissionDeny();
            }
        }
    }

    /**
     * Uses the last segment of the stored path as the local file name; for example,
     * "docs/unit1/notes.pdf" gives "notes.pdf". Because split drops trailing empty strings, a path
     * ending in "/" yields the segment before that slash. A saved copy is opened directly;
     * otherwise a download starts, and an empty path does nothing.
     */
    private void readWriteStoragePermissionAllow() {
        if (!TextUtils.isEmpty(pdfPath)) {
            String[] temp = pdfPath.split("/");
            if (checkFileDownloadOrNot(temp[temp.length - 1])) {

                showFile("application/pdf", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), temp[temp.length - 1]));
            } else {
                new DownLoadMediaTask(pdfPath, temp[temp.length - 1]).execute();
            }
        }
    }

    private void readWriteStoragePermissionDeny() {

    }

    public void showFile(String fileType, File file) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        Uri intentUri = Uri.fromFile(new File(file.toString()));
        target.setDataAndType(intentUri, fileType);
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (target.resolveActivity(getPackageManager()) != null) {
            startActivity(target);
        } else {
            Toast.makeText(this, "No suitable app found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes the tapped image's path to the image viewer under PARAM_IMAGE_URL.
     */
    @Override
    public void onImageClickedListener(int pos) {
        Intent targetIntent = new Intent(this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_IMAGE_URL", imageArrayList.get(pos).getFilePath());
        targetIntent.putExtras(bundle);
        startActivity(targetIntent);
    }
}
