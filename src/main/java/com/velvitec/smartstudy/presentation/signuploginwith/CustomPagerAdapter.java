/*
 * Supplies the pages of a ViewPager, each one an inflated pager_item layout showing one image and
 * one text taken from the same index of two parallel arrays. The page count comes from the image
 * array alone, so the text array must be at least as long. Each page view is itself the key object
 * returned to the pager, which isViewFromObject matches by identity and destroyItem takes back out
 * of the container.
 */
package com.velvitec.smartstudy.presentation.signuploginwith;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitec.smartstudy.R;

import androidx.viewpager.widget.PagerAdapter;

public class CustomPagerAdapter extends PagerAdapter {

    private Context mContext;
    public LayoutInflater mLayoutInflater;
    private int[] mResources;
    private String[] data;

    public CustomPagerAdapter(Context context, int[] xData, String[] strings) {
        this.mContext = context;
        // The inflater is looked up once from the context and reused for every page the pager asks
        // for.
        this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mResources = xData;
        this.data = strings;
    }

    @Override
    public int getCount() {
        // For example, three image IDs give three pages, whatever the length of the text array.
        return this.mResources.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View xView, @NonNull Object xObject) {
        return xView == xObject;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup xContainer, int xPosition) {
        // Inflated with attachToRoot false so the view is not attached yet; it is added exactly
        // once below and then returned as the page key.
        View xItemView = this.mLayoutInflater.inflate(R.layout.pager_item, xContainer, false);
        ImageView xImageView = xItemView.findViewById(R.id.imageView);
        TextView xTextView = xItemView.findViewById(R.id.tvWorkflow);
        xImageView.setImageResource(this.mResources[xPosition]);
        xTextView.setText(data[xPosition]);
        xContainer.addView(xItemView);
        return xItemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup xContainer, int xPosition, @NonNull Object xObject) {
        // The key is the page view returned by instantiateItem, so the cast holds and removing it
        // undoes the addView there.
        xContainer.removeView((View) xObject);
    }

}
