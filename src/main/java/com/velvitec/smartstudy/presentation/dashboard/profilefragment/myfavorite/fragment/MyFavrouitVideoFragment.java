/*
 * Shows the user's favourite videos in a GridView. onCreateView inflates the layout and calls
 * initilized, which sets up the API client and preferences, binds the adapter to myFavrouitVideos
 * and fetches the favourites. The Retrofit callback appends each returned video to that list and
 * notifies the adapter. Because the callback appends, both reload paths (onActivityResult and
 * onRetryClick) clear the list first. Tapping a tile opens the video detail activity for a result,
 * passing the video's fields as string extras; returning from it triggers a reload.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.MyFavoriteVideoDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.adapter.MyFavrouitVideoAdapter;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.myfavoritevideo.MyFavouriteVideo;
import com.velvitec.smartstudy.repository.pojo.myfavoritevideo.RfMyFavoriteVideo;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import io.reactivex.disposables.Disposable;
import retrofit2.Callback;
import androidx.lifecycle.viewmodel.CreationExtras;
import retrofit2.Response;

import java.util.ArrayList;

public class MyFavrouitVideoFragment extends Fragment implements Utility.onRetryButtonClick {
    public RfApi apiInterface;
    private GridView gridViewVideo;

    public Preference preference;

    public ProgressDialog progressDialog;
    private RelativeLayout noDataFound;
    /**
     * Shared by the adapter and the click listener. Grid positions index into this list, so it
     * must only change in place, followed by notifyDataSetChanged.
     */
    public ArrayList<MyFavouriteVideo> myFavrouitVideos;
    public MyFavrouitVideoAdapter myFavrouitVideoAdapter;
    /**
     * The request code used to start the detail activity and checked again in onActivityResult.
     */
    public static int VIDEO_RESOURCE_CODE = 1;
    public boolean referceStatus = false;
    public Disposable disposable;

    public MyFavrouitVideoFragment() {
        // Required empty public constructor
    }

    /**
     * setVideoDataList must run before the fetch, because the callback appends to myFavrouitVideos
     * and notifies its adapter.
     */
    private void initilized(View view) {
        apiInterface = ApiClient.getClient().create(RfApi.class);

        preference = Preference.getInstance(getActivity());
        gridViewVideo = view.findViewById(R.id.gridViewVideo);
        noDataFound = view.findViewById(R.id.noDataFound);

        setVideoDataList();


        myFavoriteVideo(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId());

    }


    private void setVideoDataList() {
        myFavrouitVideos = new ArrayList<>();

        myFavrouitVideoAdapter = new MyFavrouitVideoAdapter(getActivity(), myFavrouitVideos);
        gridViewVideo.setAdapter(myFavrouitVideoAdapter);
        gridViewVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                referceStatus = true;
                Intent intent = new Intent(getActivity(), MyFavoriteVideoDetailsActivity.class);
                intent.putExtra("titile", myFavrouitVideos.get(position).getVideoTitle());
                intent.putExtra("path", myFavrouitVideos.get(position).getVideoURLPath());

                intent.putExtra("videoID", myFavrouitVideos.get(position).getVideoURLID());
                // Counts and flags go out as strings. If a getter returns null, String.valueOf
                // produces the text "null".
                intent.putExtra("viewCount", String.valueOf(myFavrouitVideos.get(position).getViewCount()));
                intent.putExtra("likeCount", String.valueOf(myFavrouitVideos.get(position).getLikeCount()));
                intent.putExtra("dislikeCount", String.valueOf(myFavrouitVideos.get(position).getDisLikeCount()));
                intent.putExtra("likeStatus", String.valueOf(myFavrouitVideos.get(position).getIsLikedByCurrentUser()));
                intent.putExtra("dislikeStatus", String.valueOf(myFavrouitVideos.get(position).getIsDisLikedByCurrentUser()));
                intent.putExtra("dec", String.valueOf(myFavrouitVideos.get(position).getDescription()));

                // Concatenating with an empty string gives the same text as String.valueOf,
                // including "null" for a null value.
                intent.putExtra("viewcountYubtube",  ""+myFavrouitVideos.get(position).getYoutubeViewCount());
                intent.putExtra("likecountYubtube",  ""+myFavrouitVideos.get(position).getYoutubeLikeCount());
                intent.putExtra("dislikecountYubtube", ""+ myFavrouitVideos.get(position).getYoutubeDislikeCount());

                startActivityForResult(intent, VIDEO_RESOURCE_CODE);
            }
        });

    }

    /**
     * Appends the results to whatever myFavrouitVideos already holds and never clears it, so
     * callers clear the list first to avoid duplicate tiles.
     */
    public void myFavoriteVideo(String header, String boardID, String mediumID, String classID) {

        Call<RfMyFavoriteVideo> rfMyFavoriteVideoCall = apiInterface.rfMyFavoriteVideo(header, boardID, mediumID, classID);
        rfMyFavoriteVideoCall.enqueue(new Callback<RfMyFavoriteVideo>() {
            @Override
            public void onResponse(Call<RfMyFavoriteVideo> call, Response<RfMyFavoriteVideo> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();

                }
                // Retrofit gives a null body for non-2xx responses, which the null check in the
                // 200 branch covers.
                RfMyFavoriteVideo rfMyFavoriteVideo = response.body();
                int code = response.code();
                switch (code) {
                    case 200:
                        if (rfMyFavoriteVideo != null && rfMyFavoriteVideo.getData() != null && rfMyFavoriteVideo.getData().size() > 0) {
                            // Non-empty data with a success flag that is null or false leaves both
                            // the grid and the no-data view unchanged.
                            if (rfMyFavoriteVideo.getSuccess() != null && rfMyFavoriteVideo.getSuccess()) {


                                for (MyFavouriteVideo myFavouriteVideo : rfMyFavoriteVideo.getData()) {
                                    myFavrouitVideos.add(myFavouriteVideo);
                                }

                                noDataFound.setVisibility(View.GONE);
                                myFavrouitVideoAdapter.notifyDataSetChanged();
                            }

                        } else {

                            // Only a null body, null data or an empty list shows the no-data view.
                            // A later successful load hides it again.
                            noDataFound.setVisibility(View.VISIBLE);

                        }
                        break;
                    // A 401 logs the user out. Other status codes have no case and do nothing.
                    case 401:
                        Utility.logout(getActivity());

                        break;

                }

            }

            @Override
            public void onFailure(Call<RfMyFavoriteVideo> call, Throwable t) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == VIDEO_RESOURCE_CODE) {
                myFavrouitVideos.clear();
                myFavrouitVideoAdapter.notifyDataSetChanged();
                myFavoriteVideo(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_favrouit_video, container, false);


        initilized(view);

        // Creates the shared static controller only when it is null. insertDataActivity runs on
        // every view creation.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
        }

        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }

    /**
     * Gives ViewModel factories an empty CreationExtras with no keys, in place of the Fragment
     * default.
     */
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(disposable !=null){
            disposable.dispose();
        }
    }

    @Override
    public void onRetryClick() {
        // Clears and notifies before refetching, because myFavoriteVideo appends to the list.
        myFavrouitVideos.clear();
        myFavrouitVideoAdapter.notifyDataSetChanged();
        myFavoriteVideo(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId());
    }
}
