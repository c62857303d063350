/*
 * Shows the notification detail screen's header with a visible back button that closes the screen.
 * On creation it records the activity through the shared Firebase controller held on
 * SplashActivity, creating that controller first if it is still null.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;

public class NotificationDetails extends AppCompatActivity implements View.OnClickListener {

    private ImageView im_back;
    private TextView tvTitleHeader;

    /**
     * Called after setContentView in onCreate, since it looks up views from the inflated layout.
     */
    private void initilized() {
        im_back = findViewById(R.id.im_back);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);

        im_back.setVisibility(View.VISIBLE);
        tvTitleHeader.setText(getResources().getString(R.string.notificationDetail));
        onClickListner();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Unlike the notification list, back here just finishes, returning to whatever screen
        // opened this one.
        if (id == R.id.im_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        initilized();
        if (SplashActivity.fireBaseDataController == null) SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void onClickListner() {
        im_back.setOnClickListener(this);
    }
}
