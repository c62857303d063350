/*
 * Collects an email address, validates it and asks the server to send a one-time password for it,
 * passing the institute code kept in Preference. A button click runs validation, then a
 * connectivity check, and only then sends the request. When offline, a retry dialog is shown, and
 * its retry callback sends the request again once a connection exists. On success the screen opens
 * OtpActivity with the email and its own isOnlyLogin flag, then finishes. On a reported failure it
 * shows the server's message in a snackbar.
 */
package com.velvitec.smartstudy.presentation.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.signup.SignUpActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfotp.RfOtp;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

/**
 * The activity is its own click listener and its own retry listener, and it registers itself for
 * retries through Utility.setOnRetryClick.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {

    // ui
    private Button btnOtp;
    private EditText etEmail;
    // others
    private ProgressDialog dialog;
    public RfApi apiInterface;
    private Disposable disposable;
    /**
     * Used as the category for every analytics event sent from this screen.
     */
    private String screenEvent = "Forgot Password Screen";

    // textwatcher
    private TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit clears the error icon that checkValidation puts on the field, so the
            // warning disappears as soon as the user starts correcting the input.
            etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initHeader and initUi, because their findViewById calls
        // return null without it.
        setContentView(R.layout.activity_forgot);
        // Built before any click can reach sendOtp, which depends on this field.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        initHeader();
        initUi();
    }

    /**
     * @method checkValidation() Using for check validation
     */

    private boolean checkValidation() {
        // Returns true only for a non-empty address that Utility.isEmailValid accepts. An empty
        // field gives the email_empty message, and an address the validator rejects gives
        // email_invalid. Either way the field gets focus and an error icon. Any exception also
        // returns false and opens the internet dialog.
        try {
            String email = etEmail.getText().toString();
            Utility.hideSoftKeyboard(this);
            if (email.isEmpty()) {
                etEmail.requestFocus();
                etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_empty));
                return false;
            } else if (!Utility.isEmailValid(email)) {
                etEmail.requestFocus();
                etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_invalid));
                return false;

            } else {
                Utility.hideSoftKeyboard(this);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showAlertInternet();
            return false;
        }
    }

    private void initHeader() {
        TextView tvHeader = findViewById(R.id.tv_header);
        ImageView imgBack = findViewById(R.id.imgBack);
        tvHeader.setText(getResources().getString(R.string.txt_signup));
        imgBack.setVisibility(View.VISIBLE);
        // When the screen was opened with isOnlyLogin true, the sign-up link is made INVISIBLE,
        // which keeps its layout space rather than collapsing it.
        if (getIntent().getBooleanExtra("isOnlyLogin", false))
            tvHeader.setVisibility(View.INVISIBLE);
        else
            tvHeader.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(v -> {
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Forgot Password Back", null);
            onBackPressed();
        });
        tvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Direct Signup Forgot Password Screen", null);
                // direct signup screen
                Intent intent = new Intent(ForgotPasswordActivity.this, SignUpActivity.class);
                startActivity(intent);
                // Finishing means that pressing back on the sign-up screen skips this screen.
                finish();
            }
        });
    }

    private void initUi() {
        btnOtp = findViewById(R.id.btnOtp);
        etEmail = findViewById(R.id.etEmail);
        // Created once and reused by every sendOtp call.
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);

        // clicklistener
        btnOtp.setOnClickListener(this);
        // textwatcher
        etEmail.addTextChangedListener(emailTextWatcher);
    }

    // ==============================================Server load============================================
    private void sendOtp(final String email) {
        dialog.setMessage("Please wait");
        dialog.show();
        // Not cancelable, so the user cannot dismiss it and tap again while a request is pending.
        dialog.setCancelable(false);
        apiInterface.sendOtp(email, Preference.getInstance(this).getInstituteCode())
                .enqueue(new Callback<RfOtp>() {
                    @Override
                    public void onResponse(Call<RfOtp> call, Response<RfOtp> response) {
                        // Retrofit returns a null body for non-2xx responses. In that case only a
                        // failure event is tracked and no message is shown.
                        RfOtp rfOtp = response.body();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (rfOtp != null && rfOtp.getSuccess()) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Request OTP", "Success");
                            Intent intent = new Intent(ForgotPasswordActivity.this, OtpActivity.class);
                            // Passes on the flag this activity was launched with, defaulting to
                            // false.
                            intent.putExtra("isOnlyLogin", getIntent().getBooleanExtra("isOnlyLogin", false));
                            intent.putExtra(Constant.OTP_EMAIL, email);
                            startActivity(intent);
                            // Finishing removes this screen from the back stack once the OTP
                            // screen is open.
                            finish();
                        } else {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Request OTP", "Failure");
                            if (rfOtp != null) {
                                Utility.showErrorSnackBar(findViewById(android.R.id.content), rfOtp.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RfOtp> call, Throwable t) {
                        // A transport failure only closes the progress dialog, so the user sees no
                        // message.
                        call.cancel();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    // ---------------------------------------------------Show alert---------------------------------------------------
    private void showAlertInternet() {
        // Shows the no-internet dialog and registers this activity, so that onRetryClick runs when
        // the dialog's retry button is tapped.
        Utility.dailogInetrnet(ForgotPasswordActivity.this);
        Utility.setOnRetryClick(this);
    }

    // Click events
    @Override
    public void onClick(View v) {
        // Only btnOtp is handled here, and the header views have their own listeners.
        switch (v.getId()) {
            case R.id.btnOtp:
                if (checkValidation()) {
                    if (Utility.checkInternetConnection(this)) {
                        sendOtp(etEmail.getText().toString());
                    } else {
                        showAlertInternet();
                    }
                }
                break;
        }
    }

    // ============================================Server request OnPause===========================
    @Override
    public void onPause() {
        super.onPause();
        // Disposes of the disposable if one is set, which ends its work whenever the screen leaves
        // the foreground.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onRetryClick() {
        // Sends whatever the field holds now without running checkValidation again. If the device
        // is still offline, nothing happens and no new dialog opens.
        if (Utility.checkInternetConnection(this)) {
            sendOtp(etEmail.getText().toString());
        }
    }
}
