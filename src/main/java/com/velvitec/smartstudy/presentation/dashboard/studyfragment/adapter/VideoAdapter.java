/*
 * Shows up to six subjects in a RecyclerView, each with its capitalized name, a video count and a
 * subject image that Glide fetches from a URL built from the subject id. Rows come from
 * R.layout.row_video: onCreateViewHolder looks up the views once, and onBindViewHolder fills them
 * for each position. getItemCount caps the row count, so binding only reaches the first six
 * entries of the list. Taps go to the onRecyclerViewItemClickListener set through
 * setOnItemClickListener, if there is one.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter;

import com.velvitec.smartstudy.utility.Urls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfstudy.VideoList;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Utility;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoAdapter
        extends RecyclerView.Adapter<VideoAdapter.DataObjectHolder> {
    private String LOG_TAG = "dVideoAdapter";
    /**
     * Kept by reference and never trimmed; the six-row cap is applied only in getItemCount.
     */
    private List<VideoList> mDataArray;
    private onRecyclerViewItemClickListener mItemClickListener;
    public Context context;

    public VideoAdapter(Context context,
                        List<VideoList> mDataArray) {
        this.context = context;
        this.mDataArray = mDataArray;
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onRecyclerViewItemClickListener {
        void onItemVideoClickListener(View view, int position);
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView tvSubName, tvVidSize;
        public CardView cardView;
        public ImageView imgVideo;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvVidSize = itemView.findViewById(R.id.tvVidSize);
            tvSubName = itemView.findViewById(R.id.tvSubName);
            cardView = itemView.findViewById(R.id.cardView);
            imgVideo = itemView.findViewById(R.id.imgVideo);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        // Position comes from getAdapterPosition at click time and indexes the
                        // full list given to the constructor.
                        mItemClickListener.onItemVideoClickListener(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(VideoAdapter.DataObjectHolder holder, final int position) {
        VideoList videoList = mDataArray.get(position);
        holder.tvSubName.setText(Utility.capitalize(videoList.getSubjectName()));
        // Only counts above one take the plural: 3 gives "3 videos", while 1 and 0 both use
        // "video".
        if (videoList.getVideoCount() > 1) {
            holder.tvVidSize.setText(videoList.getVideoCount() + " videos");
        } else {
            holder.tvVidSize.setText(videoList.getVideoCount() + " video");
        }
        // The subject id appears in two path segments, so for id 12 the path after the Urls.of
        // base and Constant.UPLOAD reads "Subject_Syllabus/12/Syllabus_SpecificImage_12" followed
        // by Constant.JPG.
        String iconLink = Urls.of("https://portal.learning.example") + Constant.UPLOAD + "Subject_Syllabus/" +
                videoList.getSubjectId() + "/Syllabus_SpecificImage_" + videoList.getSubjectId() + Constant.JPG;

        // One drawable serves as the placeholder while loading and as the error image, so a
        // subject without a reachable image keeps the placeholder.
        Glide.with(context).load(iconLink).placeholder(R.drawable.ic_video_placeholder)
                .error(R.drawable.ic_video_placeholder).into(holder.imgVideo);
    }

    /**
     * Returns the smaller of the list size and six: an empty list gives 0 rows, 4 entries give 4,
     * and 10 entries give 6.
     */
    @Override
    public int getItemCount() {
        // show at most six subjects
        if (mDataArray.size() < 6) {
            return mDataArray.size();
        }
        return 6;
    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_video, parent, false);
        VideoAdapter.DataObjectHolder holder = new VideoAdapter.DataObjectHolder(view);
        return holder;
    }
}
