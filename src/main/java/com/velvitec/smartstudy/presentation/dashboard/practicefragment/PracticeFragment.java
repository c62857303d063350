/*
 * Builds the Practice tab, a scrolling screen with sections for solved papers, question banks,
 * exam analysis, sample papers, worksheets and important questions, each filled from a local
 * database cache and refreshed from the server. onCreateView runs inItHeader and then intiUi, and
 * intiUi calls setUpRecyclerViews, which loads the cached lists. If any list has rows, it shows
 * them and starts AsynData for a quiet refresh when online; if all are empty, it fetches through
 * getPracticeList behind a blocking dialog. A successful practice response is split among the
 * set...Data methods, which refill the shared list fields in place, write the caches and currency
 * IDs, and on a foreground load end with setUpAdapter rebinding every list. checkTimesetting then
 * picks the country from the device time zone, callApi loads important questions with results
 * returning through onSuccess or onFail, and ModuleStatusDBController decides which sections stay
 * hidden.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment;

import com.velvitec.smartstudy.utility.Urls;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.database.NotificationDBController;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.database.SamplePaperDBController;
import com.velvitec.smartstudy.database.SyncDBController;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification.NotificationActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.AnalysisAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.ImportantQuestionAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.QuesBankPracticeAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.SamplePaperAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.SolvedPaperAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.SubjectNameAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.YearAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.examanalysis.ActivityGraph;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.examanalysis.SeeAllExamAnalysisActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.impl.ImpQuestionImpl;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImportantQuestionActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImportantQuestionCallBacks;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImprtantQuestionDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.SolvedPaperModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.QuestionBankAllActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.QuestionBankActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.SamplePaperAllActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePaperActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.SolvedPapersActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.solvedpaperyear.PaperYearActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model.ImportantQModel;
import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.repository.pojo.rfpractice.ExamAnalysis;
import com.velvitec.smartstudy.repository.pojo.rfpractice.PaperSetMaster;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;
import com.velvitec.smartstudy.repository.pojo.rfpractice.RfPractice;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SolvedPaper;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.PreferenceHelper;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import com.squareup.picasso.Picasso;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PracticeFragment extends Fragment implements View.OnClickListener, SolvedPaperAdapter.onSolvedPaperClick, AnalysisAdapter.onRecyclerSolutionClickListener, QuesBankPracticeAdapter.onQuesBankClick, Utility.onRetryButtonClick, ImportantQuestionCallBacks, SamplePaperAdapter.onRecyclerViewItemClickListener {

    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them.
     * intiUi resets it to an empty list, onSuccess replaces it with the response list, and
     * onActivityResult refills it in place. onResume and checkTimesetting call callApi only while
     * its size is 0, so a non-empty list stops repeated important-question loads.
     */
    public static List<ImportantQuestionResponse.ImportantQuestion> importantQuestionList;
    /**
     * Built in intiUi with this fragment as its callback target, so its important-question and
     * syllabus results come back to onSuccess, onFail and onSubjectSuccess here.
     */
    public ImpQuestionImpl impQuestionImpl;
    public RfApi apiInterface;
    /**
     * Inline spinner for the important-questions section only. callApi shows it, and either
     * onSuccess or onFail hides it again.
     */
    public ProgressBar progressDailog;
    private RelativeLayout noDataFound;
    public View view;
    public HomeTabActivity homeTabActivity;
    /**
     * Question-bank rows shown in rvQBank. setQuestionBankData clears and refills this same
     * object, so an adapter bound to it sees the change after notifyDataSetChanged.
     */
    private List<QuestionBankList> qBankArrayList;
    private ImportantQuestionAdapter importantQuestionAdapter;
    /**
     * Disposed in onPause, onStop and onDestroy. The field is created once per fragment instance
     * and is not replaced on resume.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private TextView tvSolvedSeeAll, tvQBankSeeAll, tvAnalysisSeeAll, tvImpSeeAll, tvSampleSeeAll,tvWorksheetSeeAll;
    private RecyclerView rvSolvedPapers, rvQBank, rvAnalysis, rvImpAll, rvSamplePapers, rvWorkSheet;
    private SolvedPaperAdapter paperAdapter;
    private SamplePaperAdapter samplePaperAdapter, workSheetAdapter;
    private YearAdapter yearAdapter;
    private SubjectNameAdapter importantAdapter;
    private AnalysisAdapter analysisAdapter;
    private QuesBankPracticeAdapter bankAdapter;
    /**
     * Sample papers and worksheets share the SamplePaper type and SamplePaperAdapter; only the
     * type key passed alongside each list tells them apart.
     */
    private List<SamplePaper> samplePapersList = new ArrayList<>();
    private List<SamplePaper> workSheetList = new ArrayList<>();
    /**
     * The set...Data methods clear and refill these lists rather than reassigning them, keeping
     * them the same objects that setUpAdapter handed to the adapters.
     */
    private List<SolvedPaperModel> solvedPaperList = new ArrayList<>();
    /**
     * yearList ends up holding the paper sets of only one subject (the last one read), while
     * ListPaperSetBySubjectList is created empty in initRecycler and passed to the solved-paper
     * adapter.
     */
    private List<ListPaperSetBySubject> yearList = new ArrayList<>(), ListPaperSetBySubjectList = new ArrayList<>();
    private List<ImportantQModel> impQuesList = new ArrayList<>();
    /**
     * Exam-analysis rows. They are also passed whole to SeeAllExamAnalysisActivity as a
     * Serializable extra.
     */
    private List<ExamAnalysis> analysisList;
    private LinearLayout solvedPaperHeader, sample_paper_header, examAnalysisHeader, queBankHeader, linearLayout, linerlayoutWorkSheet;
    private RelativeLayout rlImp;
    private LinearLayout linImpQue;
    /**
     * Used both as the analytics screen name and as the event category for most click events on
     * this screen.
     */
    private String screenEvent = "Practice Screen";
    private Preference preference;
    private PreferenceHelper preferenceHelper;
    /**
     * Blocking progress dialog used by getPracticeList when its progress flag is true. onStop and
     * onDestroy dismiss it and set it to null, and onResume creates a new one so later loads have
     * a dialog to show.
     */
    private ProgressDialog dialog;
    /**
     * These four flags start true. intiUi sets each one to false when
     * PaymentUtility.getIsFreeSection returns true for that section in the stored settings. They
     * are passed on as the "isFree" extra, and isFreeExamAnalysis also gates the exam-analysis
     * click.
     */
    public boolean isFreeSolved = true;
    public boolean isFreeQB = true;
    public boolean isFreeExamAnalysis = true;
    public boolean isFreeSample = true;
    /**
     * Type keys passed to the adapters, to both database controllers and as the
     * KEY_WORKSHEET_OR_SAMPLE_PAPER extra, so the shared sample-paper code knows which kind it
     * handles.
     */
    private String typeWorkSheet = Constant.KEY_WORKSHEET,typeSamplePaper = Constant.KEY_SAMPLE_PAPER;
    private Button btn_retry;
    private DatabaseManager databaseManager;
    private TextView notification_count;
    /**
     * isModuleExist(code) returning true hides the matching section in handleUIVisibilities and
     * setHeaderVisibility, and feeds the empty-state checks.
     */
    public ModuleStatusDBController moduleStatusDBController;
    /**
     * Kept GONE from intiUi until onResume, checkTimesetting or the trial sheet's button makes it
     * visible.
     */
    public View viewMain;
    private ImageView im_logo, im_needsupport, im_notification;
    /**
     * Unread notification count read in inItHeader; it drives the badge.
     */
    private int i;

    /**
     * Dismisses and nulls the progress dialog so it does not outlive the window. onStop nulls it
     * too, and onResume makes a new one, so getPracticeList has a dialog again once the screen is
     * back.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // The same disposal runs in onPause and onStop, so by this point the container is usually
        // already disposed; a repeated dispose is harmless.
        if (disposable != null)
            disposable.dispose();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The order matters here: the header and UI setup below run setUpRecyclerViews, which can
        // start network loads, so every view must be inflated before that.
        view = inflater.inflate(R.layout.fragment_practice, container, false);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        apiInterface = ApiClient.getClient().create(RfApi.class);

        inItHeader(view);

        intiUi(view);
        // The shared controller held on SplashActivity may still be null when this fragment is
        // reached, so it is created here before insertDataActivity is called on it.
        if(SplashActivity.fireBaseDataController==null){
            SplashActivity.fireBaseDataController=FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }

    /**
     * Reads the unread count from NotificationDBController once, at view creation. For example, 3
     * shows the badge with "3", and 0 hides it.
     */
    private void inItHeader(View view) {

        TextView tv_title_header = view.findViewById(R.id.tvTitleHeader);
        im_notification = view.findViewById(R.id.im_notification);
        im_notification.setVisibility(View.VISIBLE);
        notification_count = view.findViewById(R.id.notification_count);
         i = NotificationDBController.getInstance(getActivity()).getUnreadNotificationCount();
        if (i > 0) {
            // Concatenating with "" turns the int into text. TextView.setText(int) would instead
            // treat the number as a string resource ID.
            notification_count.setText("" + i);
            notification_count.setVisibility(View.VISIBLE);
        } else {
            notification_count.setVisibility(View.GONE);
        }
        tv_title_header.setText(getString(R.string.practice));
    }

    /**
     * The steps run in a set order. preference, homeTabActivity, moduleStatusDBController and all
     * the views must be assigned before setUpRecyclerViews, because it reads the stored IDs, hides
     * modules and binds the recyclers. The free-section flags are computed after it, so they are
     * final only by the time a user can click an item.
     */
    private void intiUi(View view) {
         preference = Preference.getInstance(getActivity());
        preferenceHelper = PreferenceHelper.getInstance(getActivity());
        viewMain = view.findViewById(R.id.viewMain);
        progressDailog = view.findViewById(R.id.progressDailog);
        // The main content starts hidden; onResume or checkTimesetting decides when to reveal it.
        viewMain.setVisibility(View.GONE);
        homeTabActivity = (HomeTabActivity) getActivity();
        databaseManager = DatabaseManager.getInstance(getActivity());
        // Created before setUpRecyclerViews, because that method may call getPracticeList, which
        // shows this dialog straight away.
        dialog = new ProgressDialog(getActivity(), R.style.ProgressDialogStyle);
        queBankHeader = view.findViewById(R.id.que_bank_header);
        examAnalysisHeader = view.findViewById(R.id.exam_analysis_header);
        linerlayoutWorkSheet = view.findViewById(R.id.linerlayoutWorkSheet);
        moduleStatusDBController = ModuleStatusDBController.getInstance(getContext());
        solvedPaperHeader = view.findViewById(R.id.solved_paper_header);
        linImpQue = view.findViewById(R.id.linImpQue);
        rlImp = view.findViewById(R.id.rlImp);
        rlImp.setVisibility(View.GONE);
        tvSolvedSeeAll = view.findViewById(R.id.tvSolvedSeeAll);
        tvWorksheetSeeAll = view.findViewById(R.id.tvWorksheetSeeAll);
        rvSolvedPapers = view.findViewById(R.id.rvSolvedPapers);
        tvQBankSeeAll = view.findViewById(R.id.tvQBankSeeAll);
        rvQBank = view.findViewById(R.id.rvQBank);
        rvImpAll = view.findViewById(R.id.rvImpAll);
        sample_paper_header = view.findViewById(R.id.sample_paper_header);
        tvSampleSeeAll = view.findViewById(R.id.tvSampleSeeAll);
        rvSamplePapers = view.findViewById(R.id.rvSamplePapers);
        tvImpSeeAll = view.findViewById(R.id.tvImpSeeAll);
        rvImpAll = view.findViewById(R.id.rvImpAll);
        rvWorkSheet = view.findViewById(R.id.rvWorkSheet);
        tvAnalysisSeeAll = view.findViewById(R.id.tvAnalysisSeeAll);
        rvAnalysis = view.findViewById(R.id.rvAnalysis);
        linearLayout = view.findViewById(R.id.linearLayout);
        noDataFound = view.findViewById(R.id.noDataFound);
        btn_retry = view.findViewById(R.id.btn_retry);
        im_logo = view.findViewById(R.id.im_logo);
        im_needsupport = view.findViewById(R.id.im_needsupport);
        im_logo.setVisibility(View.VISIBLE);
        im_needsupport.setVisibility(View.VISIBLE);

        // For the first package name checked, the logo is loaded from the stored remote path with
        // Picasso when online and the path is non-empty; otherwise the launcher icon is used.
        if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.cdci")) {
            if (Utility.checkInternetConnection(getContext()) && preference.getAppIconImagePath() != null && !preference.getAppIconImagePath().isEmpty()) {
                Picasso.get().load("" + preference.getAppIconImagePath()).into(im_logo);
            } else {
                im_logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            }
        }

        // The same logo logic applies for the second package. Every other package, including the
        // first one above, falls into the else branch and loses the support icon, so only the
        // second package keeps it.
        if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.smartstudy")) {
            if (Utility.checkInternetConnection(getContext()) && preference.getAppIconImagePath() != null && !preference.getAppIconImagePath().isEmpty()) {
                Picasso.get().load("" + preference.getAppIconImagePath()).into(im_logo);
            } else {
                im_logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            }
        } else {
            im_needsupport.setVisibility(View.GONE);
        }

        // Resetting the page index and the shared list means important questions reload from the
        // first page. callApi also sends "1", and the empty list lets onResume's size check
        // trigger that call.
        Constant.pageIndexIQ = 1;
        importantQuestionList = new ArrayList<>();
        impQuestionImpl = new ImpQuestionImpl(getActivity(), this);
        setUpRecyclerViews();
        // A flag stays true when no settings are stored, because the null check short-circuits
        // before getIsFreeSection runs.
        if (Preference.getSetting(getActivity()) != null && PaymentUtility.getIsFreeSection(Constant.PREVIOUS_PAPER, Preference.getSetting(getActivity())))
            isFreeSolved = false;
        if (Preference.getSetting(getActivity()) != null && PaymentUtility.getIsFreeSection(Constant.QUESTION_BANK, Preference.getSetting(getActivity())))
            isFreeQB = false;
        if (Preference.getSetting(getActivity()) != null && PaymentUtility.getIsFreeSection(Constant.PATTERN_ANALYSIS, Preference.getSetting(getActivity())))
            isFreeExamAnalysis = false;
        if (Preference.getSetting(getActivity()) != null && PaymentUtility.getIsFreeSection(Constant.SAMPLE_PAPER, Preference.getSetting(getActivity())))
            isFreeSample = false;
        // Every listener below routes to onClick, which switches on the view ID.
        tvSolvedSeeAll.setOnClickListener(this);
        tvQBankSeeAll.setOnClickListener(this);
        tvAnalysisSeeAll.setOnClickListener(this);
        tvImpSeeAll.setOnClickListener(this);
        btn_retry.setOnClickListener(this);
        im_notification.setOnClickListener(this);
        im_needsupport.setOnClickListener(this);
        tvSampleSeeAll.setOnClickListener(this);
        tvWorksheetSeeAll.setOnClickListener(this);
    }

    /**
     * initRecycler runs first and creates adapters on fresh empty lists. The list fields are then
     * reassigned from PracticeDBController, so those first adapters no longer hold the shown data
     * until setUpAdapter rebuilds them. The rest picks one of three paths: cached data shown, an
     * empty cache fetched online, or the offline alert.
     */
    private void setUpRecyclerViews() {
        initRecycler();
        String board_ID = preference.getBoardId();
        String medium_ID = preference.getMediumId();
        String class_ID = preference.getClassId();
        solvedPaperList = PracticeDBController.getInstance(getActivity()).getSolvedPaper();
        // Each pass overwrites yearList, so afterwards it holds the last solved paper's year list.
        // With no cached solved papers it stays the empty list made in initRecycler.
        for (int j = 0; j < solvedPaperList.size(); j++) {
            yearList = solvedPaperList.get(j).getYearList();
        }
        // Hides disabled modules before any data is bound, whichever branch below runs.
        handleUIVisibilities();

        qBankArrayList = PracticeDBController.getInstance(getActivity()).getQuesBank();
        analysisList = PracticeDBController.getInstance(getActivity()).getAnalysisList();
        samplePapersList = PracticeDBController.getInstance(getActivity()).getSamplePaper(typeSamplePaper);
        workSheetList = PracticeDBController.getInstance(getActivity()).getSamplePaper(typeWorkSheet);
        // All six cached lists must be non-null to take either data path. If any is null, the
        // screen reacts only when offline, by showing the internet alert.
        if (solvedPaperList != null && yearList != null && qBankArrayList != null && analysisList != null && samplePapersList != null && workSheetList != null) {


            // One non-empty cache is enough. For example, zero solved papers but two cached
            // question banks still shows the cache instead of fetching with a dialog.
            if (solvedPaperList.size() > 0 || yearList.size() > 0 || qBankArrayList.size() > 0 || analysisList.size() > 0 || samplePapersList.size() > 0 || workSheetList.size() > 0) {
                if (Utility.checkInternetConnection(getActivity())) {
                    // The background task only enqueues a refresh if SyncDBController says one is
                    // due. setUpAdapter below binds the cached lists at once, without waiting for
                    // it.
                    new AsynData().execute();
                }
                setUpAdapter();


            } else {
                if (Utility.checkInternetConnection(getActivity())) {
                    setHeaderVisibility();
                    // Passing true shows the blocking dialog and hides the main layout until the
                    // response handler dismisses it.
                    getPracticeList(preference.getHeader(), board_ID, medium_ID, class_ID, true);
                } else {
                    setHeaderVisibility();
                    showAlertInternet();

                }

            }
        } else {
            if (!Utility.checkInternetConnection(getActivity())) {
                setHeaderVisibility();
                showAlertInternet();
            }
        }
    }

    /**
     * Only ever hides things: a module code present in the module-status table hides that
     * section's header and list. Showing a header again is left to setHeaderVisibility. onResume
     * calls this at its end too, except for the two packages that return early.
     */
    private void handleUIVisibilities() {

        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER)) {
            solvedPaperHeader.setVisibility(View.GONE);
            rvSolvedPapers.setVisibility(View.GONE);

        }
        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB)) {
            queBankHeader.setVisibility(View.GONE);
            rvQBank.setVisibility(View.GONE);
        }

        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_IQ)) {
            rlImp.setVisibility(View.GONE);
            rvImpAll.setVisibility(View.GONE);

        }
        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
            sample_paper_header.setVisibility(View.GONE);
            rvSamplePapers.setVisibility(View.GONE);
        }
        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS)) {
            examAnalysisHeader.setVisibility(View.GONE);
            rvAnalysis.setVisibility(View.GONE);
        }
        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_WORK_SHEET)) {
            linerlayoutWorkSheet.setVisibility(View.GONE);
            rvWorkSheet.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the first page ("1") of important questions filtered by subjectId, sending each field
     * as a text/plain part. The result arrives in onSuccess or onFail.
     */
    private void callApi( final  String subjectId) {
        if (Utility.checkInternetConnection(getActivity())) {
            // The list and its See All link are hidden while the request runs, and onSuccess or
            // onFail shows them again.
            progressDailog.setVisibility(View.VISIBLE);
            rvImpAll.setVisibility(View.GONE);
            tvImpSeeAll.setVisibility(View.GONE);
            impQuestionImpl.getImpQues(preference.getHeader(),
                    RequestBody.create(MediaType.parse("text/plain"), preference.getBoardId()),
                    RequestBody.create(MediaType.parse("text/plain"), preference.getMediumId()),
                    RequestBody.create(MediaType.parse("text/plain"), preference.getClassId()),
                    RequestBody.create(MediaType.parse("text/plain"), subjectId),
                    RequestBody.create(MediaType.parse("text/plain"), "1"), false);
        } else {
            // Offline, the empty-state view replaces the content only when the solved-paper,
            // question-bank, exam-analysis and sample-paper modules are all present; worksheets
            // and important questions are not part of this check.
            if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB)
                    && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
                noDataFound.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Solved papers, sample papers and worksheets scroll vertically, while question banks and
     * analysis scroll horizontally. Nested scrolling is off on all of them so they move with the
     * enclosing scroll container. Only rvAnalysis gets its adapter here; the others are attached
     * in setUpAdapter.
     */
    private void initRecycler() {
        LinearLayoutManager paper_layoutManager = new LinearLayoutManager(getActivity());
        paper_layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSolvedPapers.setLayoutManager(paper_layoutManager);
        rvSolvedPapers.setHasFixedSize(true);
        rvSolvedPapers.setNestedScrollingEnabled(false);
        // New list objects are handed to the adapters built below. setUpRecyclerViews then
        // reassigns these fields from the database, which is why setUpAdapter later builds the
        // adapters again.
        solvedPaperList = new ArrayList<>();
        yearList = new ArrayList<>();
        ListPaperSetBySubjectList = new ArrayList<>();
        paperAdapter = new SolvedPaperAdapter(getActivity(), solvedPaperList, ListPaperSetBySubjectList, preference);
        paperAdapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvQBank.setLayoutManager(layoutManager);
        rvQBank.setHasFixedSize(true);
        rvQBank.setNestedScrollingEnabled(false);
        qBankArrayList = new ArrayList<>();
        bankAdapter = new QuesBankPracticeAdapter(getActivity(), qBankArrayList);
        bankAdapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManagerAnalysis = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvAnalysis.setLayoutManager(layoutManagerAnalysis);
        rvAnalysis.setHasFixedSize(true);
        rvAnalysis.setNestedScrollingEnabled(false);
        analysisList = new ArrayList<>();
        analysisAdapter = new AnalysisAdapter(getActivity(), analysisList);
        rvAnalysis.setAdapter(analysisAdapter);

        LinearLayoutManager sample_layoutManager = new LinearLayoutManager(getActivity());
        // A separate manager per recycler is needed, because a LayoutManager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager sheet_layoutManager = new LinearLayoutManager(getActivity());
        sample_layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSamplePapers.setLayoutManager(sample_layoutManager);
        rvSamplePapers.setHasFixedSize(true);
        rvSamplePapers.setNestedScrollingEnabled(false);

        rvWorkSheet.setLayoutManager(sheet_layoutManager);
        rvWorkSheet.setHasFixedSize(true);
        rvWorkSheet.setNestedScrollingEnabled(false);

        samplePapersList = new ArrayList<>();
        workSheetList = new ArrayList<>();
        samplePaperAdapter = new SamplePaperAdapter(getActivity(), samplePapersList,typeSamplePaper);
        workSheetAdapter = new SamplePaperAdapter(getActivity(), workSheetList,typeWorkSheet);
        samplePaperAdapter.setOnItemClickListener(this);
        workSheetAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tvSolvedSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Solved Paper See All", null);
                startActivity(new Intent(getActivity(), SolvedPapersActivity.class));
                break;
            case R.id.tvQBankSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Question Bank See All", null);
                startActivity(new Intent(getActivity(), QuestionBankAllActivity.class));
                break;
            case R.id.tvAnalysisSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Exam Analysis See All", null);
                Intent intent_2 = new Intent(getActivity(), SeeAllExamAnalysisActivity.class);
                // The cast requires the runtime list object to implement Serializable, or a
                // ClassCastException is thrown. The ExamAnalysis elements must be serializable too
                // for the extra to be written.
                intent_2.putExtra("analyieslist", (Serializable) analysisList);
                startActivity(intent_2);
                break;

            case R.id.tvImpSeeAll:
                try {
                    if (Utility.checkInternetConnection(getActivity())) {
                        AnalyticsUtil.getInstance().trackEvent("Imp Que See All", "Imp Que See All", null);
                        // When no syllabus is cached, the syllabus list is requested first and the
                        // screen opens later from onSubjectSuccess with the same flags. Otherwise
                        // ImportantQuestionActivity opens at once.
                        if ( preference.getSyllabusArrayList() == null || preference.getSyllabusArrayList().size() == 0) {
                            impQuestionImpl.getSyllabusList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId());
                        } else {
                            Intent in = new Intent(getActivity(), ImportantQuestionActivity.class);
                            // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of
                            // the task instead of stacking a second copy.
                            in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(in);
                        }
                    } else {
                        Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tvWorksheetSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Question Bank See All", null);
                Intent intent_workSheet = new Intent(getActivity(), SamplePaperAllActivity.class);
                intent_workSheet.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeWorkSheet);
                startActivity(intent_workSheet);
                break;
            case R.id.tvSampleSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Question Bank See All", null);
                Intent intent_sample = new Intent(getActivity(), SamplePaperAllActivity.class);
                intent_sample.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeSamplePaper);
                startActivity(intent_sample);
                break;
            case R.id.im_notification:
            case R.id.notification_count:
                // The badge is hidden at once on tap. It is recomputed only when inItHeader runs
                // again on the next view creation.
                notification_count.setVisibility(View.GONE);
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Notification Click", null);
                Intent intent2 = new Intent(getActivity(), NotificationActivity.class);
                startActivity(intent2);
                break;
            // With cached data, the retry button refreshes quietly (no dialog) only if a sync is
            // due, then rebinds the cached lists. With an empty cache it fetches behind the dialog
            // when online, or reopens the internet alert when offline.
            case R.id.btn_retry:
                if (solvedPaperList != null && yearList != null && qBankArrayList != null && analysisList != null) {

                    if (solvedPaperList.size() > 0 || yearList.size() > 0 || qBankArrayList.size() > 0 || analysisList.size() > 0 || workSheetList.size() > 0) {
                        if (SyncDBController.getInstance(getContext()).isNeedToSync("Practice", "Practice"))
                            getPracticeList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), false);
                        setUpAdapter();
                    } else {
                        if (Utility.checkInternetConnection(getActivity())) {
                            getPracticeList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), true);
                        } else {
                            showAlertInternet();
                        }
                    }
                } else {
                    if (Utility.checkInternetConnection(getActivity())) {
                        getPracticeList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), true);
                    } else {
                        showAlertInternet();
                    }

                }
                break;
            case R.id.im_needsupport:
                Intent intentnSupport = new Intent(getActivity(), TermsWebViewActivity.class);
                // The FAQ address comes from a string resource and is passed under the "url" key
                // to the web-view screen.
                intentnSupport.putExtra("url", getResources().getString(R.string.faq));
                startActivity(intentnSupport);
                break;
        }
    }


    /**
     * Sends the stored board, medium and class IDs with the institute ID and synced chapter list
     * from preferences. The call is enqueued asynchronously, and Retrofit on Android delivers the
     * callbacks on the main thread. progress=true blocks the screen with the dialog; false
     * refreshes quietly, as AsynData and the retry path do.
     */
    private void getPracticeList(String header, String board_ID, String medium_ID, String class_ID, boolean progress) {

        // The message is set even on quiet loads, so a later show of the same dialog already has
        // its text.
        dialog.setMessage("Please wait");
        if (progress) {
            dialog.setCancelable(false);
            dialog.show();
            linearLayout.setVisibility(View.GONE);
        }

        String syncChapter = preference.getSyncChapterList();
        String institudeId = preference.getInstitudeID();

        Call<ResponseBody> call = apiInterface.getPracticeList(header, board_ID, medium_ID, class_ID, institudeId, syncChapter);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                // A reply for a fragment that has left its activity (closed or recreated) stops
                // here, as nothing is left to show.
                if (getActivity() == null) return;
                if (dialog != null && dialog.isShowing()) dialog.dismiss();

                // A failed practice call still tries to load important questions when that module
                // is enabled. Otherwise the section is hidden, and the empty state appears if the
                // other four main modules are disabled too.
                if (!moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_IQ)) {
                    callApi("");
                } else {
                    linImpQue.setVisibility(View.GONE);
                    if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB)
                            && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
                        noDataFound.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getActivity() == null) return;
                try {
                    // The body is read as a raw string and parsed with Gson, so the status code is
                    // checked only after parsing. An error status has no body and parses as null.
                    String jsonResponse = response.body() != null ? response.body().string() : null;
                    Gson gson = new Gson();
                    RfPractice practice = gson.fromJson(jsonResponse, RfPractice.class);
                    switch (response.code()) {
                        case 200:
                            // A null body or missing success field is handled like a failure: it
                            // falls back to important questions and returns early, skipping
                            // checkTimesetting. A false success only shows the snackbar.
                            if (practice != null && practice.getSuccess() != null) {
                                if (practice.getSuccess()) {
                                    // Recording the sync makes isNeedToSync report no refresh due,
                                    // which AsynData and the retry button consult.
                                    SyncDBController.getInstance(getContext()).addOrUpdateSync("Practice", "Practice");

                                    linearLayout.setVisibility(View.VISIBLE);

                                    // Exam analysis is handled last on purpose. With progress true
                                    // it calls setUpAdapter, which reads the sizes of the four
                                    // lists refreshed above for the See All counts and header
                                    // visibility.
                                    setSolvedPaperData(practice, progress);

                                    setQuestionBankData(practice, progress);

                                    setSamplePaperData(practice, progress);

                                    setWorkSheet(practice, progress);

                                    setExamAnalysisData(practice, progress);
                                    // store the time of this practice sync
                                    preference.setSyncPractice(Utility.formateDate(new Date(), "dd/MM/yyyy HH:mm:ss"));
                                    preference.save(getActivity());
                                    // The cart checks run against the fresh lists, each passed
                                    // with the preference store and database manager.
                                    PaymentUtility.checkCartDataForPAnalysis(practice.getExamAnalysis(), preference, databaseManager);
                                    PaymentUtility.checkCartDataForQBank(practice.getQuestionBankList(), preference, databaseManager);
                                    PaymentUtility.checkCartDataForSolvedPaper(practice.getSolvedPaper(), preference, databaseManager);
                                    PaymentUtility.checkCartDataForSamplePaper(practice.getSamplePapersList(), preference, databaseManager);
                                    if (dialog != null && dialog.isShowing()) dialog.dismiss();

                                } else {
                                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                                }
                            } else {
                                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                                if (!moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_IQ)) {
                                    callApi("");
                                } else {
                                    linImpQue.setVisibility(View.GONE);
                                    if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB)
                                            && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
                                        noDataFound.setVisibility(View.VISIBLE);
                                        linearLayout.setVisibility(View.GONE);
                                    }
                                }
                                Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                                return;
                            }
                            break;
                        case 401:
                            if (dialog != null && dialog.isShowing()) dialog.dismiss();
                            // An unauthorised status ends the session through Utility.logout.
                            Utility.logout(getActivity());
                            break;
                        case 500:
                            if (dialog != null && dialog.isShowing()) dialog.dismiss();
                            Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                            break;
                        default:
                            if (dialog != null && dialog.isShowing()) dialog.dismiss();
                            break;
                    }
                    // Runs after every status branch, except the early return for a missing
                    // success field and an IOException while reading the body.
                    checkTimesetting();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Keeps only subjects with at least one paper set; a subject with none adds no row. Each kept
     * subject becomes one SolvedPaperModel whose count string is its number of sets, for example
     * "3" for three sets. Each subject's year list is written to the database, and the collected
     * models replace solvedPaperList's contents and the solved-paper cache.
     */
    private void setSolvedPaperData(RfPractice practice, boolean isInsert) {
        List<SolvedPaperModel> list = new ArrayList<>();

        for (SolvedPaper solvedPaper : practice.getSolvedPaper()) {

            String subName = solvedPaper.getSubjectName();
            String subId = solvedPaper.getSubjectID();
            // The icon address uses the subject ID twice, once as the folder and once in the file
            // name. For example, ID 42 gives .../Subject_Syllabus/42/Syllabus_icon_42 plus the JPG
            // suffix.
            String image = Urls.of("https://portal.testprep.example") + Constant.UPLOAD + "Subject_Syllabus/" + subId + "/Syllabus_icon_" + subId + Constant.JPG;
            // A new list per subject, so each model gets its own year list. After the loop, the
            // field holds the last subject's sets.
            yearList = new ArrayList<>();
            for (PaperSetMaster paperSetMaster : solvedPaper.getPaperSetMaster()) {
                ListPaperSetBySubject listPaperSetBySubject = new ListPaperSetBySubject(paperSetMaster.getYearCodeDisp(), paperSetMaster.getYearID(), paperSetMaster.getPaperSetID(), paperSetMaster.getPaperSetName(), paperSetMaster.getSubjectID(), paperSetMaster.getPaperTotalMarks().intValue(), paperSetMaster.getSubjectNameDisp());
                yearList.add(listPaperSetBySubject);
            }

            if (yearList != null && yearList.size() > 0) {

                PracticeDBController.getInstance(getActivity()).insertYearList(yearList);
                SolvedPaperModel solvedPaperModel = new SolvedPaperModel(subName, subId, image, String.valueOf(yearList.size()));
                solvedPaperModel.setYearList(yearList);
                solvedPaperModel.setPriceUsd(solvedPaper.getUSDPrice());
                solvedPaperModel.setPriceInr(solvedPaper.getINRPrice());
                    solvedPaperModel.setINRCurrencyID(solvedPaper.getINRCurrencyID());
                solvedPaperModel.setUSDCurrencyID(solvedPaper.getUSDCurrencyID());
                solvedPaperModel.setPriceInr(solvedPaper.getINRPrice());
                solvedPaperModel.setUserBuySubject(solvedPaper.isUserBuySubject());
                solvedPaperModel.setPriceUsdMarket(solvedPaper.getUSD_PaperSetMarket());
                solvedPaperModel.setPriceInrMarket(solvedPaper.getINR_PaperSetMarket());
                // A currency ID equal to the fixed constant leaves the stored ID alone. Any other
                // value overwrites it, so the last such ID across all sections processed wins.
                if (!solvedPaper.getINRCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                    preference.setiNRID(solvedPaper.getINRCurrencyID());
                if (!solvedPaper.getUSDCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                    preference.setuSDID(solvedPaper.getUSDCurrencyID());
                list.add(solvedPaperModel);
                if (isInsert)
                    paperAdapter.notifyDataSetChanged();

            }
            // Saved once per subject, so preference changes made in this pass are persisted before
            // the next subject is read.
            preference.save(getActivity());
        }
        // Clearing and refilling keeps the same list object that the bound adapter holds.
        if (!solvedPaperList.isEmpty())
            solvedPaperList.clear();
        solvedPaperList.addAll(list);
        PracticeDBController.getInstance(getActivity()).insertSolvedPaper(list);
    }

    /**
     * Currency IDs are taken from every question bank. The visible list is rebuilt only when
     * isInsert is true, skipping subjects that isSubjectExist reports for the question-bank
     * module. The cache always receives the full response list. For example, 5 banks with 1 hidden
     * subject show 4 rows but cache 5.
     */
    private void setQuestionBankData(RfPractice practice, boolean isInsert) {
        List<QuestionBankList> qBankArrayListNew = new ArrayList<>();

        for (QuestionBankList bankList : practice.getQuestionBankList()) {
            if (!bankList.getINRCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setiNRID(bankList.getINRCurrencyID());
            if (!bankList.getUSDCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setuSDID(bankList.getUSDCurrencyID());
        }

        if (isInsert) {
            if (!qBankArrayList.isEmpty())
                qBankArrayList.clear();
            for (int i = 0; i < practice.getQuestionBankList().size(); i++) {

                if (!moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_QB, practice.getQuestionBankList().get(i).getSubQuesID()))
                    qBankArrayList.add(practice.getQuestionBankList().get(i));
            }

        }
        preference.save(getActivity());
        PracticeDBController.getInstance(getActivity()).insertQuesBank(practice.getQuestionBankList());
        if (isInsert)
            bankAdapter.notifyDataSetChanged();
    }

    /**
     * For each worksheet subject, the paper-set count is state sets plus institute sets, for
     * example 3 + 2 = 5. Every set is marked not downloaded, tagged with its subject, and given
     * answer-PDF status 1 or 0 depending on whether the local file exists. Sets are stored per
     * subject through SamplePaperDBController, and the subject rows replace workSheetList and go
     * to PracticeDBController.
     */
    private void setWorkSheet(RfPractice practice, boolean isInsert) {
        List<SamplePaper> sampleOnlineList = new ArrayList<>();

        for (SamplePaper samplePaper : practice.getWorkSheetList()) {
            if (!samplePaper.getiNRCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setiNRID(samplePaper.getiNRCurrencyID());
            if (!samplePaper.getuSDCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setuSDID(samplePaper.getuSDCurrencyID());
            samplePaper.setSamplePaperCount(samplePaper.getPaperSetMaster().size() + samplePaper.getInstitutePaperSetMaster().size());
            List<Samplepaper> listStatePaperSet = new ArrayList<>();
            for (Samplepaper samplePaperSet : samplePaper.getPaperSetMaster()) {
                samplePaperSet.setDownloaded(false);
                samplePaperSet.setSubjectId(samplePaper.getSubjectID());
                // mark whether the answer pdf is already stored locally
                File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/worksheet/" + samplePaperSet.getSamplePaperId() + "ans.pdf");
                if (file.exists()) {
                    samplePaperSet.setAnsPdfStatus(1);

                } else {
                    samplePaperSet.setAnsPdfStatus(0);

                }
                listStatePaperSet.add(samplePaperSet);
            }
            List<Samplepaper> listInstitutePaperSet = new ArrayList<>();
            for (Samplepaper samplePaperInstituteSet : samplePaper.getInstitutePaperSetMaster()) {
                samplePaperInstituteSet.setDownloaded(false);
                samplePaperInstituteSet.setSubjectId(samplePaper.getSubjectID());
                File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/worksheet/" + samplePaperInstituteSet.getSamplePaperId() + "ans.pdf");
                if (file.exists()) {
                    samplePaperInstituteSet.setAnsPdfStatus(1);

                } else {
                    samplePaperInstituteSet.setAnsPdfStatus(0);

                }
                listInstitutePaperSet.add(samplePaperInstituteSet);
            }
            // State sets come first and institute sets after them in the list handed to the
            // database.
            List<Samplepaper> paperAllSets = new ArrayList<>();
            paperAllSets.addAll(listStatePaperSet);
            paperAllSets.addAll(listInstitutePaperSet);


            sampleOnlineList.add(samplePaper);
            SamplePaperDBController.getInstance(getActivity()).insertSamplePaper(paperAllSets,typeWorkSheet);
        }
        if (!workSheetList.isEmpty())
            workSheetList.clear();
        workSheetList.addAll(sampleOnlineList);
        preference.save(getActivity());
        // Both branches store lists with the same elements, because workSheetList was just
        // refilled from sampleOnlineList.
        if (isInsert)
            PracticeDBController.getInstance(getActivity()).insertSamplePaper(workSheetList, typeWorkSheet);
        else
            PracticeDBController.getInstance(getActivity()).insertSamplePaper(sampleOnlineList, typeWorkSheet);
        if (isInsert)
            workSheetAdapter.notifyDataSetChanged();
    }

    /**
     * Works the same way as setWorkSheet, but reads the sample-paper list, looks for answer PDFs
     * under "/samplePaper/" and stores everything under the sample-paper type key.
     */
    private void setSamplePaperData(RfPractice practice, boolean isInsert) {
        List<SamplePaper> sampleOnlineList = new ArrayList<>();

        for (SamplePaper samplePaper : practice.getSamplePapersList()) {
            if (!samplePaper.getiNRCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setiNRID(samplePaper.getiNRCurrencyID());
            if (!samplePaper.getuSDCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setuSDID(samplePaper.getuSDCurrencyID());
            // For example, a subject with 2 state sets and 1 institute set gets a count of 3.
            samplePaper.setSamplePaperCount(samplePaper.getPaperSetMaster().size() + samplePaper.getInstitutePaperSetMaster().size());
            List<Samplepaper> listStatePaperSet = new ArrayList<>();
            for (Samplepaper samplePaperSet : samplePaper.getPaperSetMaster()) {
                samplePaperSet.setDownloaded(false);
                samplePaperSet.setSubjectId(samplePaper.getSubjectID());
                // mark whether the answer pdf is already stored locally
                File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + samplePaperSet.getSamplePaperId() + "ans.pdf");
                if (file.exists()) {
                    samplePaperSet.setAnsPdfStatus(1);

                } else {
                    samplePaperSet.setAnsPdfStatus(0);

                }
                listStatePaperSet.add(samplePaperSet);
            }
            List<Samplepaper> listInstitutePaperSet = new ArrayList<>();
            for (Samplepaper samplePaperInstituteSet : samplePaper.getInstitutePaperSetMaster()) {
                samplePaperInstituteSet.setDownloaded(false);
                samplePaperInstituteSet.setSubjectId(samplePaper.getSubjectID());
                File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + samplePaperInstituteSet.getSamplePaperId() + "ans.pdf");
                if (file.exists()) {
                    samplePaperInstituteSet.setAnsPdfStatus(1);

                } else {
                    samplePaperInstituteSet.setAnsPdfStatus(0);

                }
                listInstitutePaperSet.add(samplePaperInstituteSet);
            }
            List<Samplepaper> paperAllSets = new ArrayList<>();
            paperAllSets.addAll(listStatePaperSet);
            paperAllSets.addAll(listInstitutePaperSet);


            sampleOnlineList.add(samplePaper);
            SamplePaperDBController.getInstance(getActivity()).insertSamplePaper(paperAllSets,typeSamplePaper);
        }
        if (!samplePapersList.isEmpty())
            samplePapersList.clear();
        samplePapersList.addAll(sampleOnlineList);
        preference.save(getActivity());
        // Both branches store the same elements, because samplePapersList was just refilled from
        // sampleOnlineList.
        if (isInsert)
            PracticeDBController.getInstance(getActivity()).insertSamplePaper(samplePapersList,typeSamplePaper);
        else
            PracticeDBController.getInstance(getActivity()).insertSamplePaper(sampleOnlineList,typeSamplePaper);
        if (isInsert)
            samplePaperAdapter.notifyDataSetChanged();
    }


    /**
     * Every analysis row gets an image address built from its subject ID, and currency IDs are
     * taken from each row. On a foreground load, analysisList is replaced and setUpAdapter rebinds
     * all sections. On a quiet load the visible list keeps its cached rows, while the cache still
     * gets the new ones.
     */
    private void setExamAnalysisData(RfPractice practice, boolean isInsert) {
        for (ExamAnalysis examAnalysis : practice.getExamAnalysis()) {
            // As with subject icons, the subject ID fills both the folder and the file name of the
            // analysis image address.
            String imgAnalysis = Urls.of("https://portal.testprep.example") + Constant.UPLOAD + "Subject_Analysis/" + examAnalysis.getSubId() + "/Exam_AnalysisImage_" + examAnalysis.getSubId() + Constant.JPG;
            examAnalysis.setImgAnalysis(imgAnalysis);
            if (!examAnalysis.getINRCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setiNRID(examAnalysis.getINRCurrencyID());
            if (!examAnalysis.getUSDCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setuSDID(examAnalysis.getUSDCurrencyID());
        }
        if (isInsert) {
            if (!analysisList.isEmpty())
                analysisList.clear();
            analysisList.addAll(practice.getExamAnalysis());
        }
        preference.save(getActivity());
        analysisAdapter.notifyDataSetChanged();
        PracticeDBController.getInstance(getActivity()).insertAnalysis(practice.getExamAnalysis());
        if (isInsert)
            setUpAdapter();
    }

    /**
     * Registers this fragment as the retry target, so the dialog's retry lands in onRetryClick,
     * which refetches only when online.
     */
    private void showAlertInternet() {
        linearLayout.setVisibility(View.GONE);
        Utility.dailogInetrnet(getActivity());
        Utility.setOnRetryClick(this);
    }

    /**
     * Only checks whether a sync is due. getPracticeList enqueues the call asynchronously, so
     * doInBackground returns right after enqueuing, and the response is handled through the normal
     * callback.
     */
    @SuppressLint("StaticFieldLeak")
    public class AsynData extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            if (SyncDBController.getInstance(getContext()).isNeedToSync("Practice", "Practice")) {
                getPracticeList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), false);

            }
            return null;
        }
    }

    /**
     * Builds new adapters around the current list objects, needed because setUpRecyclerViews
     * reassigned the fields after initRecycler bound its adapters. Listeners are set again because
     * the adapters are new. For example, four question banks give "See All (4)".
     * setHeaderVisibility then matches the headers to the list sizes.
     */
    private void setUpAdapter() {
        paperAdapter = new SolvedPaperAdapter(getActivity(), solvedPaperList, ListPaperSetBySubjectList, preference);
        analysisAdapter = new AnalysisAdapter(getActivity(), analysisList);
        bankAdapter = new QuesBankPracticeAdapter(getActivity(), qBankArrayList);
        samplePaperAdapter = new SamplePaperAdapter(getActivity(), samplePapersList,typeSamplePaper);
        workSheetAdapter = new SamplePaperAdapter(getActivity(), workSheetList,typeWorkSheet);
        tvSolvedSeeAll.setText("See All (" + solvedPaperList.size() + ")");
        tvQBankSeeAll.setText("See All (" + qBankArrayList.size() + ")");
        tvAnalysisSeeAll.setText("See All (" + analysisList.size() + ")");
        tvSampleSeeAll.setText("See All (" + samplePapersList.size() + ")");
        tvWorksheetSeeAll.setText("See All (" + workSheetList.size() + ")");

        paperAdapter.setOnItemClickListener(this);
        bankAdapter.setOnItemClickListener(this);
        samplePaperAdapter.setOnItemClickListener(this);
        workSheetAdapter.setOnItemClickListener(this);
        rvSamplePapers.setAdapter(samplePaperAdapter);
        rvSolvedPapers.setAdapter(paperAdapter);
        rvQBank.setAdapter(bankAdapter);
        rvAnalysis.setAdapter(analysisAdapter);
        rvWorkSheet.setAdapter(workSheetAdapter);
        analysisAdapter.setOnItemExamAnalysisClickListener(this);
        setHeaderVisibility();
    }

    /**
     * The price follows the stored country: the INR price for India, USD otherwise. The snackbar
     * blocks opening only when all four hold together: isFreeExamAnalysis is false, the subject is
     * not bought, the price is non-zero, and the stored free date is empty. For example, a subject
     * priced 0 opens even when not bought.
     */
    @Override
    public void onItemExamAnalysisClickListener(View view, int position) {
        double freePrice;
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA))
            freePrice = analysisList.get(position).getPriceInr();
        else
            freePrice = analysisList.get(position).getPriceUsd();

        if (!isFreeExamAnalysis && !analysisList.get(position).isUserBuySubject() && freePrice != 0 && preference.getFreeDate().equalsIgnoreCase("")) {
            Utility.showErrorSnackBar(view, "Buy now to see the Exam Analysis");
        } else {
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Exam Analysis Layout Click", null);
            Intent intent = new Intent(getActivity(), ActivityGraph.class);
            intent.putExtra("subjectId", analysisList.get(position).getSubId());
            intent.putExtra("subjectName", analysisList.get(position).getSubName());
            intent.putExtra("is_purchased", analysisList.get(position).isUserBuySubject());
            if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
                intent.putExtra("subject_price", analysisList.get(position).getPriceInr());
                intent.putExtra("currency", Constant.INR);
            } else {
                intent.putExtra("subject_price", analysisList.get(position).getPriceUsd());
                intent.putExtra("currency", Constant.USD);
            }
            startActivity(intent);
        }

    }

    @Override
    public void onItemSolutionClickListener(View view, int postion, String paperType) {
        // samplePaper stays null if paperType matches neither type, and the next putExtra would
        // then throw.
        SamplePaper samplePaper = null;
        if(paperType.equals(Constant.KEY_SAMPLE_PAPER))
           samplePaper = samplePapersList.get(postion);
        else  if(paperType.equals(Constant.KEY_WORKSHEET))
            samplePaper = workSheetList.get(postion);
        Intent intent_solved_paper = new Intent(getActivity(), SamplePaperActivity.class);
        intent_solved_paper.putExtra(Constant.KEY_SUBJECT_NAME, samplePaper.getSubjectName());
        intent_solved_paper.putExtra(Constant.KEY_SUBJECT_ID, samplePaper.getSubjectID());
        intent_solved_paper.putExtra("is_purchased", samplePaper.getUserBuySubject());
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            intent_solved_paper.putExtra("subject_price", samplePaper.getiNRSamplePaper());
            intent_solved_paper.putExtra("currency", Constant.INR);
        } else {
            intent_solved_paper.putExtra("subject_price", samplePaper.getuSDSamplePaper());
            intent_solved_paper.putExtra("currency", Constant.USD);
        }
        intent_solved_paper.putExtra("isFree", isFreeSample);
        // The same type key that picked the list is forwarded, so the detail screen knows whether
        // it shows a worksheet or a sample paper.
        if(paperType.equals(typeWorkSheet))
            intent_solved_paper.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeWorkSheet);
        else if(paperType.equals(typeSamplePaper))
            intent_solved_paper.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeSamplePaper);

        startActivity(intent_solved_paper);

    }

    /**
     * Unlike handleUIVisibilities, this both shows and hides. A header is visible only when its
     * list has rows and its module code is absent. For example, an empty question-bank list hides
     * its header even if the module is enabled. The recyclers' own visibility is not changed here.
     */
    private void setHeaderVisibility() {
        if (solvedPaperList != null && solvedPaperList.size() > 0 && !moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER)) {
            solvedPaperHeader.setVisibility(View.VISIBLE);
        } else {
            solvedPaperHeader.setVisibility(View.GONE);
        }
        if (qBankArrayList != null && qBankArrayList.size() > 0 && !moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB)) {
            queBankHeader.setVisibility(View.VISIBLE);
        } else {
            queBankHeader.setVisibility(View.GONE);
        }

        if (analysisList != null && analysisList.size() > 0 && !moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS)) {
            examAnalysisHeader.setVisibility(View.VISIBLE);
        } else {
            examAnalysisHeader.setVisibility(View.GONE);
        }

        if (samplePapersList != null && samplePapersList.size() > 0 && !moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
            sample_paper_header.setVisibility(View.VISIBLE);
        } else {
            sample_paper_header.setVisibility(View.GONE);
        }

        if (workSheetList != null && workSheetList.size() > 0 && !moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_WORK_SHEET)) {
            linerlayoutWorkSheet.setVisibility(View.VISIBLE);
        } else {
            linerlayoutWorkSheet.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the from-solved-paper flag in preferences before opening the year screen, alongside the
     * subject, price, currency and free-section extras.
     */
    @Override
    public void onItemSolvedPaper(View view, int postion) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Solved Paper Layout Click", null);
        SolvedPaperModel solvedPaperModel = solvedPaperList.get(postion);
        Intent intent_solved_paper = new Intent(getActivity(), PaperYearActivity.class);
        intent_solved_paper.putExtra(Constant.KEY_SUBJECT_ID, solvedPaperModel.getSubId());
        intent_solved_paper.putExtra(Constant.KEY_SUBJECT_NAME, solvedPaperModel.getSubName());

        intent_solved_paper.putExtra("is_purchased", solvedPaperModel.isUserBuySubject());
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            intent_solved_paper.putExtra("subject_price", solvedPaperModel.getPriceInr());
            intent_solved_paper.putExtra("currency", Constant.INR);
        } else {
            intent_solved_paper.putExtra("subject_price", solvedPaperModel.getPriceUsd());
            intent_solved_paper.putExtra("currency", Constant.USD);
        }
        intent_solved_paper.putExtra("isFree", isFreeSolved);

        preference.setFromSolvedPaper(true);
        preference.save(getActivity());
        startActivity(intent_solved_paper);
    }

    @Override
    public void onItemClick(View view, int postion) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Question Bank Layout Click", null);
        QuestionBankList bankList = qBankArrayList.get(postion);
        Intent intent_ques_bank = new Intent(getActivity(), QuestionBankActivity.class);
        intent_ques_bank.putExtra(Constant.KEY_SUBJECT_NAME, bankList.getSubName());
        // The question-bank subject ID comes from getSubQuesID, the same field used for the
        // hidden-subject check in setQuestionBankData.
        intent_ques_bank.putExtra(Constant.KEY_SUBJECT_ID, bankList.getSubQuesID());
        intent_ques_bank.putExtra("is_purchased", bankList.isUserBuySubject());
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            intent_ques_bank.putExtra("subject_price", bankList.getPriceInr());
            intent_ques_bank.putExtra("currency", Constant.INR);
        } else {
            intent_ques_bank.putExtra("subject_price", bankList.getPriceUsd());
            intent_ques_bank.putExtra("currency", Constant.USD);
        }
        intent_ques_bank.putExtra("isFree", isFreeQB);
        startActivity(intent_ques_bank);
    }

    /**
     * Called from the internet dialog's retry. When still offline it does nothing, so the alert
     * and hidden layout stay as they were.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(getActivity()))
            getPracticeList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), true);

    }

    @Override
    public void onResume() {

        super.onResume();
        // onStop sets the dialog to null, so it is recreated here before any load can try to show
        // it.
        if (dialog == null) dialog = new ProgressDialog(getActivity(), R.style.ProgressDialogStyle);
        Constant.pageIndexIQ = 1;

        // view is set in onCreateView, so the check skips cartIntent only before the view exists.
        if (view != null) homeTabActivity.cartIntent(view);

        // For the two package names checked here, resuming loads important questions if none are
        // held yet, forces the country to India, reveals the content with an empty free date, and
        // returns, skipping checkTimesetting and handleUIVisibilities. Other packages run
        // checkTimesetting when any cache has rows.
        if (solvedPaperList != null && yearList != null && qBankArrayList != null && analysisList != null && samplePapersList != null) {
            if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.cdci") || homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.smartstudy")) {
                if (!moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_IQ)) {
                    if(importantQuestionList.size()==0)
                          callApi("");
                } else {
                    linImpQue.setVisibility(View.GONE);
                    if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB)
                            && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
                        noDataFound.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                    }
                }
                preference.setCountry(Constant.INDIA);
                preference.save(getActivity());
                viewMain.setVisibility(View.VISIBLE);
                preference.setFreeDate("");
                preference.save(homeTabActivity);
                return;
            } else {
                if (solvedPaperList.size() > 0 || yearList.size() > 0 || qBankArrayList.size() > 0 || analysisList.size() > 0 || workSheetList.size() > 0)
                    checkTimesetting();

            }
        }

        handleUIVisibilities();
    }

    /**
     * Proceeds only when both automatic date/time and automatic time zone are on; otherwise the
     * activity shows its settings popup. It then loads important questions if needed, picks the
     * country from the zone offset while clearing the cart on a country change, and decides
     * whether the content or the free-trial sheet is shown.
     */
    private void checkTimesetting() {
        try {
            if (android.provider.Settings.Global.getInt(getActivity().getContentResolver(), android.provider.Settings.Global.AUTO_TIME) == 1 && android.provider.Settings.Global.getInt(getActivity().getContentResolver(), android.provider.Settings.Global.AUTO_TIME_ZONE) == 1) {
                // if date and time automatically is on in the setting
                int timeZone = TimeZone.getDefault().getRawOffset() / 1000;
                if (!moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_IQ)) {
                   if(importantQuestionList.size()==0)
                        callApi("");
                } else {
                    linImpQue.setVisibility(View.GONE);
                    if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB)
                            && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
                        noDataFound.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                    }
                }
                if (timeZone == 19800) {
                    // if timezone is IST 5.30
                    if (preference.getCountry() != null && !preference.getCountry().equalsIgnoreCase(Constant.INDIA))
                        databaseManager.deleteCart();
                    preference.setCountry(Constant.INDIA);
                } else {
                    if (preference.getCountry() != null && !preference.getCountry().equalsIgnoreCase(Constant.OUTSIDE))
                        databaseManager.deleteCart();
                    preference.setCountry(Constant.OUTSIDE);
                }
                preference.save(getActivity());

                // Three package names skip the trial logic and show the content with an empty free
                // date.
                if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.cdci") || homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.smartstudy")) {
                    viewMain.setVisibility(View.VISIBLE);
                    preference.setFreeDate("");
                    preference.save(homeTabActivity);
                } else if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.mpnursing")) {
                    viewMain.setVisibility(View.VISIBLE);
                    preference.setFreeDate("");
                    preference.save(homeTabActivity);
                } else {

                    // For other packages, a new user who has not activated the trial sees the
                    // trial sheet with the content hidden. In every case the free date is
                    // recomputed from the account's created date.
                    if (PaymentUtility.isNewUser(getActivity(), preference.getCreatedDate()) && !preference.getFreeTrialActivated()) {
                        showTrialAlert(view);
                        viewMain.setVisibility(View.GONE);
                    } else viewMain.setVisibility(View.VISIBLE);
                    preference.setFreeDate(PaymentUtility.getFreeDate(getActivity(), preference.getCreatedDate()));
                    preference.save(getActivity());
                }

            } else homeTabActivity.settingPopup(getActivity());
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The sheet cannot be cancelled, so the activate button is its way out. Pressing it reveals
     * the content, calls cartIntent and stores the trial as activated, which makes
     * checkTimesetting stop showing the sheet.
     */
    private void showTrialAlert(View view) {
        final BottomSheetDialog dialogInternet = new BottomSheetDialog(getActivity());
        dialogInternet.setContentView(R.layout.dailog_activate_free_trial);
        ImageView im_back = dialogInternet.findViewById(R.id.im_back);
        Button btnActivateTrial = dialogInternet.findViewById(R.id.btnActivateTrial);
        TextView tvFreeTrial = dialogInternet.findViewById(R.id.tvFreeTrial);
        // The text joins "Unlock your ", the free-trial amount from PreferenceHelper, a space and
        // a string resource.
        tvFreeTrial.setText("Unlock your " + preferenceHelper.getFreeTrials() + " " + getResources().getString(R.string.tvActiveFreeTrial));

        btnActivateTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewMain.setVisibility(View.VISIBLE);
                if (view != null) homeTabActivity.cartIntent(view);
                dialogInternet.dismiss();
                preference.setFreeTrialActivated(true);
                preference.save(getActivity());
            }
        });

        dialogInternet.setCancelable(false);
        dialogInternet.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is dismissed and set to null here, and onResume creates a new one.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onSubjectSuccess() {
        Intent in = new Intent(getActivity(), ImportantQuestionActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(in);
    }

    @Override
    public void onSuccess(ImportantQuestionResponse response) {
        // The layout manager is set again on every response; a new manager replaces the previous
        // one on the recycler.
        LinearLayoutManager layoutManagerAnalysis = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvImpAll.setLayoutManager(layoutManagerAnalysis);
        rvImpAll.setHasFixedSize(true);
        rvImpAll.setNestedScrollingEnabled(false);

        progressDailog.setVisibility(View.GONE);
        rvImpAll.setVisibility(View.VISIBLE);
        tvImpSeeAll.setVisibility(View.VISIBLE);
        // Replaces the static list with the response list. A response without one leaves an
        // empty list, as onResume and checkTimesetting read its size.
        importantQuestionList = response.getImportantQuestion() != null ? response.getImportantQuestion() : new ArrayList<>();
        if (importantQuestionList != null && importantQuestionList.size() != 0) {
            rlImp.setVisibility(View.VISIBLE);
            if (rlImp.getVisibility() == View.GONE && sample_paper_header.getVisibility() == ((View.GONE)) && workSheetList.size() <= 0 && examAnalysisHeader.getVisibility() == (View.GONE) && solvedPaperHeader.getVisibility() == View.GONE && queBankHeader.getVisibility() == View.GONE) {
                noDataFound.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);

            } else {
                // With questions present, the empty state is shown only when all six module codes
                // are present; otherwise the main layout is shown.
                if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB)
                        && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_IQ)
                        && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_WORK_SHEET)) {
                    noDataFound.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    noDataFound.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }
            // The fragment is passed as the click target, so taps arrive in onItemClick(int).
            importantQuestionAdapter = new ImportantQuestionAdapter(getActivity(), importantQuestionList, true, this);
            rvImpAll.setAdapter(importantQuestionAdapter);


        } else {
            // No questions: the section is hidden. The empty state follows when five module codes
            // (all but important questions) are present. Otherwise it is derived from the list
            // sizes.
            linImpQue.setVisibility(View.GONE);
            if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB)
                    && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_WORK_SHEET)) {
                noDataFound.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            } else {
                // For example, all lists empty means the empty state, while a single cached
                // worksheet keeps the main layout.
                if ((importantQuestionList == null || importantQuestionList.size() == 0) && samplePapersList.size() <= 0 && workSheetList.size() <= 0 && impQuesList.size() <= 0 &&
                        solvedPaperList.size() <= 0 && yearList.size() <= 0 && qBankArrayList.size() <= 0 && analysisList.size() <= 0) {
                    noDataFound.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    noDataFound.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
                // This second check can override the first: lists may hold rows while their
                // headers are GONE because their modules are disabled, and then the empty state is
                // shown anyway.
                if ((importantQuestionList == null || importantQuestionList.size() == 0) && sample_paper_header.getVisibility() == ((View.GONE)) && linerlayoutWorkSheet.getVisibility() == (View.GONE) && examAnalysisHeader.getVisibility() == (View.GONE) && solvedPaperHeader.getVisibility() == View.GONE && queBankHeader.getVisibility() == View.GONE) {
                    noDataFound.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onFail() {
            // The See All link returns even on failure, so the user can still open the full
            // important-question screen.
            tvImpSeeAll.setVisibility(View.VISIBLE);
            progressDailog.setVisibility(View.GONE);
        // Questions loaded earlier stay on screen after a failed reload; the fallback below runs
        // only when none are held.
        if (importantQuestionList == null || importantQuestionList.size() == 0) {
            linImpQue.setVisibility(View.GONE);
            if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB)
                    && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_WORK_SHEET)) {
                noDataFound.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            } else {
                if ((importantQuestionList == null || importantQuestionList.size() == 0) && samplePapersList.size() <= 0 && workSheetList.size() <= 0 && impQuesList.size() <= 0 &&
                        solvedPaperList.size() <= 0 && yearList.size() <= 0 && qBankArrayList.size() <= 0 && analysisList.size() <= 0) {
                    noDataFound.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    noDataFound.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
                if ((importantQuestionList == null || importantQuestionList.size() == 0) && sample_paper_header.getVisibility() == ((View.GONE)) && linerlayoutWorkSheet.getVisibility() == (View.GONE)
                        && examAnalysisHeader.getVisibility() == (View.GONE) && solvedPaperHeader.getVisibility() == View.GONE && queBankHeader.getVisibility() == View.GONE) {
                    noDataFound.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        AnalyticsUtil.getInstance().trackEvent("Imp Que Layout Click", "Imp Que Layout Click", null);
        Intent intent_solved_paper = new Intent(getActivity(), ImprtantQuestionDetailsActivity.class);
        // The whole list goes as a Serializable extra along with the tapped position. Request code
        // 3 pairs this launch with onActivityResult.
        intent_solved_paper.putExtra("queList", (Serializable) importantQuestionList);
        intent_solved_paper.putExtra("position", position);
        intent_solved_paper.putExtra("subId", "");
        intent_solved_paper.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent_solved_paper, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK is handled. The returned "list" replaces the contents
        // of the shared list in place, so the existing adapter, which holds that same object,
        // shows the update after notifyDataSetChanged.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            importantQuestionList.clear();
            List<ImportantQuestionResponse.ImportantQuestion> list = (List<ImportantQuestionResponse.ImportantQuestion>) data.getSerializableExtra("list");
            for (int i = 0; i < list.size(); i++) {
                importantQuestionList.add(list.get(i));
            }
            importantQuestionAdapter.notifyDataSetChanged();
        }
    }
}
