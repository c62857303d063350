/*
 * Binds a list of FeedData posts into rows of a RecyclerView, one row_feed_reply_answer layout per
 * post, showing the author name or initials, a subject tag, a 120-character plain-text preview of
 * the content, like and dislike counts and state, the answer count, and optional question and
 * profile images. The caller passes the list to the constructor and registers callbacks through
 * the setters. Each ViewHolder wires its row's taps once, when it is created. A tap logs an
 * analytics event under screenEvent, then passes the view and the adapter position to whichever
 * registered listener matches that tap. Listeners are read when the click happens, so the setters
 * may be called before or after rows are bound.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

public class CommunityQuestionAskAdapter extends RecyclerView.Adapter<CommunityQuestionAskAdapter.ViewHolder> {
    public Context context;
    /**
     * Holds the caller's list by reference, not a copy, so changes the caller makes to it are what
     * getItemCount and onBindViewHolder see once the RecyclerView is notified.
     */
    private List<FeedData> feedDateList;
    /**
     * Overwritten on every bind, so it holds the position most recently bound, which is not
     * necessarily the row the user is looking at or tapping.
     */
    public int positionMain;
    public Preference preference;
    /**
     * Screen name passed as the first argument of every AnalyticsUtil.trackEvent call in the click
     * handlers.
     */
    private String screenEvent = "Feed Screen";

    /**
     * Callback slots stay null until their setters run; each click handler checks for null, so a
     * tap with no registered listener only logs its analytics event.
     */
    private onRecyclerViewItemClickListener viewAnssShareItemClickListener;
    private onRecyclerViewItemClickListener viewAnsstatusItemClickListener;
    private onRecyclerViewItemClickListener viewLikeItemClickListener;
    private onRecyclerViewItemClickListener viewOuestionImageItemClickListener;
    private onRecyclerViewItemClickListener viewReadMoreAnsItemClickListener;
    private onRecyclerViewItemClickListener viewReadMoreSharetipItemClickListener;
    private onRecyclerViewItemClickListener viewSharetipItemClickListener;
    private onRecyclerViewItemClickListener viewAnsImageItemClickListener;
    private onRecyclerViewItemClickListener viewAnsbuttonItemClickListener;
    private onRecyclerViewItemClickListener viewFlagAnsItemClickListener;
    private onRecyclerViewItemClickListener viewFlagItemClickListener;
    private onRecyclerViewItemClickListener viewUnLikeItemClickListener;
    private onRecyclerViewItemClickListener viewmenuTipItemClickListener;
    private onRecyclerViewItemClickListener viewmenuItemClickListener;
    private onRecyclerViewItemClickListener viewShareBlockItemClickListener;
    private onRecyclerViewItemClickListener viewLikeBlockItemClickListener;
    private onRecyclerViewItemClickListener viewCommentItemClickListener;
    private onRecyclerViewItemClickListener viewCommentVideoItemClickListener;
    private onRecyclerViewItemClickListener viewShareBlockFilterItemClickListener;
    private onRecyclerViewItemClickListener viewLikeAnsItemClickListener;
    private onRecyclerViewItemClickListener viewUnLikeAnsItemClickListener;
    private onRecyclerViewItemClickListener viewLikeVideoItemClickListener;
    private onRecyclerViewItemClickListener viewUnLikeVideoItemClickListener;

    /**
     * Keeps the context for inflating rows and for Glide loads, and the list that drives item
     * count and binding.
     */
    public CommunityQuestionAskAdapter(Context c, List<FeedData> feedDateList) {
        this.context = c;
        this.feedDateList = feedDateList;
    }

    @SuppressLint({"NewApi"})
    public void onBindViewHolder(final ViewHolder holder, int position) {
        this.positionMain = position;
        FeedData item = this.feedDateList.get(position);
        holder.tx_username_ans.setText(Utility.capitalize(item.getUserName()));
        holder.tx_likecountAns.setText(item.getLikeCount());
        holder.tx_dislikeCountAns.setText(item.getUnLikeCount());
        holder.tx_timeAns.setText(Utility.getTimeDiff(item.getCreatedDateTime()));
        // The comment count is concatenated as-is, so a count of "3" shows as "3 answers".
        holder.tx_answercomment.setText(item.getCommentCount()+" answers");
        // This text sits inside ll_profileQuestion, which is shown only when the post has no
        // profile image URL.
        holder.tx_usernaameQuestion.setText(Utility.getFirstCharcterName(item.getUserName()));

        // Content is HTML-decoded twice before being shown as plain text
        String html = "" + Html.fromHtml(item.getFeedContent().toString());
        // A second decode turns entities that the first pass left as literal text (for example
        // "&amp;lt;b&amp;gt;" becoming "<b>") into characters, so the final string is plain text
        // with no markup.
        String htm = "" + Html.fromHtml(html);

        String newstr = htm;
        // The preview is the first 120 characters of the decoded text, or all of it if shorter.
        // For example, a 200-character post yields characters 0 to 119, while an empty string
        // yields an empty preview without an index error because min picks 0.
        String text = htm.substring(0, Math.min(newstr.length() - 0, 120));
        int totallen = newstr.length();
        // The Read More suffix appears whenever the content is longer than the 120-character
        // preview.
        if (totallen > 120) {
            // The suffix is a font tag, so the preview plus suffix is parsed again by
            // Html.fromHtml to produce the colored span. The SPANNABLE buffer type keeps that
            // styling on the TextView.
            String readmore = "<font color='#228FFF'> Read More" + "</font>";
            holder.tx_quest_ans.setText(Html.fromHtml(text + readmore), TextView.BufferType.SPANNABLE);
        }else {
            holder.tx_quest_ans.setText(text);
        }

        // The flags are compared as the string "1". When the like flag is set, the dislike icon is
        // reset to its unselected form.
        if (item.getLikebyCurrentUser().equals("1")) {
            holder.im_likeAns.setImageResource(R.drawable.ic_like_check);
            holder.im_unLikeAns.setImageResource(R.drawable.ic_unlike);
        } else {
            holder.im_likeAns.setImageResource(R.drawable.ic_like);
        }

        // This block runs after the like block, so when both flags are "1" the dislike wins: the
        // dislike icon ends selected and the like icon is reset to ic_like.
        if (item.getUnLikeCurretUser().equals("1")) {
            holder.im_unLikeAns.setImageResource(R.drawable.ic_down_select_thum);
            holder.im_likeAns.setImageResource(R.drawable.ic_like);
        } else {
            holder.im_unLikeAns.setImageResource(R.drawable.ic_unlike);
        }

        // The subject chip uses one color, computed by Utility.getColorCode from the context and
        // row position, for both its background tint and its text.
        int color = Utility.getColorCode(context,position);
        holder.tvSubName.setBackgroundTintList(ColorStateList.valueOf(color));
        holder.tvSubName.setTextColor(ColorStateList.valueOf(color));
        holder.tvSubName.setText(item.getSubjectNameDisp());

        // Any exception thrown while reading the image URL or starting the load is printed and
        // swallowed, so a bad question image never stops the profile block below from binding.
        try {
            if (item.getPrimaryImage().length() > 0) {
                holder.im_questionImages.setVisibility(View.VISIBLE);

                // The image is loaded as a Bitmap into a SimpleTarget instead of straight into the
                // view. When it arrives, the bitmap and the row's image view are handed to
                // Utility.setImageDimentions, and the load completes asynchronously after
                // onBindViewHolder has returned.
                Glide.with(context).asBitmap()
                        .load(item.getPrimaryImage())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                Utility.setImageDimentions(holder.im_questionImages, bitmap);
                            }
                        });

            } else {
                // GONE rather than INVISIBLE, so a post without a primary image takes no space in
                // the row.
                holder.im_questionImages.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // With a non-empty profile URL, the avatar is loaded into the circle view and the
            // initials box is hidden. Otherwise the initials box is shown and tinted with
            // Utility.randomColor(), which is called again on every bind of the row.
            if (item.getUserProfileImage().length()>0) {
                Glide.with(context).load(item.getUserProfileImage()).into(holder.im_profile_second_ans);
                holder.ll_profileQuestion.setVisibility(View.GONE);
            } else {
                holder.ll_profileQuestion.setVisibility(View.VISIBLE);
                holder.ll_profileQuestion.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. Since
     * getItemViewType is not overridden, viewType is the default 0 for every row.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this.context, LayoutInflater.from(this.context).inflate(R.layout.row_feed_reply_answer, parent, false), viewType);
    }


    /**
     * Caches the row's views and installs the click handlers once per holder. Fields that the
     * constructor does not look up stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView im_first;

        public RoundedImageView im_videoFilter;
        public CircleImageView im_profile;
        public CircleImageView im_profile_second_ans;
        public ImageView im_flag_ans;
        public ImageView im_likeAns;
        public ImageView im_menu;
        public ImageView im_questionImages;
        public ImageView im_share_ans;
        public ImageView im_unLikeAns;
        public LinearLayout ll_profileQuestion;
        public LinearLayout ll_ansQuestion;
        public LinearLayout ll_ansstatus;
        public RelativeLayout ll_questionImage;
        public RelativeLayout ll_questionImageAns;
        public LinearLayout ll_like_ans;
        public LinearLayout ll_unlike_ans;
        public RoundedImageView imgViewIcon;

        public TextView tvSubName;
        public TextView tx_answercomment;
        public TextView tx_banner_name;
        public TextView tx_comment_share;
        public TextView tx_likecount;
        public TextView tx_likecountAns;
        public TextView tx_promotiontitle;
        public TextView tx_dislikeCountAns;
        public TextView tx_quest_ans;
        public TextView tx_questionVideo;
        public TextView tx_time;
        public TextView tx_timeAns;
        public TextView tx_time_share;
        public TextView tx_time_video;
        public TextView tx_title;
        public TextView tx_unlike_count;
        public TextView tx_usernaameBanner;
        public TextView tx_usernaameQuestion;
        public TextView tx_usernaameShareTip;
        public TextView tx_username;
        public TextView tx_username_ans;

        public int viewType;

        /**
         * The lookups rely on these ids existing in row_feed_reply_answer. Each handler reads
         * getAdapterPosition() at tap time, so it reports the row's current position even after
         * the holder has been rebound to a different item.
         */
        public ViewHolder(final Context context, View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            this.tx_username_ans = (TextView) itemView.findViewById(R.id.tx_username_ans);

            this.tvSubName = (TextView) itemView.findViewById(R.id.tvSubName);
            this.im_flag_ans = (ImageView) itemView.findViewById(R.id.im_flag_ans);

            this.ll_like_ans = (LinearLayout) itemView.findViewById(R.id.ll_like_ans);
            this.ll_profileQuestion = (LinearLayout) itemView.findViewById(R.id.ll_profileQuestion);
            this.ll_unlike_ans = (LinearLayout) itemView.findViewById(R.id.ll_unlike_ans);
            this.ll_questionImageAns = (RelativeLayout) itemView.findViewById(R.id.ll_questionImageAns);
            this.ll_ansQuestion = (LinearLayout) itemView.findViewById(R.id.ll_ansQuestion);
            this.ll_ansstatus = (LinearLayout) itemView.findViewById(R.id.ll_ansstatus);

            this.tx_likecountAns = (TextView) itemView.findViewById(R.id.tx_likecountAns);
            this.tx_promotiontitle = (TextView) itemView.findViewById(R.id.tx_promotiontitle);
            this.tx_dislikeCountAns = (TextView) itemView.findViewById(R.id.tx_dislikeCountAns);

            this.im_likeAns = (ImageView) itemView.findViewById(R.id.im_likeAns);
            this.im_unLikeAns = (ImageView) itemView.findViewById(R.id.im_unLikeAns);
            this.im_share_ans = (ImageView) itemView.findViewById(R.id.im_share_ans);
            this.im_questionImages = (ImageView) itemView.findViewById(R.id.im_questionImages);

            this.tx_quest_ans = (TextView) itemView.findViewById(R.id.tx_quest_ans);
            this.tx_timeAns = (TextView) itemView.findViewById(R.id.tx_timeAns);
            this.tx_answercomment = (TextView) itemView.findViewById(R.id.tx_answercomment);
            this.tx_usernaameQuestion = (TextView) itemView.findViewById(R.id.tx_usernaameQuestion);

            this.im_profile_second_ans = (CircleImageView) itemView.findViewById(R.id.im_profile_second_ans);

            this.im_menu = (ImageView) itemView.findViewById(R.id.im_menu);

            // A tap on the preview text, including its Read More suffix, logs "Feed QA Answer
            // Create" and goes to the read-more listener with the tapped view and position.
            this.tx_quest_ans.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create", null);
                    if (CommunityQuestionAskAdapter.this.viewReadMoreAnsItemClickListener != null) {
                        CommunityQuestionAskAdapter.this.viewReadMoreAnsItemClickListener.onItemReadMoreAnsClicklisntener(v, getAdapterPosition());
                    }
                }
            });




            // The like area maps to the onItemLikeAnsClicklisntener callback of the listener set
            // through setViewLikeItemClickListener.
            this.ll_like_ans.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Like", null);
                    if (CommunityQuestionAskAdapter.this.viewLikeItemClickListener != null) {
                        CommunityQuestionAskAdapter.this.viewLikeItemClickListener.onItemLikeAnsClicklisntener(v, getAdapterPosition());
                    }
                }
            });

            // The dislike area maps to the onItemUnLikeAnsClicklisntener callback of the listener
            // set through setViewUnLikeItemClickListener.
            this.ll_unlike_ans.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Dislike", null);
                    if (CommunityQuestionAskAdapter.this.viewUnLikeItemClickListener != null) {
                        CommunityQuestionAskAdapter.this.viewUnLikeItemClickListener.onItemUnLikeAnsClicklisntener(v, getAdapterPosition());
                    }
                }
            });

           // The question-image container shares the preview text's event name and read-more
           // callback, so tapping the image and tapping the text reach the same handler.
           this.ll_questionImageAns.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create", null);
                    if (CommunityQuestionAskAdapter.this.viewReadMoreAnsItemClickListener != null) {
                        CommunityQuestionAskAdapter.this.viewReadMoreAnsItemClickListener.onItemReadMoreAnsClicklisntener(v, getAdapterPosition());
                    }
                }
            });

            // Forwards the tap to ll_ansstatus instead of duplicating its handler, so both areas
            // log one event and fire the answer-status callback with ll_ansstatus as the view.
            this.ll_ansQuestion.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {

                    ll_ansstatus.performClick();
                }
            });

            this.ll_ansstatus.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create", null);
                    if (CommunityQuestionAskAdapter.this.viewAnsstatusItemClickListener != null) {
                        CommunityQuestionAskAdapter.this.viewAnsstatusItemClickListener.onItemAnsStatusClicklisntener(v, getAdapterPosition());
                    }
                }
            });
            // The share icon logs "Feed QA Share" and calls onItemShareAnsClicklisntener on the
            // share listener, if one is set.
            this.im_share_ans.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Share", null);
                    if (CommunityQuestionAskAdapter.this.viewAnssShareItemClickListener != null) {
                        CommunityQuestionAskAdapter.this.viewAnssShareItemClickListener.onItemShareAnsClicklisntener(v, getAdapterPosition());
                    }
                }
            });
        }
    }


    /**
     * The row count always equals the current size of the held list, so the caller must notify the
     * adapter after changing that list.
     */
    public int getItemCount() {
        return this.feedDateList.size();
    }

    public void setViewAnsImageItemClickListener(onRecyclerViewItemClickListener viewAnsImageItemClickListener) {
        this.viewAnsImageItemClickListener = viewAnsImageItemClickListener;
    }

    /**
     * Registers the listener whose onItemShareAnsClicklisntener receives taps on the share icon.
     */
    public void setViewAnssShareItemClickListener(onRecyclerViewItemClickListener viewAnssShareItemClickListener) {
        this.viewAnssShareItemClickListener = viewAnssShareItemClickListener;
    }

    /**
     * Registers the listener whose onItemAnsStatusClicklisntener receives taps on ll_ansstatus
     * and, through performClick, on ll_ansQuestion.
     */
    public void setViewAnsstatusItemClickListener(onRecyclerViewItemClickListener viewAnsstatusItemClickListener) {
        this.viewAnsstatusItemClickListener = viewAnsstatusItemClickListener;
    }

    /**
     * Registers the listener for like taps. A null argument turns the callback off while the
     * analytics event still fires.
     */
    public void setViewLikeItemClickListener(onRecyclerViewItemClickListener viewLikeItemClickListener) {
        this.viewLikeItemClickListener = viewLikeItemClickListener;
    }

    public void setViewOuestionImageItemClickListener(onRecyclerViewItemClickListener viewOuestionImageItemClickListener) {
        this.viewOuestionImageItemClickListener = viewOuestionImageItemClickListener;
    }

    public void setViewReadMoreSharetipItemClickListener(onRecyclerViewItemClickListener viewReadMoreSharetipItemClickListener) {
        this.viewReadMoreSharetipItemClickListener = viewReadMoreSharetipItemClickListener;
    }

    /**
     * Registers the listener for taps on the preview text and on the question-image container.
     */
    public void setViewReadMoreAnsItemClickListener(onRecyclerViewItemClickListener viewReadMoreAnsItemClickListener) {
        this.viewReadMoreAnsItemClickListener = viewReadMoreAnsItemClickListener;
    }

    /**
     * Registers the listener whose onItemUnLikeAnsClicklisntener receives taps on the dislike
     * area.
     */
    public void setViewUnLikeItemClickListener(onRecyclerViewItemClickListener viewUnLikeItemClickListener) {
        this.viewUnLikeItemClickListener = viewUnLikeItemClickListener;
    }

    /**
     * Every registered listener must implement all five methods, but each slot in this adapter
     * calls only one of them. The int argument is the adapter position at the moment of the tap.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemAnsStatusClicklisntener(View view, int i);

        void onItemLikeAnsClicklisntener(View view, int i);
        void onItemReadMoreAnsClicklisntener(View view, int i);

        void onItemShareAnsClicklisntener(View view, int i);

        void onItemUnLikeAnsClicklisntener(View view, int i);

    }
}
