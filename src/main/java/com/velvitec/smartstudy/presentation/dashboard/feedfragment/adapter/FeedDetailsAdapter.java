/*
 * Supplies a RecyclerView with rows inflated from row_feed_details. getItemCount always returns
 * six, whatever the stored GetComment list holds, and onBindViewHolder sets nothing, so each row
 * shows the layout just as it was inflated.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.GetComment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FeedDetailsAdapter extends RecyclerView.Adapter<FeedDetailsAdapter.ViewHolder> {
    public Context context;
    private List<GetComment> feedDetailsList;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView im_profile;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public FeedDetailsAdapter(Context context, List<GetComment> feedDetailsList) {
        this.context = context;
        this.feedDetailsList = feedDetailsList;
    }

    public FeedDetailsAdapter(Context context) {
        this.context = context;
        feedDetailsList=feedDetailsList;
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the layout_ attributes of the layout's root are not applied, and
        // the layout manager's default params are used instead.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feed_details, null);
        return new ViewHolder(v);
    }
}
