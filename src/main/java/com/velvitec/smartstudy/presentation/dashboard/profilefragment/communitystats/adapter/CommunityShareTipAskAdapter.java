/*
 * Shows a list of feed posts, as FeedData items, in a RecyclerView using the row_feed layout.
 * onCreateViewHolder inflates each row, and its ViewHolder looks up the views once and wires the
 * click handlers. onBindViewHolder then fills those views from the item at the given position on
 * every bind or rebind. Clicks on like, dislike, comment, image, text and share pass the row's
 * adapter position to listener objects that a caller registers through the setter methods; several
 * of these clicks also log an analytics event first.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * The constructor keeps the caller's list by reference, so the caller must call the notify methods
 * after changing it. Each clickable part of a row has its own listener field, and that field
 * receives calls only to its matching interface method. A caller that wants every event must
 * therefore register the same implementation through each setter.
 */
public class CommunityShareTipAskAdapter extends RecyclerView.Adapter<CommunityShareTipAskAdapter.ViewHolder> {

    private List<FeedData> feedDateList;
    public Context context;
    /**
     * Set to the most recently bound position. RecyclerView binds rows ahead of and behind the
     * visible area, so this value need not match the row the user sees or taps.
     */
    public int positionMain;
    private onRecyclerViewItemClickListener viewAnsImageItemClickListener, viewAnssShareItemClickListener;
    private onRecyclerViewItemClickListener viewCommentBlockItemClickListener, viewLikeAnsItemClickListener;
    private onRecyclerViewItemClickListener viewUnLikeAnsItemClickListener, viewReadMoreAnsItemClickListener;
    private onRecyclerViewItemClickListener viewUnLikeBlcokItemClickListener, viewContentBlcokItemClickListener;
    private onRecyclerViewItemClickListener viewOuestionImageItemClickListener, viewReadMoreSharetipItemClickListener;
    private onRecyclerViewItemClickListener viewSharePromotionItemClickListener, viewContentPromotionItemClickListener;
    private onRecyclerViewItemClickListener viewImageBlcokItemClickListener, viewShareBlockItemClickListener;
    private onRecyclerViewItemClickListener viewLikeNextVideoItemClickListener, viewUnLikeNextVideoItemClickListener;
    private onRecyclerViewItemClickListener viewCommentVideoItemClickListener, viewLikeVideoItemClickListener;
    private onRecyclerViewItemClickListener viewShareVideoItemClickListener, viewUnLikeVideoItemClickListener;
    private onRecyclerViewItemClickListener viewFlagItemClickListener, viewCommentItemClickListener;
    private onRecyclerViewItemClickListener viewFlagAnsItemClickListener, viewLikeItemClickListener;
    private onRecyclerViewItemClickListener viewFiltercommentBlockItemClickListener, viewUnLikeItemClickListener;
    private onRecyclerViewItemClickListener viewFiltercommentVideoItemClickListener, viewPlayItemClickListener;
    private onRecyclerViewItemClickListener viewFilterLikeBlockItemClickListener, viewShareBlockFilterItemClickListener;
    private onRecyclerViewItemClickListener viewFilterLikeVideoItemClickListener, viewFilterShareVideoItemClickListener;
    private onRecyclerViewItemClickListener viewFilterUnLikeBlockItemClickListener, viewNextVideoShareItemClickListener;
    private onRecyclerViewItemClickListener viewFilterUnLikeVideoItemClickListener, viewNextVideoPlayItemClickListener;
    private onRecyclerViewItemClickListener viewFilterImageBlockItemClickListener, viewFilterVideoPlayItemClickListener;
    private onRecyclerViewItemClickListener viewmenuItemClickListener, viewmenuTipItemClickListener;
    private onRecyclerViewItemClickListener viewCommentNextVideoItemClickListener, viewLikeBlockItemClickListener, viewSharetipItemClickListener;

    private onRecyclerViewItemClickListener viewAnsbuttonItemClickListener,viewAnsstatusItemClickListener;

    public Preference preference;
    /**
     * Used as the screen name for every analytics event sent from this adapter.
     */
    private String screenEvent = "Feed Screen";

    public CommunityShareTipAskAdapter(Context context, List<FeedData> feedDateList) {
        this.context = context;
        this.feedDateList = feedDateList;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(CommunityShareTipAskAdapter.ViewHolder viewHolder, int position) {
        positionMain = position;
        FeedData feedData = feedDateList.get(position);

        viewHolder.tx_username.setText(Utility.capitalize(feedData.getUserName()));
     viewHolder.tx_time_share.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));

        viewHolder.tx_likecount.setText(feedData.getLikeCount());
        viewHolder.tx_unlike_count.setText(feedData.getUnLikeCount());
        // The count is joined to a fixed suffix, so a count of 3 gives "3 Comments".
        viewHolder.tx_comment_share.setText(feedData.getCommentCount()+" Comments");

        // These initials appear in the fallback avatar, which is shown only when the post has no
        // profile image.
        viewHolder.tx_usernaameShareTip.setText(Utility.getFirstCharcterName(feedData.getUserName()));

        // The first Html.fromHtml decodes escaped markup, and the second parses the result and
        // keeps only its text. For example, "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" and then
        // "Hi".
        String  originalAnswerString = String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(feedData.getFeedContent().toString()))));
        // Cuts the plain text to at most 120 characters. A 150-character post keeps its first 120,
        // and an 80-character post is left unchanged.
        String answerString = originalAnswerString.substring(0,Math.min(originalAnswerString.length(), 120));

        // Read More shows whenever the text was cut, that is past 120 characters.
        if(originalAnswerString.length()>120) {
            // The link colour is added as markup and then parsed, so only " Read More" is shown in
            // blue. The SPANNABLE buffer type stores the text as a Spannable.
            String answerStringCutted = answerString +"<font color='#228FFF'> Read More</font>";
            viewHolder.tx_promotiontitle.setText(Html.fromHtml(answerStringCutted), TextView.BufferType.SPANNABLE);
        }else
            viewHolder.tx_promotiontitle.setText(answerString);

        // A liked post shows the checked like icon and resets the dislike icon. Otherwise only the
        // like icon is reset here, and the dislike check that follows sets its own icon.
        if(feedData.getLikebyCurrentUser().equals("1")) {
            viewHolder.im_like.setImageResource(R.drawable.ic_like_check);
            viewHolder.im_unlike.setImageResource(R.drawable.ic_unlike);
        } else
            viewHolder.im_like.setImageResource(R.drawable.ic_like);

        // This check runs after the like check, so it wins. If both flags are "1", the row ends up
        // with the selected dislike icon and the plain like icon.
        if (feedData.getUnLikeCurretUser().equals("1")) {
            viewHolder.im_unlike.setImageResource(R.drawable.ic_down_select_thum);

            viewHolder.im_like.setImageResource(R.drawable.ic_like);
        } else
            viewHolder.im_unlike.setImageResource(R.drawable.ic_unlike);
        // Any exception in the image step, such as calling length on a null URL, is printed and
        // the bind goes on to the avatar step.
        try{
        // With no image, the view is hidden, so a recycled row that showed an image does not keep
        // it visible with its old size.
        if(feedData.getPrimaryImage().length()>0) {
            viewHolder.promotionImage.setVisibility(View.VISIBLE);

            // The image is decoded as a Bitmap into a custom target instead of being loaded
            // straight into the view. The view and the decoded bitmap are then handed to
            // Utility.setImageDimentions once Glide delivers the bitmap.
            Glide.with(context)
                    .asBitmap()
                    .load(feedData.getPrimaryImage())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            Utility.setImageDimentions(viewHolder.promotionImage, bitmap);
                        }
                    });
        } else {
            viewHolder.promotionImage.setVisibility(View.GONE);
        }}catch(Exception e){
            e.printStackTrace();}

        try{

            // With a profile image URL, Glide loads it into the circular view and the initials
            // container is hidden. With an empty URL, the initials container is shown instead.
            if(feedData.getUserProfileImage().length()>0) {
                Glide.with(context).load(feedData.getUserProfileImage()).into(viewHolder.im_profile_second);
                viewHolder.ll_profileshartip.setVisibility(View.GONE);}
            else {
                viewHolder.ll_profileshartip.setVisibility(View.VISIBLE);
                // The tint is fetched from Utility.randomColor() on every bind, so it is
                // recomputed whenever the row is rebound.
                viewHolder.ll_profileshartip.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));

            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public CommunityShareTipAskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.row_feed, parent, false);

        // This adapter does not override getItemViewType, so viewType is always the default 0.
        return new CommunityShareTipAskAdapter.ViewHolder(context, view, viewType);
    }


    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the count follows changes to that list.
        return feedDateList.size();
    }

    /**
     * This is a non-static inner class, so the click handlers read the adapter's listener fields
     * at click time. Listeners set after the rows were created therefore still receive clicks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public int viewType;
        public TextView tx_username, tx_promotiontitle, tx_time_share, tx_likecount;
        public ImageView promotionImage, im_like, im_unlike, im_share_tip,im_menu_tip;
        public ImageView im_flag;
        public TextView tx_title, tx_banner_name;
        public LinearLayout ll_like, ll_unlike, ll_comment,ll_profileshartip;
        public RelativeLayout ll_questionImage;
        public TextView  tx_usernaameShareTip, tx_unlike_count, tx_comment_share;

        public RoundedImageView im_first;
        public CircleImageView im_profile,im_profile_second;
        public TextView tx_usernaameBlockFilter, tx_usernaameBanner, tx_time, tx_time_block;

        public ViewHolder(final Context context, View itemView, final int viewType) {
            super(itemView);
            this.viewType = viewType;
            tx_username = (TextView) itemView.findViewById(R.id.tx_username);
            tx_time_share = (TextView) itemView.findViewById(R.id.tx_time_share);
            im_flag = (ImageView) itemView.findViewById(R.id.im_flag);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            ll_unlike = (LinearLayout)itemView.findViewById(R.id.ll_unlike);
            ll_profileshartip = (LinearLayout) itemView.findViewById(R.id.ll_profileshartip);
            ll_questionImage = (RelativeLayout)itemView.findViewById(R.id.ll_questionImage);
            im_like = (ImageView) itemView.findViewById(R.id.im_like);
            im_unlike = (ImageView)itemView.findViewById(R.id.im_unlike);
            tx_likecount = (TextView) itemView.findViewById(R.id.tx_likecount);
            tx_usernaameShareTip = (TextView) itemView.findViewById(R.id.tx_usernaameShareTip);
            tx_unlike_count = (TextView) itemView.findViewById(R.id.tx_unlike_count);
            ll_comment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            tx_comment_share = (TextView) itemView.findViewById(R.id.tx_comment_share);
            tx_promotiontitle = (TextView) itemView.findViewById(R.id.tx_promotiontitle);
            promotionImage = (ImageView) itemView.findViewById(R.id.promotionImage);
            im_share_tip = (ImageView) itemView.findViewById(R.id.im_share_tip);
           im_menu_tip = (ImageView) itemView.findViewById(R.id.im_menu);
            // The menu is hidden once, when the holder is created. onBindViewHolder never shows
            // it, so it stays hidden on every row, recycled ones included.
            im_menu_tip.setVisibility(View.GONE);
              im_profile_second = (CircleImageView)itemView.findViewById(R.id.im_profile_second);




            // The analytics event is sent only when a listener is registered. The position comes
            // from getAdapterPosition at click time, which can be RecyclerView.NO_POSITION (-1)
            // while the row is being removed or is not yet laid out.
            ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewLikeItemClickListener != null) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Like", null);

                        viewLikeItemClickListener.onItemLikeClicklisntener(v, getAdapterPosition());
                    }
                }
            });

            // Follows the same pattern as the like handler, with the dislike event and the dislike
            // listener.
            ll_unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewUnLikeItemClickListener != null) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Dislike", null);

                        viewUnLikeItemClickListener.onItemUnLikeClicklisntener(v, getAdapterPosition());
                    }
                }
            });
            // The image container click sends no analytics event.
            ll_questionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewOuestionImageItemClickListener != null) {
                        viewOuestionImageItemClickListener.onItemQuestionImageClicklisntener(v, getAdapterPosition());
                    }
                }
            });
            ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewCommentItemClickListener != null) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Comment", null);

                        viewCommentItemClickListener.onItemCommentClicklisntener(v, getAdapterPosition());
                    }
                }
            });



            // The listener fires for a tap anywhere on the text view, not only on the " Read More"
            // span, and sends no analytics event.
            tx_promotiontitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewReadMoreSharetipItemClickListener != null) {
                        viewReadMoreSharetipItemClickListener.onItemReadMoreShareClicklisntener(v, getAdapterPosition());

                    }
                }
            });

            // Follows the same pattern as the like handler, with the share event and the share
            // listener.
            im_share_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewSharetipItemClickListener != null) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Share", null);

                        viewSharetipItemClickListener.onItemShareTipClicklisntener(v, getAdapterPosition());
                    }
                }
            });

        }
    }

    public void setViewAnsImageItemClickListener(onRecyclerViewItemClickListener viewImageItemClickListener) {
        this.viewAnsImageItemClickListener = viewImageItemClickListener;
    }

    public void setViewAnssShareItemClickListener(onRecyclerViewItemClickListener ViewNextVideoShareItemClickListener) {
        this.viewAnssShareItemClickListener = ViewNextVideoShareItemClickListener;
    }



    /**
     * Each setter replaces the previously stored listener. Passing null stops the matching click,
     * and its analytics event, from doing anything.
     */
    public void setViewCommentItemClickListener(onRecyclerViewItemClickListener viewCommentItemClickListener) {
        this.viewCommentItemClickListener = viewCommentItemClickListener;
    }

    public void setViewLikeItemClickListener(onRecyclerViewItemClickListener viewLikeItemClickListener) {
        this.viewLikeItemClickListener = viewLikeItemClickListener;
    }

    public void setViewOuestionImageItemClickListener(onRecyclerViewItemClickListener viewOuestionImageItemClickListener) {
        this.viewOuestionImageItemClickListener = viewOuestionImageItemClickListener;
    }

    public void setViewReadMoreSharetipItemClickListener(onRecyclerViewItemClickListener viewReadMoreSharetipItemClickListener) {
        this.viewReadMoreSharetipItemClickListener = viewReadMoreSharetipItemClickListener;
    }
    public void setViewSharetipItemClickListener(onRecyclerViewItemClickListener viewSharetipItemClickListener) {
        this.viewSharetipItemClickListener = viewSharetipItemClickListener;
    }

    public void setViewUnLikeItemClickListener(onRecyclerViewItemClickListener viewUnLikeItemClickListener) {
        this.viewUnLikeItemClickListener = viewUnLikeItemClickListener;
    }

    /**
     * Each method receives the clicked view and the row's adapter position at the moment of the
     * click. Implementations must allow for RecyclerView.NO_POSITION.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemCommentClicklisntener(View v, int position);

        void onItemLikeClicklisntener(View v, int position);

        void onItemUnLikeClicklisntener(View v, int position);

        void onItemQuestionImageClicklisntener(View v, int position);

        void onItemReadMoreShareClicklisntener(View v, int position);

        void onItemShareTipClicklisntener(View v, int position);
    }
}
