/*
 * Shows a screen with a title, a back arrow and three tabs whose pages come from a
 * CommunityStatsPagerAdapter inside a ViewPager. onCreate inflates the layout and runs initilzed,
 * then makes sure the shared SplashActivity.fireBaseDataController exists before calling
 * insertDataActivity on it. initilzed looks up the views, creates three empty FeedData lists and
 * wires the back click. It then builds the request bodies in callApiCommunityStata and builds the
 * tabs last. When no connection is found, the internet dialog is shown with this activity as its
 * retry target, so a retry runs callApiCommunityStata again.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.adapter.CommunityStatsPagerAdapter;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;

public class CommunityStatsActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, Utility.onRetryButtonClick
{

    public ViewPager viewPager;
    public TabLayout tabLayout;
    private TextView tvTitleHeader;
    private ImageView im_back;
    public Preference preference;
    public Context context;
    public CommunityStatsPagerAdapter adapter;
    private ProgressDialog progressDialog;

    private CompositeDisposable disposable = new CompositeDisposable();

    private RequestBody boardId_m, mediumId_m, classId_m,pageIndex;
    public Button btn_retry;
    private TextView txtNoData;
    public ArrayList<FeedData> communityQuestionArrayList, communityAnswerGivenArrayList,communityShareTipArrayList;
    private RelativeLayout noDataFound;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_stats);
        initilzed();
        // The shared controller is a static field that may still be null here, so it is created on
        // demand. The application context is used because a static field that held this activity
        // would outlive the screen.
        if (SplashActivity.fireBaseDataController == null)
        {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilzed()
    {
        btn_retry = (Button) findViewById(R.id.btn_retry);
        txtNoData = (TextView) findViewById(R.id.txtNoData);

        context = CommunityStatsActivity.this;

        communityQuestionArrayList = new ArrayList<FeedData>();
        communityAnswerGivenArrayList = new ArrayList<FeedData>();
        communityShareTipArrayList =  new ArrayList<FeedData>();

        preference = Preference.getInstance(CommunityStatsActivity.this);

        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        im_back = (ImageView) findViewById(R.id.im_back);
        txtNoData = findViewById(R.id.txtNoData);


        tvTitleHeader.setText(getResources().getString(R.string.community_stats));
        im_back.setVisibility(View.VISIBLE);
        setCliclListener();
        callApiCommunityStata();
        // setTab looks up tabLayout and viewPager itself, so those fields stay null until this
        // call has run.
        setTab();

    }


    private void setTab()
    {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.pager);

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.question_ask)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.answer_given_community)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tips_shared)));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tab count is read after the three addTab calls, so the adapter is built for three
        // pages.
        adapter = new CommunityStatsPagerAdapter(context, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        tabLayout.setOnTabSelectedListener(this);
        // Linking the TabLayout to the ViewPager keeps the selected tab and the visible page in
        // step for both taps and swipes.
        tabLayout.setupWithViewPager(viewPager);

    }

    private void setCliclListener()
    {
        im_back.setOnClickListener(this);
    }

    @Override
    public void onRetryClick()
    {
        callApiCommunityStata();
    }

    /**
     * Page switching comes from the ViewPager link, so the three tab callbacks below need no body.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public void onClick(View v)
    {
        // The back arrow is the only view given this listener, so its id is the only case handled;
        // finish returns to the previous screen.
        switch (v.getId())
        {
            case R.id.im_back:
                finish();
                break;
        }
    }

    /**
     * The board, medium and class ids from Preference and the page number "1" are each wrapped as
     * a plain-text RequestBody.
     */
    private void callApiCommunityStata() {

        boardId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getBoardId());
        mediumId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getMediumId());
        classId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getClassId());
        classId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getClassId());
        pageIndex = RequestBody.create(MediaType.parse("text/plain"),"1");

        // Only the offline case is acted on: the dialog is shown and this activity becomes its
        // retry listener.
        if (!Utility.checkInternetConnection(this)) {
            showAlertInternet();
        }

    }

    /**
     * Registering this activity as the retry listener routes the dialog's retry button to
     * onRetryClick, which repeats callApiCommunityStata.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(CommunityStatsActivity.this);
        Utility.setOnRetryClick(this);
    }
}
