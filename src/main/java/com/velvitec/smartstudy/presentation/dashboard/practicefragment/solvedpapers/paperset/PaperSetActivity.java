/*
 * Shows the solved paper sets for one subject and year, lets the user switch year, and opens or
 * downloads each set's questions, question PDF or toppers' answer PDF. onCreate reads the intent
 * extras, then inItHeader wires the year dropdown and inItUi loads the list from the local
 * database, which populateData may refresh through the getPaperSetData task and its Retrofit call.
 * That call stores the response and re-reads the database before rebuilding the adapter. Clicks
 * record the chosen row in the fields model, paperPosition and topperAnsClicked, which later
 * permission results, network callbacks, the DownloadReceiver and the local broadcast receiver
 * read back. Those fields must therefore be set before the callbacks run.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset;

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
import android.os.AsyncTask;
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
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.database.SyncDBController;
import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.presentation.dashboard.PDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper.SolvedQuesActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfpaperdownload.LstResult;
import com.velvitec.smartstudy.repository.pojo.rfpaperdownload.RfPaperDownload;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.MasterQuestion;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.RfPaperQuesAns;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.SubQuestion;
import com.velvitec.smartstudy.repository.pojo.rfpapersetquestion.ListModelPaperSetMaster;
import com.velvitec.smartstudy.repository.pojo.rfpapersetquestion.RfPaperSet;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.service.PdfDownloadService;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.CustomLinearLayoutManager;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.PreferenceHelper;
import com.velvitec.smartstudy.utility.Utility;

import exam.support.StartOrResumeListener;
import androidx.core.app.ActivityCompat;
import retrofit2.Call;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import exam.support.Progress;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import exam.support.CancelListener;
import retrofit2.Response;
import exam.support.HttpResult;
import exam.support.DownloadListener;
import exam.support.PauseListener;
import exam.support.ProgressListener;
import exam.support.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The screen is its own listener for year rows, paper-set rows, the retry dialog and the retry,
 * done and overlay views, so every user action below enters through one of these callbacks.
 */
public class PaperSetActivity extends AppCompatActivity implements PaperSetYearAdapter.onPaperSetClick, PaperSetAdapter.onPaperSetClickListener, Utility.onRetryButtonClick, View.OnClickListener {
    /**
     * Static, so it holds the flag from the most recent onCreate that had extras, shared by every
     * instance of this screen.
     */
    public static boolean isBuySubject;
    /**
     * Request code for the storage permission asked for in showPermissionDialog;
     * onRequestPermissionsResult matches it in its first case, while the toppers' answer request
     * uses the literal 111.
     */
    private final int permission = 123;
    private RecyclerView rvPaperSet;
    private RecyclerView rvYear;
    public View relMainLayout;
    private ImageView imgTriangle;
    private RelativeLayout lToolbar;
    private TextView tx_done, textDownloding;
    public TextView tvDropUp;
    private DatabaseManager databaseManager;
    private PaperSetAdapter adapter;
    /**
     * Rows shown by the paper-set adapter; click handlers, the broadcast receiver and
     * DownloadReceiver index into it by position, and a successful list fetch replaces it with a
     * fresh database read.
     */
    private List<QuestionGridModel> paperSetList;
    /**
     * Created once in inItUi and only appended to by getPaperSetQuestionAns, which passes the
     * whole list to insertUpdateSolvedIndex after each successful fetch.
     */
    private List<QuestionIndexModel> questionModels;
    private List<ListPaperSetBySubject> yearList;
    private PaperSetYearAdapter yearAdapter;
    private RelativeLayout relativeLayout;
    private RelativeLayout noDataFound, rlOverlay;
    private String boardId, mediumId, classId;
    private String favInfoHeading, favInfoDescription;
    private String subName, year_id, subject_id;
    private Button btn_retry;
    private Preference preference;
    public RfApi apiInterface;
    private CompositeDisposable disposable = new CompositeDisposable();
    private ProgressDialog dialog;
    private CustomLinearLayoutManager lm;
    /**
     * Position of the paper set last passed to askPdfPermission; the storage permission result and
     * DownloadReceiver both pick their row with it.
     */
    private int paperPosition;
    /**
     * Expected number of paper sets from the intent; populateData refetches when the local list
     * holds fewer rows than this, and it stays 0 when the extra is absent.
     */
    private int papaerSetCount = 0;
    private String screenEvent = "PP Set Screen";
    private double subjectPrice;
    /**
     * Index of the last toppers' answer click, -1 until one happens; the start listener in
     * downloadPDF removes and reinserts the row at this index.
     */
    public int topperAnsClicked = -1;
    public DownloadDataDBController downloadDataDBController;
    /**
     * The last clicked paper set, set by onPaperItemClick and onToppersAnsClick and read later by
     * network callbacks and onRequestPermissionsResult, so those must only run after a click has
     * set it.
     */
    public QuestionGridModel model;
    private String yearNew;
    /**
     * Listens for local broadcasts about toppers' answer downloads and copies the reported state
     * into every row with the same paper-set id. The inProgress extra maps as 2 to status 2, 0 to
     * status 0, and any other value, for example 1, to status 1, which onToppersAnsClick treats as
     * ready to open.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            // A broadcast without this extra reads as 0 and so resets the row to status 0.
            int isProgress = intent.getIntExtra("inProgress", 0);
            String paperSetId = intent.getStringExtra("id");
            String pdfPath = intent.getStringExtra("pdfpath");
            String type = intent.getStringExtra("type");
            // equals is called on the type extra, so every broadcast with this action must carry a
            // type; other types leave the list unchanged.
            if (type.equals(Constant.TOPPER_ANS_PDF)) {
                if (isProgress == 2) {
                    // The loop does not stop at the first match, so duplicate ids all get the new
                    // status and the adapter is refreshed once per match.
                    for (int g = 0; g < paperSetList.size(); g++) {
                        if (paperSetList.get(g).getPaperSetId().equals(paperSetId)) {
                            paperSetList.get(g).setTopperAnsPdfStatus(2);
                            paperSetList.get(g).setToppersAns(pdfPath);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (isProgress == 0) {
                    for (int g = 0; g < paperSetList.size(); g++) {
                        if (paperSetList.get(g).getPaperSetId().equals(paperSetId)) {

                            paperSetList.get(g).setTopperAnsPdfStatus(0);
                            paperSetList.get(g).setToppersAns(pdfPath);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    for (int g = 0; g < paperSetList.size(); g++) {
                        if (paperSetList.get(g).getPaperSetId().equals(paperSetId)) {
                            paperSetList.get(g).setTopperAnsPdfStatus(1);
                            paperSetList.get(g).setToppersAns(pdfPath);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        }
    };

    /**
     * Order matters here: extras must be read before the year list query, which uses subject_id,
     * and the year list must exist before inItHeader decides whether to wire the dropdown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indv_topic);
        // The shared controller is created lazily on first use, so this screen works even when the
        // splash screen did not create it.
        if (SplashActivity.fireBaseDataController == null)
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        SplashActivity.fireBaseDataController.insertDataActivity();
        apiInterface = ApiClient.getClient().create(RfApi.class);
        Bundle bundle = getIntent().getExtras();
        downloadDataDBController = DownloadDataDBController.getInstance(this);
        // Registered here and unregistered in onDestroy, so row states follow download broadcasts
        // for the whole life of the activity, even while it is paused.
        IntentFilter filter = new IntentFilter("com.aa.D");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
        // Without extras the ids stay null and those nulls are passed on to the database queries
        // and API calls.
        if (bundle != null) {
            favInfoHeading = bundle.getString(Constant.KEY_HEADING_TITLE);
            favInfoDescription = bundle.getString(Constant.KEY_DESCRIPTION_TITLE);
            subject_id = bundle.getString(Constant.KEY_SUBJECT_ID);
            subName = bundle.getString(Constant.KEY_SUBJECT_NAME);
            year_id = bundle.getString(Constant.KEY_YEAR_ID);
            papaerSetCount = bundle.getInt(Constant.KEY_SET_COUNT);
            isBuySubject = bundle.getBoolean("is_purchased", false);
            subjectPrice = bundle.getDouble("subject_price", 0);

        }
        // Reads the years for this subject from the practice tables; an empty or null result
        // leaves the dropdown unwired in inItHeader.
        yearList = PracticeDBController.getInstance(PaperSetActivity.this).getPaperSetListBySubjectId(subject_id);
        inItHeader();
        inItUi();

        // Tapping outside the year list closes it by replaying the tvDropUp click; when no years
        // exist tvDropUp has no listener, so these taps do nothing.
        relMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDropUp.performClick();
            }
        });
        rvPaperSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDropUp.performClick();
            }
        });

    }

    /**
     * Binds the toolbar and the dropdown. The listeners refer to rvPaperSet, lm and adapter, which
     * only exist after inItUi, so they work only because they run later, on user taps.
     */
    private void inItHeader() {

        lToolbar = findViewById(R.id.lToolbar);
        TextView tvDropDown = findViewById(R.id.tvDropDown);
        tvDropUp = findViewById(R.id.tvDropUp);
        ImageView img_back = findViewById(R.id.im_back);
        relativeLayout = findViewById(R.id.relativeLayout);
        relMainLayout = findViewById(R.id.relMainLayout);
        imgTriangle = findViewById(R.id.imgTriangle);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });


        // Both labels show the year text from the intent, so the header reads the same whether the
        // dropdown is open or closed.
        tvDropDown.setText("Year " + favInfoDescription);
        tvDropUp.setText("Year " + favInfoDescription);

        // The dropdown opens only when at least one year exists; otherwise the header is a static
        // label.
        if (yearList != null && yearList.size() > 0) {
            tvDropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opening the dropdown dims and disables the back arrow and the list, stops
                    // scrolling and sets adapter.isClickable to false, so a tap on a paper set
                    // closes the dropdown instead of opening it (see onPaperItemClick).
                    img_back.setAlpha(0.3f);
                    rvPaperSet.setAlpha(0.1f);
                    img_back.setEnabled(false);

                    imgTriangle.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.VISIBLE);
                    tvDropDown.setVisibility(View.GONE);
                    tvDropUp.setVisibility(View.VISIBLE);
                    lToolbar.setBackgroundResource(R.color.background_grey);
                    rvPaperSet.setBackgroundResource(R.color.relative_transparent);
                    lm.setScrollEnabled(false);
                    // Halts any fling already in progress, since disabling scroll on the layout
                    // manager alone does not stop it.
                    rvPaperSet.stopScroll();
                    adapter.isClickable = false;
                }
            });
            // Closing exactly reverses every change made on open, including re-enabling scrolling
            // and adapter clicks.
            tvDropUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_back.setAlpha(1f);
                    rvPaperSet.setAlpha(1f);
                    img_back.setEnabled(true);
                    imgTriangle.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.GONE);
                    tvDropDown.setVisibility(View.VISIBLE);
                    tvDropUp.setVisibility(View.GONE);
                    lToolbar.setBackgroundResource(R.color.white);
                    rvPaperSet.setBackgroundResource(R.color.white);
                    lm.setScrollEnabled(true);
                    adapter.isClickable = true;
                }
            });
        }

        // The year list container closes itself on taps outside its rows.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDropUp.performClick();
            }
        });
    }

    /**
     * Creates the progress dialog, the list views and the adapters, then calls populateData, which
     * needs the preference and the database manager set up first.
     */
    private void inItUi() {
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        preference = Preference.getInstance(this);
        databaseManager = DatabaseManager.getInstance(this);
        rvPaperSet = findViewById(R.id.rvIndvTopic);
        rvYear = findViewById(R.id.rvChap);
        noDataFound = findViewById(R.id.noDataFound);
        rlOverlay = findViewById(R.id.rlOverlay);
        tx_done = findViewById(R.id.tx_done);
        btn_retry = findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
        lm = new CustomLinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rvPaperSet.setLayoutManager(lm);
        rvPaperSet.setHasFixedSize(true);

        // Online, the full stored list for the year is read; offline, only what is available
        // offline is read and a snack bar explains the limit.
        if (Utility.checkInternetConnection(this))
            paperSetList = databaseManager.getPaperSetListByYearId(year_id, subject_id, false);
        else {
            paperSetList = databaseManager.getOfflinePaperSetListByYearId(year_id, subject_id);
            Utility.showSnackBar(rvPaperSet, getResources().getString(R.string.offline_fav_marked));
        }

        questionModels = new ArrayList<>();
        // The adapter is built here but attached only by populateData or by the fetch callback,
        // depending on whether the stored list is good enough to show.
        adapter = new PaperSetAdapter(this, paperSetList);


        LinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvYear.setLayoutManager(manager);
        rvYear.setHasFixedSize(true);
        // The year adapter gets the preference so it can use stored settings when drawing rows;
        // year taps come back to onItemClickListener.
        yearAdapter = new PaperSetYearAdapter(this, yearList, preference);
        yearAdapter.setOnItemClickListener(PaperSetActivity.this);
        rvYear.setAdapter(yearAdapter);
        // Must run after the adapters exist, because it attaches the listener to the paper-set
        // adapter in every branch.
        populateData();
        // Shows the one-time guide overlay unless the preference records that it was dismissed.
        checkAppGide();
    }

    /**
     * OnBack pressed
     */
    private void onBackClicked() {
        // The Utility flag is set before finishing, so both the toolbar arrow and the hardware
        // back key leave the same state behind.
        Utility.setNotEligibleToPaperApiCall(this);
        finish();
    }

    /***
     * Get data from preference
     */
    private void populateData() {
        // The board, medium and class ids are cached in fields because the background task reads
        // them when it builds the API call.
        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();

        // Examples: 0 stored rows online, or 3 of 5 expected online, both run a first-time fetch
        // with a dialog and attach the adapter only when the response arrives. 0 rows offline
        // shows the internet dialog. Any other case, such as 5 of 5 online or a null list, shows
        // the stored rows at once and, when online, refreshes quietly.
        if (paperSetList != null && paperSetList.size() <= 0 && Utility.checkInternetConnection(this)) {
            new getPaperSetData(PaperSetActivity.this, true).execute();
        } else if (paperSetList != null && paperSetList.size() < papaerSetCount && Utility.checkInternetConnection(this)) {
            new getPaperSetData(PaperSetActivity.this, true).execute();
        } else if (paperSetList != null && paperSetList.size() <= 0 && !Utility.checkInternetConnection(this)) {
            showAlertInternet();
        } else {
            if (Utility.checkInternetConnection(this))
                new getPaperSetData(PaperSetActivity.this, false).execute();
            rvPaperSet.setAdapter(adapter);
        }
        // Covers the adapter built in inItUi; the fetch callback sets the listener again on the
        // adapter it creates.
        adapter.setOnItemClickListener(this);
    }

    /**
     * Internet not found at time of Api call
     */
    private void showAlertInternet() {
        // Registering this screen as the retry handler routes the dialog's retry button to
        // onRetryClick.
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * Paper Set Api call
     *
     * @param header,boardId,mediumId
     * @param classId,subjectId,bookYearId,isComplete
     */
    private void getPaperSetQuestion(final String header, final String boardId, final String mediumId, final String classId,
                                     final String subjectId, final String bookYearId, final String paperSetId, final String path, Boolean isComplete, final boolean isFirsTime) {
        // Skip the call unless it is the first load or the year needs a sync
        if (!isFirsTime && !SyncDBController.getInstance(PaperSetActivity.this).isNeedToSync(bookYearId, "GetQuestionByYearId")) {
            // Returning here leaves any dialog untouched, which is fine because onPreExecute only
            // shows it on a first-time load.
            return;
        }
        // The stored chapter list is sent with the request as its final argument.
        final String chapList = preference.getSyncChapterList();
        Call<RfPaperSet> call = apiInterface.getPaperSetQues(header, boardId, mediumId, classId, subjectId, bookYearId,
                paperSetId, path, isComplete, chapList);
        // The response is handled asynchronously, so the task that called this method finishes
        // before any of the code below runs.
        call.enqueue(new Callback<RfPaperSet>() {
            @Override
            public void onResponse(Call<RfPaperSet> call, Response<RfPaperSet> response) {
                RfPaperSet papersetquestion = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        // A body with a non-null set list is processed even when the list is
                        // empty; every other 200 case goes to the else branch.
                        if (papersetquestion != null && papersetquestion.getListModelPaperSetMaster() != null) {
                            if (papersetquestion.getListModelPaperSetMaster().size() < 0) {
                                noDataFound.setVisibility(View.VISIBLE);
                            } else {
                                // The sync is recorded before the rows are built, so later quiet
                                // refreshes skip the call until the sync table marks this year as
                                // due again.
                                SyncDBController.getInstance(PaperSetActivity.this).addOrUpdateSync(bookYearId, "GetQuestionByYearId");
                                for (ListModelPaperSetMaster modelPaperSetMaster : papersetquestion.getListModelPaperSetMaster()) {
                                    String paperSetId = modelPaperSetMaster.getPaperSetID();
                                    String paperSetName = modelPaperSetMaster.getPaperSetName();
                                    boolean isComplete = modelPaperSetMaster.isCompleteAnswer();


                                    QuestionGridModel questionGridModel = new QuestionGridModel(paperSetId, paperSetName);
                                    questionGridModel.setCompleteAnswer(String.valueOf(isComplete));

                                    // Three on-disk checks set three flags: the QuestionPaper
                                    // folder from getPath for isDownloaded, Paper/<id>/<id>.pdf
                                    // for the question PDF, and samplePaper/<id>ans.pdf for the
                                    // toppers' answer status.
                                    File file = new File(getPath(subject_id, bookYearId, paperSetId));
                                    if (file.exists()) {
                                        questionGridModel.setIsDownloaded(1);
                                    } else {
                                        questionGridModel.setIsDownloaded(0);
                                    }


                                    // The response's images are inserted once for every paper set
                                    // in the loop, and only while the stored images are non-null.
                                    if (databaseManager.getImages() != null)
                                        databaseManager.insertImage(papersetquestion.getImages());
                                    String filePath = getFilesDir().getPath() + File.separator + getString(R.string.img_path)
                                            + "/Paper/" + paperSetId + "/" + paperSetId + ".pdf";
                                    File file1 = new File(filePath);
                                    if (file1.exists())
                                        questionGridModel.setIsDownLoadPaperSet(1);
                                    else
                                        questionGridModel.setIsDownLoadPaperSet(0);

                                    questionGridModel.setYearId(bookYearId);
                                    // The answer and question PDF locations from the server are
                                    // stored on the row, and downloadPDF and
                                    // onRequestPermissionsResult later use them as download
                                    // sources.
                                    questionGridModel.setToppersAns(modelPaperSetMaster.getAnswerPdf());
                                    questionGridModel.setPaperSetPdf(modelPaperSetMaster.getQuestionPdf());
                                    questionGridModel.setSubjectId(subjectId);

                                    String filePathTopper = getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + paperSetId + "ans.pdf";
                                    File file2 = new File(filePathTopper);
                                    if (file2.exists())
                                        questionGridModel.setTopperAnsPdfStatus(1);
                                    else
                                        questionGridModel.setTopperAnsPdfStatus(0);

                                    // New rows are appended to the current list, so rows already
                                    // read from the database are written again together with the
                                    // fetched ones.
                                    paperSetList.add(questionGridModel);
                                }
                                // The merged list is written through to the database and then read
                                // back, so the screen always shows the database's view, in its
                                // order and without duplicates it may merge.
                                databaseManager.insertUpdateSolvedPaperSet(paperSetList);
                                preference.save(PaperSetActivity.this);
                                // year_id is the same value that was passed as bookYearId, since
                                // the task always sends the field.
                                paperSetList = databaseManager.getPaperSetListByYearId(year_id, subject_id, false);  // Get data fom local DB
                                // Reading back produced a new list object, so a new adapter is
                                // needed; the old one would keep showing the discarded list.
                                adapter = new PaperSetAdapter(PaperSetActivity.this, paperSetList);
                                adapter.setOnItemClickListener(PaperSetActivity.this);
                                rvPaperSet.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } else {
                            // This branch is also reached with a null body, which falls
                            // through to the error handling below.
                            if (papersetquestion != null && papersetquestion.getListModelPaperSetMaster() != null && papersetquestion.getListModelPaperSetMaster().size() < 0 && isFirsTime) {
                                noDataFound.setVisibility(View.VISIBLE);
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            } else {
                                // Only first-time loads report errors; quiet refreshes fail
                                // silently so the stored list stays on screen.
                                if (isFirsTime) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                                }
                            }
                        }
                        break;
                    // A 401 dismisses the dialog and logs the user out through Utility, whether or
                    // not this was a first-time load.
                    case 401:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Utility.logout(getApplicationContext());
                        break;
                    case 500:
                    // A 500 and every unlisted code share this branch.
                    default:
                        if (isFirsTime) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfPaperSet> call, Throwable t) {
                // Network failures only cancel the call and close the dialog; no message is shown.
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Asynctask class to get data from Api
     */
    public class getPaperSetData extends AsyncTask<Void, Void, Void> {
        /**
         * True when the caller wants the blocking progress dialog and a fetch that ignores the
         * sync table.
         */
        public boolean isFirstTime;
        private final String TAG = "apiCall";
        private Context context;
        private PreferenceHelper preferenceHelper;

        public getPaperSetData(Context context, boolean isFirstTime) {
            this.context = context;
            this.isFirstTime = isFirstTime;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (isFirstTime) {
                dialog.setMessage("Please wait");
                dialog.setCancelable(false);
                dialog.show();
            }

        }

        @Override
        public Void doInBackground(Void... params) {
            String path = "file://" + getPath(subject_id, year_id, "00000000-0000-0000-0000-000000000000") + "/";
            getPaperSetQuestion(preference.getHeader(), boardId, mediumId, classId, subject_id,
                    year_id, "00000000-0000-0000-0000-000000000000", path, false, isFirstTime);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
        }
    }

    /**
     * Paper Set Api call
     *
     * @param header
     */
    private void getPaperSetQuestionAns(final String header, final String boardID, final String medium_id, final String classID,
                                        final String subject_id, final String year_id, Boolean isComplete, final int position, boolean isFirstTime) {
        // The dialog is shown before the sync check, so a first-time call always shows it and its
        // response or failure dismisses it.
        if (isFirstTime) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
        // position must be a valid index into the current paperSetList; the id is read now, so
        // later list changes do not change which set is fetched.
        final String clickedPaperSetId = paperSetList.get(position).getPaperSetId();
        String path = "file://" + getPath(subject_id, year_id, clickedPaperSetId) + "/";

        // Skip the call unless it is the first load or the paper set needs a sync
        if (!isFirstTime && !SyncDBController.getInstance(PaperSetActivity.this).isNeedToSync(clickedPaperSetId, "GetQuestionByPaperSetSolved")) {
            return;
        }
        // The same stored chapter list as the year fetch is sent with this request.
        final String chapList = preference.getSyncChapterList();
        Call<RfPaperQuesAns> call = apiInterface.getPaperSetQuesAns(header, boardID, medium_id, classID, subject_id, year_id, clickedPaperSetId, path, isComplete, chapList);
        call.enqueue(new Callback<RfPaperQuesAns>() {
            @Override
            public void onResponse(Call<RfPaperQuesAns> call, Response<RfPaperQuesAns> response) {
                RfPaperQuesAns papersetquestionAns = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        // The body is accepted when either question list is present; the size
                        // checks below then read both lists.
                        if (papersetquestionAns != null &&
                                (papersetquestionAns.getData().getMasterQuestions() != null ||
                                        papersetquestionAns.getData().getSubMasterQuestions() != null)) {
                            // When both lists are empty the no-data view appears only for a
                            // first-time call and nothing is stored.
                            if (papersetquestionAns.getData().getMasterQuestions().size() <= 0 &&
                                    papersetquestionAns.getData().getSubMasterQuestions().size() <= 0) {
                                if (isFirstTime) {
                                    noDataFound.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Recording the sync here means later background calls for this
                                // set return early until the sync table marks it as due again.
                                SyncDBController.getInstance(PaperSetActivity.this).addOrUpdateSync(clickedPaperSetId, "GetQuestionByPaperSetSolved");
                                String paperSetId = paperSetList.get(position).getPaperSetId();
                                String paperSetName = paperSetList.get(position).getPaperSetName();

                                // Only sub-question rows take their downloaded flag from whether
                                // this paper PDF exists; plain question rows leave it unset.
                                String filePath = getFilesDir().getPath() + File.separator + getString(R.string.img_path)
                                        + "/Paper/" + paperSetId + "/" + paperSetId + ".pdf";
                                File createdFile = new File(filePath);

                                // Each master question becomes one row, unless it has
                                // sub-questions; in that case each sub-question with the same
                                // master id becomes its own row and the master itself is not
                                // stored.
                                if (papersetquestionAns.getData().getMasterQuestions() != null) {
                                    for (int i = 0; i < papersetquestionAns.getData().getMasterQuestions().size(); i++) {
                                        MasterQuestion modelMasterQues = papersetquestionAns.getData().getMasterQuestions().get(i);
                                        //check for subQuestion
                                        if (modelMasterQues.getSubQuestion()) {
                                            if (papersetquestionAns.getData().getSubMasterQuestions() != null) {
                                                for (int j = 0; j < papersetquestionAns.getData().getSubMasterQuestions().size(); j++) {
                                                    SubQuestion subQues = papersetquestionAns.getData().getSubMasterQuestions().get(j);
                                                    // Sub-questions are matched by scanning the whole
                                                    // sub list for every master, and a sub-question
                                                    // whose master id matches no master is never stored.
                                                    if (modelMasterQues.getMasterQuestionID().equals(subQues.getMasterQuestionID())) {
                                                        String subQuesId = subQues.getSubQuestionID();
                                                        String subQuesDes = subQues.getSubQuestionDescription();
                                                        String subQuesAnswer = subQues.getSubQuestionAnswer();
                                                        int mark = subQues.getQuestionMark();
                                                        int index = modelMasterQues.getQuestionIndex();
                                                        String userId = preference.getUserId();
                                                        // Sub rows are always built with the sub-question
                                                        // flag true and zeros for the sub count and
                                                        // favourite fields.
                                                        QuestionIndexModel questionIndexModel = new QuestionIndexModel(paperSetId,
                                                                paperSetName, subQuesId, subQuesDes, subQuesAnswer,
                                                                mark, index, true, 0, 0);
                                                        questionIndexModel.setUserId(userId);
                                                        questionIndexModel.setFavInfoHeading(favInfoHeading);
                                                        questionIndexModel.setFavInfoDesc(favInfoDescription);

                                                        if (createdFile.exists()) {
                                                            questionIndexModel.setIsDownloaded(1);
                                                        } else {
                                                            questionIndexModel.setIsDownloaded(0);
                                                        }
                                                        questionIndexModel.setSyncStatus(Constant.SUCCESS_STATUS);
                                                        questionIndexModel.setSubQuestion(true);
                                                        // Example: master index 4, sub index 2 and a count
                                                        // of 3 give the label "4(2/3)", while a plain
                                                        // question with index 4 is labelled "4".
                                                        questionIndexModel.setDisplayIndex(modelMasterQues.getQuestionIndex()
                                                                + "(" + subQues.getQuestionIndex() + "/" + modelMasterQues.getSubQuestionCount() + ")");
                                                        questionModels.add(questionIndexModel);
                                                    }
                                                }
                                            }
                                        } else {
                                            String queId = modelMasterQues.getMasterQuestionID();
                                            String queDes = modelMasterQues.getQuestionDescription();
                                            String queAnswer = modelMasterQues.getQuestionAnswer();
                                            boolean isSubQuestion = modelMasterQues.getSubQuestion();
                                            int queMark = modelMasterQues.getQuestionMark();
                                            int subQues = modelMasterQues.getSubQuestionCount();
                                            int index = modelMasterQues.getQuestionIndex();
                                            int isFav = modelMasterQues.getIsFavorite();
                                            String userId = preference.getUserId();
                                            QuestionIndexModel questionIndexModel = new QuestionIndexModel(paperSetId, paperSetName, queId, queDes, queAnswer,
                                                    queMark, index, isSubQuestion, subQues, isFav);
                                            questionIndexModel.setUserId(userId);
                                            questionIndexModel.setFavInfoHeading(favInfoHeading);
                                            questionIndexModel.setFavInfoDesc(favInfoDescription);
                                            questionIndexModel.setSyncStatus(Constant.SUCCESS_STATUS);
                                            questionIndexModel.setDisplayIndex(modelMasterQues.getQuestionIndex() + "");
                                            questionModels.add(questionIndexModel);
                                        }
                                    }
                                }
                                // Every row gathered so far is written in one call before the
                                // question screen opens, so that screen can read them from the
                                // database.
                                databaseManager.insertUpdateSolvedIndex(questionModels);
                                // model must already point at the clicked set; onPaperItemClick
                                // sets it before calling this method.
                                AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Set List", model.getPaperSetName());


                                // Opens the question screen for the clicked set once its rows are
                                // stored, passing the same extras that onPaperItemClick uses for
                                // stored sets.
                                final Intent intent = new Intent(PaperSetActivity.this, SolvedQuesActivity.class);
                                intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_QUESTION_PAPER);
                                intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                                intent.putExtra(Constant.KEY_YEAR_ID, PaperSetActivity.this.year_id);
                                intent.putExtra(Constant.KEY_SUBJECT_ID, PaperSetActivity.this.subject_id);
                                intent.putExtra(Constant.KEY_SUBJECT_NAME, PaperSetActivity.this.subName);
                                intent.putExtra(Constant.KEY_PAPER_ID, model.getPaperSetId());
                                intent.putExtra(Constant.KEY_PAPER_NAME, model.getPaperSetName());
                                startActivity(intent);
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        break;
                    case 401:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Utility.logout(getApplicationContext());
                        break;
                    // Unlike the year fetch, this branch shows the error even for background
                    // calls, because it does not check isFirstTime.
                    case 500:
                    default:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfPaperQuesAns> call, Throwable t) {
                // Network failures only cancel the call and close the dialog; the user stays on
                // this screen.
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Switching year restarts this screen with the new year and finishes the current one. The new
     * intent carries only the year id, heading, description and subject id, so there the set count
     * starts at 0, the subject name is null and the purchase flag is false.
     */
    @Override
    public void onItemClickListener(View view, int position) {
        ListPaperSetBySubject obj = yearList.get(position);
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Year List", obj.getYear());
        Intent intent = new Intent(this, PaperSetActivity.class);
        intent.putExtra(Constant.KEY_YEAR_ID, obj.getYearId());
        intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_QUESTION_PAPER);
        intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, obj.getYear());
        intent.putExtra(Constant.KEY_SUBJECT_ID, obj.getSubId());
        // The solved-paper flag is cleared and saved before the new screen starts, so the
        // restarted activity sees the stored value.
        preference.setFromSolvedPaper(Boolean.FALSE);
        preference.save(PaperSetActivity.this);
        startActivity(intent);
        finish();
    }


    @Override
    public void onPaperItemClick(View view, int position, TextView textDownloding) {
        // While the year dropdown is open, isClickable is false and the tap only closes the
        // dropdown.
        if (adapter.isClickable == true) {
            model = paperSetList.get(position);
            // The flag is stored as text from String.valueOf, so the comparison ignores case and
            // matches "true".
            String isComplete = model.isCompleteAnswer();
            if (isComplete.equalsIgnoreCase("true")) {
                List<QuestionIndexModel> questionListByPaperSetId = databaseManager.getQuesIndexListByPaperSetId(model.getPaperSetId());
                // With no stored questions, the screen is opened only by the fetch callback after
                // a successful first-time fetch; offline, the tap does nothing.
                if (questionListByPaperSetId.size() == 0) {
                    if (Utility.checkInternetConnection(this)) {
                        getPaperSetQuestionAns(preference.getHeader(), preference.getBoardId(), preference.getMediumId(),
                                preference.getClassId(), subject_id, year_id, false, position, true);

                    }
                } else {
                    // Stored questions open at once, and this call refreshes them in the
                    // background only when the sync table says the set is due.
                    getPaperSetQuestionAns(preference.getHeader(), preference.getBoardId(), preference.getMediumId(),
                            preference.getClassId(), subject_id, year_id, false, position, false);
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Set List", model.getPaperSetName());
                    final Intent intent = new Intent(PaperSetActivity.this, SolvedQuesActivity.class);
                    intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_QUESTION_PAPER);
                    intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                    intent.putExtra(Constant.KEY_YEAR_ID, year_id);
                    intent.putExtra(Constant.KEY_SUBJECT_ID, subject_id);
                    intent.putExtra(Constant.KEY_SUBJECT_NAME, subName);
                    intent.putExtra(Constant.KEY_PAPER_ID, model.getPaperSetId());
                    intent.putExtra(Constant.KEY_PAPER_NAME, model.getPaperSetName());
                    startActivity(intent);
                }
            } else {
                // Sets without complete answers go through the PDF path, which may ask for storage
                // permission first.
                askPdfPermission(position, paperSetList, preference, model.getPaperSetName(), textDownloding);
                // Stored after the call so that onRequestPermissionsResult can later set the
                // downloading label on the same row view.
                this.textDownloding = textDownloding;
            }
        } else {
            tvDropUp.performClick();
        }
    }

    @Override
    public void onToppersAnsClick(View view, int position) {
        // model and topperAnsClicked are updated even when the dropdown is open, before the
        // clickability check.
        QuestionGridModel questionGridModel = model = paperSetList.get(position);
        topperAnsClicked = position;
        if (adapter.isClickable) {
            // Status 1 means the answer PDF is ready and opens the viewer, status 0 asks for
            // storage permission with code 111, and status 2 from the broadcast receiver leaves
            // the tap without effect.
            if (questionGridModel.getTopperAnsPdfStatus() == 1) {
                Intent intent = new Intent(PaperSetActivity.this, SamplePDFActivity.class);
                intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_QUESTION_PAPER);
                intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                intent.putExtra(Constant.KEY_YEAR_ID, year_id);
                intent.putExtra(Constant.KEY_SUBJECT_ID, subject_id);
                intent.putExtra(Constant.KEY_SUBJECT_NAME, subName);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, false);
                intent.putExtra("isTopper", true);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_URL, model.getToppersAns());
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, model.getPaperSetId());
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_NAME, model.getPaperSetName());
                startActivity(intent);
            } else if (model.getTopperAnsPdfStatus() == 0) {
                // The result arrives in onRequestPermissionsResult under case 111, which opens the
                // file or queues its download.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE}, 111);
            }
        } else {
            tvDropUp.performClick();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // A CompositeDisposable stays disposed once disposed, so anything added to it after the
        // first pause would be disposed at once.
        disposable.dispose();
    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity; onBackClicked adds the Utility flag so hardware
        // back matches the toolbar arrow.
        super.onBackPressed();
        onBackClicked();
    }

    @Override
    public void onRetryClick() {
        // Retrying from the internet dialog runs a first-time fetch only when a connection is now
        // available; otherwise it does nothing.
        if (Utility.checkInternetConnection(this)) {
            new getPaperSetData(PaperSetActivity.this, true).execute();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Retry hides the no-data view first, then either refetches with the dialog or
                // shows the internet dialog again.
                noDataFound.setVisibility(View.GONE);
                if (Utility.checkInternetConnection(this)) {
                    new getPaperSetData(PaperSetActivity.this, true).execute();
                } else {
                    showAlertInternet();
                }
                break;
            case R.id.tx_done:
                // The done text and the overlay itself both hide the guide and save the flag, so
                // checkAppGide keeps it hidden on later visits.
                rlOverlay.setVisibility(View.GONE);
                preference.setChapterbais(true);
                preference.save(this);
                break;
            case R.id.rlOverlay:
                rlOverlay.setVisibility(View.GONE);
                preference.setChapterbais(true);
                preference.save(this);
                break;

        }

    }

    private void checkAppGide() {
        // The guide overlay stays visible on every visit until the stored flag is set through
        // onClick.
        if (!preference.isChapterbais()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Download the toppers answer pdf of a paper set into the samplePaper folder
     *
     * @param paperSetId,url
     */
    private int downloadPDF(String paperSetId, String url) {
        new File("");
        String downloadPath = getFilesDir().getPath() + "/" + getString(R.string.img_path);
        File f = new File(downloadPath);
        // The folders are created on demand, and mkdirs also creates any missing parent folders of
        // the image path.
        if (!f.exists()) {
            f.mkdirs();
        }
        File mainDir = new File(f, "samplePaper");
        if (!mainDir.exists()) {
            mainDir.mkdir();
        }
        mainDir.getPath();
        if (url != null && !url.isEmpty()) {
            String fileUrl = !url.contains("http") ? "http://" + url : url;
            String fileName = paperSetId + "ans";
            FileDownloader.create(fileUrl, mainDir.getPath(), fileName + ".pdf")
                    .build()
                    .setStartListener(new StartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            // topperAnsClicked must be a valid index, and model the row at that
                            // index, because the row is replaced in place to show the downloading
                            // state.
                            paperSetList.remove(topperAnsClicked);
                            model.setIsTopperSheetDownloading(1);
                            paperSetList.add(topperAnsClicked, model);
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .setPauseListener(new PauseListener() {
                        @Override
                        public void onPause() {
                        }
                    })
                    .setCancelListener(new CancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    })
                    .setProgressListener(new ProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {
                        }
                    })
                    .start(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Completion only redraws the list; the row's status changes when a
                            // broadcast or the next list load reports it.
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(HttpResult error) {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), "Something went wrong");
                        }
                    });
            return 1;
        }
        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Something went wrong");
        return 0;
    }

    @Override
    public void onDestroy() {
        // The receiver registered in onCreate is removed here, so no broadcast can reach the list
        // after the activity is gone.
        if (disposable != null)
            disposable.dispose();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Stores the position for later callbacks, then on API 23 and up either shows the permission
     * dialog or opens or downloads the question PDF. When the permission is granted, the PDF opens
     * only if the file exists and the row flag is 1; a missing file while online starts
     * downloadPaper.
     */
    public void askPdfPermission(int pos, List<QuestionGridModel> gridView, Preference preference, final String paperSetName, final TextView textDownloading) {
        final QuestionGridModel questionGridModel = gridView.get(pos);
        paperPosition = pos;
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            } else {
                String paperSetId = questionGridModel.getPaperSetId();
                String filePath = getFilesDir().getPath() + File.separator + getString(R.string.img_path)
                        + "/Paper/" + paperSetId + "/" + paperSetId + ".pdf";
                File file = new File(filePath);
                // A file that exists while the row flag is not 1 matches neither branch, so the
                // tap has no effect.
                if (file.exists() && questionGridModel.getIsDownLoadPaperSet() == 1) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Only Paper", "Already Downloaded");
                    Intent intent = new Intent(PaperSetActivity.this, PDFActivity.class);
                    intent.putExtra("path", filePath);
                    intent.putExtra("name", questionGridModel.getPaperSetName());
                    intent.putExtra("type", favInfoDescription);
                    startActivity(intent);
                } else {
                    if (!file.exists() && Utility.checkInternetConnection(this)) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Only Paper", questionGridModel.getPaperSetName());
                        downloadPaper(preference.getHeader(), questionGridModel.getPaperSetId(), paperSetName);
                    }
                }
            }
        } else {
            // Below API 23 the permission is granted at install, so only the file's existence
            // decides between opening and downloading.
            String paperSetId = questionGridModel.getPaperSetId();
            String filePath = getFilesDir().getPath() + File.separator + getString(R.string.img_path)
                    + "/Paper/" + paperSetId + "/" + paperSetId + ".pdf";
            File file = new File(filePath);
            if (file.exists()) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Only Paper", "Already Downloaded");
                Intent intent = new Intent(PaperSetActivity.this, PDFActivity.class);
                intent.putExtra("path", filePath);
                intent.putExtra("name", questionGridModel.getPaperSetName());
                intent.putExtra("type", favInfoDescription);
                startActivity(intent);
            } else {
                if (Utility.checkInternetConnection(this)) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Only Paper", questionGridModel.getPaperSetName());
                    downloadPaper(preference.getHeader(), questionGridModel.getPaperSetId(), paperSetName);
                }
            }
        }
    }

    /**
     * A full-screen dialog anchored at the bottom explains the request; its share button asks the
     * system for write permission with the permission code, and cancel only closes it.
     */
    @TargetApi(23)
    private void showPermissionDialog() {
        final Dialog m_dialog = new Dialog(this, R.style.NewDialog);
        m_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        m_dialog.setContentView(R.layout.dialog_permission);
        m_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        m_dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Not cancelable, so the user must pick one of the two buttons to close it.
        m_dialog.setCancelable(false);
        TextView share = (TextView) m_dialog.findViewById(R.id.share);
        TextView cancel = (TextView) m_dialog.findViewById(R.id.cancel);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permission);
                m_dialog.dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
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

        switch (requestCode) {
            case permission:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The downloading label is shown only for sets whose PDF is not marked
                    // downloaded and that lack complete answers, that is, sets that came through
                    // askPdfPermission.
                    if (model.getIsDownLoadPaperSet() != 1 && !model.isCompleteAnswer().equalsIgnoreCase("true")) {
                        textDownloding.setText("Downloading . . .");
                    }
                    // Calls the Utility cleanup as soon as storage access is granted, before the
                    // paper's file is checked.
                    Utility.deleteOyeExamsOnLaunch(getApplicationContext());
                    // The row is taken by paperPosition, which askPdfPermission set just before
                    // the dialog appeared.
                    QuestionGridModel questionGridModel = paperSetList.get(paperPosition);
                    String paperSetId = questionGridModel.getPaperSetId();
                    String filePath = getFilesDir().getPath() + File.separator + getString(R.string.img_path)
                            + "/Paper/" + paperSetId + "/" + paperSetId + ".pdf";
                    File file = new File(filePath);
                    if (file.exists()) {
                        Intent intent = new Intent(PaperSetActivity.this, PDFActivity.class);
                        intent.putExtra("path", filePath);
                        intent.putExtra("name", questionGridModel.getPaperSetName());
                        intent.putExtra("type", favInfoDescription);
                        startActivity(intent);
                    } else {
                        if (Utility.checkInternetConnection(this)) {
                            downloadPaper(preference.getHeader(), questionGridModel.getPaperSetId(), questionGridModel.getPaperSetName());
                        }
                    }
                }
                break;
            // An explicit denial returns early, while an empty result array, which the system can
            // send when the request is interrupted, continues as if granted.
            case 111:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                String filePathTopper = getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + model.getPaperSetId() + "ans.pdf";

                File file2 = new File(filePathTopper);
                if (file2.exists()) {
                    Intent intent = new Intent(PaperSetActivity.this, SamplePDFActivity.class);
                    intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_QUESTION_PAPER);
                    intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                    intent.putExtra(Constant.KEY_YEAR_ID, year_id);
                    intent.putExtra(Constant.KEY_SUBJECT_ID, subject_id);
                    intent.putExtra(Constant.KEY_SUBJECT_NAME, subName);
                    intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, false);
                    intent.putExtra("isTopper", true);
                    intent.putExtra(Constant.KEY_SAMPLE_PAPER_URL, model.getToppersAns());
                    intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, model.getPaperSetId());
                    intent.putExtra(Constant.KEY_SAMPLE_PAPER_NAME, model.getPaperSetName());
                    startActivity(intent);
                } else {
                    if (Utility.checkInternetConnection(this)) {
                        DownloadDataModel tempModel = new DownloadDataModel();
                        tempModel.setType(Constant.TOPPER_ANS_PDF);
                        tempModel.setId(model.getPaperSetId());
                        tempModel.setTitle(model.getPaperSetName());
                        if (model.getToppersAns() != null && model.getToppersAns().length() > 1) {
                            if (model.getToppersAns().contains("http")) {
                                tempModel.setDownloadPath(model.getToppersAns());
                            } else {
                                tempModel.setDownloadPath("http://" + model.getToppersAns());
                            }
                            downloadDataDBController.insertData(tempModel);
                        }

                        // The service's static flag prevents a second start while it is already
                        // working through the queued downloads.
                        if (DownloadDataService.serviceActive == 0)
                            startService(new Intent(this, DownloadDataService.class));
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.check_internet));
                    }
                }
                break;
        }
    }

    /**
     * Fetch the paper file list and start PdfDownloadService for each file
     *
     * @param authToken,paperSetId,paperName
     */
    public void downloadPaper(final String authToken, final String paperSetId, final String paperName) {
        Call<RfPaperDownload> call = apiInterface.downloadPaper(authToken, paperSetId);
        call.enqueue(new Callback<RfPaperDownload>() {
            @Override
            public void onResponse(Call<RfPaperDownload> call, Response<RfPaperDownload> response) {
                final RfPaperDownload paperDownload = response.body();
                if (paperDownload != null && paperDownload.getFormResult() != null && paperDownload.getFormResult().getEntryStatus() == true) {
                    for (LstResult result : paperDownload.getLstResult()) {
                        String paperSetId = result.getPaperSetID();
                        String imgId = result.getFileNameID();
                        // The file source is a fixed base plus the upload folder constant, the
                        // paper-set id and the file id, joined with slashes.
                        String path = Urls.of("https://papers.example") + Constant.UPLOAD_PAPER_SET + paperSetId + "/" + imgId;
                        QuestionGridModel model = new QuestionGridModel(paperSetId, paperName);
                        // The row is marked as downloaded in the database before the file arrives,
                        // which is why askPdfPermission also checks that the file exists before
                        // opening it.
                        model.setIsDownLoadPaperSet(1);
                        databaseManager.updatePaperDownloadStatusPaper(model);
                        Intent intent = new Intent(PaperSetActivity.this, PdfDownloadService.class);
                        intent.putExtra("header", preference.getHeader());
                        intent.putExtra(Constant.KEY_PATH_IMAGE, paperSetId);
                        intent.putExtra(Constant.KEY_PAPER_NAME, paperName);
                        intent.putExtra(Constant.KEY_PAPER_SET_IMAGE, path);
                        // The receiver posts results through a Handler bound to the looper of the
                        // thread running this callback, so DownloadReceiver can touch the adapter.
                        intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                        startService(intent);
                        // The dialog is closed inside the loop, so the first listed file already
                        // closes it; an empty file list leaves it as it was.
                        if (dialog.isShowing())
                            dialog.dismiss();
                    }
                } else {
                    // A null body reaches this branch and shows a generic message.
                    String message = paperDownload != null && paperDownload.getFormResult() != null
                            ? paperDownload.getFormResult().getMessages() : getString(R.string.something_wrong);
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), message);
                }


            }

            @Override
            public void onFailure(Call<RfPaperDownload> call, Throwable t) {
                // A network failure only cancels the call, with no message to the user.
                call.cancel();
            }
        });
    }

    /**
     * Builds <files>/<img_path>/QuestionPaper/<subId>/<yearId>/<paperSetId> without touching the
     * disk; for S, Y and P it ends in QuestionPaper/S/Y/P. If building the path throws, the method
     * returns "0".
     */
    public String getPath(String subId, String yearId, String paperSetId) {
        String questionListPaper = "0";
        try {
            String downloadPath = getFilesDir().getPath() + "/" + getString(R.string.img_path);
            String mainDir = downloadPath + "/QuestionPaper";
            String subDir = mainDir + "/" + subId;
            String yearDir = subDir + "/" + yearId;
            questionListPaper = yearDir + "/" + paperSetId;
        } catch (Exception e) {
        }
        return questionListPaper;
    }


    /**
     * Receives progress from PdfDownloadService; a progress result with the progress flag true
     * marks the row at paperPosition as downloaded and redraws the list.
     */
    public class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == PdfDownloadService.UPDATE_PDF_PROGRESS) {
                // resultData must be non-null, and the row updated is the one at paperPosition,
                // not the row whose id matches the paperSetId read on the next line.
                Boolean isDownload = resultData.getBoolean("progress");
                String paperSetId = resultData.getString("paperSetId");
                if (isDownload) {
                    paperSetList.get(paperPosition).setIsDownLoadPaperSet(1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

}
