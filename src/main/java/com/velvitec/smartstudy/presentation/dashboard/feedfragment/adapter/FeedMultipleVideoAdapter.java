/*
 * Binds a list of feed video posts into rows that show a YouTube thumbnail, title, view, comment,
 * like and dislike counts, the poster's initial and the post's age. Thumbnails come from the video
 * URL: the video ID is extracted, turned into an image URL and loaded by Glide into the row. A
 * like or dislike tap starts a LikeDisLike task, which enqueues a Retrofit request through
 * likeDisLike. Its callback updates the shared model list and the row views, then rebinds every
 * row. Play, comment, share and report taps are passed, with the row's adapter position, to
 * listeners that the host sets through the setters.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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

import retrofit2.Call;
import retrofit2.Callback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.reactivex.disposables.Disposable;
import com.bumptech.glide.Glide;
import retrofit2.Response;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedMultipleVideoAdapter extends RecyclerView.Adapter<FeedMultipleVideoAdapter.ViewHolder> {

    /**
     * The list reference given to the constructor. likeDisLike changes its entries' like flags and
     * counts in place through their setters, so the caller's model objects see those changes.
     */
    private List<FeedDataVideoModel> multipleVideos;
    /**
     * Retrofit service for the like and dislike request, created once per adapter from the shared
     * client.
     */
    public RfApi apiInterface;
    private Context context;
    private Preference preference;
    /**
     * A like tap sets this to true and a dislike tap sets it to false just before each request.
     * The task keeps its own copy, so a later tap does not change a request already started.
     */
    public boolean isLike = false;
    /**
     * Listener slots filled by the setters. The comment, play and share handlers check their slot
     * for null, so a tap with no listener set does nothing beyond its analytics event, if it has
     * one.
     */
    private onRecyclerViewItemClickListener onVideolikeViewItemClickListener, onVideoPlayButtoViewItemClickListener, onVideoshareButtoViewItemClickListener, onVideoDislikeViewItemClickListener, onVideoCommentViewItemClickListener;
    /**
     * Holds the row view inflated most recently. Every like and dislike request uses it as the
     * anchor for its snackbar messages, whichever row was tapped.
     */
    private View viewLikeDisLike;
    /**
     * Model of the row bound most recently. onBindViewHolder overwrites it on every bind and reads
     * from it while filling that row.
     */
    private FeedDataVideoModel feedDataVideoModel;
    private Disposable disposable;
    /**
     * Screen name sent with every analytics event this adapter tracks.
     */
    private String screenEvent = "Feed Screen";

    public FeedMultipleVideoAdapter(Context context, List<FeedDataVideoModel> multipleVideos) {

        this.context = context;
        this.multipleVideos = multipleVideos;
        preference = Preference.getInstance(context);
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }


    public static String getYoutubeVideoIdFromUrl(String urls) {
        // The host check ignores case, but the substring is taken from the original string, so the
        // ID keeps its case.
        if (urls.toLowerCase().contains("youtu.be")) {
            return urls.substring(urls.lastIndexOf("/") + 1);
        }

        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(urls);

        // find() returns the leftmost match only, so a URL with several of the markers yields the
        // ID after the earliest one.
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_video_slide_imagefeed, parent, false);
        ViewHolder viewHolder = new FeedMultipleVideoAdapter.ViewHolder(view);
        viewLikeDisLike = view;
        return viewHolder;
    }


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        feedDataVideoModel = multipleVideos.get(i);
        // Cancels any thumbnail load still aimed at this recycled holder and drops its target, so
        // a late result for the previous video cannot overwrite this row's image. The placeholder
        // then shows until the new load finishes.
        Glide.with(context).clear(viewHolder.thumbTarget);
        viewHolder.thumbTarget = null;
        viewHolder.im_video.setImageResource(R.drawable.ic_video_tile_placeholder);
        try {
            // If the video URL is null, the ID extraction throws NullPointerException. The catch
            // below prints it, the row keeps the placeholder, and the text fields are still filled
            // afterwards.
            String url = getYoutubeThumbnailUrlFromVideoUrl(multipleVideos.get(i).getStVideoUrl());
            // The thumbnail URL always starts with a fixed prefix, so this check passes whenever
            // the call above returns.
            if (url.length() > 0) {
                // The bitmap is requested at 200 by 200 pixels and cached on disk with
                // DiskCacheStrategy.ALL. The returned target is stored on the holder so the next
                // bind can clear it.
                viewHolder.thumbTarget = Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_video_tile_placeholder)
                        .error(R.drawable.ic_video_tile_placeholder)
                        .into(new SimpleTarget<Bitmap>(200, 200) {
                            // A failed load hides the play button and keeps the placeholder image.
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                viewHolder.im_playbutton.setVisibility(View.GONE);
                                viewHolder.im_video.setImageResource(R.drawable.ic_video_tile_placeholder);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition transition) {

                                // A custom target is used, so Glide does not set the image itself
                                // and it has to be set here.
                                viewHolder.im_video.setImageBitmap(resource);
                            }

                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.tx_videoTitle.setText(feedDataVideoModel.getPromotionTitle());
        // The view and comment counts are shown as received strings with a suffix, e.g. "12 views"
        // and "3 Comments". The like and dislike counts show the bare string.
        viewHolder.tx_view.setText(feedDataVideoModel.getFeedViewCount() + " views");
        viewHolder.tx_comment_video.setText(feedDataVideoModel.getCommentCount() + " Comments");
        viewHolder.tx_likecount.setText(feedDataVideoModel.getLikeCount());
        viewHolder.tx_unlike_count.setText(feedDataVideoModel.getUnLikeCount());
        viewHolder.tx_usernaameVideo.setText(Utility.getFirstCharcterName(feedDataVideoModel.getUserName()));
        viewHolder.tx_date_time.setText(Utility.getTimeDiff(feedDataVideoModel.getCreatedDateTime()));
        // if likedbycurrent user is 1 then set like true
        if (feedDataVideoModel.getLikebyCurrentUser().equals("1")) {
            viewHolder.im_like.setImageResource(R.drawable.ic_like_check);
            viewHolder.im_unlike.setImageResource(R.drawable.ic_unlike);
        } else {
            viewHolder.im_like.setImageResource(R.drawable.ic_like);
        }
        // if unlikedbycurrent user is 1 then set unlike true
        if (feedDataVideoModel.getUnLikeCurretUser().equals("1")) {
            viewHolder.im_unlike.setImageResource(R.drawable.ic_down_select_thum);
            viewHolder.im_like.setImageResource(R.drawable.ic_like);
        } else {
            viewHolder.im_unlike.setImageResource(R.drawable.ic_unlike);
        }
        // Both handlers use i, the position at bind time, to look up the feed ID and as the
        // position the callback updates. They send the same likeType "1", and only isLike tells a
        // like from a dislike. The row's own icon and count views are handed to the task.
        viewHolder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent,"Feed Video Like",null);
                isLike = true;
                // The task only enqueues the request. The result arrives later in likeDisLike's
                // callback.
                new LikeDisLike(preference.getHeader(), multipleVideos.get(i).getFeedID(), "1", isLike, i, viewHolder.im_like, viewHolder.im_unlike, viewHolder.tx_likecount, viewHolder.tx_unlike_count, viewLikeDisLike).execute();
            }
        });
        viewHolder.ll_unlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent,"Feed Video Dislike",null);
                isLike = false;
                new LikeDisLike(preference.getHeader(), multipleVideos.get(i).getFeedID(), "1", isLike, i, viewHolder.im_like, viewHolder.im_unlike, viewHolder.tx_likecount, viewHolder.tx_unlike_count, viewLikeDisLike).execute();
            }
        });
    }

    public static String getYoutubeThumbnailUrlFromVideoUrl(String videoUrl) {
        String imgUrl = "http://i3.ytimg.com/vi/" + getYoutubeVideoIdFromUrl(videoUrl) + "/mqdefault.jpg";
        return imgUrl;
    }

    @Override
    public int getItemCount() {
        return multipleVideos.size();
    }

    /**
     * Each holder wires its click handlers once, when it is created. They read getAdapterPosition
     * at tap time, so they follow the holder when it is rebound to another position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView im_like, im_unlike, im_playbutton, im_share, btn_report;
        private CircleImageView im_profile;
        public RoundedImageView im_video;
        public TextView tx_username, tx_videoTitle, tx_view, tx_usernaameVideo, tx_likecount, tx_unlike_count, tx_date_time, tx_comment_video;
        public TextView tx_question;
        public LinearLayout ll_profileVideo, ll_like, ll_unlike, ll_comments;
        /**
         * Glide target of the current thumbnail load, or null. onBindViewHolder clears and
         * replaces it on each bind.
         */
        private SimpleTarget<Bitmap> thumbTarget;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            im_video = itemView.findViewById(R.id.im_video);
            tx_videoTitle = itemView.findViewById(R.id.tx_videoTitle);
            tx_usernaameVideo = itemView.findViewById(R.id.tx_usernaameVideo);
            tx_username = itemView.findViewById(R.id.tx_username);
            tx_view = itemView.findViewById(R.id.tx_view);
            tx_comment_video = itemView.findViewById(R.id.tx_comment_video);
            tx_unlike_count = itemView.findViewById(R.id.tx_unlike_count);
            tx_likecount = itemView.findViewById(R.id.tx_likecount);
            ll_profileVideo = itemView.findViewById(R.id.ll_profileVideo);
            ll_like = itemView.findViewById(R.id.ll_like);
            ll_unlike = itemView.findViewById(R.id.ll_unlike);
            ll_comments = itemView.findViewById(R.id.ll_comments);
            im_like = itemView.findViewById(R.id.im_like);
            im_unlike = itemView.findViewById(R.id.im_unlike);
            im_playbutton = itemView.findViewById(R.id.im_playbutton);
            im_share = itemView.findViewById(R.id.im_share);
            btn_report = itemView.findViewById(R.id.btn_report);
            im_profile = itemView.findViewById(R.id.im_profile_second);
            tx_date_time = itemView.findViewById(R.id.tx_date_time);

            ll_comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent,"Feed Video Comment",null);
                    if (null != onVideoCommentViewItemClickListener) {
                        onVideoCommentViewItemClickListener.onItemCommentVideoClicklisntener(v, getAdapterPosition());
                    }
                }
            });
            im_playbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent,"Feed Video Play",null);
                    if (null != onVideoPlayButtoViewItemClickListener) {
                        onVideoPlayButtoViewItemClickListener.onItemPlayVideoClicklisntener(v, getAdapterPosition());
                    }
                }
            });
            // A tap on the thumbnail goes to the same play callback as the play button, with no
            // analytics event.
            im_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onVideoPlayButtoViewItemClickListener) {
                        onVideoPlayButtoViewItemClickListener.onItemPlayVideoClicklisntener(v, getAdapterPosition());
                    }
                }
            });
            im_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent,"Feed Video Share",null);
                    if (null != onVideoshareButtoViewItemClickListener) {
                        onVideoshareButtoViewItemClickListener.onItemShareVideoClicklisntener(v, getAdapterPosition());
                    }
                }
            });
            // Report clicks are tracked under the same event name as share, and they are delivered
            // through the share listener's onItemReportLisntener. That listener must be set for
            // report to do anything. The position is the one inside this list, so the view carries
            // the video post's feed ID for the report.
            btn_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent,"Feed Video Share",null);
                    v.setTag(multipleVideos.get(getAdapterPosition()).getFeedID());
                    if (null != onVideoshareButtoViewItemClickListener) {
                        onVideoshareButtoViewItemClickListener.onItemReportLisntener(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnVideoshareButtoViewItemClickListener(onRecyclerViewItemClickListener onVideoshareButtoViewItemClickListener) {
        this.onVideoshareButtoViewItemClickListener = onVideoshareButtoViewItemClickListener;
    }


    public void setOnVideoPlayButtoViewItemClickListener(onRecyclerViewItemClickListener onVideoPlayButtoViewItemClickListener) {
        this.onVideoPlayButtoViewItemClickListener = onVideoPlayButtoViewItemClickListener;
    }

    public void setOnVideolikeViewItemClickListener(onRecyclerViewItemClickListener onVideolikeViewItemClickListener) {
        this.onVideolikeViewItemClickListener = onVideolikeViewItemClickListener;
    }

    public void setOnVideoCommentViewItemClickListener(onRecyclerViewItemClickListener onVideoCommentViewItemClickListener) {
        this.onVideoCommentViewItemClickListener = onVideoCommentViewItemClickListener;
    }

    public void setOnVideoDislikeViewItemClickListener(onRecyclerViewItemClickListener onVideoDislikeViewItemClickListener) {
        this.onVideoDislikeViewItemClickListener = onVideoDislikeViewItemClickListener;
    }

    /**
     * Callback contract for row taps. Each method gets the tapped view and the adapter position,
     * and one implementation can be set in several slots.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemLikeVideoClicklisntener(View v, int position);

        void onItemCommentVideoClicklisntener(View v, int position);

        void onItemShareVideoClicklisntener(View v, int position);

        void onItemPlayVideoClicklisntener(View v, int position);

        void onItemUnLikeVideoClicklisntener(View v, int position);

        void onItemReportLisntener(View v, int position);
    }

    /**
     * Sends the like or dislike request and, on success, updates both the model at the given
     * position and the passed row views, then rebinds the rows from the list. Counts are kept as
     * strings and parsed with Integer.valueOf, so a non-numeric count throws NumberFormatException
     * inside the callback.
     */
    private void likeDisLike(String header, String feedId, String likeType, boolean isLike, int position, ImageView likeImageView, ImageView unLikeImageView, TextView likeCount, TextView disLikeCount, View view) {
        // Retrofit's enqueue runs the call off the main thread, and on Android it delivers
        // onResponse on the main thread, so the callback can change views directly.
        apiInterface.LikeDisLike(header, feedId, likeType, isLike).enqueue(new Callback<LikedisLike>() {
            @Override
            public void onResponse(Call<LikedisLike> call, Response<LikedisLike> response) {
                // body() is null for responses outside the 2xx range. A 401 instead logs the user
                // out, and other codes change nothing.
                LikedisLike likeUnlike = response.body();
                if (response.code() == 200) {
                    if (null != likeUnlike) {
                        // Only a true success reaches the message checks. A message matching none
                        // of the four strings leaves the model unchanged, but the rows are still
                        // rebound.
                        if (likeUnlike.getSuccess() != null) {
                            if (likeUnlike.getSuccess()) {
                                if (likeUnlike.getMessage().equals("Liked Successfully.")) {
                                    // Switching from a dislike moves one vote across. With likes
                                    // "4" and dislikes "2", the model becomes "5" and "1", and
                                    // both flags swap.
                                    if (multipleVideos.get(position).getUnLikeCurretUser().equals("1")) {
                                        multipleVideos.get(position).setLikebyCurrentUser("1");
                                        multipleVideos.get(position).setUnLikeCurretUser("0");
                                        Integer likeTotal = Integer.valueOf(multipleVideos.get(position).getLikeCount()) + 1;
                                        multipleVideos.get(position).setLikeCount("" + likeTotal);

                                        Integer unlikeCount = Integer.valueOf(multipleVideos.get(position).getUnLikeCount()) - 1;
                                        multipleVideos.get(position).setUnLikeCount("" + unlikeCount);

                                        likeImageView.setImageResource(R.drawable.ic_like_check);
                                        unLikeImageView.setImageResource(R.drawable.ic_unlike);
                                        likeCount.setText(String.valueOf(likeTotal));
                                        disLikeCount.setText(String.valueOf(unlikeCount));
                                    } else {
                                        multipleVideos.get(position).setLikebyCurrentUser("1");
                                        multipleVideos.get(position).setUnLikeCurretUser("0");
                                        Integer likeTotal = Integer.valueOf(multipleVideos.get(position).getLikeCount()) + 1;
                                        multipleVideos.get(position).setLikeCount("" + likeTotal);

                                        likeImageView.setImageResource(R.drawable.ic_like_check);
                                        unLikeImageView.setImageResource(R.drawable.ic_unlike);
                                        likeCount.setText(String.valueOf(likeTotal));
                                    }
                                }
                                if (likeUnlike.getMessage().equals("Already Liked.")) {
                                    // The server reports a repeated like. The message is shown as
                                    // an error snackbar and the counts stay untouched.
                                    Utility.showErrorSnackBar(view, likeUnlike.getMessage());
                                }
                                if (likeUnlike.getMessage().equals("Unliked Successfully.")) {
                                    // This mirrors the like case: from a like, likes "5" and
                                    // dislikes "1" become "4" and "2".
                                    if (multipleVideos.get(position).getLikebyCurrentUser().equals("1")) {
                                        multipleVideos.get(position).setLikebyCurrentUser("0");
                                        multipleVideos.get(position).setUnLikeCurretUser("1");
                                        Integer likeTotal = Integer.valueOf(multipleVideos.get(position).getLikeCount()) - 1;
                                        multipleVideos.get(position).setLikeCount("" + likeTotal);

                                        Integer unlikeCount = Integer.valueOf(multipleVideos.get(position).getUnLikeCount()) + 1;
                                        multipleVideos.get(position).setUnLikeCount("" + unlikeCount);

                                        unLikeImageView.setImageResource(R.drawable.ic_down_select_thum);
                                        likeImageView.setImageResource(R.drawable.ic_like);
                                        likeCount.setText(String.valueOf(likeTotal));
                                        disLikeCount.setText(String.valueOf(unlikeCount));
                                    } else {
                                        multipleVideos.get(position).setLikebyCurrentUser("0");
                                        multipleVideos.get(position).setUnLikeCurretUser("1");
                                        Integer unlikeCount = Integer.valueOf(multipleVideos.get(position).getUnLikeCount()) + 1;
                                        multipleVideos.get(position).setUnLikeCount("" + unlikeCount);

                                        unLikeImageView.setImageResource(R.drawable.ic_down_select_thum);
                                        likeImageView.setImageResource(R.drawable.ic_like);
                                        disLikeCount.setText(String.valueOf(unlikeCount));
                                    }
                                }
                                if (likeUnlike.getMessage().equals("Already Unliked.")) {
                                    Utility.showErrorSnackBar(view, likeUnlike.getMessage());
                                }
                                // The row views were taken at tap time, and a scroll may
                                // have rebound them to another video since. Rebinding the rows
                                // from the list shows each video's own counts and icons.
                                notifyDataSetChanged();
                            }
                        }
                    }
                } else if (response.code() == 401) {
                    // A 401 hands off to Utility.logout with the adapter's context, and no row
                    // state changes.
                    Utility.logout(context);
                }
            }

            @Override
            public void onFailure(Call<LikedisLike> call, Throwable t) {

            }
        });
    }

    /**
     * Holds one like or dislike request together with the row views it should update. Every field
     * is captured from the tap that created it.
     */
    public class LikeDisLike extends AsyncTask<Void, Void, Void> {
        private String header;
        private String feedId;
        private String likeType;

        private boolean isLike;
        private int position;
        private ImageView likeImageView;
        private ImageView unLikeImageView;
        private TextView likeCount;
        private TextView disLikeCount;
        private View view;

        public LikeDisLike(String header, String feedId, String likeType, boolean isLike, int position, ImageView likeImageView, ImageView unLikeImageView, TextView likeCount, TextView disLikeCount, View view) {
            this.header = header;
            this.feedId = feedId;
            this.likeType = likeType;
            this.isLike = isLike;
            this.position = position;
            this.likeImageView = likeImageView;
            this.unLikeImageView = unLikeImageView;
            this.likeCount = likeCount;
            this.disLikeCount = disLikeCount;
            this.view = view;
        }

        /**
         * Runs on AsyncTask's background thread but only enqueues the Retrofit call, so the task
         * ends at once. The views are changed later, in the callback on the main thread.
         */
        @Override
        public Void doInBackground(Void... voids) {
            likeDisLike(header, feedId, likeType, isLike, position, likeImageView, unLikeImageView, likeCount, disLikeCount, view);
            return null;
        }
    }

}
