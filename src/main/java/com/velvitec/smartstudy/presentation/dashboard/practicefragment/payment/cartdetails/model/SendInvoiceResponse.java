package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to SendInvoice for a paid order.
 */
public class SendInvoiceResponse extends RfStatus {
}
