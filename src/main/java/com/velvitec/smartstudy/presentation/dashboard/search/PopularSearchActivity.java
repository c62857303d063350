/*
 * Shows a ranked list of popular search questions, served from the local popular-search database
 * when it has rows and otherwise fetched from the server, starting with page 1. Each successful
 * response is turned into OcrResult rows, appended to the list the adapter displays and written
 * back to the database. Scrolling to the bottom requests the next page, whose number is taken from
 * the database and then incremented, and the loading flag keeps these requests from overlapping.
 * With no connection, a dialog is shown whose retry button calls back into onRetryClick.
 */
package com.velvitec.smartstudy.presentation.dashboard.search;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.PopularSearchDBController;
import com.velvitec.smartstudy.presentation.dashboard.search.adapter.PopularSearchAdapter;
import com.velvitec.smartstudy.presentation.dashboard.search.model.OcrResult;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr.RfpopularSearch;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

import java.util.ArrayList;

public class PopularSearchActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {

    private ImageView im_back, im_notification,
            im_needsupport;
    private TextView tvTitleHeader;
    /**
     * popularsearchArrayList holds only the rows of the latest page, while
     * popularsearchArrayListAll is the list bound to the adapter and collects every page shown so
     * far.
     */
    public ArrayList<OcrResult> popularsearchArrayList, popularsearchArrayListAll;
    private RecyclerView recycleView_popular_search;
    public PopularSearchAdapter popularSearchAdapter;
    private LinearLayoutManager layoutManager;
    public RfApi apiInterface;
    public ProgressBar progressDailogFeed;
    /**
     * Scroll metrics read from the layout manager on each downward scroll to detect when the end
     * of the list is reached.
     */
    private int visibleItemCount, totalItemCount,
            pastVisiblesItems;
    private boolean loading = false;
    public ProgressDialog progressDialog;
    public Preference preference;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Page number of the latest request; it starts at 1 and is stamped onto every row parsed from
     * a response.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_search);
        AnalyticsUtil.getInstance().trackScreenView("Popular Search Screen");
        initilized();
        // Creates the shared controller here when SplashActivity has not set it, so the
        // insertDataActivity call below never runs on a null field.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilized() {
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        popularsearchArrayList = new ArrayList<>();
        popularsearchArrayListAll = new ArrayList<>();

        progressDailogFeed = (ProgressBar) findViewById(R.id.progressDailogFeed);
        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        recycleView_popular_search = (RecyclerView) findViewById(R.id.recycleView_popular_search);
        im_back = (ImageView) findViewById(R.id.im_back);
        im_notification = (ImageView) findViewById(R.id.im_notification);
        ImageView logo = (ImageView) findViewById(R.id.logo);
        im_needsupport = (ImageView) findViewById(R.id.im_needsupport);

        logo.setVisibility(View.GONE);
        im_back.setOnClickListener(this);

        im_back.setVisibility(View.VISIBLE);
        im_notification.setVisibility(View.INVISIBLE);
        im_needsupport.setVisibility(View.GONE);

        tvTitleHeader.setText(getResources().getString(R.string.popular_search));

        // The adapter must exist before the cached rows are loaded, because the database branch
        // below calls notifyDataSetChanged on it.
        SetRecycliViewData();

        try {
            // The list field is replaced by the database result, and its rows are copied into the
            // adapter's list rather than handed over by reference.
            popularsearchArrayList = PopularSearchDBController.getInstance(this).getpopularSarchList();
            if (popularsearchArrayList.size() > 0) {
                progressDailogFeed.setVisibility(View.GONE);

                popularsearchArrayListAll.clear();
                popularsearchArrayListAll.addAll(popularsearchArrayList);
                popularSearchAdapter.notifyDataSetChanged();


            } else {
                if (Utility.checkInternetConnection(this)) {
                    // An empty cache fetches page 1 with the blocking dialog, since the screen
                    // would otherwise have nothing to show.
                    popularSaerchList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), "1", true);
                } else {
                    showAlertInternet();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        recycleView_popular_search.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recycleView_popular_search, int dx, int dy) {
                // Only downward scrolls can trigger pagination; upward or horizontal movement is
                // ignored.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        // Example: 5 visible rows, first visible position 15 and 20 rows in total
                        // gives 5 + 15 >= 20, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Set before the request so further scroll events do not start
                            // duplicate page requests; it is cleared in both onResponse and
                            // onFailure.
                            loading = true;
                            //Do pagination.. i.e. fetch new data

                            page = PopularSearchDBController.getInstance(PopularSearchActivity.this).getMaxPageNo("table_popular_search", "popular_page_no");
                            // The next page follows the highest page number that getMaxPageNo
                            // reports for the popular_page_no column, so pagination resumes from
                            // cached data after a restart.
                            page++;
                            if (Utility.checkInternetConnection(PopularSearchActivity.this)) {
                                PopularSearchActivity.this.popularSaerchList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), String.valueOf(page), false);
                            } else {
                                showAlertInternet();
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * qno_searchCount carries the page number as a string, and isForLoading picks the blocking
     * dialog over the inline progress bar.
     */
    private void popularSaerchList(String header, String boardId, String mediumId, String classId, String qno_searchCount, final boolean isForLoading) {

        if (isForLoading) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
            progressDailogFeed.setVisibility(View.GONE);

        } else {
            progressDailogFeed.setVisibility(View.VISIBLE);
        }


        Call<RfpopularSearch> Callback = apiInterface.rfPopularSearch(header, boardId, mediumId, classId, qno_searchCount);
        Callback.enqueue(new Callback<RfpopularSearch>() {
            @Override
            public void onResponse(Call<RfpopularSearch> call, Response<RfpopularSearch> response) {
                // The dialog is dismissed whenever one exists, even for a paged request that never
                // showed it.
                if (progressDialog != null) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                RfpopularSearch popularSearchOcr = response.body();
                int statusCode = response.code();
                // Loading is reset on every response code so later pages can still be requested.
                progressDailogFeed.setVisibility(View.GONE);
                loading = false;
                switch (statusCode) {
                    case 200:
                        // Only the per-page list is cleared; rows already appended to
                        // popularsearchArrayListAll stay on screen.
                        popularsearchArrayList.clear();

                        // A null body or a false success flag adds nothing, so the list keeps its
                        // current rows.
                        if (popularSearchOcr != null && popularSearchOcr.getSuccess() != null
                                && popularSearchOcr.getSuccess()) {

                            for (int i = 0; i < popularSearchOcr.getData().size(); i++) {

                                OcrResult ocrResult = new OcrResult(popularSearchOcr.getData().get(i).getQuestionDescription(),
                                        popularSearchOcr.getData().get(i).getQuestionAnswer(),
                                        String.valueOf(popularSearchOcr.getData().get(i).getSearchCount()),
                                        popularSearchOcr.getData().get(i).getSubjectNameDisp());
                                // Indexes restart at 1 on every page, so the first row of page 2
                                // also gets index "1".
                                ocrResult.setIndex(String.valueOf(i + 1));
                                ocrResult.setPageNo(page);
                                popularsearchArrayList.add(ocrResult);
                            }

                            // Rows are appended, never replaced, so page 2 lands below page 1 in
                            // the adapter.
                            popularsearchArrayListAll.addAll(popularsearchArrayList);

                            System.out.println("pop_list..." + popularsearchArrayListAll.size());
                            // The same rows are stored with their page number, which is what the
                            // next page calculation later reads.
                            PopularSearchDBController.getInstance(PopularSearchActivity.this).insertPopularSearchData(popularsearchArrayList);
                            popularSearchAdapter.notifyDataSetChanged();

                        }

                        break;

                    // An unauthorised reply logs the user out; any other status only hides the
                    // progress views.
                    case 401:
                        Utility.logout(PopularSearchActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfpopularSearch> call, Throwable t) {
                // Clearing the flag on failure lets the next scroll try again.
                loading = false;
                if (isForLoading) {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                } else {
                    progressDailogFeed.setVisibility(View.GONE);

                }

                // Failures reach the user only through this snackbar; no retry is started
                // automatically.
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

            }
        });
    }

    /**
     * Registers this activity as the retry listener, so the dialog's retry button leads to
     * onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    private void SetRecycliViewData() {

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager = new LinearLayoutManager(this);
        recycleView_popular_search.setLayoutManager(layoutManager);
        SetDefaultRecycliViewData();

    }


    private void SetDefaultRecycliViewData() {

        // The adapter holds popularsearchArrayListAll itself, so every change to that list must be
        // followed by notifyDataSetChanged.
        popularSearchAdapter = new PopularSearchAdapter(this, popularsearchArrayListAll);
        recycleView_popular_search.setAdapter(popularSearchAdapter);

    }


    @Override
    public void onClick(View v) {
        // Only the back icon has this activity as its click listener; it closes the screen.
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes any subscriptions held in the composite when the screen leaves the foreground.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the composite again on destruction, covering subscriptions added after the last
        // pause.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onRetryClick() {
        // Retry reloads the page that was being requested; page 1 uses the blocking dialog.
        popularSaerchList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), String.valueOf(page), page == 1);
    }
}
