/*
 * Fills the popular-search list with OcrResult cards, each showing "Q. " and the decoded question,
 * the subject name in a position-based color, and how often it was searched. onCreateViewHolder
 * builds each card from row_popular_search_new. onBindViewHolder fills it and attaches a click
 * that logs a "Popular Search Screen" analytics event and opens QuestionDetails with the entry's
 * raw question and answer. The list passed in is kept by reference, so any change to it needs an
 * adapter notify before rows and counts match.
 */
package com.velvitec.smartstudy.presentation.dashboard.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.search.QuestionDetails;
import com.velvitec.smartstudy.presentation.dashboard.search.model.OcrResult;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class PopularSearchAdapter extends RecyclerView.Adapter<PopularSearchAdapter.ViewHolder> {

    private List<OcrResult> popularSearchArraylist;
    private Context context;
    private ArrayList<Integer> colorList = new ArrayList<>();

    public PopularSearchAdapter(Context context, List<OcrResult> popularSearchArraylist) {
        this.context = context;
        this.popularSearchArraylist = popularSearchArraylist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent but without attaching, so the card's XML root sizes it and
        // RecyclerView adds it to the list.
        View view = LayoutInflater.from(context).inflate(R.layout.row_popular_search_new,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OcrResult ocrResult = popularSearchArraylist.get(position);

        // The description is decoded twice, entities first and then markup. The "Q. " prefix makes
        // the outcome a plain String, which drops any span styling.
        holder.tx_question.setText("Q. " +Html.fromHtml(Html.fromHtml(ocrResult.getQuestionDescription()).toString()));
        holder.tvSubName.setText(ocrResult.getSubjectName());
        // " times" is appended before String.valueOf, so a count of 3 reads "Searched 3 times".
        holder.tvSearchCount.setText("Searched "+String.valueOf(ocrResult.getSearchCount()+" times"));
        // The same color goes to both the label's tint and its text. Because it is keyed on
        // position, slot 0 always gets the same color.
        int colorCode=Utility.getColorCode(context,position);
        holder.tvSubName.setBackgroundTintList(ColorStateList.valueOf(colorCode));
        holder.tvSubName.setTextColor(ColorStateList.valueOf(colorCode));
        holder.rr_mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This event name and label distinguish this list's taps from those of the
                // horizontal popular list.
                AnalyticsUtil.getInstance().trackEvent("Popular Search Screen", "Popular Search List Click ",null);
                Intent intent = new Intent(context, QuestionDetails.class);
                // Looks up the item by the position captured at bind, not by ocrResult, so it
                // reflects the list's contents at tap time.
                intent.putExtra("question", popularSearchArraylist.get(position).getQuestionDescription());
                intent.putExtra("answer", popularSearchArraylist.get(position).getQuestionAnswer());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return popularSearchArraylist.size();
    }

   /**
    * Private fields here stay reachable from the enclosing adapter, which is how binding writes to
    * rr_mainLayout.
    */
   public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tx_question, tvSubName, tvViews,tvSearchCount;
        private RelativeLayout rr_mainLayout;


        public ViewHolder(View view) {
            super(view);
            tx_question = view.findViewById(R.id.tvQuestion);
            tvSubName = view.findViewById(R.id.tvSubName);
            tvViews = view.findViewById(R.id.tvViews);
            rr_mainLayout = view.findViewById(R.id.rr_mainLayout);
            tvSearchCount=view.findViewById(R.id.tvSearchCount);

        }
    }
}
