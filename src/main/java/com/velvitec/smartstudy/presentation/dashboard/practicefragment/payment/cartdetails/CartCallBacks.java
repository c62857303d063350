/*
 * Callbacks through which the cart screen learns the outcome of coupon and payment-start requests
 * made by CartCallBackImpl, and of changes to the cart's totals and items.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CouponListResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.VerifyCouponResponse;

public interface CartCallBacks {
    public void onGetCoupons(CouponListResponse quesListResponse);
    public void onCouponSuccess(VerifyCouponResponse quesListResponse);
    /**
     * msg is the server's message, or an empty string when none was returned.
     */
    public void onCouponFailed(String msg);
    public void onupdateList(double total, double totalDefaultDiscount);
    public void onInitializePurchaseSuccess(InitializePaymentResponse ipResponse);
    public void onInitializePurchaseFail();
    public void onRemoveItem(CartLocalData cartDetailsData);

}
