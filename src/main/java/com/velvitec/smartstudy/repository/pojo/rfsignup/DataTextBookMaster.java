package com.velvitec.smartstudy.repository.pojo.rfsignup;

import exam.support.Alias;
import exam.support.annotation.Exposed;

import java.util.List;

/**
 * A textbook with its chapter list, bound from the capitalized JSON keys named in the aliases.
 */
public class DataTextBookMaster {

    /**
     * Primitive boolean, so an absent IsTextbookVisible key reads as false.
     */
    @Exposed
    @Alias(value = "IsTextbookVisible")
    public boolean isTextbookVisible;
    /**
     * Stays null when TextBookChapters is missing, so callers must check before iterating.
     */
    @Exposed
    @Alias(value = "TextBookChapters")
    public List<TextBookChapter> textBookChapters = null;
    @Exposed
    @Alias(value = "TextBookID")
    public String textBookID;
    @Exposed
    @Alias(value = "TextBookName")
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
