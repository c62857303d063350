/*
 * Lists local PDF files by name and lets the user mark up to selectCount of them. Each bind sets
 * the file name and shows the check box only when the row's position is in the selection map. A
 * tap toggles that position and enforces the limit with a toast that states it. It notifies the
 * listener only on a real change and then redraws every row. Without a listener, taps are ignored.
 */
package com.velvitec.smartstudy.myassignment.adapter;

import android.content.Context;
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

import java.util.List;

public class PDFGalleryAdapter extends RecyclerView.Adapter<PDFGalleryAdapter.DataObjectHolder> {

    private String TAG = "dContactAdapter";

    private List<PDFGalleryModel> mDataArray;

    /**
     * Only true entries are stored, and deselection deletes them, so size() is the count of marked
     * rows; keys are adapter positions.
     */
    private SparseBooleanArray selectionArray = new SparseBooleanArray();

    private onRecyclerViewItemClickListener mItemClickListener;

    private Context context;
    private int selectCount;

    public PDFGalleryAdapter(Context context,List<PDFGalleryModel> mDataArray,int selectCount) {
        this.context = context;
        this.mDataArray = mDataArray;
        this.selectCount = selectCount;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        PDFGalleryModel model = mDataArray.get(position);
        holder.fileNameTxt.setText(model.getName());

        // Both branches set visibility, so a recycled holder never keeps a stale check box.
        if (selectionArray.get(position)) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pdf_gallery, parent, false);
        PDFGalleryAdapter.DataObjectHolder dataObjectHolder = new PDFGalleryAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        public View viewFrame;
        public ImageView fileImg;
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
            fileParentLinLay = (LinearLayout) itemView.findViewById(R.id.fileParentLinLay);

            itemView.setOnClickListener(view -> {
                if (mItemClickListener != null) {
                    int position = getAdapterPosition();
                    if (!selectionArray.get(position)) {
                        // Example with selectCount 2 and rows 1 and 4 marked: tapping row 3 shows
                        // a toast built from the two strings around "2", while tapping row 4
                        // unmarks it and notifies the listener.
                        if (selectionArray.size() < selectCount) {
                            selectionArray.put(position, true);
                            mItemClickListener.onItemClickListener(view, position);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.upload_msg_start) + " " + selectCount + " " + context.getResources().getString(R.string.upload_msg_end_pdf), Toast.LENGTH_LONG).show();

                        }
                    } else {
                        selectionArray.delete(position);
                        mItemClickListener.onItemClickListener(view, position);
                    }
                    // Rebinds every row so the check boxes match the map, including after a
                    // refused tap.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface onRecyclerViewItemClickListener {
        void onItemClickListener(View view, int Position);
    }



    /**
     * Returns the live map used by the click handler, so the caller reads the current marks
     * directly.
     */
    public SparseBooleanArray getSelectionArray() {
        return selectionArray;
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }


}
