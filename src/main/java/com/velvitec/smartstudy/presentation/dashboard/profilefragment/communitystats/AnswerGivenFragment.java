/*
 * Shows a paged list of community posts taken from the `getLstAnwerGiven` part of a Retrofit
 * response, and handles like, unlike, comment, share and detail actions on each row.
 * `onCreateView` calls `initilized`, which creates the API client and `Preference` and then runs
 * `getBundleData`, `setUpRecyclerView`, `setUpAdapter` and `getData`, so page 1 is requested
 * before the view is returned. A scroll listener requests the next page when the last row comes
 * into view, guarded by the shared `loading` flag and `page` counter; each reply turns its rows
 * into `FeedData` appended to `questionList`, the list the adapter displays. Row clicks that open
 * screens for a result record `positionIdex`, so `onActivityResult` can write the returned counts
 * into that row. Votes go either through `LikeDisLikeMethod`, which reports back through
 * `likeDislikeCommontMenthod`, or through the inner `LikeDisLike` task, whose callback edits the
 * row's flags and counts in place.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.FeedDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.details.FeedBlockDetails;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.details.FeedLisDetails;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.CommentActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.videodetails.FeedVideoDetails;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.adapter.CommunityAnswerGivenAdapter;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfcommunitystats.RfCommunityStats;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.LikeDisLikeMethod;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.viewmodel.CreationExtras;
import retrofit2.Response;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;

public class AnswerGivenFragment extends Fragment implements CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener, LikeDisLikeMethod.CommunitLikeDisLikeInterFace {

    public RelativeLayout noDataFound;
    public CompositeDisposable disposable = new CompositeDisposable();
    public RfApi apiInterface;
    public LinearLayoutManager layoutManager;
    /**
     * Rows the adapter displays, in adapter order. Each page's rows are appended,
     * `likeDislikeCommontMenthod` replaces the whole content, and every click handler indexes it
     * with the adapter position it receives.
     */
    public ArrayList<FeedData> questionList;
    public ArrayList<FeedData> communityAnswerGivenArrayList;
    public CommunityAnswerGivenAdapter communityQuestionAskAdapter;
    public boolean isLike;
    /**
     * Copy of `page` taken when scrolling requests a further page; it stays 0 until then and is
     * only read as the "page" extra sent to `CommentActivity`.
     */
    private int pageIndexing;
    public LikeDisLikeMethod likeDisLikeMethod;
    public Preference preference;
    public ProgressDialog progressDialog;
    private int pastVisiblesItems;
    /**
     * View count of the row whose video screen was opened, parsed when it is launched and raised
     * by one when that screen returns.
     */
    private int viewCount;
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * Row of the last screen opened for a result; `onActivityResult` writes the returned values
     * into this row, so it must be set before each `startActivityForResult`.
     */
    private int positionIdex = 0;
    private int commentCheckActivity = 1;
    /**
     * Starts true so scrolling cannot ask for page 2 before page 1 has answered. A successful 200
     * response with rows clears it, and so does a page that could not be sent or failed.
     */
    private boolean loading = true;
    /**
     * 1-based number of the last page requested. It is raised before a scroll request and lowered
     * again when that request cannot be sent or fails; any value other than 1 makes
     * `getCommunitystatsList` show a blocking dialog.
     */
    private int page = 1;
    private RecyclerView recyclerViewAnswer;
    /**
     * `text/plain` parts built once in `getData`; scroll requests reuse the board, medium and
     * class parts and replace only `pageIndex`.
     */
    private RequestBody boardId_m, mediumId_m, classId_m, pageIndex;

    /**
     * Request codes 3 and 4 only bring back a comment count, while 7 brings back comment, like and
     * unlike counts and flags, and raises the view count; `onActivityResult` tells them apart by
     * these values.
     */
    public static int REQUEST_CODE_COMMENT_ANSWER = 4;
    public static int REQUEST_CODE_COMMENT_SHARE_TIP = 3;
    public static int REQUEST_VIDEO_PLAY = 7;

    /**
     * Wraps each id stored in `Preference` as a `text/plain` part and requests page 1. `page` is
     * still 1 here, so no progress dialog is shown. If building a part throws, no request is sent
     * and `loading` stays true, so scrolling never requests a page.
     */
    private void getData() {
        try {
            boardId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getBoardId());
            mediumId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getMediumId());
            classId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getClassId());
            pageIndex = RequestBody.create(MediaType.parse("text/plain"), "1");
            getCommunitystatsList(preference.getHeader(), boardId_m, mediumId_m, classId_m, pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: `apiInterface`, `recyclerViewAnswer`, `preference` and `questionList`
     * must all exist before `getBundleData`, because that chain hands `questionList` to the
     * adapter and sends the first request with `preference` values.
     */
    private void initilized(View view) {
        apiInterface = ApiClient.getClient().create(RfApi.class);
        noDataFound = view.findViewById(R.id.noDataFound);
        recyclerViewAnswer = view.findViewById(R.id.recyclerViewQuestion);
        preference = Preference.getInstance(getActivity());
        questionList = new ArrayList<>();
        getBundleData();
        // Added after the first request has been sent; it reads `layoutManager` on each scroll,
        // which `setUpRecyclerView` has already set.
        recyclerViewAnswer.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, so scrolling back up never loads anything.
                if (dy > 0) {
                    disposable = new CompositeDisposable();

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        // True once the last row is on screen. Example: 10 rows loaded, first
                        // visible position 6, 4 children laid out, so 4 + 6 >= 10 and page 2 is
                        // requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Set before the request goes out, so further scroll events during the
                            // same request fail the `!loading` test and cannot send the page
                            // twice.
                            loading = true;
                            page++;
                            pageIndexing = page;
                            // A fresh part carries the new page number; the other three parts from
                            // `getData` are sent unchanged.
                            pageIndex = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(pageIndexing));
                            // With no connection nothing is sent, so the page and loading are
                            // restored and a later scroll asks for the same page again.
                            if (Utility.checkInternetConnection(getActivity())) {
                                try {
                                    getCommunitystatsList(preference.getHeader(), boardId_m, mediumId_m, classId_m, pageIndex);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                loading = false;
                                page--;
                            }

                        }
                    }
                }
            }

        });

    }

    /**
     * Sends one vote and, on a 200 reply whose success flag is true, brings the row at `position`
     * in line with the server message, then refreshes the adapter. Flags are "1"/"0" strings, and
     * counts are decimal strings parsed with `Integer.valueOf` and written back as strings. Only
     * `gridtype` "question" edits rows. A 401 logs out; any other code and `onFailure` change
     * nothing. `position` is applied to `questionList` as it stands when the reply arrives.
     */
    private void likeDisLike(String Header, String feedId, String likeType, boolean isLike, final int position, final String gridtype) {

        Call<LikedisLike> api = apiInterface.LikeDisLike(Header, feedId, likeType, isLike);
        Callback<LikedisLike> callback = new Callback<LikedisLike>() {
            @Override
            public void onResponse(Call<LikedisLike> call, Response<LikedisLike> response) {
                // A reply that arrives after the fragment has left its activity (closed or
                // recreated) stops here, as nothing is left to show.
                if (getActivity() == null) {
                    return;
                }
                LikedisLike likedisLike = response.body();
                int statusCode = response.code();
                // Codes other than 401 and 200 match no case and leave the screen as it is.
                switch (statusCode) {
                    case 401:
                        Utility.logout(getActivity());
                        break;
                    case 200:
                        if (likedisLike != null) {
                            if (likedisLike.getSuccess() != null) {
                                if (likedisLike.getSuccess()) {
                                    if (gridtype.equals("question")) {


                                        // Example: a row unliked by this user, with like count "5"
                                        // and unlike count "2", becomes liked with "6" and "1". A
                                        // row that was neutral only has its like count raised.
                                        if (likedisLike.getMessage().equals("Liked Successfully.")) {
                                            if (questionList.get(position).getUnLikeCurretUser().equals("1")) {
                                                questionList.get(position).setLikebyCurrentUser("1");
                                                questionList.get(position).setUnLikeCurretUser("0");
                                                int likeCount = Integer.valueOf(questionList.get(position).getLikeCount());
                                                questionList.get(position).setLikeCount(likeCount + 1 + "");

                                                int unlikeCount = Integer.valueOf(questionList.get(position).getUnLikeCount());
                                                questionList.get(position).setUnLikeCount(unlikeCount - 1 + "");
                                            } else {
                                                questionList.get(position).setLikebyCurrentUser("1");
                                                questionList.get(position).setUnLikeCurretUser("0");
                                                int likeCount = Integer.valueOf(questionList.get(position).getLikeCount());
                                                questionList.get(position).setLikeCount(likeCount + 1 + "");
                                            }
                                        }

                                        // A like the server already had changes no flag or count;
                                        // only the message is shown.
                                        if (likedisLike.getMessage().equals("Already Liked.")) {
                                            Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), likedisLike.getMessage());
                                        }


                                        // Mirror of the like case. Example: a liked row with "6"
                                        // likes and "1" unlike becomes unliked with "5" and "2". A
                                        // neutral row only has its unlike count raised.
                                        if (likedisLike.getMessage().equalsIgnoreCase("Unliked Successfully.")) {
                                            if (questionList.get(position).getLikebyCurrentUser().equals("1")) {
                                                questionList.get(position).setLikebyCurrentUser("0");
                                                questionList.get(position).setUnLikeCurretUser("1");
                                                int likeCount = Integer.valueOf(questionList.get(position).getLikeCount());
                                                questionList.get(position).setLikeCount(likeCount - 1 + "");
                                                int unlikeCount = Integer.valueOf(questionList.get(position).getUnLikeCount());
                                                questionList.get(position).setUnLikeCount(unlikeCount + 1 + "");

                                            } else {
                                                questionList.get(position).setLikebyCurrentUser("0");
                                                questionList.get(position).setUnLikeCurretUser("1");
                                                int unlikeCount = Integer.valueOf(questionList.get(position).getUnLikeCount());
                                                questionList.get(position).setUnLikeCount(unlikeCount + 1 + "");
                                            }
                                        }
                                        // Forces the flags to the unliked state without touching
                                        // counts, then shows the server's message.
                                        if (likedisLike.getMessage().equals("Already Unliked.")) {
                                            questionList.get(position).setLikebyCurrentUser("0");
                                            questionList.get(position).setUnLikeCurretUser("1");
                                            Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), likedisLike.getMessage());
                                        }


                                    }


                                    // Runs for every successful reply, including messages that
                                    // matched none of the cases above.
                                    communityQuestionAskAdapter.notifyDataSetChanged();
                                } else {
                                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                                }
                            } else {
                                Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                            }

                        } else {
                            Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Call<LikedisLike> call, Throwable t) {

            }
        };
        api.enqueue(callback);

    }

    /**
     * Registers this fragment as each click listener the adapter offers and as the callback of
     * `LikeDisLikeMethod`. `likeDisLikeMethod` must already exist, which `setUpRecyclerView`
     * ensures by creating it before calling here.
     */
    private void setUpAdapter() {
        // The adapter is given `questionList` itself, so appending to or clearing that list and
        // then notifying is how rows change on screen.
        communityQuestionAskAdapter = new CommunityAnswerGivenAdapter(getActivity(), questionList);
        recyclerViewAnswer.setAdapter(communityQuestionAskAdapter);
        communityQuestionAskAdapter.setViewAnsstatusItemClickListener(this);
        communityQuestionAskAdapter.setViewReadMoreSharetipItemClickListener(this);
        communityQuestionAskAdapter.setViewAnssShareItemClickListener(this);
        communityQuestionAskAdapter.setViewAnsImageItemClickListener(this);
        communityQuestionAskAdapter.setViewLikeItemClickListener(this);
        communityQuestionAskAdapter.setViewUnLikeItemClickListener(this);
        communityQuestionAskAdapter.setViewOuestionImageItemClickListener(this);
        // Routes the lists that `LikeDisLikeMethod` produces back to `likeDislikeCommontMenthod`.
        likeDisLikeMethod.setFeedcommunityDataList(this);
        communityQuestionAskAdapter.setViewLikeAnsItemClickListener(this);
        communityQuestionAskAdapter.setViewUnLikeAnsItemClickListener(this);
        communityQuestionAskAdapter.setViewAnsImageItemClickListener(this);
        communityQuestionAskAdapter.setViewAnsbuttonItemClickListener(this);
        communityQuestionAskAdapter.setViewAnsstatusItemClickListener(this);
        communityQuestionAskAdapter.setViewCommentItemClickListener(this);
        communityQuestionAskAdapter.setViewSharetipItemClickListener(this);
        communityQuestionAskAdapter.setViewFiltercommentVideoItemClickListener(this);
        communityQuestionAskAdapter.setViewFilterUnLikeVideoItemClickListener(this);
        communityQuestionAskAdapter.setViewFilterLikeVideoItemClickListener(this);
        communityQuestionAskAdapter.setViewFilterVideoPlayItemClickListener(this);
        communityQuestionAskAdapter.setViewFiltercommentBlockItemClickListener(this);
        communityQuestionAskAdapter.setViewFilterLikeBlockItemClickListener(this);
        communityQuestionAskAdapter.setViewFilterUnLikeBlockItemClickListener(this);
        communityQuestionAskAdapter.setViewFilterImageBlockItemClickListener(this);
        communityQuestionAskAdapter.setViewReadMoreAnsItemClickListener(this);
        communityQuestionAskAdapter.setViewReadMoreSharetipItemClickListener(this);
        communityQuestionAskAdapter.setViewFilterShareVideoItemClickListener(this);
        communityQuestionAskAdapter.setViewShareBlockFilterItemClickListener(this);
    }

    /**
     * The order matters: the vote helper must exist before `setUpAdapter` registers with it, and
     * the adapter must be attached before `getData`, because the response notifies
     * `communityQuestionAskAdapter`.
     */
    private void setUpRecyclerView() {
        likeDisLikeMethod = new LikeDisLikeMethod(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAnswer.setLayoutManager(layoutManager);
        recyclerViewAnswer.setNestedScrollingEnabled(true);
        // Declares that content changes do not change the list's own size, so adding rows does not
        // force the view to be measured again.
        recyclerViewAnswer.setHasFixedSize(true);
        setUpAdapter();
        getData();
    }

    /**
     * Requests one page and, on a good reply, appends its rows to `questionList`. For any page but
     * the first it shows a non-cancelable dialog that the callback dismisses. The `pageIndex`
     * parameter hides the field of the same name, so the part passed in is what is sent.
     */
    public void getCommunitystatsList(String Header, RequestBody BoardId, RequestBody MediumId,
                                      RequestBody ClassId, RequestBody pageIndex) {

        if (page != 1) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        Call<RfCommunityStats> api = apiInterface.getCommunityStatsList(Header, BoardId, MediumId, ClassId,
                pageIndex);

        api.enqueue(new Callback<RfCommunityStats>() {
            @Override
            public void onResponse(Call<RfCommunityStats> call, Response<RfCommunityStats> response) {
                // A reply that arrives after the fragment has left its activity (closed or
                // recreated) stops here, as nothing is left to show.
                if (getActivity() == null) {
                    return;
                }
                // Dismissed before the status is read so that every response code, including 401 and
                // 500, clears it.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // `body()` is null for non-2xx codes, so it is only read inside the 200 case.
                RfCommunityStats rfCommunityStats = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 401:
                        Utility.logout(getActivity());
                        break;
                    case 200:

                        // A 200 without a body returns before `loading` is cleared, so scrolling
                        // cannot request further pages afterwards.
                        if (rfCommunityStats == null)
                            return;
                        if (page != 1) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        // Cleared, then set again below unless the page has rows, so only a page
                        // with rows lets scrolling ask for the next one; an empty page ends
                        // paging.
                        loading = false;
                        if (rfCommunityStats.getSuccess() != null && rfCommunityStats.getSuccess() &&
                                rfCommunityStats.getData().getLstAnwerGiven().size() > 0) {
                            // Each server row becomes a `FeedData`. Counts, flags and the view
                            // count go through `String.valueOf`, which is why the rest of this
                            // class compares flags with "1"/"0" and parses counts back from text.
                            for (int i = 0; i < rfCommunityStats.getData().getLstAnwerGiven().size(); i++) {
                                FeedData data = new FeedData();
                                data.setUserName(rfCommunityStats.getData().getLstAnwerGiven().get(i).getUserName());
                                data.setUnLikeCount(String.valueOf(rfCommunityStats.getData().getLstAnwerGiven().get(i).getDisLikeCount()));
                                data.setLikeCount(String.valueOf(rfCommunityStats.getData().getLstAnwerGiven().get(i).getLikeCount()));
                                data.setFeedType(rfCommunityStats.getData().getLstAnwerGiven().get(i).getFeedTypeId());
                                data.setLikebyCurrentUser(String.valueOf(rfCommunityStats.getData().getLstAnwerGiven().get(i).getIsLikedByCurrentUser()));
                                data.setUnLikeCurretUser(String.valueOf(rfCommunityStats.getData().getLstAnwerGiven().get(i).getIsDisLikedByCurrentUser()));
                                data.setFeedID(rfCommunityStats.getData().getLstAnwerGiven().get(i).getFeedId());
                                data.setUserID(rfCommunityStats.getData().getLstAnwerGiven().get(i).getUserId());
                                data.setPromotionTitle(rfCommunityStats.getData().getLstAnwerGiven().get(i).getFeedTitle());
                                data.setCreatedDateTime(rfCommunityStats.getData().getLstAnwerGiven().get(i).getSystemDateTimeFormat());
                                data.setPrimaryImage(rfCommunityStats.getData().getLstAnwerGiven().get(i).getPrimaryImage());
                                data.setCommentCount(String.valueOf(rfCommunityStats.getData().getLstAnwerGiven().get(i).getCommentCount()));
                                data.setFeedContent(rfCommunityStats.getData().getLstAnwerGiven().get(i).getFeedContent());
                                data.setRollName(rfCommunityStats.getData().getLstAnwerGiven().get(i).getRoleName());
                                data.setStvideoUrl(rfCommunityStats.getData().getLstAnwerGiven().get(i).getVideoUrl());
                                data.setUserProfileImage(rfCommunityStats.getData().getLstAnwerGiven().get(i).getUserProfileImage());
                                data.setFeedViewCount(String.valueOf(rfCommunityStats.getData().getLstAnwerGiven().get(i).getFeedViewCount()));
                                data.setSubjectNameDisp(rfCommunityStats.getData().getLstAnwerGiven().get(i).getSubjectNameDisp());
                                data.setIsCreateByUser(rfCommunityStats.getData().getLstAnwerGiven().get(i).getIsFeedCreatedByUser());
                                // Rows are appended after those of earlier pages, so positions of
                                // already shown rows do not change.
                                questionList.add(data);
                            }
                            communityQuestionAskAdapter.notifyDataSetChanged();
                        } else {
                            loading = true;
                            // The empty view appears only when nothing at all has been loaded; a
                            // failed or empty later page keeps the existing rows visible.
                            if (questionList.size() == 0) {
                                noDataFound.setVisibility(View.VISIBLE);
                            } else {
                                noDataFound.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // Only the empty view is updated; `loading` is not cleared here, so after a
                    // 500 scrolling requests no further pages.
                    case 500:
                        if (questionList.size() == 0) {
                            noDataFound.setVisibility(View.VISIBLE);
                        } else {
                            noDataFound.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfCommunityStats> call, Throwable t) {
                // A failure on page 1 is silent. Later pages dismiss the dialog and show a generic
                // error, unless the fragment has left its activity (closed or recreated), which took
                // the dialog and the screen with it. The page and loading are restored, so a later
                // scroll asks for it again.
                if (page != 1 && getActivity() != null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
                loading = false;
                page--;
            }
        });

    }


    /**
     * Called back by LikeDisLikeMethod. It copies the given rows into the list the adapter holds
     * and refreshes the adapter.
     */
    @Override
    public void likeDislikeCommontMenthod(ArrayList<FeedData> feedDataList) {
        // The copy is taken before `clear()`, so the rows survive even when `feedDataList` is
        // `questionList` itself, which is the list handed to `LikeDisLikeMethod` by the like
        // handlers.
        ArrayList<FeedData> updatedList = new ArrayList<>(feedDataList);
        questionList.clear();
        questionList.addAll(updatedList);
        communityQuestionAskAdapter.notifyDataSetChanged();
    }

    /**
     * The result code is not checked; the request code decides which fields of the row at
     * `positionIdex` are overwritten, and the extras carry the new values.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_COMMENT_ANSWER) {
            if (data != null) {
                try {
                    // Exceptions here, such as an out-of-range `positionIdex` after the list
                    // changed, are printed and the row is left as it was.
                    String CommentCount = data.getStringExtra("commentCount");
                    // `String.valueOf` on a missing extra stores the text "null" as the count.
                    questionList.get(positionIdex).setCommentCount(String.valueOf(CommentCount));
                    communityQuestionAskAdapter.notifyItemChanged(positionIdex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (requestCode == REQUEST_CODE_COMMENT_SHARE_TIP) {
            if (data != null) {
                try {
                    String CommentCount = data.getStringExtra("commentCount");
                    questionList.get(positionIdex).setCommentCount(String.valueOf(CommentCount));
                    communityQuestionAskAdapter.notifyItemChanged(positionIdex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Copies the counts and flags returned by the video screen into the row. The view count is
        // the value parsed at launch plus one. Example: a row showing "12" views shows "13"
        // afterwards.
        if (requestCode == REQUEST_VIDEO_PLAY) {
            String CommentCount = data.getStringExtra("commentCount");

            String likeCount = data.getStringExtra("likeCount");
            String unlikeCount = data.getStringExtra("unlikeCount");
            String currentLikeStatus = data.getStringExtra("currentLikeStatus");
            String currentUnLikeStatus = data.getStringExtra("currentUnLikeStatus");
            viewCount = viewCount + 1;
            questionList.get(positionIdex).setCommentCount(String.valueOf(CommentCount));
            questionList.get(positionIdex).setLikeCount(String.valueOf(likeCount));
            questionList.get(positionIdex).setUnLikeCount(String.valueOf(unlikeCount));
            questionList.get(positionIdex).setLikebyCurrentUser(String.valueOf(currentLikeStatus));
            questionList.get(positionIdex).setUnLikeCurretUser(String.valueOf(currentUnLikeStatus));
            questionList.get(positionIdex).setFeedViewCount(String.valueOf(viewCount));
            communityQuestionAskAdapter.notifyItemChanged(positionIdex);
        }
    }

    /**
     * Everything, including the first page request, is set up in `initilized` before the view is
     * returned.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_question_ask, container, false);
        initilized(v);
        // Creates the shared controller on `SplashActivity`'s static field only when none exists
        // yet, so the call below never runs on a null field.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        return v;
    }

    @Override
    public void onItemmenuTipClicklisntener(View view, int position) {
    }

    /**
     * Opens the details screen for the row, passing its current comment count. `positionIdex` is
     * recorded first so that the `REQUEST_CODE_COMMENT_ANSWER` result updates this row's comment
     * count.
     */
    @Override
    public void onItemAnsStatusClicklisntener(View view, int position) {
        Intent in = new Intent(getActivity(), FeedDetailsActivity.class);
        in.putExtra("feedID", questionList.get(position).getFeedID());
        in.putExtra("name", questionList.get(position).getUserName());
        in.putExtra("quest", questionList.get(position).getFeedContent());
        in.putExtra("questImage", questionList.get(position).getPrimaryImage());
        in.putExtra("time", questionList.get(position).getCreatedDateTime());
        in.putExtra("roll", questionList.get(position).getRollName());
        in.putExtra("header", getResources().getString(R.string.header_questin_anwswer));
        in.putExtra("profile", questionList.get(position).getUserProfileImage());
        in.putExtra("page", "");
        in.putExtra("commentAnswer", "1");
        in.putExtra("position", String.valueOf(position));
        in.putExtra("commentCount", String.valueOf(questionList.get(position).getCommentCount()));
        positionIdex = position;
        startActivityForResult(in, REQUEST_CODE_COMMENT_ANSWER);
    }

    /**
     * The message is the share title, then the store link, a newline and the row's content
     * converted from HTML; the row's primary image is attached.
     */
    @Override
    public void onItemShareAnsClicklisntener(View view, int position) {
        String playStoreurl = Constant.playStoreUrl;
        String msg = getResources().getString(R.string.shareQuestionTitle) + playStoreurl + "\n" + Utility.convertHtmlString(questionList.get(position).getFeedContent());
        Utility.shareContent(getActivity(), msg, questionList.get(position).getPrimaryImage());
    }

    /**
     * Votes through `LikeDisLikeMethod` only if the row is not yet liked ("0"). With no connection
     * nothing happens and no dialog is shown, unlike the handlers that use the inner task.
     * `likeType` is "1" for both likes and unlikes; `isLike` carries the direction.
     */
    @Override
    public void onItemLikeAnsClicklisntener(View view, int position) {
        isLike = true;
        String feedId = questionList.get(position).getFeedID();
        if (Utility.checkInternetConnection(getActivity())) {
            if (questionList.get(position).getLikebyCurrentUser().equals("0")) {
                likeDisLikeMethod.likeDisLike(preference.getHeader(), feedId, "1", isLike, position, "question", questionList);
            }
        }
    }

    /**
     * Unlike counterpart of the handler above, sent only if the row is not already unliked.
     */
    @Override
    public void onItemUnLikeAnsClicklisntener(View view, int position) {
        if (Utility.checkInternetConnection(getActivity())) {
            String feedId = questionList.get(position).getFeedID();
            isLike = false;
            if (questionList.get(position).getUnLikeCurretUser().equals("0")) {
                likeDisLikeMethod.likeDisLike(preference.getHeader(), feedId, "1", isLike, position, "question", questionList);
            }
        }
    }

    /**
     * Started without a result, so nothing on this row is updated when the details screen closes.
     */
    @Override
    public void onItemReadMoreAnsClicklisntener(View view, int position) {
        Intent intent = new Intent(getActivity(), FeedLisDetails.class);
        intent.putExtra("title", questionList.get(position).getPromotionTitle());
        intent.putExtra("details", questionList.get(position).getFeedContent());
        intent.putExtra("image", questionList.get(position).getPrimaryImage());
        intent.putExtra("roll", questionList.get(position).getRollName());
        intent.putExtra("feedID", questionList.get(position).getFeedID());
        intent.putExtra("header", getResources().getString(R.string.header_questin_anwswer));
        startActivity(intent);
    }

    /**
     * Same details screen as read-more, but with the tip header instead of the question-answer
     * header.
     */
    @Override
    public void onItemQuestionImageClicklisntener(View view, int position) {
        Intent intent = new Intent(getActivity(), FeedLisDetails.class);
        intent.putExtra("title", questionList.get(position).getPromotionTitle());
        intent.putExtra("details", questionList.get(position).getFeedContent());
        intent.putExtra("image", questionList.get(position).getPrimaryImage());
        intent.putExtra("roll", questionList.get(position).getRollName());
        intent.putExtra("feedID", questionList.get(position).getFeedID());
        intent.putExtra("header", getResources().getString(R.string.header_Tip_Suggestion));
        startActivity(intent);

    }

    /**
     * Votes through the inner `LikeDisLike` task, so the row is updated by `likeDisLike`'s
     * callback rather than by `likeDislikeCommontMenthod`. With no connection a dialog is shown.
     */
    @Override
    public void onItemUnLikeClicklisntener(View view, int position) {
        if (Utility.checkInternetConnection(getActivity())) {
            String feedId = questionList.get(position).getFeedID();
            isLike = false;
            if (questionList.get(position).getUnLikeCurretUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedId, "1", isLike, position, "question").execute();
            }
        } else {
            showAlertInternet();
        }
    }

    /**
     * Liked rows ("1") send nothing; otherwise the task sends a like.
     */
    @Override
    public void onItemLikeClicklisntener(View view, int position) {
        if (Utility.checkInternetConnection(getActivity())) {
            String feedId = questionList.get(position).getFeedID();
            String userID = questionList.get(position).getUserID();
            isLike = true;
            if (questionList.get(position).getLikebyCurrentUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedId, "1", isLike, position, "question").execute();
            }
        } else {
            showAlertInternet();
        }
    }

    /**
     * Opens the same details screen as the tip image click, using the tip header.
     */
    @Override
    public void onItemReadMoreShareClicklisntener(View view, int position) {
        Intent intent = new Intent(getActivity(), FeedLisDetails.class);
        intent.putExtra("title", questionList.get(position).getPromotionTitle());
        intent.putExtra("details", questionList.get(position).getFeedContent());
        intent.putExtra("image", questionList.get(position).getPrimaryImage());
        intent.putExtra("roll", questionList.get(position).getRollName());
        intent.putExtra("feedID", questionList.get(position).getFeedID());
        intent.putExtra("header", getResources().getString(R.string.header_Tip_Suggestion));
        startActivity(intent);
    }

    /**
     * Title and content are joined with a newline before the HTML conversion, so both appear in
     * the shared text.
     */
    @Override
    public void onItemShareTipClicklisntener(View view, int position) {
        String playStoreurl = Constant.playStoreUrl;
        String msg = getResources().getString(R.string.shareBlockTitle) + playStoreurl + "\n" + Utility.convertHtmlString(questionList.get(position).getPromotionTitle() + "\n" + questionList.get(position).getFeedContent());
        Utility.shareContent(getActivity(), msg, questionList.get(position).getPrimaryImage());
    }

    /**
     * Sends `pageIndexing` as "page", which is 0 until scrolling has requested a further page. The
     * result comes back under `REQUEST_CODE_COMMENT_SHARE_TIP` and updates only this row's comment
     * count.
     */
    @Override
    public void onItemCommentClicklisntener(View view, int position) {
        Intent in = new Intent(getActivity(), CommentActivity.class);
        in.putExtra("feedID", questionList.get(position).getFeedID());
        in.putExtra("page", String.valueOf(pageIndexing));
        in.putExtra("commentAnswer", "1");
        in.putExtra("position", String.valueOf(position));
        in.putExtra("commentCount", String.valueOf(questionList.get(position).getCommentCount()));
        positionIdex = position;
        startActivityForResult(in, REQUEST_CODE_COMMENT_SHARE_TIP);
    }

    /**
     * Like the comment handler above, but without the "page" and "commentAnswer" extras; it uses
     * the same request code, so the same comment count update applies.
     */
    @Override
    public void onItemFilterVideoCommentClicklisntener(View view, int position) {
        Intent in = new Intent(getActivity(), CommentActivity.class);
        in.putExtra("feedID", questionList.get(position).getFeedID());
        in.putExtra("position", String.valueOf(position));
        in.putExtra("commentCount", String.valueOf(questionList.get(position).getCommentCount()));
        positionIdex = position;
        startActivityForResult(in, REQUEST_CODE_COMMENT_SHARE_TIP);
    }

    /**
     * `isLike` is written to the fragment field before the connection check, whether or not a vote
     * is sent.
     */
    @Override
    public void onItemFilterVideoUnlikeClicklisntener(View view, int position) {

        String feedId = questionList.get(position).getFeedID();
        isLike = false;
        if (Utility.checkInternetConnection(getActivity())) {
            if (questionList.get(position).getUnLikeCurretUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedId, "1", isLike, position, "question").execute();
            }

        } else {
            showAlertInternet();
        }
    }

    /**
     * Sends a like through the inner task only if the row is not already liked; with no connection
     * a dialog is shown.
     */
    @Override
    public void onItemFilterVideolikeClicklisntener(View view, int position) {
        String feedId = questionList.get(position).getFeedID();
        isLike = true;
        if (Utility.checkInternetConnection(getActivity())) {
            if (questionList.get(position).getLikebyCurrentUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedId, "1", isLike, position, "question").execute();
            }

        } else {
            showAlertInternet();
        }
    }

    /**
     * Same flow as the video like handler.
     */
    @Override
    public void onItemFilterBlockLikeClicklisntener(View view, int position) {
        isLike = true;
        String feedId = questionList.get(position).getFeedID();
        if (Utility.checkInternetConnection(getActivity())) {
            if (questionList.get(position).getLikebyCurrentUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedId, "1", isLike, position, "question").execute();
            }
        } else {
            showAlertInternet();
        }
    }

    /**
     * Same flow as the video unlike handler.
     */
    @Override
    public void onItemFilterBlockUnLikeClicklisntener(View view, int position) {
        isLike = false;
        String feedId = questionList.get(position).getFeedID();
        if (Utility.checkInternetConnection(getActivity())) {
            if (questionList.get(position).getUnLikeCurretUser().equals("0")) {
                new LikeDisLike(preference.getHeader(), feedId, "1", isLike, position, "question").execute();
            }

        } else {
            showAlertInternet();
        }
    }

    /**
     * Passes the row's counts, flags and view count to the video screen. The view count must be a
     * decimal integer string, because `Integer.parseInt` here throws otherwise; the parsed value
     * is what `onActivityResult` raises by one.
     */
    @Override
    public void onItemFilterVideoPlayClicklisntener(View view, int position) {
        Intent intent = new Intent(getActivity(), FeedVideoDetails.class);
        intent.putExtra("videourl", questionList.get(position).getStvideoUrl());
        intent.putExtra("title", questionList.get(position).getPromotionTitle());
        intent.putExtra("feedID", questionList.get(position).getFeedID());
        intent.putExtra("currentLikeStatus", questionList.get(position).getLikebyCurrentUser());
        intent.putExtra("currentUnLikeStatus", questionList.get(position).getUnLikeCurretUser());
        intent.putExtra("likeCount", questionList.get(position).getLikeCount());
        intent.putExtra("UnlikeCount", questionList.get(position).getUnLikeCount());
        intent.putExtra("view", questionList.get(position).getFeedViewCount());
        intent.putExtra("commentCount", String.valueOf(questionList.get(position).getCommentCount()));
        positionIdex = position;
        viewCount = Integer.parseInt(questionList.get(position).getFeedViewCount());
        startActivityForResult(intent, REQUEST_VIDEO_PLAY);
    }

    /**
     * Same message layout as the tip share, using the row's primary image.
     */
    @Override
    public void onItemFilterBlockShareClicklisntener(View view, int position) {
        String playStoreurl = Constant.playStoreUrl;
        String msg = getResources().getString(R.string.shareBlockTitle) + playStoreurl + "\n" + Utility.convertHtmlString(questionList.get(position).getPromotionTitle() + "\n" + questionList.get(position).getFeedContent());
        Utility.shareContent(getActivity(), msg, questionList.get(position).getPrimaryImage());
    }

    /**
     * Attaches a thumbnail URL that `Utility` derives from the row's video URL instead of the
     * primary image.
     */
    @Override
    public void onItemFilterVideoShareClicklisntener(View view, int position) {
        String videoThumbNail = Utility.getYoutubeThumbnailUrlFromVideoUrl(questionList.get(position).getStvideoUrl());
        String playStoreurl = Constant.playStoreUrl;
        String msg = getResources().getString(R.string.shareVideoTitle) + playStoreurl + "\n" + Utility.convertHtmlString(questionList.get(position).getPromotionTitle() + "\n" + questionList.get(position).getFeedContent());
        Utility.shareContent(getActivity(), msg, videoThumbNail);
    }

    /**
     * Same extras and request code as the video comment handler, so the result updates this row's
     * comment count.
     */
    @Override
    public void onItemFilterCommentBlockClicklisntener(View view, int position) {
        Intent in = new Intent(getActivity(), CommentActivity.class);
        in.putExtra("feedID", questionList.get(position).getFeedID());
        in.putExtra("position", String.valueOf(position));
        in.putExtra("commentCount", String.valueOf(questionList.get(position).getCommentCount()));
        positionIdex = position;
        startActivityForResult(in, REQUEST_CODE_COMMENT_SHARE_TIP);
    }

    /**
     * Shares nothing: it opens `FeedBlockDetails` for the row with the block header and expects no
     * result.
     */
    @Override
    public void onItemFilterImageBlockShareClicklisntener(View view, int position) {
        Intent intent = new Intent(getActivity(), FeedBlockDetails.class);
        intent.putExtra("title", questionList.get(position).getPromotionTitle());
        intent.putExtra("details", questionList.get(position).getFeedContent());
        intent.putExtra("image", questionList.get(position).getPrimaryImage());
        intent.putExtra("roll", questionList.get(position).getRollName());
        intent.putExtra("feedID", questionList.get(position).getFeedID());
        intent.putExtra("header", getResources().getString(R.string.header_block));
        startActivity(intent);
    }

    /**
     * Reads no arguments; it only continues the setup chain into `setUpRecyclerView`.
     */
    private void getBundleData() {
        setUpRecyclerView();
    }

    private void showAlertInternet() {
        Utility.dailogInetrnet(getActivity());
    }

    /**
     * Replaces the extras that `Fragment` supplies by default with an empty set, so ViewModel
     * factories that read `CreationExtras` get no entries from this fragment.
     */
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Holds the arguments for one vote. `doInBackground` only calls `likeDisLike`, which enqueues
     * the Retrofit call and returns, so the request and its callback run on Retrofit's own threads
     * rather than on this task. An `AsyncTask` instance can execute only once, so each click
     * creates a new one.
     */
    public class LikeDisLike extends AsyncTask<Void, Void, Void> {

        private String Header;
        private String feedId;
        private String likeType;
        private boolean isLike;
        private int position;
        private String gridtype;

        public LikeDisLike(String header, String feedId, String likeType, boolean isLike, int position, String gridtype) {

            this.Header = header;
            this.feedId = feedId;
            this.likeType = likeType;
            this.isLike = isLike;
            this.position = position;
            this.gridtype = gridtype;
        }

        @Override
        public Void doInBackground(Void... voids) {
            disposable = new CompositeDisposable();
            // The callback later reads and edits `questionList` at `position`, so the row index
            // captured at click time must still match when the reply arrives.
            likeDisLike(Header, feedId, likeType, isLike, position, gridtype);
            return null;
        }
    }
}
