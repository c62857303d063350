/*
 * Binds one row per sample paper inside a header section: the title-cased paper name, a tick when
 * the paper is solved, and a summary line built from question count, total marks and duration.
 * SamplePaperTypeAdapter creates one of these for each header and forwards its child clicks
 * upward. Rows are clickable only when the paper has a PDF path, and a click reports the bound
 * position to the listener. The summary joins the non-empty parts with R.string.dot between them.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.bysmaplepaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;
import com.velvitec.smartstudy.utility.Utility;

import java.io.File;
import java.util.List;

public class SamplePaperChildTypeAdapter extends RecyclerView.Adapter<SamplePaperChildTypeAdapter.DataObjectHolder> {
    private List<Samplepaper> mDataArray;
    private Context context;

    private onChapterClick mItemClickListener;


    @Override
    public int getItemCount() {
        if (mDataArray != null)
            return mDataArray.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // The list is indexed with no bounds check, so it must still hold the item that
        // getItemCount reported.
        final Samplepaper object = mDataArray.get(position);

        holder.tvChapName.setText(Utility.toTitleCase(object.getSamplePaperName()));
        if (object.getSolved()) {
            holder.imgRight.setVisibility(View.VISIBLE);
        } else {
            holder.imgRight.setVisibility(View.GONE);
        }
        // The toppers view is always hidden in this list.
        holder.viewToppers.setVisibility(View.GONE);

        File solutionFile = new File(holder.itemView.getContext().getFilesDir().getPath() + "/" + context.getString(R.string.img_path) + "/samplePaper/" + object.getSamplePaperId() + "ans.pdf");
        // The click listener is only attached when a PDF path exists; otherwise it is cleared so a
        // recycled view does not keep the listener from an earlier row.
        if (object.getSamplePaperPdfPath() != null && !object.getSamplePaperPdfPath().isEmpty()) {
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // This reports the position captured at bind time, not getAdapterPosition,
                        // so it relies on the list being rebound whenever it changes.
                        mItemClickListener.onItemChildClick(v, position);
                    }
                }
            });
        } else {
            holder.view.setOnClickListener(null);
        }

        // question starts as the title-cased duration text, and the chain below compares it
        // against "" and "0" to decide whether the duration is shown.
        String question = Utility.toTitleCase("" + object.getDuration());

        String quesCount;
        String maxmarks;
        // A count of 1 uses the literal word "Question"; larger counts use the R.string.questions
        // resource. A count of 0 leaves the part empty so it can be dropped from the summary.
        if (object.getQuesCount() != 0) {
            if (object.getQuesCount() > 1) {
                quesCount = Utility.convertIntToview(object.getQuesCount()) + " " + context.getString(R.string.questions);
            } else {
                quesCount = Utility.convertIntToview(object.getQuesCount()) + " " + "Question";
            }
        } else {
            quesCount = "";
        }

        // Marks become the number followed by " Marks" in both branches, and zero marks leave the
        // part empty.
        if (object.getTotalMarks() != 0) {
            if (object.getTotalMarks() > 1) {
                maxmarks = object.getTotalMarks() + " Marks";
            } else {
                maxmarks = object.getTotalMarks() + " Marks";
            }
        } else {
            maxmarks = "";
        }

        if (object.getDuration() != null) {
            if (!object.getDuration().equalsIgnoreCase("") && !object.getDuration().equalsIgnoreCase("0")) {
                question = Utility.toTitleCase("" + object.getDuration());
            }
        }

        // In the chain of ifs below, a later matching branch overwrites an earlier one, so only
        // the last match counts. Together they join each present part in the order count, marks,
        // duration, and leave the duration out when it is "" or "0".
        String strStrartPracticeValue = "";

         if (object.getQuesCount() != 0 && object.getTotalMarks() != 0 && question.length() > 0) {
            strStrartPracticeValue = "" + quesCount + " " + context.getString(R.string.dot) + " " + maxmarks + " " + context.getString(R.string.dot) + " " + question;
        }

         if (object.getQuesCount() == 0 && object.getTotalMarks() != 0 && question.length() > 0) {
            strStrartPracticeValue = "" + maxmarks + " " + context.getString(R.string.dot) + " " + question;
        }

         if (object.getQuesCount() == 0 && object.getTotalMarks() == 0 && question.length() > 0) {
            strStrartPracticeValue = "" + question;
        }

         if (object.getQuesCount() != 0 && object.getTotalMarks() != 0 && question.equals("0")) {
            strStrartPracticeValue = "" + quesCount + " " + context.getString(R.string.dot) + " " + maxmarks;
        }

         if (object.getQuesCount() != 0 && object.getTotalMarks() != 0 && question.equals("")) {
            strStrartPracticeValue = "" + quesCount + " " + context.getString(R.string.dot) + " " + maxmarks;
        }

         if (object.getQuesCount() != 0 && object.getTotalMarks() == 0 && question.equals("0")) {
            strStrartPracticeValue = "" + quesCount;
        }

         if (object.getQuesCount() != 0 && object.getTotalMarks() == 0 && question.equals("")) {
            strStrartPracticeValue = "" + quesCount;
        }

         if (object.getQuesCount() == 0 && object.getTotalMarks() != 0 && question.equals("0")) {
            strStrartPracticeValue = "" + maxmarks;
        }

         if (object.getQuesCount() == 0 && object.getTotalMarks() != 0 && question.equals("")) {
            strStrartPracticeValue = "" + maxmarks;
        }

         if (object.getQuesCount() == 0 && object.getTotalMarks() != 0 && question.length() != 0) {
            strStrartPracticeValue = "" + maxmarks + " " + context.getString(R.string.dot) + " " + question;
        }

         if (object.getQuesCount() != 0 && object.getTotalMarks() != 0 && question.equals("0")) {
            strStrartPracticeValue = "" + quesCount + " " + context.getString(R.string.dot) + " " + maxmarks;
        }

         // With no count and no marks, a "0" duration gives an empty summary, and an empty
         // duration never matches any branch, so the initial "" stays.
         if (object.getQuesCount() == 0 && object.getTotalMarks() == 0 && question.equals("0")) {
            strStrartPracticeValue = "";
        }

         if (object.getQuesCount() != 0 && object.getTotalMarks() == 0 && question.length() != 0) {
            strStrartPracticeValue = "" + quesCount + " " + context.getString(R.string.dot) + " " + question;
        }

         if (object.getQuesCount() != 0 && object.getTotalMarks() == 0 && question.length() != 0) {
            strStrartPracticeValue = "" + quesCount + " " + context.getString(R.string.dot) + " " + question;
        }

         if (object.getQuesCount() != 0 && object.getTotalMarks() == 0 && question.equals("")) {
            strStrartPracticeValue = "" + quesCount;
        }

         if (object.getQuesCount() != 0 && object.getTotalMarks() == 0 && question.equals("0")) {
            strStrartPracticeValue = "" + quesCount;
        }

         if (object.getQuesCount() == 0 && object.getTotalMarks() != 0 && question.equals("0")) {
            strStrartPracticeValue = "" + maxmarks;
        }


         if (object.getQuesCount() == 0 && object.getTotalMarks() != 0 && question.equals("")) {
            strStrartPracticeValue = "" + maxmarks;
        }






        holder.tvQuesCount.setText(strStrartPracticeValue);
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewDataObject;
        viewDataObject = LayoutInflater.from(context).
                inflate(R.layout.row_sample_paper_type, parent, false);
        return new DataObjectHolder(viewDataObject);
    }

    /**
     * view is the clickable R.id.relative container, not the whole item view, so clicks outside it
     * do not reach the listener.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view, viewToppers;
        private TextView tvChapName, txtToppers, tvQuesCount, tvQuestion;
        private ImageView imgRight;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = (View) itemView.findViewById(R.id.relative);
            viewToppers = (View) itemView.findViewById(R.id.viewToppers);
            tvChapName = (TextView) itemView.findViewById(R.id.tvChapName);
            txtToppers = (TextView) itemView.findViewById(R.id.txtToppers);
            tvQuesCount = (TextView) itemView.findViewById(R.id.tvQuesCount);
            tvQuestion = (TextView) itemView.findViewById(R.id.tvQuestion);
            imgRight = (ImageView) itemView.findViewById(R.id.imgRight);
        }
    }


    public void setOnItemChildClickListener(onChapterClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onChapterClick {

        void onItemChildClick(View v, int position);
    }

    /**
     * The list is kept by reference, and the context also supplies the strings used while building
     * summaries.
     */
    public SamplePaperChildTypeAdapter(Context context, List<Samplepaper> arrayItems) {
        this.context = context;
        this.mDataArray = arrayItems;
    }
}
