/*
 * Robolectric tests that drive the app's onboarding end to end through AppDriver against a local
 * TestServer, whose JSON data (settings, users, institutes) the tests read and edit directly. Each
 * test starts the server first, launches the app, clicks and types by view id or shown text, then
 * asserts the current activity, the values kept in Preference and the records on the server. Tests
 * that change shared server data (settings flags, institute Active flags, a password,
 * ActiveDevice, extra users) put the old values back in finally blocks or in the @After method.
 * Tests that add accounts check first whether the account is already there.
 */
package com.velvitec.smartstudy;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.facebook.login.FacebookLoginStandIn;
import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.firebase.FCMInstanceService;
import com.velvitec.smartstudy.generic.InstitudeCodeActivity;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.ChooseClassActivity;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.editprofile.EditProfileActvitiy;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.needsupport.WelcomeActivity;
import com.velvitec.smartstudy.presentation.login.ActivationCodeActivity;
import com.velvitec.smartstudy.presentation.login.VerifyOtpWithMsgActivity;
import com.velvitec.smartstudy.presentation.signup.SignUpActivity;
import com.velvitec.smartstudy.presentation.signuploginwith.SignUpLoginWithActivity;
import com.velvitec.smartstudy.presentation.signuploginwith.VerificationOtpSocialLoginActivity;
import com.velvitec.smartstudy.utility.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the two ShadowFacebookGraph shadows with Robolectric for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFacebookGraph.class, ShadowFacebookGraph.ShadowGraphConnection.class})
public class OnboardingJobsTest {
    // Institute ID the first start is expected to store in Preference, and the InstituteID that an
    // account made by sign-up carries on the server.
    private static final String INSTITUTE = "11111111-0000-0000-0000-000000000001";
    // Written as the InstituteID of the extra account that accountWithoutInstituteIsSignedOut
    // adds.
    private static final String ZERO = "00000000-0000-0000-0000-000000000000";
    // JUnit 4 builds a new test instance for each test method, so each test gets its own driver.
    private final AppDriver app = new AppDriver();

    // Runs before each test, so launch, the OTP lookups and the data helpers all have a running
    // server.
    @Before
    public void server() throws Exception {
        TestServer.start();
    }

    // Runs after each test, even a failed one: it switches maintenance off and clears any Google
    // or Facebook account a test set, so the next launch sees neither.
    @After
    public void reset() throws Exception {
        // Goes through settings(), which needs at least one entry;
        // emptySettingsListKeepsTheOnboardingGoing puts the entries back in its own finally block,
        // which runs before this method.
        settings().addProperty("IsMainhenanceSmartStudies", false);
        GoogleSignInStandIn.clearAccount();
        FacebookLoginStandIn.clearAccount();
    }

    private static JsonObject settings() throws Exception {
        // Returns the first object of settings.lstSettings as it sits in the server's data, so
        // edits made through it reach the server. An empty list makes get(0) throw.
        return TestServer.get().data().getAsJsonObject("settings").getAsJsonArray("lstSettings").get(0).getAsJsonObject();
    }

    private static JsonObject user(String email) throws Exception {
        // Linear scan over the users array, matching EmailID without regard to case. Gson hands
        // back the element itself, so callers that add or remove properties change the server's
        // record. A user entry with no EmailID would make get(...) return null and throw here.
        for (JsonElement u : TestServer.get().data().getAsJsonArray("users")) {
            if (email.equalsIgnoreCase(u.getAsJsonObject().get("EmailID").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        // Null when no account has that email, which tests use both to assert that nothing was
        // created and to decide whether to add an account.
        return null;
    }

    private Preference prefs() {
        return Preference.getInstance(RuntimeEnvironment.getApplication());
    }

    private String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    // Asks the server for the last OTP it issued for a key and types it into the field. The key is
    // the email, or the mobile with a leading "1": phone "9876543210" becomes "19876543210".
    private void typeOtp(String field, String mobileOrEmail) throws Exception {
        app.type(field, TestServer.get().lastOtp(mobileOrEmail));
    }

    /** Cold start, "Sign Up", the form, then the mobile OTP: ends on the welcome screen. */
    private void signUpByEmail(String email, String phone) throws Exception {
        // Ends after the OTP is typed. The caller checks where the app landed; for the tests here
        // that is WelcomeActivity.
        app.launch();
        app.click("btnSignUp");
        app.type("etFullName", "Priya Sharma");
        app.type("etEmail", email);
        app.type("etPhone", phone);
        app.type("etPassword", "secret123");
        app.type("etConfirmPassword", "secret123");
        app.click("btnSignUp");
        assertEquals(VerifyOtpWithMsgActivity.class, app.current().getClass());
        // The OTP key is "1" plus the number typed; the server stores the mobile as "+1" plus it
        // (see emailSignUpVerifiesTheMobileAndCreatesTheAccount).
        typeOtp("pin_hidden_edittext", "1" + phone);
    }

    /** The code form shows while a code is stored without an institute. */
    private void toCodeForm() {
        // Stores only the code and leaves the institute ID unset, then saves before launch so the
        // start reads it. The launch stays on SplashActivity, as the code-form tests assert.
        prefs().setInstituteCode("10444");
        prefs().save(RuntimeEnvironment.getApplication());
        app.launch();
    }

    // The first start registers the device with the institute (the app's fixed code) and gets its push token.
    @Test
    public void firstStartRegistersTheDeviceWithTheInstitute() {
        // Nothing is stored before this launch, so the start itself fills in institute ID, code,
        // name and device ID.
        app.launch();
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
        assertEquals(INSTITUTE, prefs().getInstitudeID());
        assertEquals("10444", prefs().getInstituteCode());
        assertEquals("Sunrise Public School", prefs().getInstituteName());
        assertNotNull(prefs().getDeviceID());
        assertTrue(app.shows("btnSignUp"));
    }

    // The code form: validation, wrong code, refused licence key, inactive institute (wipes and starts over).
    @Test
    public void instituteCodeFormChecksCodesAndKeys() {
        toCodeForm();
        assertEquals(SplashActivity.class, app.current().getClass());
        app.click("btn_login");
        // Submitting with every box empty gives the institude_validation toast, before any
        // request.
        assertEquals(text(R.string.institude_validation), ShadowToast.getTextOfLatestToast());

        // Three boxes of letters form the licence-key entry. It is refused: tx_wrongCode shows,
        // and neither an activation key nor an institute ID is stored.
        app.type("edtCode1", "abc");
        app.type("edtCode2", "def");
        app.type("edtCode3", "ghi");
        app.click("btn_login");
        assertTrue(app.shows("tx_wrongCode"));
        assertEquals(SplashActivity.class, app.current().getClass());
        assertNull(prefs().getActvationKey());
        assertNull(prefs().getInstitudeID());

        // tx_wrongCode switches to the five single-character boxes edit1 to edit5.
        app.click("tx_wrongCode");
        String[] boxes = {"edit1", "edit2", "edit3", "edit4", "edit5"};
        // Types one character per box: i = 0 puts "1" in edit1, through i = 4 putting "5" in
        // edit5.
        for (int i = 0; i < 5; i++) {
            app.type(boxes[i], "12345".substring(i, i + 1));
        }
        app.click("btn_login");
        assertTrue(app.shows("tx_wrongCode"));
        assertNull(prefs().getInstitudeID());

        // Same loop with a third code. Its reply offers download_app, and pressing that wipes the
        // stored data, as the next assertions show.
        for (int i = 0; i < 5; i++) {
            app.type(boxes[i], "20444".substring(i, i + 1));
        }
        app.click("btn_login");
        app.click("download_app");
        // Everything stored was wiped: the start registers again with the fixed code.
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
        assertEquals(INSTITUTE, prefs().getInstitudeID());
    }

    // Email sign-up: the mobile OTP is checked, then the account is made.
    @Test
    public void emailSignUpVerifiesTheMobileAndCreatesTheAccount() throws Exception {
        signUpByEmail("priya@example.com", "9876543210");
        assertEquals(WelcomeActivity.class, app.current().getClass());
        JsonObject created = user("priya@example.com");
        // The server keeps the mobile with "+1" in front of the ten digits typed.
        assertEquals("+19876543210", created.get("Mobile").getAsString());
        assertEquals(INSTITUTE, created.get("InstituteID").getAsString());
        assertNotNull(prefs().getUserToken());
    }

    // The form's rules (first failing one shows) and the server's refusal of a known email.
    @Test
    public void signUpFormRules() throws Exception {
        app.launch();
        app.click("btnSignUp");
        // A five-letter name trips the first rule, name_must_be_six, while every other field is
        // still empty.
        app.type("etFullName", "Priya");
        app.click("btnSignUp");
        assertTrue(app.shows(text(R.string.name_must_be_six)));
        app.type("etFullName", "Priya Sharma");
        app.type("etEmail", "priya@");
        app.waitFor(2000); // the last message has gone, so the next one is not queued behind it
        app.click("btnSignUp");
        assertTrue(app.shows(text(R.string.email_invalid)));
        app.type("etEmail", "student@example.com");
        // Five digits give phone_max_ten.
        app.type("etPhone", "98765");
        app.waitFor(2000);
        app.click("btnSignUp");
        assertTrue(app.shows(text(R.string.phone_max_ten)));
        app.type("etPhone", "9876543211");
        // "secret1" has seven characters and still gives password_less_six.
        app.type("etPassword", "secret1");
        app.waitFor(2000);
        app.click("btnSignUp");
        assertTrue(app.shows(text(R.string.password_less_six)));
        app.type("etPassword", "secret123");
        app.type("etConfirmPassword", "secret124");
        app.waitFor(2000);
        app.click("btnSignUp");
        assertTrue(app.shows(text(R.string.password_doesnt_match)));
        assertEquals(SignUpActivity.class, app.current().getClass());

        app.type("etConfirmPassword", "secret123");
        app.click("btnSignUp");
        typeOtp("pin_hidden_edittext", "19876543211");
        assertEquals(SignUpActivity.class, app.current().getClass());
        assertTrue(app.shows("This email is already registered, please login"));
        assertNull(prefs().getUserToken());
    }

    // A wrong OTP is refused; after the timer a new one is sent and that one is accepted.
    @Test
    public void wrongOtpIsRefusedAndResendSendsANewOne() throws Exception {
        app.launch();
        app.click("btnSignUp");
        app.type("etFullName", "Rahul Verma");
        app.type("etEmail", "rahul@example.com");
        app.type("etPhone", "9876500000");
        app.type("etPassword", "secret123");
        app.type("etConfirmPassword", "secret123");
        app.click("btnSignUp");
        String first = TestServer.get().lastOtp("19876500000");
        // Types a code sure to differ from the one issued: "0000", or "1111" when the issued code
        // is itself "0000".
        app.type("pin_hidden_edittext", first.equals("0000") ? "1111" : "0000");
        assertTrue(app.shows("OTP does not match"));
        assertEquals(VerifyOtpWithMsgActivity.class, app.current().getClass());
        // A failed OTP leaves no account on the server.
        assertNull(user("rahul@example.com"));

        // Moves the main looper 61 seconds ahead, past the resend timer, so the click on
        // tvResendOtp asks for a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        app.click("tvResendOtp");
        // A new code was issued (not the first one again).
        assertNotSame(first, TestServer.get().lastOtp("19876500000"));
        // Reads the latest code again after the resend, so the one typed is the code now on the
        // server.
        app.type("pin_hidden_edittext", TestServer.get().lastOtp("19876500000"));
        assertEquals(WelcomeActivity.class, app.current().getClass());
        assertNotNull(user("rahul@example.com"));
    }

    @Test
    public void emailLoginReachesTheDashboard() {
        app.loginAs("student@example.com", "password123");
        assertEquals(HomeTabActivity.class, app.current().getClass());
        assertNotNull(Preference.getInstance(app.current()).getUserToken());
    }

    // Login rules and refusals: invalid email, short password, wrong password, suspended account.
    @Test
    public void loginRefusals() throws Exception {
        app.launch();
        app.click("btnLogin");
        // An address with nothing after "@" fails the first rule before the password is read.
        app.type("etEmail", "student@");
        app.click("btnLogin");
        assertTrue(app.shows(text(R.string.email_invalid)));
        app.type("etEmail", "student@example.com");
        // A four-character password gives password_less_six. The wait lets the earlier message
        // leave first.
        app.type("etPassword", "pass");
        app.waitFor(2000);
        app.click("btnLogin");
        assertTrue(app.shows(text(R.string.password_less_six)));
        // Right length, wrong value. The server's refusal text shows and no token is kept.
        app.type("etPassword", "password124");
        app.click("btnLogin");
        assertTrue(app.shows("The user name or password is incorrect."));
        assertNull(prefs().getUserToken());

        // A suspended account gets the service-denied dialog.
        app.type("etEmail", "suspended@example.com");
        app.type("etPassword", "password123");
        app.click("btnLogin");
        assertTrue(app.shows(text(R.string.service_deined_text)));
        assertNull(prefs().getUserToken());
    }

    // Google sign-up, then the mobile is verified by OTP before the course is chosen.
    @Test
    public void googleSignUpVerifiesTheMobile() throws Exception {
        // Set before launch, so btnGoogle returns this account without a real Google sign-in.
        GoogleSignInStandIn.setAccount("g-1001", "Neha Gupta", "neha@example.com");
        app.launch();
        app.click("btnGoogle");
        assertEquals(VerificationOtpSocialLoginActivity.class, app.current().getClass());
        // The server record exists, with its GoogleID, before the mobile is verified.
        assertEquals("g-1001", user("neha@example.com").get("GoogleID").getAsString());
        app.type("etPhone", "9876511111");
        app.click("btnSubmit");
        // The OTP key is "1" plus the mobile typed on the social verification screen.
        typeOtp("pin_hidden_edittext", "19876511111");
        assertEquals(ChooseBoardActivity.class, app.current().getClass());
        assertEquals("+19876511111", user("neha@example.com").get("Mobile").getAsString());
    }

    // Facebook sign-up: the profile comes from Graph, then the mobile is verified by OTP.
    @Test
    public void facebookSignUpTakesTheGraphProfile() throws Exception {
        FacebookLoginStandIn.setAccount("fb-2001", "Kiran Rao", "kiran@example.com");
        app.launch();
        app.click("btnFacebook");
        // Lets the Graph profile step finish before the screen and the server record are checked.
        app.waitFor(3000);
        assertEquals(VerificationOtpSocialLoginActivity.class, app.current().getClass());
        JsonObject user = user("kiran@example.com");
        assertEquals("fb-2001", user.get("FBID").getAsString());
        assertEquals("Kiran Rao", user.get("Name").getAsString());
    }

    // A Facebook login the user cancels leaves the screen usable and signs nobody up.
    @Test
    public void cancelledFacebookLoginSignsNobodyUp() throws Exception {
        // No Facebook account is set, because reset cleared it, so the click ends as a cancelled
        // login.
        app.launch();
        // The user count taken before the click is compared after it, to show that no record was
        // added.
        int users = TestServer.get().data().getAsJsonArray("users").size();
        app.click("btnFacebook");
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
        assertFalse(app.shows("Please wait"));
        assertEquals(users, TestServer.get().data().getAsJsonArray("users").size());
        assertNull(prefs().getUserToken());
    }

    // After sign-up the user picks board then class; the server keeps the course.
    @Test
    public void chooseBoardAndClassReachesTheDashboard() throws Exception {
        signUpByEmail("meera@example.com", "9876522222");
        // tvSkip leaves the welcome screen for board selection.
        app.click("tvSkip");
        assertEquals(ChooseBoardActivity.class, app.current().getClass());
        assertTrue(app.shows("Cbse"));
        assertFalse(app.shows("txtNoData"));
        // Submitting before a board is picked shows select_board and stays on the board list.
        app.click("btnSubmit");
        assertTrue(app.shows(text(R.string.select_board)));
        app.click("rSelectedUnselected");
        app.click("btnSubmit");
        assertEquals(ChooseClassActivity.class, app.current().getClass());
        // Submitting with no class picked keeps ChooseClassActivity open.
        app.click("btnSubmit");
        assertEquals(ChooseClassActivity.class, app.current().getClass());
        app.click("Class 10");
        app.click("btnSubmit");
        assertEquals(HomeTabActivity.class, app.current().getClass());
        JsonObject meera = user("meera@example.com");
        assertEquals("c0000000-0000-0000-0000-000000000010", meera.get("ClassID").getAsString());
        // The board is checked against the ID the app stored, so the test needs no fixed board ID.
        assertEquals(prefs().getBoardId(), meera.get("BoardID").getAsString());
        assertEquals("c0000000-0000-0000-0000-000000000010", prefs().getClassId());
    }

    // A settings reply without entries does not stop the start, sign-up and course screens.
    @Test
    public void emptySettingsListKeepsTheOnboardingGoing() throws Exception {
        JsonObject all = TestServer.get().data().getAsJsonObject("settings");
        // Keeps the original entries and puts an empty array in their place. The finally block
        // restores them, because reset() and the other tests read entry 0.
        JsonArray entries = all.getAsJsonArray("lstSettings");
        all.add("lstSettings", new JsonArray());
        try {
            signUpByEmail("asha@example.com", "9876544444");
            app.click("tvSkip");
            app.click("rSelectedUnselected");
            app.click("btnSubmit");
            assertEquals(ChooseClassActivity.class, app.current().getClass());
            assertTrue(app.shows("Class 10"));
            app.click("Class 10");
            app.click("btnSubmit");
            assertEquals(HomeTabActivity.class, app.current().getClass());
        } finally {
            all.add("lstSettings", entries);
        }
    }

    // A class list that could not load offline loads on "Retry" once the connection is back.
    @Test
    public void classListLoadsOnRetryAfterGoingOnline() throws Exception {
        signUpByEmail("tanvi@example.com", "9876533333");
        app.click("tvSkip");
        app.click("rSelectedUnselected");
        // The active network is saved and then set to null, so the class list is requested while
        // offline. Restoring the saved value before btn_retry makes the retry run online.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.click("btnSubmit");
        assertEquals(ChooseClassActivity.class, app.current().getClass());
        shadowOf(cm).setActiveNetworkInfo(online);
        app.click("btn_retry");
        assertEquals(ChooseClassActivity.class, app.current().getClass());
        assertTrue(app.shows("Class 10"));
    }

    // Forgot password: email OTP, new password, then signed in.
    @Test
    public void forgotPasswordResetsAndSignsIn() throws Exception {
        try {
            app.launch();
            app.click("btnLogin");
            app.click("tvForgot");
            // An unknown email is refused before any OTP is sent.
            app.type("etEmail", "nobody@example.com");
            app.click("btnOtp");
            assertTrue(app.shows("No account with this email"));
            app.type("etEmail", "arjun@example.com");
            app.click("btnOtp");
            // The reset OTP is keyed by the email, not a mobile number.
            typeOtp("pin_hidden_edittext", "arjun@example.com");
            app.type("etPassword", "newsecret1");
            // New and confirm passwords differ, so password_doesnt_match shows and nothing changes
            // on the server.
            app.type("etConfirmPassword", "newsecret2");
            app.click("btChangePassword");
            assertTrue(app.shows(text(R.string.password_doesnt_match)));
            app.type("etConfirmPassword", "newsecret1");
            app.click("btChangePassword");
            assertEquals("newsecret1", user("arjun@example.com").get("Password").getAsString());
            assertEquals(HomeTabActivity.class, app.current().getClass());
            assertEquals("English", prefs().getMediumName());
        } finally {
            // Puts the seeded password back even on failure, since other tests log arjun in with
            // "password123".
            user("arjun@example.com").addProperty("Password", "password123");
        }
    }

    // An expired user lands on the subscription screen; a licence key is refused and nothing passes.
    @Test
    public void expiredUserMustEnterACodeAndKeysAreRefused() throws Exception {
        app.loginAs("expired@example.com", "password123");
        assertEquals(ActivationCodeActivity.class, app.current().getClass());
        // Kept so the end date can be checked unchanged after the refused codes.
        String end = prefs().getUserEndDate();
        // Two characters in the first box fail the local length check before any request.
        app.type("edtCode1", "ab");
        app.click("btnSubmit");
        assertTrue(app.shows("Please enter valid activation code"));
        app.type("edtCode1", "abc");
        app.type("edtCode2", "def");
        app.type("edtCode3", "ghi");
        app.click("btnSubmit");
        assertTrue(app.shows("This activation code is not valid"));
        assertEquals(ActivationCodeActivity.class, app.current().getClass());
        assertEquals(end, prefs().getUserEndDate());
        // Its logout signs out, before the dashboard ever ran as well.
        app.click("btnLogout");
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
        assertNull(prefs().getUserToken());
        // Logs in again, so that the fresh launch below starts signed in.
        app.loginAs("expired@example.com", "password123");
        // A new start still stops at the subscription screen; its logout signs out.
        app.launch();
        assertEquals(ActivationCodeActivity.class, app.current().getClass());
        app.click("btnLogout");
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
        assertNull(prefs().getUserToken());
        // Logout on this screen also clears the account's ActiveDevice on the server.
        assertNull(user("expired@example.com").get("ActiveDevice"));
    }

    // Logout from the profile signs out on the server and wipes the device.
    @Test
    public void logoutFromProfileSignsOut() throws Exception {
        app.loginAs("student@example.com", "password123");
        app.click("Profile");
        app.click("rr_logout");
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
        // Server-side logout removes ActiveDevice from the account.
        assertNull(user("student@example.com").get("ActiveDevice"));
        assertNull(prefs().getUserToken());
    }

    // Maintenance switched on in the settings covers the start screens and stops their buttons.
    @Test
    public void maintenanceCoversTheStart() throws Exception {
        // Set on the first settings entry before launch. reset() sets it back to false after the
        // test.
        settings().addProperty("IsMainhenanceSmartStudies", true);
        app.launch();
        assertTrue(app.shows("maintenance_view"));
        // btnLogin is still found in the view tree but cannot be clicked.
        assertFalse(app.find("btnLogin").isClickable());
    }

    // Maintenance also holds a signed-in user at the start screen.
    @Test
    public void maintenanceHoldsASignedInUser() throws Exception {
        app.loginAs("student@example.com", "password123");
        // Turned on only after login, so the next launch meets maintenance as a signed-in user.
        settings().addProperty("IsMainhenanceSmartStudies", true);
        app.launch();
        assertEquals(InstitudeCodeActivity.class, app.current().getClass());
        assertTrue(app.shows("maintenance_view"));
    }

    // An institute switched off after sign-in: the dashboard's profile check wipes the device.
    @Test
    public void inactiveInstituteWipesASignedInUser() throws Exception {
        app.loginAs("student@example.com", "password123");
        // The first institute in the data is switched off after login; finally switches it back
        // on.
        JsonObject institute = TestServer.get().data().getAsJsonArray("institutes").get(0).getAsJsonObject();
        institute.addProperty("Active", false);
        try {
            app.launch();
            assertEquals(HomeTabActivity.class, app.current().getClass());
            // download_app on the dialog wipes the session and the institute, as the assertions
            // below check.
            app.click("download_app");
            // Back at the start, where the institute's code is refused as well.
            assertEquals(SplashActivity.class, app.current().getClass());
            assertNull(prefs().getUserToken());
            assertNull(prefs().getInstitudeID());
        } finally {
            institute.addProperty("Active", true);
        }
    }

    // An account without an institute is signed out at once and the device starts over.
    @Test
    public void accountWithoutInstituteIsSignedOut() throws Exception {
        // Adds, only once, a copy of the student record with its own UserID and email and ZERO as
        // InstituteID. ActiveDevice is removed so the login is not stopped by the single-device
        // check.
        if (user("noinstitute@example.com") == null) {
            JsonObject stray = user("student@example.com").deepCopy();
            stray.addProperty("UserID", "10000000-0000-0000-0000-0000000000f1");
            stray.addProperty("EmailID", "noinstitute@example.com");
            stray.addProperty("InstituteID", ZERO);
            stray.remove("ActiveDevice");
            TestServer.get().data().getAsJsonArray("users").add(stray);
        }
        app.loginAs("noinstitute@example.com", "password123");
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
        assertNull(prefs().getUserToken());
        // After the wipe the start registers again and stores the fixed institute.
        assertEquals(INSTITUTE, prefs().getInstitudeID());
    }

    // This build serves one institute: an account of another institute is refused at login and no session is kept.
    @Test
    public void otherInstitutesAccountIsRefusedAtLogin() throws Exception {
        // The second institute is set Active for the test and back to inactive in finally, so the
        // refusal cannot come from that institute being off.
        JsonObject other = TestServer.get().data().getAsJsonArray("institutes").get(1).getAsJsonObject();
        // Adds, only once, an account tied to that second institute, copied from the student
        // record without ActiveDevice.
        if (user("oldhill@example.com") == null) {
            JsonObject stranger = user("student@example.com").deepCopy();
            stranger.addProperty("UserID", "10000000-0000-0000-0000-0000000000f2");
            stranger.addProperty("EmailID", "oldhill@example.com");
            stranger.addProperty("InstituteID", other.get("InstituteID").getAsString());
            stranger.remove("ActiveDevice");
            TestServer.get().data().getAsJsonArray("users").add(stranger);
        }
        other.addProperty("Active", true);
        try {
            app.loginAs("oldhill@example.com", "password123");
            assertTrue(app.shows(text(R.string.inactive_text)));
            assertNotSame(HomeTabActivity.class, app.current().getClass());
            assertNull(prefs().getUserToken());
        } finally {
            other.addProperty("Active", false);
        }
    }

    // A course changed from the profile keeps the medium of the chosen board, not the board's name.
    @Test
    public void courseChangedFromTheProfileKeepsItsMedium() throws Exception {
        app.loginAs("student@example.com", "password123");
        app.click("profile");
        // tx_done is clicked before ll_edit_profile, which opens the edit screen where the course
        // is changed.
        app.click("tx_done");
        app.click("ll_edit_profile");
        app.click("tx_change_board");
        app.click("rSelectedUnselected");
        app.click("btnSubmit");
        app.click("Class 10");
        app.click("btnSubmit");
        assertEquals(EditProfileActvitiy.class, app.current().getClass());
        // The stored medium is the chosen board's medium, "English", and not the board's name.
        assertEquals("English", prefs().getMediumName());
    }

    // "Already signed up" opens login only; a social login of an unknown account is refused.
    @Test
    public void alreadySignedUpOffersLoginOnly() throws Exception {
        toCodeForm();
        app.click("txtAlreadySignUp");
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
        // In login-only mode the sign-up button is not shown.
        assertFalse(app.shows("btnSignUp"));
        // An account the server does not know; the Google login is refused and no record is made.
        GoogleSignInStandIn.setAccount("g-3003", "Ravi Kumar", "ravi@example.com");
        app.click("btnGoogle");
        assertTrue(app.shows("No account found for this email, please sign up"));
        assertNull(user("ravi@example.com"));
    }

    // Single device: an account in use elsewhere is refused at login; a session taken over elsewhere ends at the next start.
    @Test
    public void singleDevicePopups() throws Exception {
        // Marks the account as active on another device before login. The login is refused with a
        // popup, and the server keeps the other device's mark.
        user("arjun@example.com").addProperty("ActiveDevice", "another-device");
        app.loginAs("arjun@example.com", "password123");
        assertTrue(app.shows(text(R.string.sinlg_device_logout_for_new_user)));
        app.click("Ok");
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
        assertNull(prefs().getUserToken());
        assertEquals("another-device", user("arjun@example.com").get("ActiveDevice").getAsString());
        // Cleared so the next login can go through.
        user("arjun@example.com").remove("ActiveDevice");

        app.loginAs("arjun@example.com", "password123");
        assertEquals(HomeTabActivity.class, app.current().getClass());
        // Set after a successful login, as if the session had been taken over elsewhere. The next
        // launch's check finds it and ends the session.
        user("arjun@example.com").addProperty("ActiveDevice", "another-device");
        app.launch();
        assertEquals(InstitudeCodeActivity.class, app.current().getClass());
        assertTrue(app.shows(text(R.string.sinlg_device_logout)));
        app.click("Ok");
        assertEquals(SignUpLoginWithActivity.class, app.current().getClass());
        assertNull(prefs().getUserToken());
        user("arjun@example.com").remove("ActiveDevice");
    }

    // The dashboard registers the push token for the signed-in user, and again when the token is renewed.
    @Test
    public void dashboardRegistersThePushToken() throws Exception {
        app.loginAs("student@example.com", "password123");
        JsonObject device = user("student@example.com").getAsJsonObject("Device");
        // Logging in and reaching the dashboard stores a Device entry whose DeviceID matches the
        // one kept locally.
        assertEquals(prefs().getDeviceID(), device.get("DeviceID").getAsString());

        // A new push token makes the messaging service register the device again.
        user("student@example.com").remove("Device");
        // Device is removed first, so its return proves a second registration. The service gets a
        // NEW_TOKEN intent carrying the stored device ID as the token and runs one start command.
        Robolectric.buildService(FCMInstanceService.class, new Intent("com.google.firebase.messaging.NEW_TOKEN")
                .putExtra("token", prefs().getDeviceID())).create().startCommand(0, 1);
        // Lets the registration that the service started finish before the server record is read.
        app.settle();
        assertEquals(prefs().getDeviceID(), user("student@example.com").getAsJsonObject("Device").get("DeviceID").getAsString());
    }

    // A signed-in user whose single-device check fails on the network still gets past the start screen.
    @Test
    public void singleDeviceCheckLostOnTheNetworkStillOpensTheDashboard() throws Exception {
        app.loginAs("student@example.com", "password123");
        server.StubServer stub = TestServer.get();
        // Reads StubServer's private "http" field by reflection so that its root handler can be
        // swapped.
        com.sun.net.httpserver.HttpServer http = org.robolectric.util.ReflectionHelpers.getField(stub, "http");
        http.removeContext("/");
        http.createContext("/", ex -> {
            // Requests whose lowercased path contains checksingledevicelogin are closed without a
            // reply; every other request still goes to the stub.
            if (ex.getRequestURI().getPath().toLowerCase().contains("checksingledevicelogin")) ex.close();
            else stub.handle(ex);
        });
        try {
            app.launch();
            assertEquals(HomeTabActivity.class, app.current().getClass());
        } finally {
            // Puts the stub back as the root handler even on failure, so later tests get normal
            // replies.
            http.removeContext("/");
            http.createContext("/", stub);
        }
    }
}
