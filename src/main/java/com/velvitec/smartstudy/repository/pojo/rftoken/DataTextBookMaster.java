package com.velvitec.smartstudy.repository.pojo.rftoken;

import exam.support.Alias;
import exam.support.json.Exposed;

import java.util.List;

/**
 * Textbook entry with its chapters, from the token response.
 */
public class DataTextBookMaster {
    @Alias("IsTextbookVisible")
    @Exposed
    public boolean isTextbookVisible;

    @Alias("TextBookID")
    @Exposed
    public String textBookID;
    @Alias("TextBookName")
    @Exposed
    public String textBookName;
    @Alias("TextBookChapters")
    @Exposed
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
