/*
 * Shows an About screen with the app version and release labels and a set of contact and social
 * links. onCreate inflates the layout, and initilized binds the views, then calls OnClickListener,
 * which registers this activity as the click handler for each row and fills the labels. It then
 * records the visit through the FireBaseDataController kept on SplashActivity. onClick dispatches
 * by view id: the update button opens the Play Store link with ACTION_VIEW, the email row opens a
 * mail chooser, and the website, Facebook and Instagram rows open ShowSocialPageActivity through
 * loadDataWebView.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.utility.Preference;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView im_back;
    private TextView tx_versionApp, tx_realesedDate,tvTitleHeader;
    private RelativeLayout rr_visitOurWebsite, rr_emailUs, rr_ourFacbookPage, rr_ourYoutubeChanel, rr_instagrampage;
    private Button btn_updateApp;
    public TextView version;
    public Preference preference;
    /**
     * Holds the last link chosen from the website, Facebook or Instagram rows; the update-button
     * case uses its own local variable instead.
     */
    public String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initilized();

            // The controller is a static field shared across screens, so it is created here from
            // the application context only when it has not been set yet.
            if (SplashActivity.fireBaseDataController == null) {
                SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
            }
            SplashActivity.fireBaseDataController.insertDataActivity();

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initilized() {
        preference = Preference.getInstance(this);
        im_back = (ImageView) findViewById(R.id.im_back);
        tx_versionApp = (TextView) findViewById(R.id.tx_versionApp);
        tx_realesedDate = (TextView) findViewById(R.id.tx_realesedDate);
        rr_visitOurWebsite = (RelativeLayout) findViewById(R.id.rr_visitOurWebsite);
        rr_emailUs = (RelativeLayout) findViewById(R.id.rr_emailUs);
        rr_ourFacbookPage = (RelativeLayout) findViewById(R.id.rr_ourFacbookPage);
        rr_ourYoutubeChanel = (RelativeLayout) findViewById(R.id.rr_ourYoutubeChanel);
        rr_instagrampage = (RelativeLayout) findViewById(R.id.rr_instagrampage);
        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        btn_updateApp = (Button) findViewById(R.id.btn_updateApp);
        tvTitleHeader.setText(getResources().getString(R.string.about_us));
        // Must run after every findViewById above, because it registers listeners on those fields
        // and writes to the label views.
        OnClickListener();
    }

    private void OnClickListener() {
        im_back.setOnClickListener(this);
        btn_updateApp.setOnClickListener(this);
        rr_visitOurWebsite.setOnClickListener(this);
        rr_emailUs.setOnClickListener(this);
        rr_ourFacbookPage.setOnClickListener(this);
        rr_ourYoutubeChanel.setOnClickListener(this);
        rr_instagrampage.setOnClickListener(this);
        tx_versionApp.setText(getResources().getString(R.string.version_name) + " 4.5");
        tx_realesedDate.setText("Released On: 21 Jan 2023");
    }

    @Override
    public void onClick(View v) {

        // Each registered view sends its clicks here, and the view id picks the action.
        switch (v.getId()) {

            case R.id.im_back:
                finish();
                break;

            case R.id.btn_updateApp: {
                // This local url shadows the field, so opening the Play Store leaves the field
                // unchanged.
                String url = getResources().getString(R.string.playstore_link);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            }

            case R.id.rr_visitOurWebsite:
                url = getResources().getString(R.string.website);
                loadDataWebView(url);
                break;

            case R.id.rr_emailUs:
                // ACTION_SENDTO with mailto data limits the handlers to email apps; the recipient
                // array holds the address stored in Preference, and createChooser lets the user
                // pick an app each time.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:support@mail.example")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{preference.getEmailId()});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Support");

                startActivity(Intent.createChooser(intent, "Email via..."));
                break;

            case R.id.rr_ourFacbookPage:
                url = getResources().getString(R.string.facebook_page);
                loadDataWebView(url);
                break;

            case R.id.rr_instagrampage:
                url = getResources().getString(R.string.instagram_page);
                loadDataWebView(url);
                break;
        }

    }

    /**
     * The link is passed to ShowSocialPageActivity under the extra key "url".
     */
    private void loadDataWebView(String url){
        Intent intent = new Intent(AboutUsActivity.this, ShowSocialPageActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }
}
