/*
 * Lists assignments with a subject, a creator name and a status badge. Each bind fills the two
 * names and then maps the row's homework status code to the badge. Some codes hide the text, some
 * set the text only, and the rest set the badge background, text and text colour. Taps on a row
 * are reported by adapter position to the listener set through setmItemClickListener; without one,
 * taps do nothing.
 */
package com.velvitec.smartstudy.myassignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfmyassignment.RfMyAssignMentList;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class MyAssignMentAdapter extends RecyclerView.Adapter<MyAssignMentAdapter.ViewHolder> {

    private OnSubjectClcick mItemClickListener;
    /**
     * Public list that is read directly on each bind, and getItemCount follows its size. Callers
     * who change it must notify the adapter so rows and count stay in step.
     */
    public List<RfMyAssignMentList> rfMyAssignMentLists;
    public Context context;


    public MyAssignMentAdapter(Context context,List<RfMyAssignMentList> rfMyAssignMentLists) {
        this.context=context;
        this.rfMyAssignMentLists=rfMyAssignMentLists;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both names pass through Utility.capitalLetterFirst before display, and the row's model
        // is fetched from the list again for each field.
        holder.tvSubjecName.setText(Utility.capitalLetterFirst(rfMyAssignMentLists.get(position).getSubjectName()));
        holder.tvName.setText(Utility.capitalLetterFirst(rfMyAssignMentLists.get(position).getCreatedbyName()));
        // Codes 1 to 4 hide the status text, and codes 9 to 11 change only the
        // text, so a reused holder can keep colours from an earlier row.
        holder.tvStatus.setVisibility(View.VISIBLE);
        // Example: code 6 gives the "Rejected" text with its own background and text colour. Code
        // 8 is not listed, so it falls to default and hides the text.
        switch (rfMyAssignMentLists.get(position).getStudentHomeworkStatus()) {
            case 1:
            case 2:
            case 3:
            case 4:
                holder.tvStatus.setVisibility(View.GONE);
                break;
            case 5:

                // Each coloured case sets the ll_status background and the text colour together,
                // so these codes fully overwrite whatever a reused holder held.
                Utility.setBgColor(holder.ll_status, context.getResources().getColor(R.color.color_E3F3F9),
                        context.getResources().getColor(R.color.color_E3F3F9));
                holder.tvStatus.setText("Approved");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_41ADD4));
                break;
            case 6: //'Rejected'
                Utility.setBgColor(holder.ll_status, context.getResources().getColor(R.color.color_FCE8ED),
                        context.getResources().getColor(R.color.color_FCE8ED));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_E52254));
                holder.tvStatus.setText("Rejected");
                break;
            case 7: //'Pending'

                Utility.setBgColor(holder.ll_status, context.getResources().getColor(R.color.color_FFE8E8),
                        context.getResources().getColor(R.color.color_FFE8E8));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_FF2222));
                holder.tvStatus.setText("Pending");

                break;
            case 9: //'Completed'
                holder.tvStatus.setText("Completed");
                break;
            case 10: //'InProcess'
                holder.tvStatus.setText("InProcess");
                break;

            case 11: //'Duplicate'
                holder.tvStatus.setText("Duplicate");
                break;
            case 12: //'Received'

                Utility.setBgColor(holder.ll_status, context.getResources().getColor(R.color.color_EDF2FC),
                        context.getResources().getColor(R.color.color_EDF2FC));
                holder.tvStatus.setText("Received");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_5381E3));
                break;
            case 13: //'Submitted'

                Utility.setBgColor(holder.ll_status, context.getResources().getColor(R.color.color_E5F9F2),
                        context.getResources().getColor(R.color.color_E5F9F2));
                holder.tvStatus.setText("Submitted");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_02C386));
                break;
            case 14: //'Re-submitted'

                Utility.setBgColor(holder.ll_status, context.getResources().getColor(R.color.color_E8F3FF),
                        context.getResources().getColor(R.color.color_E8F3FF));
                holder.tvStatus.setText("Re-submitted");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_198EFF));
                break;
            // Unknown codes hide the status text; it is made visible again at the start of each
            // bind.
            default:
                holder.tvStatus.setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent view; RecyclerView attaches the row itself when it lays it
        // out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_assignment, null);
        ViewHolder dataObjectHolder = new ViewHolder(view);

        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        return rfMyAssignMentLists.size();
    }


    /**
     * Looks up the row's views once so that each bind only sets their values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSubjecName,tvStatus,tvName;
        private LinearLayout ll_status;

        public ViewHolder(View itemView) {
            super(itemView);

            tvSubjecName = (TextView) itemView.findViewById(R.id.tvSubjecName);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            ll_status = (LinearLayout) itemView.findViewById(R.id.ll_status);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mItemClickListener != null) {
                        // The position is read at tap time rather than captured at bind, so it
                        // follows the row if it moves within the adapter.
                        mItemClickListener.onItemSubjectClick(v, getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Receives the tapped row view and its adapter position; the receiver looks up the item in
     * rfMyAssignMentLists itself.
     */
    public interface OnSubjectClcick {
        void onItemSubjectClick(View view, int postion);
    }

    /**
     * Replaces any earlier listener; passing null turns row taps off.
     */
    public void setmItemClickListener(OnSubjectClcick onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }


}
