/*
 * Shows a screen with a back arrow and an add-school button, opened from the school picker.
 * Pressing the button finishes the city and school picker activities through their static
 * self-references, makes the invite panel in SchoolFriendFragment visible, and then closes this
 * screen. The back arrow only closes this screen. On creation it also makes sure the shared data
 * controller held on SplashActivity exists, then calls insertDataActivity on it.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.fragment.SchoolFriendFragment;

public class AddNewSchoolActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btn_addNewSchool;
    private TextView tx_header;
    private ImageView im_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the connect-friend layout, and initilized must run after this call because its
        // view lookups resolve against that layout.
        setContentView(R.layout.activity_connect_friend);
        initilized();

        // Creates the shared controller when nothing has set it yet, so the insertDataActivity
        // call below never runs on a null reference.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

    }

    private void initilized() {
        btn_addNewSchool = findViewById(R.id.btn_addNewSchool);
        im_back = findViewById(R.id.im_back);

        tx_header = findViewById(R.id.tvTitleHeader);
        // The layout is shared, so the header text is set here to the add-new-school string.
        tx_header.setText(getResources().getString(R.string.add_new_school));
        im_back.setVisibility(View.VISIBLE);
        onClickLisner();

    }

    private void onClickLisner() {
        im_back.setOnClickListener(this);
        btn_addNewSchool.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow and the add-school button are registered with this listener, so
        // these two ids are the only cases.
        switch (view.getId()) {

            case R.id.btn_addNewSchool:

                // Closes the city and school pickers still on the back stack so the flow returns
                // to the friend fragment. Each static reference is used only when it is set.
                if (ChooseSearchByCityActivity.chooseSearchByCityActivity != null) {
                    ChooseSearchByCityActivity.chooseSearchByCityActivity.finish();
                }
                if (ChooseSearchBySchoolActivity.chooseSearchBySchoolActivity != null) {
                    ChooseSearchBySchoolActivity.chooseSearchBySchoolActivity.finish();
                }
                if (SchoolFriendFragment.rr_connectSchoolFrdInvite != null) {
                    SchoolFriendFragment.rr_connectSchoolFrdInvite.setVisibility(View.VISIBLE);
                }

                finish();
                break;

            case R.id.im_back:
                finish();
                break;

        }
    }
}
