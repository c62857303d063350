/*
 * Binds a list of per-subject paper entries into rows that show the subject name, a paper count
 * and a price or state badge, and lets the user add a priced subject to a local cart. Each bind
 * first resets the recycled row. It then settles on one state in this order: free-date promotion,
 * already bought, free content, priced or zero-priced, and finally whether the entry is already in
 * the cart. Prices come from the INR fields when the country matches the India constant and from
 * the USD fields otherwise, with the market price struck through when it is higher. Tapping the
 * cart area inserts the holder's CartLocalData through DatabaseManager, rebinds every row and
 * notifies the listener, while tapping a row reports its adapter position.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.adpater;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class SamplePaperAllAdapter extends RecyclerView.Adapter<SamplePaperAllAdapter.DataObjectHolder> {

    /**
     * Process-wide instances fetched in the constructor; the bind reads the free date from this on
     * every call, and the cart click reads it again when tapped.
     */
    public Preference preference;
    /**
     * Used both to test whether a row's cart entry already exists and to insert it when the cart
     * area is tapped.
     */
    public DatabaseManager databaseManager;
    /**
     * Picks the cart type for priced INR rows; equals is called on it there, so it must be
     * non-null whenever such a row is bound.
     */
    private String inputType;
    /**
     * Compared case-insensitively with Constant.INDIA; any other value selects the USD fields.
     */
    public String country;
    /**
     * Either flag hides price and cart at bind time, but only isFree is rechecked inside the cart
     * click.
     */
    private boolean isFree, free;
    /**
     * The caller's list is kept by reference, so its size at each call drives getItemCount.
     */
    private List<SamplePaper> mDataArray;
    private Context context;
    /**
     * May be null; row clicks check for that, but the cart click calls it without a check.
     */
    private onRecyclerViewItemClickListener mItemClickListener;

    public interface onRecyclerViewItemClickListener {
        void onItemClickListener(View view, int position);

        void onCartItemAdd();
    }

    /**
     * Both free flags and inputType are fixed for the adapter's lifetime; only the data list can
     * change from outside.
     */
    public SamplePaperAllAdapter(Context context, List<SamplePaper> dataArray, String country, boolean isFree, boolean isFreeContent, String inputType) {
        this.context = context;
        this.country = country;
        this.mDataArray = dataArray;
        this.isFree = isFree;
        this.free = isFreeContent;

        this.inputType = inputType;
        preference = Preference.getInstance(context);
        databaseManager = DatabaseManager.getInstance(context);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, int position) {
        final SamplePaper paper = mDataArray.get(position);

        holder.tvSubName.setText(Utility.toTitleCase(paper.getSubjectName()));
        // Appending an empty string makes setText take a CharSequence rather than treating the int
        // as a resource id.
        holder.tvChapCount.setText(paper.getSamplePaperCount() + "");

        // A count of 0 or 1 gives "Paper", and 2 or more gives "Papers".
        if (paper.getSamplePaperCount() <= 1) {
            holder.tvPaper.setText("Paper");
        } else {
            holder.tvPaper.setText("Papers");
        }
        // Holders are recycled, so every view this method may change is returned to a default
        // first; without this a row could keep a previous subject's badge or struck price.
        holder.tvSellPrice.setVisibility(View.VISIBLE);
        holder.tvActualPrice.setVisibility(View.GONE);
        holder.btnLogin.setVisibility(View.INVISIBLE);
        holder.rlCart.setVisibility(View.VISIBLE);
        // Cleared so a recycled row cannot carry another subject's cart entry into the cart check
        // or the click below.
        holder.cartLocalData = null;

        // A free date is set: every subject is shown as free, only the price is displayed
        if (!preference.getFreeDate().equalsIgnoreCase("")) {
            holder.btnLogin.setVisibility(View.VISIBLE);
            holder.btnLogin.setText("Free");
            holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
            holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
            holder.rlCart.setVisibility(View.GONE);
            if (country.equalsIgnoreCase(Constant.INDIA)) {

                // A price of zero or less hides the price line entirely.
                if (paper.getiNRSamplePaper() > 0) {
                    holder.tvSellPrice.setText(context.getString(R.string.dot) + " " + context.getString(R.string.Rs) + String.valueOf(paper.getiNRSamplePaper()));
                    // With sell 199 and market 299, both are positive and 199 < 299, so the struck
                    // 299 is shown if CheckDoubleValues(299, 199) also passes; with market 0 or
                    // market below sell, it stays hidden.
                    if (paper.getINR_PaperSetMarket() > 0 && paper.getiNRSamplePaper() > 0 && paper.getiNRSamplePaper() < paper.getINR_PaperSetMarket()) {
                        // The old price is made visible only when this check also passes. If it
                        // fails, tvActualPrice stays hidden.
                        if (Utility.CheckDoubleValues(paper.getINR_PaperSetMarket(), paper.getiNRSamplePaper())) {
                            holder.tvActualPrice.setText(Html.fromHtml("<strike>" + context.getString(R.string.Rs) + String.valueOf(paper.getINR_PaperSetMarket() + "</strike>")));
                            holder.tvActualPrice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.tvActualPrice.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvSellPrice.setVisibility(View.GONE);
                }
            } else {
                if (paper.getuSDSamplePaper() > 0) {
                    holder.tvSellPrice.setText(context.getString(R.string.dot) + " $" + String.valueOf(paper.getuSDSamplePaper()));

                    if (paper.getUSD_PaperSetMarket() > 0 && paper.getuSDSamplePaper() > 0 && paper.getuSDSamplePaper() < paper.getUSD_PaperSetMarket()) {
                        if (Utility.CheckDoubleValues(paper.getUSD_PaperSetMarket(), paper.getuSDSamplePaper())) {
                            holder.tvActualPrice.setText("  " + context.getResources().getString(R.string.dot) + Html.fromHtml("<strike>" + "$" + String.valueOf(paper.getUSD_PaperSetMarket() + "</strike>")));
                            holder.tvActualPrice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.tvActualPrice.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvSellPrice.setVisibility(View.GONE);
                }
            }
            // Returning here skips the cart check, so no cart click listener is attached for this
            // row in the promotion state.
            return;
        }

        // Bought subjects show neither a price nor any button.
        if (paper.getUserBuySubject()) {
            holder.tvSellPrice.setVisibility(View.GONE);
            holder.btnLogin.setVisibility(View.GONE);
            holder.rlCart.setVisibility(View.GONE);
            return;
        } else {
            // Free content: no price and no cart button
            if (isFree || free) {
                holder.tvSellPrice.setVisibility(View.GONE);
                holder.btnLogin.setVisibility(View.GONE);
                holder.rlCart.setVisibility(View.GONE);
                return;
            }
            // Same price and struck-price rules as the promotion branch, but with cart styling and
            // a cart entry.
            if (country.equalsIgnoreCase(Constant.INDIA)) {

                if (paper.getiNRSamplePaper() > 0) {
                    holder.tvSellPrice.setText(context.getString(R.string.dot) + " " + context.getString(R.string.Rs) + String.valueOf(paper.getiNRSamplePaper()));

                    if (paper.getINR_PaperSetMarket() > 0 && paper.getiNRSamplePaper() > 0 && paper.getiNRSamplePaper() < paper.getINR_PaperSetMarket()) {
                        if (Utility.CheckDoubleValues(paper.getINR_PaperSetMarket(), paper.getiNRSamplePaper())) {
                            holder.tvActualPrice.setText(Html.fromHtml("<strike>" + context.getString(R.string.Rs) + String.valueOf(paper.getINR_PaperSetMarket() + "</strike>")));
                            holder.tvActualPrice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.tvActualPrice.setVisibility(View.GONE);
                    }


                    // btnLogin keeps its INVISIBLE reset state here; the visible tap target for
                    // adding is rlCart.
                    holder.btnLogin.setTextColor(context.getResources().getColor(R.color.oye_green));
                    holder.btnLogin.setText(context.getString(R.string.add_to_cart));
                    holder.btnLogin.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);
                    // If inputType matches neither key, cartLocalData stays null for this row.
                    if (inputType.equals(Constant.KEY_SAMPLE_PAPER)) {
                        holder.cartLocalData = new CartLocalData(paper.getiNRSamplePaper(), Constant.INR, paper.getSubjectName(), paper.getSubjectID(), Constant.VALUE_CART_SAMPLE_PAPER);
                    } else if (inputType.equals(Constant.KEY_WORKSHEET)) {
                        holder.cartLocalData = new CartLocalData(paper.getiNRSamplePaper(), Constant.INR, paper.getSubjectName(), paper.getSubjectID(), Constant.VALUE_CART_WORKSHEET);
                    }


                } else {

                    // A zero price is shown as "Free", with no price line, no cart area and no
                    // cart entry built.
                    holder.btnLogin.setVisibility(View.VISIBLE);
                    holder.btnLogin.setText("Free");
                    holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
                    holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                    holder.tvSellPrice.setVisibility(View.GONE);
                    holder.rlCart.setVisibility(View.GONE);
                }


            } else {

                if (paper.getuSDSamplePaper() > 0) {
                    holder.btnLogin.setTextColor(context.getResources().getColor(R.color.oye_green));
                    holder.btnLogin.setText(context.getString(R.string.add_to_cart));
                    holder.btnLogin.setBackgroundResource(R.drawable.bg_add_cart_btn_with_border);

                    holder.tvSellPrice.setText(context.getString(R.string.dot) + " $" + String.valueOf(paper.getuSDSamplePaper()));

                    if (paper.getUSD_PaperSetMarket() > 0 && paper.getuSDSamplePaper() > 0 && paper.getuSDSamplePaper() < paper.getUSD_PaperSetMarket()) {
                        if (Utility.CheckDoubleValues(paper.getUSD_PaperSetMarket(), paper.getuSDSamplePaper())) {
                            holder.tvActualPrice.setText("  " + context.getResources().getString(R.string.dot) + Html.fromHtml("<strike>" + "$" + String.valueOf(paper.getUSD_PaperSetMarket() + "</strike>")));
                            holder.tvActualPrice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.tvActualPrice.setVisibility(View.GONE);
                    }
                    // This USD entry is tagged with the sample-paper cart type whatever inputType
                    // is.
                    holder.cartLocalData = new CartLocalData(paper.getuSDSamplePaper(), Constant.USD, paper.getSubjectName(), paper.getSubjectID(), Constant.VALUE_CART_SAMPLE_PAPER);
                } else {

                    holder.btnLogin.setVisibility(View.VISIBLE);
                    holder.btnLogin.setText("Free");
                    holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
                    holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
                    holder.tvSellPrice.setVisibility(View.GONE);
                    holder.rlCart.setVisibility(View.GONE);
                }
            }

            // Reached by every row that did not return early, including zero-priced rows whose
            // cartLocalData is null.
            if (databaseManager.isCartItemExist(holder.cartLocalData)) {
                holder.btnLogin.setVisibility(View.VISIBLE);
                holder.rlCart.setVisibility(View.GONE);
                // An entry already in the cart replaces the cart area with a filled "Added" badge.
                holder.btnLogin.setText("Added");
                holder.btnLogin.setTextColor(context.getResources().getColor(R.color.white));
                holder.btnLogin.setBackgroundResource(R.drawable.rounded_btn_green_filled);
            } else {
                holder.rlCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The free date is re-read at tap time, so one set after binding still
                        // blocks the insert.
                        if (!isFree && preference.getFreeDate().equalsIgnoreCase("")) {
                            // Blocks the insert when the row currently shows the "Free" badge.
                            if (!holder.btnLogin.getText().toString().equalsIgnoreCase("Free")) {
                                databaseManager.insertIntoCart(holder.cartLocalData);
                                // Rebinding every row makes this one take the isCartItemExist
                                // branch and show "Added".
                                notifyDataSetChanged();
                                // setOnItemClickListener must have been called before any cart tap
                                // reaches this point.
                                mItemClickListener.onCartItemAdd();
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.row_sample_paper_all, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        /**
         * Rewritten on each bind and read by the cart click at tap time, so a tap always uses the
         * holder's current subject.
         */
        public CartLocalData cartLocalData;
        private TextView tvSubName, tvChapCount, tvQCount, tvSellPrice, tvActualPrice,tvPaper;
        private Button btnLogin;
        private View rlCart;

        public DataObjectHolder(View itemView) {
            super(itemView);

            view = itemView;
            tvSubName = (TextView) itemView.findViewById(R.id.tvSubName);
            tvChapCount = (TextView) itemView.findViewById(R.id.tvChapCount);
            tvQCount = (TextView) itemView.findViewById(R.id.tvQCount);
            tvSellPrice = (TextView) itemView.findViewById(R.id.tvSellPrice);
            tvActualPrice = (TextView) itemView.findViewById(R.id.tvActualPrice);
            btnLogin = (Button) itemView.findViewById(R.id.btnLogin);
            rlCart = (View) itemView.findViewById(R.id.rlCart);
            tvPaper = (TextView) itemView.findViewById(R.id.tvPaper);

            // Set once per holder, and the position is read only when tapped, so it follows
            // whatever the row is bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getAdapterPosition can return NO_POSITION (-1) while the layout changes,
                        // and that value is passed on unchanged.
                        mItemClickListener.onItemClickListener(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Needed before any cart tap and optional for row taps.
     */
    public void setOnItemClickListener(onRecyclerViewItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
