/*
 * Wraps the order-list reply in a success flag, a message and the list of orders. OrderListImpl
 * hands it to its callback only when the HTTP status is 200, the body is not null and success is
 * exactly TRUE. PurchaseActivity then walks data to fill its rows and keeps the whole object for
 * later taps. The nested ListOrderItems is the item type inside OrderData's three product lists.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class OrderListResponse {
    @Expose
    @SerializedName("data")
    public List<OrderData> data = null;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * Checked with Boolean.TRUE.equals, so a missing flag counts as failure in the same way as
     * false does.
     */
    @Expose
    @SerializedName("success")
    public Boolean success;

    /**
     * One purchased item within an order. From each item PurchaseActivity copies the gross price,
     * subject name, subject id, default discount percentage and net price into a CartLocalData
     * entry.
     */
    public class ListOrderItems {

        @SerializedName("DefaultDiscountAmount")
        @Expose
        public Double defaultDiscountAmount;
        @SerializedName("DefaultDiscountPercentage")
        @Expose
        public Double defaultDiscountPercentage;

        @SerializedName("GrossPrice")
        @Expose
        public Double grossPrice;

        @SerializedName("ItemID")
        @Expose
        public String itemID;

        @SerializedName("ModuleCode")
        @Expose
        public String moduleCode;

        @SerializedName("ModuleName")
        @Expose
        public String moduleName;

        @SerializedName("NetPrice")
        @Expose
        public Double netPrice;
        @SerializedName("OrderID")
        @Expose
        public String orderID;
        @SerializedName("PaymentModuleTypeID")
        @Expose
        public String paymentModuleTypeID;
        @SerializedName("SubjectID")
        @Expose
        public String subjectID;
        @SerializedName("SubjectName")
        @Expose
        public String subjectName;


        public Double getDefaultDiscountAmount() {
            return defaultDiscountAmount;
        }

        public Double getDefaultDiscountPercentage() {
            return defaultDiscountPercentage;
        }

        public Double getGrossPrice() {
            return grossPrice;
        }

        public String getItemID() {
            return itemID;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public String getModuleName() {
            return moduleName;
        }

        public Double getNetPrice() {
            return netPrice;
        }

        public String getOrderID() {
            return orderID;
        }

        public String getPaymentModuleTypeID() {
            return paymentModuleTypeID;
        }

        public String getSubjectID() {
            return subjectID;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }

    public List<OrderData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
