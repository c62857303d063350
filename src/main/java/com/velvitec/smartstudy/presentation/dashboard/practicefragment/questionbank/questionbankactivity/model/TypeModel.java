/*
 * Plain data holder for one question-type entry: chapter, subject and question-type ids, a type
 * label, a count and two int flags. It can travel between Android components inside a Parcel.
 * CREATOR builds an instance through the Parcel constructor, which hands off to readFromParcel.
 * That method must consume values in the same sequence writeToParcel produces them.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TypeModel implements Parcelable {
    /**
     * Leaves every String null and every int 0, for callers that fill the object through the
     * setters.
     */
    public TypeModel() {
    }




    private String chapterId;
    private String subjectId;
    private String questionTypeId;
    private String type;
    private int count;
    /**
     * Both flags are plain ints written with writeInt, so any integer value, not just 0 or 1,
     * survives a Parcel round trip.
     */
    private int isSolved, isDownload;


    /**
     * Read order must match writeToParcel field for field.
     */
    public void readFromParcel(Parcel src) {
        type = src.readString();
        count = src.readInt();
        chapterId = src.readString();
        isSolved = src.readInt();
        subjectId = src.readString();
        isDownload = src.readInt();
        questionTypeId = src.readString();
    }

    /**
     * Strings and ints alternate, so adding or moving a field in this method alone would shift
     * every later read. Null Strings are allowed because Parcel.writeString accepts null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(count);
        dest.writeString(chapterId);
        dest.writeInt(isSolved);
        dest.writeString(subjectId);
        dest.writeInt(isDownload);
        dest.writeString(questionTypeId);
    }

    /**
     * Android looks this static field up by name to rebuild single instances and typed arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<TypeModel> CREATOR = new Parcelable.Creator<TypeModel>() {
        @Override
        public TypeModel createFromParcel(Parcel source) {
            return new TypeModel(source);
        }

        @Override
        public TypeModel[] newArray(int size) {
            return new TypeModel[size];
        }
    };

    public TypeModel(Parcel src) {
        readFromParcel(src);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }


    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }



    public int getIsSolved() {
        return isSolved;
    }

    public void setIsSolved(int isSolved) {
        this.isSolved = isSolved;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }
}
