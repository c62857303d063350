/*
 * Feeds a ViewPager with one rounded banner page per advertisement in the list. Each page is
 * inflated on demand, and its banner is loaded through Glide with full disk caching. A click
 * handler on the page turns the advertisement's URL path into an Intent. The view returned from
 * instantiateItem doubles as the page key: isViewFromObject compares against it and destroyItem
 * removes it from the container.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.about.ShowSocialPageActivity;
import com.velvitec.smartstudy.repository.pojo.rfadvertiestment.Advetiesment;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class AdvatiesmentAdapter extends PagerAdapter {

    public LayoutInflater mLayoutInflater;
    public ArrayList<Advetiesment> adetimentModels;
    private Context mContext;

    /**
     * The inflater is looked up only when a context is given. The list reference is kept as
     * passed, not copied.
     */
    public AdvatiesmentAdapter(Context context, ArrayList<Advetiesment> models) {

        this.mContext = context;
        this.adetimentModels = models;
        if (context == null) {
            return;
        }
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return adetimentModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem hands back the inflated view itself as
        // the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false so the addView call below attaches the page exactly once.
        final View itemView = mLayoutInflater.inflate(R.layout.row_advestiment, container, false);
        RoundedImageView imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
        Glide.with(mContext).load(adetimentModels.get(position).getBannerImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        container.addView(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // position is captured when the page is created, so the click reads whichever item
                // sits at that index at the moment of the tap.
                String url = adetimentModels.get(position).getURLPath();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                // Meeting links open outside the app, everything else in the in-app page
                if (url.startsWith("https://meet.google.com/") || url.contains("zoom.us") || url.startsWith("https://teams.microsoft.com/")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                } else {
                    intent = new Intent(mContext, ShowSocialPageActivity.class);
                    intent.putExtra("url", url);
                }
                mContext.startActivity(intent);
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
