/*
 * Binds a list of FeedDataBlockModel tips into row_feed_block_slider rows and sends like and
 * unlike votes for them to the server. The ViewHolder wires comment, share, report, image and
 * content taps to optional listeners that the host registers through the setters, logging
 * analytics for most of them. A like or unlike tap starts a LikeDisLike task, which calls
 * likeDisLike; its Retrofit callback rewrites the tip's flags and counts in the shared list and
 * rebinds the rows. The list passed to the constructor is kept by reference, so the caller and
 * this adapter work on the same item objects.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedDataBlockModel;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import retrofit2.Call;
import io.reactivex.disposables.Disposable;
import retrofit2.Callback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import retrofit2.Response;

import java.util.List;

public class FeedBlockSliderAdapter extends RecyclerView.Adapter<FeedBlockSliderAdapter.ViewHolder> {
    /**
     * Used to inflate rows, to load images with Glide and to log out on a 401 reply.
     */
    private Context context;
    private Disposable disposable;
    /**
     * Supplies the request header; it is read at tap time, so each vote uses the value current
     * then.
     */
    private Preference preference;
    /**
     * Binding, the click handlers and the vote callback all index into this list, so it must not
     * shrink while a vote request is out, or the callback's get(position) throws.
     */
    private List<FeedDataBlockModel> feedBlockDatas;
    /**
     * Holds only the item of the latest bind; the handlers set up in onBindViewHolder read
     * feedBlockDatas.get(position) instead, because the next row bound overwrites this field.
     */
    private FeedDataBlockModel feedBlockData;
    private onRecyclerViewItemClickListener onBlockolikeViewItemClickListener;
    private onRecyclerViewItemClickListener onBlockDislikeViewItemClickListener;
    /**
     * Receives both share and report events.
     */
    private onRecyclerViewItemClickListener onBlockShareViewItemClickListener;
    private onRecyclerViewItemClickListener onBlockCommentViewItemClickListener;
    private onRecyclerViewItemClickListener onBlockImageViewItemClickListener;
    private onRecyclerViewItemClickListener onBlockContentViewItemClickListener;
    /**
     * Scratch value set by each like or unlike tap just before it is copied into the new task, so
     * every task keeps its own vote even if a later tap changes this field.
     */
    private boolean isLike;
    /**
     * Category passed with each analytics event logged here.
     */
    private String screenEvent = "Feed Screen";

    /**
     * One interface carries all seven callbacks. Each click calls only its own method on its own
     * listener slot, so a host can register one object in several slots and still tell the events
     * apart.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemLikeBlockClicklisntener(View v, int position);

        void onItemUnLikeBlockClicklisntener(View v, int position);

        void onItemShareBlockClicklisntener(View v, int position);

        void onItemReportLisntener(View v, int position);

        void onItemCommentBlockClicklisntener(View v, int position);

        void onItemBlockImageClicklisntener(View v, int position);

        void onItemBlockContentClicklisntener(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView im_profile;
        public TextView tx_username;
        public TextView tx_timeBlock;
        public TextView tx_usernaameBlock;
        public TextView tx_likecount;
        public TextView tx_unlike_count;
        public TextView tx_blockTitle;
        public TextView tx_comment;
        private ImageView im_block;
        private ImageView im_like;
        private ImageView im_unlike;
        private ImageView im_share;
        private ImageView btn_report;
        private CircleImageView im_profile_second;
        public TextView tx_block_content;
        public LinearLayout ll_profileBlock, ll_comment,ll_like,ll_unlike;


        /**
         * Looks up each view once per holder and sets the listeners that don't depend on the bound
         * item. These read the position when tapped, so they stay right when the holder is reused
         * for another tip. im_profile and im_profile_second both resolve R.id.im_profile_second,
         * so they refer to the same view.
         */
        public ViewHolder(View row) {
            super(row);
            ll_profileBlock = row.findViewById(R.id.ll_profileBlock);
            ll_comment = row.findViewById(R.id.ll_commentview);
            im_profile = row.findViewById(R.id.im_profile_second);
            tx_username = row.findViewById(R.id.tx_username);
            tx_usernaameBlock = row.findViewById(R.id.tx_usernaameBlock);
            tx_likecount = row.findViewById(R.id.tx_likecount);
            tx_comment = row.findViewById(R.id.tx_comment);
            tx_unlike_count = row.findViewById(R.id.tx_unlike_count);
            tx_blockTitle = row.findViewById(R.id.tx_blockTitle);
            tx_block_content = row.findViewById(R.id.tx_block_content);
            im_block = row.findViewById(R.id.im_block);
            im_like = row.findViewById(R.id.im_like);
            im_share = row.findViewById(R.id.im_share);
            btn_report = row.findViewById(R.id.btn_report);
            im_unlike = row.findViewById(R.id.im_unlike);
            ll_like=row.findViewById(R.id.ll_like);
            ll_unlike=row.findViewById(R.id.ll_unlike);
            tx_timeBlock = row.findViewById(R.id.tx_timeBlock);
            im_profile_second = row.findViewById(R.id.im_profile_second);
            // getAdapterPosition() can be NO_POSITION (-1) while the row is being removed or
            // rebound. Listeners other than report get that value unchecked.
            ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Comment", null);
                    if (onBlockCommentViewItemClickListener != null)
                        onBlockCommentViewItemClickListener.onItemCommentBlockClicklisntener(v, getAdapterPosition());
                }
            });
            im_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Share", null);
                    if (onBlockShareViewItemClickListener != null)
                        onBlockShareViewItemClickListener.onItemShareBlockClicklisntener(v, getAdapterPosition());
                }
            });
            // The report click goes through the share listener, so report events only arrive if
            // setOnBlockShareViewItemClickListener was called. The position is the one inside this
            // slider, so the view carries the tip's feed ID for the report.
            btn_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Report", null);
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    v.setTag(feedBlockDatas.get(getAdapterPosition()).getFeedID());
                    if (onBlockShareViewItemClickListener != null)
                        onBlockShareViewItemClickListener.onItemReportLisntener(v, getAdapterPosition());
                }
            });
            // Image and content taps log no analytics event, unlike the comment, share and report
            // taps.
            im_block.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBlockImageViewItemClickListener != null)
                        onBlockImageViewItemClickListener.onItemBlockImageClicklisntener(v, getAdapterPosition());
                }
            });
            tx_block_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBlockContentViewItemClickListener != null)
                        onBlockContentViewItemClickListener.onItemBlockContentClicklisntener(v, getAdapterPosition());

                }
            });
        }
    }

    /**
     * Retrofit service built once per adapter from ApiClient's client; every vote request goes
     * through it.
     */
    public RfApi apiInterface;

    /**
     * The list is stored as given; a null list makes getItemCount throw.
     */
    public FeedBlockSliderAdapter(Context context, List<FeedDataBlockModel> feedBlockData) {
        this.context = context;
        this.feedBlockDatas = feedBlockData;
        preference= Preference.getInstance(context);
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    /**
     * Applies the server's like or dislike result to the item at position and to the given row
     * views, then rebinds the rows from the list. The reply message text decides which branch
     * runs, so any change to the server wording silently stops the local update. Counts are stored
     * as strings and parsed with Integer.valueOf, so a non-numeric count throws.
     */
    private void likeDisLike(String header, String feedID, String feedType, final boolean isLike, final int position,
                             final ImageView imLike, final ImageView imUnLike, final TextView tvLike, final TextView tvUnlike) {
        // enqueue returns at once, and on Android Retrofit runs onResponse on the main thread, so
        // the view updates below happen on the UI thread even though this method is called from
        // doInBackground.
        apiInterface.LikeDisLike(header, feedID, feedType, isLike).enqueue(new Callback<LikedisLike>() {
            @Override
            public void onResponse(Call<LikedisLike> call, Response<LikedisLike> response) {
                LikedisLike likedislike = response.body();
                int responseCode = response.code();
                // Only 200 and 401 are handled; any other status, and any onFailure, leave the
                // model and the views as they were.
                switch (responseCode) {
                    case 200:
                        if (likedislike != null) {
                            // getSuccess() returns a Boolean that may be null, which counts as no
                            // success here. On success getMessage() must not be null, or the first
                            // equals throws.
                            if (likedislike.getSuccess() != null && likedislike.getSuccess()) {
                                if (likedislike.getMessage().equals("Liked Successfully.")) {
                                    // Example: likes "5", dislikes "3" and the user's dislike flag
                                    // "1". The like moves the vote, giving likes 6 and dislikes 2.
                                    // Without a prior dislike only likes rises, from 5 to 6. Flags
                                    // count as set only when they equal "1".
                                    if (feedBlockDatas.get(position).getUnLikeCurretUser().equals("1")) {
                                        feedBlockDatas.get(position).setLikebyCurrentUser("1");
                                        feedBlockDatas.get(position).setUnLikeCurretUser("0");
                                        int lCount = (Integer.valueOf(feedBlockDatas.get(position).getLikeCount())) + 1;
                                        feedBlockDatas.get(position).setLikeCount("" + lCount);
                                        int uCount = (Integer.valueOf(feedBlockDatas.get(position).getUnLikeCount())) - 1;
                                        feedBlockDatas.get(position).setUnLikeCount("" + uCount);
                                        imLike.setImageResource(R.drawable.ic_like_check);
                                        imUnLike.setImageResource(R.drawable.ic_unlike);
                                        tvLike.setText(String.valueOf(lCount));
                                        tvUnlike.setText(String.valueOf(uCount));
                                    } else {
                                        feedBlockDatas.get(position).setLikebyCurrentUser("1");
                                        feedBlockDatas.get(position).setUnLikeCurretUser("0");
                                        int lCount = (Integer.valueOf(feedBlockDatas.get(position).getLikeCount())) + 1;
                                        feedBlockDatas.get(position).setLikeCount("" + lCount);
                                        imLike.setImageResource(R.drawable.ic_like_check);
                                        imUnLike.setImageResource(R.drawable.ic_unlike);
                                        tvLike.setText(String.valueOf(lCount));

                                    }
                                }

                                // The server kept the earlier vote, so only the flags are synced
                                // and no count changes; when a repeated like tap gets this reply,
                                // the count is not raised twice.
                                if (likedislike.getMessage().equals("Already Liked.")) {
                                    feedBlockDatas.get(position).setLikebyCurrentUser("1");
                                    feedBlockDatas.get(position).setUnLikeCurretUser("0");
                                }

                                if (likedislike.getMessage().equals("Unliked Successfully.")) {
                                    // Mirror of the like case: with likes 5, dislikes 3 and the
                                    // user's like flag "1", the result is likes 4 and dislikes 4;
                                    // without a prior like only dislikes rises, from 3 to 4.
                                    if (feedBlockDatas.get(position).getLikebyCurrentUser().equals("1")) {
                                        feedBlockDatas.get(position).setLikebyCurrentUser("0");
                                        feedBlockDatas.get(position).setUnLikeCurretUser("1");
                                        int lCount = (Integer.valueOf(feedBlockDatas.get(position).getLikeCount())) - 1;
                                        feedBlockDatas.get(position).setLikeCount("" + lCount);
                                        int uCount = (Integer.valueOf(feedBlockDatas.get(position).getUnLikeCount())) + 1;
                                        feedBlockDatas.get(position).setUnLikeCount("" + uCount);
                                        imUnLike.setImageResource(R.drawable.ic_down_select_thum);
                                        imLike.setImageResource(R.drawable.ic_like);
                                        tvLike.setText(String.valueOf(lCount));
                                        tvUnlike.setText(String.valueOf(uCount));
                                    } else {
                                        feedBlockDatas.get(position).setLikebyCurrentUser("0");
                                        feedBlockDatas.get(position).setUnLikeCurretUser("1");
                                        int uCount = (Integer.valueOf(feedBlockDatas.get(position).getUnLikeCount())) + 1;
                                        feedBlockDatas.get(position).setUnLikeCount("" + uCount);
                                        imUnLike.setImageResource(R.drawable.ic_down_select_thum);
                                        imLike.setImageResource(R.drawable.ic_like);
                                        tvUnlike.setText(String.valueOf(uCount));
                                    }
                                }

                                // As with "Already Liked.", only the flags change here.
                                if (likedislike.getMessage().equals("Already Unliked.")) {
                                    feedBlockDatas.get(position).setLikebyCurrentUser("0");
                                    feedBlockDatas.get(position).setUnLikeCurretUser("1");
                                }
                                // The row views were taken at tap time, and a scroll may
                                // have rebound them to another tip since. Rebinding the rows
                                // from the list shows each tip's own counts and icons.
                                notifyDataSetChanged();
                            }
                        }
                        break;
                    // Hands off to Utility.logout with the adapter's context; nothing in the list
                    // changes.
                    case 401:
                        Utility.logout(context);
                        break;
                }
            }

            @Override
            public void onFailure(Call<LikedisLike> call, Throwable throwable) {

            }
        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The like and dislike flags and the feed content must not be null: they are used with
        // equals and toString outside any try block.
        feedBlockData = feedBlockDatas.get(position);

        holder.tx_blockTitle.setText(feedBlockData.getPromotionTitle());

        holder.tx_comment.setText(feedBlockData.getCommentCount() + " Comments");
        holder.tx_likecount.setText(feedBlockData.getLikeCount());
        holder.tx_unlike_count.setText(feedBlockData.getUnLikeCount());
        holder.tx_timeBlock.setText(Utility.getTimeDiff(feedBlockData.getCreatedDateTime()));
        holder.tx_usernaameBlock.setText(Utility.getFirstCharcterName(feedBlockData.getUserName()));

        // Parsing twice turns escaped markup such as &lt;b&gt; into tags first and then strips
        // them. getFeedContent() must not be null.
        String htmlStr = String.valueOf(Html.fromHtml(feedBlockData.getFeedContent().toString()));

        String htmlStripped = String.valueOf(Html.fromHtml(htmlStr));

        // The preview is cut at 80 characters. "Read More" is added whenever the stripped text is
        // longer than that.
        String smallStr = htmlStripped.substring(0, Math.min(htmlStripped.length(), 80));

        if (htmlStripped.length() > 80) {
            String readMore = "<font color='#228FFF'> Read More</font>";
            // The preview is parsed as HTML once more together with the font tag, so a < or & left
            // in it is read as markup again.
            String htmlString = smallStr + readMore;
            holder.tx_block_content.setText(Html.fromHtml(htmlString), TextView.BufferType.SPANNABLE);
        } else {
            holder.tx_block_content.setText(smallStr);
        }

        // Both icons are set on each bind because holders are reused, and a recycled row would
        // otherwise keep the previous tip's icons. If both flags are "1", the second block runs
        // last and the dislike wins, giving a plain like icon and a selected dislike icon.
        if (feedBlockData.getLikebyCurrentUser().equals("1")) {
            holder.im_like.setImageResource(R.drawable.ic_like_check);
            holder.im_unlike.setImageResource(R.drawable.ic_unlike);
        } else {
            holder.im_like.setImageResource(R.drawable.ic_like);
        }

        if (feedBlockData.getUnLikeCurretUser().equals("1")) {
            holder.im_unlike.setImageResource(R.drawable.ic_down_select_thum);
            holder.im_like.setImageResource(R.drawable.ic_like);
        } else {
            holder.im_unlike.setImageResource(R.drawable.ic_unlike);
        }
        try {
            // An empty URL skips Glide and shows ic_blog directly; Glide shows the same drawable
            // while loading and after a load error. DiskCacheStrategy.ALL caches both the
            // downloaded and the decoded image. A null URL throws inside the try, and the catch
            // only prints it, so the row keeps the image it showed before.
            if (feedBlockData.getPrimaryImage().length() > 0) {
                Glide.with(context)
                        .load(feedBlockData.getPrimaryImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_blog)
                        .error(R.drawable.ic_blog)
                        .into(holder.im_block);
            } else {
                holder.im_block.setImageResource(R.drawable.ic_blog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set anew on each bind because it captures the bound position and the holder's views. The
        // position is the index at bind time; the notifyDataSetChanged after each successful reply
        // rebinds the rows and refreshes it. The header and the feed ID are read when the row is
        // tapped, not when it is bound.
        holder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(FeedBlockSliderAdapter.this.screenEvent, "Feed Blog Like", null);
                isLike = true;
                // Each tap starts a new task and a new request, so quick repeated taps send
                // several votes; each reply is applied as it arrives. The feed type argument is
                // the fixed string "1" for both like and unlike.
                new FeedBlockSliderAdapter.LikeDisLike(
                        preference.getHeader(),
                        feedBlockDatas.get(position).getFeedID(),
                        "1",
                        isLike,
                        position,
                        holder.im_like,
                        holder.im_unlike,
                        holder.tx_likecount,
                        holder.tx_unlike_count).execute();
            }
        });
        holder.ll_unlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(FeedBlockSliderAdapter.this.screenEvent, "Feed Blog Unlike", null);
                // Same path as the like tap, with isLike false; the reply text, not this flag,
                // decides which local update runs.
                isLike = false;
                new FeedBlockSliderAdapter.LikeDisLike(
                        preference.getHeader(),
                        feedBlockDatas.get(position).getFeedID(),
                        "1",
                        isLike,
                        position,
                        holder.im_like,
                        holder.im_unlike,
                        holder.tx_likecount,
                        holder.tx_unlike_count
                ).execute();
            }
        });

    }

    /**
     * Passing parent gives the row the RecyclerView's layout params; attachToRoot is false because
     * the RecyclerView adds the view itself.
     */
    @Override
    public FeedBlockSliderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View row = layoutInflater.inflate(R.layout.row_feed_block_slider, parent, false);

        FeedBlockSliderAdapter.ViewHolder viewHolder = new FeedBlockSliderAdapter.ViewHolder(row);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so whoever adds or removes items must notify the
        // adapter.
        return feedBlockDatas.size();
    }

    /**
     * Wraps a vote so that it can be started with execute(), and holds the tapped row's views
     * until it ends. Since likeDisLike only enqueues a Retrofit call, the background step finishes
     * right away and the work goes on in the Retrofit callback.
     */
    public class LikeDisLike extends AsyncTask<Void, Void, Void> {
        private ImageView likeImageView, unLikeImageView;
        private String header, feedId, likeType;
        private TextView likeCount, disLikeCount;
        private int position;
        private boolean isLike;

        public LikeDisLike(String header, String feedId, String likeType, boolean isLike, int position,
                           ImageView likeImageView, ImageView unLikeImageView,
                           TextView likeCount, TextView disLikeCount) {
            this.header = header;
            this.feedId = feedId;
            this.likeType = likeType;
            this.isLike = isLike;
            this.position = position;
            this.likeImageView = likeImageView;
            this.unLikeImageView = unLikeImageView;
            this.likeCount = likeCount;
            this.disLikeCount = disLikeCount;
        }

        @Override
        public Void doInBackground(Void... params) {
            likeDisLike(header, feedId, likeType, isLike, position, likeImageView, unLikeImageView, likeCount, disLikeCount);
            return null;
        }
    }

    public void setOnBlockolikeViewItemClickListener(onRecyclerViewItemClickListener listener) {
        this.onBlockolikeViewItemClickListener = listener;
    }

    public void setOnBlockDislikeViewItemClickListener(onRecyclerViewItemClickListener listener) {
        this.onBlockDislikeViewItemClickListener = listener;
    }

    /**
     * Replaces any earlier listener; passing null stops share and report callbacks, since both
     * clicks check for null first.
     */
    public void setOnBlockShareViewItemClickListener(onRecyclerViewItemClickListener listener) {
        this.onBlockShareViewItemClickListener = listener;
    }

    /**
     * Replaces any earlier comment listener; null stops comment callbacks.
     */
    public void setOnBlockCommentViewItemClickListener(onRecyclerViewItemClickListener listener) {
        this.onBlockCommentViewItemClickListener = listener;
    }
    /**
     * Replaces any earlier image listener; null stops image-tap callbacks.
     */
    public void setOnBlockImageViewItemClickListener(onRecyclerViewItemClickListener listener) {
        this.onBlockImageViewItemClickListener = listener;
    }

    /**
     * Replaces any earlier content listener; null stops content-tap callbacks.
     */
    public void setOnBlockContentViewItemClickListener(onRecyclerViewItemClickListener listener) {
        this.onBlockContentViewItemClickListener = listener;
    }

}
