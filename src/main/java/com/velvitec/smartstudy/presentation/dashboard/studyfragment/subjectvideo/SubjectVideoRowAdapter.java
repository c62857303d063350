/*
 * Shows a subject's videos as one RecyclerView row with at most two video tiles, filled from
 * entries 0 and 1 of the supplied list whatever position is bound. getItemCount reports a single
 * item for any non-empty list, and onBindViewHolder fills view-count labels, titles and
 * Glide-loaded thumbnails for both tiles. Exceptions from a short or incomplete list are caught,
 * so a missing second entry only leaves the second tile hidden. DataObjectHolder installs the
 * click handlers once, in its constructor; they read the adapter's list at tap time and start
 * VideoDetailActivity for a result, so the context must be an Activity.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo;

import com.velvitec.smartstudy.utility.Urls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.VideoDetailActivity;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideoURLInfomemberTitle;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Utility;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class SubjectVideoRowAdapter extends RecyclerView.Adapter<SubjectVideoRowAdapter.DataObjectHolder> {

    private String LOG_TAG = "dChooseBoardAdapter";
    /**
     * Shared by binding and the click handlers. The handlers index it when tapped, so changing its
     * contents changes what a tap opens even before the row is rebound.
     */
    public List<ListVideoURLInfomemberTitle> videoListModels;
    /**
     * Overwritten on every bind with the entry at the bound position; because getItemCount never
     * exceeds 1, that is always entry 0.
     */
    public ListVideoURLInfomemberTitle videoListModel;
    /**
     * Used for inflation, Glide and Intents, and cast to Activity when a tile is tapped, so any
     * other Context type throws ClassCastException on the first click.
     */
    public Context context;

    /**
     * Keeps the list reference as given; a null list makes getItemCount return 0, so nothing is
     * bound.
     */
    public SubjectVideoRowAdapter(Context context, List<ListVideoURLInfomemberTitle> videoUrlModelList) {
        this.context = context;
        this.videoListModels = videoUrlModelList;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_subject_video_row, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // The bound position is always 0 here, so the code below reads entries 0 and 1 directly
        // instead of using position.
        videoListModel = videoListModels.get(position);
        try {
            //"See All" label and view counts
            holder.tvSeeAll.setText("See All");
            // The count is formatted by Utility.convertIntToview and a suffix is chosen: a count
            // of 2 or more gets " views", while 1, 0 or a negative count gets " view". A null
            // count throws on intValue and the catch skips the rest of this block.
            if (videoListModels.get(0).getYoutubeViewCount().intValue() > 1) {
                holder.tvViewsOne.setText(Utility.convertIntToview(videoListModels.get(0).getYoutubeViewCount().intValue()) + " views");
            } else {
                holder.tvViewsOne.setText(Utility.convertIntToview(videoListModels.get(0).getYoutubeViewCount().intValue()) + " view");
            }

            // With a one-entry list get(1) throws IndexOutOfBoundsException; the catch below
            // swallows it and tvViewsSeconds keeps the text it already had.
            if (videoListModels.get(1).getYoutubeViewCount().intValue() > 1) {
                holder.tvViewsSeconds.setText(Utility.convertIntToview(videoListModels.get(1).getYoutubeViewCount().intValue()) + " views");
            } else {
                holder.tvViewsSeconds.setText(Utility.convertIntToview(videoListModels.get(1).getYoutubeViewCount().intValue()) + " view");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //Video Title and Video Image
            if (videoListModels.get(0).getVideoTitle().length() > 0) {
                holder.tvVideoDescOne.setText(Utility.capitalize(videoListModels.get(0).getVideoTitle()));
                String thumbnailUrl;
                // Videos whose URL starts with the Drive prefix take their thumbnail from the
                // portal base joined with the entry's stored thumbnail path; every other URL has
                // its thumbnail derived from the video URL by YubtubeHelper.
                if (videoListModels.get(0).getVideoURLPath().startsWith("https://drive.google.com/")) {
                    thumbnailUrl = Urls.of("https://portal.learning.example") + videoListModels.get(0).getThumbnailImage();
                } else {
                    thumbnailUrl = YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl(videoListModels.get(0).getVideoURLPath());
                }
                // Loads a Bitmap sized for a 200 by 200 target, showing the placeholder while
                // loading. On failure the play-button overlay is hidden and the placeholder is set
                // again, so a tile without an image shows no play icon; on success the bitmap goes
                // straight into the ImageView.
                Glide.with(context).asBitmap().load(thumbnailUrl)
                        .placeholder(R.drawable.ic_video_tile_placeholder)
                        .error(R.drawable.ic_video_tile_placeholder)
                        .into(new SimpleTarget<Bitmap>(200, 200) {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                holder.im_playbutton.setVisibility(View.GONE);
                                holder.imgChapOne.setImageResource(R.drawable.ic_video_tile_placeholder);
                            }

                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition transition) {
                                holder.imgChapOne.setImageBitmap(bitmap);
                            }
                        });
            }
            // The second tile is made visible only when entry 1 exists and has a title. With a
            // one-element list, get(1) throws, the exception is caught, and the second tile stays
            // hidden.
            holder.ll_second.setVisibility(View.GONE);
            // Runs only once the hide above has been applied, so a blank or failing entry 1 leaves
            // the tile hidden.
            if (videoListModels.get(1).getVideoTitle().length() > 0) {
                holder.tvVideoDescTwo.setText(Utility.capitalize(videoListModels.get(1).getVideoTitle()));
                holder.ll_second.setVisibility(View.VISIBLE);
                String thumbnailUrl;
                // Same thumbnail choice as the first tile, applied to entry 1.
                if (videoListModels.get(1).getVideoURLPath().startsWith("https://drive.google.com/")) {
                    thumbnailUrl = Urls.of("https://portal.learning.example") + videoListModels.get(1).getThumbnailImage();
                } else {
                    thumbnailUrl = YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl(videoListModels.get(1).getVideoURLPath());
                }
                // Mirrors the first tile's load, but a failure hides im_playButton2 and resets
                // imgChapTwo.
                Glide.with(context).asBitmap().load(thumbnailUrl)
                        .placeholder(R.drawable.ic_video_tile_placeholder)
                        .error(R.drawable.ic_video_tile_placeholder)
                        .into(new SimpleTarget<Bitmap>(200, 200) {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                holder.im_playButton2.setVisibility(View.GONE);
                                holder.imgChapTwo.setImageResource(R.drawable.ic_video_tile_placeholder);
                            }

                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition transition) {
                                holder.imgChapTwo.setImageBitmap(bitmap);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for any non-empty list rather than its size: the whole list is shown as one
        // row of up to two tiles, and a null or empty list shows nothing.
        if (videoListModels != null) {
            if (videoListModels.size() != 0)
                return 1;
            else
                return 0;
        } else {
            return 0;
        }
    }

    /**
     * Holds the row's views and installs the tile click handlers once per holder. The handlers
     * index the adapter's list directly, so they do not depend on which position the holder was
     * bound to.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        public CardView cardView;
        private TextView tvViewsOne;
        private TextView tvViewsSeconds, tvwatching, chapterName;
        private ImageView imgChapOne, imgChapTwo, im_playbutton, im_playButton2;
        private TextView tvVideoDescOne, tvVideoDescTwo;
        private LinearLayout linearMainSubject;
        private LinearLayout ll_first, ll_second;
        private TextView tvSeeAll;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            tvViewsOne = (TextView) itemView.findViewById(R.id.tvViewsOne);
            tvViewsSeconds = (TextView) itemView.findViewById(R.id.tvViewsSeconds);
            tvVideoDescOne = (TextView) itemView.findViewById(R.id.tvVideoDescOne);
            tvVideoDescTwo = (TextView) itemView.findViewById(R.id.tvVideoDescTwo);
            chapterName = itemView.findViewById(R.id.chapterName);
            imgChapOne = (ImageView) itemView.findViewById(R.id.imgChapOne);
            imgChapTwo = (ImageView) itemView.findViewById(R.id.imgChapTwo);
            im_playbutton = (ImageView) itemView.findViewById(R.id.im_playbutton);
            im_playButton2 = (ImageView) itemView.findViewById(R.id.im_playButton2);
            linearMainSubject = (LinearLayout) itemView.findViewById(R.id.linearMainSubject);
            ll_first = (LinearLayout) itemView.findViewById(R.id.ll_first);
            ll_second = (LinearLayout) itemView.findViewById(R.id.ll_second);
            tvSeeAll = (TextView) itemView.findViewById(R.id.tvSeeAll);
            // Opens the first video's detail screen with the entry's fields packed as extras.
            // Counts and like/dislike statuses become strings by concatenation with "", so a null
            // value arrives as the text "null". positionChild 0 marks the first tile and
            // positionMain is always 0 for the single row; the result returns to the Activity's
            // onActivityResult under SubjectVideoActivity.REQUEST_FOR_REFERECE_SUBJECTLIST.
            ll_first.setOnClickListener(view1 -> {
                Intent intent = new Intent(context, VideoDetailActivity.class);
                AnalyticsUtil.getInstance().trackEvent("Study Video Chapter List", "Video Layout Click", videoListModels.get(0).getVideoTitle());
                intent.putExtra("chapterID", videoListModels.get(0).getChapterID());
                intent.putExtra("subjectID", videoListModels.get(0).getSubjectID());
                intent.putExtra("title", videoListModels.get(0).getVideoTitle());
                intent.putExtra("desc", videoListModels.get(0).getDescription());
                intent.putExtra("videoUrl", videoListModels.get(0).getVideoURLPath());
                intent.putExtra("viewcount", "" + videoListModels.get(0).getViewCount());
                intent.putExtra("likecount", "" + videoListModels.get(0).getLikeCount());
                intent.putExtra("dislikecount", "" + videoListModels.get(0).getDisLikeCount());
                intent.putExtra("videoID", videoListModels.get(0).getGetVideoURLID());
                intent.putExtra("likestatus", "" + videoListModels.get(0).getIsLikeCurrentUserStatus());
                intent.putExtra("dislikestatus", "" + videoListModels.get(0).getIsDisLikeCurrentUserStatus());
                intent.putExtra("favstatus", videoListModels.get(0).getFavoriteStatus());
                intent.putExtra("chapterName", videoListModels.get(0).getChapterName());
                intent.putExtra("favstatusNew", videoListModels.get(0).getFavoritStatusDatabase());
                intent.putExtra("subjectVideoStatus", "1");
                intent.putExtra("viewcountYubtube", "" + videoListModels.get(0).getYoutubeViewCount());
                intent.putExtra("likecountYubtube", "" + videoListModels.get(0).getYoutubeLikeCount());
                intent.putExtra("dislikecountYubtube", "" + videoListModels.get(0).getYoutubeDislikeCount());
                intent.putExtra("first", "1");
                intent.putExtra("positionChild", 0);
                intent.putExtra("positionMain", 0);
                ((Activity) context).startActivityForResult(intent, SubjectVideoActivity.REQUEST_FOR_REFERECE_SUBJECTLIST);
            });

            // Same extras and request code as the first handler but taken from entry 1, with
            // positionChild 1 marking the second tile.
            ll_second.setOnClickListener(view1 -> {
                Intent intent = new Intent(context, VideoDetailActivity.class);
                AnalyticsUtil.getInstance().trackEvent("Study Video Chapter List", "Video Layout Click", videoListModels.get(1).getVideoTitle());
                intent.putExtra("chapterID", videoListModels.get(1).getChapterID());
                intent.putExtra("subjectID", videoListModels.get(1).getSubjectID());
                intent.putExtra("title", videoListModels.get(1).getVideoTitle());
                intent.putExtra("desc", videoListModels.get(1).getDescription());
                intent.putExtra("videoUrl", videoListModels.get(1).getVideoURLPath());
                intent.putExtra("viewcount", "" + videoListModels.get(1).getViewCount());
                intent.putExtra("likecount", "" + videoListModels.get(1).getLikeCount());
                intent.putExtra("dislikecount", "" + videoListModels.get(1).getDisLikeCount());
                intent.putExtra("videoID", videoListModels.get(1).getGetVideoURLID());
                intent.putExtra("likestatus", "" + videoListModels.get(1).getIsLikeCurrentUserStatus());
                intent.putExtra("dislikestatus", "" + videoListModels.get(1).getIsDisLikeCurrentUserStatus());
                intent.putExtra("favstatus", videoListModels.get(1).getFavoriteStatus());
                intent.putExtra("chapterName", videoListModels.get(1).getChapterName());
                intent.putExtra("favstatusNew", videoListModels.get(1).getFavoritStatusDatabase());
                intent.putExtra("subjectVideoStatus", "1");
                intent.putExtra("viewcountYubtube", "" + videoListModels.get(1).getYoutubeViewCount());
                intent.putExtra("likecountYubtube", "" + videoListModels.get(1).getYoutubeLikeCount());
                intent.putExtra("dislikecountYubtube", "" + videoListModels.get(1).getYoutubeDislikeCount());
                intent.putExtra("first", "1");
                intent.putExtra("positionChild", 1);
                intent.putExtra("positionMain", 0);
                ((Activity) context).startActivityForResult(intent, SubjectVideoActivity.REQUEST_FOR_REFERECE_SUBJECTLIST);
            });
            // "See All" reuses the first tile's handler, so it opens entry 0's detail screen with
            // the same extras rather than a separate list.
            tvSeeAll.setOnClickListener(view1 -> ll_first.performClick());
        }
    }
}
