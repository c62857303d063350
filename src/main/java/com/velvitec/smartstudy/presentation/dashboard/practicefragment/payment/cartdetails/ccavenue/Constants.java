/*
 * Separator and assignment characters for building key=value&key=value parameter strings.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.ccavenue;

public class Constants {

    public static final String PARAMETER_SEP = "&";
    public static final String PARAMETER_EQUALS = "=";
}
