/*
 * Binds time filter options to checkbox rows, showing each title as given and keeping each entry's
 * selected flag in step with its checkbox. A click records the entry's id, updates its flag, then
 * rebinds every row from the model through notifyDataSetChanged. Row-container taps are forwarded
 * to the checkbox, so one handler covers both. Other entries' flags are left unchanged by a click,
 * so several rows can stay ticked.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.model.FilterSearch;

import java.util.List;

public class FilterTimeAdapter extends RecyclerView.Adapter<FilterTimeAdapter.ViewHolder> {

	private List<FilterSearch> stList;
	/**
	 * Holds an entry id from FilterSearch.getId rather than an adapter position; -1 until the
	 * first click.
	 */
	private int lastCheckedPosition = -1;
	public Context context;

	public FilterTimeAdapter(Context context, List<FilterSearch> stList) {

		this.stList = stList;
		this.context = context;
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {
		final FilterSearch filterSearch = stList.get(pos);
		// Setting text view title
		viewHolder.tvName.setText(filterSearch.getTitle());
		// Prints each bound entry's selected state to standard output.
		System.out.println("filter_serache_test..." + filterSearch.isSelected());
		// Applied before the listener is set; setChecked does not fire OnClickListener, so binding
		// leaves the model alone.
		viewHolder.chkSelected.setChecked(filterSearch.isSelected());
		viewHolder.chkSelected.setTag(stList.get(pos));
		viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CompoundButton cb = (CheckBox) v;
				// Recorded before the comparison below, so the comparison sees this entry's own
				// id.
				lastCheckedPosition = filterSearch.getId();
				if (cb.isChecked()) {
					stList.get(pos).setSelected(true);
					// Since lastCheckedPosition was just set to this id, this test holds on this
					// path and the checkbox stays ticked.
					if (filterSearch.getId() == lastCheckedPosition) {
						viewHolder.chkSelected.setChecked(true);
					} else {
						viewHolder.chkSelected.setChecked(false);
					}
				} else {
					stList.get(pos).setSelected(false);
				}
				// Rebinds every row from the entries' flags, so each checkbox matches its entry
				// afterwards.
				notifyDataSetChanged();

			}
		});

		viewHolder.rl_row_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// performClick toggles the checkbox and runs its handler, so a row tap goes
				// through the same steps as a checkbox tap.
				viewHolder.chkSelected.performClick();

			}
		});

	}

	private onRecyclerViewItemClickListener onViewTimeItemClickListener;

	public void setOnViewTimeItemClickListener(onRecyclerViewItemClickListener onViewItemClickListener) {
		this.onViewTimeItemClickListener = onViewItemClickListener;
	}

	// Listener for time item clicks
	public interface onRecyclerViewItemClickListener {
		/**
		 * Receives the clicked row view and its position.
		 */
		void setOnItemTimeClcikListener(View v, int position);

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
