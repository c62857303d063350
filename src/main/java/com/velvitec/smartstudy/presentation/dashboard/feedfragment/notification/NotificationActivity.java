/*
 * Shows the user's stored notifications in a list, but only while the user still has a session.
 * onCreate first prepares the shared Firebase controller held on SplashActivity and records the
 * activity through it, then checks the preferences. Without a token, board id and class id it
 * sends the user back to SplashActivity; otherwise initilized binds the views, fills the list from
 * the local notification database and starts NotificationReadTask. The back button opens
 * HomeTabActivity as a new task.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification;

import com.facebook.drawee.backends.pipeline.Fresco;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.NotificationDBController;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter.NotificationAdapter;
import com.velvitec.smartstudy.repository.server.asynTask.NotificationReadTask;
import com.velvitec.smartstudy.utility.Preference;

import java.util.Collections;
import java.util.List;

public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView im_back;
    private TextView tvTitleHeader;
    private RecyclerView recyclerView_notification;
    private RelativeLayout noDataFound;
    private TextView tx_no_data, tx_opps_no_data;
    private Button btn_retry;

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout; onCreate
     * only calls it once the session check has passed.
     */
    private void initilized() {
        im_back = findViewById(R.id.im_back);
        btn_retry = findViewById(R.id.btn_retry);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        noDataFound = findViewById(R.id.noDataFound);
        tx_no_data = findViewById(R.id.tx_no_data);
        tx_opps_no_data = findViewById(R.id.tx_opps_no_data);

        recyclerView_notification = findViewById(R.id.recyclerView_notification);
        recyclerView_notification.setLayoutManager(new LinearLayoutManager(this));
        // The empty-state panel stays hidden until the list turns out empty; inside it only the
        // message text is shown, set to the no-notification string, with the retry button and the
        // other message hidden.
        im_back.setVisibility(View.VISIBLE);
        tx_no_data.setVisibility(View.GONE);
        noDataFound.setVisibility(View.GONE);
        btn_retry.setVisibility(View.GONE);
        tx_opps_no_data.setVisibility(View.VISIBLE);
        tx_opps_no_data.setText(getResources().getString(R.string.no_notification_avilable));
        tvTitleHeader.setText(getResources().getString(R.string.notifications));

        // Registers the back button listener; it needs im_back, so it cannot move above the
        // lookups.
        onClickListner();


        NotificationDBController notificationDBController = NotificationDBController.getInstance(this);
        List notifications = notificationDBController.getNotificationList();
        // Collections.reverse reorders the list the controller returned in place, so rows show in
        // the opposite of the database order: a stored order A, B, C is displayed C, B, A.
        Collections.reverse(notifications);

        // With no rows, no adapter is attached and the empty-state panel prepared above is made
        // visible instead.
        if (notifications.size() > 0) {
            NotificationAdapter notificationAdapter = new NotificationAdapter(this, notifications);
            recyclerView_notification.setAdapter(notificationAdapter);
        } else {
            noDataFound.setVisibility(View.VISIBLE);
        }

        //Read all alert of user.
        NotificationReadTask notificationReadTask = new NotificationReadTask(getApplicationContext());
        // Started after the list has been read, in both the empty and the non-empty case.
        notificationReadTask.execute();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.im_back) {
            Intent intent = new Intent(this, HomeTabActivity.class);
            // CLEAR_TASK together with NEW_TASK drops this activity and everything else in its
            // task, so HomeTabActivity becomes the only screen and back from it does not return
            // here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco is set up before setContentView, so any Fresco view inflated afterwards finds the
        // library ready.
        Fresco.initialize(getApplicationContext());
        setContentView(R.layout.activity_notification);

        // The controller lives in a static field on SplashActivity; it is created here whenever
        // this screen opens while that field is still null.
        if (SplashActivity.fireBaseDataController == null) SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        SplashActivity.fireBaseDataController.insertDataActivity();
        Preference preference = Preference.getInstance(getApplicationContext());

        // Each of token, board id and class id must be non-null and non-empty; if any one fails,
        // for example a token set but an empty class id, the stack is cleared, SplashActivity
        // starts fresh and this activity finishes without building its views.
        if (!((preference.getUserToken() != null && preference.getUserToken().length() > 0) && (preference.getBoardId() != null && preference.getBoardId().length() > 0) && (preference.getClassId() != null && preference.getClassId().length() > 0))) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            initilized();
        }
    }

    private void onClickListner() {
        im_back.setOnClickListener(this);
    }
}
