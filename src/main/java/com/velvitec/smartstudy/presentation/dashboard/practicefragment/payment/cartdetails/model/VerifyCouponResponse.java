/*
 * Models the reply to a coupon check. It holds an outer "success" flag and a "data" object that
 * reports whether the coupon applies, along with a message, the discount value, the coupon type,
 * and IDs.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VerifyCouponResponse {
    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Data getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Inner (non-static) class, so building one in code needs an enclosing VerifyCouponResponse
     * instance.
     */
    public class Data {

        @SerializedName("ID")
        @Expose
        public String iD;
        @SerializedName("PartnerID")
        @Expose
        public String PartnerID;
        @SerializedName("IsSuccess")
        @Expose
        public Boolean isSuccess;
        @SerializedName("Message")
        @Expose
        public String message;
        @SerializedName("CouponDiscount")
        @Expose
        public double couponDiscount;
        @SerializedName("CouponType")
        @Expose
        public Integer couponType;

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public Integer getCouponType() {
            return couponType;
        }

        public String getMessage() {
            return message;
        }

        public String getPartnerID() {
            return PartnerID;
        }

        /**
         * Despite the name, this returns the inner isSuccess field.
         */
        public Boolean getSuccess() {
            return isSuccess;
        }

        public String getiD() {
            return iD;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public void setCouponType(Integer couponType) {
            this.couponType = couponType;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPartnerID(String partnerID) {
            PartnerID = partnerID;
        }

        public void setSuccess(Boolean success) {
            isSuccess = success;
        }

        public void setiD(String iD) {
            this.iD = iD;
        }
    }


}
