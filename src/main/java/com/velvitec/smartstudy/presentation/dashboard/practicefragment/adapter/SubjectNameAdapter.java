/*
 * Shows one button per syllabus subject and highlights the one at selectedPos. Tapping a different
 * button records its position and subject ID and passes the ID to the listener. It then rebinds
 * every row so only the new button is highlighted. The first entry always maps to an empty subject
 * ID.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.SyllabusList;
import com.velvitec.smartstudy.utility.AnalyticsUtil;

import java.util.List;

public class SubjectNameAdapter extends RecyclerView.Adapter<SubjectNameAdapter.DataObjectHolder> {

    private List<SyllabusList> mDataArray;
    private Context context;
    /**
     * Starts at 0, so the first button is highlighted before any tap, matching the empty
     * selectedSubjectId.
     */
    public int selectedPos = 0;
    public String selectedSubjectId = "";
    private onImportantItemClickListener mItemClickListener;

    public interface onImportantItemClickListener {
        void onImportantItemClickListener(String value);

    }

    public SubjectNameAdapter(Context mContext, List<SyllabusList> myDataArray, onImportantItemClickListener listener) {
        this.context = mContext;
        this.mItemClickListener = listener;
        this.mDataArray = myDataArray;
    }

    public void setOnItemClickListener(onImportantItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_imp_btn_subject, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        final SyllabusList data = mDataArray.get(position);

        holder.btnSubject.setText(data.getSubjectName());
        // Only the button at selectedPos gets the selected background; every other row is redrawn
        // as unselected, which clears a highlight left on a recycled row.
        if (selectedPos == position) {

            holder.btnSubject.setBackgroundResource(R.drawable.imp_sub_selected_btn);
            holder.btnSubject.setTextColor(context.getResources().getColor(R.color.white));
        } else {

            holder.btnSubject.setBackgroundResource(R.drawable.imp_btn_subject_not_select);
            holder.btnSubject.setTextColor(Color.parseColor("#FF537991"));
            // Unselected rows clear the model's selected flag, but the selected row's flag is not
            // set here.
            data.setSelected(false);
        }
        holder.btnSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The analytics event fires on every tap, including a tap on the already selected
                // button.
                AnalyticsUtil.getInstance().trackEvent("Filter ", "Filter " + holder.btnSubject.getText().toString(), "");

                // Tapping the current selection does nothing beyond the analytics event, so the
                // listener is not called twice for the same filter.
                if (position != selectedPos) {
                    selectedPos = position;

                    // Position 0 maps to an empty ID whatever subject it holds; tapping position 2
                    // sends the subject ID of the third item.
                    if (position == 0) {
                        selectedSubjectId = "";
                    } else {
                        selectedSubjectId = mDataArray.get(position).getSubjectID();
                    }
                    // Called without a null check; the constructor is where the listener is
                    // expected to be supplied.
                    mItemClickListener.onImportantItemClickListener(selectedSubjectId);
                    // A full rebind is needed because the previously selected row must also change
                    // back to the unselected style.
                    notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDataArray.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        public View view;
        private Button btnSubject;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            btnSubject = (Button) itemView.findViewById(R.id.btnSubject);

            // Reports the current selectedSubjectId without changing the selection; a tap on the
            // clickable button itself is handled by the button's own listener instead.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onImportantItemClickListener(selectedSubjectId);
                    }
                }
            });


        }

    }
}
