/*
 * Shows the cart as one row per section, each with its own nested list of cart items built by
 * PreviousPapaerAdapter. For every row it looks up that section's items through headerList and
 * hashMap. It decides whether to offer adding another item by comparing the section's size with
 * the number of priced items in the local database. It takes a message and a per-section count
 * from the default discount data saved in Preference. That count is passed on to the nested
 * adapter along with the type given to the constructor.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;

import java.util.ArrayList;
import java.util.HashMap;

public class CartSectionAdapter extends RecyclerView.Adapter<CartSectionAdapter.DataObjectHolder> {

    private Activity context;

    /**
     * Cart items grouped by section header. Every entry of headerList must be a key here, since
     * binding reads hashMap.get(header) without a null check.
     */
    public HashMap<String, ArrayList<CartLocalData>> hashMap;
    public ArrayList<String> headerList;
    /**
     * Overwritten on every bind, so it refers to the nested adapter of the row bound most
     * recently, not of any particular section.
     */
    public PreviousPapaerAdapter previousPapaerAdapter;
    public Preference preference;

    public GetDefaultDiscountResponse getDefaultDiscountResponse;
    private int type=0;

    /**
     * Reads the default discount data once here. If it is null, every row gets no message and a
     * count of 0, and the add-another option is hidden.
     */
    public CartSectionAdapter(Activity ctx, HashMap<String, ArrayList<CartLocalData>> hashMap1, ArrayList<String> headerList, int type) {
        context = ctx;
        this.hashMap=hashMap1;
        this.headerList=headerList;
        preference=Preference.getInstance(context);
        this.type=type;
        getDefaultDiscountResponse = Preference.getDefaultDiscountData(context);
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_cart_sections, parent, false);

        CartSectionAdapter.DataObjectHolder dataObjectHolder = new CartSectionAdapter.DataObjectHolder(view);
        dataObjectHolder.recyclerViewPreviousPapers = (RecyclerView) view.findViewById(R.id.recyclerViewPreviousPapers);
        dataObjectHolder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        dataObjectHolder.tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        dataObjectHolder.ll_addAnother = (LinearLayout) view.findViewById(R.id.ll_addAnother);

        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.tvTitle.setText(""+headerList.get(position));

        // Each bind gives the nested list a fresh vertical layout manager; setHasFixedSize tells
        // RecyclerView that the nested list's size doesn't change with its contents.
        LinearLayoutManager layoutManagerSubjectList = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.recyclerViewPreviousPapers.setLayoutManager(layoutManagerSubjectList);
        holder.recyclerViewPreviousPapers.setHasFixedSize(true);

        // Both stay null when no default discount data is saved. Otherwise PaymentUtility picks
        // them from the section's current item count, so a section with 2 items gets the message
        // and data entry matched to 2.
        String message = null;
        GetDefaultDiscountResponse.Datum data=null;
        if (getDefaultDiscountResponse!=null) {
            message = PaymentUtility.getNextDefaultDiscountMsg(hashMap.get(headerList.get(position)).size(),getDefaultDiscountResponse);
            data = PaymentUtility.getDefaultDiscountData(hashMap.get(headerList.get(position)).size(), getDefaultDiscountResponse);
        }

        // Per-section number taken from the discount entry; it stays 0 when data is null or the
        // header matches none of the five checks below.
        int count=0;
        if (headerList.get(position).equals(Constant.VALUE_CART_QUESTION_BANK)) {
            // The price column checked depends on the country, compared case-insensitively: India
            // counts items with priceInr, any other country priceUsd. When the section already
            // holds every such item, e.g. 5 of 5, nothing is left to add and the option is hidden;
            // with 4 of 5 it is shown.
            if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)){
                if (hashMap.get(headerList.get(position)).size()== PracticeDBController.getInstance(context).getQuesBankCount("priceInr")){
                    holder.ll_addAnother.setVisibility(View.GONE);
                }else {
                    holder.ll_addAnother.setVisibility(View.VISIBLE);
                }
            }else {
                if (hashMap.get(headerList.get(position)).size()== PracticeDBController.getInstance(context).getQuesBankCount("priceUsd")){
                    holder.ll_addAnother.setVisibility(View.GONE);
                }else {
                    holder.ll_addAnother.setVisibility(View.VISIBLE);
                }
            }
            if (data!=null){
                count=data.getQuestionBank();
            }
        }

        if (headerList.get(position).equals(Constant.COLUMN_CART_EXAM_ANALYSIS)) {
            if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)){

                if (hashMap.get(headerList.get(position)).size()== PracticeDBController.getInstance(context).getAnalysisListCount("priceInr")){
                    holder.ll_addAnother.setVisibility(View.GONE);
                }else {
                    holder.ll_addAnother.setVisibility(View.VISIBLE);
                }
            }else {
                if (hashMap.get(headerList.get(position)).size()== PracticeDBController.getInstance(context).getAnalysisListCount("priceUsd")){
                    holder.ll_addAnother.setVisibility(View.GONE);
                }else {
                    holder.ll_addAnother.setVisibility(View.VISIBLE);
                }
            }
            if (data!=null ){
                count=data.getPatternAnalysis();
            }
        }

        if (headerList.get(position).equals(Constant.VALUE_CART_SOLVED)) {

            if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)){
                if (hashMap.get(headerList.get(position)).size()== PracticeDBController.getInstance(context).getSolvedPaperCount("priceInr")){
                    holder.ll_addAnother.setVisibility(View.GONE);
                }else {
                    holder.ll_addAnother.setVisibility(View.VISIBLE);
                }
            }else {
                if (hashMap.get(headerList.get(position)).size()== PracticeDBController.getInstance(context).getSolvedPaperCount("priceUsd")){
                    holder.ll_addAnother.setVisibility(View.GONE);
                }else {
                    holder.ll_addAnother.setVisibility(View.VISIBLE);
                }
            }
            if (data!=null ){
                count=data.getPreviousPapers();
            }
        }

        if (headerList.get(position).equals(Constant.VALUE_CART_SAMPLE_PAPER)) {


            if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)){
                if (hashMap.get(headerList.get(position)).size()== PracticeDBController.getInstance(context).getSamplePaperCount("priceInr", Constant.KEY_SAMPLE_PAPER)){
                    holder.ll_addAnother.setVisibility(View.GONE);
                }else {
                    holder.ll_addAnother.setVisibility(View.VISIBLE);
                }
            }else {
                if (hashMap.get(headerList.get(position)).size()== PracticeDBController.getInstance(context).getSamplePaperCount("priceUsd", Constant.KEY_WORKSHEET)){
                    holder.ll_addAnother.setVisibility(View.GONE);
                }else {
                    holder.ll_addAnother.setVisibility(View.VISIBLE);
                }
            }
            if (data!=null ){
                count=data.getSamplePapers();
            }
        }

        if (headerList.get(position).equals(Constant.VALUE_CART_WORKSHEET)) {

            if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)){
                if (hashMap.get(headerList.get(position)).size()== PracticeDBController.getInstance(context).getSamplePaperCount("priceInr",Constant.KEY_SAMPLE_PAPER)){
                    holder.ll_addAnother.setVisibility(View.GONE);
                }else {
                    holder.ll_addAnother.setVisibility(View.VISIBLE);
                }
            }else {
                if (hashMap.get(headerList.get(position)).size()== PracticeDBController.getInstance(context).getSamplePaperCount("priceUsd",Constant.KEY_WORKSHEET)){
                    holder.ll_addAnother.setVisibility(View.GONE);
                }else {
                    holder.ll_addAnother.setVisibility(View.VISIBLE);
                }
            }
            // Worksheets take their count from getSamplePapers, the same value the sample-paper
            // section uses.
            if (data!=null ){
                count=data.getSamplePapers();
            }
        }
        // Runs after all the section checks, so a missing message hides the add-another option
        // even where the counts above made it visible.
        if (message==null){
            holder.ll_addAnother.setVisibility(View.GONE);
        }else {
            holder.tvMsg.setText(message);
        }

        // A new nested adapter is built on every bind, receiving this section's items, the
        // discount count and the screen type.
        previousPapaerAdapter = new PreviousPapaerAdapter(context,hashMap.get(headerList.get(position)),count,type);
        holder.recyclerViewPreviousPapers.setAdapter(previousPapaerAdapter);
    }

    @Override
    public int getItemCount() {
        // Rows are counted from the map but bound by position in headerList, so the two must hold
        // the same headers.
        return hashMap.size();
    }

    /**
     * Views are looked up once in onCreateViewHolder and stored here, so binding does no
     * findViewById.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerViewPreviousPapers;
        public TextView tvTitle,tvMsg;
        public LinearLayout ll_addAnother;

        public DataObjectHolder(View itemView) {
            super(itemView);
        }
    }

}
