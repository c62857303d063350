/*
 * Shows a list of favourite questions, received through the intent's "favList" extra, as pages of
 * a ViewPager and handles the actions the pages report: sharing, reporting a caution, and marking
 * or unmarking a favourite. onCreate makes sure the shared FireBaseDataController exists and
 * records the activity. It may block screenshots, then builds the views and the adapter in that
 * order. Network work goes through a UnivarsalMethods1 instance built with this activity, and the
 * onNext and onError methods react to favourite and caution results. A successful favourite change
 * clears MyFavrouitQuestionFragment.isReferce, and leaving by back or the header arrow returns
 * result code 1.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.adapter.MyFavoriteQuestionListAdapter;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.fragment.MyFavrouitQuestionFragment;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.FavoriteQuestion;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods1;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Implements UnivarsalMethods1.onResponse, so the item actions and the request results arrive in
 * the methods below.
 */
public class MyFavoriteQuestionDetailsActivity extends AppCompatActivity implements View.OnClickListener, UnivarsalMethods1.onResponse {

    public Context context;
    private ViewPager viewPagerQuestionAndAnswer;

    private TextView tvTitleHeader;
    private ImageView im_back;

    private String indexStringName;
    /**
     * Every position-based handler indexes this list, so a position must be valid for it; it is
     * the same list the adapter was given.
     */
    public List<FavoriteQuestion> myQuestioAndAnswers;
    public MyFavoriteQuestionListAdapter myFavoriteQuestionListAdapter;

    private String messageRadio;
    private int positionMark;
    public Preference preference;
    /**
     * Shared by MarkFavourite and UnMarkFavourite: it is created lazily by whichever task runs
     * first and then reused.
     */
    private ProgressDialog dialog;

    public UnivarsalMethods1 univarsalMethods;
    /**
     * onPause disposes this whenever it is non-null.
     */
    public Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite_question_details);
        // The controller is a static field on SplashActivity and may be null if the process did
        // not start there, so it is created here from the application context.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        // FLAG_SECURE stops screenshots and screen recording of this window while
        // RfClient.restrictScreenShot is set.
        if (RfClient.restrictScreenShot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Must be built before getIntentData, because the item handlers call it once the adapter
        // is live.
        this.univarsalMethods = new UnivarsalMethods1(this);
        // Views must be looked up before getIntentData, since setDataAdapter attaches the adapter
        // to the ViewPager.
        initilized();
        getIntentData();
    }

    @Override
    public void onBackPressed() {
        // The click on im_back sets result code 1 and calls finish() before the default back
        // handling, so back and the header arrow return the same result to the caller.
        im_back.performClick();
        super.onBackPressed();
    }

    private void initilized() {
        preference = Preference.getInstance(this);
        context = this;
        viewPagerQuestionAndAnswer = findViewById(R.id.viewPagerQuestionAndAnswer);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        im_back = findViewById(R.id.im_back);
        im_back.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // If the intent has no "subject" extra, getStringExtra returns null and the header shows
        // no text.
        if (intent != null) {
            tvTitleHeader.setText(intent.getStringExtra("subject"));
        } else
            tvTitleHeader.setText(getResources().getString(R.string.question_and_anaswer));
        tvTitleHeader.setVisibility(View.VISIBLE);

        onClickListener();

        // Every page-change callback is empty, so paging triggers no work here.
        viewPagerQuestionAndAnswer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

        });
    }

    private void getIntentData() {
        // Unchecked cast: the caller must have put a serializable List of FavoriteQuestion under
        // "favList".
        myQuestioAndAnswers = (List<FavoriteQuestion>) getIntent().getSerializableExtra("favList");
        setDataAdapter();
    }

    private void setDataAdapter() {
        myFavoriteQuestionListAdapter = new MyFavoriteQuestionListAdapter(this, myQuestioAndAnswers);
        viewPagerQuestionAndAnswer.setAdapter(myFavoriteQuestionListAdapter);
    }

    private void onClickListener() {

        im_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                // Result code 1 with an empty Intent lets the caller tell that this screen was
                // closed normally.
                setResult(1, new Intent());
                finish();
                break;
        }
    }

    /**
     * Runs markFavourite off the main thread while a non-cancelable progress dialog blocks the
     * screen from onPreExecute until onPostExecute.
     */
    public class MarkFavourite extends AsyncTask<Void, Void, Void> {

        public String header, questionId;
        public int questionType;
        public int position;

        public MarkFavourite(String header, String questionId, int type, int position) {
            this.header = header;
            this.questionId = questionId;
            this.questionType = type;
            this.position = position;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (dialog == null)
                dialog = new ProgressDialog(MyFavoriteQuestionDetailsActivity.this);
            dialog.setMessage("" + getString(R.string.pleasewait));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground returns, so the dialog stays up for the
            // whole request call.
            dialog.dismiss();
        }

        @Override
        public Void doInBackground(Void... voids) {

            univarsalMethods.markFavourite(header, questionId, questionType, position);
            return null;
        }
    }

    /**
     * Mirror of MarkFavourite for removing a favourite, using the same shared progress dialog.
     */
    public class UnMarkFavourite extends AsyncTask<Void, Void, Void> {

        public String header, questionId;
        public int questionType;
        public int position;

        public UnMarkFavourite(String header, String questionId, int type, int position) {
            this.header = header;
            this.questionId = questionId;
            this.questionType = type;
            this.position = position;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (dialog == null)
                dialog = new ProgressDialog(MyFavoriteQuestionDetailsActivity.this);
            dialog.setMessage("" + getString(R.string.pleasewait));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
        }

        @Override
        public Void doInBackground(Void... voids) {

            univarsalMethods.unMarkFavourite(header, questionId, questionType, position);
            return null;
        }
    }

    @Override
    public void onItemShareClick(View view, int position, String shareMsg,BottomSheetDialog dialog) {
        shareContent(shareMsg, position,dialog);
    }

    @Override
    public void onItemCaution(View view, int position, String message,BottomSheetDialog dialog) {

        this.positionMark = position;
        this.messageRadio = message;
        if (messageRadio.equalsIgnoreCase(getResources().getString(R.string.not_empty))) {
            dialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.not_empty));
        } else if (Utility.checkInternetConnection(this))
            new PostCaution(preference.getHeader(),getCautionModel(position, message),dialog).execute();
        else {
            dialog.dismiss();
            showCautionAlertInternet();
        }
    }

    @Override
    public void onItemFavouriteClick(View view, int position, CheckBox checkBox) {
        if (checkBox.isChecked())
            new MarkFavourite(preference.getHeader(), myQuestioAndAnswers.get(position).getMasterQuestionID(), myQuestioAndAnswers.get(position).getFavQuestionType(), position).execute();
        else
            univarsalMethods.unMarkFavourite(preference.getHeader(), myQuestioAndAnswers.get(position).getMasterQuestionID(), Integer.valueOf("" + myQuestioAndAnswers.get(position).getFavQuestionType()), position);
    }

    @Override
    public void onSeeAnswerClick(View view, int position) {

    }

    private void shareContent(String shareMsg, int index,BottomSheetDialog dialog) {
        // With a non-empty shareMsg the item text goes to the intent-based overload below; with
        // null or empty it falls back to Utility.shareContent with the same item text and an empty
        // third argument.
        String msg = "";
        if (shareMsg != null && !shareMsg.isEmpty()) {
            msg = getShareMsg(index);
            shareContent(shareMsg, dialog, msg);
        } else {
            //share app here
            String message = getShareMsg(index);
            Utility.shareContent(this,message,"");
        }
    }

    private void shareContent(String shareMsg, BottomSheetDialog dialog, String msg) {
        // Appends a sign-off with the stored user name in title case before the share intent is
        // built.
        msg = msg + "\n\nThanks,\n" + Utility.toTitleCase(Preference.getInstance(this).getUserName());
        Intent shareIntent = Utility.getShareIntent(this.getApplicationContext(), shareMsg, msg);
        // resolveActivity returns null when no installed app accepts the intent; then the sheet
        // closes and an error snackbar names the missing app.
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(shareIntent);
        } else {
            dialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.app_not_installed));
        }
    }

    /**
     * Picks the text by favourite type: 4 uses the textbook name, 6 means sample paper, 5 means
     * important question, 3 means question bank, and 1 or 2 use the year code. Any other type
     * returns an empty string.
     */
    private String getShareMsg(int index) {
        String msg = "";
        FavoriteQuestion myQuestionAndAnswer = myQuestioAndAnswers.get(index);
        if (myQuestionAndAnswer.getFavQuestionType() == 4)
            msg = "Hi,\nI found this solution for " + myQuestionAndAnswer.getTextBookName() + " on " + context.getResources().getString(R.string.app_name) + " app. It has complete and quality textbook solutions for all our course books. Download the app from " + Constant.playStoreUrl;
        else if (myQuestionAndAnswer.getFavQuestionType() == 6)
            msg = "Hi,\nI found this question from  Sample Paper on "
                    + context.getResources().getString(R.string.app_name) + "\n" + Constant.playStoreUrl;
        else if (myQuestionAndAnswer.getFavQuestionType() == 5)
            msg = "\nHi,\nThis is an important question I found on " + context.getResources().getString(R.string.app_name) + " app.\n\nDownload the app and see most important questions for upcoming exam.\n" + Constant.playStoreUrl;
        else if (myQuestionAndAnswer.getFavQuestionType() == 3) {
            msg = "Hi,\nI found this question from "
                    + context.getResources().getString(R.string.app_name) + "  app's question bank." +
                    "\nGet the app from: " + Constant.playStoreUrl;
        } else if (myQuestionAndAnswer.getFavQuestionType() == 1 || myQuestionAndAnswer.getFavQuestionType() == 2)
            msg = "Hi,\nI found this solution for " + myQuestionAndAnswer.getYearCodeDisp() + " on " + context.getResources().getString(R.string.app_name) + " app.\n" +
                    "Get the app from: " + Constant.playStoreUrl;
        return msg;
    }



    private void showCautionAlertInternet() {
        Utility.dailogInetrnet(this);
    }


    /**
     * Unlike the favourite tasks it shows no progress dialog; it hands the open bottom sheet to
     * postCaution along with the model.
     */
    public class PostCaution extends AsyncTask<Void, Void, Void> {


        public String header;
        public CautionModel model;
        public BottomSheetDialog dialog;

        public PostCaution(String header, CautionModel model,BottomSheetDialog dialog) {
            this.header = header;
            this.model = model;
            this.dialog=dialog;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... voids) {
            univarsalMethods.postCaution(header, model,dialog);
            return null;
        }
    }


    /**
     * Combines the user's board, medium and class from preferences with the item's IDs to describe
     * what is being reported.
     */
    private CautionModel getCautionModel(int position, String message) {
        FavoriteQuestion q = myQuestioAndAnswers.get(position);
        CautionModel model = new CautionModel();
        model.setUserID(preference.getUserId());
        model.setBoardID(preference.getBoardId());
        model.setMediumID(preference.getMediumId());
        model.setClassID(preference.getClassId());
        model.setPaperSetID(q.getPaperSetID());
        // A sub-question is reported by its own ID, so the caution points at the part shown rather
        // than its master question.
        if (q.getSubQue())
            model.setQuestionID(q.getSubQuestionID());
        else
            model.setQuestionID(q.getMasterQuestionID());
        model.setSegmentType("1");
        model.setSubjectID(q.getSubID());
        model.setYearID(q.getYearID());
        model.setTextBookID(q.getTextbookId());
        model.setChepterID(q.getChapterId());
        model.setExerciseID(q.getExerciseId());
        // The type is compared as text: for example type 4 gives "TextBook Solution", 3 gives
        // "Question Bank", and 1, 2, 5 or 6 all give "Question Paper".
        String questionType = "" + q.getFavQuestionType();
        if (questionType.equals("4"))
            model.setQuestionModuleType("TextBook Solution");
        else if (questionType.equals("3"))
            model.setQuestionModuleType("Question Bank");
        else
            model.setQuestionModuleType("Question Paper");
        model.setQuestionType("" + q.getFavQuestionType());
        // The prefix lets the report show it came from this favourites list, with the user's
        // message after it.
        model.setCautionDescription("Source - Favourite Question List " + message);
        return model;
    }

    @Override
    public void onNextFavourite(RfFavourite rfFavourite, int responseType) {
        // Every link in the chain is null-checked before getStatus is read, so the flag is cleared
        // only on a complete, successful response.
        if (rfFavourite != null && rfFavourite.getFormResult() != null && rfFavourite.getFormResult().getEntryStatus() != null && rfFavourite.getStatus())
            MyFavrouitQuestionFragment.isReferce=false;
    }

    @Override
    public void onErrorFavourite(RfFavourite rfFavourite, int responseType) {

    }

    @Override
    public void onNextUnFavourite(RfFavourite rfFavourite, int responseType) {
        if (rfFavourite != null && rfFavourite.getFormResult() != null && rfFavourite.getFormResult().getEntryStatus() != null && rfFavourite.getStatus())
            MyFavrouitQuestionFragment.isReferce=false;

    }

    @Override
    public void onErrorUnFavourite(RfFavourite rfFavourite, int responseType) {
        String defaultId = Constant.DEFAULT_ID;
    }

    @Override
    public void onNextCaution(RfCaution rfCaution) {
        // A null response, a null form result or a false entry status all give the generic error
        // snackbar.
        if (rfCaution != null && rfCaution.getFormResult() != null && rfCaution.getFormResult().getEntryStatus())
            Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.caution_marked_successfully));
        else
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
    }

    @Override
    public void onErrorCaution(View view, int position, String message,BottomSheetDialog dialog) {
        // Closes the caution sheet first so the error snackbar is not hidden behind it.
        dialog.dismiss();
        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
    }
    @Override
    public void onPause() {
        super.onPause();
        // Disposing in onPause ends any subscription held here as soon as the screen leaves the
        // foreground, not only when it is destroyed.
        if (disposable!=null)
            disposable.dispose();
    }
}
