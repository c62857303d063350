/*
 * Shows one feed video with its title, view count, like and dislike counts, and a paged comment
 * list, and lets the user post, edit, delete and report comments. onCreate builds the views and
 * player in initilized, then getData reads the launching intent, fills in the shown values and
 * requests comment page 1. Each page is appended to feedDetails, which feedCommentAdapter
 * displays. Every network call goes through the RfApi Retrofit interface, and each response
 * handler treats 200 as success, 401 as logout and 500 as an error. The comment adapter and the
 * edit/delete popup call back into this activity and share positionitem and feedcommentID. Leaving
 * by the back icon or system back returns the updated counts and statuses to the caller as a
 * result intent.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.videodetails;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.FeedFragment;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.FeedCommentAdapter;
import com.velvitec.smartstudy.presentation.player.FullScreenManager;
import com.velvitec.smartstudy.presentation.player.YouTubeDataEndpoint;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.ErrorResponse;
import com.velvitec.smartstudy.repository.pojo.rfcomment.RfComment;
import com.velvitec.smartstudy.repository.pojo.rfdeletcomment.RfDeleteComment;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.GetComment;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.RfGetComment;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.FeedDeleteAndEditPopup;
import com.velvitec.smartstudy.utility.FeedEditDeletePopup;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import okhttp3.MediaType;
import io.reactivex.disposables.Disposable;
import exam.support.FullscreenListener;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.google.gson.JsonIOException;
import okhttp3.MultipartBody;
import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;
import exam.support.YouTubePlayerListener;
import androidx.core.content.ContextCompat;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import exam.support.YouTubePlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the like, dislike, back and send controls. It is also the
 * retry target for the no-internet dialog, the row listener for the comment adapter and the
 * callback for the edit/delete popup.
 */
public class FeedVideoDetails extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick, FeedCommentAdapter.onRecylerViewClickListner, FeedEditDeletePopup {

    public ImageView im_back, im_camera;
    public RfApi apiInterface;
    public FeedCommentAdapter feedCommentAdapter;
    public Context context;
    /**
     * Comment count sent back to the caller. It starts from the commentCount extra, or 0 when that
     * extra is absent, and gains one on each successful send.
     */
    public int commentCount;
    public String stfeedID;
    public FeedDeleteAndEditPopup feedDeleteAndEditPopup;
    public TextView tx_header;
    public TextView tx_videoTitle;
    public TextView tx_view;
    public TextView tx_likeVideo;
    public TextView tx_dislikeVideo;
    public LinearLayout im_send;
    /**
     * Comments shown in the list. The list is handed to feedCommentAdapter at setup and is never
     * reassigned after that. It is only changed in place through clear, addAll and remove.
     */
    public List<GetComment> feedDetails;
    public RelativeLayout rl_header;
    public LinearLayoutManager linearLayoutManager;
    public ProgressDialog progressDialog;
    public int visibleItemCount;
    public int totalItemCount;
    public int pastVisiblesItems;
    public Preference preference;
    public YubtubeHelper yubtubeHelper;
    public String viewCount = "";
    public String unLikeCount;
    public String likeCount;
    /**
     * Like and dislike states kept as "1" or "0" strings. They come from the intent, are updated
     * from the like/dislike server message, and are returned on exit.
     */
    public String likeStatus;
    public String unlikeStatus;
    /**
     * The 1-based comment page to request next. The scroll listener raises it, a failed or 500
     * page sets it back, and a send or retry resets it to 1.
     */
    public int pageIndex = 1;
    public LinearLayout linearLikeDislike;
    public LinearLayout ll_bottomView;
    /**
     * The feed position string passed in and echoed back to the caller. The positionitem field
     * below holds the tapped comment row, which is a different value.
     */
    public String positionItem;
    public Disposable disposable;
    private ImageView im_likeVideo;
    private ImageView im_unLikeVideo;
    public boolean isLike;
    public static int REQUEST_VIDEO_PLAY = 7;
    private LinearLayout ll_like_video;
    private LinearLayout ll_unlikevideo;
    private RecyclerView recycleViewCommentVideo;

    private String videoUrl;
    private String videoTitle;
    private EditText editCommit;
    private YouTubePlayerView youTubePlayerView;
    /**
     * Created when the field is initialized, using this activity. It is used only when the player
     * enters and leaves full screen.
     */
    private FullScreenManager fullScreenManager = new FullScreenManager(FeedVideoDetails.this);
    /**
     * Row index of the comment last tapped in the list. The edit and delete popup callbacks read
     * it, so onItemClcikListener must run before them.
     */
    private int positionitem;
    /**
     * Comment id sent with each comment. It holds the edited comment's id while editing; otherwise
     * onClick sets it to the fixed value.
     */
    private String feedcommentID = "";
    /**
     * Set to true when Edit is chosen, and cleared only when a send succeeds.
     */
    private boolean editAndSendQuestion;
    /**
     * Starts true, so the scroll listener asks for no further page until the first page request
     * has come back.
     */
    private boolean loading = true;

    //_____Initilized__//
    private void initilized() {
        // Looks up the views, wires the clicks, starts the player and attaches the comment
        // adapter. It must run before getData, because getData writes into these views and its
        // scroll listener reads the linearLayoutManager created in setDataRecycleView.
        context = FeedVideoDetails.this;
        // A single RfApi instance serves every network call in this activity.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        feedDeleteAndEditPopup = new FeedDeleteAndEditPopup(context, this);
        feedDetails = new ArrayList<>();

        //_____________ID's_Import___//
        editCommit = findViewById(R.id.editCommit);
        im_send = findViewById(R.id.im_send);
        ll_like_video = findViewById(R.id.ll_like_video);
        ll_unlikevideo = findViewById(R.id.ll_unlikevideo);
        recycleViewCommentVideo = findViewById(R.id.recycleViewCommentVideo);
        rl_header = findViewById(R.id.rl_header);
        tx_header = findViewById(R.id.tvTitleHeader);
        tx_videoTitle = findViewById(R.id.tx_videoTitle);
        tx_view = findViewById(R.id.tx_view);
        tx_likeVideo = findViewById(R.id.tx_likeVideo);
        tx_dislikeVideo = findViewById(R.id.tx_dislikeVideo);
        im_back = findViewById(R.id.im_back);
        im_camera = findViewById(R.id.im_camera);
        im_likeVideo = findViewById(R.id.im_likeVideo);
        im_unLikeVideo = findViewById(R.id.im_unLikeVideo);
        linearLikeDislike = findViewById(R.id.linearLikeDislike);
        ll_bottomView = findViewById(R.id.ll_bottomView);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Hides the player's YouTube button and its duration readout.
        youTubePlayerView.getPlayerUIController().showYouTubeButton(false);
        youTubePlayerView.getPlayerUIController().showDuration(false);
        im_camera.setVisibility(View.GONE);
        buttonClickListener();
        initYouTubePlayerView();
        setDataRecycleView();
    }

    private void getData() {
        // Reads every value from the launching intent, shows it, starts the view-count task, sets
        // the thumb icons and requests comment page 1 if a connection is available.
        stfeedID = getIntent().getStringExtra("feedID");
        // A missing extra gives 0. A present one must be a decimal integer string, because
        // Integer.valueOf throws otherwise.
        if (getIntent().getStringExtra("commentCount") != null)
            commentCount = Integer.valueOf(getIntent().getStringExtra("commentCount"));
        else
            commentCount = 0;
        positionItem = getIntent().getStringExtra("position");
        yubtubeHelper = new YubtubeHelper(FeedVideoDetails.this);
        preference = Preference.getInstance(this);

        // The player loads videos by id, so the URL extra is reduced to its video id by the
        // helper.
        videoUrl = yubtubeHelper.extractVideoIdFromUrl(getIntent().getStringExtra("videourl"));
        videoTitle = getIntent().getStringExtra("title");
        stfeedID = getIntent().getStringExtra("feedID");
        viewCount = getIntent().getStringExtra("view");
        likeCount = getIntent().getStringExtra("likeCount");
        unLikeCount = getIntent().getStringExtra("UnlikeCount");
        likeStatus = getIntent().getStringExtra("currentLikeStatus");
        unlikeStatus = getIntent().getStringExtra("currentUnLikeStatus");
        tx_likeVideo.setText(likeCount);
        tx_dislikeVideo.setText(unLikeCount);
        tx_videoTitle.setText(videoTitle);
        tx_view.setText(viewCount + " views");

        // Started once for each onCreate, with the auth header and the feed id.
        new YubtubeHelper.ViewCount(preference.getHeader(), stfeedID).execute();
        // The unlike check runs second and wins. With likeStatus "1" and unlikeStatus "0" the like
        // thumb is checked, but with both "1" the second block resets the like thumb to plain and
        // selects the dislike thumb.
        if (likeStatus.equals("1")) {
            im_likeVideo.setImageResource(R.drawable.ic_like_check);
            im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
        } else {
            im_likeVideo.setImageResource(R.drawable.ic_like);
        }

        if (unlikeStatus.equals("1")) {
            im_unLikeVideo.setImageResource(R.drawable.ic_down_select_thum);
            im_likeVideo.setImageResource(R.drawable.ic_like);
        } else {
            im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
        }
        // Without a connection the first page is not requested and the retry dialog is shown;
        // onRetryClick can load page 1 later.
        if (Utility.checkInternetConnection(FeedVideoDetails.this)) {
            getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
        } else {
            showAlertInternet();
        }
        recycleViewCommentVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    // Example: 5 rows visible starting at position 15, out of 20 loaded, gives 5 +
                    // 15 >= 20. The last row is therefore on screen and the next page is due.
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    // The loading flag stops a second page request while one is in flight. It is
                    // set here before the call and cleared when a 200 or 500 response or a
                    // failure comes back.
                    if (!loading && (visibleItemCount + pastVisiblesItems >= totalItemCount)) {
                        loading = true;
                        // The page number goes up before the request; a failed request steps it
                        // back, so the next scroll asks for the same page again.
                        pageIndex++;
                        new StringBuilder().append(" pageIndex ").append(pageIndex);
                        if (Utility.checkInternetConnection(FeedVideoDetails.this)) {
                            getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
                        } else {
                            showAlertInternet();
                        }
                    }
                }
            }
        });
    }

    private void buttonClickListener() {
        // All four controls go to onClick, which switches on the view id.
        im_back.setOnClickListener(this);
        im_send.setOnClickListener(this);
        ll_unlikevideo.setOnClickListener(this);
        ll_like_video.setOnClickListener(this);
    }

    private void initYouTubePlayerView() {
        initPlayerMenu();
        // Adding the view as a lifecycle observer lets the player follow this activity's
        // lifecycle.
        getLifecycle().addObserver(youTubePlayerView);
        // The listener reads the videoUrl field at the moment onReady fires, not when initialize
        // is called.
        youTubePlayerView.initialize(youTubePlayer -> {
            youTubePlayer.addListener(new YouTubePlayerListener() {
                @Override
                public void onReady() {
                    loadVideo(youTubePlayer, videoUrl);
                }
            });
            // The full-screen listener gets this player instance because the pause action added in
            // full screen needs it.
            addFullScreenListenerToPlayer(youTubePlayer);
        }, true);
    }

    private void initPlayerMenu() {
        youTubePlayerView.getPlayerUIController().showMenuButton(false);
    }

    private void addFullScreenListenerToPlayer(YouTubePlayer youTubePlayer) {
        youTubePlayerView.addFullScreenListener(new FullscreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // Entering full screen forces landscape and hides the header, the like/dislike
                // bar, the comment list and the bottom input, so only the player remains. The exit
                // handler below reverses each step.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rl_header.setVisibility(View.GONE);
                linearLikeDislike.setVisibility(View.GONE);
                recycleViewCommentVideo.setVisibility(View.GONE);
                ll_bottomView.setVisibility(View.GONE);
                fullScreenManager.enterFullScreen();
                // The pause overlay button exists only while in full screen.
                addCustomActionToPlayer(youTubePlayer);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                rl_header.setVisibility(View.VISIBLE);
                linearLikeDislike.setVisibility(View.VISIBLE);
                recycleViewCommentVideo.setVisibility(View.VISIBLE);
                ll_bottomView.setVisibility(View.VISIBLE);
                fullScreenManager.exitFullScreen();
                removeCustomActionFromPlayer();
            }
        });
    }

    private void removeCustomActionFromPlayer() {
        youTubePlayerView.getPlayerUIController().showCustomAction(false);
    }

    /**
     * Puts a pause icon in the player's custom action slot. Tapping it pauses playback when the
     * player reference is present.
     */
    private void addCustomActionToPlayer(YouTubePlayer youTubePlayer) {
        Drawable drawable;
        drawable = ContextCompat.getDrawable(this, R.drawable.ic_pause_36dp);
        youTubePlayerView.getPlayerUIController().setCustomAction(drawable, view -> {
            if (youTubePlayer != null) {
                youTubePlayer.pause();
            }
        });
    }

    private void loadVideo(YouTubePlayer youTubePlayer, String videoUrl) {
        // Starts the video at 0 seconds, then fetches its title for the player overlay.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            youTubePlayer.loadVideo(videoUrl, 0);
        } else {
            youTubePlayer.loadVideo(videoUrl, 0);
        }
        setVideoTitle(youTubePlayerView.getPlayerUIController(), videoUrl);
    }

    private void setDataRecycleView() {
        // The adapter reports row taps back to this activity, which opens the edit/delete popup
        // for that row.
        linearLayoutManager = new LinearLayoutManager(FeedVideoDetails.this);
        recycleViewCommentVideo.setLayoutManager(linearLayoutManager);
        feedCommentAdapter = new FeedCommentAdapter(FeedVideoDetails.this, feedDetails);
        recycleViewCommentVideo.setAdapter(feedCommentAdapter);
        feedCommentAdapter.setOnRecylerViewClickListner(this);
    }

    private void getCommentList(String header, String feedID, String pageIndex) {
        // Requests one page of comments for the feed, passing the 1-based index as a string.
        // Results are appended to feedDetails, and the loading flag and pageIndex are kept in step
        // with the scroll listener.
        Call<RfGetComment> call = apiInterface.getCommentLsit(header, feedID, pageIndex);
        call.enqueue(new Callback<RfGetComment>() {
            @Override
            public void onResponse(Call<RfGetComment> call, Response<RfGetComment> response) {
                RfGetComment rfCommentResponse = response.body();
                int status = response.code();
                switch (status) {
                    case 200:
                        // Clearing loading on 200 lets the scroll listener ask for the next
                        // page. New items are appended, so the list grows page by page in server
                        // order.
                        loading = false;
                        if (rfCommentResponse != null && rfCommentResponse.getSuccess() != null && rfCommentResponse.getSuccess()) {
                            feedDetails.addAll(rfCommentResponse.getList());
                            feedCommentAdapter.notifyDataSetChanged();
                        }
                        break;
                    // A 401 ends the session through Utility.logout and leaves the loading flag as
                    // it was.
                    case 401:
                        Utility.logout(FeedVideoDetails.this);
                        break;
                    case 500:
                        loading = false;
                        // Example: if page "3" fails, pageIndex is set to 2, so the scroll
                        // listener's next increment asks for page 3 again.
                        FeedVideoDetails.this.pageIndex = Integer.parseInt(pageIndex) - 1;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfGetComment> call, Throwable t) {
                loading = false;
                FeedVideoDetails.this.pageIndex = Integer.parseInt(pageIndex) - 1;
            }
        });
    }

    private void addComment(String header, MultipartBody.Part textimage, RequestBody answer, RequestBody feedid, RequestBody commentID) {
        // Posts a new comment, or an edit of an existing one when commentID carries that comment's
        // id. The image part is always sent empty.
        Call<RfComment> call = apiInterface.addComment(header, textimage, answer, feedid, commentID);
        call.enqueue(new Callback<RfComment>() {
            @Override
            public void onResponse(Call<RfComment> call, Response<RfComment> response) {
                RfComment rfCommentResponse = response.body();
                int status = response.code();
                switch (status) {
                    case 200:
                        if (rfCommentResponse != null && rfCommentResponse.getSuccess() != null && rfCommentResponse.getSuccess()) {
                            // On success the input is cleared, edit mode ends, and the list is
                            // rebuilt from page 1 so new or edited text appears in server order.
                            // commentCount gains one on every successful send, edits included.
                            editCommit.setText("");
                            editAndSendQuestion = false;
                            pageIndex = 1;
                            feedDetails.clear();
                            commentCount = commentCount + 1;
                            getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
                        }
                        break;
                    case 401:
                        Utility.logout(FeedVideoDetails.this);
                        break;
                    case 500:
                        // A 500 response carries no parsed body, so a generic message is shown.
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfComment> call, Throwable t) {
                // On failure this only closes a progress dialog if one is showing. The typed text
                // stays in the box, so the user can send again.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void deleteFeedComment(String header, String feedCommentId, int position) {
        // Deletes one comment by id. On success it removes the row at the position captured when
        // the delete was chosen.
        Call<RfDeleteComment> call = apiInterface.deleteCommentList(header, feedCommentId);
        call.enqueue(new Callback<RfDeleteComment>() {
            @Override
            public void onResponse(Call<RfDeleteComment> call, Response<RfDeleteComment> response) {
                RfDeleteComment rfDeleteComment = response.body();
                int status = response.code();
                switch (status) {
                    case 200:
                        if (rfDeleteComment != null && rfDeleteComment.getSuccess() != null && rfDeleteComment.getSuccess()) {
                            // Removal is by index, so position must still point at the row whose
                            // id was sent.
                            feedDetails.remove(position);
                            feedCommentAdapter.notifyDataSetChanged();
                            Utility.showSnackBar(findViewById(android.R.id.content), rfDeleteComment.getMessage());
                        }
                        break;
                    case 401:
                        Utility.logout(FeedVideoDetails.this);
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfDeleteComment> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void likeDisLike(String header, String feedId, String coment, boolean type) {
        // Sends a like (type true) or a dislike (type false) for the feed. The coment argument is
        // passed through as given, and onClick always passes "1".
        Call<LikedisLike> call = apiInterface.LikeDisLike(header, feedId, coment, type);
        call.enqueue(new Callback<LikedisLike>() {
            @Override
            public void onResponse(Call<LikedisLike> call, Response<LikedisLike> response) {
                LikedisLike likedisLike = response.body();
                int status = response.code();
                switch (status) {
                    case 200:
                        if (likedisLike != null && likedisLike.getSuccess()) {
                            // Each entry overwrites both count labels, so when there are several
                            // entries the last one's counts are shown.
                            for (int i = 0; i < likedisLike.getLstFeedLikeDisLikeCout().size(); i++) {
                                tx_likeVideo.setText("" + likedisLike.getLstFeedLikeDisLikeCout().get(i).getLikeCount());
                                tx_dislikeVideo.setText("" + likedisLike.getLstFeedLikeDisLikeCout().get(i).getDisLikeCount());
                            }
                            // The server message decides the new state. "Liked Successfully." and
                            // "Unliked Successfully." swap both the icons and the statuses, while
                            // the "Already ..." messages set the statuses without touching the
                            // icons.
                            if (likedisLike.getMessage().equals("Liked Successfully.")) {
                                im_likeVideo.setImageResource(R.drawable.ic_like_check);
                                im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
                                likeStatus = "1";
                                unlikeStatus = "0";
                            }
                            if (likedisLike.getMessage().equals("Already Liked.")) {
                                likeStatus = "1";
                                unlikeStatus = "0";
                            }
                            if (likedisLike.getMessage().equals("Unliked Successfully.")) {
                                im_likeVideo.setImageResource(R.drawable.ic_like);
                                im_unLikeVideo.setImageResource(R.drawable.ic_down_select_thum);
                                likeStatus = "0";
                                unlikeStatus = "1";
                            }
                            if (likedisLike.getMessage().equals("Already Unliked.")) {
                                likeStatus = "0";
                                unlikeStatus = "1";
                            }
                        }
                        break;
                    case 401:
                        Utility.logout(FeedVideoDetails.this);
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<LikedisLike> call, Throwable t) {

            }
        });
    }

    @SuppressLint("CheckResult")
    private void setVideoTitle(PlayerUIController youTubeOverlay, String videoId) {
        // Errors are swallowed, so a failed fetch leaves the overlay without a fetched title.
        YouTubeDataEndpoint.getVideoTitleFromYouTubeDataAPIs(videoId)
                .subscribeOn(Schedulers.io()) // operations will run on a background thread
                .observeOn(AndroidSchedulers.mainThread()) // callback will run on UI thread
                .subscribe(
                        videoTitle -> youTubeOverlay.setVideoTitle(videoTitle), // the operation was successful, we can display the title
                        throwable -> {

                        } // the operation failed, we can log the error here
                );
    }

    @Override
    public void onClick(View v) {
        // Like and dislike go through the LikeDisLike task and send goes through AddComment. Back
        // returns the same result intent that onBackPressed builds.
        switch (v.getId()) {
            case R.id.ll_like_video:
                // isLike records which thumb was tapped and becomes the type argument.
                isLike = true;
                if (Utility.checkInternetConnection(FeedVideoDetails.this)) {
                    new LikeDisLike(preference.getHeader(), stfeedID, "1", isLike).execute();
                } else {
                    showAlertInternet();
                }
                break;

            case R.id.ll_unlikevideo:
                isLike = false;
                if (Utility.checkInternetConnection(FeedVideoDetails.this)) {
                    new LikeDisLike(preference.getHeader(), stfeedID, "1", isLike).execute();
                } else {
                    showAlertInternet();
                }
                break;
            case R.id.im_back:
                Utility.hideSoftKeyboard(this);
                // The caller reads these extras. The counts are the current label text, the
                // statuses are "1"/"0" strings, and the positions and comment count are strings.
                Intent intent = new Intent();
                intent.putExtra("commentCount", String.valueOf(commentCount));
                intent.putExtra("positionItem", String.valueOf(positionItem));
                intent.putExtra("likeCount", tx_likeVideo.getText().toString());
                intent.putExtra("unlikeCount", tx_dislikeVideo.getText().toString());
                intent.putExtra("currentLikeStatus", likeStatus);
                intent.putExtra("currentUnLikeStatus", unlikeStatus);
                intent.putExtra("view", viewCount);
                setResult(FeedFragment.REQUEST_CODE_COMMENT_SHARE_TIP, intent);
                finish();
                break;
            case R.id.im_send:
                // Outside edit mode the comment id is reset to a fixed value before each send.
                // After an edit, editAndSendQuestion stays set until the edit is saved, so sends
                // until then reuse the edited comment's id.
                if (!editAndSendQuestion) {
                    feedcommentID = "00000000-0000-0000-0000-000000000000";
                }
                // The image is sent as an empty form field named feedImage. The text, feed id and
                // comment id go as plain-text parts.
                MultipartBody.Part getMultipartImage = MultipartBody.Part.createFormData("feedImage", "");
                RequestBody answer = RequestBody.create(MediaType.parse("text/plain"), editCommit.getText().toString());
                RequestBody feedId = RequestBody.create(MediaType.parse("text/plain"), stfeedID);
                RequestBody feedComment = RequestBody.create(MediaType.parse("text/plain"), feedcommentID);

                // Empty input sends nothing and shows a toast. Any non-empty text is sent, even
                // spaces alone.
                if (editCommit.getText().length() > 0) {
                    if (Utility.checkInternetConnection(FeedVideoDetails.this)) {
                        new AddComment(preference.getHeader(), getMultipartImage, answer, feedId, feedComment).execute();
                    } else {
                        showAlertInternet();
                    }
                    Utility.hideSoftKeyboard(this);
                } else {
                    Toast.makeText(this, "Enter text", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Holds the multipart pieces. On a worker thread it only enqueues the call, and the response
     * arrives through addComment's callback rather than through this task.
     */
    public class AddComment extends AsyncTask<Void, Void, Void> {

        public RequestBody commentID;
        private String header;
        private RequestBody answer;
        private RequestBody feedComment;
        private RequestBody feedID;
        private MultipartBody.Part body;

        /**
         * feedComment is the comment-id part, and it is what addComment receives as commentID.
         */
        public AddComment(String header, MultipartBody.Part body, RequestBody answer, RequestBody feedID, RequestBody feedComment) {
            this.header = header;
            this.body = body;
            this.answer = answer;
            this.feedID = feedID;
            this.feedComment = feedComment;
        }

        @Override
        public Void doInBackground(Void... voids) {
            addComment(header, body, answer, feedID, feedComment);
            return null;
        }
    }

    /**
     * Follows the same pattern as AddComment: the background step only enqueues likeDisLike.
     */
    public class LikeDisLike extends AsyncTask<Void, Void, Void> {

        private String feedId;
        private String header;
        private boolean isLike;
        private String likeType;

        public LikeDisLike(String header, String feedId, String likeType, boolean type) {
            this.header = header;
            this.feedId = feedId;
            this.likeType = likeType;
            this.isLike = type;
        }

        @Override
        public Void doInBackground(Void... voids) {
            likeDisLike(header, feedId, likeType, isLike);
            return null;
        }
    }

    @Override
    public void onRetryClick() {
        // Runs from the no-internet dialog. When connected it drops the loaded comments and
        // reloads from page 1; when still offline it does nothing.
        if (Utility.checkInternetConnection(FeedVideoDetails.this)) {
            pageIndex = 1;
            feedDetails.clear();
            feedCommentAdapter.notifyDataSetChanged();
            getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
        }
    }

    private void showAlertInternet() {
        // Registers this activity as the retry target once the dialog is shown.
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(FeedVideoDetails.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nulling the dialog after dismissing it lets the later callbacks' null checks skip it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initilized looks up views, and initilized must run before
        // getData writes into them.
        setContentView(R.layout.activity_video_details);
        initilized();
        getData();
        // If this activity is reached without the shared controller on SplashActivity, it is
        // created here before insertDataActivity is called on it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    @Override
    public void onItemClcikListener(View view, int position) {
        positionitem = position;
        // The popup answers through onClickfeedEditData or onClickfeedDeleteData.
        feedDeleteAndEditPopup.dailogEditDeleteFeed();
    }

    @Override
    public void onItemClcikListenerReport(GetComment getComment, int position) {
        // The comment's feedCommentId is what the report sends as FeedId.
        DialogReportFeed(getComment.feedCommentId);
    }

    @Override
    public void onClickfeedEditData(View view) {
        // Loads the tapped comment into the input and switches send into edit mode with that
        // comment's id.
        Utility.showInputMethod(context);
        editCommit.requestFocus();
        editCommit.setText(feedDetails.get(positionitem).getComment());
        feedcommentID = feedDetails.get(positionitem).getFeedCommentId();
        editAndSendQuestion = true;
    }

    @Override
    public void onClickfeedDeleteData(View view) {
        Utility.hideSoftKeyboard(this);
        if (Utility.checkInternetConnection(FeedVideoDetails.this)) {
            // Deletes the comment at positionitem, which is the row last tapped.
            deleteFeedComment(preference.getHeader(), feedDetails.get(positionitem).getFeedCommentId(), positionitem);
        } else {
            showAlertInternet();
        }
    }


    private void DialogReportFeed(String feedId) {
        // Offers fixed reasons. Spam sends type 1, the not-working and block choices both send
        // type 2, and Other opens a free-text dialog that sends type 3.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FeedVideoDetails.this);
        bottomSheetDialog.setContentView(R.layout.dialog_report_feed_post);
        TextView btnSpam = bottomSheetDialog.findViewById(R.id.btn_spam);
        TextView btnSomethingWrong = bottomSheetDialog.findViewById(R.id.btn_something_went_wrong);
        TextView btnBlock = bottomSheetDialog.findViewById(R.id.btn_block);
        TextView btnOther = bottomSheetDialog.findViewById(R.id.btn_other);

        btnSpam.setOnClickListener(v -> {

            // Each choice sends the report and closes the sheet straight away, without waiting for
            // the response.
            reportFeed(feedId, getString(R.string.spam_or_abuse), 1);
            bottomSheetDialog.dismiss();
        });
        btnSomethingWrong.setOnClickListener(v -> {

            reportFeed(feedId, "Something is not working", 2);
            bottomSheetDialog.dismiss();
        });
        btnBlock.setOnClickListener(v -> {

            reportFeed(feedId, "Remove or block this user/comment", 2);
            bottomSheetDialog.dismiss();
        });
        btnOther.setOnClickListener(v -> {

            openAlertDialogForReport(feedId);
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();

    }


    private void openAlertDialogForReport(String feedId) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Report a Problem?");

        // The text box is wrapped in a vertical layout so it gets 50-pixel side margins inside the
        // dialog.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(50, 10, 50, 10);

        EditText editTextOther = new EditText(this);
        editTextOther.setHint("Please specify your reason to report");

        editTextOther.setGravity(Gravity.TOP | Gravity.LEFT);
        editTextOther.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editTextOther.setMaxLines(5);
        editTextOther.setTextColor(ContextCompat.getColor(this, R.color.black));
        layout.addView(editTextOther, layoutParams);

        alert.setView(layout);

        // The trimmed text is sent as the description, so an empty box sends an empty string.
        alert.setPositiveButton("report", (dialog, which) ->
                reportFeed(feedId, editTextOther.getText().toString().trim(), 3));
        alert.setNegativeButton("cancel", (dialog, id) -> dialog.dismiss());
        alert.show();
    }

    public void reportFeed(String feedId, String reportDescription, int reportType) {
        // Shows a progress dialog, sends the report as a JSON body and answers with a toast.
        progressDialog = new ProgressDialog(FeedVideoDetails.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("FeedId", feedId);
        hashMap.put("ReportDesciption", reportDescription);
        hashMap.put("ReportType", String.valueOf(reportType));


        // Gson writes the map as a flat JSON object whose three values are all strings, so report
        // type 1 is sent as "1".
        Gson gson = new Gson();
        RequestBody requestBody = null;

        String getJsonObject = null;
        try {
            getJsonObject = gson.toJson(hashMap);
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getJsonObject);

        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiInterface.reportFeed(preference.getHeader(), requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body leaves the text null, so the error branch below handles it.
                    ResponseBody responseBody = response.body();
                    String responseString = responseBody != null ? responseBody.string() : null;

                    // The dialog is closed whichever branch follows.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (responseString != null) {

                        // A body without a boolean success or a string message throws
                        // JSONException, which the outer catch swallows before the toast is shown.
                        JSONObject jsonObject = new JSONObject(responseString);
                        boolean status = jsonObject.getBoolean("success");
                        String msg = jsonObject.getString("message");
                        Toast.makeText(FeedVideoDetails.this, "Thanks for reporting, our team will take action soon", Toast.LENGTH_SHORT).show();
                    } else {
                        // On an error response the error body is parsed as ErrorResponse and its
                        // message is toasted. If reading the body fails, nothing is shown.
                        ErrorResponse errorResponse = null;
                        try {
                            Gson gson = new Gson();
                            errorResponse = gson.fromJson(response.errorBody().string() + "", ErrorResponse.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (errorResponse != null) {
                            Toast.makeText(FeedVideoDetails.this, errorResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancels the call and closes the dialog; no message is shown.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Acts only when disposable has been assigned.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        // While the player is full screen, back only calls exitFullScreen. The result is returned only
        // when this check is false.
        if (youTubePlayerView.isFullScreen()) {
            youTubePlayerView.exitFullScreen();
        } else {
            // Uses the same extras as the back icon in onClick, so both exits return the same
            // data.
            Intent intent = new Intent();
            intent.putExtra("commentCount", String.valueOf(commentCount));
            intent.putExtra("positionItem", String.valueOf(positionItem));
            intent.putExtra("likeCount", tx_likeVideo.getText().toString());
            intent.putExtra("unlikeCount", tx_dislikeVideo.getText().toString());
            intent.putExtra("currentLikeStatus", likeStatus);
            intent.putExtra("currentUnLikeStatus", unlikeStatus);
            intent.putExtra("view", viewCount);
            setResult(FeedFragment.REQUEST_CODE_COMMENT_SHARE_TIP, intent);
            finish();
        }
    }

}
