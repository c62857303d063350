/*
 * Shows the user's subscription details, all read from Preference: institute name and code,
 * activation key, and the activation and validity dates formatted through Utility.getDateFormated.
 * onCreate binds the views and fills them once, then reads the "myAssigmentScreen" extra that
 * decides where going back leads. The system back key and the header back icon both route through
 * callBackButton, so they share the same routing.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

public class SubscriptionDetailsActivity extends AppCompatActivity {
    public TextView tvInstituteName, tvInstituteCode, tvActivationDate, tvValidityDate, tvActivationCode,title;
    public Preference preference;
    public ImageView imgBack;
    /**
     * Starts empty so the back check has a value before onCreate runs; getStringExtra returns null
     * when the extra is absent, which is why callBackButton checks for null.
     */
    private String myAssigmentScreen="";

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the same routing as the header icon is
        // applied.
        super.onBackPressed();
        callBackButton();

    }
    private void callBackButton() {

        // Only the value "1" starts HomeTabActivity with CLEAR_TASK plus NEW_TASK, which drops the
        // current back stack and makes the home screen the root; any other value, null included,
        // just closes this screen.
        if (myAssigmentScreen != null && myAssigmentScreen.equals("1")) {
            Intent intent = new Intent(this, HomeTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_details);
        tvInstituteName = findViewById(R.id.tvInstituteName);
        tvInstituteCode = findViewById(R.id.tvInstituteCode);
        tvActivationDate = findViewById(R.id.tvActivationDate);
        tvValidityDate = findViewById(R.id.tvValidityDate);
        tvActivationCode = findViewById(R.id.tvActivationCode);
        preference = Preference.getInstance(this);

        title=findViewById(R.id.title);
        imgBack=findViewById(R.id.imgBack);
        title.setText("Subscription Info");
        imgBack.setVisibility(View.VISIBLE);
        tvInstituteName.setText(preference.getInstituteName());
        tvInstituteCode.setText(preference.getInstituteCode());
        tvActivationCode.setText(preference.getActvationKey());
        // Prefixing with "" turns whatever the getter returns into a String before it is
        // formatted.
        tvActivationDate.setText(Utility.getDateFormated("" + preference.getActvationDate()));
        tvValidityDate.setText(Utility.getDateFormated("" + preference.getUserEndDate()));

        Intent intent = getIntent();
        if (intent != null) {
            myAssigmentScreen = intent.getStringExtra("myAssigmentScreen");

        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackButton();
            }
        });
    }
}
