/*
 * Shows a subject's chapters, each with a row of its videos, read from the local video database
 * when rows are cached and otherwise fetched from the chapter-list API and then saved there.
 * onCreate builds the views and an adapter over the shared videoListData list, then reads the
 * intent and loads. getChapterList turns each chapter's favorite flags into "1" or "0", refills
 * videoListData, notifies the adapter and inserts the rows into the database. A swipe refresh
 * deletes the subject's cached rows and fetches again. Retry from the no-internet dialog and a
 * matching activity result reuse these load paths.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.VideoDBController;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideoURLInfomemberTitle;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideosListBySubjectTitle;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.RfChapterTitle;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SubjectVideoActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {

    /**
     * Request code checked in onActivityResult; a matching result reloads the list, from the
     * database first and from the network if it is empty.
     */
    public static int REQUEST_FOR_REFERECE_SUBJECTLIST = 1;
    /**
     * Set by the first swipe refresh and never reset here, so from then on getChapterList skips
     * the blocking dialog on every fetch, retries included.
     */
    public boolean swipToreferce=false;
    /**
     * The empty default for subjectID is replaced in getIntentData by the "subjectID" extra, which
     * is null if the extra is absent.
     */
    public String title,classID, subjectID = "", boardID, mediumID;
    public TextView tvTitleHeader;
    public RfApi apiInterface;
    public ImageView img_back;
    public RecyclerView rvChapVideo;
    public Preference preference;
    /**
     * Disposed in onPause, onStop and onDestroy and replaced on each swipe refresh; the Retrofit
     * calls in this class are not added to it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    public SubjectVideoAdapter adapter;
    /**
     * videoListData is the same list object the adapter holds, so it is cleared and refilled in
     * place and never reassigned; videoList is a scratch list built from the database or a
     * response.
     */
    private List<ListVideosListBySubjectTitle> videoList,videoListData;
    public ArrayList<ListVideoURLInfomemberTitle> videoListModels;
    public ProgressDialog progressDialog;
    public int positionIndex;
    private SwipeRefreshLayout videoSwipe_container;
    private String screenEvent="Study Video Chapter List";

    /**
     * Swipe-refresh path: empties the screen and the subject's cached rows, then fetches again, so
     * the response replaces the old data instead of adding to it.
     */
    private void callSubjectListApi(){
        if (Utility.checkInternetConnection(this)){
            videoList = new ArrayList<>();
            videoListData.clear();
            adapter.notifyDataSetChanged();
            VideoDBController.getInstance(this).deletSubjectVideo(subjectID);
            try {
                // IDs are read again from preferences, so a fetch always uses the current board,
                // medium and class.
                boardID=preference.getBoardId();
                mediumID=preference.getMediumId();
                classID=preference.getClassId();
                getChapterList(preference.getHeader(),preference.getInstitudeID(),boardID,mediumID,classID,subjectID);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            // No callback will follow when offline, so the swipe spinner is stopped here.
            videoSwipe_container.setRefreshing(false);
            showAlertInternet();
        }
    }
    /**
     * Builds a non-cancelable progress dialog and enqueues the chapter-list request; the callback
     * runs on the main thread, so it can update views and the adapter directly.
     */
    private void getChapterList(String header,String instituteId,String boardId,String mediumId,String classId,String subjectId){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.setCancelable(false);
        // A swipe refresh already shows its own spinner, so the dialog is only shown for other
        // fetches.
        if (!swipToreferce){
            progressDialog.show();
        }
        apiInterface.rfGetChapterList(header,instituteId,boardId,mediumId,classId,subjectId,preference.getSyncChapterList()).enqueue(new Callback<RfChapterTitle>() {
            @Override
            public void onResponse(Call<RfChapterTitle> call, Response<RfChapterTitle> response) {
                // Both lists are emptied for every response code before the switch, so every
                // response starts from an empty list.
                videoList.clear();
                videoListData.clear();
                switch (response.code()) {
                    case 200:
                        RfChapterTitle rfChapterModel = response.body();
                        if (rfChapterModel == null) {
                            return;
                        }
                        videoSwipe_container.setRefreshing(false);
                        // getSuccess can be null, and checking it first keeps the unboxing from
                        // throwing.
                        if (rfChapterModel.getSuccess() != null && rfChapterModel.getSuccess()) {
                            for (int i = 0; i < rfChapterModel.getListVideosListBySubject().size(); i++) {
                                String json = new Gson().toJson(rfChapterModel);
                                ListVideosListBySubjectTitle listSub = rfChapterModel.getListVideosListBySubject().get(i);
                                listSub.setChapterID(rfChapterModel.getListVideosListBySubject().get(i).getChapterID());
                                listSub.setChapName(rfChapterModel.getListVideosListBySubject().get(i).getChapName());
                                // Each chapter is tagged with the subject it was requested for
                                // before it is stored.
                                listSub.setSubjectID(subjectID);
                                videoListModels = new ArrayList<>();
                                for (int j = 0; j < rfChapterModel.getListVideosListBySubject().get(i).getVideoListModels().size(); j++) {
                                    ListVideoURLInfomemberTitle listVideoUrlModel = rfChapterModel.getListVideosListBySubject().get(i).getVideoListModels().get(j);
                                    try {
                                        // A true flag becomes "1" and a false one "0"; if reading
                                        // the flag throws, the exception is caught, the database
                                        // flag stays unset and the video is still added.
                                        if (rfChapterModel.getListVideosListBySubject().get(i).getVideoListModels().get(j).getFavoriteStatus()) {
                                            listVideoUrlModel.setFavoritStatusDatabase("1");
                                        } else {
                                            listVideoUrlModel.setFavoritStatusDatabase("0");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    videoListModels.add(listVideoUrlModel);
                                }
                                // Each chapter gets its own new list, so chapters never share
                                // video lists.
                                listSub.setVideoListModels(videoListModels);
                                videoList.add(listSub);
                            }
                            videoListData.addAll(videoList);
                            adapter.notifyDataSetChanged();
                            // Saves the rows so the next getSubjectVideoList finds them in the
                            // database without a network call.
                            VideoDBController.getInstance(SubjectVideoActivity.this).insertChapterByVideo(videoListData);
                        }
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        break;
                    // A 401 is treated as an ended session and logs the user out.
                    case 401:
                        Utility.logout(getApplicationContext());
                        videoSwipe_container.setRefreshing(false);
                        break;
                    // A 500 is reported to the user as no data found.
                    case 500:
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        videoSwipe_container.setRefreshing(false);
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data_found));
                        break;
                    default:
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        videoSwipe_container.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfChapterTitle> call, Throwable t) {
                // Reached on network or parsing failures, where no HTTP code is available.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                videoSwipe_container.setRefreshing(false);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }


    /**
     * Needs inItUi to have set preference and tvTitleHeader, and setUpRecyclerView to have created
     * videoListData and the adapter; onCreate calls them in that order.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if(intent!=null) {
             title=intent.getStringExtra("chapter_name");
             subjectID=intent.getStringExtra("subjectID");
            boardID=preference.getBoardId();
            mediumID=preference.getMediumId();
            classID=preference.getClassId();
            tvTitleHeader.setText(title);
            getSubjectVideoList();
        }
    }
    /**
     * Cache first. If the database returns 0 rows, it fetches when online or shows the retry
     * dialog when offline; with 3 cached chapters, all 3 are copied into videoListData and no
     * request is made.
     */
    private void getSubjectVideoList(){
        videoList = VideoDBController.getInstance(this).getVideoListByChapter(subjectID);
        if (videoList.size() <= 0) {
            if (Utility.checkInternetConnection(this)) {
                getChapterList(preference.getHeader(), preference.getInstitudeID(),
                        boardID, mediumID, classID,
                        subjectID);
            } else {
                showAlertInternet();
            }
        } else {
            try {
                videoListData.clear();
                videoListData.addAll(videoList);
                adapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void inItUi() {
                preference=Preference.getInstance(this);
        tvTitleHeader=findViewById(R.id.tvTitleHeader);
        img_back=findViewById(R.id.im_back);
        videoSwipe_container=findViewById(R.id.videoSwipe_container);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(this);
        videoSwipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the fetch as a swipe so the blocking dialog is not shown over the refresh
                // spinner.
                swipToreferce=true;
                disposable=new CompositeDisposable();
                callSubjectListApi();
            }
        });
    }
    private void setDataList() {
        // The adapter gets the videoListData reference, not a copy, so later in-place changes show
        // after notifyDataSetChanged.
        adapter = new SubjectVideoAdapter(SubjectVideoActivity.this,videoListData);
        rvChapVideo.setAdapter(adapter);
    }

    private void setUpRecyclerView() {
        videoListData=new ArrayList<>();
        videoList=new ArrayList<>();
        videoListModels=new ArrayList<>();
        rvChapVideo =(RecyclerView) findViewById(R.id.rvChapVideo);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvChapVideo.setLayoutManager(linearLayoutManager);
        rvChapVideo.setHasFixedSize(true);
        setDataList();
    }
    private void showAlertInternet() {
        Utility.dailogInetrnet(SubjectVideoActivity.this);
        // Registers this activity so the dialog's retry button calls onRetryClick.
        Utility.setOnRetryClick(this);
    }

    /**
     * resultCode and data are ignored; only the request code decides whether to reload.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==REQUEST_FOR_REFERECE_SUBJECTLIST){
            getSubjectVideoList();
        }

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_video_detail);
        apiInterface= ApiClient.getClient().create(RfApi.class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        inItUi();
        setUpRecyclerView();
        getIntentData();
        // Creates the controller held in SplashActivity's static field if it is still null, so the
        // next line can use it even when this activity starts first.
        if(SplashActivity.fireBaseDataController==null){
            SplashActivity.fireBaseDataController= FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
        if(videoSwipe_container!=null){
            videoSwipe_container.setRefreshing(false);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // Because the composite is disposed here and only replaced on a swipe, anything added to
        // it after a pause would be disposed at once.
        if (disposable != null) disposable.dispose();
        if(videoSwipe_container!=null){
            videoSwipe_container.setRefreshing(false);
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        if (disposable != null) disposable.dispose();
        if(videoSwipe_container!=null){
            videoSwipe_container.setRefreshing(false);
        }
    }

    /**
     * Fetches again without deleting cached rows; onResponse empties both lists first, so the
     * screen shows only the new result.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(this)) {
            getChapterList(preference.getHeader(),
                    preference.getInstitudeID(),
                    boardID, mediumID, classID,
                    subjectID);
        }
    }
}
