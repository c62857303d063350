/*
 * Shows a support screen whose rows open the institute's contact channels and web-based policy
 * pages. onCreate inflates the layout, binds the views and sets the FAQ row's visibility, then
 * registers this activity as the one click listener for every row. Last, it records the visit
 * through the Firebase controller kept in a static field on SplashActivity. onClick dispatches by
 * view id: policy and FAQ rows open TermsWebViewActivity with a "url" extra, while the email,
 * WhatsApp and phone actions read the institute's contact details from Preference at the moment of
 * the tap.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.needsupport;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

public class NeedSupportActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView im_back;
    private TextView tvTitleHeader, txtFrequentlyAskQuestion;
    private LinearLayout linearLayoutGmail, linearLayoutPrivacyPolicy, linearLayoutWhatsapp, linearLayoutReturnPolicy, ll_faq, linearLayoutCall;
    public HomeTabActivity homeTabActivity;
    public Preference preference;
    /**
     * Filled from the Constant.KEY_FAQ extra; true hides the FAQ row, and a missing extra counts
     * as false, so the row shows.
     */
    public boolean faqOptionVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_support);
        // Views must be bound before listeners are attached, or the setOnClickListener calls would
        // act on null fields.
        initilized();
        onClickListener();


        // The shared controller is created here when the static field is still null, so the visit
        // is recorded either way.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }//onCreate end...

    private void initilized() {

        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        txtFrequentlyAskQuestion = findViewById(R.id.txtFrequentlyAskQuestion);
        im_back = (ImageView) findViewById(R.id.im_back);
        linearLayoutGmail = (LinearLayout) findViewById(R.id.linearLayoutGmail);
        linearLayoutPrivacyPolicy = (LinearLayout) findViewById(R.id.linearLayoutPrivacyPolicy);
        linearLayoutWhatsapp = (LinearLayout) findViewById(R.id.linearLayoutWhatsapp);
        linearLayoutReturnPolicy = (LinearLayout) findViewById(R.id.linearLayoutReturnPolicy);
        linearLayoutCall = (LinearLayout) findViewById(R.id.linearLayoutCall);
        ll_faq = (LinearLayout) findViewById(R.id.ll_faq);

        tvTitleHeader.setText(getResources().getString(R.string.need_support));
        im_back.setVisibility(View.VISIBLE);
        // Runs before the package-name check below, so for the matching package the row ends up
        // INVISIBLE whatever the extra says.
        getIntentData();

        try {
            if (getApplicationContext().getPackageName().equals("com.websmith.oyeexams")) {
                // INVISIBLE keeps the row's space in the layout, unlike GONE.
                ll_faq.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onClickListener() {
        // preference is set here, but the action methods below call Preference.getInstance again
        // themselves.
        preference = Preference.getInstance(this);
        im_back.setOnClickListener(this);
        linearLayoutReturnPolicy.setOnClickListener(this);
        linearLayoutPrivacyPolicy.setOnClickListener(this);
        linearLayoutWhatsapp.setOnClickListener(this);
        linearLayoutGmail.setOnClickListener(this);
        linearLayoutCall.setOnClickListener(this);
        txtFrequentlyAskQuestion.setOnClickListener(this);
        ll_faq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.txtFrequentlyAskQuestion:
                // Each web-page case passes a string resource under the "url" extra to
                // TermsWebViewActivity.
                intent = new Intent(NeedSupportActivity.this, TermsWebViewActivity.class);
                intent.putExtra("url", getResources().getString(R.string.faq));
                startActivity(intent);
                break;
            case R.id.linearLayoutGmail:
                openToGamil();
                break;
            case R.id.linearLayoutReturnPolicy:
                intent = new Intent(NeedSupportActivity.this, TermsWebViewActivity.class);
                intent.putExtra("url", getResources().getString(R.string.return_web_view));
                startActivity(intent);
                break;
            case R.id.linearLayoutPrivacyPolicy:
                intent = new Intent(NeedSupportActivity.this, TermsWebViewActivity.class);
                intent.putExtra("url", getResources().getString(R.string.policy_web_view));
                startActivity(intent);
                break;

            case R.id.linearLayoutWhatsapp:
                openWhatsUp();
                break;
            case R.id.linearLayoutCall:
                call();
                break;

        }
    }

    private void openToGamil() {
        // A null email shows a retry message instead of building a mailto URI.
        if (Preference.getInstance(this).getInstitudeEmail() == null) {
            Utility.showSnackBar(findViewById(android.R.id.content), "Please try again later");
        } else {

            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email, and
            // the subject is prefilled as Support.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + Preference.getInstance(this).getInstitudeEmail()));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Support");
            startActivity(Intent.createChooser(intent, "Email via..."));
        }
    }

    private void openWhatsUp() {
        try {
            String phoneNumber = Preference.getInstance(this).getInstituteMobileNo();
            // Numbers shorter than six characters are treated as not set, and the user is asked to
            // try later.
            if (phoneNumber.length() < 6) {
                Utility.showSnackBar(findViewById(android.R.id.content), "Please try again later");
            } else {
                // Adds the country code only to short numbers without it: '9876543210' becomes
                // '+919876543210', while a longer value such as '+91 98765 43210' is left as it
                // is.
                if (phoneNumber.length() <= 10 && !phoneNumber.contains("+91")) {
                    phoneNumber = "+91" + phoneNumber;
                }
                phoneNumber = phoneNumber.replace("+", "").replace(" ", "");
                Intent content = new Intent(Intent.ACTION_MAIN);
                // Targets WhatsApp's conversation activity directly; if WhatsApp is absent,
                // startActivity throws ActivityNotFoundException, and the catch below shows the
                // not-installed message.
                content.setComponent(new ComponentName("com.whatsapp",
                        "com.whatsapp.Conversation"));
                content.putExtra("jid", phoneNumber + "@s.whatsapp.net");
                content.putExtra(Intent.EXTRA_TEXT, "message");
                // setAction and setType replace the ACTION_MAIN given to the constructor, so the
                // intent sends the text "message" as text/plain to that chat.
                content.setAction(Intent.ACTION_SEND);
                content.setPackage("com.whatsapp");
                content.setType("text/plain");
                startActivity(content);
            }

        } catch (Exception e) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.app_not_installed));
        }
    }

    private void getIntentData() {
        faqOptionVisible = getIntent().getBooleanExtra(Constant.KEY_FAQ, false);
        if (faqOptionVisible) {
            ll_faq.setVisibility(View.INVISIBLE);
        } else {
            ll_faq.setVisibility(View.VISIBLE);
        }
    }

    private void call() {
        try {
            String phoneNumber = Preference.getInstance(this).getInstituteMobileNo();
            // Uses the same six-character minimum as openWhatsUp, with an explicit null check
            // first, so a missing number shows the retry message.
            if (phoneNumber != null && Preference.getInstance(this).getInstituteMobileNo().length() >= 6) {

                // Both branches leave the stored number unchanged, so '9876543210' is dialed as
                // 'tel:9876543210' with no +91 added.
                if (phoneNumber.length() <= 10 && !phoneNumber.contains("+91")) {
                    phoneNumber = "" + phoneNumber;
                } else {
                    phoneNumber = Preference.getInstance(this).getInstituteMobileNo();
                }
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            } else {
                Utility.showSnackBar(findViewById(android.R.id.content), "Please try again later");
            }
        } catch (Exception e) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.app_not_installed));
        }
    }
}
