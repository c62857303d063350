/*
 * Screen listing the chapters of the textbook whose id is stored in preferences, with a header
 * dropdown for switching to another textbook. Chapters load from the local study database, and
 * when none are stored they are fetched from the server, saved to the database and appended to the
 * same list the chapter adapter displays. The dropdown fills a second list from locally stored
 * textbook solutions, and picking one saves its id and restarts this screen. While the dropdown is
 * open, scrolling and chapter taps are locked through the adapter's isClickable flag. Tapping a
 * chapter passes its ids and exercise count on to the topic screen.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualchapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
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
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.database.StudyDBController;
import com.velvitec.smartstudy.database.SyncDBController;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.SolutionDetailAdapter;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualtopic.IndividualTopicActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfstudy.TextBookSolution;
import com.velvitec.smartstudy.repository.pojo.rftextbookchaptersolution.RfChapterSolution;
import com.velvitec.smartstudy.repository.pojo.rftextbookchaptersolution.TextBookSolutionChapterList;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.CustomLinearLayoutManager;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import io.reactivex.disposables.Disposable;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class IndividualChapActivity extends AppCompatActivity
        implements SolutionDetailAdapter.onItemClickForSolution, IndividualChapAdapter.onRecyclerViewItemClickListener
        , Utility.onRetryButtonClick, View.OnClickListener {

    /**
     * Shared by reference with the adapter and with preferences, so rows added here show after
     * notifyDataSetChanged without building a new adapter.
     */
    private List<IndChapModel> indChapList;
    private CustomLinearLayoutManager lm;
    private IndividualChapAdapter adapter;
    private Button btn_retry;
    private RecyclerView rvIndvChapter, rvSubject;
    private SolutionDetailAdapter solutionAdapter;
    private List<TextBookSolution> solutionsList;
    /**
     * Textbook title read from the launching intent, shown in both header labels and forwarded to
     * the topic screen.
     */
    private String title = "";
    private ImageView imgTriangle;
    public TextView tvDropUp;
    private RelativeLayout lToolbar;
    private String boardId, mediumId, classId, textBookId;
    private ProgressDialog dialog;
    private RelativeLayout noDataFound;
    private RelativeLayout rlOverlay;
    private TextView tx_done;
    public ObjectAnimator objectanimator;
    private Preference preference;
    private RelativeLayout relativeLayout;
    public RfApi apiInterface;
    /**
     * Used as the analytics screen name and as the event category for every tracked event on this
     * screen.
     */
    private String screenEvent = "Textbook Chapter";
    private Disposable disposable;
    public ModuleStatusDBController moduleStatusDBController;

    /**
     * Shows the guide overlay until the preference flag is set, which happens when the user taps
     * the overlay or its done label; after that the overlay stays hidden on later visits.
     */
    private void checkAppGide() {
        if (!preference.isChapterbais()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else
            rlOverlay.setVisibility(View.GONE);
    }

    /**
     * When isFirstTime is true the call blocks the screen with a progress dialog and reports
     * errors to the user. When it is false it runs only if the sync controller says this
     * textbook's chapter list needs syncing, and it stays silent except on network failure.
     */
    private void getChapterTbSolution(final String header, final String boardId, final String mediumId, String classId, final String textBookId, boolean isFirstTime) {
        dialog.setMessage("Please wait");
        if (isFirstTime) {
            dialog.show();
            dialog.setCancelable(false);
            rvIndvChapter.setVisibility(View.GONE);
        } else {
            if (!SyncDBController.getInstance(this).isNeedToSync(textBookId, "chapterlist"))
                return;
        }

        // The last chapter-list sync value from preferences is sent along with the board, medium,
        // class and textbook ids, presumably so the server can decide what to return.
        Call<RfChapterSolution> call = apiInterface.getChapterTbSolution(header, boardId, mediumId, classId, textBookId, preference.getSyncChapterList());
        call.enqueue(new Callback<RfChapterSolution>() {
            @Override
            public void onResponse(Call<RfChapterSolution> call, Response<RfChapterSolution> response) {
                // The dialog is dismissed and the list made visible for every response code; codes
                // other than 200, 401 and 500 do nothing more.
                RfChapterSolution body = response.body();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                rvIndvChapter.setVisibility(View.VISIBLE);
                switch (response.code()) {
                    case 200: {
                        if (body != null && body.getSuccess() != null && body.getSuccess()) {
                            // A missing or empty list shows the no-data view.
                            if (body.getTextBookSolutionChapterList() == null || body.getTextBookSolutionChapterList().size() == 0) {
                                noDataFound.setVisibility(View.VISIBLE);
                            } else {
                                // Each returned chapter is tagged with the textbook id that was
                                // requested, written to the local database so later visits load it
                                // offline, and appended to indChapList without clearing it first.
                                for (TextBookSolutionChapterList c : body.getTextBookSolutionChapterList()) {
                                    String chapterName = c.getChapterName();
                                    String chapterId = c.getChapterID();
                                    int numExercise = c.getExerciseCount();
                                    int index = c.getDisplayIndex();
                                    IndChapModel detail = new IndChapModel(numExercise, chapterName, chapterId, index, textBookId);
                                    StudyDBController.getInstance(IndividualChapActivity.this).insertTextBookChapterSolution(detail);
                                    indChapList.add(detail);
                                }
                                preference.save(IndividualChapActivity.this);
                                adapter.notifyDataSetChanged();
                                rvIndvChapter.setAdapter(adapter);
                            }
                        } else {
                            // Only a first-time load shows the no-data view or an error snackbar
                            // for an unsuccessful body; a background sync leaves the screen
                            // unchanged.
                            if (body.getTextBookSolutionChapterList() != null && body.getTextBookSolutionChapterList().size() == 0 && isFirstTime)
                                noDataFound.setVisibility(View.VISIBLE);
                            else if (isFirstTime)
                                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                    }
                    case 401: {
                        // An unauthorized response ends the session through Utility.logout.
                        Utility.logout(getApplicationContext());
                        break;
                    }

                    case 500: {
                        if (isFirstTime)
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                    }
                }
            }

            @Override
            public void onFailure(Call<RfChapterSolution> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Unlike the response branches, a network failure shows the connection snackbar
                // even for a background sync.
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
            }
        });
    }

    /**
     * Must run before inItUi, because inItUi attaches a listener to relativeLayout and tvDropUp,
     * and both are found here.
     */
    private void inItHeader() {

        lToolbar = (RelativeLayout) findViewById(R.id.lToolbar);
        TextView tvDropDown = (TextView) findViewById(R.id.tvDropDown);
        tvDropUp = (TextView) findViewById(R.id.tvDropUp);
        ImageView img_back = (ImageView) findViewById(R.id.im_back);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        imgTriangle = (ImageView) findViewById(R.id.imgTriangle);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(Constant.KEY_SUB_TITLE);
        }
        tvDropDown.setText(Utility.capitalize(title));
        tvDropUp.setText(Utility.capitalize(title));

        // Opening the dropdown dims and disables the back icon, shows the textbook list panel,
        // stops any fling and locks scrolling. It also sets isClickable to false so
        // onItemChapClickListener ignores chapter taps while the panel is open.
        tvDropDown.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ObjectAnimatorBinding")
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Chapter Dropdown", "Drop down");
                img_back.setAlpha(0.3f);
                img_back.setEnabled(false);
                imgTriangle.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                tvDropDown.setVisibility(View.GONE);
                tvDropUp.setVisibility(View.VISIBLE);
                lm.setScrollEnabled(false);
                rvIndvChapter.stopScroll();
                adapter.isClickable = false;
                relativeLayout.setBackgroundResource(R.color.relative_transparent);
                rvIndvChapter.setBackgroundResource(R.color.relative_transparent);
                objectanimator = ObjectAnimator.ofFloat(relativeLayout, "Opacity", 0.1f);

            }
        });
        // Closing the dropdown restores each piece of state the drop-down listener changed,
        // including scroll and chapter taps.
        tvDropUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Chapter Dropdown", "Drop Up");
                img_back.setAlpha(1.0f);
                rvIndvChapter.setAlpha(1.0f);
                img_back.setEnabled(true);
                imgTriangle.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                tvDropDown.setVisibility(View.VISIBLE);
                tvDropUp.setVisibility(View.GONE);
                lToolbar.setBackgroundResource(R.color.white);
                rvIndvChapter.setBackgroundResource(R.color.white);
                lm.setScrollEnabled(true);
                adapter.isClickable = true;
            }
        });
        // A tap on the panel background closes the dropdown by replaying the drop-up click, so
        // both paths share one restore routine.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDropUp.performClick();
            }
        });
    }

    /**
     * Reads the board, medium, class and textbook ids from preferences, so a textbook switch only
     * needs to save a new id and restart the activity. The adapter is built on the database list
     * before populateData decides whether to fetch.
     */
    private void inItUi() {
        moduleStatusDBController = ModuleStatusDBController.getInstance(this);
        preference = Preference.getInstance(this);

        noDataFound = (RelativeLayout) findViewById(R.id.noDataFound);
        btn_retry = (Button) findViewById(R.id.btn_retry);
        rvIndvChapter = (RecyclerView) findViewById(R.id.rvIndvSubject);
        rvSubject = (RecyclerView) findViewById(R.id.rvSubject);
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        rlOverlay = (RelativeLayout) findViewById(R.id.rlOverlay);
        tx_done = (TextView) findViewById(R.id.tx_done);

        lm = new CustomLinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);

        rvIndvChapter.setLayoutManager(lm);
        rvIndvChapter.setHasFixedSize(true);

        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();
        textBookId = preference.getTextBookId();
        btn_retry.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
        // The list comes from the local database for the current textbook id; an empty result
        // triggers the server fetch in populateData.
        indChapList = StudyDBController.getInstance(this).getChapterListByTextbookId(textBookId);

        adapter = new IndividualChapAdapter(this, indChapList);
        adapter.setOnItemClickListener(this);
        preference.setIndChapList(indChapList);
        preference.save(this);
        populateData();

        checkAppGide();

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDropUp.performClick();
            }
        });

    }

    /**
     * Notifies Utility through setNotEligibleToSolutionApiCall before the activity finishes; both
     * the back icon and the system back key end here.
     */
    private void onBackClicked() {
        Utility.setNotEligibleToSolutionApiCall(this);
        finish();
    }

    /**
     * Runs the fetch in non-first-time mode, which returns early unless a sync is needed.
     * Retrofit's enqueue delivers its callbacks separately from this background thread.
     */
    public class SyncData extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            getChapterTbSolution(preference.getHeader(), boardId, mediumId, classId, textBookId, false);
            return null;
        }
    }

    /**
     * With no stored chapters, a connected device fetches with the blocking first-time load, while
     * an offline device gets the internet dialog whose retry calls back into onRetryClick. Stored
     * chapters are shown straight away.
     */
    private void populateData() {
        if (indChapList != null && indChapList.size() <= 0 && Utility.checkInternetConnection(this)) {
            getChapterTbSolution(preference.getHeader(), boardId, mediumId, classId, textBookId, true);
        } else if (indChapList != null && indChapList.size() <= 0 && !Utility.checkInternetConnection(this)) {
            showAlertInternet();
        } else if (indChapList != null && indChapList.size() == 0) {
            noDataFound.setVisibility(View.VISIBLE);
        } else {
            adapter.notifyDataSetChanged();
            rvIndvChapter.setAdapter(adapter);
        }

        // The textbook dropdown list gets its own layout manager; the lm field stays bound to the
        // chapter list, whose scrolling the dropdown toggles.
        LinearLayoutManager lm = new CustomLinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);

        rvSubject.setLayoutManager(lm);
        rvSubject.setHasFixedSize(true);

        solutionsList = new ArrayList<>();
        solutionsList = StudyDBController.getInstance(this).getTextBookSolutionList();
        if (solutionsList != null && solutionsList.size() > 0) {
            // Textbooks already recorded under the textbook module code are removed from the
            // dropdown. Decrementing i after a removal rechecks the element that shifted into that
            // slot. For example, with [A, B, C] where A and B match, removing A leaves [B, C], i
            // returns to 0, B is removed in turn, and C is checked next.
            for (int i = 0; i < solutionsList.size(); i++) {
                if (moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_TB, solutionsList.get(i).getTextBookId())) {
                    solutionsList.remove(i);
                    i--;
                }
            }
        }
        solutionAdapter = new SolutionDetailAdapter(this, solutionsList);
        solutionAdapter.onItemClickListener(this);
        rvSubject.setAdapter(solutionAdapter);
    }

    private void showAlertInternet() {

        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);


    }

    /**
     * The superclass closes the screen first, and then the same bookkeeping as the back icon runs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackClicked();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry hides the no-data view and repeats the blocking first-time fetch, or shows the
            // internet dialog again when still offline.
            case R.id.btn_retry:
                noDataFound.setVisibility(View.GONE);
                if (Utility.checkInternetConnection(this)) {
                    getChapterTbSolution(preference.getHeader(), boardId, mediumId, classId, textBookId, true);
                } else {
                    showAlertInternet();
                }
                break;
            // Both dismissal paths of the guide overlay save the flag so checkAppGide hides it on
            // later visits.
            case R.id.tx_done:
                rlOverlay.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                preference.setChapterbais(true);
                preference.save(this);
                break;
            case R.id.rlOverlay:
                rlOverlay.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                preference.setChapterbais(true);

                preference.save(this);


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indv_chap);
        // The API client must exist before inItUi, because populateData may start a request during
        // it.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);

        inItHeader();
        inItUi();

        // The shared Firebase controller on SplashActivity is created lazily when it is still
        // null, so this screen can record activity even if it was opened without the splash screen
        // having set it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

    }

    /**
     * Ignored while the dropdown is open. Otherwise the chosen chapter's name and id are saved to
     * preferences as well as passed as extras, and the topic screen is opened on top of this one.
     */
    @Override
    public void onItemChapClickListener(View view, int position) {
        if (adapter.isClickable) {
            IndChapModel model = indChapList.get(position);
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Solution Chapter Click", model.getChapterName());
            Intent intent = new Intent(IndividualChapActivity.this, IndividualTopicActivity.class);
            intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, model.getChapterName());
            intent.putExtra(Constant.KEY_CHAPTER_ID, model.getChapterId());
            intent.putExtra(Constant.KEY_TEXTBOOK_ID, model.getTextbookId());
            intent.putExtra(Constant.KEY_SUB_TITLE, title);
            intent.putExtra(Constant.KEY_EXERCISE_COUNT, model.getNumExercise());
            preference.setSolutionChapName(model.getChapterName());
            preference.setChapterId(model.getChapterId());
            preference.save(this);

            startActivity(intent);
        }
    }

    /**
     * Position indexes the filtered solutionsList, the same list the dropdown adapter was given.
     * Saving the chosen textbook id and starting a fresh instance makes inItUi load that
     * textbook's chapters, while finishing this one keeps a single chapter screen on the stack.
     */
    @Override
    public void onItemClickListener(View view, int position) {
        TextBookSolution textBookSolution = solutionsList.get(position);
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Chapter Drop Down Click", textBookSolution.getTextBookName());
        Intent intent = new Intent(this, IndividualChapActivity.class);
        intent.putExtra(Constant.KEY_SUB_TITLE, textBookSolution.getTextBookName());
        preference.setTextBookId(textBookSolution.getTextBookId());
        preference.save(this);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Invoked from the internet dialog's retry button; if the device is still offline nothing
     * happens.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(this)) {
            getChapterTbSolution(preference.getHeader(), boardId, mediumId, classId, textBookId, true);
        }
    }
}
