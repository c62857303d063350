/*
 * Lists calendar months as text and highlights in blue the entry whose formatted date equals the
 * month string passed to the constructor; the other entries use a second colour. The month string
 * is fixed at construction, so changing which month is highlighted needs a new adapter. A row tap
 * reports both the raw date and the formatted date of that row to the listener from
 * setOnMonthItemClickListener.
 */
package com.velvitec.smartstudy.myassignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.myassignment.model.CalenderMonthModel;

import java.util.ArrayList;

public class CalendarMonthAdapter extends RecyclerView.Adapter<CalendarMonthAdapter.CalendarMonthAdapterVH> {

    private Context context;
    private ArrayList<CalenderMonthModel> calenderMonthModelArrayList;
    /**
     * Compared by exact string equality with each item's getFormatDate(), so it must be in the
     * same text format for any row to be highlighted.
     */
    private String month;

    private OnCalenderMonthItemClickListener onCalenderMonthItemClickListener;

    public CalendarMonthAdapter(Context context, ArrayList<CalenderMonthModel> calenderMonthModelArrayList, String month) {
        this.context = context;
        this.calenderMonthModelArrayList = calenderMonthModelArrayList;
        this.month = month;
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarMonthAdapterVH holder, final int position) {
        CalenderMonthModel calenderMonthModel = calenderMonthModelArrayList.get(position);
        holder.monthTxt.setText(calenderMonthModel.getFormatDate());
        // Both branches set a colour, so a recycled holder never keeps the highlight from an
        // earlier row. getFormatDate() must be non-null here or equals throws.
        if (calenderMonthModel.getFormatDate().equals(month)) {
            holder.monthTxt.setTextColor(context.getResources().getColor(R.color.color_blue));
        } else {
            holder.monthTxt.setTextColor(context.getResources().getColor(R.color.color_3A5077));
        }
    }

    @NonNull
    @Override
    public CalendarMonthAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_calender_month_popup, parent, false);
        return new CalendarMonthAdapterVH(view);
    }

    @Override
    public int getItemCount() {
        return calenderMonthModelArrayList.size();
    }

    public class CalendarMonthAdapterVH extends RecyclerView.ViewHolder {
        public TextView monthTxt;

        public CalendarMonthAdapterVH(@NonNull View itemView) {
            super(itemView);
            monthTxt = itemView.findViewById(R.id.monthTxt);
            // The whole row is clickable, and the tap is ignored when no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCalenderMonthItemClickListener != null) {
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            // Reads both values from the list at the position current at tap time,
                            // so the listener sees the data as it is when clicked, not as it was
                            // when bound.
                            onCalenderMonthItemClickListener.onCalenderMonthItemClickedListener(calenderMonthModelArrayList.get(getAdapterPosition()).getDate(), calenderMonthModelArrayList.get(getAdapterPosition()).getFormatDate());
                        }
                    }
                }
            });
        }
    }

    public interface OnCalenderMonthItemClickListener {
        void onCalenderMonthItemClickedListener(String date, String formatDate);
    }

    public void setOnMonthItemClickListener(OnCalenderMonthItemClickListener onCalenderMonthItemClickListener) {
        this.onCalenderMonthItemClickListener = onCalenderMonthItemClickListener;
    }
}
