/*
 * Shows important questions one per page in a swipeable pager, starting from a list and position
 * handed over by the launching screen, and fetches further pages from the server as the user
 * reaches the last one. That one list is shared by the adapter, the page listener, the favourite
 * and caution handlers, and the back handler, which returns it to the caller. Favourite toggles
 * and caution reports run through UnivarsalMethods1 on AsyncTasks, and their result handlers
 * update the list item in place or show a snackbar. The paging position lives in the static
 * Constant.pageIndexIQ, which only onSuccess advances. Sharing builds a text message, and the
 * storage permission handling starts the adapter's share when access is granted.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.QuestionCountDBController;
import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.ImportantQuestionDetailAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.impl.ImpQuestionImpl;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods1;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import okhttp3.RequestBody;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener and the target of UnivarsalMethods1 responses and
 * important-question callbacks, so favourite, caution and paging results arrive back here.
 */
public class ImprtantQuestionDetailsActivity extends AppCompatActivity implements View.OnClickListener,
        UnivarsalMethods1.onResponse, ImportantQuestionCallBacks {
    public Context context;
    private ViewPager viewPagerQuestionAndAnswer;
    public UnivarsalMethods1 univarsalMethods;
    private ArrayList<String> arrayListQusetionId;
    public ImportantQuestionDetailAdapter myFavoriteQuestionListAdapter;
    private String screenEvent = "Que Ans Presentation";
    /**
     * The same list object is handed to the adapter, so appends in onSuccess and flag changes in
     * the favourite handlers show up in the pager. It must be set before any page is selected,
     * because onPageSelected reads it.
     */
    public List<ImportantQuestionResponse.ImportantQuestion> myQuestioAndAnswers;
    public Preference preference;
    public Disposable disposable;
    private ImageView im_back;
    private TextView tvTitleHeader;
    public ImpQuestionImpl impQuestionImpl;
    /**
     * The subject ids come from the intent and are reused unchanged for every next-page request.
     */
    private String subIds = "";

    /**
     * Each value is wrapped as a text/plain request body. Board, medium and class come from
     * Preference, and subject ids and page number from the caller. The trailing true is passed
     * straight to getImpQues, and the reply comes back through onSuccess or onFail.
     */
    private void callApi(String subjectIds, int pageIndex) {
        new StringBuilder().append("").append(Constant.pageIndexIQ);

        impQuestionImpl.getImpQues(preference.getHeader(), RequestBody.create(MediaType.parse("text/plain"), preference.getBoardId()),
                RequestBody.create(MediaType.parse("text/plain"), preference.getMediumId()),
                RequestBody.create(MediaType.parse("text/plain"), preference.getClassId()),
                RequestBody.create(MediaType.parse("text/plain"), subjectIds),
                RequestBody.create(MediaType.parse("text/plain"), "" + pageIndex),
                true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite_question_details);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);

        FireBaseDataController.getInstance(this).isExist("important_Question_view");
        univarsalMethods = new UnivarsalMethods1(this);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the RfClient
        // switch is on.
        if (RfClient.restrictScreenShot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        // The shared static controller is created here if it has not been set yet, so
        // insertDataActivity below always has an instance to call.
        if (SplashActivity.fireBaseDataController == null)
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        SplashActivity.fireBaseDataController.insertDataActivity();
        // The order matters: initilized finds the pager and title views that getIntentData then
        // fills through setDataAdapter.
        initilized();
        getIntentData();
    }



    private void initilized() {
        preference = Preference.getInstance(this);
        arrayListQusetionId = preference.getQuestionIdArrayList();
        context = this;
        viewPagerQuestionAndAnswer = (ViewPager) findViewById(R.id.viewPagerQuestionAndAnswer);
        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        im_back = (ImageView) findViewById(R.id.im_back);
        im_back.setVisibility(View.VISIBLE);
        impQuestionImpl = new ImpQuestionImpl(this);
        onClickListener();

        viewPagerQuestionAndAnswer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page the user lands on is counted for the current user under type "4".
                QuestionCountDBController.getInstance(getApplicationContext()).insertQuestionCount(
                        myQuestioAndAnswers.get(position).getQuestionId(), Preference.getInstance(getApplicationContext()).getUserId(),
                        "4");
                tvTitleHeader.setText(myQuestioAndAnswers.get(position).getSubjectNameDisp());
                // load the next page when the last question is reached
                if (position == myQuestioAndAnswers.size() - 1) {
                    // With 20 items loaded, reaching position 19 requests page pageIndexIQ + 1.
                    // The index itself only moves in onSuccess, so returning to the last page
                    // before a reply arrives asks for the same page number again. With no
                    // connection, nothing is requested.
                    if (Utility.checkInternetConnection(ImprtantQuestionDetailsActivity.this))
                        callApi(subIds, Constant.pageIndexIQ + 1);
                }
                FireBaseDataController.getInstance(ImprtantQuestionDetailsActivity.this).isExist("important_Question_view");

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * getting intent data
     */
    private void getIntentData() {
        // The caller must put a serialized list under "queList". setDataAdapter reads from it
        // straight away, so a missing extra leaves it null and the get() there fails.
        myQuestioAndAnswers = (List<ImportantQuestionResponse.ImportantQuestion>) getIntent().getSerializableExtra("queList");
        subIds = getIntent().getStringExtra("subId");
        setDataAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
        }
    }

    /**
     * on click listener
     */
    private void onClickListener() {
        im_back.setOnClickListener(this);
    }

    /**
     * setting adapter
     */
    private void setDataAdapter() {
        myFavoriteQuestionListAdapter = new ImportantQuestionDetailAdapter(this,
                myQuestioAndAnswers);
        viewPagerQuestionAndAnswer.setAdapter(myFavoriteQuestionListAdapter);
        // The "position" extra defaults to 0. The header then shows the subject of whichever page
        // is current.
        viewPagerQuestionAndAnswer.setCurrentItem(getIntent().getIntExtra("position", 0));
        if (getIntent() != null) {
            tvTitleHeader.setText(myQuestioAndAnswers.get(viewPagerQuestionAndAnswer.getCurrentItem()).getSubjectNameDisp());
        } else {
            tvTitleHeader.setText(getResources().getString(R.string.question_and_anaswer));
        }
        tvTitleHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        AnalyticsUtil.getInstance().trackEvent("TB QA Back", "IQ Que Ans Back", "");
        // The list goes back under "list" with any favourite flags changed here, so the calling
        // screen can refresh its own copy.
        intent.putExtra("list", (Serializable) myQuestioAndAnswers);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The checkbox's state after the tap decides the call: checked marks the question, unchecked
     * unmarks it. Both send question type 5 and the position, so the reply can find the item
     * again.
     */
    @Override
    public void onItemFavouriteClick(View view, int position, CheckBox isCheckBox) {

        if (isCheckBox.isChecked()) {
            new MarkFavourite(preference.getHeader(), myQuestioAndAnswers.get(position).getQuestionId(),
                    5, position).execute();
        } else {
            new UnMarkFavourite(preference.getHeader(), myQuestioAndAnswers.get(position).getQuestionId(),
                    5, position).execute();
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onSeeAnswerClick(View view, int position) {

    }

    @Override
    public void onItemShareClick(View view, int position, String Description, BottomSheetDialog dialog) {
        shareContent(Description, position, dialog);
    }

    @Override
    public void onItemCaution(View view, int position, String caution, BottomSheetDialog bottomSheetDialog) {
        // A caution text equal to the not_empty string resource counts as no input. The sheet
        // closes and that same message is shown as an error.
        if (caution.equalsIgnoreCase(getResources().getString(R.string.not_empty))) {
            bottomSheetDialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.not_empty));
        } else {
            // Without a connection, the sheet closes and the internet dialog appears instead of
            // posting.
            if (Utility.checkInternetConnection(this)) {
                new PostCaution(preference.getHeader(), getCautionModel(position, caution), bottomSheetDialog).execute();
            } else {
                bottomSheetDialog.dismiss();
                showCautionAlertInternet();
            }
        }
    }


    /**
     * The report combines the user's board, medium and class from Preference with the question's
     * own ids. It uses fixed segment "1", question type "5" and the "Important Questions" module
     * label.
     */
    private CautionModel getCautionModel(int position, String caution) {
        ImportantQuestionResponse.ImportantQuestion question = myQuestioAndAnswers.get(position);
        CautionModel cautionModel = new CautionModel();
        cautionModel.setUserID(preference.getUserId());
        cautionModel.setBoardID(preference.getBoardId());
        cautionModel.setMediumID(preference.getMediumId());
        cautionModel.setClassID(preference.getClassId());
        cautionModel.setPaperSetID(question.getPaperSetID());
        cautionModel.setQuestionID(question.getQuestionId());
        cautionModel.setSegmentType("1");
        cautionModel.setSubjectID(question.getSubjectID());
        cautionModel.setYearID(question.getYearID());
        cautionModel.setTextBookID(question.getTextBookID());
        cautionModel.setChepterID(question.getChapterID());
        // The question's topic id is sent in the exercise field.
        cautionModel.setExerciseID(question.getTopicID());
        cautionModel.setQuestionModuleType("Important Questions");
        cautionModel.setQuestionType("5");
        // The user's text is prefixed with a fixed source label so the report shows which screen
        // it came from.
        cautionModel.setCautionDescription("Source - Important Question List " + caution);
        return cautionModel;
    }


    private void showCautionAlertInternet() {
        Utility.dailogInetrnet(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onNextFavourite(RfFavourite rffavourite, int position) {
        ImportantQuestionResponse.ImportantQuestion question = myQuestioAndAnswers.get(position);
        // Success needs a non-null response, form result and entry status, plus a true status. For
        // a mark request, success sets the flag to 1 and any other outcome sets 0, so the local
        // flag follows what the server accepted.
        if (rffavourite != null && rffavourite.getFormResult() != null &&
                rffavourite.getFormResult().getEntryStatus() != null &&
                rffavourite.getStatus()) {
            question.setIsFavorite(1);
        } else {
            question.setIsFavorite(0);
        }
        // Removing and reinserting at the same index keeps the order, so the positions the adapter
        // uses stay valid.
        myQuestioAndAnswers.remove(position);
        myQuestioAndAnswers.add(position, question);
    }

    @Override
    public void onNextUnFavourite(RfFavourite rffavourite, int position) {
        ImportantQuestionResponse.ImportantQuestion question = myQuestioAndAnswers.get(position);
        // The logic is reversed for unmarking: a successful reply clears the flag to 0, and a
        // failed one puts it back to 1 to match the unchanged server state.
        if (rffavourite != null && rffavourite.getFormResult() != null &&
                rffavourite.getFormResult().getEntryStatus() != null &&
                rffavourite.getStatus()) {
            question.setIsFavorite(0);
        } else {
            question.setIsFavorite(1);
        }
        myQuestioAndAnswers.remove(position);
        myQuestioAndAnswers.add(position, question);
    }

    // A failed call leaves the question's stored flag as it was, so nothing changes here.
    @Override
    public void onErrorFavourite(RfFavourite rfFavourite, int position) {
    }

    @Override
    public void onErrorUnFavourite(RfFavourite rfFavourite, int position) {
    }

    @Override
    public void onErrorCaution(View view, int position, String message, BottomSheetDialog bottomSheetDialog) {
    }

    @Override
    public void onNextCaution(RfCaution rfCaution) {
        // Here getEntryStatus is used as the boolean result itself. A false or missing result
        // shows the generic something_wrong error.
        if (rfCaution != null && rfCaution.getFormResult() != null &&
                rfCaution.getFormResult().getEntryStatus()) {
            Utility.showSnackBar(findViewById(android.R.id.content), "Caution marked successfully");
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content),
                    getResources().getString(R.string.something_wrong));
        }
    }


    @Override
    public void onSubjectSuccess() {

    }

    @Override
    public void onSuccess(ImportantQuestionResponse response) {
        // The next page is added after the existing items and the pager is refreshed. Because
        // pageIndexIQ is static, the advanced index carries over to later openings of this screen.
        // It is not advanced once the activity is finishing.
        myQuestioAndAnswers.addAll(response.getImportantQuestion());
        myFavoriteQuestionListAdapter.notifyDataSetChanged();
        if (!isFinishing())
            Constant.pageIndexIQ = Constant.pageIndexIQ + 1;
    }

    @Override
    public void onFail() {

    }


    /**
     * The mark request runs on a background thread. Header, id, type and position are captured
     * when the task is built, so later changes to the list do not affect it.
     */
    public class MarkFavourite extends AsyncTask<Void, Void, Void> {
        public String header, questionId;
        public int questionType, position;


        public MarkFavourite(String header, String questionId, int questionType, int position) {
            this.header = header;
            this.questionId = questionId;
            this.questionType = questionType;
            this.position = position;
        }

        @Override
        public Void doInBackground(Void... voids) {
            univarsalMethods.markFavourite(header, questionId, questionType, position);
            return null;
        }
    }

    /**
     * This is the same as MarkFavourite but calls unMarkFavourite. The position travels with the
     * request so the unfavourite handler can update the right item.
     */
    public class UnMarkFavourite extends AsyncTask<Void, Void, Void> {
        public String header, questionId;
        public int questionType, position;

        public UnMarkFavourite(String header, String questionId, int questionType, int position) {
            this.header = header;
            this.questionId = questionId;
            this.questionType = questionType;
            this.position = position;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            univarsalMethods.unMarkFavourite(header, questionId, questionType, position);
            return null;
        }
    }


    /**
     * Posts the caution model built for one question. The bottom sheet is passed through so the
     * call can close it.
     */
    public class PostCaution extends AsyncTask<Void, Void, Void> {
        public String header;
        public CautionModel model;
        public BottomSheetDialog dialog;

        public PostCaution(String header, CautionModel model, BottomSheetDialog dialog) {
            this.header = header;
            this.model = model;
            this.dialog = dialog;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            univarsalMethods.postCaution(header, model, dialog);
            return null;
        }
    }


    /**
     * The position only picks the item for getShareMsg, and the description goes to the share
     * intent unchanged.
     */
    private void shareContent(String description, int position, final BottomSheetDialog dialog) {
        shareContent(description, dialog, getShareMsg(position));
    }


    /**
     * Access counts as granted only when both the write and the read storage permissions are
     * granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(ImprtantQuestionDetailsActivity.this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", okListener)
                .setNegativeButton("Cancel", null)
                .create();
        alertDialog.show();
    }

    /**
     * From API 23 on, missing permissions are requested together under request code 100, and
     * onRequestPermissionsResult then starts the share. Below API 23, or with access already
     * granted, the adapter starts sharing at once, provided it exists.
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            } else {
                if (myFavoriteQuestionListAdapter != null)
                    myFavoriteQuestionListAdapter.initiateShare();
            }
        } else {
            if (myFavoriteQuestionListAdapter != null)
                myFavoriteQuestionListAdapter.initiateShare();
        }
    }

    /**
     * Only the read permission decides whether to ask again. The request then asks for write
     * access alone, under the same code 100, so the same result handler applies.
     */
    public void isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
            } else {
                askForStoragePermission();
            }
        }
    }

    public void askForStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }

    /**
     * Only the first entry of the result is checked, which is write storage in both request paths.
     * An empty result, as after a cancelled prompt, does nothing. A denial with a rationale
     * available shows an OK dialog that asks again. A denial without one, as after "don't ask
     * again", only shows a toast pointing to settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    if (myFavoriteQuestionListAdapter != null)
                        myFavoriteQuestionListAdapter.initiateShare();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        if (showRationale) {
                            showMessageOKCancel("We need storage permission to share, please allow!",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            isStoragePermissionGranted();
                                        }
                                    });
                        } else {
                            showToast(ImprtantQuestionDetailsActivity.this, "Storage permission needed to perform share, kindly enable it from settings");
                        }
                    }
                }
            }
        }
    }

    /**
     * The text carries the app name and Constant.playStoreUrl, so it reads the same for every
     * position.
     */
    private String getShareMsg(int position) {
        ImportantQuestionResponse.ImportantQuestion question = myQuestioAndAnswers.get(position);
        return ("Hi,\nThis is an important question I found on " + getResources().getString(R.string.app_name)
                + " app.\nDownload the app and see most important questions for upcoming exam.\n " + Constant.playStoreUrl);
    }

    private void shareContent(String description, BottomSheetDialog dialog, String message) {
        // The user's name, in title case, is added as a signature after the message.
        String finalMsg = message + "\n\nThanks,\n" + Utility.toTitleCase(Preference.getInstance(this).getUserName());
        Intent intent = Utility.getShareIntent(getApplicationContext(), description, finalMsg);
        // If no installed app can handle the share intent, the sheet closes and an
        // app-not-installed error is shown instead of starting it.
        if (intent.resolveActivity(getPackageManager()) != null)
            startActivity(intent);
        else {
            dialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.app_not_installed));
        }
    }
}
