/*
 * Verifies a six-digit one-time code sent to an email address, then opens the password reset
 * screen. Digits go into one hidden EditText. onTextChanged copies each character into six visible
 * boxes and darkens their underline views. At six characters it builds otp and calls verifyOtp
 * without waiting for the submit button. sendOtp requests a fresh code and restarts the 60-second
 * countdown that controls the resend link. Both network calls use the shared ProgressDialog and
 * record the attempted action in btnClick, so onRetryClick can repeat it after the connectivity
 * dialog.
 */
package com.velvitec.smartstudy.presentation.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.velvitec.smartstudy.repository.pojo.rfverifyotp.RfVerifyOtp;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

/**
 * Implements the listener interfaces itself, so one instance handles clicks, box focus, keys,
 * hidden-field text changes and the retry callback from Utility.
 */
public class OtpActivity extends AppCompatActivity
        implements View.OnClickListener, View.OnFocusChangeListener,
        View.OnKeyListener, TextWatcher, Utility.onRetryButtonClick {
    /**
     * The six boxes only display characters; typing always goes to mPinHiddenEditText, whose text
     * is the source of truth.
     */
    private EditText pin_one, pin_two, pin_three, pin_four, pin_five, pin_six;
    /**
     * Holds the whole typed code; its length chooses the branch in onTextChanged.
     */
    private EditText mPinHiddenEditText;
    private Button btnSubmit;
    private boolean isOtp1Set = false, isOtp2Set = false, isOtp3Set = false, isOtp4Set = false, isOtp5Set = false, isOtp6Set = false;
    private boolean isRequestSetBy2 = false, isRequestSetBy3 = false, isRequestSetBy4 = false, isRequestSetBy5 = false, isRequestSetBy6 = false;
    public RfApi apiInterface;
    private String email;
    /**
     * Assigned only when the hidden field reaches six characters, so it stays null until then and
     * the submit check in onClick rejects it.
     */
    private String otp;
    private TextView tvResendOtp, timer;
    private ProgressDialog dialog;
    private Disposable disposable;
    /**
     * btnClick is set to "otp" or "resendOtp" before each network attempt; onRetryClick treats any
     * value other than "otp" as a resend.
     */
    private String screenEvent = "OTP Screen", btnClick = "";
    /**
     * Underline strips under the boxes; dark grey marks filled positions and the next position to
     * fill on an empty field.
     */
    private View view_one, view_two, view_three, view_four, view_five, view_six;

    /**
     * Disposes the reactive subscription when the screen pauses; the null check covers the case
     * where none was assigned.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Must run after inItUi, because it needs the boxes and hidden field that inItUi looks up.
     */
    private void setPINListeners() {
        mPinHiddenEditText.addTextChangedListener(this);

        mPinHiddenEditText.setOnKeyListener(this);

        pin_one.setOnFocusChangeListener(this);
        pin_two.setOnFocusChangeListener(this);
        pin_three.setOnFocusChangeListener(this);
        pin_four.setOnFocusChangeListener(this);
        pin_five.setOnFocusChangeListener(this);
        pin_six.setOnFocusChangeListener(this);

        // The focus listeners are registered first, so this request immediately triggers
        // onFocusChange, which hands focus to the hidden field and opens the keyboard.
        pin_one.requestFocus();


        pin_one.setOnKeyListener(this);
        pin_two.setOnKeyListener(this);
        pin_three.setOnKeyListener(this);
        pin_four.setOnKeyListener(this);
        pin_five.setOnKeyListener(this);
        pin_six.setOnKeyListener(this);
    }


    /**
     * Creates the ProgressDialog that sendOtp and verifyOtp use and looks up tvResendOtp, so it
     * must run before inItUi attaches a click listener to that view.
     */
    private void inItHeader() {

        dialog = new ProgressDialog(OtpActivity.this, R.style.ProgressDialogStyle);
        ImageView backImage = findViewById(R.id.imgBack);
        TextView header = findViewById(R.id.tv_header);
        tvResendOtp = findViewById(R.id.tvResendOtp);
        timer = findViewById(R.id.timer);
        backImage.setVisibility(View.VISIBLE);
        header.setVisibility(View.VISIBLE);
        header.setText(getString(R.string.txt_signup));
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent,
                        "OTP Screen Back",
                        null);
                finish();
            }
        });
        // A true "isOnlyLogin" extra hides the signup link; a missing extra defaults to false and
        // keeps it visible.
        if (getIntent().getBooleanExtra("isOnlyLogin", false)) {
            header.setVisibility(View.INVISIBLE);
        } else {
            header.setVisibility(View.VISIBLE);

        }

        // Opens SignUpActivity on top without finishing this screen, so back returns here.
        header.setOnClickListener(v -> {
            AnalyticsUtil.getInstance().trackEvent(screenEvent,
                    "Direct Signup OTP Screen",
                    null);
            Intent intent = new Intent(OtpActivity.this, SignUpActivity.class);
            startActivity(intent);

        });
        // Starts the first 60-second countdown as soon as the screen is built.
        timerSend();
    }

    private void inItUi() {

        // email stays null if the extra is absent and is passed unchanged to both server calls.
        Intent intent = getIntent();
        if (intent != null) {
            email = intent.getStringExtra(Constant.OTP_EMAIL);
        }
        btnSubmit = findViewById(R.id.btnSubmit);
        pin_one = findViewById(R.id.pin_one);
        pin_two = findViewById(R.id.pin_two);
        pin_three = findViewById(R.id.pin_three);
        pin_four = findViewById(R.id.pin_four);
        pin_five = findViewById(R.id.pin_five);
        pin_six = findViewById(R.id.pin_six);
        mPinHiddenEditText = (EditText) findViewById(R.id.pin_hidden_edittext);
        view_one = findViewById(R.id.view_one);
        view_two = findViewById(R.id.view_two);
        view_three = findViewById(R.id.view_three);
        view_four = findViewById(R.id.view_four);
        view_five = findViewById(R.id.view_five);
        view_six = findViewById(R.id.view_six);
        pin_one.setCursorVisible(true);
        // Darkens only the first underline to show where the first digit goes, matching the
        // empty-text branch of onTextChanged.
        view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
        Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
        btnSubmit.setOnClickListener(this);
        tvResendOtp.setOnClickListener(this);
    }

    /**
     * Handles the two views registered in inItUi; btnClick is set before the connectivity check so
     * a later retry knows which call to repeat.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                btnClick = "otp";
                // Example: after four digits otp is still null, so a snackbar asks for the code
                // and no request is sent.
                if (otp == null || otp.length() != 6) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.enter_otp));

                } else {

                    if (Utility.checkInternetConnection(this)) {
                        verifyOtp(email, otp);
                    } else {
                        showAlertInternet();

                    }
                }

                break;
            case R.id.tvResendOtp:
                btnClick = "resendOtp";
                // Hides the keyboard before the resend request and its progress dialog appear.
                Logging.hideKeyboard(OtpActivity.this);
                if (Utility.checkInternetConnection(this)) {

                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Resend OTP ", null);
                    sendOtp(email);
                } else {
                    showAlertInternet();
                }
                break;
        }
    }

    /**
     * apiInterface is created before any network call can happen. inItHeader must precede inItUi,
     * and setPINListeners comes last because it uses the views inItUi finds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        inItHeader();
        inItUi();


        setPINListeners();
    }

    /**
     * Any box that gains focus passes focus to the hidden field. Tapping a middle box therefore
     * keeps typing at the end of the hidden text instead of editing that box. Only pin_one is also
     * switched to numeric input, and loss of focus is ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.pin_one:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    pin_one.setInputType(InputType.TYPE_CLASS_NUMBER);
                    Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
                }

                break;
            case R.id.pin_two:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);

                }

                break;
            case R.id.pin_three:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
                }

                break;
            case R.id.pin_four:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
                }

                break;
            case R.id.pin_five:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
                }

                break;

            case R.id.pin_six:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
                }

                break;
        }


    }

    /**
     * Returning false leaves every key, including delete, to the hidden field's default handling.
     * Backspace then shortens its text and onTextChanged clears the boxes past the new length.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Resets every underline to light grey, then repaints by text length. Example: text "123"
     * takes the length-3 branch, so underlines one to three turn dark, pin_three shows '3' and
     * boxes four to six are cleared. Deleting from "1234" to "123" clears pin_four the same way. A
     * length above six matches no branch, so all underlines stay light.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        view_one.setBackground(getResources().getDrawable(R.color.light_grey));
        view_two.setBackground(getResources().getDrawable(R.color.light_grey));
        view_three.setBackground(getResources().getDrawable(R.color.light_grey));
        view_four.setBackground(getResources().getDrawable(R.color.light_grey));
        view_five.setBackground(getResources().getDrawable(R.color.light_grey));
        view_six.setBackground(getResources().getDrawable(R.color.light_grey));

        // Empty text darkens the first underline as the next position and clears pin_one.
        if (s.length() == 0) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.light_grey));
            view_three.setBackground(getResources().getDrawable(R.color.light_grey));
            view_four.setBackground(getResources().getDrawable(R.color.light_grey));
            view_five.setBackground(getResources().getDrawable(R.color.light_grey));
            view_six.setBackground(getResources().getDrawable(R.color.light_grey));
            pin_one.setText("");

        } else if (s.length() == 1) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.light_grey));
            view_three.setBackground(getResources().getDrawable(R.color.light_grey));
            view_four.setBackground(getResources().getDrawable(R.color.light_grey));
            view_five.setBackground(getResources().getDrawable(R.color.light_grey));
            view_six.setBackground(getResources().getDrawable(R.color.light_grey));
            // Each branch writes only the newest character and clears every later box. Boxes
            // before it keep the characters written on earlier calls.
            pin_one.setText("" + s.charAt(0));
            pin_two.setText("");
            pin_three.setText("");
            pin_four.setText("");
            pin_five.setText("");
            pin_six.setText("");
        } else if (s.length() == 2) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.light_grey));
            view_four.setBackground(getResources().getDrawable(R.color.light_grey));
            view_five.setBackground(getResources().getDrawable(R.color.light_grey));
            view_six.setBackground(getResources().getDrawable(R.color.light_grey));
            pin_two.setText("" + s.charAt(1));
            pin_three.setText("");
            pin_four.setText("");
            pin_five.setText("");
            pin_six.setText("");

        } else if (s.length() == 3) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_four.setBackground(getResources().getDrawable(R.color.light_grey));
            view_five.setBackground(getResources().getDrawable(R.color.light_grey));
            view_six.setBackground(getResources().getDrawable(R.color.light_grey));
            pin_three.setText("" + s.charAt(2));
            pin_four.setText("");
            pin_five.setText("");
            pin_six.setText("");
        } else if (s.length() == 4) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_four.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_five.setBackground(getResources().getDrawable(R.color.light_gray));
            view_six.setBackground(getResources().getDrawable(R.color.light_grey));
            pin_four.setText("" + s.charAt(3));
            pin_five.setText("");
            pin_six.setText("");
        } else if (s.length() == 5) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_four.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_five.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_six.setBackground(getResources().getDrawable(R.color.light_gray));
            pin_five.setText("" + s.charAt(4));
            pin_six.setText("");
        } else if (s.length() == 6) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_four.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_five.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_six.setBackground(getResources().getDrawable(R.color.dark_grey));
            pin_six.setText("" + s.charAt(5));
            Utility.hideSoftKeyboard(OtpActivity.this, pin_six);
            // Joins the six characters in order; typing 4, 8, 2, 9, 1, 5 gives otp "482915".
            // btnClick is set so a retry after a connectivity failure repeats verification.
            otp = "" + s.charAt(0) + s.charAt(1) + s.charAt(2)
                    + s.charAt(3) + s.charAt(4) + s.charAt(5);
            btnClick = "otp";
            if (Utility.checkInternetConnection(OtpActivity.this)) {
                verifyOtp(email, otp);
            } else {
                showAlertInternet();
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {


    }

    /**
     * Shows a dialog that cannot be cancelled, then requests a new code with the email and the
     * institute code stored in Preference. The dialog is dismissed in both callbacks before
     * anything else happens.
     */
    private void sendOtp(String email) {
        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);

        Call<RfOtp> call = apiInterface.sendOtp(email, Preference.getInstance(OtpActivity.this).getInstituteCode());

        call.enqueue(new Callback<RfOtp>() {
            @Override
            public void onResponse(Call<RfOtp> call, Response<RfOtp> response) {

                RfOtp rfOtp = response.body();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // On success the resend link is disabled and dimmed, all boxes and the hidden
                // field are cleared, box focus is restored and the countdown restarts.
                if (rfOtp != null && rfOtp.getSuccess()) {
                    tvResendOtp.setEnabled(false);
                    tvResendOtp.setAlpha((float) 0.5);
                    pin_one.setText("");
                    pin_two.setText("");
                    pin_three.setText("");
                    pin_four.setText("");
                    pin_five.setText("");
                    pin_six.setText("");
                    // Clearing the hidden field fires onTextChanged with empty text, which resets
                    // the underlines to the first-position state.
                    mPinHiddenEditText.setText("");
                    // Restores touch focus that the countdown's onFinish removed from the boxes.
                    pin_one.setFocusableInTouchMode(true);
                    pin_two.setFocusableInTouchMode(true);
                    pin_three.setFocusableInTouchMode(true);
                    pin_four.setFocusableInTouchMode(true);
                    pin_five.setFocusableInTouchMode(true);
                    pin_six.setFocusableInTouchMode(true);
                    pin_one.setFocusable(true);
                    pin_two.setFocusable(true);
                    pin_three.setFocusable(true);
                    pin_four.setFocusable(true);
                    pin_five.setFocusable(true);
                    pin_six.setFocusable(true);

                    timerSend();
                } else if (rfOtp != null) {

                    Utility.showErrorSnackBar(findViewById(android.R.id.content), rfOtp.getMessage());
                }

            }


            @Override
            public void onFailure(Call<RfOtp> call, Throwable t) {
                // On a transport failure only the dialog is dismissed; no message is shown.
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * A view that is not focusable ignores requestFocus, so both focus flags are set first; a null
     * view is ignored.
     */
    public static void setFocus(View  editText) {
        if (editText == null)
            return;

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

    }

    /**
     * Sends the email and code for checking. On success it passes both to ResetPasswordActivity
     * and finishes, so back does not return to this screen.
     */
    private void verifyOtp(String email, String otp) {

        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        Call<RfVerifyOtp> call = apiInterface.verifyOtp(email, otp);
        call.enqueue(new Callback<RfVerifyOtp>() {
            @Override
            public void onResponse(Call<RfVerifyOtp> call, Response<RfVerifyOtp> response) {
                RfVerifyOtp rfVerifyOtp = response.body();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // The null check on getSuccess keeps a body with a missing success field from
                // being unboxed; such a body counts as failure.
                if (rfVerifyOtp != null && rfVerifyOtp.getSuccess() != null && rfVerifyOtp.getSuccess()) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Submit OTP ", "Success");
                    Intent intent = new Intent(OtpActivity.this, ResetPasswordActivity.class);
                    intent.putExtra(Constant.SUBMIT_OTP, otp);
                    intent.putExtra(Constant.OTP_EMAIL, email);
                    startActivity(intent);
                    finish();

                } else {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Submit OTP ", "Failure");
                    // Failure is always recorded in analytics, but the server message is shown
                    // only when a body was parsed.
                    if (rfVerifyOtp != null) {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), rfVerifyOtp.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<RfVerifyOtp> call, Throwable t) {
                // Dismisses the dialog after a transport failure; the user can submit again or
                // wait for the six-digit auto-submit.
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });

    }

    /**
     * Shows the connectivity dialog and registers this activity as the target of its retry button.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(OtpActivity.this);
        Utility.setOnRetryClick(OtpActivity.this);

    }

    /**
     * Repeats the action recorded in btnClick. If the device is still offline, nothing happens and
     * no new dialog is shown.
     */
    @Override
    public void onRetryClick() {
        if (btnClick.equals("otp")) {
            if (Utility.checkInternetConnection(OtpActivity.this)) {
                verifyOtp(email, otp);
            }
        } else {
            if (Utility.checkInternetConnection(OtpActivity.this)) {
                sendOtp(email);
            }
        }
    }

    /**
     * Builds a new 60-second timer that ticks every second on each call; it is not kept in a
     * field. When it finishes it enables the resend link and removes touch focus from the boxes
     * until a successful sendOtp restores it.
     */
    private void timerSend() {

        new CountDownTimer(60000, 1000) {

            public void onFinish() {
                timer.setText("Try Resend");
                tvResendOtp.setEnabled(true);
                tvResendOtp.setAlpha((float) 1.0);
                pin_one.setFocusableInTouchMode(false);
                pin_two.setFocusableInTouchMode(false);
                pin_three.setFocusableInTouchMode(false);
                pin_four.setFocusableInTouchMode(false);
                pin_five.setFocusableInTouchMode(false);
                pin_six.setFocusableInTouchMode(false);
            }

            public void onTick(long millisUntilFinished) {
                // This text is replaced at once by the branch below, which picks the padding.
                timer.setText("00:" + millisUntilFinished / 1000);
                // Seconds come from integer division: 45000 ms gives 45 and shows "00:45", while
                // 7000 ms gives 7, takes the else branch and shows "00:07".
                if ((millisUntilFinished / 1000) < 60 && (millisUntilFinished / 1000) > 9) {
                    timer.setText("00:" + millisUntilFinished / 1000);
                } else {
                    timer.setText("00:" + 0 + millisUntilFinished / 1000);

                }
            }
        }.start();
    }


}
