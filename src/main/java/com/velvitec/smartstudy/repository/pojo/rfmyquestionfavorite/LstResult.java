/*
 * Groups favourite questions by subject: Gson maps the subject id, the subject name, a count and
 * the list of FavoriteQuestion items from their JSON keys. The image is set afterwards through
 * setImage.
 */
package com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class LstResult {

    @Expose
    @SerializedName(value = "FavoriteQuestion")
    public List<FavoriteQuestion> myQuestioAndAnswers = null;

    @Expose
    @SerializedName(value = "SubjectID")
    public String subjectID;

    @Expose
    @SerializedName(value = "SubjectName")
    public String subject;

    /**
     * Taken as sent under "QuestionCount" and not derived from the list, so it can differ from
     * myQuestioAndAnswers.size(). As a primitive int, it reads 0 when the key is missing.
     */
    @Expose
    @SerializedName(value = "QuestionCount")
    public int numberOfQuestion;

    /**
     * Has no annotation, so it is not read from the reply and stays null until setImage is called.
     */
    private String image;

    public String getImage() {
        return image;
    }

    public List<FavoriteQuestion> getMyQuestioAndAnswers() {
        return myQuestioAndAnswers;
    }

    public int getNumberOfQuestion() {
        return numberOfQuestion;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMyQuestioAndAnswers(List<FavoriteQuestion> myQuestioAndAnswers) {
        this.myQuestioAndAnswers = myQuestioAndAnswers;
    }

    public void setNumberOfQuestion(int numberOfQuestion) {
        this.numberOfQuestion = numberOfQuestion;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }
}
