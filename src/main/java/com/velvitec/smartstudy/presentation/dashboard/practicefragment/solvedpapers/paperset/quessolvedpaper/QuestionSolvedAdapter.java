/*
 * Pages through the questions of a solved paper in a ViewPager, one page per QuestionIndexModel.
 * instantiateItem inflates each page and renders the question and answer HTML in WebViews, which
 * typeset the math with MathJax once each page has loaded. A ModuleStatusDBController lookup on
 * the paper set id decides whether the answer can be revealed at all. Taps are sent out in three
 * ways: see-answer goes to the onSeeAnswerClick set through setSeeAnswerCall, the favourite toggle
 * goes to the hosting Activity as UnivarsalMethods1.onResponse, and share, more-info, like and
 * dislike go through UnivarsalMethods1 dialogs.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods1;
import com.velvitec.smartstudy.utility.UniversalModel;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class QuestionSolvedAdapter extends PagerAdapter {

    private List<QuestionIndexModel> quesSolList;

    private Activity mContext;
    public LayoutInflater mLayoutInflater;
    private onSeeAnswerClick onSeeAnswerClick;
    private Preference preference;
    private String favInfoDescription;
    public ModuleStatusDBController moduleStatusDBController;

    /**
     * Taken from the Activity passed to the constructor by a cast, so that Activity must implement
     * UnivarsalMethods1.onResponse or construction throws a ClassCastException.
     */
    public UnivarsalMethods1.onResponse onItemFavouriteClick;
    public UnivarsalMethods1 univarsalMethods1;
    private String paperSetName, subjectName;

    public QuestionSolvedAdapter(Activity context, List<QuestionIndexModel> quesSolList,
                                 Preference preference, String favInfoDescription, String paperSetName, String subjectName) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.quesSolList = quesSolList;
        this.preference = preference;
        this.favInfoDescription = favInfoDescription;

        this.moduleStatusDBController = ModuleStatusDBController.getInstance(mContext);
        this.onItemFavouriteClick = (UnivarsalMethods1.onResponse) mContext;

        univarsalMethods1 = new UnivarsalMethods1(mContext);
        this.paperSetName = paperSetName;
        this.subjectName = subjectName;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.fragment_question_solution, container, false);
        TextView tvQusIndex = view.findViewById(R.id.tvQuestionIndex);
        WebView tvQueDesc = view.findViewById(R.id.tvQuestionDesc);
        final TextView tvQuesIndex = view.findViewById(R.id.tvAnsIndex);
        TextView tvMarks = view.findViewById(R.id.marks);
        TextView tvSeeAns = view.findViewById(R.id.seeAnswer);
        WebView tvAnsDesc = view.findViewById(R.id.tvAnsDesc);
        final CheckBox imgFav = view.findViewById(R.id.imgFav);
        final ImageView imgShareQues = view.findViewById(R.id.imgShare);
        RelativeLayout relativeDisLike = view.findViewById(R.id.relativeDisLike);
        RelativeLayout relativeLike = view.findViewById(R.id.relativeLike);
        final RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        // The whole page is built from this one model. It is captured by the listeners below, so
        // they act on the item at this position.
        final QuestionIndexModel questionIndexModel = quesSolList.get(position);

        // Both WebViews get the same setup: JavaScript and DOM storage for MathJax, file access
        // for the asset scripts, and a wide viewport with overview mode so wide content is scaled
        // to fit.
        tvQueDesc.getSettings().setAllowFileAccess(true);
        tvQueDesc.getSettings().setJavaScriptEnabled(true);
        tvQueDesc.getSettings().setUseWideViewPort(true);
        tvQueDesc.setHorizontalScrollBarEnabled(true);
        tvQueDesc.getSettings().setLoadWithOverviewMode(true);
        tvQueDesc.getSettings().setDomStorageEnabled(true);
        tvQueDesc.setHapticFeedbackEnabled(false);

        tvAnsDesc.getSettings().setAllowFileAccess(true);
        tvAnsDesc.getSettings().setJavaScriptEnabled(true);
        tvAnsDesc.getSettings().setUseWideViewPort(true);
        tvAnsDesc.setHorizontalScrollBarEnabled(true);
        tvAnsDesc.getSettings().setLoadWithOverviewMode(true);
        tvAnsDesc.getSettings().setDomStorageEnabled(true);
        tvAnsDesc.setHapticFeedbackEnabled(false);

        tvMarks.setVisibility(View.VISIBLE);
        tvMarks.setText(questionIndexModel.getQuestionMark() + " marks");


        // Consuming the long click and turning off long-clickability stops the text-selection and
        // copy menu from opening on either WebView.
        tvQueDesc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                return true; // to disable the copy paste
            }
        });

        tvQueDesc.setLongClickable(false);
        tvAnsDesc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                return true; // to disable the copy paste
            }
        });

        tvAnsDesc.setLongClickable(false);


        // When the module status table holds this paper set id, the answer stays hidden and the
        // see-answer view shows a styled notice instead. The listener set below re-checks the same
        // condition, so tapping the notice does nothing.
        if (moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_SOLVED_PAPER,
                quesSolList.get(position).getPaperSetId())) {
            tvAnsDesc.setVisibility(View.GONE);
            tvSeeAns.setVisibility(View.VISIBLE);
            tvSeeAns.setClickable(false);
            tvSeeAns.setOnClickListener(null);

            tvSeeAns.setText(Html.fromHtml("<p>" +
                    "<span style=\"font-size:16px\">" +
                    "<span style=\"font-family:verdana\">" +
                    mContext.getString(R.string.tv_disable_answer_solpaper) + "</span></span></p>"));

        } else {
            tvAnsDesc.setVisibility(View.VISIBLE);
            tvSeeAns.setVisibility(View.VISIBLE);
            tvSeeAns.setText(mContext.getString(R.string.tv_see_answer));

            // The model's click flag restores a revealed answer when the page is rebuilt. This
            // adapter reads the flag but never sets it.
            if (questionIndexModel.isClick()) {
                tvAnsDesc.setVisibility(View.VISIBLE);
                tvSeeAns.setVisibility(View.GONE);
            } else {
                tvSeeAns.setVisibility(View.VISIBLE);
                tvAnsDesc.setVisibility(View.GONE);
            }
        }

        // The checked state is set before the change listener is attached further down, so
        // restoring it does not send a favourite callback.
        if (questionIndexModel.getIsFavourite() == 1)
            imgFav.setChecked(true);
        else
            imgFav.setChecked(false);

        //on click see Answer
        tvSeeAns.setOnClickListener(v -> {
            // Revealing happens only when a see-answer callback is registered. In that case the
            // answer is shown and the button hidden in place, without rebuilding the page.
            if (!moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_SOLVED_PAPER,
                    quesSolList.get(position).getPaperSetId())) {
                if (onSeeAnswerClick != null) {
                    onSeeAnswerClick.onSeeAnswerClick(v, position);
                    tvAnsDesc.setVisibility(View.VISIBLE);
                    v.setVisibility(View.GONE);
                }
            }
        });

        //set Share text
        imgShareQues.setOnClickListener(v -> {
            String username = preference.getUserName();

            // The share text names the paper description, the app name and the store link, and
            // ends with the user's name. The question WebView is passed along so shareClick can
            // include its content.
            String shareBody = "\nHi,\n" +
                    "I found this question from " + favInfoDescription + " solved paper on " +
                    mContext.getResources().getString(R.string.app_name) + " app." +
                    "\n\nGet the app from: " + Constant.playStoreUrl +
                    "\n\n Thanks\n" + preference.getUserName();

            univarsalMethods1.shareClick(
                    mContext,
                    tvQueDesc,
                    shareBody
            );


        });

        // Sizes are raised from 14px to 16px in the question HTML. The verdana family text is
        // replaced by the Roboto font stack.
        String strQuesDesc = quesSolList.get(position).getQuesDesc().replace("font-size:14px", "font-size:16px");
        strQuesDesc = strQuesDesc.replace("font-family:verdana", "'Roboto', sans-serif");
        if (quesSolList.size() >= position) {
            // Only descriptions longer than one character are loaded, so an empty or
            // single-character description leaves the WebView blank.
            if (quesSolList.get(position).getQuesDesc().length() > 1) {

                try {
                    // The question is wrapped by changedHeaderHtml and followed by a MathJax
                    // config script and then the MathJax loader. The config must come before the
                    // loader so MathJax reads it when it starts.
                    tvQueDesc.loadDataWithBaseURL("file:///android_asset/MathJax/MathJax.js",
                            changedHeaderHtml(strQuesDesc) +
                                    "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ " +
                                    "showMathMenu: false," +
                                    "messageStyle: 'none',jax: ['input/TeX','output/HTML-CSS'], " +
                                    "extensions: ['tex2jax.js'], TeX: { " +
                                    "extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });" +
                                    "</script>" +
                                    "<script type='text/javascript' " +
                                    "src='file:///android_asset/MathJax/MathJax.js'></script>", "text/html", "utf-8",
                            "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // If building or loading the content throws, the same page shell is loaded
                    // with the localized error message in small orange italics.
                    tvQueDesc.loadDataWithBaseURL("file:///android_asset/MathJax/MathJax.js",
                            changedHeaderHtml("<p style=\"font-size:small;color:orange;font-style:italic\">" + mContext.getString(R.string.question_answer_Error) + "</p>") +
                                    "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ " +
                                    "showMathMenu: false," +
                                    "messageStyle: 'none',jax: ['input/TeX','output/HTML-CSS'], " +
                                    "extensions: ['tex2jax.js'], TeX: { " +
                                    "extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });" +
                                    "</script>" +
                                    "<script type='text/javascript' " +
                                    "src='file:///android_asset/MathJax/MathJax.js'></script>", "text/html", "utf-8",
                            "");
                }

                // Once the page has finished loading, typesetting is queued again so MathJax
                // processes the content it now holds.
                tvQueDesc.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view1, String url) {
                        super.onPageFinished(view1, url);

                        tvQueDesc.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                    }
                });
            }
            // The answer HTML goes through the same font changes and length check as the question.
            String strQuesAns = quesSolList.get(position).getQuesAns().replace("font-size:14px", "font-size:16px");
            strQuesAns = strQuesAns.replace("font-family:verdana", "'Roboto', sans-serif");
            if (quesSolList.get(position).getQuesAns().length() > 1) {

                try {
                    tvAnsDesc.loadDataWithBaseURL("file:///android_asset/MathJax/MathJax.js",
                            changedHeaderHtml(strQuesAns) +
                                    "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ " +
                                    "showMathMenu: false," +
                                    "messageStyle: 'none',jax: ['input/TeX','output/HTML-CSS'], " +
                                    "extensions: ['tex2jax.js'], TeX: { " +
                                    "extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });" +
                                    "</script>" +
                                    "<script type='text/javascript' " +
                                    "src='file:///android_asset/MathJax/MathJax.js'></script>", "text/html", "utf-8",
                            "");
                } catch (Exception e) {
                    e.printStackTrace();
                    tvAnsDesc.loadDataWithBaseURL("file:///android_asset/MathJax/MathJax.js",
                            changedHeaderHtml("<p style=\"font-size:small;color:orange;font-style:italic\">" + mContext.getString(R.string.question_answer_Error) + "</p>") +
                                    "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ " +
                                    "showMathMenu: false," +
                                    "messageStyle: 'none',jax: ['input/TeX','output/HTML-CSS'], " +
                                    "extensions: ['tex2jax.js'], TeX: { " +
                                    "extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });" +
                                    "</script>" +
                                    "<script type='text/javascript' " +
                                    "src='file:///android_asset/MathJax/MathJax.js'></script>", "text/html", "utf-8",
                            "");
                }
                tvAnsDesc.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view1, String url) {
                        super.onPageFinished(view1, url);

                        tvAnsDesc.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                    }
                });
            }

        }


        // The question index and the answer index show the same display index.
        tvQusIndex.setText(String.valueOf(questionIndexModel.getDisplayIndex()));
        tvQuesIndex.setText(String.valueOf(questionIndexModel.getDisplayIndex()));

        //set onFavouriteClick
        imgFav.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (onItemFavouriteClick != null)
                onItemFavouriteClick.onItemFavouriteClick(
                        compoundButton,
                        position,
                        imgFav);
        });


        // The more-info dialog receives the subject name given to the constructor. The like and
        // dislike dialogs below use the model's own subject display name and also pass the paper
        // description as the textbook name.
        relativeLayout.setOnClickListener(v -> {

            UniversalModel universalModel = new UniversalModel();
            universalModel.setChapterName(paperSetName);
            universalModel.setSubjectNameDisp(subjectName);
            universalModel.setPageNumber("" + questionIndexModel.getPageNo());
            univarsalMethods1.dialogMoreInfo(
                    position,
                    universalModel,
                    view,
                    "SOLVED_PAPER");
        });

        relativeLike.setOnClickListener(v -> {

            UniversalModel universalModel = new UniversalModel();

            universalModel.setChapterName(paperSetName);
            universalModel.setSubjectNameDisp(questionIndexModel.getSubNameDisplay());
            universalModel.setTextBookName(favInfoDescription);
            universalModel.setPageNumber("" + questionIndexModel.getPageNo());
            univarsalMethods1.dialogLike(
                    position,
                    view,
                    universalModel);
        });

        relativeDisLike.setOnClickListener(v -> {

            UniversalModel universalModel = new UniversalModel();

            universalModel.setChapterName(paperSetName);
            universalModel.setSubjectNameDisp(questionIndexModel.getSubNameDisplay());
            universalModel.setTextBookName(favInfoDescription);
            universalModel.setPageNumber("" + questionIndexModel.getPageNo());
            univarsalMethods1.dialogDisLike(
                    position,
                    view,
                    universalModel);
        });


        // The page must be added to the container before it is returned, because isViewFromObject
        // matches pages by the identity of this same view.
        container.addView(view);


        return view;
    }

    /**
     * Reports whether a package is installed, based on whether getPackageInfo finds it: a
     * NameNotFoundException returns false.
     */
    public boolean isPackageExisted(String targetPackage) {
        PackageManager pm = mContext.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Wraps an HTML fragment in a full document with a device-width viewport and a Roboto
     * stylesheet link. The fragment goes inside a div that sets black text, weight 500 and fixed
     * line spacing.
     */
    public static String changedHeaderHtml(String html) {
        return "<!DOCTYPE html><html><head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width,user-scalable=yes\" />\n" +
                "<link href=\"https://fonts.googleapis.com/css?family=Roboto:100\" rel=\"stylesheet\">\n" +
                "</head>\n" +
                "<body>\n" +
                "<div style=\"color:#000000;font-family: 'Roboto', sans-serif;font-weight:500;line-height:0.7cm;\">" +
                html +
                "</div></body></html>";

    }

    /**
     * After a 2000 ms delay, a Timer thread shows the rating toast on the UI thread. Nothing is
     * shown if the context is not an Activity.
     */
    public void showToast(Context context) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new ShowToastRunnable());
                }
            }

            class ShowToastRunnable implements Runnable {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(context, context.getResources().getString(R.string.rating), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        }, 2000);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return quesSolList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returning -2 (PagerAdapter.POSITION_NONE) marks every page as changed, so
     * notifyDataSetChanged destroys and rebuilds all pages from the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    public void setSeeAnswerCall(onSeeAnswerClick onSeeAnswerClick) {
        this.onSeeAnswerClick = onSeeAnswerClick;
    }

    public interface onSeeAnswerClick {
        void onSeeAnswerClick(View view, int position);
    }
}
