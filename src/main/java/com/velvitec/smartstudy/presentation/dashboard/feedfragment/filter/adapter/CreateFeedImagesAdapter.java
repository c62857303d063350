/*
 * Shows a list of bitmaps as rounded image rows, each with a close button that removes that bitmap
 * and redraws the list. The adapter keeps the very list object passed to its constructor, so each
 * removal is visible to the caller through that list and through getFilterist.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class CreateFeedImagesAdapter extends RecyclerView.Adapter<CreateFeedImagesAdapter.ViewHolder> {

	/**
	 * The caller's list itself, not a copy; rows and the item count follow its current contents.
	 */
	private ArrayList<Bitmap> imageList;
	public Context context;

	public CreateFeedImagesAdapter(Context context, ArrayList<Bitmap> imageList) {

		this.imageList = imageList;

	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {

		holder.im_addImages.setImageBitmap(imageList.get(position));

		holder.im_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes by the index captured when the row was bound; notifyDataSetChanged then
				// rebinds every row, so each close listener captures its new index after the list
				// shifts, e.g. removing index 0 of three makes the old index 2 row bind as 1.
				imageList.remove(position);
				notifyDataSetChanged();
			}
		});

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_create_feed_image, null);

		// create ViewHolder

		ViewHolder viewHolder = new ViewHolder(itemLayoutView);
		return viewHolder;
	}

	// class to hold a reference to each item of RecyclerView
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView im_close;
		public RoundedImageView im_addImages;

		public ViewHolder(View itemLayoutView) {
			super(itemLayoutView);

			im_addImages = (RoundedImageView) itemLayoutView.findViewById(R.id.im_addImages);
			im_close = (ImageView) itemLayoutView.findViewById(R.id.im_close);

		}
	}

	/**
	 * Returns the live list, so it reflects every close click made so far.
	 */
	public ArrayList<Bitmap> getFilterist() {
		return imageList;
	}

	@Override
	public int getItemCount() {
		return imageList.size();
	}
}
