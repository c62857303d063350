/*
 * Gson model of one textbook PDF entry: a visibility flag plus the textbook's ID and name.
 */
package com.velvitec.smartstudy.repository.pojo.rfsignup;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DataTextBookPdf {

    /**
     * Boxed Boolean, so getPDFVisible returns null for a missing key, and unboxing that result
     * without a check throws.
     */
    @Expose
    @SerializedName(value = "IsPDFVisible")
    public Boolean isPDFVisible;
    @Expose
    @SerializedName(value = "TextBookID")
    public String textBookID;
    @Expose
    @SerializedName(value = "TextBookName")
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
