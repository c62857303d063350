/*
 * Runs the sign-up and login chooser screen: a pager of four images with captions and a row of
 * indicator dots, buttons for direct login or sign-up, and Google or Facebook sign-in. A social
 * sign-in result becomes a SignUpModel that signUp posts to the server. A Google result arrives
 * through onActivityResult, and a Facebook result arrives through a Graph callback. On a 200
 * reply, signUp rewrites the local module, subject and chapter visibility tables, stores the
 * profile in Preference, and opens the next screen based on which of mobile, board, medium and
 * class are set. The loginWith field, set on each provider click, decides which branch of
 * onActivityResult and onRetryClick runs, and one shared ProgressDialog is shown while a sign-in
 * or sign-up is pending. At start, a server-settings call may cover the screen with a maintenance
 * notice and stop the buttons from responding.
 */
package com.velvitec.smartstudy.presentation.signuploginwith;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DBHelper;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.model.ChapterStatus;
import com.velvitec.smartstudy.model.ModuleStatus;
import com.velvitec.smartstudy.model.SignUpModel;
import com.velvitec.smartstudy.model.SubjectStatus;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.ChooseClassActivity;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.needsupport.WelcomeActivity;
import com.velvitec.smartstudy.presentation.login.LoginActivity;
import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;
import com.velvitec.smartstudy.presentation.signup.SignUpActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.pojo.RfLoginError;
import com.velvitec.smartstudy.repository.pojo.rfsignup.RfSignUp;
import com.velvitec.smartstudy.repository.pojo.rftoken.CCSModule;
import com.velvitec.smartstudy.repository.pojo.rftoken.DataTextBookMaster;
import com.velvitec.smartstudy.repository.pojo.rftoken.DataTextBookPdf;
import com.velvitec.smartstudy.repository.pojo.rftoken.TextBookChapter;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.PreferenceHelper;
import com.velvitec.smartstudy.utility.Utility;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import com.facebook.login.LoginResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.auth.api.Auth;
import retrofit2.Call;
import retrofit2.Callback;
import com.facebook.CallbackManager;
import com.google.android.gms.common.ConnectionResult;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.reactivex.disposables.Disposable;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import retrofit2.Response;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four callback interfaces. Page selection moves the highlighted dot, and clicks on the
 * buttons and links all go through onClick. onConnectionFailed closes the progress dialog, and
 * onRetryClick repeats the last chosen social sign-in from the no-internet dialog.
 */
public class SignUpLoginWithActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, Utility.onRetryButtonClick {
    /**
     * Assigned in inItUi each time the activity is created, so it refers to the most recently
     * created instance.
     */
    public static SignUpLoginWithActivity signUpLoginWithActivity;
    private String TAG = "SignUpLoginWithActivity";
    private ViewPager mViewPager;
    private LinearLayout pager_indicator;
    /**
     * Number of pager pages, read from the adapter in setPageViewIndicator; it is the length of
     * dots and the bound that onPageSelected loops over.
     */
    private int dotsCount;
    private ImageView[] dots;
    private CallbackManager callbackManager;
    private Button btnLogin, btnSignUp;
    private FrameLayout btnGoogle, btnFacebook;
    private CustomPagerAdapter mAdapter;
    private TextView tv_terms, tv_privacyPolicy;
    /**
     * One dialog instance is reused by the Facebook, Google and sign-up flows; each flow shows it
     * again with the same "Please wait" message.
     */
    private ProgressDialog dialog;
    /**
     * Holds login and profile values; the code calls save after each group of setters so the
     * values persist.
     */
    private Preference preference;
    private PreferenceHelper preferenceHelper;
    /**
     * Facebook name, email, ID and picture address, kept in fields so the sign-up after
     * FbEmailActivity returns can rebuild the request with the email the user typed.
     */
    private String stFbProfile, stFbEmail, stFbId, stFbUserName;
    /**
     * Images paired by index with the captions in data; CustomPagerAdapter receives both, and the
     * page count that sizes the dots comes from the adapter.
     */
    public int[] mResources = {
            R.drawable.pic_w1,
            R.drawable.pic_w2,
            R.drawable.pic_w3,
            R.drawable.pic_w4

    };
    private ImageView im_splashLogo;
    private Handler handler;
    private int currentPage;
    private Runnable update;
    public String[] data = {"We provide quality and affordable Practice  and Reference Materials",
            "Textbook solutions, Explainer videos and Subject Textbooks",
            "Question bank, Previous years solved papers, Sample Papers and Graphical Weightage",
            "Search Questions directly via image, voice or text and user feed"};
    /**
     * Request code for FbEmailActivity; it differs from RequestSignInCode (7) so onActivityResult
     * can tell the email reply apart from the Google sign-in reply.
     */
    public static int REQUEST_FOR_EMAIL = 3;
    /**
     * Copied from the launching intent's isOnlyLogin extra; when true, the sign-up button is
     * hidden and the flag is forwarded to LoginActivity. signUp reads the intent extra again
     * rather than this field.
     */
    public boolean isOnlyLogin = false;
    /**
     * Graph response object with the "accessToken" key added by the Facebook callback.
     */
    private JSONObject requestObj;
    public FirebaseAuth firebaseAuth;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code passed to startActivityForResult for the Google sign-in intent;
     * onActivityResult parses a Google result only when this code matches and loginWith is
     * "Gmail".
     */
    public static final int RequestSignInCode = 7;

    public ProgressDialog progressDialog;
    public RfApi apiInterface;
    /**
     * Records which provider the user chose. onClick sets "Gmail" or "Facebook" before checking
     * connectivity, and the Facebook callback sets Constant.EMAIL before opening FbEmailActivity.
     * It is empty at start, so a result arriving before any click reaches neither provider branch
     * of onActivityResult.
     */
    private String loginWith = "";
    private String screenEvent = "Login Signup Screen";
    private String stFbtoken = "";
    private Disposable disposable;
    private Timer timer = new Timer();
    /**
     * Overlay shown by getServerSetting when the server reports maintenance; maintenanceText lives
     * inside it.
     */
    private View maintenanceView;
    private TextView maintenanceText;


    /**
     * The layout must be set before inItUi, which looks up every view with findViewById.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_login);
        // Created before the settings task starts, since getServerSetting calls through
        // apiInterface and cannot work while it is still null.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        inItUi();
        getKeyHash();
        // Runs getServerSetting off the main thread; its callback touches maintenanceView and the
        // buttons, which inItUi has already looked up by this point.
        new GetServerSetting().execute();
    }

    private void getKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.velvitec.smartstudy",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String something = new String(Base64.encode(md.digest(), 0));
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.toString();
        } catch (NoSuchAlgorithmException e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Looks up views, sets up the Facebook SDK and the Google sign-in client, fills the pager and
     * its dots, reads isOnlyLogin and attaches click handlers; the rest of the class relies on
     * these fields being set.
     */
    private void inItUi() {
        signUpLoginWithActivity = this;
        maintenanceView = findViewById(R.id.maintenance_view);
        // maintenanceText is searched for inside maintenanceView, so the maintenance layout must
        // contain that ID.
        maintenanceText = maintenanceView.findViewById(R.id.maintenanceText);
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        preference = Preference.getInstance(this);
        preferenceHelper = PreferenceHelper.getInstance(this);
        mViewPager = findViewById(R.id.viewpager);
        pager_indicator = findViewById(R.id.viewPagerCountDots);
        tv_terms = findViewById(R.id.tv_terms);
        tv_privacyPolicy = findViewById(R.id.tv_privacyPolicy);
        // The terms string from Utility is parsed as HTML so its markup renders as styled text.
        tv_terms.setText(Html.fromHtml(Utility.getTermsConditionText(this)));
        tv_privacyPolicy.setText(Html.fromHtml("<u>Privacy Policy</u> </font>"));
        im_splashLogo = findViewById(R.id.im_splashLogo);
        btnLogin = findViewById(R.id.btnLogin);
        btnSignUp = findViewById(R.id.btnSignUp);
        btnGoogle = findViewById(R.id.btnGoogle);
        btnFacebook = findViewById(R.id.btnFacebook);
        // The SDK is initialised before CallbackManager is created; facebookCustomLogin later
        // registers its FacebookCallback on this manager, and onActivityResult feeds results into
        // it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        // Builds the Google client here so googlePlusSignIn can ask it for a sign-in intent on the
        // first tap.
        initGooglePlusSignIn();
        handler = new Handler();
        update = new Runnable() {
            public void run() {
                if (currentPage == dotsCount) {
                    currentPage = 0;
                }
                mViewPager.setCurrentItem(currentPage++, true);
            }
        };
        // setAdapter must come before setPageViewIndicator, which sizes the dots from
        // mAdapter.getCount().
        mAdapter = new CustomPagerAdapter(this, mResources, data);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // Registers this activity so onPageSelected moves the highlighted dot whenever the page
        // changes, whether by swipe or by dot tap.
        mViewPager.setOnPageChangeListener(this);
        setPageViewIndicator();
        isOnlyLogin = getIntent().getBooleanExtra("isOnlyLogin", false);
        // With isOnlyLogin set, the screen offers only login and social sign-in; signUp still
        // sends the flag as 1.
        if (getIntent().getBooleanExtra("isOnlyLogin", false)) {
            btnSignUp.setVisibility(View.GONE);
        }
        // The change-institute-code button is always hidden on this screen.
        findViewById(R.id.btnChangeInstCode).setVisibility(View.GONE);
        btnSignUp.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnGoogle.setOnClickListener(this);
        btnFacebook.setOnClickListener(this);
        tv_terms.setOnClickListener(this);
        tv_privacyPolicy.setOnClickListener(this);

    }

    // Clears the stored preferences and starts again from the splash screen.
    private void restartFromSplash(View view) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Direct Signup Main Screen", null);
        preference.clear(this);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Resets every dot to the unselected drawable, then marks the dot at position. For position 2
     * of four pages, dots 0, 1 and 3 show as unselected and dot 2 as selected. position stays
     * below dotsCount because both come from the same adapter.
     */
    @Override
    public void onPageSelected(int position) {

        //Changing the indicator

        String text = String.valueOf(position);
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Creates one ImageView dot per adapter page and adds it to pager_indicator with 5-pixel side
     * margins; touching a dot jumps the pager to that page. Dot 0 is marked selected at the end to
     * match setCurrentItem(0) in inItUi, which needs at least one page; mResources holds four.
     */
    private void setPageViewIndicator() {
        dotsCount = mAdapter.getCount();
        dots = new ImageView[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);
            // Copied to a final local so each touch listener keeps its own index instead of the
            // shared loop variable.
            final int presentPosition = i;
            dots[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mViewPager.setCurrentItem(presentPosition);
                    // Returning true consumes the touch, so each motion event of a tap, both down
                    // and up, sets the same page again.
                    return true;
                }
            });
            pager_indicator.addView(dots[i], params);
        }
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    /**
     * Starts Facebook login asking for email and public_profile. On success, it requests the
     * user's Graph profile and then either sends a sign-up or asks for an email first. The
     * progress dialog shown here is closed by whichever callback ends the flow: onCancel, onError
     * or the Graph callback.
     */
    private void facebookCustomLogin() {
        dialog.setMessage("Please wait");
        dialog.show();
        // Not cancelable, so Back cannot close it; only the callbacks below or signUp's response
        // hide it.
        dialog.setCancelable(false);
        List<String> permissionNeeds = Arrays.asList("email", "public_profile");
        LoginManager.getInstance().logInWithReadPermissions(SignUpLoginWithActivity.this, permissionNeeds);
        // A new FacebookCallback is registered on each call. The login result reaches it only
        // after onActivityResult forwards the result through callbackManager while loginWith is
        // "Facebook".
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Logging.d(TAG, "FaceBook() onSuccess call");
                // The Graph request runs asynchronously with the login's access token, and
                // onCompleted finishes the sign-in.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {

                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                try {
                                    // Closed first, so every outcome below starts with the dialog
                                    // hidden: an error snackbar, FbEmailActivity, or signUp, which
                                    // shows the dialog again.
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    if (object == null) {
                                        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.fb_error));
                                        return;
                                    }
                                    requestObj = object;
                                    // The access token is added under "accessToken"; put can throw
                                    // JSONException, which the catch below turns into the Facebook
                                    // error snackbar.
                                    requestObj.put("accessToken", response.getRequest().getAccessToken().getToken());

                                    if (object.has("id")) {
                                        if (object.getString("id") != null) {
                                            // optString returns its fallback "" for a missing key,
                                            // so absent names, email or phone become empty
                                            // strings; mobile_phone is not among the fields asked
                                            // for at the end of onSuccess.
                                            final String fbUserId = object.optString("id", "").toString();
                                            final String userAccessToken = response.getRequest().getAccessToken().getToken();
                                            final String fbUserImage = "https://graph.facebook.com/" + fbUserId + "/picture?type=large";
                                            final String firstName = object.optString("first_name", "").toString();
                                            String lastName = object.optString("last_name", "").toString();
                                            final String email = object.optString("email", "").toString();
                                            String mobileNumber = object.optString("mobile_phone", "").toString();
                                            // A missing last name leaves a trailing space: first
                                            // name "A" and last name "" give "A ".
                                            stFbUserName = firstName + " " + lastName;
                                            stFbEmail = email;
                                            stFbId = fbUserId;
                                            stFbtoken = userAccessToken;
                                            stFbProfile = fbUserImage;
                                            // With neither email nor phone, the user is sent to
                                            // FbEmailActivity to supply an email. Its reply comes
                                            // back to onActivityResult under REQUEST_FOR_EMAIL,
                                            // where the saved stFb fields complete the sign-up.
                                            if (stFbEmail.isEmpty() && mobileNumber.isEmpty()) {
                                                loginWith = Constant.EMAIL;
                                                Intent intent = new Intent(SignUpLoginWithActivity.this, FbEmailActivity.class);
                                                startActivityForResult(intent, REQUEST_FOR_EMAIL);
                                            } else {
                                                SignUpModel model;
                                                // The device ID is sent only when
                                                // RfClient.singleDeviceId is set; otherwise that
                                                // argument is null. The Facebook ID goes in the
                                                // fifth argument and the sixth stays empty, the
                                                // reverse of the Google path.
                                                if (RfClient.singleDeviceId) {
                                                    model = new SignUpModel(stFbEmail, "", "", firstName + " " + lastName, fbUserId, "", userAccessToken, "1", fbUserImage, Utility.androidDeveiceID(SignUpLoginWithActivity.this), preference.getInstitudeID(), preference.getFreeTrialDays(), preference.getActvationKey(), false);
                                                } else {
                                                    model = new SignUpModel(stFbEmail, "", "", firstName + " " + lastName, fbUserId, "", userAccessToken, "1", fbUserImage, null, preference.getInstitudeID(), preference.getFreeTrialDays(), preference.getActvationKey(), false);
                                                }
                                                signUp(model);
                                            }
                                        } else {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.fb_error));
                                        }
                                    } else {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.fb_error));
                                    }
                                } catch (JSONException e) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    e.printStackTrace();
                                    Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.fb_error));
                                }
                            }
                        });
                // Limits the Graph reply to these fields; the callback above reads id, first_name,
                // last_name and email from it.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,first_name,last_name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // Cancel and error only close the dialog and log; no message is shown to the user.
            @Override
            public void onCancel() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Logging.e(TAG, "Facebook() onCancel()");
            }

            @Override
            public void onError(FacebookException e) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Logging.e(TAG, "Facebook() onError()" + e.toString());
            }
        });
    }

    /**
     * Configures Google sign-in to return an ID token for the server client ID along with the
     * email. enableAutoManage ties the GoogleApiClient's connection to this activity's lifecycle,
     * and the FirebaseAuth instance is kept in firebaseAuth.
     */
    private void initGooglePlusSignIn() {
        firebaseAuth = FirebaseAuth.getInstance();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {

            }
        }).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
    }

    /**
     * Shows the progress dialog and launches the Google account picker with RequestSignInCode. The
     * dialog is closed in onActivityResult when sign-in fails, or by signUp's response when it
     * succeeds. If no intent is produced, the dialog is closed at once.
     */
    private void googlePlusSignIn() {
        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        if (intent != null) {
            startActivityForResult(intent, RequestSignInCode);
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Stops the timer and removes pending update callbacks and any messages with what 0 from the
     * handler once the screen is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        timer.cancel();
        handler.removeCallbacks(update);
        handler.removeMessages(0);
    }

    /**
     * Loads the stored splash image path into the logo on each resume, caching both source and
     * transformed data on disk. Both listener methods return false so Glide still updates the
     * target itself; a successful load records setSplashLoaded(true) and saves it.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Glide.with(this).load(preference.getSplashScreenImagePath()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Logging.d("apicall", "image:https://portal.learnapp.example" + preference.getSplashScreenImagePath());
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    preference.setSplashLoaded(true);
                    preference.save(getApplicationContext());
                    return false;
                }
            }).into(im_splashLogo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Also disposes the Rx subscription when one exists, then removes handler callbacks as onStop
     * does.
     */
    @Override
    public void onPause() {
        super.onPause();
        timer.cancel();
        if (disposable != null) {
            disposable.dispose();
        }

        handler.removeCallbacks(update);
        handler.removeMessages(0);
    }


    /**
     * Routes activity results by loginWith. A Google result is parsed only for "Gmail" with
     * RequestSignInCode, and Facebook results are forwarded to callbackManager. The email reply
     * from FbEmailActivity is checked afterwards regardless of loginWith.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginWith.equals("Gmail")) {
            if (requestCode == RequestSignInCode) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    GoogleSignInAccount acct = result.getSignInAccount();
                    String googleFirstName = "", googleLastName = "", googleUserId, googleIdToken, googleImageUrl, googleEmail;

                    String personName = null;
                    if (acct.getDisplayName() != null) {
                        personName = acct.getDisplayName();
                        // The display name is split on single spaces; the first part becomes the
                        // first name and the remaining parts are joined with no separator. "A B C"
                        // gives first "A" and last "BC", sent as "A BC"; "A" alone gives "A ".
                        String[] data1 = personName.split(" ");
                        googleFirstName = data1[0];
                        if (data1.length > 1) {
                            for (int i = 1; i < data1.length; i++) {
                                googleLastName = googleLastName + data1[i];
                            }
                        }
                    }

                    googleUserId = acct.getId();
                    googleEmail = acct.getEmail();
                    googleIdToken = acct.getIdToken();
                    // A missing photo URL is sent as "" rather than null.
                    googleImageUrl = acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "";
                    Logging.d(TAG, "GMAIL ImageUri " + acct.getPhotoUrl());
                    SignUpModel model;
                    // Uses the same device-ID rule as the Facebook path. Here the fifth argument
                    // is empty and the Google user ID goes sixth, with the ID token in the token
                    // argument.
                    if (RfClient.singleDeviceId) {
                        model = new SignUpModel(googleEmail, "", "", googleFirstName + " " + googleLastName, "", googleUserId, googleIdToken, "1", googleImageUrl, Utility.androidDeveiceID(SignUpLoginWithActivity.this), preference.getInstitudeID(), preference.getFreeTrialDays(), preference.getActvationKey(), false);
                    } else {
                        model = new SignUpModel(googleEmail, "", "", googleFirstName + " " + googleLastName, "", googleUserId, googleIdToken, "1", googleImageUrl, null, preference.getInstitudeID(), preference.getFreeTrialDays(), preference.getActvationKey(), false);
                    }
                    signUp(model);
                    Logging.d(TAG, "GMAIL firstName " + googleFirstName + " lastName " + googleLastName + " id " + googleUserId + " email " + googleEmail);
                } else {
                    // A failed or cancelled Google sign-in only closes the dialog; no message is
                    // shown.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        } else if (loginWith.equals("Facebook")) {
            // The Facebook SDK needs this forwarding for the FacebookCallback registered in
            // facebookCustomLogin to fire.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // data is null when FbEmailActivity finishes without setting a result, and an empty email
        // also skips the sign-up. Either case leaves the user on this screen with the dialog
        // already closed.
        if (requestCode == REQUEST_FOR_EMAIL && data != null) {
            if (data.getExtras() != null && data.getStringExtra(Constant.EMAIL) != null) {
                stFbEmail = data.getStringExtra(Constant.EMAIL);
                if (stFbEmail != null && stFbEmail.length() > 0) {
                    SignUpModel model;
                    if (RfClient.singleDeviceId) {
                        // The Facebook fields saved in the Graph callback are reused here.
                        model = new SignUpModel(stFbEmail, "", "", stFbUserName, stFbId, "", stFbtoken, "1", stFbProfile, Utility.androidDeveiceID(SignUpLoginWithActivity.this), preference.getInstitudeID(), preference.getFreeTrialDays(), preference.getActvationKey(), false);
                    } else {
                        model = new SignUpModel(stFbEmail, "", "", stFbUserName, stFbId, "", stFbtoken, "1", stFbProfile, null, preference.getInstitudeID(), preference.getFreeTrialDays(), preference.getActvationKey(), false);
                    }
                    signUp(model);
                }
            }
        }
    }

    /**
     * Each provider button stores its name in loginWith before the connectivity check, so
     * onRetryClick can repeat the same provider after the no-internet dialog. Direct login and
     * sign-up just open their screens. Terms opens the web view with no URL extra, while the
     * privacy policy link passes the policy URL resource.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGoogle:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Gmail Login", null);
                loginWith = "Gmail";
                if (Utility.checkInternetConnection(this)) {
                    googlePlusSignIn();
                } else {
                    showAlertInternet();
                }
                break;
            case R.id.btnSignUp:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Direct Signup Main Screen", null);
                startActivity(new Intent(this, SignUpActivity.class));
                break;
            case R.id.btnLogin:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Direct Login Main Screen", null);
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isOnlyLogin", isOnlyLogin);
                startActivity(intent);
                break;
            case R.id.btnFacebook:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "FB Login", null);
                loginWith = "Facebook";
                if (Utility.checkInternetConnection(this)) {
                    facebookCustomLogin();
                } else {
                    showAlertInternet();
                }
                break;
            case R.id.tv_terms:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Terms & Condition Main Screen", null);
                startActivity(new Intent(this, TermsWebViewActivity.class));
                break;
            case R.id.tv_privacyPolicy:
                Intent intent2 = new Intent(this, TermsWebViewActivity.class);
                intent2.putExtra("url", getResources().getString(R.string.policy_web_view));
                startActivity(intent2);
                break;
        }
    }

    /**
     * Closes the progress dialog if a Google connection failure reaches this listener.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Called from the no-internet dialog registered in showAlertInternet, and any loginWith other
     * than "Facebook" retries Google. When there is still no connection, nothing happens and the
     * dialog stays open.
     */
    @Override
    public void onRetryClick() {
        if (loginWith.equals("Facebook")) {
            if (Utility.checkInternetConnection(this)) {
                facebookCustomLogin();
                Utility.dialogInternet.dismiss();
            }
        } else {
            if (Utility.checkInternetConnection(this)) {
                googlePlusSignIn();
                Utility.dialogInternet.dismiss();
            }
        }
    }

    /**
     * Posts the model to performSignUp and handles only HTTP 200 and 400; for any other code, the
     * dialog is closed and nothing else happens. The isOnlyLogin flag is read again from the
     * intent and sent as 1 or 0.
     */
    private void signUp(SignUpModel model) {
        model.setIsOnlyLogin(getIntent().getBooleanExtra("isOnlyLogin", false) ? 1 : 0);

        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        Call<RfSignUp> call = apiInterface.performSignUp(model);
        call.enqueue(new Callback<RfSignUp>() {
            @Override
            public void onResponse(Call<RfSignUp> call, Response<RfSignUp> response) {
                // body() is null for error responses; it is used only inside the 200 branch.
                RfSignUp signUp = response.body();
                // Closed before the status switch, so every branch, including unhandled codes,
                // ends with it hidden.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                switch (response.code()) {
                    case 200:
                        // Single-device checks come first: a user active elsewhere, or logged in
                        // from another device, gets a popup and no data is stored.
                        if (signUp.getIsUserActiveOnOtherDevice()) {
                            Utility.singleDeviceNewUserPopup(SignUpLoginWithActivity.this);
                        } else if (signUp.getIsLoggedinFromOtherDevice()) {
                            Utility.singleDeviceLoginPopup(SignUpLoginWithActivity.this);
                        } else if (signUp.getUserProfile().getInstituteID() != null && !signUp.getUserProfile().getInstituteID().isEmpty() && !signUp.getUserProfile().getInstituteID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                            // With RfClient.validForSingleInstitute set, an institute other than
                            // the one stored locally is refused. The code shows dialog type "2",
                            // clears the token, resets the success flag, saves, and runs nothing
                            // else.
                            if (RfClient.validForSingleInstitute && !signUp.getUserProfile().getInstituteID().equalsIgnoreCase(preference.getInstitudeID())) {
                                Utility.dialogUserInactive(SignUpLoginWithActivity.this, "2");
                                preference.setUserToken(null);
                                preference.setSuccessInstitudeCode(false);
                                preference.save(SignUpLoginWithActivity.this);
                                return;
                            }
                            ModuleStatusDBController moduleStatusDBController = ModuleStatusDBController.getInstance(SignUpLoginWithActivity.this);

                            // Old visibility rows are deleted only when both textbook lists are
                            // present and at least one is non-empty; otherwise the inserts below
                            // run without a prior delete.
                            if (signUp.getDataTextBookPdf() != null && signUp.getDataTextBookMaster() != null) {
                                if (signUp.getDataTextBookPdf().size() != 0 || signUp.getDataTextBookMaster().size() != 0) {
                                    moduleStatusDBController.deleteModuleStatusData();
                                }
                            }

                            // Each module code is stored as a string through concatenation, so a
                            // code of 5 becomes "5", next to its show-in-app status.
                            List<CCSModule> cCSModulesLists = signUp.getcCSModules();
                            if (cCSModulesLists != null) {
                                for (int i = 0; i < cCSModulesLists.size(); i++) {
                                    ModuleStatus moduleStatus = new ModuleStatus();

                                    moduleStatus.setModuleCode(cCSModulesLists.get(i).getCustomContentSettingModuleCode() +"");
                                    moduleStatus.setModuleStatus(cCSModulesLists.get(i).getShowInAppStatus());

                                    moduleStatusDBController.insertModule(moduleStatus);
                                }
                            }

                            // PDF textbooks are stored as subjects under MODULE_CODE_TB_PDF with
                            // their PDF visibility.
                            List<DataTextBookPdf> cCSTextBookPdfLists = signUp.getDataTextBookPdf();
                            if (cCSTextBookPdfLists != null) {
                                for (int i = 0; i < cCSTextBookPdfLists.size(); i++) {
                                    SubjectStatus subjectStatus = new SubjectStatus();

                                    subjectStatus.setModuleCode(Constant.MODULE_CODE_TB_PDF);
                                    subjectStatus.setSubjectID(cCSTextBookPdfLists.get(i).getTextBookID());
                                    subjectStatus.setSubjectStatus(cCSTextBookPdfLists.get(i).getPDFVisible());

                                    moduleStatusDBController.insertSubject(subjectStatus);
                                }
                            }

                            // Textbooks go under MODULE_CODE_TB. Each chapter is stored with its
                            // textbook's ID as subject ID and its show-answers flag, and every
                            // textbook's chapter list must be non-null here.
                            List<DataTextBookMaster> cCSTextBookPagerLists = signUp.getDataTextBookMaster();
                            if (cCSTextBookPagerLists != null) {
                                for (int i = 0; i < cCSTextBookPagerLists.size(); i++) {
                                    SubjectStatus subjectStatus = new SubjectStatus();

                                    subjectStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                    subjectStatus.setSubjectID(cCSTextBookPagerLists.get(i).getTextBookID());
                                    subjectStatus.setSubjectStatus(cCSTextBookPagerLists.get(i).getTextbookVisible());

                                    moduleStatusDBController.insertSubject(subjectStatus);

                                    List<TextBookChapter> textBookChaptersLists = cCSTextBookPagerLists.get(i).getTextBookChapters();
                                    for (int j = 0; j < textBookChaptersLists.size(); j++) {
                                        ChapterStatus chapterStatus = new ChapterStatus();

                                        chapterStatus.setChapterID(textBookChaptersLists.get(j).getChapterTopicID());
                                        chapterStatus.setSubjectID(cCSTextBookPagerLists.get(i).getTextBookID());
                                        chapterStatus.setChapterStatus(textBookChaptersLists.get(j).getShowAnswers());
                                        chapterStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                        moduleStatusDBController.insertChapter(chapterStatus);
                                    }
                                }
                            }

                            // Profile fields are stored before routing so the next screen can read
                            // them from Preference; the email preference takes the server's
                            // user-name field.
                            preference.setUserToken(signUp.getAccessToken());
                            preference.setTokenType(signUp.getTokenType());
                            preference.setUserId(signUp.getUserProfile().getUserID());
                            preference.setUserName(signUp.getUserProfile().getName());
                            preference.setEmailId(signUp.getUserName());
                            preference.setInstitudeID(signUp.getUserProfile().getInstituteID());
                            preference.setMobile(signUp.getUserProfile().getMobile());
                            preference.setInstituteCode(signUp.getUserProfile().getInstituteCode());

                            // The partner ID is filled from the institute ID only when none is
                            // stored yet, so an existing partner ID is kept.
                            if (preference.getPartnerID() == null || preference.getPartnerID().isEmpty()) {
                                preference.setPartnerID(signUp.getUserProfile().getInstituteID());
                            }
                            preference.save(SignUpLoginWithActivity.this);

                            String mobile = signUp.getUserProfile().getMobile();
                            String boardId = signUp.getUserProfile().getBoardID();
                            String mediumId = signUp.getUserProfile().getMediumID();
                            String classId = signUp.getUserProfile().getClassID();
                            String userName = signUp.getUserProfile().getName();

                            Intent intent = null;
                            // Routing with a mobile number: an all-zero board goes to
                            // WelcomeActivity; a set board with an all-zero class goes to
                            // ChooseClassActivity; board, medium and class all set go to
                            // HomeTabActivity. Any other mix, such as a set board and class with a
                            // null medium, leaves intent null and falls back to WelcomeActivity
                            // below.
                            if (mobile != null && !mobile.isEmpty()) {
                                if (!boardId.equals("00000000-0000-0000-0000-000000000000")) {
                                    if (!boardId.equals("00000000-0000-0000-0000-000000000000") && classId.equals("00000000-0000-0000-0000-000000000000")) {
                                        preference.setBoardId(boardId);
                                        preference.setMediumId(mediumId);
                                        preference.setMobile(mobile);
                                        preference.save(SignUpLoginWithActivity.this);

                                        intent = new Intent(SignUpLoginWithActivity.this, ChooseClassActivity.class);
                                    } else if (!boardId.equals("00000000-0000-0000-0000-000000000000") && mediumId != null && !mediumId.equals("00000000-0000-0000-0000-000000000000") && classId != null && !classId.equals("00000000-0000-0000-0000-000000000000")) {
                                        intent = new Intent(SignUpLoginWithActivity.this, HomeTabActivity.class);
                                        intent.putExtra("FromLogin", "1");

                                        preference.setBoardId(boardId);
                                        preference.setClassId(classId);
                                        preference.setMediumId(mediumId);
                                        preference.setMobile(mobile);
                                        preference.save(SignUpLoginWithActivity.this);
                                    }
                                } else {
                                    preference.setMobile(mobile);
                                    preference.save(SignUpLoginWithActivity.this);

                                    intent = new Intent(SignUpLoginWithActivity.this, WelcomeActivity.class);
                                }

                                if (intent == null) {
                                    intent = new Intent(SignUpLoginWithActivity.this, WelcomeActivity.class);
                                }

                                // These flags start the next screen in a fresh task, so Back does
                                // not return to this chooser.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else {
                                // Without a mobile number, the user verifies one first. The
                                // profile IDs and name travel as extras, and no task flags are
                                // set, so this screen stays underneath.
                                intent = new Intent(SignUpLoginWithActivity.this, VerificationOtpSocialLoginActivity.class);
                                intent.putExtra("bordID", boardId);
                                intent.putExtra("mediumID", mediumId);
                                intent.putExtra("classID", classId);
                                intent.putExtra("userName", userName);
                                startActivity(intent);
                            }
                        } else {
                            Constant.isNeedToShowMsg = true;
                            Utility.logout(SignUpLoginWithActivity.this);
                            finishAffinity();
                        }
                        break;
                    case 400:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Login Button Click", "Failure");
                        try {
                            Gson gson = new Gson();
                            // The 400 error body is parsed with Gson into RfLoginError. Device
                            // popups take priority; then a description containing "suspended"
                            // opens the inactive dialog with type "1", and any other description
                            // is shown as an error snackbar. An IOException while reading the body
                            // is only printed.
                            RfLoginError rfLoginError = gson.fromJson(response.errorBody().string(), RfLoginError.class);
                            if (rfLoginError.isUserActiveOnOtherDevice) {
                                Utility.singleDeviceNewUserPopup(SignUpLoginWithActivity.this);
                            } else if (rfLoginError.isLoggedinFromOtherDevice()) {
                                Utility.singleDeviceLoginPopup(SignUpLoginWithActivity.this);
                            } else {
                                if (rfLoginError.getErrorDescription().contains("suspended")) {
                                    Utility.dialogUserInactive(SignUpLoginWithActivity.this, "1");
                                } else {
                                    Utility.showErrorSnackBar(findViewById(android.R.id.content), rfLoginError.getErrorDescription());
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfSignUp> call, Throwable t) {
                // Network or conversion failures close the dialog and show the generic
                // something-wrong message.
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Shows the shared no-internet dialog and registers this activity as its retry listener, so
     * the retry button calls onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * Clears local data only when the launching intent's "logout" extra equals "1". It clears all
     * database tables, a directory removed by Utility.deleteOyeExamsDir, and both preference
     * stores. The extra must be present, since its value is compared directly; an exception
     * partway through is printed and leaves the later steps undone.
     */
    public void clearPreferenceData() {
        if (getIntent().getStringExtra("logout").equals("1")) {
            try {
                DBHelper dbHelper = DBHelper.getInstance(this);
                dbHelper.clearAllTableRecord();
                Utility.deleteOyeExamsDir(this);
                preference.clear(this);
                preferenceHelper.clear();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void getDefaultDiscount() {
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.pleasewait));
            progressDialog.show();
            String deviceId = Utility.androidDeveiceID(this);
            Call<GetDefaultDiscountResponse> call = apiInterface.rfDefaultDiscount(preference.getHeader(), preference.getPartnerID(), preference.getClassId(), preference.getSyncDate(), deviceId, false);
            call.enqueue(new Callback<GetDefaultDiscountResponse>() {
                @Override
                public void onResponse(Call<GetDefaultDiscountResponse> call, Response<GetDefaultDiscountResponse> response) {
                    GetDefaultDiscountResponse discountResponse = response.body();
                    progressDialog.dismiss();
                    if (discountResponse != null && discountResponse.getSuccess() != null && discountResponse.getSuccess()) {
                        if (discountResponse.isUserActiveOnOtherDevice()) {
                            Utility.singleDeviceNewUserPopup(SignUpLoginWithActivity.this);
                            return;
                        }
                        if (discountResponse.isLogeedinFromOtherDevice) {
                            Utility.singleDeviceLoginPopup(SignUpLoginWithActivity.this);
                            return;
                        }
                        ModuleStatusDBController moduleStatusDBController = ModuleStatusDBController.getInstance(SignUpLoginWithActivity.this);

                        if (discountResponse.getDataTextBookPdf() != null && discountResponse.getDataTextBookMaster() != null
                                && discountResponse.getDataPapersetModels() != null && discountResponse.getDataQuestionBankChapterList() != null) {
                            if (discountResponse.getDataTextBookPdf().size() != 0 || discountResponse.getDataTextBookMaster().size() != 0
                                    || discountResponse.getDataPapersetModels().size() != 0 || discountResponse.getDataQuestionBankChapterList().size() != 0) {
                                moduleStatusDBController.deleteModuleStatusData();
                            }
                        }

                        List<GetDefaultDiscountResponse.CCSModule> cCSModulesLists = discountResponse.getcCSModules();
                        if (cCSModulesLists != null) {
                            for (int i = 0; i < cCSModulesLists.size(); i++) {
                                ModuleStatus moduleStatus = new ModuleStatus();

                                moduleStatus.setModuleCode("" + cCSModulesLists.get(i).getCustomContentSettingModuleCode());
                                moduleStatus.setModuleStatus(cCSModulesLists.get(i).getShowInAppStatus());

                                moduleStatusDBController.insertModule(moduleStatus);
                            }
                        }

                        List<GetDefaultDiscountResponse.DataTextBookPdf> textBookPdfLists = discountResponse.getDataTextBookPdf();
                        if (textBookPdfLists != null) {
                            for (int i = 0; i < textBookPdfLists.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();

                                subjectStatus.setModuleCode(Constant.MODULE_CODE_TB_PDF);
                                subjectStatus.setSubjectID(textBookPdfLists.get(i).getTextBookID());
                                subjectStatus.setSubjectStatus(textBookPdfLists.get(i).getPDFVisible());

                                moduleStatusDBController.insertSubject(subjectStatus);
                            }
                        }

                        List<GetDefaultDiscountResponse.DataTextBookMaster> textBookMasterLists = discountResponse.getDataTextBookMaster();
                        if (textBookMasterLists != null) {
                            for (int i = 0; i < textBookMasterLists.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();

                                subjectStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                subjectStatus.setSubjectID(textBookMasterLists.get(i).getTextBookID());
                                subjectStatus.setSubjectStatus(textBookMasterLists.get(i).getTextbookVisible());

                                moduleStatusDBController.insertSubject(subjectStatus);

                                List<GetDefaultDiscountResponse.TextBookChapter> textBookChaptersLists = textBookMasterLists.get(i).getTextBookChapters();
                                for (int j = 0; textBookChaptersLists != null && j < textBookChaptersLists.size(); j++) {
                                    ChapterStatus chapterStatus = new ChapterStatus();

                                    chapterStatus.setChapterID(textBookChaptersLists.get(j).getChapterTopicID());
                                    chapterStatus.setSubjectID(textBookMasterLists.get(i).getTextBookID());
                                    chapterStatus.setChapterStatus(textBookChaptersLists.get(j).getShowAnswers());
                                    chapterStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                    moduleStatusDBController.insertChapter(chapterStatus);
                                }
                            }
                        }

                        List<GetDefaultDiscountResponse.DataPapersetModel> papersetLists = discountResponse.getDataPapersetModels();
                        if (papersetLists != null) {
                            for (int i = 0; i < papersetLists.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();

                                subjectStatus.setModuleCode(Constant.MODULE_CODE_SOLVED_PAPER);
                                subjectStatus.setSubjectID(papersetLists.get(i).getPaperSetID());
                                subjectStatus.setSubjectStatus(papersetLists.get(i).getShowAnswer());

                                moduleStatusDBController.insertSubject(subjectStatus);
                            }
                        }

                        List<GetDefaultDiscountResponse.DataQuestionBankChapterList> questionBankLists = discountResponse.getDataQuestionBankChapterList();
                        if (questionBankLists != null) {
                            for (int i = 0; i < questionBankLists.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();

                                subjectStatus.setModuleCode(Constant.MODULE_CODE_QB);
                                subjectStatus.setSubjectID(questionBankLists.get(i).getChapterID());
                                subjectStatus.setSubjectStatus(questionBankLists.get(i).getShowInAppStatus());

                                moduleStatusDBController.insertSubject(subjectStatus);
                            }
                        }

                        Intent intent = new Intent(SignUpLoginWithActivity.this, HomeTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        Preference.setDefaultDiscountData(discountResponse, getApplicationContext());
                        preference.setSyncDate(Utility.getSyncDate());
                        preference.save(getApplicationContext());
                        finishAffinity();
                    }
                }

                @Override
                public void onFailure(Call<GetDefaultDiscountResponse> call, Throwable t) {
                    call.cancel();
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Requests server settings with the all-zero ID and the stored sync date. Maintenance mode
     * needs a successful body, a non-empty settings list, the first entry's maintenance flag and
     * RfClient.isMaintenance. In that case, the notice is shown and the sign-in buttons and terms
     * link stop accepting clicks, while the privacy link stays active. Otherwise, the first
     * entry's WhatsApp link is saved and the overlay is hidden.
     */
    private void getServerSetting() {
        try {
            Call<RfGetSetting> callWhatsupGroup = apiInterface.updateVersion("00000000-0000-0000-0000-000000000000", preference.getSyncDate());
            callWhatsupGroup.enqueue(new Callback<RfGetSetting>() {
                @Override
                public void onResponse(Call<RfGetSetting> call, Response<RfGetSetting> response) {
                    RfGetSetting rfGetSetting = response.body();
                    // A null body or a false success flag leaves the screen unchanged, as does a
                    // network failure.
                    if (rfGetSetting != null && rfGetSetting.getSuccess()) {
                        if (rfGetSetting.getLstSettings() != null && !rfGetSetting.getLstSettings().isEmpty() && rfGetSetting.getLstSettings().get(0).getMainhenanceSmartStudies() && RfClient.isMaintenance) {
                            maintenanceText.setVisibility(View.VISIBLE);
                            String str = rfGetSetting.getLstSettings().get(0).getMainhenanceDescriptionSmartStudies();
                            // Descriptions of five characters or fewer are replaced by the default
                            // text: "Down" (4 characters) shows the default, while "Down now" (8)
                            // is shown as is.
                            if (str != null && str.length() > 5) {
                                maintenanceText.setText(str);
                            } else {
                                maintenanceText.setText("Sorry for inconvenience, We are on maintenance");
                            }
                            btnSignUp.setClickable(false);
                            btnLogin.setClickable(false);
                            btnGoogle.setClickable(false);
                            btnFacebook.setClickable(false);
                            tv_terms.setClickable(false);
                            maintenanceView.setVisibility(View.VISIBLE);
                        } else {
                            if (rfGetSetting.getLstSettings() != null && !rfGetSetting.getLstSettings().isEmpty()) {
                                preferenceHelper.setWhatsUpLink(rfGetSetting.getLstSettings().get(0).getWhatsappClickUrl());
                            }
                            maintenanceView.setVisibility(View.GONE);
                        }

                    }
                }

                @Override
                public void onFailure(Call<RfGetSetting> call, Throwable t) {
                    call.cancel();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * AsyncTask whose doInBackground only enqueues the settings request; the response arrives
     * later through getServerSetting's Callback, not through this task.
     */
    public class GetServerSetting extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            getServerSetting();
            return null;
        }
    }

}
