package com.velvitec.smartstudy.repository.pojo.rftoken;

import exam.support.Alias;
import exam.support.json.Exposed;

/**
 * Textbook PDF entry from the token response.
 */
public class DataTextBookPdf {
    @Alias("IsPDFVisible")
    @Exposed
    public Boolean isPDFVisible;
    @Alias("TextBookID")
    @Exposed
    public String textBookID;
    @Alias("TextBookName")
    @Exposed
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
