/*
 * Feeds a grid with ListVideoURLInfomemberTitle items, one row_trending_videos view per position
 * showing a title, a view count and a thumbnail. getView inflates a fresh view on every call and
 * never reuses convertView, so a holder is built per call and is not kept on the view. The
 * thumbnail address comes from YubtubeHelper applied to the item's URL path. Glide loads it as a
 * bitmap into a custom target that sets the image or, on failure, hides the play button. Row taps
 * are passed with their grid position to the listener set through setOnGridViewClick.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideoURLInfomemberTitle;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class SeeAllChapterVideoGridAdapter extends BaseAdapter {
    /**
     * Overwritten on each getView call with that position's item, so it holds whatever row was
     * drawn last.
     */
    public ListVideoURLInfomemberTitle VideoListModel;
    private static LayoutInflater inflater = null;
    public List<ListVideoURLInfomemberTitle> VideoListModels;
    public Context context;
    private onGridViewClick onGridViewClick;

    public SeeAllChapterVideoGridAdapter(Context mainActivity, List<ListVideoURLInfomemberTitle> mainValue) {
        context = mainActivity;
        VideoListModels = mainValue;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return VideoListModels.size();
    }

    @Override
    public Object getItem(int position) {
        // Both getItem and getItemId return the position itself, so getItem gives an index, not
        // the list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        public TextView titleVideo;
        public ImageView imgVideothumb;
        public TextView tvViews;
        public ImageView im_playBtn;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.row_trending_videos, null);
        VideoListModel = VideoListModels.get(position);
        holder.titleVideo = (TextView) rowView.findViewById(R.id.tvDesc);
        holder.tvViews = (TextView) rowView.findViewById(R.id.tvViews);
        holder.imgVideothumb = (ImageView) rowView.findViewById(R.id.imgVideo);
        holder.im_playBtn = (ImageView) rowView.findViewById(R.id.im_playBtn);
        // The count is followed by " views", so a count of 120 reads "120 views".
        holder.tvViews.setText(VideoListModel.getViewCount() + " views");
        holder.titleVideo.setText(VideoListModel.getVideoTitle());
        // With an empty URL path no load starts, and the row keeps the image and play button
        // defined in the layout.
        if (VideoListModel.getVideoURLPath().length() > 0) {
            String videoUrl = VideoListModel.getVideoURLPath();
            String videoId = YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl(videoUrl);

            Glide.with(context)
                    .asBitmap()
                    .load(videoId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_video_tile_placeholder).error(R.drawable.ic_video_tile_placeholder)
                    .into(new SimpleTarget<Bitmap>(200, 200) {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // On failure the play button is hidden, so a tile without a thumbnail
                            // shows only the placeholder.
                            holder.im_playBtn.setVisibility(View.GONE);
                            holder.imgVideothumb.setImageResource(R.drawable.ic_video_tile_placeholder);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            holder.imgVideothumb.setImageBitmap(resource);
                        }
                    });
        }


        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGridViewClick != null) {
                    // position is the final parameter captured here, so each view reports the
                    // index it was created for.
                    onGridViewClick.onItemGridClickListener(v, position);
                }
            }
        });

        return rowView;
    }


    public void setOnGridViewClick(SeeAllChapterVideoGridAdapter.onGridViewClick clickListener) {
        this.onGridViewClick = clickListener;
    }

    public interface onGridViewClick {
        void onItemGridClickListener(View v, int adapterPosition);
    }
}
