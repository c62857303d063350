/*
 * Shows the question bank for one chapter or one question type as swipeable pages, with
 * favourites, caution reports, sharing and a show/hide toggle for answers. onCreate reads the
 * extras, builds the pager and loads questions from the local database. When none are stored it
 * fetches a page from the server, writes it to the database and reloads the list from there, and
 * selecting the last loaded question fetches the next page. bankQuesList is the list the adapter
 * draws and the list every position-based callback indexes into, so it must keep the order the
 * pager shows. Favourite changes are saved locally at once with a sync status that network replies
 * update, and entries left failed are replayed by syncFavStatus on the next start.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans;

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
import com.velvitec.smartstudy.database.QuestionBankDBController;
import com.velvitec.smartstudy.database.QuestionCountDBController;
import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.bankgridview.BankGridActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.LstQuestionBank;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.RfQuesType;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods1;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;
import io.reactivex.disposables.Disposable;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the pager listener, the adapter's item callback target, the retry target for the
 * internet dialog and the receiver of favourite and caution replies from univarsalMethods; these
 * callbacks look questions up by pager position in bankQuesList.
 */
public class BankQuesAnsActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
        BankQuesAdapter.onSeeAnswerClick, Utility.onRetryButtonClick, UnivarsalMethods1.onResponse {
    private ImageView imBack, imgViewQues;
    private TextView tx_previous, tx_next, tx_done, txtChapterName;
    private String chapterId, subjectId, classId, boardId, mediumId, chapterName, quesType,
            question_Type_id;
    private RelativeLayout rr_grid, rr_favorite, rlOverlay;

    private RadioButton rbShow, rbHide;
    private RadioGroup toggle;

    /**
     * questionIndex is the page the pager opens on and stays 0 unless the grid screen handed back
     * an index; pageindex is the server page last requested, starting at 1, and is stamped on each
     * fetched question.
     */
    public int questionIndex, pageindex = 1;

    private BankQuesAdapter mAdapter;
    private ViewPager viewPager;
    private List<LstQuestionBank> bankQuesList, quesFav;
    private String favInfoDescription, favInfoHeading, isChapter;
    public RfApi apiInterface;
    private ProgressDialog dialog;
    private View view;
    private Disposable disposable;
    private List<LstQuestionBank> tempBankQuestionList;
    private Preference preference;
    private String titleName;
    private boolean isDownload = false;
    /**
     * Position of the question last reported through onItemCaution; onRetryClick rebuilds the
     * report from it, and it stays 0 until a caution is attempted.
     */
    private int positionMark;
    /**
     * btnClick becomes "caution" once a caution is attempted, after which onRetryClick resends
     * that caution instead of reloading data.
     */
    private String messageRadio, btnClick = "";
    public UnivarsalMethods1 univarsalMethods;
    public ModuleStatusDBController moduleStatusDBController;
    /**
     * numberOFINDEX holds the last question index handed out, and each fetched question takes the
     * next value so numbering carries across pages; the two selected indexes come from the extras,
     * default -1, and are only passed on to the grid screen.
     */
    public int numberOFINDEX, selectedQuestionIndex, selectedSectionIndex;
    public ArrayList<StarCountQuestion> starCountQuestions;
    private String screenEvent = "QB QA Presentation";
    /**
     * Mirrors the answer toggle: true after rbShow is picked, false after rbHide; it is read from
     * and passed to the grid screen under KEY_HIDDEN.
     */
    public boolean isHidden = true;

    /**
     * The guide overlay shows on every open until the user taps done or the overlay itself, which
     * saves the preference flag checked here.
     */
    private void checkAppGuideCondition() {
        if (!preference.isIscheckQuestionBankScreen()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of a chapter's questions, stamps each with local fields, saves the page
     * through QuestionBankDBController and rebuilds bankQuesList from the database instead of
     * appending the reply, so the list holds what the database returns for the chapter.
     * questionIndex is the page to jump to afterwards: 0 from getData, the current position when
     * paging from onPageSelected.
     */
    private void getChapTypeQuesAns(final String header, final String boardId, final String mediumId,
                                    final String classId, final String subjectId, final String chapterId,
                                    String fileType, Boolean isDownload, final int questionIndex, final String IsChapter, String pageNo) {
        dialog.setMessage("Please wait");
        dialog.setCancelable(false);
        dialog.show();
        Call<RfQuesType> rfQuesTypeCall = apiInterface.getChapterQuesAns(header, boardId, mediumId, classId, subjectId,
                chapterId, fileType, isDownload, pageNo,preference.getSyncChapterList());

        rfQuesTypeCall.enqueue(new Callback<RfQuesType>() {
            @Override
            public void onResponse(Call<RfQuesType> call, Response<RfQuesType> response) {
                RfQuesType rfQuesType = response.body();
                // The progress dialog is closed before the status code is examined, so it also
                // goes away for 401, 500 and any other code.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                switch (response.code()) {
                    case 200:
                        // A fresh list per reply means only this page is passed to
                        // insertUpdateBankList; a 200 with a null body or success false changes
                        // nothing else, and the pager keeps its current list.
                        tempBankQuestionList = new ArrayList<>();
                        if (rfQuesType != null) {
                            if (rfQuesType.getSuccess()) {
                                for (int i = 0; i < rfQuesType.getLstQuestionBank().size(); i++) {

                                    LstQuestionBank lstQuestionBank = rfQuesType.getLstQuestionBank().get(i);
                                    lstQuestionBank.setFavInfoDesc(favInfoDescription);
                                    lstQuestionBank.setFavInfoHeading(favInfoHeading);
                                    lstQuestionBank.setIsDownloaded(0);//from server
                                    lstQuestionBank.setChapterId(chapterId);
                                    lstQuestionBank.setIsChapter(IsChapter);
                                    lstQuestionBank.setQuestionTypeBank(3);
                                    lstQuestionBank.setUserId(preference.getUserId());
                                    lstQuestionBank.setSubjectId(subjectId);
                                    lstQuestionBank.setPageNo(pageindex);

                                    // Pre-increment continues from the counter: with numberOFINDEX
                                    // at 20, a page of ten questions gets indexes 21 to 30 and
                                    // leaves the counter at 30.
                                    lstQuestionBank.setQuestionIndex(++numberOFINDEX);
                                    starCountQuestions = new ArrayList<StarCountQuestion>();

                                    //lst important data
                                    String impText = "";
                                    // One line per recorded appearance, board short name then year
                                    // display, each ending in a newline; with no entries only the
                                    // "Important" heading is stored.
                                    for (int j = 0; j < lstQuestionBank.getListStarCountInfoMember().size(); j++) {
                                        impText = impText + Utility.getBoardShortName(lstQuestionBank.getListStarCountInfoMember().get(j).getBoardName()) + " - " + lstQuestionBank.getListStarCountInfoMember().get(j).getYearCodeDisp() + " \n ";
                                    }
                                    lstQuestionBank.setImpText("Important ! Appeared in:  \n \n " + impText);

                                    //add question list to array list
                                    tempBankQuestionList.add(lstQuestionBank);
                                }
                                //add list in db
                                QuestionBankDBController.getInstance(BankQuesAnsActivity.this).insertUpdateBankList(tempBankQuestionList);

                                //remove old list and add new wala
                                bankQuesList.clear();
                                // Reading back from the database rather than adding the reply
                                // means the pager shows the stored rows for this chapter, not just
                                // the new page.
                                bankQuesList.addAll(QuestionBankDBController.getInstance(BankQuesAnsActivity.this).getQuestionBank(chapterId, IsChapter, subjectId));

                                if (bankQuesList != null && bankQuesList.size() > 0) {
                                    // The toggle and the chapter name swap places depending on
                                    // whether the first question's chapter is recorded under
                                    // MODULE_CODE_QB in the module status table.
                                    if (moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_QB, bankQuesList.get(0).getChapterId())) {
                                        toggle.setVisibility(View.GONE);
                                        txtChapterName.setVisibility(View.VISIBLE);

                                    } else {

                                        toggle.setVisibility(View.VISIBLE);
                                        txtChapterName.setVisibility(View.GONE);
                                    }
                                }

                                notifyAdapter();

                                // The see-answer callback is registered again after the data
                                // change, as onResume also does.
                                mAdapter.setSeeAnswerCall(BankQuesAnsActivity.this);
                                viewPager.setCurrentItem(questionIndex);
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }
                        break;

                    case 401:
                        // An unauthorised reply logs the user out instead of showing an error.
                        Utility.logout(getApplicationContext());
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onFailure(Call<RfQuesType> call, Throwable t) {
                call.cancel();

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /*
    get question answer screen data from the server
     */
    private void getData() {
        // isChapter "1" selects the chapter request keyed by chapterId; any other value selects
        // the question-type request keyed by question_Type_id. Both open at question 0 and ask for
        // the current pageindex.
        if (isChapter.equals("1")) {
            String fileType = "file://" + getPath(isChapter, subjectId, chapterId);
            getChapTypeQuesAns(preference.getHeader(), boardId, mediumId, classId,
                    subjectId, chapterId, fileType, isDownload, 0, isChapter,(String.valueOf(pageindex)));
        } else {
            String fileType = "file://" + getPath(isChapter, subjectId, chapterId);
            getQuesTypeAns(preference.getHeader(), boardId, mediumId, classId,
                    subjectId, question_Type_id, fileType, isDownload, 0, isChapter,(String.valueOf(pageindex)));
        }
    }

    /**
     * Must run before inItUi: it creates preference and fills the ids and isChapter that inItUi
     * uses to query the database. Board, medium and class come from the stored preferences, not
     * from the extras.
     */
    private void getIntentData() {

        AnalyticsUtil.getInstance().trackScreenView(screenEvent);


        if (RfClient.restrictScreenShot) {
            // FLAG_SECURE keeps this window's content out of screenshots and screen recordings.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        preference = Preference.getInstance(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {

            favInfoHeading = b.getString(Constant.KEY_HEADING_TITLE);
            favInfoDescription = b.getString(Constant.KEY_DESCRIPTION_TITLE);
            subjectId = b.getString(Constant.KEY_SUBJECT_ID);
            quesType = b.getString(Constant.KEY_QUES_TYPE_NAME);
            chapterName = b.getString(Constant.KEY_CHAPTER_NAME);
            isChapter = b.getString(Constant.KEY_IS_CHAPTER);
            selectedQuestionIndex = b.getInt(Constant.KEY_SLECTED_QUE, -1);
            selectedSectionIndex = b.getInt(Constant.KEY_SLECTED_SECTION, -1);
            isHidden = b.getBoolean(Constant.KEY_HIDDEN, true);
            // Only the key for the current mode is read, so the other of chapterId and
            // question_Type_id stays null.
            if (isChapter.equals("1")) {
                chapterId = b.getString(Constant.KEY_CHAPTER_ID);
            } else {
                question_Type_id = b.getString(Constant.KEY_QUESTION_TYPE_ID);
            }

        }

        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();
    }

    /**
     * Question-type counterpart of getChapTypeQuesAns with the same stamp, save and reload steps;
     * it also sets the type name, saves through insertUpdateQuesTypeList and does not branch on
     * the status code, so any reply whose body reports success is used.
     */
    private void getQuesTypeAns(final String header, final String boardId, final String mediumId,
                                final String classId, final String subjectId, String quesTypeId,
                                String fileType, Boolean isDownload, final int questionIndex, final String IsChapter, String pageNo) {

        dialog.setMessage("Please wait");
        dialog.setCancelable(false);
        dialog.show();
        Call<RfQuesType> rfQuesTypeCall = apiInterface.getQuesTypeAns(header, boardId, mediumId, classId, subjectId,
                quesTypeId, fileType, isDownload,pageNo,preference.getSyncChapterList());
        rfQuesTypeCall.enqueue(new Callback<RfQuesType>() {
            @Override
            public void onResponse(Call<RfQuesType> call, Response<RfQuesType> response) {
                RfQuesType rfQuesType = response.body();

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }


                if (rfQuesType != null) {
                    if (rfQuesType.getSuccess()) {
                        for (int i = 0; i < rfQuesType.getLstQuestionBank().size(); i++) {

                            LstQuestionBank lstQuestionBank = rfQuesType.getLstQuestionBank().get(i);
                            lstQuestionBank.setFavInfoDesc(favInfoDescription);
                            lstQuestionBank.setFavInfoHeading(favInfoHeading);
                            lstQuestionBank.setIsDownloaded(0);//from server
                            lstQuestionBank.setSubjectId(subjectId);
                            lstQuestionBank.setQuesTypeName(quesType);
                            lstQuestionBank.setIsChapter(IsChapter);
                            lstQuestionBank.setIsChapter(IsChapter);
                            lstQuestionBank.setQuestionTypeBank(3);
                            lstQuestionBank.setUserId(preference.getUserId());
                            lstQuestionBank.setStarCount(lstQuestionBank.getStarCount());
                            lstQuestionBank.setPageNo(pageindex);

                            // Same running numbering as the chapter request, continuing from
                            // numberOFINDEX.
                            lstQuestionBank.setQuestionIndex(++numberOFINDEX);

                            //lst important data
                            String impText = "";
                            for (int j = 0; j < lstQuestionBank.getListStarCountInfoMember().size(); j++) {
                                impText = impText + Utility.getBoardShortName(lstQuestionBank.getListStarCountInfoMember().get(j).getBoardName()) + " - " + lstQuestionBank.getListStarCountInfoMember().get(j).getYearCodeDisp() + " \n ";
                            }
                            lstQuestionBank.setImpText("Important ! Appeared in:  \n \n " + impText);
                            lstQuestionBank.setStarCountQuestions(starCountQuestions);


                            tempBankQuestionList.add(lstQuestionBank);
                        }

                        //add list in db
                        QuestionBankDBController.getInstance(BankQuesAnsActivity.this).insertUpdateQuesTypeList(tempBankQuestionList);

                        bankQuesList.clear();
                        // The reload follows IsChapter: chapter mode reads by chapterId, otherwise
                        // by the type name in quesType.
                        if (IsChapter.equals("1")) {
                            bankQuesList.addAll(QuestionBankDBController.getInstance(BankQuesAnsActivity.this).getQuestionBank(chapterId, IsChapter, subjectId));
                        } else {
                            bankQuesList.addAll(QuestionBankDBController.getInstance(BankQuesAnsActivity.this).getQuestionBankType(quesType, IsChapter, subjectId));
                        }

                        notifyAdapter();

                        if (bankQuesList != null && bankQuesList.size() > 0) {
                            if (moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_QB, bankQuesList.get(0).getChapterId())) {
                                toggle.setVisibility(View.GONE);
                                txtChapterName.setVisibility(View.VISIBLE);

                            } else {

                                toggle.setVisibility(View.VISIBLE);
                                txtChapterName.setVisibility(View.GONE);

                            }
                        }

                        mAdapter.setSeeAnswerCall(BankQuesAnsActivity.this);
                        viewPager.setCurrentItem(questionIndex);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<RfQuesType> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Wires views and the adapter, then fills bankQuesList from one of three sources: the database
     * plus the grid's chosen index, the database alone, or the server when nothing is stored. The
     * adapter is built over bankQuesList itself, so later clear and addAll calls only need
     * notifyAdapter.
     */
    private void inItUi() {
        tx_previous = (TextView) findViewById(R.id.tx_previous);
        tx_next = (TextView) findViewById(R.id.tx_next);
        tx_done = (TextView) findViewById(R.id.tx_done);
        rr_grid = (RelativeLayout) findViewById(R.id.rr_grid);
        rlOverlay = (RelativeLayout) findViewById(R.id.rlOverlay);
        rr_favorite = (RelativeLayout) findViewById(R.id.rr_favorite);
        imBack = (ImageView) findViewById(R.id.im_back);
        txtChapterName = (TextView) findViewById(R.id.txtChapterName);
        toggle = (RadioGroup) findViewById(R.id.toggle);
        rbShow = (RadioButton) findViewById(R.id.rbShow);
        rbHide = (RadioButton) findViewById(R.id.rbHide);


        imgViewQues = (ImageView) findViewById(R.id.imgViewQues);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // One progress dialog is shared by both fetch methods and onNextCaution.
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
        txtChapterName.setText(chapterName);


        mAdapter = new BankQuesAdapter(this, bankQuesList);
        mAdapter.setSeeAnswerCall(this);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(questionIndex);
        viewPager.setOnPageChangeListener(this);
        /*Check App Guide condition*/
        checkAppGuideCondition();


        // Set when returning from the grid screen; it is cleared and saved at once so a later
        // ordinary open does not reuse the stored index.
        if (preference.getFromBankGrid()) {
            preference.setFromBankGrid(false);
            preference.save(this);

            questionIndex = preference.getQuesBankIndex();

            if (isChapter.equals("1")) {
                bankQuesList.addAll(QuestionBankDBController.getInstance(this).getQuestionBank(chapterId, isChapter, subjectId));
            } else {
                bankQuesList.addAll(QuestionBankDBController.getInstance(this).getQuestionBankType(quesType, isChapter, subjectId));
            }
            notifyAdapter();
            viewPager.setCurrentItem(questionIndex);
        } else {
            bankQuesList.clear();
            if (isChapter.equals("1")) {
                bankQuesList.addAll(QuestionBankDBController.getInstance(this).getQuestionBank(chapterId, isChapter, subjectId));
            } else {
                bankQuesList.addAll(QuestionBankDBController.getInstance(this).getQuestionBankType(quesType, isChapter, subjectId));
            }

            // Empty and online fetches the first page; empty and offline shows the internet dialog
            // whose retry reloads; so the last branch runs only with at least one question, which
            // makes get(0) valid.
            if (bankQuesList != null && bankQuesList.size() <= 0 && Utility.checkInternetConnection(this)) {
                getData();
            } else if (bankQuesList != null && bankQuesList.size() == 0 && !Utility.checkInternetConnection(this)) {
                showQueAnsInternetDialog();
            } else {
                if (moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_QB, bankQuesList.get(0).getChapterId())) {
                    toggle.setVisibility(View.GONE);
                    txtChapterName.setVisibility(View.VISIBLE);
                } else {

                    toggle.setVisibility(View.VISIBLE);
                    txtChapterName.setVisibility(View.GONE);

                }
                notifyAdapter();
            }
        }

        // Restores the rbHide state from the extras. The buttons are set before the change
        // listener below is attached, so the listener does not fire here and the flags and colours
        // are applied by hand, with the chosen button's text white as the listener does.
        if (!isHidden) {
            clickShowHide(isHidden);
            rbHide.setChecked(!isHidden);
            rbShow.setChecked(isHidden);

            rbShow.setTextColor(getResources().getColor(R.color.btn_blue));
            rbHide.setTextColor(getResources().getColor(R.color.white));
        }
        // Each change recolours both buttons, white text for the checked one and btn_blue for the
        // other, and the checked one also sets isHidden and the click flag on every question.
        toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rbShow.isChecked()) {
                    isHidden=true;
                    rbShow.setTextColor(getResources().getColor(R.color.white));
                    clickShowHide(true);

                } else {
                    rbShow.setTextColor(getResources().getColor(R.color.btn_blue));
                }
                if (rbHide.isChecked()) {
                    isHidden=false;
                    clickShowHide(false);
                    rbHide.setTextColor(getResources().getColor(R.color.white));

                } else {
                    rbHide.setTextColor(getResources().getColor(R.color.btn_blue));

                }

            }
        });
    }

    /**
     * Adds a sign-off with the user's name in title case. When no installed app can take the share
     * intent, the bottom sheet is closed and an error is shown instead.
     */
    private void shareContent(String ques_ans, BottomSheetDialog bottomSheetDialog, String share_app_text) {
        share_app_text += "\n\nThanks,\n" + Utility.toTitleCase(Preference.getInstance(this).getUserName());
        Intent intent = Utility.getShareIntent(getApplicationContext(), ques_ans, share_app_text);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            bottomSheetDialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.app_not_installed));
        }
    }

    /**
     * The retry goes to this activity's onRetryClick, which resends a pending caution or reloads
     * data depending on btnClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * Uses its own retry listener so a retry only reloads questions, and only once a connection is
     * back; retrying while still offline does nothing.
     */
    private void showQueAnsInternetDialog() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(new Utility.onRetryButtonClick() {
            @Override
            public void onRetryClick() {
                if (Utility.checkInternetConnection(BankQuesAnsActivity.this)) {
                    getData();
                }
            }
        });
    }

    /**
     * Offline favourite changes are replayed at startup. FAILURE_STATUS entries still marked as
     * favourite are sent as mark requests, and all others as unmark requests. Each entry is skipped
     * while there is no connection or when it is not in the loaded question list.
     */
    private void syncFavStatus() {
        quesFav = QuestionBankDBController.getInstance(this).getFavouriteBankNonSyncList();
        if (quesFav != null) {
            for (int i = 0; i < quesFav.size(); i++) {
                String quesId = quesFav.get(i).getQuestionId();
                int position = findBankPosition(quesId);
                // Reply callbacks read bankQuesList at the given position, so a question not in
                // the loaded list has no position to report and stays pending in the database.
                if (position < 0) {
                    continue;
                }
                if (quesFav.get(i).getSyncStatus().equalsIgnoreCase(Constant.FAILURE_STATUS)
                        && quesFav.get(i).getIsFavourite() == 1) {
                    if (Utility.checkInternetConnection(this)) {
                        // The question's position in bankQuesList is passed, so the reply
                        // callbacks look up the same question there.
                        univarsalMethods.markFavourite(preference.getHeader(), quesId, 3,position);
                    }
                } else {

                    if (Utility.checkInternetConnection(this)) {
                        univarsalMethods.unMarkFavourite(preference.getHeader(), quesId, 3,position);
                    }
                }
            }
        }
    }


    /**
     * Linear search by question id; returns -1 for a null id or when no loaded question matches.
     */
    private int findBankPosition(String quesId) {
        for (int k = 0; k < bankQuesList.size(); k++) {
            if (quesId != null && quesId.equals(bankQuesList.get(k).getQuestionId())) {
                return k;
            }
        }
        return -1;
    }

    /**
     * Hides (true) or shows (false) the answers of all questions
     */
    public void clickShowHide(boolean hideAnswers) {

        // Both branches set the same click flag on every question and redraw the pager;
        // onSeeAnswerClick sets this flag to true for a single question.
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

    public String getPath(String isChapter, String subjectId, String id) {
        String path = "0";
        try {
            String dir = getFilesDir().getPath() + "/" + getString(R.string.img_path) + (isChapter.equals("one") ? "/ChapterType" : "/QuestionType") + "/" + subjectId;
            path = dir + "/" + id;
        } catch (Exception e) {
        }
        return path;
    }

    @Override
    public void onClick(View v) {
        // A new intent is built per click; only the grid case uses it.
        final Intent in = new Intent();
        switch (v.getId()) {

            case R.id.imgViewQues:
                //Moving to the bank Grid screen
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question Grid Open", null);
                in.setClass(BankQuesAnsActivity.this, BankGridActivity.class);
                in.putExtra(Constant.KEY_HEADING_TITLE, favInfoHeading);
                in.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                in.putExtra(Constant.KEY_IS_CHAPTER, isChapter);
                in.putExtra(Constant.KEY_CHAPTER_ID, chapterId);
                in.putExtra(Constant.KEY_SUBJECT_ID, subjectId);
                in.putExtra(Constant.KEY_CHAPTER_NAME, chapterName);
                in.putExtra(Constant.KEY_QUES_TYPE_NAME, quesType);
                // The toggle state, mode ids and incoming selection indexes are passed along so
                // the grid screen gets the same mode and state this screen was opened with.
                in.putExtra(Constant.KEY_HIDDEN,isHidden);
                in.putExtra(Constant.KEY_SLECTED_QUE,selectedQuestionIndex);
                in.putExtra(Constant.KEY_SLECTED_SECTION,selectedSectionIndex);
                in.putExtra(Constant.KEY_QUESTION_TYPE_ID, question_Type_id);
                startActivity(in);
                break;
            case R.id.im_back:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question Back", null);
                finish();
                break;
            // Done and a tap on the overlay both close the guide for good by saving the flag
            // checkAppGuideCondition reads.
            case R.id.tx_done:
                rr_favorite.setVisibility(View.GONE);
                rr_grid.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                preference.setIscheckQuestionBankScreen(true);
                preference.save(this);
                break;
            case R.id.rlOverlay:
                rr_favorite.setVisibility(View.GONE);
                rr_grid.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                preference.setIscheckQuestionBankScreen(true);
                preference.save(this);
                break;
            // Next and previous step between the two guide panels without saving anything;
            // previous also shows the overlay again.
            case R.id.tx_next:
                rr_favorite.setVisibility(View.GONE);
                rr_grid.setVisibility(View.VISIBLE);
                break;
            case R.id.tx_previous:
                rr_favorite.setVisibility(View.VISIBLE);
                rr_grid.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Order matters: moduleStatusDBController and univarsalMethods are needed by inItUi and
     * syncFavStatus, getIntentData must fill preference and the ids before inItUi queries the
     * database, and syncFavStatus runs last because it looks entries up in the loaded
     * bankQuesList.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ques_answer);

        // The shared controller on SplashActivity is created here when it has not been set, since
        // insertDataActivity is called on it right after.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

        apiInterface = ApiClient.getClient().create(RfApi.class);
        moduleStatusDBController = ModuleStatusDBController.getInstance(this);
        univarsalMethods = new UnivarsalMethods1(this);
        FireBaseDataController.getInstance(this).isExist("question_Bank_View");
        getIntentData();
        inItUi();
        syncFavStatus();
    }


    /**
     * Saves position, message and btnClick first so onRetryClick can rebuild the same report if
     * the internet dialog is retried. A message equal to the not_empty string closes the sheet and
     * shows that text as an error instead of sending.
     */
    @Override
    public void onItemCaution(View view, int position, String messageRadio, final BottomSheetDialog bottomSheetDialog) {

        this.btnClick = "caution";

        LstQuestionBank lstQuestionBank = bankQuesList.get(position);
        this.positionMark = position;
        this.messageRadio = messageRadio;

        if (messageRadio.equalsIgnoreCase(getResources().getString(R.string.not_empty))) {
            bottomSheetDialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.not_empty));
        } else {
            CautionModel cautionModel = new CautionModel();
            cautionModel.setUserID(preference.getUserId());
            cautionModel.setBoardID(preference.getBoardId());
            cautionModel.setMediumID(preference.getMediumId());
            cautionModel.setClassID(preference.getClassId());
            cautionModel.setPaperSetID(lstQuestionBank.getPaperSetId());
            cautionModel.setQuestionID(lstQuestionBank.getQuestionId());
            cautionModel.setQuestionModuleType("Question Bank");
            cautionModel.setSegmentType("1");
            cautionModel.setSubjectID(lstQuestionBank.getSubjectId());
            cautionModel.setYearID(lstQuestionBank.getYearID());
            cautionModel.setTextBookID(lstQuestionBank.getBookMasterID());
            cautionModel.setChepterID(lstQuestionBank.getChapterId());
            cautionModel.setExerciseID(lstQuestionBank.getTopicID());
            cautionModel.setQuestionType("1");
            // The description carries the question's display index: for question 21 it reads
            // "Source - Question Bank , Index No - 21 " followed by the chosen message.
            cautionModel.setCautionDescription("Source - Question Bank" + " , Index No - " + lstQuestionBank.getQuestionIndex() + " " + messageRadio);
            if (Utility.checkInternetConnection(BankQuesAnsActivity.this)) {
                PostCaution postCaution = new PostCaution(preference.getHeader(), cautionModel, bottomSheetDialog);
                postCaution.execute();
            } else {
                bottomSheetDialog.dismiss();
                showAlertInternet();
            }

        }
    }

    /**
     * Flips the favourite locally before any reply: the row is saved and the checkbox set at once,
     * and the network outcome later only updates the sync status through onNextFavourite,
     * onErrorFavourite and their unmark versions. Offline, the row is saved with FAILURE_STATUS so
     * syncFavStatus can replay it.
     */
    @Override
    public void onItemFavouriteClick(View view, int position, CheckBox checkBox) {

        LstQuestionBank lstQuestionBank = bankQuesList.get(position);

        String ques_id = lstQuestionBank.getQuestionId();
        int typeId = lstQuestionBank.getQuestionTypeBank();
        int isFav = lstQuestionBank.getIsFavourite();
        String syncStatus;
        lstQuestionBank.setFavInfoHeading(favInfoHeading);
        lstQuestionBank.setFavInfoDesc(favInfoDescription);


        quesFav.add(lstQuestionBank);

        if (isFav == 0) { // For mark favourite

            if (Utility.checkInternetConnection(this)) {
                univarsalMethods.markFavourite(preference.getHeader(), ques_id, typeId,position);
            } else {
                lstQuestionBank.setSyncStatus(Constant.FAILURE_STATUS);
                Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.offline_fav_marked));
            }
            lstQuestionBank.setIsFavourite(1);
            //update database
            QuestionBankDBController.getInstance(this).insertUpdateFavForBank(lstQuestionBank);
            // The index update goes to the chapter table or the question-type table according to
            // isChapter; the favourite paths in this class make the same choice.
            if (isChapter.equals("1")) {
                QuestionBankDBController.getInstance(this).updateFavSyncBankIndex(lstQuestionBank);
            }else{
                QuestionBankDBController.getInstance(this).updateFavQuesTypeSyncBankIndex(lstQuestionBank);
            }

            checkBox.setChecked(true);
        } else {  // For un-mark favourite
            // Unmarking records SUCCESS_STATUS before the reply arrives; onErrorUnFavourite
            // switches it to FAILURE_STATUS if the request fails.
            if (Utility.checkInternetConnection(this)) {
                syncStatus = Constant.SUCCESS_STATUS;
                univarsalMethods.unMarkFavourite(preference.getHeader(), ques_id, typeId,position);
            } else {
                syncStatus = Constant.FAILURE_STATUS;
                Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.offline_fav_marked));
            }
            lstQuestionBank.setSyncStatus(syncStatus);
            lstQuestionBank.setIsFavourite(0);
            QuestionBankDBController.getInstance(this).insertUpdateFavForBank(lstQuestionBank);
            if (isChapter.equals("1")) {
                QuestionBankDBController.getInstance(this).updateFavSyncBankIndex(lstQuestionBank);
            }else{
                QuestionBankDBController.getInstance(this).updateFavQuesTypeSyncBankIndex(lstQuestionBank);
            }
            checkBox.setChecked(false);
        }
    }

    @Override
    public void onItemShareClick(View view, int position, final String ques_ans, final BottomSheetDialog bottomSheetDialog) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question Share", null);

        // With an empty or null question text only this invitation text is shared, through
        // Utility.shareContent.
        String share_app_text = "Hi,\nI found this question from " + getResources().getString(R.string.app_name) + " app's question bank." +
                "\nGet the app from: " + Constant.playStoreUrl + "\n\n";
        if (ques_ans != null && !ques_ans.isEmpty()) {
            shareContent(ques_ans, bottomSheetDialog, share_app_text);
        } else {
            Utility.shareContent(this, share_app_text, "");
        }
    }

    @Override
    public void onErrorCaution(View view, int position, String cautionText, BottomSheetDialog bottomSheetDialog) {
        bottomSheetDialog.dismiss();
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question Caution", "Failure");
        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
    }

    /**
     * A failed mark keeps the question favourite with FAILURE_STATUS, which syncFavStatus replays
     * as a mark request on the next start.
     */
    @Override
    public void onErrorFavourite(RfFavourite rfFavourite, int position) {

        LstQuestionBank lstQuestionBank = bankQuesList.get(position);
        String syncStatus = Constant.FAILURE_STATUS;

        AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question Fav", syncStatus);
        lstQuestionBank.setSyncStatus(syncStatus);
        lstQuestionBank.setIsFavourite(1);
        QuestionBankDBController.getInstance(this).insertUpdateFavForBank(lstQuestionBank);
        if (isChapter.equals("1")) {
            QuestionBankDBController.getInstance(this).updateFavSyncBankIndex(lstQuestionBank);
        }else{
            QuestionBankDBController.getInstance(this).updateFavQuesTypeSyncBankIndex(lstQuestionBank);
        }
    }

    /**
     * On a failed unmark request, the question stays unmarked locally with FAILURE_STATUS.
     * syncFavStatus replays such an entry as an unmark request.
     */
    @Override
    public void onErrorUnFavourite(RfFavourite rfFavourite, int position) {

        LstQuestionBank lstQuestionBank = bankQuesList.get(position);
        String syncStatus = Constant.FAILURE_STATUS;
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question UnFav", syncStatus);
        lstQuestionBank.setSyncStatus(syncStatus);
        lstQuestionBank.setIsFavourite(0);
        QuestionBankDBController.getInstance(this).insertUpdateFavForBank(lstQuestionBank);
        if (isChapter.equals("1")) {
            QuestionBankDBController.getInstance(this).updateFavSyncBankIndex(lstQuestionBank);
        }else{
            QuestionBankDBController.getInstance(this).updateFavQuesTypeSyncBankIndex(lstQuestionBank);
        }

    }

    @Override
    public void onNextCaution(RfCaution rfCaution) {
        // Success needs a non-null reply, form result and a true entry status; the shared progress
        // dialog is dismissed either way.
        if (rfCaution != null && rfCaution.getFormResult() != null && rfCaution.getFormResult().getEntryStatus()) {
            dialog.dismiss();
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question Caution", "Success");
            Utility.showSnackBar(findViewById(android.R.id.content), "Caution marked successfully");
        } else {
            dialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
        }
    }

    /**
     * Only a reply with a form result, a non-null entry status and a true status is recorded; any
     * other reply changes nothing, so the row keeps the status stored at click time.
     */
    @Override
    public void onNextFavourite(RfFavourite rfFavourite, int position) {
        LstQuestionBank lstQuestionBank = bankQuesList.get(position);
        if (rfFavourite != null && rfFavourite.getFormResult() != null && rfFavourite.getFormResult().getEntryStatus() != null && rfFavourite.getStatus()) {
            String syncStatus = Constant.SUCCESS_STATUS;
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question Fav", syncStatus);
            lstQuestionBank.setSyncStatus(syncStatus);
            lstQuestionBank.setIsFavourite(1);
            QuestionBankDBController.getInstance(this).insertUpdateFavForBank(lstQuestionBank);
            if (isChapter.equals("1")) {
                QuestionBankDBController.getInstance(this).updateFavSyncBankIndex(lstQuestionBank);
            }else{
                QuestionBankDBController.getInstance(this).updateFavQuesTypeSyncBankIndex(lstQuestionBank);
            }
        }
    }

    /**
     * Unmark counterpart: on a confirmed reply the row is saved as not favourite with
     * SUCCESS_STATUS.
     */
    @Override
    public void onNextUnFavourite(RfFavourite rfFavourite, int position) {
        LstQuestionBank lstQuestionBank = bankQuesList.get(position);
        if (rfFavourite != null && rfFavourite.getFormResult() != null && rfFavourite.getFormResult().getEntryStatus() != null && rfFavourite.getStatus()) {
            String syncStatus = Constant.SUCCESS_STATUS;
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Question UnFav", syncStatus);
            lstQuestionBank.setSyncStatus(syncStatus);
            lstQuestionBank.setIsFavourite(0);
            QuestionBankDBController.getInstance(this).insertUpdateFavForBank(lstQuestionBank);
            if (isChapter.equals("1")) {
                QuestionBankDBController.getInstance(this).updateFavSyncBankIndex(lstQuestionBank);
            }else{
                QuestionBankDBController.getInstance(this).updateFavQuesTypeSyncBankIndex(lstQuestionBank);
            }
        }
    }


    /**
     * Counts a view of the selected question, and when the last loaded question is selected with a
     * connection, fetches the next server page.
     */
    @Override
    public void onPageSelected(final int position) {

        QuestionCountDBController.getInstance(getApplicationContext()).insertQuestionCount(bankQuesList.get(position).getQuestionId(),
                Preference.getInstance(getApplicationContext()).getUserId(), "2");

        // Example: if the database reports a highest index of 20 and a highest page of 2 while
        // position 19 is selected, page 3 is requested, its questions are numbered from 21, and
        // the pager is set back to position 19 after the reload.
        if (bankQuesList.size() - 1 == position) {

          if(Utility.checkInternetConnection(this)){
              if (isChapter.equals("1")) {

                  numberOFINDEX = Integer.valueOf(QuestionBankDBController.getInstance(this).getMaxValuesByChapterIDandSubjectID("table_ques_answer", "bank_index", isChapter, subjectId, chapterId));
                  pageindex = Integer.valueOf(QuestionBankDBController.getInstance(this).getMaxPagesValuesByChapterIDandSubjectID("table_ques_answer", "bank_index", isChapter, subjectId, chapterId)) + 1;
                  String fileType = "file://" + getPath(isChapter, subjectId, chapterId);
                  getChapTypeQuesAns(preference.getHeader(), boardId, mediumId, classId,
                          subjectId, chapterId, fileType, isDownload, position, isChapter,(String.valueOf(pageindex)));
              } else {

                  numberOFINDEX = Integer.valueOf(QuestionBankDBController.getInstance(this).getMaxValuesByQuestionIDandSubjectID("table_ques_type_ques_answer", "bank_index", isChapter, subjectId, question_Type_id));
                  pageindex = Integer.valueOf(QuestionBankDBController.getInstance(this).getMaxPagesValuesByQuestionandSubjectID("table_ques_type_ques_answer", "bank_index", isChapter, subjectId, question_Type_id));
                  String fileType = "file://" + getPath(isChapter, subjectId, question_Type_id);
                  // The page is incremented separately here but ends the same way as the chapter
                  // branch: highest stored page plus one.
                  pageindex=pageindex+1;
                  getQuesTypeAns(preference.getHeader(), boardId, mediumId, classId,
                          subjectId, question_Type_id, fileType, isDownload, position, isChapter,(String.valueOf(pageindex)));
              }
          }

        }

        // The chapter checked is the one at positionMark, which is 0 until a caution is attempted;
        // it decides between the toggle and the chapter name.
        if (moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_QB, bankQuesList.get(positionMark).getChapterId())) {
            toggle.setVisibility(View.GONE);
            txtChapterName.setVisibility(View.VISIBLE);
        } else {

            toggle.setVisibility(View.VISIBLE);
            txtChapterName.setVisibility(View.GONE);
        }
        FireBaseDataController.getInstance(this).isExist("question_Bank_View");

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * ViewPager calls this repeatedly while a page is scrolling, so this event is sent once per
     * callback, not once per question.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Question View", "Question Bank");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter's see-answer callback is set again each time the screen returns to the
        // foreground.
        mAdapter.setSeeAnswerCall(this);
    }

    /**
     * Reached from the dialog opened by showAlertInternet. With btnClick "caution" it rebuilds the
     * report from positionMark and messageRadio on a new bottom sheet, since the original sheet
     * was dismissed; still offline, nothing is sent. Any other btnClick reloads data.
     */
    @Override
    public void onRetryClick() {
        BottomSheetDialog bottomSheetDialog = null;

        bottomSheetDialog = new BottomSheetDialog(this);

        LstQuestionBank lstQuestionBank = bankQuesList.get(positionMark);
        if (this.btnClick.equalsIgnoreCase("caution")) {
            CautionModel cautionModel = new CautionModel();
            cautionModel.setUserID(preference.getUserId());
            cautionModel.setBoardID(preference.getBoardId());
            cautionModel.setMediumID(preference.getMediumId());
            cautionModel.setClassID(preference.getClassId());
            cautionModel.setPaperSetID(lstQuestionBank.getPaperSetId());
            cautionModel.setQuestionID(lstQuestionBank.getQuestionId());
            cautionModel.setQuestionModuleType("Question Paper");
            cautionModel.setSegmentType("1");
            cautionModel.setSubjectID(lstQuestionBank.getSubjectId());
            cautionModel.setYearID(lstQuestionBank.getYearID());
            cautionModel.setTextBookID(lstQuestionBank.getBookMasterID());
            cautionModel.setChepterID(lstQuestionBank.getChapterId());
            cautionModel.setExerciseID(lstQuestionBank.getTopicID());
            cautionModel.setQuestionType("1");
            cautionModel.setCautionDescription("Source - Question Bank" + " , Index No - " + lstQuestionBank.getQuestionIndex() + " " + this.messageRadio);


            if (Utility.checkInternetConnection(BankQuesAnsActivity.this)) {
                PostCaution postCaution = new PostCaution(preference.getHeader(), cautionModel, bottomSheetDialog);
              postCaution.execute();
            }
        } else {
            getData();
        }
    }

    /**
     * Sets the flag in memory only; it is not written to the database here.
     */
    @Override
    public void onSeeAnswerClick(View view, int position) {
        LstQuestionBank lstQuestionBankItem = bankQuesList.get(position);
        lstQuestionBankItem.setClick(true);
    }

    /**
     * Posts a caution report in the background
     */
    public class PostCaution extends AsyncTask<Void, Void, Void> {
        public String header;
        public CautionModel model;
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
            // Runs on the AsyncTask worker thread; the outcome is reported through this activity's
            // caution callbacks, as onPostExecute is not overridden.
            univarsalMethods.postCaution(header, model, dialog);
            return null;
        }
    }




    /**
     * Each path that refills or changes bankQuesList calls this so the pager redraws from the new
     * contents.
     */
    public void notifyAdapter() {

        mAdapter.notifyDataSetChanged();
    }
}
