/*
 * Base PagerAdapter for question and answer pages. instantiateItem inflates one page per position,
 * asks the subclass hooks for HTML, number, marks, answer-hidden, answer-opened and favourite
 * state, and wires taps on see-answer, favourite, more-info, like, dislike and share. The hosting
 * activity must implement UnivarsalMethods1.onResponse, since the constructor casts it; favourite
 * changes go to it, while see-answer goes to the listener set by setSeeAnswerCall unless a
 * subclass overrides seeAnswer. Question and answer HTML render in WebViews through loadMathHtml,
 * which loads the local MathJax script and typesets once the page has loaded.
 */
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
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods1;
import com.velvitec.smartstudy.utility.UniversalModel;

import java.util.List;

/**
 * Question pager: one page per question with its answer, marks, favourite star, like / dislike /
 * more-info sheets and share. The answer is held back while its subject or paper is hidden
 * (module status). Subclasses say where each piece of their question model is.
 */
public abstract class QuestionPageAdapter<T> extends PagerAdapter {

    /**
     * The list is shared, not copied; getCount reads its size on every call.
     */
    protected List<T> questionList;
    protected Activity mContext;
    public LayoutInflater mLayoutInflater;
    protected Preference preference;
    public ModuleStatusDBController moduleStatusDBController;
    /**
     * Taken from the activity by cast, so an activity that does not implement onResponse fails
     * with ClassCastException at construction.
     */
    public UnivarsalMethods1.onResponse onItemFavouriteClick;
    public UnivarsalMethods1 univarsalMethods1;
    /**
     * Stays null until setSeeAnswerCall; seeAnswer then does nothing.
     */
    private onSeeAnswerClick onSeeAnswerClick;

    protected QuestionPageAdapter(Activity context, List<T> questionList, Preference preference) {
        this.mContext = context;
        this.questionList = questionList;
        this.preference = preference;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.moduleStatusDBController = ModuleStatusDBController.getInstance(context);
        this.onItemFavouriteClick = (UnivarsalMethods1.onResponse) context;
        this.univarsalMethods1 = new UnivarsalMethods1(context);
    }

    protected abstract String questionHtml(T question);

    protected abstract String answerHtml(T question);

    protected abstract int questionNumber(T question, int position);

    protected abstract void showMarks(TextView tvMarks, T question);

    /** The answer is held back: the question's subject or paper is hidden for its module. */
    protected abstract boolean answerHidden(T question);

    /** The user opened this answer before. */
    protected boolean answerOpened(T question) {
        // The default of false makes every answer start collapsed behind "see answer" unless a
        // subclass tracks opened answers.
        return false;
    }

    /** "See answer" tapped on a page whose answer is not held back: tells the see-answer listener. */
    protected void seeAnswer(View view, int position) {
        if (onSeeAnswerClick != null) {
            onSeeAnswerClick.onSeeAnswerClick(view, position);
        }
    }

    protected abstract boolean isFavourite(T question);

    /** Chapter, subject and book or paper names for the more-info / like / dislike sheets. */
    protected abstract void describe(UniversalModel universalModel, T question);

    protected abstract void share(View questionView);

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the page view itself, so a view matches only its
        // own page.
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
        final T question = questionList.get(position);

        loadHtml(tvQueDesc, questionHtml(question));
        // The answer loads even when it is held back; the visibility set below decides whether it
        // is shown.
        loadHtml(tvAnsDesc, answerHtml(question));
        // The same number labels both the question and the answer.
        tvQusIndex.setText(String.valueOf(questionNumber(question, position)));
        tvAnsIndex.setText(String.valueOf(questionNumber(question, position)));
        showMarks(tvMarks, question);

        // Read once when the page is built and captured by the click listener; a module status
        // change reaches a page only when the pager rebuilds it.
        final boolean answerHidden = answerHidden(question);
        // There are three states: held back (disabled text, taps ignored), already opened (answer
        // shown), or collapsed behind "see answer".
        if (answerHidden) {
            tvAnsDesc.setVisibility(View.GONE);
            tvSeeAns.setVisibility(View.VISIBLE);
            // Wraps the disabled-answer string in inline styles for 16px text in the verdana
            // family.
            tvSeeAns.setText(Html.fromHtml("<p><span style=\"font-size:16px\"><span style=\"font-family:verdana\">"
                    + mContext.getString(R.string.tv_disable_answer) + "</span></span></p>"));
        } else if (answerOpened(question)) {
            tvAnsDesc.setVisibility(View.VISIBLE);
            tvSeeAns.setVisibility(View.GONE);
        } else {
            tvAnsDesc.setVisibility(View.GONE);
            tvSeeAns.setVisibility(View.VISIBLE);
            tvSeeAns.setText(mContext.getString(R.string.tv_see_answer));
        }
        tvSeeAns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Held-back pages ignore the tap, so the disabled text stays.
                if (!answerHidden) {
                    // The listener is told first, then the answer is revealed and the prompt
                    // hidden.
                    seeAnswer(v, position);
                    tvAnsDesc.setVisibility(View.VISIBLE);
                    tvSeeAns.setVisibility(View.GONE);
                }
            }
        });

        // The state is set before the listener is attached, so the initial value does not fire a
        // favourite callback.
        imgFav.setChecked(isFavourite(question));
        imgFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onItemFavouriteClick != null) {
                    // Passes the checkbox along with the position, so the listener gets the
                    // control whose state changed.
                    onItemFavouriteClick.onItemFavouriteClick(buttonView, position, imgFav);
                }
            }
        });

        // One model per page, filled once and shared by the more-info, like and dislike handlers
        // below.
        final UniversalModel universalModel = new UniversalModel();
        describe(universalModel, question);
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
                // Shares only the question WebView, not the whole page.
                share(tvQueDesc);
            }
        });

        // The view is added to the container and returned as its own key, which isViewFromObject
        // relies on.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added.
        container.removeView((View) object);
    }

    public void setSeeAnswerCall(onSeeAnswerClick onSeeAnswerClick) {
        this.onSeeAnswerClick = onSeeAnswerClick;
    }

    public interface onSeeAnswerClick {
        void onSeeAnswerClick(View view, int position);
    }

    /**
     * Shows question or answer HTML with MathJax typesetting; copy is blocked.
     */
    private void loadHtml(final WebView webView, String html) {
        // JavaScript is needed for MathJax to typeset the content.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setHapticFeedbackEnabled(false);
        // Long presses are consumed, which blocks text selection and copying.
        webView.setLongClickable(false);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Null or one-character HTML leaves the WebView empty, but the settings above are still
        // applied.
        if (html == null || html.length() <= 1) {
            return;
        }
        loadMathHtml(webView, html);
    }

    /**
     * Loads question or answer HTML with MathJax: fonts adjusted, MathJax configured and run once
     * the page has loaded.
     */
    public static void loadMathHtml(final WebView webView, String html) {
        // Raises 14px text to 16px and replaces the verdana family with Roboto before loading.
        String body = html.replace("font-size:14px", "font-size:16px").replace("font-family:verdana", "'Roboto', sans-serif");
        // The base URL points into the app assets so MathJax can resolve its relative files; the
        // page is the header-wrapped body, then the MathJax config, then the script tag.
        webView.loadDataWithBaseURL("file:///android_asset/MathJax/MathJax.js", QuestionSolvedAdapter.changedHeaderHtml(body)
                + "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ showMathMenu: false,messageStyle: 'none',jax: ['input/TeX','output/HTML-CSS'], extensions: ['tex2jax.js'], TeX: { extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });</script>"
                + "<script type='text/javascript' src='file:///android_asset/MathJax/MathJax.js'></script>", "text/html", "utf-8", "");
        // Each finished load queues a typeset pass, because MathJax can typeset only after the
        // page and its script have loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });
    }
}
