/*
 * Runs the launch screen. It shows the stored splash image or the institute name, refreshes server
 * settings and institute branding when online, and then sends the user to sign-up, OTP
 * verification, board or class selection, or the home tabs, based on the saved login and selection
 * values. Control passes as a chain of callbacks: the splash load leads to
 * callUpdateOrGetServerApi, then getServerSetting, callUpdateVersionApi, institudeCode, appUpgrade
 * and finally performAction. Most failures and offline checks skip ahead to the next step or
 * straight to performAction. When a full profile is stored and the device is online, a
 * device-session check runs and may call getDefaultDiscount, which rewrites the local module
 * status tables before opening the home tabs. All steps share their state through the Preference
 * and PreferenceHelper singletons.
 */
package com.velvitec.smartstudy.generic;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.database.QuestionCountDBController;
import com.velvitec.smartstudy.model.ChapterStatus;
import com.velvitec.smartstudy.model.ModuleStatus;
import com.velvitec.smartstudy.model.SubjectStatus;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.ChooseClassActivity;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.signuploginwith.SignUpLoginWithActivity;
import com.velvitec.smartstudy.presentation.signuploginwith.VerificationOtpSocialLoginActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.pojo.rfinstitudecode.RfInstitudeCode;
import com.velvitec.smartstudy.repository.pojo.rfquestionviewcount.RfQuestionSeeCount;
import com.velvitec.smartstudy.repository.pojo.rfsingledevicelogin.RfSingleDevicelogin;
import com.velvitec.smartstudy.repository.server.asynTask.DeviceRegister;
import com.velvitec.smartstudy.repository.server.asynTask.QuestionSwipeCountTask;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.PreferenceHelper;
import com.velvitec.smartstudy.utility.Utility;
import com.tuyenmonkey.mkloader.MKLoader;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import android.graphics.drawable.Drawable;
import io.reactivex.disposables.Disposable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Utility's retry callback so the no-internet dialog can restart the chain from the
 * settings request.
 */
public class InstitudeCodeActivity extends AppCompatActivity implements Utility.onRetryButtonClick {
    /**
     * Screen width in pixels from the default display, set in onCreate; being static, it keeps the
     * last value after this screen closes.
     */
    public static float pixel;
    private RelativeLayout main_layout;
    private ImageView im_splashLogo, im_institudeImage;
    private Disposable disposable;
    private RequestBody qusetionID;
    public ArrayList<String> arrayListQuestionCount = new ArrayList<>();
    /**
     * Blocking dialog for the visibility request in getDefaultDiscount; a new one is created on
     * each call and dismissed in either callback.
     */
    public ProgressDialog progressDialog;
    public static boolean isFromBoard = true;
    /**
     * Delay in milliseconds (five seconds) before the offline path checks the connection again and
     * moves on.
     */
    private int SPLASH_DISPLAY_LENGTH = 5000;

    /**
     * Shared stores read and written by every step; setters are followed by save calls to persist
     * them. PreferenceHelper holds the version number and the CCS flag from settings.
     */
    public Preference preference;
    public PreferenceHelper preferenceHelper;
    private MKLoader loader;
    private View maintenanceView;
    private TextView tx_institudeName;
    private TextView welcome_text;
    private TextView maintenanceText;

    /**
     * Retrofit service used by every request here; it is built in onCreate before loadSpashImage,
     * which can start requests at once.
     */
    public RfApi apiInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws when content is
        // already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        apiInterface = ApiClient.getClient().create(RfApi.class);

        im_splashLogo = findViewById(R.id.im_splashLogo);
        im_institudeImage = findViewById(R.id.im_institudeImage);
        pixel = getWindowManager().getDefaultDisplay().getWidth();
        maintenanceView = findViewById(R.id.maintenance_view);
        maintenanceText = maintenanceView.findViewById(R.id.maintenanceText);
        tx_institudeName = findViewById(R.id.tx_institudeName);
        welcome_text = findViewById(R.id.welcome_text);
        main_layout = findViewById(R.id.main_layout);
        loader = findViewById(R.id.loader);

        // Preferences are loaded before loadSpashImage because it reads the splash path and
        // splash-loaded flag right away.
        AnalyticsUtil.getInstance().trackScreenView("Splash Screen");
        preference = Preference.getInstance(this);
        preferenceHelper = PreferenceHelper.getInstance(this);

        // Starts the launch chain; every later step is reached from this call or from its
        // callbacks.
        loadSpashImage();
    }

    /**
     * Chooses between waiting for the image and continuing at once. When the splash-loaded flag is
     * set and the device is online, the server chain starts only from a Glide callback. Otherwise
     * the institute text is shown and the chain starts right away, while the image loads in the
     * background.
     */
    private void loadSpashImage() {

        // With a stored splash path, the text layout is hidden and the loader shown until the
        // image callback or textMessage replaces them.
        if (!preference.getSplashScreenImagePath().isEmpty() || !preference.getSplashScreenImagePath().equals("")) {
            main_layout.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
        }

        // The flag becomes true after any successful image load and is reset to false whenever
        // institute data is refreshed. A changed splash path therefore takes the else branch on
        // the next launch, so startup does not wait for the new image.
        if (preference.isSplashLoaded() && Utility.checkInternetConnection(this)) {
            Glide.with(this)
                    .load(preference.getSplashScreenImagePath())
                    .placeholder(getResources().getDrawable(R.drawable.bg_institudecode))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Logging.d("apicall", "image:https://portal.example" + preference.getSplashScreenImagePath());
                            // A failed image falls back to the institute name text, and the chain
                            // still continues.
                            main_layout.setVisibility(View.VISIBLE);
                            textMessage();
                            callUpdateOrGetServerApi();

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            // Success keeps only the image visible. The flag is saved at once, so
                            // later launches wait on this path again.
                            preference.setSplashLoaded(true);
                            preference.save(getApplicationContext());
                            loader.setVisibility(View.GONE);
                            im_institudeImage.setVisibility(View.VISIBLE);
                            main_layout.setVisibility(View.GONE);

                            callUpdateOrGetServerApi();
                            return false;
                        }
                    })
                    .into(im_institudeImage);
        } else {
            // Here the listeners only adjust the views. The chain is started right after the
            // request is issued and does not wait for either callback.
            Glide.with(this)
                    .load(preference.getSplashScreenImagePath())
                    .placeholder(getResources().getDrawable(R.drawable.bg_institudecode))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On a failure textMessage runs twice, once below and once here; it
                            // only sets views, so the second call repeats the same state.
                            textMessage();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            preference.setSplashLoaded(true);
                            preference.save(getApplicationContext());
                            main_layout.setVisibility(View.GONE);
                            loader.setVisibility(View.GONE);
                            im_institudeImage.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(im_institudeImage);
            textMessage();
            callUpdateOrGetServerApi();
        }


    }

    /**
     * Offline, this waits SPLASH_DISPLAY_LENGTH and then lets callUpdateVersionApi check again; if
     * the device is still offline, routing starts from saved values after about five seconds.
     * Online, the settings request comes first.
     */
    private void callUpdateOrGetServerApi() {
        if (!Utility.checkInternetConnection(getApplicationContext())) {
            // A Handler created with no looper argument posts to the current thread, here the main
            // thread, so the delayed step can touch views.
            new Handler().postDelayed(() -> callUpdateVersionApi(), SPLASH_DISPLAY_LENGTH);
        } else {
            getServerSetting();
        }
    }

    /**
     * When online, sends the stored institute code through institudeCode. Offline, it goes
     * straight to routing from saved values.
     */
    private void callUpdateVersionApi() {
        if (Utility.checkInternetConnection(getApplicationContext())) {

            institudeCode(String.valueOf(preference.getInstituteCode()));
        } else {
            performAction();
        }
    }


    /**
     * The argument is the stored institute code. A successful body copies the institute ids,
     * branding image paths, contact details, trial days and app name into Preference, then moves
     * on to appUpgrade. A null body or a false success goes to performAction. A network failure
     * also shows a generic error snackbar before routing.
     */
    private void institudeCode(String studentUserId) {

        apiInterface.rfInstitudeCode(studentUserId).enqueue(new Callback<RfInstitudeCode>() {
            @Override
            public void onFailure(Call<RfInstitudeCode> call, Throwable t) {
                call.cancel();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                performAction();
            }

            @Override
            public void onResponse(Call<RfInstitudeCode> call, Response<RfInstitudeCode> response) {
                RfInstitudeCode rfInstitudeCode = response.body();
                // The body is null-checked first because Retrofit returns null for non-success
                // HTTP codes.
                if (rfInstitudeCode != null && rfInstitudeCode.getSuccess()) {
                    preference.setInstituteUserID(rfInstitudeCode.getData().getInstituteUserID());
                    preference.setPartnerID(rfInstitudeCode.getData().getPartnerID());
                    preference.setInstituteCode(rfInstitudeCode.getData().getInstituteCode());
                    preference.setAppIconImagePath(rfInstitudeCode.getData().getAppIconImagePath());
                    preference.setAppSreachIconImagePath(rfInstitudeCode.getData().getAppSreachIconImagePath());
                    preference.setAppBrandingImagePath(rfInstitudeCode.getData().getAppBrandingImagePath());
                    preference.setSplashScreenImagePath(rfInstitudeCode.getData().getSplashScreenImagePath());
                    // Cleared because the splash path set just above may have changed; the next
                    // launch then loads it without waiting.
                    preference.setSplashLoaded(false);
                    // The trial days value is stored as text via String.valueOf.
                    preference.setFreeTrialDays(String.valueOf(rfInstitudeCode.getData().getFreeTrialDays()));
                    preference.setAppName(rfInstitudeCode.getData().getAppName());
                    preference.setUpdatedDateTimeImage(rfInstitudeCode.getData().getUpdatedDateTimeText());
                    preference.setInstituteName(rfInstitudeCode.getData().getInstituteName());
                    preference.setInstitudeEmail(rfInstitudeCode.getData().getInstituteEmailID());
                    preference.setInstituteMobileNo(rfInstitudeCode.getData().getInstituteMobileNo());
                    preference.setRazorPageLink(rfInstitudeCode.getData().getRazorPageLink());
                    // One save after all the setters persists the whole set together.
                    preference.save(InstitudeCodeActivity.this);
                    appUpgrade();

                } else performAction();
            }
        });
    }

    /**
     * Requests app settings for the stored institute since the stored sync date. If maintenance is
     * on, the chain stops on the maintenance view. Otherwise the app version and CCS flag go to
     * PreferenceHelper, the chain moves on to callUpdateVersionApi, and the settings are stored. A
     * null body, a false success, a network failure or an exception while building the call all
     * move on to callUpdateVersionApi.
     */
    private void getServerSetting() {
        try {
            // With no stored sync date, a fixed default start value is saved first so the request
            // carries a value.
            if (preference.getSyncDate() == null || preference.getSyncDate().isEmpty()) {
                preference.setSyncDate("01/01/1970 00:00:00");
                preference.save(this);
            }

            apiInterface.updateVersion(preference.getInstitudeID(), preference.getSyncDate()).enqueue(new Callback<RfGetSetting>() {
                @Override
                public void onResponse(Call<RfGetSetting> call, Response<RfGetSetting> response) {
                    RfGetSetting body = response.body();
                    if (body != null && body.getSuccess()) {
                        // Maintenance shows only when all three hold: the settings list is
                        // non-empty, its first entry has the maintenance flag set, and
                        // RfClient.isMaintenance is true. The empty check comes first, so get(0)
                        // is never reached on an empty list.
                        if (!body.getLstSettings().isEmpty() && body.getLstSettings().get(0).getMainhenanceSmartStudies() && RfClient.isMaintenance) {
                            maintenanceText.setVisibility(View.VISIBLE);
                            String description = body.getLstSettings().get(0).getMainhenanceDescriptionSmartStudies();
                            // The description must be longer than five characters to be shown. For
                            // example, a four-character text such as "test" is replaced by the
                            // fixed apology message.
                            if (description != null && description.length() > 5) {
                                maintenanceText.setText(description);
                            } else {
                                maintenanceText.setText("Sorry for inconvenience, We are on maintenance");
                            }
                            // No further call is made on this path, so the screen stays on the
                            // maintenance view.
                            maintenanceView.setVisibility(View.VISIBLE);
                        } else {
                            // Kept in its own try: a null or empty version list throws on get(0),
                            // but the exception is caught and the chain still continues below.
                            try {
                                preferenceHelper = PreferenceHelper.getInstance(InstitudeCodeActivity.this);
                                preferenceHelper.setVersionNumber(body.getLstApplicationVersion().get(0).getSmartStudiesAppVersion());
                                preferenceHelper.setisCheckCCS(body.isCheckCCS());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // This only enqueues a request. Retrofit delivers callbacks on the
                            // Android main thread, so setSetting below finishes before the
                            // institute-code response is handled.
                            callUpdateVersionApi();
                            maintenanceView.setVisibility(View.GONE);
                            if (body.getSuccess()) {
                                Preference.setSetting(body, InstitudeCodeActivity.this);
                            }
                        }
                    } else {
                        callUpdateVersionApi();
                    }
                }

                @Override
                public void onFailure(Call<RfGetSetting> call, Throwable t) {
                    call.cancel();
                    callUpdateVersionApi();
                }
            });

        } catch (Exception e) {
            callUpdateVersionApi();
        }

    }


    /**
     * Routes the user based on saved values. When online, a stored question-count payload is first
     * handed to a background task. Then, with a token and user id present: no board leads to board
     * selection if a mobile number is stored, otherwise to OTP verification. A board without a
     * class leads to class selection. Board, medium and class all set lead to the device-session
     * check when online, or to the home tabs when offline. Any other case goes to sign-up and
     * login.
     */
    private void performAction() {
        if (Utility.checkInternetConnection(getApplicationContext())) {

            String arrayList = QuestionCountDBController.getInstance(getApplicationContext()).getQuestionCountResponse();
            // A payload of five characters or fewer is not sent. The routing below does not wait
            // for the task to finish.
            if (arrayList != null && arrayList.length() > 5) {
                new QuestionSwipeCountTask(this).execute(arrayList);
            }
        }

        // Both values must be non-null and non-empty to reach any screen other than sign-up and
        // login.
        String userId = preference.getUserId();
        String token = preference.getUserToken();
        // An all-zero id means nothing has been chosen yet
        String boardId = preference.getBoardId();
        if (boardId != null && boardId.equals("00000000-0000-0000-0000-000000000000")) {
            boardId = null;
        }

        String mediumId = preference.getMediumId();
        if (mediumId != null && mediumId.equals("00000000-0000-0000-0000-000000000000")) {
            mediumId = null;
        }

        String classId = preference.getClassId();
        if (classId != null && classId.equals("00000000-0000-0000-0000-000000000000")) {
            classId = null;
        }

        if (token != null && userId != null) {
            if (token.length() > 0
                    && userId.length() > 0 && boardId == null) {
                String mobile_number = preference.getMobile();
                // Example: token and user id stored, no board, and an empty mobile number, so the
                // OTP verification screen opens instead of board selection.
                if (mobile_number != null && mobile_number.length() > 0) {
                    startActivity(new Intent(InstitudeCodeActivity.this, ChooseBoardActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(InstitudeCodeActivity.this, VerificationOtpSocialLoginActivity.class);
                    // The extras are read again from Preference, so they carry the stored values
                    // rather than the normalised local variables.
                    intent.putExtra("bordID", preference.getBoardId());
                    intent.putExtra("mediumID", preference.getMediumId());
                    intent.putExtra("classID", preference.getClassId());
                    intent.putExtra("userName", preference.getUserName());
                    startActivity(intent);
                    finish();
                }
            } else if (token.length() > 0 && userId.length() > 0 && boardId != null && boardId.length() > 0 && classId == null) {
                Intent intent = new Intent(InstitudeCodeActivity.this, ChooseClassActivity.class);
                intent.putExtra("boardId", preference.getBoardId());
                intent.putExtra("mediumId", preference.getMediumId());
                intent.putExtra("userName", preference.getUserName());
                startActivity(intent);
                finish();
            } else if (token.length() > 0 && userId.length() > 0 && boardId != null && boardId.length() > 0 && mediumId != null && mediumId.length() > 0 && classId != null && classId.length() > 0) {

                try {
                    if (Utility.checkInternetConnection(this)) {
                        // The session check finishes asynchronously; this activity stays open
                        // until singleDeviceLogin's callback navigates.
                        new GetSingleDeviceLogin().execute();
                    } else {
                        Intent intent = new Intent(this, HomeTabActivity.class);
                        startActivity(intent);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                // Example: board and class set but medium missing matches none of the branches
                // above, so the user lands here.
                startActivity(new Intent(InstitudeCodeActivity.this, SignUpLoginWithActivity.class));
                finish();
            }
        } else {
            // A null token or user id always leads to sign-up and login.
            startActivity(new Intent(InstitudeCodeActivity.this, SignUpLoginWithActivity.class));
            finish();
        }
    }

    private void questionSeeCount(String header, RequestBody qusetionID) {

        apiInterface.rfQuestionSeeCount(header, qusetionID).enqueue(new Callback<RfQuestionSeeCount>() {
            @Override
            public void onFailure(Call<RfQuestionSeeCount> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<RfQuestionSeeCount> call, Response<RfQuestionSeeCount> response) {

            }
        });

    }

    private void questionViewCount() {

        arrayListQuestionCount = preference.getQuestionIdArrayList();
        String Str = "";
        if (arrayListQuestionCount != null) {
            for (int i = 0; i < arrayListQuestionCount.size(); i++) {
                if (Str.length() == 0) {
                    Str = Str + "'";
                    Str = Str + arrayListQuestionCount.get(i);
                    Str = Str + "'";
                } else {
                    Str = Str + ",";
                    Str = Str + "'";
                    Str = Str + arrayListQuestionCount.get(i);
                    Str = Str + "'";
                }
            }
        }


        if (arrayListQuestionCount != null) {
            if (arrayListQuestionCount.size() > 0) {
                questionSeeCount(preference.getHeader(), RequestBody.create(MediaType.parse("text/plain"), Str));
            }
        }
    }

    /**
     * A stored update version number above 75 opens the upgrade dialog, and performAction is not
     * called here. Zero, negative values, and values from 1 to 75 all continue to routing. For
     * example, 76 shows the dialog and 75 routes.
     */
    public void appUpgrade() {
        try {
            if (preferenceHelper.getUpdateVersionNumber() > 0) {
                if (preferenceHelper.getUpdateVersionNumber() > 75) {
                    Utility.showAppUpgradeDialog(this);
                } else performAction();
            } else performAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * Asks the server whether this user is signed in elsewhere. A login from another device shows
     * one popup, and activity on another device shows a different one. If neither holds, the CCS
     * flag set plus an online device leads to getDefaultDiscount before the home tabs; otherwise
     * the home tabs open directly. A null body, or a null or false success flag, leaves the screen
     * unchanged, while a network failure opens the home tabs anyway.
     */
    private void singleDeviceLogin(String deviceId, String studentUserId) {
        apiInterface.singleDeviceLogin(deviceId, studentUserId, false).enqueue(new Callback<RfSingleDevicelogin>() {
            @Override
            public void onResponse(Call<RfSingleDevicelogin> call, Response<RfSingleDevicelogin> response) {
                RfSingleDevicelogin rfSingleDevicelogin = response.body();
                if (rfSingleDevicelogin != null) {
                    // Success is a boxed Boolean, so it is null-checked before being unboxed in
                    // the next condition.
                    if (rfSingleDevicelogin.getSuccess() != null) {
                        if (rfSingleDevicelogin.getSuccess()) {
                            if (rfSingleDevicelogin.getIsLoggedinFromOtherDevice()) {
                                Utility.singleDeviceLoginPopup(InstitudeCodeActivity.this);
                            } else if (rfSingleDevicelogin.getIsUserActiveOnOtherDevice()) {
                                Utility.singleDeviceNewUserPopup(InstitudeCodeActivity.this);
                            } else {
                                // The CCS flag comes from the settings response saved in
                                // getServerSetting; without a settings response it keeps whatever
                                // PreferenceHelper last stored.
                                if (preferenceHelper.isCheckCCS()) {
                                    if (Utility.checkInternetConnection(InstitudeCodeActivity.this)) {
                                        getDefaultDiscount();
                                    } else {
                                        Intent intent = new Intent(InstitudeCodeActivity.this, HomeTabActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                } else {
                                    Intent intent = new Intent(InstitudeCodeActivity.this, HomeTabActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RfSingleDevicelogin> call, Throwable t) {
                call.cancel();
                startActivity(new Intent(InstitudeCodeActivity.this, HomeTabActivity.class));
                finish();
            }
        });
    }

    /**
     * Reads the device id off the main thread and enqueues the session check. doInBackground
     * returns once the request is queued, and the response is handled in singleDeviceLogin's
     * callback on the main thread.
     */
    public class GetSingleDeviceLogin extends AsyncTask<Void, Void, Void> {

        public GetSingleDeviceLogin() {
        }

        @Override
        public Void doInBackground(Void... params) {
            singleDeviceLogin(Utility.androidDeveiceID(InstitudeCodeActivity.this), preference.getUserId());
            return null;
        }
    }


    /**
     * Fetches module, subject and chapter visibility for the stored institute and class since the
     * last sync date. It rewrites the local module status tables, opens the home tabs, stores the
     * response and advances the sync date. A network failure, a null body or a false success
     * leaves this screen showing. A login from another device shows the popup instead.
     */
    private void getDefaultDiscount() {
        try {

            progressDialog = new ProgressDialog(this);
            // Not cancellable, so the user cannot dismiss it before a response or failure arrives.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.pleasewait));
            progressDialog.show();

            String devieidID = Utility.androidDeveiceID(this);

            apiInterface.rfDefaultDiscount(preference.getHeader(),
                    preference.getInstitudeID(),
                    preference.getClassId(),
                    preference.getSyncDate(),
                    devieidID,
                    false).enqueue(new Callback<GetDefaultDiscountResponse>() {
                @Override
                public void onFailure(Call<GetDefaultDiscountResponse> call, Throwable t) {
                    call.cancel();
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<GetDefaultDiscountResponse> call, Response<GetDefaultDiscountResponse> response) {
                    GetDefaultDiscountResponse getDefaultDiscountResponse = response.body();
                    // Dismissed before the body checks, so every response closes it whatever its
                    // content.
                    progressDialog.dismiss();
                    if (getDefaultDiscountResponse != null) {
                        if (getDefaultDiscountResponse.getSuccess() != null) {
                            if (getDefaultDiscountResponse.getSuccess()) {
                                if (getDefaultDiscountResponse.isLogeedinFromOtherDevice) {
                                    Utility.singleDeviceLoginPopup(InstitudeCodeActivity.this);
                                } else {
                                    ModuleStatusDBController moduleStatusDBController = ModuleStatusDBController.getInstance(InstitudeCodeActivity.this);

                                    // Old rows are deleted only when all four lists are present
                                    // and at least one is non-empty. For example, an empty PDF
                                    // list with two textbook masters clears the tables. Four empty
                                    // lists keep the old rows, and the CCS module rows below are
                                    // added on top of them.
                                    if (getDefaultDiscountResponse.getDataTextBookPdf() != null
                                            && getDefaultDiscountResponse.getDataTextBookMaster() != null
                                            && getDefaultDiscountResponse.getDataPapersetModels() != null
                                            && getDefaultDiscountResponse.getDataQuestionBankChapterList() != null)
                                        if (getDefaultDiscountResponse.getDataTextBookPdf().size() != 0
                                                || getDefaultDiscountResponse.getDataTextBookMaster().size() != 0
                                                || getDefaultDiscountResponse.getDataPapersetModels().size() != 0
                                                || getDefaultDiscountResponse.getDataQuestionBankChapterList().size() != 0) {
                                            moduleStatusDBController.deleteModuleStatusData();
                                        }


                                    List<GetDefaultDiscountResponse.CCSModule> cCSModuleList = getDefaultDiscountResponse.getcCSModules();
                                    if (cCSModuleList != null) {
                                        for (int i = 0; i < cCSModuleList.size(); i++) {
                                            ModuleStatus moduleStatus = new ModuleStatus();
                                            // Concatenating with an empty string turns the module
                                            // code into a String whatever its type.
                                            moduleStatus.setModuleCode(cCSModuleList.get(i).getCustomContentSettingModuleCode() + "");
                                            moduleStatus.setModuleStatus(cCSModuleList.get(i).getShowInAppStatus());

                                            moduleStatusDBController.insertModule(moduleStatus);
                                        }
                                    }


                                    // Textbook PDFs are stored as subjects under the PDF module
                                    // code, using the PDF-visible flag as their status.
                                    List<GetDefaultDiscountResponse.DataTextBookPdf> dataTextBookPdfList =
                                            getDefaultDiscountResponse.getDataTextBookPdf();
                                    if (dataTextBookPdfList != null) {
                                        for (int i = 0; i < dataTextBookPdfList.size(); i++) {
                                            SubjectStatus subjectStatus = new SubjectStatus();
                                            subjectStatus.setModuleCode(Constant.MODULE_CODE_TB_PDF);
                                            subjectStatus.setSubjectID(dataTextBookPdfList.get(i).getTextBookID());
                                            subjectStatus.setSubjectStatus(dataTextBookPdfList.get(i).getPDFVisible());

                                            moduleStatusDBController.insertSubject(subjectStatus);
                                        }
                                    }


                                    List<GetDefaultDiscountResponse.DataTextBookMaster> dataTextBookMasterList =
                                            getDefaultDiscountResponse.getDataTextBookMaster();
                                    if (dataTextBookMasterList != null) {
                                        for (int i = 0; i < dataTextBookMasterList.size(); i++) {
                                            SubjectStatus subjectStatus = new SubjectStatus();
                                            subjectStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                            subjectStatus.setSubjectID(dataTextBookMasterList.get(i).getTextBookID());
                                            subjectStatus.setSubjectStatus(dataTextBookMasterList.get(i).getTextbookVisible());

                                            moduleStatusDBController.insertSubject(subjectStatus);

                                            // Each textbook's chapters are stored with that
                                            // textbook's id as their subject id. The loop
                                            // condition also guards against a null chapter list.
                                            List<GetDefaultDiscountResponse.TextBookChapter> dataTextBookChapterList =
                                                    dataTextBookMasterList.get(i).getTextBookChapters();
                                            for (int j = 0; dataTextBookChapterList != null && j < dataTextBookChapterList.size(); j++) {
                                                ChapterStatus chapterStatus = new ChapterStatus();
                                                chapterStatus.setChapterID(dataTextBookChapterList.get(j).getChapterTopicID());
                                                chapterStatus.setSubjectID(dataTextBookMasterList.get(i).getTextBookID());
                                                chapterStatus.setChapterStatus(dataTextBookChapterList.get(j).getShowAnswers());
                                                chapterStatus.setModuleCode(Constant.MODULE_CODE_TB);

                                                moduleStatusDBController.insertChapter(chapterStatus);
                                            }
                                        }
                                    }


                                    // Each paperset is written three times, under the
                                    // solved-paper, sample-paper and worksheet module codes, each
                                    // time with the same show-answer flag.
                                    List<GetDefaultDiscountResponse.DataPapersetModel> dataPapersetModelList =
                                            getDefaultDiscountResponse.getDataPapersetModels();
                                    if (dataPapersetModelList != null) {
                                        for (int i = 0; i < dataPapersetModelList.size(); i++) {
                                            SubjectStatus subjectStatus = new SubjectStatus();
                                            subjectStatus.setModuleCode(Constant.MODULE_CODE_SOLVED_PAPER);
                                            subjectStatus.setSubjectID(dataPapersetModelList.get(i).getPaperSetID());
                                            subjectStatus.setSubjectStatus(dataPapersetModelList.get(i).getShowAnswer());

                                            moduleStatusDBController.insertSubject(subjectStatus);
                                        }
                                    }

                                    List<GetDefaultDiscountResponse.DataPapersetModel> dataPapersetModelList2 =
                                            getDefaultDiscountResponse.getDataPapersetModels();
                                    if (dataPapersetModelList != null) {
                                        for (int i = 0; i < dataPapersetModelList2.size(); i++) {
                                            SubjectStatus subjectStatus = new SubjectStatus();
                                            subjectStatus.setModuleCode(Constant.MODULE_CODE_SAMPLE_PAPER);
                                            subjectStatus.setSubjectID(dataPapersetModelList2.get(i).getPaperSetID());
                                            subjectStatus.setSubjectStatus(dataPapersetModelList2.get(i).getShowAnswer());

                                            moduleStatusDBController.insertSubject(subjectStatus);
                                        }
                                    }

                                    List<GetDefaultDiscountResponse.DataPapersetModel> dataPapersetModelList3 =
                                            getDefaultDiscountResponse.getDataPapersetModels();
                                    if (dataPapersetModelList != null) {
                                        for (int i = 0; i < dataPapersetModelList3.size(); i++) {
                                            SubjectStatus subjectStatus = new SubjectStatus();
                                            subjectStatus.setModuleCode(Constant.MODULE_CODE_WORK_SHEET);
                                            subjectStatus.setSubjectID(dataPapersetModelList3.get(i).getPaperSetID());
                                            subjectStatus.setSubjectStatus(dataPapersetModelList3.get(i).getShowAnswer());

                                            moduleStatusDBController.insertSubject(subjectStatus);
                                        }
                                    }


                                    // Question bank entries go into the subject table keyed by
                                    // chapter id, under the question bank module code.
                                    List<GetDefaultDiscountResponse.DataQuestionBankChapterList> dataQuestionBankChapterLists =
                                            getDefaultDiscountResponse.getDataQuestionBankChapterList();
                                    if (dataQuestionBankChapterLists != null) {
                                        for (int i = 0; i < dataQuestionBankChapterLists.size(); i++) {
                                            SubjectStatus subjectStatus = new SubjectStatus();
                                            subjectStatus.setModuleCode(Constant.MODULE_CODE_QB);
                                            subjectStatus.setSubjectID(dataQuestionBankChapterLists.get(i).getChapterID());
                                            subjectStatus.setSubjectStatus(dataQuestionBankChapterLists.get(i).getShowInAppStatus());

                                            moduleStatusDBController.insertSubject(subjectStatus);
                                        }
                                    }


                                    // startActivity only queues the launch, so the saves below
                                    // complete before the home tabs are created on the main
                                    // thread.
                                    Intent i = new Intent(InstitudeCodeActivity.this, HomeTabActivity.class);
                                    startActivity(i);
                                    Preference.setDefaultDiscountData(getDefaultDiscountResponse, getApplicationContext());


                                    // The sync date moves forward only on this full success path;
                                    // the next settings and visibility requests send the new
                                    // value.
                                    preference.setSyncDate(Utility.getSyncDate());
                                    preference.save(getApplicationContext());

                                    // finishAffinity closes this activity and the ones below it in
                                    // the same task, so Back does not return to the launch flow.
                                    finishAffinity();
                                }
                            }
                        }
                    }

                }
            });

        } catch (Exception e) {
        }
    }


    /**
     * Replaces the loader with the text layout. It shows the stored institute name, or sets the
     * welcome text when no name is stored; in that case the name view keeps its layout text.
     */
    private void textMessage() {

        loader.setVisibility(View.GONE);
        main_layout.setVisibility(View.VISIBLE);

        if (preference.getInstituteName() != null && !preference.getInstituteName().equalsIgnoreCase("")) {
            tx_institudeName.setText(preference.getInstituteName());
        } else {
            welcome_text.setText("Welcome");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) disposable.dispose();
    }


    /**
     * Called by the retry dialog registered through Utility.setOnRetryClick. It restarts from the
     * settings request only when online, so a tap while still offline does nothing.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(this))
            getServerSetting();
    }

    public class RegisterToken extends AsyncTask<Void, Void, Void> {

        private RegisterToken() {
        }

        @SuppressLint("WrongThread")
        @Override
        public Void doInBackground(Void... params) {
            new DeviceRegister(InstitudeCodeActivity.this).execute(preference.getHeader());
            return null;
        }
    }

}
