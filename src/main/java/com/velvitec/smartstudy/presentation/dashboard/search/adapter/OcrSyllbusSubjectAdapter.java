/*
 * Lists syllabus subjects as single-choice rows with checkboxes and reports each tapped row to the
 * listener set through setViewSubjectItemClickListener. The selection is kept as one subject id in
 * lastCheckedPosition. The first bound row whose SyllabusList is marked selected seeds it. Each
 * tap replaces it and rebinds every row, so only the row with the matching id stays checked. A tap
 * hides the soft keyboard through a cast, so the context passed in must be an Activity.
 */
package com.velvitec.smartstudy.presentation.dashboard.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.SyllabusList;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class OcrSyllbusSubjectAdapter extends RecyclerView.Adapter<OcrSyllbusSubjectAdapter.ViewHolder> {

    private List<SyllabusList> syllabusList;
    public Context context;
    /**
     * Holds a subject id, not an adapter position; -1 means nothing is chosen yet.
     */
    private int lastCheckedPosition = -1;


    /*---------------------set on Click Listener-------------------------------------*/
    private onRecyclerViewItemClickListener viewSubejectItemClickListener;

    /**
     * Receives the tapped view and the position captured when that row was bound.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemSubjectListner(View view, int position);
    }

    public OcrSyllbusSubjectAdapter(Context context, List<SyllabusList> syllabusList) {
        this.context = context;
        this.syllabusList = syllabusList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SyllabusList syllabus = syllabusList.get(position);

        // The name is lowercased before Utility.camelCase, so "PHYSICS" reaches it as "physics".
        holder.tx_subject.setText(Utility.camelCase(syllabus.getSubjectName().toLowerCase()));

        // Seeding stores the subject id, matching the id comparison used below.
        if (lastCheckedPosition == -1 && syllabus.isSelected()) {
            lastCheckedPosition = syllabus.getId();
        }

        // Every bind sets the checkbox explicitly in both directions, so a recycled row never
        // keeps the check of the subject it showed before.
        if (syllabus.getId() == lastCheckedPosition) {
            holder.chkSelected.setChecked(true);
        } else {
            holder.chkSelected.setChecked(false);
        }
        // A tap on the checkbox itself is routed to the row click, so both paths update the
        // selection and notify the listener the same way.
        holder.chkSelected.setOnClickListener(v -> holder.itemView.performClick());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastCheckedPosition = syllabus.getId();
                // Rebinds all rows, so the previously checked row is cleared and the newly chosen
                // one is checked.
                notifyItemRangeChanged(0, syllabusList.size());
                // Throws ClassCastException if the adapter was built with a context that is not an
                // Activity.
                Utility.hideSoftKeyboard((Activity) context);

                if (viewSubejectItemClickListener != null) {
                    viewSubejectItemClickListener.onItemSubjectListner(v, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subject_ocrsearch, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return syllabusList.size();
    }

   public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tx_subject;
        public RelativeLayout rr_mainLayout;
       public CheckBox chkSelected;

       public ViewHolder(View view) {
            super(view);
            tx_subject = (TextView) view.findViewById(R.id.tvSubject);
            rr_mainLayout = view.findViewById(R.id.rr_mainLayout);
            chkSelected = (CheckBox) itemView.findViewById(R.id.rSelectedUnselected);

        }
    }

    public void setViewSubjectItemClickListener(final onRecyclerViewItemClickListener
                                                        itemClickListener) {
        this.viewSubejectItemClickListener = itemClickListener;
    }
}
