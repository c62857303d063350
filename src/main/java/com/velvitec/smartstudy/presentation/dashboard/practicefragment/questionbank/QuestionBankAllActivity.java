/*
 * Lists question bank subjects from the local practice database and opens a subject's screen on
 * tap, passing its price in the user's currency. It also shows a cart badge and a status button.
 * onCreate settles the currency and the isFree flag before inItUi builds the adapter, which
 * receives isFree, free and the country at construction. The adapter calls back onItemClick and
 * onCartItemAdd. onResume refreshes the rows and cart count and relabels the button as a free
 * trial or trial expiry message, except for two package names, where the button and cart are
 * hidden.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank;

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
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.CartDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.adapter.QuesBankAllAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.QuestionBankActivity;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.TouchableView;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankAllActivity extends AppCompatActivity implements QuesBankAllAdapter.onQuestionClick, View.OnClickListener {
    public RecyclerView rvQuestionBank;
    public QuesBankAllAdapter quesBankAllAdapter;
    /**
     * isFree is decided from the stored settings in onCreate; free stays true only while no listed
     * subject has an INR price above zero.
     */
    public boolean isFree = true, free = true;
    public DatabaseManager databaseManager;
    public CartLocalData cartLocalData;
    public RelativeLayout rlCart, rl;
    public Button btnAddCart;
    public View viewTrial;
    private List<QuestionBankList> qBankVideoModels;
    private TextView tvCount;
    private Preference preference;
    /**
     * Screen name used for analytics events and also passed to TouchableView.
     */
    private String screenEvent = "Question Bank";
    private GetDefaultDiscountResponse defaultDiscountResponse;

    private void inItHeader() {
        TextView tvTitle = findViewById(R.id.tvTitleHeader);
        ImageView imBack = findViewById(R.id.im_back);
        imBack.setVisibility(View.VISIBLE);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionBankAllActivity.this.finish();
            }
        });
        tvTitle.setText(getString(R.string.tvQuestionBank));
    }

    private void inItUi() {

        // The controller is a static field on SplashActivity, created here if that screen has not
        // already set it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        rvQuestionBank = findViewById(R.id.rvQuestionBank);
        btnAddCart = findViewById(R.id.btnLogin);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuestionBank.setLayoutManager(linearLayoutManager);
        rvQuestionBank.setHasFixedSize(true);
        qBankVideoModels = new ArrayList<>();
        viewTrial = findViewById(R.id.viewTrial);
        preference = Preference.getInstance(QuestionBankAllActivity.this);
        qBankVideoModels = PracticeDBController.getInstance(this).getQuesBank();
        // Only the INR price is checked, whatever the country; a null or empty list leaves free
        // true.
        if (qBankVideoModels != null) {
            for (int i = 0; i < qBankVideoModels.size(); i++) {
                if (qBankVideoModels.get(i).getPriceInr() > 0) {
                    free = false;
                    break;
                }
            }
        }
        // qBankVideoModels can still be null here if the database returns no list.
        quesBankAllAdapter = new QuesBankAllAdapter(QuestionBankAllActivity.this, qBankVideoModels, preference.getCountry(), isFree, free);
        quesBankAllAdapter.notifyDataSetChanged();
        quesBankAllAdapter.setOnItemClickListener(QuestionBankAllActivity.this);
        rvQuestionBank.setAdapter(quesBankAllAdapter);
        tvCount = findViewById(R.id.tvCount);
        rlCart = findViewById(R.id.rlCart);
        rl = findViewById(R.id.rl);
        databaseManager = DatabaseManager.getInstance(QuestionBankAllActivity.this);
        // The badge shows the number of cart rows stored in the local database.
        tvCount.setText("" + databaseManager.countCart());
        new TouchableView(QuestionBankAllActivity.this, rlCart, "Question Bank");
        // Raised above its sibling views so the count draws over the cart icon.
        tvCount.bringToFront();
        tvCount.invalidate();
        defaultDiscountResponse = Preference.getDefaultDiscountData(getApplicationContext());
        // With a discount message, the button displays it in the green bordered style; with no
        // discount data or no message, the trial view is hidden.
        if (defaultDiscountResponse != null) {
            String message = PaymentUtility.getDefaultMessage(defaultDiscountResponse);
            if (message != null) {
                btnAddCart.setText(message);
                btnAddCart.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);
                btnAddCart.setTextColor(getResources().getColor(R.color.oye_green));
            } else {
                viewTrial.setVisibility(View.GONE);
            }
        } else {
            viewTrial.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCartItemAdd() {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Add to cart", null);
        tvCount.setText("" + databaseManager.countCart());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the cart screen when the cart layout is clicked.
            case R.id.rlCart:
                Intent intent = new Intent(QuestionBankAllActivity.this, CartDetailsActivity.class);
                startActivity(intent);
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank_all);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        preference = Preference.getInstance(QuestionBankAllActivity.this);
        PaymentUtility.checkAndSetCurrencySetting(QuestionBankAllActivity.this, preference.getCountry());

        if (Preference.getSetting(getApplicationContext()) != null) {
            // isFree turns false only when the stored setting exists and PaymentUtility reports
            // true for the question bank section. It must be set before inItUi because the adapter
            // receives it at construction.
            if (PaymentUtility.getIsFreeSection(Constant.QUESTION_BANK, Preference.getSetting(getApplicationContext()))) {
                isFree = false;
            }
        }
        // The header is set up before inItUi, which needs the preference and isFree values already
        // in place.
        inItHeader();
        inItUi();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the same list the adapter was given.
        QuestionBankList questionBankList = qBankVideoModels.get(position);
        Intent intent = new Intent(QuestionBankAllActivity.this, QuestionBankActivity.class);
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "QB Subject List", questionBankList.getSubName());
        intent.putExtra(Constant.KEY_SUBJECT_NAME, questionBankList.getSubName());
        intent.putExtra(Constant.KEY_SUBJECT_ID, questionBankList.getSubQuesID());
        intent.putExtra("is_purchased", questionBankList.isUserBuySubject());
        // India gets the INR price and currency; any other country gets the USD price and
        // currency.
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            intent.putExtra("subject_price", questionBankList.getPriceInr());
            intent.putExtra("currency", Constant.INR);
        } else {
            intent.putExtra("subject_price", questionBankList.getPriceUsd());
            intent.putExtra("currency", Constant.USD);
        }
        intent.putExtra("isFree", isFree);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Rows are refreshed each time the screen returns to the foreground; any exception is
            // printed and not rethrown.
            quesBankAllAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These two package names never show the add-to-cart button or the cart, and skip every
        // update below.
        if (getPackageName().equalsIgnoreCase("com.velvitec.smartstudy") || getPackageName().
                equalsIgnoreCase("com.velvitec.cdci")) {
            btnAddCart.setVisibility(View.GONE);
            findViewById(R.id.rlCart).setVisibility(View.GONE);
        } else {
            if (tvCount != null) {
                if (databaseManager != null) {
                    // Re-read on each resume so cart changes made on other screens show in the
                    // badge.
                    tvCount.setText("" + databaseManager.countCart());
                }
            }
            // Either flag turns the button into a non-clickable free-trial label and hides the
            // cart.
            if (isFree || free) {
                btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
                btnAddCart.setText("" + getString(R.string.free_trial));
                btnAddCart.setOnClickListener(null);
                btnAddCart.setClickable(false);
                findViewById(R.id.rlCart).setVisibility(View.GONE);
            }
            // Runs after the free-trial block, so a non-empty free date overrides that text with
            // the expiry date; the null check guards the equalsIgnoreCase call.
            if (preference.getFreeDate() != null && !preference.getFreeDate().equalsIgnoreCase("")) {
                btnAddCart.setText("" + "Free Trial Will Expire on " + preference.getFreeDate());
                btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
                btnAddCart.setOnClickListener(null);
                btnAddCart.setClickable(false);
                findViewById(R.id.rlCart).setVisibility(View.GONE);

            }
        }
    }

}
