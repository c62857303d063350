/*
 * Describes a textbook in the solutions list: its name, id, chapter count, display position and
 * mirror value, bound by Gson to the key on each field. Code can also build one directly through
 * the five-argument constructor.
 */
package com.velvitec.smartstudy.repository.pojo.rfstudy;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TextBookSolution {

    @SerializedName("TextBookChaptersCount")
    @Expose
    public Integer chapterCount;
    @SerializedName("TextBookDisplayIndex")
    @Expose
    public Integer textBookDisplayIndex;
    @SerializedName("TextBookID")
    @Expose
    public String textBookId;
    /**
     * Primitive, unlike the Integer count and index, so a missing key reads as 0.
     */
    @SerializedName("TextBookMirrorFor")
    @Expose
    public int textBookMirrorFor;
    @SerializedName("TextBookName")
    @Expose
    public String textBookName;

    /**
     * The int arguments are boxed into the Integer fields, so a constructed entry always has a
     * non-null count and index.
     */
    public TextBookSolution(String textBookName, String textBookId, int chapterCount, int textBookDisplayIndex, int textBookMirrorFor) {
        this.textBookName = textBookName;
        this.textBookId = textBookId;
        this.chapterCount = chapterCount;
        this.textBookDisplayIndex = textBookDisplayIndex;
        this.textBookMirrorFor = textBookMirrorFor;
    }

    public Integer getChapterCount() {
        return chapterCount;
    }

    public Integer getTextBookDisplayIndex() {
        return textBookDisplayIndex;
    }

    public String getTextBookId() {
        return textBookId;
    }

    public int getTextBookMirrorFor() {
        return textBookMirrorFor;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public void setChapterCount(Integer chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setTextBookDisplayIndex(Integer textBookDisplayIndex) {
        this.textBookDisplayIndex = textBookDisplayIndex;
    }

    public void setTextBookId(String textBookId) {
        this.textBookId = textBookId;
    }

    /**
     * Takes an Integer but stores it into an int field, so passing null throws
     * NullPointerException on unboxing; the matching getter returns int.
     */
    public void setTextBookMirrorFor(Integer textBookMirrorFor) {
        this.textBookMirrorFor = textBookMirrorFor;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }
}
