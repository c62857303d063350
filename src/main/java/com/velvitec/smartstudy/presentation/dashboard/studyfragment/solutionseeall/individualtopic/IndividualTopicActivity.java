/*
 * Shows the exercise topics of one chapter and opens the solution screen for a tapped topic.
 * onCreate reads the intent extras, inItHeader wires the dropdown toggle, and inItUi reads ids
 * from Preference and calls populateData, which loads cached topics from the local database into
 * indTopicList. With an empty cache and a connection, the server is called in blocking mode: a
 * progress dialog, a hidden list, and the empty-state view when no rows come back or the call
 * fails. With a non-empty cache, a background SyncData task asks the server only when
 * SyncDBController says the chapter needs syncing. Server rows are merged by topic id into the
 * same list the adapter holds and are written back to the database, while the dropdown lists
 * chapters from Preference and choosing one restarts this screen for that chapter.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualtopic;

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
import com.velvitec.smartstudy.database.StudyDBController;
import com.velvitec.smartstudy.database.SyncDBController;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualchapter.IndChapModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualchapter.IndividualChapAdapter;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuesAnsSolutionActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rftextbookexercise.ExcerciseList;
import com.velvitec.smartstudy.repository.pojo.rftextbookexercise.RfTbExercise;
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
import java.util.Objects;

/**
 * Acts as its own listener for topic taps, chapter taps in the dropdown, the internet dialog's
 * retry and the retry button, so each of those callbacks is handled below.
 */
public class IndividualTopicActivity extends AppCompatActivity implements IndTopicAdapter.onTopicItemClickListener,
        IndividualChapAdapter.ItemClickListener, Utility.onRetryButtonClick, View.OnClickListener {
    private RecyclerView rvChap, rvIndvTopic;
    private Disposable disposable;
    private IndTopicAdapter adapter;
    private IndividualChapAdapter chapterAdapter;
    private List<IndTopicModel> indTopicList;
    private List<IndChapModel> indChapList;
    public View rvRelativeLayout;
    private RelativeLayout lToolbar;
    public TextView tvDropUp;
    private RelativeLayout relativeLayout;
    private TextView tx_done;
    private CustomLinearLayoutManager lm;
    private ImageView imgTriangle;
    public RfApi apiInterface;
    private ProgressDialog dialog;
    private Preference preference;
    /**
     * Filled from Preference in inItUi; these, not the intent extras, drive the database query and
     * the server request.
     */
    private String boardId, mediumId, classId, textBookId, chapterId;
    private RelativeLayout noDataFound;
    private Button btn_retry;
    /**
     * chapID and textID come from the intent and are only forwarded to the solution screen; title
     * feeds both header labels and stays empty when the intent has no extras.
     */
    private String title = "", favSubHeading = "", screenEvent = "Textbook Exercise", chapID, textID;
    /**
     * Passed unchanged to the solution screen; 0 when the intent has no extras.
     */
    private int exerciseCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indv_topic);

        // Must be created before inItUi, because populateData may start getTopicList, which uses
        // this client.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        // Creates the FireBaseDataController held in a static field of SplashActivity when that
        // field is not set, so the insertDataActivity call below has an instance.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.
                    getInstance(this.getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();


        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            favSubHeading = extra.getString(Constant.KEY_SUB_TITLE);
            chapID = extra.getString(Constant.KEY_CHAPTER_ID);
            textID = extra.getString(Constant.KEY_TEXTBOOK_ID);
            title = extra.getString(Constant.KEY_DESCRIPTION_TITLE);
            exerciseCount = extra.getInt(Constant.KEY_EXERCISE_COUNT);
        }
        // inItHeader must run first: inItUi sets a listener on rvRelativeLayout, which inItHeader
        // looks up, so in the reverse order that call would use an unset field.
        inItHeader();
        inItUi();


    }

    private void inItHeader() {
        lToolbar = findViewById(R.id.lToolbar);
        final TextView tvDropDown = (TextView) findViewById(R.id.tvDropDown);
        tvDropUp = (TextView) findViewById(R.id.tvDropUp);
        final ImageView img_back = findViewById(R.id.im_back);
        relativeLayout = findViewById(R.id.relativeLayout);

        rvRelativeLayout = findViewById(R.id.rvRelativeLayout);
        imgTriangle = findViewById(R.id.imgTriangle);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked();
            }
        });

        tvDropDown.setText(Utility.capitalize(title));
        tvDropUp.setText(Utility.capitalize(title));

        // Opening the dropdown dims and disables the back button and the topic list, shows the
        // chapter list, locks scrolling and sets adapter.isClickable false; lm and adapter are
        // assigned later in inItUi and are read only when the label is tapped.
        tvDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Exercise Dropdown", "Drop down");
                img_back.setAlpha((float).3);
                rvIndvTopic.setAlpha((float) .1);
                img_back.setEnabled(false);
                imgTriangle.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                tvDropDown.setVisibility(View.GONE);
                tvDropUp.setVisibility(View.VISIBLE);
                lToolbar.setBackgroundResource(R.color.background_grey);
                rvIndvTopic.setBackgroundResource(R.color.relative_transparent);
                lm.setScrollEnabled(false);
                rvIndvTopic.stopScroll();
                adapter.isClickable = false;

            }
        });

        // Undoes every change made by the dropdown listener above; it also runs through
        // performClick when the dimmed area is tapped or a topic is tapped while the dropdown is
        // open.
        tvDropUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Exercise Dropdown", "Drop down");
                img_back.setAlpha((float) 1);
                rvIndvTopic.setAlpha((float) 1);
                img_back.setEnabled(true);
                imgTriangle.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                tvDropDown.setVisibility(View.VISIBLE);
                tvDropUp.setVisibility(View.GONE);
                lToolbar.setBackgroundResource(R.color.white);
                rvIndvTopic.setBackgroundResource(R.color.white);
                lm.setScrollEnabled(true);
                adapter.isClickable = true;

            }
        });
    }


    private void inItUi() {
        preference = Preference.getInstance(this);

        noDataFound = findViewById(R.id.noDataFound);
        btn_retry = findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(IndividualTopicActivity.this);
        rvIndvTopic = (RecyclerView) findViewById(R.id.rvIndvTopic);
        rvChap = (RecyclerView) findViewById(R.id.rvChap);
        tx_done = findViewById(R.id.tx_done);
        // Must exist before populateData, since a blocking fetch shows it.
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);

        lm = new CustomLinearLayoutManager(this);
        lm.setOrientation(RecyclerView.VERTICAL);
        rvIndvTopic.setLayoutManager(lm);
        rvIndvTopic.setHasFixedSize(true);
        tx_done.setOnClickListener(IndividualTopicActivity.this);
        // chapterId is the value clickListener saves before restarting this screen for another
        // chapter.
        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();
        textBookId = preference.getTextBookId();
        chapterId = preference.getChapterId();
        populateData();
        // Tapping the dimmed area closes the dropdown by reusing the up-label's listener.
        rvRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvDropUp.performClick();
            }
        });

    }

    /**
     * Shared by the header back arrow and onBackPressed, so both paths run the same Utility step
     * before the screen closes.
     */
    private void onBackClicked() {
        Utility.setNotEligibleToSolutionApiCall(this);
        finish();
    }


    /**
     * The adapter is bound to the same list object that the merge in getTopicList later edits, so
     * server rows appear after notifyDataSetChanged without a new adapter.
     */
    private void populateData() {
        indTopicList = StudyDBController.getInstance(this).getExerciseListByChapterId(chapterId);
        adapter = new IndTopicAdapter(this, indTopicList);
        adapter.setOnItemClickListener(this);
        rvIndvTopic.setAdapter(adapter);

        // Empty cache and online gives a blocking fetch; empty cache and offline gives the
        // internet dialog; any other case shows the cached rows at once and lets a background sync
        // refresh them.
        if (indTopicList != null && indTopicList.size() <= 0 && Utility.checkInternetConnection(this)) {
            getTopicList(preference.getHeader(), boardId, mediumId, classId, textBookId, chapterId,true);
        } else if (indTopicList != null && indTopicList.size() <= 0 && !Utility.checkInternetConnection(this)) {
            showAlertInternet();
        } else {
            new SyncData().execute();
            adapter.notifyDataSetChanged();
        }

        // The chapter list gets its own layout manager, so the scroll lock on lm affects only the
        // topic list.
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvChap.setLayoutManager(layoutManager);
        rvChap.setHasFixedSize(true);
        indChapList = new ArrayList<>();

        indChapList = preference.getIndChapList();
        chapterAdapter = new IndividualChapAdapter(this, indChapList);
        chapterAdapter.setClickListener(this);
        rvChap.setAdapter(chapterAdapter);
    }


    /**
     * Runs getTopicList in silent mode off the main thread; that path either returns early or only
     * enqueues the call, whose callbacks Retrofit delivers on Android's main thread.
     */
    public class SyncData extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            getTopicList(preference.getHeader(), boardId, mediumId, classId, textBookId, chapterId,false);
            return null;
        }

    }

    /**
     * isClearData true is the blocking mode: dialog shown, list hidden, no sync check, and an
     * empty-state view on no rows or failure. False is the silent mode: the call is skipped unless
     * SyncDBController reports the chapter due for sync, and no empty-state is shown.
     */
    private void getTopicList(String header, String boardId, String mediumId, String classId, String textBookId,
                              final String chapterID, final boolean isClearData) {
        dialog.setMessage("Please wait");
        if (isClearData) {
            dialog.show();
            dialog.setCancelable(false);
            rvIndvTopic.setVisibility(View.GONE);
        } else if (!SyncDBController.getInstance(this).isNeedToSync(chapterID, "excerciselist")) {
            return;
        }

        // The request also carries the synced chapter list saved in Preference.
        Call<RfTbExercise> call = apiInterface.
                getTopicSolution(header, boardId, mediumId, classId, textBookId, chapterID, preference.getSyncChapterList());
        call.enqueue(new Callback<RfTbExercise>() {
            @Override
            public void onResponse(Call<RfTbExercise> call, Response<RfTbExercise> response) {
                RfTbExercise rfTbExercise = response.body();
                // Dismissed before the status check so no response code leaves the dialog up.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                switch (response.code()) {
                    case 200:
                        // Success needs a body plus a success flag that is non-null and true; only
                        // then is the sync entry for this chapter added or updated.
                        if (rfTbExercise != null && rfTbExercise.getSuccess() != null && rfTbExercise.getSuccess()) {
                            SyncDBController.getInstance(IndividualTopicActivity.this)
                                    .addOrUpdateSync(chapterID, "excerciselist");
                            rvIndvTopic.setVisibility(View.VISIBLE);
                            // In blocking mode an empty or absent list shows the empty-state; in
                            // silent mode an empty list adds nothing and the current rows are
                            // saved back unchanged, while a null list does nothing.
                            if((rfTbExercise.getExcerciseList()==null||rfTbExercise.getExcerciseList().size()==0) && isClearData){
                                noDataFound.setVisibility(View.VISIBLE);
                            }else if (rfTbExercise.getExcerciseList()!=null) {


                            // A row whose topic id is already in the list replaces the cached
                            // row; other rows are appended.
                            for (ExcerciseList excerciseList : rfTbExercise.getExcerciseList()) {
                                IndTopicModel model = new IndTopicModel(excerciseList.getChapterTopicName(),
                                        excerciseList.getTopicPageNumber(), excerciseList.getChapterTopicID(),
                                        excerciseList.getChapterID(), excerciseList.getTextBookId(), excerciseList.getDisplayIndex());
                                // Example: cached ids [A, B] and server rows [B', C] give [A, B',
                                // C]; rows are never removed, and a replaced row's download flag
                                // returns to 0 because the new model never sets it.
                                int index = indexOfTopic(model);
                                if (index >= 0) {
                                    indTopicList.set(index, model);
                                } else {
                                    indTopicList.add(model);
                                }
                            }
                            // Both modes refresh the view; only the blocking mode also
                            // reattaches the adapter.
                            adapter.notifyDataSetChanged();
                            if (isClearData) {
                                rvIndvTopic.setAdapter(adapter);
                            }
                            // Saves the whole merged list, cached rows included, to the local
                            // database.
                            StudyDBController.getInstance(IndividualTopicActivity.this).insertUpdateExerciseId(indTopicList);

                            }
                        } else if (rfTbExercise!=null && rfTbExercise.getExcerciseList()!=null && rfTbExercise.getExcerciseList().size()==0 && isClearData) {
                                noDataFound.setVisibility(View.VISIBLE);
                            } else{
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

                        }
                        break;
                    // An unauthorized reply logs the user out; codes other than 200, 401 and 500
                    // do nothing beyond dismissing the dialog.
                    case 401:
                        Utility.logout(getApplicationContext());
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                }

            }

            @Override
            public void onFailure(Call<RfTbExercise> call, Throwable t) {
                // On failure the dialog is dismissed; after a blocking call an error is shown with
                // the empty-state view, which offers a retry.
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (isClearData) {
                    noDataFound.setVisibility(View.VISIBLE);
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }
        });
    }

    /**
     * Linear search by topic id with Objects.equals, so two null ids count as a match; returns the
     * first match, or -1 when there is none.
     */
    private int indexOfTopic(IndTopicModel model) {
        for (int i = 0; i < indTopicList.size(); i++) {
            if (Objects.equals(indTopicList.get(i).getTopicId(), model.getTopicId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Registers this activity with Utility as the retry target, so onRetryClick below is the
     * callback for the internet dialog.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(IndividualTopicActivity.this);
        Utility.setOnRetryClick(this);
    }

    @Override
    public void onItemClickListener(View v, int position) {
        // While the dropdown is open isClickable is false, so a tap on a topic row closes the
        // dropdown instead of opening the topic; the size check guards an empty list.
        if (adapter.isClickable && indTopicList.size() > 0) {
            IndTopicModel model = indTopicList.get(position);
            Intent intent = new Intent(this, QuesAnsSolutionActivity.class);
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Solution Exercise Click", model.getTopic());
            intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_TEXTBOOK_SOLUTION);
            intent.putExtra(Constant.KEY_CHAPTER_ID, chapID);
            intent.putExtra(Constant.KEY_TEXTBOOK_ID, textID);
            intent.putExtra(Constant.KEY_SUB_TITLE, favSubHeading);
            intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, title);
            intent.putExtra(Constant.KEY_EXERCISE_COUNT, exerciseCount);
            // The chosen topic reaches the next screen through Preference rather than the intent,
            // so it is saved before that screen starts.
            preference.setTopicId(model.getTopicId());
            preference.save(this);
            startActivity(intent);
        } else {
            tvDropUp.performClick();
        }

    }

    @Override
    public void clickListener(View view, int position) {
        // Restarts this screen for the chosen chapter and finishes the current one; the new
        // instance loads data for the chapter id saved here in Preference, while the extras set
        // its title, count and forwarded ids.
        IndChapModel model = indChapList.get(position);
        Intent intent = new Intent(this, IndividualTopicActivity.class);
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Chapter Header Click", model.getChapterName());
        intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, model.getChapterName());
        intent.putExtra(Constant.KEY_EXERCISE_COUNT, model.getNumExercise());
        intent.putExtra(Constant.KEY_SUB_TITLE, favSubHeading);
        intent.putExtra(Constant.KEY_CHAPTER_ID, model.getChapterId());
        intent.putExtra(Constant.KEY_TEXTBOOK_ID, model.getTextbookId());
        preference.setChapterId(model.getChapterId());
        preference.save(this);
        startActivity(intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackClicked();
    }


    @Override
    public void onRetryClick() {
        // Acts only when a connection is present; offline, the retry does nothing and no new
        // dialog appears.
        if (Utility.checkInternetConnection(this)) {
            getTopicList(preference.getHeader(), boardId, mediumId, classId, textBookId, chapterId,true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // Shared by the retry button and the done label, but only the retry id is handled, so a
        // tap on tx_done does nothing here.
        int i = v.getId();
        if (i == R.id.btn_retry) {
            // Hidden first; a failed or empty blocking fetch shows it again.
            noDataFound.setVisibility(View.GONE);
            if (Utility.checkInternetConnection(this)) {
                getTopicList(preference.getHeader(), boardId, mediumId, classId, textBookId, chapterId,true);
            } else {
                showAlertInternet();
            }


        }

    }
}
