/*
 * One textbook PDF entry in the token reply: ID, name and a visibility flag, mapped by Gson.
 */
package com.velvitec.smartstudy.repository.pojo.rftoken;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DataTextBookPdf {
    /**
     * Boxed, so an absent key leaves null and getPDFVisible can return null.
     */
    @SerializedName("IsPDFVisible")
    @Expose
    public Boolean isPDFVisible;
    @SerializedName("TextBookID")
    @Expose
    public String textBookID;
    @SerializedName("TextBookName")
    @Expose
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
