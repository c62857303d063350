/*
 * Adapts important-question entries into RecyclerView rows with a colored subject tag, a line
 * explaining why the question matters and the rendered question text. When built for the practice
 * screen it shows only the first three entries. Row taps pass the bound position to the
 * ImportantQuestionCallBacks given to the constructor.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImportantQuestionCallBacks;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class ImportantQuestionAdapter extends RecyclerView.Adapter<ImportantQuestionAdapter.ViewHolder> {



    private Context context;
    public ImportantQuestionCallBacks callBacks;
    /**
     * True limits the list to three rows; false shows every entry.
     */
    private boolean isFromPractice;
    private List<ImportantQuestionResponse.ImportantQuestion> importantQuestionList;

    private ArrayList<Integer> colorList = new ArrayList<>();

    public ImportantQuestionAdapter(Context context, List<ImportantQuestionResponse.ImportantQuestion> importantQuestionList, boolean isFromPractice, ImportantQuestionCallBacks callBacks) {
        this.context = context;
        this.isFromPractice = isFromPractice;
        this.callBacks = callBacks;
        this.importantQuestionList = importantQuestionList;
    }



    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder is never reached with it.
        if (importantQuestionList == null) return 0;
        // Example: 5 entries from practice give 3 rows, 5 entries otherwise give 5, and 2 entries
        // give 2 either way.
        if (isFromPractice && importantQuestionList.size() > 3) {
            return 3;
        } else {
            return importantQuestionList.size();
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ImportantQuestionResponse.ImportantQuestion importantQuestion = importantQuestionList.get(position);

        // The color depends only on the row position, and the same value tints the tag background
        // and colors its text.
        int color = Utility.getColorCode(context, position);

        holder.tvSubName.setBackgroundTintList(ColorStateList.valueOf(color));
        holder.tvSubName.setTextColor(ColorStateList.valueOf(color));

        holder.tvSubName.setText(importantQuestion.getSubjectNameDisp());

        // Only the first matching reason is shown, checked in this order: exam count of at least
        // 3, then search count of at least 25, then favourite count of at least 25, else the
        // expert-teacher line. For counts of 2, 40 and 100 the exam check fails and the row reads
        // as searched, even though the favourite count is higher.
        if (importantQuestion.getDurmQuestionCount() >= 3)
            holder.tvViews.setText("Asked " + Utility.convertIntToview(importantQuestion.getDurmQuestionCount()) + " times in exam");
        else if (importantQuestion.getOcrQuestionCount() >= 25)
            holder.tvViews.setText("Searched " + Utility.convertIntToview(importantQuestion.getOcrQuestionCount()) + " times by other students");
        else if (importantQuestion.getFavouriteQuestionCount() >= 25)
            holder.tvViews.setText("Marked Favourite " + Utility.convertIntToview(importantQuestion.getFavouriteQuestionCount()) + " times by other students");
        else
            holder.tvViews.setText("Marked as important by expert teacher");

        // Appending an empty string turns a null description into the text "null", so only a
        // description whose rendered HTML has no text hides the question view.
        holder.tvQuestion.setText(Html.fromHtml(importantQuestion.getQuestionDescription() + ""));
        String str = "" + holder.tvQuestion.getText().toString();
        // Visibility is set in both branches because holders are reused; a row hidden for one
        // entry would otherwise stay hidden for the next.
        if (str.isEmpty()) {
            holder.tvQuestion.setVisibility(View.GONE);
        } else {
            holder.tvQuestion.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind and captures that bind's position, and callBacks
        // is used without a null check, so the adapter needs a callback object.
        holder.ll_mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBacks.onItemClick(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_important_question, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvQuestion, tvSubName, tvViews, tvSearchCount;
        private LinearLayout ll_mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            tvSubName = itemView.findViewById(R.id.tvSubName);
            tvViews = itemView.findViewById(R.id.tvViews);
            ll_mainLayout = itemView.findViewById(R.id.ll_mainLayout);
            tvSearchCount = itemView.findViewById(R.id.tvSearchCount);
        }
    }

}
