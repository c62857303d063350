/*
 * Asks for an email address, checks it and hands it back to the calling activity as a result
 * instead of starting another screen. On submit, empty or malformed input shows an error icon and
 * a snackbar and keeps the screen open. A valid address is returned under Constant.EMAIL with
 * RESULT_OK, and the activity finishes. The back arrow finishes without setting a result, so the
 * caller sees RESULT_CANCELED.
 */
package com.velvitec.smartstudy.presentation.signuploginwith;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

public class FbEmailActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText etEmail;
    public Button btnSubmit;
    public ProgressBar dialog;
    public ImageView imgBack;
    public TextView tv_header;
    public String stEmail;
    public Preference preference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_email);
        inItUi();
    }

    //region - Initialisation
    private void inItUi(){

        // The shared layout also holds a phone number section, hidden here because only the email
        // field is used.
        RelativeLayout rlPhone = findViewById(R.id.phone_no_layout);
        rlPhone.setVisibility(View.GONE);
        btnSubmit = findViewById(R.id.btnSubmit);
        etEmail = findViewById(R.id.etEmail);
        dialog = findViewById(R.id.dialog);
        tv_header = findViewById(R.id.tv_header);
        imgBack = findViewById(R.id.imgBack);

        imgBack.setVisibility(View.VISIBLE);
        // The back arrow stays visible and the header text is hidden.
        tv_header.setVisibility(View.GONE);

        imgBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }
    //endregion

    //region - OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSubmit:
                // Read at click time, so stEmail always holds the text of the latest submit.
                stEmail = etEmail.getText().toString();
                // Checked first, so empty input gets the email_empty message rather than the
                // invalid one.
                if (stEmail.isEmpty()) {
                    etEmail.requestFocus();
                    etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_empty));
                } else if (!Utility.isEmailValid(stEmail)) {
                    etEmail.requestFocus();
                    etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_invalid));
                } else {
                    // The intent names no target; it only carries the email back to the caller
                    // through setResult.
                    Intent intent = new Intent();
                    intent.putExtra(Constant.EMAIL,stEmail);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.imgBack:
                // No result is set on this path, so the caller receives RESULT_CANCELED.
                finish();
                break;
        }
    }
    //endregion

}
