package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

import exam.support.Alias;
import exam.support.annotations.Serialized;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for the coupon list reply. The list is read from the "data" key and stays null when the
 * reply has no such key, so callers must check for null before iterating.
 */
public class CouponListResponse implements Serializable {

    @Alias("data")
    @Serialized
    private List<CouponListData> list = null;

    @Alias("success")
    @Serialized
    private Boolean success;

    public List<CouponListData> getList() {
        return list;
    }

    public void setList(List<CouponListData> list) {
        this.list = list;
    }

    /**
     * Boxed Boolean, so a reply without "success" gives null, and unboxing it in a plain if test
     * throws.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Inner (non-static) class, so each instance holds a reference to an enclosing
     * CouponListResponse; the Serializable outer class lets that reference be serialized with it.
     */
    public class CouponListData implements Serializable {

        @Alias("BoardID")
        @Serialized
        private String boardID;

        @Alias("ClassID")
        @Serialized
        private String classID;

        @Alias("CouponCode")
        @Serialized
        private String couponCode;

        @Alias("CouponDescription")
        @Serialized
        private String couponDescription;

        /**
         * Primitive double, so a missing or null discount in the reply reads as 0.0, the same as a
         * real zero discount.
         */
        @Alias("CouponDiscount")
        @Serialized
        private double couponDiscount;

        @Alias("CouponID")
        @Serialized
        private String couponID;

        @Alias("CouponTermCondition")
        @Serialized
        private String couponTermCondition;

        /**
         * Boxed Integer that stays null when the reply omits it; comparing it with == against an
         * int unboxes it and throws on null.
         */
        @Alias("CouponType")
        @Serialized
        private Integer couponType;

        /**
         * The start and end dates have no getters here, so they are held only as raw strings and
         * never parsed in this class.
         */
        @Alias("EndDate")
        @Serialized
        private String endDate;

        @Alias("MediumID")
        @Serialized
        private String mediumID;

        @Alias("StartDate")
        @Serialized
        private String startDate;

        public String getBoardID() {
            return boardID;
        }

        public String getClassID() {
            return classID;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponDescription() {
            return couponDescription;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public String getCouponTermCondition() {
            return couponTermCondition;
        }

        public Integer getCouponType() {
            return couponType;
        }

        public String getMediumID() {
            return mediumID;
        }

        public void setBoardID(String boardID) {
            this.boardID = boardID;
        }

        public void setClassID(String classID) {
            this.classID = classID;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public void setMediumID(String mediumID) {
            this.mediumID = mediumID;
        }
    }

}
