/*
 * Callback pair that passes on a data string and a selected action.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.ccavenue;

public interface Communicator
{
    void respond(String data);
    void actionSelected(String action);
}
