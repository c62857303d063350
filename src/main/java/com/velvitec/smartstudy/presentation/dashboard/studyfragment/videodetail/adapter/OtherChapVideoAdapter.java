/*
 * Lists OtherChapVidModel items in a RecyclerView using row_other_chapter_video, each row showing
 * a description, a views text and an image fetched by Glide, with the row count capped at six. The
 * constructor keeps the caller's list itself, so edits to that list need a notify call before they
 * show. A tap on any row calls the listener from setOnItemClickListener with the holder's adapter
 * position at that moment. While no listener is set, a tap does nothing.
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
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model.OtherChapVidModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class OtherChapVideoAdapter extends RecyclerView.Adapter<OtherChapVideoAdapter.DataObjectHolder> {
    private String LOG_TAG = "dRelatedVideoAdapter";
    private List<OtherChapVidModel> mDataArray;
    private onRecyclerViewItemClickListener mItemClickListener;
    private Context context;

    /**
     * adapterPosition may be RecyclerView.NO_POSITION (-1) when the tap lands during a data
     * change, so implementers need to check it before reading the list.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemSolutionClickListener(View v, int adapterPosition);

    }

    public OtherChapVideoAdapter(Context context, List<OtherChapVidModel> myDataset) {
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
            // The listener is looked up when the tap happens, so a listener set after the holders
            // exist still receives taps.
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
        // The count is at most the list size, so position is always within the list.
        OtherChapVidModel dRelatedVideo = mDataArray.get(position);
        holder.tvDesc.setText(dRelatedVideo.getVideoDesc());
        holder.tvViews.setText(dRelatedVideo.getViews());
        // Loading through Glide on every bind replaces the request left on a reused ImageView, so
        // the row never shows another item's picture.
        Glide.with(context).load(dRelatedVideo.getImgVideo()).into(holder.imgVideo);
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.row_other_chapter_video, parent, false);
        DataObjectHolder dObjHolder = new DataObjectHolder(view);
        return dObjHolder;
    }

    // shows one row per item in the data list, at most six
    @Override
    public int getItemCount() {
        // Seven items show 6 rows, five show 5, and none shows 0.
        if (mDataArray.size() < 6)
            return mDataArray.size();
        else
            return 6;
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }
}
