/*
 * Holds one question-bank chapter entry: its id and name, an IsAnswer indicator and the number of
 * questions, each filled by Gson from the matching JSON key.
 */
package com.velvitec.smartstudy.repository.pojo.rfchaptertype;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LstQuestionBankChapter {
    @SerializedName("ChapterID")
    @Expose
    public String chapterID;
    @SerializedName("ChapterName")
    @Expose
    public String chapterName;
    @SerializedName("IsAnswer")
    @Expose
    public Integer isAnswer;
    @SerializedName("QuestionCount")
    @Expose
    public Integer questionCount;

    public String getChapterID() {
        return chapterID;
    }

    public String getChapterName() {
        return chapterName;
    }

    public Integer getIsAnswer() {
        return isAnswer;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setIsAnswer(Integer isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }


}
