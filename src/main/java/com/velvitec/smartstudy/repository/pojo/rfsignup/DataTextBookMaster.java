/*
 * Gson model of one textbook: its ID, name and visibility flag, with its chapters parsed into
 * TextBookChapter objects.
 */
package com.velvitec.smartstudy.repository.pojo.rfsignup;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class DataTextBookMaster {

    /**
     * Primitive boolean, so a missing key reads as false rather than null.
     */
    @Expose
    @SerializedName(value = "IsTextbookVisible")
    public boolean isTextbookVisible;
    /**
     * Null, not empty, when the key is missing, so any loop over getTextBookChapters needs a null
     * check first.
     */
    @Expose
    @SerializedName(value = "TextBookChapters")
    public List<TextBookChapter> textBookChapters = null;
    @Expose
    @SerializedName(value = "TextBookID")
    public String textBookID;
    @Expose
    @SerializedName(value = "TextBookName")
    public String textBookName;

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
