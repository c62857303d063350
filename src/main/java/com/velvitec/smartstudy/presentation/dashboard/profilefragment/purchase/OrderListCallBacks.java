/*
 * Callback through which OrderListImpl returns a 200 reply: onSuccess for a successful body,
 * onError otherwise.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.purchase;

import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.OrderListResponse;

public interface OrderListCallBacks {
    void onSuccess(OrderListResponse result);

    void onError();
}
