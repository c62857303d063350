/*
 * Collects a phone number, has it verified by OTP, saves it to the user's profile and routes to
 * the next setup screen. Submit sends the country code plus number to sendOtpMessage; a "success"
 * reply makes callIntent open VerifyOtpWithMsgActivity for request 101. When that returns
 * RESULT_OK, onActivityResult calls getCurrentAccount, which builds multipart fields and hands
 * them to updateUserPhoneNumber. On success that stores IDs and the number in Preference and
 * starts ChooseClassActivity, HomeTabActivity or ChooseBoardActivity in a fresh task. Board,
 * medium and class IDs and the user name come from intent extras and are held in fields shared
 * across these steps.
 */
package com.velvitec.smartstudy.presentation.signuploginwith;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.ChooseClassActivity;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.login.VerifyOtpWithMsgActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.RfSendOtpMsg.RfOtpMsg;
import com.velvitec.smartstudy.repository.pojo.rfupdateprofile.RfUpdateProfile;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.gson.Gson;
import com.rilixtech.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import com.rilixtech.Country;
import io.reactivex.disposables.Disposable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import retrofit2.Response;

public class VerificationOtpSocialLoginActivity extends AppCompatActivity {

    public EditText etEmail;
    public EditText etphone;
    public Button btnSubmit;
    public ProgressBar dialog;
    private Disposable disposable;
    public Preference preference;
    private CountryCodePicker countryCodePicker;
    /**
     * Holds the code with a leading "+", set by the picker listener and rebuilt in
     * getCurrentAccount before use.
     */
    public String countryCode;
    /**
     * The digits typed at submit time, forwarded to the OTP screen as "phone".
     */
    public String mobile;
    public String stClassId;
    public String stPhone;
    public String stBoardName;
    public String stMediumId;
    public String stClassName;
    public RfApi apiInterface,apiInterfaceforMessage;
    public String stEmail,flag,phoneNumber,stUserName;
    public String appIconImagePath;
    public String appSreachIconImagePath;
    public String splashScreenImagePath;
    public String stBoardID;
    public String instituteStatus;
    public String appBrandingImagePath = "";
    public String profileSatus;
    public String userEndDate;
    public String stWhoAreYou;
    /**
     * Digits-only country code taken from the picker at submit, used in the OTP request and passed
     * to the OTP screen.
     */
    public String countryCodeWithoutPlus;
    public String profileImage;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_email);
        // The OTP request and the profile update both go through this client.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        apiInterfaceforMessage = ApiClient.getClientMsg().create(RfApi.class);

        inItHeader();
        inItUi();
    }

    //region - Initialisation
    private void inItHeader() {
        TextView tv_header = findViewById(R.id.tv_header);
        ImageView imgBack = findViewById(R.id.imgBack);

        imgBack.setVisibility(View.VISIBLE);
        tv_header.setVisibility(View.GONE);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void inItUi() {
        progressDialog = new ProgressDialog(VerificationOtpSocialLoginActivity.this);
        countryCodePicker = findViewById(R.id.ccp);
        btnSubmit = findViewById(R.id.btnSubmit);
        etEmail = findViewById(R.id.etEmail);
        dialog = findViewById(R.id.dialog);
        etphone = findViewById(R.id.etPhone);
        // Preference is also needed later for the auth header in getCurrentAccount and for storing
        // IDs after the update.
        preference = Preference.getInstance(this);
        try{
            // With an email already saved, the email field is hidden and the value comes from
            // getEmailFB; otherwise the field's current text is read once here.
            if(preference.getEmailId() != null && preference.getEmailId().length()>0 ){
                etEmail.setVisibility(View.GONE);
                stEmail = preference.getEmailFB();
            }else {
                stEmail = etEmail.getText().toString();
            }

            // Extras arrive under "bordID", "mediumID", "classID" and "userName"; any missing ID
            // stays null and is filled in later by getCurrentAccount.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                stBoardID = bundle.getString("bordID");
            }
            stMediumId = bundle.getString("mediumID");
            stClassId = bundle.getString("classID");
            stUserName = bundle.getString("userName");

        }catch (Exception e){
            e.printStackTrace();
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile = etphone.getText().toString();
                try {
                    // The picker's current code is read directly, so the number sent has no plus
                    // sign, e.g. "44" + "7700900123" gives "447700900123".
                    countryCodeWithoutPlus = countryCodePicker.getSelectedCountryCode();
                    sendOtpMessage(countryCodeWithoutPlus+mobile);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country country) {
                // Keeps both forms of the code in step with the picker; a submit overwrites
                // countryCodeWithoutPlus from the picker anyway.
                countryCode = "+" + country.getPhoneCode();
                countryCodeWithoutPlus = country.getPhoneCode();
            }
        });
    }
    //endregion

    //region - Open OTP verification
    private void callIntent(){
        // phoneNumber is captured here, after the OTP was sent, and getCurrentAccount builds the
        // saved number from it rather than from mobile.
        phoneNumber = etphone.getText().toString();
        Intent intent = new Intent(VerificationOtpSocialLoginActivity.this,VerifyOtpWithMsgActivity.class);
        intent.putExtra("phone",mobile);
        intent.putExtra("countryCode",countryCodeWithoutPlus);
        // Request code 101 is the one onActivityResult checks before updating the profile.
        startActivityForResult(intent,101);
        // Hides the keyboard so it does not stay over the OTP screen.
        Utility.hideSoftKeyboard(this);
    }
    //endregion

    //region - Update profile with the verified phone number
    private void getCurrentAccount() {
        //Call update user profile
        RequestBody mobile = null;
        // phoneNumber is set by callIntent, which runs before the OTP screen returns, so the code
        // is rebuilt from the picker, e.g. "+44" + "7700900123" gives "+447700900123".
        if(phoneNumber != null){
            countryCode= "+" + countryCodePicker.getSelectedCountryCode();
        }
        String phoneNo = countryCode+phoneNumber;

        // Missing IDs are overwritten in the fields with the all-zero ID, so the routing after the
        // update compares against that same string.
        if (stBoardID == null || stBoardID.equals("")) {
            stBoardID = "00000000-0000-0000-0000-000000000000";
        }
        if (stClassId == null || stClassId.equals("")) {
            stClassId = "00000000-0000-0000-0000-000000000000";
        }
        if (stMediumId == null || stMediumId.equals("")) {
            stMediumId = "00000000-0000-0000-0000-000000000000";
        }
        // Every field is sent as its own text/plain multipart part.
        RequestBody boardID = RequestBody.create(MediaType.parse("text/plain"), stBoardID);
        RequestBody mediumID = RequestBody.create(MediaType.parse("text/plain"), stMediumId);
        RequestBody classID = RequestBody.create(MediaType.parse("text/plain"), stClassId);
        RequestBody user_Name = RequestBody.create(MediaType.parse("text/plain"), stUserName);
        mobile = RequestBody.create(MediaType.parse("text/plain"),phoneNo);
        // The flag part is always sent as "1" from this screen.
        RequestBody flag = RequestBody.create(MediaType.parse("text/plain"), "1");
        if (Utility.checkInternetConnection(this)) {
            // No image part is sent; phoneNo also goes along as a plain string so it can be stored
            // in Preference on success.
            updateUserPhoneNumber(preference.getHeader(), null, boardID, mediumID, classID,  flag, user_Name, mobile, phoneNo);
        } else {
            // Without a connection nothing is sent and the user stays on this screen.
            Utility.dailogInetrnet(this);
        }

    }
    //endregion

    //region - Send OTP Message
    private void sendOtpMessage(String phone) {
        // A new dialog replaces the field on each call, and the callbacks dismiss it only if it is
        // still showing.
        progressDialog = new ProgressDialog(VerificationOtpSocialLoginActivity.this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();

        // The institute code saved in Preference goes with the number in the OTP request.
        String instCode = Preference.getInstance(VerificationOtpSocialLoginActivity.this).getInstituteCode();
        Call<RfOtpMsg> call = apiInterface.sendOtpMessage(phone, instCode);
        call.enqueue(new Callback<RfOtpMsg>() {
            @Override
            public void onResponse(@NonNull Call<RfOtpMsg> call, @NonNull Response<RfOtpMsg> response) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                RfOtpMsg otpMessage = response.body();
                // Only a body whose type is "success" moves on to OTP entry; a null body shows the
                // generic message, any other body shows the server's own message.
                if (otpMessage != null && otpMessage.getType().equals("success")) {
                    callIntent();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), otpMessage != null
                            ? otpMessage.getMessage() : getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull Call<RfOtpMsg> call, @NonNull Throwable t) {
                // A transport failure only hides the dialog, shows no message and leaves the
                // submit button ready for another try.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }
    //endregion

    //region - Update Phone Number
    /**
     * Updates the user's profile with the verified phone number and opens the next screen.
     */
    private void updateUserPhoneNumber(String authorization, MultipartBody.Part appImagePart, RequestBody boardID,
                                       RequestBody mediumID, RequestBody classID, RequestBody flag,
                                       RequestBody user_Name, RequestBody mobile, String phoneNo) {

        progressDialog = new ProgressDialog(VerificationOtpSocialLoginActivity.this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        // The authorization value comes from preference.getHeader() in getCurrentAccount.
        Call<RfUpdateProfile> call = apiInterface.updateUserProfile(authorization, appImagePart, boardID, mediumID,classID, flag, user_Name, mobile);
        call.enqueue(new Callback<RfUpdateProfile>() {
            @Override
            public void onResponse(@NonNull Call<RfUpdateProfile> call, @NonNull Response<RfUpdateProfile> response) {

                // The body is null when the response carries no parsed content, and that case
                // falls to the error branch below.
                RfUpdateProfile checkFeasibility = response.body();

                progressDialog.dismiss();
                String generatedJSON = new Gson().toJson(checkFeasibility);

                if (checkFeasibility != null && checkFeasibility.getSuccess()) {
                    Intent intent = null;
                    // Routing: no board goes to board selection, a board with no class goes to
                    // class selection, board, medium and class all set go to home, and a class set
                    // without a medium goes to board selection, where the medium is picked.
                    if (stBoardID != null && !stBoardID.equals("00000000-0000-0000-0000-000000000000") && !stBoardID.equals("")) {
                        // Going to class selection stores the board and medium but not the class,
                        // which is still the all-zero ID.
                        if(!stBoardID.equals("00000000-0000-0000-0000-000000000000") && stClassId.equals("00000000-0000-0000-0000-000000000000") && stClassId != null){
                            intent = new Intent(VerificationOtpSocialLoginActivity.this, ChooseClassActivity.class);
                            preference.setBoardId(stBoardID);
                            preference.setMediumId(stMediumId);
                            preference.setMobile(phoneNo);
                            preference.save(VerificationOtpSocialLoginActivity.this);
                        }
                        else if(!stBoardID.equals("00000000-0000-0000-0000-000000000000") && stMediumId != null && !stMediumId.equals("00000000-0000-0000-0000-000000000000") && stClassId != null && !stClassId.equals("00000000-0000-0000-0000-000000000000")){
                            // All three IDs are real here, so they are all stored before opening
                            // home.
                            intent = new Intent(VerificationOtpSocialLoginActivity.this, HomeTabActivity.class);
                            preference.setBoardId(stBoardID);
                            preference.setClassId(stClassId);
                            preference.setMediumId(stMediumId);
                            preference.setMobile(phoneNo);
                            preference.save(VerificationOtpSocialLoginActivity.this);
                        } else {
                            // Board and class are set but the medium is the all-zero ID; only the
                            // number is stored.
                            preference.setMobile(phoneNo);
                            preference.save(VerificationOtpSocialLoginActivity.this);
                            intent = new Intent(VerificationOtpSocialLoginActivity.this, ChooseBoardActivity.class);
                        }
                    } else {
                        // Reached when the board is null, empty or the all-zero ID; only the
                        // number is stored.
                        preference.setMobile(phoneNo);
                        preference.save(VerificationOtpSocialLoginActivity.this);
                        intent = new Intent(VerificationOtpSocialLoginActivity.this, ChooseBoardActivity.class);
                    }
                    // Every board-set case ends in one of the inner branches, so intent is set here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // CLEAR_TASK only takes effect together with NEW_TASK, so the next screen
                    // starts a fresh task and back does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // Covers both a null body and an update the server reports as unsuccessful;
                    // the user stays here.
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }

            }


            @Override
            public void onFailure(@NonNull Call<RfUpdateProfile> call, @NonNull Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Any transport failure is reported with the check_internet message, whatever its
                // cause.
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
            }
        });

    }
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a verified OTP coming back on request 101 goes on to the profile update; a cancel
        // leaves the user here to try again.
        if(resultCode == RESULT_OK && requestCode == 101){
            getCurrentAccount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes the subscription held in disposable, if there is one, when the screen is
        // paused.
        if(disposable != null)
            disposable.dispose();
    }
}
