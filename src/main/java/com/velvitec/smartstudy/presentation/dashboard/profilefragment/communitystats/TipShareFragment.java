/*
 * Lists tip feed items from a paged community stats endpoint, filtered by the board, medium and
 * class ids stored in Preference, and handles taps on each row. Creating the view builds the list,
 * adapter and layout manager, requests page 1, then attaches a scroll listener that asks for the
 * next page once the last row is visible. The scroll listener and the Retrofit callbacks share the
 * page counter and the loading flag, and each reply's items are appended to questionList, which
 * the adapter shows. Row taps send likes and dislikes through LikeDisLikeMethod, open the comment
 * or detail screen, or share a tip as text.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.details.FeedLisDetails;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.CommentActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.adapter.CommunityShareTipAskAdapter;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfcommunitystats.RfCommunityStats;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.LikeDisLikeMethod;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;

/**
 * Implements the adapter's click listener and the LikeDisLikeMethod callback, so row taps and
 * updated like lists both come back to this fragment.
 */
public class TipShareFragment extends Fragment implements CommunityShareTipAskAdapter.onRecyclerViewItemClickListener, LikeDisLikeMethod.CommunitLikeDisLikeInterFace {
    private RecyclerView recyclerViewAnswer;
    public RelativeLayout noDataFound;
    public RfApi apiInterface;
    public ProgressDialog progressDialog;
    public LinearLayoutManager layoutManager;
    private int pastVisiblesItems;
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * Starts true, so the scroll listener asks for nothing until page 1 has replied with data. It
     * is set true again when a reply comes back empty or unsuccessful, which ends paging.
     */
    private boolean loading = true;
    /**
     * Number of the last page requested. The scroll listener raises it before each request and
     * onFailure lowers it again.
     */
    private int page = 1;
    private int pageIndexing;
    public ArrayList<FeedData> questionList;
    public CommunityShareTipAskAdapter communityQuestionAskAdapter;
    public boolean isLike;
    public LikeDisLikeMethod likeDisLikeMethod;
    public Preference preference;
    /**
     * Built once in getData from Preference and reused unchanged for every page request.
     */
    private RequestBody boardId_m;
    private RequestBody mediumId_m;
    private RequestBody classId_m;
    private RequestBody pageIndex;
    /**
     * Marks the comment screen's result so onActivityResult can tell it apart.
     */
    public static int REQUEST_CODE_COMMENT_SHARE_TIP = 3;
    /**
     * positionIdex keeps the row that opened the comment screen, and onActivityResult updates that
     * row when the screen returns. commentCheckActivity is set to 7 on each comment tap and is
     * checked for 7 on return.
     */
    public int positionIdex = 0, commentCheckActivity =  7;
    public CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_ask, container, false);
        initilized(view);
        // The controller is a static field on SplashActivity, created here only if no earlier
        // screen created it, so insertDataActivity always has an instance to run on.
        if(SplashActivity.fireBaseDataController == null)
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }

    /**
     * questionList must exist before getBundleData, because the adapter is built over that same
     * list. getBundleData also sets layoutManager before the scroll listener is attached, and
     * onScrolled reads it on every downward scroll.
     */
    private void initilized(View v) {
        apiInterface = ApiClient.getClient().create(RfApi.class);
        noDataFound = v.findViewById(R.id.noDataFound);
        likeDisLikeMethod = new LikeDisLikeMethod(getActivity());
        preference = Preference.getInstance(getActivity());
        recyclerViewAnswer = v.findViewById(R.id.recyclerViewQuestion);
        questionList = new ArrayList<>();
        getBundleData();
        recyclerViewAnswer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Upward and sideways scrolls (dy <= 0) never trigger a page load.
                if (dy > 0) //check for scroll down
                {
                    disposable = new CompositeDisposable();
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (!loading) {
                        // The last row is on screen when first visible position plus visible count
                        // reaches the item count. For example, 5 rows visible from position 15 of
                        // 20 gives 20 >= 20, so page 2 is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = true;
                            page++;
                            pageIndexing = page;
                            // The page number goes as a text/plain form part, like the filter ids.
                            pageIndex = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(pageIndexing));
                            // With no connection nothing is sent, so the page counter and loading
                            // are restored and a later scroll asks for the same page again.
                            if (Utility.checkInternetConnection(getActivity())) {
                                try {
                                    getCommunitystatsList(preference.getHeader(),boardId_m,mediumId_m, classId_m, pageIndex);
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
     * Registers this fragment for each of the adapter's eight click kinds. It is also registered
     * with LikeDisLikeMethod, whose updated list arrives through likeDislikeCommontMenthod.
     */
    private void setUpAdapter() {
        communityQuestionAskAdapter = new CommunityShareTipAskAdapter(getActivity(),
                questionList);
        recyclerViewAnswer.setAdapter(communityQuestionAskAdapter);
        communityQuestionAskAdapter.setViewAnsImageItemClickListener(this);
        communityQuestionAskAdapter.setViewAnssShareItemClickListener(this);
        communityQuestionAskAdapter.setViewReadMoreSharetipItemClickListener(this);
        communityQuestionAskAdapter.setViewOuestionImageItemClickListener(this);
        communityQuestionAskAdapter.setViewUnLikeItemClickListener(this);
        communityQuestionAskAdapter.setViewLikeItemClickListener(this);
        communityQuestionAskAdapter.setViewCommentItemClickListener(this);
        communityQuestionAskAdapter.setViewSharetipItemClickListener(this);
        likeDisLikeMethod.setFeedcommunityDataList(this);
    }

    private void setUpRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAnswer.setLayoutManager(layoutManager);
        recyclerViewAnswer.setNestedScrollingEnabled(false);
        recyclerViewAnswer.setHasFixedSize(true);
        setUpAdapter();
        // The adapter is created before the first request is enqueued, so the response handler
        // finds communityQuestionAskAdapter set when it notifies it.
        getData();
    }

    private void getData() {
        try {
                // Each filter id from Preference is wrapped as a text/plain request part.
                boardId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getBoardId());
                mediumId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getMediumId());
                classId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getClassId());
                // A recreated view starts its list over, so paging starts over at page 1 too.
                page = 1;
                pageIndex = RequestBody.create(MediaType.parse("text/plain"), "1");
                getCommunitystatsList(preference.getHeader(),boardId_m,mediumId_m, classId_m, pageIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends one page request with the given auth header and form parts. The wait dialog depends on
     * the field page, not on the pageIndex argument, so page 1 loads with no dialog and every
     * later page blocks the screen until a reply or failure.
     */
    public void getCommunitystatsList(String header,RequestBody boardId_m, RequestBody mediumId_m,  RequestBody classId_m, RequestBody pageIndex) {
        if(page != 1){
                progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        // enqueue returns at once. Retrofit on Android delivers onResponse and onFailure on the
        // main thread, so they can touch views and the list directly.
        Call<RfCommunityStats> call = apiInterface.getCommunityStatsList(header,boardId_m,mediumId_m, classId_m, pageIndex);
        call.enqueue(new Callback<RfCommunityStats>() {
            @Override
            public void onResponse(Call<RfCommunityStats> call, Response<RfCommunityStats> response) {
                // A reply that arrives after the fragment has left its activity (closed or
                // recreated) stops here, as nothing is left to show.
                if (getActivity() == null) {
                    return;
                }
                // The dialog is dismissed before the status code is examined, so it closes
                // whatever the outcome.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                RfCommunityStats loginResponseModelRetrofitQuestionAns = response.body();
                    switch (response.code()) {
                        case 200:
                            // A 200 with no body returns here with loading still true, so no
                            // further pages are requested.
                            if (loginResponseModelRetrofitQuestionAns == null) {
                                return;
                            }
                            // Clearing the flag on a 200 with a body re-enables paging. After a 401
                            // or a 500 it stays true, so scrolling requests no more pages; a
                            // network failure restores it in onFailure.
                            loading = false;
                            if (loginResponseModelRetrofitQuestionAns.getSuccess() != null
                                    && loginResponseModelRetrofitQuestionAns.getSuccess()
                                    && loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().size() > 0) {
                                // Each tip in the reply becomes one FeedData row, read from
                                // getLstTipsShared in server order.
                                for (int mPosition = 0; mPosition < loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().size(); mPosition++) {
                                    FeedData dataModel = new FeedData();
                                    dataModel.setUserName(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getUserName());
                                    // Counts and like flags are stored as text through
                                    // String.valueOf. The like handlers compare these strings with
                                    // "0".
                                    dataModel.setUnLikeCount(String.valueOf(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getDisLikeCount()));
                                    dataModel.setLikeCount(String.valueOf(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getLikeCount()));
                                    dataModel.setFeedType(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getFeedTypeId());
                                    dataModel.setLikebyCurrentUser(String.valueOf(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getIsLikedByCurrentUser()));
                                    dataModel.setUnLikeCurretUser(String.valueOf(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getIsDisLikedByCurrentUser()));
                                    dataModel.setFeedID(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getFeedId());
                                    dataModel.setUserID(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getUserId());
                                    dataModel.setPromotionTitle(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getFeedTitle());
                                    dataModel.setCreatedDateTime(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getSystemDateTimeFormat());
                                    dataModel.setPrimaryImage(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getPrimaryImage());
                                    dataModel.setCommentCount(String.valueOf(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getCommentCount()));
                                    dataModel.setFeedContent(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getFeedContent());
                                    dataModel.setRollName(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getRoleName());
                                    dataModel.setStvideoUrl(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getVideoUrl());
                                    dataModel.setUserProfileImage(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getUserProfileImage());
                                    dataModel.setIsCreateByUser(loginResponseModelRetrofitQuestionAns.getData().getLstTipsShared().get(mPosition).getIsFeedCreatedByUser());
                                    // Rows are appended after the existing ones, so the pages
                                    // build up in the order they were requested.
                                    questionList.add(dataModel);
                                }
                                // Redraws the whole list rather than only the inserted range.
                                communityQuestionAskAdapter.notifyDataSetChanged();
                            }
                            else {
                                // An unsuccessful reply or an empty page ends paging. The
                                // placeholder shows only if nothing was ever loaded. For example,
                                // an empty page 3 after two pages of 10 leaves 20 rows and hides
                                // the placeholder.
                                loading = true;
                                if (questionList.size() == 0) {
                                    noDataFound.setVisibility(View.VISIBLE);
                                } else {
                                    noDataFound.setVisibility(View.GONE);
                                }
                            }
                            break;
                        case 401:
                            // An unauthorised reply ends the session through Utility.logout.
                            Utility.logout(getActivity());
                            break;
                        // A server error changes only the placeholder. Status codes other than
                        // 200, 401 and 500 match no case and leave the list as it is.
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
                // Failures on the first page show no snackbar. Later pages dismiss their dialog
                // and report a generic error, unless the fragment has left its activity (closed or
                // recreated), which took the dialog and the screen with it.
                if (page != 1 && getActivity() != null) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content),
                            getResources().getString(R.string.something_wrong));
                }
                // The page and loading are restored, so a later scroll asks for it again.
                loading = false;
                // After a failed first page, page drops to 0, so the next qualifying scroll raises
                // it back to 1 and asks for page 1 again.
                page--;
            }
        });
    }


    @Override
    public void onItemLikeClicklisntener(View v, int mPosition) {
        // isLike true marks the request as a like for LikeDisLikeMethod. The request is sent only
        // while the row's like flag is "0", so tapping an already liked row does nothing.
        isLike = true;
        if(Utility.checkInternetConnection(getActivity())){
            String FeedID = questionList.get(mPosition).getFeedID();

            if(questionList.get(mPosition).getLikebyCurrentUser().equals("0")){
                likeDisLikeMethod.likeDisLike(preference.getHeader(), FeedID,"1",isLike,mPosition,"question", questionList);
            }
        }
    }

    @Override
    public void onItemUnLikeClicklisntener(View v, int mPosition) {
        // Mirrors the like handler with isLike false. It is sent only while the row's dislike flag
        // is "0".
        isLike = false;
        if(Utility.checkInternetConnection(getActivity())){
            String FeedID = questionList.get(mPosition).getFeedID();
            isLike = false;
            if(questionList.get(mPosition).getUnLikeCurretUser().equals("0")){
                likeDisLikeMethod.likeDisLike(preference.getHeader(), FeedID,"1",isLike,mPosition,"question", questionList);
            }
        }

    }

    @Override
    public void onItemCommentClicklisntener(View v, int mPosition) {
        // The comment screen gets the feed id, the row position and the current comment count, all
        // as strings.
        Intent mintent = new Intent(getActivity(), CommentActivity.class);
        mintent.putExtra("feedID", questionList.get(mPosition).getFeedID());
        mintent.putExtra("page", "");
        mintent.putExtra("commentAnswer", "1");
        mintent.putExtra("position", String.valueOf(mPosition));
        mintent.putExtra("commentCount", String.valueOf(questionList.get(mPosition).getCommentCount()));
        positionIdex = mPosition;
        commentCheckActivity = 7;
        // Started for a result, so onActivityResult can refresh the count shown for this row.
        startActivityForResult(mintent, REQUEST_CODE_COMMENT_SHARE_TIP);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to the comment request code and only when the screen returned an Intent.
        if (requestCode == REQUEST_CODE_COMMENT_SHARE_TIP) {
            if (data != null) {
                if(commentCheckActivity == 7) {
                    // The comment screen returns its count under the same "commentCount" key this
                    // fragment sent it under.
                    String comment_count = data.getStringExtra("commentCount");
                    communityQuestionAskAdapter.notifyItemChanged(positionIdex);
                    questionList.get(positionIdex).setCommentCount(String.valueOf(comment_count));
                }
            }
        }
    }

    @Override
    public void onItemReadMoreShareClicklisntener(View v, int mPosition) {
        // Opens the detail screen with the row's title, content, image, role name and feed id,
        // plus the tip header text from resources.
        Intent mintent = new Intent(getActivity(), FeedLisDetails.class);
        mintent.putExtra("title",questionList.get(mPosition).getPromotionTitle());
        mintent.putExtra("details", questionList.get(mPosition).getFeedContent());
        mintent.putExtra("image", questionList.get(mPosition).getPrimaryImage());
        mintent.putExtra("roll",  questionList.get(mPosition).getRollName());
        mintent.putExtra("feedID",questionList.get(mPosition).getFeedID());
        mintent.putExtra("header", getResources().getString(R.string.header_Tip_Suggestion));
        startActivity(mintent);
    }

    @Override
    public void onItemShareTipClicklisntener(View v, int mPosition) {
        // The share text is the share title resource followed by the store link, a newline, and
        // then the title and content with HTML converted to plain text.
        String shareTipMessage = getResources().getString(R.string.shareBlockTitle) +Constant.playStoreUrl + "\n" +
                Utility.convertHtmlString(questionList.get(mPosition).getPromotionTitle() + "\n" + questionList.get(mPosition).getFeedContent());
        // The row's primary image is passed along with the text to Utility.shareContent.
        Utility.shareContent(getActivity(),shareTipMessage,questionList.get(mPosition).getPrimaryImage());
    }

    @Override
    public void onItemQuestionImageClicklisntener(View v, int position) {
        // Tapping the image opens the same detail screen, with the same extras, as the read-more
        // tap.
        Intent mintent = new Intent(getActivity(), FeedLisDetails.class);
        mintent.putExtra("title",questionList.get(position).getPromotionTitle());
        mintent.putExtra("details", questionList.get(position).getFeedContent());
        mintent.putExtra("image", questionList.get(position).getPrimaryImage());
        mintent.putExtra("roll",  questionList.get(position).getRollName());
        mintent.putExtra("feedID",questionList.get(position).getFeedID());
        mintent.putExtra("header" ,getResources().getString(R.string.header_Tip_Suggestion));
        startActivity(mintent);
    }

    @Override
    public void likeDislikeCommontMenthod(ArrayList<FeedData> questionList) {
        // Copies the list handed back by LikeDisLikeMethod, which may be this very list, into the
        // list the adapter holds.
        ArrayList<FeedData> updatedList = new ArrayList<>(questionList);
        this.questionList.clear();
        this.questionList.addAll(updatedList);
        communityQuestionAskAdapter.notifyDataSetChanged();
    }
    private void getBundleData() {
        setUpRecyclerView();
    }
}
