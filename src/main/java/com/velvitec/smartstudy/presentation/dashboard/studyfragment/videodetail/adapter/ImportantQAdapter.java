/*
 * Shows ImportantQModel items in a RecyclerView as text-only row_video_imp_ques rows, each holding
 * a subject name, a question and a views text, with at most six rows. The list given to the
 * constructor is stored as is, so changes to it appear only after the caller notifies the adapter.
 * Row taps go to the listener set by setOnItemClickListener together with the holder's current
 * adapter position. If no listener is set, they are dropped.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model.ImportantQModel;

import java.util.List;

public class ImportantQAdapter extends RecyclerView.Adapter<ImportantQAdapter.DataObjectHolder> {
    private String LOG_TAG = "dImportantQAdapter";
    private List<ImportantQModel> mDataArray;
    private onImportantItemClickListener mItemClickListener;
    private Context context;

    /**
     * The position handed over can be RecyclerView.NO_POSITION (-1) if the row is tapped while the
     * data is changing, so implementers should check it before indexing the list.
     */
    public interface onImportantItemClickListener {
        void onImportantItemClickListener(View v, int adapterPosition);

    }

    public ImportantQAdapter(Context context, List<ImportantQModel> myDataset) {
        this.context = context;
        mDataArray = myDataset;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.row_video_imp_ques, parent, false);
        DataObjectHolder dObjHolder = new DataObjectHolder(view);
        return dObjHolder;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        private TextView tvSubName, tvQuestion,tvViews;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvSubName = itemView.findViewById(R.id.tvSubName);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            tvViews = itemView.findViewById(R.id.tvViews);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onImportantItemClickListener(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final DataObjectHolder holder, final int position) {
        // The count is at most the size of the list, so every position is within it.
        ImportantQModel dImportantQ = mDataArray.get(position);
        // Every field is set on each bind because holders are reused; skipping one would leave the
        // previous item's text in place.
        holder.tvQuestion.setText(dImportantQ.getQuestion());
        holder.tvSubName.setText(dImportantQ.getSubName());
        holder.tvViews.setText(dImportantQ.getViews());
    }


    // shows one row per item in the data list, at most six
    @Override
    public int getItemCount() {
        // A list of ten yields 6, a list of three yields 3, and an empty list yields 0.
        if (mDataArray.size() < 6)
            return mDataArray.size();
        else
            return 6;
    }

    public void setOnItemClickListener(onImportantItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }

}
