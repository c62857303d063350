/*
 * Shows a question bank as a list of numbered pages, either for one chapter (isChapter "1") or for
 * one question type, and lets the user load more pages or save a page for offline use. Stored
 * pages are read from the local database when the screen opens. Each later request goes through
 * Retrofit, and the response is handled on one of two paths picked by downloadStatus. A listing
 * response is stored in the database, read back grouped by page, and shown by refreshing the
 * shared bankListHashMap and headerList. A save response marks the page's questions as downloaded
 * and starts DownloadService, whose DownloadReceiver turns the save button green. Setup order
 * matters: onCreate reads the extras, then inItHeader loads preferences, then inItUi builds the
 * list.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.bankgridview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.QuestionBankDBController;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.common.Image;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.ListStarCountInfoMember;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.LstQuestionBank;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.RfQuesType;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.service.DownloadService;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import io.reactivex.disposables.Disposable;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as its own click handler, as the retry callback for the no-internet dialog, and as the
 * page-tap listener of the pager adapter, so every user action comes back into this class.
 */
public class BankGridActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick, BankGridAdapterPaginationFirst.onQuestionPageIndexClickListener {
    /**
     * Static, so each launch overwrites it from the extras and the value is held on the class
     * rather than on one screen instance.
     */
    public static boolean isHidden = false;
    /**
     * Created once in onCreate from ApiClient, and used for both the chapter and the question-type
     * requests.
     */
    public RfApi apiInterface;
    public RelativeLayout rlOverlay, rr_11popup, rr_22popup;
    /**
     * Last page number loaded. inItUi seeds it from the DB and Load More advances it once the next
     * page has loaded.
     */
    public int pageIndex = 1;
    public ProgressDialog progressDialog;
    /**
     * Both are -1 when the extras omit them, and they are only handed to the adapter at
     * construction.
     */
    public int selectedQuestionIndex, selectedSectionIndex;
    /**
     * Running question number that carries on across pages. inItUi seeds it with the largest
     * stored bank_index, and each fetched question adds one and keeps the result as its question
     * index. For example, a stored maximum of 20 followed by a 10-question page numbers the new
     * questions 21 to 30.
     */
    public int numberOFINDEX;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Maps a page number to that page's questions. The adapter holds this same map object, so
     * putAll followed by notifyDataSetChanged updates the screen without building a new adapter.
     */
    public HashMap<Integer, ArrayList<LstQuestionBank>> bankListHashMap;
    /**
     * Sorted copy of the map's keys. Adapter position n shows page headerList.get(n). It must be
     * rebuilt after every change to the map, because a HashMap has no key order.
     */
    public List<Integer> headerList = new ArrayList<>();
    public BankGridAdapterPaginationFirst bankGridAdapterPaginationFirst;
    private TextView tvTopicHeader, tvTitleHeader;
    private Disposable disposable;
    private String favInfoHeading, favInfoDescription;
    private RecyclerView rvQuestionsGrid;
    private BankGridAdapter adapter;
    private Button btn_loadMore;
    private String mediumId, classId, boardId;
    /**
     * Adapter position of the last tapped page, kept so a retry can save that same page again.
     */
    private int positionID;
    private Button btnSave;
    /**
     * Starts as an empty list in onCreate and is then replaced by the stored questions in inItUi.
     * Its first element supplies isDownload and subjectName.
     */
    private List<LstQuestionBank> quesList;
    /**
     * Collects the image records from every save response. The whole list goes to DownloadService
     * as a Serializable extra.
     */
    private List<Image> images;
    private String isChapter;
    /**
     * Questions of the page just fetched, which are written to the database in one insert. Load
     * More replaces it with a new list before each request, so the insert receives only that page.
     */
    private List<LstQuestionBank> insertGridSlotList;
    /**
     * Receives every question marked as downloaded by a save response. The whole list is passed to
     * the database status update.
     */
    private List<LstQuestionBank> updateQuesList;
    private String chapterId, subjectId, question_Type_id, quesTypeName;
    private String subjectName, title;
    private Preference preference;
    private TextView tx_next, tx_previous, tx_done;
    private String chapterName;
    /**
     * Download flag of the first stored question, left at 0 when nothing is stored. A value of 0
     * gives the "save offline" label, and any other value gives the green "save online" look.
     */
    private int isDownload;
    /**
     * Page number of the last tapped page, kept so the permission result can start saving that
     * page.
     */
    private int headerIndex;
    /**
     * False for a Load More request and true for an offline save. It is sent to the server,
     * selects the response branch, and tells onRetryClick which action to repeat.
     */
    private boolean downloadStatus = false;

    /**
     * Shows the guide overlay until the preference flag is set, which happens when the user taps
     * the overlay or its done text.
     */
    private void checkAppGuideFuctionality() {
        if (!preference.isIsquestionGrid()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of chapter questions. On success it takes one of two paths, depending on
     * the downloadStatus parameter captured at call time. The listing path numbers the questions,
     * stores them and refreshes the grouped pages. The save path marks them downloaded and starts
     * the image download service.
     */
    private void getChapTypeQuesAns(String header, String boardId, String mediumId, String classId, String subjectid,
                                    String chapterId, String imgDir, Boolean downloadStatus, String is_Chapter, int pageIndex) {
        // Shown before the call and dismissed first thing in both callbacks, so the non-cancelable
        // dialog cannot outlive the request.
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.setCancelable(false);

        // The page number goes out as a string, together with the synced chapter list from
        // preferences. On Android, Retrofit delivers enqueue callbacks on the main thread, so
        // views can be touched directly below.
        apiInterface.getChapterQuesAns(header, boardId, mediumId, classId, subjectid, chapterId, imgDir, downloadStatus, String.valueOf(pageIndex), preference.getSyncChapterList()).enqueue(new Callback<RfQuesType>() {
            @Override
            public void onResponse(Call<RfQuesType> call, Response<RfQuesType> response) {
                RfQuesType rfQuestype = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Only 200, 401 and 500 are handled here. For any other status code, the response
                // only dismisses the dialog.
                switch (response.code()) {
                    case 200:
                        if (rfQuestype != null) {
                            // The server reports no success when there are no further questions,
                            // so Load More is hidden and the user is told everything is loaded.
                            if (rfQuestype.getSuccess()) {
                                btn_loadMore.setVisibility(View.VISIBLE);
                                if (!downloadStatus) {
                                    for (int i = 0; i < rfQuestype.getLstQuestionBank().size(); i++) {
                                        LstQuestionBank questionBank = rfQuestype.getLstQuestionBank().get(i);
                                        // The increment happens before the number is stored, so
                                        // numbering continues from the last stored question
                                        // without a gap or repeat.
                                        numberOFINDEX += 1;
                                        questionBank.setFavInfoDesc(favInfoDescription);
                                        questionBank.setFavInfoHeading(favInfoHeading);
                                        questionBank.setIsDownloaded(0);
                                        questionBank.setChapterId(chapterId);
                                        questionBank.setIsChapter(is_Chapter);
                                        questionBank.setSubjectId(subjectid);
                                        questionBank.setQuestionIndex(numberOFINDEX);
                                        questionBank.setQuestionTypeBank(3);
                                        questionBank.setUserId(preference.getUserId());
                                        // The page number stored here is the key that the
                                        // pagination query groups questions by.
                                        questionBank.setPageNo(pageIndex);
                                        String starDis = "";
                                        // Adds "<board short name> - <year>" and a line break for
                                        // each star entry. With two entries the text ends in two
                                        // such lines, and with none only the heading remains.
                                        for (int j = 0; j < questionBank.getListStarCountInfoMember().size(); j++) {
                                            starDis = starDis + Utility.getBoardShortName(questionBank.getListStarCountInfoMember().get(j).getBoardName()) + " - " + questionBank.getListStarCountInfoMember().get(j).getYearCodeDisp();
                                            starDis = starDis + " " + "\n" + " ";
                                        }
                                        String mainStr = "Important !" + " " + "Appeared in: " + " " + "\n" + " " + "\n" + " " + starDis;
                                        questionBank.setImpText(mainStr);
                                        quesList.add(questionBank);
                                        insertGridSlotList.add(questionBank);
                                    }

                                    // The insert runs before the read-back so that the pagination
                                    // query below already includes the new page.
                                    QuestionBankDBController.getInstance(BankGridActivity.this).insertquestionBankGridData(insertGridSlotList);
                                    // The field advances only after a successful load. A failed or
                                    // empty request leaves it alone, so the next Load More asks
                                    // for the same page again.
                                    BankGridActivity.this.pageIndex = pageIndex;
                                    // Reads every page between the table's smallest and largest
                                    // page_index for this subject and chapter. putAll replaces
                                    // existing page entries and adds new ones.
                                    bankListHashMap.putAll(QuestionBankDBController.getInstance(BankGridActivity.this).getQuestionBankPagination(QuestionBankDBController.getInstance(BankGridActivity.this).getMaxValues("table_ques_answer", "page_index"),
                                            QuestionBankDBController.getInstance(BankGridActivity.this).getMinValues("table_ques_answer", "page_index"), is_Chapter, subjectid, chapterId));

                                    // The header list is rebuilt from scratch and sorted, because
                                    // the map's iteration order says nothing about page order.
                                    Iterator iterator = bankListHashMap.keySet().iterator();
                                    headerList.clear();
                                    while (iterator.hasNext()) {
                                        headerList.add((Integer) iterator.next());
                                    }
                                    Collections.sort(headerList);

                                    // The listener is registered again after the refresh, so page
                                    // taps keep reaching this activity.
                                    bankGridAdapterPaginationFirst.notifyDataSetChanged();
                                    bankGridAdapterPaginationFirst.setOnQuesPageIndexClick(BankGridActivity.this);
                                } else {

                                    // Save path: the page's questions are flagged as downloaded
                                    // and kept for the status update below.
                                    for (int j = 0; j < rfQuestype.getLstQuestionBank().size(); j++) {
                                        LstQuestionBank q = rfQuestype.getLstQuestionBank().get(j);
                                        q.setIsDownloaded(1);

                                        updateQuesList.add(q);
                                    }
                                    if (images != null) {
                                        for (int k = 0; k < rfQuestype.getImages().size(); k++) {
                                            Image image = rfQuestype.getImages().get(k);
                                            images.add(image);
                                        }
                                    }

                                    // The button shows "saving" until DownloadReceiver reports
                                    // progress and switches it to the saved look.
                                    btnSave.setText(getResources().getString(R.string.saving));
                                    // The tapped page's questions are marked downloaded in the
                                    // database before the image download starts.
                                    QuestionBankDBController.getInstance(BankGridActivity.this).updateQBIndexChapterDownloadStatus(updateQuesList, pageIndex);
                                    Intent intent1 = new Intent(BankGridActivity.this, DownloadService.class);
                                    intent1.putExtra(Constant.KEY_IMAGES, (Serializable) images);
                                    intent1.putExtra(Constant.KEY_CHAPTER_ID, chapterId);
                                    intent1.putExtra(Constant.KEY_SUBJECT_ID, subjectid);
                                    intent1.putExtra(Constant.KEY_IS_CHAPTER, is_Chapter);
                                    intent1.putExtra(Constant.KEY_CHAPTER_NAME, chapterName);
                                    intent1.putExtra(Constant.KEY_SUBJECT_NAME, subjectName);
                                    intent1.putExtra(Constant.KEY_IS_FROM_DOWNLOAD_OPTION, "bank");
                                    // The Handler is created on the main thread here, so the
                                    // service's results reach onReceiveResult on the UI thread,
                                    // where btnSave can be changed.
                                    intent1.putExtra("receiver", new DownloadReceiver(new Handler()));
                                    startService(intent1);

                                    bankGridAdapterPaginationFirst.notifyDataSetChanged();
                                    bankGridAdapterPaginationFirst.setOnQuesPageIndexClick(BankGridActivity.this);
                                }
                            } else {
                                btn_loadMore.setVisibility(View.GONE);
                                Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.all_question_loaded));
                            }
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                        }
                        break;
                    case 401:
                        // An unauthorized response ends the session instead of showing an error.
                        Utility.logout(getApplicationContext());
                        break;

                    case 500:
                        // A server error hides Load More, so the user cannot keep repeating the
                        // failing request.
                        btn_loadMore.setVisibility(View.GONE);
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfQuesType> call, Throwable t) {
                // Network or parsing failure: the dialog is closed and a generic error is shown,
                // and pageIndex is left unchanged.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });

    }

    /**
     * Counterpart of getChapTypeQuesAns for question types. It uses the question-type table and
     * the question type id. It does not branch on the status code: any non-null body with success
     * is processed, and everything else is treated as "all questions loaded".
     */
    private void getQuesTypeAns(String header, String boardId, String mediumId, String classId,
                                String subjectid, String question_Type_id, String imageDir, Boolean downloadStatus, String is_Chapter, int pageIndex) {
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.setCancelable(false);

        apiInterface.getQuesTypeAns(header, boardId, mediumId, classId, subjectid, question_Type_id, imageDir, downloadStatus, String.valueOf(pageIndex), preference.getSyncChapterList()).enqueue(new Callback<RfQuesType>() {
            @Override
            public void onResponse(Call<RfQuesType> call, Response<RfQuesType> response) {
                RfQuesType rfQuestype = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Load More is made visible before the body is checked. It is hidden again in the
                // else branch below when the body is null or unsuccessful.
                btn_loadMore.setVisibility(View.VISIBLE);

                if (rfQuestype != null && rfQuestype.getSuccess()) {
                    if (!downloadStatus) {
                        for (int i = 0; i < rfQuestype.getLstQuestionBank().size(); i++) {
                            LstQuestionBank questionBank = rfQuestype.getLstQuestionBank().get(i);
                            numberOFINDEX += 1;
                            questionBank.setFavInfoDesc(favInfoDescription);
                            questionBank.setFavInfoHeading(favInfoHeading);
                            questionBank.setIsDownloaded(0);
                            questionBank.setSubjectId(subjectid);
                            questionBank.setIsChapter(is_Chapter);
                            questionBank.setQuestionIndex(numberOFINDEX);
                            questionBank.setQuestionTypeBank(3);
                            questionBank.setUserId(preference.getUserId());
                            questionBank.setPageNo(pageIndex);
                            String starDis = "";
                            for (int j = 0; j < questionBank.getListStarCountInfoMember().size(); j++) {
                                starDis = starDis + Utility.getBoardShortName(questionBank.getListStarCountInfoMember().get(j).getBoardName()) + " - " + questionBank.getListStarCountInfoMember().get(j).getYearCodeDisp();
                                starDis = starDis + " " + "\n" + " ";
                            }
                            String mainStr = "Important !" + " " + "Appeared in: " + " " + "\n" + " " + "\n" + " " + starDis;
                            questionBank.setImpText(mainStr);
                            quesList.add(questionBank);
                            insertGridSlotList.add(questionBank);
                        }

                        // Unlike the chapter path, questions are not tagged with a chapter id
                        // here. The question-type table is written instead.
                        QuestionBankDBController.getInstance(BankGridActivity.this).insertUpdateQuesTypeGridData(insertGridSlotList);
                        BankGridActivity.this.pageIndex = pageIndex;
                        // The read-back uses the question-type table's page_index range and
                        // filters by question type id.
                        bankListHashMap.putAll(QuestionBankDBController.getInstance(BankGridActivity.this).getQuestionBankTypePagination(QuestionBankDBController.getInstance(BankGridActivity.this).getMaxValues("table_ques_type_ques_answer", "page_index"),
                                QuestionBankDBController.getInstance(BankGridActivity.this).getMinValues("table_ques_type_ques_answer", "page_index"), is_Chapter, subjectid, question_Type_id));

                        Iterator iterator = bankListHashMap.keySet().iterator();
                        headerList.clear();
                        while (iterator.hasNext()) {
                            headerList.add((Integer) iterator.next());
                        }
                        Collections.sort(headerList);

                        bankGridAdapterPaginationFirst.notifyDataSetChanged();
                        bankGridAdapterPaginationFirst.setOnQuesPageIndexClick(BankGridActivity.this);
                    } else {
                        for (int j = 0; j < rfQuestype.getLstQuestionBank().size(); j++) {
                            LstQuestionBank q = rfQuestype.getLstQuestionBank().get(j);
                            q.setIsDownloaded(1);

                            updateQuesList.add(q);
                        }
                        if (images != null) {
                            for (int k = 0; k < rfQuestype.getImages().size(); k++) {
                                Image image = rfQuestype.getImages().get(k);
                                images.add(image);
                            }
                        }

                        // Marks the tapped page downloaded in the question-type table before the
                        // image download starts.
                        QuestionBankDBController.getInstance(BankGridActivity.this).updateQBQuesTypeDownloadStatus(updateQuesList, pageIndex);
                        Intent intent1 = new Intent(BankGridActivity.this, DownloadService.class);
                        intent1.putExtra(Constant.KEY_IMAGES, (Serializable) images);
                        // The question type id travels under the chapter-id key, so the service
                        // receives it where the chapter variant sends the chapter id.
                        intent1.putExtra(Constant.KEY_CHAPTER_ID, question_Type_id);
                        intent1.putExtra(Constant.KEY_SUBJECT_ID, subjectid);
                        intent1.putExtra(Constant.KEY_IS_CHAPTER, is_Chapter);
                        intent1.putExtra(Constant.KEY_CHAPTER_NAME, chapterName);
                        intent1.putExtra(Constant.KEY_SUBJECT_NAME, subjectName);
                        intent1.putExtra(Constant.KEY_IS_FROM_DOWNLOAD_OPTION, "bank");
                        intent1.putExtra("receiver", new DownloadReceiver(new Handler()));
                        startService(intent1);

                        bankGridAdapterPaginationFirst.notifyDataSetChanged();
                        bankGridAdapterPaginationFirst.setOnQuesPageIndexClick(BankGridActivity.this);
                    }
                } else {
                    btn_loadMore.setVisibility(View.GONE);
                    Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.all_question_loaded));
                }
            }

            @Override
            public void onFailure(Call<RfQuesType> call, Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Must run before inItUi, because it assigns preference, which inItUi and
     * checkAppGuideFuctionality read. It also loads the board, medium and class ids sent with
     * every request.
     */
    private void inItHeader() {
        preference = Preference.getInstance(this);
        ImageView im_back = (ImageView) findViewById(R.id.im_back);
        ImageView imgCross = (ImageView) findViewById(R.id.imgCross);
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slide-down transition is set just before finish, so the cross closes the
                // screen with that animation, while the back arrow uses the default one.
                overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
                finish();
            }
        });
        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();
    }

    /**
     * Builds the list from stored data only, with no network call. It seeds numberOFINDEX and
     * pageIndex from the database, fills the page map, and creates the pager adapter that shares
     * the map and header list.
     */
    private void inItUi() {
        rvQuestionsGrid = (RecyclerView) findViewById(R.id.rvQuestionsGrid);
        tvTopicHeader = (TextView) findViewById(R.id.tvTopicHeader);
        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        btnSave = (Button) findViewById(R.id.btnSave);
        btn_loadMore = (Button) findViewById(R.id.btn_loadMore);
        tx_next = (TextView) findViewById(R.id.tx_next);
        rlOverlay = (RelativeLayout) findViewById(R.id.rlOverlay);
        rr_11popup = (RelativeLayout) findViewById(R.id.rr_11popup);
        rr_22popup = (RelativeLayout) findViewById(R.id.rr_22popup);
        tx_previous = (TextView) findViewById(R.id.tx_previous);
        tx_done = (TextView) findViewById(R.id.tx_done);

        insertGridSlotList = new ArrayList<>();

        // A vertical linear layout: each row is one page entry from headerList.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvQuestionsGrid.setLayoutManager(linearLayoutManager);
        rvQuestionsGrid.setHasFixedSize(true);

        checkAppGuideFuctionality();

        // isChapter must already be set from the extras, because calling equals on a null value
        // would throw here.
        if (isChapter.equals("1")) {
            // Both database helpers return strings, which Integer.valueOf parses. A non-numeric
            // result would throw a NumberFormatException.
            numberOFINDEX = Integer.valueOf(QuestionBankDBController.getInstance(this).getMaxValuesByChapterIDandSubjectID("table_ques_answer", "bank_index", isChapter, subjectId, chapterId));
            pageIndex = Integer.valueOf(QuestionBankDBController.getInstance(this).getMaxPagesValuesByChapterIDandSubjectID("table_ques_answer", "bank_index", isChapter, subjectId, chapterId));
            // The flat question list is read only to supply the download flag and subject name
            // further down.
            quesList = QuestionBankDBController.getInstance(BankGridActivity.this).getQuestionBank(chapterId, isChapter, subjectId);

            bankListHashMap.putAll(QuestionBankDBController.getInstance(BankGridActivity.this).getQuestionBankPagination(QuestionBankDBController.getInstance(BankGridActivity.this).getMaxValues("table_ques_answer", "page_index"),
                    QuestionBankDBController.getInstance(BankGridActivity.this).getMinValues("table_ques_answer", "page_index"), isChapter, subjectId, chapterId));
        } else {
            numberOFINDEX = Integer.valueOf(QuestionBankDBController.getInstance(this).getMaxValuesByQuestionIDandSubjectID("table_ques_type_ques_answer", "bank_index", isChapter, subjectId, question_Type_id));
            pageIndex = Integer.valueOf(QuestionBankDBController.getInstance(this).getMaxPagesValuesByQuestionandSubjectID("table_ques_type_ques_answer", "bank_index", isChapter, subjectId, question_Type_id));
            quesList = QuestionBankDBController.getInstance(BankGridActivity.this).getQuestionBankType(quesTypeName, isChapter, subjectId);

            bankListHashMap.putAll(QuestionBankDBController.getInstance(BankGridActivity.this).getQuestionBankTypePagination(QuestionBankDBController.getInstance(BankGridActivity.this).getMaxValues("table_ques_type_ques_answer", "page_index"),
                    QuestionBankDBController.getInstance(BankGridActivity.this).getMinValues("table_ques_type_ques_answer", "page_index"), isChapter, subjectId, question_Type_id));

            // From here on the type name stands in for the chapter name, so the adapter and
            // DownloadService receive it under that key.
            chapterName = quesTypeName;
        }

        Iterator iterator = bankListHashMap.keySet().iterator();
        headerList.clear();
        while (iterator.hasNext()) {
            headerList.add((Integer) iterator.next());
        }
        Collections.sort(headerList);

        // The adapter is given the chapter id or the question type id, depending on the mode. It
        // receives the shared map and header list, not copies built here.
        if (isChapter.equals("1")) {
            bankGridAdapterPaginationFirst = new BankGridAdapterPaginationFirst(this, bankListHashMap, headerList, chapterName, chapterId, subjectId, isChapter, selectedSectionIndex, selectedQuestionIndex);
            rvQuestionsGrid.setAdapter(bankGridAdapterPaginationFirst);
        } else {
            bankGridAdapterPaginationFirst = new BankGridAdapterPaginationFirst(this, bankListHashMap, headerList, chapterName, question_Type_id, subjectId, isChapter, selectedSectionIndex, selectedQuestionIndex);
            rvQuestionsGrid.setAdapter(bankGridAdapterPaginationFirst);
        }

        // With no stored questions, isDownload stays 0 and subjectName stays null.
        if (quesList != null && quesList.size() > 0) {
            isDownload = quesList.get(0).getIsDownloaded();
            subjectName = quesList.get(0).getSubjectName();
        }

        if (isChapter.equals("1")) {
            tvTitleHeader.setText(chapterName);
        } else {
            tvTitleHeader.setText(quesTypeName);
        }

        btnSave.setOnClickListener(this);
        btn_loadMore.setOnClickListener(this);
        tx_next.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        tx_previous.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
        bankGridAdapterPaginationFirst.setOnQuesPageIndexClick(BankGridActivity.this);

        // Sets the screen button's starting label from the stored download flag.
        if (isDownload == 0) {
            btnSave.setText(getResources().getString(R.string.save_offline));
        } else {
            btnSave.setText(getResources().getString(R.string.save_online));
            btnSave.setTextColor(Color.parseColor("#FFFFFF"));
            btnSave.setBackgroundResource(R.drawable.rounded_btn_green_filled);
        }
    }

    /**
     * Registers this activity as the retry listener, so the dialog's retry leads to onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(BankGridActivity.this);
        Utility.setOnRetryClick(this);
    }

    /**
     * requestPermissions exists only from API 23, which the single caller path checks before
     * calling this method.
     */
    @TargetApi(23)
    private void showSyllabusPermissionDialog(final Button btnSaveoff) {
        final Dialog dialog = new Dialog(BankGridActivity.this, R.style.NewDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);
        TextView allow = (TextView) dialog.findViewById(R.id.share);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped page's button becomes btnSave before the request, so later label
                // changes after saving land on that button.
                BankGridActivity.this.btnSave = btnSaveoff;
                // Request code 1234 must match the check in onRequestPermissionsResult, or the
                // save will never start.
                BankGridActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1234);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Marks the whole chapter or type as downloading in the database, then requests the given page
     * with the current downloadStatus. That flag is true when the method is reached from a page
     * tap, so the response takes the save path.
     */
    private void startSaveForOffline(int pageIndex) {
        btnSave.setText(getResources().getString(R.string.saving));

        if (isChapter.equals("1")) {
            QuestionBankDBController.getInstance(this).updateDownloadStatusByChapter(chapterId, subjectId);
            final String imgDir = "file://" + getPath(isChapter, subjectId, chapterId);

            getChapTypeQuesAns(preference.getHeader(), boardId, mediumId, classId, subjectId, chapterId, imgDir, downloadStatus, isChapter, pageIndex);

        } else {
            QuestionBankDBController.getInstance(this).updateDownloadStatusByType(question_Type_id, subjectId);
            final String imgDir = "file://" + getPath(isChapter, subjectId, question_Type_id);

            getQuesTypeAns(preference.getHeader(), boardId, mediumId, classId, subjectId, question_Type_id, imgDir, downloadStatus, isChapter, pageIndex);
        }

    }


    // Builds (and creates) the image folder for a subject and chapter or question type; "0" if it fails
    public String getPath(String isChapter, String subjectId, String questionTypeId) {
        String mediaFileContainerPath = "0";
        try {
            // Images live under the app's private files directory in a folder named by the
            // img_path string resource.
            String mediaFilePath = this.getFilesDir().getPath() + "/" + getString(R.string.img_path);
            File fmediaFilePath = new File(mediaFilePath);
            if (!fmediaFilePath.exists())
                fmediaFilePath.mkdirs();
            // An empty .nomedia file stops Android's media scanner from indexing the saved images.
            File fNomedia = new File(fmediaFilePath, ".nomedia");
            if (!fNomedia.exists()) {
                fNomedia.createNewFile();
            }
            String typePath;
            // Chapters and question types get separate top folders, so equal ids from the two
            // modes do not share a folder.
            if (isChapter.equals("1")) {
                typePath = mediaFilePath + "/ChapterType";
                File fmediaFileContainerPath = new File(typePath);
                if (!fmediaFileContainerPath.exists())
                    fmediaFileContainerPath.mkdirs();
            } else {
                typePath = mediaFilePath + "/QuestionType";
                File fmediaFileContainerPath = new File(typePath);
                if (!fmediaFileContainerPath.exists())
                    fmediaFileContainerPath.mkdirs();
            }

            String subjectPath = typePath + "/" + subjectId;
            File fmediaFileContainerPathSubject = new File(subjectPath);
            if (!fmediaFileContainerPathSubject.exists())
                fmediaFileContainerPathSubject.mkdirs();

            // The final folder is <files>/<img_path>/<ChapterType or
            // QuestionType>/<subjectId>/<id>. For example, subject 5 and chapter 12 give
            // .../ChapterType/5/12.
            mediaFileContainerPath = subjectPath + "/" + questionTypeId;
            File fmediaFileContainerPathQuestionType = new File(mediaFileContainerPath);
            if (!fmediaFileContainerPathQuestionType.exists())
                fmediaFileContainerPathQuestionType.mkdirs();

        } catch (Exception e) {
        }
        // An exception before the final path is assigned leaves "0" as the return value, and the
        // failure is not reported anywhere else.
        return mediaFileContainerPath;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_loadMore:
                // A new list, so this request's database insert does not resend questions from
                // earlier pages.
                insertGridSlotList = new ArrayList<>();
                // False here sends the response down the listing path, and it makes a later retry
                // repeat Load More rather than a save.
                downloadStatus = false;
                if (Utility.checkInternetConnection(BankGridActivity.this)) {
                    // The next page is requested; pageIndex advances only once that page loads.
                    if (isChapter.equals("1")) {
                        final String imgDir = "file://" + getPath(isChapter, subjectId, chapterId);
                        getChapTypeQuesAns(preference.getHeader(), boardId, mediumId, classId, subjectId, chapterId, imgDir, downloadStatus, isChapter, pageIndex + 1);
                    } else {
                        final String imgDir = "file://" + getPath(isChapter, subjectId, question_Type_id);
                        getQuesTypeAns(preference.getHeader(), boardId, mediumId, classId, subjectId, question_Type_id, imgDir, downloadStatus, isChapter, pageIndex + 1);
                    }

                } else {
                    showAlertInternet();
                }
                break;

            case R.id.rlOverlay:
                // Tapping the overlay or the done text both hide the guide and save the flag, so
                // the guide does not appear again.
                rlOverlay.setVisibility(View.GONE);
                preference.setIsquestionGrid(true);
                preference.save(BankGridActivity.this);
                break;

            case R.id.tx_done:
                rlOverlay.setVisibility(View.GONE);
                preference.setIsquestionGrid(true);
                preference.save(BankGridActivity.this);
                break;

            case R.id.tx_next:
                // Next and previous switch between the guide's two popups and leave the overlay
                // itself open.
                rr_11popup.setVisibility(View.GONE);
                rr_22popup.setVisibility(View.VISIBLE);

                break;
            case R.id.tx_previous:
                rr_11popup.setVisibility(View.VISIBLE);
                rr_22popup.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The extras are read before inItHeader and inItUi run, because both the mode flag and the ids
     * they depend on come from the extras.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ques_bank_grid);
        // The shared controller is created here if the splash screen has not created it already.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        apiInterface = ApiClient.getClient().create(RfApi.class);
        // The map and the lists below are created before inItUi, which fills the map and replaces
        // quesList.
        bankListHashMap = new HashMap<>();

        Bundle extras = getIntent().getExtras();
        quesList = new ArrayList<>();
        progressDialog = new ProgressDialog(BankGridActivity.this);
        updateQuesList = new ArrayList<>();
        images = new ArrayList<>();
        if (extras != null) {
            favInfoHeading = extras.getString(Constant.KEY_HEADING_TITLE);
            favInfoDescription = extras.getString(Constant.KEY_DESCRIPTION_TITLE);
            subjectId = extras.getString(Constant.KEY_SUBJECT_ID);
            isChapter = extras.getString(Constant.KEY_IS_CHAPTER);
            chapterName = extras.getString(Constant.KEY_CHAPTER_NAME);
            quesTypeName = extras.getString(Constant.KEY_QUES_TYPE_NAME);
            // -1 marks that no question or section was preselected.
            selectedQuestionIndex = extras.getInt(Constant.KEY_SLECTED_QUE, -1);
            selectedSectionIndex = extras.getInt(Constant.KEY_SLECTED_SECTION, -1);
            isHidden = extras.getBoolean(Constant.KEY_HIDDEN);
            // Only the id that matches the mode is read, so the other id field stays null for the
            // screen's lifetime.
            if (isChapter.equals("1")) {
                chapterId = extras.getString(Constant.KEY_CHAPTER_ID);
            } else {
                question_Type_id = extras.getString(Constant.KEY_QUESTION_TYPE_ID);
            }
        }

        // Header setup comes first because it loads preference, which inItUi reads immediately.
        inItHeader();
        inItUi();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes the held Rx subscription, if one is set, when the activity leaves the
        // foreground.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onQuestionPageIndexClick(View view, int position, Button btnSaveoff) {
        positionID = position;
        // Set before any check, so a retry from the no-internet dialog repeats this save instead
        // of Load More.
        downloadStatus = true;
        headerIndex = headerList.get(position);

        if (Utility.checkInternetConnection(BankGridActivity.this)) {
            // Below API 23 neither branch runs, so the tap only records the position, the page and
            // the save mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The dialog receives the tapped page's button, and btnSave is swapped for
                    // that button as well.
                    showSyllabusPermissionDialog(btnSaveoff);
                    btnSave = btnSaveoff;
                } else {
                    btnSave.setText(getResources().getString(R.string.saving));
                    // With the permission already granted, the save starts at once for the tapped
                    // page number.
                    startSaveForOffline(headerList.get(position));
                }
            }
        } else {
            showAlertInternet();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made from the permission dialog is handled. A denial does nothing, and
        // the save is simply not started.
        if (requestCode == 1234) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utility.deleteOyeExamsOnLaunch(getApplicationContext());
                // Utility.deleteOyeExamsOnLaunch runs first. The save then uses headerIndex,
                // because the position is no longer available in this callback.
                startSaveForOffline(headerIndex);
            }
        }
    }

    @Override
    public void onRetryClick() {
        if (!downloadStatus) {
            // Goes back through the Load More click path, which resets the insert list and checks
            // the connection again.
            onClick(btn_loadMore);
            return;
        }
        downloadStatus = true;
        // Uses the stored position, so the retry saves the same page that was tapped.
        headerIndex = headerList.get(positionID);

        // If the device is still offline, this path exits without showing the dialog again.
        if (Utility.checkInternetConnection(BankGridActivity.this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The current btnSave is passed on, and after the tap path it is already the
                    // tapped page's button.
                    showSyllabusPermissionDialog(btnSave);
                } else {
                    startSaveForOffline(headerList.get(positionID));
                }
            }
        }

    }

    /**
     * Receives progress from DownloadService. Created with a main-thread Handler, so its results
     * arrive on the UI thread.
     */
    public class DownloadReceiver extends ResultReceiver {

        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            // Only UPDATE_PROGRESS is handled. When its "progress" value is true, the save counts
            // as finished and the button switches to the green "save online" look, while other
            // result codes are ignored.
            if (resultCode == DownloadService.UPDATE_PROGRESS) {
                boolean showProgress = Boolean.valueOf(resultData.getBoolean("progress"));
                if (showProgress) {
                    btnSave.setText(getResources().getString(R.string.save_online));
                    btnSave.setTextColor(Color.parseColor("#FFFFFF"));
                    btnSave.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                }
            }
        }
    }
}
