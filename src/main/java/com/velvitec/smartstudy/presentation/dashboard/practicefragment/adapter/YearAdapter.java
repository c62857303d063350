/*
 * Shows one text row per paper year in the list it is given, and reports a row's tap position to
 * an optional onYearClick listener. A null list is shown as empty.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;

import java.util.List;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.DataObjectHolder> {

    private List<ListPaperSetBySubject> mDataArray;
    private Context context;
    private Preference preference;
    private onYearClick mItemClickListener;

    public YearAdapter(Context mContext, List<ListPaperSetBySubject> myDataArray, Preference preference) {
        this.context = mContext;
        this.mDataArray = myDataArray;
        this.preference = preference;
    }

    public interface onYearClick {
        void onItemClick(View v, int position);
    }

    public void setOnYearClickListener(onYearClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_years, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        ListPaperSetBySubject mState = mDataArray.get(position);
        try {
            // Any exception while reading the year or setting it is caught and printed, leaving
            // the row with its previous text.
            holder.tvYears.setText(mDataArray.get(position).getYear());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so a subject without a year list still binds; the size
        // is logged each time the count is read.
        if (mDataArray != null) {
            Logging.d("apicall", "" + mDataArray.size());
            return mDataArray.size();
        } else {
            return 0;
        }
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView tvYears;
        public View view;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvYears = (TextView) itemView.findViewById(R.id.tvYears);
            // The listener is read at tap time, so one set after binding still receives taps; with
            // none set, taps are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
