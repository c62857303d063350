/*
 * Shows the solved-paper subjects read from the local practice database, together with a cart
 * badge and a banner button for discount or trial messages. onCreate records the visit, applies
 * the currency setting for the saved country and derives isFree from the stored settings. inItUi
 * then loads the subjects, derives free from their INR prices and hands both flags to
 * SPaperAdapter. The adapter calls back here for row taps, which open PaperYearActivity with the
 * subject's details, and for cart additions, which refresh the badge. For two package names
 * onResume hides the cart controls; otherwise it re-reads the cart count and trial state and
 * rebinds the list.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers;

import android.content.Intent;
import android.graphics.Color;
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
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.YearAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.SolvedPaperModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.CartDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.solvedpaperyear.PaperYearActivity;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.TouchableView;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SolvedPapersActivity extends AppCompatActivity implements SPaperAdapter.onRecyclerSolutionClickListener, View.OnClickListener {

    private RecyclerView rvSolvedPapers;
    private SPaperAdapter paperAdapter;
    private List<SolvedPaperModel> solvedPaperList;
    /**
     * Loaded for the subject id from the launching intent and passed to the adapter, which
     * replaces it with per-subject lists while binding.
     */
    private List<ListPaperSetBySubject> yearList;
    private YearAdapter adapter;


    private Preference preference;
    /**
     * Starts true and becomes false in inItUi as soon as any subject has a positive INR price.
     */
    public boolean free = true;
    /**
     * Starts true and is cleared in onCreate when PaymentUtility.getIsFreeSection reports true for
     * Constant.PREVIOUS_PAPER.
     */
    public boolean isFree = true;
    private DatabaseManager databaseManager;
    /**
     * Taken from the Constant.KEY_SUBJECT_ID extra; it stays null when the activity starts without
     * extras.
     */
    private String subId;
    public CartLocalData cartLocalData;
    public RelativeLayout rlCart;
    public View viewTrial;
    /**
     * The screen-level button with id btnLogin, used as a banner for the discount message or the
     * trial status rather than for any single row.
     */
    public Button btnAddCart;
    private TextView tvCount;
    private GetDefaultDiscountResponse defaultDiscountResponse;
    private String screenEvent = "PP Subject Screen";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solved_papers);

        // The shared controller lives in a static field on SplashActivity and is created here if
        // it has not been set yet.
        if (SplashActivity.fireBaseDataController == null)
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        SplashActivity.fireBaseDataController.insertDataActivity();

        AnalyticsUtil.getInstance().trackScreenView(screenEvent);

        preference = Preference.getInstance(this);
        PaymentUtility.checkAndSetCurrencySetting(this, preference.getCountry());
        // When no settings are stored, isFree keeps its initial true value.
        if (Preference.getSetting(getApplicationContext()) != null) {
            boolean isFreeSection = PaymentUtility.getIsFreeSection(Constant.PREVIOUS_PAPER, Preference.getSetting(getApplicationContext()));
            if (isFreeSection) {
                isFree = false;
            }
        }
        inItHeader();
        inItUi();

    }

    private void inItHeader() {

        TextView tvTitle = findViewById(R.id.tvTitleHeader);
        ImageView imgBack = findViewById(R.id.im_back);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(view -> finish());
        tvTitle.setText(getString(R.string.tv_solved_papers));

    }


    private void inItUi() {

        databaseManager = DatabaseManager.getInstance(this);
        rvSolvedPapers = findViewById(R.id.rvSolvedPapers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSolvedPapers.setLayoutManager(layoutManager);
        rvSolvedPapers.setNestedScrollingEnabled(false);
        rvSolvedPapers.setHasFixedSize(true);

        solvedPaperList = new ArrayList<>();
        yearList = new ArrayList<>();
        preference = Preference.getInstance(this);

        btnAddCart = findViewById(R.id.btnLogin);
        viewTrial = findViewById(R.id.viewTrial);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subId = bundle.getString(Constant.KEY_SUBJECT_ID);
        }

        // The subjects, the years and the adapter are set up only when a DatabaseManager instance
        // was obtained.
        if (databaseManager != null) {
            solvedPaperList = getSolvedPaper();
            yearList = getYearList();
            if (solvedPaperList != null) {
                // Stops at the first subject with a positive INR price; for example, prices of 0,
                // 0 and 149 clear free at the third item. Only INR prices are checked, whatever
                // the saved country.
                for (int i = 0; i < solvedPaperList.size(); i++) {

                    if (solvedPaperList.get(i).getPriceInr() > 0.0) {
                        free = false;
                        break;
                    }
                }
            }

            paperAdapter = new SPaperAdapter(this, solvedPaperList, yearList, preference, isFree, free);
            paperAdapter.notifyDataSetChanged();
            paperAdapter.setOnItemClickListener(this);
            rvSolvedPapers.setAdapter(paperAdapter);
        }


        tvCount = findViewById(R.id.tvCount);
        rlCart = findViewById(R.id.rlCart);
        databaseManager = DatabaseManager.getInstance(this);
        tvCount.setText("" + databaseManager.countCart());
        rlCart.setOnClickListener(this);
        new TouchableView(this, rlCart, "Solved Paper");
        tvCount.bringToFront();
        tvCount.invalidate();

        // The banner view is hidden when there is no stored discount data or when
        // PaymentUtility.getDefaultMessage returns null; otherwise the button shows the message.
        defaultDiscountResponse = Preference.getDefaultDiscountData(getApplicationContext());

        if (defaultDiscountResponse != null) {
            String defaultMessage = PaymentUtility.getDefaultMessage(defaultDiscountResponse);

            if (defaultMessage != null) {
                btnAddCart.setText(defaultMessage);
            } else {
                viewTrial.setVisibility(View.GONE);
            }
        } else {

            viewTrial.setVisibility(View.GONE);
        }


    }

    @Override
    public void onItemSolutionClickListener(View view, int position) {
        SolvedPaperModel model = solvedPaperList.get(position);
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Subject List", model.getSubName());
        Intent solvedYearQueIntent = new Intent(this, PaperYearActivity.class);
        solvedYearQueIntent.putExtra("subject_id", model.getSubId());
        solvedYearQueIntent.putExtra("subject_name", model.getSubName());
        solvedYearQueIntent.putExtra("is_purchased", model.isUserBuySubject());
        // The price and currency follow the saved country, matching how the adapter chose which
        // price to display.
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            solvedYearQueIntent.putExtra("subject_price", model.getPriceInr());
            solvedYearQueIntent.putExtra("currency", Constant.INR);
        } else {
            solvedYearQueIntent.putExtra("subject_price", model.getPriceUsd());
            solvedYearQueIntent.putExtra("currency", Constant.USD);
        }
        solvedYearQueIntent.putExtra("isFree", isFree);
        // Marks the navigation as coming from this screen and saves it before the next activity
        // starts.
        preference.setFromSolvedPaper(true);
        preference.save(this);
        startActivity(solvedYearQueIntent);

    }

    @Override
    public void onResume() {
        super.onResume();


        // For these two package names, the banner button and the cart view are hidden and the
        // badge and trial updates below are skipped.
        if (getPackageName().equalsIgnoreCase("com.velvitec.smartstudy") || getPackageName().equalsIgnoreCase("com.velvitec.cdci")) {
            paperAdapter.notifyDataSetChanged();
            btnAddCart.setVisibility(View.GONE);
            findViewById(R.id.rlCart).setVisibility(View.GONE);
        } else {

            // Re-reading the count picks up cart changes made while this screen was paused.
            if (tvCount != null && databaseManager != null) {
                tvCount.setText("" + databaseManager.countCart());
            }

            // When either free flag is set, the banner becomes a non-clickable free-trial label
            // and the cart view is hidden.
            if (isFree || free) {
                btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
                btnAddCart.setText("" + getString(R.string.free_trial));
                btnAddCart.setOnClickListener(null);
                btnAddCart.setClickable(false);
                findViewById(R.id.rlCart).setVisibility(View.GONE);
            }

            // Runs after the block above, so a stored trial date replaces that text with the
            // expiry message.
            if (preference.getFreeDate() != null && !preference.getFreeDate().equalsIgnoreCase("")) {
                btnAddCart.setText("Free Trial Will Expire on " + preference.getFreeDate());

                btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
                btnAddCart.setOnClickListener(null);
                btnAddCart.setClickable(false);
                findViewById(R.id.rlCart).setVisibility(View.GONE);

            }
            // Rebinding lets the rows reflect the current cart contents, for example switching a
            // row to "Added".
            paperAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Takes no subject id, so the list comes back unfiltered by subId.
     */
    private List<SolvedPaperModel> getSolvedPaper() {
        return PracticeDBController.getInstance(this).getSolvedPaper();
    }

    /**
     * Depends on subId, so it must run only after the intent extras have been read.
     */
    private List<ListPaperSetBySubject> getYearList() {
        return PracticeDBController.getInstance(this).getPaperSetListBySubjectId(subId);
    }

    private void onBackClicked() {
        Utility.setNotEligibleToPaperApiCall(this);
        finish();
    }

    /**
     * super.onBackPressed runs first, followed by the Utility call and finish in onBackClicked.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackClicked();
    }

    /**
     * Only the cart view is registered with this listener, and a tap on it opens the cart screen.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlCart) {
            startActivity(new Intent(this, CartDetailsActivity.class));
        }
    }

    /**
     * Called by the adapter after an insert; the badge is re-read from the database rather than
     * incremented.
     */
    @Override
    public void onCartItemAdd() {

        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Add to cart", null);
        tvCount.setText("" + databaseManager.countCart());

    }
}
