/*
 * Binds FilterSearch entries to checkbox rows and writes each tick back into that entry's selected
 * flag, so the list handed in, also returned by getFilterist, ends up holding the user's choices.
 * Titles are lowercased and passed through Utility.camelCase before display. A tap anywhere on the
 * row container is forwarded to the checkbox, so both paths run the same click handler.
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

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

	private List<FilterSearch> stList;
	public Context context;

	public FilterAdapter(Context context, List<FilterSearch> stList) {

		this.stList = stList;
		this.context = context;
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {
		FilterSearch filterSearch = stList.get(pos);
		// Setting text view title
		viewHolder.tvName.setText(Utility.camelCase(filterSearch.getTitle().toLowerCase()));
		// setChecked does not fire an OnClickListener, so restoring the state of a recycled row
		// never changes the model.
		viewHolder.chkSelected.setChecked(filterSearch.isSelected());
		// The tag lets the click handler reach the entry from the clicked view alone.
		viewHolder.chkSelected.setTag(stList.get(pos));
		viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox cb = (CheckBox) v;
				FilterSearch contact = (FilterSearch) cb.getTag();
				// The checkbox has already toggled before onClick runs, so isChecked gives the new
				// state.
				contact.setSelected(cb.isChecked());
				stList.get(pos).setSelected(cb.isChecked());

			}
		});

		viewHolder.rl_row_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// performClick toggles the checkbox and calls its listener, so a row tap updates
				// the model exactly as a direct checkbox tap does.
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

	/**
	 * Read the selected flags from this live list once the user is done ticking.
	 */
	public List<FilterSearch> getFilterist() {
		return stList;
	}

	@Override
	public int getItemCount() {
		return stList.size();
	}
}
