/*
 * Shows the sample-paper or worksheet chapter screen for one subject, with the module chosen by an
 * intent extra, and lets the user switch subject, add the subject to the cart, or dismiss a
 * one-time guide overlay. onCreate copies the extras into fields and wires the header. It then
 * loads the drop-down subject list and cart data for the module, and inItUi loads the chapter
 * types from the local database to decide between an empty view, an internet dialog, or the type
 * fragment. onResume restyles the cart button from the price, purchase, free and free-trial state.
 * Picking another subject restarts this activity with new extras and finishes the current one.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.database.SamplePaperDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.CartDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model.TypeModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.adapter.SamplePaperDropDownAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.bysmaplepaper.SamplePaperTypeFragment;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.SamplePaperQuestionList;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.CustomLinearLayoutManager;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.TouchableView;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SamplePaperActivity extends AppCompatActivity implements View.OnClickListener, SamplePaperDropDownAdapter.onSubjectClick, Utility.onRetryButtonClick {
    public RfApi apiInterface;
    /**
     * Static, so it is shared by every instance and outlives this one; it is overwritten from the
     * "isFree" extra in onCreate and passed on unchanged in onItemClick. When true, onResume hides
     * the free-trial layout and the cart icon.
     */
    public static boolean isFree = true;
    public View frame;
    public RelativeLayout main;
    //==========
    public static boolean isBuySubject;
    /**
     * Static price from the "subject_price" extra, defaulting to 0; a price of 0 makes
     * btnStateChange show the free-trial text and makes onResume hide the cart views.
     */
    public static double subjectPrice;
    /**
     * Built in onCreate only when typeModule matches the sample-paper or worksheet key, and stays
     * null for any other module value.
     */
    public CartLocalData cartLocalData;
    public RelativeLayout rlCart;
    public View layout_free_trial;
    public DatabaseManager databaseManager;
    public View rlOverlay;
    public int numberOFINDEX = 1;
    private Preference preference;
    //==========
    private ImageView img_back;
    private TextView tx_done, tvCount;
    private TextView tvDropUp;
    private TextView tvDropDown;
    /**
     * Replaced in inItUi by the chapter types stored for this subject and module; whether it is
     * empty decides which view is shown.
     */
    private ArrayList<Samplepaper> chapterList = new ArrayList<>();
    private ArrayList<SamplePaperQuestionList> queAnsList = new ArrayList<>();
    private ArrayList<TypeModel> quesList = new ArrayList<>();
    private TabLayout tabLayout;
    private Disposable disposable;
    private ProgressDialog dialog;
    private String subName, subjectId;
    private String boardId, mediumId, classId;
    private String currency;
    private RelativeLayout lToolbar;
    private Button btnAddCart, btn_retry;
    private RecyclerView rvSubject;
    private SamplePaperDropDownAdapter quesBankAllAdapter;
    /**
     * Subject list backing the drop-down adapter; onItemClick indexes it by adapter position, so
     * it must be the same list the adapter was given.
     */
    private List<SamplePaper> qBankVideoModels;
    private RelativeLayout relativeLayout;
    private ImageView imgTriangle;
    /**
     * onCreate calls equals on this value, so the module extra must be present.
     */
    private String typeModule;

    private RelativeLayout noDataFound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_paper);
        // Creates the shared controller lazily when the splash screen has not already done so,
        // because the next line logs through it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();


        apiInterface = ApiClient.getClient().create(RfApi.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subName = bundle.getString(Constant.KEY_SUBJECT_NAME);
            subjectId = bundle.getString(Constant.KEY_SUBJECT_ID);
            // A missing price extra gives 0, which the rest of the screen treats as a free
            // subject.
            subjectPrice = bundle.getDouble("subject_price", 0);
            currency = bundle.getString("currency");
            isBuySubject = bundle.getBoolean("is_purchased", false);
            isFree = bundle.getBoolean("isFree", true);
            typeModule = bundle.getString(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER);
        }
        queAnsList = new ArrayList<>();
        // inItHeader assigns preference, which inItUi later reads. Its click lambdas use frame and
        // noDataFound, which are only bound in inItUi, but they are read only when a click
        // happens.
        inItHeader();
        if (typeModule.equals(Constant.KEY_SAMPLE_PAPER)) {
            // qBankVideoModels is assigned before inItUi hands the field to the drop-down adapter.
            qBankVideoModels = PracticeDBController.getInstance(SamplePaperActivity.this).getSamplePaper(Constant.KEY_SAMPLE_PAPER);
            // The last argument marks the cart entry's kind, so the same subject can be stored
            // separately as a sample paper or as a worksheet.
            cartLocalData = new CartLocalData(subjectPrice, currency, subName, subjectId, Constant.VALUE_CART_SAMPLE_PAPER);
        } else if (typeModule.equals(Constant.KEY_WORKSHEET)) {
            qBankVideoModels = PracticeDBController.getInstance(SamplePaperActivity.this).getSamplePaper(Constant.KEY_WORKSHEET);
            cartLocalData = new CartLocalData(subjectPrice, currency, subName, subjectId, Constant.VALUE_CART_WORKSHEET);
        }
        inItUi();

    }


    /**
     * Styles the add-to-cart button as already added: green fill, white text, and a "$" prefix for
     * USD or the rupee string otherwise. For example, USD at 4.99 gives "$4.99 | " followed by the
     * added-to-cart text. A price of 0 replaces this with the free-trial text and removes the
     * click handling.
     */
    private void btnStateChange() {
        btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
        btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
        if (currency.equalsIgnoreCase(Constant.USD))
            btnAddCart.setText("$" + subjectPrice + " | " + getString(R.string.added_to_cart));

        else
            btnAddCart.setText(getString(R.string.Rs) + "" + subjectPrice + " | " +getString(R.string.added_to_cart));

        if (subjectPrice == 0) {
            btnAddCart.setText("" + getString(R.string.free_trial));
            btnAddCart.setOnClickListener(null);
            btnAddCart.setClickable(false);
        }
    }

    // Show the app guide overlay until the user has dismissed it once
    private void checkAppGuideCondition() {
        // The visited flag is set and saved in onClick when the user taps the done text or the
        // overlay itself.
        if (!preference.isSampleListVisited()) {

            rlOverlay.setVisibility(View.VISIBLE);
        } else {

            rlOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the toolbar views and wires the subject drop-down, which opens with tvDropDown and
     * closes with tvDropUp.
     */
    private void inItHeader() {
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        preference = Preference.getInstance(this);
        lToolbar = findViewById(R.id.lToolbar);
        img_back = findViewById(R.id.im_back);
        tvDropDown = findViewById(R.id.tvDropDown);
        tx_done = findViewById(R.id.tx_done);
        tvDropUp = findViewById(R.id.tvDropUp);
        tabLayout = findViewById(R.id.tab_layout);
        rvSubject = findViewById(R.id.rvSubject);
        relativeLayout = findViewById(R.id.relativeLayout);
        imgTriangle = findViewById(R.id.imgTriangle);
        tvDropDown.setText(Utility.capitalize(subName));
        tvDropUp.setText(Utility.capitalize(subName));

        // Opening dims and disables the back button, dims the content, shows the subject panel and
        // its triangle, swaps the down label for the up label and greys the toolbar and tabs.
        // bringToFront keeps the panel drawn above the fragment frame.
        tvDropDown.setOnClickListener(view -> {
            img_back.setAlpha(0.3f);
            frame.setAlpha(0.1f);
            noDataFound.setAlpha(0.1f);
            img_back.setEnabled(false);
            imgTriangle.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            tvDropDown.setVisibility(View.GONE);
            tvDropUp.setVisibility(View.VISIBLE);
            lToolbar.setBackgroundResource(R.color.background_grey);
            tabLayout.setBackgroundResource(R.color.background_grey);
            rvSubject.bringToFront();
            relativeLayout.bringToFront();
            relativeLayout.invalidate();
            main.invalidate();
        });

        // Closing restores the alpha values, the back button's enabled state, the visibility and
        // the white backgrounds set on opening.
        tvDropUp.setOnClickListener(view -> {
            img_back.setAlpha(1.0f);
            frame.setAlpha(1.0f);
            noDataFound.setAlpha(1.0f);
            img_back.setEnabled(true);
            imgTriangle.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
            tvDropDown.setVisibility(View.VISIBLE);
            tvDropUp.setVisibility(View.GONE);
            lToolbar.setBackgroundResource(R.color.white);
            tabLayout.setBackgroundResource(R.color.white);
        });

        // A tap on the panel's background closes it through the same path that taps on frame and
        // noDataFound use in inItUi.
        relativeLayout.setOnClickListener(view -> {
            tvDropUp.performClick();
        });
    }

    private void inItUi() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSubject.setLayoutManager(layoutManager);
        rvSubject.setHasFixedSize(true);
        btnAddCart = findViewById(R.id.btnLogin);
        rlOverlay = findViewById(R.id.rlOverlay);
        tx_done = findViewById(R.id.tx_done);
        frame = findViewById(R.id.frame);
        main = findViewById(R.id.main);
        noDataFound = findViewById(R.id.noDataFound);
        btn_retry = findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(this);
        // Uses qBankVideoModels as loaded in onCreate; clicks on the list come back to
        // onItemClick.
        quesBankAllAdapter = new SamplePaperDropDownAdapter(SamplePaperActivity.this, qBankVideoModels);
        rvSubject.setAdapter(quesBankAllAdapter);
        quesBankAllAdapter.setOnItemClickListener(this);

        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();
        chapterList = new ArrayList<>();
        quesList = new ArrayList<>();
        chapterList = SamplePaperDBController.getInstance(this).getChapterTypeList(subjectId, typeModule);
        // An empty list while online shows the no-data view, and an empty list while offline opens
        // the internet dialog. A non-empty list, or a null list because both checks need a
        // non-null value, goes to setTab.
        if (chapterList != null && chapterList.size() <= 0 && Utility.checkInternetConnection(this)) {
            noDataFound.setVisibility(View.VISIBLE);

        } else if (chapterList != null && chapterList.size() <= 0 && !Utility.checkInternetConnection(this)) {
            showAlertInternet();
        } else {
            setTab();
        }
        setOnClickListener();

        // These views are bound after the branch above, and onResume reads them, so this method
        // must finish within onCreate.
        tvCount = findViewById(R.id.tvCount);
        rlCart = findViewById(R.id.rlCart);
        main = findViewById(R.id.main);
        layout_free_trial = findViewById(R.id.layout_free_trial);

        databaseManager = DatabaseManager.getInstance(this);
        // The cart badge shows the row count from the local cart database.
        tvCount.setText(databaseManager.countCart() + "");
        new TouchableView(SamplePaperActivity.this, rlCart, "Sample Paper");
        tvCount.bringToFront();
        tvCount.invalidate();
        // Runs after rlOverlay is bound earlier in this method.
        checkAppGuideCondition();

        // Taps on the content area or the empty view close an open drop-down.
        frame.setOnClickListener(view -> {

            tvDropUp.performClick();

        });

        noDataFound.setOnClickListener(view -> {


            tvDropUp.performClick();

        });
    }

    private void setOnClickListener() {
        img_back.setOnClickListener(this);
        btnAddCart.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
    }

    /**
     * Passes the subject id, subject name and module to the type fragment and replaces whatever
     * fragment is in frame; commit schedules the change rather than running it at once.
     */
    private void setTab() {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.KEY_SUBJECT_ID, subjectId);
        bundle.putString(Constant.KEY_SUBJECT_NAME, subName);
        bundle.putString(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeModule);
        AnalyticsUtil.getInstance().trackEvent("Sample Paper", "Sample Paper Chapter List", null);
        SamplePaperTypeFragment frag = new SamplePaperTypeFragment();
        frag.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, frag);
        transaction.commit();
    }

    /**
     * Registers this activity as the retry listener, so the dialog's retry calls onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(SamplePaperActivity.this);
        Utility.setOnRetryClick(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.btnLogin:
                // The subject is added only when no free-trial date is stored (empty string). The
                // badge count is then refreshed and the button switches to its added state.
                if (preference.getFreeDate().equalsIgnoreCase("")) {
                    databaseManager.insertIntoCart(cartLocalData);
                    tvCount.setText(databaseManager.countCart() + "");
                    AnalyticsUtil.getInstance().trackEvent("Question Bank", "Add to cart", null);
                    btnStateChange();
                }
                break;
            // Tapping the done text or the overlay both hide the overlay and save the visited
            // flag, so checkAppGuideCondition keeps it hidden on later visits.
            case R.id.tx_done:
                rlOverlay.setVisibility(View.GONE);
                preference.setSampleListVisited(true);
                preference.save(this);

                break;
            case R.id.rlOverlay:
                rlOverlay.setVisibility(View.GONE);
                preference.setSampleListVisited(true);
                preference.save(this);
                break;


            // Hides the empty view; when offline, the internet dialog is shown again.
            case R.id.btn_retry:
                noDataFound.setVisibility(View.GONE);
                if (Utility.checkInternetConnection(this)) {
                } else {
                    showAlertInternet();
                }
                break;

            case R.id.rlCart:
                Intent i =new Intent(this, CartDetailsActivity.class);
                startActivity(i);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        SamplePaper item = qBankVideoModels.get(position);
        Intent intentShow = new Intent(this, SamplePaperActivity.class);
        intentShow.putExtra(Constant.KEY_SUBJECT_NAME, item.getSubjectName());
        intentShow.putExtra(Constant.KEY_SUBJECT_ID, item.getSubjectID());
        intentShow.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeModule);
        intentShow.putExtra("is_purchased", item.getUserBuySubject());
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            intentShow.putExtra("subject_price", item.getiNRSamplePaper());
            intentShow.putExtra("currency", Constant.INR);
        } else {
            intentShow.putExtra("subject_price", item.getuSDSamplePaper());
            intentShow.putExtra("currency", Constant.USD);
        }
        intentShow.putExtra("isFree", isFree);
        startActivity(intentShow);
        // Finishing means Back returns to the screen before, not to the previous subject.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the subscription if one was stored.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Null checks cover a resume before inItUi has bound these.
        if (tvCount != null && databaseManager != null)
            tvCount.setText(databaseManager.countCart() + "");
        // In paid mode the button shows an outline with the price and the add-to-cart text.
        if (isFree == false) {
            btnAddCart.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);
            btnAddCart.setTextColor(getResources().getColor(R.color.oye_green));
            if (currency.equalsIgnoreCase(Constant.USD))
                btnAddCart.setText("$" + subjectPrice + " | " + getResources().getString(R.string.add_to_cart));

            else
                btnAddCart.setText(getResources().getString(R.string.Rs) + "" + subjectPrice + " | " + getResources().getString(R.string.add_to_cart));

        } else {
            layout_free_trial.setVisibility(View.GONE);
            findViewById(R.id.rlCart).setVisibility(View.GONE);
        }
        // An entry already in the cart shows the added state even after the activity is recreated.
        if (databaseManager.isCartItemExist(cartLocalData)) {
            btnStateChange();
        }

        if (SamplePaperActivity.isBuySubject == true || subjectPrice == 0) {
            layout_free_trial.setVisibility(View.GONE);
            findViewById(R.id.rlCart).setVisibility(View.GONE);
        }
        // A non-empty free-trial date replaces the button text with its expiry and hides the cart
        // icon.
        if (!preference.getFreeDate().equalsIgnoreCase("")) {
            btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
            btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
            btnAddCart.setText("Free Trial Will Expire On " + preference.getFreeDate());

            findViewById(R.id.rlCart).setVisibility(View.GONE);
        }

    }

    @Override
    public void onRetryClick() {
        Utility.checkInternetConnection(SamplePaperActivity.this);
    }
}
