/*
 * Binds each paper-year row to a "Year" label and a set count, and forwards row taps with the
 * row's current adapter position to the listener the activity registers. It keeps the list
 * reference it is given, so changes the activity makes to that list appear after a notify call.
 * The constructor also copies a stored preference flag into a static field of PaperYearActivity.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.solvedpaperyear;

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

public class PaperYearAdapter extends RecyclerView.Adapter<PaperYearAdapter.DataObjectHolder> {
    private onPaperSetClick mItemClickListener;
    private List<ListPaperSetBySubject> mDataArray;
    private Context context;
    public Preference preference;

    public PaperYearAdapter(Context context, List<ListPaperSetBySubject> dataSet, Preference preference) {
        this.context = context;
        this.mDataArray = dataSet;
        this.preference = preference;
        // Side effect: each adapter creation refreshes the activity's static flag from
        // preferences.
        PaperYearActivity.isFromSolvedPaper = preference.getFromSolvedPaper();
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_paper_year, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        ListPaperSetBySubject pojoSolvedPaperYear = mDataArray.get(position);
        holder.tvYear.setText("Year " + pojoSolvedPaperYear.getYear());
        try {
            // Exactly 1 gives the singular label, for example "1 Set", while 3 gives "3 Sets".
            if (pojoSolvedPaperYear.getPaperSetCount() == 1) {
                holder.tvPaperSetCount.setText(pojoSolvedPaperYear.getPaperSetCount() + " Set");
            } else {
                holder.tvPaperSetCount.setText(pojoSolvedPaperYear.getPaperSetCount() + " Sets");
            }
        } catch (Exception e) {
            // Any exception from the count check falls back to the plural label.
            holder.tvPaperSetCount.setText(pojoSolvedPaperYear.getPaperSetCount() + " Sets");
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        if (mDataArray != null)
            return mDataArray.size();
        else
            return 0;
    }

    public void setOnItemClickListener(final onPaperSetClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onPaperSetClick {
        void onItemClickListener(View v, int pos);
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public TextView tvYear, tvPaperSetCount;
        public View view;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvYear = (TextView) itemView.findViewById(R.id.tvPaperSetName);
            tvPaperSetCount = (TextView) itemView.findViewById(R.id.tvPaperSetCount);
            // One listener per holder; the position is read at click time, so it stays correct
            // after rows are rebound or moved.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setOnItemClickListener has been called.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClickListener(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
