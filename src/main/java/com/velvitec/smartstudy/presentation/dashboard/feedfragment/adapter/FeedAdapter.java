/*
 * Fills a vertical RecyclerView with mixed feed rows. getItemViewType copies each FeedData's feed
 * type (1 to 8) into the view type, and onCreateViewHolder inflates the layout for that type. The
 * ViewHolder constructor then finds that layout's views and attaches their click handlers once per
 * holder. onBindViewHolder fills text, like/dislike icons and Glide images for the single-item
 * types; for types 6, 7 and 8 it builds a new horizontal child adapter over the row's own list.
 * Every tap ends at one of the adapter's listener fields, set through the setters and read when
 * tapped, and most handlers also log an analytics event.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedDataBlockModel;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedDataVideoModel;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the outer feed adapter and also as the listener for its three child adapter types. A
 * like, share or play tap in a child row reaches this object first. It is then relayed to the
 * matching onRecyclerViewItemClickListener field, often under a differently named method.
 */
public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.ViewHolder> implements FeedMultipleVideoAdapter.onRecyclerViewItemClickListener, FeedBlockSliderAdapter.onRecyclerViewItemClickListener, FeedMultipleNextFiveVideoAdapter.onRecyclerViewItemClickListener {

    /**
     * Used to inflate row layouts, start Glide loads and resolve colors for as long as the adapter
     * lives.
     */
    public Context context;
    /**
     * Callback slots, each null until its setter runs. Every path that fires a slot checks it for
     * null first, so an unset slot only drops the tap. Any analytics event logged before that
     * check is still sent.
     */
    private onRecyclerViewItemClickListener viewCommentBlockItemClickListener, viewLikeAnsItemClickListener, viewmenuItemClickListener, viewmenuTipItemClickListener, viewSharetipItemClickListener, viewImageBlcokItemClickListener, viewContentBlcokItemClickListener, viewLikeBlockItemClickListener, viewUnLikeBlcokItemClickListener, viewShareBlockItemClickListener, viewLikeVideoItemClickListener, viewLikeNextVideoItemClickListener, viewLikeItemClickListener;
    private onRecyclerViewItemClickListener viewUnLikeVideoItemClickListener, viewUnLikeNextVideoItemClickListener, viewUnLikeItemClickListener, viewCommentItemClickListener, viewCommentVideoItemClickListener, viewCommentNextVideoItemClickListener, viewFlagItemClickListener, viewFlagAnsItemClickListener, viewUnLikeAnsItemClickListener;
    private onRecyclerViewItemClickListener viewShareVideoItemClickListener, viewNextVideoShareItemClickListener, viewShareBlockFilterItemClickListener, viewFilterUnLikeBlockItemClickListener;
    private onRecyclerViewItemClickListener viewFilterUnLikeVideoItemClickListener, viewFilterShareVideoItemClickListener, viewFilterImageBlockItemClickListener, viewFilterLikeBlockItemClickListener;
    private onRecyclerViewItemClickListener viewFilterLikeVideoItemClickListener, viewPlayItemClickListener, viewNextVideoPlayItemClickListener, viewAnsstatusItemClickListener, viewOuestionImageItemClickListener, viewFilterVideoPlayItemClickListener, viewFiltercommentVideoItemClickListener, viewFiltercommentBlockItemClickListener;
    private onRecyclerViewItemClickListener viewAnssShareItemClickListener, viewAnsbuttonItemClickListener, viewAnsImageItemClickListener, viewContentPromotionItemClickListener, viewSharePromotionItemClickListener, viewReadMoreAnsItemClickListener, viewReadMoreSharetipItemClickListener;
    /**
     * The constructor stores the caller's list reference, so later changes the caller makes to
     * that list are what this adapter shows. Its size gives the item count, and each element's
     * getFeedType() gives the view type.
     */
    private List<FeedData> feedDateList;
    /**
     * Stored by the constructor, but binding reads the nested video lists from each FeedData
     * through getFeedDataVideos and getFeedDataNextVideos.
     */
    public ArrayList<FeedDataVideoModel> feedDataNextVideos, feedDataVideos;
    /**
     * Stored by the constructor, but type 7 rows take their blocks from each FeedData's
     * getFeedDataBlockModels().
     */
    public ArrayList<FeedDataBlockModel> feedDataBlocks;
    public Preference preference;
    public String feedID;
    /**
     * Category string passed as the first argument of every AnalyticsUtil.trackEvent call made
     * from the view holders.
     */
    private String screenEvent = "Feed Screen";

    /**
     * Replaced every time a type 6 row is bound, so it points at the child adapter of the most
     * recently bound type 6 row. That is not necessarily a row on screen. The next two fields
     * follow the same rule for types 7 and 8.
     */
    public FeedMultipleVideoAdapter feedMultipleVideoAdapter;
    public FeedBlockSliderAdapter feedBlockSliderAdapter;
    public FeedMultipleNextFiveVideoAdapter feedMultipleNextFiveVideoAdapter;
    /**
     * Overwritten with the position argument at the start of every bind, so it holds the last
     * position RecyclerView asked to bind.
     */
    public int positionMain;

    /**
     * Created once per adapter. The thumbnail lookup in the type 4 branch calls the static
     * YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl rather than this instance.
     */
    public YubtubeHelper yubtubeHelper;

    /**
     * Keeps the given lists as references without copying them and fetches the shared Preference
     * instance. No listener is set here, so every click slot starts as null.
     */
    public FeedAdapter(Context context, List<FeedData> feedDateList, ArrayList<FeedDataVideoModel> feedDataVideos, ArrayList<FeedDataBlockModel> feedDataBlocks, ArrayList<FeedDataVideoModel> feedDataNextVideos) {
        this.context = context;
        this.feedDateList = feedDateList;
        preference = Preference.getInstance(context);
        this.feedDataVideos = feedDataVideos;
        this.feedDataNextVideos = feedDataNextVideos;
        this.feedDataBlocks = feedDataBlocks;

        yubtubeHelper = new YubtubeHelper(context);
    }

    /**
     * Relays a block content tap from FeedBlockSliderAdapter. This relay and the others up to
     * onItemUnLikeVideoClicklisntener pass on only the child's own index pos. They do not pass the
     * index of the outer feed row that holds the child list.
     */
    @Override
    public void onItemBlockContentClicklisntener(View v, int pos) {
        if (viewContentBlcokItemClickListener != null) {
            viewContentBlcokItemClickListener.onItemBlockContentClicklisntener(v, pos);
        }
    }

    @Override
    public void onItemBlockImageClicklisntener(View v, int pos) {
        if (viewImageBlcokItemClickListener != null) {
            viewImageBlcokItemClickListener.onItemBlockImageClicklisntener(v, pos);
        }
    }

    /**
     * The child's onItemLikeBlockClicklisntener arrives at the outer interface as
     * onItemBlockLikeClicklisntener. Because the relays rename methods like this, trace a tap
     * through the field it reaches rather than by method name.
     */
    @Override
    public void onItemLikeBlockClicklisntener(View v, int pos) {
        if (viewLikeBlockItemClickListener != null) {
            viewLikeBlockItemClickListener.onItemBlockLikeClicklisntener(v, pos);
        }
    }

    /**
     * Like tap from FeedMultipleNextFiveVideoAdapter, delivered to the next-video like slot as
     * onItemNextVideoLikeClicklisntener.
     */
    @Override
    public void onItemLikeNextVideoClicklisntener(View v, int pos) {
        if (viewLikeNextVideoItemClickListener != null) {
            viewLikeNextVideoItemClickListener.onItemNextVideoLikeClicklisntener(v, pos);
        }
    }

    @Override
    public void onItemLikeVideoClicklisntener(View v, int pos) {
        if (viewLikeVideoItemClickListener != null) {
            viewLikeVideoItemClickListener.onItemVideoLikeClicklisntener(v, pos);
        }
    }

    /**
     * Play tap from FeedMultipleNextFiveVideoAdapter. Unlike the type 6 play path set up in
     * onBindViewHolder, this relay sends no outer row index.
     */
    @Override
    public void onItemPlayNextVideoClicklisntener(View v, int pos) {
        if (viewNextVideoPlayItemClickListener != null) {
            viewNextVideoPlayItemClickListener.onItemNextVideoPlayClicklisntener(v, pos);
        }
    }

    /**
     * Report taps from any child adapter that registered this object land here. They go to
     * viewCommentVideoItemClickListener, the same slot that receives video comment taps.
     */
    @Override
    public void onItemReportLisntener(View v, int pos) {
        if (viewCommentVideoItemClickListener != null) {
            viewCommentVideoItemClickListener.onItemReportLisntener(v, pos);
        }
    }

    /**
     * Share tap from a block slider item, renamed to onItemBlockShareClicklisntener on the block
     * share slot.
     */
    @Override
    public void onItemShareBlockClicklisntener(View v, int pos) {
        if (viewShareBlockItemClickListener != null) {
            viewShareBlockItemClickListener.onItemBlockShareClicklisntener(v, pos);
        }
    }

    /**
     * Share tap from a next-video item, sent to the slot set by
     * setViewNextVideoShareItemClickListener.
     */
    @Override
    public void onItemShareNextVideoClicklisntener(View v, int pos) {
        if (viewNextVideoShareItemClickListener != null) {
            viewNextVideoShareItemClickListener.onItemNextVideoShareClicklisntener(v, pos);
        }
    }

    /**
     * Share tap from a type 6 child video, delivered as onItemVideoShareMultipleClicklisntener on
     * the share-video slot.
     */
    @Override
    public void onItemShareVideoClicklisntener(View v, int pos) {
        if (viewShareVideoItemClickListener != null) {
            viewShareVideoItemClickListener.onItemVideoShareMultipleClicklisntener(v, pos);
        }
    }

    /**
     * Dislike tap from a block slider item, sent to the slot set by
     * setViewUnLikeBlockItemClickListener.
     */
    @Override
    public void onItemUnLikeBlockClicklisntener(View v, int pos) {
        if (viewUnLikeBlcokItemClickListener != null) {
            viewUnLikeBlcokItemClickListener.onItemBlockUnLikeClicklisntener(v, pos);
        }
    }

    /**
     * Dislike tap from a next-video item, renamed to onItemNextVideoUnLikeClicklisntener.
     */
    @Override
    public void onItemUnLikeNextVideoClicklisntener(View v, int pos) {
        if (viewUnLikeNextVideoItemClickListener != null) {
            viewUnLikeNextVideoItemClickListener.onItemNextVideoUnLikeClicklisntener(v, pos);
        }
    }

    /**
     * Dislike tap from a type 6 child video, renamed to onItemVideoUnLikeClicklisntener.
     */
    @Override
    public void onItemUnLikeVideoClicklisntener(View v, int pos) {
        if (viewUnLikeVideoItemClickListener != null) {
            viewUnLikeVideoItemClickListener.onItemVideoUnLikeClicklisntener(v, pos);
        }
    }

    /**
     * Picks a branch by row type and fills only that layout's views; holder fields for other types
     * are null. Types 2 and 3 are matched on feedData.getFeedType() and the rest on
     * holder.viewType. Since getItemViewType returns the feed type unchanged for 1 to 8, both
     * tests agree. The NewApi suppression covers setBackgroundTintList, which View gained in API
     * 21.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        positionMain = position;

        // RecyclerView binds only positions below getItemCount(), so this index is always inside
        // feedDateList.
        final FeedData feedData = feedDateList.get(position);
        // Type 2 rows use the row_feed_reply_answer layout and show header text, a 120-character
        // text preview, like/dislike state, a subject label, an optional image and a profile
        // picture or initials.
        if (feedData.getFeedType() == 2) {

            holder.tx_username_ans.setText(Utility.capitalize(feedData.getUserName()));
            // Like and dislike counts are passed to setText exactly as FeedData returns them.
            holder.tx_likecountAns.setText(feedData.getLikeCount());
            holder.tx_dislikeCountAns.setText(feedData.getUnLikeCount());
            holder.tx_timeAns.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));
            // The comment count is joined with a suffix: a count of 3 gives "3 answers". A null
            // count would show as "null answers".
            holder.tx_answercomment.setText(feedData.getCommentCount() + " answers");

            // Text for the ll_profileQuestion placeholder circle, which is shown only when the
            // profile image URL is empty.
            holder.tx_usernaameQuestion.setText(Utility.getFirstCharcterName(feedData.getUserName()));

            // Html.fromHtml runs twice. The first pass turns escaped markup such as
            // "&lt;b&gt;hi&lt;/b&gt;" into "<b>hi</b>". The second pass parses those tags, and
            // String.valueOf then drops the styling, leaving "hi". The result is plain text, and
            // its length is what the 120-character limit below is measured against.
            final String text = String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(feedData.getFeedContent().toString()))));


            // Math.min stops substring from throwing StringIndexOutOfBoundsException when the
            // decoded text is shorter than the 120-character cut.
            String trip = text.substring(0, Math.min(text.length(), 120));

            // The "Read More" link is added whenever the text is longer than the 120-character
            // preview. A 150-character text shows 120 characters plus the link. A 90-character
            // text shows in full.
            if (text.length() > 120) {


                // The tail is HTML so that Html.fromHtml below colors only " Read More". The
                // preview itself is already plain text, so any '<' or '&' it still contains is
                // parsed once more in this third pass.
                String newText = trip + "<font color='#228FFF'> Read More</font>";

                // The Spanned from Html.fromHtml is set as SPANNABLE text so the colored link span
                // stays on the TextView.
                holder.tx_quest_ans.setText(Html.fromHtml(newText), TextView.BufferType.SPANNABLE);
            } else {
                holder.tx_quest_ans.setText(trip);
            }

            // The flags are compared to the string "1", so "0", "" or any other value counts as
            // not set; a null flag throws a NullPointerException that this method does not catch.
            // Both icons end up set on every path, so a recycled holder never keeps the previous
            // item's icons.
            if (feedData.getLikebyCurrentUser().equals("1")) {
                holder.im_likeAns.setImageResource(R.drawable.ic_like_check);
                holder.im_unLikeAns.setImageResource(R.drawable.ic_unlike);

            } else {
                holder.im_likeAns.setImageResource(R.drawable.ic_like);
            }
            // Runs after the like block, so it wins when both flags are "1". For like "1" and
            // unlike "1", the result is a plain like icon and a selected dislike. For like "1" and
            // unlike "0", the result is a checked like and a plain dislike.
            if (feedData.getUnLikeCurretUser().equals("1")) {
                holder.im_unLikeAns.setImageResource(R.drawable.ic_down_select_thum);
                holder.im_likeAns.setImageResource(R.drawable.ic_like);

            } else {
                holder.im_unLikeAns.setImageResource(R.drawable.ic_unlike);

            }

            // The subject label's background tint and text color both come from the one value
            // Utility.getColorCode returns for this row's position.
            int color = Utility.getColorCode(context, position);
            holder.tvSubName.setBackgroundTintList(ColorStateList.valueOf(color));
            holder.tvSubName.setTextColor(ColorStateList.valueOf(color));
            holder.tvSubName.setText(feedData.getSubjectNameDisp());
            // A null image URL makes length() throw, and the exception is only printed. The view
            // then keeps the visibility and image left by the holder's previous item.
            try {
                // The FeedData object is stored under the view's own id as key, so the Glide
                // callback can check identity. View.setTag(int, Object) needs an app resource id
                // as that key.
                holder.im_questionImages.setTag(R.id.im_questionImages, feedData);
                if (feedData.getPrimaryImage().length() > 0) {
                    holder.im_questionImages.setVisibility(View.VISIBLE);

                    // The bitmap is loaded without a view target. Utility.setImageDimentions gets
                    // the bitmap once it arrives and places it into the view. A load that finishes
                    // after the holder has been rebound to another item is ignored.
                    Glide.with(context).asBitmap()
                            .load(feedData.getPrimaryImage())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    if (holder.im_questionImages.getTag(R.id.im_questionImages) == feedData) {
                                        Utility.setImageDimentions(holder.im_questionImages, bitmap);
                                    }
                                }
                            });
                } else {
                    holder.im_questionImages.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A non-empty URL is loaded into im_profile_second_ans and the initials circle is
                // hidden. An empty URL shows the circle with a tint from Utility.randomColor(),
                // chosen again on every bind, so the color can change when the row is rebound.
                if (feedData.getUserProfileImage().length() > 0) {

                    Glide.with(context).load(feedData.getUserProfileImage()).into(holder.im_profile_second_ans);

                    holder.ll_profileQuestion.setVisibility(View.GONE);
                } else {
                    holder.ll_profileQuestion.setVisibility(View.VISIBLE);
                    holder.ll_profileQuestion.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The menu icon is shown only when getIsCreateByUser() returns exactly 1. Any other
            // value hides it, which also resets a recycled holder.
            if (feedData.getIsCreateByUser() == 1 ) {
                holder.im_menu.setVisibility(View.VISIBLE);
            } else {
                holder.im_menu.setVisibility(View.GONE);

            }

        } else if (feedData.getFeedType() == 3) {

            // Type 3 rows use row_feed and repeat the type 2 steps with this layout's own views:
            // header text, the 120-character preview with a Read More tail, like/dislike icons,
            // optional image, profile picture or initials, and the owner-only menu.
            holder.tx_username.setText(Utility.capitalize(feedData.getUserName()));
            holder.tx_time_share.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));
            holder.tx_likecount.setText(feedData.getLikeCount());
            holder.tx_unlike_count.setText(feedData.getUnLikeCount());
            // The comment count is joined with a suffix, so 7 gives "7 Comments".
            holder.tx_comment_share.setText(feedData.getCommentCount() + " Comments");

            holder.tx_usernaameShareTip.setText(Utility.getFirstCharcterName(feedData.getUserName()));

            // The same two-pass Html.fromHtml decoding as in type 2 yields the plain text that is
            // measured and cut.
            final String text = String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(feedData.getFeedContent().toString()))));


            String trip = text.substring(0, Math.min(text.length(), 120));

            if (text.length() > 120) {


                String newText = trip + "<font color='#228FFF'> Read More</font>";

                holder.tx_promotiontitle.setText(Html.fromHtml(newText), TextView.BufferType.SPANNABLE);
            } else {
                holder.tx_promotiontitle.setText(trip);
            }

            // The icons follow the same two-step rule as type 2. When both flags are "1", the
            // dislike icon is selected and the like icon is plain.
            if (feedData.getLikebyCurrentUser().equals("1")) {
                holder.im_like.setImageResource(R.drawable.ic_like_check);
                holder.im_unlike.setImageResource(R.drawable.ic_unlike);

            } else {
                holder.im_like.setImageResource(R.drawable.ic_like);
            }
            if (feedData.getUnLikeCurretUser().equals("1")) {
                holder.im_unlike.setImageResource(R.drawable.ic_down_select_thum);
                holder.im_like.setImageResource(R.drawable.ic_like);

            } else {
                holder.im_unlike.setImageResource(R.drawable.ic_unlike);

            }
            // Tagged before the try block, so the tag is updated even when reading the image URL
            // throws.
            holder.promotionImage.setTag(R.id.promotionImage, feedData);
            try {
                // As in type 2, a type 3 row with no primary image hides promotionImage.
                if (feedData.getPrimaryImage().length() > 0) {
                    holder.promotionImage.setVisibility(View.VISIBLE);

                    // The same view-less Glide load as for the type 2 question image, checked
                    // against promotionImage's tag before the bitmap is placed.
                    Glide.with(context).asBitmap()
                            .load(feedData.getPrimaryImage())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    if (holder.promotionImage.getTag(R.id.promotionImage) == feedData) {
                                        Utility.setImageDimentions(holder.promotionImage, bitmap);
                                    }
                                }
                            });
                } else {
                    holder.promotionImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The same profile-or-initials choice as type 2, using im_profile_second and
                // ll_profileshartip.
                if (feedData.getUserProfileImage().length() > 0) {

                    Glide.with(context).load(feedData.getUserProfileImage()).into(holder.im_profile_second);

                    holder.ll_profileshartip.setVisibility(View.GONE);
                } else {
                    holder.ll_profileshartip.setVisibility(View.VISIBLE);
                    holder.ll_profileshartip.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // im_menu_tip is the view with id im_menu in this layout. It is shown only when
            // getIsCreateByUser() is 1.
            if (feedData.getIsCreateByUser() == 1 ) {
                holder.im_menu_tip.setVisibility(View.VISIBLE);
            } else {
                holder.im_menu_tip.setVisibility(View.GONE);
            }

        } else if (holder.viewType == 1) {
            // Type 1 rows (row_feed_banner) set only the title, the initials text and the banner
            // image. The image is loaded only for a non-empty URL, and this branch never changes
            // im_promotion's visibility.
            holder.tx_title.setText(feedData.getPromotionTitle());
            holder.tx_usernaameBanner.setText(Utility.getFirstCharcterName(feedData.getUserName()));

            // Keyed by R.id.im_promotion so the Glide callback below can confirm the holder still
            // shows this FeedData.
            holder.im_promotion.setTag(R.id.im_promotion, feedData);
            try {
                if (feedData.getPrimaryImage().length() > 0) {
                    holder.im_promotion.setVisibility(View.VISIBLE);

                    Glide.with(context).asBitmap()
                            .load(feedData.getPrimaryImage())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    if (holder.im_promotion.getTag(R.id.im_promotion) == feedData) {
                                        Utility.setImageDimentions(holder.im_promotion, bitmap);
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (holder.viewType == 6) {
            // set a LinearLayoutManager to handle Android
            // RecyclerView behavior
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // Type 6: every bind gives the inner list a new horizontal LinearLayoutManager and a
            // new FeedMultipleVideoAdapter over this row's getFeedDataVideos(). A rebound holder
            // therefore starts its inner list from the beginning.
            holder.recycleView_video.setLayoutManager(layoutManager);
            // set the adapter object to the Recyclerview

            feedMultipleVideoAdapter = new FeedMultipleVideoAdapter(context, feedDateList.get(position).getFeedDataVideos());
            holder.recycleView_video.setAdapter(feedMultipleVideoAdapter);

            // This object is registered for child likes, dislikes, comments and shares, so those
            // taps pass through the relay methods near the top of the class.
            feedMultipleVideoAdapter.setOnVideolikeViewItemClickListener(FeedAdapter.this);

            feedMultipleVideoAdapter.setOnVideoDislikeViewItemClickListener(FeedAdapter.this);

            feedMultipleVideoAdapter.setOnVideoCommentViewItemClickListener(FeedAdapter.this);

            feedMultipleVideoAdapter.setOnVideoshareButtoViewItemClickListener(FeedAdapter.this);

            // A second comment registration, this time anonymous. Its comment callback adds the
            // outer row index position, which the relay methods cannot supply because they receive
            // only the child index pos. Its report callback forwards to the comment-video slot,
            // and its other callbacks are empty.
            feedMultipleVideoAdapter.setOnVideoCommentViewItemClickListener(new FeedMultipleVideoAdapter.onRecyclerViewItemClickListener() {
                @Override
                public void onItemCommentVideoClicklisntener(View v, int pos) {
                    if (viewCommentVideoItemClickListener != null) {
                        // position is the bind-time index of this outer row, captured when the
                        // anonymous listener was created, not read again at tap time.
                        viewCommentVideoItemClickListener.onItemVideoCommentClicklisntener(v, pos, position);
                    }
                }

                @Override
                public void onItemLikeVideoClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemPlayVideoClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemReportLisntener(View v, int pos) {
                    if (viewCommentVideoItemClickListener != null) {
                        viewCommentVideoItemClickListener.onItemReportLisntener(v, pos);
                    }
                }

                @Override
                public void onItemShareVideoClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemUnLikeVideoClicklisntener(View v, int pos) {

                }
            });

            // Play taps are relayed to viewPlayItemClickListener with both the video index pos and
            // the outer row position. Report taps go to the comment-video slot, as in the comment
            // listener.
            feedMultipleVideoAdapter.setOnVideoPlayButtoViewItemClickListener(new FeedMultipleVideoAdapter.onRecyclerViewItemClickListener() {
                @Override
                public void onItemPlayVideoClicklisntener(View v, int pos) {
                    if (viewPlayItemClickListener != null) {
                        viewPlayItemClickListener.onItemVideoPlayClicklisntener(v, pos, position);
                    }
                }

                @Override
                public void onItemReportLisntener(View v, int pos) {
                    if (viewCommentVideoItemClickListener != null) {
                        viewCommentVideoItemClickListener.onItemReportLisntener(v, pos);
                    }                }

                @Override
                public void onItemCommentVideoClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemLikeVideoClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemShareVideoClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemUnLikeVideoClicklisntener(View v, int pos) {

                }
            });

        } else if (holder.viewType == 8) {
            // set a LinearLayoutManager to handle Android
            // RecyclerView behavior
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // Type 8 mirrors type 6 with FeedMultipleNextFiveVideoAdapter over
            // getFeedDataNextVideos(). Its holder field recycleView_Nextvideo is the
            // R.id.recycleView_video view of the shared row_feed_video layout.
            holder.recycleView_Nextvideo.setLayoutManager(layoutManager);
            // set the adapter object to the Recyclerview
            feedMultipleNextFiveVideoAdapter = new FeedMultipleNextFiveVideoAdapter(context, feedDateList.get(position).getFeedDataNextVideos());

            // This object is registered for comments, dislikes, likes, play and share, so those
            // taps reach the next-video relay methods above.
            feedMultipleNextFiveVideoAdapter.setOnNextVideoCommentViewItemClickListener(FeedAdapter.this);

            feedMultipleNextFiveVideoAdapter.setOnNextVideoDislikeViewItemClickListener(FeedAdapter.this);

            feedMultipleNextFiveVideoAdapter.setOnNextVideolikeViewItemClickListener(FeedAdapter.this);

            feedMultipleNextFiveVideoAdapter.setOnNextVideoPlayButtoViewItemClickListener(FeedAdapter.this);

            feedMultipleNextFiveVideoAdapter.setOnNextVideoShareButtoViewItemClickListener(this);


            holder.recycleView_Nextvideo.setAdapter(feedMultipleNextFiveVideoAdapter);

            // An anonymous comment listener that passes the outer row position along with the
            // child index to viewCommentNextVideoItemClickListener. Report taps go to the
            // comment-video slot, and the other callbacks are empty.
            feedMultipleNextFiveVideoAdapter.setOnNextVideoCommentViewItemClickListener(new FeedMultipleNextFiveVideoAdapter.onRecyclerViewItemClickListener() {
                @Override
                public void onItemCommentNextVideoClicklisntener(View v, int pos) {

                    if (viewCommentNextVideoItemClickListener != null) {
                        viewCommentNextVideoItemClickListener.onItemNextVideoCommentClicklisntener(v, pos, position);
                    }
                }

                @Override
                public void onItemLikeNextVideoClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemPlayNextVideoClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemReportLisntener(View v, int pos) {
                    if (viewCommentVideoItemClickListener != null) {
                        viewCommentVideoItemClickListener.onItemReportLisntener(v, pos);
                    }                }

                @Override
                public void onItemShareNextVideoClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemUnLikeNextVideoClicklisntener(View v, int pos) {

                }
            });

        } else if (holder.viewType == 7) {
            // set a LinearLayoutManager to handle Android
            // RecyclerView behavior
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // Type 7 builds a new horizontal FeedBlockSliderAdapter over the row's
            // getFeedDataBlockModels() on every bind. This object is then registered for the six
            // block tap kinds.
            holder.recyclerView_feedBlock.setLayoutManager(layoutManager);
            // set the adapter object to the Recyclerview
            feedBlockSliderAdapter = new FeedBlockSliderAdapter(context, feedDateList.get(position).getFeedDataBlockModels());
            holder.recyclerView_feedBlock.setAdapter(feedBlockSliderAdapter);
            feedBlockSliderAdapter.setOnBlockCommentViewItemClickListener(FeedAdapter.this);

            feedBlockSliderAdapter.setOnBlockolikeViewItemClickListener(FeedAdapter.this);
            feedBlockSliderAdapter.setOnBlockShareViewItemClickListener(FeedAdapter.this);

            feedBlockSliderAdapter.setOnBlockDislikeViewItemClickListener(FeedAdapter.this);

            feedBlockSliderAdapter.setOnBlockImageViewItemClickListener(FeedAdapter.this);

            feedBlockSliderAdapter.setOnBlockContentViewItemClickListener(FeedAdapter.this);


            // An anonymous comment listener that passes the block index and the outer row position
            // to viewCommentBlockItemClickListener. Its report callback is empty, unlike the video
            // rows, whose report callbacks forward to a slot.
            feedBlockSliderAdapter.setOnBlockCommentViewItemClickListener(new FeedBlockSliderAdapter.onRecyclerViewItemClickListener() {
                @Override
                public void onItemCommentBlockClicklisntener(View v, int pos) {
                    if (viewCommentBlockItemClickListener != null) {
                        viewCommentBlockItemClickListener.onItemBlockCommentClicklisntener(v, pos, position);
                    }
                }

                @Override
                public void onItemBlockContentClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemBlockImageClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemLikeBlockClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemReportLisntener(View v, int pos) {

                }

                @Override
                public void onItemShareBlockClicklisntener(View v, int pos) {

                }

                @Override
                public void onItemUnLikeBlockClicklisntener(View v, int pos) {

                }
            });

        } else if (holder.viewType == 4) {

            // Type 4 rows (row_video_filter) show one video. The tag key is R.id.im_video because
            // im_videoFilter is the view with that id.
            holder.im_videoFilter.setTag(R.id.im_video, feedData);
            try {
                // An empty thumbnail URL, or any exception while getting or loading it, shows the
                // ic_videoplayer drawable. The play button is then set INVISIBLE, so it keeps its
                // space in the layout.
                String filter = YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl(feedData.getStvideoUrl());
                if (filter.length() > 0) {

                    Glide.with(context).asBitmap()
                            .load(filter)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    if (holder.im_videoFilter.getTag(R.id.im_video) == feedData) {
                                        Utility.setImageDimentions(holder.im_videoFilter, bitmap);
                                        // The play button becomes visible only when the bitmap for
                                        // this same FeedData arrives. A late result for an item
                                        // the holder no longer shows changes nothing.
                                        holder.im_playbuttonFilter.setVisibility(View.VISIBLE);
                                    }

                                }
                            });
                } else {
                    holder.im_videoFilter.setImageResource(R.drawable.ic_videoplayer);

                    holder.im_playbuttonFilter.setVisibility(View.INVISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.im_videoFilter.setImageResource(R.drawable.ic_videoplayer);
                holder.im_playbuttonFilter.setVisibility(View.INVISIBLE);

            }
            holder.tx_videoTitleFilter.setText(feedData.getPromotionTitle());
            holder.tx_time_video.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));
            // The view count is joined with a suffix, so 12 gives "12 views".
            holder.tx_viewVideo.setText(feedData.getFeedViewCount() + " views");
            holder.tx_comment_videoFiletr.setText(feedData.getCommentCount() + " Comments");
            holder.tx_likecountFilter.setText(feedData.getLikeCount());
            holder.tx_unlike_countFilter.setText(feedData.getUnLikeCount());
            // The same like/dislike icon rule as the other single-item types. A dislike flag of
            // "1" overrides a like flag of "1".
            if (feedData.getLikebyCurrentUser().equals("1")) {
                holder.im_likeFiletr.setImageResource(R.drawable.ic_like_check);
                holder.im_unlikeFilter.setImageResource(R.drawable.ic_unlike);

            } else {
                holder.im_likeFiletr.setImageResource(R.drawable.ic_like);
            }
            if (feedData.getUnLikeCurretUser().equals("1")) {
                holder.im_unlikeFilter.setImageResource(R.drawable.ic_down_select_thum);
                holder.im_likeFiletr.setImageResource(R.drawable.ic_like);

            } else {
                holder.im_unlikeFilter.setImageResource(R.drawable.ic_unlike);

            }
        } else if (holder.viewType == 5) {

            // Type 5 rows (row_feed_block_filter) show a single block: title, counts, time, a
            // 120-character content preview with a Read More tail, like state and an image.
            holder.tx_usernaameBlockFilter.setText(Utility.getFirstCharcterName(feedData.getUserName()));

            holder.tx_blockTitleBlock.setText(feedData.getPromotionTitle());
            holder.tx_commentBlock.setText(feedData.getCommentCount() + " Comments");
            holder.tx_likecountBlock.setText(feedData.getLikeCount());
            holder.tx_unlike_countBlock.setText(feedData.getUnLikeCount());
            holder.tx_time_block.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));

            // The same two-pass decoding and 120-character cut as types 2 and 3, applied to the
            // block content.
            final String text = String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(feedData.getFeedContent().toString()))));

            String trip = text.substring(0, Math.min(text.length(), 120));
            if (text.length() > 120) {
                String newText = trip + "<font color='#228FFF'> Read More</font>";
                holder.tx_block_contentBlock.setText(Html.fromHtml(newText), TextView.BufferType.SPANNABLE);
            } else {
                holder.tx_block_contentBlock.setText(trip);
            }
            // The icon pair is set with the same two-step rule, so a recycled holder always gets
            // both icons fresh.
            if (feedData.getLikebyCurrentUser().equals("1")) {
                holder.im_likeBlock.setImageResource(R.drawable.ic_like_check);
                holder.im_unlikeBlock.setImageResource(R.drawable.ic_unlike);

            } else {
                holder.im_likeBlock.setImageResource(R.drawable.ic_like);
            }
            if (feedData.getUnLikeCurretUser().equals("1")) {
                holder.im_unlikeBlock.setImageResource(R.drawable.ic_down_select_thum);
                holder.im_likeBlock.setImageResource(R.drawable.ic_like);

            } else {
                holder.im_unlikeBlock.setImageResource(R.drawable.ic_unlike);

            }
            // Keyed by R.id.im_block, the id under which im_blockBlock was found, so the Glide
            // callback can check that the holder still shows this item.
            holder.im_blockBlock.setTag(R.id.im_block, feedData);
            try {
                if (feedData.getPrimaryImage().length() > 0) {

                    Glide.with(context).asBitmap()
                            .load(feedData.getPrimaryImage())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    if (holder.im_blockBlock.getTag(R.id.im_block) == feedData) {
                                        Utility.setImageDimentions(holder.im_blockBlock, bitmap);
                                    }
                                }
                            });
                } else {
                    // An empty image URL shows the ic_blog drawable. A null URL throws in length()
                    // instead and leaves the previous image in place.
                    holder.im_blockBlock.setImageResource(R.drawable.ic_blog);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Inflates the layout for the given view type; types 6 and 8 share row_feed_video. Passing the
     * parent with attachToRoot false gives the root RecyclerView layout params without adding it,
     * since RecyclerView attaches the view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == 2) {
            itemView = LayoutInflater.
                    from(context).
                    inflate(R.layout.row_feed_reply_answer, parent, false);
        } else if (viewType == 3) {
            itemView = LayoutInflater.
                    from(context).
                    inflate(R.layout.row_feed, parent, false);
        } else if (viewType == 1) {
            itemView = LayoutInflater.
                    from(context).
                    inflate(R.layout.row_feed_banner, parent, false);
        } else if (viewType == 6) {
            itemView = LayoutInflater.
                    from(context).
                    inflate(R.layout.row_feed_video, parent, false);
        } else if (viewType == 7) {
            itemView = LayoutInflater.
                    from(context).
                    inflate(R.layout.row_feed_block, parent, false);
        } else if (viewType == 4) {
            itemView = LayoutInflater.
                    from(context).
                    inflate(R.layout.row_video_filter, parent, false);
        } else if (viewType == 5) {
            itemView = LayoutInflater.
                    from(context).
                    inflate(R.layout.row_feed_block_filter, parent, false);
        } else if (viewType == 8) {
            itemView = LayoutInflater.
                    from(context).
                    inflate(R.layout.row_feed_video, parent, false);
        }
        // viewType is passed into the holder so its constructor finds only that layout's views and
        // binding can branch on holder.viewType.
        ViewHolder viewHolder = new ViewHolder(context, itemView, viewType);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // One row per FeedData. After changing the list, the caller must use RecyclerView's notify
        // methods before this count is read again.
        return feedDateList.size();
    }

    /**
     * Returns the feed type itself for 1 to 8, so feed type and view type are the same number
     * throughout the class. Any other feed type yields -1.
     */
    @Override
    public int getItemViewType(int position) {
        switch (feedDateList.get(position).getFeedType()) {
            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;

            case 4:
                return 4;
            case 5:
                return 5;

            case 6:
                return 6;

            case 7:
                return 7;

            case 8:
                return 8;

        }
        return -1;
    }

    /**
     * These four methods come from the child adapters' interfaces and are left empty. Child
     * comment taps and type 6 play taps are handled by the anonymous listeners registered in
     * onBindViewHolder, which add the outer row index.
     */
    @Override
    public void onItemCommentBlockClicklisntener(View v, int pos) {

    }

    @Override
    public void onItemCommentNextVideoClicklisntener(View v, int pos) {

    }

    @Override
    public void onItemCommentVideoClicklisntener(View v, int pos) {

    }

    @Override
    public void onItemPlayVideoClicklisntener(View v, int pos) {

    }

    /**
     * Holds view references for one row type only: the constructor fills the fields for its
     * viewType and leaves the rest null. Click handlers are attached here once and call
     * getAdapterPosition() at tap time, so they report the holder's current position. While the
     * holder has no position that value is RecyclerView.NO_POSITION (-1), and the handlers pass it
     * on as given.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Read by onBindViewHolder for the types it matches on holder.viewType, and always equal
         * to the feed type of the bound row.
         */
        public int viewType;
        public TextView tx_title, tx_time, tx_banner_name, tx_comment_share, tx_likecount, tx_promotiontitle, tx_username, tvSubName, tx_usernaameBanner, tx_usernaameShareTip, tx_time_share, tx_quest_ans, tx_username_ans, tx_timeAns, tx_likecountAns, tx_dislikeCountAns, tx_answercomment, tx_usernaameQuestion, tx_unlike_count;
        public CircleImageView im_profile, im_user_profile, im_profile_second_ans, im_profile_second;
        public RoundedImageView im_first, im_promotion, imgViewIcon;

        public ImageView im_questionImages, im_share_ans, im_like, im_unlike, promotionImage, im_share_tip, btn_report, im_video, im_unLikeAns, im_likeAns, im_menu, im_menu_tip, im_flag, im_flag_ans;

        public TextView tx_videoTitleFilter, tx_time_video, tx_usernaameFilter, tx_usernameVideo, tx_viewVideo, tx_comment_videoFiletr, tx_unlike_countFilter, tx_likecountFilter, tx_usernaameBlockFilter;
        public RoundedImageView im_videoFilter;
        public TextView tx_blockTitleBlock, tx_block_contentBlock, tx_time_block, tx_usernameBlock, tx_questionVideo, tx_likecountBlock, tx_commentBlock, tx_unlike_countBlock;
        private CircleImageView im_profileFilter;

        private ImageView im_shareBlock, im_blockBlock, im_likeFiletr, im_unlikeFilter, im_playbuttonFilter, im_share_filterVideo, im_likeBlock, im_unlikeBlock, im_share_banner;
        public LinearLayout ll_profileshartip, ll_unlike_ans, ll_like_ans, ll_ansstatus, ll_ansQuestion, ll_profileQuestion, ll_like, ll_unlike, ll_comment, ll_profileFilter, ll_likeFilter, ll_unlikeFilter, ll_commentsFilter, ll_commentBlock, ll_likeBlock, ll_unlikeBlock, ll_profileBlockFilter;
        public RelativeLayout ll_questionImageAns, ll_questionImage, ll_BlockImage;
        private LinearLayout ll_profileBanner;
        public RecyclerView recycleView_video, recycleView_Nextvideo, recyclerView_feedBlock;

        /**
         * Looks up the views of the inflated layout for this viewType and attaches handlers that
         * read the adapter's listener fields when tapped. A setter called after this holder exists
         * still takes effect.
         */
        public ViewHolder(final Context context, View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // Type 2 wiring: menu, report, flag, question text, like, dislike, question image,
            // answer button, answer status and share.
            if (viewType == 2) {
                tx_username_ans = (TextView) itemView.findViewById(R.id.tx_username_ans);
                tvSubName = (TextView) itemView.findViewById(R.id.tvSubName);
                im_flag_ans = (ImageView) itemView.findViewById(R.id.im_flag_ans);
                ll_like_ans = (LinearLayout) itemView.findViewById(R.id.ll_like_ans);
                ll_profileQuestion = (LinearLayout) itemView.findViewById(R.id.ll_profileQuestion);
                ll_unlike_ans = (LinearLayout) itemView.findViewById(R.id.ll_unlike_ans);
                ll_questionImageAns = (RelativeLayout) itemView.findViewById(R.id.ll_questionImageAns);
                ll_ansQuestion = (LinearLayout) itemView.findViewById(R.id.ll_ansQuestion);
                ll_ansstatus = (LinearLayout) itemView.findViewById(R.id.ll_ansstatus);
                tx_likecountAns = (TextView) itemView.findViewById(R.id.tx_likecountAns);
                tx_promotiontitle = (TextView) itemView.findViewById(R.id.tx_promotiontitle);
                tx_dislikeCountAns = (TextView) itemView.findViewById(R.id.tx_dislikeCountAns);
                im_likeAns = (ImageView) itemView.findViewById(R.id.im_likeAns);
                btn_report = (ImageView) itemView.findViewById(R.id.btn_report);

                im_unLikeAns = (ImageView) itemView.findViewById(R.id.im_unLikeAns);
                im_share_ans = (ImageView) itemView.findViewById(R.id.im_share_ans);
                im_questionImages = (ImageView) itemView.findViewById(R.id.im_questionImages);
                tx_quest_ans = (TextView) itemView.findViewById(R.id.tx_quest_ans);
                tx_timeAns = (TextView) itemView.findViewById(R.id.tx_timeAns);
                tx_answercomment = (TextView) itemView.findViewById(R.id.tx_answercomment);
                tx_usernaameQuestion = (TextView) itemView.findViewById(R.id.tx_usernaameQuestion);
                im_profile_second_ans = (CircleImageView) itemView.findViewById(R.id.im_profile_second_ans);
                im_menu = (ImageView) itemView.findViewById(R.id.im_menu);
                // The menu tap logs no analytics event and goes to onItemMenuClicklisntener on the
                // menu slot.
                im_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (viewmenuItemClickListener != null) {
                            viewmenuItemClickListener.onItemMenuClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // In every single-item type, the report button calls onItemReportLisntener on the
                // menu slot, viewmenuItemClickListener.
                btn_report.setOnClickListener(v -> {

                    if (viewmenuItemClickListener != null) {
                        viewmenuItemClickListener.onItemReportLisntener(v, getAdapterPosition());
                    }
                });


                // The analytics event is logged before the null check, so it is sent even when no
                // flag listener is set.
                im_flag_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Flag", null);

                        if (viewFlagAnsItemClickListener != null) {
                            viewFlagAnsItemClickListener.onItemFlagAnsClicklisntener(view, getAdapterPosition());
                        }
                    }
                });

                // A tap on the preview text and a tap on the question image container both go to
                // the read-more slot with the same analytics event.
                tx_quest_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create", null);

                        if (viewReadMoreAnsItemClickListener != null) {
                            viewReadMoreAnsItemClickListener.onItemReadMoreAnsClicklisntener(view, getAdapterPosition());
                        }


                    }
                });
                // The like handler logs its event before checking the listener. The type 3 and
                // type 4 handlers differ on this point.
                ll_like_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Like", null);

                        if (viewLikeAnsItemClickListener != null) {
                            viewLikeAnsItemClickListener.onItemLikeAnsClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                ll_unlike_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Dislike", null);

                        if (viewUnLikeAnsItemClickListener != null) {
                            viewUnLikeAnsItemClickListener.onItemUnLikeAnsClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                ll_questionImageAns.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create", null);

                        if (viewReadMoreAnsItemClickListener != null) {
                            viewReadMoreAnsItemClickListener.onItemReadMoreAnsClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // This handler forwards the tap to the answer-button listener.
                ll_ansQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create", null);

                        if (viewAnsbuttonItemClickListener != null) {
                            viewAnsbuttonItemClickListener.onItemAnsButtonClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // The answer-status tap logs the same event name as the answer button but reaches
                // a separate slot, onItemAnsStatusClicklisntener.
                ll_ansstatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create", null);

                        if (viewAnsstatusItemClickListener != null) {
                            viewAnsstatusItemClickListener.onItemAnsStatusClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // The share tap goes to viewAnssShareItemClickListener, whose setter is
                // setViewAnssShareItemClickListener.
                im_share_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Share", null);

                        if (viewAnssShareItemClickListener != null) {
                            viewAnssShareItemClickListener.onItemShareAnsClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
            } else if (viewType == 3) {

                // Type 3 wiring: like, report, dislike, image container, comment, text preview,
                // share and menu.
                tx_username = (TextView) itemView.findViewById(R.id.tx_username);
                tx_time_share = (TextView) itemView.findViewById(R.id.tx_time_share);
                im_flag = (ImageView) itemView.findViewById(R.id.im_flag);

                ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
                ll_unlike = (LinearLayout) itemView.findViewById(R.id.ll_unlike);
                ll_profileshartip = (LinearLayout) itemView.findViewById(R.id.ll_profileshartip);
                ll_questionImage = (RelativeLayout) itemView.findViewById(R.id.ll_questionImage);
                im_like = (ImageView) itemView.findViewById(R.id.im_like);
                im_unlike = (ImageView) itemView.findViewById(R.id.im_unlike);
                tx_likecount = (TextView) itemView.findViewById(R.id.tx_likecount);
                tx_usernaameShareTip = (TextView) itemView.findViewById(R.id.tx_usernaameShareTip);
                tx_unlike_count = (TextView) itemView.findViewById(R.id.tx_unlike_count);
                ll_comment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
                tx_comment_share = (TextView) itemView.findViewById(R.id.tx_comment_share);
                tx_promotiontitle = (TextView) itemView.findViewById(R.id.tx_promotiontitle);
                promotionImage = (ImageView) itemView.findViewById(R.id.promotionImage);
                im_share_tip = (ImageView) itemView.findViewById(R.id.im_share_tip);
                btn_report = (ImageView) itemView.findViewById(R.id.btn_report);

                // The layout's R.id.im_menu view is kept as im_menu_tip, so type 3 menu taps reach
                // the menu-tip slot rather than the type 2 menu slot.
                im_menu_tip = (ImageView) itemView.findViewById(R.id.im_menu);

                im_profile_second = (CircleImageView) itemView.findViewById(R.id.im_profile_second);


                // Here the analytics event is logged only when a listener is set, since the call
                // sits inside the null check.
                ll_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewLikeItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Like", null);
                            viewLikeItemClickListener.onItemLikeClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                btn_report.setOnClickListener(v -> {

                    if (viewmenuItemClickListener != null) {
                        viewmenuItemClickListener.onItemReportLisntener(v, getAdapterPosition());
                    }
                });
                ll_unlike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (viewUnLikeItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Dislike", null);

                            viewUnLikeItemClickListener.onItemUnLikeClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // The image container goes to onItemQuestionImageClicklisntener, not to the
                // read-more slot as in type 2.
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
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Comment", null);
                            viewCommentItemClickListener.onItemCommentClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // A tap on the preview text, including its Read More tail, opens the read-more
                // slot for type 3 rows.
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
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Share", null);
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

            } else if (viewType == 1) {
                // Type 1 wiring: share, image, title and report. tx_banner_name, tx_time and
                // im_user_profile are found but not set by onBindViewHolder.
                tx_banner_name = (TextView) itemView.findViewById(R.id.tx_banner_name);
                tx_time = (TextView) itemView.findViewById(R.id.tx_time);
                tx_title = (TextView) itemView.findViewById(R.id.tx_title);
                tx_usernaameBanner = (TextView) itemView.findViewById(R.id.tx_usernaameBanner);

                ll_profileBanner = (LinearLayout) itemView.findViewById(R.id.ll_profileBanner);
                im_promotion = (RoundedImageView) itemView.findViewById(R.id.im_promotion);
                im_user_profile = (CircleImageView) itemView.findViewById(R.id.im_user_profile);
                im_share_banner = (ImageView) itemView.findViewById(R.id.im_share_banner);
                btn_report = (ImageView) itemView.findViewById(R.id.btn_report);
                // The share event is logged only when the share listener is set.
                im_share_banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewSharePromotionItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Promotion Share", null);

                            viewSharePromotionItemClickListener.onItemSharePromotionClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // The banner image and the title run the same handler. The visit event is logged
                // before the null check in both.
                im_promotion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Promotion Visit", null);
                        if (viewContentPromotionItemClickListener != null) {
                            viewContentPromotionItemClickListener.onItemContentPromotionClicklisntener(view, getAdapterPosition());
                        }

                    }
                });
                tx_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Promotion Visit", null);
                        if (viewContentPromotionItemClickListener != null) {
                            viewContentPromotionItemClickListener.onItemContentPromotionClicklisntener(view, getAdapterPosition());
                        }


                    }
                });
                btn_report.setOnClickListener(v -> {

                    if (viewmenuItemClickListener != null) {
                        viewmenuItemClickListener.onItemReportLisntener(v, getAdapterPosition());
                    }
                });

            } else if (viewType == 6) {
                // setHasFixedSize(true) tells the inner RecyclerView that changes to its adapter's
                // contents do not change its own size.
                recycleView_video = (RecyclerView) itemView.findViewById(R.id.recycleView_video);

                recycleView_video.setHasFixedSize(true);


            } else if (viewType == 8) {
                // Looks up the same R.id.recycleView_video as type 6, because type 8 inflates the
                // same row_feed_video layout.
                recycleView_Nextvideo = (RecyclerView) itemView.findViewById(R.id.recycleView_video);

                recycleView_Nextvideo.setHasFixedSize(true);


            } else if (viewType == 7) {
                // The block slider is looked up without setHasFixedSize, unlike the two video
                // lists.
                recyclerView_feedBlock = (RecyclerView) itemView.findViewById(R.id.recyclerView_feedBlock);

            } else if (viewType == 4) {
                // Type 4 wiring. Many ids here, such as tx_username, tx_likecount, im_like and
                // ll_like, have the same names as ids used by the type 3 and type 5 layouts, and
                // each is looked up only inside this row's layout.
                im_videoFilter = (RoundedImageView) itemView.findViewById(R.id.im_video);
                im_profileFilter = (CircleImageView) itemView.findViewById(R.id.im_profile_second);
                tx_videoTitleFilter = (TextView) itemView.findViewById(R.id.tx_videoTitle);
                tx_time_video = (TextView) itemView.findViewById(R.id.tx_time_video);
                tx_usernaameFilter = (TextView) itemView.findViewById(R.id.tx_usernaameFilter);
                tx_usernameVideo = (TextView) itemView.findViewById(R.id.tx_username);
                tx_viewVideo = (TextView) itemView.findViewById(R.id.tx_view);
                tx_comment_videoFiletr = (TextView) itemView.findViewById(R.id.tx_comment_video);
                tx_unlike_countFilter = (TextView) itemView.findViewById(R.id.tx_unlike_count);
                tx_likecountFilter = (TextView) itemView.findViewById(R.id.tx_likecount);
                ll_likeFilter = (LinearLayout) itemView.findViewById(R.id.ll_like);
                ll_unlikeFilter = (LinearLayout) itemView.findViewById(R.id.ll_unlike);
                ll_profileFilter = (LinearLayout) itemView.findViewById(R.id.ll_profileFilter);
                ll_commentsFilter = (LinearLayout) itemView.findViewById(R.id.ll_comments);
                im_likeFiletr = (ImageView) itemView.findViewById(R.id.im_like);
                im_unlikeFilter = (ImageView) itemView.findViewById(R.id.im_unlike);
                im_playbuttonFilter = (ImageView) itemView.findViewById(R.id.im_playbutton);
                im_share_filterVideo = (ImageView) itemView.findViewById(R.id.im_share_filterVideo);
                btn_report = (ImageView) itemView.findViewById(R.id.btn_report);

                // The like event is logged before the null check. The dislike, play, comment and
                // share handlers below log only when their listener is set.
                ll_likeFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Like", null);

                        if (viewFilterLikeVideoItemClickListener != null) {
                            viewFilterLikeVideoItemClickListener.onItemFilterVideolikeClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                ll_unlikeFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (viewFilterUnLikeVideoItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Unlike", null);

                            viewFilterUnLikeVideoItemClickListener.onItemFilterVideoUnlikeClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // The play button and the thumbnail both call onItemFilterVideoPlayClicklisntener
                // with the same event, so either view starts playback.
                im_playbuttonFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFilterVideoPlayItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Play", null);
                            viewFilterVideoPlayItemClickListener.onItemFilterVideoPlayClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                im_videoFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFilterVideoPlayItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Play", null);
                            viewFilterVideoPlayItemClickListener.onItemFilterVideoPlayClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                ll_commentsFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (viewFiltercommentVideoItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Comment", null);
                            viewFiltercommentVideoItemClickListener.onItemFilterVideoCommentClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // The share icon id im_share_filterVideo is specific to this layout and reaches
                // the filter share-video slot.
                im_share_filterVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFilterShareVideoItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Share", null);
                            viewFilterShareVideoItemClickListener.onItemFilterVideoShareClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                btn_report.setOnClickListener(v -> {

                    if (viewmenuItemClickListener != null) {
                        viewmenuItemClickListener.onItemReportLisntener(v, getAdapterPosition());
                    }
                });

            } else if (viewType == 5) {
                // Type 5 wiring: like, dislike, comment, image container, content text, share and
                // report. The comment container is the view with id ll_commentview.
                ll_profileBlockFilter = (LinearLayout) itemView.findViewById(R.id.ll_profileBlockFilter);
                ll_commentBlock = (LinearLayout) itemView.findViewById(R.id.ll_commentview);
                ll_BlockImage = (RelativeLayout) itemView.findViewById(R.id.ll_BlockImage);
                im_profile = (CircleImageView) itemView.findViewById(R.id.im_profile_second);
                tx_usernameBlock = (TextView) itemView.findViewById(R.id.tx_username);
                tx_usernaameBlockFilter = (TextView) itemView.findViewById(R.id.tx_usernaameBlockFilter);
                tx_likecountBlock = (TextView) itemView.findViewById(R.id.tx_likecount);
                tx_commentBlock = (TextView) itemView.findViewById(R.id.tx_comment);
                tx_unlike_countBlock = (TextView) itemView.findViewById(R.id.tx_unlike_count);
                tx_blockTitleBlock = (TextView) itemView.findViewById(R.id.tx_blockTitle);
                tx_block_contentBlock = (TextView) itemView.findViewById(R.id.tx_block_content);
                tx_time_block = (TextView) itemView.findViewById(R.id.tx_time_block);
                im_blockBlock = (ImageView) itemView.findViewById(R.id.im_block);
                im_likeBlock = (ImageView) itemView.findViewById(R.id.im_like);
                im_shareBlock = (ImageView) itemView.findViewById(R.id.im_share_singleBlock);
                btn_report = (ImageView) itemView.findViewById(R.id.btn_report);

                im_unlikeBlock = (ImageView) itemView.findViewById(R.id.im_unlike);
                ll_likeBlock = (LinearLayout) itemView.findViewById(R.id.ll_like);
                ll_unlikeBlock = (LinearLayout) itemView.findViewById(R.id.ll_unlike);
                // Like and dislike log their events only when the matching listener is set.
                ll_likeBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFilterLikeBlockItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Like", null);

                            viewFilterLikeBlockItemClickListener.onItemFilterBlockLikeClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                ll_unlikeBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFilterUnLikeBlockItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Dislike", null);

                            viewFilterUnLikeBlockItemClickListener.onItemFilterBlockUnLikeClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                ll_commentBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewFiltercommentBlockItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Comment", null);

                            viewFiltercommentBlockItemClickListener.onItemFilterCommentBlockClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                // The image container and the content text both call
                // onItemFilterImageBlockShareClicklisntener on the filter image slot.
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
                // The share event is logged before the null check, so it is sent even without a
                // listener.
                im_shareBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Share", null);

                        if (viewShareBlockFilterItemClickListener != null) {
                            viewShareBlockFilterItemClickListener.onItemFilterBlockShareClicklisntener(view, getAdapterPosition());
                        }
                    }
                });
                btn_report.setOnClickListener(v -> {

                    if (viewmenuItemClickListener != null) {
                        viewmenuItemClickListener.onItemReportLisntener(v, getAdapterPosition());
                    }
                });

            }
        }
    }


    /**
     * Each setter below stores one slot, and passing null turns that tap off. Because handlers
     * read the field when tapped, a slot set after rows are already on screen works at once.
     */
    public void setViewPlayVideoItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewPlayItemClickListener = listener;
    }

    /**
     * Receives type 3 comment taps as onItemCommentClicklisntener.
     */
    public void setViewCommentItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewCommentItemClickListener = listener;
    }

    public void setViewCommentBlockItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewCommentBlockItemClickListener = listener;
    }

    public void setViewImageBlcokItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewImageBlcokItemClickListener = listener;
    }

    public void setViewContentBlcokItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewContentBlcokItemClickListener = listener;
    }

    public void setViewUnLikeBlockItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewUnLikeBlcokItemClickListener = listener;
    }

    public void setViewMenuTipItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewmenuTipItemClickListener = listener;
    }

    public void setViewUnLikeNextVideoItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewUnLikeNextVideoItemClickListener = listener;
    }

    /**
     * Stores viewFlagItemClickListener, which is separate from the slot the type 2 flag icon uses;
     * that slot is set by setViewFlagAnsItemClickListener.
     */
    public void setOnItemFlagLisnter(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewFlagItemClickListener = listener;
    }


    public void setViewLikeItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewLikeItemClickListener = listener;
    }

    public void setViewReadMoreAnsItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewReadMoreAnsItemClickListener = listener;
    }

    public void setViewFiltercommentVideoItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewFiltercommentVideoItemClickListener = listener;
    }

    public void setViewFiltercommentBlockItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewFiltercommentBlockItemClickListener = listener;
    }

    public void setViewFlagAnsItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewFlagAnsItemClickListener = listener;
    }

    public void setViewUnLikeItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewUnLikeItemClickListener = listener;
    }

    public void setViewUnLikeVideoItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewUnLikeVideoItemClickListener = listener;
    }

    /**
     * Besides comment taps from type 6 child videos, this slot receives report taps relayed from
     * every child adapter.
     */
    public void setViewCommentVideoItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewCommentVideoItemClickListener = listener;
    }

    /**
     * Receives type 8 comment taps with the child index and the outer row position.
     */
    public void setViewCommentNextVideoItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewCommentNextVideoItemClickListener = listener;
    }

    public void setViewFilterVideoPlayItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewFilterVideoPlayItemClickListener = listener;
    }

    public void setViewSharetipItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewSharetipItemClickListener = listener;
    }

    public void setViewShareVideoItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewShareVideoItemClickListener = listener;
    }

    /**
     * This slot serves both the type 2 menu icon and the report button of every single-item row
     * type.
     */
    public void setViewmenuItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewmenuItemClickListener = listener;
    }

    public void setViewNextVideoShareItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewNextVideoShareItemClickListener = listener;
    }

    public void setViewUnLikeAnsItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewUnLikeAnsItemClickListener = listener;
    }

    public void setViewShareBlockFilterItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewShareBlockFilterItemClickListener = listener;
    }

    /**
     * Receives taps on both the type 5 image container and its content text.
     */
    public void setViewFilterImageBlockItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewFilterImageBlockItemClickListener = listener;
    }

    public void setViewFilterShareVideoItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewFilterShareVideoItemClickListener = listener;
    }

    public void setViewFilterUnLikeBlockItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewFilterUnLikeBlockItemClickListener = listener;
    }

    public void setViewFilterUnLikeVideoItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewFilterUnLikeVideoItemClickListener = listener;
    }

    public void setViewFilterLikeBlockItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewFilterLikeBlockItemClickListener = listener;
    }

    public void setViewFilterLikeVideoItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewFilterLikeVideoItemClickListener = listener;
    }

    public void setViewAnssShareItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewAnssShareItemClickListener = listener;
    }

    public void setViewShareBlockItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewShareBlockItemClickListener = listener;
    }

    public void setViewLikeVideoItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewLikeVideoItemClickListener = listener;
    }

    public void setViewLikeNextVideoItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewLikeNextVideoItemClickListener = listener;
    }

    public void setViewLikeAnsItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewLikeAnsItemClickListener = listener;
    }

    public void setViewLikeBlockItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewLikeBlockItemClickListener = listener;
    }

    public void setViewNextVideoPlayItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewNextVideoPlayItemClickListener = listener;
    }

    public void setViewAnsbuttonItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewAnsbuttonItemClickListener = listener;
    }

    public void setViewAnsImageItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewAnsImageItemClickListener = listener;
    }

    public void setViewOuestionImageItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewOuestionImageItemClickListener = listener;
    }

    public void setViewContentPromotionItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewContentPromotionItemClickListener = listener;
    }

    public void setViewAnsstatusItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewAnsstatusItemClickListener = listener;
    }

    public void setViewReadMoreSharetipItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewReadMoreSharetipItemClickListener = listener;
    }

    public void setViewSharePromotionItemClickListener(FeedAdapter.onRecyclerViewItemClickListener listener) {
        this.viewSharePromotionItemClickListener = listener;
    }

    /**
     * A single callback type for every slot. An implementer sees all of these methods, but each
     * slot is called only through the methods this class picks for it. Methods with a third int
     * receive the child index pos and the outer row position.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemLikeClicklisntener(View v, int pos);

        /**
         * Called from the type 2 menu icon on the menu slot.
         */
        void onItemMenuClicklisntener(View v, int pos);

        void onItemLikeAnsClicklisntener(View v, int pos);

        /**
         * Called from the type 3 menu icon (layout id im_menu) on the menu-tip slot.
         */
        void onItemmenuTipClicklisntener(View v, int pos);

        void onItemAnsImageClicklisntener(View v, int pos);

        void onItemAnsButtonClicklisntener(View v, int pos);

        void onItemAnsStatusClicklisntener(View v, int pos);

        void onItemCommentClicklisntener(View v, int pos);

        /**
         * pos is the index inside the type 6 row's video list, and position is the outer feed
         * index captured when that row was bound.
         */
        void onItemVideoCommentClicklisntener(View v, int pos, int position);

        void onItemNextVideoCommentClicklisntener(View v, int pos, int position);

        /**
         * pos is the block index inside the type 7 slider, and position is the outer feed index
         * from bind time.
         */
        void onItemBlockCommentClicklisntener(View v, int pos, int position);

        void onItemBlockImageClicklisntener(View v, int pos);

        void onItemBlockContentClicklisntener(View v, int pos);

        void onItemBlockLikeClicklisntener(View v, int pos);

        void onItemBlockUnLikeClicklisntener(View v, int pos);

        void onItemUnLikeClicklisntener(View v, int pos);

        void onItemFlagClicklisntener(View v, int pos);


        void onItemVideoUnLikeClicklisntener(View v, int pos);

        void onItemNextVideoUnLikeClicklisntener(View v, int pos);

        void onItemVideoLikeClicklisntener(View v, int pos);

        void onItemNextVideoLikeClicklisntener(View v, int pos);

        /**
         * Called for type 6 play taps with the video index and the outer row position. Type 8 play
         * uses onItemNextVideoPlayClicklisntener without the row index.
         */
        void onItemVideoPlayClicklisntener(View v, int pos, int position);

        void onItemFlagAnsClicklisntener(View v, int pos);


        void onItemNextVideoPlayClicklisntener(View v, int pos);

        void onItemQuestionImageClicklisntener(View v, int pos);

        /**
         * Called from both the type 1 banner image and its title.
         */
        void onItemContentPromotionClicklisntener(View v, int pos);

        void onItemSharePromotionClicklisntener(View v, int pos);

        void onItemShareTipClicklisntener(View v, int pos);

        /**
         * Called on the menu slot for the report buttons of single-item rows, and on the
         * comment-video slot for report taps from child lists.
         */
        void onItemReportLisntener(View v, int pos);

        void onItemBlockShareClicklisntener(View v, int pos);

        void onItemNextVideoShareClicklisntener(View v, int pos);

        void onItemVideoShareMultipleClicklisntener(View v, int pos);

        void onItemUnLikeAnsClicklisntener(View v, int pos);

        void onItemShareAnsClicklisntener(View v, int pos);

        /**
         * Called from both the play button and the thumbnail of type 4 rows.
         */
        void onItemFilterVideoPlayClicklisntener(View v, int pos);

        void onItemFilterVideolikeClicklisntener(View v, int pos);

        void onItemFilterVideoUnlikeClicklisntener(View v, int pos);

        void onItemFilterVideoCommentClicklisntener(View v, int pos);

        void onItemFilterVideoShareClicklisntener(View v, int pos);

        void onItemFilterBlockLikeClicklisntener(View v, int pos);

        void onItemFilterBlockUnLikeClicklisntener(View v, int pos);

        void onItemFilterCommentBlockClicklisntener(View v, int pos);

        /**
         * Called for type 5 image container taps and for taps on its content text.
         */
        void onItemFilterImageBlockShareClicklisntener(View v, int pos);

        void onItemFilterBlockShareClicklisntener(View v, int pos);

        void onItemReadMoreShareClicklisntener(View v, int pos);

        /**
         * Called from the type 2 preview text and question image container.
         */
        void onItemReadMoreAnsClicklisntener(View v, int pos);


    }


}
