/*
 * Shows a grid of one chapter's videos passed in by the starting Intent and opens
 * VideoDetailActivity for the tapped item. onCreate finds the views, then reads chapterID, title
 * and the serialized list into a SeeAllChapterVideoGridAdapter whose taps come back to
 * onItemGridClickListener. The tapped position is remembered so that, when the screen resumes
 * after a pause, that item's view count rises by one and the grid is redrawn.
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
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter.SeeAllChapterVideoGridAdapter;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideoURLInfomemberTitle;

import java.util.List;

public class SeeAllChapterVideoActivity extends AppCompatActivity implements View.OnClickListener,
        SeeAllChapterVideoGridAdapter.onGridViewClick {

    private GridView gridVideos;
    private String title;
    private String chapterID = "";
    private TextView tvTitleHeader;
    private List<ListVideoURLInfomemberTitle> videoList;
    private ImageView img_back;
    private SeeAllChapterVideoGridAdapter seeAllVideoGridAdapter;
    private int positionItem;
    /**
     * Starts true so the first onResume, straight after onCreate, changes nothing; onPause sets it
     * false for good, so every later resume counts a view.
     */
    private boolean referece = true;

    /**
     * Needs inItUi to have run first, since it writes to tvTitleHeader and gridVideos; it also
     * sets the click callback so grid taps reach this activity.
     */
    private void getIntentData() {
        chapterID = getIntent().getStringExtra("chapterID");

        title = getIntent().getStringExtra("title");
        // Unchecked cast of the serialized extra; getSerializableExtra gives null when the key is
        // absent.
        videoList = (List<ListVideoURLInfomemberTitle>) getIntent().getSerializableExtra("videolist");
        tvTitleHeader.setText(title);
        seeAllVideoGridAdapter = new SeeAllChapterVideoGridAdapter(this, videoList);
        gridVideos.setAdapter(seeAllVideoGridAdapter);
        seeAllVideoGridAdapter.setOnGridViewClick(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.im_back) {
            finish();
        }

    }

    /**
     * inilized the UI element
     */
    private void inItUi() {
        gridVideos = findViewById(R.id.gridVideos);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        img_back = findViewById(R.id.im_back);
        img_back.setOnClickListener(this);
        img_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_all);

        inItUi();
        getIntentData();

        // SplashActivity holds the controller in a static field; when it is still null here, one
        // is fetched with the application context before insertDataActivity is called.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

    }

    /**
     * open the video detail screen with the data of the clicked grid item
     */
    @Override
    public void onItemGridClickListener(View grid, int position) {
        // Saved so onResume knows which entry's count to raise when the user returns from the
        // detail screen.
        positionItem = position;
        Intent intent = new Intent(SeeAllChapterVideoActivity.this, VideoDetailActivity.class);
        intent.putExtra("chapterID", chapterID);
        intent.putExtra("subjectID", videoList.get(position).getSubjectID());
        intent.putExtra("title", videoList.get(position).getVideoTitle());
        intent.putExtra("desc", videoList.get(position).getDescription());
        intent.putExtra("videoUrl", videoList.get(position).getVideoURLPath());
        // Prefixing with "" turns the count and status values into Strings, so they are stored as
        // String extras.
        intent.putExtra("viewcount", "" + videoList.get(position).getViewCount());
        intent.putExtra("likecount", "" + videoList.get(position).getLikeCount());
        intent.putExtra("dislikecount", "" + videoList.get(position).getDisLikeCount());
        intent.putExtra("videoID", videoList.get(position).getGetVideoURLID());
        intent.putExtra("likestatus", "" + videoList.get(position).getIsLikeCurrentUserStatus());
        intent.putExtra("dislikestatus", "" + videoList.get(position).getIsDisLikeCurrentUserStatus());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (referece == false) {
                // Example: tap item 2 showing 10 views, the detail screen opens and onPause runs;
                // on return this sets 11 and redraws. Any exception, such as videoList being null,
                // is printed and the count stays.
                int view = videoList.get(positionItem).getViewCount();
                view = view + 1;
                videoList.get(positionItem).setViewCount(view);
                seeAllVideoGridAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        referece = false;

    }
}
