/*
 * Shows the question bank for one subject. Subject name, id, price, currency and purchase and free
 * flags come from the intent extras. Chapter and question-type lists are read from the local
 * cache, and are fetched from the server only when no chapters are cached: getChapterList runs
 * first, then getQuestionType, and each filters the entries and replaces the cache before setTab
 * builds two tabs over BankAdapter. A dropdown in the header lists other subjects; picking one
 * restarts this screen for that subject. The cart button, count badge, one-time guide overlay and
 * free-trial label are kept in step in onClick and onResume.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity;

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
import com.velvitec.smartstudy.database.QuestionBankDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.CartDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.adapter.BankAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.adapter.QBankDropDownAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.model.TypeModel;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfchaptertype.LstQuestionBankChapter;
import com.velvitec.smartstudy.repository.pojo.rfchaptertype.RfChapterType;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;
import com.velvitec.smartstudy.repository.pojo.rfquestiontype.LstQuestionBankType;
import com.velvitec.smartstudy.repository.pojo.rfquestiontype.RfQuestionType;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.CustomLinearLayoutManager;
import com.velvitec.smartstudy.utility.CustomViewPager;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.TouchableView;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click handler for the back, cart, retry, done and overlay views, as the dropdown
 * adapter's item listener, and as the retry listener of the no-internet dialog.
 */
public class QuestionBankActivity extends AppCompatActivity implements View.OnClickListener, QBankDropDownAdapter.onSubjectClick, Utility.onRetryButtonClick {


    /**
     * Subjects for the dropdown, read once in onCreate; onItemClick looks up the tapped subject in
     * this list by its adapter position.
     */
    private List<QuestionBankList> qBankVideoModels;
    private QBankDropDownAdapter quesBankAllAdapter;

    public RfApi apiInterface;
    /**
     * These three flags are static, so each onCreate overwrites them for the whole class; isFree
     * falls back to true when the extra is missing.
     */
    public static boolean isBuySubject;
    public static boolean isFree = true;
    private BankAdapter adapter;
    /**
     * Both lists are handed to BankAdapter in setTab; the network callbacks append to the same
     * list objects before they cache them.
     */
    private ArrayList<TypeModel> chapterList;
    private ArrayList<TypeModel> quesList;
    private String boardId;
    private String mediumId;
    private String subjectId;
    private String classId;
    private Button btn_retry;
    private RelativeLayout lToolbar;
    private ImageView img_back;
    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private RecyclerView rvSubject;
    private TextView tvDropDown;
    private TextView tvDropUp;
    private ImageView imgTriangle;
    private RelativeLayout relativeLayout;
    private RelativeLayout rlOverlay;
    private RelativeLayout rr_11popup;

    /**
     * A price of 0, which is also the default when the extra is absent, makes the button show the
     * free-trial label and hides the cart in onResume.
     */
    public static double subjectPrice;
    private String currency;

    private Button btnAddCart;
    private TextView tvCount;
    public RelativeLayout rlCart;

    public View main;
    private RelativeLayout noDataFound;

    private Preference preference;
    private ProgressDialog dialog;

    public View layout_free_trial;
    private TextView tx_done;
    private String subName;
    private int xDelta;
    private int yDelta;

    private Disposable disposable;

    public DatabaseManager databaseManager;
    /**
     * Built at the end of onCreate; it is the row inserted by the add-to-cart click and the key
     * that onResume checks with isCartItemExist.
     */
    public CartLocalData cartLocalData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        // Extras are read before inItHeader because the dropdown text is taken from subName.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subName = bundle.getString(Constant.KEY_SUBJECT_NAME);
            subjectId = bundle.getString(Constant.KEY_SUBJECT_ID);
            subjectPrice = bundle.getDouble("subject_price", 0);
            currency = bundle.getString("currency");
            isBuySubject = bundle.getBoolean("is_purchased", false);
            isFree = bundle.getBoolean("isFree", true);
        }

        // Must be loaded before inItUi, which builds the dropdown adapter over this list.
        qBankVideoModels = PracticeDBController.getInstance(this).getQuesBank();

        inItHeader();
        inItUi();

        // Creates the shared controller when the static field on SplashActivity is still null, so
        // the following call has an instance.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

        // Built after the views are set up but before onResume runs, and onResume already needs it
        // for the in-cart check.
        cartLocalData = new CartLocalData(subjectPrice, currency, subName, subjectId, Constant.VALUE_CART_QUESTION_BANK);
    }

    private void inItHeader() {
        // Runs before inItUi, which uses the preference, rvSubject, tabLayout and rlOverlay fields
        // assigned here.
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        preference = Preference.getInstance(this);
        lToolbar = findViewById(R.id.lToolbar);
        img_back = findViewById(R.id.im_back);
        tvDropDown = findViewById(R.id.tvDropDown);
        tvDropUp = findViewById(R.id.tvDropUp);
        tx_done = findViewById(R.id.tx_done);
        tabLayout = findViewById(R.id.tab_layout);
        rvSubject = findViewById(R.id.rvSubject);
        relativeLayout = findViewById(R.id.relativeLayout);
        imgTriangle = findViewById(R.id.imgTriangle);
        rlOverlay = findViewById(R.id.rlOverlay);
        rr_11popup = findViewById(R.id.rr_11popup);
        // This empty listener is replaced when setOnClickListener registers the activity, so back
        // taps end up in onClick and finish.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tvDropDown.setText(Utility.capitalize(subName));
        tvDropUp.setText(Utility.capitalize(subName));
        tvDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the dropdown: dims and disables the back button, fades the pager and stops
                // its paging, and swaps tvDropDown for tvDropUp. viewPager is read at click time,
                // after inItUi has assigned it.
                img_back.setAlpha(0.3f);
                viewPager.setAlpha(0.1f);
                img_back.setEnabled(false);
                imgTriangle.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                tvDropDown.setVisibility(View.GONE);
                tvDropUp.setVisibility(View.VISIBLE);
                lToolbar.setBackgroundResource(R.color.background_grey);
                tabLayout.setBackgroundResource(R.color.background_grey);
                viewPager.setBackgroundResource(R.color.relative_transparent);
                viewPager.disableScroll(true);
                viewPager.setEnabled(false);
            }
        });
        tvDropUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dropdown by restoring the alpha, visibility, backgrounds and paging
                // that the open handler changed.
                img_back.setAlpha(1f);
                viewPager.setAlpha(1f);
                img_back.setEnabled(true);
                imgTriangle.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                tvDropDown.setVisibility(View.VISIBLE);
                tvDropUp.setVisibility(View.GONE);
                lToolbar.setBackgroundResource(R.color.white);
                tabLayout.setBackgroundResource(R.color.white);
                viewPager.disableScroll(false);
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the container around the list closes the dropdown through tvDropUp's
                // handler, so the close steps live in one place.
                tvDropUp.performClick();
            }
        });
    }

    private void inItUi() {
        viewPager = findViewById(R.id.pager);


        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSubject.setLayoutManager(layoutManager);
        rvSubject.setHasFixedSize(true);

        btnAddCart = findViewById(R.id.btnLogin);


        noDataFound = findViewById(R.id.noDataFound);
        btn_retry = findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(this);

        // Taps on a subject come back to onItemClick on this activity.
        quesBankAllAdapter = new QBankDropDownAdapter(this, qBankVideoModels);
        rvSubject.setAdapter(quesBankAllAdapter);
        quesBankAllAdapter.setOnItemClickListener(this);

        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();
        chapterList = new ArrayList<>();
        quesList = new ArrayList<>();


        // These replace the empty lists made above with the cached ones. With no cached chapters,
        // the code fetches when online or shows the internet dialog when offline; any other case
        // builds the tabs from the cache. Question types are fetched only on the chapter-fetch
        // path.
        chapterList = QuestionBankDBController.getInstance(this).getChapterTypeList(subjectId);
        quesList = QuestionBankDBController.getInstance(this).getQuesTypeList(subjectId);
        if (chapterList != null && chapterList.size() <= 0 && Utility.checkInternetConnection(this)) {
            getChapterList(preference.getHeader(), boardId, mediumId, classId, subjectId);
        } else if (chapterList != null && chapterList.size() <= 0 && !Utility.checkInternetConnection(this)) {
            showAlertInternet();
        } else {
            setTab();
        }

        setOnClickListener();

        tvCount = findViewById(R.id.tvCount);

        rlCart = findViewById(R.id.rlCart);

        main = findViewById(R.id.main);
        layout_free_trial = findViewById(R.id.layout_free_trial);
        databaseManager = DatabaseManager.getInstance(this);
        // The badge shows the number of cart rows; it is refreshed again after an add and in every
        // onResume.
        tvCount.setText(databaseManager.countCart() + "");

        TouchableView touchableView = new TouchableView(this, rlCart, "Question Bank");

        // Raises the badge above its sibling views so the cart icon does not cover it.
        tvCount.bringToFront();
        tvCount.invalidate();

        checkAppGide();

        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the pager while the dropdown is open closes it.
                tvDropUp.performClick();
            }
        });

    }


    private void btnStateChange() {
        // Puts the button in its added-to-cart state. Because subjectPrice is a double, a USD
        // price of 5 reads "$5.0 | " followed by the added-to-cart text; any other currency uses
        // the rupee string instead of "$".
        btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
        btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
        if (currency.equalsIgnoreCase(Constant.USD)) {
            btnAddCart.setText("$" + subjectPrice + " | " + getString(R.string.added_to_cart));
        } else {
            btnAddCart.setText(getString(R.string.Rs) + subjectPrice + " | " + getString(R.string.added_to_cart));
        }

        // A free subject replaces that text with the free-trial label and removes the click
        // listener, so the button cannot add again.
        if (subjectPrice == 0) {
            btnAddCart.setText("" + getString(R.string.free_trial));
            btnAddCart.setOnClickListener(null);
            btnAddCart.setClickable(false);
        }

    }

    /**
     * Shows the guide overlay until it has been dismissed once.
     */
    private void checkAppGide() {
        // onClick sets and saves this flag when the overlay or its done text is tapped, so the
        // overlay stays hidden on later launches.
        if (!preference.isChapterbais()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    private void setOnClickListener() {
        img_back.setOnClickListener(this);
        btnAddCart.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
    }

    private void setTab() {

        // setTab can run more than once during a fetch, so the old tabs are removed first to avoid
        // duplicates. A new adapter is then created so that the current lists are read again.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.by_chapter)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.by_type)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The tab count, two here, tells BankAdapter how many pages to build.
        adapter = new BankAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), subjectId, chapterList, quesList);
        viewPager.setAdapter(adapter);
        // Page swipes move the selected tab, and the tab listener below moves the pager to the
        // tapped tab, keeping the two in sync both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                // Hides the no-data view and fetches the chapters again, or reopens the internet
                // dialog when still offline.
                noDataFound.setVisibility(View.GONE);
                if (Utility.checkInternetConnection(this)) {
                    getChapterList(preference.getHeader(), boardId, mediumId, classId, subjectId);
                } else {
                    showAlertInternet();
                }
                break;
            case R.id.im_back:
                finish();
                break;
            case R.id.rlOverlay:
                rlOverlay.setVisibility(View.GONE);
                // Saving the flag keeps checkAppGide from showing the overlay on later launches.
                preference.setChapterbais(true);
                preference.save(this);
                break;

            case R.id.rlCart:
                startActivity(new Intent(this, CartDetailsActivity.class));
                break;

            case R.id.tx_done:
                rlOverlay.setVisibility(View.GONE);
                preference.setChapterbais(true);
                preference.save(this);
                break;

            case R.id.btnLogin:
                if (preference.getFreeDate().equalsIgnoreCase("")) { // only when no free trial is active
                    // After the insert, the badge is recounted and btnStateChange shows the added
                    // state; later onResume calls find the row through isCartItemExist.
                    databaseManager.insertIntoCart(cartLocalData);
                    tvCount.setText(databaseManager.countCart() + "");
                    AnalyticsUtil.getInstance().trackEvent("Question Bank", "Add to cart", null);
                    btnStateChange();

                }
                break;
        }
    }

    private void showAlertInternet() {
        // Registers this activity so the dialog's retry button calls onRetryClick.
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must match qBankVideoModels, since the dropdown adapter was built over this
        // list.
        QuestionBankList qBankVideoModel = qBankVideoModels.get(position);
        Intent intent = new Intent(this, QuestionBankActivity.class);
        intent.putExtra(Constant.KEY_SUBJECT_NAME, qBankVideoModel.getSubName());
        intent.putExtra(Constant.KEY_SUBJECT_ID, qBankVideoModel.getSubQuesID());
        intent.putExtra("is_purchased", qBankVideoModel.isUserBuySubject());
        // With the country set to India the INR price and currency are sent; any other country
        // gets the USD price, and the currency then picks the symbol in the button text.
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            intent.putExtra("subject_price", qBankVideoModel.getPriceInr());
            intent.putExtra("currency", Constant.INR);
        } else {
            intent.putExtra("subject_price", qBankVideoModel.getPriceUsd());
            intent.putExtra("currency", Constant.USD);
        }

        // The current static isFree is passed on, not a value taken from the chosen subject.
        intent.putExtra("isFree", isFree);
        startActivity(intent);
        // Finishing means back does not return to the previous subject's screen.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts the cart so that changes made while another screen was in front, such as the
        // cart details screen, show here.
        if (tvCount != null && databaseManager != null) tvCount.setText(databaseManager.countCart() + "");

        // Each later block below overrides the earlier ones. For example, with isFree false, the
        // item in the cart and a free date saved, the button ends up showing "Free Trial Will
        // Expire On" and that date, and the cart is hidden.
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


        if (databaseManager.isCartItemExist(cartLocalData)) btnStateChange();


        // Purchased or free subjects show neither the trial layout nor the cart.
        if (isBuySubject || subjectPrice == 0) {
            layout_free_trial.setVisibility(View.GONE);
            findViewById(R.id.rlCart).setVisibility(View.GONE);
        }

        if (!preference.getFreeDate().equalsIgnoreCase("")) {
            btnAddCart.setBackgroundResource(R.drawable.rounded_btn_green_filled);
            btnAddCart.setTextColor(Color.parseColor("#FFFFFF"));
            btnAddCart.setText("Free Trial Will Expire On " + preference.getFreeDate());
            findViewById(R.id.rlCart).setVisibility(View.GONE);
        }
    }

    /**
     * Shows a non-cancelable progress dialog. getQuestionType's callbacks dismiss it, and paths
     * that skip getQuestionType dismiss it directly. 401 logs out, and 404 only closes the
     * dialog.
     */
    private void getChapterList(String header, final String boardId, final String mediumId, final String classId, final String subjectId) {
        // The dialog is not cancelable, so it stays up until one of the callbacks dismisses it.
        dialog.setMessage("Please wait");
        dialog.setCancelable(false);
        dialog.show();
        apiInterface.getChapterList(header, boardId, mediumId, classId, subjectId).enqueue(new Callback<RfChapterType>() {
            @Override
            public void onFailure(Call<RfChapterType> call, Throwable t) {
                // Even on failure the types are still requested, so that the dialog is dismissed
                // and the tabs are built from whatever lists exist.
                call.cancel();
                getQuestionType(preference.getHeader(), boardId, mediumId, classId, subjectId, chapterList);
                Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
            }

            @Override
            public void onResponse(Call<RfChapterType> call, Response<RfChapterType> response) {
                // The body can be null, for example for non-2xx codes. Codes other than the four
                // handled below leave the dialog showing.
                RfChapterType message = response.body();
                switch (response.code()) {
                    case 200:
                        if (message != null && message.getSucesss()) {
                            // clear the cached chapters of this subject before storing the new ones
                            QuestionBankDBController.getInstance(QuestionBankActivity.this).deleteChapterTypeList(subjectId);
                            // An empty chapter list shows the no-data view and builds the tabs
                            // without asking for types.
                            if (message.getLstQuestionBankChapter() != null && message.getLstQuestionBankChapter().size() == 0) {
                                noDataFound.setVisibility(View.VISIBLE);
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                setTab();
                            } else {
                                for (LstQuestionBankChapter lstQuestionBankChapter : message.getLstQuestionBankChapter()) {

                                    TypeModel model = new TypeModel();
                                    // Only chapters with isAnswer equal to 1 and at least one
                                    // question are kept: a chapter with 0 questions is dropped,
                                    // and one with 3 questions is kept.
                                    if (lstQuestionBankChapter.getIsAnswer() == 1 && lstQuestionBankChapter.getQuestionCount() > 0) {
                                        model.setChapterId(lstQuestionBankChapter.getChapterID());
                                        model.setCount(lstQuestionBankChapter.getQuestionCount());
                                        model.setIsSolved(lstQuestionBankChapter.getIsAnswer());
                                        model.setType(lstQuestionBankChapter.getChapterName());
                                        model.setSubjectId(subjectId);
                                        chapterList.add(model);
                                    }
                                }
                                // Stores the filtered chapters after the delete above, so the
                                // cache holds only this response's entries for the subject.
                                QuestionBankDBController.getInstance(QuestionBankActivity.this).insertChapterType(chapterList);

                                // Types are fetched only when none are cached. getQuestionType
                                // closes the dialog and builds the tabs; otherwise it is done here.
                                if ((quesList == null || quesList.size() <= 0) && Utility.checkInternetConnection(QuestionBankActivity.this)) {
                                    getQuestionType(preference.getHeader(), boardId, mediumId, classId, subjectId, chapterList);
                                } else {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    setTab();
                                }
                            }

                        } else {
                            // Both branches still fetch the types; only a missing or non-empty
                            // list also shows the error snackbar.
                            if (message != null && message.getLstQuestionBankChapter() != null && message.getLstQuestionBankChapter().size() == 0) {
                                getQuestionType(preference.getHeader(), boardId, mediumId, classId, subjectId, chapterList);
                            } else {
                                getQuestionType(preference.getHeader(), boardId, mediumId, classId, subjectId, chapterList);
                                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                            }
                        }
                        break;
                    case 401:
                        Utility.logout(getApplicationContext());
                        break;
                    case 404:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        break;
                    case 500:
                        // A server error still goes on to the types request, which dismisses the
                        // dialog and builds the tabs.
                        getQuestionType(preference.getHeader(), boardId, mediumId, classId, subjectId, chapterList);
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                }
            }
        });
    }

    /**
     * Ends the loading chain: every outcome dismisses the dialog and calls setTab. The chapterList
     * parameter is used only to choose between the no-data view and the error snackbar when the
     * request is not successful.
     */
    private void getQuestionType(String header, final String boardId, final String mediumId, final String classId, final String subjectId, final ArrayList<TypeModel> chapterList) {
        apiInterface.getQuestionType(header, boardId, mediumId, classId, subjectId).enqueue(new Callback<RfQuestionType>() {
            @Override
            public void onFailure(Call<RfQuestionType> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                setTab();
                Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
            }

            @Override
            public void onResponse(Call<RfQuestionType> call, Response<RfQuestionType> response) {

                RfQuestionType message = response.body();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (message != null && message.getSucesss()) {

                    // The cached types for this subject are cleared first, so the insert below
                    // replaces them rather than adding to them.
                    QuestionBankDBController.getInstance(QuestionBankActivity.this).deleteQuesTypeList(subjectId);

                    if (message.getLstQuestionBankType() != null && message.getLstQuestionBankType().size() == 0) {
                        noDataFound.setVisibility(View.VISIBLE);
                    } else {
                        for (LstQuestionBankType quesData : message.getLstQuestionBankType()) {
                            // Keeps only solved types with more than 10 questions: a total of 10
                            // is dropped, and 11 is kept.
                            if (quesData.getIsSolved() == 1 && quesData.getTotalQuestion() > 10) {
                                TypeModel model = new TypeModel();
                                model.setQuestionTypeId(quesData.getQuestionTypeID());
                                model.setCount(quesData.getTotalQuestion());
                                model.setIsSolved(quesData.getIsSolved());
                                model.setType(quesData.getQuestionTypeName());
                                model.setSubjectId(subjectId);
                                quesList.add(model);
                            }
                        }
                        QuestionBankDBController.getInstance(QuestionBankActivity.this).insertQuesType(quesList);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    // The no-data view appears only when there are no chapters and the server also
                    // sent an empty type list; every other unsuccessful case shows the error
                    // snackbar.
                    if (chapterList != null && chapterList.size() == 0 && message != null && message.getLstQuestionBankType() != null && message.getLstQuestionBankType().size() == 0) {
                        noDataFound.setVisibility(View.VISIBLE);
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }
                }
                // Rebuilding the tabs here hands the freshly filled lists to a new BankAdapter.
                setTab();
            }
        });

    }

    @Override
    public void onRetryClick() {
        // A retry from the internet dialog refetches only when a connection is present; otherwise
        // it does nothing.
        if (Utility.checkInternetConnection(this)) {
            getChapterList(preference.getHeader(), boardId, mediumId, classId, subjectId);
        }
    }
}
