/*
 * Shows one favourited video: the extras from the launching intent fill the title, the counts and
 * the description, and an embedded YouTube player plays the clip. The like, dislike and favourite
 * buttons send Retrofit requests, and the server's reply message decides which icons are shown and
 * which favourite flag is written to the local video database. getDataIntent must run before
 * initilized, because initilized reads the fields and static counts that getDataIntent sets. The
 * player loads the video only once it reports ready. Its fullscreen callbacks change the screen
 * orientation and hide or show the header and the like row.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.VideoDBController;
import com.velvitec.smartstudy.presentation.player.FullScreenManager;
import com.velvitec.smartstudy.presentation.player.YouTubeDataEndpoint;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rffavorite.RfFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import exam.support.FullscreenListener;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import exam.support.YouTubePlayer;
import androidx.core.content.ContextCompat;
import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;
import exam.support.YouTubePlayerListener;
import retrofit2.Response;

public class MyFavoriteVideoDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView  im_back,im_likeVideo,im_unLikeVideo,im_favorite;
    private TextView tx_videoTitle,tx_view,tx_likeVideo,tx_dislikeVideo,tx_header,tx_desc;
    private LinearLayout ll_like_video,ll_unlikevideo,linearLikeDislike;
    private RelativeLayout rl_header;
    public String title;
    public String viewCount;
    public String videoID;
    public String videoPath;
    public String likeCount;
    public String disLikeCount;
    public String likeStatus;
    public String disLikeStatus;
    public String desc;
    public VideoDBController videoDBController;
    public Preference preference;
    public boolean isLike;
    public ProgressDialog progressDialog;
    public RfApi apiInterface;
    public Disposable disposable;
    public YubtubeHelper yubtubeHelper;
    /**
     * These counts are static, so every instance shares them and each launch overwrites them. They
     * are set from the extras in getDataIntent and parsed as integers in initilized.
     */
    public static String stlikeCountYubtube;
    public static String stDislikeCountYubtube;
    public static String stviewcountYubtube;
    /**
     * Built when the field is initialised, with this activity as its argument; the fullscreen
     * callbacks call enterFullScreen and exitFullScreen on it.
     */
    private FullScreenManager fullScreenManager = new FullScreenManager(this);
    /**
     * doInBackground only enqueues the Retrofit call through likeDisLike, so the response still
     * arrives through that call's callback.
     */
    public class LikeDisLike extends AsyncTask<Void, Void, Void> {
        private String header;
        private String videoId;
        private boolean isLike;
        private String likeType;

        public LikeDisLike(String header,String videoId,String likeType,boolean isLike){
            this.header = header;
            this.likeType = likeType;
            this.isLike = isLike;
            this.videoId = videoId;
        }

        @Override
        public Void doInBackground(Void... strings) {
            likeDisLike(header,videoId,likeType,isLike);
            return null;
        }
    }

    /**
     * One request both adds and removes a favourite. The message text in the reply says which
     * happened, and the matching icon and the flag "1" or "0" are then stored for videoId. A 401
     * status logs the user out; other statuses are not handled.
     */
    private void favoriteVideo(String header,String videoId,String likeType){
        Call<RfFavoriteVideo> codeCall = apiInterface.rfFavoriteVideo(header,videoId, likeType);
        codeCall.enqueue(new Callback<RfFavoriteVideo>() {
            @Override
            public void onResponse(Call<RfFavoriteVideo> call, Response<RfFavoriteVideo> response) {
                int statusCode  = response.code();
                RfFavoriteVideo rfFavoriteVideo = response.body();
                switch (statusCode){
                    case 401:
                        Utility.logout(MyFavoriteVideoDetailsActivity.this);
                        break;
                    case 200:
                        if (rfFavoriteVideo != null&&rfFavoriteVideo.getSuccess()!=null&&rfFavoriteVideo.getSuccess()){
                            // The request is the same for adding and removing, so only this exact
                            // server message can tell the two outcomes apart.
                            if ( rfFavoriteVideo.getMessage().equals("Favourite Add Successfully.")){
                                im_favorite.setImageResource(R.drawable.ic_favourite_filled);
                                videoDBController.favoriteStatus("1",videoId);
                            }if ( rfFavoriteVideo.getMessage().equals("Favourite Remove Successfully.")){
                                im_favorite.setImageResource(R.drawable.ic_favourite);
                                videoDBController.favoriteStatus("0",videoId);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfFavoriteVideo> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.im_back:
                // The back icon returns result code 1, while the system back press in
                // onBackPressed returns RESULT_OK.
                setResult(1,new Intent());
                finish();
                break;
            case R.id.ll_like_video:
                // The isLike field carries the button's choice into the task constructor: true for
                // the like row, false for the unlike row.
                isLike = true;
                if (Utility.checkInternetConnection(this)) {
                    // The request is sent only when Utility reports a connection; otherwise an
                    // error snackbar with the internet message is shown.
                    new LikeDisLike(preference.getHeader(),videoID,"2",isLike).execute();
                }else {
                    Utility.showErrorSnackBar(this.findViewById(android.R.id.content), this.getResources().getString(R.string.internet_title));
                }

                break;
            case R.id.ll_unlikevideo:
                isLike = false;
                if (Utility.checkInternetConnection(this)) {
                    new LikeDisLike(preference.getHeader(),videoID,"2",isLike).execute();
                }else {
                    Utility.showErrorSnackBar(this.findViewById(android.R.id.content), this.getResources().getString(R.string.internet_title));
                }
                break;
            case R.id.im_favorite:
                // The server decides whether this toggles the favourite on or off, so the UI
                // changes only after favoriteVideo's reply arrives.
                favoriteVideo(preference.getHeader(),videoID,"2");
                break;
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfavorite_video_details);
        // This order matters: initilized reads title, desc, the static counts and videoPath, which
        // getDataIntent fills in first.
        getDataIntent();
        initilized();
        onClicListener();
        // Creates the shared controller with the application context only when the static field on
        // SplashActivity is still null.
        if (SplashActivity.fireBaseDataController==null){
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(this.getApplicationContext());
        }

        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so it reaches the
        // caller.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    /**
     * The extras are read under the keys the sender uses, spelt as they stand ("titile", "dec").
     * With no extras bundle, every field stays null.
     */
    private void getDataIntent(){
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            title = bundle.getString("titile");
            viewCount = bundle.getString("viewCount");
            videoID = bundle.getString("videoID");
            likeCount = bundle.getString("likeCount");
            disLikeCount = bundle.getString("dislikeCount");
            likeStatus = bundle.getString("likeStatus");
            disLikeStatus = bundle.getString("dislikeStatus");
            desc = bundle.getString("dec");
             yubtubeHelper = new YubtubeHelper(this);
            // The "path" extra is reduced to a bare video id, and that id is what loadVideo passes
            // to the player.
            videoPath   = yubtubeHelper.extractVideoIdFromUrl(bundle.getString("path"));
            stDislikeCountYubtube = getIntent().getStringExtra("dislikecountYubtube");
            stlikeCountYubtube = getIntent().getStringExtra("likecountYubtube");
            stviewcountYubtube = getIntent().getStringExtra("viewcountYubtube");
        }

    }

    /**
     * Each status is "1" when it applies. The dislike check runs second, so if both are "1" it
     * wins: the like icon is reset to ic_like and the down thumb is selected. Any exception, such
     * as a missing status extra, is caught and printed.
     */
    private void likeDisLikeStatus(){
        try {
            if (likeStatus.equals("1")){
                im_likeVideo.setImageResource(R.drawable.ic_like_check);
                im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
            }else {
                im_likeVideo.setImageResource(R.drawable.ic_like);
            }

            if (disLikeStatus.equals("1")){
                im_unLikeVideo.setImageResource(R.drawable.ic_down_select_thum);
                im_likeVideo.setImageResource(R.drawable.ic_like);
            }else {
                im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * The request sends likeType "2" and the isLike flag. On success, "Liked Successfully." and
     * "Already Liked." select the like icon, and the two unliked messages select the down thumb.
     * The count labels are not changed. A reply that is not a success shows the something_wrong
     * snackbar, and a 401 logs the user out.
     */
    private void likeDisLike(String header,String videoId,String likeType,boolean isLike){
        Call<LikedisLike> codeCall = apiInterface.LikeDisLikeVideo(header,videoId, likeType,isLike);
        codeCall.enqueue(new Callback<LikedisLike>() {
            @Override
            public void onResponse(Call<LikedisLike> call, Response<LikedisLike> response) {
                int statusCode  = response.code();
                LikedisLike likedisLike  = response.body();
                switch (statusCode){
                    case 401:
                        Utility.logout(MyFavoriteVideoDetailsActivity.this);
                        break;
                    case 200:
                        if (likedisLike !=null&&likedisLike.getSuccess()!=null&&likedisLike.getSuccess()){
                            for (int i=0;i<likedisLike.getLstVideoLikeDisLikeCout().size();i++){
                            }
                            if (likedisLike .getMessage().equals("Liked Successfully.")){
                                im_likeVideo.setImageResource(R.drawable.ic_like_check);
                                im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
                            }
                            if (likedisLike .getMessage().equals("Already Liked.")){
                                im_likeVideo.setImageResource(R.drawable.ic_like_check);
                                im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
                            }
                            if (likedisLike .getMessage().equals("Unliked Successfully.")){

                                im_likeVideo.setImageResource(R.drawable.ic_like);
                                im_unLikeVideo.setImageResource(R.drawable.ic_down_select_thum);
                            }
                            if (likedisLike .getMessage().equals("Already Unliked.")){

                                im_likeVideo.setImageResource(R.drawable.ic_like);
                                im_unLikeVideo.setImageResource(R.drawable.ic_down_select_thum);
                            }
                        }else {
                            Utility.showErrorSnackBar(MyFavoriteVideoDetailsActivity.this.findViewById(android.R.id.content), MyFavoriteVideoDetailsActivity.this.getResources().getString(R.string.something_wrong));
                        }

                        break;
                }
            }

            @Override
            public void onFailure(Call<LikedisLike> call, Throwable t) {
            }
        });
    }

    /**
     * Builds the API client and the singletons, binds every view, fills the labels from the
     * extras, and then starts the player. The count strings must parse as integers, or
     * Integer.parseInt throws a NumberFormatException. Finally it reports a view and applies the
     * stored like state.
     */
    private void initilized(){
        apiInterface = ApiClient.getClient().create(RfApi.class);
        videoDBController = VideoDBController.getInstance(this);
        preference = Preference.getInstance(this);
        im_likeVideo = findViewById(R.id.im_likeVideo);
        im_favorite = findViewById(R.id.im_favorite);
        im_unLikeVideo = findViewById(R.id.im_unLikeVideo);
        tx_desc = findViewById(R.id.tx_desc);
        tx_header = findViewById(R.id.tx_answer);
        tx_videoTitle = findViewById(R.id.tx_videoTitle);
        tx_view = findViewById(R.id.tx_view);
        tx_likeVideo = findViewById(R.id.tx_likeVideo);
        tx_dislikeVideo = findViewById(R.id.tx_dislikeVideo);
        im_back = findViewById(R.id.im_back);
        rl_header = findViewById(R.id.rl_header);
        linearLikeDislike = findViewById(R.id.linearLikeDislike);
        ll_like_video = findViewById(R.id.ll_like_video);
        ll_unlikevideo = findViewById(R.id.ll_unlikevideo);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        youTubePlayerView.getPlayerUIController().showFullscreenButton(false);
        youTubePlayerView.getPlayerUIController().showMenuButton(false);
        tx_videoTitle.setText(title);
        tx_likeVideo.setText(String.valueOf(stlikeCountYubtube));
        tx_dislikeVideo.setText(String.valueOf(stDislikeCountYubtube));

        // The plural suffix is used only above 1: a count of "1" gets " view" and "25" gets "
        // views".
        if (Integer.parseInt(stviewcountYubtube)>1) {
            tx_view.setText(Utility.convertIntToview(Integer.parseInt(stviewcountYubtube))+" views");
        }else {
            tx_view.setText(Utility.convertIntToview(Integer.parseInt(stviewcountYubtube))+" view");
        }
        // These formatted values replace the raw strings set a few lines above.
        tx_likeVideo.setText(Utility.convertIntToview(Integer.parseInt(stlikeCountYubtube)));
        tx_dislikeVideo.setText(Utility.convertIntToview(Integer.parseInt(stDislikeCountYubtube)));
        tx_desc.setText(desc);
        // The favourite icon always starts filled. favoriteVideo only switches it after the server
        // replies.
        im_favorite.setImageResource(R.drawable.ic_favourite_filled);
        initYouTubePlayerView();
        // The view is reported with the "viewCount" extra, while the label shows the separate
        // "viewcountYubtube" extra.
        new YubtubeHelper.SubjectVideoViewCount(preference.getHeader(),videoID,Integer.parseInt(viewCount)).execute();
        likeDisLikeStatus();

    }
    private void onClicListener(){
        im_back.setOnClickListener(this);
        ll_like_video.setOnClickListener(this);
        ll_unlikevideo.setOnClickListener(this);
        im_favorite.setOnClickListener(this);
    }
    private YouTubePlayerView youTubePlayerView;

    /**
     * The player view is registered as a lifecycle observer so that it follows this activity's
     * lifecycle. The video is not loaded here but in onReady, because the player cannot take a
     * video before it is ready.
     */
    private void initYouTubePlayerView() {
        initPlayerMenu();

        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.initialize(youTubePlayer -> {
            youTubePlayer.addListener(new YouTubePlayerListener() {
                @Override
                public void onReady() {
                    loadVideo(youTubePlayer, videoPath);
                }
            });

            addFullScreenListenerToPlayer(youTubePlayer);
        }, true);
    }

    private void initPlayerMenu() {


        youTubePlayerView.getPlayerUIController().showYouTubeButton(false);
    }


    /**
     * Playback starts at 0 seconds. Then the title is fetched for the player's own UI controller.
     */
    private void loadVideo(YouTubePlayer youTubePlayer, String videoId) {
        if(getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
           youTubePlayer.loadVideo(videoId, 0);
        } else {
            youTubePlayer.loadVideo(videoId, 0);
        }

        setVideoTitle(youTubePlayerView.getPlayerUIController(), videoId);
    }

    /**
     * The YouTube Data lookup runs on the io scheduler, and the title is applied on the main
     * thread, as views require.
     */
    @SuppressLint("CheckResult")
    private void setVideoTitle(PlayerUIController playerUiController, String videoId) {
        YouTubeDataEndpoint.getVideoTitleFromYouTubeDataAPIs(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        playerUiController::setVideoTitle,

                        // title lookup failures are ignored
                        throwable -> {}
                );
    }

    /**
     * Entering fullscreen forces landscape, hides the header and the like/dislike row, and adds a
     * pause action. Exiting restores portrait and visibility, and hides the action again.
     */
    private void addFullScreenListenerToPlayer(YouTubePlayer youTubePlayer) {
        youTubePlayerView.addFullScreenListener(new FullscreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rl_header.setVisibility(View.GONE);
                linearLikeDislike.setVisibility(View.GONE);
                fullScreenManager.enterFullScreen();
                addCustomActionToPlayer(youTubePlayer);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                rl_header.setVisibility(View.VISIBLE);
                linearLikeDislike.setVisibility(View.VISIBLE);
                fullScreenManager.exitFullScreen();
                removeCustomActionFromPlayer();
            }
        });
    }

    /**
     * Installs a pause button on the player's controls; it is shown only while in fullscreen.
     */
    private void addCustomActionToPlayer(YouTubePlayer youTubePlayer) {
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_pause_36dp);

        youTubePlayerView.getPlayerUIController().setCustomAction(icon, view -> {
            if(youTubePlayer != null)
                youTubePlayer.pause();
        });
    }

    private void removeCustomActionFromPlayer() {
        youTubePlayerView.getPlayerUIController().showCustomAction(false);
    }

    /**
     * Disposes whatever subscription is held in disposable, if one is set, when the activity is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        if(disposable != null)
            disposable.dispose();
    }

}
