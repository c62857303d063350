package com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One order as returned by the order-list call; each field is filled from the key named in its
 * SerializedName annotation, and any key missing from the response leaves the field null.
 */
public class OrderData {

    @exam.support.Alias("AndroidVersion")
    @Expose
    public Integer androidVersion;
    @exam.support.Alias("BoardID")
    @Expose
    public String boardID;
    @exam.support.Alias("BoardName")
    @Expose
    public String boardName;
    @exam.support.Alias("BrandName")
    @Expose
    public String brandName;
    @exam.support.Alias("ClassID")
    @Expose
    public String classID;
    @exam.support.Alias("ClassName")
    @Expose
    public String className;
    @exam.support.Alias("CouponCode")
    @Expose
    public String couponCode;
    /**
     * Unlike its neighbours this field starts with a capital letter; getCouponDiscountAmount reads
     * it, so a rename has to update that getter too.
     */
    @exam.support.Alias("CouponDiscountAmount")
    @Expose
    public Double CouponDiscountAmount;
    @exam.support.Alias("CouponDiscountPercent")
    @Expose
    public Double couponDiscountPercent;
    @exam.support.Alias("CouponType")
    @Expose
    public Integer couponType;

    @exam.support.Alias("CurrencyCode")
    @Expose
    public String currencyCode;
    @exam.support.Alias("CurrencyName")
    @Expose
    public String currencyName;
    @exam.support.Alias("CurrencyTypeId")
    @Expose
    public String currencyTypeId;
    @exam.support.Alias("DefaultDiscountAmount")
    @Expose
    public Double defaultDiscountAmount;
    @exam.support.Alias("DeviceNumber")
    @Expose
    public String deviceNumber;
    @exam.support.Alias("DeviceType")
    @Expose
    public String deviceType;
    @exam.support.Alias("FestivalCouponID")
    @Expose
    public String festivalCouponID;

    /**
     * Typed as Object, so its contents are never inspected here; no code shown reads it.
     */
    @exam.support.Alias("ListOrderItemsInfoMember")
    @Expose
    public Object listOrderItemsInfoMember;
    @exam.support.Alias("LogStatus")
    @Expose
    public Integer logStatus;
    @exam.support.Alias("LogStatusName")
    @Expose
    public String logStatusName;
    @exam.support.Alias("MACAddress")
    @Expose
    public String mACAddress;
    @exam.support.Alias("ManufactureName")
    @Expose
    public String manufactureName;
    @exam.support.Alias("MediumID")
    @Expose
    public String mediumID;
    @exam.support.Alias("MediumName")
    @Expose
    public String mediumName;
    @exam.support.Alias("ModelNumber")
    @Expose
    public String modelNumber;
    @exam.support.Alias("OrderDate")
    @Expose
    public String orderDate;
    @exam.support.Alias("OrderID")
    @Expose
    public String orderID;
    @exam.support.Alias("OrderNumber")
    @Expose
    public String orderNumber;
    @exam.support.Alias("OrderNumberOYE")
    @Expose
    public String orderNumberOYE;
    @exam.support.Alias("PartnerContractID")
    @Expose
    public String partnerContractID;
    @exam.support.Alias("PartnerID")
    @Expose
    public String partnerID;
    /**
     * Boxed Boolean, so it can be null when the key is absent; unboxing it directly would throw.
     */
    @exam.support.Alias("PaymentStatus")
    @Expose
    public Boolean paymentStatus;
    @exam.support.Alias("SerialNumber")
    @Expose
    public String serialNumber;
    /**
     * Boxed Double; PurchaseActivity concatenates it into a string, so a missing amount shows as
     * the text "null".
     */
    @exam.support.Alias("TotalAmount")
    @Expose
    public Double totalAmount;
    @exam.support.Alias("UserID")
    @Expose
    public String userID;
    /**
     * The three item lists below group purchased items by module; PurchaseActivity checks each for
     * null or empty before use, because the server may leave any of them out.
     */
    @exam.support.Alias("ListOrderItemsPreviousPapers")
    @Expose
    public List<OrderListResponse.ListOrderItems> listOrderItemsPreviousPapers = null;
    @exam.support.Alias("ListOrderItemsExamAnalysis")
    @Expose
    public List<OrderListResponse.ListOrderItems> listOrderItemsExamAnalysis = null;
    @exam.support.Alias("ListOrderItemsQuestionBank")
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

    public List<OrderListResponse.ListOrderItems> getListOrderItemsExamAnalysis() {
        return listOrderItemsExamAnalysis;
    }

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
     * The getter name keeps the field's lower-case "m" prefix, giving getmACAddress rather than
     * getMACAddress.
     */
    public String getmACAddress() {
        return mACAddress;
    }
}
