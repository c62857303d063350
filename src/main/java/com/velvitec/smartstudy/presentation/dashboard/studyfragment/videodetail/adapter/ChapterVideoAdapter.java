/*
 * Shows ChapterVideoModel items in a RecyclerView as row_chapter_video rows, each with a
 * description, a views text and an image loaded by Glide, capped at six rows by getItemCount. The
 * list is kept by reference, not copied, so the caller must notify the adapter after changing it.
 * Each holder forwards a row tap to the listener set through setOnItemClickListener, along with
 * the holder's current adapter position. With no listener the tap is ignored.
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
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model.ChapterVideoModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class ChapterVideoAdapter extends RecyclerView.Adapter<ChapterVideoAdapter.DataObjectHolder> {
    private String LOG_TAG = "dRelatedVideoAdapter";
    private List<ChapterVideoModel> mDataArray;
    private onRecyclerViewItemClickListener mItemClickListener;
    public Context context;

    /**
     * Implemented by the screen that owns the list; the position passed can be
     * RecyclerView.NO_POSITION (-1) when a row is tapped while its item is being removed or the
     * data is changing.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemSolutionClickListener(View v, int adapterPosition);

    }

    public ChapterVideoAdapter(Context context, List<ChapterVideoModel> myDataset) {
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
                        // getAdapterPosition is read at tap time, not at bind time, so it follows
                        // the row after items move.
                        mItemClickListener.onItemSolutionClickListener(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, final int position) {
        // The count is at most the list size, so the position is within the list here.
        ChapterVideoModel dChapterVideo = mDataArray.get(position);
        holder.tvDesc.setText(dChapterVideo.getVideoDesc());
        holder.tvViews.setText(dChapterVideo.getViews());
        // Glide replaces any earlier load on this recycled ImageView, so a reused row does not
        // keep the previous item's image.
        Glide.with(context).load(dChapterVideo.getImgVideo()).into(holder.imgVideo);
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.row_chapter_video, parent, false);
        DataObjectHolder dObjHolder = new DataObjectHolder(view);
        return dObjHolder;
    }

    // shows one row per item in the data list, at most six
    @Override
    public int getItemCount() {
        // For example, nine items give 6 rows, four items give 4, and an empty list gives 0, so
        // onBindViewHolder is never called.
        if (mDataArray.size() < 6)
            return mDataArray.size();
        else
            return 6;
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }
}
