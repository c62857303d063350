/*
 * Lists the years of papers available for a subject in a RecyclerView, one row per
 * ListPaperSetBySubject, showing the year and how many sets it has. The holder attaches its own
 * click listener when it is created, so a tap reports the row's current adapter position to the
 * single onPaperSetClick listener. That listener is registered through setOnItemClickListener.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.utility.Preference;

import java.util.List;

public class PaperSetYearAdapter extends RecyclerView.Adapter<PaperSetYearAdapter.DataObjectHolder> {

    private List<ListPaperSetBySubject> mDataArray;
    private Context context;
    public Preference preference;
    private onPaperSetClick mItemClickListener;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public TextView tvYear, tvPaperSetCount;
        public View view;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            // The year goes into the view whose id is tvPaperSetName in row_paper_year_dropdown.
            tvYear = itemView.findViewById(R.id.tvPaperSetName);
            tvPaperSetCount = itemView.findViewById(R.id.tvPaperSetCount);

            // The listener is set once per holder, not on each bind. getAdapterPosition is read at
            // tap time, so the reported position follows the row even after the data shifts.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClickListener(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(onPaperSetClick itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public PaperSetYearAdapter(Context context, List<ListPaperSetBySubject> myDataset, Preference preference) {
        this.context = context;
        mDataArray = myDataset;
        this.preference = preference;
    }

    @Override
    public PaperSetYearAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_paper_year_dropdown, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final PaperSetYearAdapter.DataObjectHolder holder, final int position) {
        final ListPaperSetBySubject listPaperSet = mDataArray.get(position);
        holder.tvYear.setText("Year " + listPaperSet.getYear());

        // The count is joined as a plain number, so a count of 3 shows "3 Sets". A count of 1 also
        // reads "1 Sets".
        holder.tvPaperSetCount.setText(listPaperSet.getPaperSetCount() + " Sets");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mDataArray != null ? mDataArray.size() : 0;
    }

    public interface onPaperSetClick {
        void onItemClickListener(View view, int position);
    }

}
