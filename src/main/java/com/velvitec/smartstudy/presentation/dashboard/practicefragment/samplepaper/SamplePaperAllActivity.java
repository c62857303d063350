/*
 * Screen that lists either sample papers or worksheets from the local practice database, chosen by
 * an intent extra. onCreate first sets isFree from stored settings, then builds the header and the
 * list. It then makes sure the shared controller on SplashActivity exists before recording the
 * activity through it. getData loads the list and clears free when any paper has a positive INR
 * price, and both flags go to the adapter. Tapping a row opens SamplePaperActivity with subject,
 * purchase status, price and currency. onResume refreshes the cart badge and may swap the cart
 * button for a non-clickable free-trial label.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper;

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
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.adpater.SamplePaperAllAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePaperActivity;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.TouchableView;

import java.util.ArrayList;
import java.util.List;

public class SamplePaperAllActivity extends AppCompatActivity implements SamplePaperAllAdapter.onRecyclerViewItemClickListener, View.OnClickListener {
    public RecyclerView rvSolvedPaper;
    public SamplePaperAllAdapter samplePaperAllAdapter;
    private List<SamplePaper> samplePapersList;
    /**
     * Starts true and is set false in onCreate only when stored settings exist and
     * PaymentUtility.getIsFreeSection returns true for the sample paper section.
     */
    public boolean isFree=true ;
    private TextView tvCount;
    public RelativeLayout rlCart,rl;
    public DatabaseManager databaseManager;
    private Preference preference;
    public Button btnAddCart;
    private GetDefaultDiscountResponse defaultDiscountResponse;
    public View viewTrial;
    /**
     * Used both as the analytics screen name and as the category of every event tracked here.
     */
    private String screenEvent = "Sample Paper";
    /**
     * Filled from the intent in getData; it picks which list the database returns and is forwarded
     * to the adapter and the detail screen.
     */
    private String inputType = "";
    private String headerName = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank_all);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        preference = Preference.getInstance(this);
        PaymentUtility.checkAndSetCurrencySetting(this, preference.getCountry());
        // getSetting is null-checked before its result is passed to getIsFreeSection.
        if (Preference.getSetting(getApplicationContext()) != null &&
                PaymentUtility.getIsFreeSection(Constant.SAMPLE_PAPER, Preference.getSetting(getApplicationContext())))
            isFree = false;
        // headerName is still empty at this point, so the title starts blank; getData calls
        // inItHeader again once the title is known.
        inItHeader();
        inItUi();
        // The controller is a static field on SplashActivity; it is created here if still null, so
        // insertDataActivity has an instance to run on.
        if(SplashActivity.fireBaseDataController==null)
            SplashActivity.fireBaseDataController=FireBaseDataController.getInstance(getApplicationContext());
        SplashActivity.fireBaseDataController.insertDataActivity();

    }

    private void inItHeader() {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitleHeader);
        ImageView imBack = (ImageView) findViewById(R.id.im_back);
        imBack.setVisibility(View.VISIBLE);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText(headerName);
    }
    /**
     * Stays true unless getData finds a paper with a positive INR price, and must be settled
     * before the adapter is built because it is a constructor argument.
     */
    public boolean free=true;
    private void inItUi() {
        rvSolvedPaper = (RecyclerView) findViewById(R.id.rvQuestionBank);
        btnAddCart = (Button) findViewById(R.id.btnLogin);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSolvedPaper.setLayoutManager(linearLayoutManager);
        rvSolvedPaper.setHasFixedSize(true);
        samplePapersList = new ArrayList<>();

        viewTrial = findViewById(R.id.viewTrial);
        preference = Preference.getInstance(this);
        // Must run before the adapter is created: it replaces samplePapersList with the database
        // result and sets inputType and free, all of which the adapter constructor receives.
        getData();

        samplePaperAllAdapter = new SamplePaperAllAdapter(this, samplePapersList, preference.getCountry(), isFree, free, inputType);
        samplePaperAllAdapter.notifyDataSetChanged();
        samplePaperAllAdapter.setOnItemClickListener(this);
        rvSolvedPaper.setAdapter(samplePaperAllAdapter);
        tvCount = (TextView) findViewById(R.id.tvCount);
        rlCart = (RelativeLayout) findViewById(R.id.rlCart);
        rl = (RelativeLayout) findViewById(R.id.rl);
        databaseManager = DatabaseManager.getInstance(this);
        // Concatenating with an empty string turns the int count from DatabaseManager into text
        // for the badge.
        tvCount.setText("" + databaseManager.countCart());
        new TouchableView(SamplePaperAllActivity.this, rlCart, "Sample Paper");
        // bringToFront followed by invalidate redraws the count badge above any overlapping
        // siblings.
        tvCount.bringToFront();
        tvCount.invalidate();

        defaultDiscountResponse = Preference.getDefaultDiscountData(getApplicationContext());
        // A stored default discount that yields a message turns the button into an outlined green
        // label showing it; with no discount or no message, the trial view is hidden instead.
        if (defaultDiscountResponse != null) {
            String message = PaymentUtility.getDefaultMessage(defaultDiscountResponse);
            if (message != null) {
                btnAddCart.setText(message);
                btnAddCart.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);
                btnAddCart.setTextColor(getResources().getColor(R.color.oye_green));
            }else viewTrial.setVisibility(View.GONE);
        }else viewTrial.setVisibility(View.GONE);

    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            inputType = getIntent().getStringExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER);

        }
        // KEY_SAMPLE_PAPER gives the SAMPLE_PAPER title, and KEY_WORKSHEET uses that key constant
        // itself as the title; any other value leaves the title empty.
        if (inputType.equals(Constant.KEY_SAMPLE_PAPER)) {
            headerName = Constant.SAMPLE_PAPER;
        } else if (inputType.equals(Constant.KEY_WORKSHEET)) {
            headerName = Constant.KEY_WORKSHEET;
        }

        inItHeader();
        samplePapersList = PracticeDBController.getInstance(this).getSamplePaper(inputType);

        // Example: INR prices 0, 0, 150 stop the loop at the third paper with free false. All-zero
        // prices or an empty list keep free true, and a null list skips the check.
        if (samplePapersList != null) {
            // any paid paper means the list is not entirely free
            for (int x=0;x<samplePapersList.size();x++){
                if(samplePapersList.get(x).getiNRSamplePaper()>0){
                    free=false;
                    break;
                }
            }
        }

    }

    @Override
    public void onItemClickListener(View view, int pos) {
        // pos indexes the same list object handed to the adapter, so row positions and list
        // indices match.
        SamplePaper samplePaper = samplePapersList.get(pos);
        Intent intent = new Intent(this, SamplePaperActivity.class);
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Sample Paper Subject List", samplePaper.getSubjectName());
        intent.putExtra(Constant.KEY_SUBJECT_NAME, samplePaper.getSubjectName());
        intent.putExtra(Constant.KEY_SUBJECT_ID, samplePaper.getSubjectID());
        intent.putExtra("is_purchased", samplePaper.getUserBuySubject());
        // An India country setting sends the INR price with the INR currency; any other country
        // sends the USD price and USD.
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            intent.putExtra("subject_price", samplePaper.getiNRSamplePaper());
            intent.putExtra("currency", Constant.INR);
        } else {
            intent.putExtra("subject_price", samplePaper.getuSDSamplePaper());
            intent.putExtra("currency", Constant.USD);
        }
            // Only isFree, the settings-based flag, is forwarded; the price-based free flag stays
            // on this screen.
            intent.putExtra("isFree", isFree);
        intent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER,inputType);
        startActivity(intent);
    }

    @Override
    public void onCartItemAdd() {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Add to cart", null);
        // Re-reads the cart count after the adapter reports an added item, keeping the badge in
        // step with the database.
        tvCount.setText("" + databaseManager.countCart());
    }

    @Override
    public void onClick(View view) {
        // Only the cart layout id opens CartDetailsActivity; clicks from any other view fall
        // through the switch.
        switch (view.getId()) {
            case R.id.rlCart:
                startActivity(new Intent(this, CartDetailsActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the screen comes back to the foreground.
        samplePaperAllAdapter.notifyDataSetChanged();
        // For these two package names the cart button and cart area are hidden, and none of the
        // badge or trial logic below runs.
        if (getPackageName().equalsIgnoreCase("com.velvitec.smartstudy") || getPackageName().equalsIgnoreCase("com.velvitec.cdci")) {
            btnAddCart.setVisibility(View.GONE);
            ((RelativeLayout) findViewById(R.id.rlCart)).setVisibility(View.GONE);
        } else {
            if (tvCount != null && databaseManager != null)
                tvCount.setText("" + databaseManager.countCart());
            // If either flag is true, the button becomes a white-on-green free-trial label with no
            // listener and no clicks, and the cart area is hidden.
            if (isFree||free) {
                btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
                btnAddCart.setText("" + getString(R.string.free_trial));
                btnAddCart.setOnClickListener(null);
                btnAddCart.setClickable(false);
                ((RelativeLayout) findViewById(R.id.rlCart)).setVisibility(View.GONE);
            }
            // A non-empty stored free date replaces the label with the expiry text; it runs after
            // the free check, so its text wins when both apply.
            if (preference.getFreeDate() != null && !preference.getFreeDate().equalsIgnoreCase("")) {
                btnAddCart.setText("Free Trial Will Expire on " + preference.getFreeDate());
                btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
                btnAddCart.setOnClickListener(null);
                btnAddCart.setClickable(false);
                ((RelativeLayout) findViewById(R.id.rlCart)).setVisibility(View.GONE);
            }
        }
    }
}
