/*
 * Holds the order and device details sent to start a payment, written to JSON by Gson under the
 * @SerializedName key on each field. Callers fill it through the setters or the public fields:
 * device facts, the board, medium and class selection, user and partner IDs, coupon data, amounts,
 * and one ListOrderItemsInfoMember per ordered item. Four fields (currency, hashMap,
 * totalCouponDiscountPrice, totalMRP) carry no Gson annotations. They are left out when Gson is
 * built with excludeFieldsWithoutExposeAnnotation, and otherwise use their Java names as keys. The
 * class and its item type both implement Serializable.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitializePaymentRequest implements Serializable {
    @SerializedName("BrandName")
    @Expose
    public String brandName;
    /**
     * The field name starts with a capital, so getCurrencyTypeId and setCurrencyTypeId reach it
     * without "this.". This works only because the setter parameter, currencyTypeId, differs from
     * the field in case.
     */
    @SerializedName("CurrencyTypeId")
    @Expose
    public String CurrencyTypeId;
    @SerializedName("DeviceType")
    @Expose
    public String deviceType;
    @SerializedName("ManufactureName")
    @Expose
    public String manufactureName;
    @SerializedName("ModelNumber")
    @Expose
    public String modelNumber;
    /**
     * Boxed, so it stays null until set. Gson drops null fields from its output unless
     * serializeNulls is configured, so the "AndroidVersion" key is then missing rather than null.
     */
    @SerializedName("AndroidVersion")
    @Expose
    public Integer androidVersion;
    @SerializedName("BoardID")
    @Expose
    public String boardID;
    @SerializedName("MediumID")
    @Expose
    public String mediumID;
    @SerializedName("ClassID")
    @Expose
    public String classID;
    @SerializedName("CouponType")
    @Expose
    public Integer couponType;
    @SerializedName("UserID")
    @Expose
    public String userID;
    @SerializedName("PartnerID")
    @Expose
    public String partnerID;
    @SerializedName("PartnerContractID")
    @Expose
    public String partnerContractID;
    @SerializedName("OrderID")
    @Expose
    public String orderID;
    /**
     * Boxed Double that starts as null, so getTotalAmount can return null if the setter was never
     * called.
     */
    @SerializedName("TotalAmount")
    @Expose
    public Double totalAmount;
    @SerializedName("OrderDate")
    @Expose
    public String orderDate;
    /**
     * There is no setter or getter for this flag, so it can only be set through the public field.
     */
    @SerializedName("PaymentStatus")
    @Expose
    public Boolean paymentStatus;
    @SerializedName("DeviceNumber")
    @Expose
    public String deviceNumber;
    @SerializedName("CouponCode")
    @Expose
    public String couponCode;
    /**
     * Capitalised like CurrencyTypeId, so its accessors assign it without "this.".
     */
    @SerializedName("CouponDiscountAmount")
    @Expose
    public Double CouponDiscountAmount;
    @SerializedName("DefaultDiscountAmount")
    @Expose
    public Double defaultDiscountAmount;
    @SerializedName("CouponDiscountPercent")
    @Expose
    public Double couponDiscountPercent;
    @SerializedName("FestivalCouponID")
    @Expose
    public String festivalCouponID;
    @SerializedName("SerialNumber")
    @Expose
    public String serialNumber;
    @SerializedName("MACAddress")
    @Expose
    public String mACAddress;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String currency;

    /**
     * Starts null, so by default Gson omits "ListOrderItemsInfoMember" until a list is assigned.
     * An assigned empty list is written as [].
     */
    @SerializedName("ListOrderItemsInfoMember")
    @Expose
    public List<ListOrderItemsInfoMember> listOrderItemsInfoMember = null;

    public HashMap<String, ArrayList<CartLocalData>> hashMap;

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

    public String getCurrencyTypeId() {
        return CurrencyTypeId;
    }

    public Double getDefaultDiscountAmount() {
        return defaultDiscountAmount;
    }

    public String getFestivalCouponID() {
        return festivalCouponID;
    }

    public HashMap<String, ArrayList<CartLocalData>> getHashMap() {
        return hashMap;
    }

    public List<ListOrderItemsInfoMember> getListOrderItemsInfoMember() {
        return listOrderItemsInfoMember;
    }

    public String getPartnerContractID() {
        return partnerContractID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Returns a primitive, so the result is 0.0 when never set, unlike the boxed amounts above,
     * which start null.
     */
    public double getTotalCouponDiscountPrice() {
        return totalCouponDiscountPrice;
    }

    /**
     * Same as above: 0.0 until setTotalMRP is called.
     */
    public double getTotalMRP() {
        return totalMRP;
    }

    public void setAndroidVersion(Integer androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDiscountAmount(Double couponDiscountAmount) {
        CouponDiscountAmount = couponDiscountAmount;
    }

    public void setCouponDiscountPercent(Double couponDiscountPercent) {
        this.couponDiscountPercent = couponDiscountPercent;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public void setCurrencyTypeId(String currencyTypeId) {
        CurrencyTypeId = currencyTypeId;
    }

    public void setDefaultDiscountAmount(Double defaultDiscountAmount) {
        this.defaultDiscountAmount = defaultDiscountAmount;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFestivalCouponID(String festivalCouponID) {
        this.festivalCouponID = festivalCouponID;
    }

    public void setHashMap(HashMap<String, ArrayList<CartLocalData>> hashMap) {
        this.hashMap = hashMap;
    }

    public void setListOrderItemsInfoMember(List<ListOrderItemsInfoMember> listOrderItemsInfoMember) {
        this.listOrderItemsInfoMember = listOrderItemsInfoMember;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setPartnerContractID(String partnerContractID) {
        this.partnerContractID = partnerContractID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Takes a primitive double and autoboxes it into the Double field. Passing 12.5 stores Double
     * 12.5, and the field cannot be reset to null through this method.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCouponDiscountPrice(double totalCouponDiscountPrice) {
        this.totalCouponDiscountPrice = totalCouponDiscountPrice;
    }

    public void setTotalMRP(double totalMRP) {
        this.totalMRP = totalMRP;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setmACAddress(String mACAddress) {
        this.mACAddress = mACAddress;
    }

    /**
     * These two primitives have no Gson annotations and default to 0.0. They are read and written
     * only through the getters and setters above.
     */
    public double totalCouponDiscountPrice;
    public double totalMRP;


    /**
     * Static nested, so an item can be built without an enclosing request. Each instance holds one
     * order line: order and item IDs, payment module type, subject, default discount amount and
     * percentage, and gross and net prices. The class has setters but no getters, so its values
     * are read through the public fields.
     */
    public static class ListOrderItemsInfoMember implements Serializable {

        @SerializedName("OrderID")
        @Expose
        public String orderID;
        @SerializedName("ItemID")
        @Expose
        public String itemID;
        @SerializedName("PaymentModuleTypeID")
        @Expose
        public String paymentModuleTypeID;
        @SerializedName("SubjectID")
        @Expose
        public String subjectID;
        @SerializedName("SubjectName")
        @Expose
        public String subjectName;
        /**
         * Boxed like the other amounts here, so an unset amount is null and Gson omits it from the
         * item's JSON by default.
         */
        @SerializedName("DefaultDiscountAmount")
        @Expose
        public Double defaultDiscountAmount;
        @SerializedName("DefaultDiscountPercentage")
        @Expose
        public Double defaultDiscountPercentage;
        @SerializedName("GrossPrice")
        @Expose
        public Double grossPrice;
        @SerializedName("NetPrice")
        @Expose
        public Double netPrice;

        public void setDefaultDiscountAmount(Double defaultDiscountAmount) {
            this.defaultDiscountAmount = defaultDiscountAmount;
        }

        public void setDefaultDiscountPercentage(Double defaultDiscountPercentage) {
            this.defaultDiscountPercentage = defaultDiscountPercentage;
        }

        public void setGrossPrice(Double grossPrice) {
            this.grossPrice = grossPrice;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public void setNetPrice(Double netPrice) {
            this.netPrice = netPrice;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public void setPaymentModuleTypeID(String paymentModuleTypeID) {
            this.paymentModuleTypeID = paymentModuleTypeID;
        }

        public void setSubjectID(String subjectID) {
            this.subjectID = subjectID;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
