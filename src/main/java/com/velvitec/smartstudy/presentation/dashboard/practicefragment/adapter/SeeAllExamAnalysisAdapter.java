/*
 * Binds exam-analysis items into rows that show the subject name, a year and chapter count line,
 * an image, and a price area. The state of that area depends on four inputs: the stored free date,
 * the two free flags, the country and whether the user bought the subject. onBindViewHolder picks
 * one button state ("Free", add-to-cart, "View" or "Added") and, for priced items, stores a
 * CartLocalData on the holder. The cart-exists check and the cart-area click both use that stored
 * object. A cart tap inserts the item through DatabaseManager, rebinds every row and calls
 * onCartItemAdd; a row tap reports its position through onItemSubjectClickListener.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.repository.pojo.rfpractice.ExamAnalysis;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SeeAllExamAnalysisAdapter extends RecyclerView.Adapter<SeeAllExamAnalysisAdapter.DataObjectHolder> {
    private List<ExamAnalysis> mDataArray;
    private Context context;
    private onRecyclerSolutionClickListener mItemClickListener;
    /**
     * Together with free, this flag hides the price, button and cart area when no free date is
     * stored; isFree alone is also rechecked when the cart area is tapped.
     */
    public boolean isFree;
    public Preference preference;
    public boolean free;
    public DatabaseManager databaseManager;
    /**
     * Compared case-insensitively with Constant.INDIA to choose rupee prices; any other value,
     * including a different spelling, falls through to the USD prices.
     */
    public String country;

    public SeeAllExamAnalysisAdapter(Context mContext, List<ExamAnalysis> myDataArray, String country, boolean isFree, boolean free) {
        this.context = mContext;
        this.mDataArray = myDataArray;
        this.country = country;
        this.isFree = isFree;
        preference = Preference.getInstance(context);
        this.free = free;
        databaseManager = DatabaseManager.getInstance(context);
    }

    /**
     * Callbacks to the host: a row (or "View" button) tap with its adapter position, and a notice
     * after an item was inserted into the cart.
     */
    public interface onRecyclerSolutionClickListener {
        void onItemSubjectClickListener(View v, int position);

        void onCartItemAdd();
    }

    /**
     * The cart-area click calls onCartItemAdd without a null check, so this must be set before a
     * user can tap the cart area.
     */
    public void setonItemSubjectClickListener(onRecyclerSolutionClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attach to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.row_see_all_examanalysis, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        // Rows are recycled, so every view this method may hide or change is first reset here:
        // price shown, market price hidden, button hidden, cart area shown, cart data cleared. Without the reset, a row
        // reused from a "Free" or "Added" item would keep that state.
        ExamAnalysis examAnalysis = mDataArray.get(position);
        holder.tvSellPrice.setVisibility(View.VISIBLE);
        holder.tvActualPrice.setVisibility(View.GONE);
        holder.btnLogin.setVisibility(View.GONE);
        holder.rlCart.setVisibility(View.VISIBLE);
        holder.cartLocalData = null;
        holder.tvSubName.setText(Utility.capitalize(examAnalysis.getSubName()));
        String yearText = "";
        // With a year count of 5 and a chapter count of 12 the label reads "5 Years  . 12
        // Chapter"; no singular form is chosen for a count of 1.
        yearText = examAnalysis.getYearCount() + " Years";
        String chapterText = "";
        chapterText = yearText + "  . " + examAnalysis.getChapterCount() + " Chapter";
        holder.tvYearCount.setText(chapterText);
        // The placeholder drawable shows while the image loads and also stays if the load fails.
        Picasso.get()
                .load(examAnalysis.getImgAnalysis())
                .placeholder(R.drawable.ic_video_placeholder)
                .error(R.drawable.ic_video_placeholder)
                .into(holder.imgAnalysis);
        // Any non-empty stored free date switches every row into the free display;
        // equalsIgnoreCase is called on the result, so this getter must not return null.
        String freeDate = preference.getFreeDate();

        // In free mode the cart area is hidden and no cart data is built, so nothing can be added;
        // the price still shows when it is positive.
        if (!freeDate.equalsIgnoreCase("")) {
            holder.btnLogin.setVisibility(View.VISIBLE);
            holder.btnLogin.setText("Free");
            holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
            holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
            holder.rlCart.setVisibility(View.GONE);

            if (country.equalsIgnoreCase(Constant.INDIA)) {
                if (examAnalysis.getPriceInr() > 0) {
                    holder.tvSellPrice.setText(context.getString(R.string.Rs) + examAnalysis.getPriceInr());
                } else {
                    // INVISIBLE rather than GONE keeps the price's space so the row layout does
                    // not shift.
                    holder.tvSellPrice.setVisibility(View.INVISIBLE);
                }

            } else {

                if (examAnalysis.getPriceUsd() > 0) {
                    holder.tvSellPrice.setText("$" + examAnalysis.getPriceUsd());
                } else {
                    holder.tvSellPrice.setVisibility(View.INVISIBLE);
                }
            }
        } else {

            // With no free date stored, either flag hides all purchase controls and skips the cart
            // and purchase handling below.
            if (isFree || free) {
                holder.tvSellPrice.setVisibility(View.GONE);
                holder.btnLogin.setVisibility(View.GONE);
                holder.rlCart.setVisibility(View.GONE);
            } else {

                if (country.equalsIgnoreCase(Constant.INDIA)) {
                    if (examAnalysis.getPriceInr() > 0) {
                        holder.tvSellPrice.setText(context.getString(R.string.Rs) + examAnalysis.getPriceInr());
                        // The struck market price appears only when the market price is positive
                        // and above the sale price, and CheckDoubleValues also passes. For
                        // example, a market price of 500 against a sale price of 300 shows a
                        // struck "500" with the rupee prefix, while a sale price of 500 or more
                        // hides it.
                        if (examAnalysis.getINR_PaperSetMarket() <= 0 || examAnalysis.getPriceInr() <= 0 || examAnalysis.getPriceInr() >= examAnalysis.getINR_PaperSetMarket()) {
                            holder.tvActualPrice.setVisibility(View.GONE);
                        } else {

                            if (Utility.CheckDoubleValues(examAnalysis.getINR_PaperSetMarket(), examAnalysis.getPriceInr())) {
                                // The strike tags make Html.fromHtml render the old price crossed
                                // out.
                                holder.tvActualPrice.setText(Html.fromHtml("<strike>" + context.getString(R.string.Rs) + String.valueOf(examAnalysis.getINR_PaperSetMarket()) + "</strike>"));
                                holder.tvActualPrice.setVisibility(View.VISIBLE);
                            }
                        }
                        // The button stays GONE here because the reset hid it and only the cart
                        // area is shown for a priced item; this styling shows only if the
                        // purchased or "Added" branch below makes the button visible.
                        holder.btnLogin.setTextColor(context.getResources().getColor(R.color.oye_green));
                        holder.btnLogin.setText(context.getString(R.string.add_to_cart));
                        holder.btnLogin.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);
                        // This object is the key that isCartItemExist looks up and the record that
                        // insertIntoCart stores for this row.
                        holder.cartLocalData = new CartLocalData(examAnalysis.getPriceInr(), Constant.INR,
                                examAnalysis.getSubName(), examAnalysis.getSubId(), Constant.COLUMN_CART_EXAM_ANALYSIS);

                    } else {
                        // A zero or negative price is shown as a free item with no cart area, and
                        // cartLocalData stays null.
                        holder.btnLogin.setVisibility(View.VISIBLE);
                        holder.btnLogin.setText("Free");
                        holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
                        holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                        holder.tvSellPrice.setVisibility(View.INVISIBLE);
                        holder.rlCart.setVisibility(View.GONE);
                    }

                } else {

                    // Same rules as the rupee branch, using USD prices and Constant.USD.
                    if (examAnalysis.getPriceUsd() > 0) {
                        holder.btnLogin.setTextColor(context.getResources().getColor(R.color.oye_green));
                        holder.btnLogin.setText(context.getString(R.string.add_to_cart));
                        holder.btnLogin.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);
                        holder.tvSellPrice.setText("$" + examAnalysis.getPriceUsd());

                        if (examAnalysis.getUSD_PaperSetMarket() <= 0 || examAnalysis.getPriceUsd() <= 0 || examAnalysis.getPriceUsd() >= examAnalysis.getUSD_PaperSetMarket()) {
                            holder.tvActualPrice.setVisibility(View.GONE);
                        } else {
                            if (Utility.CheckDoubleValues(examAnalysis.getUSD_PaperSetMarket(), examAnalysis.getPriceUsd())) {
                                holder.tvActualPrice.setText(Html.fromHtml("<strike>" + "$" + String.valueOf(examAnalysis.getUSD_PaperSetMarket()) + "</strike>"));
                                holder.tvActualPrice.setVisibility(View.VISIBLE);
                            }
                        }
                        holder.cartLocalData = new CartLocalData(examAnalysis.getPriceUsd(), Constant.USD,
                                examAnalysis.getSubName(), examAnalysis.getSubId(), Constant.COLUMN_CART_EXAM_ANALYSIS);
                    } else {
                        holder.btnLogin.setVisibility(View.VISIBLE);
                        holder.btnLogin.setText("Free");
                        holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
                        holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                        holder.tvSellPrice.setVisibility(View.INVISIBLE);
                        holder.rlCart.setVisibility(View.GONE);

                    }
                }

                // A purchased subject overrides the state chosen above: a "View" button with the
                // price and no cart area.
                if (examAnalysis.isUserBuySubject()) {
                    holder.tvSellPrice.setVisibility(View.VISIBLE);
                    holder.btnLogin.setVisibility(View.VISIBLE);
                    holder.rlCart.setVisibility(View.GONE);
                    holder.btnLogin.setTextColor(context.getResources().getColor(R.color.oye_green));
                    holder.btnLogin.setText("View");
                    holder.btnLogin.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);
                    if (country.equalsIgnoreCase(Constant.INDIA)) {
                        holder.tvSellPrice.setText(context.getString(R.string.Rs) + examAnalysis.getPriceInr());
                        if (examAnalysis.getINR_PaperSetMarket() <= 0 || examAnalysis.getPriceInr() <= 0 || examAnalysis.getPriceInr() >= examAnalysis.getINR_PaperSetMarket()) {
                            holder.tvActualPrice.setVisibility(View.GONE);
                        } else {

                            if (Utility.CheckDoubleValues(examAnalysis.getINR_PaperSetMarket(), examAnalysis.getPriceInr())) {
                                holder.tvActualPrice.setText(Html.fromHtml("<strike>" + context.getString(R.string.Rs) + String.valueOf(examAnalysis.getINR_PaperSetMarket()) + "</strike>"));
                                holder.tvActualPrice.setVisibility(View.VISIBLE);
                            }
                        }
                        // Cart data is still built for a bought item so the holder carries it,
                        // though the cart listener is not attached in this branch.
                        holder.cartLocalData = new CartLocalData(examAnalysis.getPriceInr(), Constant.INR,
                                examAnalysis.getSubName(), examAnalysis.getSubId(), Constant.COLUMN_CART_EXAM_ANALYSIS);
                        // A purchased item with a zero price keeps its slot but hides the price.
                        if (examAnalysis.getPriceInr() <= 0) {
                            holder.tvSellPrice.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        holder.tvSellPrice.setText("$" + examAnalysis.getPriceUsd());
                        if (examAnalysis.getUSD_PaperSetMarket() <= 0 || examAnalysis.getPriceUsd() <= 0 || examAnalysis.getPriceUsd() >= examAnalysis.getUSD_PaperSetMarket()) {
                            holder.tvActualPrice.setVisibility(View.GONE);
                        } else {
                            if (Utility.CheckDoubleValues(examAnalysis.getUSD_PaperSetMarket(), examAnalysis.getPriceUsd())) {
                                holder.tvActualPrice.setText(Html.fromHtml("<strike>" + "$" + String.valueOf(examAnalysis.getUSD_PaperSetMarket()) + "</strike>"));
                                holder.tvActualPrice.setVisibility(View.VISIBLE);
                            }
                        }
                        holder.cartLocalData = new CartLocalData(examAnalysis.getPriceUsd(), Constant.USD,
                                examAnalysis.getSubName(), examAnalysis.getSubId(), Constant.COLUMN_CART_EXAM_ANALYSIS);

                        if (examAnalysis.getPriceUsd() <= 0) {
                            holder.tvSellPrice.setVisibility(View.INVISIBLE);
                        }
                    }

                    // Forwards the button tap to the row so it is reported through the same
                    // onItemSubjectClickListener path, with the row's position.
                    holder.btnLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.itemView.performClick();

                        }
                    });

                } else {
                    // For an unbought item already stored in the cart, the button shows "Added"
                    // and the cart area is hidden, so it cannot be added twice from this screen.
                    if (databaseManager.isCartItemExist(holder.cartLocalData)) {
                        holder.btnLogin.setVisibility(View.VISIBLE);
                        holder.rlCart.setVisibility(View.GONE);
                        holder.btnLogin.setText("Added");
                        holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
                        holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                    } else {
                        // The cart listener is attached only when the item is not yet in the cart.
                        holder.rlCart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The conditions are checked again at tap time: the free flag, an
                                // empty free date, and a button that does not read "Free".
                                if (!isFree && preference.getFreeDate().equalsIgnoreCase("") && !holder.btnLogin.getText().toString().equalsIgnoreCase("Free")) {
                                    databaseManager.insertIntoCart(holder.cartLocalData);
                                    // A full rebind runs this method again for every row, so this
                                    // row now finds its item in the cart and shows "Added".
                                    notifyDataSetChanged();
                                    mItemClickListener.onCartItemAdd();

                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override

    public int getItemCount() {
        return mDataArray.size();
    }

    /**
     * Caches the row's views and the cart data of the item currently bound to it.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private TextView tvSubName, tvYearCount, tvSellPrice, tvActualPrice;
        private ImageView imgAnalysis;
        private Button btnLogin;
        public View view;
        private View rlCart;
        /**
         * Null when the bound item is free or the free display is active; otherwise set to the
         * item's price and currency.
         */
        private CartLocalData cartLocalData;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvSubName = (TextView) itemView.findViewById(R.id.tvSubName);
            tvYearCount = (TextView) itemView.findViewById(R.id.tvYearCount);
            tvSellPrice = (TextView) itemView.findViewById(R.id.tvSellPrice);
            tvActualPrice = (TextView) itemView.findViewById(R.id.tvActualPrice);
            imgAnalysis = (ImageView) itemView.findViewById(R.id.imgAnalysis);
            btnLogin = (Button) itemView.findViewById(R.id.btnLogin);
            rlCart = itemView.findViewById(R.id.rlCart);

            // Set once per holder; getAdapterPosition is read at tap time, so the reported
            // position follows the row even after rebinds, and it is NO_POSITION if the row is no
            // longer in the data set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemSubjectClickListener(v, getAdapterPosition());
                    }
                }
            });


        }
    }
}
