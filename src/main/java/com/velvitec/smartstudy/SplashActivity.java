/*
 * Runs the first-run registration screen, where the user enters either a five-box institute code
 * or a three-part activation code. When an institute ID and code are already stored, it goes
 * straight on to InstitudeCodeActivity. Otherwise it fetches server settings for a maintenance
 * overlay and, if no code is stored, first tries a fixed built-in institute code before revealing
 * the form. Text watchers move focus between boxes and call disableFields, which lets only one
 * code group hold input at a time. An institute code checked in institudeCode, or an activation
 * code verified through activationCallBackImpl and answered in onSuccess or onFail, is saved into
 * Preference and leads to SignUpLoginWithActivity; rejected codes turn the boxes red until
 * tx_wrongCode or another reset clears them.
 */
package com.velvitec.smartstudy;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.generic.InstitudeCodeActivity;
import com.velvitec.smartstudy.presentation.login.ActivationCallBackImpl;
import com.velvitec.smartstudy.presentation.login.ActivationCallBacks;
import com.velvitec.smartstudy.presentation.login.ActivationCodeActivity;
import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;
import com.velvitec.smartstudy.presentation.signuploginwith.SignUpLoginWithActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.ActivationKey;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.pojo.rfinstitudecode.RfInstitudeCode;
import com.velvitec.smartstudy.repository.server.asynTask.DeviceRegister;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.PreferenceHelper;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import io.reactivex.disposables.Disposable;
import retrofit2.Callback;
import retrofit2.Response;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Serves three callback roles: click handler for the form, retry target for the no-internet
 * dialog, and receiver of activation-code results through onSuccess and onFail.
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener,
        Utility.onRetryButtonClick, ActivationCallBacks {
    /**
     * edit1 to edit5 each hold part of the institute code and are concatenated in order. edtCode1
     * to edtCode3 are the three hyphen-joined parts of the activation code.
     */
    public EditText edit1, edit2 , edit3 , edit4 , edit5, edtCode1, edtCode2, edtCode3;
    /**
     * These circles sit with the institute-code boxes; tryAgain and wrongCodeEror switch them
     * between the normal and the red drawable.
     */
    private ImageView im_circle1, im_circle2, im_circle3, im_circle4, im_circle5;
    public Button btn_login , buyActivationCode, txtAlreadySignUp;
    private TextView tx_wrongCode, tx_termCondition, tv_privacyPolicy;
    private TextView tx_institudeName, welcome_text;
    private Preference preference;
    /**
     * This non-cancelable progress dialog is shown while institudeCode waits for the server. It is
     * dismissed only if it is still showing and the activity is not finishing.
     */
    private ProgressDialog dialog;

    public static FireBaseDataController fireBaseDataController;
    public RfApi apiInterface;
    private PreferenceHelper preferenceHelper;
    /**
     * Overlay that getServerSetting shows when the server reports maintenance and hides otherwise.
     */
    private View maintenanceView;
    private TextView maintenanceText;
    private Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institude_code);

        // Init server API client
        apiInterface = ApiClient.getClient().create(RfApi.class);
        // The helper gets this activity both as its host and as its ActivationCallBacks, so a
        // verified activation code comes back in onSuccess and a rejected one in onFail.
        activationCallBackImpl = new ActivationCallBackImpl();
        activationCallBackImpl.setActivity(this);
        activationCallBackImpl.setCartCallBacks(this);

        // initilized may start InstitudeCodeActivity and call finish(). finish() does not return
        // from onCreate, so the remaining lines still run.
        initilized();

        // The static flag is cleared before the snackbar is shown, so each time it is set the
        // message appears only once.
        if (Constant.isNeedToShowMsg){
            Constant.isNeedToShowMsg = false;
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "You need to first register either using institute code or activation code");
        }
        keyHash();

        // With no stored institute code, the form and both links stay hidden while a fixed
        // built-in code is looked up. institudeCode reveals them through showForm if that lookup
        // fails or is rejected, and leaves the screen if it succeeds.
        if (preference.getInstituteCode() == null){
            findViewById(R.id.ll_main).setVisibility(View.GONE);
            findViewById(R.id.tx_termCondition).setVisibility(View.GONE);
            findViewById(R.id.tv_privacyPolicy).setVisibility(View.GONE);
            institudeCode(String.valueOf(10444));
        }else {
            findViewById(R.id.ll_main).setVisibility(View.VISIBLE);
            findViewById(R.id.tx_termCondition).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_privacyPolicy).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the two code groups exclusive. Example: typing "7" into edit1 disables all three
     * activation boxes. Clearing all five institute boxes re-enables them. The second block does
     * the same in the other direction.
     */
    private void disableFields() {
        if (edit1.getText().toString().isEmpty() && edit2.getText().toString().isEmpty()
                && edit3.getText().toString().isEmpty() && edit4.getText().toString().isEmpty()
                && edit5.getText().toString().isEmpty()){
            edtCode1.setEnabled(true);
            edtCode2.setEnabled(true);
            edtCode3.setEnabled(true);
        } else {
            edtCode1.setEnabled(false);
            edtCode2.setEnabled(false);
            edtCode3.setEnabled(false);
        }
        // Any text in an activation box disables all five institute boxes; all three activation
        // boxes must be empty to enable them again.
        if (edtCode1.getText().toString().isEmpty() && edtCode2.getText().toString().isEmpty() && edtCode3.getText().toString().isEmpty()){
            edit1.setEnabled(true);
            edit2.setEnabled(true);
            edit3.setEnabled(true);
            edit4.setEnabled(true);
            edit5.setEnabled(true);
        } else {
            edit1.setEnabled(false);
            edit2.setEnabled(false);
            edit3.setEnabled(false);
            edit4.setEnabled(false);
            edit5.setEnabled(false);
        }
    }

    /**
     * Asks the server for app settings, using the stored sync date, and shows or hides the
     * maintenance overlay from the first settings entry.
     */
    private void getServerSetting(){
        try {
            // The sync date is sent as a request parameter, so a missing or empty value is
            // replaced with the default string and saved first.
            if (preference.getSyncDate() == null || preference.getSyncDate().isEmpty()){
                preference.setSyncDate("01/01/1970 00:00:00");
                preference.save(SplashActivity.this);
            }

            // enqueue runs the request asynchronously. Retrofit on Android delivers onResponse and
            // onFailure on the main thread, which is why the callbacks can touch views directly.
            apiInterface.updateVersion("00000000-0000-0000-0000-000000000000", preference.getSyncDate()).enqueue(new Callback<RfGetSetting>() {
                @Override
                public void onResponse(Call<RfGetSetting> call, Response<RfGetSetting> response) {
                    RfGetSetting rfGetSetting = response.body();
                    // A null body, such as on an HTTP error status, leaves the overlay and the
                    // stored link unchanged.
                    if (rfGetSetting != null) {
                        try {
                            if (rfGetSetting.getSuccess()) {

                                // The overlay needs both the server's maintenance flag and
                                // RfClient.isMaintenance. An empty settings list makes get(0)
                                // throw; the catch below handles that and leaves the overlay as it
                                // was.
                                if (rfGetSetting.getLstSettings().get(0).getMainhenanceSmartStudies() && RfClient.isMaintenance) {
                                    maintenanceText.setVisibility(View.VISIBLE);
                                    final String text = rfGetSetting.getLstSettings().get(0).getMainhenanceDescriptionSmartStudies();
                                    // Null text, or text of five characters or fewer, gets the
                                    // fixed apology instead. Example: "Down" has length 4, so the
                                    // fallback is shown; "Closed today" has length 12, so it is
                                    // shown as is.
                                    if (text != null && text.length() > 5){
                                        maintenanceText.setText(text);
                                    }else {
                                        maintenanceText.setText("Sorry for inconvenience, We are on maintenance");
                                    }
                                    maintenanceView.setVisibility(View.VISIBLE);
                                } else {
                                    maintenanceView.setVisibility(View.GONE);
                                    // The link is stored only when the screen is not in
                                    // maintenance.
                                    preferenceHelper.setWhatsUpLink(rfGetSetting.getLstSettings().get(0).getWhatsappClickUrl());
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RfGetSetting> call, Throwable t) {
                    // A network failure changes no views and stores nothing.
                    call.cancel();
                }
            });
        } catch (Exception ignored){
        }
    }
    /**
     * Creates the dialog and preference helpers, binds the views, may redirect to
     * InstitudeCodeActivity, then registers listeners and starts the settings request, in that
     * order.
     */
    private void initilized() {
        this.dialog =new ProgressDialog(this);
        preference =  Preference.getInstance(this);
        preferenceHelper = PreferenceHelper.getInstance(this);
		
		btn_login =  findViewById(R.id.btn_login);
		edtCode1 =  findViewById(R.id.edtCode1);
		edtCode2 =  findViewById(R.id.edtCode2);
		edtCode3 =  findViewById(R.id.edtCode3);
        txtAlreadySignUp = findViewById(R.id.txtAlreadySignUp);
        buyActivationCode = findViewById(R.id.txtBuyActivationCode);
        maintenanceView = findViewById(R.id.maintenance_view);
        // maintenanceText is a child of maintenanceView, so it is looked up inside that view.
        maintenanceText  = maintenanceView.findViewById(R.id.maintenanceText);
        // getServerSetting writes the same default; both places check it, so the value is set
        // before it is first used.
        if (preference.getSyncDate() == null || preference.getSyncDate().isEmpty()){
            preference.setSyncDate("01/01/1970 00:00:00");
            preference.save(SplashActivity.this);
        }
        // The redirect needs a stored institute ID that differs from the fixed identifier string
        // sent in the settings request, plus a non-empty institute code. Only then has
        // registration already succeeded.
        if (preference.getInstitudeID() != null && !preference.getInstitudeID().equals("00000000-0000-0000-0000-000000000000") && preference.getInstituteCode() != null && !preference.getInstituteCode().isEmpty()) {
            startActivity(new Intent(this, InstitudeCodeActivity.class));
            finish();
        }

        // onClickListener binds the circles, error text and institute boxes. It must run before
        // anything calls tryAgain, wrongCodeEror or disableFields.
        onClickListener();
        getServerSetting();
    }

    /**
     * Created and wired in onCreate. The login button and onRetryClick call its
     * verifyActivationCode for activation codes.
     */
    public ActivationCallBackImpl activationCallBackImpl;

    /**
     * Reverses the hiding done in onCreate when no institute code is stored.
     */
    private void showForm() {
        findViewById(R.id.ll_main).setVisibility(View.VISIBLE);
        findViewById(R.id.tx_termCondition).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_privacyPolicy).setVisibility(View.VISIBLE);
    }

    /**
     * Looks up an institute code on the server. Accepted codes are stored and lead to sign-up;
     * rejected codes produce the red error state or the inactive-institute dialog. A blocking
     * dialog stays up until a response or failure arrives.
     */
    private void institudeCode(final String code) {
        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        apiInterface.rfInstitudeCode(code).enqueue(new Callback<RfInstitudeCode>() {
            @Override
            public void onResponse(Call<RfInstitudeCode> call, Response<RfInstitudeCode> response) {

                RfInstitudeCode rfInstitudeCode = response.body();
                // The isFinishing check keeps the dialog from being dismissed while the activity
                // is already finishing.
                if (dialog !=null && dialog.isShowing() && !isFinishing()) {
                    dialog.dismiss();
                }
                // Short-circuit order means getData() is read here only for a non-null, successful
                // body. Example: success with status "0" reveals the form, and the branch below
                // then marks the boxes red.
                if (rfInstitudeCode == null || !rfInstitudeCode.getSuccess() || !"1".equals(rfInstitudeCode.getData().getStatus())) {
                    showForm();
                }
                if (rfInstitudeCode != null && rfInstitudeCode.getSuccess()){
                    Utility.hideSoftKeyboard(SplashActivity.this);
                    // Only status "1" counts as an accepted code. Any other status on a successful
                    // response is treated as a wrong code.
                    if (rfInstitudeCode.getData().getStatus().equals("1")){
                        preference.setInstitudeID(rfInstitudeCode.getData().getInstituteID());
                        preference.setInstituteUserID(rfInstitudeCode.getData().getInstituteUserID());
                        preference.setInstitudeID(rfInstitudeCode.getData().getInstituteID());
                        preference.setPartnerID(rfInstitudeCode.getData().getPartnerID());
                        preference.setInstituteCode(rfInstitudeCode.getData().getInstituteCode());
                        preference.setAppIconImagePath(rfInstitudeCode.getData().getAppIconImagePath());
                        preference.setAppSreachIconImagePath(rfInstitudeCode.getData().getAppSreachIconImagePath());
                        preference.setAppBrandingImagePath(rfInstitudeCode.getData().getAppBrandingImagePath());
                        preference.setSplashScreenImagePath(rfInstitudeCode.getData().getSplashScreenImagePath());
                        // The splash-loaded flag is reset together with the new image paths stored
                        // just above.
                        preference.setSplashLoaded(false);
                        preference.setFreeTrialDays(String.valueOf(rfInstitudeCode.getData().getFreeTrialDays()));
                        preference.setAppName(rfInstitudeCode.getData().getAppName());
                        preference.setUpdatedDateTimeImage(rfInstitudeCode.getData().getUpdatedDateTimeText());
                        preference.setInstituteName(rfInstitudeCode.getData().getInstituteName());
                        preference.setInstitudeEmail(rfInstitudeCode.getData().getInstituteEmailID());
                        preference.setInstituteMobileNo(rfInstitudeCode.getData().getInstituteMobileNo());
                        preference.setRazorPageLink(rfInstitudeCode.getData().getRazorPageLink());
                        preference.setSuccessInstitudeCode(true);
                        preference.save(SplashActivity.this);
                        Intent intent = new Intent(SplashActivity.this, SignUpLoginWithActivity.class);
                        startActivity(intent);
                        // finish() takes this screen off the back stack, so Back from the sign-up
                        // screen does not return here.
                        finish();
                    } else {
                        wrongCodeEror();
                    }

                } else if (rfInstitudeCode != null && !rfInstitudeCode.getSuccess() && rfInstitudeCode.getData().getStatus().equals("2")) {
                    if (rfInstitudeCode.getData().getMessage().contains("no longer active")){
                        Utility.dialogInstituteInactive(SplashActivity.this);
                    } else {
                        wrongCodeEror();
                    }
                }
            }
            @Override
            public void onFailure(Call<RfInstitudeCode> call, Throwable t) {
                // On a network failure the form is revealed, with no red error state, so the user
                // can type a code.
                call.cancel();
                showForm();
                if (dialog !=null && dialog.isShowing() && !isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Runs device registration from a background AsyncTask by building a DeviceRegister and
     * executing it with the stored request header.
     */
    public class RegisterToken extends AsyncTask<Void, Void, Void>{

        private RegisterToken() {
        }

        /**
         * The annotation silences Lint's thread check for the execute call made inside
         * doInBackground.
         */
        @SuppressLint("WrongThread")
        @Override
        public Void doInBackground(Void... voids) {
            DeviceRegister deviceRegister = new DeviceRegister(SplashActivity.this);
            deviceRegister.execute(preference.getHeader());
            return null;
        }
    }

    /**
     * Binds the remaining views, renders the two link texts, installs the text watchers and click
     * listeners, and starts token registration.
     */
    private void onClickListener(){
		im_circle1 =  findViewById(R.id.im_circle1);
		im_circle2 =  findViewById(R.id.im_circle2);
		im_circle3 = findViewById(R.id.im_circle3);
		im_circle4 =  findViewById(R.id.im_circle4);
		im_circle5 =  findViewById(R.id.im_circle5);
		tx_wrongCode = findViewById(R.id.tx_wrongCode);
		tx_termCondition = findViewById(R.id.tx_termCondition);
        tv_privacyPolicy = findViewById(R.id.tv_privacyPolicy);
        
        // Html.fromHtml turns the font colour and underline tags into styled text for the link.
        String text_TermCondition = "<font color='#ffffff'> By joining us, you agree to our </font><font color='#ffffff'><u>Terms and Conditions</u> </font><font color='#ffffff'></font>";
        tx_termCondition.setText(Html.fromHtml(text_TermCondition));
   
        
        String text_PrivacyPolicy = "<u>Privacy Policy</u> </font>";
        tv_privacyPolicy.setText(Html.fromHtml(text_PrivacyPolicy));
		edit1 =  findViewById(R.id.edit1);
		edit2 =  findViewById(R.id.edit2);
		edit3 =  findViewById(R.id.edit3);
		edit4 =  findViewById(R.id.edit4);
		edit5 =  findViewById(R.id.edit5);
        // The watchers are installed only after all eight boxes are bound, because each one calls
        // disableFields, which reads all eight.
        setupInputListeners();
        setupActivationInputListeners();
		btn_login.setOnClickListener(this);
		tx_wrongCode.setOnClickListener(this);
		tx_termCondition.setOnClickListener(this);
        tv_privacyPolicy.setOnClickListener(this);

        // Token registration starts each time this method runs, which means on each onCreate.
        RegisterToken registerToken = new RegisterToken();
        registerToken.execute();

        // Opens the login-only path with the isOnlyLogin extra, then clears both code groups so
        // the screen is reset on return.
        txtAlreadySignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, SignUpLoginWithActivity.class);
                intent.putExtra("isOnlyLogin", true);
                startActivity(intent);
                // Each setText("") fires the watchers, so disableFields re-enables both groups
                // once every box is empty.
                tryAgainActivation();
                tryAgain();
            }
        });

        // Opens the screen for buying an activation code and resets both groups the same way.
        buyActivationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, ActivationCodeActivity.class);
                startActivity(intent);
                tryAgainActivation();
                tryAgain();
            }
        });
    }

    /**
     * Installs watchers on the three activation boxes. A full part moves focus forward, and
     * emptying a box moves focus back.
     */
    private void setupActivationInputListeners() {
        edtCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                disableFields();
                // Three characters complete a part. Example: typing "ABC" into edtCode1 moves
                // focus to edtCode2.
                if (s.length() == 3) {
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
                disableFields();
                // Emptying the middle part sends focus back to edtCode1; filling it to three
                // characters moves focus on to edtCode3.
                if (s.length() == 0){
                    edtCode1.requestFocus(View.FOCUS_DOWN);
                } else
                if (s.length() == 3) {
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
                disableFields();
                // The last part only moves focus backward, to edtCode2, when it becomes empty.
                if (s.length() == 0){
                    edtCode2.requestFocus(View.FOCUS_DOWN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Installs watchers on the five institute boxes. Each box advances focus after one character
     * and steps back on deletion.
     */
    private void setupInputListeners() {
        edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                disableFields();
                // The first box only moves forward; it has no previous box to return to.
                if (s.length() == 1) {
                    edit2.requestFocus(View.FOCUS_DOWN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                disableFields();
                // count is the number of characters just inserted, so it is 0 on a deletion.
                // Example: backspace in edit2 gives count 0 and moves focus to edit1; typing "4"
                // gives length 1 and moves focus to edit3.
                if (count == 0){
                    edit1.requestFocus(View.FOCUS_DOWN);
                } else
                if (s.length() == 1) {
                    edit3.requestFocus(View.FOCUS_DOWN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                disableFields();
                if (count == 0){
                    edit2.requestFocus(View.FOCUS_DOWN);
                } else
                if (s.length() == 1) {
                    edit4.requestFocus(View.FOCUS_DOWN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                disableFields();
                if (count == 0){
                    edit3.requestFocus(View.FOCUS_DOWN);
                } else
                if (s.length() == 1) {
                    edit5.requestFocus(View.FOCUS_DOWN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                disableFields();
                // The last box only steps back, to edit4, on a deletion.
                if (count == 0){
                    edit4.requestFocus(View.FOCUS_DOWN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows the no-internet dialog and registers this activity as the retry target, so its retry
     * button calls onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(SplashActivity.this);
        Utility.setOnRetryClick(SplashActivity.this);
    }

    /**
     * Puts the institute group back to its normal state: circles, black text, empty boxes, and the
     * error text hidden.
     */
    private void tryAgain(){
        im_circle1.setImageResource(R.drawable.ic_institudecode_circle);
        im_circle2.setImageResource(R.drawable.ic_institudecode_circle);
        im_circle3.setImageResource(R.drawable.ic_institudecode_circle);
        im_circle4.setImageResource(R.drawable.ic_institudecode_circle);
        im_circle5.setImageResource(R.drawable.ic_institudecode_circle);
        edit1.setTextColor(Color.BLACK);
        edit2.setTextColor(Color.BLACK);
        edit3.setTextColor(Color.BLACK);
        edit4.setTextColor(Color.BLACK);
        edit5.setTextColor(Color.BLACK);
        edit1.setText("");
        edit2.setText("");
        edit3.setText("");
        edit4.setText("");
        edit5.setText("");
        // Clearing the boxes fires the watchers, which can move focus around; this final call
        // leaves focus on the first box.
        edit1.requestFocus();
        tx_wrongCode.setVisibility(View.INVISIBLE);
    }private void tryAgainActivation(){

        // Resets only the activation group's colour and text. The institute circles are not
        // touched.
        edtCode1.setTextColor(Color.BLACK);
        edtCode2.setTextColor(Color.BLACK);
        edtCode3.setTextColor(Color.BLACK);
        edtCode1.setText("");
        edtCode2.setText("");
        edtCode3.setText("");
        tx_wrongCode.setVisibility(View.INVISIBLE);
    }
    /**
     * Marks the activation parts red and shows the shared tx_wrongCode text, which also serves as
     * the reset control.
     */
    private void wrongActivationCodeEror(){
        edtCode1.setTextColor(Color.RED);
        edtCode2.setTextColor(Color.RED);
        edtCode3.setTextColor(Color.RED);
        tx_wrongCode.setVisibility(View.VISIBLE);

    }

    /**
     * Marks the institute group red through both the circles and the text colour, and shows
     * tx_wrongCode.
     */
    private void wrongCodeEror(){
        im_circle1.setImageResource(R.drawable.ic_institudecode_red_circle);
        im_circle2.setImageResource(R.drawable.ic_institudecode_red_circle);
        im_circle3.setImageResource(R.drawable.ic_institudecode_red_circle);
        im_circle4.setImageResource(R.drawable.ic_institudecode_red_circle);
        im_circle5.setImageResource(R.drawable.ic_institudecode_red_circle);
        edit1.setTextColor(Color.RED);
        edit2.setTextColor(Color.RED);
        edit3.setTextColor(Color.RED);
        edit4.setTextColor(Color.RED);
        edit5.setTextColor(Color.RED);
        tx_wrongCode.setVisibility(View.VISIBLE);

    }


    /**
     * Computes a Base64-encoded SHA digest of each signing certificate of this package. Lookup or
     * algorithm failures are caught and ignored.
     */
    public void keyHash() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e1) {
        }
    }

    @Override
    public void onClick(View v) {
        // The login button works only with a connection. Otherwise it opens the no-internet
        // dialog, whose retry repeats the same checks in onRetryClick.
        switch (v.getId()) {
            case R.id.btn_login:

                if (Utility.checkInternetConnection(getApplicationContext())) {
                    // The five boxes are joined in order. Example: "1","2","3","4","5" gives
                    // "12345".
                    String institudeCode = edit1.getText().toString() + edit2.getText().toString() + edit3.getText().toString() + edit4.getText().toString() + edit5.getText().toString();
                    // Each part is upper-cased and the parts are joined with two hyphens. Example:
                    // "abc","def","ghi" gives "ABC-DEF-GHI", length 11. With all parts empty the
                    // result is "--", length 2.
                    String activationCode = edtCode1.getText().toString().toUpperCase() + "-" + edtCode2.getText().toString().toUpperCase() + "-" + edtCode3.getText().toString().toUpperCase();
                    // The institute code takes priority when longer than four characters. The
                    // activation code needs more than eight characters, so its three parts must
                    // total at least seven; "AB-CD-EF" has length 8 and is rejected.
                    if (institudeCode.length() > 4){
                        institudeCode(institudeCode);
                    } else if (activationCode.length() > 8){
                        activationCallBackImpl.verifyActivationCode(activationCode);
                    }
                    else {
                        // With neither code long enough, the user sees the validation toast and
                        // the institute group is reset.
                        Toast.makeText(this, getResources().getString(R.string.institude_validation), Toast.LENGTH_SHORT).show();
                        tryAgain();
                    }


                }
                else {
                    showAlertInternet();
                }
                break;
            case R.id.tx_termCondition:
                startActivity(new Intent(SplashActivity.this, TermsWebViewActivity.class));
                break;

            case R.id.tv_privacyPolicy:
                Intent intent = new Intent(SplashActivity.this, TermsWebViewActivity.class);
                // The privacy link opens the same web view as the terms link, but passes the
                // policy URL in the "url" extra; the terms link passes no extra.
                intent.putExtra("url", getResources().getString(R.string.policy_web_view));
                startActivity(intent);
                break;

            case R.id.tx_wrongCode:
                // If all institute boxes are empty, the error must come from the activation path,
                // so only that group is cleared; otherwise the institute group is cleared.
                if (edit1.getText().toString().isEmpty() && edit2.getText().toString().isEmpty()
                        && edit3.getText().toString().isEmpty() && edit4.getText().toString().isEmpty()
                        && edit5.getText().toString().isEmpty()){
                    tryAgainActivation();
                } else {
                    tryAgain();
                }
                break;
        }
    }

    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(SplashActivity.this)) {
            String institudeCode = edit1.getText().toString() + edit2.getText().toString() + edit3.getText().toString() + edit4.getText().toString() + edit5.getText().toString();
            // Unlike the login button, this path does not upper-case the activation parts.
            String activationCode = edtCode1.getText().toString() + "-" + edtCode2.getText().toString() + "-" + edtCode3.getText().toString();
            if (institudeCode.length() > 4){
                institudeCode(institudeCode);
            } else if (activationCode.length() > 8){
                activationCallBackImpl.verifyActivationCode(activationCode);
            }
            else {
                Toast.makeText(this, getResources().getString(R.string.institude_validation), Toast.LENGTH_SHORT).show();
                tryAgain();
            }
        }
    }

    @Override
    public void onSuccess(ActivationKey.Data activationKeyData) {
            preference.setInstituteUserID(activationKeyData.getInstituteUserID());
            preference.setInstitudeID(activationKeyData.getInstituteID());
            preference.setInstituteCode(activationKeyData.getInstituteCode());
            preference.setAppName(activationKeyData.getAppName());
            // The institute email is set twice in this method, from two getters; the later call
            // further down is the value that gets saved.
            preference.setInstitudeEmail(activationKeyData.getInstituteEmailId());
            preference.setInstitudePhone(activationKeyData.getInstituteMobileNo());
            preference.setActvationKey(activationKeyData.getLicenceKey());
            preference.setActvationDate(activationKeyData.getActivationDate());
            preference.setAppIconImagePath(activationKeyData.getAppIconImagePath());
            preference.setAppSreachIconImagePath(activationKeyData.getAppSreachIconImagePath());
            preference.setAppBrandingImagePath(activationKeyData.getAppBrandingImagePath());
            preference.setSplashScreenImagePath(activationKeyData.getSplashScreenImagePath());
            preference.setSplashLoaded(false);
            preference.setFreeTrialDays(String.valueOf(activationKeyData.getFreeTrialDays()));
            preference.setInstituteName(activationKeyData.getInstituteName());
            preference.setInstitudeEmail(activationKeyData.getInstituteEmailID());
            preference.setInstituteMobileNo(activationKeyData.getInstituteMobileNo());
            preference.setUserEndDate(activationKeyData.getExpieryDate());
        // The success flag and the single save call come after all the setters, so every value
        // above is persisted together.
        preference.setSuccessInstitudeCode(true);
        preference.save(SplashActivity.this);
        Intent intent = new Intent(SplashActivity.this, SignUpLoginWithActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFail(String message) {
            wrongActivationCodeEror();
    }
}
