/*
 * Gson target for a reply carrying an error text, a success flag and a list of question records
 * under the "data" key. Each record, an ImportantQuestion, carries identifiers as Strings,
 * counters as Integers and several display fields typed as Object. Both classes implement
 * Serializable, so a parsed reply or a single record can be written out with Java serialization
 * and read back. The @Expose marks only take effect when Gson is built to exclude fields that lack
 * them.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImportantQuestionResponse implements Serializable{

    /**
     * No getter exists for the error text; callers read this public field directly.
     */
    @SerializedName("error")
    @Expose
    public String error;
    /**
     * Boxed Boolean that stays null when the JSON has no "success" key, and unboxing that null
     * into a boolean throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    public Boolean success;
    /**
     * The JSON key is "data" but the Java field is importantQuestion, so the getter and setter use
     * this name. It stays null when the reply has no "data" key, while an empty JSON array gives
     * an empty list, so callers must handle both cases.
     */
    @SerializedName("data")
    @Expose
    public List<ImportantQuestion> importantQuestion = null;

    public List<ImportantQuestion> getImportantQuestion() {
        return importantQuestion;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setImportantQuestion(List<ImportantQuestion> importantQuestion) {
        this.importantQuestion = importantQuestion;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Non-static inner class, so every instance holds a reference to an enclosing
     * ImportantQuestionResponse, and that enclosing object is also written out when a single
     * record is serialized with Java serialization.
     */
    public class ImportantQuestion implements Serializable {

        @SerializedName("BoardID")
        @Expose
        public String boardID;
        /**
         * Fields typed as Object take whatever JSON value arrives: Gson gives a String for text, a
         * Double for any number (7 becomes 7.0), a map for an object and null for JSON null.
         * Callers therefore need an instanceof check or toString before use.
         */
        @SerializedName("BoardName")
        @Expose
        public Object boardName;
        @SerializedName("ChapterID")
        @Expose
        public String chapterID;
        @SerializedName("ChapterName")
        @Expose
        public Object chapterName;
        @SerializedName("ClassID")
        @Expose
        public String classID;
        @SerializedName("ClassName")
        @Expose
        public Object className;
        /**
         * Integer counters stay null when the key is missing or JSON null, and unboxing them into
         * int throws NullPointerException. A non-integral JSON number such as 3.5 fails to parse
         * into Integer.
         */
        @SerializedName("DurmQuestionCount")
        @Expose
        public Integer durmQuestionCount;
        @SerializedName("FavouriteQuestionCount")
        @Expose
        public Integer favouriteQuestionCount;
        /**
         * IsFavorite is an Integer rather than a Boolean, so the JSON must carry a number here; a
         * JSON true or false fails to parse into this field.
         */
        @SerializedName("IsFavorite")
        @Expose
        public Integer isFavorite;
        @SerializedName("IsImportantQuestion")
        @Expose
        public Boolean isImportantQuestion;
        @SerializedName("IsSubQuestion")
        @Expose
        public Boolean isSubQuestion;
        @SerializedName("MediumID")
        @Expose
        public String mediumID;
        @SerializedName("MediumName")
        @Expose
        public Object mediumName;
        @SerializedName("OcrQuestionCount")
        @Expose
        public Integer ocrQuestionCount;
        @SerializedName("PaperSetID")
        @Expose
        public String paperSetID;
        @SerializedName("PaperSetName")
        @Expose
        public Object paperSetName;
        @SerializedName("QuestionAnswer")
        @Expose
        public String questionAnswer;
        @SerializedName("QuestionDescription")
        @Expose
        public String questionDescription;
        @SerializedName("QuestionId")
        @Expose
        public String questionId;
        @SerializedName("QuestionMark")
        @Expose
        public Integer questionMark;
        @SerializedName("QuestionTypeName")
        @Expose
        public Object questionTypeName;
        @SerializedName("SemesterName")
        @Expose
        public Object semesterName;
        @SerializedName("source")
        @Expose
        public Object source;
        @SerializedName("SubjectID")
        @Expose
        public String subjectID;
        @SerializedName("SubjectNameDisp")
        @Expose
        public String subjectNameDisp;
        @SerializedName("TextBookChapter")
        @Expose
        public Object textBookChapter;
        @SerializedName("TextBookID")
        @Expose
        public String textBookID;
        @SerializedName("TextBookName")
        @Expose
        public Object textBookName;
        @SerializedName("TopicID")
        @Expose
        public String topicID;
        @SerializedName("ViewQuestionCount")
        @Expose
        public Integer viewQuestionCount;
        @SerializedName("YearCodeDisp")
        @Expose
        public Object yearCodeDisp;
        @SerializedName("YearID")
        @Expose
        public String yearID;

        /**
         * Getters and setters cover only part of the fields; the rest, such as questionMark and
         * the Object-typed names, are read through their public fields.
         */
        public String getChapterID() {
            return chapterID;
        }

        public Integer getDurmQuestionCount() {
            return durmQuestionCount;
        }

        public Integer getFavouriteQuestionCount() {
            return favouriteQuestionCount;
        }

        public Integer getIsFavorite() {
            return isFavorite;
        }

        public Integer getOcrQuestionCount() {
            return ocrQuestionCount;
        }

        public String getPaperSetID() {
            return paperSetID;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public String getQuestionDescription() {
            return questionDescription;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getSubjectID() {
            return subjectID;
        }

        public String getSubjectNameDisp() {
            return subjectNameDisp;
        }

        public String getTextBookID() {
            return textBookID;
        }

        public String getTopicID() {
            return topicID;
        }

        public String getYearID() {
            return yearID;
        }

        public void setChapterID(String chapterID) {
            this.chapterID = chapterID;
        }

        public void setIsFavorite(Integer isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setPaperSetID(String paperSetID) {
            this.paperSetID = paperSetID;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setSubjectID(String subjectID) {
            this.subjectID = subjectID;
        }

        public void setSubjectNameDisp(String subjectNameDisp) {
            this.subjectNameDisp = subjectNameDisp;
        }

        public void setTopicID(String topicID) {
            this.topicID = topicID;
        }

        public void setYearID(String yearID) {
            this.yearID = yearID;
        }
    }
}
