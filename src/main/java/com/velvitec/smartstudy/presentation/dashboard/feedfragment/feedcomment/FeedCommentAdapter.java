/*
 * Binds a list of comments to rows that show the comment text, the author name capitalised, a
 * relative time from the create date, and either the author's photo loaded with Glide or an
 * initial-letter badge. A row shows a menu icon for comments the current user created and a report
 * icon for every other comment. Clicks on those icons go to the listener set through
 * setOnRecylerViewClickListner, and they do nothing while no listener is set.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.GetComment;
import com.velvitec.smartstudy.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class FeedCommentAdapter extends RecyclerView.Adapter<FeedCommentAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy; the item count and the click lookups both read
     * it.
     */
    private List<GetComment> feedDetailsList;
    /**
     * Overwritten on every bind with that row's item, so it only ever holds the most recently
     * bound comment.
     */
    public GetComment feedMode;
    private onRecylerViewClickListner onRecylerViewClickListner;
    public Context context;

    /**
     * Callbacks for the row icons: the menu icon passes the clicked view and its position, and the
     * report icon passes the comment and its position.
     */
    public interface onRecylerViewClickListner {
        void onItemClcikListener(View view, int position);
        void onItemClcikListenerReport(GetComment getComment,int position);
    }

    public FeedCommentAdapter(Context context, List<GetComment> values) {
        this.context = context;
        this.feedDetailsList = values;
    }

    @Override
    public void onBindViewHolder(FeedCommentAdapter.ViewHolder holder, final int position) {
        feedMode = feedDetailsList.get(position);
        holder.tx_comment.setText(feedMode.getComment());
        holder.tx_username.setText(Utility.capitalize(feedMode.getName()));
        holder.tx_time.setText(Utility.getTimeDiff(feedMode.getCreateDate()));

        try {
            // A null or empty profile image URL falls to the else branch, which shows the
            // initial-letter badge in place of the photo.
            if(feedMode.getUserProfileImage() != null && feedMode.getUserProfileImage().length()>0) {
                Glide.with(context).load(feedMode.getUserProfileImage()).override(100, 100).into(holder.im_profile);
                holder.ll_profileVideo.setVisibility(View.GONE);
            }
            else
            {
                holder.ll_profileVideo.setVisibility(View.VISIBLE);
                holder.tx_usernaameVideo.setText(Utility.getFirstCharcterName(feedMode.getName()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {

            // A flag value of 1 marks the current user's own comment; any other value shows the
            // report icon instead of the menu.
            if (feedMode.getIsCommentCreatedByUser() == 1) {

                holder.im_menu.setVisibility(View.VISIBLE);
                holder.btn_report.setVisibility(View.GONE);
            } else {
                holder.im_menu.setVisibility(View.GONE);
                holder.btn_report.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The position is captured at bind time. The report handler looks the comment up again by
        // that position rather than using feedMode, which later binds overwrite.
        holder.im_menu.setOnClickListener(view -> {
            if (onRecylerViewClickListner != null) onRecylerViewClickListner.onItemClcikListener(view, position);
        });
        holder.btn_report.setOnClickListener(view -> {
            if (onRecylerViewClickListner != null) onRecylerViewClickListner.onItemClcikListenerReport(feedDetailsList.get(position),position);
        });
    }

    @Override
    public FeedCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_feed_comment, null);

        // create ViewHolder
        FeedCommentAdapter.ViewHolder viewHolder = new FeedCommentAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return feedDetailsList.size();
    }

    /**
     * View holder class
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView im_profile;
        public TextView tx_username, tx_comment, tx_time, tx_usernaameVideo;
        public LinearLayout ll_questionImage, ll_profileVideo;
        private ImageView promotionImage;
        private ImageView im_menu, btn_report;

        /**
         * Looks up each row view once when the holder is created, so binding only sets content.
         */
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            im_profile = (CircleImageView) itemLayoutView.findViewById(R.id.im_profile);
            tx_comment = (TextView) itemLayoutView.findViewById(R.id.tx_comment);
            tx_usernaameVideo = (TextView) itemLayoutView.findViewById(R.id.tx_usernaameVideo);
            tx_time = (TextView) itemLayoutView.findViewById(R.id.tx_time);
            tx_username = (TextView) itemLayoutView.findViewById(R.id.tx_username);
            ll_questionImage = (LinearLayout) itemLayoutView.findViewById(R.id.ll_questionImage);
            ll_profileVideo = (LinearLayout) itemLayoutView.findViewById(R.id.ll_profileVideo);
            promotionImage = (ImageView) itemLayoutView.findViewById(R.id.promotionImage);
            im_menu = (ImageView) itemLayoutView.findViewById(R.id.im_menu);
            btn_report = (ImageView) itemLayoutView.findViewById(R.id.btn_report);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off both icon callbacks.
     */
    public void setOnRecylerViewClickListner(onRecylerViewClickListner onRecylerViewClickListner) {
        this.onRecylerViewClickListner = onRecylerViewClickListner;
    }
}
