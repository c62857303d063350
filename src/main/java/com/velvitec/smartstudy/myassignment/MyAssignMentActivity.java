/*
 * Shows a student's assignments for one chosen date in a list, plus a rotating banner of ads, in a
 * screen whose header icons depend on the stored registration type. Setup finds the views, sets
 * today's date and fetches assignments through Retrofit. It also starts ad loading on an
 * AsyncTask. The shared rfMyAssignMents list backs the adapter and is cleared and refetched when
 * the calendar screen returns a date or the details screen returns. Loaded ads feed a ViewPager
 * that a Timer advances every six seconds by posting the update Runnable to a Handler, and
 * onDestroy stops both.
 */
package com.velvitec.smartstudy.myassignment;

import com.velvitec.smartstudy.utility.Urls;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.NotificationDBController;
import com.velvitec.smartstudy.model.LogOutModel;
import com.velvitec.smartstudy.myassignment.adapter.MyAssignMentAdapter;
import com.velvitec.smartstudy.myassignment.model.RequestStudentModel;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification.NotificationActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.SubscriptionDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.changepassword.ChnagePasswordActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.needsupport.NeedSupportActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter.AdvatiesmentAdapter;
import com.velvitec.smartstudy.presentation.login.ActivationCodeActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfadvertiestment.Advetiesment;
import com.velvitec.smartstudy.repository.pojo.rfadvertiestment.RfAdvetiesment;
import com.velvitec.smartstudy.repository.pojo.rfmyassignment.RfMyAssignMent;
import com.velvitec.smartstudy.repository.pojo.rfmyassignment.RfMyAssignMentList;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.EqualSpacingItemDecoration;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as its own click listener, item-click listener for the assignment adapter and page-change
 * listener for the ad pager, so the button, row and pager callbacks all arrive on this one
 * instance.
 */
public class MyAssignMentActivity extends AppCompatActivity implements View.OnClickListener,MyAssignMentAdapter.OnSubjectClcick,
        ViewPager.OnPageChangeListener{
    public RfApi apiInterface;
    public HomeTabActivity homeTabActivity;
    private TextView tx_header,tv_classSection;
    public Preference preference;
    private Button calenderViewButton,selectedDateBtn,btn_retry;
    private RecyclerView recyclerMyAssignment;
    private MyAssignMentAdapter myAssignMentAdapter;
    /**
     * Backing list for the assignment adapter; a successful fetch appends to it, so reloads that
     * need a fresh list clear it first.
     */
    private List<RfMyAssignMentList> rfMyAssignMents;
    private ImageView im_back,im_needsupport,im_notification,im_logo;
    public ProgressDialog progressDialog;
    /**
     * apiDate holds the selected day as dd-MMM-yyyy; examDateTime is that day, a space and the
     * current time, and is what the assignment request sends.
     */
    private String apiDate,examDateTime,screenEvent="Study Screen";
    private RelativeLayout noDataFound,rr_ads;
    /**
     * Index the auto-swipe shows next; the update runnable resets it to 0 once it reaches
     * dotsCount.
     */
    private int currentPage;
    /**
     * Only ads that have a banner image; filled in getAdsList and handed to the pager adapter.
     */
    public ArrayList<Advetiesment> adetimentModels;
    public AdvatiesmentAdapter advatiesmentAdapter;
    private ViewPager mViewPager;
    /**
     * Number of ad pages, read from the pager adapter, and also the length of dots.
     */
    private int dotsCount;
    private ImageView[] dots;
    private LinearLayout pager_indicator, linearLayoutList;
    /**
     * Created in adsShow; the swipe timer posts update through this handler so the ViewPager is
     * moved on the main thread.
     */
    private Handler handler;
    private Runnable update;
    /**
     * Scheduled in setPageIndecatorAndData and cancelled in onDestroy.
     */
    private Timer swipeTimer;
    private int unreadNotificationCount;
    private TextView notification_count;
    private NestedScrollView nestedScrollView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assign_ment);
        initilized();
    }
    /**
     * The lists and API client are created before setUpAdapter passes rfMyAssignMents to the
     * adapter, and the adapter is set before callMyAssignmentApi can notify it, so this order must
     * hold.
     */
    private void initilized() {
        adetimentModels = new ArrayList<>();
        rfMyAssignMents=new ArrayList<>();
        apiInterface = ApiClient.getClient().create(RfApi.class);
        preference = Preference.getInstance(this);
        tx_header = findViewById(R.id.tvTitleHeader);
        pager_indicator = findViewById(R.id.viewPagerCountDots);
        tv_classSection=findViewById(R.id.tv_classSection);
        im_back =findViewById(R.id.im_back);
        rr_ads =findViewById(R.id.rr_ads);
        selectedDateBtn =findViewById(R.id.selectedDateBtn);
        calenderViewButton =findViewById(R.id.calenderViewButton);
        recyclerMyAssignment=findViewById(R.id.recyclerMyAssignment);
        im_notification=findViewById(R.id.im_notification);
        im_needsupport=findViewById(R.id.im_needsupport);
        noDataFound=findViewById(R.id.noDataFound);
        notification_count=findViewById(R.id.notification_count);
        linearLayoutList=findViewById(R.id.linearLayoutList);
        nestedScrollView=findViewById(R.id.nestedScrollView);
        im_needsupport.setImageResource(R.drawable.ic_more_vertical);
        btn_retry=findViewById(R.id.btn_retry);
        mViewPager=findViewById(R.id.viewpagerAds);
        im_notification.setVisibility(View.VISIBLE);
        im_needsupport.setVisibility(View.VISIBLE);
        im_back.setVisibility(View.VISIBLE);
        recyclerMyAssignment.setLayoutManager(new LinearLayoutManager(this));
        recyclerMyAssignment.addItemDecoration(new EqualSpacingItemDecoration(30, 1));
        tx_header.setText(getResources().getString(R.string.my_assignment));
        // Today's date converted from yyyy-MM-dd to dd-MMM-yyyy, the form kept in apiDate and sent
        // in examDateTime; the button shows the same day through a separate calendar-style
        // formatter.
        apiDate =Utility.getChangeDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD(),"yyyy-MM-dd","dd-MMM-yyyy");
        selectedDateBtn.setText(Utility.getChangeCalenderDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD()));
        examDateTime=apiDate+" "+Utility.getCurrentTime();
        // Runs after the three icons were made visible above, so the visibility chosen in
        // checkBackButton is the one that stays.
        checkBackButton();
        setUpAdapter();
        setOnClickListener();
        callMyAssignmentApi();
        notificationIconAndChangePassword();
        /*---- Show ads List ---*/
        new SeagnalEngenmentAsyncTask().execute();
    }
    /**
     * Reads the unread count once at setup from the local notification database; a count of 3
     * shows "3" on the badge, while 0 hides it.
     */
    private void notificationIconAndChangePassword() {
        unreadNotificationCount= NotificationDBController.getInstance(this).getUnreadNotificationCount();
        if (unreadNotificationCount>0){
            notification_count.setText(unreadNotificationCount+"");
            notification_count.setVisibility(View.VISIBLE);
        }else {
            notification_count.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the overflow menu at runtime; the change-password entry is added only when
     * getFlagForGoogleLogin() returns "1", and the other three entries are added in both cases.
     */
    private void openMenu(View v) {
        PopupMenu p = new PopupMenu(this, v);
        if (preference.getFlagForGoogleLogin().equals("1")){
            p.getMenu().add(1,R.id.menu_changePassword,1,getResources().getString(R.string.chnage_password));
            p.getMenu().add(1,R.id.menu_subcription,2,getResources().getString(R.string.subscriptionInfo));
            p.getMenu().add(1,R.id.menu_needsupport,3,getResources().getString(R.string.need_support));
            p.getMenu().add(1,R.id.menu_logout,4,getResources().getString(R.string.Logout));
        }else {
            p.getMenu().add(1,R.id.menu_subcription,2,getResources().getString(R.string.subscriptionInfo));
            p.getMenu().add(1,R.id.menu_needsupport,3,getResources().getString(R.string.need_support));
            p.getMenu().add(1,R.id.menu_logout,4,getResources().getString(R.string.Logout));
        }
        p.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Items are matched by title text, not by item id, so these strings must stay the
                // same resources used when the items were added.
                if (getResources().getString(R.string.chnage_password).equals(item.getTitle())) {
                    Intent intent=new Intent(MyAssignMentActivity.this, ChnagePasswordActivity.class);
                    startActivity(intent);
                }else if(getResources().getString(R.string.Logout).equals(item.getTitle())){
                    Utility utility=new Utility(MyAssignMentActivity.this);
                    LogOutModel logOutModel=new LogOutModel(preference.getUserId(),preference.getDeviceID());
                    utility.logoutApi(logOutModel,true);
                }
                else if(getResources().getString(R.string.subscriptionInfo).equals(item.getTitle())){
                    // A true result from converDateToTimeStamp on the stored end date plus a
                    // non-empty activation key opens subscription details; any other combination
                    // opens activation-code entry, and that only when online.
                    boolean converDateToTimeStamp = Utility.converDateToTimeStamp(preference.getUserEndDate());
                    if (converDateToTimeStamp && preference.getActvationKey() != null &&  !preference.getActvationKey().isEmpty() &&  preference.getActvationKey().length() >= 1) {
                        Intent intentSubscription = new Intent(MyAssignMentActivity.this,
                                SubscriptionDetailsActivity.class);
                        // The "myAssigmentScreen" extra differs by path: "2" here, "1" on the
                        // activation-code path below.
                        intentSubscription.putExtra("myAssigmentScreen","2");
                        startActivity(intentSubscription);

                    } else {
                        if (Utility.checkInternetConnection(MyAssignMentActivity.this)) {
                            Intent intent = new Intent(MyAssignMentActivity.this, ActivationCodeActivity.class);
                            intent.putExtra("isFromProfile",true);
                            intent.putExtra("myAssigmentScreen","1");
                            startActivity(intent);
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                        }
                    }
                }
                else if(getResources().getString(R.string.need_support).equals(item.getTitle())){
                    Intent intent = new Intent(MyAssignMentActivity.this, NeedSupportActivity.class);
                    intent.putExtra(Constant.KEY_FAQ, true);
                    startActivity(intent);

                }
                return true;
            }
        });
        p.show();
    }
    /**
     * Decides the header in two passes. Registration type "1" or "2" shows only the back button
     * and hides notifications, menu and ads, and any other type does the opposite. Type "3" with a
     * non-empty activation key is then decided again by the end-date check: true gives the
     * back-only layout, false the full layout. Type "3" without a key keeps the first pass's full
     * layout.
     */
    private void checkBackButton() {
        if (preference.getUserRegisteredFor().equals("2") || preference.getUserRegisteredFor().equals("1")){
            im_back.setVisibility(View.VISIBLE);
            im_notification.setVisibility(View.GONE);
            im_needsupport.setVisibility(View.GONE);
            rr_ads.setVisibility(View.GONE);
        }
        else {
            im_back.setVisibility(View.GONE);
            im_notification.setVisibility(View.VISIBLE);
            im_needsupport.setVisibility(View.VISIBLE);
            rr_ads.setVisibility(View.VISIBLE);
        }
        boolean converDateToTimeStamp = Utility.converDateToTimeStamp(preference.getUserEndDate());
        if (preference.getUserRegisteredFor().equals("3") && !TextUtils.isEmpty(preference.getActvationKey()) && converDateToTimeStamp){
            im_back.setVisibility(View.VISIBLE);
            im_notification.setVisibility(View.GONE);
            im_needsupport.setVisibility(View.GONE);
            rr_ads.setVisibility(View.GONE);

        }else  if (preference.getUserRegisteredFor().equals("3") && !TextUtils.isEmpty(preference.getActvationKey()) && !converDateToTimeStamp){
            im_back.setVisibility(View.GONE);
            im_notification.setVisibility(View.VISIBLE);
            im_needsupport.setVisibility(View.VISIBLE);
            rr_ads.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Needs a connection; offline it only shows a snackbar and leaves the list and views as they
     * are.
     */
    private void callMyAssignmentApi() {
        if (Utility.checkInternetConnection(this)){
            String header=preference.getHeader();
            RequestStudentModel requestStudentModel=new RequestStudentModel();
            requestStudentModel.setExamDateTime(examDateTime);
            requestStudentModel.setSectionID("00000000-0000-0000-0000-000000000000");
            callMyAssigmentList(header,requestStudentModel);
        }else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.internet_title));

        }
    }
    /**
     * Blocks the screen with a progress dialog the user cannot cancel; each callback below
     * dismisses it.
     */
    private void callMyAssigmentList(String header, RequestStudentModel requestStudentModel) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();
        Call<RfMyAssignMent> call=apiInterface.getMyAssignMentList(header,requestStudentModel);
        call.enqueue(new Callback<RfMyAssignMent>() {
            @Override
            public void onResponse(Call<RfMyAssignMent> call, Response<RfMyAssignMent> response) {
                RfMyAssignMent rfMyAssignMent =response.body();
                // Dismissed before any check so the dialog closes whatever the response code.
                progressDialog.dismiss();
                // A missing body returns early, except for a 500 response, which goes on to the
                // check below and shows the no-data view.
                if (rfMyAssignMent==null && response.code()!=500){
                    return;
                }
                // Only a 200 with a body fills the list; codes other than 200 and 500 that carry a
                // body change nothing on screen.
                if (response.body() != null && response.code()==200) {
                    if (rfMyAssignMent.getSuccess() ) {
                        noDataFound.setVisibility(View.GONE);
                        linearLayoutList.setVisibility(View.VISIBLE);
                        tv_classSection.setVisibility(View.VISIBLE);
                        // Appends to whatever the list already holds; the reloads in
                        // onActivityResult clear it before fetching.
                        rfMyAssignMents.addAll(rfMyAssignMent.getData());
                        // An empty data list keeps the list area visible but hides the
                        // class-section label and shows a no-assignment snackbar.
                        if (rfMyAssignMents!=null && rfMyAssignMents.size()>0){
                            myAssignMentAdapter.notifyDataSetChanged();
                        }else {
                            tv_classSection.setVisibility(View.GONE);
                            Utility.showErrorSnackBar(findViewById(android.R.id.content),getResources().getString(R.string.no_assignment_assigned));
                            linearLayoutList.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linearLayoutList.setVisibility(View.VISIBLE);
                        tv_classSection.setVisibility(View.GONE);
                        Utility.showErrorSnackBar(findViewById(android.R.id.content),getResources().getString(R.string.no_assignment_assigned));
                    }
                }
                // Checked apart from the 200 branch, so a 500 with or without a body switches to
                // the no-data view and hides the list.
                if (response.code()==500){
                    noDataFound.setVisibility(View.VISIBLE);
                    linearLayoutList.setVisibility(View.GONE);
                    tv_classSection.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<RfMyAssignMent> call, Throwable t) {
                // On a network failure only the dialog is closed; the list and no-data views keep
                // their previous state.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }
    private void setUpAdapter() {
        // The adapter is given the same rfMyAssignMents instance that the fetch and reload code
        // change before calling notifyDataSetChanged.
        myAssignMentAdapter=new MyAssignMentAdapter(MyAssignMentActivity.this,rfMyAssignMents);
        recyclerMyAssignment.setAdapter(myAssignMentAdapter);
        myAssignMentAdapter.setmItemClickListener(this);
    }

    private void setOnClickListener() {
        selectedDateBtn.setOnClickListener(this);
        calenderViewButton.setOnClickListener(this);
        im_back.setOnClickListener(this);
        im_needsupport.setOnClickListener(this);
        btn_retry.setOnClickListener(this);
        im_notification.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying a non-null "date" extra reloads by date; the text before the
        // first run of whitespace is kept, so a day followed by a space and a time becomes just
        // the day.
        if (requestCode == Constants.REQUEST_CALENDER_VIEW_CALLBACK && data != null && data.getStringExtra("date") != null) {
            apiDate=data.getStringExtra("date").split("\\s+")[0];
            // The dd-MMM-yyyy value is turned back into yyyy-MM-dd because the button's calendar
            // formatter is fed that form, as in initilized.
            String changeDateFormat = Utility.getChangeDateFormat(apiDate, "dd-MMM-yyyy", "yyyy-MM-dd");
            selectedDateBtn.setText(Utility.getChangeCalenderDateFormat(changeDateFormat));
            examDateTime=apiDate+" "+Utility.getCurrentTime();
            // Old rows are cleared and the adapter notified before the fetch, so they vanish while
            // the request runs instead of being joined by the new rows.
            rfMyAssignMents.clear();
            myAssignMentAdapter.notifyDataSetChanged();
            callMyAssignmentApi();
        }
        // Returning from the details screen, started with this request code in onItemSubjectClick,
        // reloads the same date whatever the result code or data.
        if (requestCode==Constants.FINISH_ACTVITY){
            rfMyAssignMents.clear();
            myAssignMentAdapter.notifyDataSetChanged();
            callMyAssignmentApi();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.calenderViewButton:
                // Passes the current apiDate and class ID; the chosen date comes back through
                // onActivityResult under REQUEST_CALENDER_VIEW_CALLBACK.
                Intent intent=new Intent(MyAssignMentActivity.this, CalenderViewActivity.class);
                intent.putExtra("date",apiDate);
                intent.putExtra("PARAM_CLASS_ID",preference.getClassId());
                intent.putExtra("PARAM_SECTION_ID","00000000-0000-0000-0000-000000000000");
                startActivityForResult(intent,Constants.REQUEST_CALENDER_VIEW_CALLBACK);
                break;
            case R.id.im_back:
                finish();
            break;
            case R.id.btn_retry:
                // Refetches the current examDateTime without clearing the list first.
                callMyAssignmentApi();
                break;
            case R.id.im_notification:
            case R.id.notification_count:
                // The badge is hidden before opening the notification screen; its count is only
                // recomputed by notificationIconAndChangePassword during setup.
                notification_count.setVisibility(View.GONE);
                Intent intentNotiFication=new Intent(MyAssignMentActivity.this,
                        NotificationActivity.class);
                startActivity(intentNotiFication);
                break;
            case R.id.im_needsupport:
                openMenu(view);
                break;

        }
    }

    @Override
    public void onItemSubjectClick(View view, int position) {
        // Copies the tapped row's IDs and homework status into extras; the class-details extra
        // joins the capitalized subject name, a hyphen and the date text on the button.
        Intent intent=new Intent(MyAssignMentActivity.this,AssignMentDetailsActivity.class);
        intent.putExtra("eaPaperTemplateID",rfMyAssignMents.get(position).getEAPaperTemplateID());
        intent.putExtra("PARAM_CLASS_DETAILS",Utility.capitalize(rfMyAssignMents.get(position).getSubjectName())+"-"+selectedDateBtn.getText().toString());
        intent.putExtra("eaExamAssignStudentMappingId",rfMyAssignMents.get(position).getEAExamAssignStudentMappingID());
        intent.putExtra("eaExamAssignId",rfMyAssignMents.get(position).getEAExamAssignID());
        intent.putExtra("homeworkSubmissionId",rfMyAssignMents.get(position).getHomeworkSubmissionID());
        intent.putExtra("PARAM_ASSIGNMENT_STATUS",rfMyAssignMents.get(position).getStudentHomeworkStatus());

        // Started for a result so that coming back triggers the FINISH_ACTVITY reload in
        // onActivityResult.
        startActivityForResult(intent, Constants.FINISH_ACTVITY);
    }


    /**
     * Calls getAdsList off the main thread, but that method only enqueues a Retrofit call, whose
     * callbacks Retrofit delivers on the Android main thread by default, so the view changes there
     * run on the UI thread.
     */
    public class SeagnalEngenmentAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            getAdsList(preference.getHeader(),preference.getBoardId(), preference.getMediumId(), preference.getClassId());
            return null;
        }
    }
    /**
     * appId and insId start as "1" and a fixed ID; when the running package name equals
     * com.velvitec.smartstudy, ignoring case, they become "2" and the stored institute ID.
     */
    private void getAdsList(String header, String boardId, String mediumId, String classId) {

        String appId="1";
        String insId= "00000000-0000-0000-0000-000000000000";
        if (getPackageName().equalsIgnoreCase("com.velvitec.smartstudy")) {
            insId=preference.getInstitudeID();
            appId="2";
        }
        Call<RfAdvetiesment> call = apiInterface.getAdvetiesmentList(header, boardId, mediumId, classId,appId,insId);
        call.enqueue(new Callback<RfAdvetiesment>() {
            @Override
            public void onResponse(Call<RfAdvetiesment> call, Response<RfAdvetiesment> response) {
                RfAdvetiesment rfAdvetiesment = response.body();
                switch (response.code()) {
                    case 200:
                        if (rfAdvetiesment != null && rfAdvetiesment.getSuccess()) {
                            for (int i = 0; i < rfAdvetiesment.getData().size(); i++) {
                                Advetiesment addModel = new Advetiesment();
                                // Entries with a null or empty banner image are skipped, so
                                // adetimentModels can be shorter than the response; four items
                                // with one blank banner give three pages.
                                if (rfAdvetiesment.getData().get(i).getBannerImage() != null && rfAdvetiesment.getData().get(i).getBannerImage().length() > 0) {
                                    // The stored banner path is joined onto the content host URL
                                    // to form the full image address.
                                    addModel.setBannerImage(Urls.of("https://content.studyapp.example") + rfAdvetiesment.getData().get(i).getBannerImage());
                                    addModel.setSeasonalEngagementName(rfAdvetiesment.getData().get(i).getSeasonalEngagementName());
                                    addModel.setuRLPath(rfAdvetiesment.getData().get(i).getURLPath());
                                    adetimentModels.add(addModel);
                                }

                            }
                            if (adetimentModels.size() > 0) {
                                // The carousel is built only for registration type "3"; for other
                                // types with ads, rr_ads keeps the visibility checkBackButton gave
                                // it.
                                if (preference.getUserRegisteredFor().equals("3")) {

                                    setPageIndecatorAndData();
                                    rr_ads.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rr_ads.setVisibility(View.GONE);
                            }
                        } else {
                            rr_ads.setVisibility(View.GONE);
                        }
                        break;
                    case 401:
                        // An unauthorized response logs the user out instead of touching the ad
                        // views.
                        Utility.logout(MyAssignMentActivity.this);
                        break;
                    case 500:
                        rr_ads.setVisibility(View.GONE);
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                }
                // Runs for every response code. After a successful load it runs right after
                // setPageIndecatorAndData has scheduled the timer, whose first tick comes 200 ms
                // later and uses the handler and update created here.
                adsShow();
            }

            @Override
            public void onFailure(Call<RfAdvetiesment> call, Throwable t) {
                call.cancel();
                rr_ads.setVisibility(View.GONE);
            }
        });
    }
    /**
     * The runnable shows currentPage and then increments it, wrapping when it equals dotsCount;
     * with 3 pages the ticks show 0, 1, 2, 0, 1 and so on.
     */
    private void adsShow() {
        handler = new Handler();
        update = new Runnable() {
            public void run() {
                if (currentPage == dotsCount) {
                    currentPage = 0;
                }
                mViewPager.setCurrentItem(currentPage++, true);
            }
        };
    }
    private void setPageIndecatorAndData() {
        // The TimerTask runs on the timer's own thread, first after 200 ms and then every 6000 ms,
        // and only posts update to handler so the ViewPager changes on the main thread.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 200, 6000);
        advatiesmentAdapter = new AdvatiesmentAdapter(this, adetimentModels);
        mViewPager.setAdapter(advatiesmentAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(this);
        // Dots are appended to pager_indicator on each call, so repeated calls would add extra
        // rows of dots.
        setPageViewIndicator();

    }
    private void setPageViewIndicator() {
        try {
            // One dot per adapter page; touching a dot moves the pager to that page and returns
            // true to consume the touch.
            dotsCount = advatiesmentAdapter.getCount();
            dots = new ImageView[dotsCount];
            for (int i = 0; i < dotsCount; i++) {
                dots[i] = new ImageView(this);
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Five pixels of space on the left and right of each dot and none above or below.
                params.setMargins(5, 0, 5, 0);
                final int presentPosition = i;
                dots[presentPosition].setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        mViewPager.setCurrentItem(presentPosition);
                        return true;
                    }
                });
                pager_indicator.addView(dots[i], params);
            }
            // The first dot starts highlighted to match setCurrentItem(0) above.
            dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Resets every dot to the unselected image and then highlights the one at position; both touch
     * swipes and the timer's setCurrentItem calls end up here.
     */
    @Override
    public void onPageSelected(int position) {
        String stringPos = String.valueOf(position);
        try {
            for (int i = 0; i < dotsCount; i++) {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
            }
            dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        // Cancels the timer and removes any pending update post so neither moves the pager after
        // the activity is destroyed.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        if (handler != null && update != null) {
            handler.removeCallbacks(update);
        }
        super.onDestroy();
    }
}
