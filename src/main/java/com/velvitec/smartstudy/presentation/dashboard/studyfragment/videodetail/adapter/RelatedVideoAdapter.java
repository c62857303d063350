/*
 * Fills a RecyclerView with RelatedVideoModel items using row_related_video rows, binding a
 * description, a views text and a Glide image for each, and showing six rows at most. The adapter
 * uses the caller's list directly, so the caller notifies it after any change. Taps on a row are
 * passed to the listener from setOnItemClickListener with the holder's current adapter position.
 * While no listener is set, taps are ignored.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model.RelatedVideoModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class RelatedVideoAdapter extends RecyclerView.Adapter<RelatedVideoAdapter.DataObjectHolder> {
    private String LOG_TAG = "dRelatedVideoAdapter";
    private List<RelatedVideoModel> mDataArray;
    private onRecyclerViewItemClickListener mItemClickListener;
    public Context context;

    /**
     * The position received may be RecyclerView.NO_POSITION (-1) for a tap during a data change,
     * so check it before using it as a list index.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemSolutionClickListener(View v, int adapterPosition);

    }

    public RelatedVideoAdapter(Context context, List<RelatedVideoModel> myDataset) {
        this.context = context;
        mDataArray = myDataset;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView tvDesc, tvViews;
        public View view;
        private ImageView imgVideo;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            imgVideo = itemView.findViewById(R.id.imgVideo);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvViews = itemView.findViewById(R.id.tvViews);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemSolutionClickListener(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, final int position) {
        // The count is at most the size of the data list.
        RelatedVideoModel dRelatedVideo = mDataArray.get(position);
        holder.tvDesc.setText(dRelatedVideo.getVideoDesc());
        holder.tvViews.setText(dRelatedVideo.getViews());
        // Each bind starts a fresh Glide load into the reused ImageView, replacing whatever the
        // row showed for its previous item.
        Glide.with(context).load(dRelatedVideo.getImgVideo()).into(holder.imgVideo);
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.row_related_video, parent, false);
        DataObjectHolder dObjHolder = new DataObjectHolder(view);
        return dObjHolder;
    }

    // shows one row for each item in the data list, at most six
    @Override
    public int getItemCount() {
        // For instance, 8 items give 6, 2 give 2 and an empty list gives 0.
        if (mDataArray.size() < 6)
            return mDataArray.size();
        else
            return 6;
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }
}
