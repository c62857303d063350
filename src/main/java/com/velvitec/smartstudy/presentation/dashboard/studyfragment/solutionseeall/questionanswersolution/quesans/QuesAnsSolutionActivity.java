/*
 * Pages through one exercise's textbook solution questions, read from the local database by
 * chapter topic id, and fetches answers from the server when any is missing. When the grid flag is
 * set, the exercise and start page come from the grid's topic id and 1-based question index, and
 * the flag is then cleared. setAdapter reloads the list and rebuilds the pager, at start and again
 * after a successful fetch. Favourite changes are saved locally at once and sent when online.
 * Offline ones are sent on a later online start, and a failed call records the row as unsent.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper.QuestionSolvedAdapter;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.questionsgrid.QuesSolGridActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.pojo.rfsolutionquesans.RfSolutionQuesAns;
import com.velvitec.smartstudy.repository.pojo.rfsolutionquesans.SBQTMasterQuestionsViewList;
import com.velvitec.smartstudy.repository.pojo.rfsolutionquesans.SolutionQuestionList;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods1;
import com.velvitec.smartstudy.utility.UniversalModel;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Textbook solution questions of one exercise, one page each, with show / hide answers,
 * favourite, caution and share. The exercise is the topic chosen on the exercise list
 * (Preference topic id), or the one picked on the question grid (Preference chapter topic id and
 * question index). Questions come from the local DB; answers not stored yet are fetched with
 * TextBookChapterTopic/questionlist.
 */
public class QuesAnsSolutionActivity extends AppCompatActivity implements View.OnClickListener, QuestionSolvedAdapter.onSeeAnswerClick, UnivarsalMethods1.onResponse, Utility.onRetryButtonClick {

    /**
     * This is the analytics screen name, and it is also the category of every event this screen
     * tracks.
     */
    private String screenEvent = "TB Que Ans Presentation";
    private Preference preference;
    private DatabaseManager databaseManager;
    private UnivarsalMethods1 univarsalMethods1;
    private ViewPager viewPager;
    private RadioButton rbShow, rbHide;
    /**
     * It starts empty so that clickShowHide and isAnswerMissing never see null. setAdapter
     * replaces it with the database rows for chapterTopicId.
     */
    private List<QuestionIndexModel> quesList = new ArrayList<>();
    private QuestionSolvedAdapter mAdapter;
    private String favInfoHeading, favInfoSubHeading, favInfoDescription, chapterId, textBookId, chapterTopicId;
    /**
     * The selected question and section indexes default to -1 and are only forwarded to the grid.
     * startPosition is the 0-based page to open, and stays 0 unless the screen was opened from the
     * grid.
     */
    private int selectedQuestionIndex, selectedSectionIndex, startPosition;
    /**
     * Holds whether the Show radio is checked. clickShowHide copies it into every question's click
     * flag.
     */
    private boolean isHidden = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ques_answer);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        preference = Preference.getInstance(this);
        databaseManager = DatabaseManager.getInstance(this);
        univarsalMethods1 = new UnivarsalMethods1(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            favInfoHeading = bundle.getString(Constant.KEY_HEADING_TITLE);
            favInfoSubHeading = bundle.getString(Constant.KEY_SUB_TITLE);
            favInfoDescription = bundle.getString(Constant.KEY_DESCRIPTION_TITLE);
            chapterId = bundle.getString(Constant.KEY_CHAPTER_ID);
            textBookId = bundle.getString(Constant.KEY_TEXTBOOK_ID);
            // It defaults to true, so without the extra the Show radio starts checked.
            isHidden = bundle.getBoolean(Constant.KEY_HIDDEN, true);
            selectedQuestionIndex = bundle.getInt(Constant.KEY_SLECTED_QUE, -1);
            selectedSectionIndex = bundle.getInt(Constant.KEY_SLECTED_SECTION, -1);
        }
        // The grid flag is cleared and saved here, so a later open from the exercise list falls
        // back to the plain topic id.
        if (preference.isFromGrid()) {
            chapterTopicId = preference.getChapterTopicId();
            // The stored question index is 1-based. For example, 3 opens page 2, and 0 or less is
            // clamped to the first page.
            startPosition = Math.max(preference.getQuestionIndex() - 1, 0);
            preference.setFromGrid(false);
            preference.save(this);
        } else {
            chapterTopicId = preference.getTopicId();
        }

        ImageView imBack = findViewById(R.id.im_back);
        findViewById(R.id.imgViewQues).setOnClickListener(this);
        imBack.setOnClickListener(this);
        viewPager = findViewById(R.id.viewPager);
        RadioGroup toggle = findViewById(R.id.toggle);
        rbShow = findViewById(R.id.rbShow);
        rbHide = findViewById(R.id.rbHide);
        // The radios are set before the listener is attached, so this initial state does not fire
        // clickShowHide. setAdapter applies it instead.
        rbShow.setChecked(isHidden);
        rbHide.setChecked(!isHidden);
        toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isHidden = checkedId == R.id.rbShow;
                clickShowHide(isHidden);
            }
        });

        // The adapter is built before the network steps because syncFavStatus and isAnswerMissing
        // both read the list that setAdapter loads.
        setAdapter();
        if (Utility.checkInternetConnection(this)) {
            syncFavStatus();
        }
        if (isAnswerMissing()) {
            if (Utility.checkInternetConnection(this)) {
                getQuesAns();
            } else {
                // When offline, the retry dialog leads to onRetryClick, which fetches only if a
                // connection is back by then.
                showAlertInternet();
            }
        }
    }

    /**
     * Returns true when the list is null or empty, or when any question has a null or empty
     * answer. For example, 10 stored questions with one blank answer still trigger a fetch.
     */
    private boolean isAnswerMissing() {
        if (quesList == null || quesList.size() == 0) {
            return true;
        }
        for (QuestionIndexModel model : quesList) {
            if (model.getQuesAns() == null || model.getQuesAns().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void setAdapter() {
        // Rows are matched on chapterTopicId. A null result becomes an empty list so the pager and
        // the loops elsewhere still work.
        quesList = databaseManager.getQuesIndexListByChapterTopicId(chapterTopicId);
        if (quesList == null) {
            quesList = new ArrayList<>();
        }
        // The anonymous subclass adds two things to each base page: the locked-answer notice and
        // the more-info tap on the page's layout.
        mAdapter = new QuestionSolvedAdapter(this, quesList, preference, favInfoDescription, favInfoDescription, favInfoSubHeading) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = (View) super.instantiateItem(container, position);
                QuestionIndexModel model = quesList.get(position);
                TextView tvSeeAns = page.findViewById(R.id.seeAnswer);
                // The check uses only the textbook and chapter ids, so when the chapter is listed
                // under the textbook module code every page hides its answer and shows a
                // non-clickable notice instead of the see-answer link.
                if (moduleStatusDBController.isChapterExist(Constant.MODULE_CODE_TB, textBookId, chapterId)) {
                    page.findViewById(R.id.tvAnsDesc).setVisibility(View.GONE);
                    tvSeeAns.setVisibility(View.VISIBLE);
                    tvSeeAns.setClickable(false);
                    tvSeeAns.setOnClickListener(null);
                    tvSeeAns.setText(Html.fromHtml("<p><span style=\"font-size:16px\"><span style=\"font-family:verdana\">" +
                            getString(R.string.tv_disable_answer) + "</span></span></p>"));
                }
                // The lambda captures this page's position and model, so the dialog describes the
                // question on the page that was tapped.
                page.findViewById(R.id.relativeLayout).setOnClickListener(v -> {
                    UniversalModel universalModel = new UniversalModel();
                    universalModel.setChapterName(favInfoDescription);
                    universalModel.setSubjectNameDisp(model.getSubNameDisplay());
                    universalModel.setTextBookName(favInfoSubHeading);
                    universalModel.setPageNumber("" + model.getPageNo());
                    univarsalMethods1.dialogMoreInfo(position, universalModel, page);
                });
                return page;
            }
        };
        // Page events from the adapter come back to this activity through this registration.
        mAdapter.setSeeAnswerCall(this);
        viewPager.setAdapter(mAdapter);
        // Applying the flag after each rebuild, including the one after a fetch, keeps the current
        // Show/Hide choice on the new pages.
        clickShowHide(isHidden);
        // This guards against a stored index beyond the list. For example, index 12 on an exercise
        // of 10 questions gives startPosition 11, which is skipped, so the pager stays on page 0.
        if (startPosition < quesList.size()) {
            viewPager.setCurrentItem(startPosition);
        }
    }

    private void getQuesAns() {
        // The dialog is not cancelable, so the screen waits for the reply. Both callbacks dismiss
        // it before anything else.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        RfApi apiInterface = ApiClient.getClient().create(RfApi.class);
        // The reply may hold several exercises of the chapter, and the loop below stores all of
        // them, not only the requested one.
        apiInterface.getQuesAnswer(preference.getHeader(), chapterId, chapterTopicId, "", false, preference.getSyncChapterList())
                .enqueue(new Callback<RfSolutionQuesAns>() {
                    @Override
                    public void onResponse(Call<RfSolutionQuesAns> call, Response<RfSolutionQuesAns> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A 401 logs the user out and returns before the body is read.
                        if (response.code() == 401) {
                            Utility.logout(QuesAnsSolutionActivity.this);
                            return;
                        }
                        RfSolutionQuesAns body = response.body();
                        // Success needs a non-null body, a true success flag and a non-null
                        // question list. Anything else shows the generic error and leaves the
                        // current pages as they are.
                        if (body != null && body.getSuccess() != null && body.getSuccess() && body.getSolutionQuestionList() != null) {
                            // Exercises and questions not stored yet are added (the grid reads them by chapter),
                            // known questions get the answers.
                            List<QuestionGridModel> exercises = new ArrayList<>();
                            List<QuestionIndexModel> questions = new ArrayList<>();
                            for (SolutionQuestionList solutionQuestionList : body.getSolutionQuestionList()) {
                                // Each exercise in the reply is recorded under this screen's
                                // chapter id.
                                exercises.add(new QuestionGridModel(solutionQuestionList.getChapterTopicId(), solutionQuestionList.getExerciseName(), chapterId));
                                for (SBQTMasterQuestionsViewList question : solutionQuestionList.getsBQTMasterQuestionsViewList()) {
                                    // Null marks, indexes and types are stored as 0. The answer
                                    // flag is true whenever an answer string came back, even an
                                    // empty one. The display index is the raw index as text, so 7
                                    // becomes "7".
                                    QuestionIndexModel index = new QuestionIndexModel(solutionQuestionList.getChapterTopicId(), solutionQuestionList.getExerciseName(),
                                            favInfoDescription, question.getQuestionID(), question.getQuestionDescription(), question.getQuestionAnswer(),
                                            question.getQuestionAnswer() != null, question.getQuestionMark() == null ? 0 : question.getQuestionMark(),
                                            question.getQuestionIndex() == null ? 0 : question.getQuestionIndex(), question.getQuestionType() == null ? 0 : question.getQuestionType(),
                                            question.getSubjectNameDisp(), 0, String.valueOf(question.getQuestionIndex()));
                                    index.setUserId(preference.getUserId());
                                    index.setPageNo(question.getQuePageNumber());
                                    questions.add(index);
                                    // Each answer is written as its question is built, before the
                                    // batch inserts that follow the loop.
                                    databaseManager.updateTbQuesAnswer(index);
                                }
                            }
                            databaseManager.insertUpdateTextbookSolChapter(exercises);
                            databaseManager.insertUpdateSolutionIndex(questions);
                            // Reloading from the database shows the stored answers. The rebuilt
                            // pager opens at startPosition again, not at the page that was
                            // showing.
                            setAdapter();
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<RfSolutionQuesAns> call, Throwable t) {
                        call.cancel();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }
                });
    }

    /**
     * Sets the same flag on every question and redraws all pages. setAdapter relies on this to
     * reapply the Show/Hide state after every load.
     */
    public void clickShowHide(boolean isClick) {
        for (int i = 0; i < quesList.size(); i++) {
            quesList.get(i).setClick(isClick);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.im_back) {
            finish();
        } else if (id == R.id.imgViewQues) {
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Question Grid Open", null);
            Intent intent = new Intent(this, QuesSolGridActivity.class);
            intent.putExtra(Constant.KEY_HEADING_TITLE, favInfoHeading);
            intent.putExtra(Constant.KEY_SUB_TITLE, favInfoSubHeading);
            intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
            intent.putExtra(Constant.KEY_CHAPTER_ID, chapterId);
            intent.putExtra(Constant.KEY_TEXTBOOK_ID, textBookId);
            intent.putExtra(Constant.KEY_HIDDEN, isHidden);
            intent.putExtra(Constant.KEY_SLECTED_QUE, selectedQuestionIndex);
            intent.putExtra(Constant.KEY_SLECTED_SECTION, selectedSectionIndex);
            startActivity(intent);
        }
    }

    @Override
    public void onSeeAnswerClick(View view, int position) {
        // Only the flag changes here; no redraw is requested.
        quesList.get(position).setClick(true);
    }

    @Override
    public void onItemFavouriteClick(View view, int position, CheckBox isFavourite) {
        QuestionIndexModel model = quesList.get(position);
        int questionType = 4;
        model.setFavInfoHeading(favInfoHeading);
        model.setFavInfoSubHeading(favInfoSubHeading);
        model.setFavInfoDesc(favInfoDescription);
        // The toggle is decided from the stored flag: 0 means mark, and any other value means
        // unmark.
        boolean mark = model.getIsFavourite() == 0;
        String syncStatus = Constant.SUCCESS_STATUS;
        // The local row is updated right away whether online or not. Offline, it is saved with the
        // failure status so that syncFavStatus sends it on a later online start.
        if (Utility.checkInternetConnection(this)) {
            if (mark) {
                univarsalMethods1.markFavourite(preference.getHeader(), model.getQuestionId(), questionType, position);
            } else {
                univarsalMethods1.unMarkFavourite(preference.getHeader(), model.getQuestionId(), questionType, position);
            }
        } else {
            syncStatus = Constant.FAILURE_STATUS;
            Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.offline_fav_marked));
        }
        model.setSyncStatus(syncStatus);
        model.setIsFavourite(mark ? 1 : 0);
        databaseManager.insertUpdateFav(model);
        databaseManager.updateFavSyncQuestionIndex(model);
    }

    @Override
    public void onNextFavourite(RfFavourite rfFavourite, int position) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Question Fav", Constant.SUCCESS_STATUS);
    }

    @Override
    public void onErrorFavourite(RfFavourite rfFavourite, int position) {
        // The server rejected the mark, so the row is flagged unsent with its favourite still 1.
        // The unfavourite path below does the same with 0.
        updateFavSync(position, 1);
    }

    @Override
    public void onNextUnFavourite(RfFavourite rfFavourite, int position) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Question UnFav", Constant.SUCCESS_STATUS);
    }

    @Override
    public void onErrorUnFavourite(RfFavourite rfFavourite, int position) {
        updateFavSync(position, 0);
    }

    /** Favourites changed offline on this screen's questions are sent now; a failed call marks them unsent again. */
    private void syncFavStatus() {
        // Every unsent entry is compared with every question on this screen by question id.
        // Entries for questions outside this exercise are left untouched.
        for (QuestionIndexModel fav : databaseManager.getFavouriteNonSyncList()) {
            for (int i = 0; i < quesList.size(); i++) {
                QuestionIndexModel model = quesList.get(i);
                if (fav.getQuestionId().equals(model.getQuestionId())) {
                    if (fav.getIsFavourite() == 1) {
                        univarsalMethods1.markFavourite(preference.getHeader(), fav.getQuestionId(), fav.getQuestionType(), i);
                    } else {
                        univarsalMethods1.unMarkFavourite(preference.getHeader(), fav.getQuestionId(), fav.getQuestionType(), i);
                    }
                    // The local copy takes the unsent entry's state and is flagged sent right
                    // away, before the server replies.
                    model.setIsFavourite(fav.getIsFavourite());
                    model.setSyncStatus(Constant.SUCCESS_STATUS);
                    databaseManager.insertUpdateFav(model);
                    databaseManager.updateFavSyncQuestionIndex(model);
                }
            }
        }
    }

    /**
     * position is the page index that travelled with the request, so it has to point at the same
     * question in quesList when the reply arrives.
     */
    private void updateFavSync(int position, int isFavourite) {
        QuestionIndexModel model = quesList.get(position);
        model.setSyncStatus(Constant.FAILURE_STATUS);
        model.setIsFavourite(isFavourite);
        databaseManager.insertUpdateFav(model);
        databaseManager.updateFavSyncQuestionIndex(model);
    }

    @Override
    public void onItemCaution(View view, int position, String message, BottomSheetDialog bottomSheetDialog) {
        // The sheet reports an empty message by passing the not_empty text itself, so that text is
        // checked first and nothing is posted.
        if (message.equalsIgnoreCase(getResources().getString(R.string.not_empty))) {
            bottomSheetDialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.not_empty));
        } else if (Utility.checkInternetConnection(this)) {
            QuestionIndexModel model = quesList.get(position);
            CautionModel cautionModel = new CautionModel();
            cautionModel.setUserID(preference.getUserId());
            cautionModel.setBoardID(preference.getBoardId());
            cautionModel.setMediumID(preference.getMediumId());
            cautionModel.setClassID(preference.getClassId());
            cautionModel.setQuestionID(model.getQuestionId());
            cautionModel.setQuestionModuleType(Constant.KEY_TEXTBOOK_SOLUTION);
            cautionModel.setSegmentType("1");
            // Sub-questions are sent as type 2 and others as type 1. The segment type is always 1.
            cautionModel.setQuestionType(model.isSubQuestion() ? "2" : "1");
            cautionModel.setTextBookID(textBookId);
            cautionModel.setChepterID(chapterId);
            cautionModel.setExerciseID(chapterTopicId);
            // For example, display index 5 with the message "typo" gives "Source - Textbook
            // Solution , Index No - 5 typo".
            cautionModel.setCautionDescription("Source - Textbook Solution , Index No - " + model.getDisplayIndex() + " " + message);
            univarsalMethods1.postCaution(preference.getHeader(), cautionModel, bottomSheetDialog);
        } else {
            // When offline, the sheet closes and the no-internet dialog appears. Its retry runs
            // getQuesAns, not the caution post.
            bottomSheetDialog.dismiss();
            showAlertInternet();
        }
    }

    @Override
    public void onErrorCaution(View view, int position, String message, BottomSheetDialog bottomSheetDialog) {
        bottomSheetDialog.dismiss();
        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
    }

    @Override
    public void onNextCaution(RfCaution rfCaution) {
        // Only an entry status of true counts as success. A null reply or a null form result shows
        // the generic error.
        if (rfCaution != null && rfCaution.getFormResult() != null && rfCaution.getFormResult().getEntryStatus()) {
            Utility.showSnackBar(findViewById(android.R.id.content), "Caution marked successfully");
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
        }
    }

    @Override
    public void onItemShareClick(View view, int position, String play, BottomSheetDialog bottomSheetDialog) {
        String shareText = "Hi,\nI found this solution for " + favInfoSubHeading + " on " + getResources().getString(R.string.app_name)
                + " app.\n\nGet the app from: " + Constant.playStoreUrl + "\n\nThanks,\n" + preference.getUserName();
        Intent intent = Utility.getShareIntent(getApplicationContext(), play, shareText);
        // resolveActivity returns null when no installed app handles the share intent, and in that
        // case the sheet closes with an app-not-installed message.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            bottomSheetDialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.app_not_installed));
        }
    }

    private void showAlertInternet() {
        // Shows the no-internet dialog and registers this activity as its retry target.
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    @Override
    public void onRetryClick() {
        // Retry fetches answers only if the connection is back. Otherwise the tap does nothing
        // further here.
        if (Utility.checkInternetConnection(this)) {
            getQuesAns();
        }
    }
}
