/*
 * Shows a chapter's exercises as rows of question-number grids and lets the user save one exercise
 * for offline use. Rows come from the local database, looked up by the chapter id stored in
 * Preference, and are drawn by QuesSolGridAdapter, which calls back into onSaveOfflineClick. That
 * callback records the tapped row in model, btnSave and positionId. It then checks the connection
 * and, on API 23 and up, the storage permission, before onPermissionGranted builds a folder path
 * with getPath and calls getQuesAns. A successful response writes answers and download flags to
 * the database and starts DownloadService, whose DownloadReceiver later marks the row as
 * downloaded.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.questionsgrid;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.StudyDBController;
import com.velvitec.smartstudy.database.SyncDBController;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.common.Image;
import com.velvitec.smartstudy.repository.pojo.rfsolutionquesans.RfSolutionQuesAns;
import com.velvitec.smartstudy.repository.pojo.rfsolutionquesans.SBQTMasterQuestionsViewList;
import com.velvitec.smartstudy.repository.pojo.rfsolutionquesans.SolutionQuestionList;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.service.DownloadService;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's save callback, the retry target of the internet dialog and the click
 * listener for the guide overlay controls.
 */
public class QuesSolGridActivity extends AppCompatActivity implements
        QuesSolGridAdapter.onSaveOffline, Utility.onRetryButtonClick, View.OnClickListener {
    private RecyclerView rvQuestions;
    private List<QuestionGridModel> topicList;
    private TextView tx_next;
    private TextView tx_previous;
    private QuesSolGridAdapter adapter;
    private Disposable disposable;
    private List<Image> images;
    private ProgressDialog progressDialog;
    private String favInfoHeading;
    private String favInfoSubHeading;
    private String favInfoDescription;
    private String chapterId;
    private String textBookId;
    private String exerciseName;
    private String chapterTopicId;
    private List<QuestionIndexModel> quesList;
    /**
     * Always sent to the API as the download flag; no code in this class changes it.
     */
    private boolean isDownload = true;
    /**
     * model, btnSave and positionId hold the last tapped row so the permission result, the retry
     * dialog and DownloadReceiver can act on it after the tap handler has returned.
     */
    private QuestionGridModel model;
    private Button btnSave;
    private int positionId;
    private String screenEvent = "TB Grid Screen";
    private TextView tx_done;
    public RelativeLayout rlOverlay, rr_11popup, rr_22popup;

    public boolean isHidden;
    /**
     * Both default to -1 when the intent lacks them; with selectedSectionIndex -1 no row position
     * matches in QuesSolGridAdapter, so every row receives -1 as its question index.
     */
    public int selectedSectionIndex, selectedQuestionIndex;
    public RfApi apiInterface;

    private Preference preference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ques_sol_grid);


        apiInterface = ApiClient.getClient().create(RfApi.class);


        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        Bundle bundle = getIntent().getExtras();
        // Created here when still null, so insertDataActivity is never called on a null reference.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        if (bundle != null) {
            favInfoHeading = bundle.getString(Constant.KEY_HEADING_TITLE);
            favInfoSubHeading = bundle.getString(Constant.KEY_SUB_TITLE);
            favInfoDescription = bundle.getString(Constant.KEY_DESCRIPTION_TITLE);
            chapterId = bundle.getString(Constant.KEY_CHAPTER_ID);
            textBookId = bundle.getString(Constant.KEY_TEXTBOOK_ID);
            selectedQuestionIndex = bundle.getInt(Constant.KEY_SLECTED_QUE, -1);
            selectedSectionIndex = bundle.getInt(Constant.KEY_SLECTED_SECTION, -1);
            isHidden = bundle.getBoolean(Constant.KEY_HIDDEN);
        }
        // Must be set before inItHeader and inItUi, because both read from it.
        preference = Preference.getInstance(this);
        inItHeader();
        inItUi();

    }

    /**
     * Keeps the guide overlay visible until the user has dismissed it once; onClick stores that
     * through setIsquestionGrid(true). It is called only after rlOverlay has been looked up.
     */
    private void checkAppGuideFuctionality() {
        if (!preference.isIsquestionGrid()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    private void inItHeader() {
        ImageView ivBack = findViewById(R.id.im_back);
        TextView tvHeader = findViewById(R.id.tvTitleHeader);
        ImageView ivClose = findViewById(R.id.imgCross);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the close button sets the slide-down animation; the back arrow finishes
                // with the default transition.
                overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
                finish();
            }
        });
        // The title is the chapter name stored in Preference, not a value from the intent extras.
        tvHeader.setText(preference.getSolutionChapName());

    }

    private DatabaseManager databaseManager;

    private void inItUi() {
        databaseManager = DatabaseManager.getInstance(this);
        rvQuestions = findViewById(R.id.rvQuestions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuestions.setLayoutManager(layoutManager);
        rvQuestions.setHasFixedSize(true);


        tx_next = findViewById(R.id.tx_next);
        rlOverlay = findViewById(R.id.rlOverlay);
        rr_11popup = findViewById(R.id.rr_11popup);
        rr_22popup = findViewById(R.id.rr_22popup);
        tx_previous = findViewById(R.id.tx_previous);
        tx_done = findViewById(R.id.tx_done);
        tx_next.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        tx_previous.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
        topicList = new ArrayList<>();
        images = new ArrayList<>();
        quesList = new ArrayList<>();
        checkAppGuideFuctionality();
        /*get the exercises of the chapter saved in preference from the database*/
        if (databaseManager != null) {
            // Rows are loaded by the chapter id held in Preference, while downloads use chapterId
            // from the intent.
            topicList = databaseManager.getQuestionListByChapterId(preference.getChapterId());
        }


        // The adapter keeps a reference to this same list, so when DownloadReceiver changes an
        // item here, notifyDataSetChanged shows the change.
        adapter = new QuesSolGridAdapter(this, topicList, databaseManager, preference, favInfoHeading, favInfoSubHeading, favInfoDescription, chapterId, textBookId, isHidden, selectedSectionIndex, selectedQuestionIndex);
        rvQuestions.setAdapter(adapter);
        adapter.setOnSaveClick(this);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onSaveOfflineClick(View view, int position, Button btnSave) {

        // These are stored before any check, because the permission result and the retry path read
        // the fields instead of taking parameters.
        model = topicList.get(position);
        this.btnSave = btnSave;
        this.positionId = position;

        if (Utility.checkInternetConnection(this)) {
            // Below API 23 the storage permission is granted at install time, so the download
            // starts directly.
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
            // Without a connection the retry dialog is shown; its retry action calls onRetryClick,
            // which reads positionId again.
            showAlertInternet();
        }

    }

    /*On Permission Dailog*/
    @TargetApi(23)
    private void showSyllabusPermissionDialog() {
        // Full-screen explanation dialog that can't be dismissed with back. Only its share button
        // sends the system request with code 1234, which onRequestPermissionsResult checks; cancel
        // just closes it and leaves the row unsaved.
        final Dialog m_dialog = new Dialog(this, R.style.NewDialog);
        m_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        m_dialog.setContentView(R.layout.dialog_permission);
        m_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        m_dialog.getWindow().setGravity(Gravity.BOTTOM);
        m_dialog.setCancelable(false);
        TextView tvShare = (TextView) m_dialog.findViewById(R.id.share);
        TextView tvCancel = (TextView) m_dialog.findViewById(R.id.cancel);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1234);
                m_dialog.dismiss();

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_dialog.dismiss();
            }
        });
        m_dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1234) {
            // A denial or an empty result does nothing, so the button keeps its save text. On a
            // grant, deleteOyeExamsOnLaunch runs before the download begins.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utility.deleteOyeExamsOnLaunch(getApplicationContext());
                onPermissionGranted();
            }
        }
    }

    private void onPermissionGranted() {

        AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB QA Save Offline", null);
        // The exercise is flagged as downloaded in the database only after the request succeeds.

        /*get file path*/
        String filePath = getPath(textBookId, chapterId, model.getChapterTopicId());
        String fileUri = "file://" + filePath;
        if (btnSave != null) {
            btnSave.setText(getString(R.string.saving));
        }


        // The first request argument comes from preference.getHeader(); the chapter id is the one
        // from the intent.
        getQuesAns(preference.getHeader(), chapterId, model.getChapterTopicId(), fileUri, isDownload, btnSave, true);


    }

    /**
     * Creates the folders one level at a time, as
     * filesDir/img_path/TextBookSolutions/textBookId/chapterId/exerciseId, with a .nomedia file in
     * the root folder, and returns the last path. For example, ids 5, 12 and 7 give
     * .../TextBookSolutions/5/12/7. Any exception is swallowed. The result is "0" if the exception
     * happens before the exercise path is built; otherwise it is that path, even if the folder
     * could not be made.
     */
    public String getPath(String textBookId, String chapterId, String exerciseId) {

        String imageLocation = "0";
        try {
            String sdCard = this.getFilesDir().getPath() + "/" + this.getString(R.string.img_path);

            File rootDir = new File(sdCard);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
            File no_media = new File(rootDir, ".nomedia");
            if (!no_media.exists()) {
                no_media.createNewFile();

            }
            // TextBookSolution folder
            sdCard = sdCard + "/" + "TextBookSolutions";
            File textBookSolution = new File(sdCard);
            if (!textBookSolution.exists()) {
                textBookSolution.mkdirs();
            }

            // textBookId folder
            sdCard = sdCard + "/" + textBookId;
            File textBookIdfolder = new File(sdCard);
            if (!textBookIdfolder.exists()) {
                textBookIdfolder.mkdirs();
            }

            // chapterId folder
            sdCard = sdCard + "/" + chapterId;
            File chapterIdfolder = new File(sdCard);
            if (!chapterIdfolder.exists()) {
                chapterIdfolder.mkdirs();
            }

            // exerciseId folder
            sdCard = sdCard + "/" + exerciseId;
            imageLocation = sdCard;
            File exerciseIdfolder = new File(sdCard);
            if (!exerciseIdfolder.exists()) {
                exerciseIdfolder.mkdirs();
            }
        } catch (Exception e) {
        }

        return imageLocation;
    }

    /**
     * Receives progress from DownloadService through the Handler created in onResponse. Only an
     * UPDATE_PROGRESS result whose progress flag is true marks the row at positionId as downloaded
     * and redraws the list; any other result is ignored.
     */
    public class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            if (resultCode == DownloadService.UPDATE_PROGRESS) {
                Boolean isDownloading = resultData.getBoolean("progress");
                if (isDownloading) {
                    topicList.get(positionId).setIsDownloaded(1);
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Fetches an exercise's questions and answers and, on success, stores them and starts the
     * image download. With shouldShowProgress false it shows no dialog and returns early unless
     * SyncDBController reports that the chapter's question list needs syncing. Every call in this
     * class passes true.
     */
    private void getQuesAns(String Header, final String chapterId,
                            final String exerciseId, String fileUri, Boolean
                                    downloadFlag, final Button btnSave, boolean shouldShowProgress) {
        progressDialog = new ProgressDialog(this);

        if (shouldShowProgress) {
            progressDialog.setMessage("Please wait");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            if (!SyncDBController.getInstance(this).isNeedToSync(chapterId, "questionlist")) {
                return;
            }
        }
        // Retrofit's enqueue runs the request in the background and delivers onFailure or
        // onResponse on the main thread; both dismiss the progress dialog.
        apiInterface.getQuesAnswer(Header, chapterId, exerciseId, fileUri, downloadFlag, preference.getSyncChapterList())
                .enqueue(new Callback<RfSolutionQuesAns>() {
                    @Override
                    public void onFailure(Call<RfSolutionQuesAns> call, Throwable t) {

                        call.cancel();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }

                    @Override
                    public void onResponse(Call<RfSolutionQuesAns> call, Response<RfSolutionQuesAns> response) {
                        RfSolutionQuesAns pojosSolutionQuestion = response.body();


                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Only 200, 500 and 401 are handled; any other code just closes the
                        // dialog, and 401 logs the user out.
                        switch (response.code()) {
                            case 200:
                                // getSuccess returns a boxed Boolean, so it is null-checked before
                                // unboxing.
                                if (pojosSolutionQuestion != null && pojosSolutionQuestion.getSuccess() != null && pojosSolutionQuestion.getSuccess()) {
                                    // For each exercise in the reply, the sync record is updated,
                                    // every question's text and answer is written, and the
                                    // exercise is stored as downloaded. exerciseName and
                                    // chapterTopicId are fields, so after the loop they hold the
                                    // last exercise's values, which are used by
                                    // updateExerciseDownloadStatus and the DownloadService extras.
                                    for (SolutionQuestionList solutionQuestionList : pojosSolutionQuestion.getSolutionQuestionList()) {
                                        SyncDBController.getInstance(QuesSolGridActivity.this).addOrUpdateSync(chapterId, "questionlist");
                                        exerciseName = solutionQuestionList.getExerciseName();
                                        chapterTopicId = solutionQuestionList.getChapterTopicId();
                                        QuestionGridModel model = new QuestionGridModel(chapterTopicId, exerciseName, chapterId);
                                        model.setIsDownloaded(1);

                                        for (SBQTMasterQuestionsViewList masterQuestionsViewList : solutionQuestionList.getsBQTMasterQuestionsViewList()) {
                                            String questionDescription = masterQuestionsViewList.getQuestionDescription();
                                            String questionSoln = masterQuestionsViewList.getQuestionAnswer();
                                            String questionID = masterQuestionsViewList.getQuestionID();
                                            QuestionIndexModel index = new QuestionIndexModel();
                                            index.setQuesAns(questionSoln);
                                            index.setQuesDesc(questionDescription);
                                            index.setQuestionId(questionID);
                                            databaseManager.updateTbQuesAnswer(index);
                                        }

                                        databaseManager.updateTbQuesDownloadStatus(model);


                                    }
                                    // Images from the reply are appended to the activity's list,
                                    // and the whole list is passed to DownloadService.
                                    if (images != null) {
                                        for (int i = 0; i < pojosSolutionQuestion.getImages().size(); i++) {
                                            Image image = pojosSolutionQuestion.getImages().get(i);
                                            images.add(image);
                                        }


                                    }
                                    // The button keeps showing the saving text; onBindViewHolder
                                    // switches it once DownloadReceiver flags the row and the list
                                    // is redrawn.
                                    btnSave.setText(getResources().getString(R.string.saving));
                                    /*update status of download for particular exercise*/
                                    StudyDBController.getInstance(QuesSolGridActivity.this).updateExerciseDownloadStatus(chapterTopicId);
                                    DatabaseManager.getInstance(QuesSolGridActivity.this).updateQuestionDownload(exerciseId);


                                    /*start downloading the exercise images*/
                                    Intent in = new Intent(QuesSolGridActivity.this, DownloadService.class);
                                    // The cast works because images was created as an ArrayList,
                                    // which implements Serializable.
                                    in.putExtra(Constant.KEY_IMAGES, (Serializable) images);
                                    in.putExtra(Constant.KEY_CHAPTER_ID, chapterId);
                                    in.putExtra(Constant.KEY_TEXTBOOK_ID, textBookId);
                                    in.putExtra(Constant.KEY_EXERCISE_NAME, exerciseName);
                                    in.putExtra(Constant.KEY_EXERCISE_ID, chapterTopicId);
                                    in.putExtra(Constant.KEY_SUBJECT_NAME, favInfoSubHeading);
                                    in.putExtra(Constant.KEY_CHAPTER_NAME, favInfoDescription);
                                    in.putExtra(Constant.KEY_IS_FROM_DOWNLOAD_OPTION, "solution");
                                    in.putExtra("receiver", new DownloadReceiver(new Handler()));
                                    startService(in);

                                } else {
                                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                                }


                                break;
                            case 500:
                                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                                break;
                            case 401:
                                Utility.logout(QuesSolGridActivity.this.getApplicationContext());
                                break;
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Next and previous swap the two guide popup pages. Done, or a tap on the overlay itself,
        // hides the overlay and saves the flag that checkAppGuideFuctionality reads, so the guide
        // does not show on later visits.
        switch (view.getId()) {
            case R.id.tx_done:
                rlOverlay.setVisibility(View.GONE);
                preference.setIsquestionGrid(true);
                preference.save(this);
                break;
            case R.id.rlOverlay:
                rlOverlay.setVisibility(View.GONE);
                preference.setIsquestionGrid(true);
                preference.save(this);
                break;
            case R.id.tx_next:
                rr_11popup.setVisibility(View.GONE);
                rr_22popup.setVisibility(View.VISIBLE);
                break;
            case R.id.tx_previous:
                rr_11popup.setVisibility(View.VISIBLE);
                rr_22popup.setVisibility(View.GONE);
                break;
        }
    }

    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    @Override
    public void onRetryClick() {
        // getQuesAns calls setText on the button it receives, so a new Button that belongs to no
        // layout is passed here; the row's own button changes only through DownloadReceiver and a
        // redraw. If the connection is still missing, nothing happens.
        Button button = new Button(this);
        QuestionGridModel model = topicList.get(positionId);

        if (Utility.checkInternetConnection(this)) {
            String filePath = getPath(textBookId, chapterId, model.getChapterTopicId());
            String fileUri = "file://" + filePath;
            getQuesAns(preference.getHeader(), chapterId, model.getChapterTopicId(), fileUri, isDownload, button, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null)
            disposable.dispose();
    }

}
