/*
 * Hosts a two-tab pager, with Facebook friends first and school friends second, under a header
 * that shows the my-profile string and a back arrow that closes the screen. setTab links the
 * TabLayout and the ViewPager in both directions: swiping pages updates the selected tab through
 * TabLayoutOnPageChangeListener, and tapping a tab moves the pager through an anonymous listener.
 * The pager adapter is given the tab count, so it is built only after both tabs are added. On
 * creation the activity also makes sure SplashActivity's shared controller exists and calls
 * insertDataActivity on it.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter.SchoolAndFacbookFriendPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ConnectFriendTabActivity extends AppCompatActivity implements View.OnClickListener {


    public SchoolAndFacbookFriendPagerAdapter adapter;
    public ViewPager viewPager;
    private ImageView im_back;
    private TextView tvTitleHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_friend_tab);

        initilized();

        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

    }

    private void initilized() {

        im_back = findViewById(R.id.im_back);
        viewPager = findViewById(R.id.pager);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        im_back.setVisibility(View.VISIBLE);
        tvTitleHeader.setText(getResources().getString(R.string.my_profile));
        setTab();
        setOnClickLisner();

    }

    private void setTab() {

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Tab positions follow this order, Facebook at 0 and school at 1, and are passed straight
        // to setCurrentItem, so the adapter's pages must use the same order.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.facebook_friends)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.school_friends)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // getTabCount returns 2 here because both tabs were added above. Building the adapter
        // before the addTab calls would pass a smaller count.
        adapter = new SchoolAndFacbookFriendPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Only selecting a tab moves the pager. Unselecting or reselecting a tab does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onClick(View view) {

        // The back arrow is the only view registered with this listener, so it is the only case
        // handled.
        switch (view.getId()) {


            case R.id.im_back:
                finish();
                break;
        }


    }

    private void setOnClickLisner() {
        im_back.setOnClickListener(this);
    }
}
