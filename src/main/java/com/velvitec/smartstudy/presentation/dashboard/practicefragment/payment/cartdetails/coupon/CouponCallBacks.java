/*
 * Contract between the coupon screen and its network helper: the helper reports fetched coupon
 * lists, verified coupons and failed verifications, and applyCoupon starts verification of a
 * chosen code.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.coupon;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CouponListResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.VerifyCouponResponse;

import java.util.List;

public interface CouponCallBacks {
    void onGetCoupons(List<CouponListResponse.CouponListData> couponListResponse);
    /**
     * couponType reaches the server as text; CouponListActivity's own click handler uses 1 for a
     * code found in the list and 2 otherwise.
     */
    void applyCoupon(String couponCode,int couponType);
    void onApplyCoupon(VerifyCouponResponse couponResponse,String couponCode);
    void onCouponFailed(VerifyCouponResponse exception);
}
