/*
 * Turns a three-part activation code into a licence check, stores the returned institute and
 * licence details, and then decides where the user goes next. On submit, the three input boxes are
 * joined into one upper-case code and handed to ActivationCallBackImpl, which reports back through
 * onSuccess or onFail. Intent extras "isFromProfile" and "isFromLogin" choose the exit path: back
 * to the subscription screen, on into board, class or home routing, or a plain result to the
 * caller. When board, medium and class are all chosen and the device is online, a default-discount
 * request runs first. That request rewrites module, subject and chapter visibility rows in the
 * local database before the home screen opens.
 */
package com.velvitec.smartstudy.presentation.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.model.ChapterStatus;
import com.velvitec.smartstudy.model.LogOutModel;
import com.velvitec.smartstudy.model.ModuleStatus;
import com.velvitec.smartstudy.model.SubjectStatus;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.ChooseClassActivity;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.SubscriptionDetailsActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.ActivationKey;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

import java.util.List;

public class ActivationCodeActivity extends AppCompatActivity implements ActivationCallBacks {
    public Button btnSubmit;
    public TextView title;
    public ImageView imgBack;

    /**
     * Filled from the "myAssigmentScreen" intent extra in onCreate, so it stays null when that
     * extra is absent.
     */
    private String myAssigmentScreen = "";
    public EditText edtCode1;
    public EditText edtCode2;
    public Preference preference;
    public RfApi apiInterface;
    public ProgressDialog progressDialog;
    /**
     * Performs the activation request and answers through this activity's onSuccess and onFail,
     * once onCreate has wired it with setActivity and setCartCallBacks.
     */
    public ActivationCallBackImpl activationCallBackImpl;
    private CompositeDisposable disposable = new CompositeDisposable();
    public TextView tvContactSupport;
    public TextView tvMakePayment;
    public EditText edtCode3;
    /**
     * Static, so its value outlives this activity instance within the process; it is set to 1 only
     * when activation succeeds on the profile path.
     */
    public static int toProfile = 0;
    /**
     * Binds the views, reads the launch extras, wires the activation callbacks and sets every
     * click and text listener; the "isFromProfile" extra decides whether back navigation and
     * logout are offered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_code);

        // Retrofit service used here only by getDefaultDiscount; activation itself goes through
        // activationCallBackImpl.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        btnSubmit = findViewById(R.id.btnSubmit);
        title = findViewById(R.id.title);
        imgBack = findViewById(R.id.imgBack);

        edtCode1 = findViewById(R.id.edtCode1);
        edtCode2 = findViewById(R.id.edtCode2);
        tvContactSupport = findViewById(R.id.tvContactSupport);
        tvMakePayment = findViewById(R.id.tvMakePayment);
        edtCode3 = findViewById(R.id.edtCode3);
        title.setText("Subscription Info");
        Intent intent = getIntent();
        if (intent != null) {
            myAssigmentScreen = intent.getStringExtra("myAssigmentScreen");
        }


        // A back arrow appears only when opened from the profile; otherwise the screen offers no
        // visible way back, matching onBackPressed.
        if (getIntent().getBooleanExtra("isFromProfile", false)) {
            imgBack.setVisibility(View.VISIBLE);

            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // The callback object must be wired before the submit listener can fire, because submit
        // calls verifyActivationCode on it.
        preference = Preference.getInstance(this);
        activationCallBackImpl = new ActivationCallBackImpl();
        activationCallBackImpl.setActivity(this);
        activationCallBackImpl.setCartCallBacks(this);


        // The payment link is shown only when a non-empty payment page URL is stored; a null or
        // empty value hides it.
        if (preference.getRazorPageLink() != null && preference.getRazorPageLink().length() != 0) {
            tvMakePayment.setVisibility(View.VISIBLE);
        } else {
            tvMakePayment.setVisibility(View.GONE);
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Each part is upper-cased and joined with dashes, so boxes holding "ab1", "cd2"
                // and "ef3" give "AB1-CD2-EF3", 11 characters long.
                String code = edtCode1.getText().toString().toUpperCase() + "-"
                        + edtCode2.getText().toString().toUpperCase() + "-"
                        + edtCode3.getText().toString().toUpperCase();
                if (Utility.checkInternetConnection(ActivationCodeActivity.this)) {
                    if (code == null || code.isEmpty()) {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Please enter activation code");
                    } else if (code.length() < 9) {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Please enter valid activation code");
                    } else {
                        // Text is reset to black before each attempt, so a red code left by an
                        // earlier failure is cleared while the new request runs.
                        tryAgainActivation();
                        activationCallBackImpl.verifyActivationCode(preference.getHeader(), code);
                    }
                } else
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
            }
        });
        // Logout is offered only outside the profile flow; it sends the stored user id and device
        // id through Utility.logoutApi with the flag set to true.
        if (!getIntent().getBooleanExtra("isFromProfile", false)) {

            findViewById(R.id.btnLogout).setOnClickListener(view -> {
                LogOutModel logOutModel = new LogOutModel(preference.getUserId(), preference.getDeviceID());
                Utility modulesDownloadingController = new Utility(ActivationCodeActivity.this);
                modulesDownloadingController.logoutApi(logOutModel, true);
            });
        } else {
            findViewById(R.id.btnLogout).setVisibility(View.GONE);
        }

        // Opens the dialer prefilled with the stored institute phone number.
        tvContactSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDialActivity(preference.getInstitudePhone());
            }
        });
        // Opens the stored payment page URL in TermsWebViewActivity through its "url" extra.
        tvMakePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(ActivationCodeActivity.this, TermsWebViewActivity.class);
                intent1.putExtra("url", preference.getRazorPageLink());
                startActivity(intent1);
            }
        });

        // Registers the focus hops between the three code boxes.
        setupActivationInputListeners();

    }

    /**
     * getCurrentFocus returns null when no view has focus; the resulting exception is caught and
     * ignored, so hiding the keyboard is best effort.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Moves focus forward when a box reaches exactly 3 characters and back when a later box is
     * emptied, so the three boxes behave like one field.
     */
    private void setupActivationInputListeners() {
        edtCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int inputLength = s.length();
                // Only a length of exactly 3 moves focus, so pasting 4 or more characters at once
                // leaves focus in the first box.
                if (inputLength == 3) {
                    edtCode2.requestFocus(View.FOCUS_DOWN);


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int inputLength = s.length();
                // Emptying the middle box returns focus to the first, and filling it to 3
                // characters moves it on to the third.
                if (inputLength == 0) {
                    edtCode1.requestFocus(View.FOCUS_DOWN);
                } else if (inputLength == 3) {
                    edtCode3.requestFocus(View.FOCUS_DOWN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int inputLength = s.length();
                // The last box only moves focus backwards; it has no forward target.
                if (inputLength == 0) {
                    edtCode2.requestFocus(View.FOCUS_DOWN);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Copies institute, branding and licence details from the activation response into Preference,
     * persists them, then leaves by one of three paths chosen from the launch extras.
     */
    @Override
    public void onSuccess(ActivationKey.Data data) {
        preference.setPartnerID(data.getPartnerID());
        preference.setInstituteName(data.getInstituteName());
        preference.setInstitudeEmail(data.getInstituteEmailID());
        preference.setInstituteMobileNo(data.getInstituteMobileNo());
        preference.setInstituteUserID(data.getInstituteUserID());
        preference.setInstituteCode(data.getInstituteCode());
        preference.setAppName(data.getAppName());

        preference.setInstitudeEmail(data.getInstituteEmailId());
        preference.setInstitudePhone(data.getInstituteMobileNo());


        // Licence key, expiry date and activation date are stored together with the institute
        // details above.
        preference.setActvationKey(data.getLicenceKey());
        preference.setUserEndDate(data.getExpieryDate());
        preference.setActvationDate(data.getActivationDate());
        preference.setSplashScreenImagePath(data.getSplashScreenImagePath());
        // The splash-loaded flag is reset to false each time a new splash image path is stored.
        preference.setSplashLoaded(false);
        preference.setAppBrandingImagePath(data.getAppBrandingImagePath());
        preference.setAppIconImagePath(data.getAppIconImagePath());
        preference.setAppSreachIconImagePath(data.getAppSreachIconImagePath());
        // Nothing set above is persisted until this save call runs.
        preference.save(this);
        Utility.showSnackBar(findViewById(android.R.id.content), "Successfully Activated");

        // The profile path takes priority over the login path; when neither extra is set, the
        // caller receives RESULT_OK with the launch intent and this screen closes.
        if (getIntent().getBooleanExtra("isFromProfile", false)) {
            toProfile = 1;
            Intent subIntent = new Intent(ActivationCodeActivity.this, SubscriptionDetailsActivity.class);
            subIntent.putExtra("myAssigmentScreen", "1");
            startActivity(subIntent);
            finish();
        } else if (getIntent().getBooleanExtra("isFromLogin", false)) {
            gotoNext();
        } else {
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    /**
     * Marks the entered code in red and shows the failure text; the leading empty string turns a
     * null response into the text "null" instead of throwing.
     */
    @Override
    public void onFail(String response) {
        wrongActivationCodeEror();
        Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + response);

    }


    /**
     * Outside the profile flow, back closes every activity in the task, so an unactivated user
     * cannot return to earlier screens.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("isFromProfile", false)) {
            super.onBackPressed();
        } else {
            finishAffinity();
        }
    }

    /**
     * Routes by stored board, medium and class ids, each reset to null when it holds the all-zero
     * identifier.
     */
    private void gotoNext() {

        String selectedBoardId = preference.getBoardId();
        if (selectedBoardId != null && selectedBoardId.equals("00000000-0000-0000-0000-000000000000"))
            selectedBoardId = null;

        String selectedMediumId = preference.getMediumId();
        if (selectedMediumId != null && selectedMediumId.equals("00000000-0000-0000-0000-000000000000"))
            selectedMediumId = null;

        String selectedClassId = preference.getClassId();
        if (selectedClassId != null && selectedClassId.equals("00000000-0000-0000-0000-000000000000"))
            selectedClassId = null;

        Intent intent;
        // Examples: no board goes to ChooseBoardActivity; a board with no class goes to
        // ChooseClassActivity; a board and class with no medium falls to the last branch and goes
        // back to ChooseBoardActivity.
        if (selectedBoardId == null) {
            intent = new Intent(this, ChooseBoardActivity.class);
        } else if (selectedBoardId.length() > 0 && selectedClassId == null) {
            intent = new Intent(this, ChooseClassActivity.class);
        } else if (selectedBoardId.length() > 0 && selectedMediumId != null &&
                selectedMediumId.length() > 0 && selectedClassId != null &&
                selectedClassId.length() > 0) {
            intent = new Intent(this, HomeTabActivity.class);
            // When online with a full selection, navigation is handed to getDefaultDiscount, which
            // opens the home screen itself after syncing, so this method returns early.
            if (Utility.checkInternetConnection(ActivationCodeActivity.this)) {
                getDefaultDiscount();
                return;
            }
            startActivity(intent);
            finish();
        } else {
            intent = new Intent(this, ChooseBoardActivity.class);
        }
        // These flags clear the current task so the chosen screen becomes the only one in it, and
        // back cannot return to activation.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Fetches default-discount data for the stored partner and class, rebuilds the local module,
     * subject and chapter visibility rows from it, then opens the home screen.
     */
    private void getDefaultDiscount() {
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled, so the user waits until onResponse or onFailure
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(this.getResources().getString(R.string.pleasewait));
        progressDialog.show();
        String deviceId = Utility.androidDeveiceID(this);
        RfApi api = apiInterface;
        // The trailing Boolean.FALSE is passed as the final argument of the request alongside the
        // header, partner id, class id, last sync date and device id.
        Call<GetDefaultDiscountResponse> call = api.rfDefaultDiscount(
                preference.getHeader(),
                preference.getPartnerID(),
                preference.getClassId(),
                preference.getSyncDate(),
                deviceId,
                Boolean.FALSE);

        // Retrofit on Android delivers these callbacks on the main thread, so the dialog and views
        // can be touched directly.
        call.enqueue(new Callback<GetDefaultDiscountResponse>() {
            @Override
            public void onResponse(Call<GetDefaultDiscountResponse> call, Response<GetDefaultDiscountResponse> response) {

                GetDefaultDiscountResponse res = response.body();
                progressDialog.dismiss();
                // A missing body, such as on an HTTP error, only dismisses the dialog and leaves
                // the user on this screen.
                if (res == null)
                    return;
                if (res.getSuccess() != null && res.getSuccess()) {
                    ModuleStatusDBController controller = ModuleStatusDBController.getInstance(ActivationCodeActivity.this);
                    // Old rows are deleted only when all four lists are present and at least one
                    // has entries; otherwise the inserts below add to whatever rows already exist.
                    if (res.getDataTextBookPdf() != null && res.getDataTextBookMaster() != null &&
                            res.getDataPapersetModels() != null &&
                            res.getDataQuestionBankChapterList() != null &&
                            (res.getDataTextBookPdf().size() != 0 || res.getDataTextBookMaster().size() != 0 ||
                                    res.getDataPapersetModels().size() != 0 || res.getDataQuestionBankChapterList().size() != 0)) {
                        controller.deleteModuleStatusData();
                    }
                    // Each module entry becomes a ModuleStatus row holding its setting code,
                    // turned into a string, and its in-app status.
                    List<GetDefaultDiscountResponse.CCSModule> list = res.getcCSModules();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            ModuleStatus status = new ModuleStatus();
                            status.setModuleCode("" + list.get(i).getCustomContentSettingModuleCode());
                            status.setModuleStatus(list.get(i).getShowInAppStatus());
                            controller.insertModule(status);
                        }
                    }
                    // Each textbook PDF is stored as a subject row under the PDF module code,
                    // keyed by textbook id and marked with its PDF visibility.
                    List<GetDefaultDiscountResponse.DataTextBookPdf> pdfList = res.getDataTextBookPdf();
                    if (pdfList != null) {
                        for (int i = 0; i < pdfList.size(); i++) {
                            SubjectStatus status = new SubjectStatus();
                            status.setModuleCode(Constant.MODULE_CODE_TB_PDF);
                            status.setSubjectID(pdfList.get(i).getTextBookID());
                            status.setSubjectStatus(pdfList.get(i).getPDFVisible());
                            controller.insertSubject(status);
                        }
                    }
                    // Textbooks are stored under the textbook module code, and each of a
                    // textbook's chapters gets its own row keyed by chapter topic id and the
                    // parent textbook id.
                    List<GetDefaultDiscountResponse.DataTextBookMaster> tbList = res.getDataTextBookMaster();
                    if (tbList != null) {
                        for (int i = 0; i < tbList.size(); i++) {
                            SubjectStatus status = new SubjectStatus();
                            status.setModuleCode(Constant.MODULE_CODE_TB);
                            status.setSubjectID(tbList.get(i).getTextBookID());
                            status.setSubjectStatus(tbList.get(i).getTextbookVisible());
                            controller.insertSubject(status);

                            List<GetDefaultDiscountResponse.TextBookChapter> chapters = tbList.get(i).getTextBookChapters();
                            for (int k = 0; k < chapters.size(); k++) {
                                ChapterStatus chapterStatus = new ChapterStatus();
                                chapterStatus.setChapterID(chapters.get(k).getChapterTopicID());
                                chapterStatus.setSubjectID(tbList.get(i).getTextBookID());
                                chapterStatus.setChapterStatus(chapters.get(k).getShowAnswers());
                                chapterStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                controller.insertChapter(chapterStatus);
                            }

                        }
                    }

                    // Each paper set is stored as a subject row under the solved-paper module
                    // code, keyed by paper set id and marked with its show-answer value.
                    List<GetDefaultDiscountResponse.DataPapersetModel> paperList = res.getDataPapersetModels();
                    if (paperList != null) {
                        for (int i = 0; i < paperList.size(); i++) {
                            SubjectStatus status = new SubjectStatus();
                            status.setModuleCode(Constant.MODULE_CODE_SOLVED_PAPER);
                            status.setSubjectID(paperList.get(i).getPaperSetID());
                            status.setSubjectStatus(paperList.get(i).getShowAnswer());
                            controller.insertSubject(status);
                        }
                    }

                    // Each question bank chapter is stored as a subject row under the question
                    // bank module code, with its chapter id used as the subject id.
                    List<GetDefaultDiscountResponse.DataQuestionBankChapterList> qbList = res.getDataQuestionBankChapterList();
                    if (qbList != null) {
                        for (int i = 0; i < qbList.size(); i++) {
                            SubjectStatus status = new SubjectStatus();
                            status.setModuleCode(Constant.MODULE_CODE_QB);
                            status.setSubjectID(qbList.get(i).getChapterID());
                            status.setSubjectStatus(qbList.get(i).getShowInAppStatus());
                            controller.insertSubject(status);
                        }
                    }

                    // Home opens in a fresh task; the response and a new sync date are saved after
                    // the start call, and finishAffinity then closes the activities left in this
                    // task.
                    Intent intent = new Intent(ActivationCodeActivity.this, HomeTabActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    Preference.setDefaultDiscountData(res, getApplicationContext());
                    preference.setSyncDate(Utility.getSyncDate());
                    preference.save(getApplicationContext());
                    finishAffinity();

                }
            }

            // On a network failure the dialog is dismissed and the user stays here with no message
            // and no navigation.
            @Override
            public void onFailure(Call<GetDefaultDiscountResponse> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Splits a bare code into groups of 3, 3 and the remainder and upper-cases each, so
     * "abc123xyz" becomes "ABC-123-XYZ"; input shorter than 6 characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public String addChar(String str) {
        String s3 = str.substring(0, 3);
        String s4 = str.substring(3, 6);
        String s5 = str.substring(6);
        return s3.toUpperCase() + "-" + s4.toUpperCase() + "-" + s5.toUpperCase();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call; if no app
     * can handle it, the exception shows a generic error snackbar.
     */
    private void startDialActivity(String mobileNo) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobileNo));
            startActivity(intent);
        } catch (Exception e) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
        }

    }

    /*
   this method used for change the color
    */
    private void wrongActivationCodeEror() {
        // All three boxes turn red after a failed activation, and they stay red until
        // tryAgainActivation runs on the next submit.
        edtCode1.setTextColor(Color.RED);
        edtCode2.setTextColor(Color.RED);
        edtCode3.setTextColor(Color.RED);


    }

    /*
       this method used for change the color
        */
    private void tryAgainActivation() {
        // Restores the normal black text on all three boxes; it is called just before each
        // verification request.
        edtCode1.setTextColor(Color.BLACK);
        edtCode2.setTextColor(Color.BLACK);
        edtCode3.setTextColor(Color.BLACK);


    }
}
