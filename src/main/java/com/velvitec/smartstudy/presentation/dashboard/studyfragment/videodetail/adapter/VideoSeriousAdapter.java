/*
 * Binds each video of one series into a card showing its title, a formatted view count and a
 * thumbnail. Glide fetches thumbnails as 200x200 bitmaps into custom targets. The bound model is
 * stored as a tag on the image, so a late callback from an earlier binding of a recycled holder is
 * dropped. A tap reads many fields of the tapped item and turns the counts into strings. It hands
 * them, with the position and the whole list, to the static VideoDetailActivity.changeVideoData,
 * then tells the optional click listener.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter;

import com.velvitec.smartstudy.utility.Urls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.VideoDetailActivity;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;
import com.velvitec.smartstudy.utility.Utility;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class VideoSeriousAdapter extends RecyclerView.Adapter<VideoSeriousAdapter.DataObjectHolder> {

    private String LOG_TAG = "dRelatedVideoAdapter";
    public Context context;
    /**
     * Kept by reference; getItemCount, onBindViewHolder and the click handler all index this same
     * list.
     */
    private List<ListVideoURLInfomember> videoSeriesModels;

    public interface onRecyclerViewItemClickListener {
        void onItemSeriesVideoClickListener(View v, int position);
    }

    /**
     * May stay null; a tap then only calls changeVideoData.
     */
    private onRecyclerViewItemClickListener mItemSeriesVideoClickListener;

    public void setmItemSeriesVideoClickListener(final onRecyclerViewItemClickListener mydrawerItemClickListener) {
        this.mItemSeriesVideoClickListener = mydrawerItemClickListener;
    }

    public VideoSeriousAdapter(Context context, List<ListVideoURLInfomember> videoSeriesModels) {
        this.context = context;
        this.videoSeriesModels = videoSeriesModels;

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_video_series, viewGroup, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }


    @Override
    public void onBindViewHolder(final DataObjectHolder holder, int position) {
        final ListVideoURLInfomember videoSeriesModel = videoSeriesModels.get(position);
        holder.tx_title.setText(videoSeriesModel.getVideoTitle());
        String ss = Utility.convertIntToview(videoSeriesModel.getYoutubeViewCount());
        // The suffix is " views" for every count here, including 0 and 1.
        holder.tvViews.setText(ss + " views");
        String thumb = Urls.of("https://portal.example") + videoSeriesModel.getThumbnailImage();
        // The tag, keyed by R.id.imgVideo, records which model this holder now shows. The
        // callbacks compare it by reference with !=, so any other model object, even one with
        // equal content, marks a load as stale.
        holder.imgVideo.setTag(R.id.imgVideo, videoSeriesModel);
        // A null or empty path skips thumbnail loading and shows the placeholder.
        if (videoSeriesModel.getVideoURLPath() != null && videoSeriesModel.getVideoURLPath().length() > 0) {
            // Drive-hosted videos load the server thumbnail built from Urls.of and
            // getThumbnailImage; every other path goes through YubtubeHelper to get a thumbnail
            // URL from the video URL.
            if (videoSeriesModel.getVideoURLPath().startsWith("https://drive.google.com/")) {
                // Loading into a 200x200 SimpleTarget instead of the ImageView means Glide does
                // not tie the request to the view, so this code sets the bitmap itself and needs
                // the tag check; DiskCacheStrategy.ALL lets later binds reuse the cached image.
                Glide.with(context).asBitmap().load(Urls.of("https://portal.example") + videoSeriesModel.getThumbnailImage()).
                        diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_video_tile_placeholder).error(R.drawable.ic_video_tile_placeholder).
                        into(new SimpleTarget<Bitmap>(200, 200) {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // On failure the play button is hidden and the placeholder shown,
                                // but only if the holder still shows this model.
                                if (holder.imgVideo.getTag(R.id.imgVideo) != videoSeriesModel) return;
                                holder.im_playBtn.setVisibility(View.GONE);
                                holder.imgVideo.setImageResource(R.drawable.ic_video_tile_placeholder);

                            }


                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition transition) {
                                // A load started for an earlier binding of a recycled holder is ignored.
                                if (holder.imgVideo.getTag(R.id.imgVideo) != videoSeriesModel) return;
                                holder.imgVideo.setImageBitmap(bitmap);
                            }
                        });


            } else {
                // Same flow as the Drive branch, with centerCrop applied to the 200x200 bitmap
                // before it is delivered.
                Glide.with(context)
                        .asBitmap().load(YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl(videoSeriesModel.getVideoURLPath())).
                        diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_video_tile_placeholder).error(R.drawable.ic_video_tile_placeholder)
                        .centerCrop()
                        .into(new SimpleTarget<Bitmap>(200, 200) {

                                  @Override
                                  public void onLoadFailed(Drawable errorDrawable) {
                                      if (holder.imgVideo.getTag(R.id.imgVideo) != videoSeriesModel) return;
                                      holder.im_playBtn.setVisibility(View.GONE);
                                      holder.imgVideo.setImageResource(R.drawable.ic_video_tile_placeholder);

                                  }


                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition transition) {
                                if (holder.imgVideo.getTag(R.id.imgVideo) != videoSeriesModel) return;
                                holder.imgVideo.setImageBitmap(bitmap);
                            }
                        });
            }
        } else {
            // The tag was already replaced above, so a load still running for this holder's
            // previous item fails the tag check when it finishes and cannot cover this
            // placeholder.
            holder.imgVideo.setImageResource(R.drawable.ic_video_tile_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return videoSeriesModels.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private ImageView im_playBtn, imgVideo;
        private TextView tx_title, tvViews;
        public View view;
        public LinearLayout linearlayoutMain;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            im_playBtn = (ImageView) itemView.findViewById(R.id.im_playBtn);
            imgVideo = (ImageView) itemView.findViewById(R.id.imgVideo);
            tx_title = (TextView) itemView.findViewById(R.id.tx_title);
            tvViews = itemView.findViewById(R.id.tvViews);
            linearlayoutMain = itemView.findViewById(R.id.linearlayoutMain);




            // Set once per holder; getAdapterPosition is read at tap time, so the handler uses the
            // item the holder shows now, not the one from construction.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ltLikeCount = String.valueOf(videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getLikeCount());
                    String ltDisLikeCount = String.valueOf(videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getDisLikeCount());
                    String ltViewCount = String.valueOf(videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getViewCount());
                    String isLikeCurrentUserStatus = String.valueOf(videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getIsLikeCurrentUserStatus());
                    String isDisLikeCurrentUserStatus = String.valueOf(videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getIsDisLikeCurrentUserStatus());
                    String chapterName = videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getChapterName();
                    String checkFavStatus = videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getFavoritStatusDatabase();


                    String youtubeViewCount = String.valueOf(videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getYoutubeViewCount());
                    String youtubeLikeCount = String.valueOf(videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getYoutubeLikeCount());
                    String youtubeDislikeCount = String.valueOf(videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getYoutubeDislikeCount());

                    int status;
                    // A favourite status of exactly "1" maps to 1 and any other string to 0; the
                    // status string must not be null because equals is called on it.
                    if (checkFavStatus.equals("1")) {
                        status = 1;
                    } else {
                        status = 0;
                    }

                    int getPositionMain = DataObjectHolder.this.getAdapterPosition();
                    // Receives the tapped model, its id, title and description, the counts as
                    // strings, the like and dislike flags, chapter name, the raw favourite string,
                    // the position and the full list; it runs before the listener below.
                    VideoDetailActivity.changeVideoData(videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()), videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getGetVideoURLID(),
                            videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getVideoTitle(),
                            videoSeriesModels.get(DataObjectHolder.this.getAdapterPosition()).getDescription(), ltViewCount, ltLikeCount, ltDisLikeCount, isLikeCurrentUserStatus,
                            isDisLikeCurrentUserStatus, chapterName,checkFavStatus,getPositionMain,youtubeViewCount,youtubeLikeCount,youtubeDislikeCount,videoSeriesModels);
                    // Notified after changeVideoData, with the adapter position read again at this
                    // point.
                    if (mItemSeriesVideoClickListener != null) {
                        mItemSeriesVideoClickListener.onItemSeriesVideoClickListener(v, getAdapterPosition());
                    }
                }
            });
        }
    }


}
