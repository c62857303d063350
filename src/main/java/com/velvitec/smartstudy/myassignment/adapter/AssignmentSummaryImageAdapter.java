/*
 * Shows thumbnails of assignment image files, loading each item's file path with Glide and showing
 * a default image until the load finishes. The constructor's list is kept as given and sets the
 * item count. Taps on the thumbnail image view, not the whole row, are reported with the adapter
 * position to the listener set through setImageItemClickListener. A tap is reported only when that
 * listener exists and the holder has a valid position.
 */
package com.velvitec.smartstudy.myassignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rf_myassigmentdetails.ResponseGetAssignmentSummaryModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class AssignmentSummaryImageAdapter extends RecyclerView.Adapter<AssignmentSummaryImageAdapter.AssignmentSummaryImageAdapterVH> {

    private Context context;
    private List<ResponseGetAssignmentSummaryModel.ImgFileList> imgFileListArrayList;

    /**
     * Null until setImageItemClickListener is called; taps are ignored while it is null.
     */
    private AssignmentSummaryImageAdapter.OnSummaryImageItemClickListener onSummaryImageItemClickListener;

    public AssignmentSummaryImageAdapter(Context context, List<ResponseGetAssignmentSummaryModel.ImgFileList> imgFileListArrayList) {
        this.context = context;
        this.imgFileListArrayList = imgFileListArrayList;
    }

    @Override
    public void onBindViewHolder(@NonNull AssignmentSummaryImageAdapterVH holder, final int position) {
        ResponseGetAssignmentSummaryModel.ImgFileList fileModel = imgFileListArrayList.get(position);
        // Loading into the holder's ImageView replaces any earlier Glide request on that view, so
        // a recycled row does not later receive the previous item's image; the placeholder shows
        // until the new load completes.
        Glide.with(context).load(fileModel.getFilePath())
                .placeholder(R.drawable.ic_image_default_icon)
                .into(holder.imageIconImg);
    }

    @NonNull
    @Override
    public AssignmentSummaryImageAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_assignment_summary_image, parent, false);
        return new AssignmentSummaryImageAdapterVH(view);
    }

    @Override
    public int getItemCount() {
        return imgFileListArrayList.size();
    }

    public class AssignmentSummaryImageAdapterVH extends RecyclerView.ViewHolder {
        public ImageView removeIcon;
        public ImageView imageIconImg;

        public AssignmentSummaryImageAdapterVH(@NonNull View itemView) {
            super(itemView);
            imageIconImg = itemView.findViewById(R.id.imageIconImg);
            // The listener sits on the image view only, so taps elsewhere in the row are not
            // reported.
            imageIconImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSummaryImageItemClickListener != null) {
                        // Drops taps that arrive while the holder has no current position, for
                        // example during a removal animation, so the listener never receives -1.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            onSummaryImageItemClickListener.onImageClickedListener(getAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    public interface OnSummaryImageItemClickListener {
        void onImageClickedListener(int pos);
    }

    public void setImageItemClickListener(AssignmentSummaryImageAdapter.OnSummaryImageItemClickListener onSummaryImageItemClickListener) {
        this.onSummaryImageItemClickListener = onSummaryImageItemClickListener;
    }
}
