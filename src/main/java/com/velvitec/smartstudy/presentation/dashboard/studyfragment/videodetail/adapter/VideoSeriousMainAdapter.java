/*
 * Lays out one row per video series, each with the series name, a "See All(n)" label and a
 * horizontal RecyclerView of its videos. That inner list is driven by a VideoSeriousAdapter built
 * on every bind. A tap on a video in the inner list is passed up to
 * mItemMainSeriesListClickListener with both the inner index and the row index. Tapping the label
 * starts VideoSeeAllActivity with that series' list, name and row position as extras. The
 * videoSeriousAdapter and videoSeriesList fields are shared by all rows and end up holding
 * whatever the most recently bound row created.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videoseeall.VideoSeeAllActivity;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideosListBySubject;
import com.velvitec.smartstudy.utility.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoSeriousMainAdapter extends RecyclerView.Adapter<VideoSeriousMainAdapter.DataObjectHolder> {

    private String LOG_TAG = "dRelatedVideoAdapter";
    public Context context;
    private List<ListVideosListBySubject> videoSeriesMainModels;
    /**
     * Replaced on every bind, so it belongs to no particular row; the constructor sets it to an
     * empty adapter so it is non-null before any bind.
     */
    public VideoSeriousAdapter videoSeriousAdapter;
    private List<ListVideoURLInfomember> videoSeriesList;


    public interface onRecyclerViewItemClickListener {
        void onItemSeeAllVideoClickListener(View v, int position);

        void onItemSerieVideoMainClickListener(View v, int position, int itemClick);
    }

    /**
     * mItemMainSeriesListClickListener may stay null, in which case taps on inner videos are
     * ignored.
     */
    private onRecyclerViewItemClickListener seeAllVideoClickListener, mItemMainSeriesListClickListener;

    public void setMseeAllVideoClickListener(final onRecyclerViewItemClickListener mydrawerItemClickListener) {
        this.seeAllVideoClickListener = mydrawerItemClickListener;
    }

    public void setmItemMainSeriesListClickListener(final onRecyclerViewItemClickListener mydrawerItemClickListener) {
        this.mItemMainSeriesListClickListener = mydrawerItemClickListener;
    }


    public VideoSeriousMainAdapter(Context context, List<ListVideosListBySubject> videoSeriesModels) {
        this.context = context;
        this.videoSeriesMainModels = videoSeriesModels;
        videoSeriesList = new ArrayList<>();
        videoSeriousAdapter = new VideoSeriousAdapter(context, videoSeriesList);
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_related_video, viewGroup, false);
        VideoSeriousMainAdapter.DataObjectHolder dataObjectHolder = new VideoSeriousMainAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }


    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        ListVideosListBySubject videoSeriesMainModel = videoSeriesMainModels.get(position);

        // A series with three videos shows "See All(3)"; getVideoSeriesModels must return a
        // non-null list since size() is called on it.
        holder.tx_relatedSeeAll.setText("See All" + "(" + (videoSeriesMainModel.getVideoSeriesModels().size()) + ")");
        // Appending an empty string turns a null series name into the text "null" before
        // capitalize sees it.
        holder.tx_subjectName.setText(Utility.capitalize(videoSeriesMainModel.getVideoSeriesName() + ""));
        if (videoSeriesMainModel.getVideoSeriesModels().size() > 0) {
            videoSeriesList = videoSeriesMainModel.getVideoSeriesModels();
            // A new inner adapter per bind means a recycled row never keeps the previous series'
            // data or click wiring.
            videoSeriousAdapter = new VideoSeriousAdapter(context, videoSeriesList);
            holder.recycle_viewMain.setAdapter(videoSeriousAdapter);
            holder.ll_main.setVisibility(View.VISIBLE);
            holder.recycle_viewMain.setVisibility(View.VISIBLE);
        } else {
            // Hidden views are restored when a recycled holder later binds a series with videos.
            holder.ll_main.setVisibility(View.GONE);
            holder.recycle_viewMain.setVisibility(View.GONE);
            // This empty adapter is not attached to the hidden RecyclerView, which keeps whatever
            // adapter it was last given.
            videoSeriousAdapter = new VideoSeriousAdapter(context, new ArrayList<ListVideoURLInfomember>());
        }

        // Runs after the if/else, so in the empty case the listener goes onto a fresh empty
        // adapter.
        videoSeriousAdapter.setmItemSeriesVideoClickListener(new VideoSeriousAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemSeriesVideoClickListener(View v, int position1) {
                if (mItemMainSeriesListClickListener != null) {
                    // position is the outer row captured at bind time; tapping the second video of
                    // the fourth series reports position1 = 1 and itemClick = 3.
                    mItemMainSeriesListClickListener.onItemSerieVideoMainClickListener(v, position1, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoSeriesMainModels.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_main;
        private TextView tx_subjectName, tx_relatedSeeAll;
        public View view;
        private ImageView imgVideo;
        private RecyclerView recycle_viewMain;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);
            recycle_viewMain = (RecyclerView) itemView.findViewById(R.id.recycle_viewMain);
            tx_subjectName = (TextView) itemView.findViewById(R.id.tx_relatedVideo);
            tx_relatedSeeAll = itemView.findViewById(R.id.tx_relatedSeeAll);
            // Each row's inner list scrolls horizontally; setHasFixedSize tells RecyclerView that
            // changes to its items do not change its own size.
            recycle_viewMain.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recycle_viewMain.setHasFixedSize(true);

            tx_relatedSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, VideoSeeAllActivity.class);
                    // The cast throws ClassCastException unless the list's runtime class
                    // implements Serializable, and getAdapterPosition is read at tap time to pick
                    // the series.
                    i.putExtra("videolist", (Serializable) videoSeriesMainModels.get(getAdapterPosition()).getVideoSeriesModels());
                    i.putExtra("title", videoSeriesMainModels.get(getAdapterPosition()).getVideoSeriesName());
                    i.putExtra("positionMain", getAdapterPosition());
                    context.startActivity(i);
                }
            });
        }
    }


}
