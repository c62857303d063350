/*
 * One textbook in the token reply, with its ID, name, visibility flag and chapter list, mapped by
 * Gson from the annotated keys.
 */
package com.velvitec.smartstudy.repository.pojo.rftoken;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class DataTextBookMaster {
    /**
     * A primitive boolean, so a missing key reads as false, unlike the boxed IsPDFVisible flag,
     * which stays null.
     */
    @SerializedName("IsTextbookVisible")
    @Expose
    public boolean isTextbookVisible;

    @SerializedName("TextBookID")
    @Expose
    public String textBookID;
    @SerializedName("TextBookName")
    @Expose
    public String textBookName;
    @SerializedName("TextBookChapters")
    @Expose
    public List<TextBookChapter> textBookChapters = null;

    public List<TextBookChapter> getTextBookChapters() {
        return textBookChapters;
    }

    public String getTextBookID() {
        return textBookID;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public boolean getTextbookVisible() {
        return isTextbookVisible;
    }
}
