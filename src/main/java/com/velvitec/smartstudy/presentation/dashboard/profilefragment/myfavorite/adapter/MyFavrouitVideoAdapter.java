/*
 * Lists favorite videos in an AdapterView, one row per entry with title, view count and a YouTube
 * thumbnail. getView builds each row from the list and formats the count with Utility. It then
 * asks Glide for the thumbnail and falls back to a placeholder when the load fails or building the
 * request throws.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.adapter;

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
import com.velvitec.smartstudy.repository.pojo.myfavoritevideo.MyFavouriteVideo;
import com.velvitec.smartstudy.utility.Utility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;

public class MyFavrouitVideoAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<MyFavouriteVideo> myFavrouitVideos;
    public MyFavouriteVideo myFavrouitVideo;
    /**
     * Static, so every instance shares the inflater assigned by the most recently constructed
     * adapter.
     */
    private static LayoutInflater inflater = null;

    public MyFavrouitVideoAdapter(Context context, ArrayList<MyFavouriteVideo> myFavrouitVideos) {
        this.context = context;
        this.myFavrouitVideos = myFavrouitVideos;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return myFavrouitVideos.size();
    }

    /**
     * Returns the position itself, not the video; getItemId does the same.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A fresh row and holder are made on every call without using convertView, and myFavrouitVideo
     * ends up holding the last row's item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View view = inflater.inflate(R.layout.row_trending_videos, null);
        myFavrouitVideo = myFavrouitVideos.get(position);
        holder.titleVideo = view.findViewById(R.id.tvDesc);
        holder.tvViews = view.findViewById(R.id.tvViews);
        holder.imgVideothumb = view.findViewById(R.id.imgVideo);
        // The suffix depends on getViewCount: above 1 gives " views", 1 or less gives " view"; the
        // number shown is the formatted getYoutubeViewCount.
        if (myFavrouitVideo.getViewCount() > 1) {
            holder.tvViews.setText(Utility.convertIntToview(myFavrouitVideo.getYoutubeViewCount()) + " views");

        } else {
            holder.tvViews.setText(Utility.convertIntToview(myFavrouitVideo.getYoutubeViewCount()) + " view");

        }
        holder.titleVideo.setText(myFavrouitVideo.getVideoTitle());

        String videoUrl =   myFavrouitVideo.getVideoURLPath();
        // Thumbnail URL is derived from the video's URL by YubtubeHelper.
        final String thumbUrl = YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl(videoUrl);
            try{
            // Requests a bitmap sized to 200 by 200 and sets it straight onto the row's image
            // view; a failed load sets the placeholder, as does an exception thrown while building
            // the request.
            Glide
                    .with(context)
                    .asBitmap()
                    .load(thumbUrl)
                    .placeholder(R.drawable.ic_video_tile_placeholder)
                    .error(R.drawable.ic_video_tile_placeholder)
                    .into(new SimpleTarget<Bitmap>(200, 200) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition transition) {

                            holder.imgVideothumb.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            holder.imgVideothumb.setImageResource(R.drawable.ic_video_tile_placeholder);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
            holder.imgVideothumb.setImageResource(R.drawable.ic_video_tile_placeholder);
        }


        return view;
    }

    public class Holder {
        public TextView titleVideo;
        public TextView tvViews;
        public ImageView imgVideothumb;
    }
}
