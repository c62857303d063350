/*
 * Shows a list of FeedData items in a RecyclerView, using one of four row layouts picked by each
 * item's feed type (2, 3, 4 or 5) and a bare empty View for any other type. getItemViewType turns
 * the feed type at a position into a view type. onCreateViewHolder inflates the matching layout,
 * and the ViewHolder constructor looks up only that layout's views and attaches its click
 * handlers; onBindViewHolder then fills those views from the item at the position. A tap sends an
 * analytics event under screenEvent and passes the tapped view and the row's current adapter
 * position to a listener stored through one of the setters. The adapter keeps the caller's list
 * object itself, so the caller must notify the adapter after changing that list.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Every listener field has the same interface type, but each click handler calls just one of its
 * methods. One object implementing the whole interface can therefore be passed to many setters,
 * and only the method matching the tapped control runs.
 */
public class CommunityAnswerGivenAdapter extends RecyclerView.Adapter<CommunityAnswerGivenAdapter.ViewHolder> {

    /**
     * Overwritten with the position of every bind. It therefore holds whichever row was bound most
     * recently, which RecyclerView may do ahead of scrolling, not the row the user last tapped.
     */
    public int positionMain;
    /**
     * Used for inflating rows, for every Glide request, for the subject colour lookup and for
     * building the YubtubeHelper.
     */
    public Context context;
    /**
     * getItemCount, getItemViewType and onBindViewHolder all index this list by adapter position.
     * Its size and order must match what the adapter was last notified about.
     */
    private List<FeedData> feedDateList;
    /**
     * Each listener field stays null until its setter is called. Every handler that reads one
     * checks for null first, so an unset listener makes a tap do nothing apart from, in some
     * handlers, the analytics event.
     */
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewCommentItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewLikeItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFlagItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewUnLikeItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewAnssShareItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewAnsbuttonItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewReadMoreAnsItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewAnsImageItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewLikeAnsItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFlagAnsItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewUnLikeAnsItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewAnsstatusItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewSharePromotionItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewShareBlockItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterImageBlockItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterLikeBlockItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterUnLikeBlockItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterVideoPlayItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFiltercommentBlockItemClickListener;

    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterLikeVideoItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterShareVideoItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterUnLikeVideoItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFiltercommentVideoItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewContentBlcokItemClickListener;

    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewmenuItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewImageBlcokItemClickListener;


    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewShareBlockFilterItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewContentPromotionItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewLikeNextVideoItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewUnLikeNextVideoItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewPlayItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewNextVideoShareItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewNextVideoPlayItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewCommentNextVideoItemClickListener;
    /**
     * Public and not assigned by the constructor, so it holds null unless other code sets it.
     */
    public Preference preference;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewLikeVideoItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewUnLikeVideoItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewShareVideoItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewSharetipItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewmenuTipItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewCommentVideoItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewReadMoreSharetipItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewOuestionImageItemClickListener;
    /**
     * Built once per adapter from the constructor's context. The thumbnail lookup during binding
     * goes through the class's static method rather than this instance.
     */
    public YubtubeHelper yubtubeHelper;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewCommentBlockItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewLikeBlockItemClickListener;
    private CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewUnLikeBlcokItemClickListener;

    /**
     * First argument of every analytics event this adapter sends, so taps from all four row types
     * are reported under one screen name.
     */
    private String screenEvent = "Feed Screen";

    /**
     * Stores the context and the list as given and builds the helper. All click listeners start as
     * null, so callers wire them up with the setters afterwards.
     */
    public CommunityAnswerGivenAdapter(Context context, List<FeedData> feedDateList){

        this.context = context;
        this.feedDateList= feedDateList;
        yubtubeHelper = new YubtubeHelper(context);

    }

    /**
     * Turns the view type from getItemViewType into a row layout: 2 for answers, 3 for the
     * row_feed tip row, 4 for video and 5 for the blog block. Any other value, in practice -1,
     * gets a childless View.
     */
    @NonNull
    @Override
    public CommunityAnswerGivenAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every branch below assigns a view, so the null start value never reaches the ViewHolder.
        View view = null;
        if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.row_feed_reply_answer, parent, false);
        } else if (viewType == 4) {
            view = LayoutInflater.from(context).inflate(R.layout.row_video_filter, parent, false);
        } else if (viewType == 5) {
            view = LayoutInflater.from(context).inflate(R.layout.row_feed_block_filter, parent, false);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.row_feed, parent, false);
        } else {
            // A childless View keeps one row per item without showing anything. The ViewHolder
            // constructor and onBindViewHolder have no branch for this view type, so such a row is
            // neither wired nor filled.
            view = new View(context);
        }
        // The view type goes into the holder so that its constructor looks up only this layout's
        // views and binding later picks the matching branch.
        CommunityAnswerGivenAdapter.ViewHolder viewHolder = new CommunityAnswerGivenAdapter.ViewHolder(context, view, viewType);
        return viewHolder;
    }

    /**
     * Chooses the fill code from the holder's viewType, which was fixed when the holder was
     * created. Each branch reads only the views its own layout looked up; the other view fields of
     * the holder are null.
     */
    @Override
    public void onBindViewHolder(final @NonNull CommunityAnswerGivenAdapter.ViewHolder viewHolder, final int position) {
        // Runs on every bind, so after a scroll this holds the last bound position, not a selected
        // one.
        positionMain = position;

        // Read once per bind. A position outside the list throws here before any view is touched.
        FeedData feedData = feedDateList.get(position);
        if (viewHolder.viewType == 2) {
            // The answer row shows the full user name, counts and relative time, and the same user
            // name also feeds a second label through Utility.getFirstCharcterName.
            viewHolder.tx_username_ans.setText(Utility.capitalize(feedData.getUserName()));
            viewHolder.tx_likecountAns.setText(feedData.getLikeCount());
            viewHolder.tx_dislikeCountAns.setText(feedData.getUnLikeCount());
            viewHolder.tx_timeAns.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));
            // The item's comment count is shown as an answer count: a count of 3 becomes "3
            // answers".
            viewHolder.tx_answercomment.setText(feedData.getCommentCount()+" answers");


            viewHolder.tx_usernaameQuestion.setText(Utility.getFirstCharcterName(feedData.getUserName()));
            // Show at most 120 characters; long content gets a "Read More" link
            String formattedText1 = String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(feedData.getFeedContent().toString()))));
            // Before this cut, the content is decoded as HTML twice. The first pass turns entity
            // text such as "&lt;b&gt;Hi&lt;/b&gt;" into "<b>Hi</b>", and the second drops that
            // markup, leaving "Hi" as plain text. Math.min keeps substring in range: an
            // 80-character text stays whole, a 200-character text is cut to its first 120.
            String s = formattedText1.substring(0, Math.min(formattedText1.length(), 120));
            // Only the over-120 case is parsed as HTML again, so the font tag renders "Read More"
            // in blue. Because the cut text also goes through fromHtml here, any '<' or '&' left
            // in it is read as markup in this branch only.
            if (formattedText1.length() > 120){
                 s = s + "<font color='#228FFF'> Read More</font>";
                // "Read More" is part of the text, not a separate link. The click handler on
                // tx_quest_ans covers the whole TextView, so a tap anywhere on the text calls the
                // read-more callback.
                viewHolder.tx_quest_ans.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);
            } else {
                // Short content is set as a plain String, with no suffix and no markup parsing.
                viewHolder.tx_quest_ans.setText(s);
            }

            // Only the exact string "1" counts as liked; "0", an empty string or any other value
            // shows the plain icon. equals is called on the flag itself, so the flag must not be
            // null.
            if (feedData.getLikebyCurrentUser().equals("1")) {
                viewHolder.im_likeAns.setImageResource( R.drawable.ic_like_check);
                viewHolder.im_unLikeAns.setImageResource( R.drawable.ic_unlike);
            } else {
                viewHolder.im_likeAns.setImageResource( R.drawable.ic_like);
            }

            // This check runs after the like check, so the dislike flag wins when both are "1".
            // For like="1" and unlike="1", the like icon first becomes ic_like_check and is then
            // reset to ic_like, and the dislike icon shows ic_down_select_thum. Every combination
            // sets both icons, so a recycled row keeps no earlier state.
            if (feedData.getUnLikeCurretUser().equals("1")) {
                viewHolder.im_unLikeAns.setImageResource( R.drawable.ic_down_select_thum);
                viewHolder.im_likeAns.setImageResource(R.drawable.ic_like);
            } else {
                viewHolder.im_unLikeAns.setImageResource( R.drawable.ic_unlike);
            }


            // The colour comes from the row position, not from the subject, so the same subject
            // can be tinted differently at different positions. The same value tints both the tag
            // background and its text.
            int colorCode = Utility.getColorCode(context,position);
            viewHolder.tvSubName.setBackgroundTintList(ColorStateList.valueOf(colorCode));
            viewHolder.tvSubName.setTextColor(ColorStateList.valueOf(colorCode));
            viewHolder.tvSubName.setText(feedData.getSubjectNameDisp());

            // Any exception in this block, such as a null image string, is only printed. The row
            // is then left without this image update instead of failing the bind.
            try {
                // An empty string means the item has no image, and the view is removed from the
                // layout.
                if (feedData.getPrimaryImage().length() > 0) {
                    viewHolder.im_questionImages.setVisibility(View.VISIBLE);
                    // The bitmap goes into a SimpleTarget rather than straight into the ImageView,
                    // so the view changes only through Utility.setImageDimentions. The load is
                    // asynchronous, so that call happens after onBindViewHolder has returned.
                    Glide.with(context)
                            .asBitmap()
                            .load(feedData.getPrimaryImage())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                    // Gets the decoded bitmap together with the holder's image
                                    // view captured at bind time.
                                    Utility.setImageDimentions(viewHolder.im_questionImages,resource);
                                }
                            });

                } else {
                    viewHolder.im_questionImages.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // A profile image URL hides the placeholder layout and loads the picture into the
            // circle view. An empty URL shows the placeholder, tinted through
            // Utility.randomColor() on every bind.
            try {
                if (feedData.getUserProfileImage().length() > 0) {
                    Glide.with(context).load(feedData.getUserProfileImage()).into(viewHolder.im_profile_second_ans);
                    viewHolder.ll_profileQuestion.setVisibility(View.GONE);
                } else {
                    viewHolder.ll_profileQuestion.setVisibility(View.VISIBLE);
                    viewHolder.ll_profileQuestion.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        else if (viewHolder.viewType == 4) {
                try {
                    // The thumbnail URL is derived from the video URL. An empty result means no
                    // thumbnail could be found, and that selects the fallback icon branch.
                    String url = YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl(feedData.getStvideoUrl());
                    if (url.length() > 0) {
                        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on
                        // disk, so scrolling back to a row reloads its thumbnail from cache.
                        Glide.with(context).
                                load(url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(viewHolder.im_videoFilter);
                    } else {
                        viewHolder.im_videoFilter.setImageResource(R.drawable.ic_videoplayer);
                        // INVISIBLE hides the play button but keeps its space, so the row does not
                        // shift. A thumbnail tap still reaches the play callback through
                        // performClick, set up in the constructor.
                        viewHolder.im_playbuttonFilter.setVisibility(View.INVISIBLE);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                // The video row takes its title from the promotion title field, not from the feed
                // content.
                viewHolder.tx_videoTitleFilter.setText(feedData.getPromotionTitle());
                viewHolder.tx_time_video.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));
                // Counts are turned into labels by appending text: a view count of 12 shows as "12
                // views", a comment count of 4 as "4 Comments".
                viewHolder.tx_viewVideo.setText(feedData.getFeedViewCount()+" views");
                viewHolder.tx_comment_videoFiletr.setText(feedData.getCommentCount() +" Comments");
                viewHolder.tx_likecountFilter.setText(feedData.getLikeCount());
                viewHolder.tx_unlike_countFilter.setText(feedData.getUnLikeCount());
            // Same like and dislike precedence as in the answer row: a "1" dislike flag overrides
            // the like icon, and both icons are set in every case.
            if (feedData.getLikebyCurrentUser().equals("1")) {
                viewHolder.im_likeFiletr.setImageResource( R.drawable.ic_like_check);
                viewHolder.im_unlikeFilter.setImageResource( R.drawable.ic_unlike);
            } else {
                viewHolder.im_likeFiletr.setImageResource( R.drawable.ic_like);
            }

            if (feedData.getUnLikeCurretUser().equals("1")) {
                viewHolder.im_unlikeFilter.setImageResource( R.drawable.ic_down_select_thum);
                viewHolder.im_likeFiletr.setImageResource(R.drawable.ic_like);
            } else {
                viewHolder.im_unlikeFilter.setImageResource( R.drawable.ic_unlike);
            }

        }

        else if (viewHolder.viewType == 5) {

            // The blog row shows a title from the promotion title field and a 120-character
            // preview of the feed content, decoded the same way as in the answer row.
            viewHolder.tx_usernaameBlockFilter.setText(Utility.getFirstCharcterName(feedData.getUserName()));
            viewHolder.tx_blockTitleBlock.setText(feedData.getPromotionTitle());
            viewHolder.tx_commentBlock.setText(feedData.getCommentCount()+" Comments");
            viewHolder.tx_likecountBlock.setText(feedData.getLikeCount());
            viewHolder.tx_unlike_countBlock.setText(feedData.getUnLikeCount());
            viewHolder.tx_time_block.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));

            // Same double decoding and 120-character cut as in the answer row. A tap on this text
            // goes to the image-block callback, not to a read-more callback.
            String formattedText1 = String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(feedData.getFeedContent().toString()))));
            String s = formattedText1.substring(0, Math.min(formattedText1.length(), 120));
            if (formattedText1.length() > 120){
                s = s + "<font color='#228FFF'> Read More</font>";
                viewHolder.tx_block_contentBlock.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);
            } else {
                viewHolder.tx_block_contentBlock.setText(s);
            }


            // Same like and dislike precedence as the other rows, using the blog layout's own icon
            // views.
            if (feedData.getLikebyCurrentUser().equals("1")) {
                viewHolder.im_likeBlock.setImageResource( R.drawable.ic_like_check);
                viewHolder.im_unlikeBlock.setImageResource( R.drawable.ic_unlike);
            } else {
                viewHolder.im_likeBlock.setImageResource( R.drawable.ic_like);
            }

            if (feedData.getUnLikeCurretUser().equals("1")) {
                viewHolder.im_unlikeBlock.setImageResource( R.drawable.ic_down_select_thum);
                viewHolder.im_likeBlock.setImageResource(R.drawable.ic_like);
            } else {
                viewHolder.im_unlikeBlock.setImageResource( R.drawable.ic_unlike);
            }

            // Unlike the answer row, the image view here always stays visible. An empty image
            // string puts the ic_blog placeholder in place of a loaded bitmap.
            try {
                if (feedData.getPrimaryImage().length() > 0) {
                    Glide.with(context)
                            .asBitmap()
                            .load(feedData.getPrimaryImage())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                    // Runs later, on Glide's callback, with the blog image view
                                    // this holder looked up under R.id.im_block.
                                    Utility.setImageDimentions(viewHolder.im_blockBlock,resource);
                                }
                            });
                } else {
                    viewHolder.im_blockBlock.setImageResource(R.drawable.ic_blog);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if (feedData.getFeedType() == 3) {

            // The tip row shows the full name in the header and a short label from
            // Utility.getFirstCharcterName for the avatar area.
            viewHolder.tx_username.setText(Utility.capitalize(feedData.getUserName()));
            viewHolder.tx_time_share.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));
            viewHolder.tx_likecount.setText(feedData.getLikeCount());
            viewHolder.tx_unlike_count.setText(feedData.getUnLikeCount());
            viewHolder.tx_comment_share.setText(feedData.getCommentCount() + " Comments");

            viewHolder.tx_usernaameShareTip.setText(Utility.getFirstCharcterName(feedData.getUserName()));

            // Same double decoding and 120-character cut, written into tx_promotiontitle. Tapping
            // that view calls the read-more share-tip callback.
            String formattedText1 = String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(feedData.getFeedContent().toString()))));
            String s = formattedText1.substring(0, Math.min(formattedText1.length(), 120));
            if (formattedText1.length() > 120){
                s = s + "<font color='#228FFF'> Read More</font>";
                viewHolder.tx_promotiontitle.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);
            } else {
                viewHolder.tx_promotiontitle.setText(s);
            }
            // Same like and dislike precedence as the other rows: a "1" dislike flag resets the
            // like icon to ic_like.
            if (feedData.getLikebyCurrentUser().equals("1")) {
                viewHolder.im_like.setImageResource( R.drawable.ic_like_check);
                viewHolder.im_unlike.setImageResource( R.drawable.ic_unlike);
            } else {
                viewHolder.im_like.setImageResource( R.drawable.ic_like);
            }

            if (feedData.getUnLikeCurretUser().equals("1")) {
                viewHolder.im_unlike.setImageResource( R.drawable.ic_down_select_thum);
                viewHolder.im_like.setImageResource(R.drawable.ic_like);
            } else {
                viewHolder.im_unlike.setImageResource( R.drawable.ic_unlike);
            }



            try {
                // The promotion image is only loaded when present. When it is empty, it is
                // hidden.
                if (feedData.getPrimaryImage().length() > 0) {
                    viewHolder.promotionImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .asBitmap()
                            .load(feedData.getPrimaryImage())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                    Utility.setImageDimentions(viewHolder.promotionImage,resource);
                                }
                            });
                } else {
                    viewHolder.promotionImage.setVisibility(View.GONE);
                }
            }catch (Exception e){
                    e.printStackTrace();
            }
            // Same profile handling as the answer row: a URL hides the tinted placeholder, and an
            // empty URL shows it with a new tint from Utility.randomColor().
            try {
                if (feedData.getUserProfileImage().length() > 0) {
                    Glide.with(context).load(feedData.getUserProfileImage()).into(viewHolder.im_profile_second);
                    viewHolder.ll_profileshartip.setVisibility(View.GONE);
                } else {
                    viewHolder.ll_profileshartip.setVisibility(View.VISIBLE);
                    viewHolder.ll_profileshartip.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Any listener passed to a setter must implement all 22 methods, although each handler calls
     * only the one matching its control. Every method gets the tapped view and
     * getAdapterPosition() from the moment of the tap.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemAnsStatusClicklisntener(View view, int position);
        void onItemCommentClicklisntener(View view, int position);
        void onItemFilterImageBlockShareClicklisntener(View view, int position);
        void onItemFilterBlockLikeClicklisntener(View view, int position);
        void onItemFilterBlockUnLikeClicklisntener(View view, int position);
        void onItemFilterVideoPlayClicklisntener(View view, int position);
        void onItemFilterVideolikeClicklisntener(View view, int position);
        void onItemFilterCommentBlockClicklisntener(View view, int position);
        void onItemFilterVideoUnlikeClicklisntener(View view, int position);
        void onItemFilterVideoShareClicklisntener(View view, int position);
        void onItemFilterVideoCommentClicklisntener(View view, int position);
        void onItemFilterBlockShareClicklisntener(View view, int position);
        void onItemShareAnsClicklisntener(View view, int position);
        void onItemReadMoreAnsClicklisntener(View view, int position);
        void onItemLikeAnsClicklisntener(View view, int position);
        void onItemUnLikeAnsClicklisntener(View view, int position);
        void onItemQuestionImageClicklisntener(View view, int position);
        void onItemLikeClicklisntener(View view, int position);
        void onItemUnLikeClicklisntener(View view, int position);
        void onItemShareTipClicklisntener(View view, int position);
        void onItemReadMoreShareClicklisntener(View view, int position);
        void onItemmenuTipClicklisntener(View view, int position);

    }
    /**
     * Counts every item, including those of unsupported feed types, which still take an empty row.
     */
    @Override
    public int getItemCount() {
        return  feedDateList.size() ;
    }
    /**
     * An inner, non-static class, so its click handlers read the adapter's listener fields when
     * the tap happens. A listener set after rows already exist therefore still takes effect. Only
     * the fields belonging to the inflated layout are assigned; the rest stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * The view type this holder was created for. It picks the lookup branch here and the fill
         * branch in onBindViewHolder.
         */
        public int viewType;
        public TextView tx_username;
        public TextView tx_time_share;
        public TextView tx_usernaameShareTip;
        public ImageView im_flag;
        public TextView tx_title;
        public LinearLayout ll_like;
        public LinearLayout ll_unlike;
        public LinearLayout ll_profileshartip;
        public RelativeLayout ll_questionImage;
        public ImageView im_like;
        public ImageView im_unlike;
        public TextView tx_likecount;
        public TextView tx_unlike_count;
        public LinearLayout ll_comment;
        public TextView tx_comment_share;
        public ImageView promotionImage;
        public ImageView im_share_tip;
        public ImageView im_menu_tip;
        public CircleImageView im_profile_second;

        public CircleImageView im_profile;
        public TextView tx_usernameBlock;
        public TextView tx_usernaameBlockFilter;
        public TextView tx_likecountBlock;
        public TextView tx_commentBlock;
        public TextView tx_unlike_countBlock;
        public TextView tx_blockTitleBlock;
        public TextView tx_block_contentBlock;
        public TextView tx_time_block;
        public TextView tx_banner_name;
        public TextView tx_usernaameBanner;
        public TextView tx_time;
        public ImageView im_menu;


        public LinearLayout ll_likeBlock;
        public TextView tx_quest_ans;
        private ImageView im_blockBlock;
        private ImageView im_likeBlock;
        public ImageView im_share_ans;
        private ImageView im_shareBlock;
        private ImageView im_unlikeBlock;
        public LinearLayout ll_unlikeBlock;
        public TextView tx_username_ans;
        public TextView tvSubName;
        public ImageView im_flag_ans;
        public LinearLayout ll_like_ans;
        public LinearLayout ll_profileQuestion;
        public LinearLayout ll_unlike_ans;
        public RelativeLayout ll_questionImageAns;
        public LinearLayout ll_ansQuestion;
        public LinearLayout ll_ansstatus;
        public TextView tx_likecountAns;
        public TextView tx_promotiontitle;
        public TextView tx_dislikeCountAns;
        public ImageView im_likeAns;
        public ImageView im_unLikeAns;
        public TextView tx_timeAns;
        public TextView tx_answercomment;
        public TextView tx_usernaameQuestion;
        public CircleImageView im_profile_second_ans;
        public RoundedImageView im_videoFilter;
        public ImageView im_questionImages;
        public TextView tx_videoTitleFilter;
        public TextView tx_time_video;
        public TextView tx_usernaameFilter;
        public TextView tx_usernameVideo;
        public TextView tx_viewVideo;
        public TextView tx_comment_videoFiletr;
        private CircleImageView im_profileFilter;
        public LinearLayout ll_likeFilter;
        public LinearLayout ll_unlikeFilter;
        public LinearLayout ll_profileFilter;
        public LinearLayout ll_commentsFilter;
        private ImageView im_likeFiletr;
        private ImageView im_unlikeFilter;
        private ImageView im_playbuttonFilter;
        private ImageView im_share_filterVideo;

        public TextView tx_unlike_countFilter;
        public TextView tx_likecountFilter;

        public ImageView im_video;
        public LinearLayout ll_profileBlockFilter;
        public LinearLayout ll_commentBlock;
        public RelativeLayout ll_BlockImage;
        public TextView tx_questionVideo;
        public RoundedImageView imgViewIcon;
        public RoundedImageView im_first;


        /**
         * Looks up views and attaches handlers once per holder, not once per bind. Handlers find
         * their item through getAdapterPosition, so they stay correct when the holder is reused
         * for other items.
         */
        public ViewHolder(Context context, View view, int viewType) {
            super(view);

            this.viewType = viewType;
            // Answer row: text and image areas open the answer, there are like, dislike and share
            // controls, and two areas lead to the answer-status callback.
            if (viewType == 2) {
                tx_username_ans = (TextView) view.findViewById(R.id.tx_username_ans);
                tvSubName = (TextView) view.findViewById(R.id.tvSubName);
                im_flag_ans = (ImageView) view.findViewById(R.id.im_flag_ans);

                ll_like_ans = (LinearLayout) view.findViewById(R.id.ll_like_ans);
                ll_profileQuestion = (LinearLayout) view.findViewById(R.id.ll_profileQuestion);

                ll_unlike_ans = (LinearLayout) view.findViewById(R.id.ll_unlike_ans);
                ll_questionImageAns = (RelativeLayout) view.findViewById(R.id.ll_questionImageAns);
                ll_ansQuestion = (LinearLayout) view.findViewById(R.id.ll_ansQuestion);
                ll_ansstatus = (LinearLayout) view.findViewById(R.id.ll_ansstatus);


                tx_likecountAns = (TextView) view.findViewById(R.id.tx_likecountAns);
                tx_promotiontitle = (TextView) view.findViewById(R.id.tx_promotiontitle);
                tx_dislikeCountAns = (TextView) view.findViewById(R.id.tx_dislikeCountAns);
                im_likeAns = (ImageView) view.findViewById(R.id.im_likeAns);
                im_unLikeAns = (ImageView) view.findViewById(R.id.im_unLikeAns);
                im_share_ans = (ImageView) view.findViewById(R.id.im_share_ans);
                im_questionImages = (ImageView) view.findViewById(R.id.im_questionImages);
                tx_quest_ans = (TextView) view.findViewById(R.id.tx_quest_ans);

                tx_timeAns = (TextView) view.findViewById(R.id.tx_timeAns);
                tx_answercomment = (TextView) view.findViewById(R.id.tx_answercomment);
                tx_usernaameQuestion = (TextView) view.findViewById(R.id.tx_usernaameQuestion);
               im_profile_second_ans = (CircleImageView) view.findViewById(R.id.im_profile_second_ans);
               im_menu = (ImageView) view.findViewById(R.id.im_menu);

                // The analytics event is sent before the null check, so it is logged even when no
                // read-more listener is set.
                tx_quest_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create",null);

                        if (viewReadMoreAnsItemClickListener != null) {
                            // getAdapterPosition is read at tap time rather than at bind time, so
                            // the callback gets the row's current position after inserts or
                            // removals. It returns RecyclerView.NO_POSITION (-1) while the row is
                            // being removed, so callers should check for -1 before indexing the
                            // list.
                            viewReadMoreAnsItemClickListener.onItemReadMoreAnsClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // Logs "Feed QA Like" before the null check, so the event is sent even without a
                // listener.
                ll_like_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Like",null);
                        if (viewLikeAnsItemClickListener != null) {
                            viewLikeAnsItemClickListener.onItemLikeAnsClicklisntener(view, getAdapterPosition());
                        }

                    }
                });
                // Logs "Feed QA Dislike" before the null check, in the same order as the like
                // handler.
                ll_unlike_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Dislike",null);

                        if (viewUnLikeAnsItemClickListener != null) {
                            viewUnLikeAnsItemClickListener.onItemUnLikeAnsClicklisntener(view, getAdapterPosition());
                        }

                    }
                });
                // A tap on the image area goes to the same read-more callback and sends the same
                // event label as a tap on the text.
                ll_questionImageAns.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create",null);

                        if (viewReadMoreAnsItemClickListener != null) {
                            viewReadMoreAnsItemClickListener.onItemReadMoreAnsClicklisntener(view, getAdapterPosition());
                        }
                    }
                });

                // Forwards the tap to ll_ansstatus through performClick, so both areas share one
                // handler, one analytics event and one callback. performClick calls the listener
                // directly, whatever the target's visibility.
                ll_ansQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ll_ansstatus.performClick();
                    }
                });
                // The answer-status callback. It logs the same "Feed QA Answer Create" label as
                // the read-more taps, so analytics cannot tell these taps apart.
                ll_ansstatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create",null);

                        if (viewAnsstatusItemClickListener != null) {
                            viewAnsstatusItemClickListener.onItemAnsStatusClicklisntener(view, getAdapterPosition());
                        }

                    }
                });
                // The share event is logged before the null check, like the other answer-row
                // handlers.
                im_share_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Share",null);
                        if (viewAnssShareItemClickListener != null) {
                            viewAnssShareItemClickListener.onItemShareAnsClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
            } else if (viewType == 5) {
               // The blog layout reuses general IDs such as tx_username, im_like and ll_like.
               // findViewById searches only this inflated row, so they cannot clash with the same
               // IDs in other layouts.
               ll_profileBlockFilter = (LinearLayout) view.findViewById(R.id.ll_profileBlockFilter);
                // The comment area is looked up under the ID ll_commentview, not ll_comment as in
                // the tip layout.
                ll_commentBlock = (LinearLayout) view.findViewById(R.id.ll_commentview);
                ll_BlockImage = (RelativeLayout) view.findViewById(R.id.ll_BlockImage);
                im_profile = (CircleImageView) view.findViewById(R.id.im_profile_second);
                tx_usernameBlock = (TextView) view.findViewById(R.id.tx_username);
                tx_usernaameBlockFilter = (TextView) view.findViewById(R.id.tx_usernaameBlockFilter);
                tx_likecountBlock = (TextView) view.findViewById(R.id.tx_likecount);
                tx_commentBlock = (TextView) view.findViewById(R.id.tx_comment);
                tx_unlike_countBlock = (TextView) view.findViewById(R.id.tx_unlike_count);
                tx_blockTitleBlock = (TextView) view.findViewById(R.id.tx_blockTitle);
                tx_block_contentBlock = (TextView) view.findViewById(R.id.tx_block_content);
                tx_time_block = (TextView) view.findViewById(R.id.tx_time_block);
                im_blockBlock = (ImageView) view.findViewById(R.id.im_block);
                im_likeBlock = (ImageView) view.findViewById(R.id.im_like);
                im_shareBlock = (ImageView) view.findViewById(R.id.im_share_singleBlock);
                im_unlikeBlock = (ImageView) view.findViewById(R.id.im_unlike);
                ll_likeBlock = (LinearLayout) view.findViewById(R.id.ll_like);
                ll_unlikeBlock = (LinearLayout) view.findViewById(R.id.ll_unlike);

                // In the blog row, the analytics event is sent inside the null check, so without a
                // listener no event is logged, unlike the answer row.
                ll_likeBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFilterLikeBlockItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Like",null);
                            viewFilterLikeBlockItemClickListener.onItemFilterBlockLikeClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                ll_unlikeBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFilterUnLikeBlockItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Dislike",null);
                            viewFilterUnLikeBlockItemClickListener.onItemFilterBlockUnLikeClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // The comment tap sends no analytics event before calling its callback.
                ll_commentBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFiltercommentBlockItemClickListener != null) {
                            viewFiltercommentBlockItemClickListener.onItemFilterCommentBlockClicklisntener(view, getAdapterPosition());
                        }
                    }
                });

                // The image area and the content text below both call
                // onItemFilterImageBlockShareClicklisntener on the same listener. A caller cannot
                // tell from the method which of the two was tapped, except by the view argument.
                ll_BlockImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFilterImageBlockItemClickListener != null) {
                            viewFilterImageBlockItemClickListener.onItemFilterImageBlockShareClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                tx_block_contentBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFilterImageBlockItemClickListener != null) {
                            viewFilterImageBlockItemClickListener.onItemFilterImageBlockShareClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // This share icon logs before its null check and reads the field set by
                // setViewShareBlockFilterItemClickListener.
                im_shareBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Share",null);
                        if (viewShareBlockFilterItemClickListener != null) {
                            viewShareBlockFilterItemClickListener.onItemFilterBlockShareClicklisntener(view, getAdapterPosition());
                        }
                    }
                });


            }  else if (viewType == 4) {
               // The thumbnail is a RoundedImageView found under R.id.im_video, and binding loads
               // the YouTube thumbnail into it.
               im_videoFilter = (RoundedImageView) view.findViewById(R.id.im_video);
               im_profileFilter = (CircleImageView) view.findViewById(R.id.im_profile_second);
                tx_videoTitleFilter = (TextView) view.findViewById(R.id.tx_videoTitle);
                tx_time_video = (TextView) view.findViewById(R.id.tx_time_video);
                tx_usernaameFilter = (TextView) view.findViewById(R.id.tx_usernaameFilter);
                tx_usernameVideo = (TextView) view.findViewById(R.id.tx_username);
                tx_viewVideo = (TextView) view.findViewById(R.id.tx_view);
                tx_comment_videoFiletr = (TextView) view.findViewById(R.id.tx_comment_video);
                tx_unlike_countFilter = (TextView) view.findViewById(R.id.tx_unlike_count);
                tx_likecountFilter = (TextView) view.findViewById(R.id.tx_likecount);
                ll_likeFilter =  (LinearLayout) view.findViewById(R.id.ll_like);
                ll_unlikeFilter = (LinearLayout) view.findViewById(R.id.ll_unlike);
                ll_profileFilter = (LinearLayout) view.findViewById(R.id.ll_profileFilter);
                ll_commentsFilter = (LinearLayout) view.findViewById(R.id.ll_comments);
                im_likeFiletr = (ImageView) view.findViewById(R.id.im_like);
                im_unlikeFilter = (ImageView) view.findViewById(R.id.im_unlike);
                im_playbuttonFilter = (ImageView) view.findViewById(R.id.im_playbutton);
                im_share_filterVideo = (ImageView) view.findViewById(R.id.im_share_filterVideo);

                // The like tap logs before the null check, while the other video handlers log only
                // when their listener is set.
                ll_likeFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Like",null);
                        if (viewFilterLikeVideoItemClickListener != null) {
                            viewFilterLikeVideoItemClickListener.onItemFilterVideolikeClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                ll_unlikeFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFilterUnLikeVideoItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Unlike",null);
                            viewFilterUnLikeVideoItemClickListener.onItemFilterVideoUnlikeClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // While INVISIBLE, this button gets no touches, but performClick from the
                // thumbnail handler still runs this listener.
                im_playbuttonFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFilterVideoPlayItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Play",null);
                            viewFilterVideoPlayItemClickListener.onItemFilterVideoPlayClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                ll_commentsFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFiltercommentVideoItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Comment",null);
                            viewFiltercommentVideoItemClickListener.onItemFilterVideoCommentClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                im_share_filterVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (viewFilterShareVideoItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Share",null);
                            viewFilterShareVideoItemClickListener.onItemFilterVideoShareClicklisntener(view, getAdapterPosition());
                        }
                    }
                });

                // Tapping the thumbnail behaves like tapping the play button
                im_videoFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // performClick calls the play button's listener directly, so the thumbnail
                        // also starts playback when the button is hidden because no thumbnail URL
                        // was found.
                        im_playbuttonFilter.performClick();
                    }
                });

            }
            else if (viewType == 3) {

                // Tip row from row_feed: like, dislike, comment, image, text and share controls,
                // and a menu icon hidden when the holder is built.
                tx_username = (TextView) view.findViewById(R.id.tx_username);
                tx_time_share = (TextView) view.findViewById(R.id.tx_time_share);
                im_flag = (ImageView) view.findViewById(R.id.im_flag);

                ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
                ll_unlike = (LinearLayout) view.findViewById(R.id.ll_unlike);
                ll_profileshartip = (LinearLayout) view.findViewById(R.id.ll_profileshartip);
                ll_questionImage = (RelativeLayout) view.findViewById(R.id.ll_questionImage);
                im_like = (ImageView) view.findViewById(R.id.im_like);
                im_unlike = (ImageView) view.findViewById(R.id.im_unlike);


                tx_likecount = (TextView) view.findViewById(R.id.tx_likecount);
                tx_usernaameShareTip = (TextView) view.findViewById(R.id.tx_usernaameShareTip);

                tx_unlike_count = (TextView) view.findViewById(R.id.tx_unlike_count);

                ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);

                tx_comment_share = (TextView) view.findViewById(R.id.tx_comment_share);
                tx_promotiontitle = (TextView) view.findViewById(R.id.tx_promotiontitle);
                promotionImage = (ImageView) view.findViewById(R.id.promotionImage);
                im_share_tip = (ImageView) view.findViewById(R.id.im_share_tip);
                im_menu_tip = (ImageView) view.findViewById(R.id.im_menu);
                im_profile_second = (CircleImageView) view.findViewById(R.id.im_profile_second);
                // Hidden once at creation; binding never changes its visibility, so the menu
                // callback below can be reached only if other code shows the icon.
                im_menu_tip.setVisibility(View.GONE);

                // Tip-row handlers send their analytics event only when their listener is set.
                ll_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewLikeItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Like",null);
                            viewLikeItemClickListener.onItemLikeClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                ll_unlike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewUnLikeItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Dislike",null);
                            viewUnLikeItemClickListener.onItemUnLikeClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // The image-area tap calls the question-image callback and sends no analytics
                // event.
                ll_questionImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (viewOuestionImageItemClickListener != null) {
                            viewOuestionImageItemClickListener.onItemQuestionImageClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                ll_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewCommentItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Comment",null);
                            viewCommentItemClickListener.onItemCommentClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // The text tap, including its "Read More" suffix, calls the read-more share-tip
                // callback and sends no analytics event.
                tx_promotiontitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewReadMoreSharetipItemClickListener != null) {
                            viewReadMoreSharetipItemClickListener.onItemReadMoreShareClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                im_share_tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewSharetipItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Share",null);
                            viewSharetipItemClickListener.onItemShareTipClicklisntener(view, getAdapterPosition());
                        }
                    }
                });

                im_menu_tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (viewmenuTipItemClickListener != null) {
                            viewmenuTipItemClickListener.onItemmenuTipClicklisntener(view, getAdapterPosition());
                        }

                    }
                });


            }

        }
    }

    // The view type equals the feed type for the supported feeds; anything else is -1
    @Override
    public int getItemViewType(int position) {
        // Only feed types 2 to 5 pass through unchanged. Type 1, type 6 or any other value returns
        // -1, which onCreateViewHolder turns into an empty View.
        switch (feedDateList.get(position).getFeedType()) {
            case 2: {
                return 2;
            }
            case 3: {
                return 3;
            }
            case 4: {
                return 4;
            }
            case 5: {
                return 5;
            }
        }
        return -1;
    }

    /**
     * Each setter replaces any earlier listener in its field, and null switches that callback off.
     * Handlers read the field at tap time, so setters can be called before or after the list is
     * shown.
     */
    public void setOnItemFlagLisnter(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFlagItemClickListener) {
        this.viewFlagItemClickListener = viewFlagItemClickListener;
    }

    /**
     * The tip row's comment area reads the listener set here.
     */
    public void setViewCommentItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewCommentItemClickListener) {
        this.viewCommentItemClickListener = viewCommentItemClickListener;
    }

    public void setViewShareBlockItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewShareBlockItemClickListener) {
        this.viewShareBlockItemClickListener = viewShareBlockItemClickListener;
    }

    /**
     * The tip row's like area reads this listener and logs "Feed Tip Like" only when it is set.
     */
    public void setViewLikeItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewLikeItemClickListener) {
        this.viewLikeItemClickListener = viewLikeItemClickListener;
    }

    /**
     * The tip row's dislike area reads this listener.
     */
    public void setViewUnLikeItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewUnLikeItemClickListener) {
        this.viewUnLikeItemClickListener = viewUnLikeItemClickListener;
    }

    public void setViewSharePromotionItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewSharePromotionItemClickListener) {
        this.viewSharePromotionItemClickListener = viewSharePromotionItemClickListener;
    }

    public void setViewAnsbuttonItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewAnsbuttonItemClickListener) {
        this.viewAnsbuttonItemClickListener = viewAnsbuttonItemClickListener;
    }

    /**
     * Both the answer text and the answer row's image area call the listener set here.
     */
    public void setViewReadMoreAnsItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewReadMoreAnsItemClickListener) {
        this.viewReadMoreAnsItemClickListener = viewReadMoreAnsItemClickListener;
    }

    /**
     * The answer row's share icon reads this listener.
     */
    public void setViewAnssShareItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewAnssShareItemClickListener) {
        this.viewAnssShareItemClickListener = viewAnssShareItemClickListener;
    }
    public void setViewAnsImageItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewAnsImageItemClickListener) {
        this.viewAnsImageItemClickListener = viewAnsImageItemClickListener;
    }
    /**
     * The answer row's like area reads this listener.
     */
    public void setViewLikeAnsItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewLikeAnsItemClickListener) {
        this.viewLikeAnsItemClickListener = viewLikeAnsItemClickListener;
    }
    public void setViewFlagAnsItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFlagAnsItemClickListener) {
        this.viewFlagAnsItemClickListener = viewFlagAnsItemClickListener;
    }


    /**
     * The answer row's dislike area reads this listener.
     */
    public void setViewUnLikeAnsItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewUnLikeAnsItemClickListener) {
        this.viewUnLikeAnsItemClickListener = viewUnLikeAnsItemClickListener;
    }

    /**
     * Both ll_ansstatus and ll_ansQuestion end up calling the listener set here, the second
     * through performClick.
     */
    public void setViewAnsstatusItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewAnsstatusItemClickListener) {
        this.viewAnsstatusItemClickListener = viewAnsstatusItemClickListener;
    }

    /**
     * The blog row's image area and its content text both call this listener.
     */
    public void setViewFilterImageBlockItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterImageBlockItemClickListener) {
        this.viewFilterImageBlockItemClickListener = viewFilterImageBlockItemClickListener;
    }
    /**
     * The blog row's like area reads this listener.
     */
    public void setViewFilterLikeBlockItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterLikeBlockItemClickListener) {
        this.viewFilterLikeBlockItemClickListener = viewFilterLikeBlockItemClickListener;
    }
    /**
     * The blog row's dislike area reads this listener.
     */
    public void setViewFilterUnLikeBlockItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterUnLikeBlockItemClickListener) {
        this.viewFilterUnLikeBlockItemClickListener = viewFilterUnLikeBlockItemClickListener;
    }

    /**
     * The blog row's comment area reads this listener.
     */
    public void setViewFiltercommentBlockItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFiltercommentBlockItemClickListener) {
        this.viewFiltercommentBlockItemClickListener = viewFiltercommentBlockItemClickListener;
    }
    /**
     * The video row's like area reads this listener.
     */
    public void setViewFilterLikeVideoItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterLikeVideoItemClickListener) {
        this.viewFilterLikeVideoItemClickListener = viewFilterLikeVideoItemClickListener;
    }
    /**
     * The video row's dislike area reads this listener.
     */
    public void setViewFilterUnLikeVideoItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterUnLikeVideoItemClickListener) {
        this.viewFilterUnLikeVideoItemClickListener = viewFilterUnLikeVideoItemClickListener;
    }

    /**
     * The video row's share icon reads this listener.
     */
    public void setViewFilterShareVideoItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterShareVideoItemClickListener) {
        this.viewFilterShareVideoItemClickListener = viewFilterShareVideoItemClickListener;
    }
    /**
     * The video row's play button reads this listener, and so does a tap on the thumbnail, through
     * performClick.
     */
    public void setViewFilterVideoPlayItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFilterVideoPlayItemClickListener) {
        this.viewFilterVideoPlayItemClickListener = viewFilterVideoPlayItemClickListener;
    }
    /**
     * The video row's comment area reads this listener.
     */
    public void setViewFiltercommentVideoItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewFiltercommentVideoItemClickListener) {
        this.viewFiltercommentVideoItemClickListener = viewFiltercommentVideoItemClickListener;
    }


    /**
     * The tip row's image area reads this listener.
     */
    public void setViewOuestionImageItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewOuestionImageItemClickListener) {
        this.viewOuestionImageItemClickListener = viewOuestionImageItemClickListener;
    }

    /**
     * The tip row's content text reads this listener.
     */
    public void setViewReadMoreSharetipItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewReadMoreSharetipItemClickListener) {
        this.viewReadMoreSharetipItemClickListener = viewReadMoreSharetipItemClickListener;
    }

    /**
     * The blog row's share icon reads the field set here.
     */
    public void setViewShareBlockFilterItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewShareBlockFilterItemClickListener) {
        this.viewShareBlockFilterItemClickListener = viewShareBlockFilterItemClickListener;
    }

    /**
     * The tip row's share icon reads this listener.
     */
    public void setViewSharetipItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewSharetipItemClickListener) {
        this.viewSharetipItemClickListener = viewSharetipItemClickListener;
    }

    public void setViewmenuItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewmenuItemClickListener) {
        this.viewmenuItemClickListener = viewmenuItemClickListener;
    }

    /**
     * The tip row's menu icon reads this listener; that icon is hidden when the holder is built.
     */
    public void setViewMenuTipItemClickListener(CommunityAnswerGivenAdapter.onRecyclerViewItemClickListener viewmenuTipItemClickListener) {
        this.viewmenuTipItemClickListener = viewmenuTipItemClickListener;
    }

}
