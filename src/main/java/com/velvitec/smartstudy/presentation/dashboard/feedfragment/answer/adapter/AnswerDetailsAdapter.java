/*
 * Adapter for the answer screen list that reports a fixed count of six rows and, for each one it
 * binds, only hides the answer title. Rows are inflated from the feed details row layout, and the
 * holder looks up just the title view. The list passed to the two-argument constructor is stored
 * but never read by any method.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.answer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.GetComment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AnswerDetailsAdapter extends RecyclerView.Adapter<AnswerDetailsAdapter.ViewHolder> {

    public Context context;
    private List<GetComment> feedDetailsList;

    public AnswerDetailsAdapter(Context context, List<GetComment> feedDetailsList) {
        this.context = context;
        this.feedDetailsList = feedDetailsList;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Hiding is repeated on every bind, so recycled rows stay hidden too.
        viewHolder.tv_answer_title.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_feed_details, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The count does not depend on the stored list, so six rows appear even when it is empty
        // or null.
        return 6;
    }


    /**
     * Static, so it holds no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_answer_title;
        /**
         * Declared but never looked up, so it stays null.
         */
        public CircleImageView im_profile;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_answer_title = itemView.findViewById(R.id.tv_answer_title);

        }
    }

    public AnswerDetailsAdapter(Context context) {
        this.context = context;
        this.feedDetailsList = feedDetailsList;
    }
}
