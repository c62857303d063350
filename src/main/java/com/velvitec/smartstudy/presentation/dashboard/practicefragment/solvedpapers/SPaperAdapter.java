/*
 * Binds each solved-paper subject to a row that shows its name, icon, a price label, a purchase
 * button, a cart view and a nested horizontal list of that subject's paper years. onBindViewHolder
 * first resets the row's views. It then picks one display state from the free-trial date in
 * Preference, the subject's purchase flag, the two free flags passed in by the caller and the
 * saved country, and setItem fills in the shared parts afterwards. Rows with a positive price
 * carry a CartLocalData that is checked against, and inserted into, the local cart through
 * DatabaseManager. Row taps and cart additions are reported to the listener registered with
 * setOnItemClickListener.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.YearAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.SolvedPaperModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter to handle all the solved papers, grouped by subject
 */
public class SPaperAdapter extends RecyclerView.Adapter<SPaperAdapter.DataObjectHolder> {

    /**
     * Overwritten by setItem on every bind with the filtered years of the row being bound, so the
     * list given to the constructor is never what the rows display.
     */
    private List<ListPaperSetBySubject> yearList;
    private List<SolvedPaperModel> mDataArray;
    private Activity context;
    /**
     * Holds only the YearAdapter created by the most recent setItem call; each row's nested list
     * keeps its own instance.
     */
    private YearAdapter adapter;
    public DatabaseManager databaseManager;
    /**
     * If either this flag or free is true, the price and cart controls are hidden for subjects the
     * user has not bought, unless a free-trial date is set.
     */
    private boolean isFree;
    private boolean free;
    private Preference preference;
    /**
     * Read once from Preference in the constructor and compared with Constant.INDIA to choose
     * between the INR and USD price fields.
     */
    public String country;
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private TextView tvSubName, tvActualPrice, tvYearsCount;
        /**
         * Cart entry for this row's subject. It is reset to null at the start of each bind and set
         * only on the paid path when the price is positive, so it stays null for free, bought,
         * trial and zero-price rows.
         */
        public CartLocalData cartLocalData;
        private TextView tvSellPrice;
        private Button btnLogin;
        private View rlCart;
        private CircleImageView imgPapers;
        private ImageView imgArrow;
        private RecyclerView rvYears;
        public View view;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvActualPrice = itemView.findViewById(R.id.tvActualPrice);
            tvYearsCount = itemView.findViewById(R.id.tvYearsCount);
            tvSubName = itemView.findViewById(R.id.tvSubName);
            tvSellPrice = itemView.findViewById(R.id.tvSellPrice);
            btnLogin = itemView.findViewById(R.id.btnLogin);
            imgPapers = itemView.findViewById(R.id.imgPapers);
            rvYears = itemView.findViewById(R.id.rvYears);
            rlCart = itemView.findViewById(R.id.rlCart);
            imgArrow = itemView.findViewById(R.id.imgArrow);
            // Passes the holder's current adapter position rather than a captured one, so a tap
            // still maps to the right item after rows are recycled or moved; taps do nothing until
            // a listener is set.
            itemView.setOnClickListener(view -> {
                if (mItemClickListener != null)
                    mItemClickListener.onItemSolutionClickListener(view, getAdapterPosition());
            });
        }
    }

    /**
     * Implemented by the host screen. The first method handles row taps, and the second is called
     * after a subject has been inserted into the cart.
     */
    public interface onRecyclerSolutionClickListener {
        void onItemSolutionClickListener(View view, int position);
        void onCartItemAdd();
    }

    public void setOnItemClickListener(onRecyclerSolutionClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }

    private onRecyclerSolutionClickListener mItemClickListener;

    /**
     * The isFree and free flags arrive already computed by the caller. The DatabaseManager
     * obtained here serves the cart lookups and inserts made during binding.
     */
    public SPaperAdapter(Activity context, List<SolvedPaperModel> myDataSet, List<ListPaperSetBySubject> yearList, Preference preference, boolean isFree, boolean free) {
        this.context = context;
        this.mDataArray = myDataSet;
        this.yearList = yearList;
        this.preference = preference;
        this.country = preference.getCountry();
        this.isFree = isFree;
        this.free = free;
        databaseManager = DatabaseManager.getInstance(context);
    }

    /**
     * Fills the parts that every display state shares. It must run after onBindViewHolder has
     * settled the button and cart visibility, because the arrow choice below reads them.
     */
    private void setItem(SolvedPaperModel model, DataObjectHolder holder) {
        holder.tvSubName.setText(Utility.capitalize(model.getSubName()));
        // The subject placeholder is shown while the image loads and stays in place if loading
        // fails.
        Picasso.get().load(model.getSubImage()).placeholder(R.drawable.ic_subject_placeholder)
                .error(R.drawable.ic_subject_placeholder).into(holder.imgPapers);

        // Each bind gives the nested list a fresh horizontal layout manager and a new adapter,
        // since the holder may previously have shown another subject.
        LinearLayoutManager layoutManagerold = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.rvYears.setLayoutManager(layoutManagerold);
        holder.rvYears.setNestedScrollingEnabled(false);
        holder.rvYears.setHasFixedSize(true);

        // Keeps only the year entries whose subject id equals the model's own and copies each into
        // a new ListPaperSetBySubject. For example, a model with five entries, three of them for
        // its own subject, yields three years and a label of "3 " followed by the txt_years
        // string.
        yearList = new ArrayList<>();
        for (int i = 0; i < model.getYearList().size(); i++) {
            String id = model.getYearList().get(i).getSubId();
            if (model.getSubId().equals(id)) {
                String paperSetId = model.getYearList().get(i).getPaperSetId();
                String paperSetName = model.getYearList().get(i).getPaperSetName();
                int paperTotalMarks = model.getYearList().get(i).getPaperTotalMarks();
                String year = model.getYearList().get(i).getYear();
                String yearId = model.getYearList().get(i).getYearId();
                String subjectName = model.getYearList().get(i).getSubjectName();
                ListPaperSetBySubject dto = new ListPaperSetBySubject(year, yearId, paperSetId, paperSetName, id, paperTotalMarks,subjectName);
                yearList.add(dto);

            }
        }
        // Tracing the branches of onBindViewHolder, the arrow is shown only for bought subjects
        // and when either free flag is set, because every other state leaves the cart view or the
        // button VISIBLE.
        if (holder.rlCart.getVisibility() == View.VISIBLE || holder.btnLogin.getVisibility() == View.VISIBLE) {
            holder.tvYearsCount.setText(yearList.size() + " " + context.getResources().getString(R.string.txt_years));
            holder.imgArrow.setVisibility(View.GONE);
        } else {
            holder.tvYearsCount.setText(yearList.size() + " " + context.getResources().getString(R.string.txt_years));
            holder.imgArrow.setVisibility(View.VISIBLE);
        }


        // The nested YearAdapter receives the filtered list built above.
        adapter = new YearAdapter(context, yearList, preference);
        holder.rvYears.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null data list is treated as empty.
        return mDataArray != null ? mDataArray.size() : 0;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        // Every view this method may change is reset first, because holders are recycled and would
        // otherwise keep the previous subject's state.
        SolvedPaperModel model = mDataArray.get(position);
        holder.tvSellPrice.setVisibility(View.VISIBLE);
        holder.tvActualPrice.setVisibility(View.GONE);
        //Hide theActive button
        holder.btnLogin.setVisibility(View.INVISIBLE);
        //Show the Add to cart button
        holder.rlCart.setVisibility(View.VISIBLE);
        holder.imgArrow.setVisibility(View.GONE);

        // Cleared so that a recycled holder never carries another subject's cart entry into the
        // isCartItemExist check below.
        holder.cartLocalData = null;
        // A non-empty free-trial date takes precedence over the purchase state and the free flags.
        // The button reads "Free" and the cart view is hidden, but the price is still shown.
        if (!preference.getFreeDate().equalsIgnoreCase("")) {
            holder.btnLogin.setVisibility(View.VISIBLE);
            holder.btnLogin.setText("Free");
            holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
            holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
            holder.rlCart.setVisibility(View.GONE);
            // India uses the INR fields and every other country uses the USD fields; a price of
            // zero or less hides the sell-price label.
            if (country.equalsIgnoreCase(Constant.INDIA)) {
                if (model.getPriceInr() > 0.0) {
                    holder.tvSellPrice.setText(" " + context.getResources().getString(R.string.dot) + " " + context.getString(R.string.Rs) + String.valueOf(model.getPriceInr()));


                    // The struck-through market price appears only when both prices are positive,
                    // the sell price is lower and Utility.CheckDoubleValues returns true for the
                    // pair. For example, a market price of 499.0 with a sell price of 299.0 passes
                    // the first three tests, and CheckDoubleValues then decides.
                    if (model.getPriceInrMarket() > 0.0 && model.getPriceInr() > 0.0 && model.getPriceInr() < model.getPriceInrMarket()) {
                        boolean premiumPrice = Utility.CheckDoubleValues(
                                model.getPriceInrMarket(), model.getPriceInr());
                        if (premiumPrice) {
                            // Html.fromHtml turns the strike tag into strikethrough styling on the
                            // market price.
                            holder.tvActualPrice.setText(Html.fromHtml("<strike>" + context.getString(R.string.Rs) +
                                    String.valueOf(model.getPriceInrMarket()+"</strike>")));
                            holder.tvActualPrice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.tvActualPrice.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvSellPrice.setVisibility(View.GONE);
                }
            } else {
                if (model.getPriceUsd() > 0.0) {
                    holder.tvSellPrice.setText(" " + context.getResources().getString(R.string.dot) + " $" + String.valueOf(model.getPriceUsd()));

                    if (model.getPriceUsdMarket() > 0.0 && model.getPriceUsd() > 0.0 && model.getPriceUsd() < model.getPriceUsdMarket()) {

                        boolean premiumPrice = Utility.CheckDoubleValues(
                                model.getPriceUsdMarket(), model.getPriceUsd());
                        if (premiumPrice) {
                            holder.tvActualPrice.setText("  " + context.getResources().getString(R.string.dot) + Html.fromHtml("<strike>" + context.getString(R.string.Rs) +
                                    String.valueOf(model.getPriceUsdMarket()+"</strike>")));
                            holder.tvActualPrice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.tvActualPrice.setVisibility(View.GONE);
                    }

                } else {
                    holder.tvSellPrice.setVisibility(View.GONE);
                }
            }
            setItem(model, holder);
        } else {
            // A bought subject shows no price and no purchase control.
            if (model.isUserBuySubject()) {
                holder.tvSellPrice.setVisibility(View.GONE);
                holder.btnLogin.setVisibility(View.GONE);
                holder.rlCart.setVisibility(View.GONE);
                setItem(model, holder);
            } else {
                // Either free flag hides the price and the cart in the same way as a purchase
                // does.
                if (isFree || free) {
                    holder.tvSellPrice.setVisibility(View.GONE);
                    holder.btnLogin.setVisibility(View.GONE);
                    holder.rlCart.setVisibility(View.GONE);
                    setItem(model, holder);
                } else {
                    // On the paid path, a positive price builds a cart entry in the matching
                    // currency. A zero price falls back to the same white-on-green "Free" button
                    // as the trial state and leaves cartLocalData null.
                    if (country.equalsIgnoreCase(Constant.INDIA)) {
                        if (model.getPriceInr() > 0.0) {
                            holder.tvSellPrice.setText(" " + context.getResources().getString(R.string.dot) + " " + context.getString(R.string.Rs) + String.valueOf(model.getPriceInr()));

                            if (model.getPriceInrMarket() > 0.0 && model.getPriceInr() > 0.0 && model.getPriceInr() < model.getPriceInrMarket()) {
                                boolean premiumPrice = Utility.CheckDoubleValues(
                                        model.getPriceInrMarket(), model.getPriceInr());
                                if (premiumPrice) {
                                    holder.tvActualPrice.setText(Html.fromHtml("<strike>" + context.getString(R.string.Rs) +
                                            String.valueOf(model.getPriceInrMarket()+"</strike>")));
                                    holder.tvActualPrice.setVisibility(View.VISIBLE);
                                }
                            } else {
                                holder.tvActualPrice.setVisibility(View.GONE);
                            }
                            // Only the button's text and style change here. The button stays
                            // INVISIBLE from the reset, and the cart view remains the visible
                            // control.
                            holder.btnLogin.setTextColor(context.getResources().getColor(R.color.oye_green));
                            holder.btnLogin.setText(context.getString(R.string.add_to_cart));
                            holder.btnLogin.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);
                            // The entry records the sell price, not the market price, and is
                            // tagged with Constant.VALUE_CART_SOLVED.
                            holder.cartLocalData = new CartLocalData(model.getPriceInr(), Constant.INR, model.getSubName(), model.getSubId(), Constant.VALUE_CART_SOLVED);

                        } else{
                            holder.btnLogin.setVisibility(View.VISIBLE);
                            holder.btnLogin.setText("Free");
                            holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
                            holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                            holder.tvSellPrice.setVisibility(View.GONE);
                            holder.rlCart.setVisibility(View.GONE);
                        }
                    } else {
                        if (model.getPriceUsd() > 0.0) {
                            holder.btnLogin.setTextColor(context.getResources().getColor(R.color.oye_green));
                            holder.btnLogin.setText(context.getString(R.string.add_to_cart));
                            holder.btnLogin.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);
                            holder.tvSellPrice.setText(" " + context.getResources().getString(R.string.dot) + " $"
                                    + String.valueOf(model.getPriceUsd()));

                            if (model.getPriceUsdMarket() > 0.0 && model.getPriceUsd() > 0.0 && model.getPriceUsd() < model.getPriceUsdMarket()) {

                                boolean premiumPrice = Utility.CheckDoubleValues(
                                        model.getPriceUsdMarket(), model.getPriceUsd());
                                if (premiumPrice) {
                                    holder.tvActualPrice.setText("  " + context.getResources().getString(R.string.dot) + Html.fromHtml("<strike>" + context.getString(R.string.Rs) +
                                            String.valueOf(model.getPriceUsdMarket()+"</strike>")));
                                    holder.tvActualPrice.setVisibility(View.GONE);
                                }
                            } else {
                                holder.tvActualPrice.setVisibility(View.GONE);
                            }
                            holder.cartLocalData = new CartLocalData(model.getPriceUsd(), Constant.USD, model.getSubName(), model.getSubId(), Constant.VALUE_CART_SOLVED);
                        } else {
                            holder.btnLogin.setVisibility(View.VISIBLE);
                            holder.btnLogin.setText("Free");
                            holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
                            holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                            holder.tvSellPrice.setVisibility(View.GONE);
                            holder.rlCart.setVisibility(View.GONE);
                        }
                    }
                    // Runs after either currency branch with whatever cartLocalData that branch
                    // left. A match replaces the cart view with a white-on-green "Added" button.
                    if (databaseManager.isCartItemExist(holder.cartLocalData)) {
                        holder.btnLogin.setVisibility(View.VISIBLE);
                        holder.rlCart.setVisibility(View.GONE);
                        holder.btnLogin.setText("Added");
                        holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
                        holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                    } else {
                        holder.rlCart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The check is repeated at tap time: isFree must be false, no
                                // trial date may be set and the button must not read "Free". This
                                // matters because the listener outlives this bind, and the holder
                                // may have been rebound by the time it is tapped.
                                if (!isFree && preference.getFreeDate().equalsIgnoreCase("") && !holder.btnLogin.getText().toString().equalsIgnoreCase("Free")) {
                                    // After the insert, every row is rebound so this one switches
                                    // to "Added", and the host is notified so it can refresh its
                                    // cart count.
                                    databaseManager.insertIntoCart(holder.cartLocalData);
                                    notifyDataSetChanged();
                                    mItemClickListener.onCartItemAdd();
                                }
                            }
                        });
                    }
                    setItem(model, holder);
                }
            }
        }


    }

    /**
     * Inflates row_solved_paper without attaching it to the parent and leaves the attaching to the
     * RecyclerView.
     */
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_solved_paper, parent, false);
        return new DataObjectHolder(view);

    }
}
