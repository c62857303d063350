/*
 * Shows the signed-in user's profile inside the home tab activity, fills its views from the shared
 * Preference store and refreshes them from a Retrofit profile call whenever a connection is
 * available. The profile reply is written back into Preference (institute, board, class, medium,
 * activation key, branding paths, counters), and its status fields can open an inactive-user or
 * inactive-institute dialog or send the user to the activation code screen. One click handler
 * routes every menu row to its screen or action. Edit profile and board change come back through
 * onActivityResult, which either fetches the profile again or refreshes the board and class
 * labels. onResume rebinds the subscription row from stored values, and the retry callback fetches
 * again after the no-connection dialog.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.NotificationDBController;
import com.velvitec.smartstudy.model.LogOutModel;
import com.velvitec.smartstudy.myassignment.MyAssignMentActivity;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification.NotificationActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.CommunityStatsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.ConnectFriendTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.editprofile.EditProfileActvitiy;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.MyFavouriteActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.needsupport.NeedSupportActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.purchase.PurchaseActivity;
import com.velvitec.smartstudy.presentation.login.ActivationCodeActivity;
import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfuserprofile.RfUserProfile;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.PreferenceHelper;
import com.velvitec.smartstudy.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import com.squareup.picasso.Picasso;
import retrofit2.Response;

/**
 * The fragment is its own click listener for the menu rows and the retry callback Utility calls
 * after its no-connection dialog; onClick switches on resource IDs, which is what the
 * NonConstantResourceId lint check flags and why it is suppressed.
 */
@SuppressLint("NonConstantResourceId")
public class ProfileFragment extends Fragment implements View.OnClickListener, Utility.onRetryButtonClick {
    /**
     * Retrofit service created in onCreateView before initilized runs, because initilized may call
     * getUserProfile straight away.
     */
    public RfApi apiInterface;
    private LinearLayout ll_edit_profile, ll_profile;
    private RelativeLayout rr_rate_us, rr_logout, rr_assignment, rr_myfavorite, rr_connect_friend, rr_share_oye_examp, rr_settings, rr_needSupport, rr_profile, rr_purches_history, rr_communityStat, rlOverlay;
    public RelativeLayout rrSubscription;
    /**
     * Being static, this holds the profile image view of the most recently created instance and
     * can be reached without a fragment reference.
     */
    public static CircleImageView im_profile;
    private TextView tx_username, tx_header, tx_changeBord, tx_class, tx_board, tx_questionViewCount, tx_AnsGivenCount, tx_questionAskCount, tx_blockShare, tx_done, tx_usernameProfile, tx_institudeName;
    private TextView notification_count;
    public TextView tvSubscription;
    private ImageView im_notification, im_logo, im_needsupport;
    /**
     * A new dialog is created for each fetch; it is dismissed by the reply, by a failure, and by
     * onStop or onDestroy, whichever comes first.
     */
    private ProgressDialog progressDialog;
    private Preference preference;
    /**
     * Image link from the last successful profile reply, null before one arrives; it decides
     * between loading a picture and showing initials, and is passed to the edit screen.
     */
    private String profileImage;
    public Utility utility;
    public ProgressBar progress_bar;
    /**
     * Disposed in onStop and onDestroy, then replaced in onActivityResult and onRetryClick before
     * a new fetch.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Values cached from the last successful profile reply and forwarded as extras to the edit
     * profile screen; all are null until a reply has been handled.
     */
    private String stUserName, stInstitudeCode, stphone, stEmail, userEndDate, instituteStatus, stWhoAreYou, flag, profileSatus;
    public HomeTabActivity homeTabActivity;
    private PreferenceHelper preferenceHelper;
    /**
     * Starts at 1 and is overwritten with the profile type from each successful reply.
     */
    public int userProfileType = 1;
    /**
     * Stays false until the first profile reply is fully handled; while false and no local image
     * URI is stored, the server image is loaded, afterwards the stored local URI is tried first.
     * It is also sent to the edit screen.
     */
    public boolean firstTimeOpen = false;
    /**
     * Request code for the board screen; onActivityResult also expects the result code 3 before it
     * refreshes anything.
     */
    public int REQUESTCHANGE_BOARED = 3;
    /**
     * Request code for the edit profile screen, matched in onActivityResult.
     */
    public static int REQUEST_EDIT_PROFILE = 1;
    /**
     * Read once from the notification database in initilized to size the badge.
     */
    private int unreadNotificationCount;
    /**
     * Screen name sent with the screen view and every tracked click event.
     */
    private String screenEvent = "Profile Screen";

    /**
     * Routes returning activities by request code: edit profile refetches the profile whenever a
     * data intent comes back, whatever the result code; board change acts only when the result
     * code is 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fresh CompositeDisposable is needed because onStop disposes the old one, and the result arrives
        // after the fragment has been stopped.
        disposable = new CompositeDisposable();
        if (requestCode == REQUEST_EDIT_PROFILE) {
            if (data != null) {
                getUserProfile(preference.getHeader());
            }
        } else if (requestCode == REQUESTCHANGE_BOARED) {
            // The new board and class are read from Preference, so the board screen has to store
            // them before returning with result code 3.
            if (resultCode == 3) {
                tx_board.setText(Utility.toTitleCase(preference.getBoardName()));
                tx_class.setText(Utility.toTitleCase(preference.getClassName()));
                // After a board or class change, the cached syllabus list is cleared and the
                // study, chapter list and practice sync markers are all set to one fixed timestamp
                // string, then saved; an exception here is only logged, and the labels set above
                // stay updated.
                try {
                    preference.setSyllabusArrayList(null);
                    preference.setSyncStudy("01/01/1970 00:00:00");
                    preference.setSyncChapterList("01/01/1970 00:00:00");
                    preference.setSyncPractice("01/01/1970 00:00:00");
                    preference.save(homeTabActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a non-cancelable wait dialog and enqueues the profile call with the stored header; on
     * Android, Retrofit delivers the callback on the main thread, so the reply can update views
     * directly. The reply is handled in three stages: caching and display, institute and status
     * checks, then the profile picture.
     */
    private void getUserProfile(String header) {
        progressDialog = new ProgressDialog(homeTabActivity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();
        apiInterface.getUserProfile(header).enqueue(new Callback<RfUserProfile>() {
            @Override
            public void onResponse(Call<RfUserProfile> call, Response<RfUserProfile> response) {
                // Retrofit returns a null body for non-2xx responses, so those only close the
                // dialog and leave every stored value and view untouched.
                RfUserProfile rfUserProfile = response.body();
                progressDialog.dismiss();
                if (rfUserProfile == null) {
                    return;
                }

                // Caching runs only when Success is true and data is present; any other parsed
                // reply shows a "something wrong" snackbar instead.
                if (rfUserProfile.getSuccess() != null && rfUserProfile.getSuccess() && rfUserProfile.getData() != null) {
                    if (rfUserProfile.getData() != null) {
                        // With the end-date check switched on, a profile status of 2 shows the
                        // inactive-user dialog with "1" and stops before any value is stored or
                        // shown.
                        if (RfClient.checkUserEndDate) {
                            if (rfUserProfile.getData().getProfileStatus() == 2) {
                                Utility.dialogUserInactive(homeTabActivity, "1");
                                return;
                            }
                        }
                    }

                    userProfileType = rfUserProfile.getData().getProfileType();
                    profileImage = rfUserProfile.getData().getProfileImageLink();
                    userEndDate = rfUserProfile.getData().getUserEndDateText();
                    profileSatus = String.valueOf(rfUserProfile.getData().getProfileStatus());
                    stEmail = rfUserProfile.getData().getEmailID();
                    stphone = rfUserProfile.getData().getMobile();
                    stUserName = rfUserProfile.getData().getName();
                    stWhoAreYou = String.valueOf(rfUserProfile.getData().getWhoAreYou());
                    flag = String.valueOf(rfUserProfile.getData().getFlag());

                    tx_institudeName.setText(rfUserProfile.getData().getInstituteName());
                    preference.setInstitudeID(rfUserProfile.getData().getInstituteID());
                    preference.setInstitudeEmail(rfUserProfile.getData().getInstituteEmailID());
                    preference.setInstitudePhone(rfUserProfile.getData().getInstituteMobileNo());
                    preference.setInstituteName(rfUserProfile.getData().getInstituteName());
                    preference.setInstituteMobileNo(rfUserProfile.getData().getInstituteMobileNo());

                    // The institute code is stored only when it is non-empty, so a reply without a
                    // code keeps the code stored earlier.
                    try {
                        stInstitudeCode = rfUserProfile.getData().getInstituteCode();

                        if (stInstitudeCode != null && stInstitudeCode.length() > 0) {
                            preference.setInstituteCode(stInstitudeCode);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    preference.setActvationDate(rfUserProfile.getData().getActivationDate());
                    preference.setUserEndDate(rfUserProfile.getData().getUserEndDateText());
                    preference.setInstituteUserID(rfUserProfile.getData().getInstituteUserID());
                    preference.setAppIconImagePath(rfUserProfile.getData().getAppIconImagePath());
                    preference.setActvationKey(rfUserProfile.getData().getLicenceKey());
                    instituteStatus = String.valueOf(rfUserProfile.getData().getInstituteStatus());

                    // The user name is stored in camel case and the display names for class, board
                    // and medium in title case; the counters are stored as strings.
                    preference.setUserName(Utility.camelCase(stUserName));
                    preference.setClassName(Utility.toTitleCase(rfUserProfile.getData().getClassNameDisp()));
                    preference.setBoardName(Utility.toTitleCase(rfUserProfile.getData().getBoardNameDisp()));
                    preference.setMediumName(Utility.toTitleCase(rfUserProfile.getData().getMediumNameDisp()));
                    preference.setStAnswerGivenCount("" + rfUserProfile.getData().getAnswerGivenCount());
                    preference.setStTotalView("" + rfUserProfile.getData().getTotalView());
                    preference.setStQuestionsAskedCount("" + rfUserProfile.getData().getQuestionsAskedCount());
                    preference.setStBlogsShareCount("" + rfUserProfile.getData().getBlogsShareCount());
                    preference.setBoardId(rfUserProfile.getData().getBoardID());
                    preference.setClassId(rfUserProfile.getData().getClassID());
                    preference.setMediumId(rfUserProfile.getData().getMediumID());
                    preference.setAppSreachIconImagePath(rfUserProfile.getData().getAppSreachIconImagePath());
                    preference.setSplashScreenImagePath(rfUserProfile.getData().getSplashScreenImagePath());
                    preference.setSplashLoaded(false);
                    preference.setAppBrandingImagePath(rfUserProfile.getData().getAppBrandingImagePath());
                    preference.setUserId(rfUserProfile.getData().getUserID());
                    preference.setInstituteUserID(rfUserProfile.getData().getInstituteUserID());
                    preference.setFreeTrialDays(String.valueOf(rfUserProfile.getData().getFreeTrialDays()));

                    // This final write decides the stored activation key: a null licence key
                    // becomes an empty string, which the subscription checks read as no key.
                    if (rfUserProfile.getData().getLicenceKey() != null) {
                        preference.setActvationKey(rfUserProfile.getData().getLicenceKey());
                    } else {
                        preference.setActvationKey("");

                    }

                    // All the setters above are followed by this one save call, which gets the
                    // activity as its argument.
                    preference.save(homeTabActivity);

                    instituteStatus = String.valueOf(rfUserProfile.getData().getInstituteStatus());

                    tx_username.setText(Utility.camelCase(stUserName));
                    tx_class.setText(Utility.toTitleCase(rfUserProfile.getData().getClassNameDisp()));
                    tx_board.setText(Utility.toTitleCase(rfUserProfile.getData().getBoardNameDisp()));
                    tx_AnsGivenCount.setText("" + rfUserProfile.getData().getAnswerGivenCount());
                    tx_questionViewCount.setText("" + rfUserProfile.getData().getTotalView());
                    tx_questionAskCount.setText("" + rfUserProfile.getData().getQuestionsAskedCount());
                    tx_blockShare.setText("" + rfUserProfile.getData().getBlogsShareCount());

                    // A reply that arrives after the fragment has left its activity (closed or
                    // recreated) keeps what it stored above and stops here, as nothing is left to show.
                    if (getActivity() == null) {
                        return;
                    }

                    // The remote app icon is loaded with Picasso only when online and a non-empty
                    // path is stored; otherwise the launcher icon is shown.
                    if (Utility.checkInternetConnection(getContext()) && preference.getAppIconImagePath() != null && !preference.getAppIconImagePath().isEmpty()) {


                        Picasso.get().load("" + preference.getAppIconImagePath()).into(im_logo);
                    } else {
                        im_logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
                    }


                    // A passing end-date check together with a non-empty activation key opens
                    // subscription details from the subscription row; otherwise the row opens the
                    // activation code screen marked as coming from the profile, or shows a
                    // no-internet snackbar when offline. onResume applies the same rule again from
                    // stored values.
                    if (Utility.converDateToTimeStamp(preference.getUserEndDate())
                            && preference.getActvationKey() != null &&
                            !preference.getActvationKey().isEmpty() && preference.getActvationKey().length() >= 1) {
                        rrSubscription.setOnClickListener(view -> {
                            Intent subscription = new Intent(homeTabActivity, SubscriptionDetailsActivity.class);
                            startActivity(subscription);

                        });
                    } else {
                        rrSubscription.setOnClickListener(view -> {
                            if (Utility.checkInternetConnection(homeTabActivity)) {
                                Intent intent = new Intent(homeTabActivity, ActivationCodeActivity.class);
                                intent.putExtra("isFromProfile", true);
                                startActivity(intent);
                            } else {
                                Utility.showErrorSnackBar(homeTabActivity.findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                            }
                        });
                    }
                } else {
                    // getResources needs the fragment to be attached, so a reply that arrives
                    // after detaching skips the snackbar.
                    if (getActivity() == null) {
                        return;
                    }
                    Utility.showErrorSnackBar(homeTabActivity.findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }

                // Runs after both the success and the failure branch whenever data is present, an
                // institute ID is given, and that ID differs from the fixed ID it is compared
                // with.
                if (rfUserProfile.getData() != null && rfUserProfile.getData().getInstituteID() != null
                        && !rfUserProfile.getData().getInstituteID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {

                    // When the single-institute rule is on and the reply's institute differs from
                    // the stored institute user ID, the inactive dialog shows with "2", the token
                    // and the institute-code flag are cleared and saved, and the handler returns
                    // before the profile picture is set or firstTimeOpen changes.
                    if (RfClient.validForSingleInstitute && !rfUserProfile.getData().getInstituteID().equalsIgnoreCase(preference.getInstituteUserID())) {
                        Utility.dialogUserInactive(homeTabActivity, "2");
                        preference.setUserToken(null);
                        preference.setSuccessInstitudeCode(false);
                        preference.save(homeTabActivity);
                        return;

                    } else {


                        // These locals are built from the reply; the local instituteStatus hides
                        // the field of the same name.
                        String useStatus = String.valueOf(rfUserProfile.getData().getProfileStatus());
                        String instituteStatus = String.valueOf(rfUserProfile.getData().getInstituteStatus());

                        preference.setInstitudePhone(rfUserProfile.getData().getInstituteMobileNo());
                        preference.save(homeTabActivity);

                        // Uses the end date cached from this reply; the same helper's result gates
                        // the subscription row above.
                        boolean checkUserEndDate = Utility.converDateToTimeStamp(userEndDate);

                        // Checks run in priority order and at most one acts: institute status "2"
                        // shows the institute-inactive dialog; otherwise, with the end-date check
                        // on, user status "2" or a failed end-date check opens activation marked
                        // as coming from login. For example, user "1", institute "1" and a failed
                        // date check open the activation screen.
                        if (instituteStatus != null && instituteStatus.equals("2")) {
                            Utility.dialogInstituteInactive(homeTabActivity);
                        } else if (RfClient.checkUserEndDate && (useStatus.equals("2") || !checkUserEndDate)) {
                            Intent intent = new Intent(homeTabActivity, ActivationCodeActivity.class);
                            intent.putExtra("isFromLogin", true);
                            startActivity(intent);

                        } else if (RfClient.validForSingleInstitute) {

                            if (!rfUserProfile.getData().getInstituteID().equalsIgnoreCase(preference.getInstituteUserID())) {
                                Intent intent = new Intent(homeTabActivity, ActivationCodeActivity.class);
                                startActivity(intent);

                            }
                        }
                    }

                }

                // With an image link, the first handling loads it with Glide unless a local image
                // URI is stored; later handlings try the stored URI and fall back to Glide if that
                // throws. Without a link, the initials layout shows the first character of the
                // name.
                if (profileImage != null && profileImage.length() > 0) {
                    if (!firstTimeOpen && preference.getUriProfileImage() == null) {
                        Glide.with(homeTabActivity).load(profileImage).into(im_profile);

                    } else {
                        try {
                            im_profile.setImageURI(Uri.parse(preference.getUriProfileImage()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Glide.with(homeTabActivity).load(profileImage).into(im_profile);

                        }
                    }
                    ll_profile.setVisibility(View.GONE);
                } else {
                    ll_profile.setVisibility(View.VISIBLE);
                    tx_usernameProfile.setText(Utility.getFirstCharcterName(stUserName));
                }
                // Set after any reply that reaches this point, including one whose success flag
                // was false.
                firstTimeOpen = true;
            }

            @Override
            public void onFailure(Call<RfUserProfile> call, Throwable t) {
                // A failed call only closes the dialog; the user gets no message, and the views
                // keep what initilized set from Preference.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Must run after homeTabActivity and apiInterface are set. It binds the views, sets the header
     * and logo, registers click listeners, then either fetches the profile or shows the
     * no-connection dialog, and finally sets the notification badge and the guide overlay.
     */
    private void initilized(View view) {
        utility = new Utility(homeTabActivity);
        progress_bar = new ProgressBar(homeTabActivity);
        preference = Preference.getInstance(homeTabActivity);
        preferenceHelper = PreferenceHelper.getInstance(homeTabActivity);
        rr_assignment = view.findViewById(R.id.rr_assignment);
        rr_rate_us = view.findViewById(R.id.rr_rate_us);
        rr_logout = view.findViewById(R.id.rr_logout);
        rr_communityStat = view.findViewById(R.id.rr_communityStat);
        rr_share_oye_examp = view.findViewById(R.id.rr_share_oye_examp);
        tx_changeBord = view.findViewById(R.id.tx_changeBord);
        rr_settings = view.findViewById(R.id.rr_settings);
        rr_needSupport = view.findViewById(R.id.rr_needSupport);
        rr_purches_history = view.findViewById(R.id.rr_purches_history);
        rlOverlay = view.findViewById(R.id.rlOverlay);
        tx_done = view.findViewById(R.id.tx_done);
        rr_connect_friend = view.findViewById(R.id.rr_connect_friend);
        rr_myfavorite = view.findViewById(R.id.rr_myfavorite);
        im_notification = view.findViewById(R.id.im_notification);
        rr_profile = view.findViewById(R.id.rr_profile);
        ll_edit_profile = view.findViewById(R.id.ll_edit_profile);
        tx_header = view.findViewById(R.id.tvTitleHeader);
        tx_usernameProfile = view.findViewById(R.id.tx_usernameProfile);
        tx_username = view.findViewById(R.id.tx_username);
        tx_board = view.findViewById(R.id.tx_board);
        tx_class = view.findViewById(R.id.tx_class);
        tx_questionViewCount = view.findViewById(R.id.tx_questionViewCount);
        tx_AnsGivenCount = view.findViewById(R.id.tx_AnsGivenCount);
        tx_questionAskCount = view.findViewById(R.id.tx_questionAskCount);
        tx_blockShare = view.findViewById(R.id.tx_blockShare);
        ll_profile = view.findViewById(R.id.ll_profile);
        im_profile = view.findViewById(R.id.im_profiles);
        im_logo = view.findViewById(R.id.im_logo);
        im_needsupport = view.findViewById(R.id.im_needsupport);
        tx_institudeName = view.findViewById(R.id.tx_institudeName);
        tvSubscription = view.findViewById(R.id.tvSubscription);
        rrSubscription = view.findViewById(R.id.rrSubscription);

        im_logo.setVisibility(View.VISIBLE);
        im_notification.setVisibility(View.VISIBLE);
        im_needsupport.setVisibility(View.VISIBLE);
        tx_header.setText(getResources().getString(R.string.profile));

        // Only two specific application IDs set the logo here, with the same Picasso or
        // launcher-icon rule as the profile reply; other builds keep the layout's image until a
        // reply sets it.
        if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.cdci")) {
            if (Utility.checkInternetConnection(getContext()) && preference.getAppIconImagePath() != null && !preference.getAppIconImagePath().isEmpty()) {
                Picasso.get().load("" + preference.getAppIconImagePath()).into(im_logo);
            } else {
                im_logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            }
        }

        if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.smartstudy")) {
            if (Utility.checkInternetConnection(getContext()) && preference.getAppIconImagePath() != null && !preference.getAppIconImagePath().isEmpty()) {
                Picasso.get().load("" + preference.getAppIconImagePath()).into(im_logo);
            } else {
                im_logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            }
        }

        // Shows the stored institute name at once, so the screen has a value before the fetch
        // finishes or when offline.
        tx_institudeName.setText(preference.getInstituteName());
        setOnClickLisner();

        // When offline, this fragment is registered as the retry target, so onRetryClick can
        // repeat the fetch once a connection is back.
        if (Utility.checkInternetConnection(homeTabActivity)) {
            getUserProfile(preference.getHeader());
        } else {
            Utility.dailogInetrnet(homeTabActivity);
            Utility.setOnRetryClick(this);
        }

        // The badge shows the unread count only when it is above zero, for example "3" for three
        // unread; otherwise it is hidden.
        notification_count = view.findViewById(R.id.notification_count);
        unreadNotificationCount = NotificationDBController.getInstance(homeTabActivity).getUnreadNotificationCount();
        if (unreadNotificationCount > 0) {
            notification_count.setText("" + unreadNotificationCount);
            notification_count.setVisibility(View.VISIBLE);
        } else {
            notification_count.setVisibility(View.GONE);
        }
        checkProfileScreenAppGuide();
    }

    /**
     * The guide overlay stays visible until the profile-screen flag is stored, which happens when
     * the user taps either the done text or the overlay itself.
     */
    private void checkProfileScreenAppGuide() {
        if (!preference.isIsprofileScreen()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Every listed view goes to onClick; the subscription row gets its own listener in the profile
     * reply and in onResume.
     */
    private void setOnClickLisner() {
        ll_edit_profile.setOnClickListener(this);
        rr_myfavorite.setOnClickListener(this);
        rr_connect_friend.setOnClickListener(this);
        rr_purches_history.setOnClickListener(this);
        rr_settings.setOnClickListener(this);
        rr_share_oye_examp.setOnClickListener(this);
        rr_rate_us.setOnClickListener(this);
        im_notification.setOnClickListener(this);
        rr_logout.setOnClickListener(this);
        tx_changeBord.setOnClickListener(this);
        rr_needSupport.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
        rr_communityStat.setOnClickListener(this);
        im_needsupport.setOnClickListener(this);
        rr_assignment.setOnClickListener(this);
    }

    /**
     * homeTabActivity is taken from requireActivity, which throws when the fragment is not
     * attached, and the cast requires a HomeTabActivity host. The API service must exist before
     * initilized, which may fetch at once; the shared Firebase controller on SplashActivity is
     * created if missing before insertDataActivity is called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        homeTabActivity = (HomeTabActivity) requireActivity();
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        initilized(view);
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(homeTabActivity);
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_edit_profile:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Edit", null);
                Intent intent = new Intent(homeTabActivity, EditProfileActvitiy.class);
                intent.putExtra("email", stEmail);
                intent.putExtra("phone", stphone);
                intent.putExtra("name", stUserName);
                intent.putExtra("profileIamge", profileImage);
                intent.putExtra("whoType", stWhoAreYou);
                intent.putExtra("flag", flag);
                intent.putExtra("isOpenFirstTime", firstTimeOpen);
                // Started for a result so onActivityResult can refetch when the edit screen
                // returns a data intent; the extras are null until a profile reply has been
                // cached.
                startActivityForResult(intent, REQUEST_EDIT_PROFILE);
                break;

            case R.id.notification_count:
            case R.id.im_notification:
                // The badge is hidden on every tap, but the notification screen opens only when
                // the stored list has at least one entry.
                notification_count.setVisibility(View.GONE);
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Notification Button", null);
                if (NotificationDBController.getInstance(homeTabActivity).getNotificationList().size() > 0) {
                    startActivity(new Intent(homeTabActivity, NotificationActivity.class));
                }
                break;
            case R.id.rr_myfavorite:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Favorite", null);
                startActivity(new Intent(homeTabActivity, MyFavouriteActivity.class));
                break;
            case R.id.rr_connect_friend:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Connected Friends Botton", null);
                startActivity(new Intent(homeTabActivity, ConnectFriendTabActivity.class));
                break;
            case R.id.rr_purches_history:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Purchase History", null);
                startActivity(new Intent(homeTabActivity, PurchaseActivity.class));
                break;

            case R.id.rr_logout:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Notification Click", null);
                // Logout sends the stored user and device IDs through Utility.logoutApi, passing
                // true as its flag.
                LogOutModel model = new LogOutModel(preference.getUserId(), preference.getDeviceID());
                utility.logoutApi(model, true);
                break;
            case R.id.rr_share_oye_examp:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Share App", null);
                // Shares the profile title built from Preference, with an empty second text
                // argument.
                Utility.shareContent(homeTabActivity, Utility.getShareProfileTitle(Preference.getInstance(getContext())), "");
                break;
            case R.id.rr_rate_us:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Profile Rate App", null);
                RateUsOnGooglePlay();
                break;
            case R.id.tx_changeBord:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Change Board Class", null);
                go_to_chooseBoardAcitvity();
                break;
            case R.id.rr_needSupport:
                startActivity(new Intent(homeTabActivity, NeedSupportActivity.class));
                break;
            case R.id.im_needsupport:
                Intent support = new Intent(homeTabActivity, TermsWebViewActivity.class);
                support.putExtra("url", getResources().getString(R.string.faq));
                startActivity(support);
                break;
            // Both the done text and the overlay hide the guide and store the flag, so
            // checkProfileScreenAppGuide keeps it hidden on later openings.
            case R.id.tx_done:
                rlOverlay.setVisibility(View.GONE);
                preference.setIsprofileScreen(true);
                preference.save(homeTabActivity);
                break;
            case R.id.rlOverlay:
                rlOverlay.setVisibility(View.GONE);
                preference.setIsprofileScreen(true);
                preference.save(homeTabActivity);
                break;

            case R.id.rr_communityStat:
                startActivity(new Intent(homeTabActivity, CommunityStatsActivity.class));
                break;

            case R.id.rr_assignment:
                startActivity(new Intent(homeTabActivity, MyAssignMentActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * Shows the upgrade dialog only when the stored update version number is above 75; the check
     * for above 0 is covered by that.
     */
    private void showAppUpgrade() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(homeTabActivity);
        if (preferenceHelper.getUpdateVersionNumber() > 0) {
            if (preferenceHelper.getUpdateVersionNumber() > 75) {

                Utility.showAppUpgradeDialog(homeTabActivity);
            }
        }
    }

    /**
     * Opens the Google Play link from string resources with a plain ACTION_VIEW intent, leaving
     * the choice of app to the system.
     */
    private void RateUsOnGooglePlay() {
        String googleUrl = getResources().getString(R.string.playstore_link);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(googleUrl));
        startActivity(intent);

    }

    /**
     * The "editprofile" extra of "1" is passed to the board screen, which has to return result
     * code 3 for onActivityResult to refresh the labels.
     */
    private void go_to_chooseBoardAcitvity() {
        Intent intent = new Intent(homeTabActivity, ChooseBoardActivity.class);
        intent.putExtra("editprofile", "1");
        startActivityForResult(intent, REQUESTCHANGE_BOARED);
    }

    /**
     * Disposes the container and closes any wait dialog still on screen when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Closing the wait dialog here means a reply that arrives after the stop finds it already
     * dismissed.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (disposable != null) {
            disposable.dispose();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Rebinds the subscription row from stored end date and key each time the screen resumes, so
     * values saved by other screens take effect without a new fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Utility.converDateToTimeStamp(preference.getUserEndDate()) && preference.getActvationKey() != null &&
                !preference.getActvationKey().isEmpty() && preference.getActvationKey().length() >= 1) {
            rrSubscription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent subscription = new Intent(homeTabActivity, SubscriptionDetailsActivity.class);
                    startActivity(subscription);

                }
            });
        } else {
            rrSubscription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utility.checkInternetConnection(homeTabActivity)) {
                        Intent intent = new Intent(homeTabActivity, ActivationCodeActivity.class);
                        intent.putExtra("isFromProfile", true);
                        startActivity(intent);
                    } else {
                        Utility.showErrorSnackBar(homeTabActivity.findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                    }
                }
            });
        }
        // The static toProfile flag from the activation screen triggers a single refresh of the
        // institute name and logo when online, then is reset to 0 so the refresh does not repeat.
        if (Utility.checkInternetConnection(homeTabActivity) && ActivationCodeActivity.toProfile == 1) {
            tx_institudeName.setText(preference.getInstituteName());
            if (Utility.checkInternetConnection(getContext()) && preference.getAppIconImagePath() != null && !preference.getAppIconImagePath().isEmpty()) {
                Picasso.get().load("" + preference.getAppIconImagePath()).into(im_logo);
            } else {
                im_logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            }
            ActivationCodeActivity.toProfile = 0;
        }

    }

    /**
     * Called by Utility after its no-connection dialog; when still offline nothing happens here,
     * and when online a new container is created before the fetch.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(homeTabActivity)) {
            disposable = new CompositeDisposable();
            getUserProfile(preference.getHeader());
        }
    }
}
