/*
 * Lists the paper years of one subject and opens the paper-set screen for a tapped year, or asks
 * the user to buy when the subject is locked. Years are read first from the local practice
 * database and fetched from the server only when that list is empty. onCreate reads the subject
 * id, name, currency, price and purchase flags from the launching intent, then builds the header
 * and UI, then creates the cart item, and later lifecycle methods and clicks depend on that order.
 * The add-to-cart button and the cart badge follow the cart table through DatabaseManager.
 * onResume re-derives the button's look from the free, purchased, price and free-trial state each
 * time the screen returns.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.solvedpaperyear;

import android.app.ProgressDialog;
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
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.PaperSetActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.RfPaperYear;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.TouchableView;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class PaperYearActivity extends AppCompatActivity implements PaperYearAdapter.onPaperSetClick, Utility.onRetryButtonClick, View.OnClickListener {

    private RecyclerView rvPaperYear;
    private PaperYearAdapter adapter;
    private List<ListPaperSetBySubject> yearList;
    private CompositeDisposable disposable = new CompositeDisposable();
    private ProgressDialog dialog;
    private Button btn_retry;
    private RelativeLayout noDataFound;
    private String subId,subName, boardId, mediumId, classId, currency;
    private TextView tvCount;
    private RelativeLayout rlCart;
    public RfApi apiInterface;
    public CartLocalData cartLocalData;
    /**
     * Static, so the value is shared by every instance and outlives this screen; it defaults to
     * true when the intent lacks the "isFree" extra.
     */
    public static boolean isFree = true;
    /**
     * Static purchase flag read by the item gate and by onResume; defaults to false when the
     * intent lacks "is_purchased".
     */
    public static boolean isBuySubject;
    private DatabaseManager databaseManager;
    private Preference preference;
    private Button btnAddCart;
    private double subjectPrice;
    /**
     * Written by the PaperYearAdapter constructor from the stored preference.
     */
    public static boolean isFromSolvedPaper;
    public View layout_free_trial;

    /**
     * Category name for every analytics event sent from this screen.
     */
    private String screenEvent = "PP Year Screen";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_year);
        // The shared controller lives on SplashActivity and may be null if this screen starts
        // without it being set, so it is created here before use.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        apiInterface = ApiClient.getClient().create(RfApi.class);
        Intent intent = getIntent();
        if (intent != null) {
            subId = intent.getStringExtra("subject_id");
            subName = intent.getStringExtra("subject_name");
            currency = intent.getStringExtra("currency");
            isBuySubject = intent.getBooleanExtra("is_purchased",false);
            // A missing price becomes 0, which later makes the subject count as free in the item
            // gate and in onResume.
            subjectPrice = intent.getDoubleExtra("subject_price",0);
            isFree = intent.getBooleanExtra("isFree", true);
        }

        // Both setup calls must come after the extras are read: the header shows subName, and
        // inItUi queries the database by subId.
        inItHeader();
        inItUi();
        // layout_free_trial is only assigned inside inItUi, so this check has to follow it.
        if(isBuySubject){
            layout_free_trial.setVisibility(View.GONE);
        }
        // A price of zero or less sends the button straight to its inert free-trial state.
        if (subjectPrice <=0)
            btnStateChange();
        // This instance, built with the intent's currency, is the one onResume checks against the
        // cart table.
        cartLocalData = new CartLocalData(subjectPrice,currency,subName,subId,Constant.VALUE_CART_SOLVED);
    }

    private void inItHeader() {
        ImageView imgBack = (ImageView) findViewById(R.id.im_back);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitleHeader);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
        tvTitle.setText(subName);
    }

    private void inItUi() {
        preference = Preference.getInstance(this);
        rvPaperYear = (RecyclerView) findViewById(R.id.rvPaperYear);
        dialog = new ProgressDialog(PaperYearActivity.this, R.style.ProgressDialogStyle);
        noDataFound = (RelativeLayout) findViewById(R.id.noDataFound);
        btn_retry = (Button) findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPaperYear.setLayoutManager(mLayoutManager);
        rvPaperYear.setHasFixedSize(true);
        yearList = new ArrayList<>();
        // The adapter receives this same list object, so rows added to it later by getPaperYear
        // appear once the adapter is notified.
        yearList = PracticeDBController.getInstance(this).getPaperSetListBySubjectId(subId);
        adapter = new PaperYearAdapter(PaperYearActivity.this, yearList, preference);
        adapter.setOnItemClickListener(this);
        rvPaperYear.setAdapter(adapter);
        btnAddCart = (Button) findViewById(R.id.btnLogin);
        layout_free_trial = findViewById(R.id.layout_free_trial);
        btnAddCart.setOnClickListener(this);
        // Runs before tvCount, rlCart and databaseManager are assigned; the fetch path it may
        // start does not touch them.
        populateData();
        tvCount = (TextView) findViewById(R.id.tvCount);
        rlCart = (RelativeLayout) findViewById(R.id.rlCart);
        databaseManager = DatabaseManager.getInstance(this);
        // Appending "" turns the count into a String; passing an int to setText would be treated
        // as a resource id.
        tvCount.setText(databaseManager.countCart() + "");
        rlCart.setOnClickListener(this);
        new TouchableView(this, rlCart, "Solved Paper");
        // Raises the badge in its parent's drawing order so it is not hidden by sibling views in
        // the cart layout.
        tvCount.bringToFront();
        tvCount.invalidate();
    }

    /**
     * Shared by the header back arrow and the system back key.
     */
    private void onBackClicked() {
       Utility.setNotEligibleToPaperApiCall(PaperYearActivity.this);
        finish();
    }

    private void populateData() {
        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();
        // The server is called only when the cached list is empty; for example, with 3 cached
        // years no request is made and the cached rows are shown as they are.
        if (yearList != null && yearList.size() <= 0) {
            if (Utility.checkInternetConnection(this))
                getPaperYear(preference.getHeader(), boardId, mediumId, classId, subId);
            else if (yearList != null && yearList.size() <= 0)
                showAlertInternet();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Registers this activity so the retry in the internet dialog calls onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
        // Setting the adapter again forces every visible row to be rebound, not just those
        // reported changed.
        rvPaperYear.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the same Utility call as the header arrow after the default back handling.
        onBackClicked();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onItemClickListener(View v, int pos) {
        // A year opens when any one of these holds: the subject is free, it is bought, its price
        // is exactly 0, or a free-trial date is stored. For example, isFree false, not bought,
        // price 99 and no trial date leads to the snackbar instead.
        if (isFree||isBuySubject||subjectPrice==0||!(preference.getFreeDate().equalsIgnoreCase(""))) {
            ListPaperSetBySubject objListPaperSetBySubject = yearList.get(pos);

            AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP year List",objListPaperSetBySubject.getYear());

            Intent intent = new Intent(this, PaperSetActivity.class);
            intent.putExtra(Constant.KEY_YEAR_ID, objListPaperSetBySubject.getYearId());
            intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_QUESTION_PAPER);
            intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, objListPaperSetBySubject.getYear());
            intent.putExtra(Constant.KEY_SET_COUNT, objListPaperSetBySubject.getPaperSetCount());
            intent.putExtra(Constant.KEY_SUBJECT_ID, objListPaperSetBySubject.getSubId());
            intent.putExtra(Constant.KEY_SUBJECT_NAME, subName);
            intent.putExtra("is_purchased", isBuySubject);
            intent.putExtra("subject_price", subjectPrice);
            // Both preference values are set before save, so they are persisted together before
            // the next screen starts.
            preference.setPaperSubjectName(objListPaperSetBySubject.getSubjectName());
            preference.setFromSolvedPaper(false);
            preference.save(this);

            startActivity(intent);
        } else {
            Utility.showErrorSnackBar(v, "Buy now to see the Solved Papers");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the count on every resume keeps the badge current after returning from the
        // cart screen.
        if (tvCount != null && databaseManager != null)
            tvCount.setText(databaseManager.countCart() + "");

        // Later checks in this method override earlier ones. For a USD price of 99 not in the
        // cart, the text is "$99.0 | " plus the add_to_cart string, because a double concatenates
        // with one decimal. If the item is already in the cart, btnStateChange then swaps in the
        // added_to_cart text.
        if (!isFree) {
            btnAddCart.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);
            btnAddCart.setTextColor(getResources().getColor(R.color.oye_green));
            if (currency.equalsIgnoreCase(Constant.USD)) {
                btnAddCart.setText("$" + subjectPrice + " | " + getResources().getString(R.string.add_to_cart));
            } else {
                btnAddCart.setText(getResources().getString(R.string.Rs) + subjectPrice + " | " + getResources().getString(R.string.add_to_cart));
            }
        } else {
            layout_free_trial.setVisibility(View.GONE);
            findViewById(R.id.rlCart).setVisibility(View.GONE);
        }
        // Compared with the cart item built in onCreate, so its currency is the one from the
        // intent.
        if(databaseManager.isCartItemExist(cartLocalData)){
            btnStateChange();
        }
        // A bought or zero-priced subject never shows the trial banner or the cart entry, whatever
        // the branches above set.
        if(isBuySubject || subjectPrice==0){
            layout_free_trial.setVisibility(View.GONE);
            findViewById(R.id.rlCart).setVisibility(View.GONE);
        }
        // Applied last so the trial expiry text replaces any price text set above.
        if(!(preference.getFreeDate().equalsIgnoreCase(""))){
            btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
            btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
            btnAddCart.setText("Free Trial Will Expire On "+preference.getFreeDate());
            findViewById(R.id.rlCart).setVisibility(View.GONE);
        }
    }

    private void getPaperYear(String token, String boardId, String mediumId, String classId, String subId) {
        // The dialog cannot be dismissed by the user, so each callback path below dismisses it.
        dialog.setMessage("Please wait");
        dialog.setCancelable(false);
        dialog.show();
        Call<RfPaperYear> call = apiInterface.getPaperYear(token, boardId, mediumId, classId, subId);
        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, which lets them touch views directly.
        call.enqueue(new Callback<RfPaperYear>() {
            @Override
            public void onFailure(Call<RfPaperYear> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A transport failure of any kind is shown as the no-internet dialog, whose retry
                // leads back to onRetryClick.
                showAlertInternet();
            }

            @Override
            public void onResponse(Call<RfPaperYear> call, Response<RfPaperYear> response) {
                RfPaperYear pojoRFPaperYear = response.body();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Only 200, 401 and 500 get handling; any other code just dismisses the dialog and
                // leaves the screen unchanged.
                switch (response.code()) {
                    case 200:
                        // success must be present and true; a null flag counts as failure.
                        if ((pojoRFPaperYear != null && pojoRFPaperYear.getSuccess() != null) && (pojoRFPaperYear.getSuccess())) {
                            if (pojoRFPaperYear.getListPaperSetBySubject() == null || pojoRFPaperYear.getListPaperSetBySubject().size() <= 0) {
                                noDataFound.setVisibility(View.VISIBLE);
                            } else {
                                // Rows are appended to the list the adapter shares, then the whole
                                // list is written to the database so the next launch can skip the
                                // network call.
                                yearList.addAll(pojoRFPaperYear.getListPaperSetBySubject());
                                PracticeDBController.getInstance(PaperYearActivity.this).insertUpdatePaperSetList(yearList);
                                notifyAdapter();
                            }
                        } else {
                            if (pojoRFPaperYear.getListPaperSetBySubject() != null && pojoRFPaperYear.getListPaperSetBySubject().size() < 0) {
                                noDataFound.setVisibility(View.VISIBLE);
                            } else {
                                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                            }
                        }
                        break;
                    case 401:
                        // An unauthorized response ends the session through Utility.logout.
                        Utility.logout(getApplicationContext());
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onRetryClick() {
        // Retry is skipped when rows are already loaded, and when offline it does nothing, without
        // showing the dialog again.
        if (yearList == null || yearList.size() <= 0) {
            if (Utility.checkInternetConnection(this))
                getPaperYear(preference.getHeader(), boardId, mediumId, classId, subId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                // Adding to the cart works only while no free-trial date is stored; during a
                // trial, taps on this button do nothing.
                if(preference.getFreeDate().equalsIgnoreCase("")) {
                    databaseManager = DatabaseManager.getInstance(this);
                    // The cart item is rebuilt with a currency chosen by the stored country, INR
                    // for India and USD for any other, replacing the onCreate instance.
                    if(preference.getCountry().equalsIgnoreCase(Constant.INDIA)){
                        cartLocalData = new CartLocalData(subjectPrice, Constant.INR, subName, subId,Constant.VALUE_CART_SOLVED);
                    }else{
                        cartLocalData = new CartLocalData(subjectPrice, Constant.USD, subName, subId,Constant.VALUE_CART_SOLVED);
                    }

                    databaseManager.insertIntoCart(cartLocalData);
                    tvCount.setText(databaseManager.countCart() + "");

                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Add to cart",null);
                    // Moves the button to its added state right after the insert, without waiting
                    // for onResume.
                    btnStateChange();
                }
                break;
            case R.id.rlCart:
                startActivity(new Intent(this, CartDetailsActivity.class));
                break;
            case R.id.btn_retry:
                // The empty view is hidden before refetching and is shown again only if the server
                // returns no years.
                noDataFound.setVisibility(View.GONE);
                if (Utility.checkInternetConnection(this)) {
                    getPaperYear(preference.getHeader(), boardId, mediumId, classId, subId);
                } else {
                    showAlertInternet();
                }
                break;
        }
    }

    /**
     * Puts the button in its filled "added to cart" style with the price. When the price is zero
     * or less, the text becomes the free_trial string and the click listener and clickability are
     * removed; for example, price 0 leaves an inert free-trial button.
     */
    private void btnStateChange(){
        btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
        btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
        if (currency.equalsIgnoreCase(Constant.USD)) {
            btnAddCart.setText("$" + subjectPrice + " | " + getResources().getString(R.string.added_to_cart));
        } else {
            btnAddCart.setText(getResources().getString(R.string.Rs) + subjectPrice + " | " + getResources().getString(R.string.added_to_cart));
        }
        if(subjectPrice<=0){
            btnAddCart.setText(""+getString(R.string.free_trial));
            btnAddCart.setOnClickListener(null);
            btnAddCart.setClickable(false);
        }
    }
}
