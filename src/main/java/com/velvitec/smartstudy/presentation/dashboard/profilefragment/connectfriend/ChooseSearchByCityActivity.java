/*
 * Lists a fixed set of seven cities in a vertical RecyclerView for the user to pick from, with a
 * back arrow that closes the screen. During setup the activity stores itself in a public static
 * field, so the school picker and the add-school screen can finish it later in the flow. The list
 * entries are CityAndSchoolSearch objects tagged "city", and they go to SearchSchoolAndCityAdapter
 * together with this activity. Like the other screens, it makes sure SplashActivity's shared
 * controller exists before calling insertDataActivity on it.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter.SearchSchoolAndCityAdapter;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model.CityAndSchoolSearch;

import java.util.ArrayList;

public class ChooseSearchByCityActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the most recently created instance and is set in initilized. Callers check it for null
     * before calling finish on it.
     */
    public static ChooseSearchByCityActivity chooseSearchByCityActivity;

    /**
     * Starts at 1. The school picker writes 2 into it during its own setup, and nothing in these
     * files sets it back.
     */
    public static int i = 1;
    private TextView txHeader;
    private ImageView im_back;
    /**
     * Rebuilt as a new list each time setDataOnList runs, and it ends up holding exactly the seven
     * city entries.
     */
    public ArrayList<CityAndSchoolSearch> citySearches;
    private RecyclerView recycleView_city;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_city);
        initilized();

        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilized() {

        // The reference is stored before the list is built, so it is already set once onCreate has
        // run, whether or not the user taps an item.
        chooseSearchByCityActivity = this;

        txHeader = findViewById(R.id.tvTitleHeader);
        im_back = findViewById(R.id.im_back);
        recycleView_city = findViewById(R.id.recycleView_city);
        // The RecyclerView needs a layout manager before it can show the adapter's rows, so this
        // is set before setDataOnList attaches the adapter.
        recycleView_city.setLayoutManager(new LinearLayoutManager(this));

        im_back.setVisibility(View.VISIBLE);
        txHeader.setText(getResources().getString(R.string.choose_a_city));

        setDataOnList();
        setOnClickLisner();
    }

    private void setOnClickLisner() {
        im_back.setOnClickListener(this);
    }

    private void setDataOnList() {
        citySearches = new ArrayList<>();
        // Each entry gets a name, false, its position in the list (0 to 6), and the tag "city".
        // For example, the fourth entry carries index 3.
        CityAndSchoolSearch cityAndSchoolSearch0 = new CityAndSchoolSearch("Bhopal", false, 0, "city");
        CityAndSchoolSearch cityAndSchoolSearch1 = new CityAndSchoolSearch("Indore", false, 1, "city");
        CityAndSchoolSearch cityAndSchoolSearch2 = new CityAndSchoolSearch("Harda", false, 2, "city");
        CityAndSchoolSearch cityAndSchoolSearch3 = new CityAndSchoolSearch("Mumbai", false, 3, "city");
        CityAndSchoolSearch cityAndSchoolSearch4 = new CityAndSchoolSearch("Hyderabad", false, 4, "city");
        CityAndSchoolSearch cityAndSchoolSearch5 = new CityAndSchoolSearch("Delhi", false, 5, "city");
        CityAndSchoolSearch cityAndSchoolSearch6 = new CityAndSchoolSearch("Bangalore", false, 6, "city");

        citySearches.add(cityAndSchoolSearch0);
        citySearches.add(cityAndSchoolSearch1);
        citySearches.add(cityAndSchoolSearch2);
        citySearches.add(cityAndSchoolSearch3);
        citySearches.add(cityAndSchoolSearch4);
        citySearches.add(cityAndSchoolSearch5);
        citySearches.add(cityAndSchoolSearch6);

        // The adapter gets this activity and the same list object, not a copy of its contents.
        SearchSchoolAndCityAdapter searchSchoolAndCityAdapter = new SearchSchoolAndCityAdapter(this, citySearches);
        recycleView_city.setAdapter(searchSchoolAndCityAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.im_back:
                finish();
                break;
        }
    }
}
