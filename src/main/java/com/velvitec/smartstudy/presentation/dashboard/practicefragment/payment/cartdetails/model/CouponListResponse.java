/*
 * Maps a coupon-list reply, read with Gson, into a success flag and a list of coupon entries. Each
 * entry holds a coupon's code, description, discount, type, validity strings and board, class and
 * medium IDs. Callers read entries through getList and may overwrite the board, class, medium and
 * discount values through the entry setters.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class CouponListResponse implements Serializable {

    /**
     * The JSON key "data" fills this list; when that key is absent or null the list stays null, so
     * callers must check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<CouponListData> list = null;

    /**
     * Boxed Boolean, so a missing "success" key yields null, and unboxing that in a condition
     * throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public List<CouponListData> getList() {
        return list;
    }

    public void setList(List<CouponListData> list) {
        this.list = list;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * As a non-static inner class, each entry holds a reference to its enclosing response when it
     * has one. Because that class is Serializable too, serializing an entry also writes its
     * enclosing response.
     */
    public class CouponListData implements Serializable {

        @SerializedName("BoardID")
        @Expose
        private String boardID;

        @SerializedName("ClassID")
        @Expose
        private String classID;

        @SerializedName("CouponCode")
        @Expose
        private String couponCode;

        @SerializedName("CouponDescription")
        @Expose
        private String couponDescription;

        /**
         * A primitive double, so a missing "CouponDiscount" reads as 0.0, while couponType below
         * is boxed and stays null when absent.
         */
        @SerializedName("CouponDiscount")
        @Expose
        private double couponDiscount;

        @SerializedName("CouponID")
        @Expose
        private String couponID;

        @SerializedName("CouponTermCondition")
        @Expose
        private String couponTermCondition;

        @SerializedName("CouponType")
        @Expose
        private Integer couponType;

        @SerializedName("EndDate")
        @Expose
        private String endDate;

        @SerializedName("MediumID")
        @Expose
        private String mediumID;

        @SerializedName("StartDate")
        @Expose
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
