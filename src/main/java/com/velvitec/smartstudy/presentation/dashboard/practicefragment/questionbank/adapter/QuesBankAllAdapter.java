/*
 * Binds question-bank subjects into list rows that show the subject name, chapter and question
 * counts, the price and the cart state. onBindViewHolder picks one display mode per row from the
 * stored free date in Preference, the subject's bought flag, the two constructor free flags and
 * the price for the chosen currency. A paid row builds a CartLocalData and looks it up in the
 * DatabaseManager cart table, which all rows share. Tapping the cart view inserts that item,
 * rebinds every row so it shows "Added", and calls onCartItemAdd. That call has no null check, so
 * setOnItemClickListener must run before any cart tap.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class QuesBankAllAdapter extends RecyclerView.Adapter<QuesBankAllAdapter.DataObjectHolder> {
    /**
     * Kept by reference, not copied; a null list makes getItemCount return 0.
     */
    private List<QuestionBankList> mDataArray;
    private Context context;
    public Preference preference;
    public DatabaseManager databaseManager;
    /**
     * Receives row taps and cart additions; only the row-tap path checks it for null.
     */
    private onQuestionClick mItemClickListener;
    /**
     * Compared case-insensitively with Constant.INDIA to choose rupee prices; any other value uses
     * the USD fields. It is read with equalsIgnoreCase, so it must be non-null when the free date
     * or the paid branch is reached.
     */
    public String country;
    /**
     * With no free date, a true value here or in free hides the price and the cart. isFree is also
     * checked again when the cart view is tapped.
     */
    private boolean isFree;
    private boolean free;

    public QuesBankAllAdapter(Context context,
                              List<QuestionBankList> mDataArray,
                              String country, boolean isFree,
                              boolean free) {
        this.context = context;
        this.country = country;
        this.mDataArray = mDataArray;
        this.isFree = isFree;
        this.free = free;
        preference = Preference.getInstance(context);
        databaseManager = DatabaseManager.getInstance(context);
    }

    @Override
    public int getItemCount() {
        if (mDataArray != null) {
            return mDataArray.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        final QuestionBankList data = mDataArray.get(position);
        // Holders are recycled, so each bind first restores these defaults; later branches then
        // show or hide only what they need.
        holder.tvSellPrice.setVisibility(View.VISIBLE);
        holder.tvActualPrice.setVisibility(View.GONE);
        holder.btnLogin.setVisibility(View.INVISIBLE);
        holder.rlCart.setVisibility(View.VISIBLE);
        // Cleared so a holder never keeps the previous row's cart item; it stays null for every
        // row that gets no price offer.
        holder.cartLocalData = null;

        // A free date is set: every subject is shown as free, prices are informational only
        if (!preference.getFreeDate().equalsIgnoreCase("")) {
            holder.btnLogin.setVisibility(View.VISIBLE);
            holder.btnLogin.setText("Free");
            holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
            holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
            holder.rlCart.setVisibility(View.GONE);

            // The INR and USD branches are the same except for the currency symbol and the getters
            // used.
            if (country.equalsIgnoreCase(Constant.INDIA)) {
                if (data.getPriceInr() > 0) {
                    holder.tvSellPrice.setText(context.getString(R.string.Rs) + data.getPriceInr());
                    // The struck-through market price is shown only when it is above the selling
                    // price and CheckDoubleValues agrees, e.g. market 499 against price 299. If
                    // CheckDoubleValues fails, tvActualPrice stays hidden.
                    if (data.getINR_PaperSetMarket() > 0 && data.getPriceInr() > 0 && data.getPriceInr() < data.getINR_PaperSetMarket()) {
                        if (Utility.CheckDoubleValues(data.getINR_PaperSetMarket(), data.getPriceInr())) {
                            holder.tvActualPrice.setText(Html.fromHtml("<strike>" + context.getString(R.string.Rs) + String.valueOf(data.getINR_PaperSetMarket() + "</strike>")));
                            holder.tvActualPrice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.tvActualPrice.setVisibility(View.GONE);
                    }
                } else {
                    // With a zero rupee price only the green "Free" button and the text lines
                    // show.
                    holder.tvSellPrice.setVisibility(View.GONE);
                }
            } else {
                if (data.getPriceUsd() > 0) {
                    holder.tvSellPrice.setText("$" + data.getPriceUsd());
                    if (data.getUSD_PaperSetMarket() > 0 && data.getPriceUsd() > 0 && data.getPriceUsd() < data.getUSD_PaperSetMarket()) {
                        if (Utility.CheckDoubleValues(data.getUSD_PaperSetMarket(), data.getPriceUsd())) {
                            holder.tvActualPrice.setText(Html.fromHtml("<strike>" + "$" + String.valueOf(data.getUSD_PaperSetMarket() + "</strike>")));
                            holder.tvActualPrice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.tvActualPrice.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvSellPrice.setVisibility(View.GONE);
                }
            }
            holder.tvSubName.setText(Utility.capitalize(data.getSubName()));
            // Builds text such as "12 Chapters", then the dot string resource, then "340
            // Questions".
            holder.tvChapCount.setText(data.getChapCount() + " Chapters " + context.getResources().getString(R.string.dot) + " " + data.getTotalQues() + " Questions");

        } else {
            // A subject the user has bought shows only its name and counts: no price, button or
            // cart view.
            if (data.isUserBuySubject()) {
                holder.tvSellPrice.setVisibility(View.GONE);
                holder.btnLogin.setVisibility(View.GONE);
                holder.rlCart.setVisibility(View.GONE);

                holder.tvSubName.setText(Utility.capitalize(data.getSubName()));
                holder.tvChapCount.setText(data.getChapCount() + " Chapters " + context.getResources().getString(R.string.dot) + " " + data.getTotalQues() + " Questions");
            } else {
                // Prices and the cart are offered only when both constructor flags are false.
                if (!isFree && !free) {


                    if (country.equalsIgnoreCase(Constant.INDIA)) {
                        if (data.getPriceInr() > 0) {
                            // Same strike-through rule as the free-date branch: market price above
                            // selling price and CheckDoubleValues true.
                            if (data.getINR_PaperSetMarket() > 0 && data.getPriceInr() > 0 && data.getPriceInr() < data.getINR_PaperSetMarket()) {
                                if (Utility.CheckDoubleValues(data.getINR_PaperSetMarket(), data.getPriceInr())) {
                                    holder.tvActualPrice.setText(Html.fromHtml("<strike>" + context.getString(R.string.Rs) + String.valueOf(data.getINR_PaperSetMarket() + "</strike>")));
                                    holder.tvActualPrice.setVisibility(View.VISIBLE);
                                }
                            } else {
                                holder.tvActualPrice.setVisibility(View.GONE);
                            }
                            holder.tvSellPrice.setText(context.getString(R.string.Rs) + data.getPriceInr());
                            // The button is restyled as an outlined "add to cart" label, but it
                            // stays INVISIBLE from the reset at the top, so rlCart is the tappable
                            // control.
                            holder.btnLogin.setTextColor(context.getResources().getColor(R.color.oye_green));
                            holder.btnLogin.setText(context.getString(R.string.add_to_cart));
                            holder.btnLogin.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);
                            // This item is used both for the cart lookup below and for the insert
                            // when rlCart is tapped.
                            holder.cartLocalData = new CartLocalData(data.getPriceInr(), Constant.INR, data.getSubName(), data.getSubQuesID(), Constant.VALUE_CART_QUESTION_BANK);

                        } else {
                            // A zero price in paid mode looks the same as the free-date style and
                            // leaves cartLocalData null.
                            holder.btnLogin.setVisibility(View.VISIBLE);
                            holder.btnLogin.setText("Free");
                            holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
                            holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);

                            holder.tvSellPrice.setVisibility(View.GONE);
                            holder.rlCart.setVisibility(View.GONE);
                        }
                    } else {
                        if (data.getPriceUsd() > 0) {
                            holder.btnLogin.setTextColor(context.getResources().getColor(R.color.oye_green));
                            holder.btnLogin.setText(context.getString(R.string.add_to_cart));
                            holder.btnLogin.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);

                            holder.tvSellPrice.setText("$" + data.getPriceUsd());
                            if (data.getUSD_PaperSetMarket() > 0 && data.getPriceUsd() > 0 && data.getPriceUsd() < data.getUSD_PaperSetMarket()) {
                                if (Utility.CheckDoubleValues(data.getUSD_PaperSetMarket(), data.getPriceUsd())) {
                                    holder.tvActualPrice.setText(Html.fromHtml("<strike>" + "$" + String.valueOf(data.getUSD_PaperSetMarket() + "</strike>")));
                                    holder.tvActualPrice.setVisibility(View.VISIBLE);
                                }
                            } else {
                                holder.tvActualPrice.setVisibility(View.GONE);
                            }

                            // Same as the INR item except for the USD price and currency constant.
                            holder.cartLocalData = new CartLocalData(data.getPriceUsd(), Constant.USD, data.getSubName(), data.getSubQuesID(), Constant.VALUE_CART_QUESTION_BANK);

                        } else {
                            holder.btnLogin.setVisibility(View.VISIBLE);
                            holder.btnLogin.setText("Free");
                            holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
                            holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);

                            holder.tvSellPrice.setVisibility(View.GONE);
                            holder.rlCart.setVisibility(View.GONE);
                        }
                    }

                    // Runs for every row in the paid branch, including zero-price rows whose
                    // cartLocalData is null. A match turns the button into a filled "Added" label
                    // and hides rlCart.
                    if (databaseManager.isCartItemExist(holder.cartLocalData)) {
                        holder.btnLogin.setVisibility(View.VISIBLE);
                        holder.rlCart.setVisibility(View.GONE);
                        holder.btnLogin.setText("Added");
                        holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
                        holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                    } else {
                        // The listener reads holder fields when tapped, not when bound, so it acts
                        // on whatever item the holder holds at that moment.
                        holder.rlCart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Checked again at tap time: the free date may have been set since
                                // binding, and a row whose button says "Free" has no item to
                                // insert.
                                if (!isFree && preference.getFreeDate().equalsIgnoreCase("") && !holder.btnLogin.getText().toString().equalsIgnoreCase("Free")) {
                                    databaseManager.insertIntoCart(holder.cartLocalData);
                                    // A full rebind lets the tapped row find its item in the cart
                                    // and switch to "Added"; other rows are refreshed as well.
                                    notifyDataSetChanged();
                                    mItemClickListener.onCartItemAdd();
                                }

                            }
                        });
                    }


                    holder.tvSubName.setText(Utility.capitalize(data.getSubName()));
                    holder.tvChapCount.setText(data.getChapCount() + " Chapters " + context.getResources().getString(R.string.dot) + " " + data.getTotalQues() + " Questions");
                } else {
                    // When either free flag is set, rows show only the subject name and counts.
                    holder.tvSellPrice.setVisibility(View.GONE);
                    holder.btnLogin.setVisibility(View.GONE);
                    holder.rlCart.setVisibility(View.GONE);

                    holder.tvSubName.setText(Utility.capitalize(data.getSubName()));
                    holder.tvChapCount.setText(data.getChapCount() + " Chapters " + context.getResources().getString(R.string.dot) + " " + data.getTotalQues() + " Questions");
                }
            }

        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and attachToRoot false, since RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_q_bank_all, parent, false);
        return new DataObjectHolder(view);
    }

    /**
     * Must be called before any cart tap, because onCartItemAdd is invoked without a null check.
     */
    public void setOnItemClickListener(onQuestionClick itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Caches the row's views once per inflated layout. cartLocalData carries the current row's
     * offer from binding to the cart click.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private TextView tvSubName, tvChapCount, tvQCount, tvSellPrice, tvActualPrice;
        private LinearLayout linearLayoutSellPrice;
        private Button btnLogin;
        public View view;
        public CartLocalData cartLocalData;
        private View rlCart;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvSubName = (TextView) itemView.findViewById(R.id.tvSubName);
            tvChapCount = (TextView) itemView.findViewById(R.id.tvChapCount);
            tvQCount = (TextView) itemView.findViewById(R.id.tvQCount);
            tvSellPrice = itemView.findViewById(R.id.tvSellPrice);
            tvActualPrice = itemView.findViewById(R.id.tvActualPrice);
            linearLayoutSellPrice = (LinearLayout) itemView.findViewById(R.id.linearLayoutSellPrice);
            btnLogin = itemView.findViewById(R.id.btnLogin);
            rlCart = itemView.findViewById(R.id.rlCart);

            // Set once per holder, so it reports whichever position the holder is bound to at tap
            // time. getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row has no
            // valid position.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });


        }
    }

    /**
     * onItemClick reports a whole-row tap with its adapter position; onCartItemAdd fires after an
     * item is inserted into the cart and the rows are refreshed.
     */
    public interface onQuestionClick {
        void onItemClick(View view, int position);

        void onCartItemAdd();
    }
}
