/*
 * Shows the questions of one solved paper set in a swipeable pager, with answers shown or hidden,
 * and handles favourite, caution report and share actions raised by the adapter. onCreate reads
 * the paper, year and subject extras, builds the header and pager, loads the paper's questions
 * from the local database into quesList, then replays favourite changes that were not synced.
 * Favourite changes are written to the database at once with a success or failure sync status and
 * sent to the server through univarsalMethods1; the onNext and onError callbacks then update that
 * status, finding the question by its position in quesList. Caution reports go through
 * PostCaution. When there is no connection, btnClick, positionMark and messageRadio keep the
 * action so onRetryClick can repeat it. A guide overlay is shown until the user dismisses it, and
 * that choice is saved in Preference.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper;

import android.app.Dialog;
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
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.database.QuestionCountDBController;
import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper.solvedquesgrid.SolvedGridActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods1;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class SolvedQuesActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, QuestionSolvedAdapter.onSeeAnswerClick, Utility.onRetryButtonClick, UnivarsalMethods1.onResponse {
    /**
     * Position in quesList of the last favourite or caution action. onRetryClick reads it to
     * rebuild that request.
     */
    public int positionMark;
    /**
     * Text of the last caution message, kept so onRetryClick can post the same caution again.
     */
    public String messageRadio;
    public UnivarsalMethods1 univarsalMethods1;
    public Preference preference;
    public String paperSetId;
    public String yearId;
    public String subName;
    public String favInfoHeading;
    public String favInfoDescription;
    public String favInfoSubHeading;
    public String paperSetName;
    public ViewPager viewPager;
    public DatabaseManager databaseManager;
    public ProgressDialog dialog;
    public String subId;
    /**
     * Both selected indexes default to -1 when the extra is absent. They are only forwarded to the
     * grid screen.
     */
    public int selectedSectionIndex;
    public int selectedQuestionIndex;
    /**
     * Chooses the onRetryClick branch: "mark" or "unMark" for a favourite change, empty for a
     * caution that could not be sent.
     */
    public String btnClick = "";
    public ModuleStatusDBController moduleStatusDBController;
    /**
     * True goes with rbShow checked, where every question's click flag is set. False goes with
     * rbHide checked, where every flag is cleared. It defaults to true unless the launching intent
     * says otherwise.
     */
    public boolean isHidden = true;
    private TextView txtChapterName;
    private List<QuestionIndexModel> quesList;
    /**
     * Holds the unsynced favourite rows loaded in syncFavStatus. onItemFavouriteClick also appends
     * each tapped question to it.
     */
    private List<QuestionIndexModel> quesFav;
    private QuestionSolvedAdapter mAdapter;
    private TextView tx_next, tx_previous, tx_done;
    private RadioButton rbHide, rbShow;
    private RadioGroup toggle;
    private RelativeLayout rr_grid, rlOverlay, rr_favorite;
    private ImageView imBack, imgViewQues;
    private CompositeDisposable disposable = new CompositeDisposable();
    private boolean isDownload = false;
    private String screenEvent = "PP Que Ans Presentation";

    /**
     * The overlay stays visible on every visit until onClick saves the flag through the done
     * button or a tap on the overlay.
     */
    private void checkAppGuideCondition() {
        if (!preference.isIscheckQuestionBankScreen()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before inItUi, because setAdapter and the show/hide setup use toggle, rbShow and
     * rbHide.
     */
    private void inItHeader() {
        imBack = findViewById(R.id.im_back);
        toggle = findViewById(R.id.toggle);
        rbShow = findViewById(R.id.rbShow);
        rbHide = findViewById(R.id.rbHide);
        imgViewQues = findViewById(R.id.imgViewQues);

        imgViewQues.setOnClickListener(this);
        imBack.setOnClickListener(this);
    }

    private void inItUi() {
        preference = Preference.getInstance(this);
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        databaseManager = DatabaseManager.getInstance(this);
        viewPager = findViewById(R.id.viewPager);
        txtChapterName = findViewById(R.id.txtChapterName);
        tx_previous = findViewById(R.id.tx_previous);
        tx_next = findViewById(R.id.tx_next);
        tx_done = findViewById(R.id.tx_done);
        rr_grid = findViewById(R.id.rr_grid);
        rlOverlay = findViewById(R.id.rlOverlay);
        rr_favorite = findViewById(R.id.rr_favorite);
        quesList = new ArrayList<>();
        quesFav = new ArrayList<>();
        // Runs before setAdapter registers rlOverlay's click listener, so the overlay's visibility
        // is set first.
        checkAppGuideCondition();
        if (databaseManager != null) {
            // The flag is cleared and saved at once, so only this one launch reads the position
            // given by the grid screen. A later plain launch opens at the first question.
            if (preference.getFromPaperGrid()) {
                preference.setFromPaperGrid(false);
                setAdapter();
                preference.save(this);

                try {
                    // A missing extra makes value null, so equals throws. The catch then falls
                    // back to the saved index, as does a non-numeric position index.
                    String value=getIntent().getStringExtra(Constant.KEY_POSITION_PAGER);
                    if (value.equals("STATUS")){
                        String posStatus=getIntent().getStringExtra(Constant.KEY_POSITION_INDEX);
                        // With "STATUS" the index extra is used as a zero-based page. Otherwise
                        // the saved index counts from one, so a saved 5 opens page 4.
                        viewPager.setCurrentItem(Integer.valueOf(posStatus));

                    }else {
                        int posPager = preference.getQuesPaperIndex();
                        viewPager.setCurrentItem(posPager - 1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    int posPager = preference.getQuesPaperIndex();
                    viewPager.setCurrentItem(posPager - 1);
                }
            } else {
                setAdapter();
                viewPager.setCurrentItem(0);
            }
        }
        viewPager.setOnPageChangeListener(this);
        // Because the radio group's listener is attached only later, in showHideQue, these
        // setChecked calls do not run it. Only clickShowHide(false) clears the flags here.
        if (!isHidden) {
            clickShowHide(isHidden);
            rbHide.setChecked(!isHidden);
            rbShow.setChecked(isHidden);
            rbShow.setTextColor(getResources().getColor(R.color.btn_blue));
            rbHide.setTextColor(getResources().getColor(R.color.white));
        }
        // Called last so the listener sees only user changes, not the initial state set above.
        showHideQue();

    }

    /**
     * Loads this paper set's questions by paperSetId and binds them to the pager. The first
     * question decides the header: if the solved-paper module is recorded for its paper set, the
     * show/hide toggle is hidden and the paper set name is shown instead.
     */
    private void setAdapter() {
        quesList = databaseManager.getQuesIndexListByPaperSetId(paperSetId);
        if (quesList != null && quesList.size() > 0) {
            if (moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_SOLVED_PAPER, quesList.get(0).getPaperSetId())) {
                toggle.setVisibility(View.GONE);
                txtChapterName.setVisibility(View.VISIBLE);
                txtChapterName.setText(quesList.get(0).getPaperSetName());
            } else {
                toggle.setVisibility(View.VISIBLE);
                txtChapterName.setVisibility(View.GONE);
            }
        }
        // The adapter receives quesList itself. Later changes to its items, such as click flags,
        // show after notifyDataSetChanged.
        mAdapter = new QuestionSolvedAdapter(this, quesList, preference, favInfoDescription, paperSetName, subName);
        viewPager.setAdapter(mAdapter);
        mAdapter.setSeeAnswerCall(this);

        // The guide buttons get their listeners here rather than in inItHeader, so they only
        // respond once the pager exists.
        tx_next.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        tx_previous.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
    }

    /**
     * Appends a signature, "\n\nThanks,\n" followed by the user's name in title case, to the
     * description. It starts the share intent only when some installed app can handle it.
     * Otherwise it closes the bottom sheet and shows an error snackbar.
     */
    private void shareContent(String shareUrl, BottomSheetDialog bottomSheetDialog, String mainDescription) {
        StringBuilder shareContentSB = new StringBuilder();
        shareContentSB.append("\n\nThanks,\n");
        shareContentSB.append(Utility.toTitleCase(Preference.getInstance(this).getUserName()));
        String body = mainDescription + shareContentSB.toString();
        Intent intent = Utility.getShareIntent(getApplicationContext(), shareUrl, body);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);

        } else {
            bottomSheetDialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.app_not_installed));

        }
    }

    /**
     * Registers this activity as the retry target, so the dialog's retry button calls
     * onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);

    }

    /**
     * Replays favourite changes that were stored while offline. A row in failure status that is
     * still marked is sent again as a mark, and every other non-synced row is sent as an unmark.
     * Nothing is sent without a connection, or for a question not in this paper, so those rows
     * wait for a later visit.
     */
    private void syncFavStatus() {
        quesFav = databaseManager.getFavouriteQPaperNonSyncList();
        if (quesFav != null) {
            for (int i = 0; i < quesFav.size(); i++) {
                String favID = quesFav.get(i).getQuestionId();
                int questionType = quesFav.get(i).getQuestionType();
                int quesPos = findQuesIndex(favID);
                // A favourite from another paper has no position in quesList. The callbacks need a
                // position, so the row is skipped and stays unsynced.
                if (quesPos < 0) {
                    continue;
                }
                if (quesFav.get(i).getSyncStatus().equalsIgnoreCase(Constant.FAILURE_STATUS) && quesFav.get(i).getIsFavourite() == 1) {
                    if (Utility.checkInternetConnection(this)) {
                        // The question's position in quesList is passed. The result callbacks read
                        // quesList at that same position.
                        univarsalMethods1.markFavourite(preference.getHeader(), favID, questionType, quesPos);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (Utility.checkInternetConnection(this)) {
                        univarsalMethods1.unMarkFavourite(preference.getHeader(), favID, questionType, quesPos);
                        mAdapter.notifyDataSetChanged();
                    }

                }

            }
        }

    }

    /**
     * Linear search that returns the first position whose question id matches. It returns -1 for a
     * null list, a null id or no match.
     */
    private int findQuesIndex(String questionId) {
        if (quesList != null && questionId != null) {
            for (int j = 0; j < quesList.size(); j++) {
                if (questionId.equals(quesList.get(j).getQuestionId())) {
                    return j;
                }
            }
        }
        return -1;
    }

    /**
     * Sets or clears the click flag on every question in quesList and redraws the pager. Both
     * branches log the same analytics event.
     */
    public void clickShowHide(boolean isClick) {
        if (isClick) {
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Show Answer", null);
            for (int i = 0; i < quesList.size(); i++) {
                quesList.get(i).setClick(true);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Show Answer", null);
            for (int i = 0; i < quesList.size(); i++) {
                quesList.get(i).setClick(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the caution report for the question at position, from the user's board, medium and
     * class in Preference and the question's ids. Question type is "2" for a sub-question and "1"
     * otherwise.
     */
    public CautionModel getCautionModel(int position, String cautionMessage) {
        QuestionIndexModel questionIndexModel = quesList.get(position);
        CautionModel cautionModel = new CautionModel();
        cautionModel.setUserID(preference.getUserId());

        cautionModel.setBoardID(preference.getBoardId());
        cautionModel.setMediumID(preference.getMediumId());
        cautionModel.setClassID(preference.getClassId());
        cautionModel.setPaperSetID(questionIndexModel.getPaperSetId());
        cautionModel.setQuestionID(questionIndexModel.getQuestionId());
        cautionModel.setQuestionModuleType("Question Paper");
        cautionModel.setSegmentType("1");
        cautionModel.setTextBookID(questionIndexModel.getBookMasterID());

        cautionModel.setChepterID(questionIndexModel.getChapterID());
        cautionModel.setExerciseID(questionIndexModel.getTopicID());
        cautionModel.setTextBookID(questionIndexModel.getBookMasterID());
        cautionModel.setYearID(yearId);
        if (questionIndexModel.isSubQuestion()) {
            cautionModel.setQuestionType("2");
        } else {
            cautionModel.setQuestionType("1");
        }
        // For display index 3 and message "Wrong answer" the description becomes "Source -
        // Question Paper , Index No - 3 Wrong answer".
        String tempCautionMessage = "Source - Question Paper , Index No - " + questionIndexModel.getDisplayIndex() + " " + cautionMessage;
        cautionModel.setCautionDescription(tempCautionMessage);
        return cautionModel;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The next, previous and done buttons step through the guide overlay: next shows the
            // grid hint, previous shows the favourite hint, and done hides everything.
            case R.id.tx_next:
                rr_favorite.setVisibility(View.GONE);
                rr_grid.setVisibility(View.VISIBLE);
                break;
            case R.id.tx_previous:
                rr_favorite.setVisibility(View.VISIBLE);
                rr_grid.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.VISIBLE);
                break;
            case R.id.tx_done:
                rr_favorite.setVisibility(View.GONE);
                rr_grid.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                // Saving the flag makes checkAppGuideCondition hide the overlay on later visits.
                preference.setIscheckQuestionBankScreen(true);
                preference.save(this);

                break;
            case R.id.im_back:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP QA Back", null);
                finish();
                break;
            case R.id.rlOverlay:
                rr_favorite.setVisibility(View.GONE);
                rr_grid.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                preference.setIscheckQuestionBankScreen(true);
                preference.save(this);

                break;
            case R.id.imgViewQues:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Question Grid Open", null);
                // Passes the same extras this activity reads in onCreate, plus the current
                // isHidden state.
                Intent intentK = new Intent(this, SolvedGridActivity.class);
                intentK.putExtra(Constant.KEY_HEADING_TITLE, favInfoHeading);
                intentK.putExtra(Constant.KEY_SUB_TITLE, favInfoSubHeading);
                intentK.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                intentK.putExtra(Constant.KEY_YEAR_ID, yearId);
                intentK.putExtra(Constant.KEY_PAPER_ID, paperSetId);
                intentK.putExtra(Constant.KEY_SUBJECT_NAME, subName);
                intentK.putExtra(Constant.KEY_SUBJECT_ID, subId);
                intentK.putExtra(Constant.KEY_HIDDEN, isHidden);
                intentK.putExtra(Constant.KEY_SLECTED_QUE, selectedQuestionIndex);
                intentK.putExtra(Constant.KEY_SLECTED_SECTION, selectedSectionIndex);
                intentK.putExtra(Constant.KEY_PAPER_NAME, paperSetName);
                startActivity(intentK);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        univarsalMethods1 = new UnivarsalMethods1(this);
        if (SplashActivity.fireBaseDataController == null)
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        SplashActivity.fireBaseDataController.insertDataActivity();
        setContentView(R.layout.activity_ques_answer);
        FireBaseDataController.getInstance(this).isExist("pre_paper_Question_view");
        moduleStatusDBController = ModuleStatusDBController.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        // FLAG_SECURE stops screenshots and screen recording of this window when the client
        // setting asks for it.
        if (RfClient.restrictScreenShot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (bundle != null) {
            favInfoHeading = bundle.getString(Constant.KEY_HEADING_TITLE);
            favInfoDescription = bundle.getString(Constant.KEY_DESCRIPTION_TITLE);
            paperSetId = bundle.getString(Constant.KEY_PAPER_ID);
            yearId = bundle.getString(Constant.KEY_YEAR_ID);
            paperSetName = bundle.getString(Constant.KEY_PAPER_NAME);
            subName = bundle.getString(Constant.KEY_SUBJECT_NAME);
            subId = bundle.getString(Constant.KEY_SUBJECT_ID);
            selectedQuestionIndex = bundle.getInt(Constant.KEY_SLECTED_QUE, -1);
            selectedSectionIndex = bundle.getInt(Constant.KEY_SLECTED_SECTION, -1);
            isHidden = bundle.getBoolean(Constant.KEY_HIDDEN, true);
        }
        inItHeader();
        inItUi();
        syncFavStatus();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onErrorCaution(View view, int position, String cautionMessage, BottomSheetDialog bottomSheetDialog) {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Question Caution", "Failure");
        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

    }

    @Override
    public void onErrorFavourite(RfFavourite rfFavourite, int favPosition) {
        QuestionIndexModel questionIndexModel = quesList.get(favPosition);
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Question Fav", Constant.FAILURE_STATUS);
        questionIndexModel.setSyncStatus(Constant.FAILURE_STATUS);
        questionIndexModel.setIsFavourite(1);
        databaseManager.insertUpdateFavForQuesPaper(questionIndexModel);
        databaseManager.updateFavSyncQuestionPaperIndex(questionIndexModel);

    }

    @Override
    public void onErrorUnFavourite(RfFavourite rfFavourite, int favPosition) {
        QuestionIndexModel questionIndexModel = quesList.get(favPosition);
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Question UnFav", Constant.FAILURE_STATUS);
        questionIndexModel.setSyncStatus(Constant.FAILURE_STATUS);
        questionIndexModel.setIsFavourite(0);
        databaseManager.updateFavSyncQuestionPaperIndex(questionIndexModel);
        databaseManager.insertUpdateFavForQuesPaper(questionIndexModel);

    }

    @Override
    public void onItemCaution(View view, int posCaution, String message, BottomSheetDialog bottomSheetDialog) {
        messageRadio = message;
        // A message equal to the not_empty string stands for empty input, so nothing is posted.
        if (message.equalsIgnoreCase(getResources().getString(R.string.not_empty))) {
            bottomSheetDialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.not_empty));
        } else {
            if (Utility.checkInternetConnection(this)) {
                new PostCaution(preference.getHeader(), getCautionModel(posCaution, message), bottomSheetDialog).execute();

            } else {
                bottomSheetDialog.dismiss();
                // Keeping the position and an empty btnClick makes onRetryClick post this caution
                // again after the retry dialog.
                positionMark = posCaution;
                btnClick = "";
                showAlertInternet();

            }
        }
    }

    @Override
    public void onItemFavouriteClick(View view, int pos, CheckBox cbFavourite) {
        QuestionIndexModel questionIndexModel = quesList.get(pos);
        positionMark = pos;
        String questionId = questionIndexModel.getQuestionId();
        // Sub-questions are sent as type 2 and others as type 1, the same rule as in
        // getCautionModel.
        int questionType = questionIndexModel.isSubQuestion() ? 2 : 1;
        int isFav = questionIndexModel.getIsFavourite();
        questionIndexModel.setFavInfoHeading(favInfoHeading);
        questionIndexModel.setFavInfoDesc(favInfoDescription);
        quesFav.add(questionIndexModel);
        if (isFav == 0) {
            btnClick = "mark";
            String mSyncStatus;
            if (Utility.checkInternetConnection(this)) {
                mSyncStatus = Constant.SUCCESS_STATUS;

                univarsalMethods1.markFavourite(preference.getHeader(), questionId, questionType, pos);


            } else {
                mSyncStatus = Constant.FAILURE_STATUS;
                Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.offline_fav_marked));
            }
            questionIndexModel.setSyncStatus(mSyncStatus);
            questionIndexModel.setIsFavourite(1);
            databaseManager.insertUpdateFavForQuesPaper(questionIndexModel);
            databaseManager.updateFavSyncQuestionPaperIndex(questionIndexModel);
            cbFavourite.setChecked(true);


        } else {
            // This casing still reaches the unmark branch of onRetryClick.
            btnClick = "unMark";
            String mSyncStatus;
            if (Utility.checkInternetConnection(this)) {
                mSyncStatus = Constant.SUCCESS_STATUS;
                univarsalMethods1.unMarkFavourite(preference.getHeader(), questionId, questionType, pos);

            } else {
                mSyncStatus = Constant.FAILURE_STATUS;
                Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.offline_fav_marked));
            }
            questionIndexModel.setSyncStatus(mSyncStatus);
            questionIndexModel.setIsFavourite(0);
            databaseManager.insertUpdateFavForQuesPaper(questionIndexModel);
            databaseManager.updateFavSyncQuestionPaperIndex(questionIndexModel);
            cbFavourite.setChecked(false);

        }


    }

    @Override
    public void onItemShareClick(View view, int position, String shareImageURL, BottomSheetDialog bottomSheetDialog) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Question Share", null);
        String mainDescription = "Hi,\nI found this question from " + favInfoDescription + " solved paper on " + getResources().getString(R.string.app_name) + " app." + "\nGet the app from: " + Constant.playStoreUrl;
        if (shareImageURL != null && !shareImageURL.isEmpty()) {
            shareContent(shareImageURL, bottomSheetDialog, mainDescription);

        } else
            Utility.shareContent(this, mainDescription, "");
    }

    @Override
    public void onNextCaution(RfCaution rfCaution) {

        if (rfCaution != null && rfCaution.getFormResult().getEntryStatus()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Question Caution", "Success");
            Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.caution_marked_successfully));

        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
        }


    }

    @Override
    public void onNextFavourite(RfFavourite rfFavourite, int favPosition) {
        QuestionIndexModel questionIndexModel = quesList.get(favPosition);
        if (rfFavourite != null && rfFavourite.getFormResult() != null && rfFavourite.getFormResult().getEntryStatus() != null) {

            if (rfFavourite.getStatus()) {
                String mSyncStatus = Constant.SUCCESS_STATUS;
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Question Fav", mSyncStatus);
                questionIndexModel.setSyncStatus(mSyncStatus);
                questionIndexModel.setIsFavourite(1);
                databaseManager.insertUpdateFavForQuesPaper(questionIndexModel);
                databaseManager.updateFavSyncQuestionPaperIndex(questionIndexModel);
            }

        }
    }

    @Override
    public void onNextUnFavourite(RfFavourite rfFavourite, int favPosition) {
        QuestionIndexModel questionIndexModel = quesList.get(favPosition);
        if (rfFavourite != null && rfFavourite.getFormResult() != null && rfFavourite.getFormResult().getEntryStatus() != null) {

            if (rfFavourite.getStatus()) {
                String mSyncStatus = Constant.SUCCESS_STATUS;
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Question UnFav", mSyncStatus);
                questionIndexModel.setSyncStatus(mSyncStatus);
                questionIndexModel.setIsFavourite(0);
                databaseManager.updateFavSyncQuestionPaperIndex(questionIndexModel);
                databaseManager.insertUpdateFavForQuesPaper(questionIndexModel);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Question View", "Previous Paper");

    }

    @Override
    public void onPageSelected(int arg0) {
        QuestionCountDBController.getInstance(getApplicationContext()).insertQuestionCount(quesList.get(arg0).getQuestionId(), Preference.getInstance(getApplicationContext()).getUserId(), "1");
        if (moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_SOLVED_PAPER, quesList.get(arg0).getPaperSetId())) {
            toggle.setVisibility(View.GONE);
            txtChapterName.setVisibility(View.VISIBLE);
            txtChapterName.setText(quesList.get(arg0).getPaperSetName());
        } else {
            toggle.setVisibility(View.VISIBLE);
            txtChapterName.setVisibility(View.GONE);
        }
        FireBaseDataController.getInstance(this).isExist("pre_paper_Question_view");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes whatever the composite holds when the activity leaves the foreground.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        databaseManager = DatabaseManager.getInstance(this);
        mAdapter.setSeeAnswerCall(this);


    }

    /**
     * Repeats the last user action. "mark" is compared exactly, while "unMark" matches "unmark"
     * because case is ignored. An empty btnClick, set when a caution could not be sent, posts the
     * caution again with messageRadio. That caution is tied to a new bottom sheet and uses
     * positionMark, which then holds the reported question's position.
     */
    @Override
    public void onRetryClick() {
        // This new sheet is only passed along with the caution post. It is never shown here.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        QuestionIndexModel questionIndexModel = quesList.get(positionMark);
        String questionId = questionIndexModel.getQuestionId();
        int questionType = questionIndexModel.isSubQuestion() ? 2 : 1;
        if (btnClick.equals("mark")) {
            if (Utility.checkInternetConnection(SolvedQuesActivity.this)) {
                univarsalMethods1.markFavourite(preference.getHeader(), questionId, questionType, positionMark);
            }
        } else if (btnClick.equalsIgnoreCase("unmark")) {
            if (Utility.checkInternetConnection(SolvedQuesActivity.this)) {
                univarsalMethods1.unMarkFavourite(preference.getHeader(), questionId, questionType, positionMark);
            }
        } else {

            if (Utility.checkInternetConnection(SolvedQuesActivity.this)) {
                new PostCaution(preference.getHeader(), getCautionModel(positionMark, messageRadio), bottomSheetDialog).execute();

            }
        }

    }

    @Override
    public void onSeeAnswerClick(View view, int posShow) {
        quesList.get(posShow).setClick(true);
        isHidden = true;

    }

    private void showHideQue() {
        // Each change sets isHidden and the click flags through clickShowHide, and colours the
        // checked button white and the other blue.
        toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbShow.isChecked()) {
                    isHidden = true;
                    rbShow.setTextColor(getResources().getColor(R.color.white));
                    clickShowHide(true);
                } else {
                    rbShow.setTextColor(getResources().getColor(R.color.btn_blue));
                }
                if (rbHide.isChecked()) {
                    isHidden = false;
                    clickShowHide(false);
                    rbHide.setTextColor(getResources().getColor(R.color.white));
                } else {
                    rbHide.setTextColor(getResources().getColor(R.color.btn_blue));
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Posts a caution off the main thread by calling univarsalMethods1.postCaution in
     * doInBackground. The result arrives through onNextCaution or onErrorCaution.
     */
    public class PostCaution extends AsyncTask<Void, Void, Void> {
        public String header;
        public CautionModel model;
        /**
         * This sheet field hides the activity's ProgressDialog field of the same name inside this
         * class.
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
        public Void doInBackground(Void... params) {
            univarsalMethods1.postCaution(header, model, dialog);
            return null;
        }
    }
}
