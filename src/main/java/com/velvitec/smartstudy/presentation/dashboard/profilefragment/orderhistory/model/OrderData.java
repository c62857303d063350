package com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model;

import exam.support.Alias;
import exam.support.Exposed;

import java.util.List;

/**
 * One order as returned by the order-list call; each field is filled from the key named in its
 * Alias annotation, and any key missing from the response leaves the field null.
 */
public class OrderData {

    @exam.support.Alias("AndroidVersion")
    @Exposed
    public Integer androidVersion;
    @exam.support.Alias("BoardID")
    @Exposed
    public String boardID;
    @exam.support.Alias("BoardName")
    @Exposed
    public String boardName;
    @exam.support.Alias("BrandName")
    @Exposed
    public String brandName;
    @exam.support.Alias("ClassID")
    @Exposed
    public String classID;
    @exam.support.Alias("ClassName")
    @Exposed
    public String className;
    @exam.support.Alias("CouponCode")
    @Exposed
    public String couponCode;
    /**
     * Unlike its neighbours this field starts with a capital letter; getCouponDiscountAmount reads
     * it, so a rename has to update that getter too.
     */
    @exam.support.Alias("CouponDiscountAmount")
    @Exposed
    public Double CouponDiscountAmount;
    @exam.support.Alias("CouponDiscountPercent")
    @Exposed
    public Double couponDiscountPercent;
    @exam.support.Alias("CouponType")
    @Exposed
    public Integer couponType;

    @exam.support.Alias("CurrencyCode")
    @Exposed
    public String currencyCode;
    @exam.support.Alias("CurrencyName")
    @Exposed
    public String currencyName;
    @exam.support.Alias("CurrencyTypeId")
    @Exposed
    public String currencyTypeId;
    @exam.support.Alias("DefaultDiscountAmount")
    @Exposed
    public Double defaultDiscountAmount;
    @exam.support.Alias("DeviceNumber")
    @Exposed
    public String deviceNumber;
    @exam.support.Alias("DeviceType")
    @Exposed
    public String deviceType;
    @exam.support.Alias("FestivalCouponID")
    @Exposed
    public String festivalCouponID;

    /**
     * Typed as Object, so its contents are never inspected here; no code shown reads it.
     */
    @exam.support.Alias("ListOrderItemsInfoMember")
    @Exposed
    public Object listOrderItemsInfoMember;
    @exam.support.Alias("LogStatus")
    @Exposed
    public Integer logStatus;
    @exam.support.Alias("LogStatusName")
    @Exposed
    public String logStatusName;
    @exam.support.Alias("MACAddress")
    @Exposed
    public String mACAddress;
    @exam.support.Alias("ManufactureName")
    @Exposed
    public String manufactureName;
    @exam.support.Alias("MediumID")
    @Exposed
    public String mediumID;
    @exam.support.Alias("MediumName")
    @Exposed
    public String mediumName;
    @exam.support.Alias("ModelNumber")
    @Exposed
    public String modelNumber;
    @exam.support.Alias("OrderDate")
    @Exposed
    public String orderDate;
    @exam.support.Alias("OrderID")
    @Exposed
    public String orderID;
    @exam.support.Alias("OrderNumber")
    @Exposed
    public String orderNumber;
    @exam.support.Alias("OrderNumberOYE")
    @Exposed
    public String orderNumberOYE;
    @exam.support.Alias("PartnerContractID")
    @Exposed
    public String partnerContractID;
    @exam.support.Alias("PartnerID")
    @Exposed
    public String partnerID;
    /**
     * Boxed Boolean, so it can be null when the key is absent; unboxing it directly would throw.
     */
    @exam.support.Alias("PaymentStatus")
    @Exposed
    public Boolean paymentStatus;
    @exam.support.Alias("SerialNumber")
    @Exposed
    public String serialNumber;
    /**
     * Boxed Double; PurchaseActivity concatenates it into a string, so a missing amount shows as
     * the text "null".
     */
    @exam.support.Alias("TotalAmount")
    @Exposed
    public Double totalAmount;
    @exam.support.Alias("UserID")
    @Exposed
    public String userID;
    /**
     * The three item lists below group purchased items by module; PurchaseActivity checks each for
     * null or empty before use, because the server may leave any of them out.
     */
    @exam.support.Alias("ListOrderItemsPreviousPapers")
    @Exposed
    public List<OrderListResponse.ListOrderItems> listOrderItemsPreviousPapers = null;
    @exam.support.Alias("ListOrderItemsExamAnalysis")
    @Exposed
    public List<OrderListResponse.ListOrderItems> listOrderItemsExamAnalysis = null;
    @exam.support.Alias("ListOrderItemsQuestionBank")
    @Exposed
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
