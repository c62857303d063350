/*
 * Plays one study video and lists the other videos of its chapter's series below it. onCreate
 * calls inItUi, which calls getIntentData. getIntentData copies the launch extras into static
 * fields, turns the URL into a Drive download link or a YouTube id, and loads the series from the
 * local database or the server. firstTimePlayVideo then plays the launch video, using ExoPlayer
 * for Drive links and the YouTube view after a status check. checkVideoUrl plays the series item
 * at positionMainView and positionHorizantalSeries, and skips items YouTube does not report. Like,
 * favorite and share taps call the server or the share helper and then update the icons and, for
 * favorites, the local database.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.VideoDBController;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter.VideoSeriousMainAdapter;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videoseeall.VideoSeeAllActivity;
import com.velvitec.smartstudy.presentation.player.FullScreenManager;
import com.velvitec.smartstudy.presentation.player.YouTubeDataEndpoint;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rffavorite.RfFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideosListBySubject;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.RfVideoDetails;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import exam.support.YouTubePlayerListener;
import androidx.core.app.ActivityCompat;
import retrofit2.Call;
import com.google.android.exoplayer2.Timeline;
import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import exam.support.YouTubePlayer;
import retrofit2.Callback;
import exam.support.FullscreenListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.PlaybackException;
import retrofit2.Response;
import androidx.core.content.ContextCompat;
import okhttp3.ResponseBody;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.android.exoplayer2.Player;
import io.reactivex.schedulers.Schedulers;
import com.google.android.exoplayer2.MediaMetadata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoDetailActivity extends AppCompatActivity implements View.OnClickListener, VideoSeriousMainAdapter.onRecyclerViewItemClickListener, Utility.onRetryButtonClick {
    /**
     * Tap areas for like and dislike. Both go to onClick, which sets isLike before starting a
     * LikeDisLike task.
     */
    private LinearLayout ll_like_video, ll_unlikevideo;
    /**
     * Data of the video on screen, held in static fields. getIntentData fills them from the
     * extras, and checkVideoUrl overwrites them when playback moves through the series. videoUrl
     * holds a Drive download URL, a YouTube id or an unchanged path. The ...Yubtube counts must
     * stay decimal integer strings, because every display method parses them with
     * Integer.parseInt. changeVideoData reads subjectID and favstatusNew without an instance.
     */
    public static String videoUrl = "", title = "", desc = "", viewcount = "", likeCount = "", disLikeCount = "", likeStatus = "", unlikeStatus = "", videoID = "",
            chapterID = "", chapterName = "", subjectID = "", favstatusNew = "", stviewcountYubtube = "", stlikeCountYubtube = "", stDislikeCountYubtube = "", stVideoShare = "";
    public LinearLayout ll_mainLayoutVideo;
    public TextView tvTitleHeader, tx_videoTitle, tx_dislikeVideo, tx_likeVideo, tx_videoContent, tx_view, tx_done;
    public ImageView img_back, imgFav;
    private ImageView im_likeVideo, im_unLikeVideo;
    /**
     * Filled from the boolean "favstatus" extra. Bundle.getBoolean yields false when that extra is
     * absent or is not a boolean.
     */
    public static boolean favoriteStatus = false;
    /**
     * isLike is set by the like or dislike click just before it is passed to a LikeDisLike task.
     */
    public boolean isLike = false, isPlay;
    public float initialX;
    public float initialY;
    /**
     * Shared by the series fetch and the server callbacks. Each callback dismisses it only when it
     * is non-null and showing, and onStop sets it to null.
     */
    public ProgressDialog progressDialog;
    public YubtubeHelper yubtubeHelper;
    /**
     * Static. It is assigned in getIntentData, so checkAppGuidene, seriesData and the click
     * handlers may only run after that method.
     */
    public static Preference preference;
    private YouTubePlayerView youTubePlayerView;
    /**
     * The activity's only ExoPlayer. It renders into playerView or playerViewFullScreen and is
     * released on back, on the back icon and in onDestroy.
     */
    private  ExoPlayer exoPlayer;
    /**
     * playerView is the inline surface and playerViewFullScreen the full-screen one.
     * PlayerView.switchTargetView moves exoPlayer's output between them, so only the visible one
     * renders.
     */
    private PlayerView playerView, playerViewFullScreen;
    private int countFirstTime = 0;
    /**
     * Built during field initialisation with this activity; it enters and leaves full-screen mode
     * for both players.
     */
    private FullScreenManager fullScreenManager = new FullScreenManager(this);
    /**
     * Event related
     */
    private String screenEvent = "Video Detail Screen";
    /**
     * Points to the most recently created instance. changeVideoData uses it to start a replacement
     * activity and finish the current one, so it needs at least one instance to have been created.
     */
    public static VideoDetailActivity videoDetailActivity;
    /**
     * apiInterface talks to the app server (series, like, favorite). apiyubtubeInterface sends the
     * YouTube availability check used before any YouTube playback.
     */
    public RfApi apiInterface, apiyubtubeInterface;
    /**
     * Series of the current chapter. The outer index is positionMainView and the inner index into
     * each series' getVideoSeriesModels list is positionHorizantalSeries. It comes from
     * VideoDBController or, when that is empty, from getVideoListSerious.
     */
    public List<ListVideosListBySubject> videoSeriesMainModels;
    public static List<ListVideoURLInfomember> videoSeriesModelsNew;
    /**
     * Rebuilt for each series while the server response is converted, so every series receives its
     * own list. After the loop it holds the last series' list.
     */
    public ArrayList<ListVideoURLInfomember> videoSeriesModels;
    private RecyclerView recycleViewCommentVideo;
    private VideoSeriousMainAdapter relatedAdapter;
    /**
     * Outer index of the series whose item is playing. It starts from the "positionMain" extra
     * (default 0) and is changed by item clicks and by the skip logic in checkVideoUrl.
     */
    public int positionMainView;
    /**
     * Inner index of the playing item within the current series. It is static, starts from the
     * "positionChild" extra, and is advanced by checkVideoUrl when an item is unavailable.
     */
    public static int positionHorizantalSeries;
    private VideoDBController videoDBController;
    /**
     * firstTime comes from the "first" extra. While it equals "1", checkVideoUrl and setDataList
     * keep the launch video's URL and text. Any other value makes checkVideoUrl take the video
     * from the series at the current indices.
     */
    private String videoKeyData, firstTime;
    private String statusUrl = "1";
    private String TAG = "Tag_yyyyyy";
    /**
     * Size of the series being tried. checkVideoUrl sets it before its asynchronous check, so the
     * skip logic wraps to the next series at this length.
     */
    private int countArrayListSize;
    public LinearLayout linearLayoutBottom;
    /**
     * rlOverlay is the one-time guide layer shown over the screen until the user dismisses it.
     */
    public RelativeLayout rr_header, rlOverlay;
    private ScrollView scrollview;
    public ImageView imgShare;
    /**
     * Handed to Utility.shareContent so the share helper can show progress while it prepares the
     * share.
     */
    public ProgressBar progressforShare;

    /**
     * Order matters here. FLAG_SECURE is set before the layout is inflated when
     * RfClient.restrictScreenShot is on. The static instance and both Retrofit interfaces exist
     * before inItUi, because inItUi already starts network calls through seriesData and
     * firstTimePlayVideo. The Firebase controller is created only if the splash screen has not
     * already made it; then this visit is recorded with insertDataActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and shows the window blank in the recent-apps list.
        if (RfClient.restrictScreenShot){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_video_detail);
        videoDetailActivity = this;
        apiInterface = ApiClient.getClient().create(RfApi.class);
        apiyubtubeInterface = ApiClient.getClientYubtube().create(RfApi.class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        inItUi();
        // The shared controller lives on SplashActivity. This creates it with the application
        // context when the activity starts without the splash having run.
        if (SplashActivity.fireBaseDataController == null){
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    /**
     * Finds the views and builds the player first, because getIntentData writes into the text
     * views and calls seriesData. firstTimePlayVideo runs after getIntentData because it needs
     * videoUrl. checkAppGuidene comes last because it reads preference, which getIntentData
     * assigns.
     */
    private void inItUi() {
        progressforShare = findViewById(R.id.progressforShare);
        tx_done = findViewById(R.id.tx_done);
        rlOverlay = findViewById(R.id.rlOverlay);
        scrollview = findViewById(R.id.scrollview);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        playerView = findViewById(R.id.exo_player_view);
        playerViewFullScreen = findViewById(R.id.exo_player_view_2);
        // The player is built once and attached to the inline view. Both full-screen toggles only
        // move it between views, so its position and buffer survive the switch.
        exoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);
        // Enters full screen for Drive playback. It moves the output to the full-screen view,
        // locks landscape, and hides the header, the bottom bar and the series list so the player
        // fills the window.
        playerView.findViewById(R.id.fullscreen_button).setOnClickListener(view -> {
            PlayerView.switchTargetView(exoPlayer, playerView, playerViewFullScreen);
            AnalyticsUtil.getInstance().trackEvent(screenEvent,"Study Video Full Screen","Landscape");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullScreenManager.enterFullScreen();
            linearLayoutBottom.setVisibility(View.GONE);
            rr_header.setVisibility(View.GONE);
            recycleViewCommentVideo.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
            playerViewFullScreen.setVisibility(View.VISIBLE);
        });
        ((ImageView)playerViewFullScreen.findViewById(R.id.fullscreen_button)).setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_exit_24dp)
        );
        // Leaves full screen for Drive playback. It undoes every step of the enter handler in
        // reverse and locks portrait. onBackPressed triggers this through performClick, so a
        // change here also changes back handling.
        playerViewFullScreen.findViewById(R.id.fullscreen_button).setOnClickListener(
                view ->{
                    PlayerView.switchTargetView(exoPlayer, playerViewFullScreen, playerView);
                    AnalyticsUtil.getInstance().trackEvent(screenEvent,"Study Video Full Screen","Portrait");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    linearLayoutBottom.setVisibility(View.VISIBLE);
                    rr_header.setVisibility(View.VISIBLE);
                    recycleViewCommentVideo.setVisibility(View.VISIBLE);
                    fullScreenManager.exitFullScreen();
                    playerView.setVisibility(View.VISIBLE);
                    playerViewFullScreen.setVisibility(View.GONE);

                }
        );
        // Hides the YouTube view's built-in full-screen and menu buttons; checkVideoUrl hides them
        // again before each new initialisation.
        youTubePlayerView.getPlayerUIController().showFullscreenButton(false);
        youTubePlayerView.getPlayerUIController().showMenuButton(false);
        img_back =  findViewById(R.id.im_back);
        imgFav =  findViewById(R.id.imgFavNew);
        im_likeVideo =  findViewById(R.id.im_likeVideo);
        im_unLikeVideo =  findViewById(R.id.im_unLikeVideo);
        tvTitleHeader =  findViewById(R.id.tvTitleHeader);
        tx_videoTitle =  findViewById(R.id.tx_videoTitle);
        tx_view =  findViewById(R.id.tx_view);
        tx_videoContent =  findViewById(R.id.tx_videoContent);
        tx_likeVideo =  findViewById(R.id.tx_likeVideo);
        tx_dislikeVideo =  findViewById(R.id.tx_dislikeVideo);
        ll_like_video =  findViewById(R.id.ll_like_video);
        ll_unlikevideo =  findViewById(R.id.ll_unlikevideo);
        linearLayoutBottom =  findViewById(R.id.linearLayoutBottomNew);
        rr_header =  findViewById(R.id.rr_header);
        imgShare =  findViewById(R.id.imgShare);
        recycleViewCommentVideo =  findViewById(R.id.recycleViewCommentVideo);
        getIntentData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleViewCommentVideo.setLayoutManager(layoutManager);
        // The series list's size does not depend on its content, which lets RecyclerView skip
        // relayout when items change.
        recycleViewCommentVideo.setHasFixedSize(true);
        imgShare.setVisibility(View.VISIBLE);
        imgShare.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
        // Starts playback of the launch video, then fills description, like and favorite icons
        // from the values getIntentData stored.
        firstTimePlayVideo();
        setDescreiptionVideo(desc);
        likeDisLikeStatus();
        getFavoriteStatus();
        onClickListener();
        checkAppGuidene();
    }

    /**
     * Shows the guide overlay until the preference records that the user dismissed it. The
     * rlOverlay and tx_done clicks in onClick set and save that flag.
     */
    private void checkAppGuidene() {
        if (!preference.isVideoDetailScreen()){
            rlOverlay.setVisibility(View.VISIBLE);
        }else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * The YouTube request sends "id", the current videoUrl and the key from YouTubeDataEndpoint. A
     * non-empty "items" array counts as available. An empty array sets firstTime to "2" and hands
     * over to checkVideoUrl, which then plays the series item at the current indices. Any
     * exception, including a null body, is only printed, and a network failure only cancels the
     * call.
     */
    private void firstTimePlayVideo() {
        // Drive files are streamed through ExoPlayer; everything else is treated as a YouTube id.
        // The YouTube view is paused here because only one player is active at a time.
        if (videoUrl.startsWith("https://drive.google.com")) {
            youTubePlayerView.setVisibility(View.GONE);
            youTubePlayerView.onStop();
            playerView.setVisibility(View.VISIBLE);
            exoPlayer.setPlayWhenReady(true);
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoUrl));
            exoPlayer.setMediaSource(mediaSource);
            exoPlayer.prepare();
            // Registers the shared static exoListener on the player after preparing the Drive
            // source.
            exoPlayer.addListener(exoListener);

            // Drive playback has no title lookup, so the text below the player is filled at once
            // from the launch values.
            setDataOnBelowPlayer(title);

        }else {
            apiyubtubeInterface.getvideoStatus("id", ""+videoUrl, YouTubeDataEndpoint.YOUTUBE_DATA_API_KEY).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The body is read once as a string. A null body throws here and lands in
                        // the catch below, and then nothing is played.
                        String data = response.body().string();
                        JSONObject object = new JSONObject(data);
                        JSONArray jsonArray = object.getJSONArray("items");
                        if (jsonArray.length() > 0){
                            youTubePlayerView.setVisibility(View.VISIBLE);
                            playerView.setVisibility(View.GONE);
                            exoPlayer.stop();
                            // The YouTube player is used only after the status check succeeds, and
                            // the ExoPlayer is stopped first so later Drive URLs in this activity
                            // can prepare it again.
                            youTubePlayerView.initialize(youTubePlayer -> {

                                // The ready listener removes itself before loading, so loadVideo
                                // runs once for this initialisation even if the player reports
                                // ready again.
                                youTubePlayer.addListener(new YouTubePlayerListener() {
                                    @Override
                                    public void onReady() {
                                        if (youTubePlayer != null) {
                                            youTubePlayer.removeListener(this);
                                        }
                                        loadVideo(youTubePlayer, videoUrl);
                                    }
                                });
                                addFullScreenListenerToPlayer(youTubePlayer);
                            }, true);
                        }else {
                            // Marks the launch video as handled, so checkVideoUrl takes its URL
                            // from the series at positionMainView and positionHorizantalSeries.
                            firstTime = "2";
                            checkVideoUrl();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                }
            });
        }
    }

    /**
     * Attaches YouTube full-screen callbacks that mirror the Drive full-screen toggle. Entering
     * locks landscape, hides header, bottom bar and list, and adds a pause button to the player
     * controls. Exiting restores portrait and the hidden views and removes that button.
     */
    private void addFullScreenListenerToPlayer(YouTubePlayer youTubePlayer) {
        youTubePlayerView.addFullScreenListener(new FullscreenListener() {

            @Override
            public void onYouTubePlayerEnterFullScreen() {
                AnalyticsUtil.getInstance().trackEvent(screenEvent,"Study Video Full Screen","Landscape");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullScreenManager.enterFullScreen();

                linearLayoutBottom.setVisibility(View.GONE);
                rr_header.setVisibility(View.GONE);
                recycleViewCommentVideo.setVisibility(View.GONE);

                addCustomActionToPlayer(youTubePlayer);

            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                AnalyticsUtil.getInstance().trackEvent(screenEvent,"Study Video Full Screen","Portrait");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                linearLayoutBottom.setVisibility(View.VISIBLE);
                rr_header.setVisibility(View.VISIBLE);
                recycleViewCommentVideo.setVisibility(View.VISIBLE);
                fullScreenManager.exitFullScreen();
                removeCustomActionFromPlayer();

            }
        });

    }

    /**
     * Hides the title bar of the YouTube player controls.
     */
    private void initPlayerMenu(String videoId) {
        youTubePlayerView.getPlayerUIController().showVideoTitle(false);
    }

    /**
     * Removes the pause button added on entering full screen, so it shows only while the YouTube
     * player is full screen.
     */
    private void removeCustomActionFromPlayer() {
        youTubePlayerView.getPlayerUIController().showCustomAction(false);
    }

    /**
     * Puts a pause icon into the YouTube controls whose tap pauses the given player. The null
     * check covers a player reference that is no longer set.
     */
    private void addCustomActionToPlayer(YouTubePlayer youTubePlayer) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_pause_36dp);
        youTubePlayerView.getPlayerUIController().setCustomAction(drawable, view -> {
            if (youTubePlayer != null) {
                youTubePlayer.pause();
            }
        });
    }

    /**
     * Records a watch by calling the Firebase controller with "videos_Watched", starts the video
     * at 0 seconds, then fetches the title asynchronously to refresh the text below the player.
     */
    private void loadVideo(YouTubePlayer youTubePlayer, String videoId) {
        FireBaseDataController.getInstance(this).isExist("videos_Watched");
        youTubePlayer.loadVideo(videoId, 0.0f);
        setVideoTitle(youTubePlayerView.getPlayerUIController(), videoId);
    }

    /**
     * Reads every launch extra into the static fields, then shows title and counts and loads the
     * series. Counts read from "viewcountYubtube", "likecountYubtube" and "dislikecountYubtube"
     * must parse as integers. The singular form is chosen only at 1 or less: "1" gives "1 view",
     * "0" gives "0 view" and "250" gives the formatted 250 plus " views". seriesData runs last
     * because it may call checkVideoUrl, which needs the URL and text set here.
     */
    private void getIntentData() {
        yubtubeHelper = new YubtubeHelper(this);
        videoDBController = VideoDBController.getInstance(this);
        preference = Preference.getInstance(this);
        if (getIntent() != null) {
            firstTime = getIntent().getStringExtra("first");
            title = getIntent().getStringExtra("title");
            chapterID = getIntent().getStringExtra("chapterID");
            subjectID = getIntent().getStringExtra("subjectID");
            // The incoming URL is classified by prefix. Drive links are rebuilt as a download URL,
            // YouTube page or short links are cut down to their id, and anything else is kept
            // unchanged and later treated as a YouTube id.
            if (getIntent().getStringExtra("videoUrl").startsWith("https://drive.google.com/")) {
                // Takes the 33 characters at indexes 32 to 64 of the incoming URL as the id query
                // value of the download URL. A shorter URL throws StringIndexOutOfBoundsException
                // here.
                videoUrl = "https://drive.google.com/u/1/uc?id=" + getIntent().getStringExtra("videoUrl").substring(32, 65) + "&export=download";
            } else if (getIntent().getStringExtra("videoUrl").startsWith("https://www.youtube.com/") || getIntent().getStringExtra("videoUrl").startsWith("https://youtu.be/")) {
                videoUrl = YubtubeHelper.getYoutubeVideoIdFromUrl(getIntent().getStringExtra("videoUrl"));
            } else {
                videoUrl = getIntent().getStringExtra("videoUrl");
            }
            // The unconverted URL is kept separately from videoUrl, which now holds the converted
            // form.
            stVideoShare = getIntent().getStringExtra("videoUrl");
            viewcount = getIntent().getStringExtra("viewcount");
            likeCount = getIntent().getStringExtra("likecount");
            disLikeCount = getIntent().getStringExtra("dislikecount");
            likeStatus = getIntent().getStringExtra("likestatus");
            unlikeStatus = getIntent().getStringExtra("dislikestatus");
            videoID = getIntent().getStringExtra("videoID");
            desc = getIntent().getStringExtra("desc");
            chapterName = getIntent().getStringExtra("chapterName");
            favoriteStatus = getIntent().getExtras().getBoolean("favstatus");
            favstatusNew = getIntent().getExtras().getString("favstatusNew");
            stDislikeCountYubtube = getIntent().getStringExtra("dislikecountYubtube");
            stlikeCountYubtube = getIntent().getStringExtra("likecountYubtube");
            stviewcountYubtube = getIntent().getStringExtra("viewcountYubtube");
            // Both indices default to 0 when the extras are absent, which selects the first item
            // of the first series.
            positionHorizantalSeries = getIntent().getIntExtra("positionChild", 0);
            positionMainView = getIntent().getIntExtra("positionMain", 0);

        }

        tvTitleHeader.setText("Video Details");
        tx_videoTitle.setText(title);
        if (Integer.parseInt(stviewcountYubtube) > 1) {
            tx_view.setText(Utility.convertIntToview(Integer.parseInt(stviewcountYubtube)) + " views");
        } else {
            tx_view.setText(Utility.convertIntToview(Integer.parseInt(stviewcountYubtube)) + " view");
        }


        tx_likeVideo.setText(Utility.convertIntToview(Integer.parseInt(stlikeCountYubtube)));
        tx_dislikeVideo.setText(Utility.convertIntToview(Integer.parseInt(stDislikeCountYubtube)));
        // Loads the chapter's series only after the header texts are filled.
        seriesData();
    }

    /**
     * Only favstatusNew equal to "1" shows the filled heart; any other value shows the outline. A
     * null value throws and is caught, leaving the icon as it was.
     */
    private void getFavoriteStatus() {
        try {
            if (favstatusNew.equals("1")) {
                imgFav.setImageResource(R.drawable.ic_favourite_filled);
            } else {
                imgFav.setImageResource(R.drawable.ic_favourite);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dislike check runs second and wins when both flags are "1": with likeStatus "1" and
     * unlikeStatus "1" the like icon ends plain and the dislike icon selected. A null flag throws
     * and is caught, so later icon changes in this method are skipped.
     */
    private void likeDisLikeStatus() {
        try {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends back, like, dislike and favorite taps to onClick; share, done and overlay were
     * registered in inItUi.
     */
    private void onClickListener() {
        img_back.setOnClickListener(this);
        ll_unlikevideo.setOnClickListener(this);
        ll_like_video.setOnClickListener(this);
        imgFav.setOnClickListener(this);
    }


    /**
     * Tries the local cache first, keyed by chapterID and subjectID. An empty cache fetches from
     * the server when online; offline, it shows the retry dialog, whose retry calls this method
     * again through onRetryClick. A non-empty cache goes straight to setDataList.
     */
    private void seriesData() {
        try {
            videoSeriesMainModels = VideoDBController.getInstance(this).getSeriesVideoListByChapter(chapterID, subjectID);
            if (videoSeriesMainModels.size() <= 0) {
                if (Utility.checkInternetConnection(this)) {
                    getVideoListSerious(preference.getHeader(), preference.getInstitudeID(), chapterID, subjectID);
                } else {
                    showAlertInternet();
                }
            } else {
                setDataList();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable dialog, then requests the chapter's series with token, institute,
     * chapter, subject and the sync list from preference. On a successful 200 response every
     * series is stamped with chapterID and SubjectIDs, so getSeriesVideoListByChapter can find the
     * saved rows later. The list is shown before it is written to the database. A 401 logs out, a
     * 500 or an unsuccessful 200 shows a snackbar, and any other code only dismisses the dialog.
     */
    private void getVideoListSerious(String Token, String InstituteID, String chapterID, String SubjectIDs) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        Call<RfVideoDetails> callApiVideoData = apiInterface.rfGetVideoDetailsSeries(Token, InstituteID, chapterID, SubjectIDs, preference.getSyncChapterList());
        callApiVideoData.enqueue(new Callback<RfVideoDetails>() {
            @Override
            public void onResponse(Call<RfVideoDetails> call, Response<RfVideoDetails> response) {
                RfVideoDetails rfVideoDetails = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                switch (response.code()) {
                    case 200:
                        if (rfVideoDetails != null && rfVideoDetails.getSuccess() != null && rfVideoDetails.getSuccess()) {
                            Gson gson = new Gson();
                            String json = gson.toJson(rfVideoDetails);
                            new StringBuilder().append("onResponse: ").append(json);
                            videoSeriesMainModels = new ArrayList<>();
                            for (int i = 0; i < rfVideoDetails.getListVideosListBySubject().size(); i++) {
                                ListVideosListBySubject listVideosListBySubject = rfVideoDetails.getListVideosListBySubject().get(i);
                                listVideosListBySubject.setVideoSeriesChapterID(chapterID);
                                listVideosListBySubject.setVideoSeriesSubjectID(SubjectIDs);
                                videoSeriesModels = new ArrayList<>();
                                for (int j = 0; j < rfVideoDetails.getListVideosListBySubject().get(i).getListVideoURLInfomember().size(); j++) {
                                    ListVideoURLInfomember listVideoURLInfomember = rfVideoDetails.getListVideosListBySubject().get(i).getListVideoURLInfomember().get(j);
                                    try {
                                        // The boolean favourite flag is stored as the string "1"
                                        // or "0" that the adapter and database use. If reading it
                                        // throws, for example when unboxing a null, the item keeps
                                        // its old status but is still added.
                                        if (!rfVideoDetails.getListVideosListBySubject().get(i).getListVideoURLInfomember().get(j).getFavouriteByCurrentUser()) {
                                            listVideoURLInfomember.setFavoritStatusDatabase("0");
                                        } else {
                                            listVideoURLInfomember.setFavoritStatusDatabase("1");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    videoSeriesModels.add(listVideoURLInfomember);
                                }
                                listVideosListBySubject.setVideoSeriesModels(videoSeriesModels);
                                videoSeriesMainModels.add(listVideosListBySubject);
                            }
                            // Shown from memory first, then saved. A failure while saving
                            // therefore does not stop the list from appearing.
                            setDataList();
                            VideoDBController.getInstance(VideoDetailActivity.this).insertSeriesChapterByVideo(videoSeriesMainModels);
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                    case 401:
                        Utility.logout(getApplicationContext());
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                }

            }

            @Override
            public void onFailure(Call<RfVideoDetails> call, Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Creates a new adapter over videoSeriesMainModels and registers this activity for both item
     * taps and "see all" taps. With firstTime at "1" the launch video is already playing from
     * firstTimePlayVideo. Any other value plays the series item at the current indices through
     * checkVideoUrl.
     */
    private void setDataList() {
        relatedAdapter = new VideoSeriousMainAdapter(this, videoSeriesMainModels);
        recycleViewCommentVideo.setAdapter(relatedAdapter);
        relatedAdapter.setmItemMainSeriesListClickListener(this);
        relatedAdapter.setMseeAllVideoClickListener(this);
        if (!firstTime.equals("1")) {
            checkVideoUrl();
        }

    }

    /**
     * Refreshes title, counts, description, like and favorite icons from the current static
     * fields; the title argument may come from YouTube instead. Views here always end in " Views",
     * so "1" shows "1 Views".
     */
    private void setDataOnBelowPlayer(String title) {
        tx_videoTitle.setText(title);
        tx_view.setText(Utility.convertIntToview(Integer.parseInt(stviewcountYubtube)) + " Views");
        tx_likeVideo.setText(Utility.convertIntToview(Integer.parseInt(stlikeCountYubtube)));
        tx_dislikeVideo.setText(Utility.convertIntToview(Integer.parseInt(stDislikeCountYubtube)));
        setDescreiptionVideo(desc);
        likeDisLikeStatus();
        getFavoriteStatus();
        setLikeDislIkeStatus();
    }

    /**
     * Applies the same rules as likeDisLikeStatus to likeStatus and unlikeStatus: dislike wins
     * when both are "1", and a null flag is caught.
     */
    private void setLikeDislIkeStatus() {
        try {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the title on the io scheduler and delivers it on the main thread. There it refreshes
     * the text below the player and the title in the player controls. A failure only writes a log
     * line, and the subscription is not kept, so the lint check on the ignored result is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private void setVideoTitle(PlayerUIController playerUiController, String videoId) {
        YouTubeDataEndpoint.getVideoTitleFromYouTubeDataAPIs(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(videoTitle -> {
            setDataOnBelowPlayer(videoTitle);
            playerUiController.setVideoTitle(videoTitle);
        }, throwable -> Logging.e(getClass().getSimpleName(), "Can't retrieve video title, are you connected to the internet?"));
    }

    /**
     * Plays the current series item. When firstTime is not "1" it reads the item at
     * positionMainView and positionHorizantalSeries, sets videoID, and converts the item's path
     * the same way getIntentData converts the extra. Drive links play at once in ExoPlayer. Other
     * URLs are checked with YouTube, and an empty result triggers the skip logic below. Both
     * indices must be in range for videoSeriesMainModels, or the get calls throw.
     */
    public void checkVideoUrl() {
        if (!firstTime.equals("1")) {
            videoID = String.valueOf(videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getGetVideoURLID());
            if (videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getVideoURLPath().startsWith("https://drive.google.com/")) {
                videoUrl = "https://drive.google.com/u/1/uc?id=" + videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getVideoURLPath().substring(32, 65) + "&export=download";
            } else if (videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getVideoURLPath().startsWith("https://www.youtube.com/") || videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getVideoURLPath().startsWith("https://youtu.be/")) {
                videoUrl = YubtubeHelper.getYoutubeVideoIdFromUrl(videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getVideoURLPath());
            } else {
                videoUrl = videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getVideoURLPath();
            }
        }
        // Stored before the asynchronous check so the skip logic compares against the length of
        // the series just tried.
        countArrayListSize = videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().size();
        if (videoUrl.startsWith("https://drive.google.com")) {
            youTubePlayerView.setVisibility(View.GONE);
            youTubePlayerView.onStop();
            exoPlayer.setPlayWhenReady(true);
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoUrl));
            exoPlayer.setMediaSource(mediaSource);
            exoPlayer.prepare();
            exoPlayer.addListener(exoListener);
            playerView.setVisibility(View.VISIBLE);
            // Copies the chosen item's title, counts and description into the static fields, so
            // setDataOnBelowPlayer shows that item and not the launch video.
            if (!firstTime.equals("1")) {
                title = videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getVideoTitle();
                stviewcountYubtube = String.valueOf(videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getYoutubeViewCount());
                stlikeCountYubtube = String.valueOf(videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getYoutubeLikeCount());
                stDislikeCountYubtube = String.valueOf(videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getYoutubeDislikeCount());
                desc = String.valueOf(videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getDescription());
            }
            setDataOnBelowPlayer(title);
        } else {
            apiyubtubeInterface.getvideoStatus("id", ""+videoUrl, YouTubeDataEndpoint.YOUTUBE_DATA_API_KEY).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String data = response.body().string();
                        JSONObject object = new JSONObject(data);
                        JSONArray jsonArray = object.getJSONArray("items");


                        if (jsonArray.length() > 0) {
                            // Same copy as in the Drive branch, done only after YouTube confirms
                            // the id, so an unavailable item never replaces the text on screen.
                            if (!firstTime.equals("1")) {
                                title = videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getVideoTitle();
                                stviewcountYubtube = String.valueOf(videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getYoutubeViewCount());
                                stlikeCountYubtube = String.valueOf(videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getYoutubeLikeCount());
                                stDislikeCountYubtube = String.valueOf(videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getYoutubeDislikeCount());
                                desc = String.valueOf(videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getDescription());
                                initPlayerMenu(yubtubeHelper.getYoutubeVideoIdFromUrl(videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getVideoURLPath()));
                            }
                            // Hidden again before each initialize call.
                            youTubePlayerView.getPlayerUIController().showFullscreenButton(false);
                            youTubePlayerView.getPlayerUIController().showMenuButton(false);
                            youTubePlayerView.setVisibility(View.VISIBLE);
                            playerView.setVisibility(View.GONE);
                            exoPlayer.stop();
                            // The YouTube view is initialised again for every played item, and
                            // each ready listener loads the current videoUrl once.
                            youTubePlayerView.initialize(youTubePlayer -> {

                                youTubePlayer.addListener(new YouTubePlayerListener() {
                                    @Override
                                    public void onReady() {
                                        if (youTubePlayer != null) {
                                            youTubePlayer.removeListener(this);
                                        }
                                        loadVideo(youTubePlayer, videoUrl);
                                    }
                                });
                                addFullScreenListenerToPlayer(youTubePlayer);
                            }, true);
                        } else {
                            // video not available: move on to the next one in the series
                            if (firstTime.equals("1")) {
                                // The request is asynchronous, so firstTime is already "2" when
                                // the repeated check returns. A second empty answer then moves to
                                // inner index 1.
                                positionHorizantalSeries = 0;
                                checkVideoUrl();
                                firstTime = "2";
                            } else {
                                // Series sizes [3, 2], failing at (0, 2): the inner index becomes
                                // 3, equals countArrayListSize 3, so playback moves to (1, 0).
                                // Failing at (1, 1): the index becomes 2, equals 2, the outer
                                // index becomes 2, and since 2 is not below 2 the toast shows
                                // instead of a retry.
                                positionHorizantalSeries = positionHorizantalSeries + 1;
                                if (videoSeriesMainModels != null) {
                                    if (positionHorizantalSeries == countArrayListSize) {
                                        positionMainView++;
                                        positionHorizantalSeries = 0;
                                    }
                                    if (positionMainView < videoSeriesMainModels.size()) {
                                        checkVideoUrl();
                                    } else {
                                        Toast.makeText(VideoDetailActivity.this, getResources().getString(R.string.txt_message_next_series), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                }
            });

        }
    }


    /**
     * Plays the selected video of the series on item click.
     */
    @Override
    public void onItemSerieVideoMainClickListener(View view, int position, int mainPosition) {

        // Only the outer index comes from the click. checkVideoUrl reads positionHorizantalSeries
        // as it stands, and setting firstTime to "2" makes it take the URL from the series.
        this.positionMainView = mainPosition;
        firstTime = "2";
        countFirstTime = 0;
        if (Utility.checkInternetConnection(this)) {
            checkVideoUrl();
        } else {
            showAlertInternet();
        }
    }

    /**
     * Copies the tapped series' items into an ArrayList for the intent extra. It passes that list,
     * the series name and chapterID to the see-all screen and finishes this activity, so back from
     * that screen does not return here.
     */
    @Override
    public void onItemSeeAllVideoClickListener(View view, int position) {
        ArrayList<ListVideoURLInfomember> seriesList = new ArrayList<ListVideoURLInfomember>(videoSeriesMainModels.get(position).getVideoSeriesModels());
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "See All " + videoSeriesMainModels.get(position).getVideoSeriesName(), seriesList.toString());
        Intent intent = new Intent(this, VideoSeeAllActivity.class);
        intent.putExtra("videolist", seriesList);
        intent.putExtra("title", videoSeriesMainModels.get(position).getVideoSeriesName());
        intent.putExtra("chapterID", chapterID);
        startActivity(intent);
        finish();
    }

    /**
     * Toggles the favorite on the server with resource type "2". The exact reply message decides
     * the outcome. An add fills the heart and stores "1" on the item at the current indices and in
     * the database; a remove reverses this. A success with another message only refreshes the row.
     * 401 logs out and 500 shows a snackbar.
     */
    private void favoriteVideo(String token, String videoId, String resourceType) {
        Call<RfFavoriteVideo> favoriteVideoCall = apiInterface.rfFavoriteVideo(token, videoId, resourceType);
        favoriteVideoCall.enqueue(new Callback<RfFavoriteVideo>() {
            @Override
            public void onResponse(Call<RfFavoriteVideo> call, Response<RfFavoriteVideo> response) {
                RfFavoriteVideo rfFavoriteVideo = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                switch (response.code()) {
                    case 200:

                        if (rfFavoriteVideo != null && rfFavoriteVideo.getSuccess() != null && rfFavoriteVideo.getSuccess()) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Study Video Fav", "Success");
                            if (rfFavoriteVideo.getMessage().equals("Favourite Add Successfully.")) {
                                imgFav.setImageResource(R.drawable.ic_favourite_filled);
                                // The item updated is the one at the current positions, the
                                // video videoID names.
                                videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).setFavoritStatusDatabase("1");
                                // The database row is found by the current item's video URL id, so
                                // memory and database keep the same favorite state.
                                videoDBController.favoriteStatus("1", videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getGetVideoURLID());
                            }
                            if (rfFavoriteVideo.getMessage().equals("Favourite Remove Successfully.")) {
                                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Study Video UnFav", "Success");
                                imgFav.setImageResource(R.drawable.ic_favourite);
                                videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).setFavoritStatusDatabase("0");
                                videoDBController.favoriteStatus("0", videoSeriesMainModels.get(positionMainView).getVideoSeriesModels().get(positionHorizantalSeries).getGetVideoURLID());
                            }

                            if (relatedAdapter != null) {
                                // Redraws only the row of the current series, which holds the
                                // changed item.
                                relatedAdapter.notifyItemChanged(positionMainView);
                            }
                        }
                        break;
                    case 401:
                        Utility.logout(getApplicationContext());
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                }


            }

            @Override
            public void onFailure(Call<RfFavoriteVideo> call, Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * A check result of 0 is PackageManager.PERMISSION_GRANTED, so this returns true only when
     * both read and write storage are granted.
     */
    private boolean checkPermission() {
        int WErite_permission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int Read_permission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        return WErite_permission == 0 && Read_permission == 0;
    }

    /**
     * Sends the like or dislike with resource type "2" and sets the icons from the server's exact
     * reply message. "Liked Successfully." and "Already Liked." select like; "Unliked
     * Successfully." and "Already Unliked." select dislike. The count texts are not changed here.
     * An unsuccessful 200 or a 500 shows a snackbar, and a 401 logs out.
     */
    private void likeDisLike(String token, String videoId, String resourceType, boolean isLike) {
        Call<LikedisLike> likedisLikeCall = apiInterface.LikeDisLikeVideo(token, videoId, resourceType, isLike);
        likedisLikeCall.enqueue(new Callback<LikedisLike>() {
            @Override
            public void onResponse(Call<LikedisLike> call, Response<LikedisLike> response) {
                LikedisLike likedisLike = response.body();
                switch (response.code()) {
                    case 200:
                        if (likedisLike != null && likedisLike.getSuccess() != null && likedisLike.getSuccess()) {

                            for (int i = 0; i < likedisLike.getLstVideoLikeDisLikeCout().size(); i++) {

                            }
                            if (likedisLike.getMessage().equals("Liked Successfully.")) {
                                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Study Video Like", likedisLike.getMessage());

                                im_likeVideo.setImageResource(R.drawable.ic_like_check);
                                im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
                            }
                            if (likedisLike.getMessage().equals("Already Liked.")) {
                                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Study Video Like", likedisLike.getMessage());

                                im_likeVideo.setImageResource(R.drawable.ic_like_check);
                                im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
                            }

                            if (likedisLike.getMessage().equals("Unliked Successfully.")) {
                                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Study Video DisLike", likedisLike.getMessage());

                                im_likeVideo.setImageResource(R.drawable.ic_like);
                                im_unLikeVideo.setImageResource(R.drawable.ic_down_select_thum);
                            }
                            if (likedisLike.getMessage().equals("Already Unliked.")) {
                                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Study Video DisLike", likedisLike.getMessage());

                                im_likeVideo.setImageResource(R.drawable.ic_like);
                                im_unLikeVideo.setImageResource(R.drawable.ic_down_select_thum);
                            }

                            if (relatedAdapter != null) {
                                relatedAdapter.notifyItemChanged(positionMainView);
                            }
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                    case 401:
                        Utility.logout(getApplicationContext());
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                }

            }

            @Override
            public void onFailure(Call<LikedisLike> call, Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Restarts the screen for another video, using the static instance as context and finishing it
     * afterwards. The new instance gets "first" = "1" and both indices 0, so it plays the model's
     * own URL directly. The chapter, URL, id, name, favorite state and the ...Yubtube counts come
     * from the model; the subjectID extra comes from the static field.
     */
    public static void changeVideoData(ListVideoURLInfomember model, String subjectID, String title, String desc, String viewcount, String likecount, String dislikecount,
                                       String likestatus, String unlikestatus, String favoriteVideo, String chapterName,
                                       int position, String viewcountYs, String likecountYs, String dislikecountYs, List<ListVideoURLInfomember> list) {


        Intent intent = new Intent(videoDetailActivity, VideoDetailActivity.class);

        AnalyticsUtil.getInstance().trackEvent("Study Video Chapter List","Video Layout Click", model.getVideoTitle());
        intent.putExtra("chapterID", model.getChapterID());
        intent.putExtra("subjectID", VideoDetailActivity.subjectID);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("videoUrl", model.getVideoURLPath());
        intent.putExtra("viewcount", "" + viewcount);
        intent.putExtra("likecount", "" + likecount);
        intent.putExtra("dislikecount", "" + dislikecount);
        intent.putExtra("videoID", model.getGetVideoURLID());
        intent.putExtra("likestatus", "" + likestatus);
        intent.putExtra("dislikestatus", "" + unlikestatus);
        // favstatusNew is a string, so the new instance's getBoolean("favstatus") reads false.
        intent.putExtra("favstatus", favstatusNew);
        intent.putExtra("chapterName", model.getChapterName());
        intent.putExtra("favstatusNew", model.getFavoritStatusDatabase());
        intent.putExtra("subjectVideoStatus", "1");
        intent.putExtra("viewcountYubtube", "" + model.getYoutubeViewCount());
        intent.putExtra("likecountYubtube", "" + model.getYoutubeLikeCount());
        intent.putExtra("dislikecountYubtube", "" + model.getYoutubeDislikeCount());
        intent.putExtra("first", "1");
        intent.putExtra("positionChild", 0);
        intent.putExtra("positionMain", 0);
        videoDetailActivity.startActivity(intent);
        videoDetailActivity.finish();

    }

    /**
     * Called by the no-internet dialog's retry. It reloads the series only when a connection is
     * now present; otherwise nothing happens and the dialog's own handling applies.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(this)) {
            seriesData();
        }
    }

    /**
     * Background task whose doInBackground only enqueues the Retrofit like call. The response
     * arrives through likeDisLike's callbacks, which update the views. It is an inner class, so it
     * keeps a reference to the activity while it runs.
     */
    public class LikeDisLike extends AsyncTask<Void, Void, Void> {

        private String header, likeType, videoId;
        private boolean isLike;

        public LikeDisLike(String header, String videoId, String likeType, boolean isLike) {
            this.header = header;
            this.likeType = likeType;
            this.isLike = isLike;
            this.videoId = videoId;
        }


        @Override
        public Void doInBackground(Void... voids) {
            likeDisLike(header, videoId, likeType, isLike);
            return null;
        }
    }

    /**
     * Same pattern as LikeDisLike for the favorite call: the background step only enqueues
     * favoriteVideo's request.
     */
    public class FavoriteVideo extends AsyncTask<Void, Void, Void> {

        private String header, resourceType, videoId;

        public FavoriteVideo(String header, String videoId, String resourceType) {
            this.header = header;
            this.resourceType = resourceType;
            this.videoId = videoId;
        }


        @Override
        public Void doInBackground(Void... voids) {
            favoriteVideo(header, videoId, resourceType);
            return null;
        }
    }

    /**
     * Shows the shared no-internet dialog and registers this activity as its retry receiver, so a
     * retry reaches onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * Static listener whose callbacks all do nothing (the Player.Listener defaults are empty too).
     */
    public static Player.Listener exoListener = new Player.Listener() {
        @Override
        public void onPlayerError(PlaybackException error) {
        }

        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        }

        public void onAudioSessionIdChanged(int audioSessionId) {
        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        }

        @Override
        public void onCues(List cues) {
        }

        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
        }

        @Override
        @Deprecated
        public void onLoadingChanged(boolean isLoading) {
        }

        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        @Override
        public void onMetadata(Metadata metadata) {
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {
        }

        @Override
        @Deprecated
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        }

        @Override
        @Deprecated
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        }

        @Override
        public void onRenderedFirstFrame() {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        }

        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        }

        @Deprecated
        public void onSeekProcessed() {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
        }

        public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        }

        @Deprecated
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onTracksChanged(Tracks tracksInfo) {
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
        }

        public void onVolumeChanged(float volume) {
        }
    };

    /**
     * From API 23 storage access is a runtime permission. Missing permissions are requested with
     * code 100, which onRequestPermissionsResult matches; if already granted, the share starts at
     * once. Below 23 the permissions are granted at install, so it shares directly.
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!checkPermission()) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 100);
            } else {
                shareContent();
            }
        } else {
            shareContent();
        }
    }

    /**
     * Non-cancelable dialog. Ok runs the given listener and Cancel only closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setMessage(message).setCancelable(false)
                .setPositiveButton("Ok", onClickListener)
                .setNegativeButton("Cancel", null).create().show();
    }

    /**
     * Asks for storage permission again when read access is not granted.
     */
    public void isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            // Only the read result decides whether to ask again. The request goes through
            // askForStoragePermission, so its answer returns to onRequestPermissionsResult.
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                askForStoragePermission();
            }
        }
    }

    public void askForStoragePermission() {
        // Asks only for write storage with the same code 100, so the answer takes the same path as
        // the first request.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
    }

    public void showToast(Context context, String messages) {
        Toast.makeText(context, messages, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a thumbnail URL by putting videoUrl into the YouTube image path, which fits when
     * videoUrl holds a YouTube id. Utility.shareContent receives title, that URL and the progress
     * bar.
     */
    public void shareContent() {
        AnalyticsUtil.getInstance().trackEvent(screenEvent,"Study Video Share",null);
        String imageUrl = "http://img.youtube.com/vi/" + videoUrl + "/hqdefault.jpg";
        Utility.shareContent(VideoDetailActivity.this, title, imageUrl,progressforShare);
    }

    /**
     * Handles only code 100 and reads only the first result, where 0 means granted. Granted shares
     * at once. A denial where the system still allows a rationale shows the dialog whose Ok asks
     * again. A denial without rationale, as after "don't ask again", shows a toast pointing to
     * settings. An empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                boolean STORAGE_COARSE = grantResults[0] == 0;
                if (STORAGE_COARSE) {
                    shareContent();
                } else if (Build.VERSION.SDK_INT >= 23) {
                    if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        showMessageOKCancel("We need storage permission to share, please allow!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isStoragePermissionGranted();
                            }
                        });
                        return;
                    }
                    showToast(this, "Storage permission needed to perform share, kindly enable it from settings");
                }
            }
        }
    }

    /**
     * Empty text hides the view, and the empty string is then set as its content. A null desc
     * throws at length() and also hides the view. Example: a 150-character decoded text shows its
     * first 120 characters plus the colored " Read More"; an 80-character text is shown whole as
     * plain text.
     */
    public void setDescreiptionVideo(String desc) {
        String finalVal = "";

        try {
            if (desc.length() > 0) {
                // Reads the description from the desc argument and decodes HTML twice so escaped
                // markup is rendered to plain text.
                finalVal = String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(desc))));
            } else {
                tx_videoContent.setVisibility(View.GONE);
            }

            // Shows at most 120 characters; the "Read More" suffix appears whenever the text is cut.
            String str = finalVal.substring(0, Math.min(finalVal.length(), 120));
            if (finalVal.length() > 120) {
                String yourText = str + "<font color='#228FFF'> Read More</font>";
                tx_videoContent.setText(Html.fromHtml(yourText), TextView.BufferType.SPANNABLE);
            } else {
                tx_videoContent.setText(str);
            }
        } catch (Exception e) {
            tx_videoContent.setVisibility(View.GONE);
        }

    }

    /**
     * Back works in stages: first it leaves YouTube full screen, then Drive full screen
     * (recognised by the inline view being gone) by clicking the exit button so its restore steps
     * run. Only then does it leave the screen and release both players.
     */
    @Override
    public void onBackPressed() {
        if (youTubePlayerView.isFullScreen()){
            youTubePlayerView.exitFullScreen();
        }else if (videoUrl.startsWith("https://drive.google.com") && playerView.getVisibility() == View.GONE){
            playerViewFullScreen.findViewById(R.id.fullscreen_button).performClick();
        }
        else {
            super.onBackPressed();
            youTubePlayerView.release();
            exoPlayer.release();
        }
    }

    /**
     * Only Drive playback follows rotation. Landscape repeats the enter steps of the full-screen
     * button, and any other orientation repeats the exit steps. setRequestedOrientation then locks
     * the screen in the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoUrl.startsWith("https://drive.google.com")){
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                PlayerView.switchTargetView(exoPlayer, playerView, playerViewFullScreen);
                AnalyticsUtil.getInstance().trackEvent(screenEvent,"Study Video Full Screen","Landscape");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullScreenManager.enterFullScreen();
                linearLayoutBottom.setVisibility(View.GONE);
                rr_header.setVisibility(View.GONE);
                recycleViewCommentVideo.setVisibility(View.GONE);
                playerView.setVisibility(View.GONE);
                playerViewFullScreen.setVisibility(View.VISIBLE);
            } else {
                PlayerView.switchTargetView(exoPlayer, playerViewFullScreen, playerView);
                AnalyticsUtil.getInstance().trackEvent(screenEvent,"Study Video Full Screen","Portrait");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                linearLayoutBottom.setVisibility(View.VISIBLE);
                rr_header.setVisibility(View.VISIBLE);
                recycleViewCommentVideo.setVisibility(View.VISIBLE);
                fullScreenManager.exitFullScreen();
                playerView.setVisibility(View.VISIBLE);
                playerViewFullScreen.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Dispatches all taps registered with this listener. The back icon releases both players
     * before finishing. Favorite and like or dislike require a connection and otherwise show the
     * retry dialog. Like and dislike run through LikeDisLike tasks, and share goes through the
     * permission check. Both the overlay and its done text dismiss the guide and save the flag
     * that checkAppGuidene reads.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                AnalyticsUtil.getInstance().trackEvent(screenEvent,"Video Back Click",null);
                youTubePlayerView.release();
                exoPlayer.release();
                finish();
                break;

            case R.id.imgFavNew:
                if (Utility.checkInternetConnection(this)) {
                    favoriteVideo(preference.getHeader(), videoID, "2");
                } else {
                    showAlertInternet();
                }

                break;
            case R.id.ll_like_video:
                isLike = true;
                if (Utility.checkInternetConnection(this)) {
                    new LikeDisLike(preference.getHeader(), videoID, "2", isLike).execute();
                } else {
                    showAlertInternet();
                }

                break;
            case R.id.ll_unlikevideo:
                isLike = false;
                if (Utility.checkInternetConnection(this)) {
                    new LikeDisLike(preference.getHeader(), videoID, "2", isLike).execute();
                } else {
                    showAlertInternet();
                }
                break;
            case R.id.imgShare:
                checkStoragePermission();
                break;
            case R.id.rlOverlay:
                rlOverlay.setVisibility(View.GONE);
                preference.setVideoDetailScreen(true);
                preference.save(this);
                break;
            case R.id.tx_done:
                rlOverlay.setVisibility(View.GONE);
                preference.setVideoDetailScreen(true);
                preference.save(this);
                break;
        }
    }

    /**
     * Releases both players when the activity is destroyed; back and the back icon also release
     * them earlier.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        youTubePlayerView.release();
        exoPlayer.release();
    }

    /**
     * Dismisses a showing dialog so it does not outlive the window, and sets it to null so later
     * callbacks skip their dismiss. The YouTube view is also stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        youTubePlayerView.onStop();
    }


}
