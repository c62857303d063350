package com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model;

import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to the order lookup by order number.
 */
public class SingleOrderDetailResponse extends RfStatus {
}
