/*
 * Shows one row per syllabus entry with its subject name and reports row taps to a listener that
 * the owner registers. The subject name is lowercased and then passed through Utility.camelCase
 * before display. Taps are wired once per inflated row in the ViewHolder and read the adapter's
 * listener field when they happen, so setViewQuestDailogItemClickListener can be called before or
 * after rows exist.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.SyllabusList;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class SysllbusSubjectAdapter extends RecyclerView.Adapter<SysllbusSubjectAdapter.ViewHolder> {


    public Context context;
    private List<SyllabusList> syllabusList;
    /**
     * Stays null until setViewQuestDailogItemClickListener is called; taps made before then are
     * dropped.
     */
    private onRecyclerViewItemClickListener viewQuestDailogItemClickListener;
    public SysllbusSubjectAdapter(Context context, List<SyllabusList> syllabusList) {
        this.context = context;
        this.syllabusList = syllabusList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // A null subject name would throw here, since toLowerCase is called on it directly.
        viewHolder.tx_subject.setText(Utility.camelCase(syllabusList.get(i).getSubjectName().toLowerCase()));


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_syllbus_dailog, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return syllabusList.size();
    }


    /**
     * Inner, not static, so its click handler can reach the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tx_subject;
        public RelativeLayout rl_ask_subject;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tx_subject = itemView.findViewById(R.id.tx_subject);
            rl_ask_subject = itemView.findViewById(R.id.rl_ask_subject);

            rl_ask_subject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so the reported index follows the
                    // row's current place in the adapter, not the position it was first bound at.
                    if (viewQuestDailogItemClickListener!= null)
                        viewQuestDailogItemClickListener.onItemQuestionDailogListner(view, getAdapterPosition());
                }
            });
        }

        }

    public interface onRecyclerViewItemClickListener {
        void onItemQuestionDailogListner(View view, int position);
    }
    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setViewQuestDailogItemClickListener(onRecyclerViewItemClickListener clickListener) {
        this.viewQuestDailogItemClickListener = clickListener;
    }


}
