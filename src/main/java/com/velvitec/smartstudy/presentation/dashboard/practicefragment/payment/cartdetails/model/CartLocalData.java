/*
 * Holds one cart entry: price, currency, subject, subject ID and section are fixed by the
 * constructor, while a discount percent and a net price start at 0.0 and change only through their
 * setters. Entries can be written and restored with Java serialization.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

import java.io.Serializable;

public class CartLocalData implements Serializable {
    public String currency, subject, subjectID, section;
    /**
     * Nothing here computes percent or netPrice from price; both stay 0.0 until a caller sets
     * them, so reading netPrice before that gives zero rather than the price.
     */
    public double price, percent, netPrice;

    public CartLocalData(double price, String currency, String subject, String subjectID,  String section) {
        this.price = price;
        this.currency = currency;
        this.subject = subject;
        this.subjectID = subjectID;
        this.section = section;
    }

    public String getCurrency() {
        return currency;
    }

    public double getPrice() {
        return price;
    }

    public String getSection() {
        return section;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public double getNetPrice() {
        return netPrice;
    }

    public double getPercent() {
        return percent;
    }

    public void setNetPrice(double netPrice) {
        this.netPrice = netPrice;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
