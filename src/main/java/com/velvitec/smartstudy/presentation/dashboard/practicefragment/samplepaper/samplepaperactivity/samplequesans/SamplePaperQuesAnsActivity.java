/*
 * Shows the questions of one sample paper or worksheet, read from the local
 * SamplePaperDBController, as pages of a ViewPager backed by SampleQuesAdapter, and handles what
 * the adapter reports back. Those actions are favourite taps, caution reports, sharing and answer
 * reveals. onCreate runs getIntentData, then inItUi, then syncFavStatus, because the ids and
 * Preference are set up first, the question list is loaded next, and the retry loop looks question
 * ids up in that list. Favourite changes are written to the database at once with a sync status,
 * sent through UnivarsalMethods1, and the onNext and onError callbacks rewrite the row when the
 * server answers. Every callback that takes a position indexes bankQuesList, so that list has to
 * stay in step with the pages the adapter shows.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.database.SamplePaperDBController;
import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model.SampleQuesAnsModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans.samplegridview.SampleGridActivity;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods1;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SamplePaperQuesAnsActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, SampleQuesAdapter.onSeeAnswerClick, Utility.onRetryButtonClick, UnivarsalMethods1.onResponse {
    /**
     * Used as the screen name for the screen view and as the category of every analytics event
     * sent from this screen.
     */
    private String screenEvent = "Sample Paper QA Presentation";
    private ImageView imBack;
    private ImageView imgViewQues;
    private RadioButton rbHide;
    private RadioButton rbShow;
    private TextView tx_next;
    private TextView tx_previous;
    private TextView tx_done;
    private RelativeLayout rlOverlay;
    private RelativeLayout rr_favorite;
    private RelativeLayout rr_grid;
    /**
     * Backs the adapter, and the adapter's positions are indexes into it. It is reassigned to the
     * list the database returns, so the adapter has to be rebuilt through notifyAdapter to see the
     * new list.
     */
    private List<SampleQuesAnsModel> bankQuesList;
    /**
     * Replaced by the not-yet-synced list in syncFavStatus, and afterwards each tapped model is
     * appended to it in onItemFavouriteClick.
     */
    private List<SampleQuesAnsModel> quesFav;
    private List<SampleQuesAnsModel> tempBankQuestionList;
    private String boardId, mediumId, classId, subjectId, samplePaperId;
    private int positionMark;
    private Preference preference;
    public boolean isSolved = false;
    /**
     * questionIndex stays 0 unless the screen is reopened from the grid, in which case it is read
     * from Preference in inItUi.
     */
    public int questionIndex, pageindex = 1, numberOFINDEX;
    public ModuleStatusDBController moduleStatusDBController;
    private ProgressDialog dialog;
    public UnivarsalMethods1 univarsalMethods1;
    private boolean isDownload = false;
    private String btnClick = "";
    private Disposable disposable;
    private RadioGroup toggle;
    private String messageRadio;
    private String favInfoHeading, favInfoDescription, isChapter, chapterId, chapterName, quesType;
    private View view;
    private String typeSamplePaperWorksheet;
    /**
     * Defaults to true and is overridden by the KEY_HIDDEN extra. It is sent back out with the
     * same key when the grid opens, so the answer toggle survives the round trip.
     */
    public boolean isHidden = true;
    /**
     * Follows the visible page through onPageSelected. It starts at -1 when the launching intent
     * carries no KEY_SLECTED_QUE extra.
     */
    public int selectedQuestionIndex = 0;

    private ViewPager viewPager;
    private SampleQuesAdapter mAdapter;

    /**
     * The guide overlay stays visible on every launch until the user dismisses it, which stores
     * the preference flag (see the tx_done and rlOverlay cases in onClick).
     */
    private void checkAppGuideCondition() {
        if (!preference.isIscheckSamplePapperScreen()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ques_answer);

        // The shared controller lives in a static field on SplashActivity and is created here if
        // this screen is entered without it, so insertDataActivity always has an instance.
        if (SplashActivity.fireBaseDataController == null)
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        SplashActivity.fireBaseDataController.insertDataActivity();
        univarsalMethods1 = new UnivarsalMethods1(this);
        getIntentData();
        inItUi();

        syncFavStatus();
    }

    /**
     * Releases the held subscription, if any, whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Must run before inItUi, which reads preference, samplePaperId, subjectId and the hidden flag
     * set here.
     */
    private void getIntentData() {
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings whenever the
        // client-wide restriction is on.
        if (RfClient.restrictScreenShot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        preference = Preference.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            favInfoHeading = bundle.getString(Constant.KEY_HEADING_TITLE);
            favInfoDescription = bundle.getString(Constant.KEY_DESCRIPTION_TITLE);
            subjectId = bundle.getString(Constant.KEY_SUBJECT_ID);
            samplePaperId = bundle.getString(Constant.KEY_SAMPLE_PAPER_ID);
            isSolved = bundle.getBoolean(Constant.KEY_SAMPLE_PAPER_SOLVED);
            // A missing extra gives -1 for the selected question and true for the hidden flag. A
            // missing bundle keeps the field defaults of 0 and true.
            selectedQuestionIndex = bundle.getInt(Constant.KEY_SLECTED_QUE, -1);
            isHidden = bundle.getBoolean(Constant.KEY_HIDDEN, true);
            typeSamplePaperWorksheet = bundle.getString(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER);
        }

        // Board, medium and class always come from the stored profile, not from the intent.
        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();
    }

    /**
     * Binds the views and loads the questions for samplePaperId and subjectId from the local
     * database. It then wires the answer toggle to the saved visibility state.
     */
    private void inItUi() {
        moduleStatusDBController = ModuleStatusDBController.getInstance(SamplePaperQuesAnsActivity.this);
        imBack = findViewById(R.id.im_back);
        toggle = findViewById(R.id.toggle);
        rbShow = findViewById(R.id.rbShow);
        rbHide = findViewById(R.id.rbHide);
        tx_previous = findViewById(R.id.tx_previous);
        tx_next = findViewById(R.id.tx_next);
        tx_done = findViewById(R.id.tx_done);
        imgViewQues = findViewById(R.id.imgViewQues);
        rr_grid = findViewById(R.id.rr_grid);
        rlOverlay = findViewById(R.id.rlOverlay);
        rr_favorite = findViewById(R.id.rr_favorite);
        viewPager = findViewById(R.id.viewPager);
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);


        bankQuesList = new ArrayList<>();
        tempBankQuestionList = new ArrayList<>();
        quesFav = new ArrayList<>();

        imgViewQues.setOnClickListener(this);
        imBack.setOnClickListener(this);
        tx_next.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        tx_previous.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);

        // An adapter over the still-empty list is set first so the pager has one before the data
        // load. Both branches below replace it.
        mAdapter = new SampleQuesAdapter(SamplePaperQuesAnsActivity.this, bankQuesList, preference, typeSamplePaperWorksheet);
        mAdapter.setSeeAnswerCall(SamplePaperQuesAnsActivity.this);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(questionIndex);
        viewPager.setOnPageChangeListener(this);

        checkAppGuideCondition();
        // Taken when the grid asked for a return to a chosen question. The flag is cleared and
        // saved right away, so a later normal launch takes the other branch. The page is set after
        // notifyAdapter because a newly set adapter starts the pager on its first page.
        if (preference.getFromBankGrid()) {
            preference.setFromBankGrid(false);
            preference.save(this);
            questionIndex = preference.getQuesBankIndex();
            bankQuesList = SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).getQuestionBank(samplePaperId, subjectId);
            notifyAdapter();
            viewPager.setCurrentItem(questionIndex);
        } else {
            bankQuesList.clear();
            bankQuesList = SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).getQuestionBank(samplePaperId, subjectId);
            mAdapter = new SampleQuesAdapter(SamplePaperQuesAnsActivity.this, bankQuesList, preference, typeSamplePaperWorksheet);
            viewPager.setAdapter(mAdapter);
            // An empty local result while online goes to getData. A non-empty or null result, or
            // an empty one while offline, only rebuilds the adapter.
            if (bankQuesList != null && bankQuesList.size() <= 0 && Utility.checkInternetConnection(SamplePaperQuesAnsActivity.this))
                getData();
            else
                notifyAdapter();
        }

        // This block runs before the listener below is attached, so these setChecked calls do not
        // fire it. The answer state is applied directly through clickShowHide(false).
        if (!isHidden) {
            clickShowHide(isHidden);
            rbHide.setChecked(!isHidden);
            rbShow.setChecked(isHidden);
            rbShow.setTextColor(getResources().getColor(R.color.btn_blue));
            rbHide.setTextColor(getResources().getColor(R.color.white));
        }
        // A checked rbShow sets isHidden to true and a checked rbHide sets it to false. Each then
        // calls clickShowHide with the new value. The checked button's text turns white and the
        // other's turns btn_blue.
        toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbShow.isChecked()) {
                    isHidden = true;
                    rbShow.setTextColor(getResources().getColor(R.color.white));
                    clickShowHide(isHidden);
                } else
                    rbShow.setTextColor(getResources().getColor(R.color.btn_blue));

                if (rbHide.isChecked()) {
                    isHidden = false;
                    clickShowHide(isHidden);
                    rbHide.setTextColor(getResources().getColor(R.color.white));
                } else
                    rbHide.setTextColor(getResources().getColor(R.color.btn_blue));
            }
        });
    }


    private void getData() {

    }

    /**
     * Used when a chapter name is available. The title and the signed text go into the share
     * intent built by Utility.
     */
    private void shareContent(String title, BottomSheetDialog dialog, String
            shareText) {
        // Appends a sign-off with the stored user name in title case. For example, a stored name
        // of "asha rao" signs as "Asha Rao".
        shareText = shareText + "\n\nThanks,\n" + Utility.toTitleCase(Preference.getInstance(SamplePaperQuesAnsActivity.this).getUserName());
        Intent intent = Utility.getShareIntent(getApplicationContext(), title, shareText);
        // resolveActivity returns null when no installed app can take the share intent. In that
        // case the bottom sheet is closed and an error snackbar is shown instead of starting the
        // activity.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            dialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.app_not_installed));
        }
    }


    /**
     * Registers this activity as the retry listener, so the dialog's retry button lands in
     * onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * This retries favourite changes that were not yet synced to the server. A row whose favourite
     * flag is set is sent as a mark request and any other row is sent as an unmark request.
     * The literal 3 is the question type these retries use, while taps in onItemFavouriteClick use
     * 6. Nothing is sent while offline, so the rows stay pending until a later launch.
     */
    private void syncFavStatus() {
        quesFav = SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).getFavouriteBankNonSyncList();
        String questionId = "";
        if (quesFav != null) {
            for (int i = 0; i < quesFav.size(); i++) {
                questionId = quesFav.get(i).getQuestionId();
                int position = getBankPosition(questionId);
                if (position < 0)
                    continue;
                // The favourite flag decides the request, since offline marks and unmarks are
                // both stored with FAILURE_STATUS.
                if (quesFav.get(i).getIsFavourite() == 1) {
                    if (Utility.checkInternetConnection(SamplePaperQuesAnsActivity.this))
                        univarsalMethods1.markFavourite(preference.getHeader(), questionId, 3, position);
                } else {
                    if (Utility.checkInternetConnection(SamplePaperQuesAnsActivity.this))
                        univarsalMethods1.unMarkFavourite(preference.getHeader(), questionId, 3, position);
                }
            }
        }
    }

    /**
     * Linear search by question id, giving the index the adapter and callbacks use. It returns -1
     * for a null list, a null id or no match. For example, an id stored at the fifth row returns
     * 4.
     */
    private int getBankPosition(String questionId) {
        if (bankQuesList == null || questionId == null)
            return -1;
        for (int i = 0; i < bankQuesList.size(); i++) {
            if (questionId.equals(bankQuesList.get(i).getQuestionId()))
                return i;
        }
        return -1;
    }

    /**
     * Builds a new adapter over the current bankQuesList object, because the list field may now
     * point to a different list than the old adapter holds. The new adapter gets no see-answer
     * callback here; onResume sets it on whichever adapter is current.
     */
    public void notifyAdapter() {

        mAdapter.notifyDataSetChanged();
        mAdapter = new SampleQuesAdapter(SamplePaperQuesAnsActivity.this, bankQuesList, preference, typeSamplePaperWorksheet);
        viewPager.setAdapter(mAdapter);
    }


    /**
     * Dispatches taps on the back arrow, the grid icon and the three guide overlay controls.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.im_back:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question Back", null);
                finish();
                break;

            // Opens the grid with the paper and subject ids, the current answer visibility, the
            // current page and the solved flag, so the grid can show where the user is.
            case R.id.imgViewQues:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question Grid Open", null);
                intent = new Intent(SamplePaperQuesAnsActivity.this, SampleGridActivity.class);
                intent.putExtra(Constant.KEY_HEADING_TITLE, favInfoHeading);
                intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                intent.putExtra(Constant.KEY_IS_CHAPTER, isChapter);
                intent.putExtra(Constant.KEY_CHAPTER_ID, chapterId);
                intent.putExtra(Constant.KEY_SUBJECT_ID, subjectId);
                intent.putExtra(Constant.KEY_CHAPTER_NAME, chapterName);
                intent.putExtra(Constant.KEY_QUES_TYPE_NAME, quesType);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, samplePaperId);
                intent.putExtra(Constant.KEY_HIDDEN, isHidden);
                intent.putExtra(Constant.KEY_SLECTED_QUE, selectedQuestionIndex);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, isSolved);
                startActivity(intent);
                break;

            // Dismisses the whole guide and saves the seen flag, which makes
            // checkAppGuideCondition hide the overlay on later launches. Tapping the overlay
            // itself does the same.
            case R.id.tx_done:
                rr_favorite.setVisibility(View.GONE);
                rr_grid.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                preference.setIscheckSamplePapperScreen(true);
                preference.save(SamplePaperQuesAnsActivity.this);
                break;
            // Steps from the favourite hint to the grid hint.
            case R.id.tx_next:
                rr_favorite.setVisibility(View.GONE);
                rr_grid.setVisibility(View.VISIBLE);
                break;

            // Steps back from the grid hint to the favourite hint and makes sure the overlay is
            // visible.
            case R.id.tx_previous:
                rr_favorite.setVisibility(View.VISIBLE);
                rr_grid.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.VISIBLE);
                break;

            case R.id.rlOverlay:
                rr_favorite.setVisibility(View.GONE);
                rr_grid.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                preference.setIscheckSamplePapperScreen(true);
                preference.save(SamplePaperQuesAnsActivity.this);
                break;

            default:
                break;
        }
    }

    /**
     * Toggles the favourite from the stored isFavourite value: 0 marks and anything else unmarks.
     * The database row and the checkbox change at once whether or not the device is online. Online
     * requests use question type 6 and carry the position, so the reply updates the same
     * bankQuesList row.
     */
    @Override
    public void onItemFavouriteClick(View view, int position, CheckBox img_fav) {
        SampleQuesAnsModel model = bankQuesList.get(position);
        String questionId = model.getQuestionId();
        int isFavourite = model.getIsFavourite();
        model.setFavInfoHeading(favInfoHeading);
        model.setFavInfoDesc(favInfoDescription);
        quesFav.add(model);
        // Offline, the row is stored as FAILURE_STATUS with favourite 1, which syncFavStatus later
        // resends as a mark. Online, the sync status is left unchanged until onNextFavourite or
        // onErrorFavourite writes it.
        if (isFavourite == 0) {
            if (Utility.checkInternetConnection(SamplePaperQuesAnsActivity.this)) {
                String id = Constant.DEFAULT_ID;
                univarsalMethods1.markFavourite(preference.getHeader(), questionId, 6, position);
            } else {
                model.setSyncStatus(Constant.FAILURE_STATUS);
                Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.offline_fav_marked));
            }

            // Both database calls run after the flag is set, so the stored row already shows the
            // new favourite state before the server replies.
            model.setIsFavourite(1);
            SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).insertUpdateFavForBank(model);
            SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).updateFavSyncBankIndex(model);
            img_fav.setChecked(true);

        } else {
            // Online, SUCCESS_STATUS is written before the server answers, and onErrorUnFavourite
            // later overwrites it with FAILURE_STATUS if the request fails. Offline,
            // FAILURE_STATUS with favourite 0 makes syncFavStatus send an unmark next time.
            String status = "";
            if (Utility.checkInternetConnection(SamplePaperQuesAnsActivity.this)) {
                univarsalMethods1.unMarkFavourite(preference.getHeader(), questionId, 6, position);
                status = Constant.SUCCESS_STATUS;
            } else {
                status = Constant.FAILURE_STATUS;
                Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.offline_fav_marked));
            }

            model.setSyncStatus(status);
            model.setIsFavourite(0);
            SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).insertUpdateFavForBank(model);
            SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).updateFavSyncBankIndex(model);
            img_fav.setChecked(false);
        }
    }

    /**
     * btnClick and positionMark are stored before anything is sent, so onRetryClick can tell that
     * the last action was a caution report.
     */
    @Override
    public void onItemCaution(View view, int position, String radio_message, final BottomSheetDialog dialog) {
        btnClick = "caution";
        SampleQuesAnsModel model = bankQuesList.get(position);
        positionMark = position;
        messageRadio = radio_message;
        // A message equal to the not_empty string resource is rejected: the sheet closes and that
        // same string is shown as the error.
        if (radio_message.equalsIgnoreCase(getResources().getString(R.string.not_empty))) {
            dialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.not_empty));

        } else {
            // Builds the caution report from the stored profile ids and the question's own ids.
            // The subject id also fills the textbook id, and the segment and question type are
            // fixed literals.
            CautionModel cautionModel = new CautionModel();
            cautionModel.setUserID(preference.getUserId());
            cautionModel.setBoardID(preference.getBoardId());
            cautionModel.setMediumID(preference.getMediumId());
            cautionModel.setClassID(preference.getClassId());
            cautionModel.setPaperSetID(model.getPaperSetId());
            cautionModel.setQuestionID(model.getQuestionId());
            cautionModel.setQuestionModuleType(typeSamplePaperWorksheet);
            cautionModel.setSegmentType("6");
            cautionModel.setSubjectID(model.getSubjectId());
            cautionModel.setYearID(model.getYearID());
            cautionModel.setTextBookID(model.getSubjectId());
            cautionModel.setChepterID(model.getChapterId());
            cautionModel.setQuestionType("1");
            // For example, a module type of "Worksheet", question index 12 and message "Wrong
            // answer" give "Source - Worksheet, Index No - 12 Wrong answer".
            cautionModel.setCautionDescription("Source - " + typeSamplePaperWorksheet + ", Index No - " + model.getQuestionIndex() + " " + radio_message);

            // Online, the post runs on a background thread and the reply comes back through
            // onNextCaution. Offline, the sheet closes and the internet dialog opens.
            if (Utility.checkInternetConnection(SamplePaperQuesAnsActivity.this)) {
                new PostCaution(preference.getHeader(), cautionModel, dialog).execute();
            } else {
                dialog.dismiss();
                showAlertInternet();
            }
        }
    }

    @Override
    public void onErrorCaution(final View view, int position,
                               String radio_message, final BottomSheetDialog dialog) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called for every scroll callback while a page moves, so this event is logged many times
     * during one swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Question View", "Question Bank");

    }

    /**
     * Keeps the current page for the grid screen, which receives it as KEY_SLECTED_QUE.
     */
    @Override
    public void onPageSelected(int position) {
        selectedQuestionIndex = position;
    }

    /**
     * Writes the same click flag to every question and then redraws the pages. true sets every
     * flag to true and is logged as "QB Hide Answer", and false clears them and is logged as "QB
     * Show Answer".
     */
    public void clickShowHide(boolean hideAnswers) {
        if (hideAnswers) {
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Hide Answer", null);
            for (int i = 0; i < bankQuesList.size(); i++) {
                bankQuesList.get(i).setClick(true);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Show Answer", null);
            for (int i = 0; i < bankQuesList.size(); i++) {
                bankQuesList.get(i).setClick(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-attaches the see-answer callback on each resume, because notifyAdapter creates adapters
     * without it.
     */
    @Override
    public void onResume() {
        super.onResume();
        mAdapter.setSeeAnswerCall(this);
    }

    /**
     * Reached from the internet dialog's retry button. It reloads through getData unless the last
     * action was a caution report, and in that case the user has to send the report again.
     */
    @Override
    public void onRetryClick() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        SampleQuesAnsModel model = bankQuesList.get(positionMark);
        if (!btnClick.equalsIgnoreCase("caution")) {
            getData();
        }
    }

    /**
     * Shows the activity's shared progress dialog, creating a plain one if the field is null. It
     * runs unMarkFavourite off the main thread and dismisses the dialog after that call returns.
     */
    public class UnMarkFavourite extends AsyncTask<Void, Void, Void> {
        public String header, questionId;
        public int questionType, position;

        public UnMarkFavourite(String header, String questionId, int questionType, int position) {
            this.header = header;
            this.questionId = questionId;
            this.questionType = questionType;
            this.position = position;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new dialog is only needed here if the field is null. Otherwise the styled dialog
            // from inItUi is reused.
            if (dialog == null) {
                dialog = new ProgressDialog(SamplePaperQuesAnsActivity.this);
            }
            dialog.setMessage("" + getString(R.string.pleasewait));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            univarsalMethods1.unMarkFavourite(header, questionId, questionType, position);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
        }
    }

    /**
     * Sends a caution report on a background thread with no progress dialog of its own. The reply
     * is handled in onNextCaution.
     */
    public class PostCaution extends AsyncTask<Void, Void, Void> {

        public String header;
        public CautionModel model;
        /**
         * This field hides the activity's ProgressDialog field inside this class. It is the bottom
         * sheet passed on to postCaution.
         */
        public BottomSheetDialog dialog;

        public PostCaution(String header, CautionModel model, BottomSheetDialog dialog) {
            this.header = header;
            this.model = model;
            this.dialog = dialog;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            univarsalMethods1.postCaution(header, model, dialog);
            return null;
        }
    }

    /**
     * Same flow as UnMarkFavourite, but it runs markFavourite between showing and dismissing the
     * shared progress dialog.
     */
    public class MarkFavourite extends AsyncTask<Void, Void, Void> {
        public String header, questionId;
        public int questionType, position;

        public MarkFavourite(String header, String questionId, int questionType, int position) {
            this.header = header;
            this.questionId = questionId;
            this.questionType = questionType;
            this.position = position;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new dialog is created only when the field is null, as in UnMarkFavourite.
            if (dialog == null) {
                dialog = new ProgressDialog(SamplePaperQuesAnsActivity.this);
            }
            dialog.setMessage("" + getString(R.string.pleasewait));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            univarsalMethods1.markFavourite(header, questionId, questionType, position);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
        }
    }


    /**
     * Only a response with a form result, a non-null entry status and a true status is written to
     * the row, as SUCCESS_STATUS with favourite 1. Any other response leaves the row as it was, so
     * an offline-marked row keeps FAILURE_STATUS and is sent again by syncFavStatus.
     */
    @Override
    public void onNextFavourite(RfFavourite rfFavourite, int position) {
        SampleQuesAnsModel model = bankQuesList.get(position);
        // These null checks come before getStatus, so a reply without a form result or entry
        // status is ignored rather than read.
        if (rfFavourite != null && rfFavourite.getFormResult() != null && rfFavourite.getFormResult().getEntryStatus() != null) {
            if (rfFavourite.getStatus()) {
                String status = Constant.SUCCESS_STATUS;
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question Fav", status);
                model.setSyncStatus(status);
                model.setIsFavourite(1);
                SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).insertUpdateFavForBank(model);
                SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).updateFavSyncBankIndex(model);
            }
        }
    }

    @Override
    public void onNextUnFavourite(RfFavourite rfFavourite, int position) {
        SampleQuesAnsModel model = bankQuesList.get(position);
        if (rfFavourite != null && rfFavourite.getFormResult() != null && rfFavourite.getFormResult().getEntryStatus() != null) {
            if (rfFavourite.getStatus()) {
                String status = Constant.SUCCESS_STATUS;
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question UnFav", status);
                model.setSyncStatus(status);
                model.setIsFavourite(0);
                SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).insertUpdateFavForBank(model);
                SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).updateFavSyncBankIndex(model);
            }
        }
    }

    /**
     * Keeps the question marked locally but stores FAILURE_STATUS, so syncFavStatus resends the
     * mark the next time the screen is created while online.
     */
    @Override
    public void onErrorFavourite(RfFavourite rfFavourite, int position) {
        SampleQuesAnsModel model = bankQuesList.get(position);
        String status = Constant.FAILURE_STATUS;
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question Fav", status);
        model.setSyncStatus(status);
        model.setIsFavourite(1);
        SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).insertUpdateFavForBank(model);
        SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).updateFavSyncBankIndex(model);
    }

    /**
     * Stores favourite 0 with FAILURE_STATUS, which syncFavStatus turns into an unmark request on
     * a later launch.
     */
    @Override
    public void onErrorUnFavourite(RfFavourite rfFavourite, int position) {
        SampleQuesAnsModel model = bankQuesList.get(position);
        String status = Constant.FAILURE_STATUS;
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question UnFav", status);
        model.setSyncStatus(status);
        model.setIsFavourite(0);
        SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).insertUpdateFavForBank(model);
        SamplePaperDBController.getInstance(SamplePaperQuesAnsActivity.this).updateFavSyncBankIndex(model);
    }

    /**
     * The positionMark parameter hides the field of the same name, so sharing does not change the
     * caution position.
     */
    @Override
    public void onItemShareClick(View view, int positionMark, String chapterName, BottomSheetDialog dialog) {

        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Sample paper Share", null);
        // Both branches build the same text. Without a chapter name it goes to
        // Utility.shareContent with an empty title, and with one it goes to the local
        // shareContent, which adds the user's sign-off and uses the chapter name as the title.
        if (chapterName == null || chapterName.isEmpty()) {
            String shareText = "Hi,\nI found this question from " + typeSamplePaperWorksheet + " on " + getString(R.string.app_name) + " app" + "\nGet the app from: " + Constant.playStoreUrl;
            Utility.shareContent(SamplePaperQuesAnsActivity.this, shareText, "");
        } else {
            String shareText = "Hi,\nI found this question from " + typeSamplePaperWorksheet + " on " + getString(R.string.app_name) + " app" + "\nGet the app from: " + Constant.playStoreUrl;
            shareContent(chapterName, dialog, shareText);
        }

    }

    /**
     * Success needs a non-null response, a non-null form result and a true entry status. In both
     * outcomes the activity's progress dialog is dismissed if it exists, and then a success or
     * error snackbar is shown.
     */
    @Override
    public void onNextCaution(RfCaution rfCaution) {
        if (rfCaution != null && rfCaution.getFormResult() != null && rfCaution.getFormResult().getEntryStatus()) {
            if (dialog != null) {
                dialog.dismiss();
            }
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Sample Paper Caution", "Success");
            Utility.showSnackBar(findViewById(android.R.id.content), "Caution marked successfully");
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
        }
    }

    /**
     * Sets the flag for just this question, the same flag clickShowHide writes for every question,
     * so a later toggle overrides it.
     */
    @Override
    public void onSeeAnswerClick(View view, int position) {
        bankQuesList.get(position).setClick(true);
    }
}
