/*
 * Sends one like or unlike for a feed item to the server through Retrofit and, when the reply
 * reports success, updates that item's flags and counts in the caller's list. The updated list is
 * then passed to a registered listener. The constructor builds the API proxy.
 * setFeedcommunityDataList registers the listener and must be called before a reply arrives for
 * the listener to be told. A 401 reply logs the user out. Other status codes, and failed calls,
 * leave the list unchanged.
 */
package com.velvitec.smartstudy.utility;

import android.app.Activity;

import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.server.rf.RfApi;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

import java.util.ArrayList;

public class LikeDisLikeMethod {

    public RfApi apiInterface;
    public CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Starts empty and is replaced by the caller's list after each successful reply, so it refers
     * to the same list the listener received.
     */
    public ArrayList<FeedData> feedcommunityDataList;
    /**
     * Stays null until setFeedcommunityDataList is called; replies that arrive before then update
     * the list but notify no one.
     */
    public CommunitLikeDisLikeInterFace communitLikeDisLikeInterFace;
    /**
     * Used to find the root content view for snackbars and to log out on a 401.
     */
    private Activity context;

    public LikeDisLikeMethod(Activity activity) {
        context = activity;
        feedcommunityDataList = new ArrayList<>();
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    /**
     * Returns at once; the result arrives later on the Retrofit callback. position must be a valid
     * index into the given list, which is changed in place.
     */
    public void likeDisLike(String roleId, String feedId, String toRoleId, boolean like, int position
            , String LikeDislike, ArrayList<FeedData> feedcommunityDataList) {
        apiInterface.LikeDisLike(roleId, feedId, toRoleId, like).enqueue(new Callback<LikedisLike>() {
            @Override
            public void onResponse(Call<LikedisLike> call, Response<LikedisLike> response) {
                LikedisLike likedisLike = response.body();
                int responsecode = response.code();
                // Only 200 and 401 are handled; any other status code falls through with no
                // effect.
                switch (responsecode) {
                    case 200:
                        if (likedisLike != null) {
                            // getSuccess is a Boolean, so null is checked before it is unboxed.
                            if (likedisLike.getSuccess()!=null&&likedisLike.getSuccess()) {
                                //=======for likes====
                                if (likedisLike.getMessage().equals("Liked Successfully.")) {
                                    // Switching from unlike to like moves one count across: likes
                                    // "4" and unlikes "2" become "5" and "1".
                                    if (feedcommunityDataList.get(position).getUnLikeCurretUser().equals("1")) {
                                        feedcommunityDataList.get(position).setLikebyCurrentUser("1");
                                        feedcommunityDataList.get(position).setUnLikeCurretUser("0");
                                        // Counts are stored as strings, so a non-numeric value
                                        // makes Integer.valueOf throw.
                                        int like = Integer.valueOf(feedcommunityDataList.get(position).getLikeCount()) + 1;
                                        feedcommunityDataList.get(position).setLikeCount("" + like);

                                        int unLike = Integer.valueOf(feedcommunityDataList.get(position).getUnLikeCount()) - 1;
                                        feedcommunityDataList.get(position).setUnLikeCount("" + unLike);
                                    } else {
                                        feedcommunityDataList.get(position).setLikebyCurrentUser("1");
                                        feedcommunityDataList.get(position).setUnLikeCurretUser("0");
                                        int like = Integer.valueOf(feedcommunityDataList.get(position).getLikeCount()) + 1;
                                        feedcommunityDataList.get(position).setLikeCount("" + like);
                                    }
                                }
                                //=======for Already Liked====
                                if (likedisLike.getMessage().equals("Already Liked.")) {
                                    // An already-liked reply leaves the item unchanged and only
                                    // shows the server's message.
                                    Utility.showErrorSnackBar(context.findViewById(android.R.id.content), likedisLike.getMessage());
                                }
                                //=======for dislike====

                                if (likedisLike.getMessage().equalsIgnoreCase("Unliked Successfully.")) {
                                    // Switching from like to unlike reverses the move: likes "5"
                                    // and unlikes "1" become "4" and "2".
                                    if (feedcommunityDataList.get(position).getLikebyCurrentUser().equals("1")) {
                                        feedcommunityDataList.get(position).setLikebyCurrentUser("0");
                                        feedcommunityDataList.get(position).setUnLikeCurretUser("1");
                                        int unlike = Integer.valueOf(feedcommunityDataList.get(position).getLikeCount()) - 1;
                                        feedcommunityDataList.get(position).setLikeCount("" + unlike);

                                        int like = Integer.valueOf(feedcommunityDataList.get(position).getUnLikeCount()) + 1;
                                        feedcommunityDataList.get(position).setUnLikeCount("" + like);
                                    } else {
                                        feedcommunityDataList.get(position).setLikebyCurrentUser("0");
                                        feedcommunityDataList.get(position).setUnLikeCurretUser("1");
                                        int like = Integer.valueOf(feedcommunityDataList.get(position).getUnLikeCount()) + 1;
                                        feedcommunityDataList.get(position).setUnLikeCount("" + like);
                                    }

                                }
                                // Only the flags are set here; the counts stay as they are.
                                if (likedisLike.getMessage().equals("Already Unliked.")) {
                                    feedcommunityDataList.get(position).setLikebyCurrentUser("0");
                                    feedcommunityDataList.get(position).setUnLikeCurretUser("1");
                                    Utility.showErrorSnackBar(context.findViewById(android.R.id.content), likedisLike.getMessage());
                                }
                                LikeDisLikeMethod.this.feedcommunityDataList = feedcommunityDataList;
                                if (communitLikeDisLikeInterFace != null) {
                                    communitLikeDisLikeInterFace.likeDislikeCommontMenthod(feedcommunityDataList);
                                }
                            }
                        }
                        break;
                    case 401:
                        Utility.logout(context);
                        break;
                }
            }

            @Override
            public void onFailure(Call<LikedisLike> call, Throwable t) {

            }
        });

    }


    /**
     * Registers the listener for later replies; the list itself is not set here.
     */
    public void setFeedcommunityDataList(CommunitLikeDisLikeInterFace communitLikeDisLikeInterFace) {
        this.communitLikeDisLikeInterFace = communitLikeDisLikeInterFace;
    }

    public interface CommunitLikeDisLikeInterFace {
        void likeDislikeCommontMenthod(ArrayList<FeedData> feedcommunityDataList);
    }
}
