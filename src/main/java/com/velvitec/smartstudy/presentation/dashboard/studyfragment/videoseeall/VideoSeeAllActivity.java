/*
 * Shows a grid of videos handed over in the launching intent and, when one is tapped, reopens the
 * video detail screen for it. onCreate first binds the views, then reads the intent extras and
 * wires up the grid adapter, whose click callback comes back to onItemSeeAllClickListener. That
 * handler rebuilds the full set of detail extras from the tapped list entry, adds the child and
 * outer positions, and finishes both the old detail screen and this one.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videoseeall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.VideoDetailActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter.SeeAllVideoGridAdapter;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;

import java.util.List;

public class VideoSeeAllActivity extends AppCompatActivity implements View.OnClickListener, SeeAllVideoGridAdapter.onGridViewClick{
    public String title;
    public ImageView img_back;
    public GridView gridVideos;
    public TextView  tvTitleHeader,titleHeader;
    public String chapterID;
    /**
     * Deserialized from the "videolist" extra; the adapter and the click handler both index into
     * this same list, so a grid position maps straight to an entry.
     */
    private List<ListVideoURLInfomember> videoList;
    public SeeAllVideoGridAdapter seeAllVideoGridAdapter;
    /**
     * Passed through unchanged to the detail screen; stays 0 when the launching intent has no
     * "positionMain" extra.
     */
    private int positionMain = 0;
    /**
     * Must run after inItUi, because it writes to tvTitleHeader and gridVideos, which stay null
     * until findViewById has filled them.
     */
    private void getIntentData() {

        title=getIntent().getStringExtra("title");
        chapterID=getIntent().getStringExtra("chapterID");
       videoList = (List<ListVideoURLInfomember>) getIntent().getSerializableExtra("videolist");
       positionMain=getIntent().getIntExtra("positionMain",0);
        tvTitleHeader.setText(title);
        seeAllVideoGridAdapter = new SeeAllVideoGridAdapter(this, videoList);
        gridVideos.setAdapter(seeAllVideoGridAdapter);
        // Registering this activity as the listener routes taps on grid cells to
        // onItemSeeAllClickListener.
        seeAllVideoGridAdapter.setOnGridViewClick(this);

    }

    private void inItUi() {

        gridVideos = findViewById(R.id.gridVideos);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        img_back = findViewById(R.id.im_back);
        img_back.setOnClickListener(this);
        img_back.setVisibility(View.VISIBLE);

    }
    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here; it closes this screen.
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_all);
        inItUi();
        getIntentData();
        // Creates the shared controller on first use if the splash screen has not already done so,
        // before the activity-logging call below uses it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    @Override
    public void onItemSeeAllClickListener(View view, int position) {
        // Closes the detail screen held in VideoDetailActivity's static field before a new one
        // starts; together with finish() at the end, the new detail screen takes the place of
        // both.
        VideoDetailActivity.videoDetailActivity.finish();
        Intent intent=new Intent(VideoSeeAllActivity.this,VideoDetailActivity.class);
        intent.putExtra("chapterID",videoList.get(position).getChapterID());
        intent.putExtra("chapterName",videoList.get(position).getChapterName());
        intent.putExtra("subjectID",videoList.get(position).getSubjectId());
        intent.putExtra("title",videoList.get(position).getVideoTitle());
        intent.putExtra("desc",videoList.get(position).getDescription());
        intent.putExtra("videoUrl",videoList.get(position).getVideoURLPath());
        // Counts and like flags are turned into strings by concatenation, e.g. a view count of 42
        // is sent as "42"; favstatus and favstatusNew go in with their own types.
        intent.putExtra("viewcount",""+videoList.get(position).getViewCount());
        intent.putExtra("likecount",""+videoList.get(position).getLikeCount());
        intent.putExtra("dislikecount",""+videoList.get(position).getDisLikeCount());
        intent.putExtra("videoID",videoList.get(position).getGetVideoURLID());
        intent.putExtra("likestatus",""+videoList.get(position).getIsLikeCurrentUserStatus());
        intent.putExtra("dislikestatus",""+videoList.get(position).getIsDisLikeCurrentUserStatus());
        intent.putExtra("favstatus",videoList.get(position).getFavouriteByCurrentUser());
        // Constant markers sent with every launch from this screen.
        intent.putExtra("subjectVideoStatus","1");
        intent.putExtra("favstatusNew",videoList.get(position).getFavoritStatusDatabase());
        intent.putExtra("viewcountYubtube",""+videoList.get(position).getYoutubeViewCount());
        intent.putExtra("likecountYubtube",""+videoList.get(position).getYoutubeLikeCount());
        intent.putExtra("dislikecountYubtube",""+videoList.get(position).getYoutubeDislikeCount());
        intent.putExtra("first","1");
        // Index of the tapped cell, the same index used above to read videoList.
        intent.putExtra("positionChild",position);
        intent.putExtra("positionMain",positionMain);
        startActivity(intent);
        finish();
    }
}
