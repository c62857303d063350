package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper.QuestionSolvedAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImprtantQuestionDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods1;
import com.velvitec.smartstudy.utility.UniversalModel;

import java.util.List;

/**
 * Important question pager: one page per question with its answer, favourite star, like /
 * dislike / more-info sheets and share (as an image, through the screen's storage permission
 * check). The answer is held back while the subject is hidden for important questions.
 */
public class ImportantQuestionDetailAdapter extends PagerAdapter {

    private List<ImportantQuestionResponse.ImportantQuestion> questionList;
    private Activity mContext;
    public LayoutInflater mLayoutInflater;
    private Preference preference;
    public ModuleStatusDBController moduleStatusDBController;
    public UnivarsalMethods1.onResponse onItemFavouriteClick;
    public UnivarsalMethods1 univarsalMethods1;
    private View shareView;

    public ImportantQuestionDetailAdapter(Activity context, List<ImportantQuestionResponse.ImportantQuestion> questionList) {
        this.mContext = context;
        this.questionList = questionList;
        this.preference = Preference.getInstance(context);
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.moduleStatusDBController = ModuleStatusDBController.getInstance(context);
        this.onItemFavouriteClick = (UnivarsalMethods1.onResponse) context;
        this.univarsalMethods1 = new UnivarsalMethods1(context);
    }

    @Override
    public int getCount() {
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View view = mLayoutInflater.inflate(R.layout.fragment_question_solution, container, false);
        TextView tvQusIndex = view.findViewById(R.id.tvQuestionIndex);
        final WebView tvQueDesc = view.findViewById(R.id.tvQuestionDesc);
        TextView tvAnsIndex = view.findViewById(R.id.tvAnsIndex);
        TextView tvMarks = view.findViewById(R.id.marks);
        final TextView tvSeeAns = view.findViewById(R.id.seeAnswer);
        final WebView tvAnsDesc = view.findViewById(R.id.tvAnsDesc);
        final CheckBox imgFav = view.findViewById(R.id.imgFav);
        View imgShare = view.findViewById(R.id.imgShare);
        RelativeLayout relativeLike = view.findViewById(R.id.relativeLike);
        RelativeLayout relativeDisLike = view.findViewById(R.id.relativeDisLike);
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        final ImportantQuestionResponse.ImportantQuestion question = questionList.get(position);

        loadHtml(tvQueDesc, question.getQuestionDescription());
        loadHtml(tvAnsDesc, question.getQuestionAnswer());
        tvQusIndex.setText(String.valueOf(position + 1));
        tvAnsIndex.setText(String.valueOf(position + 1));
        tvMarks.setVisibility(View.GONE);

        final boolean answerHidden = moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_IQ, question.getSubjectID());
        if (answerHidden) {
            tvAnsDesc.setVisibility(View.GONE);
            tvSeeAns.setVisibility(View.VISIBLE);
            tvSeeAns.setText(Html.fromHtml("<p><span style=\"font-size:16px\"><span style=\"font-family:verdana\">"
                    + mContext.getString(R.string.tv_disable_answer) + "</span></span></p>"));
        } else {
            tvAnsDesc.setVisibility(View.GONE);
            tvSeeAns.setVisibility(View.VISIBLE);
            tvSeeAns.setText(mContext.getString(R.string.tv_see_answer));
        }
        tvSeeAns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!answerHidden) {
                    if (onItemFavouriteClick != null) {
                        onItemFavouriteClick.onSeeAnswerClick(v, position);
                    }
                    tvAnsDesc.setVisibility(View.VISIBLE);
                    tvSeeAns.setVisibility(View.GONE);
                }
            }
        });

        imgFav.setChecked((question.getIsFavorite() != null ? question.getIsFavorite() : 0) == 1);
        imgFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onItemFavouriteClick != null) {
                    onItemFavouriteClick.onItemFavouriteClick(buttonView, position, imgFav);
                }
            }
        });

        final UniversalModel universalModel = new UniversalModel();
        universalModel.setSubjectNameDisp(question.getSubjectNameDisp());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                univarsalMethods1.dialogMoreInfo(position, universalModel, view);
            }
        });
        relativeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                univarsalMethods1.dialogLike(position, view, universalModel);
            }
        });
        relativeDisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                univarsalMethods1.dialogDisLike(position, view, universalModel);
            }
        });
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareView = tvQueDesc;
                ((ImprtantQuestionDetailsActivity) mContext).checkStoragePermission();
            }
        });

        container.addView(view);
        return view;
    }

    /**
     * Shares the question last tapped for sharing as an image, once the storage permission is
     * there.
     */
    public void initiateShare() {
        if (shareView == null) {
            return;
        }
        String shareBody = "\nHi,\nThis is an important question I found on " + mContext.getResources().getString(R.string.app_name) + " app."
                + "\n\nDownload the app and see most important questions for upcoming exam.\n" + Constant.playStoreUrl
                + "\n\n Thanks\n" + Preference.getInstance(mContext).getUserName();
        univarsalMethods1.shareClick(mContext, shareView, shareBody);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Shows question or answer HTML with MathJax typesetting; copy is blocked.
     */
    private void loadHtml(final WebView webView, String html) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setHapticFeedbackEnabled(false);
        webView.setLongClickable(false);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        if (html == null || html.length() <= 1) {
            return;
        }
        String body = html.replace("font-size:14px", "font-size:16px").replace("font-family:verdana", "'Roboto', sans-serif");
        webView.loadDataWithBaseURL("file:///android_asset/MathJax/MathJax.js", QuestionSolvedAdapter.changedHeaderHtml(body)
                + "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ showMathMenu: false,messageStyle: 'none',jax: ['input/TeX','output/HTML-CSS'], extensions: ['tex2jax.js'], TeX: { extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });</script>"
                + "<script type='text/javascript' src='file:///android_asset/MathJax/MathJax.js'></script>", "text/html", "utf-8", "");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });
    }
}
