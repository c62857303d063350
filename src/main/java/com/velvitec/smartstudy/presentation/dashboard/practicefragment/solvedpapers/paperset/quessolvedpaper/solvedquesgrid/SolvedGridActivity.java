/*
 * Lists the paper sets for one year and subject from the local database and lets the user view or
 * download a paper PDF, delete it, or save the paper's solved questions for offline use. Adapter
 * callbacks record the chosen row in positionId and paperPosition, then go through
 * storage-permission checks to one of three outcomes: open PDFActivity on a cached file, queue a
 * download with DownloadDataService, or fetch answers in getPaperSetQuestion and pass images to
 * DownloadService. Progress returns through a local broadcast receiver matched by paper id and a
 * ResultReceiver tied to paperPosition. Both update topicList and refresh the adapter. A guide
 * overlay shows until the user dismisses it, and a Preference flag keeps it hidden after that.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper.solvedquesgrid;

import com.velvitec.smartstudy.utility.Urls;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.SyncDBController;
import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.presentation.dashboard.PDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.common.Image;
import com.velvitec.smartstudy.repository.pojo.rfpaperdownload.LstResult;
import com.velvitec.smartstudy.repository.pojo.rfpaperdownload.RfPaperDownload;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.MasterQuestion;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.RfPaperQuesAns;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.SubQuestion;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.service.DownloadService;
import com.velvitec.smartstudy.service.PdfDownloadService;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import retrofit2.Response;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for its adapter's view, delete and save callbacks, for its own overlay
 * clicks, and for the retry button of Utility's no-internet dialog. All of these routes read and
 * write the selection fields declared below.
 */
public class SolvedGridActivity extends AppCompatActivity implements SolvedGridAdapter.onViewPaper, View.OnClickListener, SolvedGridAdapter.onSaveClick, Utility.onRetryButtonClick  {
    public BottomSheetDialog dailogDelete;

    /**
     * Read from the intent extras and passed unchanged to the adapter.
     */
    public boolean isHidden;
    /**
     * The first of two guide pages inside the overlay; tx_next and tx_previous swap which page is
     * visible.
     */
    public RelativeLayout rr_11popup;
    public RelativeLayout rr_22popup;
    public String subName;
    public String yearId;
    public String favInfoHeading;
    public String favInfoSubHeading;
    public String favInfoDescription;
    public Disposable disposable;
    public ProgressDialog dialog;
    public RecyclerView rvQuestions;
    public Preference preference;
    public RfApi apiInterface;
    public String paperSetId;
    public String paperSetName;
    public DatabaseManager databaseManager;
    /**
     * getPaperSetQuestion appends one entry here for each answer row it writes to the database.
     */
    public List<QuestionIndexModel> quesList;
    private int selectedQueIndex;
    /**
     * Set from the intent extras with -1 as the default when the key is missing, then handed to
     * the adapter together with selectedQuestionIndex.
     */
    public int selectedSectionIndex;
    public int selectedQuestionIndex;
    private TextView tx_next;
    public SolvedGridAdapter adapter;
    /**
     * Row index used by the asynchronous paths that finish later: the storage permission result
     * for code 123, the answer fetch title lookup and DownloadReceiver's status updates.
     */
    public int paperPosition;
    public RelativeLayout rlOverlay;
    private String subId;
    /**
     * Request code for the view-paper permission flow; the save-offline flow uses the literal 1234
     * instead, and onRequestPermissionsResult separates the two by this code.
     */
    private final int permission = 123;
    private Button btnSave;
    private TextView tx_done;
    private TextView tx_previous;
    /**
     * Row of the last view, delete or save click. downloadPaper's callback marks this row as
     * downloading (status 2), and onRetryClick reloads model from it.
     */
    private int positionId;
    /**
     * Row last chosen by a click. onPermissionGranted and the permission result for code 123 read
     * it after the dialog returns, so it must be set before any permission request.
     */
    private QuestionGridModel model;
    /**
     * Rows shown by the adapter. Code here changes their download flags in place and then calls
     * notifyDataSetChanged so the adapter redraws them.
     */
    private List<QuestionGridModel> topicList;
    private ProgressDialog progressDialog;
    /**
     * Replaced with the database's image list just before DownloadService is started, and sent to
     * that service as a Serializable extra.
     */
    private List<Image> images;

    /**
     * Label from the last view click; set to "Downloading..." once the storage permission is
     * granted.
     */
    private TextView textDownloding;

    private DownloadDataDBController downloadDataDBController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ques_sol_grid);
        // The static controller on SplashActivity can be null when this screen starts without the
        // splash having run, so it is created here before insertDataActivity is called on it.
        if (SplashActivity.fireBaseDataController == null){
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        apiInterface = ApiClient.getClient().create(RfApi.class);
        databaseManager = DatabaseManager.getInstance(this);
        preference = Preference.getInstance(this);
        // Without extras every string field stays null and both selection indices keep the int
        // default 0, not the -1 used when only a key is missing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            favInfoHeading = bundle.getString(Constant.KEY_HEADING_TITLE);
            favInfoSubHeading = bundle.getString(Constant.KEY_SUB_TITLE);
            favInfoDescription = bundle.getString(Constant.KEY_DESCRIPTION_TITLE);
            yearId = bundle.getString(Constant.KEY_YEAR_ID);
            paperSetId = bundle.getString(Constant.KEY_PAPER_ID);
            subName = bundle.getString(Constant.KEY_SUBJECT_NAME);
            paperSetName = bundle.getString(Constant.KEY_PAPER_NAME);
            subId = bundle.getString(Constant.KEY_SUBJECT_ID);
            selectedQuestionIndex = bundle.getInt(Constant.KEY_SLECTED_QUE, -1);
            selectedSectionIndex = bundle.getInt(Constant.KEY_SLECTED_SECTION, -1);
            isHidden = bundle.getBoolean(Constant.KEY_HIDDEN);
        }
        // Listens for download progress broadcasts that carry a type, an id and an inProgress
        // value. The receiver is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.aa.D");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
        // The header title reads paperSetName, so this call must come after the extras are read.
        inItHeader();
        inItUi();
    }

    /**
     * Both the back button and the cross button close the screen; only the cross sets a slide-down
     * exit animation.
     */
    private void inItHeader() {
        ImageView imBack = findViewById(R.id.im_back);
        TextView title = findViewById(R.id.tvTitleHeader);
        ImageView imgCross = findViewById(R.id.imgCross);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
                finish();
            }
        });

        title.setText(paperSetName);
    }


    /**
     * Builds the list and overlay views, loads the rows and wires the adapter callbacks back to
     * this activity.
     */
    private void inItUi() {
        downloadDataDBController = DownloadDataDBController.getInstance(this);
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        rvQuestions = findViewById(R.id.rvQuestions);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuestions.setLayoutManager(linearLayoutManager);
        rvQuestions.setHasFixedSize(true);
        rlOverlay = findViewById(R.id.rlOverlay);
        rr_11popup = findViewById(R.id.rr_11popup);
        rr_22popup = findViewById(R.id.rr_22popup);
        tx_previous = findViewById(R.id.tx_previous);
        tx_done = findViewById(R.id.tx_done);
        tx_next = findViewById(R.id.tx_next);
        tx_next.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        tx_previous.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);

        topicList = new ArrayList<>();
        quesList = new ArrayList<>();
        images = new ArrayList<>();
        // Must run after rlOverlay is found above, because it sets that view's visibility.
        checkAppGuideFuctionality();
        // Replaces the empty list created just above with the database result for this year and
        // subject.
        topicList = databaseManager.getPaperSetListByYearId(yearId, subId, true);

        // The cast succeeds only if the database returns an ArrayList at runtime; otherwise it
        // throws ClassCastException.
        adapter = new SolvedGridAdapter(this, (ArrayList<QuestionGridModel>) topicList, databaseManager, yearId, subId, favInfoHeading, favInfoDescription, subName, isHidden, selectedSectionIndex, selectedQuestionIndex);


        rvQuestions.setAdapter(adapter);
        // Registers this activity for the view and save callbacks, which drive all the download
        // and delete flows below.
        adapter.setOnViewPaper(this);
        adapter.setOnSave(this);
        adapter.notifyDataSetChanged();
    }

    /**
     * Next and previous swap the two guide pages. A tap on the overlay or on done stores the seen
     * flag and hides the overlay, so checkAppGuideFuctionality hides it on later launches.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_next:
                rr_11popup.setVisibility(View.GONE);
                rr_22popup.setVisibility(View.VISIBLE);
                break;
            case R.id.tx_previous:
                rr_11popup.setVisibility(View.VISIBLE);
                rr_22popup.setVisibility(View.GONE);
                break;
            case R.id.rlOverlay:
                preference.setIsquestionGrid(true);
                preference.save(SolvedGridActivity.this);
                rlOverlay.setVisibility(View.GONE);
                break;
            case R.id.tx_done:
                preference.setIsquestionGrid(true);
                preference.save(SolvedGridActivity.this);
                rlOverlay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The overlay stays visible on every launch until the seen flag is saved by onClick.
     */
    private void checkAppGuideFuctionality() {
        if (!preference.isIsquestionGrid()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Records the row in paperPosition so the permission result can resume. On API 23 and up, it
     * stops at the permission dialog when write access is missing. Otherwise it builds
     * files/<img_path>/Paper/<id>/<id>.pdf; for id P7 that is .../Paper/P7/P7.pdf. With access, it
     * opens the file only if the file exists and the row status is 1. Below API 23 only existence
     * is checked. If there is no usable file and the device is offline, nothing happens.
     */
    public void askPdfPermission(int position, List<QuestionGridModel> topics, Preference preference, String paperName, TextView textDownloding) {
        QuestionGridModel model = topics.get(position);
        this.paperPosition = position;
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(textDownloding);
            } else {
                String paperSetId = model.getPaperSetId();
                String pdfPath = getFilesDir().getPath() + File.separator + getString(R.string.img_path) + "/Paper/" + paperSetId + "/" + paperSetId + ".pdf";
                File questionPdf = new File(pdfPath);
                if (questionPdf.exists() && model.getIsDownLoadPaperSet() == 1) {
                    Intent intent = new Intent(SolvedGridActivity.this, PDFActivity.class);
                    intent.putExtra("path", pdfPath);
                    intent.putExtra("name", model.getPaperSetName());
                    intent.putExtra("type", favInfoDescription);
                    startActivity(intent);
                } else {
                    if (Utility.checkInternetConnection(SolvedGridActivity.this)) {
                        // The paperName argument becomes the download title; onViewPaperClick
                        // passes the activity's paperSetName here, not the row's own name.
                        downloadPaper(preference.getHeader(), model.getPaperSetId(), paperName);
                    }
                }
            }
        } else {
            String paperSetId = model.getPaperSetId();
            String pdfPath = getFilesDir().getPath() + File.separator + getString(R.string.img_path) + "/Paper/" + paperSetId + "/" + paperSetId + ".pdf";
            File questionPdf = new File(pdfPath);
            if (questionPdf.exists()) {
                Intent intent = new Intent(SolvedGridActivity.this, PDFActivity.class);
                intent.putExtra("path", pdfPath);
                intent.putExtra("name", model.getPaperSetName());
                intent.putExtra("type", favInfoDescription);
                startActivity(intent);
            } else {
                if (Utility.checkInternetConnection(SolvedGridActivity.this)) {
                    downloadPaper(preference.getHeader(), model.getPaperSetId(), paperName);
                }
            }
        }
    }

    /**
     * Shows a full-size, non-cancelable dialog anchored to the bottom. Its share button requests
     * write permission with code 123, and onRequestPermissionsResult then resumes the view flow
     * for paperPosition.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showPermissionDialog(TextView textDownloding) {
        final Dialog payDialog = new Dialog(SolvedGridActivity.this, R.style.NewDialog);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(R.layout.dialog_permission);
        payDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        payDialog.getWindow().setGravity(Gravity.BOTTOM);
        payDialog.setCancelable(false);
        TextView share = payDialog.findViewById(R.id.share);
        TextView cancel = payDialog.findViewById(R.id.cancel);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permission);
                payDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        payDialog.show();
    }

    /**
     * Confirms deleting a row's downloaded PDF. Confirming sets the row's paper status to 0,
     * removes the file, refreshes the list and saves the status. Cancel only closes the sheet.
     */
    public void dailogDelete(int postion) {
        dailogDelete = new BottomSheetDialog(SolvedGridActivity.this);
        final int position = postion;
        dailogDelete.setContentView(R.layout.dailog_delete_feed);
        LinearLayout llCancel = dailogDelete.findViewById(R.id.ll_cancel);
        LinearLayout llDelete = dailogDelete.findViewById(R.id.ll_deleteFeed);
        TextView txtMsg = dailogDelete.findViewById(R.id.txtMsg);
        txtMsg.setText("Are you sure you want to delete ?");
        dailogDelete.show();
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogDelete.dismiss();
                // Stores the deleted row so that a later downloadPaper callback marks this row as
                // downloading.
                positionId = position;
                QuestionGridModel quest = topicList.get(position);
                quest.setIsDownLoadPaperSet(0);
                topicList.get(position).setIsDownLoadPaperSet(0);

                // Uses the same Paper/<id>/<id>.pdf layout that askPdfPermission opens, so a
                // deleted paper is downloaded again on the next view.
                String path = getFilesDir().getPath() + File.separator + getString(R.string.img_path) + "/Paper/" + topicList.get(position).getPaperSetId() + "/" + topicList.get(position).getPaperSetId() + ".pdf";
                File file = new File(path);
                if (file.exists()) {
                    boolean deleted = file.delete();
                    if (deleted) {
                        System.out.println("file Deleted :" + path);
                    } else {
                        System.out.println("file not Deleted :" + path);
                    }
                }

                adapter.notifyDataSetChanged();
                // The status is saved as 0 even when file.delete returns false; that case is only
                // logged.
                databaseManager.updatePaperDownloadStatusPaper(quest);
            }
        });

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogDelete.dismiss();
            }
        });
    }

    /**
     * Asks the server for the paper's file entries. Retrofit delivers onResponse on the main
     * thread, so it may update views directly. A failure only cancels the call and shows no
     * message.
     */
    public void downloadPaper(String header, String paperSetId, String paperSetName) {
        apiInterface.downloadPaper(header, paperSetId).enqueue(new Callback<RfPaperDownload>() {
            @Override
            public void onResponse(Call<RfPaperDownload> call, Response<RfPaperDownload> response) {
                RfPaperDownload downPaper = response.body();
                // An error snackbar appears only when the body, its form result or the entry
                // status is missing or false. A successful response with an empty result list
                // changes nothing and shows no message.
                if (downPaper != null && downPaper.getFormResult() != null && downPaper.getFormResult().getEntryStatus()) {
                    List<LstResult> lstResultList = downPaper.getLstResult();
                    // Each returned file queues one download, and each pass marks the same row at
                    // positionId as downloading.
                    for (LstResult result : lstResultList) {
                        String paperSetId = result.getPaperSetID();
                        // The download URL is built from the configured base, the UPLOAD_PAPER_SET
                        // segment, then <paperSetId>/<fileId>.
                        String fileId = result.getFileNameID();
                        // URL of the paper file on the server
                        String downloadUrl = Urls.of("https://portal.example") + Constant.UPLOAD_PAPER_SET + paperSetId + "/" + fileId;
                        // Sets status 2 on a model that holds only the id and title, then saves
                        // that status to the database before the download starts.
                        QuestionGridModel questionPaper = new QuestionGridModel(paperSetId, paperSetName);
                        questionPaper.setIsDownLoadPaperSet(2);
                        databaseManager.updatePaperDownloadStatusPaper(questionPaper);

                        // The row chosen by the last click is updated here. When the download
                        // service broadcasts, mReceiver updates rows by matching paper id.
                        topicList.get(positionId).setIsDownLoadPaperSet(2);
                        adapter.notifyDataSetChanged();
                        // Queues the download in the download table; DownloadDataService reads its
                        // work from there.
                        DownloadDataModel downloadDataModel = new DownloadDataModel();
                        downloadDataModel.setType(Constant.TYPE_PAPER);
                        downloadDataModel.setId(paperSetId);
                        downloadDataModel.setTitle(paperSetName);
                        downloadDataModel.setDownloadPath(downloadUrl);
                        downloadDataDBController.insertData(downloadDataModel);
                        // The service's static flag is 0 when it is idle. Starting it only then
                        // avoids a second instance while it is still processing queued rows.
                        if (DownloadDataService.serviceActive == 0) {
                            Intent serviceIntent = new Intent(SolvedGridActivity.this, DownloadDataService.class);
                            startService(serviceIntent);
                        }

                        // Dismisses the shared dialog created in inItUi if it is showing.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    // Shown for a null body or a failed entry status, including non-200 codes that
                    // Retrofit returns without a body.
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfPaperDownload> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Shows a modal progress dialog, then fetches the paper's questions and answers, stores them
     * and hands image saving to DownloadService. Both callers here pass isForce true. With false,
     * the method returns early when the sync record says no update is needed.
     */
    private void getPaperSetQuestion(String bearerAuth, String boardId, String mediumId, String classId, String subjectId, String yearId, String paperSetId, String filePath, Boolean paperSolved, final Button btnSave, boolean isForce) {
        progressDialog = new ProgressDialog(SolvedGridActivity.this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The sync key pairs the paper id with the endpoint name; addOrUpdateSync below records it
        // after a successful load.
        if (!isForce && !SyncDBController.getInstance(this).isNeedToSync(paperSetId, "GetQuestionByPaperSetSolved")){
            return;
        }
        // The user's synced chapter list from Preference is sent along with the board, medium,
        // class, subject, year and paper ids.
        apiInterface.getPaperSetQuesAns(bearerAuth, boardId, mediumId, classId, subjectId,
                yearId, paperSetId, filePath, paperSolved, this.preference.getSyncChapterList()).enqueue(new Callback<RfPaperQuesAns>() {
            @Override
            public void onResponse(Call<RfPaperQuesAns> call, Response<RfPaperQuesAns> response) {
                final RfPaperQuesAns rfQuesPaper = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The dialog is dismissed before the code is checked, so every code leaves it
                // closed. Codes other than 200, 401 and 500 show nothing.
                switch (response.code()) {
                    case 200:
                        // Needs at least one master question; an empty list is treated like a
                        // failed request and shows the error snackbar.
                        if (rfQuesPaper != null && rfQuesPaper.getData() != null && rfQuesPaper.getData().getMasterQuestions() != null && rfQuesPaper.getData().getMasterQuestions().size() > 0) {
                            // The title comes from the row at paperPosition, which the save and
                            // retry paths set before calling here.
                            String title = topicList.get(paperPosition).getPaperSetName();
                            QuestionGridModel questionPaper = new QuestionGridModel(paperSetId, title);
                            questionPaper.setIsDownloaded(1);
                            // The sync is recorded as soon as the answers arrive, before the
                            // images are saved, so a later non-forced call would skip the fetch.
                            SyncDBController.getInstance(SolvedGridActivity.this).addOrUpdateSync(paperSetId, "GetQuestionByPaperSetSolved");
                            // Loads the image list from the database before the answer rows below
                            // are written.
                            images = databaseManager.getImages();
                            if (rfQuesPaper.getData().getMasterQuestions() != null) {

                                // Each sub-question that matches a master becomes its own answer
                                // row, and the master's own text is not stored. A master without
                                // sub-questions becomes one row. For example, a master with 3
                                // matching subs plus a plain master gives 4 rows.
                                for (int i = 0; i < rfQuesPaper.getData().getMasterQuestions().size(); i++) {
                                    final MasterQuestion masterQuestion = rfQuesPaper.getData().getMasterQuestions().get(i);
                                    String questionDescription = masterQuestion.getQuestionDescription();
                                    String questionAnswer = masterQuestion.getQuestionAnswer();
                                    String quesId = masterQuestion.getMasterQuestionID();
                                    if (masterQuestion.getSubQuestion()) {
                                        if (rfQuesPaper.getData().getSubMasterQuestions() != null) {
                                            // Scans every sub-question for each flagged master, so
                                            // the cost grows with masters times sub-questions. A
                                            // flagged master with no match adds no row.
                                            for (int j = 0; j < rfQuesPaper.getData().getSubMasterQuestions().size(); j++) {
                                                SubQuestion subModel = rfQuesPaper.getData().getSubMasterQuestions().get(j);
                                                if (masterQuestion.getMasterQuestionID().equals(subModel.getMasterQuestionID())) {
                                                    String subQuestionDescription = subModel.getSubQuestionDescription();
                                                    String subAnswer = subModel.getSubQuestionAnswer();
                                                    String subId = subModel.getSubQuestionID();
                                                    QuestionIndexModel model = new QuestionIndexModel();
                                                    model.setQuesDesc(subQuestionDescription);
                                                    model.setQuesAns(subAnswer);
                                                    model.setQuestionId(subId);
                                                    quesList.add(model);
                                                    databaseManager.updateTbQuesAnswer(model);
                                                }
                                            }
                                        }
                                    } else {
                                        QuestionIndexModel model = new QuestionIndexModel();
                                        model.setQuesDesc(questionDescription);
                                        model.setQuesAns(questionAnswer);
                                        model.setQuestionId(quesId);
                                        quesList.add(model);
                                        databaseManager.updateTbQuesAnswer(model);
                                    }
                                }
                            }
                            // Sets the button text to the saving message; DownloadReceiver later
                            // marks the row as saved once the service reports progress.
                            btnSave.setText(getResources().getString(R.string.saving));

                            // questionPaper has isDownloaded set to 1, so the paper is recorded as
                            // downloaded before the image service finishes.
                            databaseManager.updatePaperDownloadStatus(questionPaper);
                            // DownloadService gets the image list, the paper and subject metadata,
                            // the download-option marker "paper" and a receiver for reporting
                            // back.
                            Intent msgIntent = new Intent(SolvedGridActivity.this, DownloadService.class);
                            msgIntent.putExtra(Constant.KEY_IMAGES, (Serializable) images);
                            msgIntent.putExtra(Constant.KEY_PAPER_NAME, title);
                            msgIntent.putExtra(Constant.KEY_PAPER_ID, paperSetId);
                            // subId here is the activity field set from the extras; the subId
                            // declared inside the sub-question loop is out of scope at this point.
                            msgIntent.putExtra(Constant.KEY_SUBJECT_ID, subId);
                            // yearId here is the method parameter, which onSaveOffline copies into
                            // the field and onRetryClick takes from the row.
                            msgIntent.putExtra(Constant.KEY_YEAR_ID, yearId);
                            msgIntent.putExtra(Constant.KEY_YEAR, favInfoDescription);
                            msgIntent.putExtra(Constant.KEY_SUBJECT_NAME, subName);
                            msgIntent.putExtra(Constant.KEY_IS_FROM_DOWNLOAD_OPTION, "paper");
                            // The Handler is created in this main-thread callback, so
                            // DownloadReceiver's results are delivered on the UI thread.
                            msgIntent.putExtra("receiver", new DownloadReceiver(new Handler()));
                            startService(msgIntent);
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                    // An unauthorised response ends the session through Utility.logout rather than
                    // showing an error.
                    case 401:
                        Utility.logout(getApplicationContext());
                        break;
                    // Server errors show the same generic snackbar used for an empty or invalid
                    // body.
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfPaperQuesAns> call, Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes the pending subscription, if any, when the screen leaves the foreground.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate before the activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Receives status from the download services. Both results act on the row at paperPosition,
     * not on a row matched by paper id.
     */
    public class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // A PDF progress result sets the paper status to 1. A DownloadService progress result
            // sets isDownloaded to 1. Either one refreshes the list and closes the progress dialog
            // only when its "progress" flag is true; false leaves the row unchanged.
            switch (resultCode) {
                case PdfDownloadService.UPDATE_PDF_PROGRESS :
                    Boolean isDownloaded = resultData.getBoolean("progress");
                    String downloadedPaperSetId = resultData.getString("paperSetId");
                    if (isDownloaded) {
                        topicList.get(paperPosition).setIsDownLoadPaperSet(1);
                        adapter.notifyDataSetChanged();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    break;
                    case DownloadService.UPDATE_PROGRESS :
                        Boolean isSaved = Boolean.valueOf(resultData.getBoolean("progress"));
                        if (isSaved) {
                            topicList.get(paperPosition).setIsDownloaded(1);
                            adapter.notifyDataSetChanged();
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
            }
        }
    }

    /**
     * Stores the row and model, then starts the view flow. The label is saved after
     * askPdfPermission, but the permission result that reads it runs only after the dialog
     * returns.
     */
    @Override
    public void onViewPaperClick(View view, int position, TextView textDownloding) {
        this.positionId = position;
        model = topicList.get(position);
        askPdfPermission(position, topicList, preference, paperSetName, textDownloding);
        this.textDownloding = textDownloding;
    }

    @Override
    public void onDeleteClick(View view, int position, TextView textDownloding) {
        dailogDelete(position);
    }

    /**
     * Removes the offline copy of a row's answers. It sets the saved flag to 0 in the database and
     * on the row, and tries to delete the path given by getPath. getPath also creates that folder
     * chain if it is missing.
     */
    @Override
    public void onDeleteOffline(View view, int position, Button btnSave, String yearId) {
        model = topicList.get(position);
        String path = "file://" + getPath(subId, yearId, model.getPaperSetId());
        DatabaseManager.getInstance(this).updatePaperSetDownload(model.getPaperSetId(), 0);
        File file = new File(path);
        if (file.exists()) {
            boolean deleted = file.delete();
            if (deleted) {
                System.out.println("file Deleted :" + path);
            } else {
                System.out.println("file not Deleted :" + path);
            }
        }
        topicList.get(position).setIsDownloaded(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * For paper broadcasts, copies inProgress (default 0) onto every row whose paper id equals the
     * broadcast id. Broadcasts of other types only refresh the list.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String id = intent.getStringExtra("type");
            if (id.equals(Constant.TYPE_PAPER)) {
                int val = intent.getIntExtra("inProgress", 0);
                String contentId = intent.getStringExtra("id");
                String paperPath = intent.getStringExtra("pdfpath");

                for (int j = 0; j < topicList.size(); j++) {
                    if (topicList.get(j).getPaperSetId().equals(contentId)) {
                        topicList.get(j).setIsDownLoadPaperSet(val);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Code 123 resumes the view flow for the row at paperPosition. Code 1234 resumes the save
     * flow. If the user denies, neither flow continues.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permission:
                if (grantResults.length > 0
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Shows "Downloading..." unless the model from the last view click is already
                    // downloaded (status 1).
                    if (model.getIsDownLoadPaperSet() == 1) {

                    } else {
                        textDownloding.setText("Downloading...");
                    }
                    Utility.deleteOyeExamsOnLaunch(getApplicationContext());
                    // This local model shadows the field: the check above used the clicked model,
                    // while the steps below use the row at paperPosition.
                    QuestionGridModel model = topicList.get(paperPosition);
                    String paperSetId = model.getPaperSetId();
                    String pdfPath = getFilesDir().getPath() + File.separator + getString(R.string.img_path) + "/Paper/" + paperSetId + "/" + paperSetId + ".pdf";
                    File questionPdf = new File(pdfPath);
                    // Repeats askPdfPermission's granted branch: it opens the cached PDF only if
                    // the file exists and the status is 1, otherwise it downloads when online.
                    if (questionPdf.exists() && model.getIsDownLoadPaperSet() == 1) {
                        Intent intent = new Intent(SolvedGridActivity.this, PDFActivity.class);
                        intent.putExtra("path", pdfPath);
                        intent.putExtra("name", model.getPaperSetName());
                        intent.putExtra("type", favInfoDescription);
                        startActivity(intent);
                    } else {
                        if (Utility.checkInternetConnection(SolvedGridActivity.this)) {
                            downloadPaper(preference.getHeader(), model.getPaperSetId(), paperSetName);
                        }
                    }
                }
                break;
            // Request code sent by showSyllabusPermissionDialog for the save-offline flow.
            case 1234://When granted
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted();
                }
                break;
        }
    }

    /**
     * Registers this activity as the retry listener so the dialog's retry button calls
     * onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(SolvedGridActivity.this);
        Utility.setOnRetryClick(this);
    }

    /**
     * Retries the save for the row at positionId using that row's own subject and year ids. It
     * acts only when online and on API 23 or higher; otherwise it returns without doing anything.
     */
    @Override
    public void onRetryClick() {
        Button btn = new Button(SolvedGridActivity.this);
        model = topicList.get(positionId);
        if (Utility.checkInternetConnection(SolvedGridActivity.this)) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showSyllabusPermissionDialog();
                } else {
                    String path = "file://" + getPath(model.getSubjectId(), model.getYearId(), model.getPaperSetId());
                    getPaperSetQuestion(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), model.getSubjectId(), model.getYearId(), model.getPaperSetId(), path, true, btn,true);
                }
            }
        }
    }

    /**
     * Stores the row, button and yearId for onPermissionGranted and the later callbacks. It saves
     * at once when write access is available or the API is below 23, asks for permission when it
     * is missing, and shows the no-internet dialog when offline.
     */
    @Override
    public void onSaveOffline(View view, int poistion, Button btnSave, String yearId) {
        this.positionId = poistion;
        this.model = topicList.get(positionId);
        this.paperPosition = poistion;
        this.btnSave = btnSave;
        this.yearId = yearId;
        if (Utility.checkInternetConnection(SolvedGridActivity.this)) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showSyllabusPermissionDialog();
                } else {
                    onPermissionGranted();
                }
            } else {
                onPermissionGranted();
            }
        } else {
            showAlertInternet();
        }
    }

    /**
     * Marks the paper set as saved in the database before the request runs, then force-fetches its
     * answers into the folder that getPath returns.
     */
    private void onPermissionGranted() {
        String path = "file://" + getPath(subId, yearId, model.getPaperSetId());
        AnalyticsUtil.getInstance().trackEvent("PP Que Ans Presentation", "PP QA Save Offline", null);
        // btnSave can be null when the save flow has not run yet.
        if (btnSave != null) {
            btnSave.setText(getString(R.string.saving));
        }
        DatabaseManager.getInstance(this).updatePaperSetDownload(model.getPaperSetId(), 1);
        getPaperSetQuestion(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), subId, yearId, model.getPaperSetId(), path, true, btnSave, true);
    }

    /**
     * Uses the same dialog layout as showPermissionDialog but requests with code 1234, so the
     * result continues the save flow instead of the view flow.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showSyllabusPermissionDialog() {
        final Dialog payDialog = new Dialog(SolvedGridActivity.this, R.style.NewDialog);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(R.layout.dialog_permission);
        payDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        payDialog.getWindow().setGravity(Gravity.BOTTOM);
        payDialog.setCancelable(false);
        TextView share = payDialog.findViewById(R.id.share);
        TextView cancel = payDialog.findViewById(R.id.cancel);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1234);
                payDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        payDialog.show();
    }

    /**
     * Builds <files>/<img_path>/QuestionPaper/<subId>/<yearId>/<paperSetId> and creates each
     * missing level. For S1, Y2 and P3 it returns .../QuestionPaper/S1/Y2/P3. A null id appears as
     * the text "null" in the path.
     */
    public String getPath(String subId, String yearId, String paperSetId) {
        File dir;
        String extStorageDirectory;
        // Stays "0" when an exception occurs before the final folder path is assigned; the empty
        // catch below swallows that exception.
        String path = "0";
        try {
            extStorageDirectory = getFilesDir().getPath() + "/" + getString(R.string.img_path);
            dir = new File(extStorageDirectory);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // An empty .nomedia file in the root folder tells Android's media scanner to skip it,
            // so downloaded images are kept out of gallery apps.
            File file = new File(dir, ".nomedia");
            if (!file.exists()) {
                file.createNewFile();
            }

            // Answer files go under QuestionPaper, separate from the Paper folder that holds the
            // PDFs.
            String questionPaper = extStorageDirectory + "/QuestionPaper";
            dir = new File(questionPaper);
            if (!dir.exists()) {
                dir.mkdirs();

            }
            String subPath = questionPaper + "/" + subId;
            dir = new File(subPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String yearPath = subPath + "/" + yearId;
            dir = new File(yearPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The path is assigned before the final mkdirs, so it is returned even if that last
            // folder could not be created.
            String folderPath = yearPath + "/" + paperSetId;
            path = folderPath;
            dir = new File(folderPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {

        }
        return path;
    }



}
