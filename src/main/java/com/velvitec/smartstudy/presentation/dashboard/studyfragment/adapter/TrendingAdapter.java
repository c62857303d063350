/*
 * Binds a list of TrendingModel items to RecyclerView rows inflated from
 * R.layout.row_trending_videos, each showing a description, a view count and a thumbnail that
 * Glide loads. The RecyclerView calls onCreateViewHolder to inflate a row and look up its three
 * views once, then calls onBindViewHolder to fill them for each position. Row taps go to the
 * onRecyclerViewTrending set through setOnItemClickListener; if none is set, taps do nothing.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.model.TrendingModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class TrendingAdapter
        extends RecyclerView.Adapter<TrendingAdapter.DataObjectHolder> {
    private String LOG_TAG = "dTrendingAdapter";
    /**
     * The constructor stores the caller's list by reference, so later changes to it show only
     * after the adapter is notified.
     */
    private List<TrendingModel> mDataArray;
    /**
     * May stay null; the click handler checks it before each call.
     */
    private onRecyclerViewTrending mItemClickListener;
    public Context context;

    public TrendingAdapter(Context context,
                           List<TrendingModel> mDataArray) {
        this.context = context;
        this.mDataArray = mDataArray;
    }

    public void setOnItemClickListener(onRecyclerViewTrending mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onRecyclerViewTrending {
        void onItemClickListener(View view, int position);
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        private TextView tvDesc, tvViews;
        private ImageView imgVideo;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            imgVideo = itemView.findViewById(R.id.imgVideo);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvViews = itemView.findViewById(R.id.tvViews);
            // The position is read at click time through getAdapterPosition rather than captured
            // when binding, so it follows rows that have moved since they were bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClickListener(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(TrendingAdapter.DataObjectHolder holder, final int position) {
        TrendingModel trendingModel = mDataArray.get(position);
        holder.tvDesc.setText(trendingModel.getVideoDesc());
        // The raw int gets the suffix without any scaling, so a views value of 12 shows as "12k
        // Views".
        holder.tvViews.setText(trendingModel.getViews() + "k Views");

        // Glide shows the placeholder drawable until the image named by getImgVideo loads.
        Glide.with(context).load(trendingModel.getImgVideo()).placeholder(R.drawable.ic_workflow_dummy).into(holder.imgVideo);
    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the RecyclerView's layout params but leaves
        // attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.row_trending_videos, parent, false);
        TrendingAdapter.DataObjectHolder holder = new TrendingAdapter.DataObjectHolder(view);
        return holder;
    }
}
