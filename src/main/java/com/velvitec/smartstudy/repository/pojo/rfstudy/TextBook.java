/*
 * Describes one textbook as Gson reads it from the keys on the annotated fields. Four unannotated
 * fields (pdfLink, image, isDownload, isAdobeFirstTime) are filled by callers through setters. The
 * three-argument constructor lets code create an entry from a name, an id and a chapter count.
 * Gson does not call it when parsing: Gson only invokes a no-argument constructor, and otherwise
 * it allocates the object without running any constructor.
 */
package com.velvitec.smartstudy.repository.pojo.rfstudy;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TextBook {

    @SerializedName("TextBookDescription")
    @Expose
    public String tbDesc;
    @SerializedName("TextBookDisplayIndex")
    @Expose
    public Integer textBookDisplayIndex;
    /**
     * The id sits in bookId and the chapter count in bookCount, despite the JSON keys "TextBookID"
     * and "TextBookChaptersCount".
     */
    @SerializedName("TextBookID")
    @Expose
    public String bookId;
    @SerializedName("TextBookName")
    @Expose
    public String bookName;
    @SerializedName("TextBookSizeLabel")
    @Expose
    public String tbSize;
    @SerializedName("TextBookChaptersCount")
    @Expose
    public Integer bookCount;
    @SerializedName("SubjectNameDisp")
    @Expose
    public String subjectNameDisp;
    @SerializedName("BookFaceName")
    @Expose
    public String bookFaceName;
    /**
     * Primitive int, so a missing or null value leaves it at 0 rather than null.
     */
    @SerializedName("TextBookMirrorFor")
    @Expose
    public int textBookMirrorFor;

    private String pdfLink;
    private String image;
    /**
     * isDownload and isAdobeFirstTime are Strings, not booleans; the getters return exactly what
     * the setters stored, or null if never set.
     */
    private String isDownload;
    private String isAdobeFirstTime;

    /**
     * bookCount is an int here and is boxed into the Integer field, so a hand-built entry never
     * has a null count.
     */
    public TextBook(String bookName, String bookId, int bookCount) {
        this.bookName = bookName;
        this.bookId = bookId;
        this.bookCount = bookCount;
    }

    public Integer getBookCount() {
        return bookCount;
    }

    public String getBookFaceName() {
        return bookFaceName;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getImage() {
        return image;
    }

    public String getIsAdobeFirstTime() {
        return isAdobeFirstTime;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getSubjectNameDisp() {
        return subjectNameDisp;
    }

    public String getTbDesc() {
        return tbDesc;
    }

    public String getTbSize() {
        return tbSize;
    }

    public Integer getTextBookDisplayIndex() {
        return textBookDisplayIndex;
    }

    public int getTextBookMirrorFor() {
        return textBookMirrorFor;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsAdobeFirstTime(String isAdobeFirstTime) {
        this.isAdobeFirstTime = isAdobeFirstTime;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public void setTbDesc(String tbDesc) {
        this.tbDesc = tbDesc;
    }

    public void setTbSize(String tbSize) {
        this.tbSize = tbSize;
    }

    public void setTextBookDisplayIndex(Integer textBookDisplayIndex) {
        this.textBookDisplayIndex = textBookDisplayIndex;
    }

    public void setTextBookMirrorFor(int textBookMirrorFor) {
        this.textBookMirrorFor = textBookMirrorFor;
    }
}
