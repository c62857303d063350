/*
 * Binds favorite-question summaries to a RecyclerView list, one row per entry showing subject
 * name, question count and a round subject image loaded by Glide. Row taps are forwarded with
 * their position to a listener registered through setOnRecylerViewClickListner. With no listener
 * registered, taps do nothing.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.LstResult;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class MyQuestionAdapter extends RecyclerView.Adapter<MyQuestionAdapter.ViewHolder> {

    public Context context;
    /**
     * Overwritten on every bind, so it holds the most recently bound item, not a selection.
     */
    public LstResult myQuestion;
    public static int REQUEST_FOR_ACTIVITY_CODE=1;

    private List<LstResult> myQuestions;
    private onRecylerViewClickListner onRecylerViewClickListner;

    public MyQuestionAdapter( Context context,  List<LstResult> myQuestions) {
        this.context = context;
        this.myQuestions = myQuestions;
    }

    @Override
    public MyQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favorite_solutions,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyQuestionAdapter.ViewHolder holder, final int position) {

        myQuestion = myQuestions.get(position);

        holder.tx_subjectName.setText(myQuestion.getSubject());
        // The count is joined with " Question", so 3 becomes "3 Question", with no plural form.
        holder.tvChapterCount.setText(String.valueOf(myQuestion.getNumberOfQuestion()+" Question"));

        // The image is cropped to fill the circle view; the placeholder shows while loading and
        // stays when loading fails.
        Glide.
                with(context).
                load(myQuestion.getImage()).
                centerCrop().
                error(R.drawable.ic_subject_placeholder).
                placeholder(R.drawable.ic_subject_placeholder).
                into(holder.imgSolution);

        // The position passed on is the one captured at bind time; it changes only when the row is
        // bound again.
        holder.rr_mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onRecylerViewClickListner !=null){
                    onRecylerViewClickListner.onItemClcikListener(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return myQuestions.size();
    }

    /**
     * Looks up the row's views once per holder, so each later bind reuses them.
     */
    public static class ViewHolder extends  RecyclerView.ViewHolder{

        public TextView tx_subjectName,tvChapterCount;
        public CircleImageView imgSolution;
        public RelativeLayout rr_mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tx_subjectName=(TextView)itemView.findViewById(R.id.tvSubName);
            this.tvChapterCount=(TextView)itemView.findViewById(R.id.tvChapterCount);
            this.imgSolution=(CircleImageView) itemView.findViewById(R.id.imgSolution);
            this.rr_mainLayout=(RelativeLayout) itemView.findViewById(R.id.rr_mainLayout);
        }
    }

    public interface onRecylerViewClickListner{
        public void onItemClcikListener(View view, int position);
    }

    public void setOnRecylerViewClickListner(MyQuestionAdapter.onRecylerViewClickListner onRecylerViewClickListner) {
        this.onRecylerViewClickListner = onRecylerViewClickListner;
    }
}
