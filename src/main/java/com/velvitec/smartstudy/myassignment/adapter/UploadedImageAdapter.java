/*
 * Shows thumbnails of uploaded images, each with a remove icon. Glide loads each model's file path
 * into the row and shows a default icon while loading and on failure. Taps on the thumbnail or the
 * remove icon go to one listener with the current adapter position, and the listener decides what
 * to do. The adapter itself never changes its list.
 */
package com.velvitec.smartstudy.myassignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.myassignment.model.ShowUploadedImageModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class UploadedImageAdapter extends RecyclerView.Adapter<UploadedImageAdapter.StudentDetailsImageAdapterVH> {

    private Context context;
    private ArrayList<ShowUploadedImageModel> imgFileListArrayList;

    private OnImageItemClickListener onSummaryImageItemClickListener;

    public UploadedImageAdapter(Context context,ArrayList<ShowUploadedImageModel> imgFileListArrayList)
    {
        this.context = context;
        this.imgFileListArrayList = imgFileListArrayList;
    }

    @Override
    public void onBindViewHolder(StudentDetailsImageAdapterVH holder, int position)
    {
        ShowUploadedImageModel model = imgFileListArrayList.get(position);
        // The placeholder covers the time before the load finishes and the error image covers a
        // failed load, so the row shows the default icon until a picture arrives.
        Glide.with(context)
                .load(model.getFilePath())
                .placeholder(R.drawable.ic_image_default_icon)
                .error(R.drawable.ic_image_default_icon)
                .into(holder.imageIconImg);


    }

    @Override
    public StudentDetailsImageAdapterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_student_details_image, parent, false);
        StudentDetailsImageAdapterVH studentDetailsImageAdapterVH = new StudentDetailsImageAdapterVH(view);
        return studentDetailsImageAdapterVH;
    }

    @Override
    public int getItemCount() {
        return imgFileListArrayList.size();
    }

    public class StudentDetailsImageAdapterVH extends RecyclerView.ViewHolder
    {
        public ImageView removeIcon,imageIconImg;

        public StudentDetailsImageAdapterVH(View itemView)
        {
            super(itemView);
            removeIcon = (ImageView)itemView.findViewById(R.id.removeIcon);
            imageIconImg = (ImageView)itemView.findViewById(R.id.imageIconImg);

            removeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or is
                    // not yet laid out; the check keeps that value from reaching the listener.
                    if(onSummaryImageItemClickListener !=null && getAdapterPosition()!= RecyclerView.NO_POSITION)
                    {
                        onSummaryImageItemClickListener.onRemoveImageItemClickedListener(getAdapterPosition());
                    }
                }
            });

            imageIconImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onSummaryImageItemClickListener !=null && getAdapterPosition()!= RecyclerView.NO_POSITION)
                    {
                        onSummaryImageItemClickListener.onImageClickedListener(getAdapterPosition());
                    }
                }
            });


        }
    }

    /**
     * Replaces any earlier listener; with null, both icons ignore taps.
     */
    public void setImageItemClickListener(OnImageItemClickListener onSummaryImageItemClickListener)
    {
        this.onSummaryImageItemClickListener = onSummaryImageItemClickListener;
    }

    /**
     * The adapter never edits imgFileListArrayList itself, so a receiver that removes an item must
     * also notify the adapter.
     */
    public interface OnImageItemClickListener
    {
        void onRemoveImageItemClickedListener(int position);

        void onImageClickedListener(int position);
    }

}
