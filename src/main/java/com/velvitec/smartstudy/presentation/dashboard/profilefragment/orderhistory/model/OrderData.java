/*
 * Holds one order from the order-list reply, with a plain getter per field that returns the stored
 * value or reference as is. Gson fills it as an element of OrderListResponse's data list.
 * PurchaseActivity reads the order number, total, date and currency for each list row. On a tap it
 * also reads the coupon fields, the discount fields and the three product lists, each a list of
 * OrderListResponse.ListOrderItems, to build the detail screen's data.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One order as returned by the order-list call; each field is filled from the key named in its
 * SerializedName annotation, and any key missing from the response leaves the field null.
 */
public class OrderData {

    /**
     * Numbers and flags use boxed types, so an absent key reads as null rather than 0 or false,
     * and unboxing such a value throws.
     */
    @SerializedName("AndroidVersion")
    @Expose
    public Integer androidVersion;
    @SerializedName("BoardID")
    @Expose
    public String boardID;
    @SerializedName("BoardName")
    @Expose
    public String boardName;
    @SerializedName("BrandName")
    @Expose
    public String brandName;
    @SerializedName("ClassID")
    @Expose
    public String classID;
    @SerializedName("ClassName")
    @Expose
    public String className;
    @SerializedName("CouponCode")
    @Expose
    public String couponCode;
    /**
     * Unlike the other fields, this one starts with a capital letter; getCouponDiscountAmount
     * reads it, and the JSON key decides the mapping, not the field name.
     */
    @SerializedName("CouponDiscountAmount")
    @Expose
    public Double CouponDiscountAmount;
    @SerializedName("CouponDiscountPercent")
    @Expose
    public Double couponDiscountPercent;
    @SerializedName("CouponType")
    @Expose
    public Integer couponType;

    @SerializedName("CurrencyCode")
    @Expose
    public String currencyCode;
    @SerializedName("CurrencyName")
    @Expose
    public String currencyName;
    @SerializedName("CurrencyTypeId")
    @Expose
    public String currencyTypeId;
    @SerializedName("DefaultDiscountAmount")
    @Expose
    public Double defaultDiscountAmount;
    @SerializedName("DeviceNumber")
    @Expose
    public String deviceNumber;
    @SerializedName("DeviceType")
    @Expose
    public String deviceType;
    @SerializedName("FestivalCouponID")
    @Expose
    public String festivalCouponID;

    /**
     * Declared as Object, so Gson keeps whatever JSON sits under this key in its generic forms
     * (maps, lists, strings, numbers, booleans) instead of typed objects.
     */
    @SerializedName("ListOrderItemsInfoMember")
    @Expose
    public Object listOrderItemsInfoMember;
    @SerializedName("LogStatus")
    @Expose
    public Integer logStatus;
    @SerializedName("LogStatusName")
    @Expose
    public String logStatusName;
    @SerializedName("MACAddress")
    @Expose
    public String mACAddress;
    @SerializedName("ManufactureName")
    @Expose
    public String manufactureName;
    @SerializedName("MediumID")
    @Expose
    public String mediumID;
    @SerializedName("MediumName")
    @Expose
    public String mediumName;
    @SerializedName("ModelNumber")
    @Expose
    public String modelNumber;
    /**
     * Kept as the raw string from the reply; nothing in this class parses it, and PurchaseActivity
     * passes it through unchanged.
     */
    @SerializedName("OrderDate")
    @Expose
    public String orderDate;
    @SerializedName("OrderID")
    @Expose
    public String orderID;
    @SerializedName("OrderNumber")
    @Expose
    public String orderNumber;
    /**
     * PurchaseActivity shows this value after the "Order ID: " prefix in the list and passes it as
     * the order id to the detail screen.
     */
    @SerializedName("OrderNumberOYE")
    @Expose
    public String orderNumberOYE;
    @SerializedName("PartnerContractID")
    @Expose
    public String partnerContractID;
    @SerializedName("PartnerID")
    @Expose
    public String partnerID;
    /**
     * Boolean rather than boolean, so three states are possible: true, false, or null when the key
     * is missing.
     */
    @SerializedName("PaymentStatus")
    @Expose
    public Boolean paymentStatus;
    @SerializedName("SerialNumber")
    @Expose
    public String serialNumber;
    /**
     * PurchaseActivity turns this into text by string concatenation, so a 250.0 total shows as
     * "250.0" and a missing total shows as "null".
     */
    @SerializedName("TotalAmount")
    @Expose
    public Double totalAmount;
    @SerializedName("UserID")
    @Expose
    public String userID;
    /**
     * The null initial value stands until Gson sees the key; PurchaseActivity checks for null and
     * for an empty list before walking any of these three lists.
     */
    @SerializedName("ListOrderItemsPreviousPapers")
    @Expose
    public List<OrderListResponse.ListOrderItems> listOrderItemsPreviousPapers = null;
    @SerializedName("ListOrderItemsExamAnalysis")
    @Expose
    public List<OrderListResponse.ListOrderItems> listOrderItemsExamAnalysis = null;
    @SerializedName("ListOrderItemsQuestionBank")
    @Expose
    public List<OrderListResponse.ListOrderItems> listOrderItemsQuestionBank = null;

    public Integer getAndroidVersion() {
        return androidVersion;
    }

    public String getBoardID() {
        return boardID;
    }

    public String getBoardName() {
        return boardName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getClassID() {
        return classID;
    }

    public String getClassName() {
        return className;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Double getCouponDiscountAmount() {
        return CouponDiscountAmount;
    }

    public Double getCouponDiscountPercent() {
        return couponDiscountPercent;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyTypeId() {
        return currencyTypeId;
    }

    public Double getDefaultDiscountAmount() {
        return defaultDiscountAmount;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFestivalCouponID() {
        return festivalCouponID;
    }

    /**
     * Returns the list Gson built, not a copy, so changes a caller makes are seen by every later
     * caller.
     */
    public List<OrderListResponse.ListOrderItems> getListOrderItemsExamAnalysis() {
        return listOrderItemsExamAnalysis;
    }

    /**
     * The result needs a cast or an instanceof check before use, since its runtime type depends on
     * the JSON shape.
     */
    public Object getListOrderItemsInfoMember() {
        return listOrderItemsInfoMember;
    }

    public List<OrderListResponse.ListOrderItems> getListOrderItemsPreviousPapers() {
        return listOrderItemsPreviousPapers;
    }

    public List<OrderListResponse.ListOrderItems> getListOrderItemsQuestionBank() {
        return listOrderItemsQuestionBank;
    }

    public Integer getLogStatus() {
        return logStatus;
    }

    public String getLogStatusName() {
        return logStatusName;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public String getMediumID() {
        return mediumID;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderNumberOYE() {
        return orderNumberOYE;
    }

    public String getPartnerContractID() {
        return partnerContractID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public Boolean getPaymentStatus() {
        return paymentStatus;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * The getter name copies the field name letter for letter, which is why it reads
     * getmACAddress.
     */
    public String getmACAddress() {
        return mACAddress;
    }
}
