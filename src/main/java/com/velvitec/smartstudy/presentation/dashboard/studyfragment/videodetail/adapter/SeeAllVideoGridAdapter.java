/*
 * Backs a grid of video tiles through Android's BaseAdapter. Each getView call inflates a new row
 * and fills in the title and view count. Glide then loads a thumbnail: the server-stored image for
 * Drive-hosted videos, or the image YubtubeHelper derives from the video URL for the rest. Taps
 * are passed with the row position to the listener set by setOnGridViewClick, and are dropped
 * while none is set.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter;

import com.velvitec.smartstudy.utility.Urls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;
import com.velvitec.smartstudy.utility.Utility;

import com.bumptech.glide.Glide;

import java.util.List;

public class SeeAllVideoGridAdapter extends BaseAdapter {

    public Context context;
    public List<ListVideoURLInfomember> VideoSeriesModels;
    /**
     * Overwritten by every getView call with the item being bound, so outside getView it only
     * reflects the most recently drawn row.
     */
    public ListVideoURLInfomember VideoSeriesModel;
    /**
     * Static and shared by every instance; each constructor replaces it with an inflater from its
     * own context.
     */
    private static LayoutInflater inflater = null;
    private onGridViewClick onGridViewClick;

    public interface onGridViewClick {
        void onItemSeeAllClickListener(View view, int position);

    }

    public class Holder {
        public ImageView imgVideothumb;
        public TextView titleVideo;
        public TextView tvViews;

    }


    public SeeAllVideoGridAdapter(Context context, List<ListVideoURLInfomember> videoSeriesModels) {
        this.context = context;
        this.VideoSeriesModels = videoSeriesModels;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return VideoSeriesModels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the model, so callers that need the item must
        // index VideoSeriesModels.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        // A new row is inflated on every call and convertView is not reused, so the Holder only
        // groups this call's view lookups.
        View rowView = inflater.inflate(R.layout.row_trending_videos, null);

        VideoSeriesModel = VideoSeriesModels.get(position);

        holder.titleVideo = rowView.findViewById(R.id.tvDesc);
        holder.tvViews = rowView.findViewById(R.id.tvViews);
        holder.imgVideothumb = rowView.findViewById(R.id.imgVideo);


        // Counts above 1 get the plural suffix, while 1, 0 or a negative count get " view"; a
        // count of 1 shows its formatted value plus " view".
        if (VideoSeriesModel.getYoutubeViewCount() > 1) {
            String ss = Utility.convertIntToview(VideoSeriesModel.getYoutubeViewCount());
            holder.tvViews.setText(ss + " views");
        }else {
            String ss = Utility.convertIntToview(VideoSeriesModel.getYoutubeViewCount());
            holder.tvViews.setText(ss + " view");
        }

        holder.titleVideo.setText(Utility.capitalize(VideoSeriesModel.getVideoTitle()));
        // getVideoURLPath must not be null here because length() is called on it; an empty path
        // skips loading, so the tile keeps its layout image.
        if ((VideoSeriesModel.getVideoURLPath().length()) > 0) {
            // Drive-hosted videos use the server thumbnail, others the YouTube one
            if (VideoSeriesModel.getVideoURLPath().startsWith("https://drive.google.com/")) {
                Glide.with(context).load(Urls.of("https://portal.example") + VideoSeriesModel.getThumbnailImage() ).
                        into(holder.imgVideothumb);
            } else {
                Glide.with(context)
                        .load(YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl(VideoSeriesModel.getVideoURLPath()))
                        .into(holder.imgVideothumb);
            }
        }
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SeeAllVideoGridAdapter.this.onGridViewClick != null) {
                    // position is the final parameter captured when this row was built, so the
                    // listener gets the index the row was bound with.
                    SeeAllVideoGridAdapter.this.onGridViewClick.onItemSeeAllClickListener(v, position);
                }
            }
        });

        return rowView;
    }

    public void setOnGridViewClick(final onGridViewClick onGridViewClick) {
        this.onGridViewClick = onGridViewClick;
    }
}
