/*
 * Binds popular-search OcrResult entries into cards that show the rendered question prefixed with
 * "Q. ", the subject name and a search count. Each card's subject label takes a color from
 * Utility.getColorCode, chosen by row position and applied as both background tint and text color.
 * Tapping a card logs an analytics event and opens QuestionDetails with that entry's raw
 * description and answer. The caller's list is held by reference, so its current contents drive
 * both counting and binding.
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

import java.util.List;

public class PopularHorizontalSearchAdapter extends RecyclerView.Adapter<PopularHorizontalSearchAdapter.ViewHolder> {

    private List<OcrResult> popularsearchQuestionList;
    public Context context;

    public PopularHorizontalSearchAdapter(Context context, List<OcrResult>
            popularSearchQuestionList) {
        this.context = context;
        this.popularsearchQuestionList = popularSearchQuestionList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row keep the layout params of
        // its XML root, while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).
                inflate(R.layout.row_popular_search_new, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OcrResult ocrResult = popularsearchQuestionList.get(position);

        // The first fromHtml turns escaped entities into markup and the second renders it. Joining
        // with "Q. " turns the result into a plain String, so the decoded text is shown without
        // its styling.
        holder.tx_question.setText("Q. " +Html.fromHtml(Html.fromHtml(ocrResult.getQuestionDescription()).toString()));
        holder.tvSubName.setText(ocrResult.getSubjectName());
        // The count is joined with " times" before String.valueOf, so a count of 12 shows
        // "Searched 12 times".
        holder.tvSearchCount.setText("Searched "+String.valueOf(ocrResult.getSearchCount()+" times"));
        // The color depends only on position, so a slot keeps the same color across rebinds
        // whatever item it holds.
        int colorCode=Utility.getColorCode(context,position);
        holder.tvSubName.setBackgroundTintList(ColorStateList.valueOf(colorCode));
        holder.tvSubName.setTextColor(ColorStateList.valueOf(colorCode));

        holder.rr_mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent("Search Screen",
                        "Search Screen",null);

                Intent intent = new Intent(context, QuestionDetails.class);
                // The entry is read again from the list at tap time using the captured position,
                // so the list must not change between bind and tap without the adapter being
                // notified.
                intent.putExtra("question", popularsearchQuestionList.get(position).getQuestionDescription());
                intent.putExtra("answer", popularsearchQuestionList.get(position).getQuestionAnswer());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return popularsearchQuestionList.size();
    }

   /**
    * The fields are private, but the outer adapter can still set them, since Java lets an
    * enclosing class reach a nested class's private members.
    */
   public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tx_question,tvSubName,tvViews,tvSearchCount;
        private RelativeLayout rr_mainLayout;

        public ViewHolder(View view) {
            super(view);
            tx_question = view.findViewById(R.id.tvQuestion);
            tvSubName = view.findViewById(R.id.tvSubName);
            tvViews =view.findViewById(R.id.tvViews);
            rr_mainLayout = view.findViewById(R.id.rr_mainLayout);
            tvSearchCount=view.findViewById(R.id.tvSearchCount);
        }
    }
}
