/*
 * Shows the community feed inside the home tab. It loads pages of feed rows from the server and
 * lets the user like, dislike, comment on, share, edit, delete and report them, and it opens
 * screens to ask a question or share a tip. onCreateView calls initilized, which wires the views
 * and listeners, builds the adapter in setData and starts the first load in getData. getFeedList
 * turns each reply into FeedData rows appended to feedDataList, and a scroll listener asks for the
 * next page when the last row is on screen. Filter and create screens return through
 * onActivityResult, which rebuilds the adapter and reloads from page 1. Comment and video screens
 * return counts that are written into the row saved in positionIdex before launch, so fields such
 * as page, loading, filter, positionIdex, commentCheckActivity and positionItem must be set before
 * the call that later reads them.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.NotificationDBController;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter.FeedAdapter;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter.SysllbusSubjectAdapter;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.details.FeedBlockDetails;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.details.FeedLisDetails;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.CommentActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.CreateFeedActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.EditFeedActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.FilterActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedDataBlockModel;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedDataVideoModel;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification.NotificationActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.videodetails.FeedVideoDetails;
import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.ErrorResponse;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.RfSyllabus;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.SyllabusList;
import com.velvitec.smartstudy.repository.pojo.rfdeletefeed.RfDeleteFeed;
import com.velvitec.smartstudy.repository.pojo.rffeedlistdata.RfFeedListData;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.FeedDeleteAndEditPopup;
import com.velvitec.smartstudy.utility.FeedEditDeletePopup;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.google.gson.JsonIOException;
import com.squareup.picasso.Picasso;
import retrofit2.Response;
import androidx.core.content.ContextCompat;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the listener for the FeedAdapter row callbacks, the subject list in the ask-question
 * dialog, the no-internet retry dialog and the edit/delete popup. Every row action therefore
 * arrives here as a position into one of the lists below, and each handler picks which list that
 * position indexes.
 */
public class FeedFragment extends Fragment implements View.OnClickListener, FeedAdapter.onRecyclerViewItemClickListener, SysllbusSubjectAdapter.onRecyclerViewItemClickListener, Utility.onRetryButtonClick, FeedEditDeletePopup {
    /**
     * Retrofit service created at the top of initilized. Each network call in this class goes
     * through it, so it must exist before getData runs, which is why initilized creates it before
     * calling getData.
     */
    public RfApi apiInterface;
    private Preference preference;
    private FeedAdapter feedAdapter;
    /**
     * Block items read by the block like, dislike, share, image and content handlers that get only
     * a position. getFeedList gives this field a new list each time it builds a block row, so it
     * holds the blocks of the most recent reply that had any.
     */
    private ArrayList<FeedDataBlockModel> feedDataBlocks;
    private SysllbusSubjectAdapter syllabusAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Top videos read by onItemVideoShareMultipleClicklisntener with a position. getFeedList gives
     * it a new list each time it builds a top-video row, so it tracks the latest reply that
     * carried top videos.
     */
    private ArrayList<FeedDataVideoModel> feedDataVideos;
    /**
     * Next videos read by the next-video play, share, like and dislike handlers, and by
     * likeDisLike when gridtype is "video". It is replaced with each reply that has a next-video
     * row.
     */
    private ArrayList<FeedDataVideoModel> feedDataNextVideos;
    private TextView tvTitleHeader, tx_question, tx_subject, notification_count, tx_usernameProfile, tx_done;
    private ImageView im_filter, im_notification, im_logo, im_needsupport, im_back;
    private BottomSheetDialog dialogAskQuestSubject, dialogAskQuestion, dailogEditDeleteFeed, dialogReportFeed;
    private LinearLayout ll_main_layout, ll_profile;
    private RelativeLayout ll_experience, rl_share_tip, rl_ask_question, noDataFound, rlOverlay;
    private RecyclerView recyclerView_feed, recyclerViewSubject;
    /**
     * Top-level rows the adapter shows, appended to in reply order. Only the filter and
     * create-feed branches of onActivityResult clear it. Most handlers index it with the adapter
     * position, so it must stay in step with what the adapter displays.
     */
    private ArrayList<FeedData> feedDataList;
    private Button btn_experience;
    /**
     * Filled from the layout manager on each downward scroll and read only by the scroll listener
     * to decide whether the last item is on screen.
     */
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Last page number requested, starting at 1. The scroll listener adds one before a request and
     * takes it back when offline or when a non-blocking request fails, so it always names the last
     * page actually asked for.
     */
    private int page = 1;
    /**
     * Stops overlapping page requests. It starts as true, so no scroll load can begin until the
     * reply to the initial load sets it to false.
     */
    private boolean loading = true;
    private SwipeRefreshLayout feedSwipe_container;
    private String boardId;
    private String pageNo, commentStatus = "2";
    private CircleImageView im_profile;
    private String mediumId;
    private String classId;
    private int viewCount;
    /**
     * Static, so the card can be reached through the class name; initilized replaces it with the
     * card from each newly inflated view.
     */
    public static CardView cardviewAskQuestion;
    private ProgressDialog progressDialog;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. They are
     * static and not final, so all instances share the same values.
     */
    public static int REQUEST_CODE_FILTER = 1;
    public static int REQUEST_CODE_CREATE_FEED = 2;
    public static int REQUEST_CODE_COMMENT_SHARE_TIP = 3;
    public static int REQUEST_CODE_COMMENT_ANSWER = 4;
    public static int REQUEST_VIDEO_PLAY = 7;
    /**
     * Disposed in onPause, onStop and onDestroy. Several methods assign a fresh composite before
     * new work, because a disposed CompositeDisposable disposes anything added to it afterwards.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set by each like or dislike handler just before it creates a LikeDisLike. The task copies
     * the value in its constructor, so a later click does not change a request already created.
     */
    public boolean isLike = false;
    public boolean swipToreferce;
    /**
     * Edit/delete popup built in initilized with this fragment as its callback. The two menu
     * handlers open it, and the user's choice comes back through onClickfeedEditData or
     * onClickfeedDeleteData.
     */
    public FeedDeleteAndEditPopup feedDeleteAndEditPopup;
    /**
     * filter selects how getFeedList reads a reply: 3 builds the sectioned feed, 2 reads the flat
     * filtered list, and any other value adds no rows. positionItem is the feedDataList index
     * whose menu was opened, read later by the edit and delete callbacks.
     */
    public int filter = 3, positionItem = 0;
    /**
     * progressforShare is handed to Utility.shareContent while a share is prepared;
     * progressDailogFeed is the inline bar shown while a scroll page loads instead of the blocking
     * dialog.
     */
    private ProgressBar progressforShare, progressDailogFeed;
    private int unreadNotificationCount;
    private Button btn_retry;
    /**
     * Page number of the latest scroll request, sent as "page" to the comment and answer screens.
     * Only the scroll listener assigns it, so it stays 0 until the first scroll load.
     */
    private int pageIndexing;
    /**
     * Host activity cast in initilized. It supplies the package name for the logo choice and the
     * context for the report toasts.
     */
    public HomeTabActivity homeTabActivity;
    /**
     * feedDataList index of the row whose comment, answer or video screen was launched last;
     * onActivityResult writes the returned counts into that row.
     */
    private int positionIdex = 0;
    /**
     * Defaults to 1, the top-level row kind, until a launcher sets another kind.
     */
    private int commentCheckActivity = 1;
    /**
     * Screen name passed to every analytics call in this class.
     */
    private String screenEvent = "Feed Screen";
    /**
     * Set when the ask-question bar is tapped. While true, each successful syllabus reply opens
     * the subject dialog, and nothing in this class sets it back to false.
     */
    private boolean openDailog = false;
    /**
     * Set to "askQuestion" or "shareTip" by the two menu handlers and sent as "screen" to
     * EditFeedActivity, which picks the question or tip form from it.
     */
    private String screenQuestShareTip="";
    /**
     * Subjects shown in the subject dialog. onItemQuestionDailogListner indexes it with the tapped
     * position, so it must be the same list that was handed to the subject adapter.
     */
    private List<SyllabusList> syllabusArrayList;

    /**
     * Text parts for the multipart feed request, kept between calls so scroll loads, retry and
     * filter results reuse the current choice. Board, medium and class come from preference in
     * getData; the rest default to an empty feed type and subject, a date filter of "30" and page
     * "1".
     */
    private RequestBody feedTypeID, subjectID, dateFilter, pageIndex, boardId_m, mediumId_m, classId_m;


    /**
     * Empty public constructor, which the framework uses when it recreates the fragment.
     */
    public FeedFragment() {

    }

    /**
     * Handles results from the filter, create/edit, comment, answer and video screens. Each branch
     * either resets the filter and reloads from page 1 or writes counts returned in the Intent
     * into the row at positionIdex. resultCode plays no part: a branch acts whenever its data is
     * non-null, and the create-feed branch acts even when data is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // A fresh composite replaces one that onPause or onStop may have disposed while the other
       // screen was in front.
       disposable=new CompositeDisposable();
        if (requestCode == REQUEST_CODE_FILTER) {
            if (data != null) {
                try {
                    // Clearing the list and resetting page and pageIndex makes the filtered load
                    // start a new feed from page 1 rather than append to the old one.
                    feedDataList.clear();
                    page = 1;
                    pageIndex = RequestBody.create(MediaType.parse("text/plain"), "1");

                    // SelectField "1" means the filter screen returned choices; any other value
                    // restores the default sectioned feed.
                    if (data.getStringExtra("SelectField").equals("1")) {
                        String feedType = data.getStringExtra("feedtype");
                        String subjectId = data.getStringExtra("subjectID");
                        String timeFilteer = data.getStringExtra("time");
                        // An empty time choice falls back to "30", the same default that getData
                        // uses.
                        if (timeFilteer.equals("")) {
                            timeFilteer = "30";
                        }
                        // filter arrives as text; "2" makes getFeedList read the flat list and "3"
                        // the sectioned feed. A value that is not a number throws, and the catch
                        // below leaves the list cleared with no load started.
                        filter = Integer.valueOf(data.getStringExtra("filter"));
                        subjectID = RequestBody.create(MediaType.parse("text/plain"), subjectId);
                        dateFilter = RequestBody.create(MediaType.parse("text/plain"), timeFilteer);
                        feedTypeID = RequestBody.create(MediaType.parse("text/plain"), feedType);
                        // setData builds a new adapter around the cleared list before the load, so
                        // the screen starts from an empty feed. The true flag shows the blocking
                        // dialog instead of the inline bar.
                        setData();
                        getFeedList(preference.getHeader(), boardId_m, mediumId_m, classId_m, feedTypeID, subjectID, dateFilter, pageIndex, true);
                    } else {
                        // Resets every filter part to the same defaults as getData, so the next
                        // load is the normal sectioned feed.
                        feedDataList.clear();
                        filter = 3;
                        String timeFilteer = data.getStringExtra("time");
                        feedTypeID = RequestBody.create(MediaType.parse("text/plain"), "");
                        subjectID = RequestBody.create(MediaType.parse("text/plain"), "");
                        dateFilter = RequestBody.create(MediaType.parse("text/plain"), "30");
                        pageIndex = RequestBody.create(MediaType.parse("text/plain"), "1");
                        setData();
                        getFeedList(preference.getHeader(), boardId_m, mediumId_m, classId_m, feedTypeID, subjectID, dateFilter, pageIndex, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs for every create-feed result, including a cancelled one with null data. New
        // questions, new tips and edits all return here, and each drops the filters and reloads
        // page 1 with a fresh adapter.
        if (requestCode == REQUEST_CODE_CREATE_FEED) {
            try {
                feedDataList.clear();
                filter = 3;
                dateFilter = RequestBody.create(MediaType.parse("text/plain"), "30");
                feedTypeID = RequestBody.create(MediaType.parse("text/plain"), "");
                subjectID = RequestBody.create(MediaType.parse("text/plain"), "");
                setData();
                page = 1;
                pageIndex = RequestBody.create(MediaType.parse("text/plain"), "1");
                getFeedList(preference.getHeader(), boardId_m, mediumId_m, classId_m, feedTypeID, subjectID
                        , dateFilter, pageIndex, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode == REQUEST_CODE_COMMENT_SHARE_TIP) {
            if (data != null) {
                try {
                    // commentCheckActivity records which kind of item opened the detail screen: 1
                    // is a top-level row, 2 is a top video, 3 is a next video, 5 is a block, 6 is
                    // a top video opened in the player, and 7 is a top-level video row opened in
                    // the player. It must be set before startActivityForResult, or a result
                    // updates the wrong list.
                    if (commentCheckActivity == 1) {
                        // The returned count replaces the row's count, and notifyItemChanged
                        // redraws only that row.
                        String stCommentCount = data.getStringExtra("commentCount");
                        feedDataList.get(positionIdex).setCommentCount(String.valueOf(stCommentCount));
                        feedAdapter.notifyItemChanged(positionIdex);
                    }
                    if (commentCheckActivity == 2) {
                        String stCommentCount = data.getStringExtra("commentCount");
                        String positionItem = data.getStringExtra("positionItem");
                        // positionItem comes back as text from the comment screen and is parsed to
                        // index the row's nested top-video list.
                        feedDataList.get(positionIdex).getFeedDataVideos().get(Integer.valueOf(positionItem)).setCommentCount(String.valueOf(stCommentCount));
                        feedAdapter.notifyItemChanged(positionIdex);
                    }

                    if (commentCheckActivity == 3) {
                        String stCommentCount = data.getStringExtra("commentCount");
                        String positionItem = data.getStringExtra("positionItem");
                        // Same update for the row's nested next-video list.
                        feedDataList.get(positionIdex).getFeedDataNextVideos().get(Integer.valueOf(positionItem)).setCommentCount(String.valueOf(stCommentCount));
                        feedAdapter.notifyItemChanged(positionIdex);
                    }

                    if (commentCheckActivity == 5) {
                        String stCommentCount = data.getStringExtra("commentCount");
                        String positionItem = data.getStringExtra("positionItem");
                        // Same update for the row's nested block list.
                        feedDataList.get(positionIdex).getFeedDataBlockModels().get(Integer.valueOf(positionItem)).setCommentCount(String.valueOf(stCommentCount));
                        feedAdapter.notifyItemChanged(positionIdex);
                    }
                    if (commentCheckActivity == 6) {
                        String stCommentCount = data.getStringExtra("commentCount");
                        String positionItem = data.getStringExtra("positionItem");
                        String likeCount = data.getStringExtra("likeCount");
                        String UnlikeCount = data.getStringExtra("unlikeCount");
                        String currentLikeStatus = data.getStringExtra("currentLikeStatus");
                        String currentUnLikeStatus = data.getStringExtra("currentUnLikeStatus");
                        // The player sends back the view count it was given, and one is added for
                        // this viewing. For example, a "view" of "41" is stored as "42". A missing
                        // or non-numeric value throws here, so none of the writes below happen.
                        int view = Integer.parseInt(data.getStringExtra("view"));
                        view = view + 1;

                        // All six fields are written to the same nested video, and then the parent
                        // row is redrawn once.
                        feedDataList.get(positionIdex).getFeedDataVideos().get(Integer.valueOf(positionItem)).setCommentCount(String.valueOf(stCommentCount));
                        feedDataList.get(positionIdex).getFeedDataVideos().get(Integer.valueOf(positionItem)).setFeedViewCount(String.valueOf(view));
                        feedDataList.get(positionIdex).getFeedDataVideos().get(Integer.valueOf(positionItem)).setUnLikeCount(String.valueOf(UnlikeCount));
                        feedDataList.get(positionIdex).getFeedDataVideos().get(Integer.valueOf(positionItem)).setLikeCount(String.valueOf(likeCount));
                        feedDataList.get(positionIdex).getFeedDataVideos().get(Integer.valueOf(positionItem)).setUnLikeCurretUser(String.valueOf(currentUnLikeStatus));
                        feedDataList.get(positionIdex).getFeedDataVideos().get(Integer.valueOf(positionItem)).setLikebyCurrentUser(String.valueOf(currentLikeStatus));
                        feedAdapter.notifyItemChanged(positionIdex);
                    }

                    if (commentCheckActivity == 7) {
                        String stCommentCount = data.getStringExtra("commentCount");
                        String likeCount = data.getStringExtra("likeCount");
                        String UnlikeCount = data.getStringExtra("unlikeCount");
                        String currentLikeStatus = data.getStringExtra("currentLikeStatus");
                        String currentUnLikeStatus = data.getStringExtra("currentUnLikeStatus");
                        // The view count is read from the row itself rather than from the result,
                        // so each return from the player adds one. For example, "10" becomes "11".
                        int view = Integer.parseInt(feedDataList.get(Integer.valueOf(positionIdex)).getFeedViewCount());
                        view = view + 1;
                        feedDataList.get(positionIdex).setCommentCount(String.valueOf(stCommentCount));
                        feedDataList.get(positionIdex).setLikeCount(String.valueOf(likeCount));
                        feedDataList.get(positionIdex).setUnLikeCount(String.valueOf(UnlikeCount));
                        feedDataList.get(positionIdex).setLikebyCurrentUser(String.valueOf(currentLikeStatus));
                        feedDataList.get(positionIdex).setUnLikeCurretUser(String.valueOf(currentUnLikeStatus));
                        feedDataList.get(positionIdex).setFeedViewCount(String.valueOf(view));
                        feedAdapter.notifyItemChanged(positionIdex);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // This branch applies the count only while commentCheckActivity is 1. The two answer
        // launchers do not assign that field, so it keeps whatever value the last launcher set.
        if (requestCode == REQUEST_CODE_COMMENT_ANSWER) {
            if (data != null) {
                try {
                    if (commentCheckActivity == 1) {
                        String stCommentCount = data.getStringExtra("commentCount");
                        feedDataList.get(positionIdex).setCommentCount(String.valueOf(stCommentCount));
                        feedAdapter.notifyItemChanged(positionIdex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Same update as type 7 above, keyed only on positionIdex: the row's own view count plus
        // one, and the comment count, like counts and like flags from the result.
        if (requestCode == REQUEST_VIDEO_PLAY) {
            if (data != null) {
                try {

                    String stCommentCount = data.getStringExtra("commentCount");
                    String likeCount = data.getStringExtra("likeCount");
                    String UnlikeCount = data.getStringExtra("unlikeCount");
                    String currentLikeStatus = data.getStringExtra("currentLikeStatus");
                    String currentUnLikeStatus = data.getStringExtra("currentUnLikeStatus");
                    int view = Integer.parseInt(feedDataList.get(Integer.valueOf(positionIdex)).getFeedViewCount());
                    view = view + 1;
                    feedDataList.get(positionIdex).setCommentCount(String.valueOf(stCommentCount));
                    feedDataList.get(positionIdex).setLikeCount(String.valueOf(likeCount));
                    feedDataList.get(positionIdex).setUnLikeCount(String.valueOf(UnlikeCount));
                    feedDataList.get(positionIdex).setLikebyCurrentUser(String.valueOf(currentLikeStatus));
                    feedDataList.get(positionIdex).setUnLikeCurretUser(String.valueOf(currentUnLikeStatus));
                    feedDataList.get(positionIdex).setFeedViewCount(String.valueOf(view));
                    feedAdapter.notifyItemChanged(positionIdex);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Dispatches clicks by view id for the header icons, the ask-question bar, the retry button,
     * the guide overlay and the intro button registered in initilized.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_ask_question:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Create Feed", null);
                // openDailog lets a later syllabus reply open the subject dialog when the dialog's
                // ask option has to fetch subjects first.
                openDailog = true;
                DailogAskQuestion();
                break;
            case R.id.tx_question:
                DailogAskQuestion();
                break;
            case R.id.tx_subject:
                DailogAskQuestionSubject(syllabusArrayList);
                break;
            case R.id.im_filter:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Filter Button", null);
                // The filter screen needs cached subjects. With an empty cache, or if reading the
                // cache throws, the syllabus is fetched instead and the filter screen does not
                // open on this tap; a tap after the fetch succeeds opens it.
                try {
                    if (preference.getSyllabusArrayList().size() > 0) {
                        startActivityForResult(new Intent(getActivity(), FilterActivity.class), REQUEST_CODE_FILTER);
                    } else {
                        new GetSyllabusList(preference.getHeader(), boardId, mediumId, classId).execute();
                    }
                } catch (Exception e) {
                    new GetSyllabusList(preference.getHeader(), boardId, mediumId, classId).execute();
                    e.printStackTrace();
                }
                break;

            case R.id.im_needsupport: {
                Intent termsIntent = new Intent(getActivity(), TermsWebViewActivity.class);
                // The FAQ address comes from a string resource and opens in the in-app web view.
                termsIntent.putExtra("url", getResources().getString(R.string.faq));
                startActivity(termsIntent);
                break;
            }
            case R.id.btn_retry:
                // Retry hides the empty-state view and reloads page 1 with the current filter
                // parts behind the blocking dialog; offline, it does nothing more.
                noDataFound.setVisibility(View.GONE);
                if (Utility.checkInternetConnection(getActivity())) {
                    page = 1;
                    pageIndex = RequestBody.create(MediaType.parse("text/plain"), "1");
                    getFeedList(preference.getHeader(), boardId_m, mediumId_m, classId_m, feedTypeID, subjectID, dateFilter, pageIndex, true);
                }
                break;
            case R.id.rlOverlay:
                // Tapping the overlay closes the one-time guide and saves the flag, so
                // checkappGuidenes keeps it hidden from then on.
                rlOverlay.setVisibility(View.GONE);
                preference.setFeedscreen(true);
                preference.save(getActivity());
                break;
            case R.id.btn_experience:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Expirence Community Button", null);
                // The feed-instructions flag is saved before getData runs, so getData takes its
                // branch that shows the feed and loads it instead of showing the intro again.
                ll_main_layout.setVisibility(View.VISIBLE);
                ll_experience.setVisibility(View.GONE);
                im_filter.setVisibility(View.VISIBLE);
                preference.setFeedInstructions(true);
                preference.save(getActivity());
                getData();
                checkappGuidenes();
                break;
            case R.id.im_notification:
                // The badge is hidden on tap; the unread count is read again only when initilized
                // runs for a new view.
                notification_count.setVisibility(View.GONE);
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Notification", "Feed");
                startActivity(new Intent(getActivity(), NotificationActivity.class));
                break;


            // Same as tapping the overlay: hides the guide and saves the flag.
            case R.id.tx_done:
                rlOverlay.setVisibility(View.GONE);
                preference.setFeedscreen(true);
                preference.save(getActivity());
                break;

        }
    }

    /**
     * Shows the guide overlay until the feed-screen flag has been saved. When the flag is already
     * set, it only hides the overlay; the repeated set in that branch is not saved.
     */
    private void checkappGuidenes() {
        if (!preference.isFeedscreen()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
            preference.setFeedscreen(true);
        }
    }

    /**
     * Builds the view, logs the screen view and runs initilized, which also starts the first load.
     * The shared Firebase controller on SplashActivity is created if it is missing, because
     * insertDataActivity is called on it straight after.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_feed, container, false);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        initilized(rootView);
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        return rootView;

    }

    /**
     * Must run before the other methods: it creates apiInterface and preference, finds the views,
     * creates the lists, and then calls setData and getData, which depend on all of them. The
     * paging scroll listener is added last.
     */
    private void initilized(View rootView) {
        apiInterface = ApiClient.getClient().create(RfApi.class);
        preference = Preference.getInstance(getActivity());
        progressforShare = rootView.findViewById(R.id.progressforShare);
        progressDailogFeed = rootView.findViewById(R.id.progressDailogFeed);
        noDataFound = rootView.findViewById(R.id.noDataFound);
        btn_retry = rootView.findViewById(R.id.btn_retry);
        im_profile = rootView.findViewById(R.id.im_profile);
        cardviewAskQuestion = rootView.findViewById(R.id.cardviewAskQuestion);
        ll_experience = rootView.findViewById(R.id.ll_experience);
        rlOverlay = rootView.findViewById(R.id.rlOverlay);
        btn_experience = (Button) rootView.findViewById(R.id.btn_experience);
        ll_main_layout = rootView.findViewById(R.id.ll_main_layout);
        ll_profile = rootView.findViewById(R.id.ll_profile);
        rl_ask_question = rootView.findViewById(R.id.rl_ask_question);
        im_filter = rootView.findViewById(R.id.im_filter);
        im_notification = rootView.findViewById(R.id.im_notification);
        im_logo = rootView.findViewById(R.id.im_logo);
        im_needsupport = rootView.findViewById(R.id.im_needsupport);
        im_logo.setVisibility(View.VISIBLE);
        tvTitleHeader = rootView.findViewById(R.id.tvTitleHeader);
        tx_done = rootView.findViewById(R.id.tx_done);
        tx_usernameProfile = rootView.findViewById(R.id.tx_usernameProfile);
        im_filter.setVisibility(View.VISIBLE);
        im_notification.setVisibility(View.VISIBLE);
        im_needsupport.setVisibility(View.VISIBLE);
        tvTitleHeader.setText(getResources().getString(R.string.community));
        recyclerView_feed = rootView.findViewById(R.id.recyclerView_feedtab);
        // A vertical list with nested scrolling turned off; setHasFixedSize tells RecyclerView
        // that content changes do not resize the list view itself.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_feed.setLayoutManager(layoutManager);
        recyclerView_feed.setNestedScrollingEnabled(false);
        recyclerView_feed.setHasFixedSize(true);
        rl_ask_question.setOnClickListener(this);
        im_filter.setOnClickListener(this);
        im_notification.setOnClickListener(this);
        btn_experience.setOnClickListener(this);
        btn_retry.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        im_needsupport.setOnClickListener(this);
        // The lists are created before setData so the adapter receives the same feedDataList
        // object that later replies append to.
        feedDataList = new ArrayList<>();
        feedDataVideos = new ArrayList<>();
        feedDataBlocks = new ArrayList<>();
        feedDataNextVideos = new ArrayList<>();
        // The cast fails if the fragment is hosted by any other activity type.
        homeTabActivity = (HomeTabActivity) getActivity();
        feedDeleteAndEditPopup = new FeedDeleteAndEditPopup(getActivity(), this);
        // For the two package names checked here, the header logo loads from the saved icon path
        // when online and a path exists, and otherwise uses the launcher icon. For any other
        // package the logo stays as laid out and the help icon is hidden.
        if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.cdci") || homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.smartstudy")) {
            if (Utility.checkInternetConnection(getContext()) && preference.getAppIconImagePath() != null && !preference.getAppIconImagePath().isEmpty()) {
                Picasso.get().load("" + preference.getAppIconImagePath()).into(im_logo);
            } else {
                im_logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            }
        } else {
            im_needsupport.setVisibility(View.GONE);
        }
        // setData must run before getData, because getData can start a request whose reply calls
        // notifyDataSetChanged on feedAdapter.
        setData();
        getData();
        notification_count = rootView.findViewById(R.id.notification_count);
        // Unread count from the local notification table; zero or less hides the badge.
        unreadNotificationCount = NotificationDBController.getInstance(getActivity()).getUnreadNotificationCount();
        if (unreadNotificationCount > 0) {
            notification_count.setText("" + unreadNotificationCount);
            notification_count.setVisibility(View.VISIBLE);
        } else {
            notification_count.setVisibility(View.GONE);
        }

        // Infinite scroll: on downward scrolls, once the last item is on screen, it asks for the
        // next page with the inline bar instead of the blocking dialog.
        recyclerView_feed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive only when the list moves toward its end, so upward scrolls and
                // layout passes with dy 0 never trigger a load.
                if (dy > 0) //check for scroll down
                {
                    disposable = new CompositeDisposable();
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        // Example: with 10 items, the first visible at index 7 and 3 visible, 3 +
                        // 7 = 10 is at least 10, so the next page is requested. With 4 visible
                        // from index 5 of 10, 9 is less than 10 and nothing happens.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // loading is set first, so further scroll events during this request
                            // fail the check above.
                            loading = true;
                            // A filter, refresh or new post resends pageIndex "1" and sets page
                            // back to 1, so the next scroll asks for page 2.
                            page++;
                            pageIndexing = page;
                            pageIndex = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(pageIndexing));

                            if (Utility.checkInternetConnection(getActivity())) {
                                getFeedList(preference.getHeader(), boardId_m, mediumId_m, classId_m, feedTypeID, subjectID, dateFilter, pageIndex, false);
                            } else {
                                // Offline, the page number and the flag are put back, so the same
                                // page is requested on the next scroll once the connection
                                // returns.
                                page--;
                                loading = false;
                                showAlertInternet();
                            }

                        }
                    }

                }

            }
        });
    }

    /**
     * Reads board, medium and class from preference into request parts, shows the profile picture
     * or the initial letter, resets the filter parts to their defaults, and then either loads the
     * feed or shows the intro. It runs from initilized and again from the intro button.
     */
    private void getData() {
        try {
            // If reading preference throws here, the outer catch skips the profile block, but the
            // default parts below are still set.
            boardId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getBoardId());
            mediumId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getMediumId());
            classId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getClassId());
            try {
                if (preference.getUserProfile() != null && preference.getUserProfile().length() > 0) {
                    // When a profile URL exists, a saved local image URI is shown instead if one
                    // is present. With no URL, the view with the name's first character is shown
                    // in place of the picture.
                    if (preference.getUriProfileImage() == null) {
                        Glide.with(getActivity())
                                .load(preference.getUserProfile())
                                .into(im_profile);
                    } else {
                        im_profile.setImageURI(Uri.parse(preference.getUriProfileImage()));
                    }
                    ll_profile.setVisibility(View.GONE);
                } else {
                    ll_profile.setVisibility(View.VISIBLE);
                    tx_usernameProfile.setText(Utility.getFirstCharcterName(preference.getUserName()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Defaults are no feed type, no subject, a date filter of "30" and page 1. filter itself
        // is not reset here, so it keeps whatever value it already had.
        feedTypeID = RequestBody.create(MediaType.parse("text/plain"), "");
        subjectID = RequestBody.create(MediaType.parse("text/plain"), "");
        dateFilter = RequestBody.create(MediaType.parse("text/plain"), "30");
        page = 1;
        pageIndex = RequestBody.create(MediaType.parse("text/plain"), "1");
        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();
        // Once the intro has been seen, the feed loads at once behind the blocking dialog;
        // offline, the retry dialog appears and onRetryClick loads later.
        if (preference.isFeedInstructions()) {
            ll_main_layout.setVisibility(View.VISIBLE);
            im_filter.setVisibility(View.VISIBLE);
            ll_experience.setVisibility(View.GONE);
            if (Utility.checkInternetConnection(getActivity())) {
                getFeedList(preference.getHeader(), boardId_m, mediumId_m, classId_m, feedTypeID, subjectID, dateFilter, pageIndex, true);
            } else {
                showAlertInternet();
            }
        } else {
            // Before the intro has been seen, only the intro shows, and the syllabus is fetched
            // ahead so the filter and the subject dialog have data.
            im_filter.setVisibility(View.INVISIBLE);
            ll_main_layout.setVisibility(View.GONE);
            ll_experience.setVisibility(View.VISIBLE);
            new GetSyllabusList(preference.getHeader(), boardId, mediumId, classId).execute();
        }
    }

    /**
     * Creates a new FeedAdapter over the current list fields, attaches it and registers this
     * fragment for its callbacks. Each call replaces the adapter, so callers run it again after
     * they reset the data.
     */
    private void setData() {
        feedAdapter = new FeedAdapter(getActivity(), feedDataList, feedDataVideos, feedDataBlocks, feedDataNextVideos);
        recyclerView_feed.setAdapter(feedAdapter);
        cliclListener();
    }

    /**
     * Registers this fragment on the new adapter for the question, answer, comment, video, block,
     * next-video, filtered-row, read-more, share and menu callbacks. It has to run on every new
     * adapter, or that adapter's clicks reach no handler.
     */
    private void cliclListener() {
        feedAdapter.setOnItemFlagLisnter(this);
        feedAdapter.setViewLikeItemClickListener(this);
        feedAdapter.setViewUnLikeItemClickListener(this);
        feedAdapter.setViewOuestionImageItemClickListener(this);

        feedAdapter.setViewFlagAnsItemClickListener(this);
        feedAdapter.setViewLikeAnsItemClickListener(this);
        feedAdapter.setViewUnLikeAnsItemClickListener(this);
        feedAdapter.setViewAnsImageItemClickListener(this);

        feedAdapter.setViewAnsbuttonItemClickListener(this);
        feedAdapter.setViewAnsstatusItemClickListener(this);

        feedAdapter.setViewCommentItemClickListener(this);

        feedAdapter.setViewUnLikeVideoItemClickListener(this);
        feedAdapter.setViewLikeVideoItemClickListener(this);
        feedAdapter.setViewCommentVideoItemClickListener(this);
        feedAdapter.setViewPlayVideoItemClickListener(this);

        feedAdapter.setViewCommentBlockItemClickListener(this);
        feedAdapter.setViewLikeBlockItemClickListener(this);
        feedAdapter.setViewUnLikeBlockItemClickListener(this);
        feedAdapter.setViewImageBlcokItemClickListener(this);
        feedAdapter.setViewContentBlcokItemClickListener(this);

        feedAdapter.setViewFiltercommentVideoItemClickListener(this);
        feedAdapter.setViewFilterUnLikeVideoItemClickListener(this);
        feedAdapter.setViewFilterLikeVideoItemClickListener(this);
        feedAdapter.setViewFilterVideoPlayItemClickListener(this);

        feedAdapter.setViewFiltercommentBlockItemClickListener(this);
        feedAdapter.setViewFilterLikeBlockItemClickListener(this);
        feedAdapter.setViewFilterUnLikeBlockItemClickListener(this);
        feedAdapter.setViewFilterImageBlockItemClickListener(this);

        feedAdapter.setViewReadMoreAnsItemClickListener(this);
        feedAdapter.setViewReadMoreSharetipItemClickListener(this);

        feedAdapter.setViewUnLikeNextVideoItemClickListener(this);
        feedAdapter.setViewLikeNextVideoItemClickListener(this);
        feedAdapter.setViewNextVideoPlayItemClickListener(this);
        feedAdapter.setViewCommentNextVideoItemClickListener(this);

        feedAdapter.setViewAnssShareItemClickListener(this);
        feedAdapter.setViewSharetipItemClickListener(this);
        feedAdapter.setViewSharePromotionItemClickListener(this);
        feedAdapter.setViewShareVideoItemClickListener(this);
        feedAdapter.setViewShareBlockItemClickListener(this);
        feedAdapter.setViewShareBlockFilterItemClickListener(this);
        feedAdapter.setViewFilterShareVideoItemClickListener(this);
        feedAdapter.setViewNextVideoShareItemClickListener(this);
        feedAdapter.setViewContentPromotionItemClickListener(this);

        feedAdapter.setViewmenuItemClickListener(this);
        im_notification.setOnClickListener(this);
        feedAdapter.setViewMenuTipItemClickListener(this);

        // The popup's callback is pointed at this fragment again each time the adapter is rebuilt.
        feedDeleteAndEditPopup.setFeedEditDeletePopupInterFace(this);
    }

    /**
     * Bottom sheet with two choices. Asking a question needs the subject list first; sharing a tip
     * opens the create screen directly. A new sheet is built on each call.
     */
    private void DailogAskQuestion() {
        dialogAskQuestion = new BottomSheetDialog(getActivity());
        dialogAskQuestion.setContentView(R.layout.dailog_ask_question);
        RelativeLayout shareTip = dialogAskQuestion.findViewById(R.id.rl_share_tip);
        RelativeLayout askQuestion = dialogAskQuestion.findViewById(R.id.rl_ask_question);
        askQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Offline, the sheet simply closes without a message.
                    if (Utility.checkInternetConnection(getActivity())) {

                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Ask Question Create", null);

                        // Cached subjects open the subject dialog at once. Without them the
                        // syllabus is fetched, and the dialog opens from the reply only if
                        // openDailog was set.
                        syllabusArrayList= preference.getSyllabusArrayList();
                        if (syllabusArrayList != null && syllabusArrayList.size() > 0){
                            DailogAskQuestionSubject(syllabusArrayList);
                        }else{
                            new GetSyllabusList(preference.getHeader(), boardId, mediumId, classId).execute();
                        }

                    }
                } catch (Exception e) {
                    // If anything above throws, a syllabus fetch is still started, so the next
                    // attempt has data.
                    e.printStackTrace();
                    new GetSyllabusList(preference.getHeader(), boardId, mediumId, classId).execute();
                }
                // The sheet closes on every path, after the subject dialog or the fetch has been
                // started.
                dialogAskQuestion.dismiss();
            }
        });
        shareTip.setOnClickListener(v -> {
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Share Tip Create", null);
            Intent intentCreateFeed = new Intent(getActivity(), CreateFeedActivity.class);
            // Feed type "3" with screen "shareTip" selects the tip form in CreateFeedActivity; its
            // result returns as REQUEST_CODE_CREATE_FEED and reloads the feed.
            intentCreateFeed.putExtra("feedtype", "3");
            intentCreateFeed.putExtra("screen", "shareTip");
            startActivityForResult(intentCreateFeed, REQUEST_CODE_CREATE_FEED);
            dialogAskQuestion.dismiss();
        });

        dialogAskQuestion.show();


    }

    /**
     * Shows the subject list in a bottom sheet. It reloads syllabusArrayList from preference, so
     * the list given to the adapter is the same one that onItemQuestionDailogListner indexes.
     */
    private void DailogAskQuestionSubject(List<SyllabusList> syllabusList) {

        syllabusArrayList = preference.getSyllabusArrayList();
        dialogAskQuestSubject = new BottomSheetDialog(getActivity());
        dialogAskQuestSubject.setContentView(R.layout.dailog_ask_question_subject);
        im_back = dialogAskQuestSubject.findViewById(R.id.im_back);
        recyclerViewSubject = dialogAskQuestSubject.findViewById(R.id.recyclerViewSubject);
        recyclerViewSubject.setLayoutManager(new LinearLayoutManager(getActivity()));
        syllabusAdapter = new SysllbusSubjectAdapter(getActivity(), syllabusArrayList);
        recyclerViewSubject.setAdapter(syllabusAdapter);
        // A tapped subject reaches onItemQuestionDailogListner with its position in
        // syllabusArrayList.
        syllabusAdapter.setViewQuestDailogItemClickListener(this);
        dialogAskQuestSubject.show();
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAskQuestSubject.dismiss();
            }
        });

    }


    /**
     * Shows the shared no-internet dialog and registers this fragment as its retry target, so the
     * dialog's retry button reaches onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(getActivity());
        Utility.setOnRetryClick(this);
    }

    //For question
    @Override
    public void onItemLikeClicklisntener(View view, int position) {

        // Likes a top-level question row. A request is sent only when the row's current-user like
        // flag is "0"; an already-liked row does nothing. The reply then updates feedDataList at
        // this position.
        if (Utility.checkInternetConnection(getActivity())) {
            String feedID = feedDataList.get(position).getFeedID();
            String userID = feedDataList.get(position).getUserID();
            isLike = true;
            if (feedDataList.get(position).getLikebyCurrentUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedID, "1", isLike, position, "question").execute();
            }
        } else {
            showAlertInternet();
        }
    }

    /**
     * Dislikes a top-level row only when it is not already disliked, sending isLike false with the
     * same like type "1".
     */
    @Override
    public void onItemUnLikeClicklisntener(View view, int position) {

        if (Utility.checkInternetConnection(getActivity())) {
            String feedID = feedDataList.get(position).getFeedID();
            String userID = feedDataList.get(position).getUserID();
            isLike = false;
            if (feedDataList.get(position).getUnLikeCurretUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedID, "1", isLike, position, "question").execute();
            }
        } else {
            showAlertInternet();
        }

    }

    @Override
    public void onItemFlagClicklisntener(View view, int position) {


    }

    /**
     * Opens the detail screen for a tip or suggestion row with its title, content, image, role and
     * id under the tip header. Nothing is returned to this fragment.
     */
    @Override
    public void onItemQuestionImageClicklisntener(View view, int position) {

        Intent intent = new Intent(getActivity(), FeedLisDetails.class);
        intent.putExtra("title", feedDataList.get(position).getPromotionTitle());
        intent.putExtra("details", feedDataList.get(position).getFeedContent());
        intent.putExtra("image", feedDataList.get(position).getPrimaryImage());
        intent.putExtra("roll", feedDataList.get(position).getRollName());
        intent.putExtra("feedID", feedDataList.get(position).getFeedID());
        intent.putExtra("header", getResources().getString(R.string.header_Tip_Suggestion));
        startActivity(intent);

    }

    /**
     * Opens comments for a top-level row and passes the current count so the screen can return an
     * updated one. The parameter name matches the field, hence this.positionIdex below.
     */
    @Override
    public void onItemCommentClicklisntener(View view, int positionIdex) {
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra("feedID", feedDataList.get(positionIdex).getFeedID());
        intent.putExtra("page", String.valueOf(pageIndexing));
        intent.putExtra("commentAnswer", "1");
        intent.putExtra("position", String.valueOf(positionIdex));
        intent.putExtra("commentCount", String.valueOf(feedDataList.get(positionIdex).getCommentCount()));
        // positionIdex is saved so onActivityResult can find the row.
        this.positionIdex = positionIdex;
        commentCheckActivity = 1;
        startActivityForResult(intent, REQUEST_CODE_COMMENT_SHARE_TIP);
    }


    /*For block*/
    @Override
    public void onItemBlockLikeClicklisntener(View view, int position) {
        // Block likes read the shared feedDataBlocks list, not the row's nested list, and are sent
        // without checking the current flag; the reply's message then decides how the counts
        // change.
        isLike = true;
        String feedID = feedDataBlocks.get(position).getFeedID();
        if (Utility.checkInternetConnection(getActivity())) {
            new LikeDisLike(preference.getHeader(), feedID, "1", isLike, position, "block").execute();
        } else {
            showAlertInternet();
        }


    }

    /**
     * Block dislike, sent without a flag check, using the same list as the block like.
     */
    @Override
    public void onItemBlockUnLikeClicklisntener(View view, int position) {
        isLike = false;
        String feedID = feedDataBlocks.get(position).getFeedID();
        if (Utility.checkInternetConnection(getActivity())) {
            new LikeDisLike(preference.getHeader(), feedID, "1", isLike, position, "block").execute();
        } else {
            showAlertInternet();
        }


    }

    /**
     * Reads the block from the row's nested list at positionIdex and position; type 5 makes the
     * result update that same nested item.
     */
    @Override
    public void onItemBlockCommentClicklisntener(View view, int position, int positionIdex) {
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra("feedID", feedDataList.get(positionIdex).getFeedDataBlockModels().get(position).getFeedID());
        intent.putExtra("position", String.valueOf(position));
        intent.putExtra("commentCount", String.valueOf(feedDataList.get(positionIdex).getFeedDataBlockModels().get(position).getCommentCount()));
        this.positionIdex = positionIdex;
        commentCheckActivity = 5;
        startActivityForResult(intent, REQUEST_CODE_COMMENT_SHARE_TIP);
    }

    /**
     * Share text is the block title string, the store link, a newline, and then the block's title
     * and content with HTML converted to text. Utility.shareContent receives the block image and
     * the progress bar to show while it works.
     */
    @Override
    public void onItemBlockShareClicklisntener(View view, int position) {

        String stShareContent = getResources().getString(R.string.shareBlockTitle) + Constant.playStoreUrl + "\n" + Utility.convertHtmlString(feedDataBlocks.get(position).getPromotionTitle() + "\n" + feedDataBlocks.get(position).getFeedContent());
        Utility.shareContent(getActivity(), stShareContent, feedDataBlocks.get(position).getPrimaryImage(), progressforShare);
    }

    /**
     * Opens the block detail screen with the block header; nothing is returned.
     */
    @Override
    public void onItemBlockImageClicklisntener(View view, int position) {
        Intent intent = new Intent(getActivity(), FeedBlockDetails.class);
        intent.putExtra("title", feedDataBlocks.get(position).getPromotionTitle());
        intent.putExtra("details", feedDataBlocks.get(position).getFeedContent());
        intent.putExtra("image", feedDataBlocks.get(position).getPrimaryImage());
        intent.putExtra("roll", feedDataBlocks.get(position).getRollName());
        intent.putExtra("feedID", feedDataBlocks.get(position).getFeedID());
        intent.putExtra("header", getResources().getString(R.string.header_block));
        startActivity(intent);
    }


    /*for filter block*/
    @Override
    public void onItemFilterBlockLikeClicklisntener(View view, int position) {
        // In a filtered feed each block is a top-level row, so likes use feedDataList with
        // gridtype "question" and skip rows that are already liked.
        isLike = true;
        String feedID = feedDataList.get(position).getFeedID();
        if (Utility.checkInternetConnection(getActivity())) {
            if (feedDataList.get(position).getLikebyCurrentUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedID, "1", isLike, position, "question").execute();

            }

        } else {
            showAlertInternet();
        }

    }

    /**
     * Filtered block dislike; it skips rows already disliked and updates feedDataList from the
     * reply.
     */
    @Override
    public void onItemFilterBlockUnLikeClicklisntener(View view, int position) {
        isLike = false;
        String feedID = feedDataList.get(position).getFeedID();
        if (Utility.checkInternetConnection(getActivity())) {
            if (feedDataList.get(position).getUnLikeCurretUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedID, "1", isLike, position, "question").execute();
            }
        } else {
            showAlertInternet();
        }


    }

    /**
     * Same share text as a nested block, read from the top-level row instead.
     */
    @Override
    public void onItemFilterBlockShareClicklisntener(View view, int position) {
        String stShareContent = getResources().getString(R.string.shareBlockTitle) + Constant.playStoreUrl + "\n" + Utility.convertHtmlString(feedDataList.get(position).getPromotionTitle() + "\n" + feedDataList.get(position).getFeedContent());
        Utility.shareContent(getActivity(), stShareContent, feedDataList.get(position).getPrimaryImage(), progressforShare);
    }

    /**
     * Opens the block detail screen for a top-level row under the block header.
     */
    @Override
    public void onItemFilterImageBlockShareClicklisntener(View view, int position) {

        Intent intent = new Intent(getActivity(), FeedBlockDetails.class);
        intent.putExtra("title", feedDataList.get(position).getPromotionTitle());
        intent.putExtra("details", feedDataList.get(position).getFeedContent());
        intent.putExtra("image", feedDataList.get(position).getPrimaryImage());
        intent.putExtra("roll", feedDataList.get(position).getRollName());
        intent.putExtra("feedID", feedDataList.get(position).getFeedID());
        intent.putExtra("header", getResources().getString(R.string.header_block));
        startActivity(intent);

    }

    /**
     * A filtered block's comment count returns to its own top-level row.
     */
    @Override
    public void onItemFilterCommentBlockClicklisntener(View view, int position) {

        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra("feedID", feedDataList.get(position).getFeedID());
        intent.putExtra("position", String.valueOf(position));
        intent.putExtra("commentCount", String.valueOf(feedDataList.get(position).getCommentCount()));
        // Filter rows are top-level rows, so type 1 updates feedDataList at positionIdex.
        this.positionIdex = position;
        commentCheckActivity = 1;
        startActivityForResult(intent, REQUEST_CODE_COMMENT_SHARE_TIP);
    }

    /**
     * Opens the player for a top-level video row, sending its counts and flags; type 7 makes the
     * result update this row and add one to its view count.
     */
    @Override
    public void onItemFilterVideoPlayClicklisntener(View view, int positionIdex) {
        Intent videoDetails = new Intent(getActivity(), FeedVideoDetails.class);
        videoDetails.putExtra("videourl", feedDataList.get(positionIdex).getStvideoUrl());
        videoDetails.putExtra("title", feedDataList.get(positionIdex).getPromotionTitle());
        videoDetails.putExtra("feedID", feedDataList.get(positionIdex).getFeedID());
        videoDetails.putExtra("currentLikeStatus", feedDataList.get(positionIdex).getLikebyCurrentUser());
        videoDetails.putExtra("currentUnLikeStatus", feedDataList.get(positionIdex).getUnLikeCurretUser());
        videoDetails.putExtra("likeCount", feedDataList.get(positionIdex).getLikeCount());
        videoDetails.putExtra("UnlikeCount", feedDataList.get(positionIdex).getUnLikeCount());
        videoDetails.putExtra("view", feedDataList.get(positionIdex).getFeedViewCount());
        videoDetails.putExtra("commentCount", String.valueOf(feedDataList.get(positionIdex).getCommentCount()));
        this.positionIdex = positionIdex;
        commentCheckActivity = 7;
        startActivityForResult(videoDetails, REQUEST_CODE_COMMENT_SHARE_TIP);
    }

    /**
     * Opens the tip detail screen for a top-level row.
     */
    @Override
    public void onItemReadMoreShareClicklisntener(View view, int position) {
        Intent intent = new Intent(getActivity(), FeedLisDetails.class);
        intent.putExtra("title", feedDataList.get(position).getPromotionTitle());
        intent.putExtra("details", feedDataList.get(position).getFeedContent());
        intent.putExtra("image", feedDataList.get(position).getPrimaryImage());
        intent.putExtra("roll", feedDataList.get(position).getRollName());
        intent.putExtra("feedID", feedDataList.get(position).getFeedID());
        intent.putExtra("header", getResources().getString(R.string.header_Tip_Suggestion));
        startActivity(intent);

    }

    /**
     * Promotion share text has a newline before the store link and carries only the title, not the
     * content.
     */
    @Override
    public void onItemSharePromotionClicklisntener(View view, int position) {
        String stShareContent = getResources().getString(R.string.sharePromotionTitle) + "\n" + Constant.playStoreUrl + "\n" + Utility.convertHtmlString(feedDataList.get(position).getPromotionTitle());
        Utility.shareContent(getActivity(), stShareContent, feedDataList.get(position).getPrimaryImage(), progressforShare);
    }

    /**
     * Opens the detail screen under the promotion header.
     */
    @Override
    public void onItemContentPromotionClicklisntener(View view, int position) {
        Intent intent = new Intent(getActivity(), FeedLisDetails.class);
        intent.putExtra("title", feedDataList.get(position).getPromotionTitle());
        intent.putExtra("details", feedDataList.get(position).getFeedContent());
        intent.putExtra("image", feedDataList.get(position).getPrimaryImage());
        intent.putExtra("roll", feedDataList.get(position).getRollName());
        intent.putExtra("feedID", feedDataList.get(position).getFeedID());
        intent.putExtra("header", getResources().getString(R.string.header_promotion));
        startActivity(intent);
    }

    /**
     * Tip share text uses the block title string with the tip's title and content.
     */
    @Override
    public void onItemShareTipClicklisntener(View view, int position) {
        String stShareContent = getResources().getString(R.string.shareBlockTitle) + Constant.playStoreUrl + "\n" + Utility.convertHtmlString(feedDataList.get(position).getPromotionTitle() + "\n" + feedDataList.get(position).getFeedContent());
        Utility.shareContent(getActivity(), stShareContent, feedDataList.get(position).getPrimaryImage(), progressforShare);
    }


    //for videos
    @Override
    public void onItemVideoLikeClicklisntener(View view, int position) {

    }

    @Override
    public void onItemVideoUnLikeClicklisntener(View view, int position) {
    }

    /**
     * Comments on one video in the row's nested top-video list; type 2 lets the result update that
     * same video.
     */
    @Override
    public void onItemVideoCommentClicklisntener(View view, int position, int positionIdex) {
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra("feedID", feedDataList.get(positionIdex).getFeedDataVideos().get(position).getFeedID());
        intent.putExtra("position", String.valueOf(position));
        intent.putExtra("commentCount", String.valueOf(feedDataList.get(positionIdex).getFeedDataVideos().get(position).getCommentCount()));
        this.positionIdex = positionIdex;
        commentCheckActivity = 2;
        startActivityForResult(intent, REQUEST_CODE_COMMENT_SHARE_TIP);

    }

    /**
     * Opens the player for a nested top video. The item's position is sent along so the result can
     * name it, and type 6 applies the returned counts to it.
     */
    @Override
    public void onItemVideoPlayClicklisntener(View view, int position, int positionIdex) {
        Intent videoDetails = new Intent(getActivity(), FeedVideoDetails.class);
        videoDetails.putExtra("videourl", feedDataList.get(positionIdex).getFeedDataVideos().get(position).getStVideoUrl());
        videoDetails.putExtra("title", feedDataList.get(positionIdex).getFeedDataVideos().get(position).getPromotionTitle());
        videoDetails.putExtra("feedID", feedDataList.get(positionIdex).getFeedDataVideos().get(position).getFeedID());
        videoDetails.putExtra("currentLikeStatus", feedDataList.get(positionIdex).getFeedDataVideos().get(position).getLikebyCurrentUser());
        videoDetails.putExtra("currentUnLikeStatus", feedDataList.get(positionIdex).getFeedDataVideos().get(position).getUnLikeCurretUser());
        videoDetails.putExtra("likeCount", feedDataList.get(positionIdex).getFeedDataVideos().get(position).getLikeCount());
        videoDetails.putExtra("UnlikeCount", feedDataList.get(positionIdex).getFeedDataVideos().get(position).getUnLikeCount());
        videoDetails.putExtra("view", feedDataList.get(positionIdex).getFeedDataVideos().get(position).getFeedViewCount());
        videoDetails.putExtra("feedID", feedDataList.get(positionIdex).getFeedDataVideos().get(position).getFeedID());
        videoDetails.putExtra("position", String.valueOf(position));
        videoDetails.putExtra("commentCount", String.valueOf(feedDataList.get(positionIdex).getFeedDataVideos().get(position).getCommentCount()));
        this.positionIdex = positionIdex;
        commentCheckActivity = 6;
        startActivityForResult(videoDetails, REQUEST_CODE_COMMENT_SHARE_TIP);
    }

    /**
     * Shares a top video using a thumbnail derived from its video link instead of an image field,
     * indexing the shared feedDataVideos list by position.
     */
    @Override
    public void onItemVideoShareMultipleClicklisntener(View view, int position) {
        String stCheckVideoUrl = Utility.getYoutubeThumbnailUrlFromVideoUrl(feedDataVideos.get(position).getStVideoUrl());
        String stShareContent = getResources().getString(R.string.shareVideoTitle) + Constant.playStoreUrl + "\n" + Utility.convertHtmlString(feedDataVideos.get(position).getPromotionTitle() + "\n" + feedDataVideos.get(position).getFeedContent());
        Utility.shareContent(getActivity(), stShareContent, stCheckVideoUrl, progressforShare);

    }

    /*For next 5 video*/
    @Override
    public void onItemNextVideoPlayClicklisntener(View view, int position) {
        // Opens the player for a next video without asking for a result, so the counts shown for
        // it are not updated on return.
        Intent videoDetails = new Intent(getActivity(), FeedVideoDetails.class);
        videoDetails.putExtra("videourl", feedDataNextVideos.get(position).getStVideoUrl());
        videoDetails.putExtra("title", feedDataNextVideos.get(position).getPromotionTitle());
        videoDetails.putExtra("feedID", feedDataNextVideos.get(position).getFeedID());
        videoDetails.putExtra("currentLikeStatus", feedDataNextVideos.get(position).getLikebyCurrentUser());
        videoDetails.putExtra("currentUnLikeStatus", feedDataNextVideos.get(position).getUnLikeCurretUser());
        videoDetails.putExtra("likeCount", feedDataNextVideos.get(position).getLikeCount());
        videoDetails.putExtra("UnlikeCount", feedDataNextVideos.get(position).getUnLikeCount());
        videoDetails.putExtra("view", feedDataNextVideos.get(position).getFeedViewCount());
        videoDetails.putExtra("commentCount", String.valueOf(feedDataNextVideos.get(position).getCommentCount()));
        startActivity(videoDetails);
    }

    /**
     * Shares a next video with a thumbnail taken from its video link.
     */
    @Override
    public void onItemNextVideoShareClicklisntener(View view, int position) {
        String stCheckVideoUrl = Utility.getYoutubeThumbnailUrlFromVideoUrl(feedDataNextVideos.get(position).getStVideoUrl());
        String stShareContent = getResources().getString(R.string.shareVideoTitle) + Constant.playStoreUrl + "\n" + Utility.convertHtmlString(feedDataNextVideos.get(position).getPromotionTitle() + "\n" + feedDataNextVideos.get(position).getFeedContent());
        Utility.shareContent(getActivity(), stShareContent, stCheckVideoUrl, progressforShare);

    }

    /**
     * Next-video dislike; like the block handlers, it sends without checking the current flag.
     */
    @Override
    public void onItemNextVideoUnLikeClicklisntener(View view, int position) {
        isLike = false;
        String feedID = feedDataNextVideos.get(position).getFeedID();
        if (Utility.checkInternetConnection(getActivity())) {
            // "video" makes the reply index feedDataNextVideos, the next-video list, with this
            // position.
            new LikeDisLike(preference.getHeader(), feedID, "1", isLike, position, "video").execute();
        } else {
            showAlertInternet();
        }

    }

    /**
     * Next-video like, sent without a flag check; the reply updates feedDataNextVideos at this
     * position.
     */
    @Override
    public void onItemNextVideoLikeClicklisntener(View view, int position) {
        isLike = true;
        String feedID = feedDataNextVideos.get(position).getFeedID();
        if (Utility.checkInternetConnection(getActivity())) {
            new LikeDisLike(preference.getHeader(), feedID, "1", isLike, position, "video").execute();
        } else {
            showAlertInternet();
        }
    }

    /**
     * Comments on one video in the row's nested next-video list; type 3 lets the result update it.
     */
    @Override
    public void onItemNextVideoCommentClicklisntener(View view, int position, int positionIdex) {
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra("feedID", feedDataList.get(positionIdex).getFeedDataNextVideos().get(position).getFeedID());
        intent.putExtra("position", String.valueOf(position));
        intent.putExtra("commentCount", String.valueOf(feedDataList.get(positionIdex).getFeedDataNextVideos().get(position).getCommentCount()));
        this.positionIdex = positionIdex;
        commentCheckActivity = 3;
        startActivityForResult(intent, REQUEST_CODE_COMMENT_SHARE_TIP);

    }


    /*for filter video*/
    @Override
    public void onItemFilterVideoUnlikeClicklisntener(View view, int position) {
        // Filtered video rows are top-level, so they use the "question" path and skip a row that
        // is already disliked.
        String feedID = feedDataList.get(position).getFeedID();
        isLike = false;
        if (Utility.checkInternetConnection(getActivity())) {

            if (feedDataList.get(position).getUnLikeCurretUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedID, "1", isLike, position, "question").execute();
            }
        } else {
            showAlertInternet();
        }

    }

    /**
     * Filtered video like; it skips rows already liked.
     */
    @Override
    public void onItemFilterVideolikeClicklisntener(View view, int position) {
        String feedID = feedDataList.get(position).getFeedID();
        isLike = true;
        if (Utility.checkInternetConnection(getActivity())) {

            if (feedDataList.get(position).getLikebyCurrentUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedID, "1", isLike, position, "question").execute();
            }
        } else {
            showAlertInternet();
        }

    }

    /**
     * Shares a filtered video row with the thumbnail taken from the row's video link.
     */
    @Override
    public void onItemFilterVideoShareClicklisntener(View view, int position) {
        String stCheckVideoUrl = Utility.getYoutubeThumbnailUrlFromVideoUrl(feedDataList.get(position).getStvideoUrl());
        String stShareContent = getResources().getString(R.string.shareVideoTitle) + Constant.playStoreUrl + "\n" + Utility.convertHtmlString(feedDataList.get(position).getPromotionTitle() + "\n" + feedDataList.get(position).getFeedContent());
        Utility.shareContent(getActivity(), stShareContent, stCheckVideoUrl, progressforShare);


    }

    /**
     * A filtered video's comment count returns to its top-level row.
     */
    @Override
    public void onItemFilterVideoCommentClicklisntener(View view, int position) {

        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra("feedID", feedDataList.get(position).getFeedID());
        intent.putExtra("position", String.valueOf(position));
        intent.putExtra("commentCount", String.valueOf(feedDataList.get(position).getCommentCount()));
        this.positionIdex = position;
        commentCheckActivity = 1;
        startActivityForResult(intent, REQUEST_CODE_COMMENT_SHARE_TIP);

    }

    /*For answer*/
    @Override
    public void onItemLikeAnsClicklisntener(View view, int position) {
        // Same as the question like: sent only when the row is not liked yet, and the reply
        // updates feedDataList.
        if (Utility.checkInternetConnection(getActivity())) {
            String feedID = feedDataList.get(position).getFeedID();
            isLike = true;
            if (feedDataList.get(position).getLikebyCurrentUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedID, "1", isLike, position, "question").execute();
            }
        } else {
            showAlertInternet();
        }
    }

    /**
     * Same as the question dislike: sent only when the row is not disliked yet.
     */
    @Override
    public void onItemUnLikeAnsClicklisntener(View view, int position) {
        if (Utility.checkInternetConnection(getActivity())) {
            String feedID = feedDataList.get(position).getFeedID();
            isLike = false;
            if (feedDataList.get(position).getUnLikeCurretUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedID, "1", isLike, position, "question").execute();
            }
        } else {
            showAlertInternet();
        }
    }

    @Override
    public void onItemFlagAnsClicklisntener(View view, int position) {


    }

    /**
     * Opens the detail screen for a question row under the question-and-answer header.
     */
    @Override
    public void onItemAnsImageClicklisntener(View view, int position) {
        Intent intent = new Intent(getActivity(), FeedLisDetails.class);
        intent.putExtra("title", feedDataList.get(position).getPromotionTitle());
        intent.putExtra("details", feedDataList.get(position).getFeedContent());
        intent.putExtra("image", feedDataList.get(position).getPrimaryImage());
        intent.putExtra("roll", feedDataList.get(position).getRollName());
        intent.putExtra("feedID", feedDataList.get(position).getFeedID());
        intent.putExtra("header", getResources().getString(R.string.header_questin_anwswer));
        startActivity(intent);
    }

    /**
     * Opens the answer screen with the question's author, text, image, time, role and profile. The
     * current page and the position go along, and the result returns as
     * REQUEST_CODE_COMMENT_ANSWER.
     */
    @Override
    public void onItemAnsButtonClicklisntener(View view, int positionIdex) {

        Intent intent = new Intent(getActivity(), FeedDetailsActivity.class);
        intent.putExtra("feedID", feedDataList.get(positionIdex).getFeedID());
        intent.putExtra("name", feedDataList.get(positionIdex).getUserName());
        intent.putExtra("quest", feedDataList.get(positionIdex).getFeedContent());
        intent.putExtra("questImage", feedDataList.get(positionIdex).getPrimaryImage());
        intent.putExtra("time", feedDataList.get(positionIdex).getCreatedDateTime());
        intent.putExtra("roll", feedDataList.get(positionIdex).getRollName());
        intent.putExtra("header", getResources().getString(R.string.header_questin_anwswer));
        intent.putExtra("profile", feedDataList.get(positionIdex).getUserProfileImage());
        intent.putExtra("page", String.valueOf(pageIndexing));
        intent.putExtra("commentAnswer", "1");
        intent.putExtra("position", String.valueOf(positionIdex));
        intent.putExtra("commentCount", String.valueOf(feedDataList.get(positionIdex).getCommentCount()));
        this.positionIdex = positionIdex;
        startActivityForResult(intent, REQUEST_CODE_COMMENT_ANSWER);

    }

    /**
     * Same screen and extras as the answer button, reached from the answer-status view.
     */
    @Override
    public void onItemAnsStatusClicklisntener(View view, int positionIdex) {
        Intent intent = new Intent(getActivity(), FeedDetailsActivity.class);
        intent.putExtra("feedID", feedDataList.get(positionIdex).getFeedID());
        intent.putExtra("name", feedDataList.get(positionIdex).getUserName());
        intent.putExtra("quest", feedDataList.get(positionIdex).getFeedContent());
        intent.putExtra("questImage", feedDataList.get(positionIdex).getPrimaryImage());
        intent.putExtra("time", feedDataList.get(positionIdex).getCreatedDateTime());
        intent.putExtra("roll", feedDataList.get(positionIdex).getRollName());
        intent.putExtra("header", getResources().getString(R.string.header_questin_anwswer));
        intent.putExtra("profile", feedDataList.get(positionIdex).getUserProfileImage());
        intent.putExtra("page", String.valueOf(pageIndexing));
        intent.putExtra("commentAnswer", "1");
        intent.putExtra("position", String.valueOf(positionIdex));
        intent.putExtra("commentCount", String.valueOf(feedDataList.get(positionIdex).getCommentCount()));
        this.positionIdex = positionIdex;
        startActivityForResult(intent, REQUEST_CODE_COMMENT_ANSWER);
    }

    /**
     * Opens the detail screen for an answer row under the question-and-answer header.
     */
    @Override
    public void onItemReadMoreAnsClicklisntener(View view, int position) {
        Intent intent = new Intent(getActivity(), FeedLisDetails.class);
        intent.putExtra("title", feedDataList.get(position).getPromotionTitle());
        intent.putExtra("details", feedDataList.get(position).getFeedContent());
        intent.putExtra("image", feedDataList.get(position).getPrimaryImage());
        intent.putExtra("roll", feedDataList.get(position).getRollName());
        intent.putExtra("feedID", feedDataList.get(position).getFeedID());
        intent.putExtra("header", getResources().getString(R.string.header_questin_anwswer));
        startActivity(intent);
    }

    /**
     * Question share text is the question title string, the store link, a newline and the question
     * content, sent with the question image.
     */
    @Override
    public void onItemShareAnsClicklisntener(View view, int position) {
        String stShareContent = getResources().getString(R.string.shareQuestionTitle) + Constant.playStoreUrl + "\n" + Utility.convertHtmlString(feedDataList.get(position).getFeedContent());
        Utility.shareContent(getActivity(), stShareContent, feedDataList.get(position).getPrimaryImage(), progressforShare);
    }

    /**
     * Same detail screen as the block image handler, reached from the block's text.
     */
    @Override
    public void onItemBlockContentClicklisntener(View view, int position) {
        Intent intent = new Intent(getActivity(), FeedBlockDetails.class);
        intent.putExtra("title", feedDataBlocks.get(position).getPromotionTitle());
        intent.putExtra("details", feedDataBlocks.get(position).getFeedContent());
        intent.putExtra("image", feedDataBlocks.get(position).getPrimaryImage());
        intent.putExtra("roll", feedDataBlocks.get(position).getRollName());
        intent.putExtra("feedID", feedDataBlocks.get(position).getFeedID());
        intent.putExtra("header", getResources().getString(R.string.header_block));
        startActivity(intent);
    }

    /**
     * Opens the create screen for a question in the tapped subject, whose position indexes
     * syllabusArrayList as set in DailogAskQuestionSubject. Feed type "2" with screen
     * "askQuestion" selects the question form, and the result reloads the feed. If anything
     * throws, the catch leaves the subject dialog open.
     */
    @Override
    public void onItemQuestionDailogListner(View view, int position) {
        try {
            Intent intent = new Intent(getActivity(), CreateFeedActivity.class);
            intent.putExtra("feedtype", "2");
            intent.putExtra("subjectId", syllabusArrayList.get(position).getSubjectID());
            intent.putExtra("screen", "askQuestion");
            intent.putExtra("subject", syllabusArrayList.get(position).getSubjectName());
            intent.putExtra("feedID", "00000000-0000-0000-0000-000000000000");
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Ask Question Subject Select", syllabusArrayList.get(position).getSubjectName());
            startActivityForResult(intent, REQUEST_CODE_CREATE_FEED);
            dialogAskQuestSubject.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes a blocking dialog that is still showing and disposes the composite when the screen
     * stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        // The dialog field is cleared after dismissal, so a reply that arrives later skips its own
        // dismiss.
        if(progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog=null;
        }
        if(disposable!=null){
            disposable.dispose();
        }


    }

    /**
     * Hides the inline paging bar. A request still in flight keeps running, and its reply resets
     * loading.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(disposable!=null){
            disposable.dispose();
        }
        if(progressDailogFeed!=null) {
            progressDailogFeed.setVisibility(View.GONE);
        }

    }

    /**
     * Disposes the composite when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
       disposable.dispose();

    }

    /**
     * Sends one page request with the given parts plus the institute id, and appends the reply's
     * rows to feedDataList. isForLoading picks the blocking dialog, used for first loads, filters
     * and retries, or the inline bar for scroll pages. Retrofit runs the callbacks on the main
     * thread, so the list and views are changed there.
     */
    private void getFeedList(final String header, RequestBody boardId, RequestBody mediumId, RequestBody classId, RequestBody feedTypeID,
                             RequestBody subjectId, RequestBody dateFilter, RequestBody pageIndex, final boolean isForLoading) {
        if (isForLoading) {
            // A new dialog on each blocking load; the field keeps the latest one so the reply and
            // onStop can dismiss it.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait");
            progressDialog.setCancelable(false);
            progressDialog.show();
            progressDailogFeed.setVisibility(View.GONE);
        } else {
            progressDailogFeed.setVisibility(View.VISIBLE);
        }

        // The institute id from preference is added to every feed request.
        final RequestBody instituteIdbody = RequestBody.create(MediaType.parse("text/plain"), preference.getInstitudeID());
        Call<RfFeedListData> callFeedList = apiInterface.getFeedList(header, boardId, mediumId, classId, feedTypeID, subjectId, dateFilter, pageIndex, instituteIdbody);

        callFeedList.enqueue(new Callback<RfFeedListData>() {
            @Override
            public void onResponse(Call<RfFeedListData> call, Response<RfFeedListData> response) {
                // Retrofit gives a null body for non-2xx replies, so the body is read only in the
                // 200 case.
                final RfFeedListData rfFeedListData = response.body();
                int statusCode = response.code();
                // loading is set back to false for any reply, even an error or a null body. This
                // re-arms infinite scroll. isForLoading decides which indicator was shown in
                // getFeedList, a blocking dialog or the inline bar, so the same choice picks which
                // one to hide.
                loading = false;
                if (isForLoading) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } else {
                    progressDailogFeed.setVisibility(View.GONE);
                }
                switch (statusCode) {
                    case 200: {
                        if (rfFeedListData != null) {
                            if (rfFeedListData.getSuccess()) {
                                // Sectioned feed: sections are appended in a fixed order:
                                // TopThreeQuestions, Promotions, Top56Questions, a TopFiveVideo
                                // row, a TopFiveBlogs row, Top9T015Questions, a NextFiveVideo row,
                                // Top17T018Questions, TopFiveSuggestionTip and Top20Questions.
                                // Each section has its own try, so a section that throws is
                                // skipped while the rest still load, and rows it added before
                                // throwing stay.
                                if (filter == 3) {
                                    try {
                                        // Counts and the current-user like flags are stored as
                                        // text, so the like handlers compare them with "0" and "1"
                                        // and parse them for arithmetic.
                                        for (int i = 0; i < rfFeedListData.getListFeedDisplay().getTopThreeQuestions().size(); i++) {
                                            FeedData feedData = new FeedData();
                                            feedData.setUserName(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getUserName());
                                            feedData.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getDisLikeCount()));
                                            feedData.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getLikeCount()));
                                            feedData.setFeedType(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getFeedTypeId());
                                            feedData.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getIsLikedByCurrentUser()));
                                            feedData.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getIsDisLikedByCurrentUser()));
                                            feedData.setFeedID(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getFeedId());
                                            feedData.setUserID(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getUserId());
                                            feedData.setPromotionTitle(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getFeedTitle());
                                            feedData.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getSystemDateTimeFormat());
                                            feedData.setPrimaryImage(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getPrimaryImage());
                                            feedData.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getCommentCount()));
                                            feedData.setFeedContent(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getFeedContent());
                                            feedData.setRollName(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getRoleName());
                                            feedData.setStvideoUrl(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getVideoUrl());
                                            feedData.setUserProfileImage(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getUserProfileImage());
                                            feedData.setSubjectNameDisp(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getSubjectNameDisp());
                                            feedData.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getIsFeedCreatedByUser());
                                            feedData.setStSubjectID(rfFeedListData.getListFeedDisplay().getTopThreeQuestions().get(i).getSubjectId());
                                            feedDataList.add(feedData);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // Promotions is a single object, not a list; a row is
                                        // added only when it is present.
                                        FeedData feedData = new FeedData();
                                        if (rfFeedListData.getListFeedDisplay().getPromotions() != null) {
                                            feedData.setUserName(rfFeedListData.getListFeedDisplay().getPromotions().getUserName());
                                            feedData.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getPromotions().getDisLikeCount()));
                                            feedData.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getPromotions().getLikeCount()));
                                            feedData.setFeedType(rfFeedListData.getListFeedDisplay().getPromotions().getFeedTypeId());
                                            feedData.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getPromotions().getIsLikedByCurrentUser()));
                                            feedData.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getPromotions().getIsDisLikedByCurrentUser()));
                                            feedData.setFeedID(rfFeedListData.getListFeedDisplay().getPromotions().getFeedId());
                                            feedData.setUserID(rfFeedListData.getListFeedDisplay().getPromotions().getUserId());
                                            feedData.setPromotionTitle(rfFeedListData.getListFeedDisplay().getPromotions().getFeedTitle());
                                            feedData.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getPromotions().getSystemDateTimeFormat());
                                            feedData.setPrimaryImage(rfFeedListData.getListFeedDisplay().getPromotions().getPrimaryImage());
                                            feedData.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getPromotions().getCommentCount()));
                                            feedData.setFeedContent(rfFeedListData.getListFeedDisplay().getPromotions().getFeedContent());
                                            feedData.setRollName(rfFeedListData.getListFeedDisplay().getPromotions().getRoleName());
                                            feedData.setStvideoUrl(rfFeedListData.getListFeedDisplay().getPromotions().getVideoUrl());
                                            feedData.setUserProfileImage(rfFeedListData.getListFeedDisplay().getPromotions().getUserProfileImage());
                                            feedData.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getPromotions().getIsFeedCreatedByUser());
                                            feedData.setStSubjectID(rfFeedListData.getListFeedDisplay().getPromotions().getSubjectId());
                                            feedDataList.add(feedData);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Top56Questions rows come right after the promotion and copy
                                    // the same fields as the first section.
                                    try {
                                        for (int i = 0; i < rfFeedListData.getListFeedDisplay().getTop56Questions().size(); i++) {
                                            FeedData feedData = new FeedData();
                                            feedData.setUserName(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getUserName());
                                            feedData.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getDisLikeCount()));
                                            feedData.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getLikeCount()));
                                            feedData.setFeedType(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getFeedTypeId());
                                            feedData.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getIsLikedByCurrentUser()));
                                            feedData.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getIsDisLikedByCurrentUser()));
                                            feedData.setFeedID(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getFeedId());
                                            feedData.setUserID(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getUserId());
                                            feedData.setPromotionTitle(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getFeedTitle());
                                            feedData.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getSystemDateTimeFormat());
                                            feedData.setPrimaryImage(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getPrimaryImage());
                                            feedData.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getCommentCount()));
                                            feedData.setFeedContent(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getFeedContent());
                                            feedData.setRollName(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getRoleName());
                                            feedData.setStvideoUrl(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getVideoUrl());
                                            feedData.setUserProfileImage(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getUserProfileImage());
                                            feedData.setSubjectNameDisp(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getSubjectNameDisp());
                                            feedData.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getIsFeedCreatedByUser());
                                            feedData.setStSubjectID(rfFeedListData.getListFeedDisplay().getTop56Questions().get(i).getSubjectId());
                                            feedDataList.add(feedData);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The loop runs once and builds one row from the first top
                                    // video, holding all top videos in a nested list. A null or
                                    // empty video list throws at get(0), and the catch skips the
                                    // row.
                                    for (int i = 0; i < 1; i++) {
                                        try {
                                            FeedData feedData = new FeedData();
                                            feedData.setUserName(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getUserName());
                                            feedData.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getDisLikeCount()));
                                            feedData.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getLikeCount()));
                                            // The row's feed type is set to 6 rather than copied
                                            // from the video.
                                            feedData.setFeedType(6);
                                            feedData.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getIsLikedByCurrentUser()));
                                            feedData.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getIsDisLikedByCurrentUser()));
                                            feedData.setFeedID(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getFeedId());
                                            feedData.setUserID(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getUserId());
                                            feedData.setPromotionTitle(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getFeedTitle());
                                            feedData.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getSystemDateTimeFormat());
                                            feedData.setPrimaryImage(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getPrimaryImage());
                                            feedData.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getCommentCount()));
                                            feedData.setFeedContent(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getFeedContent());
                                            feedData.setRollName(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getRoleName());
                                            feedData.setStvideoUrl(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getVideoUrl());
                                            feedData.setPromotionTitle(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getFeedTitle());
                                            feedData.setUserProfileImage(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getUserProfileImage());
                                            feedData.setFeeditemsPosition(i);
                                            feedData.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getIsFeedCreatedByUser());
                                            feedData.setStSubjectID(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(0).getSubjectId());
                                            feedDataList.add(feedData);
                                            // The field is replaced with a new list rather than
                                            // cleared. The adapter built in setData still holds
                                            // the earlier list, so the field reaches only the
                                            // list stored on this row, not the adapter's
                                            // constructor argument.
                                            feedDataVideos = new ArrayList<>();
                                            for (int k = 0; k < rfFeedListData.getListFeedDisplay().getTopFiveVideo().size(); k++) {
                                                FeedDataVideoModel feedDataVideo = new FeedDataVideoModel();
                                                feedDataVideo.setUserName(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getUserName());
                                                feedDataVideo.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getDisLikeCount()));
                                                feedDataVideo.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getLikeCount()));
                                                feedDataVideo.setFeedType(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getFeedTypeId());
                                                feedDataVideo.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getIsLikedByCurrentUser()));
                                                feedDataVideo.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getIsDisLikedByCurrentUser()));
                                                feedDataVideo.setFeedID(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getFeedId());
                                                feedDataVideo.setUserID(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getUserId());
                                                feedDataVideo.setPromotionTitle(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getFeedTitle());
                                                feedDataVideo.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getSystemDateTimeFormat());
                                                feedDataVideo.setPrimaryImage(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getPrimaryImage());
                                                feedDataVideo.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getCommentCount()));
                                                feedDataVideo.setFeedContent(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getFeedContent());
                                                feedDataVideo.setRollName(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getRoleName());
                                                feedDataVideo.setStVideoUrl(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getVideoUrl());
                                                feedDataVideo.setFeedViewCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getFeedViewCount()));
                                                feedDataVideo.setUserProfileImage(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getUserProfileImage());
                                                feedDataVideo.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getIsFeedCreatedByUser());
                                                feedDataVideo.setStSubjectID(rfFeedListData.getListFeedDisplay().getTopFiveVideo().get(k).getSubjectId());
                                                feedDataVideos.add(feedDataVideo);

                                            }
                                            // The nested list is attached after the row was added
                                            // above, so if building it throws, the row stays
                                            // without its nested videos.
                                            feedData.setFeedDataVideos(feedDataVideos);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // One row built from the first blog with all blogs nested.
                                    // Here the row is added only after the nested list is built,
                                    // so a throw skips the whole row.
                                    for (int j = 0; j < 1; j++) {
                                        try {
                                            FeedData feedData = new FeedData();
                                            feedData.setUserName(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getUserName());
                                            feedData.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getDisLikeCount()));
                                            feedData.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getLikeCount()));
                                            // The row's feed type is set to 7 rather than copied.
                                            feedData.setFeedType(7);
                                            feedData.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getIsLikedByCurrentUser()));
                                            feedData.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getIsDisLikedByCurrentUser()));
                                            feedData.setFeedID(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getFeedId());
                                            feedData.setUserID(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getUserId());
                                            feedData.setPromotionTitle(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getFeedTitle());
                                            feedData.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getSystemDateTimeFormat());
                                            feedData.setPrimaryImage(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getPrimaryImage());
                                            feedData.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getCommentCount()));
                                            feedData.setFeedContent(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getFeedContent());
                                            feedData.setRollName(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getRoleName());
                                            feedData.setStvideoUrl(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getVideoUrl());
                                            feedData.setUserProfileImage(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getUserProfileImage());
                                            feedData.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getIsFeedCreatedByUser());
                                            feedData.setStSubjectID(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(0).getSubjectId());

                                            // The new list is both the one nested in this row and
                                            // the one the block like, share and detail handlers
                                            // index by position.
                                            feedDataBlocks = new ArrayList<>();
                                            for (int k = 0; k < rfFeedListData.getListFeedDisplay().getTopFiveBlogs().size(); k++) {
                                                FeedDataBlockModel fedBlockModel = new FeedDataBlockModel();
                                                fedBlockModel.setUserName(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getUserName());
                                                fedBlockModel.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getDisLikeCount()));
                                                fedBlockModel.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getLikeCount()));
                                                fedBlockModel.setFeedType(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getFeedTypeId());
                                                fedBlockModel.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getIsLikedByCurrentUser()));
                                                fedBlockModel.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getIsDisLikedByCurrentUser()));
                                                fedBlockModel.setFeedID(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getFeedId());
                                                fedBlockModel.setUserID(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getUserId());
                                                fedBlockModel.setPromotionTitle(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getFeedTitle());
                                                fedBlockModel.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getSystemDateTimeFormat());
                                                fedBlockModel.setPrimaryImage(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getPrimaryImage());
                                                fedBlockModel.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getCommentCount()));
                                                fedBlockModel.setFeedContent(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getFeedContent());
                                                fedBlockModel.setRollName(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getRoleName());
                                                fedBlockModel.setUserProfileImage(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getUserProfileImage());
                                                fedBlockModel.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getIsFeedCreatedByUser());
                                                fedBlockModel.setStSubjectID(rfFeedListData.getListFeedDisplay().getTopFiveBlogs().get(k).getSubjectId());
                                                feedDataBlocks.add(fedBlockModel);
                                            }
                                            feedData.setFeedDataBlockModels(feedDataBlocks);
                                            feedDataList.add(feedData);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    // Top9T015Questions rows follow the block row.
                                    try {
                                        for (int i = 0; i < rfFeedListData.getListFeedDisplay().getTop9T015Questions().size(); i++) {
                                            FeedData feedData = new FeedData();
                                            feedData.setUserName(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getUserName());
                                            feedData.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getDisLikeCount()));
                                            feedData.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getLikeCount()));
                                            feedData.setFeedType(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getFeedTypeId());
                                            feedData.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getIsLikedByCurrentUser()));
                                            feedData.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getIsDisLikedByCurrentUser()));
                                            feedData.setFeedID(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getFeedId());
                                            feedData.setUserID(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getUserId());
                                            feedData.setPromotionTitle(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getFeedTitle());
                                            feedData.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getSystemDateTimeFormat());
                                            feedData.setPrimaryImage(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getPrimaryImage());
                                            feedData.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getCommentCount()));
                                            feedData.setFeedContent(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getFeedContent());
                                            feedData.setRollName(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getRoleName());
                                            feedData.setStvideoUrl(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getVideoUrl());
                                            feedData.setUserProfileImage(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getUserProfileImage());
                                            feedData.setSubjectNameDisp(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getSubjectNameDisp());
                                            feedData.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getTop9T015Questions().get(i).getIsFeedCreatedByUser());
                                            feedDataList.add(feedData);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // One row built from the first next video, added only when the
                                    // list exists and has items. Otherwise nothing is added, and
                                    // the nested-list call below touches only the new object,
                                    // which is not in the list.
                                    for (int j = 0; j < 1; j++) {
                                        try {
                                            FeedData feedData = new FeedData();
                                            if (rfFeedListData.getListFeedDisplay().getNextFiveVideo() != null && rfFeedListData.getListFeedDisplay().getNextFiveVideo().size() > 0) {
                                                feedData.setUserName(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getUserName());
                                                feedData.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getDisLikeCount()));
                                                feedData.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getLikeCount()));
                                                // The row's feed type is set to 8 rather than
                                                // copied.
                                                feedData.setFeedType(8);
                                                feedData.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getIsLikedByCurrentUser()));
                                                feedData.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getIsDisLikedByCurrentUser()));
                                                feedData.setFeedID(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getFeedId());
                                                feedData.setUserID(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getUserId());
                                                feedData.setPromotionTitle(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getFeedTitle());
                                                feedData.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getSystemDateTimeFormat());
                                                feedData.setPrimaryImage(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getPrimaryImage());
                                                feedData.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getCommentCount()));
                                                feedData.setFeedContent(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getFeedContent());
                                                feedData.setRollName(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getRoleName());
                                                feedData.setStvideoUrl(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getVideoUrl());
                                                feedData.setUserProfileImage(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getUserProfileImage());
                                                feedData.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(0).getIsFeedCreatedByUser());
                                                feedData.setFeeditemsPosition(0);
                                                feedDataList.add(feedData);
                                                feedDataNextVideos = new ArrayList<>();
                                                for (int k = 0; k < rfFeedListData.getListFeedDisplay().getNextFiveVideo().size(); k++) {
                                                    FeedDataVideoModel fedDataNextVideo = new FeedDataVideoModel();
                                                    fedDataNextVideo.setUserName(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getUserName());
                                                    fedDataNextVideo.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getDisLikeCount()));
                                                    fedDataNextVideo.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getLikeCount()));
                                                    fedDataNextVideo.setFeedType(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getFeedTypeId());
                                                    fedDataNextVideo.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getIsLikedByCurrentUser()));
                                                    fedDataNextVideo.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getIsDisLikedByCurrentUser()));
                                                    fedDataNextVideo.setFeedID(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getFeedId());
                                                    fedDataNextVideo.setUserID(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getUserId());
                                                    fedDataNextVideo.setPromotionTitle(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getFeedTitle());
                                                    fedDataNextVideo.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getSystemDateTimeFormat());
                                                    fedDataNextVideo.setPrimaryImage(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getPrimaryImage());
                                                    fedDataNextVideo.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getCommentCount()));
                                                    fedDataNextVideo.setFeedContent(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getFeedContent());
                                                    fedDataNextVideo.setRollName(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getRoleName());
                                                    fedDataNextVideo.setStVideoUrl(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getVideoUrl());
                                                    fedDataNextVideo.setFeedViewCount(String.valueOf(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getFeedViewCount()));
                                                    fedDataNextVideo.setUserProfileImage(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getUserProfileImage());
                                                    fedDataNextVideo.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getNextFiveVideo().get(k).getIsFeedCreatedByUser());
                                                    feedDataNextVideos.add(fedDataNextVideo);
                                                }
                                            }
                                            feedData.setFeedDataNextVideos(feedDataNextVideos);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    // Top17T018Questions rows follow the next-video row.
                                    try {
                                        for (int i = 0; i < rfFeedListData.getListFeedDisplay().getTop17T018Questions().size(); i++) {
                                            FeedData feedData = new FeedData();
                                            feedData.setUserName(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getUserName());
                                            feedData.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getDisLikeCount()));
                                            feedData.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getLikeCount()));
                                            feedData.setFeedType(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getFeedTypeId());
                                            feedData.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getIsLikedByCurrentUser()));
                                            feedData.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getIsDisLikedByCurrentUser()));
                                            feedData.setFeedID(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getFeedId());
                                            feedData.setUserID(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getUserId());
                                            feedData.setPromotionTitle(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getFeedTitle());
                                            feedData.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getSystemDateTimeFormat());
                                            feedData.setPrimaryImage(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getPrimaryImage());
                                            feedData.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getCommentCount()));
                                            feedData.setFeedContent(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getFeedContent());
                                            feedData.setRollName(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getRoleName());
                                            feedData.setStvideoUrl(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getVideoUrl());
                                            feedData.setUserProfileImage(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getUserProfileImage());
                                            feedData.setSubjectNameDisp(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getSubjectNameDisp());
                                            feedData.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getTop17T018Questions().get(i).getIsFeedCreatedByUser());
                                            feedDataList.add(feedData);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Tip rows from TopFiveSuggestionTip come next.
                                    try {
                                        for (int i = 0; i < rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().size(); i++) {
                                            FeedData feedData = new FeedData();
                                            feedData.setUserName(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getUserName());
                                            feedData.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getDisLikeCount()));
                                            feedData.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getLikeCount()));
                                            feedData.setFeedType(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getFeedTypeId());
                                            feedData.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getIsLikedByCurrentUser()));
                                            feedData.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getIsDisLikedByCurrentUser()));
                                            feedData.setFeedID(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getFeedId());
                                            feedData.setUserID(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getUserId());
                                            feedData.setPromotionTitle(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getFeedTitle());
                                            feedData.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getSystemDateTimeFormat());
                                            feedData.setPrimaryImage(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getPrimaryImage());
                                            feedData.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getCommentCount()));
                                            feedData.setFeedContent(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getFeedContent());
                                            feedData.setRollName(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getRoleName());
                                            feedData.setStvideoUrl(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getVideoUrl());
                                            feedData.setUserProfileImage(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getUserProfileImage());
                                            feedData.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getTopFiveSuggestionTip().get(i).getIsFeedCreatedByUser());
                                            feedDataList.add(feedData);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Top20Questions rows close the sectioned page.
                                    try {
                                        for (int i = 0; i < rfFeedListData.getListFeedDisplay().getTop20Questions().size(); i++) {
                                            FeedData feedData = new FeedData();
                                            feedData.setUserName(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getUserName());
                                            feedData.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getDisLikeCount()));
                                            feedData.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getLikeCount()));
                                            feedData.setFeedType(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getFeedTypeId());
                                            feedData.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getIsLikedByCurrentUser()));
                                            feedData.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getIsDisLikedByCurrentUser()));
                                            feedData.setFeedID(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getFeedId());
                                            feedData.setUserID(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getUserId());
                                            feedData.setPromotionTitle(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getFeedTitle());
                                            feedData.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getSystemDateTimeFormat());
                                            feedData.setPrimaryImage(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getPrimaryImage());
                                            feedData.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getCommentCount()));
                                            feedData.setFeedContent(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getFeedContent());
                                            feedData.setRollName(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getRoleName());
                                            feedData.setStvideoUrl(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getVideoUrl());
                                            feedData.setUserProfileImage(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getUserProfileImage());
                                            feedData.setSubjectNameDisp(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getSubjectNameDisp());
                                            feedData.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getTop20Questions().get(i).getIsFeedCreatedByUser());
                                            feedDataList.add(feedData);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // After a sectioned load the saved filter subjects, searches
                                    // and time in preference are cleared.
                                    preference.setFilterSubjectList(null);
                                    preference.setFilterSearches(null);
                                    preference.setTimeFilter(null);
                                }

                                // Filtered feed: each FeedList item becomes one row. Unlike the
                                // sectioned path, this copies the view count, which the filtered
                                // video player result adds to.
                                if (filter == 2) {
                                    try {
                                        for (int i = 0; i < rfFeedListData.getListFeedDisplay().getFeedList().size(); i++) {

                                            FeedData feedData = new FeedData();
                                            feedData.setUserName(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getUserName());
                                            feedData.setUnLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getDisLikeCount()));
                                            feedData.setLikeCount(String.valueOf(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getLikeCount()));
                                            feedData.setFeedType(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getFeedTypeId());
                                            feedData.setLikebyCurrentUser(String.valueOf(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getIsLikedByCurrentUser()));
                                            feedData.setUnLikeCurretUser(String.valueOf(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getIsDisLikedByCurrentUser()));
                                            feedData.setFeedID(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getFeedId());
                                            feedData.setUserID(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getUserId());
                                            feedData.setPromotionTitle(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getFeedTitle());
                                            feedData.setCreatedDateTime(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getSystemDateTimeFormat());
                                            feedData.setPrimaryImage(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getPrimaryImage());
                                            feedData.setCommentCount(String.valueOf(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getCommentCount()));
                                            feedData.setFeedContent(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getFeedContent());
                                            feedData.setRollName(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getRoleName());
                                            feedData.setStvideoUrl(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getVideoUrl());
                                            feedData.setUserProfileImage(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getUserProfileImage());
                                            feedData.setFeedViewCount(String.valueOf(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getFeedViewCount()));
                                            feedData.setSubjectNameDisp(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getSubjectNameDisp());
                                            feedData.setIsCreateByUser(rfFeedListData.getListFeedDisplay().getFeedList().get(i).getIsFeedCreatedByUser());
                                            feedDataList.add(feedData);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // One full redraw after all sections, since rows were added at
                                // many positions.
                                feedAdapter.notifyDataSetChanged();

                            }
                            try {
                                // The empty-state view follows the whole list, not this page, so a
                                // later empty page keeps the rows already shown. It is updated for
                                // any 200 body, even when success is false.
                                if (feedDataList.size() == 0) {
                                    noDataFound.setVisibility(View.VISIBLE);
                                } else {
                                    noDataFound.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                noDataFound.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                    // A 401 logs the user out. A 500 shows a snackbar. Status codes that are not
                    // listed do nothing more.
                    case HttpURLConnection.HTTP_UNAUTHORIZED: {
                        Utility.logout(getActivity());
                    }
                    break;
                    case 500: {
                        Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

                    }
                    break;
                }

            }

            @Override
            public void onFailure(Call<RfFeedListData> call, Throwable t) {
                // Resetting loading, and putting back the page that a scroll asked for, lets the
                // next downward scroll ask for the page that failed again.
                loading = false;
                if (isForLoading) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } else {
                    page--;
                    progressDailogFeed.setVisibility(View.GONE);
                }
                // A failure shows the generic snackbar for both load kinds.
                Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });

    }

    //get syllabus
    public class GetSyllabusList extends AsyncTask<Void, Void, Void> {
        /**
         * Wraps a syllabus request in an AsyncTask. doInBackground only queues the Retrofit call,
         * whose callback runs on the main thread, so the task ends at once and the work finishes
         * in getSyllabusList's callback.
         */
        private String header, boardId, mediumId, classId;

        /**
         * Stores the header and ids for doInBackground. An AsyncTask can run only once, so callers
         * create a new instance for each fetch.
         */
        public GetSyllabusList(String header, String boardId, String mediumId, String classId) {
            this.header = header;
            this.boardId = boardId;
            this.classId = classId;
            this.mediumId = mediumId;
        }

        @Override
        public Void doInBackground(Void... voids) {
            getSyllabusList(header, boardId, mediumId, classId);
            return null;
        }
    }

    /**
     * Fetches the subject list for the board, medium and class and caches it in preference on
     * success. When openDailog is set, the subject dialog opens from the reply.
     */
    private void getSyllabusList(final String header, String boardId, String mediumId, String classId) {
        Call<RfSyllabus> callSyllabus = apiInterface.getSyllabusList(header, boardId, mediumId, classId);

        callSyllabus.enqueue(new Callback<RfSyllabus>() {
            @Override
            public void onResponse(Call<RfSyllabus> call, Response<RfSyllabus> response) {
                RfSyllabus rfSyllabus = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 200: {
                        // getSuccess is null-checked before its value is read as a boolean.
                        if (rfSyllabus != null && rfSyllabus.getSuccess() != null && rfSyllabus.getSuccess()) {
                            preference.setSyllabusArrayList(rfSyllabus.getSyllabusList());
                            if (openDailog){
                                // DailogAskQuestionSubject reads the list saved just above from
                                // preference, so the dialog shows the fresh subjects.
                                DailogAskQuestionSubject(syllabusArrayList);
                            }
                        }
                    }
                    break;
                    case HttpURLConnection.HTTP_UNAUTHORIZED: {
                        Utility.logout(getActivity());
                    }
                    break;
                    case 500: {
                        Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

                    }
                    break;
                }

            }

            // A failed syllabus fetch only closes a blocking dialog if one is showing.
            @Override
            public void onFailure(Call<RfSyllabus> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    //IsLike
    public class LikeDisLike extends AsyncTask<Void, Void, Void> {
        /**
         * AsyncTask that queues one like or dislike request; as with GetSyllabusList, the work
         * finishes in the Retrofit callback on the main thread. gridtype chooses the list the
         * reply updates: "question" for feedDataList, "video" for feedDataNextVideos and "block"
         * for feedDataBlocks.
         */
        private String header, feedId, likeType, gridtype;
        private int position;
        private boolean isLike;

        /**
         * Copies every argument, so the position and isLike of the click that created the task are
         * the ones used when the reply arrives.
         */
        public LikeDisLike(String header, String feedId, String likeType, boolean isLike, int position, String gridtype) {
            this.header = header;
            this.feedId = feedId;
            this.likeType = likeType;
            this.isLike = isLike;
            this.position = position;
            this.gridtype = gridtype;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A fresh composite replaces one that may have been disposed.
            disposable=new CompositeDisposable();
            likeDisLike(header, feedId, likeType, isLike, position, gridtype);
            return null;
        }
    }

    /**
     * Sends the request and, on a successful reply, changes the like and dislike flags and counts
     * of the item at position in the list chosen by gridtype. The server's message text decides
     * the change, so the strings compared below must match the reply exactly.
     */
    private void likeDisLike(final String header, String feedId, String likeType, boolean isLike, final int position, final String gridtype) {
        //update the data

        Call<LikedisLike> callIsLike = apiInterface.LikeDisLike(header, feedId, likeType, isLike);

        callIsLike.enqueue(new Callback<LikedisLike>() {
            @Override
            public void onResponse(Call<LikedisLike> call, Response<LikedisLike> response) {
                LikedisLike likedisLike = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 200: {
                        if (likedisLike != null && likedisLike.getSuccess() != null && likedisLike.getSuccess()) {

                            if (gridtype.equals("question")) {

                                // A like moves the user from disliked or neutral to liked.
                                // Example: from disliked, likes 4 and dislikes 2 become 5 and 1;
                                // from neutral, likes 4 become 5 and dislikes stay the same.
                                if (likedisLike.getMessage().equals("Liked Successfully.")) {
                                    if (feedDataList.get(position).getUnLikeCurretUser().equals("1")) {
                                        feedDataList.get(position).setLikebyCurrentUser("1");
                                        feedDataList.get(position).setUnLikeCurretUser("0");
                                        int LikeCount = Integer.valueOf(feedDataList.get(position).getLikeCount());
                                        LikeCount = LikeCount + 1;
                                        feedDataList.get(position).setLikeCount("" + LikeCount);
                                        int unLikeCount = Integer.valueOf(feedDataList.get(position).getUnLikeCount());
                                        unLikeCount = unLikeCount - 1;
                                        feedDataList.get(position).setUnLikeCount("" + unLikeCount);
                                    } else {
                                        feedDataList.get(position).setLikebyCurrentUser("1");
                                        feedDataList.get(position).setUnLikeCurretUser("0");
                                        int LikeCount = Integer.valueOf(feedDataList.get(position).getLikeCount());
                                        LikeCount = LikeCount + 1;
                                        feedDataList.get(position).setLikeCount("" + LikeCount);
                                    }
                                }
                                // For a question row, an already-liked reply only shows the
                                // message; the flags stay as they are.
                                if (likedisLike.getMessage().equals("Already Liked.")) {
                                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), likedisLike.getMessage());
                                }


                                // This comparison ignores case, unlike the others. A dislike from
                                // liked moves one count from likes to dislikes, so 5 and 1 become
                                // 4 and 2; from neutral, only the dislike count rises.
                                if (likedisLike.getMessage().equalsIgnoreCase("Unliked Successfully.")) {
                                    if (feedDataList.get(position).getLikebyCurrentUser().equals("1")) {
                                        feedDataList.get(position).setLikebyCurrentUser("0");
                                        feedDataList.get(position).setUnLikeCurretUser("1");
                                        int LikeCount = Integer.valueOf(feedDataList.get(position).getLikeCount());
                                        LikeCount = LikeCount - 1;
                                        feedDataList.get(position).setLikeCount("" + LikeCount);
                                        int unLikeCount = Integer.valueOf(feedDataList.get(position).getUnLikeCount());
                                        unLikeCount = unLikeCount + 1;
                                        feedDataList.get(position).setUnLikeCount("" + unLikeCount);
                                    } else {
                                        feedDataList.get(position).setLikebyCurrentUser("0");
                                        feedDataList.get(position).setUnLikeCurretUser("1");
                                        int unLikeCount = Integer.valueOf(feedDataList.get(position).getUnLikeCount());
                                        unLikeCount = unLikeCount + 1;
                                        feedDataList.get(position).setUnLikeCount("" + unLikeCount);
                                    }
                                }
                                // Already disliked sets the flags to match the server and shows
                                // the message, leaving the counts alone.
                                if (likedisLike.getMessage().equals("Already Unliked.")) {
                                    feedDataList.get(position).setLikebyCurrentUser("0");
                                    feedDataList.get(position).setUnLikeCurretUser("1");
                                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), likedisLike.getMessage());
                                }
                            }
                            // The next-video branch follows the question branch but also sets the
                            // flags on "Already Liked." before showing the message.
                            if (gridtype.equals("video")) {
                                if (likedisLike.getMessage().equals("Liked Successfully.")) {
                                    if (feedDataNextVideos.get(position).getUnLikeCurretUser().equals("1")) {
                                        feedDataNextVideos.get(position).setLikebyCurrentUser("1");
                                        feedDataNextVideos.get(position).setUnLikeCurretUser("0");
                                        int LikeCount = Integer.valueOf(feedDataNextVideos.get(position).getLikeCount());
                                        LikeCount = LikeCount + 1;
                                        feedDataNextVideos.get(position).setLikeCount("" + LikeCount);
                                        int unLikeCount = Integer.valueOf(feedDataNextVideos.get(position).getUnLikeCount());
                                        unLikeCount = unLikeCount - 1;
                                        feedDataNextVideos.get(position).setUnLikeCount("" + unLikeCount);
                                    } else {
                                        feedDataNextVideos.get(position).setLikebyCurrentUser("1");
                                        feedDataNextVideos.get(position).setUnLikeCurretUser("0");
                                        int LikeCount = Integer.valueOf(feedDataNextVideos.get(position).getLikeCount());
                                        LikeCount = LikeCount + 1;
                                        feedDataNextVideos.get(position).setLikeCount("" + LikeCount);
                                    }
                                }

                                if (likedisLike.getMessage().equals("Already Liked.")) {
                                    feedDataNextVideos.get(position).setLikebyCurrentUser("1");
                                    feedDataNextVideos.get(position).setUnLikeCurretUser("0");

                                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), likedisLike.getMessage());
                                }


                                if (likedisLike.getMessage().equals("Unliked Successfully.")) {
                                    if (feedDataNextVideos.get(position).getLikebyCurrentUser().equals("1")) {
                                        feedDataNextVideos.get(position).setLikebyCurrentUser("0");
                                        feedDataNextVideos.get(position).setUnLikeCurretUser("1");
                                        int LikeCount = Integer.valueOf(feedDataNextVideos.get(position).getLikeCount());
                                        LikeCount = LikeCount - 1;
                                        feedDataNextVideos.get(position).setLikeCount("" + LikeCount);
                                        int unLikeCount = Integer.valueOf(feedDataNextVideos.get(position).getUnLikeCount());
                                        unLikeCount = unLikeCount + 1;
                                        feedDataNextVideos.get(position).setUnLikeCount("" + unLikeCount);
                                    } else {
                                        feedDataNextVideos.get(position).setLikebyCurrentUser("0");
                                        feedDataNextVideos.get(position).setUnLikeCurretUser("1");
                                        int unLikeCount = Integer.valueOf(feedDataNextVideos.get(position).getUnLikeCount());
                                        unLikeCount = unLikeCount + 1;
                                        feedDataNextVideos.get(position).setUnLikeCount("" + unLikeCount);
                                    }
                                }
                                if (likedisLike.getMessage().equals("Already Unliked.")) {
                                    feedDataNextVideos.get(position).setLikebyCurrentUser("0");
                                    feedDataNextVideos.get(position).setUnLikeCurretUser("1");
                                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), likedisLike.getMessage());
                                }
                            }

                            // The block branch makes the same changes on feedDataBlocks, including
                            // setting the flags on both "already" messages.
                            if (gridtype.equals("block")) {
                                if (likedisLike.getMessage().equals("Liked Successfully.")) {
                                    if (feedDataBlocks.get(position).getUnLikeCurretUser().equals("1")) {
                                        feedDataBlocks.get(position).setLikebyCurrentUser("1");
                                        feedDataBlocks.get(position).setUnLikeCurretUser("0");

                                        int LikeCount = Integer.valueOf(feedDataBlocks.get(position).getLikeCount());
                                        LikeCount = LikeCount + 1;
                                        feedDataBlocks.get(position).setLikeCount("" + LikeCount);
                                        int unLikeCount = Integer.valueOf(feedDataBlocks.get(position).getUnLikeCount());
                                        unLikeCount = unLikeCount - 1;
                                        feedDataBlocks.get(position).setUnLikeCount("" + unLikeCount);

                                    } else {
                                        feedDataBlocks.get(position).setLikebyCurrentUser("1");
                                        feedDataBlocks.get(position).setUnLikeCurretUser("0");
                                        int LikeCount = Integer.valueOf(feedDataBlocks.get(position).getLikeCount());
                                        LikeCount = LikeCount + 1;
                                        feedDataBlocks.get(position).setLikeCount("" + LikeCount);

                                    }

                                }


                                if (likedisLike.getMessage().equals("Already Liked.")) {
                                    feedDataBlocks.get(position).setLikebyCurrentUser("1");
                                    feedDataBlocks.get(position).setUnLikeCurretUser("0");
                                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), likedisLike.getMessage());
                                }
                                if (likedisLike.getMessage().equals("Unliked Successfully.")) {
                                    if (feedDataBlocks.get(position).getLikebyCurrentUser().equals("1")) {
                                        feedDataBlocks.get(position).setLikebyCurrentUser("0");
                                        feedDataBlocks.get(position).setUnLikeCurretUser("1");
                                        int LikeCount = Integer.valueOf(feedDataBlocks.get(position).getLikeCount());
                                        LikeCount = LikeCount - 1;
                                        feedDataBlocks.get(position).setLikeCount("" + LikeCount);
                                        int unLikeCount = Integer.valueOf(feedDataBlocks.get(position).getUnLikeCount());
                                        unLikeCount = unLikeCount + 1;
                                        feedDataBlocks.get(position).setUnLikeCount("" + unLikeCount);
                                    } else {
                                        feedDataBlocks.get(position).setLikebyCurrentUser("0");
                                        feedDataBlocks.get(position).setUnLikeCurretUser("1");
                                        int unLikeCount = Integer.valueOf(feedDataBlocks.get(position).getUnLikeCount());
                                        unLikeCount = unLikeCount + 1;
                                        feedDataBlocks.get(position).setUnLikeCount("" + unLikeCount);
                                    }
                                }
                                if (likedisLike.getMessage().equals("Already Unliked.")) {
                                    feedDataBlocks.get(position).setLikebyCurrentUser("0");
                                    feedDataBlocks.get(position).setUnLikeCurretUser("1");
                                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), likedisLike.getMessage());
                                }
                            }

                            // Redraws the whole list for every gridtype, since nested items have
                            // no row position of their own here.
                            feedAdapter.notifyDataSetChanged();
                        } else {
                            Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                    }
                    break;

                    // A 401 logs the user out; other codes besides 200 change nothing.
                    case HttpURLConnection.HTTP_UNAUTHORIZED: {
                        Utility.logout(getActivity());
                    }
                    break;
                }
            }

            // A failed like changes no counts and shows nothing; it only closes a blocking dialog
            // if one is up.
            @Override
            public void onFailure(Call<LikedisLike> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Called from the no-internet dialog. When online, it reloads page 1 with the current filter
     * parts behind the blocking dialog; otherwise it does nothing.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(getActivity())) {
            page = 1;
            pageIndex = RequestBody.create(MediaType.parse("text/plain"), "1");
            getFeedList(preference.getHeader(), boardId_m, mediumId_m, classId_m, feedTypeID, subjectID, dateFilter, pageIndex, true);
        }
    }


    /**
     * Supplies empty creation extras in place of the fragment's defaults, so a view model factory
     * reading extras from this fragment finds none.
     */
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Opens the edit/delete popup for a question row and records which row and which edit form to
     * use. The fields are read only when the user picks an option, so setting them after the popup
     * opens still works.
     */
    @Override
    public void onItemMenuClicklisntener(View view, int positionItem) {
       feedDeleteAndEditPopup.dailogEditDeleteFeed();
       this.positionItem=positionItem;
       screenQuestShareTip="askQuestion";
    }

    /**
     * Same as the question menu, but selects the tip form for editing.
     */
    @Override
    public void onItemmenuTipClicklisntener(View view, int positionItem) {
        feedDeleteAndEditPopup.dailogEditDeleteFeed();
        this.positionItem=positionItem;
        screenQuestShareTip="shareTip";
    }

    /**
     * Opens the edit screen filled from the row at positionItem. "screen" selects the question or
     * tip form, and the result returns as REQUEST_CODE_CREATE_FEED, which reloads the feed.
     */
    @Override
    public void onClickfeedEditData(View view) {
        Intent gotoeditfeed = new Intent(getActivity(),EditFeedActivity.class);
        gotoeditfeed.putExtra("screen",screenQuestShareTip);
        gotoeditfeed.putExtra("subjectId", feedDataList.get(positionItem).getStSubjectID());
        gotoeditfeed.putExtra("subject", feedDataList.get(positionItem).getSubjectNameDisp());
        gotoeditfeed.putExtra("userName", feedDataList.get(positionItem).getUserName());
        gotoeditfeed.putExtra("userImage", feedDataList.get(positionItem).getUserProfileImage());
        gotoeditfeed.putExtra("feedImage", feedDataList.get(positionItem).getPrimaryImage());
        // fromHtml runs twice so that encoded markup is decoded and then stripped. Example:
        // "&lt;b&gt;hi&lt;/b&gt;" becomes "<b>hi</b>" and then "hi".
        gotoeditfeed.putExtra("feedContent", Html.fromHtml(Html.fromHtml(feedDataList.get(positionItem).getFeedContent().toString()).toString()).toString());
        gotoeditfeed.putExtra("feedID", feedDataList.get(positionItem).getFeedID());
        gotoeditfeed.putExtra("feedtype", "2");
        gotoeditfeed.putExtra("mvoing_commentScreen","2");
        startActivityForResult(gotoeditfeed,REQUEST_CODE_CREATE_FEED);
    }

    /**
     * Deletes the row whose menu was opened, reading positionItem at the moment the user picks
     * delete.
     */
    @Override
    public void onClickfeedDeleteData(View view) {
        deleteFeed(preference.getHeader(),feedDataList.get(positionItem).getFeedID(),positionItem);

    }

    /**
     * Deletes one feed item on the server and, on success, removes the row at pos from the list
     * and the adapter. A failed call changes nothing and shows nothing.
     */
    private void deleteFeed(final String header, String feedId, final int pos){
        Call<RfDeleteFeed> reportFeed = apiInterface.deleteFeedList(header,feedId);
        reportFeed.enqueue(new Callback<RfDeleteFeed>() {
            @Override
            public void onResponse(Call<RfDeleteFeed> call, Response<RfDeleteFeed> response) {
            RfDeleteFeed rfdeleteFeed = response.body();
            switch (response.code()){
                case 200:
                    if(rfdeleteFeed!=null && rfdeleteFeed.getSuccess()!=null && rfdeleteFeed.getSuccess()){

                        // The position is the one captured when the menu opened. If the list
                        // changed before the reply, another row is removed.
                        feedDataList.remove(pos);
                        // notifyItemRemoved shifts the later rows without rebuilding the list, so
                        // any saved index above pos now points one row further down the feed.
                        feedAdapter.notifyItemRemoved(pos);
                        Utility.showSnackBar(getActivity().findViewById(android.R.id.content),rfdeleteFeed.getMessage());
                    }else {
                        Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content),rfdeleteFeed.getMessage());
                    }
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED: {
                    Utility.logout(getActivity());
                }
                break;
                case 500: {
                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

                }
                break;
            }
            }

            @Override
            public void onFailure(Call<RfDeleteFeed> call, Throwable t) {

            }
        });


    }
    /**
     * Reports a row. A String tag on the tapped view takes precedence as the feed id; otherwise
     * the row at position supplies it. Offline, the retry dialog is shown instead.
     */
    @Override
    public void onItemReportLisntener(View view, int position) {
    if(Utility.checkInternetConnection(getActivity())) {
        DialogReportFeed(view.getTag() instanceof String ? (String) view.getTag() : feedDataList.get(position).getFeedID());
    }else {
        showAlertInternet();
    }
    }
    /**
     * Report sheet with four options. Three send a fixed reason at once, with type 1 for spam and
     * type 2 for the other two; the fourth asks for free text and sends type 3. The sheet closes
     * right after each choice while the request continues.
     */
    private void DialogReportFeed(String feedID) {

        dialogReportFeed = new BottomSheetDialog(getActivity());
        dialogReportFeed.setContentView(R.layout.dialog_report_feed_post);
        TextView btn_spam = dialogReportFeed.findViewById(R.id.btn_spam);
        TextView btn_something_went_wrong = dialogReportFeed.findViewById(R.id.btn_something_went_wrong);
        TextView btn_block = dialogReportFeed.findViewById(R.id.btn_block);
        TextView btn_other = dialogReportFeed.findViewById(R.id.btn_other);


        btn_spam.setOnClickListener(view -> {

            // The spam reason comes from a string resource; the other two reasons are fixed
            // English text.
            reportFeed(feedID,requireActivity().getString(R.string.spam_or_abuse),1);
            dialogReportFeed.dismiss();
        });
        btn_something_went_wrong.setOnClickListener(view -> {
            reportFeed(feedID,"Something is not working",2);
            dialogReportFeed.dismiss();
        });
        btn_block.setOnClickListener(view -> {
            reportFeed(feedID,"Remove or block this user/comment",2);
            dialogReportFeed.dismiss();
        });
        btn_other.setOnClickListener(view -> {
            openAlertDialogForReport(feedID);
            dialogReportFeed.dismiss();
        });
        dialogReportFeed.show();
    }
    /**
     * Posts a JSON report with the feed id, the reason text and the type under the user's header,
     * behind a blocking dialog. A readable reply body shows a thank-you toast; an error reply
     * shows the server's message when its body parses.
     */
    public void reportFeed(String feedID, String message, int type){

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Example: the second option sends ReportDesciption "Something is not working" and
        // ReportType as the string "2". HashMap gives no key order, so the JSON fields may appear
        // in any order.
        HashMap<String,String> postDataParams = new HashMap<>();
        postDataParams.put("FeedId",feedID);
        postDataParams.put("ReportDesciption",message);
        postDataParams.put("ReportType",String.valueOf(type));
        Gson jsonEncoder = new Gson();
        RequestBody body = null;
        // If Gson throws JsonIOException while encoding, body stays null.
        try {
            String jsonQuestion = jsonEncoder.toJson(postDataParams);
            body =
                    RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"), jsonQuestion);


        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> reportFeed = apiInterface.reportFeed(preference.getHeader(),body);
        reportFeed.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx reply has a null body; the text is then null and the error branch
                    // below handles it.
                    ResponseBody responseBody = response.body();
                    // A body is read at most once, since reading it with string() consumes it.
                    String loginResponse = responseBody != null ? responseBody.string() : null;
                    if (progressDialog!=null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    if(loginResponse!=null) {
                        JSONObject jsonObject = new JSONObject(loginResponse);
                        // getBoolean and getString throw when a field is missing, and the outer
                        // catch then shows nothing; otherwise the same thank-you toast appears
                        // whatever the values are.
                        boolean success = jsonObject.getBoolean("success");
                        String message = jsonObject.getString("message");

                        Toast.makeText(homeTabActivity, "Thanks for reporting, our team will take action soon", Toast.LENGTH_SHORT).show();

                    }else{
                        ErrorResponse errorResponse = null;

                        try
                        {
                            // The error body is parsed with Gson into ErrorResponse, and its
                            // message is shown. An unreadable body leaves errorResponse null, and
                            // no toast appears.
                            String stError=""+response.errorBody().string();
                            errorResponse = new Gson().fromJson(stError, ErrorResponse.class);
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        if(errorResponse!=null){
                            Toast.makeText(homeTabActivity, "" + errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {

                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the call is cancelled and the dialog closed without a message.
                call.cancel();
                if (progressDialog!=null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });


    }

    /**
     * Builds a dialog in code with one multi-line field of up to five lines for a custom reason.
     * The report button sends the trimmed text as type 3, even when it is empty; cancel only
     * closes the dialog.
     */
    private void openAlertDialogForReport(String feedID) {
        AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());
        alert.setTitle("Report a Problem?");
        // Set an EditText view to get user input

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 50 at each side and 10 above and below the field.
        params.setMargins(50, 10, 50, 10);
        EditText input = new EditText(requireContext());
        input.setHint("Please specify your reason to report");
        input.setGravity(Gravity.TOP | Gravity.LEFT);
        // Allows line breaks and capitalises the first letter of sentences.
        input.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setMaxLines(5);
        input.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        layout.addView(input,params);
        alert.setView(layout);
        alert.setPositiveButton("report", (dialog, whichButton) -> {
            String value = input.getText().toString().trim();
            reportFeed(feedID,value, 3);
        });

        alert.setNegativeButton("cancel", (dialog, whichButton) -> dialog.dismiss());
        alert.show();
    }
}
