/*
 * Shows video feed posts in a RecyclerView, each row with a YouTube thumbnail, title, counts and
 * like and unlike controls. onBindViewHolder fills a row from the multipleVideos list and loads
 * the thumbnail through Glide, using a URL built from the post's video link. Comment, play, share
 * and report taps go to listener objects registered through the setters. Like and unlike taps
 * start a LikeDisLike task, which calls likeDisLike. That method sends the request with Retrofit
 * and, on a success reply, edits the item in multipleVideos, updates the tapped row's views and
 * rebinds all rows.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedDataVideoModel;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import io.reactivex.disposables.Disposable;
import com.bumptech.glide.request.target.SimpleTarget;
import retrofit2.Call;
import retrofit2.Callback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import retrofit2.Response;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedMultipleNextFiveVideoAdapter extends RecyclerView.Adapter<FeedMultipleNextFiveVideoAdapter.ViewHolder> {



    /**
     * One callback interface serves every registered listener, but the adapter calls only some
     * methods on each. The comment listener gets comment taps. The play listener gets taps on both
     * the play button and the thumbnail. The share listener gets share and report taps. Like and
     * unlike taps are handled inside the adapter by LikeDisLike instead.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemLikeNextVideoClicklisntener(View v, int layoutPosition);

        void onItemUnLikeNextVideoClicklisntener(View v, int layoutPosition);

        void onItemCommentNextVideoClicklisntener(View v, int layoutPosition);

        void onItemShareNextVideoClicklisntener(View v, int layoutPosition);

        void onItemPlayNextVideoClicklisntener(View v, int layoutPosition);

        void onItemReportLisntener(View v, int layoutPosition);

    }

    private Context context;
    /**
     * Overwritten by every onBindViewHolder call, so it holds whichever item was bound last; only
     * the bind that just set it reads it.
     */
    private FeedDataVideoModel feedDataVideoModel;

    /**
     * Each listener stays null until its setter is called; a tap whose listener is null still logs
     * its analytics event but goes no further.
     */
    private onRecyclerViewItemClickListener onNextVideoCommentViewItemClickListener,
            onNextVideoDislikeViewItemClickListener, onNextVideoPlayButtoViewItemClickListener,
            onNextVideoShareButtoViewItemClickListener, onNextVideolikeViewItemClickListener;

    private Preference preference;

    /**
     * The constructor keeps the caller's list itself, not a copy, so likeDisLike's changes to
     * flags and counts are visible to the caller, and changes the caller makes show up after the
     * next notify call.
     */
    private List<FeedDataVideoModel> multipleVideos;
    public RfApi apiInterface;
    /**
     * Set by the most recent like or unlike tap just before a LikeDisLike is built; the task
     * copies the value into its own field at construction.
     */
    public boolean isLike = false;
    private Disposable disposable;
    /**
     * Category name passed with every analytics event this adapter logs.
     */
    private String screenEvent = "Feed Screen";

    public FeedMultipleNextFiveVideoAdapter(Context context, List<FeedDataVideoModel> videos) {
        this.context = context;
        this.multipleVideos = videos;
        preference = Preference.getInstance(context);
        // The Retrofit service proxy is built once per adapter and shared by all like and unlike
        // requests.
        apiInterface = ApiClient.getClient().create(RfApi.class);


    }

    public static String getYoutubeVideoIdFromUrl(String inUrl) {
        if (inUrl.toLowerCase().contains("youtu.be")) {
            return inUrl.substring(inUrl.lastIndexOf("/") + 1);
        }
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(inUrl);
        if (matcher.find()) {
            return matcher.group();
        }
        // Reached when no marker is found, such as for a link with none of the three forms above.
        return null;
    }


    @Override
    public FeedMultipleNextFiveVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(context)
                .inflate(R.layout.row_video_slide_imagefeed, parent, false);

        // There is only one view type. The row is inflated with attachToRoot false because the
        // RecyclerView adds the view itself.
        return new FeedMultipleNextFiveVideoAdapter.ViewHolder(v);
    }

    /**
     * Looks up the row's views once per inflated row. It also wires the taps whose handlers do not
     * depend on the bound item, reading the position only when a tap happens.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView  im_like, im_unlike,  im_playbutton, btn_report,im_share;

        public TextView  tx_view, tx_comment_video, tx_likecount, tx_unlike_count,tx_videoTitle,
                tx_date_time, tx_username,tx_question,tx_usernaameVideo;
        private CircleImageView im_profile;
        public RoundedImageView im_video;
        public LinearLayout  ll_like, ll_unlike, ll_profileVideo,ll_comments;
        /**
         * Remembers the Glide target of the last thumbnail load, so the next bind of this holder
         * can cancel it before starting a new one.
         */
        private SimpleTarget<Bitmap> thumbTarget;

        public ViewHolder(View v) {
            super(v);
            im_video = (RoundedImageView) v.findViewById(R.id.im_video);
            tx_videoTitle = (TextView) v.findViewById(R.id.tx_videoTitle);
            tx_usernaameVideo = (TextView) v.findViewById(R.id.tx_usernaameVideo);
            tx_username = (TextView) v.findViewById(R.id.tx_username);
            tx_view = (TextView) v.findViewById(R.id.tx_view);
            tx_comment_video = (TextView) v.findViewById(R.id.tx_comment_video);
            tx_unlike_count = (TextView) v.findViewById(R.id.tx_unlike_count);
            tx_likecount = (TextView) v.findViewById(R.id.tx_likecount);
            tx_date_time = (TextView) v.findViewById(R.id.tx_date_time);
            ll_like = (LinearLayout) v.findViewById(R.id.ll_like);
            ll_unlike = (LinearLayout) v.findViewById(R.id.ll_unlike);
            ll_profileVideo = (LinearLayout) v.findViewById(R.id.ll_profileVideo);
            ll_comments = (LinearLayout) v.findViewById(R.id.ll_comments);
            im_like = (ImageView) v.findViewById(R.id.im_like);
            im_unlike = (ImageView) v.findViewById(R.id.im_unlike);
            im_playbutton = (ImageView) v.findViewById(R.id.im_playbutton);
            btn_report = (ImageView) v.findViewById(R.id.btn_report);
            im_share = (ImageView) v.findViewById(R.id.im_share);
            im_profile = (CircleImageView) v.findViewById(R.id.im_profile_second);
            // Listeners set here live as long as the holder. getAdapterPosition is read at tap
            // time so it follows the item after inserts or moves; it is -1
            // (RecyclerView.NO_POSITION) while the item is being removed, and that value is passed
            // on unchanged.
            ll_comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Comment", null);
                    if (onNextVideoCommentViewItemClickListener != null) {
                        onNextVideoCommentViewItemClickListener.onItemCommentNextVideoClicklisntener(v,
                                ViewHolder.this.getAdapterPosition());
                    }

                }
            });

            im_playbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Play", null);
                    if (onNextVideoPlayButtoViewItemClickListener != null) {
                        onNextVideoPlayButtoViewItemClickListener.onItemPlayNextVideoClicklisntener(v,
                                ViewHolder.this.getAdapterPosition());
                    }

                }
            });

            // A thumbnail tap reaches the same play callback as the play button but logs no
            // analytics event.
            im_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNextVideoPlayButtoViewItemClickListener != null) {
                        onNextVideoPlayButtoViewItemClickListener.onItemPlayNextVideoClicklisntener(v,
                                ViewHolder.this.getAdapterPosition());
                    }

                }
            });

            im_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Share", null);
                    if (onNextVideoShareButtoViewItemClickListener != null) {
                        onNextVideoShareButtoViewItemClickListener.onItemShareNextVideoClicklisntener(v,
                                ViewHolder.this.getAdapterPosition());
                    }

                }
            });

            // The report tap is delivered through the listener set for share, not through a
            // listener of its own. The position is the one inside this list, so the view carries
            // the video post's feed ID for the report.
            btn_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed report", null);
                    v.setTag(multipleVideos.get(ViewHolder.this.getAdapterPosition()).getFeedID());
                    if (onNextVideoShareButtoViewItemClickListener != null) {
                        onNextVideoShareButtoViewItemClickListener.onItemReportLisntener(v,
                                ViewHolder.this.getAdapterPosition());
                    }

                }
            });



        }
    }

    /**
     * Sends the like or unlike request and, on a confirmed success, updates the cached item at
     * position and the four views passed in, then rebinds the rows from the list. The "1"/"0" flags
     * on the item are treated as mutually exclusive: each success branch sets one to "1" and the
     * other to "0".
     */
    private void likeDisLike(String header, String feedId, String type, boolean islike, final int position,
                             final ImageView likeImageView, final ImageView unLikeImageView,
                             final TextView likeCount, final TextView disLikeCount) {


        // enqueue returns at once. The reply is handled in the callback below, and position and
        // the four views are the ones captured at tap time.
        apiInterface.LikeDisLike(header, feedId, type, islike).enqueue(new Callback<LikedisLike>() {
            @Override
            public void onResponse(Call<LikedisLike> call, Response<LikedisLike> response) {
                // Retrofit gives a null body for non-2xx replies, and the null check below also
                // guards a 200 reply with no body.
                LikedisLike challengeCompleteModel = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        if (challengeCompleteModel != null && challengeCompleteModel.getSuccess() != null
                                && challengeCompleteModel.getSuccess()) {
                            // Messages are matched exactly. A success reply with any other message
                            // changes no item, but the rows are still rebound.
                            if (challengeCompleteModel.getMessage().equals("Liked Successfully.")) {
                                // Switching from unlike to like moves one vote across. For
                                // example, with likes "4", unlikes "2" and unlike flag "1", the
                                // result is likes "5", unlikes "1", like flag "1" and unlike flag
                                // "0".
                                if (multipleVideos.get(position).getUnLikeCurretUser().equals("1")) {
                                    multipleVideos.get(position).setLikebyCurrentUser("1");
                                    multipleVideos.get(position).setUnLikeCurretUser("0");
                                    // Counts are stored as strings. Integer.valueOf needs plain
                                    // decimal digits; anything else throws NumberFormatException
                                    // inside the callback.
                                    int likeCountInt = Integer.valueOf(multipleVideos.get(position).getLikeCount()) + 1;
                                    multipleVideos.get(position).setLikeCount(likeCountInt + "");
                                    int disLikeCountInt = Integer.valueOf(multipleVideos.get(position).getUnLikeCount()) - 1;
                                    multipleVideos.get(position).setUnLikeCount(disLikeCountInt + "");
                                    likeImageView.setImageResource(R.drawable.ic_like_check);
                                    unLikeImageView.setImageResource(R.drawable.ic_unlike);
                                    likeCount.setText(String.valueOf(likeCountInt));
                                    disLikeCount.setText(String.valueOf(disLikeCountInt));
                                } else {
                                    multipleVideos.get(position).setLikebyCurrentUser("1");
                                    multipleVideos.get(position).setUnLikeCurretUser("0");
                                    int likeCountInt = Integer.valueOf(multipleVideos.get(position).getLikeCount()) + 1;
                                    multipleVideos.get(position).setLikeCount(likeCountInt + "");
                                    likeImageView.setImageResource(R.drawable.ic_like_check);
                                    unLikeImageView.setImageResource(R.drawable.ic_unlike);
                                    likeCount.setText(String.valueOf(likeCountInt));
                                }

                            }
                            // The server reports no change, so only the flags are brought in line
                            // and the counts stay the same.
                            if (challengeCompleteModel.getMessage().equals("Already Liked.")) {
                                multipleVideos.get(position).setLikebyCurrentUser("1");
                                multipleVideos.get(position).setUnLikeCurretUser("0");
                            }

                            if (challengeCompleteModel.getMessage().equals("Unliked Successfully.")) {
                                // Mirror of the like case. With likes "5", unlikes "1" and like
                                // flag "1", the result is likes "4" and unlikes "2".
                                if (multipleVideos.get(position).getLikebyCurrentUser().equals("1")) {
                                    multipleVideos.get(position).setLikebyCurrentUser("0");
                                    multipleVideos.get(position).setUnLikeCurretUser("1");
                                    int likeCountInt = Integer.valueOf(multipleVideos.get(position).getLikeCount()) - 1;
                                    multipleVideos.get(position).setLikeCount(likeCountInt + "");
                                    int disLikeCountInt = Integer.valueOf(multipleVideos.get(position).getUnLikeCount()) + 1;
                                    multipleVideos.get(position).setUnLikeCount(disLikeCountInt + "");
                                    unLikeImageView.setImageResource(R.drawable.ic_down_select_thum);
                                    likeImageView.setImageResource(R.drawable.ic_like);
                                    likeCount.setText(String.valueOf(likeCountInt));
                                    disLikeCount.setText(String.valueOf(disLikeCountInt));
                                } else {
                                    multipleVideos.get(position).setLikebyCurrentUser("0");
                                    multipleVideos.get(position).setUnLikeCurretUser("1");
                                    int disLikeCountInt = Integer.valueOf(multipleVideos.get(position).getUnLikeCount()) + 1;
                                    multipleVideos.get(position).setUnLikeCount(disLikeCountInt + "");
                                    unLikeImageView.setImageResource(R.drawable.ic_down_select_thum);
                                    likeImageView.setImageResource(R.drawable.ic_like);

                                    disLikeCount.setText(String.valueOf(disLikeCountInt));
                                }

                            }

                            // As with "Already Liked.", only the flags change.
                            if (challengeCompleteModel.getMessage().equals("Already Unliked.")) {
                                multipleVideos.get(position).setLikebyCurrentUser("0");
                                multipleVideos.get(position).setUnLikeCurretUser("1");
                            }
                            // The row views were taken at tap time, and a scroll may have
                            // rebound them to another video since. Rebinding the rows from the
                            // list shows each video's own counts and icons.
                            notifyDataSetChanged();


                        }

                        break;
                    // A 401 reply ends the session through Utility.logout, and the item is left
                    // unchanged.
                    case 401:
                        Utility.logout(context);
                        break;
                    // Any other status leaves the item and views as they were, since they are
                    // changed only after a confirmed success.
                    default:
                        break;
                }

            }

            // A network failure is dropped silently; the row keeps its state from before the tap.
            @Override
            public void onFailure(Call<LikedisLike> call, Throwable t) {
            }
        });
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your data set at this position
        // - replace the contents of the view with that element
        feedDataVideoModel = multipleVideos.get(position);
        String url = null;
        // Cancels the load started by this holder's previous bind, so a late bitmap for the old
        // item cannot land in the reused row.
        Glide.with(context).clear(holder.thumbTarget);
        holder.thumbTarget = null;
        // The placeholder is set before the new load so a recycled row does not show the previous
        // video's thumbnail while loading.
        holder.im_video.setImageResource(R.drawable.ic_video_tile_placeholder);
        try {
            // A null video URL makes getYoutubeVideoIdFromUrl throw. The catch below logs it and
            // leaves the placeholder showing, and binding goes on with the text fields.
            url = getYoutubeThumbnailUrlFromVideoUrl(multipleVideos.get(position).getStVideoUrl());
            // The built URL starts with a fixed prefix, so this check passes whenever the call
            // above returns. An unmatched link gives an ID of "null" inside the URL, and the load
            // then ends in onLoadFailed or the error drawable.
            if (url.length() > 0) {
                holder.thumbTarget = Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_video_tile_placeholder)
                        .error(R.drawable.ic_video_tile_placeholder)
                        .into(new SimpleTarget<Bitmap>(200, 200) {

                            @Override
                            public void onLoadFailed(Drawable fallback) {
                                // On failure the play button is hidden, leaving only the
                                // placeholder tile.
                                holder.im_playbutton.setVisibility(View.GONE);
                                holder.im_video.setImageResource(R.drawable.ic_video_tile_placeholder);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition transition) {
                                holder.im_video.setImageBitmap(resource);

                            }

                        });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tx_videoTitle.setText(feedDataVideoModel.getPromotionTitle());
        // Counts are shown as the model's strings with a fixed suffix, for example "12 views".
        holder.tx_view.setText(feedDataVideoModel.getFeedViewCount() + " views");
        holder.tx_comment_video.setText(feedDataVideoModel.getCommentCount() + " Comments");
        holder.tx_likecount.setText(feedDataVideoModel.getLikeCount());
        holder.tx_unlike_count.setText(feedDataVideoModel.getUnLikeCount());
        holder.tx_usernaameVideo.setText(Utility.getFirstCharcterName(feedDataVideoModel.getUserName()));
        holder.tx_date_time.setText(Utility.getTimeDiff(feedDataVideoModel.getCreatedDateTime()));
        // The two checks run in order, and the second one wins for im_like. Flags "1" and "0" show
        // a checked like and a plain unlike. Flags "0" and "1" show a selected unlike and a plain
        // like. Flags "0" and "0" show both plain.
        if (feedDataVideoModel.getLikebyCurrentUser().equals("1")) {
            holder.im_like.setImageResource(R.drawable.ic_like_check);
            holder.im_unlike.setImageResource(R.drawable.ic_unlike);
        } else {
            holder.im_like.setImageResource(R.drawable.ic_like);
        }

        if (feedDataVideoModel.getUnLikeCurretUser().equals("1")) {
            holder.im_unlike.setImageResource(R.drawable.ic_down_select_thum);
            holder.im_like.setImageResource(R.drawable.ic_like);
        } else {
            holder.im_unlike.setImageResource(R.drawable.ic_unlike);
        }

        // Rebuilt on every bind. The handler captures this bind's position and holder views, so a
        // tap uses the position from when the row was last bound.
        holder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Like", null);
                isLike = true;
                // A new task is made per tap because an AsyncTask instance can be executed only
                // once. The type argument is "1" for both like and unlike; isLike carries the
                // direction.
                new LikeDisLike(preference.getHeader(), multipleVideos.get(position).getFeedID(), "1", isLike, position,
                        holder.im_like, holder.im_unlike, holder.tx_likecount, holder.tx_unlike_count).execute();
            }
        });

        holder.ll_unlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Unlike", null);
                isLike = false;
                new LikeDisLike(preference.getHeader(), multipleVideos.get(position).getFeedID(), "1", isLike, position,
                        holder.im_like, holder.im_unlike, holder.tx_likecount, holder.tx_unlike_count).execute();
            }
        });

    }

    public static String getYoutubeThumbnailUrlFromVideoUrl(String videoUrl) {
        String videoId = getYoutubeVideoIdFromUrl(videoUrl);
        return "http://i3.ytimg.com/vi/" + videoId + "/mqdefault.jpg";
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Reads the shared list's size on every call, so it reflects changes made to that list.
        return multipleVideos.size();
    }






    /**
     * Each setter replaces the previous listener for its tap; passing null stops forwarding for
     * that tap.
     */
    public void setOnNextVideoCommentViewItemClickListener(onRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onNextVideoCommentViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public void setOnNextVideoDislikeViewItemClickListener(onRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onNextVideoDislikeViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public void setOnNextVideoPlayButtoViewItemClickListener(onRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onNextVideoPlayButtoViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * The listener set here receives report taps as well as share taps.
     */
    public void setOnNextVideoShareButtoViewItemClickListener(onRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onNextVideoShareButtoViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public void setOnNextVideolikeViewItemClickListener(onRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onNextVideolikeViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Carries one like or unlike request's arguments from the tap handler to likeDisLike.
     */
    public class LikeDisLike extends AsyncTask<Void, Void, Void> {
        private String header, feedId, likeType;
        private boolean isLike;
        private int position;
        private ImageView likeImageView, unLikeImageView;
        private TextView likeCount, disLikeCount;

        public LikeDisLike(String header, String feedId, String type, boolean islike, int position,
                           ImageView likeImageView, ImageView unLikeImageView,
                           TextView likeCount, TextView disLikeCount) {
            this.header = header;
            this.feedId = feedId;
            this.likeType = type;
            this.isLike = islike;
            this.position = position;
            this.likeImageView = likeImageView;
            this.unLikeImageView = unLikeImageView;
            this.likeCount = likeCount;
            this.disLikeCount = disLikeCount;
        }


        /**
         * Only enqueues the Retrofit call, which returns at once, so this task ends almost
         * immediately; the request itself runs asynchronously and its reply is handled in
         * likeDisLike's callback.
         */
        @Override
        public Void doInBackground(Void... voids) {
            likeDisLike(header, feedId, likeType, isLike, position, likeImageView,
                    unLikeImageView, likeCount, disLikeCount);
            return null;
        }
    }

}
