/*
 * Static helpers for the payment and cart flow. They turn off free-subject modules when a currency
 * is disabled, rebuild each stored cart section with current prices, pick discount slabs and
 * messages, and format money and dates. Each cart method reads the stored rows of one section,
 * deletes that section, then inserts a row again for every fetched subject whose ID matches a
 * stored one. That row is priced in INR when the saved country is India and in USD otherwise. The
 * trial checks compare time elapsed since a timestamp with the trial length in days stored in
 * PreferenceHelper.
 */
package com.velvitec.smartstudy.utility;

import android.content.Context;

import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.repository.pojo.RfFreeSubjectSetting;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.pojo.rfpractice.ExamAnalysis;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SolvedPaper;

import java.net.NetworkInterface;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

public class PaymentUtility {


    /**
     * Maps the country to a currency code, INR for India and USD for any other. If the stored
     * settings list that currency with status 2, every free-subject entry gets module status 2 and
     * the settings are saved back. Nothing changes when no settings are stored or the currency
     * list is null or empty.
     */
    public static void checkAndSetCurrencySetting(Context context, String country) {

        RfGetSetting getSetting = Preference.getSetting(context);

        String currency = country.equalsIgnoreCase(Constant.INDIA) ? Constant.INR : Constant.USD;

        if(getSetting!=null){

            List<RfGetSetting.RfCurrencySetting> setCurrencySetting = getSetting.getDataPaymentCurrency();

            if(setCurrencySetting!=null && setCurrencySetting.size()>0) {

                for (int i = 0; i < setCurrencySetting.size(); i++) {

                    if(currency.equalsIgnoreCase(setCurrencySetting.get(i).getName())){
                        if(setCurrencySetting.get(i).getStatus()==2){

                            List<RfFreeSubjectSetting> subjectSetting = new ArrayList<>();

                            subjectSetting = getSetting.getData();

                            for (int j = 0; j < subjectSetting.size(); j++) {
                                // Removing and re-inserting at the same index j keeps the list's
                                // size and order, so the loop bound stays valid while entries are
                                // replaced.
                                RfFreeSubjectSetting model = getSetting.getData().get(j);
                                model.setModuleStatus(2);
                                subjectSetting.remove(j);
                                subjectSetting.add(j,model);
                            }

                            // Writing back through setSetting is what persists the change; without
                            // it the new statuses exist only in this object.
                            getSetting.setData(subjectSetting);
                            Preference.setSetting(getSetting,context);
                        }
                    }
                }
            }
        }
    }
    /**
     * Refreshes the exam-analysis cart section against freshly fetched subjects and leaves the
     * database untouched when that section is null or empty. Stored items that match no fetched
     * subject are dropped. Matches are re-inserted with the subject's current name and price.
     */
    public static void checkCartDataForPAnalysis(List<ExamAnalysis> subjects, Preference preference, DatabaseManager db) {
        ArrayList<CartLocalData> list = db.getCartList(Constant.COLUMN_CART_EXAM_ANALYSIS);
        if (list != null && list.size() != 0) {
            // The section is cleared before inserting so old rows are replaced, not duplicated;
            // list still holds the old IDs used for matching.
            db.deleteCartSection(Constant.COLUMN_CART_EXAM_ANALYSIS);
            // The country picks both the price field and the currency code for every row inserted
            // below.
            if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
                for (int i = 0; i < subjects.size(); i++) {
                    ExamAnalysis subject = subjects.get(i);
                    for (int k = 0; k < list.size(); k++) {
                        // IDs are compared ignoring case, and a row is inserted once per matching
                        // stored copy. For example, stored IDs "a1" and "A1" with a fetched "A1"
                        // insert two rows.
                        if (list.get(k).getSubjectID().equalsIgnoreCase(subjects.get(i).getSubId())) {
                            CartLocalData cartData = new CartLocalData(subject.getPriceInr(), Constant.INR, subject.getSubName(), subject.getSubId(), Constant.COLUMN_CART_EXAM_ANALYSIS);
                            db.insertIntoCart(cartData);
                        }
                    }
                }
            } else {
                for (int i = 0; i < subjects.size(); i++) {
                    ExamAnalysis subject = subjects.get(i);
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).getSubjectID().equalsIgnoreCase(subjects.get(i).getSubId())) {
                            CartLocalData cartData = new CartLocalData(subject.getPriceUsd(), Constant.USD, subject.getSubName(), subject.getSubId(), Constant.COLUMN_CART_EXAM_ANALYSIS);
                            db.insertIntoCart(cartData);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same refresh as the exam-analysis version, for the question-bank section, matching stored
     * IDs against getSubQuesID.
     */
    public static void checkCartDataForQBank(List<QuestionBankList> subjects, Preference preference, DatabaseManager db) {
        ArrayList<CartLocalData> list = db.getCartList(Constant.VALUE_CART_QUESTION_BANK);
        if (list != null && list.size() != 0) {
            db.deleteCartSection(Constant.VALUE_CART_QUESTION_BANK);
            if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
                for (int i = 0; i < subjects.size(); i++) {
                    QuestionBankList subject = subjects.get(i);
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).getSubjectID().equalsIgnoreCase(subjects.get(i).getSubQuesID())) {
                            CartLocalData cartData = new CartLocalData(subject.getPriceInr(), Constant.INR, subject.getSubName(), subject.getSubQuesID(), Constant.VALUE_CART_QUESTION_BANK);
                            db.insertIntoCart(cartData);
                        }
                    }
                }
            } else {
                for (int i = 0; i < subjects.size(); i++) {
                    QuestionBankList subject = subjects.get(i);
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).getSubjectID().equalsIgnoreCase(subjects.get(i).getSubQuesID())) {
                            CartLocalData cartData = new CartLocalData(subject.getPriceUsd(), Constant.USD, subject.getSubName(), subject.getSubQuesID(), Constant.VALUE_CART_QUESTION_BANK);
                            db.insertIntoCart(cartData);
                        }
                    }
                }
            }
        }

    }

    /**
     * Same refresh for the sample-paper section, priced from getiNRSamplePaper or
     * getuSDSamplePaper.
     */
    public static void checkCartDataForSamplePaper(List<SamplePaper> subjects, Preference preference, DatabaseManager db) {
        ArrayList<CartLocalData> list = db.getCartList(Constant.VALUE_CART_SAMPLE_PAPER);
        if (list != null && list.size() != 0) {
            db.deleteCartSection(Constant.VALUE_CART_SAMPLE_PAPER);
            if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
                for (int i = 0; i < subjects.size(); i++) {
                    SamplePaper subject = subjects.get(i);
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).getSubjectID().equalsIgnoreCase(subjects.get(i).getSubjectID())) {
                            CartLocalData cartData = new CartLocalData(subject.getiNRSamplePaper(), Constant.INR, subject.getSubjectName(), subject.getSubjectID(), Constant.VALUE_CART_SAMPLE_PAPER);
                            db.insertIntoCart(cartData);
                        }
                    }
                }
            } else {
                for (int i = 0; i < subjects.size(); i++) {
                    SamplePaper subject = subjects.get(i);
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).getSubjectID().equalsIgnoreCase(subjects.get(i).getSubjectID())) {
                            CartLocalData cartData = new CartLocalData(subject.getuSDSamplePaper(), Constant.USD, subject.getSubjectName(), subject.getSubjectID(), Constant.VALUE_CART_SAMPLE_PAPER);
                            db.insertIntoCart(cartData);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same refresh for the solved-paper section, priced from getINRPrice or getUSDPrice.
     */
    public static void checkCartDataForSolvedPaper(List<SolvedPaper> subjects, Preference preference, DatabaseManager db) {
        ArrayList<CartLocalData> list = db.getCartList(Constant.VALUE_CART_SOLVED);
        if (list != null && list.size() != 0) {
            db.deleteCartSection(Constant.VALUE_CART_SOLVED);
            if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
                for (int i = 0; i < subjects.size(); i++) {
                    SolvedPaper subject = subjects.get(i);
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).getSubjectID().equalsIgnoreCase(subjects.get(i).getSubjectID())) {
                            CartLocalData cartData = new CartLocalData(subject.getINRPrice(), Constant.INR, subject.getSubjectName(), subject.getSubjectID(), Constant.VALUE_CART_SOLVED);
                            db.insertIntoCart(cartData);
                        }
                    }
                }
            } else {
                for (int i = 0; i < subjects.size(); i++) {
                    SolvedPaper subject = subjects.get(i);
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).getSubjectID().equalsIgnoreCase(subjects.get(i).getSubjectID())) {
                            CartLocalData cartData = new CartLocalData(subject.getUSDPrice(), Constant.USD, subject.getSubjectName(), subject.getSubjectID(), Constant.VALUE_CART_SOLVED);
                            db.insertIntoCart(cartData);
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns the details of the first slab, in list order, whose subject count exceeds noOfItems.
     * It returns null if there is none or the data list is null. For example, counts 2, 4, 6 and
     * noOfItems 3 give the details of the slab for 4, the smallest larger count only when slabs
     * are listed in ascending order.
     */
    public static String getNextDefaultDiscountMsg(int noOfItems,GetDefaultDiscountResponse response) {
        if(response.getData() != null) {
            for (int i = 0; i < response.getData().size(); i++) {
                if(response.getData().get(i).getNoOfSubject() > noOfItems) {
                    return response.getData().get(i).getDetails();
                }
            }
        }
        return null;
    }

    /**
     * Keeps the last slab whose count is at most noOfItems. For example, counts 2, 4, 6 with
     * noOfItems 5 give the slab for 4, while noOfItems 1 gives null.
     */
    public static GetDefaultDiscountResponse.Datum getDefaultDiscountData(int noOfItems,GetDefaultDiscountResponse response) {
        GetDefaultDiscountResponse.Datum currentSlab = null;
        if(response.getData()!=null) {
            for (int i = 0; i < response.getData().size(); i++) {
                if (response.getData().get(i).getNoOfSubject() <= noOfItems) {
                    currentSlab = response.getData().get(i);
                }
            }
        }
        return currentSlab;
    }

    /**
     * Returns the message of the first slab flagged isDefaultMessage == 1, or else that of a
     * randomly chosen slab. It returns null when the data list is null or empty.
     */
    public static String getDefaultMessage(GetDefaultDiscountResponse response) {
        String msg = null;
        if(response.getData()!=null && response.getData().size()>0){
            Random r = new Random();
            int max = response.getData().size();
            int min = 0;
            // With min 0 this is nextInt(size), an index from 0 to size - 1, so the fallback
            // lookup stays in range.
            int randomNumber = r.nextInt(max-min)+min;
            for(int i=0;i<response.getData().size();i++) {
                if (response.getData().get(i).getIsDefaultMessage() == 1) {
                    msg = response.getData().get(i).getDefaultMessage();
                    break;
                }
            }
            if(msg==null){
                msg= response.getData().get(randomNumber).getDefaultMessage();
            }
        }
        return msg;
    }

    /**
     * Scales by 100, rounds half up to a whole number and divides back. For example, 3.14159
     * becomes 314.159, which rounds to 314 and gives 3.14.
     */
    public static double round(double value) {
        int places=2;
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }
    /**
     * Always two decimals, using the default locale's decimal separator; 5.0 gives "5.00".
     */
    public static String format(double value)
    {
        return String.format("%.2f", value);
    }
    /**
     * If less than the stored trial length has passed since the start timestamp, returns the start
     * plus that length formatted as day and short month name. Otherwise, or for a null or empty
     * string, it returns an empty string.
     */
    public static String getFreeDate(Context context, String dateStr){
        int freeDays = 0;
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        freeDays = preferenceHelper.getFreeTrials();
        String freeTill="";
        long diffDays = 0;
        if(dateStr != null && !dateStr.equalsIgnoreCase("")) {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
            format.setTimeZone(TimeZone.getDefault());
            Date date = null;
            try {
                date = format.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar d1 = Calendar.getInstance();
            d1.setTime(date);

            long diff = Calendar.getInstance().getTimeInMillis() - d1.getTimeInMillis();
            // diffDays is the trial length in milliseconds, not days. The long literal keeps the
            // product from overflowing: 30 days give 2,592,000,000 ms, above the int maximum.
            diffDays = freeDays * (24L * 60 * 60 * 1000);

            if (diff < diffDays) {
                d1.setTimeInMillis(d1.getTimeInMillis() + (diffDays));
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
                System.out.println(sdf.format(d1.getTime()));
                freeTill = sdf.format(d1.getTime());
            }
        }
        return freeTill;
    }

    /**
     * True when the whole days elapsed since the UTC timestamp fall below the stored trial length.
     * Elapsed time is truncated, so 6 days 23 hours counts as 6. It returns false for a null or
     * empty string, and with a trial length of 0 it is false for any past timestamp.
     */
    public static boolean isNewUser(Context context, String dateStr){
        int freeDays = 0;
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        freeDays = preferenceHelper.getFreeTrials();
        if(dateStr != null && !dateStr.equalsIgnoreCase("")) {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = null;
            try {
                date = format.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar d1 = Calendar.getInstance();
            d1.setTime(date);
            int diffDays = (int) ((Calendar.getInstance().getTimeInMillis() - d1.getTimeInMillis()) / 1000 / 60 / 60 / 24);
            if (diffDays < freeDays) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the hardware address of the interface named wlan0 as colon-separated hex bytes, or
     * an empty string if that interface reports none. The fixed string at the end is returned when
     * no wlan0 exists or listing interfaces throws.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(Integer.toHexString(b & 0xFF) + ":");
                }

                // Drops the colon left after the last byte; the check covers an empty address
                // array.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        return "02:00:00:00:00:00";
    }

    /**
     * True if any free-subject entry has this module name, ignoring case, and module status 1.
     * Entries set to 2 by checkAndSetCurrencySetting no longer count as free, and a null list
     * gives false.
     */
    public static boolean getIsFreeSection(String moduleName,RfGetSetting getSetting){
        List<RfFreeSubjectSetting> setting = getSetting.getData();
        if(setting==null){
            return false;
        }
        for(int i =0;i<setting.size();i++){
            if(setting.get(i).getModuleName().equalsIgnoreCase(moduleName) && setting.get(i).getModuleStatus()==1){
                return true;
            }
        }
        return false;
    }
    /**
     * Parses a UTC timestamp and shows it in local time as "Order On <weekday>, <month> <dd>th
     * '<yy>".
     */
    public static String getHistoryDateFormat(String input){
        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
        sdfInput.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = sdfInput.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String fullDateSt = "";
        SimpleDateFormat sdfDay = new SimpleDateFormat("E");
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MMM");
        SimpleDateFormat sdfYear = new SimpleDateFormat("yy");
        sdfDay.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
        sdfDate.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
        sdfMonth.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
        sdfYear.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));

        // A failed parse leaves date null, so an empty string is returned instead of formatting
        // null.
        if(date==null){
            return "";
        }else{
            fullDateSt="Order On "+ sdfDay.format(date)+", "+sdfMonth.format(date)+" "+sdfDate.format(date)+"th '"+sdfYear.format(date);
        }

        return ""+fullDateSt;
    }
}
