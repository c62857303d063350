package com.velvitec.smartstudy.repository.pojo.rfsignup;

import exam.support.Alias;
import exam.support.annotation.Exposed;

/**
 * Textbook PDF visibility entry, keyed by TextBookID like the textbook master entries.
 */
public class DataTextBookPdf {

    /**
     * Boxed Boolean, so a missing IsPDFVisible key yields null and unboxing it throws.
     */
    @Exposed
    @Alias(value = "IsPDFVisible")
    public Boolean isPDFVisible;
    @Exposed
    @Alias(value = "TextBookID")
    public String textBookID;
    @Exposed
    @Alias(value = "TextBookName")
    public String textBookName;

    public Boolean getPDFVisible() {
        return isPDFVisible;
    }

    public String getTextBookID() {
        return textBookID;
    }

    public String getTextBookName() {
        return textBookName;
    }
}
