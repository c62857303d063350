/*
 * Shows a two-column grid of exam-analysis subjects passed in through the launching intent, and
 * lets the user open a subject's analysis graph or the cart. onCreate works out the isFree flag
 * from stored settings, then initilized binds the views and cart count before getIntentData builds
 * the adapter from the intent list, so the two must run in that order. The adapter receives both
 * isFree and free and calls back into onItemSubjectClickListener and onCartItemAdd. onResume
 * restyles the cart button each time the screen returns, based on the package name, the free flags
 * and any stored free date.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.examanalysis;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.SeeAllExamAnalysisAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.CartDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.repository.pojo.rfpractice.ExamAnalysis;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.TouchableView;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SeeAllExamAnalysisActivity extends AppCompatActivity implements View.OnClickListener, SeeAllExamAnalysisAdapter.onRecyclerSolutionClickListener {

    private RecyclerView recycleExamAnalyies;
    public List<ExamAnalysis> mAnalysisModelList;
    public SeeAllExamAnalysisAdapter seeAllExamAnalysisAdapter;
    private ImageView im_back;
    private TextView tvTitleHeader;
    public Button btnAddCart;
    private Preference preference;
    private TextView tvCount;
    public CartLocalData cartLocalData;
    public RelativeLayout rlCart;
    public DatabaseManager databaseManager;
    /**
     * Stays true until getIntentData finds an item whose INR price is above zero; an empty or
     * absent list leaves it true.
     */
    public boolean free = true;
    private GetDefaultDiscountResponse defaultDiscountResponse;
    public View viewTrial;
    public static boolean isBuySubject;
    /**
     * Starts true and is cleared in onCreate when settings exist and getIsFreeSection reports true
     * for the analysis pattern section; while false, unbought priced subjects are blocked on
     * click.
     */
    public boolean isFree=true;
    private String screenEvent="Exam Analysis";

    private void getIntentData() {
        preference = Preference.getInstance(this);
        // Replaces the empty list created in initilized; if the intent carries no list this
        // becomes null and the price scan below is skipped.
        mAnalysisModelList = (List<ExamAnalysis>) getIntent().getSerializableExtra("analyieslist");
        recycleExamAnalyies.setLayoutManager(new GridLayoutManager(this, 2));
        recycleExamAnalyies.setHasFixedSize(true);

        if(mAnalysisModelList!=null){
            // Example: INR prices 0, 0, 49 mark the screen as paid at the third item and stop the
            // scan; all zeros keep free true.
            for(int i=0;i<mAnalysisModelList.size();i++){
                if(mAnalysisModelList.get(i).getPriceInr()>0){
                    free=false;
                    break;
                }
            }
        }

        seeAllExamAnalysisAdapter = new SeeAllExamAnalysisAdapter(this, mAnalysisModelList, preference.getCountry(), isFree, free);
        recycleExamAnalyies.setAdapter(seeAllExamAnalysisAdapter);
        tvTitleHeader.setText(getResources().getString(R.string.tvAnalysis));
        im_back.setVisibility(View.VISIBLE);
        seeAllExamAnalysisAdapter.setonItemSubjectClickListener(this);
    }

    private void initilized() {


        mAnalysisModelList = new ArrayList<>();
        recycleExamAnalyies = findViewById(R.id.recycleExamAnalyies);
        im_back = findViewById(R.id.im_back);
        tvTitleHeader =findViewById(R.id.tvTitleHeader);
        im_back.setOnClickListener(this);
        btnAddCart=findViewById(R.id.btnLogin);
        tvCount=findViewById(R.id.tvCount);
        viewTrial = findViewById(R.id.viewTrial);

        rlCart =findViewById(R.id.rlCart);
        databaseManager=DatabaseManager.getInstance(this);
        // The count is shown as plain text; onResume and onCartItemAdd refresh it with the same
        // query.
        tvCount.setText(databaseManager.countCart()+"");
        databaseManager.countSectionCart(Constant.COLUMN_CART_EXAM_ANALYSIS);
        new TouchableView(this,rlCart, "Exam Analysis");
        tvCount.bringToFront();
        tvCount.invalidate();

        // The button gets the default-discount message when there is one; with no stored discount
        // data or no message, the trial view is hidden instead. onResume may later replace this
        // text.
        defaultDiscountResponse = Preference.getDefaultDiscountData(getApplicationContext());
        if (defaultDiscountResponse != null) {
            String message = PaymentUtility.getDefaultMessage(defaultDiscountResponse);
            if (message != null) {
                btnAddCart.setText(message);
            } else {
                viewTrial.setVisibility(View.GONE);
            }
        } else {
            viewTrial.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.rlCart:
                Intent intent=new Intent(this,CartDetailsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_exam_analysis);

        AnalyticsUtil.getInstance().trackScreenView(screenEvent);

        preference= Preference.getInstance(this);
        PaymentUtility.checkAndSetCurrencySetting(this,preference.getCountry());

        // Creates the shared controller held on SplashActivity if this screen is reached without
        // it, so insertDataActivity is never called on null.
        if(SplashActivity.fireBaseDataController==null){
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

        if(Preference.getSetting(getApplicationContext())!=null && PaymentUtility.getIsFreeSection(Constant.PATTERN_ANALYSIS,Preference.getSetting(getApplicationContext()))) {
            isFree = false;
        }

        // initilized must run first, because getIntentData uses recycleExamAnalyies and the other
        // views it binds.
        initilized();
        getIntentData();
    }

    @Override
    public void onItemSubjectClickListener(View v,int position) {
        double price=0;
        // The price used depends on country: INR for India, USD otherwise. So a subject whose USD
        // price is zero opens for a non-Indian user even when its INR price is set.
        price=(preference.getCountry().equalsIgnoreCase(Constant.INDIA))?mAnalysisModelList.get(position).getPriceInr().doubleValue():mAnalysisModelList.get(position).getPriceUsd().doubleValue();
        if(!isFree){
            // Opening is blocked only when all three hold: the subject is not bought, its price is
            // nonzero and the stored free date is empty. Example: price 99, not bought and an
            // empty free date shows the snackbar, while any stored free date lets the click
            // through.
            if(!mAnalysisModelList.get(position).isUserBuySubject() && price!=0 && preference.getFreeDate().equalsIgnoreCase(""))
            {
                Utility.showErrorSnackBar(v,"Buy now to see the Exam Analysis");
                return;
            }
        }

        Intent intent=new Intent(SeeAllExamAnalysisActivity.this,ActivityGraph.class);
        AnalyticsUtil.getInstance().trackEvent(screenEvent,"EA Subject Click",mAnalysisModelList.get(position).getSubName());

        intent.putExtra("subjectId",mAnalysisModelList.get(position).getSubId());
        intent.putExtra("subjectName",mAnalysisModelList.get(position).getSubName());
        // The price extra is always the INR value, whatever the country.
        intent.putExtra("subjectPrice",mAnalysisModelList.get(position).getPriceInr());
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();

        // For these two package names the cart button and cart area are hidden and the method
        // returns early, skipping the count refresh and the trial labels below.
        if (getPackageName().equalsIgnoreCase("com.velvitec.smartstudy") || getPackageName().equalsIgnoreCase("com.velvitec.cdci")){
            btnAddCart.setVisibility(View.GONE);
            findViewById(R.id.rlCart).setVisibility(View.GONE);
            seeAllExamAnalysisAdapter.notifyDataSetChanged();
            return;
        }

        if(tvCount!=null && databaseManager!=null){
            tvCount.setText(databaseManager.countCart()+"");
        }
       // Either free flag turns the button into a non-clickable free-trial label and hides the
       // cart.
       if(isFree || free){
           btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
           btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
           btnAddCart.setText(""+getString(R.string.free_trial));
           btnAddCart.setOnClickListener(null);
           btnAddCart.setClickable(false);
           findViewById(R.id.rlCart).setVisibility(View.GONE);
       }

       // Runs after the block above, so a stored free date overrides its text with the expiry
       // date, whatever the free flags are.
       if(preference.getFreeDate()!=null&&!preference.getFreeDate().equalsIgnoreCase("")){
           btnAddCart.setText("Free Trial Will Expire on "+preference.getFreeDate());
           btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
           btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
           btnAddCart.setOnClickListener(null);
           btnAddCart.setClickable(false);
           findViewById(R.id.rlCart).setVisibility(View.GONE);
       }
        // Redraws the grid so the adapter reflects flag or cart changes made while the screen was
        // away.
        seeAllExamAnalysisAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCartItemAdd() {
        // Called by the adapter after an item is added to the cart; it re-reads the total from the
        // database.
        tvCount.setText(databaseManager.countCart()+"");
    }
}
