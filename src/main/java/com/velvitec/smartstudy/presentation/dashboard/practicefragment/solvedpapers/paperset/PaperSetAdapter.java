/*
 * Shows the paper sets of a subject as rows in a RecyclerView, each built from a
 * QuestionGridModel. onBindViewHolder turns the model's flags into a status label, a download
 * marker and a topper-answer link, and wires two click targets. Each click goes to the single
 * onPaperSetClickListener set through setOnItemClickListener, together with the position captured
 * when the row was bound. The row click also receives the status TextView, so the listener can
 * update the label that the adapter may already have changed to a downloading message.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.utility.Utility;

import androidx.core.content.ContextCompat;

import java.util.List;

public class PaperSetAdapter extends RecyclerView.Adapter<PaperSetAdapter.DataObjectHolder> {
    /**
     * Stored as the reference the caller passes in, so the adapter reads whatever the caller's
     * list holds at bind time.
     */
    private List<QuestionGridModel> mDataArray;
    private Context context;
    public boolean isClickable = true;
    /**
     * Stays null until setOnItemClickListener is called, and every click handler checks it first,
     * so taps before then do nothing.
     */
    private onPaperSetClickListener mItemClickListener;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public TextView tvPaperSetName;
        public TextView tvPaperSetCount;
        public TextView txtToppers;
        public View viewToppers;
        public ImageView eyeIcon;
        public View view;
        public ImageView imgArrow;
        public RelativeLayout linearLayoutOne;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvPaperSetName = itemView.findViewById(R.id.tvPaperSetName);
            tvPaperSetCount = itemView.findViewById(R.id.tvPaperSetCount);
            txtToppers = itemView.findViewById(R.id.txtToppers);
            eyeIcon = itemView.findViewById(R.id.imgEyeIcon);
            imgArrow = itemView.findViewById(R.id.imgArrow);
            viewToppers = itemView.findViewById(R.id.viewToppers);
            linearLayoutOne = itemView.findViewById(R.id.linearLayoutOne);
        }
    }

    public void setOnItemClickListener(onPaperSetClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public PaperSetAdapter(Context context, List<QuestionGridModel> myDataset) {
        this.context = context;
        mDataArray = myDataset;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_paper_set, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        final QuestionGridModel listPaperSet = mDataArray.get(position);

        holder.tvPaperSetName.setText(Utility.capitalize(listPaperSet.getPaperSetName()));


        // The order of checks sets the label's priority: a complete answer wins over the download
        // flag. For example, "TRUE" with a download flag of 1 shows "With Solution", because
        // equalsIgnoreCase ignores case.
        if (listPaperSet.isCompleteAnswer().equalsIgnoreCase("true")) {
            holder.tvPaperSetCount.setText("With Solution");
        } else if (listPaperSet.getIsDownLoadPaperSet() == 1) {
            holder.tvPaperSetCount.setText("View Paper");
        } else {
            holder.tvPaperSetCount.setText("Only Paper");
        }

        if (listPaperSet.getIsDownloaded() == 1) {
            holder.eyeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.eyeIcon.setVisibility(View.GONE);
        }

        // A topper status of 1 means the sheet can be viewed and 2 means it is downloading. Any
        // other value, including 0, offers the download.
        if (listPaperSet.getTopperAnsPdfStatus() == 1) {
            holder.txtToppers.setText("View Topper’s Answer Sheet");
        } else if (listPaperSet.getTopperAnsPdfStatus() == 2) {
            holder.txtToppers.setText("Downloading...");
        } else {
            holder.txtToppers.setText("Download Topper's Answer Sheet");
        }

        // The topper link is shown only when the answer string is non-null and non-empty, so a
        // null value and "" both hide it.
        if (listPaperSet.getToppersAns() != null && !listPaperSet.getToppersAns().equalsIgnoreCase("")) {
            holder.viewToppers.setVisibility(View.VISIBLE);
        } else {
            holder.viewToppers.setVisibility(View.GONE);
        }

        holder.linearLayoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The label changes to the downloading text only when storage permission is
                    // granted and the paper is neither downloaded nor complete. The callback below
                    // runs whether or not permission is granted.
                    if (checkPermission()) {
                        if (listPaperSet.getIsDownLoadPaperSet() != 1 && !listPaperSet.isCompleteAnswer().equalsIgnoreCase("true")) {
                            holder.tvPaperSetCount.setText("Downloading . . .");
                        }
                    }
                    // The position passed here is the one captured when the row was bound, not one
                    // looked up at click time.
                    mItemClickListener.onPaperItemClick(view, position, holder.tvPaperSetCount);

                }
            }
        });

        holder.viewToppers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onToppersAnsClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }

    /**
     * Below API 23 (Marshmallow), permissions are granted at install time, so the method returns
     * true without asking. From API 23 it checks that write access to external storage is granted
     * at runtime.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return permissionCheck == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    public interface onPaperSetClickListener {
        void onPaperItemClick(View view, int position, TextView textView);

        void onToppersAnsClick(View view, int position);
    }

}
