/*
 * Collects a four-digit one-time code typed into one hidden text field, mirrors each digit into
 * four display boxes, and sends the code with the country code and phone number from the launching
 * intent to a verification endpoint. onCreate looks up the views, starts two sixty-second
 * countdowns (one holds the back image disabled, one shows the seconds left and enables resend
 * when it ends), then wires the PIN listeners. Typing the fourth digit verifies at once; the
 * submit button does the same when a four-character code is stored. A successful verify returns
 * RESULT_OK and closes; a successful resend clears the boxes and restarts the countdown. btnClick
 * records the last action so the internet retry dialog can repeat verification.
 */
package com.velvitec.smartstudy.presentation.login;

import android.app.Activity;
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
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.RfSendOtpMsg.RfOtpMsg;
import com.velvitec.smartstudy.repository.pojo.rfVerifyOtpMsg.RfVerifyMsgOtp;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import io.reactivex.disposables.Disposable;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click, focus, key, text and retry listener, so every callback reads and
 * writes the same fields below.
 */
public class VerifyOtpWithMsgActivity extends AppCompatActivity
        implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener, TextWatcher, Utility.onRetryButtonClick {

    /**
     * Built in onCreate; both the resend and the verify requests go through it.
     */
    public RfApi apiInterface;
    public ImageView imgBack;
    private Button btnSubmit;
    /**
     * These boxes only display digits; the typed text lives in mPinHiddenEditText.
     */
    private EditText pin_one, pin_two, pin_three, pin_four;
    private EditText mPinHiddenEditText;
    private Disposable disposable;
    private ProgressDialog dialog;
    /**
     * Holds "otp" or "resendOtp"; onRetryClick only acts on "otp".
     */
    private String btnClick = "";
    private String email;
    private TextView timer, tvResendOtp;
    /**
     * Read from the intent extras and joined as country code followed by number, e.g. "+91" and
     * "9876543210" give "+919876543210", for both requests.
     */
    public String stPhoneNumber, stcountryCode;
    /**
     * Set only when the hidden field reaches four characters; submit checks its length.
     */
    private String otp;
    private View view_one, view_two, view_three, view_four;
    /**
     * Used as the analytics screen name and as the category of every tracked event.
     */
    private String screenEvent = "OTP Screen";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifyotp_msg);
        // Initialisation of apiInterface for API calls
        apiInterface = ApiClient.getClient().create(RfApi.class);

        AnalyticsUtil.getInstance().trackScreenView(screenEvent);

        // inItHeader must run first, because inItUi attaches a click listener to tvResendOtp,
        // which inItHeader looks up; setPINListeners needs the boxes found in inItUi.
        inItHeader();
        inItUi();
        setPINListeners();
    }

    private void inItHeader() {
        // One dialog is created here and reused as the loader for both requests.
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        TextView headingText = (TextView) findViewById(R.id.tv_header);
        tvResendOtp = (TextView) findViewById(R.id.tvResendOtp);
        timer = (TextView) findViewById(R.id.timer);
        imgBack.setVisibility(View.VISIBLE);
        headingText.setVisibility(View.GONE);
        // Runs after imgBack is looked up, since the countdown disables and later re-enables it.
        timerbackbuttonDisable();
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsUtil.getInstance().trackEvent(screenEvent, "OTP Screen Back", null);
                finish();
            }
        });
        // Starts the first resend countdown; its onFinish is the point that enables resend.
        timerSend();
    }


    private void inItUi() {

        Intent intent = getIntent();
        if (intent != null) {
            stPhoneNumber = intent.getStringExtra("phone");
            stcountryCode = intent.getStringExtra("countryCode");

        }
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        pin_one = (EditText) this.findViewById(R.id.pin_one);
        pin_two = (EditText) this.findViewById(R.id.pin_two);
        pin_three = (EditText) this.findViewById(R.id.pin_three);
        pin_four = (EditText) this.findViewById(R.id.pin_four);
        mPinHiddenEditText = (EditText) this.findViewById(R.id.pin_hidden_edittext);
        view_one = (View) findViewById(R.id.view_one);
        view_two = (View) findViewById(R.id.view_two);
        view_three = (View) findViewById(R.id.view_three);
        view_four = (View) findViewById(R.id.view_four);
        // Box one gets the cursor and a dark underline to mark where the first digit goes, while
        // the keyboard is opened for the hidden field that actually takes the input.
        pin_one.setCursorVisible(true);
        view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
        Utility.showSoftKeyboard(this, mPinHiddenEditText);
        btnSubmit.setOnClickListener(this);
        tvResendOtp.setOnClickListener(this);
    }


    /**
     * The loader is made non-cancelable, so the screen stays blocked until onResponse or onFailure
     * dismisses it.
     */
    private void resendOtpSend() {
        //show loader
        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);

        Call<RfOtpMsg> studentCall = apiInterface.resendOtpMessage(stcountryCode + stPhoneNumber);
        studentCall.enqueue(new Callback<RfOtpMsg>() {
            @Override
            public void onResponse(Call<RfOtpMsg> call, Response<RfOtpMsg> response) {
                // With Retrofit the body is null for an unsuccessful HTTP status, which leads to
                // the else branch with no snackbar.
                RfOtpMsg rfResendOtp = response.body();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                // On success resend is greyed out again, the boxes and hidden field are cleared
                // (the hidden field's watcher then sees length 0 and resets the underlines), touch
                // focus removed by the countdown's onFinish is restored, and a new countdown
                // starts.
                if (rfResendOtp != null && rfResendOtp.getType().equals("success")) {
                    tvResendOtp.setEnabled(false);
                    tvResendOtp.setAlpha(.5f);
                    pin_one.setText("");
                    pin_two.setText("");
                    pin_three.setText("");
                    pin_four.setText("");
                    mPinHiddenEditText.setText("");
                    pin_one.setFocusableInTouchMode(true);
                    pin_two.setFocusableInTouchMode(true);
                    pin_three.setFocusableInTouchMode(true);
                    pin_four.setFocusableInTouchMode(true);
                    pin_one.setFocusable(true);
                    pin_two.setFocusable(true);
                    pin_three.setFocusable(true);
                    pin_four.setFocusable(true);
                    timerSend();

                } else {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Submit OTP ", "Failure");
                    if (rfResendOtp != null)
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), rfResendOtp.getType());
                }

            }

            @Override
            public void onFailure(Call<RfOtpMsg> call, Throwable t) {
                // A network failure only dismisses the loader; no message is shown.
                call.cancel();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

            }

        });
    }


    /**
     * Sets both focus modes before requesting focus, because the countdown's onFinish may have
     * turned touch focus off; a null view is ignored.
     */
    public static void setFocus(View v) {
        if (v == null)
            return;
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }


    /**
     * Set PIN listeners
     */
    private void setPINListeners() {

        // The watcher on the hidden field drives all digit display and the automatic verify.
        mPinHiddenEditText.addTextChangedListener(this);
        mPinHiddenEditText.setOnKeyListener(this);

        pin_one.setOnFocusChangeListener(this);
        pin_two.setOnFocusChangeListener(this);
        pin_three.setOnFocusChangeListener(this);
        pin_four.setOnFocusChangeListener(this);

        // Focus listeners are already attached, so this request fires onFocusChange, which hands
        // focus to the hidden field and opens the keyboard.
        pin_one.requestFocus();
        pin_one.setOnKeyListener(this);
        pin_two.setOnKeyListener(this);
        pin_three.setOnKeyListener(this);
        pin_four.setOnKeyListener(this);

    }

    private void showAlertInternet() {

        // Registering this activity as the retry target makes the dialog's retry button call
        // onRetryClick.
        Utility.dailogInetrnet(VerifyOtpWithMsgActivity.this);
        Utility.setOnRetryClick(VerifyOtpWithMsgActivity.this);
    }


    private void timerSend() {
        // Sixty seconds in total, ticking every second.
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Seconds come from integer division: 45900 ms gives 45 and shows "00:45", 8500 ms
                // gives 8 and shows "00:08"; the first setText is always overwritten by the branch
                // below.
                timer.setText("00:" + millisUntilFinished / 1000);
                if (millisUntilFinished / 1000 < 60 && millisUntilFinished / 1000 > 9)
                    timer.setText("00:" + millisUntilFinished / 1000);
                else
                    timer.setText("00:0" + millisUntilFinished / 1000);
            }

            // When time runs out the boxes stop taking focus on touch, so tapping them no longer
            // routes to the hidden field through onFocusChange until a resend restores it.
            public void onFinish() {
                timer.setText("Try Resend");
                tvResendOtp.setEnabled(true);
                tvResendOtp.setAlpha(1.0f);
                pin_one.setFocusableInTouchMode(false);
                pin_two.setFocusableInTouchMode(false);
                pin_three.setFocusableInTouchMode(false);
                pin_four.setFocusableInTouchMode(false);
            }

        }.start();
    }

    /**
     * Greys out and disables the back image for sixty seconds; unlike the resend countdown it is
     * not restarted by a resend.
     */
    private void timerbackbuttonDisable() {

        imgBack.setEnabled(false);
        imgBack.setAlpha(.5f);
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {

                imgBack.setEnabled(true);
                imgBack.setAlpha(1.0f);


            }

        }.start();
    }


    //VERIFY OTP
    private void verifyOtpMsg(String otpMessage) {

        //show loader
        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        // The code goes first and the joined country code and phone number second.
        Call<RfVerifyMsgOtp> studentCall = apiInterface.verifyOtpMessage(otpMessage,stcountryCode + stPhoneNumber);
        studentCall.enqueue(new Callback<RfVerifyMsgOtp>() {
            @Override
            public void onResponse(Call<RfVerifyMsgOtp> call, Response<RfVerifyMsgOtp> response) {
                RfVerifyMsgOtp rverifyOtp = response.body();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // An empty result intent is returned, so the caller only learns RESULT_OK.
                if (rverifyOtp != null && rverifyOtp.getType().equals("success")) {
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Submit OTP ", "Failure");
                    // Failure shows the server's message field, whereas resend failure shows its
                    // type field.
                    if (rverifyOtp != null)
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), rverifyOtp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RfVerifyMsgOtp> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvResendOtp:
                btnClick = "resendOtp";
                Logging.hideKeyboard(this);
                // Connectivity is checked before any request; when offline the retry dialog is
                // shown instead.
                Boolean resentOtpCheckInternet = Utility.checkInternetConnection(this);
                if (resentOtpCheckInternet) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Resend OTP ", null);
                    resendOtpSend();
                } else {
                    showAlertInternet();
                }
                break;
            case R.id.btnSubmit:
                // Set before the length check so a later retry repeats verification, not resend.
                btnClick = "otp";
                // Submit accepts a stored code only when it is exactly four characters long.
                if (otp==null || otp.length() != 4) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), this.getResources().getString(R.string.enter_otp));
                } else {
                    boolean checkInternet = Utility.checkInternetConnection(this);
                    if (!checkInternet) {
                        showAlertInternet();
                    } else {
                        verifyOtpMsg(otp);
                    }

                }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        // Returning false leaves every key, deletes included, to the default handling of the
        // hidden field.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Whichever box gains focus passes it to the hidden field and reopens the keyboard, so all
        // typing lands in one field; box one also switches to numeric input.
        switch (v.getId()) {
            case R.id.pin_one:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    pin_one.setInputType(InputType.TYPE_CLASS_NUMBER);
                    Utility.showSoftKeyboard(this, mPinHiddenEditText);
                }
                break;

            case R.id.pin_two:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(this, mPinHiddenEditText);

                }
                break;

            case R.id.pin_three:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(this, mPinHiddenEditText);
                }
                break;

            case R.id.pin_four:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(this, mPinHiddenEditText);
                }
                break;

            default:
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // All underlines are reset to light first, then the branch for the current length darkens
        // the filled boxes.
        view_one.setBackground(getResources().getDrawable(R.color.light_grey));
        view_two.setBackground(getResources().getDrawable(R.color.light_grey));
        view_three.setBackground(getResources().getDrawable(R.color.light_grey));
        view_four.setBackground(getResources().getDrawable(R.color.light_grey));

        // Only box one is cleared here; later boxes were already cleared when the text passed
        // through length 1.
        if (s.length() == 0) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.light_grey));
            view_three.setBackground(getResources().getDrawable(R.color.light_grey));
            view_four.setBackground(getResources().getDrawable(R.color.light_grey));
            pin_one.setText("");
        } else if (s.length() == 1) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.light_grey));
            view_three.setBackground(getResources().getDrawable(R.color.light_grey));
            view_four.setBackground(getResources().getDrawable(R.color.light_grey));

            // Clearing the later boxes handles deletion, e.g. going from "12" back to "1" empties
            // box two.
            pin_one.setText("" + s.charAt(0));
            pin_two.setText("");
            pin_three.setText("");
            pin_four.setText("");
        } else if (s.length() == 2) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.light_grey));
            view_four.setBackground(getResources().getDrawable(R.color.light_grey));
            // Only the newest box is written; earlier boxes were set on earlier calls.
            pin_two.setText("" + s.charAt(1));
            pin_three.setText("");
            pin_four.setText("");

        } else if (s.length() == 3) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_four.setBackground(getResources().getDrawable(R.color.light_grey));
            pin_three.setText("" + s.charAt(2));
            pin_four.setText("");

        } else if (s.length() == 4) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_four.setBackground(getResources().getDrawable(R.color.dark_grey));

            // Reaching four characters hides the keyboard and starts verification without pressing
            // submit; longer text matches no branch and changes nothing.
            pin_four.setText("" + s.charAt(3));
            Utility.hideSoftKeyboard(this, pin_four);

            // Concatenates the four characters, e.g. hidden text "4821" gives otp "4821".
            otp = "" + s.charAt(0)+s.charAt(1)+s.charAt(2)+s.charAt(3);
            btnClick = "otp";
            boolean checkInternet = Utility.checkInternetConnection(this);
            if (checkInternet) {
                verifyOtpMsg(otp);
            } else {
                showAlertInternet();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void afterTextChanged(Editable s) {


    }

    /**
     * On pause release the pending subscription
     */
    @Override
    public void onPause() {
        super.onPause();
        // Releases the pending subscription only when one was set.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onRetryClick() {
        // Only verification is retried; after a resend click btnClick is "resendOtp" and nothing
        // happens, and if still offline nothing is shown.
        if (btnClick.equals("otp")) {
            Boolean checkInternet = Utility.checkInternetConnection(this);
            if (checkInternet) {
                verifyOtpMsg(otp);
           }
        }

    }

}
