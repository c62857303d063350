/*
 * Lists seven fixed schools for the user to pick from and offers two ways forward besides the back
 * arrow. Tapping the rr_no_found_school panel opens AddNewSchoolActivity on top of this screen.
 * Tapping the add-user button finishes the city picker, hides the invite panel in
 * SchoolFriendFragment, shows that fragment's school list, and closes this screen. Both paths
 * reach the other screens only through public static fields, so those steps take effect only if
 * the city picker and the fragment have set their fields. Setup also stores this instance in a
 * static field, writes 2 into the city picker's counter, and prepares SplashActivity's shared
 * controller.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend;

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
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter.SearchSchoolAndCityAdapter;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.fragment.SchoolFriendFragment;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model.CityAndSchoolSearch;

import java.util.ArrayList;

public class ChooseSearchBySchoolActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in initilized. AddNewSchoolActivity uses it to finish this screen when its add button is
     * pressed.
     */
    public static ChooseSearchBySchoolActivity chooseSearchBySchoolActivity;
    private TextView txHeader;
    private ImageView im_back;
    /**
     * Despite its name, this list holds the school entries, each tagged "school".
     */
    public ArrayList<CityAndSchoolSearch> citySearches;
    private RecyclerView recycleView_city;
    private RelativeLayout rr_no_found_school;
    private Button btn_add_user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_school);
        initilized();

        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilized() {

        // The instance is stored before any view lookup, so the reference is set as soon as setup
        // starts.
        chooseSearchBySchoolActivity = this;

        rr_no_found_school = findViewById(R.id.rr_no_found_school);
        btn_add_user = findViewById(R.id.btn_add_user);
        txHeader = findViewById(R.id.tvTitleHeader);
        im_back = findViewById(R.id.im_back);
        recycleView_city = findViewById(R.id.recycleView_city);
        recycleView_city.setLayoutManager(new LinearLayoutManager(this));

        im_back.setVisibility(View.VISIBLE);
        txHeader.setText(getResources().getString(R.string.choose_a_school));

        // Overwrites the city picker's static counter, which starts at 1. This happens on every
        // creation of this screen.
        ChooseSearchByCityActivity.i = 2;
        setDataOnList();
        setOnClickLisner();

    }

    private void setDataOnList() {

        citySearches = new ArrayList<>();
        // Entries take the same shape as the city list: a name, false, a position from 0 to 6, and
        // the tag "school".
        CityAndSchoolSearch cityAndSchoolSearch0 = new CityAndSchoolSearch("Ahmedabad International School", false, 0, "school");
        CityAndSchoolSearch cityAndSchoolSearch1 = new CityAndSchoolSearch("Sant Kabir School", false, 1, "school");
        CityAndSchoolSearch cityAndSchoolSearch2 = new CityAndSchoolSearch("Mahatma Gandhi International School", false, 2, "school");
        CityAndSchoolSearch cityAndSchoolSearch3 = new CityAndSchoolSearch("Best High School", false, 3, "school");
        CityAndSchoolSearch cityAndSchoolSearch4 = new CityAndSchoolSearch("Maharaja Agrasen Vidyalaya", false, 4, "school");
        CityAndSchoolSearch cityAndSchoolSearch5 = new CityAndSchoolSearch("Amrit Jyoti Primary School", false, 5, "school");
        CityAndSchoolSearch cityAndSchoolSearch6 = new CityAndSchoolSearch("Cosmos Castle International School", false, 6, "school");

        citySearches.add(cityAndSchoolSearch0);
        citySearches.add(cityAndSchoolSearch1);
        citySearches.add(cityAndSchoolSearch2);
        citySearches.add(cityAndSchoolSearch3);
        citySearches.add(cityAndSchoolSearch4);
        citySearches.add(cityAndSchoolSearch5);
        citySearches.add(cityAndSchoolSearch6);

        SearchSchoolAndCityAdapter searchSchoolAndCityAdapter = new SearchSchoolAndCityAdapter(this, citySearches);
        recycleView_city.setAdapter(searchSchoolAndCityAdapter);

    }



    private void setOnClickLisner() {
        im_back.setOnClickListener(this);
        // All three views share this single listener, and onClick tells them apart by view id.
        rr_no_found_school.setOnClickListener(this);
        btn_add_user.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {

            case R.id.im_back:
                finish();
                break;
            case R.id.rr_no_found_school:
                // This screen stays on the back stack under the add-school screen. That screen
                // finishes it later through the static reference when its own button is pressed.
                startActivity(new Intent(this, AddNewSchoolActivity.class));
                break;
            case R.id.btn_add_user:

                // Finishes the city picker below this one; each static reference is used only
                // when it is set.
                if (ChooseSearchByCityActivity.chooseSearchByCityActivity != null) {
                    ChooseSearchByCityActivity.chooseSearchByCityActivity.finish();
                }

                // This is the reverse of what AddNewSchoolActivity does to the same panel: the
                // invite panel is hidden here and the school list is shown. Each change is applied
                // only when the fragment has set the field.
                if (SchoolFriendFragment.rr_connectSchoolFrdInvite != null) {
                    SchoolFriendFragment.rr_connectSchoolFrdInvite.setVisibility(View.GONE);
                }
                if (SchoolFriendFragment.recycleView_school != null) {
                    SchoolFriendFragment.recycleView_school.setVisibility(View.VISIBLE);
                }

                // This screen closes last, after the screens and views it reaches through static
                // fields have been updated.
                finish();
                break;

        }

    }
}
