package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.ChooseSearchBySchoolActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model.CityAndSchoolSearch;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

/**
 * Single-choice list of cities and schools; the choice is tracked by item id, not by adapter
 * position.
 */
public class SearchSchoolAndCityAdapter extends RecyclerView.Adapter<SearchSchoolAndCityAdapter.ViewHolder> {
    private List<CityAndSchoolSearch> stList;
    public Context context;
    /**
     * Holds the id of the checked item; -1 means nothing is checked, as long as no item has id -1.
     */
    private int lastCheckedPosition = -1;


    public SearchSchoolAndCityAdapter(Context context, List<CityAndSchoolSearch> stList) {
        this.stList = stList;
        this.context = context;
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public TextView tvName, tvEmailId;
        public RelativeLayout rl_row_checkbox;
        public CheckBox chkSelected;
        public CityAndSchoolSearch singleFilter;

        public ViewHolder(View itemView) {
            // We also create a constructor that accepts the entire item row
            // and does the view lookups to find each subview
            super(itemView);
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            tvName = itemView.findViewById(R.id.tvName);
            chkSelected =itemView. findViewById(R.id.chkSelected);
            rl_row_checkbox = itemView.findViewById(R.id.rl_row_checkbox);

        }
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the custom layout
        View attendanceAdapterView = inflater.inflate(R.layout.row_city_school, null);    // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(attendanceAdapterView);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Get the data model based on position
        final CityAndSchoolSearch item = stList.get(position);
        // Set item views based on your views and data model
        TextView tvName = viewHolder.tvName;
        tvName.setText(item.getName());
        CheckBox chkSelected = viewHolder.chkSelected;

        // Setting the state on every bind is needed because recycled holders keep the previous
        // row's checkbox state.
        if (item.getId()== lastCheckedPosition) {
            chkSelected.setChecked(true);
        } else {
            chkSelected.setChecked(false);
        }
        viewHolder.chkSelected.setTag(stList.get(position));

        viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stored by id, so the choice stays on the right item when the list is reordered
                // or filtered. If two items share an id, both show as checked.
                lastCheckedPosition = item.getId();
                // Rebinds every row so the previously checked box is cleared; without it the old
                // row would stay checked.
                notifyItemRangeChanged(0, stList.size());
                // The cast needs the adapter to be created with an Activity context, or a
                // ClassCastException is thrown on click.
                Utility.hideSoftKeyboard((Activity) context);
                // Only "city" items open the school search. getType must not be null or this
                // throws.
                if (item.getType().equals("city")) {
                    context.startActivity(new Intent(context, ChooseSearchBySchoolActivity.class));
                }
            }
        });
        viewHolder.rl_row_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes row taps through the checkbox's own listener, so a tap on the row and a
                // tap on the box behave the same.
                viewHolder.chkSelected.performClick();
            }
        });
    }

    /**
     * Returns the adapter's own list, not a copy, so changes to it affect what is shown.
     */
    public List<CityAndSchoolSearch> getFilterist() {
        return stList;
    }

    @Override
    public int getItemCount() {
        return stList.size();
    }

}
