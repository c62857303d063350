/*
 * Lists assignments for a calendar view, showing each subject name with a capitalised first letter
 * and a status label chosen from the item's student homework status code. Each bind first makes
 * the label visible and sets the subject text to the dark colour. A switch on the status code then
 * hides the label or sets its text, and for some codes it also tints the frame and the subject
 * text. Row taps pass the view and adapter position to the listener set through
 * setmItemClickListener.
 */
package com.velvitec.smartstudy.myassignment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfmyassignment.RfMyAssignMentList;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class CalenderAssignmentAdapter extends RecyclerView.Adapter<CalenderAssignmentAdapter.ViewHolder> {

    public Context context;
    /**
     * Kept as given, so the row count and the bound data follow the caller's list.
     */
    public List<RfMyAssignMentList> rfMyAssignmentLists;
    /**
     * Null until setmItemClickListener is called; taps are ignored while it is null.
     */
    private OnSubjectClcick mItemClickListener;

    public CalenderAssignmentAdapter(Context context, List<RfMyAssignMentList> rfMyAssignmentLists) {
        this.context = context;
        this.rfMyAssignmentLists = rfMyAssignmentLists;
    }

    @Override
    public CalenderAssignmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without a parent, so the row root gets no layout params from the RecyclerView
        // at inflation time.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_calender_assignment, null);
        return new CalenderAssignmentAdapter.ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CalenderAssignmentAdapter.ViewHolder holder, int position) {

        String setClassText = Utility.capitalLetterFirst(rfMyAssignmentLists.get(position).getSubjectName());
        holder.classSubjectTxt.setText(setClassText);

        // Example: status 6 shows "Assignment Rejected" with the frame and subject in the red
        // colour pair. Status 8 matches no case and falls to default, which hides the label.
        int myStatus = rfMyAssignmentLists.get(position).getStudentHomeworkStatus();
        // Reset on every bind, because several cases below change only one of these two values and
        // would otherwise inherit them from a recycled row.
        holder.assignmentStatusTxt.setVisibility(View.VISIBLE);
        holder.classSubjectTxt.setTextColor(context.getResources().getColor(R.color.text_dark));
        // Statuses 1 to 4 hide the status text; only 5 to 7 and 12 to 14 also recolour the frame
        // and subject text.
        switch (myStatus) {
            case 1:
            case 2:
            case 3:
            case 4:
                holder.assignmentStatusTxt.setVisibility(View.GONE);
                break;
            case 5:
                Utility.setBgColor(holder.frameLinLay, context.getResources().getColor(R.color.color_ECF6FA), context.getResources().getColor(R.color.color_41ADD4));
                holder.assignmentStatusTxt.setText("Assignment Approved");
                holder.classSubjectTxt.setTextColor(context.getResources().getColor(R.color.color_41ADD4));
                break;
            case 6:
                Utility.setBgColor(holder.frameLinLay, context.getResources().getColor(R.color.color_FCE8ED), context.getResources().getColor(R.color.color_E52254));
                holder.classSubjectTxt.setTextColor(context.getResources().getColor(R.color.color_E52254));
                holder.assignmentStatusTxt.setText("Assignment Rejected");
                break;
            case 7:
                Utility.setBgColor(holder.frameLinLay, context.getResources().getColor(R.color.color_FFF4F4), context.getResources().getColor(R.color.color_FF2222));
                holder.classSubjectTxt.setTextColor(context.getResources().getColor(R.color.color_FF2222));
                holder.assignmentStatusTxt.setText("Assignment Pending");
                break;
            // Sets only the text, so frame colours from a recycled holder stay as they were.
            case 9:
                holder.assignmentStatusTxt.setText("Completed");
                break;
            case 10:
                holder.assignmentStatusTxt.setText("InProcess");
                break;
            case 11:
                holder.assignmentStatusTxt.setText("Duplicate");
                break;
            case 12:
                Utility.setBgColor(holder.frameLinLay, context.getResources().getColor(R.color.color_EDF2FC), context.getResources().getColor(R.color.color_5381E3));
                holder.assignmentStatusTxt.setText("Assignment Received");
                holder.classSubjectTxt.setTextColor(context.getResources().getColor(R.color.color_5381E3));
                break;
            case 13:
                Utility.setBgColor(holder.frameLinLay, context.getResources().getColor(R.color.color_F2FCF9), context.getResources().getColor(R.color.color_02C386));
                holder.assignmentStatusTxt.setText("Assignment Submitted");
                holder.classSubjectTxt.setTextColor(context.getResources().getColor(R.color.color_02C386));
                break;
            case 14:
                Utility.setBgColor(holder.frameLinLay, context.getResources().getColor(R.color.color_F3F9FF), context.getResources().getColor(R.color.color_198EFF));
                holder.assignmentStatusTxt.setText("Assignment Re-submitted");
                holder.classSubjectTxt.setTextColor(context.getResources().getColor(R.color.color_198EFF));
                break;
            // Hides the label; each bind makes it visible again before this switch.
            default:
                holder.assignmentStatusTxt.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return rfMyAssignmentLists.size();
    }

    /*PUBLIC INTERFACE*/
    public interface OnSubjectClcick {
        /**
         * The position is whatever getAdapterPosition() returns at tap time, which can be
         * RecyclerView.NO_POSITION.
         */
        public void onItemSubjectClick(View view, int position);
    }

    public void setmItemClickListener(OnSubjectClcick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initialisers run after the superclass constructor has set itemView, so the lookups
         * find the views of this row.
         */
        private TextView classSubjectTxt = itemView.findViewById(R.id.classSubjectTxt);

        private RelativeLayout frameLinLay = itemView.findViewById(R.id.frameLinLay);
        private TextView assignmentStatusTxt = itemView.findViewById(R.id.assignmentStatusTxt);


        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable, and no position check is made before the listener is
            // called.
            itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubjectClick(v, getAdapterPosition());
                }
            });

        }
    }
}
