/*
 * Holds one purchase record: order id, price, date and currency, along with discount, coupon and
 * status fields and a map from string keys to lists of CartLocalData. Every value is stored as a
 * string except couponType, and each field is read and written through plain getters and setters;
 * couponType is also public. Implementing Serializable lets the whole object graph go through Java
 * serialization, which also requires CartLocalData to be serializable.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.purchase.model;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PurchaseHistory implements Serializable {
    private String orderId;
    /**
     * Stored as text, so the list row shows it exactly as given, for example "499", with no number
     * formatting.
     */
    private String price;
    private String date;
    private String currency;
    private String status;
    private String defaultDiscount;
    private String defaultDiscountPercent;
    private String couponCode;
    private String couponDiscount;
    private String couponDiscountPercent;
    /**
     * Starts at 0 until its setter runs, unlike the string fields, which start as null.
     */
    public int couponType;
    /**
     * Stays null until setHashMap is called, so getHashMap returns null for a record built by any
     * of the constructors.
     */
    private HashMap<String, ArrayList<CartLocalData>> hashMap = null;

    public PurchaseHistory() {
    }

    /**
     * Sets only the order id and the date, and every other string field stays null.
     */
    public PurchaseHistory(String orderId, String date) {
        this.orderId = orderId;
        this.date = date;
    }

    /**
     * Sets the four fields that the purchase list rows display, while the discount, coupon and
     * status fields stay null and couponType stays 0.
     */
    public PurchaseHistory(String orderId, String price, String date, String currency) {
        this.orderId = orderId;
        this.price = price;
        this.date = date;
        this.currency = currency;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getCouponDiscountPercent() {
        return couponDiscountPercent;
    }

    public void setCouponDiscountPercent(String couponDiscountPercent) {
        this.couponDiscountPercent = couponDiscountPercent;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDefaultDiscount() {
        return defaultDiscount;
    }

    public void setDefaultDiscount(String defaultDiscount) {
        this.defaultDiscount = defaultDiscount;
    }

    public String getDefaultDiscountPercent() {
        return defaultDiscountPercent;
    }

    public void setDefaultDiscountPercent(String defaultDiscountPercent) {
        this.defaultDiscountPercent = defaultDiscountPercent;
    }

    public HashMap<String, ArrayList<CartLocalData>> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<String, ArrayList<CartLocalData>> hashMap) {
        this.hashMap = hashMap;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaper() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
