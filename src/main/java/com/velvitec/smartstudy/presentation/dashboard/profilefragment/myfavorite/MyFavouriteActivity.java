/*
 * Shows the user's favourites in two tabs, questions and then videos, over a ViewPager.
 * VideoAndQuestionAdapter builds the pages and is sized by the tab count. Selecting a tab moves
 * the pager, and swiping the pager selects the matching tab. On creation, the activity is also
 * recorded through the shared Firebase controller.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.adapter.VideoAndQuestionAdapter;
import com.velvitec.smartstudy.utility.Preference;
import com.google.android.material.tabs.TabLayout;

public class MyFavouriteActivity extends AppCompatActivity implements View.OnClickListener {
    public Preference preference;
    private ImageView im_back;
    private TextView tvTitleHeader;
    public ViewPager viewPager;
    public VideoAndQuestionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favourite);

        // Like the video screen, this creates the static controller on SplashActivity only if it
        // is still null, then records the activity.
        initilized();
        if (SplashActivity.fireBaseDataController==null){
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(this.getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilized() {
        im_back =findViewById(R.id.im_back);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        im_back.setVisibility(View.VISIBLE);
        tvTitleHeader.setText(getResources().getString(R.string.my_profile));
        setTab();
        setOnClickLisner();
    }

    /**
     * Both tabs are added before the adapter is built, so getTabCount passes 2 to it. Tab position
     * 0 maps to pager page 0, and position 1 to page 1.
     */
    private void setTab() {
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.favorite_questions)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.favorite_videos)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        adapter = new VideoAndQuestionAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Pager to tab: a swipe updates the selected tab. The listener below handles the reverse
        // direction, tab to pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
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

    /**
     * Only the back icon is registered with this listener, and it simply finishes the activity
     * without setting a result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.im_back:
                finish();
                break;
        }
    }
    private void setOnClickLisner(){
        im_back.setOnClickListener(this);
    }
}
