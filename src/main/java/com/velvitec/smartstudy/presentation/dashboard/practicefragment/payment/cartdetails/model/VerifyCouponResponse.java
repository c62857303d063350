package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

import exam.support.Alias;
import exam.support.Expose;

/**
 * Reply to a coupon check. It has both an outer success flag and an inner IsSuccess flag, and the
 * two are read separately.
 */
public class VerifyCouponResponse {
    @Alias("data")
    @Expose
    public Data data;
    @Alias("success")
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
     * Inner class, so each instance holds a reference to its outer VerifyCouponResponse.
     */
    public class Data {

        @Alias("ID")
        @Expose
        public String iD;
        @Alias("PartnerID")
        @Expose
        public String PartnerID;
        @Alias("IsSuccess")
        @Expose
        public Boolean isSuccess;
        @Alias("Message")
        @Expose
        public String message;
        /**
         * Primitive double, so a missing CouponDiscount reads as 0.0, which looks the same as a
         * zero discount.
         */
        @Alias("CouponDiscount")
        @Expose
        public double couponDiscount;
        @Alias("CouponType")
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
         * Named getSuccess but returns IsSuccess from the data, not the outer success flag. It may
         * return null.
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
