/*
 * Draws a calendar grid in which the first seven items are header cells showing getCalenderMonth()
 * text. Later items are day cells, styled by their type and by whether their date is a key in the
 * selectedDate map. The map is the caller's own instance, so changes the caller makes to it appear
 * on the next rebind. Tapping a cell compares its date with today's date. The date is forwarded to
 * the listener from setOnCalendarItemClickListener only when it is today or earlier; a later date
 * shows a toast instead.
 */
package com.velvitec.smartstudy.myassignment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.myassignment.model.CalenderModel;
import com.velvitec.smartstudy.utility.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class CalenderAdapter extends RecyclerView.Adapter<CalenderAdapter.CalenderAdapterVH> {

    private Context context;
    private ArrayList<CalenderModel> calenderModelArrayList;
    /**
     * Only keys matter: a day counts as selected when get(date) returns non-null. The constructor
     * replaces this initial empty map with the caller's.
     */
    public HashMap<String, String> selectedDate = new HashMap<>();

    private OnCalenderItemClickListener onCalenderItemClickListener;

    public CalenderAdapter(Context context, ArrayList<CalenderModel> calenderModelArrayList, HashMap<String, String> selectedDate) {
        this.context = context;
        this.calenderModelArrayList = calenderModelArrayList;
        this.selectedDate = selectedDate;
    }

    /**
     * Formats the current time with the yyyy-MM-dd pattern and Locale.US, then compares it by
     * exact string equality. Any other format, or a missing zero padding, gives false, and a null
     * argument gives false without formatting anything.
     */
    public Boolean matchCurrentDate(String strDate) {
        String dateStr = strDate;
        if (dateStr != null) {
            Date currentTime = Calendar.getInstance().getTime();
            System.out.println("Current time => " + currentTime);

            // Declare a date format.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            // now format the date
            String todayStr = sdf.format(currentTime);

            if (todayStr.equals(dateStr)) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CalenderAdapterVH holder, final int position) {
        CalenderModel calenderModel = calenderModelArrayList.get(position);
        // Positions 0 to 6 are header cells. Each branch sets visibility on both layouts, so a
        // recycled holder that switches role shows only one of them.
        if (position < 7) {
            holder.monthRelLay.setVisibility(View.VISIBLE);
            holder.parenLinLay.setVisibility(View.GONE);
            holder.monthTxt.setText(calenderModel.getCalenderMonth());
        } else {
            holder.parenLinLay.setVisibility(View.VISIBLE);
            holder.monthRelLay.setVisibility(View.GONE);
            holder.dayTxt.setText(calenderModel.getDays());

            // Types 1 to 3 all get a white circular background and a white dot. Type 1 uses the
            // grey calendar text colour, while 2 and 3 share the solid grey. Any other type sets
            // no style, so a recycled holder keeps the previous cell's colours.
            switch (calenderModel.getType()) {
                case 1:
                    holder.dayTxt.setTextColor(context.getResources().getColor(R.color.grey_color_calendar));
                    holder.parenLinLay.setBackgroundResource(R.drawable.bg_circular_white);
                    Utility.setBgWithOutStrokeColor(holder.dotLinLay, context.getResources().getColor(R.color.white));
                    break;
                case 2:
                    holder.parenLinLay.setBackgroundResource(R.drawable.bg_circular_white);
                    holder.dayTxt.setTextColor(context.getResources().getColor(R.color.gray_solid));
                    Utility.setBgWithOutStrokeColor(holder.dotLinLay, context.getResources().getColor(R.color.white));
                    break;
                case 3:
                    holder.parenLinLay.setBackgroundResource(R.drawable.bg_circular_white);
                    holder.dayTxt.setTextColor(context.getResources().getColor(R.color.gray_solid));
                    Utility.setBgWithOutStrokeColor(holder.dotLinLay, context.getResources().getColor(R.color.white));
                    break;
            }

            // Runs after the type styling, so a selected day always ends with a blue circle and
            // white text whatever its type.
            if (selectedDate.get(calenderModel.getDate()) != null) {
                holder.parenLinLay.setBackgroundResource(R.drawable.bg_circular_blue);
                Utility.setBgWithOutStrokeColor(holder.dotLinLay, context.getResources().getColor(R.color.white));
                holder.dayTxt.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    @NonNull
    @Override
    public CalenderAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_calender, parent, false);
        return new CalenderAdapterVH(view);
    }

    @Override
    public int getItemCount() {
        return calenderModelArrayList.size();
    }

    public class CalenderAdapterVH extends RecyclerView.ViewHolder {
        public TextView monthTxt;
        public TextView dayTxt;
        public RelativeLayout monthRelLay;
        public RelativeLayout parenLinLay;
        public LinearLayout dotLinLay;

        public CalenderAdapterVH(@NonNull View itemView) {
            super(itemView);
            monthTxt = itemView.findViewById(R.id.monthTxt);
            monthRelLay = itemView.findViewById(R.id.monthRelLay);
            dayTxt = itemView.findViewById(R.id.dayTxt);
            parenLinLay = itemView.findViewById(R.id.parenLinLay);
            dotLinLay = itemView.findViewById(R.id.dotLinLay);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onClick(View v) {
                    if (onCalenderItemClickListener != null) {
                        Date advanceDate, futureDate;
                        // Today's string and the cell date are parsed with the same pattern, so
                        // both become midnight of their day in the default time zone and compare
                        // by day. Today's string from Utility must match yyyy-MM-dd for parsing to
                        // succeed.
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        try {
                            advanceDate = dateFormat.parse(Utility.getCurrentDateIn_YYYY_MM_DD());
                            // A click while the holder has no adapter position is ignored.
                            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            futureDate = dateFormat.parse(calenderModelArrayList.get(getAdapterPosition()).getDate());
                            // Example: a cell one day before today makes after() true and is
                            // forwarded. A cell equal to today makes equals() true and is also
                            // forwarded. A cell one day after today matches neither, so a toast
                            // appears and the listener is not called.
                            if (advanceDate.after(futureDate)) {
                                if (getAdapterPosition() != RecyclerView.NO_POSITION) {

                                    onCalenderItemClickListener.onCalenderItemClickedListener(calenderModelArrayList.get(getAdapterPosition()).getDate());

                                }
                            } else if (advanceDate.equals(futureDate)) {
                                if (getAdapterPosition() != RecyclerView.NO_POSITION) {

                                    onCalenderItemClickListener.onCalenderItemClickedListener(calenderModelArrayList.get(getAdapterPosition()).getDate());

                                }
                            } else {
                                Toast.makeText(context, "You can not select future date", Toast.LENGTH_SHORT).show();
                            }

                        } catch (ParseException e) {
                            // A date string that does not match the pattern is only logged, and
                            // the tap then has no further effect.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    public interface OnCalenderItemClickListener {
        void onCalenderItemClickedListener(String date);
    }

    public void setOnCalendarItemClickListener(OnCalenderItemClickListener onCalenderItemClickListener) {
        this.onCalenderItemClickListener = onCalenderItemClickListener;
    }
}
