/*
 * Binds status filter options to checkbox rows, mirroring each tick into the entry's selected flag
 * so the caller's list records the choices. Titles are lowercased and camel-cased by
 * Utility.camelCase for display. The row container forwards taps to the checkbox, so the checkbox
 * click handler is the one place the model changes; several entries can be selected at once since
 * no other entry is touched.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.model.FilterSearch;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class FilterStatusAdapter extends RecyclerView.Adapter<FilterStatusAdapter.ViewHolder> {

	private List<FilterSearch> stList;
	public Context context;

	public FilterStatusAdapter(Context context, List<FilterSearch> stList) {

		this.stList = stList;
		this.context = context;
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {
		FilterSearch filterSearch = stList.get(pos);
		// Setting text view title
		viewHolder.tvName.setText(Utility.camelCase(filterSearch.getTitle().toLowerCase()));
		// Restores the saved state without triggering the click handler, which only runs on user
		// taps.
		viewHolder.chkSelected.setChecked(filterSearch.isSelected());
		// Stored so the handler can get the entry back from the view.
		viewHolder.chkSelected.setTag(stList.get(pos));
		viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// By now the checkbox has toggled, so isChecked is the state the user just chose.
				CheckBox cb = (CheckBox) v;
				FilterSearch contact = (FilterSearch) cb.getTag();
				contact.setSelected(cb.isChecked());
				stList.get(pos).setSelected(cb.isChecked());

				// Either branch leaves the entry's flag equal to the new checkbox state, e.g.
				// unticking sets it false.
				if (cb.isChecked()) {
					stList.get(pos).setSelected(true);
				} else {
					stList.get(pos).setSelected(false);
				}
			}
		});

		viewHolder.rl_row_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Routes the row tap through the checkbox so it toggles and the same handler
				// updates the entry.
				viewHolder.chkSelected.performClick();

			}
		});

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter, null);

		// create ViewHolder

		ViewHolder viewHolder = new ViewHolder(itemLayoutView);
		return viewHolder;
	}

	// class to hold a reference to each item of RecyclerView
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public RelativeLayout rl_row_checkbox;

		public TextView tvName;
		public TextView tvEmailId;
		public FilterSearch singleFilter;
		public CheckBox chkSelected;

		public ViewHolder(View itemLayoutView) {
			super(itemLayoutView);

			tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
			chkSelected = (CheckBox) itemLayoutView.findViewById(R.id.chkSelected);
			rl_row_checkbox = (RelativeLayout) itemLayoutView.findViewById(R.id.rl_row_checkbox);
		}
	}

	public List<FilterSearch> getFilterist() {
		return stList;
	}

	@Override
	public int getItemCount() {
		return stList.size();
	}
}
