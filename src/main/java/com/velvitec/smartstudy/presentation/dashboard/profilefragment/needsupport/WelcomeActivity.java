/*
 * Shows a welcome screen that offers a WhatsApp chat with the institute, the privacy policy, and
 * ways to go on to board selection. Skip, the cross, the back key and returning from WhatsApp all
 * start ChooseBoardActivity. Every path except back calls finish itself, while back relies on the
 * default back handling. The WhatsApp link is opened only after a package lookup finds the app
 * installed.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.needsupport;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.PreferenceHelper;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tv_privacyPolicy, tvSkip;
    private LinearLayout whatsUpLinearLayou;
    private PreferenceHelper preferenceHelper; // object which return preference
    /**
     * Request code that onActivityResult matches to recognise the return from WhatsApp.
     */
    private int REQUEST_WHATSUP = 1;
    private Preference preference;
    private ImageView im_cross;

    /**
     * Passed a package name; getPackageInfo throws NameNotFoundException when no such package is
     * installed, and that maps to false.
     */
    private boolean appInstalledOrNot(String url) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initilized();
    }

    private void initilized() {
        preferenceHelper = PreferenceHelper.getInstance(this);
        preference = Preference.getInstance(this);
        whatsUpLinearLayou = findViewById(R.id.whatsUpLinearLayou);
        tv_privacyPolicy = findViewById(R.id.tv_privacyPolicy);
        tvSkip = findViewById(R.id.tvSkip);
        im_cross = findViewById(R.id.im_cross);
        setonClickListener();
    }

    private void setonClickListener() {
        tv_privacyPolicy.setOnClickListener(this);
        whatsUpLinearLayou.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        im_cross.setOnClickListener(this);
    }

    public void clickWhatsUpUrl() {
        try {
            // The phone is appended exactly as stored, with no prefixing or stripping of plus
            // signs and spaces as NeedSupportActivity does.
            String url = "https://api.whatsapp.com/send?phone=" + preference.getInstitudePhone();
            if (appInstalledOrNot("com.whatsapp")) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // Started for result so that coming back lands in onActivityResult and moves on to
                // board selection.
                startActivityForResult(i, REQUEST_WHATSUP);
            } else {
                Toast.makeText(this, "Whats app not installed on your device", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Reached if building or starting the view intent throws, for example when nothing can
            // handle the link.
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored, so any return with this request code, a cancel
        // included, leads on to board selection.
        if (requestCode == REQUEST_WHATSUP) {
            startActivity(new Intent(this, ChooseBoardActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity before board selection starts, so this
        // screen is not left on the back stack.
        super.onBackPressed();
        startActivity(new Intent(this, ChooseBoardActivity.class));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.whatsUpLinearLayou:
                clickWhatsUpUrl();
                break;
            case R.id.tvSkip:
            // Skip and the cross share one path: open board selection and close this screen.
            case R.id.im_cross:
                startActivity(new Intent(this, ChooseBoardActivity.class));
                finish();
                break;
            case R.id.tv_privacyPolicy:
                intent = new Intent(this, TermsWebViewActivity.class);
                intent.putExtra("url", getResources().getString(R.string.policy_web_view));
                startActivity(intent);
                break;

        }
    }

}
