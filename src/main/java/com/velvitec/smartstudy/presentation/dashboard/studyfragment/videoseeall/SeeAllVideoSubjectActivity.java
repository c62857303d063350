/*
 * Lists subjects that have videos in a two-column grid, from a serialized list handed over in the
 * starting Intent, and opens SubjectVideoActivity for the tapped subject. onCreate runs
 * initilized, which finds the views and then reads the Intent, before setUpRecyleView builds the
 * adapter from that list; the adapter's item taps come back to onItemClickListener. It also
 * defines a spacing decoration class for RecyclerView items.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videoseeall;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter.SeeAllVideoSubjectAdapter;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo.SubjectVideoActivity;
import com.velvitec.smartstudy.repository.pojo.rfstudy.VideoList;

import java.util.List;

public class SeeAllVideoSubjectActivity extends AppCompatActivity implements View.OnClickListener, SeeAllVideoSubjectAdapter.recycleItemClick {

    private RecyclerView recyclerViewsubjectVideo;
    private List<VideoList> videoList;
    public SeeAllVideoSubjectAdapter seeAllVideoSubjectAdapter;
    public TextView titleHeader, tvTitleHeader;
    public ImageView img_back;
    public String title, chapterID;


    /**
     * get intent data
     */
    private void getIntentData() {
        // title and chapterID are read, but the header text comes from the string resource rather
        // than from title.
        title = getIntent().getStringExtra("title");
        chapterID = getIntent().getStringExtra("chapterID");
        tvTitleHeader.setText(getString(R.string.txt_videos));
        // Null when the Intent has no videolist extra.
        videoList = (List<VideoList>) getIntent().getSerializableExtra("videolist");
    }

    /**
     * initilized the UI element
     */
    private void initilized() {
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        recyclerViewsubjectVideo = findViewById(R.id.recyclerViewsubjectVideo);
        img_back = findViewById(R.id.im_back);
        img_back.setOnClickListener(this);
        img_back.setVisibility(View.VISIBLE);

        // Called last, after tvTitleHeader is found, because getIntentData writes to it.
        getIntentData();
    }

    /**
     * setup the recycle view
     */

    private void setUpRecyleView() {
        // Two columns; setHasFixedSize tells RecyclerView that adapter changes don't alter its own
        // size, so it can skip re-measuring.
        recyclerViewsubjectVideo.setLayoutManager(new GridLayoutManager(SeeAllVideoSubjectActivity.this, 2));
        recyclerViewsubjectVideo.setHasFixedSize(true);
        // Must run after getIntentData so the adapter gets the Intent's list rather than null.
        seeAllVideoSubjectAdapter = new SeeAllVideoSubjectAdapter(SeeAllVideoSubjectActivity.this, videoList);
        recyclerViewsubjectVideo.setAdapter(seeAllVideoSubjectAdapter);

        seeAllVideoSubjectAdapter.setRecycleItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_video_subject);
        initilized();
        setUpRecyleView();

        // Creates the static controller with the application context only when SplashActivity has
        // not set it, then calls insertDataActivity.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    @Override
    public void onItemClickListener(View v, int position) {
        Intent intent = new Intent(SeeAllVideoSubjectActivity.this, SubjectVideoActivity.class);
        // The subject name goes out as both chapter_name and title, with the subject id as
        // subjectID.
        intent.putExtra("chapter_name", videoList.get(position).getSubjectName());
        intent.putExtra("subjectID", videoList.get(position).getSubjectId());
        intent.putExtra("title", videoList.get(position).getSubjectName());
        startActivity(intent);
    }

    /**
     * Inner (non-static) class, so each instance keeps a reference to its activity; it only sets
     * per-item offsets.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Example: space 16 gives every item 16 px left, right and bottom, and only layout
            // position 0 also gets 16 on top.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = space;
            } else {
                outRect.top = 0;
            }
        }
    }
}
