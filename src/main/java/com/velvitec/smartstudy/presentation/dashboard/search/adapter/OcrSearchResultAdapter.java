/*
 * Binds a list of OcrResult search matches into rows that show each question's rendered
 * description. Tapping a row opens QuestionDetails with that result's raw description and answer.
 * The adapter keeps the caller's list reference rather than a copy, so getItemCount and binding
 * follow whatever that list holds, and the caller must notify the adapter after changing it.
 */
package com.velvitec.smartstudy.presentation.dashboard.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.search.QuestionDetails;
import com.velvitec.smartstudy.presentation.dashboard.search.model.OcrResult;

import java.util.List;

public class OcrSearchResultAdapter extends RecyclerView.Adapter<OcrSearchResultAdapter.ViewHolder> {

    public Context context;
    public String stAnswer, stQuestion;
    private List<OcrResult> ocrSearchResultList;

    public OcrSearchResultAdapter(Context context, List<OcrResult> ocrSearchResultList) {
        this.context = context;
        this.ocrSearchResultList = ocrSearchResultList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tx_answer, tx_question;
        public ImageView imgViewIcon;
        public RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            tx_answer = view.findViewById(R.id.tx_answer);
            tx_question = view.findViewById(R.id.tx_question);
            relativeLayout = view.findViewById(R.id.relativeLayout);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_result, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OcrSearchResultAdapter.ViewHolder myViewHolder = holder;
        // position indexes straight into the list, so it has to be below getItemCount, which reads
        // the same list.
        final OcrResult ocrResult = ocrSearchResultList.get(position);

        // The description is decoded twice because it may hold escaped HTML: the first pass turns
        // entities such as &lt;b&gt; into tags, the second renders them.
        myViewHolder.tx_question.setText(Html.fromHtml(Html.fromHtml(ocrResult.getQuestionDescription()).toString()));

        // The listener captures this bind's ocrResult, so a recycled holder gets a fresh listener
        // for its new item on every bind.
        myViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionDetails.class);
                // The raw description is sent, not the decoded text shown in the row.
                intent.putExtra("question", ocrResult.getQuestionDescription());
                intent.putExtra("answer", ocrResult.getQuestionAnswer());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so an empty list shows no rows.
        return ocrSearchResultList.size();
    }
}
