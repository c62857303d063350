/*
 * Pages through a list of favorite questions in a ViewPager, building one page per question with
 * the question and its answer shown as HTML in two web views that run MathJax from the app's
 * assets. instantiateItem inflates each page and checks the module status tables to decide whether
 * the answer or a notice is shown. It loads both HTML bodies wrapped by changedHeaderHtml and
 * wires the info, like, dislike, share and favorite controls. Favorite toggles go back to the
 * hosting Activity, which the constructor casts to UnivarsalMethods1.onResponse, while dialogs and
 * sharing are handed to a UnivarsalMethods1 built from the same Activity. The shareText field is
 * shared by every page the adapter builds.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.adapter;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.FavoriteQuestion;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods1;
import com.velvitec.smartstudy.utility.UniversalModel;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyFavoriteQuestionListAdapter extends PagerAdapter {

    /**
     * Backing list read by position in getCount and instantiateItem; the adapter keeps the
     * caller's list reference rather than its own copy.
     */
    public List<FavoriteQuestion> MyQuestioAndAnswers;
    public Activity context;
    private onSeeAnswerClick onSeeAnswerClick;
    public ModuleStatusDBController moduleStatusDBController;
    public String message = "";
    /**
     * Holds the last share message built by any page's share click; a page whose question type
     * matches none of the share branches sends whatever this holds, which starts as "".
     */
    private String shareText = "";
    public UnivarsalMethods1.onResponse onItemFavouriteClick;
    public LayoutInflater mLayoutInflater;
    public Preference preference;
    public UnivarsalMethods1 univarsalMethods1;


    /**
     * The Activity must implement UnivarsalMethods1.onResponse, because it is cast to that
     * interface here and construction fails with a ClassCastException otherwise.
     */
    public MyFavoriteQuestionListAdapter(Activity context, List<FavoriteQuestion> myQuestioAndAnswers) {
        this.context = context;
        MyQuestioAndAnswers = myQuestioAndAnswers;
        onItemFavouriteClick = (UnivarsalMethods1.onResponse) context;
        univarsalMethods1 = new UnivarsalMethods1(context);
        moduleStatusDBController = ModuleStatusDBController.getInstance(context);
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        preference = Preference.getInstance(context);
    }

    @Override
    public int getCount() {
        return MyQuestioAndAnswers.size();
    }

    /**
     * Pages are matched by their root view, because instantiateItem returns the inflated view
     * itself as the page key.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Adds the inflated page to the container itself and returns that same view as the key, which
     * isViewFromObject and destroyItem depend on.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated with attachToRoot false so the result is the page root, which is then added to
        // the container and returned.
        final View itemView = mLayoutInflater.inflate(R.layout.fragment_question_solution_new, container, false);
        final CheckBox imgFav = itemView.findViewById(R.id.imgFav);

        final TextView tvQuestionIndex = itemView.findViewById(R.id.tvQuestionIndex);

        final WebView tvQuestionDesc = itemView.findViewById(R.id.tvQuestionDesc);
        final TextView tvAnsIndex = itemView.findViewById(R.id.tvAnsIndex);
        final TextView tvAnsSeeAnswer = itemView.findViewById(R.id.seeAnswer);

        final WebView tvAnsDesc = itemView.findViewById(R.id.tvAnsDesc);
        final ImageView imgShare = itemView.findViewById(R.id.imgShare);
        final RelativeLayout relativeLayout = itemView.findViewById(R.id.relativeLayout);
        final RelativeLayout relativeLike = itemView.findViewById(R.id.relativeLike);
        final RelativeLayout relativeDisLike = itemView.findViewById(R.id.relativeDisLike);
        final RelativeLayout relativeLayoutFour = itemView.findViewById(R.id.relativeLayoutFour);

        // Item for this page, captured by the click listeners below so each page acts on its own
        // question.
        final FavoriteQuestion myQuestionAndAnswer = MyQuestioAndAnswers.get(position);

        // Both web views get the same settings: file access off, JavaScript on so the MathJax
        // scripts can run, wide viewport with overview mode, and DOM storage on.
        tvQuestionDesc.getSettings().setAllowFileAccess(false);
        tvQuestionDesc.getSettings().setAllowFileAccessFromFileURLs(false);
        tvQuestionDesc.getSettings().setAllowUniversalAccessFromFileURLs(false);
        tvQuestionDesc.getSettings().setJavaScriptEnabled(true);
        tvQuestionDesc.getSettings().setUseWideViewPort(true);
        tvQuestionDesc.setHorizontalScrollBarEnabled(true);
        tvQuestionDesc.getSettings().setLoadWithOverviewMode(true);
        tvQuestionDesc.getSettings().setDomStorageEnabled(true);
        tvQuestionDesc.setHapticFeedbackEnabled(false);
        tvAnsDesc.getSettings().setAllowFileAccess(false);
        tvAnsDesc.getSettings().setAllowFileAccessFromFileURLs(false);
        tvAnsDesc.getSettings().setAllowUniversalAccessFromFileURLs(false);
        tvAnsDesc.getSettings().setJavaScriptEnabled(true);
        tvAnsDesc.getSettings().setUseWideViewPort(true);
        tvAnsDesc.setHorizontalScrollBarEnabled(true);
        tvAnsDesc.getSettings().setLoadWithOverviewMode(true);
        tvAnsDesc.getSettings().setDomStorageEnabled(true);
        tvAnsDesc.setHapticFeedbackEnabled(false);
        // Every entry here is already a favorite, so the box starts checked; this runs before the
        // change listener is attached, so it does not reach the callback.
        imgFav.setChecked(true);
        // Default is to show the answer and keep the notice view hidden and inert; the module
        // status check below may swap these.
        tvAnsDesc.setVisibility(View.VISIBLE);
        tvAnsSeeAnswer.setVisibility(View.GONE);
        tvAnsSeeAnswer.setClickable(false);
        tvAnsSeeAnswer.setOnClickListener(null);

        // Show a notice instead of the answer when the chapter or subject is recorded in the module status table
        if (moduleStatusDBController.isChapterExist(Constant.MODULE_CODE_TB, MyQuestioAndAnswers.get(position).getTextbookId(), MyQuestioAndAnswers.get(position).getChapterId()) ||
                moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_QB, MyQuestioAndAnswers.get(position).getChapterId()) ||
                moduleStatusDBController.isChapterExist(Constant.MODULE_CODE_SOLVED_PAPER, MyQuestioAndAnswers.get(position).getSubID(), MyQuestioAndAnswers.get(position).getChapterId()) ||
                moduleStatusDBController.isChapterExist(Constant.MODULE_CODE_TB, MyQuestioAndAnswers.get(position).getSubID(), MyQuestioAndAnswers.get(position).getChapterId())) {

            // The four lookups are joined with OR, so a single match hides the answer; the answer
            // HTML is still loaded into the hidden view further down.
            tvAnsDesc.setVisibility(View.GONE);
            tvAnsSeeAnswer.setVisibility(View.VISIBLE);
            tvAnsSeeAnswer.setClickable(false);
            tvAnsSeeAnswer.setOnClickListener(null);
            // Notice text comes from tv_disable_answer wrapped in a 16px verdana paragraph and
            // parsed by Html.fromHtml into styled text.
            tvAnsSeeAnswer.setText(Html.fromHtml("<p><span style=\"font-size:16px\"><span style=\"font-family:verdana\">" +
                    context.getString(R.string.tv_disable_answer) + "</span></span></p>"));
        }

        // Consume long clicks on the web views
        tvQuestionDesc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Order matters here: setOnLongClickListener makes the view long-clickable, and this call
        // clears that flag again afterwards.
        tvQuestionDesc.setLongClickable(false);

        tvAnsDesc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        tvAnsDesc.setLongClickable(false);

        // Restyles the stored HTML by plain text replacement before wrapping, so a span with
        // font-size:14px is rendered at font-size:16px, and each verdana font-family text is
        // replaced by the Roboto string.
        String QuestionDesc = MyQuestioAndAnswers.get(position).getQuestionDesription().replace("font-size:14px", "font-size:16px").replace("font-family:verdana", "'Roboto', sans-serif");

        if (MyQuestioAndAnswers.size() >= position) {

            // Descriptions of zero or one character are not loaded, leaving the view blank, and
            // then the like, dislike and first info listeners below are not attached either.
            if (MyQuestioAndAnswers.get(position).getQuestionDesription().length() > 1) {
                try {
                    // The base URL points into the app's asset folder, and the body ends with a
                    // MathJax config block (TeX input, HTML-CSS output, no menu or messages)
                    // followed by the script tag that loads MathJax from assets.
                    tvQuestionDesc.loadDataWithBaseURL("file:///android_asset/MathJax/MathJax.js", changedHeaderHtml(QuestionDesc) + "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ showMathMenu: false,messageStyle: 'none',jax: ['input/TeX','output/HTML-CSS'], extensions: ['tex2jax.js'], TeX: { extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });</script>" + "<script type='text/javascript' src='file:///android_asset/MathJax/MathJax.js'></script>", "text/html", "utf-8", "");
                } catch (Exception e) {
                    // If loading throws, the view gets a small orange italic notice from
                    // question_answer_Error instead, wrapped and scripted the same way.
                    e.printStackTrace();
                    tvQuestionDesc.loadDataWithBaseURL("file:///android_asset/MathJax/MathJax.js", changedHeaderHtml("<p style=\"font-size:small;color:orange;font-style:italic\">" +
                            context.getString(R.string.question_answer_Error) + "</p>") + "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ showMathMenu: false,messageStyle: 'none',jax: ['input/TeX','output/HTML-CSS'], extensions: ['tex2jax.js'], TeX: { extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });</script>" + "<script type='text/javascript' src='file:///android_asset/MathJax/MathJax.js'></script>", "text/html", "utf-8", "");
                }

                // Typesetting waits for onPageFinished because the page must have loaded MathJax
                // before the queued JavaScript call can reach it.
                tvQuestionDesc.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Typeset the formulas once the page has loaded
                        tvQuestionDesc.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                    }
                });

                // This info listener is replaced by the one attached after the page is added to
                // the container, which builds the same model.
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UniversalModel universalModel = new UniversalModel();
                        universalModel.setChapterName(myQuestionAndAnswer.getChapterName());
                        universalModel.setSubjectNameDisp(myQuestionAndAnswer.getSubjectName());
                        universalModel.setTextBookName(myQuestionAndAnswer.getTextBookName());
                        univarsalMethods1.dialogMoreInfo(position, universalModel, itemView);
                    }
                });

                // Like and dislike dialogs take the textbook name from Preference rather than from
                // the item; the "" prefix turns a null name into the text "null".
                relativeLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UniversalModel universalModel = new UniversalModel();
                        universalModel.setChapterName(myQuestionAndAnswer.getChapterName());
                        universalModel.setSubjectNameDisp(myQuestionAndAnswer.getSubjectName());
                        universalModel.setTextBookName(""+preference.getTextBookName());
                        univarsalMethods1.dialogLike(position, itemView, universalModel);
                    }
                });

                relativeDisLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UniversalModel universalModel = new UniversalModel();
                        universalModel.setChapterName(myQuestionAndAnswer.getChapterName());
                        universalModel.setSubjectNameDisp(myQuestionAndAnswer.getSubjectName());
                        universalModel.setTextBookName(""+preference.getTextBookName());
                        univarsalMethods1.dialogDisLike(position, itemView, universalModel);
                    }
                });

            }

            // Same font replacement as the question; an answer of one character or less is left
            // unloaded.
            String QuestionAnswer = MyQuestioAndAnswers.get(position).getQuestionAnswer().replace("font-size:14px", "font-size:16px").replace("font-family:verdana", "'Roboto', sans-serif");
            if (MyQuestioAndAnswers.get(position).getQuestionAnswer().length() > 1) {

                try {
                    tvAnsDesc.loadDataWithBaseURL("file:///android_asset/MathJax/MathJax.js", changedHeaderHtml(QuestionAnswer) + "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ showMathMenu: false,messageStyle: 'none',jax: ['input/TeX','output/HTML-CSS'], extensions: ['tex2jax.js'], TeX: { extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });</script>" + "<script type='text/javascript' src='file:///android_asset/MathJax/MathJax.js'></script>", "text/html", "utf-8", "");

                } catch (Exception e) {
                    e.printStackTrace();

                    tvAnsDesc.loadDataWithBaseURL("file:///android_asset/MathJax/MathJax.js", changedHeaderHtml("<p style=\"font-size:small;color:orange;font-style:italic\">" +
                            context.getString(R.string.question_answer_Error) + "</p>") + "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ showMathMenu: false,messageStyle: 'none',jax: ['input/TeX','output/HTML-CSS'], extensions: ['tex2jax.js'], TeX: { extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });</script>" + "<script type='text/javascript' src='file:///android_asset/MathJax/MathJax.js'></script>", "text/html", "utf-8", "");
                }
            }
        }
        // Both labels show a one-based number from the item's own index, so index 0 displays "1".
        int currentIndex = myQuestionAndAnswer.getIndex() + 1;
        tvQuestionIndex.setText(String.valueOf(currentIndex));
        tvAnsIndex.setText(String.valueOf(currentIndex));

        // The page is added before its listeners are wired; the value returned at the end is this
        // same view.
        container.addView(itemView);

        // Attached on every page, including those whose description was too short to load, and it
        // replaces any earlier info listener.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UniversalModel universalModel = new UniversalModel();
                universalModel.setChapterName(myQuestionAndAnswer.getChapterName());
                universalModel.setSubjectNameDisp(myQuestionAndAnswer.getSubjectName());
                universalModel.setTextBookName(myQuestionAndAnswer.getTextBookName());
                univarsalMethods1.dialogMoreInfo(position, universalModel, itemView);
            }
        });

        // Builds the share message from getFavQuestionType: 4 names the textbook, 1 or 2 the year
        // code display, and 3, 5 and 6 use fixed wording, each ending with Constant.playStoreUrl
        // and the user name from Preference; any other type leaves shareText as it was.
        relativeLayoutFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preference.getUserName();

                if (myQuestionAndAnswer.getFavQuestionType() == 4) {
                    shareText = "" +
                            "\nHi," +
                            "\nI found this solution for " + myQuestionAndAnswer.getTextBookName() + " on " + context.getResources().getString(R.string.app_name) + " app. It has complete and quality textbook solutions for all our course books.\n\n" +
                            " Download the app from " + Constant.playStoreUrl + "\n\n" +
                            " Thanks\n" + preference.getUserName();
                }
                if (myQuestionAndAnswer.getFavQuestionType() == 3) {
                    shareText = "" +
                            "\nHi," +
                            "\nI found this question from " + context.getResources().getString(R.string.app_name) + "  app's question bank." +
                            "\n\nGet the app from: " + Constant.playStoreUrl + "\n\n" +
                            " Thanks\n" + preference.getUserName();
                }

                if (myQuestionAndAnswer.getFavQuestionType() == 6) {
                    shareText = "" +
                            "Hi,\nI found this question from Sample Paper on " + context.getResources().getString(R.string.app_name) + "\n" + Constant.playStoreUrl + "\n\n" +
                            " Thanks\n" + preference.getUserName();
                }

                if (myQuestionAndAnswer.getFavQuestionType() == 1 || myQuestionAndAnswer.getFavQuestionType() == 2) {
                    shareText = "" +
                            "\nHi," +
                            "\nI found this solution for " + myQuestionAndAnswer.getYearCodeDisp() + " on " + context.getResources().getString(R.string.app_name) + " app." +
                            "\n\nGet the app from: " + Constant.playStoreUrl + "\n\n" +
                            " Thanks\n" + preference.getUserName();
                }

                if (myQuestionAndAnswer.getFavQuestionType() == 5) {
                    shareText = "" +
                            "\nHi,\nThis is an important question I found on " + context.getResources().getString(R.string.app_name) + " app.\n" +
                            "\nDownload the app and see most important questions for upcoming exam.\n" + Constant.playStoreUrl + "\n\n" +
                            " Thanks\n" + preference.getUserName();
                }

                // Passes the question web view along with the text; what the share does with them
                // is decided in UnivarsalMethods1.
                univarsalMethods1.shareClick(context, tvQuestionDesc, shareText);
            }
        });

        // Fires on each toggle in either direction, passing the position and the checkbox so the
        // host can act on the favorite state; if the host reference is null, the call is skipped.
        imgFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onItemFavouriteClick != null) {
                    onItemFavouriteClick.onItemFavouriteClick(buttonView, position, imgFav);
                }
            }
        });


        return itemView;
    }

    /**
     * Removes the view that instantiateItem returned as the key for this position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setSeeAnswerCall(onSeeAnswerClick onSeeAnswerClick) {
        this.onSeeAnswerClick = onSeeAnswerClick;
    }

    public interface onSeeAnswerClick {
        public void onSeeAnswerClick(View view, int position);

    }

    /**
     * Wraps an HTML fragment in a full document with a device-width, zoomable viewport and a
     * Roboto stylesheet, inside a div with black Roboto text at weight 500 and 0.7cm line height;
     * used for both normal and error bodies.
     */
    public static String changedHeaderHtml(String html) {
        return "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "\n<meta name=\"viewport\" content=\"width=device-width,user-scalable=yes\" />\n" +
                "<link href=\"https://fonts.googleapis.com/css?family=Roboto:100\" rel=\"stylesheet\">\n" +
                "</head>\n" +
                "<body>\n" +
                "<div style=\"color:#000000;font-family: 'Roboto', sans-serif;font-weight:500;line-height:0.7cm;\">" +
                html + "</div>" +
                "</body>" +
                "</html>";
    }

    /**
     * Shows the rating string as a short toast 2000 ms later; the delay runs on a Timer thread, so
     * the toast is posted through runOnUiThread, and nothing is shown when the context is not an
     * Activity.
     */
    public void showToast(final Context context) {
        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new ToastRunnable(context));
                }
            }

            // Keeps the context so the toast can be built inside run on the UI thread.
            class ToastRunnable implements Runnable {
                Context mContext;

                public ToastRunnable(Context mContext) {
                    this.mContext = mContext;
                }

                @Override
                public void run() {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.rating), Toast.LENGTH_SHORT).show();

                }
            }
        }, 2000);
    }
}
