/*
 * Lists at most three subjects with their image, a year-count label and a horizontal list of that
 * subject's years. Each bind creates a fresh YearAdapter over the item's own year list. A row tap
 * reports its adapter position through onSolvedPaperClick.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.SolvedPaperModel;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SolvedPaperAdapter extends RecyclerView.Adapter<SolvedPaperAdapter.DataObjectHolder> {

    private List<SolvedPaperModel> mDataArray;
    private Context context;
    private onSolvedPaperClick mItemClickListener;
    private Preference preference;
    /**
     * The caller's list is emptied on every bind; the year rows come from each item's getYearList,
     * not from this list.
     */
    private List<ListPaperSetBySubject> yearList;
    /**
     * Holds only the YearAdapter made by the most recent bind; each bind replaces it.
     */
    private YearAdapter adapter;

    public SolvedPaperAdapter(Context mContext, List<SolvedPaperModel> myDataArray, List<ListPaperSetBySubject> mYearList, Preference preference) {
        this.context = mContext;
        this.mDataArray = myDataArray;
        this.yearList = mYearList;
        this.preference = preference;
    }

    public interface onSolvedPaperClick {
        void onItemSolvedPaper(View v, int position);
    }

    public void setOnItemClickListener(onSolvedPaperClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_solved_paper, parent, false);
        return new DataObjectHolder(view);
    }


    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        SolvedPaperModel solvedPaperModel = mDataArray.get(position);
        holder.tvSubName.setText(Utility.capitalize(solvedPaperModel.getSubName()));
        Picasso.get()
                .load(solvedPaperModel.getSubImage())
                .placeholder(R.drawable.ic_subject_placeholder)
                .error(R.drawable.ic_subject_placeholder)
                .into(holder.imgPapers);

        // A new horizontal layout manager is set on every bind, so a recycled row always scrolls
        // its years sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        holder.rvYears.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the horizontal year list does not take part in its
        // parent's nested scrolling.
        holder.rvYears.setNestedScrollingEnabled(false);
        holder.rvYears.setHasFixedSize(true);
        if (yearList != null) {
            yearList.clear();
        }
        try {
            // A count of exactly 1 uses the singular string and any other count, 0 included, uses
            // the plural. For example, 4 years reads "4 " followed by txt_years. A null year list
            // throws here, and the catch leaves the label with whatever text it had.
            if (mDataArray.get(position).getYearList().size() == 1) {
                holder.tvYearsCount.setText(mDataArray.get(position).getYearList().size() + " " + context.getResources().getString(R.string.txt_year));
            } else {
                holder.tvYearsCount.setText(mDataArray.get(position).getYearList().size() + " " + context.getResources().getString(R.string.txt_years));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No onYearClick listener is set on this adapter, so YearAdapter's null check makes year
        // taps report nothing.
        adapter = new YearAdapter(context, mDataArray.get(position).getYearList(), preference);

        holder.rvYears.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        // Caps the list at three rows: 5 items show 3, while 2 items show 2.
        if (mDataArray.size() < 3) {
            return mDataArray.size();
        } else {
            return 3;
        }
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private CircleImageView imgPapers;
        private TextView tvYearsCount, tvSubName;
        private RecyclerView rvYears;

        public View view;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvYearsCount = (TextView) itemView.findViewById(R.id.tvYearsCount);
            tvSubName = (TextView) itemView.findViewById(R.id.tvSubName);
            imgPapers = (CircleImageView) itemView.findViewById(R.id.imgPapers);
            rvYears = (RecyclerView) itemView.findViewById(R.id.rvYears);

            // Reports the position at tap time through the listener, if one is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemSolvedPaper(v, getAdapterPosition());
                    }
                }
            });
        }


    }
}
