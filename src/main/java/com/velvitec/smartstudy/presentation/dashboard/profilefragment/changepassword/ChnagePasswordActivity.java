/*
 * Lets the user change their password through a Retrofit call. onCreate logs the screen view, then
 * initilized binds the views, builds RfApi from ApiClient and wires the clicks, and the visit is
 * recorded through the shared FireBaseDataController. On submit the fields are checked in a fixed
 * order and the first failure is shown as a snackbar; otherwise changePassword sends the old, new
 * and confirm values along with Preference.getHeader(). changePassword shows a progress dialog,
 * enqueues the call and dismisses the dialog on every outcome. On success it clears the fields,
 * sets result code 4 with keyCheck "1" and finishes; a 401 logs the user out.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.changepassword;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfchangepassword.RfChangepassword;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import io.reactivex.disposables.Disposable;
import retrofit2.Callback;
import retrofit2.Response;

public class ChnagePasswordActivity extends AppCompatActivity  implements View.OnClickListener {

    private TextView tx_header;
    private Button btnChangepassword;
    private EditText editConfirmPassword, editOldPassword, editNewPassword;
    private ImageView im_back;
    public RfApi apiInterface;
    /**
     * Replaced with a new dialog on each submit; the callbacks read this field to dismiss it.
     */
    public ProgressDialog progressDialog;
    public Preference preference;
    public Disposable disposable;
    private String screenEvent = "Change Password Screen";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chnage_password);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        initilized();

            // The controller is a static field on SplashActivity and is created from the
            // application context only when it is still null.
            if (SplashActivity.fireBaseDataController == null) {
                SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
            }
            SplashActivity.fireBaseDataController.insertDataActivity();

    }

    private void initilized() {
        preference = Preference.getInstance(this);
        // The API proxy is built once per screen and reused for every submit.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        btnChangepassword = (Button) findViewById(R.id.btnChangepassword);
        editConfirmPassword = (EditText) findViewById(R.id.editConfirmPassword);
        editOldPassword = (EditText) findViewById(R.id.editOldPassword);
        editNewPassword = (EditText) findViewById(R.id.editNewPassword);
        im_back = (ImageView) findViewById(R.id.im_back);
        tx_header = findViewById(R.id.tvTitleHeader);
        tx_header.setText(getResources().getString(R.string.chnage_password));
        im_back.setVisibility(View.VISIBLE);
        onClickLisner();
    }

    private void onClickLisner() {
        im_back.setOnClickListener(this);
        btnChangepassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                AnalyticsUtil.getInstance().trackEvent(screenEvent,
                        "Profile Change Password Back", null);
                finish();
                break;
            case R.id.btnChangepassword:
                // Checks run in order and stop at the first failure: old empty, new empty, confirm
                // empty, then new shorter than 8, then confirm shorter than 8. Example: old "abc",
                // new "1234567" (7 chars), confirm "12345678" passes the empty checks and stops at
                // the new-length check with plz_enterpassLenht.
                if (editOldPassword.getText().toString().isEmpty()) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.plz_enterOldpassword));
                } else if (editNewPassword.getText().toString().isEmpty()) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.plz_enterNewpassword));
                } else if (editConfirmPassword.getText().toString().isEmpty()) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.plz_enterConfirmpassword));
                }else if (editConfirmPassword.getText().toString().isEmpty()) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.plz_enterConfirmpassword));
                }else if (editNewPassword.getText().toString().length()<8) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.plz_enterpassLenht));
                }else if (editConfirmPassword.getText().toString().length()<8) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.plz_enterpassLenht));
                }

                else {
                    // Preference.getHeader() supplies the first argument of the request, ahead of
                    // the three typed values.
                    changePassword(preference.getHeader(), editOldPassword.getText().toString(), editNewPassword.getText().toString(), editConfirmPassword.getText().toString());
                }
                // Runs after every submit, whether validation passed or a snackbar was shown.
                Utility.hideSoftKeyboard(this);
                break;
        }
    }


    private void changePassword(String head, String oldpassword, String newpassword, String confirmpassword) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();
        Call<RfChangepassword> call = apiInterface.changePassword(head, oldpassword, newpassword, confirmpassword);
        call.enqueue(new Callback<RfChangepassword>() {
            @Override
            public void onResponse(Call<RfChangepassword> call, Response<RfChangepassword> response) {
                // Dismisses only when the dialog exists and is still visible, so calling dismiss
                // on a dialog that is already closed is avoided.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                RfChangepassword changepassword = response.body();
                int statusCode = response.code();
                // Only 200 and 401 are handled; for any other status the dialog is dismissed and
                // the screen stays as it is, with no message.
                switch (statusCode) {
                    case 200:
                        // A 200 with a null body or a false entry status counts as a failure, and
                        // the server's message is shown, or a generic one when there is no body.
                        if (changepassword != null && changepassword.getEntryStatus()) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent,
                                    "Profile Change Password Submit", "Success");
                            // Clears the typed passwords before the screen closes.
                            editConfirmPassword.setText("");
                            editNewPassword.setText("");
                            editOldPassword.setText("");

                            Intent intent = new Intent();
                            intent.putExtra("keyCheck", "1");
                            // Result code 4 and the keyCheck extra "1" go to whichever activity
                            // started this one for a result, signalling success.
                            setResult(4, intent);
                            finish();

                        } else {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent,
                                    "Profile Change Password Submit", "Failure");
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), changepassword != null
                                    ? changepassword.getMessages() : getResources().getString(R.string.something_wrong));

                        }
                        break;
                    case 401:
                        // Any 401 response is passed to Utility.logout, with this activity as
                        // context.
                        Utility.logout(ChnagePasswordActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfChangepassword> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes the Rx subscription held in disposable if one is set, so the subscription ends
        // when the screen pauses.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
