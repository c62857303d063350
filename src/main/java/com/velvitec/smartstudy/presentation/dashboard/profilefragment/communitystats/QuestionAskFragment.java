/*
 * Shows the questions list in a RecyclerView that loads page by page through a Retrofit call, and
 * turns each returned item into a FeedData row in questionList. onCreateView reaches
 * setUpRecyclerView through initilized and getBundleData, which sets up the layout manager and
 * adapter and asks for page 1. A scroll listener asks for the next page once the end of the list
 * is reached. The page counter and the loading flag are shared by the listener and the response
 * callbacks, so a second page request cannot start while one is pending, and both roll back when a
 * request cannot be sent or fails. Taps on a row open detail screens, share the question, or send
 * a like or dislike through LikeDisLikeMethod, whose callback replaces questionList with the
 * updated list.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.FeedDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.details.FeedLisDetails;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.adapter.CommunityQuestionAskAdapter;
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

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class QuestionAskFragment extends Fragment implements CommunityQuestionAskAdapter.onRecyclerViewItemClickListener, LikeDisLikeMethod.CommunitLikeDisLikeInterFace, Utility.onRetryButtonClick
{
    private RecyclerView recyclerViewQuestion;
    public CommunityQuestionAskAdapter communityQuestionAskAdapter;
    public ArrayList<FeedData> questionList;
    public Preference preference;
    public boolean isLike;
    public RelativeLayout noDataFound;
    public LinearLayoutManager layoutManager;
    private RequestBody boardId_m, mediumId_m, classId_m, pageIndex;
    public RfApi apiInterface;
    public ProgressDialog progressDialog;
    /**
     * Row of the last question opened on the answer screen; onActivityResult writes the returned
     * comment count to this row.
     */
    private int positionIdex = 0;
    public LikeDisLikeMethod likeDisLikeMethod;
    /**
     * Request code for the answer screen; onActivityResult acts only on results that carry it.
     */
    public static int REQUEST_CODE_COMMENT_ANSWER = 4;
    /**
     * Stays 1 in this class, so the check in onActivityResult passes whenever a result with data
     * arrives.
     */
    private int commentCheckActivity = 1;
    public CompositeDisposable disposable=new CompositeDisposable();
    /**
     * Scroll counts read from the layout manager on each downward scroll; pageIndexing holds the
     * page number that goes into the request body.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems, pageIndexing;
    /**
     * Starts true, so scrolling cannot load more until the first page's reply clears it. It is set
     * true again when a page comes back empty, which stops further paging.
     */
    private boolean loading = true;
    /**
     * Number of the last page requested. Page 1 loads without a progress dialog, and later pages
     * show one.
     */
    private int page = 1;

    public QuestionAskFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_question_ask, container, false);
        // initilized must run before the view is returned, because it creates the list, adapter
        // and layout manager and sends the first request.
        initilized(view);
        if (SplashActivity.fireBaseDataController==null)
        {
            SplashActivity.fireBaseDataController=FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }

    private void initilized(View view)
    {
        apiInterface = ApiClient.getClient().create(RfApi.class);
        noDataFound = (RelativeLayout) view.findViewById(R.id.noDataFound);
        recyclerViewQuestion = view.findViewById(R.id.recyclerViewQuestion);
        preference = Preference.getInstance(getActivity());
        questionList = new ArrayList<FeedData>();
        likeDisLikeMethod = new LikeDisLikeMethod(getActivity());
        // getBundleData sets up the list and sends the page 1 request, so layoutManager exists
        // before the scroll listener below can read it.
        getBundleData();
        // loads the next page once the list is scrolled down to its end
        recyclerViewQuestion.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // Only downward scrolls (dy > 0) can trigger a load.
                if (dy > 0)
                {
                    disposable=new CompositeDisposable();
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (!loading) {
                        // Example: with 10 rows loaded, 4 visible and the first visible at
                        // position 6, 4 + 6 >= 10, so page goes from 1 to 2 and page 2 is
                        // requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = true;
                            page++;
                            pageIndexing = page;

                            pageIndex = RequestBody.create(MediaType.parse("text/plain"),
                                    String.valueOf(pageIndexing));
                            // When offline, nothing is sent, so the page and loading are restored
                            // and a later scroll asks for the same page again.
                            if (Utility.checkInternetConnection(getActivity()))
                            {
                                try
                                {
                                    // The board, medium and class bodies built in getData are
                                    // reused for every later page; only pageIndex changes.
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

    private void setUpAdapter()
    {
        communityQuestionAskAdapter = new CommunityQuestionAskAdapter(getActivity(), questionList);
        recyclerViewQuestion.setAdapter(communityQuestionAskAdapter);
        // This fragment handles all six row actions and also receives LikeDisLikeMethod's
        // callback, so a like result comes back to likeDislikeCommontMenthod.
        communityQuestionAskAdapter.setViewAnsstatusItemClickListener(this);
        communityQuestionAskAdapter.setViewReadMoreSharetipItemClickListener(this);
        communityQuestionAskAdapter.setViewReadMoreAnsItemClickListener(this);
        communityQuestionAskAdapter.setViewAnssShareItemClickListener(this);
        communityQuestionAskAdapter.setViewLikeItemClickListener(this);
        communityQuestionAskAdapter.setViewUnLikeItemClickListener(this);

        likeDisLikeMethod.setFeedcommunityDataList(this);
    }

    private void setUpRecyclerView() {

        // The layout manager is set before any scrolling can happen, because the scroll listener
        // reads its counts.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewQuestion.setLayoutManager(layoutManager);
        recyclerViewQuestion.setNestedScrollingEnabled(false);
        recyclerViewQuestion.setHasFixedSize(true);
        setUpAdapter();
        // getData runs after setUpAdapter, so the adapter already exists when the first reply
        // calls notifyDataSetChanged.
        getData();


    }

    private void getData()
    {
        try {

            boardId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getBoardId());
            mediumId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getMediumId());
            classId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getClassId());
            // A recreated view starts its list over, so paging starts over at page 1 too.
            page = 1;
            pageIndex = RequestBody.create(MediaType.parse("text/plain"), "1");

            getCommunitystatsList(preference.getHeader(), boardId_m, mediumId_m, classId_m, pageIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAlertInternet()
    {
        Utility.dailogInetrnet(getActivity());
        Utility.setOnRetryClick(this);
    }

    public void getCommunitystatsList(String header, RequestBody boardId_m, RequestBody mediumId_m, RequestBody classId_m, RequestBody pageIndex)
    {
        // The first page loads with no progress dialog. Later pages block the screen with a dialog
        // that cannot be cancelled until a reply or a failure dismisses it.
        if (page != 1)
        {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        // enqueue sends the request in the background, and Retrofit delivers the callbacks on
        // Android's main thread, so they can update views directly.
        Call<RfCommunityStats> call = apiInterface.getCommunityStatsList(header, boardId_m, mediumId_m, classId_m, pageIndex);
        call.enqueue(new Callback<RfCommunityStats>() {
            @Override
            public void onResponse(Call<RfCommunityStats> call, Response<RfCommunityStats> response) {
                // A reply that arrives after the fragment has left its activity (closed or
                // recreated) stops here, as nothing is left to show.
                if (getActivity() == null) {
                    return;
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Status codes other than 200, 401 and 500 match no case, so nothing happens and
                // loading stays true.
                RfCommunityStats rfCommunityStats = response.body();
                int statusCode = response.code();
                switch (statusCode)
                {
                    case HttpURLConnection.HTTP_OK:
                        // A 200 reply with no body ends here, and loading stays true.
                        if (rfCommunityStats == null)
                        {
                            return;
                        } else {

                            if (page != 1)
                            {
                                if (progressDialog != null && progressDialog.isShowing())
                                {
                                    progressDialog.dismiss();
                                }
                            }
                            // Clearing loading re-enables the scroll listener for the next page.
                            loading = false;

                            // A successful page with items is appended. A false or missing success
                            // flag, or an empty page, marks the end: loading stays true so no more
                            // pages are requested, and the empty view shows only if nothing has
                            // been loaded at all.
                            if (rfCommunityStats.getSuccess() != null && rfCommunityStats.getSuccess() && rfCommunityStats.getData().getLstQuestionAsked().size() > 0)
                            {
                                FeedData feedData = null;
                                // Each returned question is copied field by field into a new
                                // FeedData. Counts and the current-user like flags are stored as
                                // strings, and the like handlers compare those flags with "0".
                                for (int c = 0; c < rfCommunityStats.getData().getLstQuestionAsked().size(); c++) {
                                    feedData = new FeedData();
                                    feedData.setUserName(rfCommunityStats.getData().getLstQuestionAsked().get(c).getUserName());
                                    feedData.setUnLikeCount(String.valueOf(rfCommunityStats.getData().getLstQuestionAsked().get(c).getDisLikeCount()));
                                    feedData.setLikeCount(String.valueOf(rfCommunityStats.getData().getLstQuestionAsked().get(c).getLikeCount()));
                                    feedData.setFeedType(rfCommunityStats.getData().getLstQuestionAsked().get(c).getFeedTypeId());
                                    feedData.setLikebyCurrentUser(String.valueOf(rfCommunityStats.getData().getLstQuestionAsked().get(c).getIsLikedByCurrentUser()));
                                    feedData.setUnLikeCurretUser(String.valueOf(rfCommunityStats.getData().getLstQuestionAsked().get(c).getIsDisLikedByCurrentUser()));
                                    feedData.setFeedID(rfCommunityStats.getData().getLstQuestionAsked().get(c).getFeedId());
                                    feedData.setUserID(rfCommunityStats.getData().getLstQuestionAsked().get(c).getUserId());
                                    feedData.setPromotionTitle(rfCommunityStats.getData().getLstQuestionAsked().get(c).getFeedTitle());
                                    feedData.setCreatedDateTime(rfCommunityStats.getData().getLstQuestionAsked().get(c).getSystemDateTimeFormat());
                                    feedData.setPrimaryImage(rfCommunityStats.getData().getLstQuestionAsked().get(c).getPrimaryImage());
                                    feedData.setCommentCount(String.valueOf(rfCommunityStats.getData().getLstQuestionAsked().get(c).getCommentCount()));
                                    feedData.setFeedContent(rfCommunityStats.getData().getLstQuestionAsked().get(c).getFeedContent());
                                    feedData.setRollName(rfCommunityStats.getData().getLstQuestionAsked().get(c).getRoleName());
                                    feedData.setStvideoUrl(rfCommunityStats.getData().getLstQuestionAsked().get(c).getVideoUrl());
                                    feedData.setUserProfileImage(rfCommunityStats.getData().getLstQuestionAsked().get(c).getUserProfileImage());
                                    feedData.setFeedViewCount(String.valueOf(rfCommunityStats.getData().getLstQuestionAsked().get(c).getFeedViewCount()));
                                    feedData.setSubjectNameDisp(rfCommunityStats.getData().getLstQuestionAsked().get(c).getSubjectNameDisp());
                                    feedData.setIsCreateByUser(rfCommunityStats.getData().getLstQuestionAsked().get(c).getIsFeedCreatedByUser());
                                    questionList.add(feedData);
                                }
                                // New rows are appended to questionList, so earlier pages stay on
                                // screen and the whole list is refreshed.
                                communityQuestionAskAdapter.notifyDataSetChanged();
                            } else {
                                loading = true;
                                if (questionList.size() == 0)
                                {
                                    noDataFound.setVisibility(View.VISIBLE);
                                } else {
                                    noDataFound.setVisibility(View.GONE);
                                }
                            }
                        }
                        break;
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        // A 401 reply hands control to Utility.logout.
                        Utility.logout(getActivity());
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        // For a 500 reply the empty view shows only when no question has been
                        // loaded so far.
                        if (questionList.size() == 0)
                        {
                            noDataFound.setVisibility(View.VISIBLE);
                        } else {
                            noDataFound.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfCommunityStats> call, Throwable t) {
                // After a failure the page and loading are restored, so a later scroll asks for the
                // same page again.
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                // Example: if page 3 fails, page drops back to 2 and the next scroll to the end
                // asks for page 3 again. A failed first page leaves page at 0, so the next scroll
                // asks for page 1.
                loading = false;
                page--;
            }
         });
    }



    @Override
    public void onItemAnsStatusClicklisntener(View v, int position)
    {
        // Opens the answer screen for the tapped question and passes its fields as extras, with
        // the position sent as text. positionIdex records the row, so the comment count that comes
        // back lands on it.
        Intent intentDetail = new Intent(getActivity(), FeedDetailsActivity.class);
        intentDetail.putExtra("feedID", questionList.get(position).getFeedID());
        intentDetail.putExtra("name", questionList.get(position).getUserName());
        intentDetail.putExtra("quest", questionList.get(position).getFeedContent());
        intentDetail.putExtra("questImage", questionList.get(position).getPrimaryImage());
        intentDetail.putExtra("time", questionList.get(position).getCreatedDateTime());
        intentDetail.putExtra("roll", questionList.get(position).getRollName());
        intentDetail.putExtra("header", getResources().getString(R.string.header_questin_anwswer));
        intentDetail.putExtra("profile", questionList.get(position).getUserProfileImage());
        intentDetail.putExtra("page", "");
        intentDetail.putExtra("commentAnswer", "1");
        intentDetail.putExtra("position", String.valueOf(position));
        intentDetail.putExtra("commentCount", String.valueOf(questionList.get(position).getCommentCount()));
        positionIdex = position;
        startActivityForResult(intentDetail, REQUEST_CODE_COMMENT_ANSWER);
    }

    @Override
    public void onItemReadMoreAnsClicklisntener(View v, int position)
    {
        // The read-more screen is started without expecting a result, so nothing in this list
        // changes afterwards.
        Intent intentDetails = new Intent(getActivity(), FeedLisDetails.class);
        intentDetails.putExtra("title", questionList.get(position).getPromotionTitle());
        intentDetails.putExtra("details", questionList.get(position).getFeedContent());
        intentDetails.putExtra("image", questionList.get(position).getPrimaryImage());
        intentDetails.putExtra("roll", questionList.get(position).getRollName());
        intentDetails.putExtra("feedID", questionList.get(position).getFeedID());
        intentDetails.putExtra("header", getResources().getString(R.string.header_questin_anwswer));
        startActivity(intentDetails);
    }

    @Override
    public void onItemShareAnsClicklisntener(View v, int position)
    {
        // The shared text is the share title, the store link, a newline and the question content
        // converted from HTML, sent together with the question's primary image.
        String text = getResources().getString(R.string.shareQuestionTitle) + Constant.playStoreUrl + "\n" + Utility.convertHtmlString(questionList.get(position).getFeedContent());
        Utility.shareContent(getActivity(), text, questionList.get(position).getPrimaryImage());

    }

    @Override
    public void onItemLikeAnsClicklisntener(View v, int position)
    {
        // A like is sent only when the row's current-user like flag is "0", so tapping an already
        // liked question sends nothing. When offline, the internet dialog is shown, and
        // onRetryClick here has an empty body.
        isLike = true;
        String fildId = questionList.get(position).getFeedID();
        if (Utility.checkInternetConnection(getActivity()))
        {
            if (questionList.get(position).getLikebyCurrentUser().equals("0")) {
                likeDisLikeMethod.likeDisLike(preference.getHeader(), fildId, "1", isLike, position, "question", questionList);
            }
        } else {
            showAlertInternet();
        }
    }

    @Override
    public void onItemUnLikeAnsClicklisntener(View v, int position)
    {
        // Works like the like handler, with isLike false and the dislike flag checked. When
        // offline, the tap is dropped and no dialog is shown.
        if (Utility.checkInternetConnection(getActivity()))
        {
            String fildId = questionList.get(position).getFeedID();
            isLike = false;
            if (questionList.get(position).getUnLikeCurretUser().equals("0")) {
                likeDisLikeMethod.likeDisLike(preference.getHeader(), fildId, "1", isLike, position, "question", questionList);
            }
        }

    }


    private void getBundleData()
    {
        setUpRecyclerView();
    }


    @Override
    public void likeDislikeCommontMenthod(ArrayList<FeedData> likeCommunityList)
    {
        // The incoming list is copied before questionList is cleared. LikeDisLikeMethod was handed
        // questionList itself, and if it returns that same list, clearing it first would empty the
        // data being copied.
        ArrayList<FeedData> updatedList = new ArrayList<>(likeCommunityList);
        questionList.clear();
        questionList.addAll(updatedList);
        communityQuestionAskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRetryClick()
    {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        disposable=new CompositeDisposable();
        // Only results from the answer screen are handled. The returned commentCount is stored on
        // the row in positionIdex and the list is redrawn; a null intent leaves the row unchanged.
        if (requestCode == REQUEST_CODE_COMMENT_ANSWER)
        {
            if (data != null)
            {
                String commentCount = data.getStringExtra("commentCount");
                if (commentCheckActivity == 1)
                {
                    communityQuestionAskAdapter.notifyItemChanged(positionIdex);
                    questionList.get(positionIdex).setCommentCount(String.valueOf(commentCount));
                    communityQuestionAskAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
