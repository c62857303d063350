/*
 * Lets the user pick a class for the board and medium stored in Preference, then submits that
 * choice to the server. On creation it loads the class list through Retrofit into
 * ChooseClassAdapter and, separately, fetches server settings that can cover the screen with a
 * maintenance notice. A row tap records classId and className, and the submit button sends board,
 * medium and class through updateCourse. Depending on the statusmove extra, a successful submit
 * either refreshes the stored profile and pulls per-module visibility data into
 * ModuleStatusDBController before finishing with result code 3, or registers the device and opens
 * HomeTabActivity. A no-internet dialog's retry repeats whichever request btnClick records.
 */
package com.velvitec.smartstudy.presentation.boardselection.chooseclass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.model.ChapterStatus;
import com.velvitec.smartstudy.model.ModuleStatus;
import com.velvitec.smartstudy.model.SubjectStatus;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.login.ActivationCodeActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.LstApplicationVersion;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.pojo.RfLstSetting;
import com.velvitec.smartstudy.repository.pojo.rfclass.RfClass;
import com.velvitec.smartstudy.repository.pojo.rfclass.VarResult;
import com.velvitec.smartstudy.repository.pojo.rfsubmitcourse.RfSubmitCourse;
import com.velvitec.smartstudy.repository.server.asynTask.DeviceRegister;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.PreferenceHelper;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own row-click, submit-click and retry listener, so those three callbacks share
 * state through the fields below rather than through parameters.
 */
public class ChooseClassActivity extends AppCompatActivity implements ChooseClassAdapter.onRecyclerViewItemClickListener, View.OnClickListener, Utility.onRetryButtonClick {

    public CompositeDisposable disposable = new CompositeDisposable();
    private ProgressDialog dialog;
    private ChooseClassAdapter adapter;
    private RecyclerView rvBoard;
    private Button btnSubmit;
    /**
     * The same list instance is handed to the adapter in inItUi, and getClass appends to it before
     * notifying, so replacing the reference later would detach it from the adapter.
     */
    private List<VarResult> classList;
    private Preference preference;
    /**
     * Stays null until the first row tap sets it, and is read by both the submit click and the
     * retry.
     */
    public String classId;
    public String flag;
    public ProgressDialog progressDialog;
    public String stinstitudeUserID;
    public String stFreeTriel;
    public String stWhoAreYou;
    public String stClassName;
    public String stClassId;
    public String stBoardName;
    public String className = "";
    private String TAG = "chooseBoardActivity";
    private TextView txtNoData;
    public String userEndDate;
    public String profileSatus;
    public String stEmail;
    public String stUserName;
    public String stphone;
    /**
     * Only the value "1" selects the profile-refresh path in updateCourse; getIntentData replaces
     * this default with the statusmove extra, and getStringExtra returns null when that extra is
     * absent.
     */
    private String moveStatus = "2";
    public String profileImage;
    public RfApi apiInterface;
    public String splashScreenImagePath;
    public String stInstitudeCode;
    public String instituteStatus;
    public PreferenceHelper preferenceHelper;
    public String appSreachIconImagePath;
    public String appIconImagePath;
    public String appBrandingImagePath;
    public String boardId;
    public String boardName;
    public String mediumName;
    public String mediumId;

    /**
     * Set to "class" only when the first class load finds no connection, and back to "submit" on
     * each submit tap; onRetryClick branches on it.
     */
    private String btnClick = "submit";
    /**
     * Hidden overlay that getServerSetting makes visible when the server reports maintenance.
     */
    private View maintenanceView;
    private TextView maintenanceText;
    private String screenEvent = "Choose Class";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        // The API client must exist before inItUi, because inItUi may start the class request at
        // once.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        getIntentData();
        inItHeader();
        inItUi();

        // Runs independently of the class request; its result only shows the maintenance overlay
        // or stores version settings.
        GetServerSetting getServerSetting = new GetServerSetting();
        getServerSetting.execute();
    }

    /**
     * Reads board, medium and their names plus the statusmove value; the names are written to
     * Preference later, but only on the statusmove "1" path.
     */
    private void getIntentData() {
        Intent in = getIntent();
        if (in != null) {
            boardId = in.getStringExtra("boardId");
            mediumId = in.getStringExtra("mediumId");
            moveStatus = in.getStringExtra("statusmove");
            boardName = in.getStringExtra("boardName");
            mediumName = in.getStringExtra("mediumName");
        }
    }

    /**
     * Labels the shared header as the second selection step and makes the back arrow log an event
     * and finish the activity.
     */
    private void inItHeader() {
        TextView tv_board_step = (TextView) findViewById(R.id.tv_board_step);
        ImageView img_back = findViewById(R.id.imgBack);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText("Class");
        tv_board_step.setText("Step 2 of 2");
        img_back.setVisibility(View.VISIBLE);
        tv_board_step.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Choose Class Back", null);

                finish();
            }
        });
    }

    /**
     * Builds the empty list and adapter before any request, so the class callback has a target to
     * fill. The board and medium sent here come from Preference, not from the intent extras read
     * in getIntentData.
     */
    private void inItUi() {
        txtNoData = findViewById(R.id.txtNoData);
        maintenanceView = findViewById(R.id.maintenance_view);
        maintenanceText = maintenanceView.findViewById(R.id.maintenanceText);
        preference = Preference.getInstance(this);
        btnSubmit = findViewById(R.id.btnSubmit);
        rvBoard = (RecyclerView) findViewById(R.id.rvBoard);
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvBoard.setLayoutManager(layoutManager);
        rvBoard.setHasFixedSize(true);
        classList = new ArrayList<VarResult>();
        adapter = new ChooseClassAdapter(this, classList, btnSubmit);
        rvBoard.setAdapter(adapter);
        if (Utility.checkInternetConnection(this)) {
            String boardId = preference.getBoardId();
            String mediumId = preference.getMediumId();
            getClass(preference.getHeader(), boardId, mediumId);
        } else {
            // Records that the interrupted request was the class load, so a retry from the
            // internet dialog calls getClass instead of submitting.
            btnClick = "class";
            showAlertInternet();
        }
        adapter.setOnItemClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Shows a non-cancelable progress dialog, then fills classList with the entries whose
     * showInApp flag is true. A null body or null result list shows an error snackbar; a network
     * failure only dismisses the dialog, leaving the list empty and the no-data text hidden.
     */
    private void getClass(String token, String boardId, String mediumId) {
        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        Call<RfClass> call = apiInterface.getClass(token, boardId, mediumId);
        call.enqueue(new Callback<RfClass>() {
            @Override
            public void onResponse(Call<RfClass> call, Response<RfClass> response) {
                RfClass rfClass = response.body();

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                if (rfClass != null && rfClass.getVarResult() != null) {
                    for (int i = 0; i < rfClass.getVarResult().size(); i++) {
                        if (rfClass.getVarResult().get(i).getShowInApp()) {
                            // Each kept entry's id is its index in the full server list, not in
                            // classList: with three results where the middle one is hidden,
                            // classList holds ids 0 and 2.
                            rfClass.getVarResult().get(i).setId(i);
                            classList.add(rfClass.getVarResult().get(i));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // An empty filtered list hides the submit button and shows the no-data text,
                    // since there is nothing to choose.
                    if (classList.size() == 0) {
                        txtNoData.setVisibility(View.VISIBLE);
                        btnSubmit.setVisibility(View.GONE);
                    }
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfClass> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * This AsyncTask only starts an enqueue from a background thread. The callback still updates
     * views directly, so it relies on Callback delivering results on the main thread.
     */
    public class GetServerSetting extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... voids) {
            getServerSetting();
            return null;
        }
    }


    /**
     * Requests settings using the stored sync date. The overlay appears only when the first
     * settings entry has its maintenance flag set and RfClient.isMaintenance is also true;
     * otherwise the app version and CCS flag from the response are saved through PreferenceHelper.
     */
    private void getServerSetting() {

        try {
            Call<RfGetSetting> call = apiInterface.updateVersion("00000000-0000-0000-0000-000000000000", preference.getSyncDate());
            call.enqueue(new Callback<RfGetSetting>() {
                @Override
                public void onResponse(Call<RfGetSetting> call, Response<RfGetSetting> response) {

                    RfGetSetting rfGetSetting = response.body();
                    if (rfGetSetting != null && rfGetSetting.getSuccess()) {
                        if (!rfGetSetting.getLstSettings().isEmpty() && rfGetSetting.getLstSettings().get(0).getMainhenanceSmartStudies() && RfClient.isMaintenance) {
                            maintenanceText.setVisibility(View.VISIBLE);
                            String mainhenanceDescriptionSmartStudies = rfGetSetting.getLstSettings().get(0).getMainhenanceDescriptionSmartStudies();
                            // A null description, or one of five characters or fewer, falls back
                            // to the built-in message; a four-letter text, for example, shows the
                            // default.
                            if (mainhenanceDescriptionSmartStudies != null && mainhenanceDescriptionSmartStudies.length() > 5) {
                                maintenanceText.setText(mainhenanceDescriptionSmartStudies);
                            } else {
                                maintenanceText.setText("Sorry for inconvenience, We are on maintenance");
                            }
                            maintenanceView.setVisibility(View.VISIBLE);
                        } else {
                            // If the application-version list is missing or empty, the exception
                            // lands here before either value is stored, so both keep their
                            // previous values.
                            try {
                                preferenceHelper = PreferenceHelper.getInstance(ChooseClassActivity.this);
                                preferenceHelper.setVersionNumber(rfGetSetting.getLstApplicationVersion().get(0).getSmartStudiesAppVersion());
                                preferenceHelper.setisCheckCCS(rfGetSetting.isCheckCCS());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RfGetSetting> call, Throwable t) {
                    // A failed settings request shows nothing and leaves the screen usable.
                    call.cancel();
                }

            });

        } catch (Exception e) {
        }

    }

    /**
     * Shows Utility's no-internet dialog and registers this activity for its retry button, which
     * calls back into onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Only records the tapped class; nothing is sent to the server until submit.
     */
    @Override
    public void onItemMediumClickListener(View itemView, int position) {
        VarResult subjectList = classList.get(position);
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Class Selection", subjectList.getClassName());
        classId = subjectList.getClassId();
        className = subjectList.getClassName();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            btnClick = "submit";
            // Without a connection the dialog is shown and btnClick stays "submit", so its retry
            // resubmits.
            if (Utility.checkInternetConnection(this)) {
                String boardId = preference.getBoardId();
                String mediumId = preference.getMediumId();
                // The button stays disabled until a row is tapped; the adapter enables it once classId is set.
                SubmitCourseModel model = new SubmitCourseModel(boardId, mediumId, classId);
                // Board, medium and class are stored together before the request, so the stored
                // triple holds the new choice even if the request then fails.
                preference.setBmc(boardId, mediumId, classId);
                updateCourse(preference.getHeader(), model);
                preference.save(this);
            } else {
                showAlertInternet();
            }
        }
    }

    /**
     * Sends the chosen course behind a non-cancelable dialog. A successful body leads to one of
     * two flows chosen by moveStatus; an unsuccessful body logs a failure event and shows a
     * snackbar; a network failure only dismisses the dialog.
     */
    private void updateCourse(String token, SubmitCourseModel model) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();

        Call<RfSubmitCourse> call = apiInterface.updateCourse(token, model);
        call.enqueue(new Callback<RfSubmitCourse>() {
            @Override
            public void onResponse(Call<RfSubmitCourse> call, Response<RfSubmitCourse> response) {

                RfSubmitCourse smartStudy = response.body();
                // The dismiss is skipped when the activity is already finishing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                if (smartStudy != null && smartStudy.getSuccess()) {

                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Class Select Submit", "Success");
                    try
                    {
                        if (moveStatus.equals("1")) {
                            // The on-screen choice is saved first; the display names and class ID
                            // from the response overwrite these same keys further down.
                            preference.setClassName(className);
                            preference.setClassId(classId);
                            preference.setBoardName(boardName);
                            preference.setMediumName(mediumName);
                            preference.save(ChooseClassActivity.this);

                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Login Button Click", "Success");
                            profileImage = smartStudy.getData().getProfileImageLink();
                            userEndDate = smartStudy.getData().getUserEndDateText();
                            profileSatus = String.valueOf(smartStudy.getData().getProfileStatus());
                            stEmail = smartStudy.getData().getEmailID();
                            stphone = smartStudy.getData().getMobile();
                            stUserName = smartStudy.getData().getName();
                            stWhoAreYou = String.valueOf(smartStudy.getData().getWhoAreYou());
                            flag = String.valueOf(smartStudy.getData().getFlag());
                            preference.setInstitudeID(smartStudy.getData().getInstituteID());
                            preference.setInstitudeEmail(smartStudy.getData().getInstituteEmailID());
                            preference.setInstitudePhone(smartStudy.getData().getInstituteMobileNo());
                            preference.setInstituteName(smartStudy.getData().getInstituteName());
                            preference.setInstituteMobileNo(smartStudy.getData().getInstituteMobileNo());


                            try {
                                stInstitudeCode = smartStudy.getData().getInstituteCode();
                                // The institute code is stored only when non-empty, so an empty
                                // code keeps whatever code was saved before.
                                if (stInstitudeCode != null && stInstitudeCode.length() > 0) {
                                    preference.setInstituteCode(stInstitudeCode);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            preference.setActvationDate(smartStudy.getData().getActivationDate());
                            preference.setUserEndDate(smartStudy.getData().getUserEndDateText());
                            preference.setInstituteUserID(smartStudy.getData().getInstituteUserID());
                            preference.setAppIconImagePath(smartStudy.getData().getAppIconImagePath());
                            preference.setActvationKey(smartStudy.getData().getLicenceKey());
                            instituteStatus = String.valueOf(smartStudy.getData().getInstituteStatus());
                            preference.setUserName(Utility.camelCase(stUserName));
                            preference.setClassName(Utility.toTitleCase(smartStudy.getData().getClassNameDisp()));
                            preference.setBoardName(Utility.toTitleCase(smartStudy.getData().getBoardNameDisp()));
                            preference.setMediumName(Utility.toTitleCase(smartStudy.getData().getMediumNameDisp()));
                            preference.setStAnswerGivenCount(smartStudy.getData().getAnswerGivenCount() + "");
                            preference.setStTotalView(smartStudy.getData().getTotalView() + "");
                            preference.setStQuestionsAskedCount(smartStudy.getData().getQuestionsAskedCount() + "");
                            preference.setStBlogsShareCount(smartStudy.getData().getBlogsShareCount() + "");

                            // IDs returned by the server replace the ones setBmc stored in
                            // onClick.
                            preference.setBoardId(smartStudy.getData().getBoardID());
                            preference.setClassId(smartStudy.getData().getClassID());
                            preference.setMediumId(smartStudy.getData().getMediumID());

                            preference.setAppSreachIconImagePath(smartStudy.getData().getAppSreachIconImagePath());
                            preference.setSplashScreenImagePath(smartStudy.getData().getSplashScreenImagePath());
                            preference.setSplashLoaded(false);
                            preference.setAppBrandingImagePath(smartStudy.getData().getAppBrandingImagePath());
                            preference.setUserId(smartStudy.getData().getUserID());

                            preference.setFreeTrialDays(String.valueOf(smartStudy.getData().getFreeTrialDays()));

                            // check feeds the end-date condition below: when it is false and
                            // RfClient.checkUserEndDate is set, the user is sent to
                            // ActivationCodeActivity.
                            boolean check = false;
                            check = Utility.converDateToTimeStamp(userEndDate);
                            // An institute status of "2" shows the inactive-institute dialog here,
                            // before the institute ID check that may log the user out.
                            if (instituteStatus != null && instituteStatus.equals("2")) {
                                Utility.dialogInstituteInactive(ChooseClassActivity.this);
                            }

                            // A missing, empty or all-zero institute ID logs the user out and
                            // clears the task. The method then returns, so nothing after this
                            // check runs.
                            if (smartStudy.getData().getInstituteID() == null || smartStudy.getData().getInstituteID().isEmpty() || smartStudy.getData().getInstituteID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {

                                Constant.isNeedToShowMsg = true;
                                Utility.logout(ChooseClassActivity.this);
                                finishAffinity();
                                return;

                            }

                            if (!smartStudy.getData().getInstituteID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                                // In single-institute mode, a response institute ID that differs
                                // from the stored institute user ID shows the inactive-user
                                // dialog, clears the token and the institute-code flag, saves, and
                                // stops.
                                if (RfClient.validForSingleInstitute) {

                                    if (!smartStudy.getData().getInstituteID().equalsIgnoreCase(preference.getInstituteUserID())) {
                                        Utility.dialogUserInactive(ChooseClassActivity.this, "2");
                                        preference.setUserToken(null);
                                        preference.setSuccessInstitudeCode(false);
                                        preference.save(ChooseClassActivity.this);
                                        return;
                                    }
                                }

                                String profileSatus = String.valueOf(smartStudy.getData().getProfileStatus());
                                String instituteStatus = String.valueOf(smartStudy.getData().getInstituteStatus());

                                preference.setInstitudePhone(smartStudy.getData().getInstituteMobileNo());

                                preference.save(ChooseClassActivity.this);


                                // Only the first matching branch runs: inactive institute, then
                                // expired or profile status "2" under the end-date check, then a
                                // single-institute mismatch. None of them returns, so the save and
                                // the discount request below still run.
                                if (instituteStatus.equals("2")) {
                                    Utility.dialogInstituteInactive(ChooseClassActivity.this);
                                } else if (RfClient.checkUserEndDate && (profileSatus.equals("2") || !check)) {
                                    Intent intent = new Intent(ChooseClassActivity.this, ActivationCodeActivity.class);
                                    intent.putExtra("isFromLogin", true);
                                    startActivity(intent);
                                    finish();
                                } else if (RfClient.validForSingleInstitute) {
                                    if (!smartStudy.getData().getInstituteID().equalsIgnoreCase(preference.getInstituteUserID())) {
                                        Intent intent = new Intent(ChooseClassActivity.this, ActivationCodeActivity.class);
                                        intent.putExtra("isFromLogin", true);
                                        startActivity(intent);
                                        finish();
                                    }
                                }

                            }
                            // Both outcomes finish with result code 3: directly when offline, or
                            // from getDefaultDiscount after its data is stored.
                            preference.save(ChooseClassActivity.this);
                            if (Utility.checkInternetConnection(ChooseClassActivity.this)) {
                                getDefaultDiscount();
                            } else {
                                Intent intent = getIntent();
                                setResult(3, intent);
                                finish();
                            }
                        } else {

                            // Any statusmove value other than "1" skips the profile refresh: it
                            // registers the device, opens the home screen marked FromLogin, and
                            // closes the board screen and this task.
                            DeviceRegister regi = new DeviceRegister(ChooseClassActivity.this);
                            regi.execute(preference.getHeader());
                            Intent intent = new Intent(ChooseClassActivity.this, HomeTabActivity.class);
                            intent.putExtra("FromLogin", "1");
                            startActivity(intent);
                            if (ChooseBoardActivity.chooseBoardActivity != null) {
                                ChooseBoardActivity.chooseBoardActivity.finish();
                            }
                            finishAffinity();
                        }
                    }

                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Intent intent = new Intent(ChooseClassActivity.this, HomeTabActivity.class);
                        startActivity(intent);
                        if (ChooseBoardActivity.chooseBoardActivity != null) {
                            ChooseBoardActivity.chooseBoardActivity.finish();
                        }
                        finish();
                    }

                } else {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Class Select Submit", "Failure");
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfSubmitCourse> call, Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            // A disposed CompositeDisposable disposes anything added to it later, so this instance
            // cannot be reused after the first pause.
            disposable.dispose();
        }
    }

    @Override
    public void onRetryClick() {
        // btnClick is "submit" after a submit tap and "class" when the class list could not be
        // loaded, so a retry repeats the request that was interrupted.
        if (btnClick.equals("submit")) {
            // Without a connection the retry does nothing, and no new dialog is shown.
            if (Utility.checkInternetConnection(this)) {
                String boardId = preference.getBoardId();
                String mediumId = preference.getMediumId();
                SubmitCourseModel model = new SubmitCourseModel(boardId, mediumId, classId);
                preference.setBmc(boardId, mediumId, classId);
                preference.save(this);
                updateCourse(preference.getHeader(), model);
            }
        } else {
            if (Utility.checkInternetConnection(this)) {
                String boardId = preference.getBoardId();
                String mediumId = preference.getMediumId();
                getClass(preference.getHeader(), boardId, mediumId);
            }
        }
    }

    /**
     * Fetches per-module visibility data for the stored institute and class and writes it into
     * ModuleStatusDBController. Only a successful body that is not flagged as a login from another
     * device stores data, sets result code 3 and finishes; any other outcome leaves the activity
     * open.
     */
    private void getDefaultDiscount() {

        try {
            progressDialog = new ProgressDialog(ChooseClassActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.pleasewait));
            // The dialog is only shown while the activity is not finishing, because showing a
            // dialog on a closing window can fail.
            if (!isFinishing()) {
                progressDialog.show();
            }


            String deviceId = Utility.androidDeveiceID(this);

            // Sends a fixed timestamp here instead of the stored sync date, together with the
            // stored institute ID, class ID and this device's ID.
            Call<GetDefaultDiscountResponse> callbookStore1 = apiInterface.rfDefaultDiscount(preference.getHeader(), preference.getInstitudeID(), preference.getClassId(), "01/01/1970 00:00:00", deviceId, false);
            callbookStore1.enqueue(new Callback<GetDefaultDiscountResponse>() {
                @Override
                public void onResponse(Call<GetDefaultDiscountResponse> call, Response<GetDefaultDiscountResponse> response) {

                    GetDefaultDiscountResponse getDefaultDiscountResponse = response.body();

                    // Dismissed on every response, before the body is checked.
                    progressDialog.dismiss();

                    if (getDefaultDiscountResponse != null && getDefaultDiscountResponse.getSuccess() != null && getDefaultDiscountResponse.getSuccess()) {
                        // A login from another device shows the single-device popup and returns,
                        // without writing data or finishing.
                        if (getDefaultDiscountResponse.isLogeedinFromOtherDevice) {
                            Utility.singleDeviceLoginPopup(ChooseClassActivity.this);
                            return;
                        }

                        ModuleStatusDBController controller = ModuleStatusDBController.getInstance(ChooseClassActivity.this);
                        // Old rows are cleared only when all four lists are present and at least
                        // one is non-empty: for example, empty PDF, paper-set and question-bank
                        // lists with two textbook masters still clear the tables, while one null
                        // list skips the delete.
                        if (getDefaultDiscountResponse.getDataTextBookPdf() != null && getDefaultDiscountResponse.getDataTextBookMaster() != null && getDefaultDiscountResponse.getDataPapersetModels() != null && getDefaultDiscountResponse.getDataQuestionBankChapterList() != null) {
                            if (getDefaultDiscountResponse.getDataTextBookPdf().size() != 0 || getDefaultDiscountResponse.getDataTextBookMaster().size() != 0 || getDefaultDiscountResponse.getDataPapersetModels().size() != 0 || getDefaultDiscountResponse.getDataQuestionBankChapterList().size() != 0) {
                                controller.deleteModuleStatusData();
                            }
                        }


                        // Module rows are inserted whether or not the delete above ran.
                        List<GetDefaultDiscountResponse.CCSModule> modules = getDefaultDiscountResponse.getcCSModules();
                        if (modules != null) {
                            for (int i = 0; i < modules.size(); i++) {
                                ModuleStatus moduleStatus = new ModuleStatus();
                                moduleStatus.setModuleCode(modules.get(i).getCustomContentSettingModuleCode() + "");
                                moduleStatus.setModuleStatus(modules.get(i).getShowInAppStatus());
                                controller.insertModule(moduleStatus);
                            }
                        }

                        // Each textbook PDF becomes a subject row under the PDF module code, with
                        // its PDF-visible flag as the status.
                        List<GetDefaultDiscountResponse.DataTextBookPdf> dataTextBookPdfs = getDefaultDiscountResponse.getDataTextBookPdf();
                        if (dataTextBookPdfs != null) {
                            for (int i = 0; i < dataTextBookPdfs.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();
                                subjectStatus.setModuleCode(Constant.MODULE_CODE_TB_PDF);
                                subjectStatus.setSubjectID(dataTextBookPdfs.get(i).getTextBookID());
                                subjectStatus.setSubjectStatus(dataTextBookPdfs.get(i).getPDFVisible());
                                controller.insertSubject(subjectStatus);
                            }
                        }


                        // Each textbook master adds one subject row and one chapter row per
                        // chapter, all under the textbook module code and keyed by the textbook
                        // ID.
                        List<GetDefaultDiscountResponse.DataTextBookMaster> dataTextBookMaster = getDefaultDiscountResponse.getDataTextBookMaster();
                        if (dataTextBookMaster != null) {
                            for (int i = 0; i < dataTextBookMaster.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();
                                subjectStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                subjectStatus.setSubjectID(dataTextBookMaster.get(i).getTextBookID());
                                subjectStatus.setSubjectStatus(dataTextBookMaster.get(i).getTextbookVisible());
                                controller.insertSubject(subjectStatus);

                                List<GetDefaultDiscountResponse.TextBookChapter> textBookChapters = dataTextBookMaster.get(i).getTextBookChapters();
                                // A textbook master without a chapter list adds no chapter rows.
                                for (int j = 0; textBookChapters != null && j < textBookChapters.size(); j++) {
                                    ChapterStatus chapterStatus = new ChapterStatus();
                                    chapterStatus.setChapterID(textBookChapters.get(j).getChapterTopicID());
                                    chapterStatus.setSubjectID(dataTextBookMaster.get(i).getTextBookID());
                                    chapterStatus.setChapterStatus(textBookChapters.get(j).getShowAnswers());
                                    chapterStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                    controller.insertChapter(chapterStatus);
                                }
                            }

                        }


                        // All three variables refer to the same paper-set list, so each paper set
                        // is inserted three times: under the solved-paper, sample-paper and
                        // worksheet codes, each with its show-answer flag.
                        List<GetDefaultDiscountResponse.DataPapersetModel> dataPapersetModelsSP = getDefaultDiscountResponse.getDataPapersetModels();
                        List<GetDefaultDiscountResponse.DataPapersetModel> dataPapersetModelsSamP = getDefaultDiscountResponse.getDataPapersetModels();
                        List<GetDefaultDiscountResponse.DataPapersetModel> dataPapersetModelsWS = getDefaultDiscountResponse.getDataPapersetModels();

                        if (dataPapersetModelsSP != null) {
                            for (int i = 0; i < dataPapersetModelsSP.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();
                                subjectStatus.setModuleCode(Constant.MODULE_CODE_SOLVED_PAPER);
                                subjectStatus.setSubjectID(dataPapersetModelsSP.get(i).getPaperSetID());
                                subjectStatus.setSubjectStatus(dataPapersetModelsSP.get(i).getShowAnswer());
                                controller.insertSubject(subjectStatus);
                            }
                        }

                        if (dataPapersetModelsSP != null) {
                            for (int i = 0; i < dataPapersetModelsSamP.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();
                                subjectStatus.setModuleCode(Constant.MODULE_CODE_SAMPLE_PAPER);
                                subjectStatus.setSubjectID(dataPapersetModelsSamP.get(i).getPaperSetID());
                                subjectStatus.setSubjectStatus(dataPapersetModelsSamP.get(i).getShowAnswer());
                                controller.insertSubject(subjectStatus);
                            }
                        }
                        if (dataPapersetModelsSP != null) {
                            for (int i = 0; i < dataPapersetModelsWS.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();
                                subjectStatus.setModuleCode(Constant.MODULE_CODE_WORK_SHEET);
                                subjectStatus.setSubjectID(dataPapersetModelsWS.get(i).getPaperSetID());
                                subjectStatus.setSubjectStatus(dataPapersetModelsWS.get(i).getShowAnswer());
                                controller.insertSubject(subjectStatus);
                            }
                        }

                        // Question-bank entries are stored as subject rows keyed by chapter ID,
                        // with the show-in-app status.
                        List<GetDefaultDiscountResponse.DataQuestionBankChapterList> dataQuestionBankChapterLists = getDefaultDiscountResponse.getDataQuestionBankChapterList();
                        if (dataQuestionBankChapterLists != null) {
                            for (int i = 0; i < dataQuestionBankChapterLists.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();
                                subjectStatus.setModuleCode(Constant.MODULE_CODE_QB);
                                subjectStatus.setSubjectID(dataQuestionBankChapterLists.get(i).getChapterID());
                                subjectStatus.setSubjectStatus(dataQuestionBankChapterLists.get(i).getShowInAppStatus());
                                controller.insertSubject(subjectStatus);
                            }
                        }
                        // Result code 3 is set before the response is cached, the sync date is
                        // refreshed and everything is saved; the sync date is updated only on this
                        // path.
                        Intent intent = getIntent();
                        setResult(3, intent);
                        Preference.setDefaultDiscountData(getDefaultDiscountResponse, getApplicationContext());
                        preference.setSyncDate(Utility.getSyncDate());
                        preference.save(getApplicationContext());
                        finish();

                    }
                }

                @Override
                public void onFailure(Call<GetDefaultDiscountResponse> call, Throwable t) {
                    call.cancel();
                    progressDialog.dismiss();
                }
            });

        } catch (Exception e) {

        }
    }
}
