/*
 * Shows the recent searches stored by DatabaseManager in a list, in reverse of the order the
 * database returns them. When none are stored, a no-data panel is shown instead. initilized binds
 * the shared header views, hides the ones this screen does not use, loads the list and hands it to
 * setRecycliViewData. The back button only finishes the screen.
 */
package com.velvitec.smartstudy.presentation.dashboard.search;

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
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.search.adapter.RecentSearchAdapter;
import com.velvitec.smartstudy.presentation.dashboard.search.model.RecentSearch;
import com.velvitec.smartstudy.utility.Preference;

import java.util.ArrayList;
import java.util.Collections;

public class RecentSearchActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView im_back, im_notification, im_needsupport, logo;
    public LinearLayoutManager layoutManager;
    public RecentSearchAdapter recentSearchAdapter;
    public Button btn_retry;
    public DatabaseManager databaseManager;
    private TextView tx_no_data, tvTitleHeader;
    private RecyclerView recycleView_popular_search;
    public ArrayList<RecentSearch> recentSearches;
    public Preference preference;
    private RelativeLayout noDataFound;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_search);
        initilized();
        // Creates the shared controller on SplashActivity when it has not been set yet, so
        // insertDataActivity below has an instance.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilized() {
        databaseManager = DatabaseManager.getInstance(this);
        recentSearches = new ArrayList<>();
        preference = Preference.getInstance(this);
        im_back = (ImageView) findViewById(R.id.im_back);
        btn_retry = (Button) findViewById(R.id.btn_retry);
        tx_no_data = (TextView) findViewById(R.id.tx_no_data);
        im_notification = (ImageView) findViewById(R.id.im_notification);
        im_needsupport = (ImageView) findViewById(R.id.im_needsupport);
        logo = (ImageView) findViewById(R.id.logo);
        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        recycleView_popular_search = (RecyclerView) findViewById(R.id.recycleView_popular_search);
        noDataFound = (RelativeLayout) findViewById(R.id.noDataFound);
        logo.setVisibility(View.GONE);
        im_back.setVisibility(View.VISIBLE);
        im_back.setOnClickListener(this);
        im_notification.setVisibility(View.INVISIBLE);
        tvTitleHeader.setText(getResources().getString(R.string.recent_search));
        btn_retry.setVisibility(View.GONE);
        tx_no_data.setVisibility(View.GONE);
        im_needsupport.setVisibility(View.GONE);

        // Replaces the empty list created above. A null result is handled by setRecycliViewData,
        // which then shows the no-data panel.
        recentSearches = databaseManager.getRecentSearchLis();
        setRecycliViewData();
    }

    private void setRecycliViewData() {
        layoutManager = new LinearLayoutManager(this);
        recycleView_popular_search.setLayoutManager(layoutManager);
        if (recentSearches != null && recentSearches.size() > 0) {
            // The list is reversed in place. For example, stored entries [a, b, c] are shown as c,
            // b, a.
            Collections.reverse(recentSearches);
            recentSearchAdapter = new RecentSearchAdapter(this, recentSearches);
            recycleView_popular_search.setAdapter(recentSearchAdapter);
        }else {
            // When the list is null or empty, no adapter is attached and only the no-data panel is
            // made visible.
            noDataFound.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled. Clicks from any other view fall through to default and
        // are ignored.
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;

            default:
                break;
        }
    }
}
