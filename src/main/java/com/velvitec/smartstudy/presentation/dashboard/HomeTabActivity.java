/*
 * Runs the student home screen: a bottom navigation bar swaps the study, practice, feed, profile
 * and search fragments into one container, and each swap goes on the back stack. On creation it
 * fills in missing sync dates and may clear stale tables. When a connection is available it then
 * starts four background tasks: server settings (maintenance screen or upgrade prompt), user
 * profile, device registration, and default discount data that refills the module status table.
 * The main layout stays hidden until the profile check in checkUserRegister or the offline rule in
 * onCreate shows it. The Preference singleton carries the profile, sync dates and flags between
 * the callbacks and other screens.
 */
package com.velvitec.smartstudy.presentation.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DBHelper;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.database.QuestionBankDBController;
import com.velvitec.smartstudy.generic.InstitudeCodeActivity;
import com.velvitec.smartstudy.model.SubjectStatus;
import com.velvitec.smartstudy.myassignment.MyAssignMentActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.FeedFragment;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.PracticeFragment;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.ProfileFragment;
import com.velvitec.smartstudy.presentation.dashboard.search.SearchFragment;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.StudyFragment;
import com.velvitec.smartstudy.presentation.login.ActivationCodeActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.pojo.rfuserprofile.RfUserProfile;
import com.velvitec.smartstudy.repository.server.asynTask.DeviceRegister;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.CustomProgress;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.PreferenceHelper;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import androidx.appcompat.app.AppCompatDelegate;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import retrofit2.Call;
import retrofit2.Callback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.drawable.Drawable;
import io.reactivex.disposables.CompositeDisposable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import retrofit2.Response;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.util.List;

public class HomeTabActivity extends  AppCompatActivity implements Utility.onRetryButtonClick,
        View.OnClickListener {
    public ModuleStatusDBController moduleStatusDBController;
    public RfApi apiInterface;
    /**
     * Default for the login marker; onCreate overwrites it with the "FromLogin" intent extra,
     * which is null when the extra is absent.
     */
    public String fromLogin = "2";
    public PreferenceHelper preferenceHelper;
    /**
     * Set by the first back press and cleared by a handler 2000 ms later; a second press while it
     * is set closes the app.
     */
    public boolean doubleBackToExitPressedOnce = false;

    private TextView maintenanceText;
    private Button btn_retry;
    private ImageView im_back;
    private ImageView im_splashLogo;
    private Preference preference;
    private RelativeLayout relativeLayoutInternetPopup;
    private ProgressBar progress_bar;
    private RelativeLayout drawer_layout;
    private View maintenanceView;
    private String profileImage;
    private PreferenceHelper myPreferences;
    /**
     * Screen name used both for the screen-view event and as the category of every tab-click
     * analytics event.
     */
    private String screenEvent = "Home Page";
    private String stClassName;
    private String userEndDate;
    private String profileSatus;
    private String stUserName;
    private String stEmail;
    private String stphone;
    private String stBoardName;
    private CustomProgress dialog;
    private String stInstitudeCode;
    private Context context;
    private String stWhoAreYou;
    private String flag;
    private BottomNavigationView mBottomNavigationView;
    /**
     * Disposed in onPause; once disposed, RxJava disposes anything added to it later straight
     * away.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private LinearLayout linear_search;
    /**
     * Remembers which online-only tab was last blocked for lack of a connection (1 search, 2 feed,
     * 3 profile), so onRetryClick can reopen it; 0 means none.
     */
    private int requestCode = 0;

    static {
        // Lets AppCompat inflate vector drawables from resources; it sits in a static block so it
        // runs once, before any instance inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Uses reflection to set the menu view's private "mShiftingMode" field to false, then sets
     * each item's checked state to its current value so the items lay out again. It assumes the
     * first child of the bar is its BottomNavigationMenuView. If the field does not exist or
     * cannot be written, the exception is caught and the bar keeps its default behaviour.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        @SuppressLint("RestrictedApi") BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    /**
     * Fetches default discount data, sending the stored sync date and the device ID, and rebuilds
     * the module status rows from the response. The call is enqueued, so the method returns at
     * once. An exception while building or enqueueing the call is caught, and the preferences stay
     * as they were.
     */
    private void getDefaultDiscount() {
        try {
            String androidID = Utility.androidDeveiceID(this);
            Call call = apiInterface.rfDefaultDiscount(preference.getHeader(), preference.getInstitudeID(),
                    preference.getClassId(), "" + preference.getSyncDate(), androidID, Boolean.FALSE);
            call.enqueue(new Callback<GetDefaultDiscountResponse>() {
                // Retrofit on Android delivers this callback on the main thread, so it can write
                // to the database controller and preferences directly.
                @Override
                public void onResponse(Call<GetDefaultDiscountResponse> call, Response<GetDefaultDiscountResponse> response) {
                    GetDefaultDiscountResponse getDefaultDiscountResponse = response.body();
                    // A null body (for example an HTTP error) or a null success flag skips all
                    // writes, and the old sync date is kept.
                    if (getDefaultDiscountResponse != null) {
                        if (getDefaultDiscountResponse.getSuccess() != null) {
                            if (getDefaultDiscountResponse.getSuccess()) {
                                // The clear needs success == true. The inserts below run whenever
                                // the flag is non-null, so a false flag still appends rows without
                                // clearing the old ones first.
                                ModuleStatusDBController moduleStatusDBController = ModuleStatusDBController.getInstance(HomeTabActivity.this);
                                //cleaerning temp data, user can see until new data get insert in particular tables
                                if (getDefaultDiscountResponse.getDataTextBookPdf() != null && getDefaultDiscountResponse.getDataTextBookMaster() != null && getDefaultDiscountResponse.getDataPapersetModels() != null && getDefaultDiscountResponse.getDataQuestionBankChapterList() != null) {
                                    // The chapter status table is cleared only when all four lists
                                    // are present and at least one of them is non-empty; module rows
                                    // (written at login) stay.
                                    if (getDefaultDiscountResponse.getDataTextBookPdf().size() != 0 || getDefaultDiscountResponse.getDataTextBookMaster().size() != 0 || getDefaultDiscountResponse.getDataPapersetModels().size() != 0 || getDefaultDiscountResponse.getDataQuestionBankChapterList().size() != 0) {
                                        moduleStatusDBController.deleteModuleStatusDataHomeTab();
                                    }
                                }
                            }
                            // Each paper set is stored three times, under the solved paper, sample
                            // paper and worksheet module codes, with the same paper set ID and
                            // show-answer status. Two paper sets and three question bank chapters
                            // give 2*3 + 3 = 9 insertSubject calls.
                            List<GetDefaultDiscountResponse.DataPapersetModel> dataPapersetModels = getDefaultDiscountResponse.getDataPapersetModels();
                            if (dataPapersetModels != null) {
                                for (int i = 0; i < dataPapersetModels.size(); i++) {
                                    SubjectStatus model = new SubjectStatus();
                                    model.setModuleCode(Constant.MODULE_CODE_SOLVED_PAPER);
                                    model.setSubjectID(dataPapersetModels.get(i).getPaperSetID());
                                    model.setSubjectStatus(dataPapersetModels.get(i).getShowAnswer());
                                    moduleStatusDBController.insertSubject(model);
                                }
                            }
                            //sampel Paper
                            List<GetDefaultDiscountResponse.DataPapersetModel> dataPapersetModels1 = getDefaultDiscountResponse.getDataPapersetModels();
                            // The null check is on the same list returned by
                            // getDataPapersetModels, so a null list skips this loop as well.
                            if (dataPapersetModels != null) {
                                for (int i = 0; i < dataPapersetModels1.size(); i++) {
                                    SubjectStatus model = new SubjectStatus();
                                    model.setModuleCode(Constant.MODULE_CODE_SAMPLE_PAPER);
                                    model.setSubjectID(dataPapersetModels1.get(i).getPaperSetID());
                                    model.setSubjectStatus(dataPapersetModels1.get(i).getShowAnswer());
                                    moduleStatusDBController.insertSubject(model);
                                }
                            }
                            //Worksheet
                            List<GetDefaultDiscountResponse.DataPapersetModel> dataPapersetModels2 = getDefaultDiscountResponse.getDataPapersetModels();
                            if (dataPapersetModels != null) {
                                for (int i = 0; i < dataPapersetModels2.size(); i++) {
                                    SubjectStatus model = new SubjectStatus();
                                    model.setModuleCode(Constant.MODULE_CODE_WORK_SHEET);
                                    model.setSubjectID(dataPapersetModels2.get(i).getPaperSetID());
                                    model.setSubjectStatus(dataPapersetModels2.get(i).getShowAnswer());
                                    moduleStatusDBController.insertSubject(model);
                                }
                            }
                            // QB
                            List<GetDefaultDiscountResponse.DataQuestionBankChapterList> dataQuestionBankChapterList = getDefaultDiscountResponse.getDataQuestionBankChapterList();
                            // Question bank rows use the chapter ID as subject ID and the in-app
                            // show status as their status.
                            if (dataQuestionBankChapterList != null) {
                                for (int i = 0; i < dataQuestionBankChapterList.size(); i++) {
                                    SubjectStatus model = new SubjectStatus();
                                    model.setModuleCode(Constant.MODULE_CODE_QB);
                                    model.setSubjectID(dataQuestionBankChapterList.get(i).getChapterID());
                                    model.setSubjectStatus(dataQuestionBankChapterList.get(i).getShowInAppStatus());
                                    moduleStatusDBController.insertSubject(model);
                                }
                            }
                            // The whole response is kept for the payment screens, and the sync
                            // date moves forward only after all rows are written.
                            preference.setDefaultDiscountData(getDefaultDiscountResponse, getApplicationContext());
                            // The next request sends this new date, so the server can limit its
                            // reply to changes since this sync.
                            preference.setSyncDate(Utility.getSyncDate());
                            preference.save(getApplicationContext());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetDefaultDiscountResponse> call, Throwable t) {
                    // On network failure nothing is stored and the sync date stays, so the next
                    // launch asks again from the old date.
                    call.cancel();
                }
            });
        } catch (Exception e) {
        }
    }

    public void settingPopup(Activity Context) {

    }

    public void cartIntent(View view) {
    }

    /**
     * Fetches app settings for the stored institute and sync date. It either shows the maintenance
     * overlay or stores the version, feature flags and settings. Like the other fetchers, it only
     * enqueues the call.
     */
    private void getServerSetting() {
        try {
            Call getSetting = apiInterface.updateVersion(preference.getInstitudeID(), preference.getSyncDate());
            getSetting.enqueue(new Callback<RfGetSetting>() {
                @Override
                public void onResponse(Call<RfGetSetting> call, Response<RfGetSetting> response) {
                    RfGetSetting settingsResponse = response.body();
                    // The maintenance overlay needs three things: a non-empty settings list, the
                    // maintenance flag in its first entry, and RfClient.isMaintenance. If any is
                    // false, the else branch runs.
                    if (settingsResponse != null && settingsResponse.getSuccess()) {
                        // For maintenance if true then open maintenance screen
                        // otherwise setting version number
                        if (!settingsResponse.getLstSettings().isEmpty() && settingsResponse.getLstSettings().get(0).getMainhenanceSmartStudies() && RfClient.isMaintenance) {
                            maintenanceText.setVisibility(View.VISIBLE);
                            final String maintenance = settingsResponse.getLstSettings().get(0).getMainhenanceDescriptionSmartStudies();
                            // A description must be longer than 5 characters to be shown; "Down"
                            // (4 chars) or null falls back to the built-in message.
                            if (maintenance != null && maintenance.length() > 5) {
                                maintenanceText.setText(maintenance);
                            } else {
                                maintenanceText.setText("Sorry for inconvenience, We are on maintenance");
                            }
                            maintenanceView.setVisibility(View.VISIBLE);
                        } else {
                            // The else branch reads element 0 of both lists, so an empty list
                            // throws here. The catch below then prints it, and the overlay's
                            // visibility and the stored settings stay unchanged.
                            try {
                                preferenceHelper = PreferenceHelper.getInstance(HomeTabActivity.this);
                                preferenceHelper.setVersionNumber(settingsResponse.getLstApplicationVersion().get(0).getSmartStudiesAppVersion());
                                preferenceHelper.setisCheckCCS(settingsResponse.isCheckCCS());
                                preferenceHelper.setWhatsUpLink(settingsResponse.getLstSettings().get(0).getWhatsappClickUrl());
                                // When the stored update version number is above 75, the upgrade
                                // dialog is shown; the maintenance overlay is hidden either way.
                                if (preferenceHelper.getUpdateVersionNumber() > 0) {
                                    // server version newer than the installed one
                                    if (preferenceHelper.getUpdateVersionNumber() > 75) {
                                        Utility.showAppUpgradeDialog(HomeTabActivity.this);
                                    }
                                }
                                maintenanceView.setVisibility(View.GONE);
                                // The module payment settings (data) are kept: the purchase gate
                                // and the payment request read them.
                                if (settingsResponse.getSuccess()) {
                                    // Repeats the success check from the outer condition, so in
                                    // this branch the settings are stored whenever no exception
                                    // came earlier.
                                    Preference.setSetting(settingsResponse, HomeTabActivity.this);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RfGetSetting> call, Throwable t) {
                    call.cancel();
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Loads the user profile with the auth header, copies it into Preference, then decides whether
     * to block the user, send them to activation, or reveal the home layout. A failed or
     * unsuccessful call leaves the main layout hidden, because it becomes visible only through
     * checkUserRegister or the offline branch of onCreate.
     */
    private void getUserProfile(String headerKey) {

        Call<RfUserProfile> call = apiInterface.getUserProfile(headerKey);
        call.enqueue(new Callback<RfUserProfile>() {
            @Override
            public void onResponse(Call<RfUserProfile> call, Response<RfUserProfile> response) {
                RfUserProfile profileResponse = response.body();
                if (profileResponse != null && profileResponse.getSuccess()) {
                    // With end-date checks enabled, profile status 2 shows the inactive dialog and
                    // returns before anything is stored.
                    if (RfClient.checkUserEndDate && profileResponse.getData()
                            .getProfileStatus() == 2) {
                        Utility.dialogUserInactive(HomeTabActivity.this, "1");
                        return;
                    } else {
                        preference.setUserId(profileResponse.getData().getUserID());
                        preference.setUserName(profileResponse.getData().getName());
                        profileImage = profileResponse.getData().getProfileImageLink();

                        // These fields hold the raw profile values for the checks below;
                        // Preference receives the same values.
                        userEndDate = profileResponse.getData().getUserEndDateText();
                        profileSatus = String.valueOf(profileResponse.getData().getProfileStatus());
                        stEmail = profileResponse.getData().getEmailID();
                        stphone = profileResponse.getData().getMobile();
                        stUserName = profileResponse.getData().getName();
                        stClassName = profileResponse.getData().getClassNameDisp();
                        stBoardName = profileResponse.getData().getBoardNameDisp();
                        stWhoAreYou = String.valueOf(profileResponse.getData().getWhoAreYou());
                        flag = String.valueOf(profileResponse.getData().getFlag());

                        preference.setUserEndDate(profileResponse.getData().getUserEndDateText());
                        preference.setBoardId(profileResponse.getData().getBoardID());
                        preference.setMediumId(profileResponse.getData().getMediumID());
                        preference.setClassId(profileResponse.getData().getClassID());

                        preference.setUserId(profileResponse.getData().getUserID());
                        preference.setUserName(stUserName);
                        preference.setBoardName(stBoardName);
                        preference.setClassName(stClassName);
                        preference.setUserProfile(profileImage);

                        preference.setFlagForGoogleLogin(flag);
                        preference.setAppIconImagePath(profileResponse.getData().getAppIconImagePath());
                        preference.setAppSreachIconImagePath(profileResponse.getData().getAppSreachIconImagePath());
                        preference.setSplashScreenImagePath(profileResponse.getData().getSplashScreenImagePath());
                        // The splash flag is reset because a new splash image path has just been
                        // stored; onResume sets it again once Glide loads the image.
                        preference.setSplashLoaded(false);
                        preference.setMobile(stphone);
                        preference.setAppBrandingImagePath(profileResponse.getData().getAppBrandingImagePath());
                        preference.setInstituteUserID(profileResponse.getData().getInstituteID());
                        preference.setInstitudeID(profileResponse.getData().getInstituteID());
                        preference.setInstituteCode(profileResponse.getData().getInstituteCode());
                        preference.setFreeTrialDays(String.valueOf(profileResponse.getData().getFreeTrialDays()));
                        preference.setInstitudeEmail(profileResponse.getData().getInstituteEmailID());
                        preference.setInstitudePhone(profileResponse.getData().getInstituteMobileNo());
                        preference.setInstitudeID(profileResponse.getData().getInstituteID());
                        preference.setUserRegisteredFor(String.valueOf(profileResponse.getData().getUserRegisteredFor()));
                        // A missing licence key is stored as an empty string. checkUserRegister
                        // treats an empty key like an expired date for users registered for "3".
                        if (profileResponse.getData().getLicenceKey() != null) {
                            preference.setActvationKey(profileResponse.getData().getLicenceKey());
                        } else {
                            preference.setActvationKey("");
                        }
                        // Saved before the checks, so the stored profile holds even if a dialog or
                        // the activation screen follows.
                        preference.save(HomeTabActivity.this);

                        try {
                            // Writes the institute code a second time, but only when it is
                            // non-empty.
                            stInstitudeCode = profileResponse.getData().getInstituteCode();
                            if (stInstitudeCode != null && stInstitudeCode.length() > 0) {
                                preference.setInstituteCode(stInstitudeCode);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
// for checking date user end date expire or not
                        boolean isValidDate = Utility.converDateToTimeStamp(userEndDate);

                        // open the activation code activity when the user is inactive or the end date has passed
                        if (String.valueOf(profileResponse.getData().getInstituteStatus()) != null && String.valueOf(profileResponse.getData().getInstituteStatus()).equals("2")) {
                            // Institute status 2 shows the institute-inactive dialog and returns
                            // before checkUserRegister, so the main layout stays hidden.
                            Utility.dialogInstituteInactive(HomeTabActivity.this);
                            return;
                        } else if (RfClient.checkUserEndDate && !preference.getUserRegisteredFor().equals("3") && (profileSatus.equals("2") || !isValidDate)) {
                            // When end-date checks are on, users not registered for "3" go to
                            // activation if the date check fails or the status is 2. The activity
                            // is started for a result with request code 1, and checkUserRegister
                            // still runs afterwards.
                            Intent intent = new Intent(HomeTabActivity.this, ActivationCodeActivity.class);
                            startActivityForResult(intent, 1);
                        } else if (RfClient.validForSingleInstitute && (!profileResponse.getData().getInstituteID().equalsIgnoreCase(preference.getInstitudeID()))) {
                            Intent intent = new Intent(HomeTabActivity.this, ActivationCodeActivity.class);
                            startActivityForResult(intent, 1);
                        }
                        // Saves again so that anything set during the checks above is also stored.
                        preference.save(HomeTabActivity.this);

                        // Reached on every path except the two early returns, and it decides
                        // whether the home layout appears.
                        checkUserRegister(isValidDate);
                    }
                } else {
                    // A null body or a false success flag shows a generic error snackbar, and the
                    // layout stays hidden.
                    Utility.showErrorSnackBar(HomeTabActivity.this.findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfUserProfile> call, Throwable t) {
                // On network failure nothing is shown and the layout stays hidden.
                call.cancel();
            }
        });
    }


    /**
     * Decides whether the home layout is shown. Users registered for "3" with an expired end date
     * or no activation key see the progress bar for 2200 ms and are then moved to the assignment
     * screen, and this activity is finished. Every other user sees the main layout.
     */
    public void checkUserRegister(boolean isValidDate) {
        try {

            // A null registration type throws here, and the catch hides the layout.
            if (preference.getUserRegisteredFor().equals("3")) {
                if (!isValidDate || TextUtils.isEmpty(preference.getActvationKey())) {
                    progress_bar.setVisibility(View.VISIBLE);
                    // dialog comes from initilized, which onCreate runs before starting the
                    // profile task, so it is set by the time this delayed runnable fires.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.hideProgress();
                            Intent intent = new Intent(HomeTabActivity.this, MyAssignMentActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    }, 2200);
                } else {
                    drawer_layout.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                }
            } else {
                // Users not registered for "3" see the layout regardless of isValidDate, which
                // mattered only for the activation routing in getUserProfile.
                drawer_layout.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure leaves the home layout hidden instead of half shown.
            drawer_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Needs moduleStatusDBController to be set first, because setupBottomNavigation queries it;
     * onCreate sets it before calling this method.
     */
    private void initilized() {
        dialog = CustomProgress.getInstance();
        linear_search = findViewById(R.id.linear_search);
        mBottomNavigationView = findViewById(R.id.bottom_navigation);
        setupBottomNavigation();


    }


    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce)
        {
            // The super call pops the top fragment from the back stack. finishAffinity then closes
            // every activity of this task, so the app exits anyway.
            super.onBackPressed();
            // Clears the splash flag so the next launch loads the splash image again.
            preference.setSplashLoaded(false);
            preference.save(getApplicationContext());
            finishAffinity();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.st_onBackpress));
        // Two presses within 2000 ms exit. A press after the handler has reset the flag starts the
        // count again and shows the snackbar again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Swaps the given fragment into the container. The commit is asynchronous, so the fragment is
     * attached on a later main-thread pass.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        // Each tab switch adds a back-stack entry, so a back press first returns to the previous
        // tab.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the item as selected. Returning false keeps the old selection,
            // as happens for online-only tabs when there is no connection.
            switch (item.getItemId()) {
                // Study and practice open without a connection check.
                case R.id.study:
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Study Fotter Icon", null);
                    StudyFragment studyFragment = new StudyFragment();
                    loadFragment(studyFragment);
                    return true;
                case R.id.prcatis:
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Practice Fotter Icon", null);
                    PracticeFragment practiceFragment = new PracticeFragment();
                    loadFragment(practiceFragment);
                    return true;
                case R.id.feed:
                    // requestCode is set before the connection check, so the retry handler knows
                    // which tab to reopen if this one is blocked.
                    requestCode = 2;
                    if (!Utility.checkInternetConnection(getApplicationContext())) {
                        showAlertInternet();
                        // Offline, the internet dialog is shown and the tab is not selected;
                        // onRetryClick may later load it.
                        return false;
                    }
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Fotter Icon", null);
                    FeedFragment feedFragment = new FeedFragment();
                    loadFragment(feedFragment);
                    return true;
                case R.id.profile:
                    requestCode = 3;
                    if (!Utility.checkInternetConnection(getApplicationContext())) {
                        showAlertInternet();
                        return false;
                    }
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Fotter Icon", null);
                    ProfileFragment profileFragment = new ProfileFragment();
                    loadFragment(profileFragment);
                    return true;
                case R.id.search:
                    requestCode = 1;
                    if (!Utility.checkInternetConnection(getApplicationContext())) {
                        showAlertInternet();
                        return false;
                    }
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Search Icon", null);
                    SearchFragment searchFragment = new SearchFragment();
                    loadFragment(searchFragment);
                    return true;
            }
            // Unknown menu IDs are not selected.
            return false;
        }
    };

    // default every missing sync date to the epoch
    private void setSyncDates() {
        // An empty string is treated the same as null, so both receive the default.
        if (preference.getSyncStudy() == null || preference.getSyncStudy().isEmpty()) {
            preference.setSyncStudy("01/01/1970 00:00:00");
        }
        if (preference.getSyncChapterList() == null || preference.getSyncChapterList().isEmpty()) {
            preference.setSyncChapterList("01/01/1970 00:00:00");
        }

        if (preference.getSyncPractice() == null || preference.getSyncPractice().isEmpty()) {
            preference.setSyncPractice("01/01/1970 00:00:00");
        }

        // One save persists all three defaults; values that were already set are left unchanged.
        preference.save(this);
    }

    /**
     * Sets up the listener, fixed labels and scroll behaviour of the bar, and removes search when
     * the question-search module code is present in the module status table.
     */
    private void setupBottomNavigation() {
        mBottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Runs before the label mode is set, so the final call decides how labels are shown.
        disableShiftMode(mBottomNavigationView);
        mBottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // When the module exists, both the menu item and the separate search bar are removed, so
        // search cannot be reached from this screen.
        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QUE_SEARCH)) {
            mBottomNavigationView.getMenu().removeItem(R.id.search);
            linear_search.setVisibility(View.GONE);
        }
        // The cast requires the bar's parent to be a CoordinatorLayout, otherwise it throws
        // ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBottomNavigationView.getLayoutParams();
        layoutParams.setBehavior(new BottomNavigationBehavior());
    }

    /**
     * Retry handler for the internet dialog. If a connection is now available, it reopens the tab
     * stored in requestCode with the same analytics event as the menu path. It loads the fragment
     * directly and does not change the bar's selected item.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(HomeTabActivity.this)) {
            // requestCode 0 (no blocked tab) does nothing. While still offline, the dialog simply
            // closes through Utility.
            if (requestCode == 1) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Search Icon", null);
                SearchFragment searchFragment = new SearchFragment();
                loadFragment(searchFragment);
            } else if (requestCode == 2) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Fotter Icon", null);
                FeedFragment feedFragment = new FeedFragment();
                loadFragment(feedFragment);
            } else if (requestCode == 3) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Fotter Icon", null);
                ProfileFragment profileFragment = new ProfileFragment();
                loadFragment(profileFragment);
            }
        }

    }

    private void showAlertInternet() {
        Utility.dailogInetrnet(HomeTabActivity.this);
        // Registers this activity as the retry listener so onRetryClick receives the dialog's
        // retry.
        Utility.setOnRetryClick(this);
    }

    /*For Calling all api in background Thread(Asyntask)*/
    public class GetServerSetting extends AsyncTask<Void, Void, Void> {
        /**
         * Only enqueues the settings call, so the task ends at once and the response arrives
         * through the Retrofit callback.
         */
        @Override
        public Void doInBackground(Void... voids) {
            getServerSetting();
            return null;
        }
    }

    /**
     * Private constructor: only this activity creates it. doInBackground just enqueues the
     * discount request.
     */
    public class GetDefaultDiscount extends AsyncTask<Void, Void, Void> {
        private GetDefaultDiscount() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            getDefaultDiscount();
            return null;
        }
    }

    public class ProfilAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            // Reads the header from Preference at run time, so it picks up whatever the header
            // holds when the task starts.
            getUserProfile(preference.getHeader());
            return null;
        }
    }

    public class RegisterToken extends AsyncTask<Void, Void, Void> {
        private RegisterToken() {
        }

        /**
         * The lint suppression covers starting the DeviceRegister task from this background
         * thread; the header is passed as its argument.
         */
        @SuppressLint("WrongThread")
        @Override
        public Void doInBackground(Void... voids) {
            new DeviceRegister(HomeTabActivity.this).execute(preference.getHeader());
            return null;
        }
    }

    /* Hides the bottom navigation and the search bar while content scrolls down, shows them on scroll up */
    public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

        /**
         * No-argument constructor used by setupBottomNavigation when it attaches the behaviour in
         * code.
         */
        public BottomNavigationBehavior() {
        }

        /**
         * Constructor in the form CoordinatorLayout uses to build a behaviour from layout
         * attributes.
         */
        public BottomNavigationBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Tells CoordinatorLayout that the bar depends on any FrameLayout sibling, so changes to
         * that view trigger dependency callbacks for the bar.
         */
        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, BottomNavigationView child, View dependency) {
            return dependency instanceof FrameLayout;
        }

        /**
         * Only vertical nested scrolls are tracked, so horizontal scrolling never hides the bar.
         */
        @Override
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child,
                                           View directTargetChild, View target, int nestedScrollAxes) {
            return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL;
        }

        /**
         * Moving down (dy > 0) hides the bar and the search bar; moving up shows them. dy == 0
         * changes nothing, and nothing is written to consumed, so the content still scrolls by the
         * full amount.
         */
        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target,
                                      int dx, int dy, int[] consumed) {
            if (dy < 0) {
                showBottomNavigationView(child);
            } else if (dy > 0) {
                hideBottomNavigationView(child);
            }
        }

        private void hideBottomNavigationView(BottomNavigationView view) {
            // Both views slide down by the bar's height. For a bar 56 px tall, both move 56 px, so
            // the search bar keeps its place relative to the bar.
            view.animate().translationY(view.getHeight());
            linear_search.animate().translationY(view.getHeight());
        }

        /**
         * Translation 0 returns both views to their laid-out positions.
         */
        private void showBottomNavigationView(BottomNavigationView view) {
            view.animate().translationY(0);
            linear_search.animate().translationY(0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Offline, the retry button does nothing, and the internet popup stays on screen.
                if (Utility.checkInternetConnection(HomeTabActivity.this)) {
                    Intent intent = new Intent(HomeTabActivity.this, InstitudeCodeActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes this activity and its task before
                    // the institute code screen opens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The order of setup steps matters. The API client, module status controller and Preference
     * are set first. Sync defaults and table cleanup come next, then the first fragment and
     * navigation, and last the background fetches or the offline layout rule.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The main layout starts hidden (see below) until the profile check or the offline rule
        // reveals it.
        setContentView(R.layout.activity_home_tab);
        /*APi Calling*/
        apiInterface = ApiClient.getClient().create(RfApi.class);
        // Must be set before initilized(), because setupBottomNavigation queries it.
        moduleStatusDBController = ModuleStatusDBController.getInstance(this);
        FireBaseDataController.getInstance(HomeTabActivity.this).isExist("total_Session");
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        context = this;
        preference = Preference.getInstance(this);

        myPreferences = PreferenceHelper.getInstance(this);
        maintenanceView = findViewById(R.id.maintenance_view);
        maintenanceText = maintenanceView.findViewById(R.id.maintenanceText);
        drawer_layout = findViewById(R.id.main_layout);
        btn_retry = findViewById(R.id.btn_retry);
        im_back = findViewById(R.id.im_back);
        im_splashLogo = findViewById(R.id.im_splashLogo);
        // Kept hidden so the user does not see tabs before the profile check decides whether they
        // may stay on this screen.
        drawer_layout.setVisibility(View.GONE);


        /*For checking version number on server is greater then the installed one.
        if so then configure the update dialog app.*/
        preferenceHelper = PreferenceHelper.getInstance(this);

        relativeLayoutInternetPopup = findViewById(R.id.relativeLayoutInternetPopup);
        progress_bar = findViewById(R.id.progress_bar);

        relativeLayoutInternetPopup.setVisibility(View.GONE);
        btn_retry.setOnClickListener(this);
//      Get Data comming from the Login activity page
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // getStringExtra returns null when the extra is missing, which replaces the
                // default "2".
                fromLogin = intent.getStringExtra("FromLogin");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A one-time cleanup: the flag is cleared after the tables are deleted, so later launches
        // skip it unless something sets the flag again.
        if (preference.isNeedDeletePractice91()) {
            DBHelper.getInstance(this).deleteTableAfter24hrs();
            preference.setNeedDeletePractice91(false);
        }

        //Check and Set all the API SYNC DATES
        setSyncDates();


        //Deleting All The Table After 24hrs
        if (Utility.checkInternetConnection(HomeTabActivity.this)) {
            // Tables are cleared only when online and the refresh check allows it, so the sync
            // that follows can refill them.
            if(Utility.isValidToRefreshData(this)) {
                DBHelper.getInstance(context).deleteTableAfter24hrs();
            }
        }
        // As App priority is On Study Fragment Will Be Displayed First
        if (savedInstanceState == null) {
            // Only on a fresh start. After recreation the fragment manager restores the earlier
            // fragment, and adding another would stack a second one.
            StudyFragment profileFragment = new StudyFragment();
            loadFragment(profileFragment);
        }

        // Runs before the background tasks, so dialog and the bar exist before any callback uses
        // them.
        initilized();
        if (Utility.checkInternetConnection(getApplicationContext())) {
            // All four tasks only enqueue calls, so their responses may arrive in any order; each
            // callback works on its own fields and preference keys.
            GetServerSetting getServerSetting = new GetServerSetting();
            getServerSetting.execute();

            // Get user profile api
            ProfilAsyncTask myProfile = new ProfilAsyncTask();
            myProfile.execute();

            RegisterToken registerToken = new RegisterToken();
            registerToken.execute();

            /*Default discount*/
            GetDefaultDiscount getDefaultDiscount = new GetDefaultDiscount();
            getDefaultDiscount.execute();

        }else{
            // Offline, users registered for "1" or "2" see the layout with cached data. Others see
            // the internet popup with its back button hidden, so the retry button is the way
            // forward.
            if (preference.getUserRegisteredFor().equals("2") || preference.getUserRegisteredFor().equals("1")) {
                drawer_layout.setVisibility(View.VISIBLE);
                relativeLayoutInternetPopup.setVisibility(View.GONE);
            } else {
                drawer_layout.setVisibility(View.GONE);
                relativeLayoutInternetPopup.setVisibility(View.VISIBLE);
                im_back.setVisibility(View.GONE);
            }
        }

        // Starts the download service only when no instance is marked active and queued download
        // rows exist, so a second instance is not started.
        if (DownloadDataService.serviceActive == 0) {
            if (DownloadDataDBController.getInstance(this).countData() > 0) {
                startService(new Intent(this, DownloadDataService.class));
            }
        }
    }


    /**
     * Calls onBackClicked after super, so the cached lists and flags are reset each time this
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        onBackClicked();
    }

    // resets the cached question lists and api flags, then finishes
    private void onBackClicked() {
        // Marks both the solution and paper API calls as not eligible, so the next screen that
        // needs them has to fetch again.
        Utility.setNotEligibleToSolutionApiCall(context);
        Utility.setNotEligibleToPaperApiCall(context);

        // Each reset has its own try block, so a failure in one does not stop the next.
        DatabaseManager dbManager = DatabaseManager.getInstance(context);
        try {
            dbManager.resetTbSolutionQuesList();
        } catch (Exception ex) {
        }

        try {
            dbManager.resetPaperSetQuesList();
        } catch (Exception ex) {
        }

        // This reset has no try block, so an exception here propagates out of onDestroy.
        QuestionBankDBController.getInstance(context).resetQuesBankList();
        // Calls finish(), which also runs when this method is reached from onDestroy.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // load the splash logo and remember once it has loaded
        try {
            // Loads the stored splash image into the logo view on every resume, using Glide's disk
            // cache for both source and transformed images.
            Glide.with(this).load(preference.getSplashScreenImagePath()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Logging.d("apicall", "image:https://portal.example" + preference.getSplashScreenImagePath());

                            // Returning false lets Glide run its normal failure handling; the
                            // splash flag stays false.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Records that the splash image loaded successfully; getUserProfile
                            // and the double-back exit set this flag to false again.
                            preference.setSplashLoaded(true);
                            preference.save(getApplicationContext());
                            // Returning false lets Glide still put the image into im_splashLogo.
                            return false;
                        }
                    }).into(im_splashLogo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            // Disposes on each pause and does not recreate the container; disposables added after
            // this point are disposed immediately.
            disposable.dispose();
        }
    }

}
