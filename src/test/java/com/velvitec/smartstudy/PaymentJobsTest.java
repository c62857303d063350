/*
 * Runs the cart, coupon and card-payment screens end to end under Robolectric through AppDriver,
 * against the shared TestServer, whose JSON each test copies before it runs and writes back after.
 * cartWithMathsQuestionBank signs in and leaves a one-item cart open. leavePaymentPage then plays
 * the browser's side of the card page and hands the returned HTML to the app. Tests check the
 * status screen, the server's orders and the local cart and purchase tables. leavePaymentPage
 * needs WebViewActivity on top, so it always follows a tap on linear_payment.
 */
package com.velvitec.smartstudy;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.CartDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.ccavenue.WebViewActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.orderstatus.StatusActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.BankQuesAnsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();
    private JsonObject saved;
    /**
     * Read when the instance is built, before the test body changes the default zone; restore()
     * puts it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void server() throws Exception {
        // Deep copy, because tests change the server's live JSON objects in place, and a shallow
        // copy would share those objects and restore nothing.
        saved = TestServer.get().data().deepCopy();
    }

    /** The stand-in's state and the clock's zone as before the test, for the other tests of the run. */
    @After
    public void restore() throws Exception {
        // Writes back each top-level key saved before the test, replacing whatever the test left
        // under it.
        for (String key : saved.keySet()) {
            TestServer.get().data().add(key, saved.get(key));
        }
        TimeZone.setDefault(zone);
    }

    /** Practice tab, question bank of Mathematics: adds it to the cart and opens the cart. */
    private void cartWithMathsQuestionBank() {
        app.loginAs("student@example.com", "password123");
        app.click("prcatis");
        app.click("tvChapCount");
        app.click("tx_done");
        app.click("btnLogin");
        app.click("rlCart");
    }

    /**
     * The browser's part on the card-payment page: the user leaves it with "Done", the page posts to the return URL,
     * and the script the app injects on that page hands the page's HTML back to the app.
     */
    private void leavePaymentPage() throws Exception {
        // The return URL and order id come from the launching intent of the current screen, so
        // WebViewActivity must be on top.
        Activity web = app.current();
        String url = web.getIntent().getStringExtra("redirect_url");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Enabling output makes HttpURLConnection send a POST, whose body carries only the order
        // id as a form field.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("order_id=" + web.getIntent().getStringExtra("order_id")).getBytes("UTF-8"));
        }
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // response body as one token.
        String html = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        WebView view = web.findViewById(R.id.webview);
        // Fires the page-finished callback first, as a real load would, before the HTML is handed
        // to the registered page object.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        // The object the app registered under this JavaScript name; processHTML is called by
        // reflection because its class is not visible here and the method may not be public.
        Object page = shadowOf(view).getJavascriptInterface("HTMLOUT");
        Method process = page.getClass().getDeclaredMethod("processHTML", String.class, String.class);
        process.setAccessible(true);
        process.invoke(page, html, url);
        // Lets the work started by processHTML run, so the status screen is current before the
        // caller asserts.
        app.settle();
    }

    @Test
    public void cartShowsAddedSubjectsAndTheDefaultDiscount() {
        app.loginAs("student@example.com", "password123");
        app.click("prcatis");
        app.click("tvSolvedSeeAll");
        app.click("Add to Cart");
        app.back();
        app.click("tvChapCount");
        app.click("tx_done");
        app.click("btnLogin");
        app.click("tvDropDown");
        app.click("Science");
        app.click("btnLogin");
        // Three items: one solved paper plus the Mathematics and Science question banks.
        assertEquals("3", app.text("tvCount"));
        app.click("rlCart");
        assertEquals(CartDetailsActivity.class, app.current().getClass());
        assertTrue(app.shows("Mathematics") && app.shows("Science"));
        // Counts the matches in the screen dump: split with limit -1 keeps trailing empty parts,
        // so n matches give n+1 parts; three rows give four.
        assertEquals(3, app.describe().split("tvSubName", -1).length - 1);
        assertEquals("$ 16.00", app.text("tvTotal"));
        assertEquals("$ 1.10", app.text("tvDiscount"));
        // Final is total less discount: 16.00 - 1.10 = 14.90.
        assertEquals("$ 14.90", app.text("tvFinal"));
        // Each section prompts for the next slab by its own count while more of its subjects can be added: one of the
        // previous papers is in the cart; both priced question banks are, so that section's prompt is hidden.
        assertEquals("10% off for 2 or more subjects", app.text("tvMsg"));
        assertFalse(app.shows("20% off for 4 or more subjects"));
    }

    @Test
    public void couponMustBeGivenAndValid() {
        // Changes the default zone for this test only; under it the cart's amounts are asserted in
        // Rs. rather than $.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        cartWithMathsQuestionBank();
        assertEquals("Rs.199.00", app.text("tvTotal"));
        // Neither the error row nor the discount row shows before any coupon is tried.
        assertFalse(app.shows("tvCouponError") || app.shows("tvCouponDiscount"));
        app.click("tvApplyCoupon");
        // An empty code is refused with a prompt.
        assertTrue(app.shows("Please enter coupon code"));
        app.type("etCoupon", "NOSUCH");
        app.click("tvApplyCoupon");
        assertEquals("Invalid coupon code", app.text("tvCouponError"));
        app.type("etCoupon", "WELCOME10");
        app.click("tvApplyCoupon");
        assertEquals("Rs.10.0", app.text("tvCouponDiscount"));
        // Rs.199.00 less the Rs.10.0 coupon gives Rs.189.00.
        assertEquals("Rs.189.00", app.text("tvFinal"));
    }

    @Test
    public void couponChosenFromTheListIsApplied() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        cartWithMathsQuestionBank();
        app.click("tvMoreCoupons");
        assertEquals("WELCOME10", app.text("tvCouponCode"));
        app.click("tvApplyCoupon");
        // Applying a coupon from the list returns to the cart with the code filled in and the
        // price reduced.
        assertEquals(CartDetailsActivity.class, app.current().getClass());
        assertEquals("WELCOME10", app.text("etCoupon"));
        assertEquals("Rs.189.00", app.text("tvFinal"));
    }

    /** Removing a section from the cart deletes its items and tells how many went. */
    @Test
    public void sectionDeleteEmptiesThatSectionOfTheCart() {
        cartWithMathsQuestionBank();
        DatabaseManager cart = DatabaseManager.getInstance(app.current());
        assertEquals(1, cart.countSectionCart(com.velvitec.smartstudy.utility.Constant.VALUE_CART_QUESTION_BANK));
        // deleteSectionCart returns how many rows it removed, here the single question bank.
        assertEquals(1, cart.deleteSectionCart(com.velvitec.smartstudy.utility.Constant.VALUE_CART_QUESTION_BANK));
        // Zero overall shows that this section held the whole cart.
        assertEquals(0, cart.countCart());
    }

    @Test
    public void unpaidPaymentFailsAndBuysNothing() throws Exception {
        cartWithMathsQuestionBank();
        app.click("linear_payment");
        assertEquals(WebViewActivity.class, app.current().getClass());
        // markPaid is not called, so the server still has the order unpaid when the page posts
        // back.
        leavePaymentPage();
        assertEquals(StatusActivity.class, app.current().getClass());
        assertEquals("Payment of $5.00 is failed!", app.text("tvOrderStatus"));
        assertFalse(app.shows("tvMsg") || app.shows("txtCouponDiscount") || app.shows("tvCouponDiscount") || app.shows("tvDiscount"));
        assertFalse(TestServer.get().data().getAsJsonArray("orders").get(0).getAsJsonObject().get("PaymentStatus").getAsBoolean());
        // The item stays in the local cart and the subject stays unbought, so the user can pay
        // again from the cart.
        assertEquals(1, DatabaseManager.getInstance(app.current()).countCart());
        assertFalse(PracticeDBController.getInstance(app.current()).getQuesBank().get(0).isUserBuySubject());
        app.back();
        assertEquals(CartDetailsActivity.class, app.current().getClass());
    }

    @Test
    public void paidPaymentBuysTheSubjectAndSendsTheInvoice() throws Exception {
        cartWithMathsQuestionBank();
        app.click("linear_payment");
        // Marks the order paid on the server before the page posts back, using the id from
        // WebViewActivity's intent.
        assertTrue(TestServer.get().markPaid(app.current().getIntent().getStringExtra("order_id")));
        leavePaymentPage();
        assertEquals("Payment of $5.00 is successful!", app.text("tvOrderStatus"));
        assertTrue(app.shows("Invoice sent to student@example.com"));
        // A successful payment empties the local cart.
        assertEquals(0, DatabaseManager.getInstance(app.current()).countCart());
        app.back();
        app.click("prcatis");
        app.click("tvChapCount");
        // The bought chapter now opens its questions instead of the buy prompt.
        app.click("Real Numbers");
        assertEquals(BankQuesAnsActivity.class, app.current().getClass());
    }

    @Test
    public void orderHistoryListsThePlacedOrder() throws Exception {
        cartWithMathsQuestionBank();
        app.click("linear_payment");
        leavePaymentPage();
        app.back();
        app.back();
        app.back();
        app.click("profile");
        app.click("rr_purches_history");
        // The order left unpaid by leavePaymentPage is listed with its server id and amount.
        assertEquals("Order ID: OYE100001", app.text("tx_orderId"));
        assertEquals("$5.0", app.text("tx_rupies"));
        app.click("linDetails");
        assertEquals("Payment was failed!", app.text("tvOrderStatus"));
        assertTrue(app.shows("Mathematics"));
        // No coupon and no default discount: neither row nor the read-only list's "add another" prompt is shown.
        assertFalse(app.shows("tvMsg") || app.shows("tvPercent") || app.shows("txtCouponDiscount")
                || app.shows("tvAdditionalDiscount") || app.shows("tvDefaultDiscount"));
        assertEquals("$5.00", app.text("tvFinalPrice"));
        // Pays the order on the server afterwards; the details reopened below show the new status.
        assertTrue(TestServer.get().markPaid("100001"));
        app.back();
        app.back();
        app.click("rr_purches_history");
        app.click("linDetails");
        assertEquals("Payment was successful!", app.text("tvOrderStatus"));
    }
}
