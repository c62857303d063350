/*
 * Binds a question thread in which the first row shows the question and the rest show answers.
 * getItemViewType gives layout type 1 for position 0 and type 2 for every other position, and
 * ViewHolder looks up only the views of its own layout. Binding, however, branches on each item's
 * stType, so the first item is expected to have stType 1 and the others stType 2. Question rows
 * show HTML-decoded text, the asker's photo or badge and a zoomable question image; answer rows
 * show the comment, a relative time, a photo or badge, and a zoomable answer image.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.GetComment;
import com.velvitec.smartstudy.utility.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public class FeedCommentAnswerAdapter extends RecyclerView.Adapter<FeedCommentAnswerAdapter.ViewHolder> {
    /**
     * Holds the caller's list; click handlers reread items from it by position.
     */
    private ArrayList<GetComment> feedDetailsList;
    public Context context;
    /**
     * Overwritten on each bind, so click handlers read feedDetailsList by position instead of this
     * field.
     */
    public GetComment feedMode;
    public Bitmap theBitmap;


    public FeedCommentAnswerAdapter(Context context, ArrayList<GetComment> values) {
        this.context = context;
        this.feedDetailsList = values;
    }

    /**
     * Opens ZoomingImageActivity from the adapter's context, with the image URL passed as the
     * "url" extra.
     */
    public void zoomImageAlert(final String url) {
        Intent intent = new Intent(context, ZoomingImageActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * setBackgroundTintList below needs API 21, which is Lollipop.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final FeedCommentAnswerAdapter.ViewHolder viewHolder, final int position) {

        // The item's stType, not the position, picks the branch; an stType other than 1 or 2 binds
        // nothing but the menu visibility.
        if ((feedMode = feedDetailsList.get(position)).getStType() == 1) {
            // The text is HTML-decoded twice, so markup that arrives escaped once, such as
            // &lt;b&gt;, ends as plain text with tags removed.
            viewHolder.tx_question.setText(String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(feedMode.getQuestion().toString())))));
            viewHolder.tx_username.setText(feedMode.getUserName());
            viewHolder.tx_usernameProfile.setText(Utility.getFirstCharcterName(feedMode.getUserName()));
            viewHolder.tx_time.setText(feedMode.getCreateDate());
            // Loading image from below url into imageView

            try {
                // An empty question image URL leaves im_question untouched; a non-empty URL makes
                // it visible and passes the loaded bitmap to Utility.setImageDimentions.
                if (feedMode.getQuestionImage().length() > 0) {
                    viewHolder.im_question.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .asBitmap()
                            .load(feedMode.getQuestionImage())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {

                                    Utility.setImageDimentions(viewHolder.im_question, bitmap);
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // An empty profile URL shows the letter badge, tinted with Utility.randomColor(),
                // in place of the photo.
                if (feedMode.getProfileImage().length() > 0) {
                    Glide.with(context)
                            .load(feedMode.getProfileImage())
                            .diskCacheStrategy(DiskCacheStrategy.ALL).override(100, 100)
                            .into(viewHolder.im_profile_second);
                    viewHolder.ll_profile.setVisibility(View.GONE);
                } else {
                    viewHolder.ll_profile.setVisibility(View.VISIBLE);
                    viewHolder.ll_profile.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Looks the item up again at click time, using the position captured at bind.
            viewHolder.im_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zoomImageAlert(feedDetailsList.get(position).getQuestionImage());

                }
            });
            viewHolder.btn_report.setOnClickListener(view -> {
                if (onRecyclerViewMenuClick != null)
                    onRecyclerViewMenuClick.onItemClcikListenerReport(feedDetailsList.get(position), position);
            });
        } else if (feedMode.getStType() == 2) {

            // An empty comment hides the text view, so an answer with only an image shows no blank
            // text line.
            if (feedMode.getComment().equals("")) {
                viewHolder.tx_comment.setVisibility(View.GONE);
            } else {
                viewHolder.tx_comment.setText(feedMode.getComment());
                viewHolder.tx_comment.setVisibility(View.VISIBLE);
            }


            viewHolder.tx_username.setText(feedMode.getName());
            viewHolder.tx_time.setText(Utility.getTimeDiff(feedMode.getCreateDate()));
            viewHolder.tx_usernameProfileAns.setText(Utility.getFirstCharcterName(feedMode.getName()));

            viewHolder.promotionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zoomImageAlert(feedDetailsList.get(position).getAnswerImage());
                }
            });
            try {
                // A null URL throws on length(), and the catch then shows the same tinted badge as
                // an empty URL does.
                if (feedMode.getUserProfileImage().length() > 0) {
                    Glide.with(context)
                            .load(feedMode.getUserProfileImage())
                            .diskCacheStrategy(DiskCacheStrategy.ALL).override(100, 100)
                            .into(viewHolder.im_profile);

                    viewHolder.ll_profile_ans.setVisibility(View.GONE);
                } else {
                    viewHolder.ll_profile_ans.setVisibility(View.VISIBLE);
                    viewHolder.ll_profile_ans.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));

                }
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.ll_profile_ans.setVisibility(View.VISIBLE);
                viewHolder.ll_profile_ans.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));
            }

            // Loading image from below url into imageView
            try {
                final String answerImage = feedMode.getAnswerImage();
                // The URL is stored as the view's tag so the async callback can check whether this
                // holder still shows the same answer.
                viewHolder.promotionImage.setTag(answerImage);
                if (feedMode.getAnswerImage().length() > 0) {
                    viewHolder.promotionImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .asBitmap()
                            .load(feedMode.getAnswerImage())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {

                                    // A recycled holder may be rebound to another row before the
                                    // bitmap arrives, so sizing happens only if the tag still
                                    // equals this URL.
                                    if (answerImage.equals(viewHolder.promotionImage.getTag()))
                                        Utility.setImageDimentions(viewHolder.promotionImage, bitmap);

                                }
                            });
                } else {
                    // Hidden for answers without an image, so a recycled holder does not go on
                    // showing an earlier row's picture.
                    viewHolder.promotionImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.btn_report.setOnClickListener(view -> {
                if (onRecyclerViewMenuClick != null)
                    onRecyclerViewMenuClick.onItemClcikListenerReport(feedDetailsList.get(position), position);
            });
        }

        try {

            // The menu shows only when the flag is 1, which marks a comment the current user
            // created.
            if (feedMode.getIsCommentCreatedByUser() == 1) {
                viewHolder.im_menu.setVisibility(View.VISIBLE);
            } else {
                viewHolder.im_menu.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public FeedCommentAnswerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // getItemViewType yields only 1 or 2, so view is always inflated; passing false leaves
        // attaching to RecyclerView.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.row_comment_answerfirst, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.row_comment_answersecond, parent, false);
        }
        FeedCommentAnswerAdapter.ViewHolder viewHolder = new FeedCommentAnswerAdapter.ViewHolder(context, view, viewType);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return feedDetailsList.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;
        else
            return 2;
    }

    /**
     * View holder class
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView tx_usernameProfile, tx_usernameProfileAns, tx_username, tx_comment, tx_time, tx_question;
        public CircleImageView im_profile, im_profile_second;
        private ImageView promotionImage, im_menu, btn_report;
        public LinearLayout ll_profile_ans, ll_profile;
        private RoundedImageView im_question;
        public RelativeLayout ll_questionImage;
        /**
         * The layout type this holder was made for; it decides which views are looked up, and the
         * views of the other layout stay null.
         */
        public int type;

        public ViewHolder(Context context, View itemLayoutView, int type) {
            super(itemLayoutView);
            this.type = type;
            // btn_report is the only view looked up for both layouts.
            btn_report = (ImageView) itemLayoutView.findViewById(R.id.btn_report);
            if (this.type == 1) {
                tx_username = (TextView) itemLayoutView.findViewById(R.id.tx_username);
                tx_usernameProfile = (TextView) itemLayoutView.findViewById(R.id.tx_usernameProfile);
                ll_profile = (LinearLayout) itemLayoutView.findViewById(R.id.ll_profile);
                tx_time = (TextView) itemLayoutView.findViewById(R.id.tx_time);
                im_profile_second = (CircleImageView) itemLayoutView.findViewById(R.id.im_profile_second);
                tx_question = (TextView) itemLayoutView.findViewById(R.id.tx_question);
                im_question = (RoundedImageView) itemLayoutView.findViewById(R.id.im_question);
            } else if (this.type == 2) {
                im_profile = (CircleImageView) itemLayoutView.findViewById(R.id.im_profile);
                tx_comment = (TextView) itemLayoutView.findViewById(R.id.tx_comment);
                tx_time = (TextView) itemLayoutView.findViewById(R.id.tx_time);
                tx_username = (TextView) itemLayoutView.findViewById(R.id.tx_username);
                ll_questionImage = (RelativeLayout) itemLayoutView.findViewById(R.id.ll_questionImage);
                promotionImage = (ImageView) itemLayoutView.findViewById(R.id.promotionImage);
                im_menu = (ImageView) itemLayoutView.findViewById(R.id.im_menu);
                tx_usernameProfileAns = (TextView) itemLayoutView.findViewById(R.id.tx_usernameProfiles);
                ll_profile_ans = (LinearLayout) itemLayoutView.findViewById(R.id.ll_profile);

                // Set once per holder. getAdapterPosition reads the position at click time, so it
                // stays current after items move, unlike the positions captured during bind.
                im_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerViewMenuClick != null)
                            onRecyclerViewMenuClick.onClickMenubutton(v, ViewHolder.this.getAdapterPosition());
                    }
                });

            }
        }
    }

    /**
     * Shared by both holder types; while it is null, menu and report clicks do nothing.
     */
    public onRecyclerView onRecyclerViewMenuClick;

    public void setOnRecyclerViewMenuClick(onRecyclerView onRecyclerViewMenuClick) {
        this.onRecyclerViewMenuClick = onRecyclerViewMenuClick;
    }

    /**
     * Callbacks for the answer menu icon, which passes the view and the current adapter position,
     * and for the report icon, which passes the comment and its bound position.
     */
    public interface onRecyclerView {
        void onClickMenubutton(View view, int position);
        void onItemClcikListenerReport(GetComment getComment,int position);
    }
}
