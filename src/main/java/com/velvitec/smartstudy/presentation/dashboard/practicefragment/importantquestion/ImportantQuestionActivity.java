/*
 * Shows a paged list of important questions under a horizontal strip of subjects. Pages come in
 * through ImpQuestionImpl, which reports back through onSuccess and onFail. The page position
 * lives in the static Constant.pageIndexIQ. onCreate, subject taps, swipe refresh and retry reset
 * it to 1, a scroll to the end asks for the next page, and onSuccess advances it. The loading and
 * isRefresh flags keep scroll loads and refreshes from overlapping, and isShowing drops any
 * response that arrives while the details screen is open. Tapping a row opens the details screen
 * with the whole list and takes its list back on return.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.PracticeFragment;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.ImportantQuestionAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.SubjectNameAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.impl.ImpQuestionImpl;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.SyllabusList;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for the loader, both adapters, the back button and the no-internet
 * dialog's retry button.
 */
public class ImportantQuestionActivity extends AppCompatActivity
        implements View.OnClickListener, Utility.onRetryButtonClick, ImportantQuestionCallBacks, SubjectNameAdapter.onImportantItemClickListener {
    public Preference preference;
    public ImpQuestionImpl impQuestionImpl;
    public SubjectNameAdapter impQuestionAdapter;
    public Disposable disposable = new CompositeDisposable();
    /**
     * Scratch values the scroll listener fills from lImpkManager on each downward scroll to decide
     * whether the end of the list is visible.
     */
    public int pastVisiblesItems, visibleItemCount, totalItemCount;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public List<SyllabusList> subjectList;
    public LinearLayoutManager lImpkManager;
    private List<ImportantQuestionResponse.ImportantQuestion> importantQuestionList;
    private ImportantQuestionAdapter importantQuestionAdapter;
    public ProgressBar progressDialog;
    public TextView txtNoData;
    public ImageView imgBack;
    /**
     * Subject filter sent with every page request after the first load; it is empty until a
     * subject chip is tapped, and it is kept across scroll loads and swipe refresh.
     */
    public String subIDs = "";
    /**
     * True from the start of a swipe refresh until its response or failure arrives; while it is
     * set, scroll loads and a second refresh are refused.
     */
    public boolean isRefresh = false;
    /**
     * Cleared when the details screen is opened and set again in onResume; onSuccess keeps a page
     * only while this is true.
     */
    public boolean isShowing = true;
    public TextView tvTitleHeader;
    /**
     * True while a next-page request from scrolling is in flight, which tells onSuccess and onFail
     * that the response belongs to a scroll load.
     */
    private boolean loading = false;
    private RecyclerView rvImpQues, rvSubject;
    private String screenEvent = "Important Question List";

    private void init() {

        preference = Preference.getInstance(this);
        rvImpQues = findViewById(R.id.rvImpQues);
        txtNoData = findViewById(R.id.txtNoData);
        progressDialog = findViewById(R.id.progressDailog);
        rvSubject = findViewById(R.id.rvSubject);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        mSwipeRefreshLayout = findViewById(R.id.swipeToRefresh);
        imgBack = findViewById(R.id.im_back);
        imgBack.setVisibility(View.VISIBLE);

        tvTitleHeader.setText("Important Questions");


        lImpkManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvImpQues.setLayoutManager(lImpkManager);
        rvImpQues.setHasFixedSize(true);
        rvImpQues.setNestedScrollingEnabled(false);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSubject.setLayoutManager(mLayoutManager);
        rvSubject.setNestedScrollingEnabled(false);

        impQuestionImpl = new ImpQuestionImpl(this);
        importantQuestionList = new ArrayList<>();

        // Reuses the list already held by PracticeFragment when it has rows; otherwise it fetches
        // page 1 for an empty subject id, or shows the no-internet dialog, whose retry lands in
        // onRetryClick.
        if (PracticeFragment.importantQuestionList.size() == 0) {
            if (Utility.checkInternetConnection(this)) {
                callApi("", true, Constant.pageIndexIQ);
            } else {
                Utility.dailogInetrnet(this);
                Utility.setOnRetryClick(this);
            }
        } else {
            importantQuestionList.addAll(PracticeFragment.importantQuestionList);
        }

        importantQuestionAdapter = new ImportantQuestionAdapter(this, importantQuestionList, false, this);

        // Prepends a selected All entry unless the stored list already starts with one, so the
        // strip opens on All.
        subjectList = preference.getSyllabusArrayList();
        if (subjectList != null) {
            if (!subjectList.get(0).getSubjectName().equalsIgnoreCase("All")) {
                SyllabusList initializeSubject = new SyllabusList();
                initializeSubject.setSubjectName("All");
                initializeSubject.setSelected(true);
                subjectList.add(0, initializeSubject);
            }
        }

        impQuestionAdapter = new SubjectNameAdapter(this, subjectList, this);
        rvSubject.setAdapter(impQuestionAdapter);

        rvImpQues.setAdapter(importantQuestionAdapter);

        imgBack.setOnClickListener(this);

        rvImpQues.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (Utility.checkInternetConnection(ImportantQuestionActivity.this)) {

                    // Only a downward scroll can reach the end of the list, so other scrolls are
                    // ignored.
                    if (dy > 0) {

                        visibleItemCount = lImpkManager.getChildCount();
                        totalItemCount = lImpkManager.getItemCount();
                        pastVisiblesItems = lImpkManager.findFirstVisibleItemPosition();

                        if (!loading) {
                            if (!isRefresh) {
                                // Example: 5 visible rows starting at position 35 with 40 rows
                                // loaded gives 40 >= 40, so the end is reached; at page index 2, 2
                                // * 20 equals 40 and page 3 is requested, while 35 rows would fail
                                // the check below and nothing more is fetched.
                                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                    // Only load the next page when the current one came back full
                                    if (Constant.pageIndexIQ * 20 == totalItemCount) {
                                        // Set before the request so that further scroll events
                                        // cannot send the same page twice; onSuccess and onFail
                                        // clear it.
                                        loading = true;


                                        if (Utility.checkInternetConnection(ImportantQuestionActivity.this)) {
                                            if (progressDialog != null)
                                                progressDialog.setVisibility(View.GONE);

                                            AnalyticsUtil.getInstance().trackEvent("on Scroll  ", "Fetch Imp Que pagination " + (Constant.pageIndexIQ + 1), "");

                                            // Asks for the next page without changing the stored
                                            // index; onSuccess advances Constant.pageIndexIQ only
                                            // once the page has arrived.
                                            callApi(subIDs, true, Constant.pageIndexIQ + 1);
                                        } else {
                                            showAlertInternet();
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        });


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posts the work to the current thread's message queue, so the list and adapter
                // changes run after the refresh callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Fetching data from server

                        if (Utility.checkInternetConnection(ImportantQuestionActivity.this)) {
                            // A refresh is refused while a scroll load or another refresh is
                            // running; in those cases the spinner is just stopped.
                            if (!loading) {
                                if (!isRefresh) {
                                    isRefresh = true;
                                    // Restarting at page 1 and emptying the list first makes
                                    // onSuccess treat the answer as a fresh first page for the
                                    // current subject filter; the refresh spinner stands in for
                                    // the progress bar.
                                    Constant.pageIndexIQ = 1;
                                    importantQuestionList.clear();
                                    importantQuestionAdapter.notifyDataSetChanged();
                                    callApi(subIDs, false, Constant.pageIndexIQ);
                                } else {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                            } else {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                    }
                });
            }
        });

    }

    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 3 is the one used by onItemClick; the details screen hands back its
        // question list under "list", which replaces the rows shown here.
        if (requestCode == 3 && resultCode == RESULT_OK) {

            importantQuestionList.clear();

            List<ImportantQuestionResponse.ImportantQuestion> questionResult = (List<ImportantQuestionResponse.ImportantQuestion>) data.getSerializableExtra("list");

            for (int i = 0; i < questionResult.size(); i++) {
                importantQuestionList.add(questionResult.get(i));

            }

            importantQuestionAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Wraps each field as a text/plain request body. The board, medium and class ids come from the
     * stored preferences, the page number is sent as a decimal string, and showProgress is passed
     * on to the loader unchanged.
     */
    private void callApi(String SubId, boolean showProgress, int pageIndex) {
        impQuestionImpl.getImpQues(preference.getHeader(), RequestBody.create(MediaType.parse("text/plain"), preference.getBoardId()), RequestBody.create(MediaType.parse("text/plain"), preference.getMediumId()),
                RequestBody.create(MediaType.parse("text/plain"), preference.getClassId()), RequestBody.create(MediaType.parse("text/plain"), SubId), RequestBody.create(MediaType.parse("text/plain"), pageIndex + ""), showProgress);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.im_back:
                finish();
                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_question);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);

        // Constant.pageIndexIQ is static and outlives this screen, so it is reset before init uses
        // it for the first request.
        Constant.pageIndexIQ = 1;
        isRefresh = false;
        init();
        // Creates the shared controller if none exists yet, so insertDataActivity has an instance
        // to call.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subjectList is the list from preference.getSyllabusArrayList(), and it is cleared when the screen
        // goes away.
        if (subjectList != null) {
            subjectList.clear();
        }
    }

    @Override
    public void onFail() {
        // A failed refresh still ends the refresh, letting scroll loads and another refresh start
        // again.
        isRefresh = false;

        if (progressDialog != null)
            progressDialog.setVisibility(View.GONE);

        mSwipeRefreshLayout.setRefreshing(false);
        // Reached by both a scroll load and a first page load. A failed scroll load keeps the page
        // index and the rows, so the next scroll asks for the same page again.
        if (loading) {
            loading = false;
        } else {
            // A failed first-page load leaves an empty list, so the no-data text below appears.
            if (Constant.pageIndexIQ == 1) {
                importantQuestionList.clear();
            }
        }

        importantQuestionAdapter.notifyDataSetChanged();

        if (importantQuestionList.size() == 0) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImportantItemClickListener(String subjectID) {

        // A null id from the adapter is sent as an empty subject id.
        if (subjectID == null) {
            subjectID = "";
        }

        // Picking a subject starts over at page 1 with the new filter stored in subIDs, so later
        // scroll loads and refreshes keep using it.
        Constant.pageIndexIQ = 1;
        this.subIDs = subjectID;


        importantQuestionList.clear();
        importantQuestionAdapter.notifyDataSetChanged();


        if (progressDialog != null)
            progressDialog.setVisibility(View.GONE);

        mSwipeRefreshLayout.setRefreshing(false);


        callApi(subjectID, true, Constant.pageIndexIQ);

    }

    @Override
    public void onItemClick(int position) {
        // Responses that arrive while the details screen is in front are dropped by onSuccess
        // until onResume sets this again.
        isShowing = false;
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Imp Que Layout Click", null);

        Intent intent = new Intent(ImportantQuestionActivity.this, ImprtantQuestionDetailsActivity.class);
        // Passes the whole loaded list, the tapped position and the subject filter; the list comes
        // back through onActivityResult under request code 3.
        intent.putExtra("queList", (Serializable) importantQuestionList);
        intent.putExtra("position", position);
        intent.putExtra("subId", subIDs);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again when this screen comes back into view, so later pages are appended.
        isShowing = true;
    }

    @Override
    public void onRetryClick() {
        // Reached from the no-internet dialog; reloads page 1 with an empty subject id rather than
        // subIDs, and does nothing while still offline.
        if (Utility.checkInternetConnection(this)) {
            Constant.pageIndexIQ = 1;
            importantQuestionList.clear();
            importantQuestionAdapter.notifyDataSetChanged();


            callApi("", true, Constant.pageIndexIQ);
        }
    }

    @Override
    public void onSubjectSuccess() {

    }

    @Override
    public void onSuccess(ImportantQuestionResponse impQueResponse) {

        // Any response ends a running refresh, so scroll loads may start again.
        if (isRefresh) {
            isRefresh = false;

        }

        if (progressDialog != null)

            progressDialog.setVisibility(View.GONE);

        mSwipeRefreshLayout.setRefreshing(false);

        // A scroll-load response moves the index to the page just received, e.g. from 1 to 2, and
        // its rows are appended after the existing ones; a non-scroll response at page 1 replaces
        // the list.
        if (loading) {
            loading = false;
            Constant.pageIndexIQ = Constant.pageIndexIQ + 1;
            if (Constant.pageIndexIQ == 1) {
                importantQuestionList.clear();
            }
        } else {
            if (Constant.pageIndexIQ == 1) {
                importantQuestionList.clear();
            }


        }
        // The list changes only while this screen is in front; the no-data text appears when the
        // list is still empty after appending.
        if (isShowing) {

            for (int i = 0; i < impQueResponse.getImportantQuestion().size(); i++) {
                importantQuestionList.add(impQueResponse.getImportantQuestion().get(i));

            }

            importantQuestionAdapter.notifyDataSetChanged();

            if (importantQuestionList.size() == 0) {
                txtNoData.setVisibility(View.VISIBLE);
            } else {
                txtNoData.setVisibility(View.GONE);
            }
        } else {
            // The screen is hidden, so the page is not kept
            Constant.pageIndexIQ = Constant.pageIndexIQ - 1;
        }

    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
