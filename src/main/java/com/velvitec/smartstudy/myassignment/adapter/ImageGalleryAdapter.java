/*
 * Shows a grid of local image files and lets the user mark up to selectCount of them. Each row
 * loads its picture with Glide from the model's path and shows its check box only when its
 * position is set in the selection map. A tap on a row toggles that position in the map, calls the
 * registered listener only when the selection actually changes, and then redraws every row. With
 * no listener set, taps change nothing.
 */
package com.velvitec.smartstudy.myassignment.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.myassignment.model.PDFGalleryModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.DataObjectHolder> {

    private String TAG = "dContactAdapter";
    private List<PDFGalleryModel> mDataArray;
    /**
     * Holds only selected positions: entries are added as true and removed on deselect, so size()
     * equals the number of marked rows. Keys are adapter positions, so if the list changes, the
     * marks stay on the old positions.
     */
    public SparseBooleanArray selectionArray = new SparseBooleanArray();
    private onRecyclerViewItemClickListener mItemClickListener;
    public Context context;
    /**
     * Upper limit on marked rows, compared against the map's size before each new mark.
     */
    public int selectCount;

    public ImageGalleryAdapter(Context context,List<PDFGalleryModel> mDataArray,int selectCount) {
        this.context = context;
        this.mDataArray = mDataArray;
        this.selectCount = selectCount;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        PDFGalleryModel model = mDataArray.get(position);
        // Builds a file URI by prefixing the model's path. DiskCacheStrategy.ALL lets Glide cache
        // both the source data and the resized result.
        Glide.with(context)
                .load(Uri.parse("file:///"+model.getPath()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.galleryImg);

        // Visibility is set in both branches because holders are reused; a recycled holder would
        // otherwise keep the check box of an earlier row.
        if (selectionArray.get(position)) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public ImageGalleryAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_image_gallery, parent, false);
        ImageGalleryAdapter.DataObjectHolder dataObjectHolder = new ImageGalleryAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        public View viewFrame;
        public ImageView fileImg,galleryImg;
        public CheckBox checkBox;
        public TextView fileNameTxt;
        public LinearLayout fileParentLinLay;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            viewFrame = itemView.findViewById(R.id.parentLinLay);
            fileImg = (ImageView) itemView.findViewById(R.id.fileImg);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            fileNameTxt = (TextView) itemView.findViewById(R.id.fileNameTxt);
            galleryImg = (ImageView) itemView.findViewById(R.id.galleryImg);
            fileParentLinLay = (LinearLayout) itemView.findViewById(R.id.fileParentLinLay);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        int position = getAdapterPosition();
                        // Example with selectCount 3: with positions 0, 2 and 5 marked, tapping
                        // position 7 shows the limit toast and leaves the map and listener
                        // untouched, while tapping 2 removes it and calls the listener.
                        if (!selectionArray.get(position)) {
                            if (selectionArray.size() < selectCount) {
                                selectionArray.put(position, true);
                                mItemClickListener.onItemClickListener(v, position);
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.upload_msg_start) + " " + selectCount + " " + context.getResources().getString(R.string.upload_msg_end_image), Toast.LENGTH_LONG).show();

                            }
                        } else {
                            selectionArray.delete(position);
                            mItemClickListener.onItemClickListener(v, position);
                        }
                        // Rebinds all rows so each check box follows the updated map; this also
                        // runs when the limit was hit and nothing changed.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface onRecyclerViewItemClickListener {
        void onItemClickListener(View view, int Position);
    }



    /**
     * Returns the live map, not a copy, so callers see later taps, and any change they make
     * affects this adapter.
     */
    public SparseBooleanArray getSelectionArray() {
        return selectionArray;
    }

    public void setOnItemClickListener(ImageGalleryAdapter.onRecyclerViewItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }


}
