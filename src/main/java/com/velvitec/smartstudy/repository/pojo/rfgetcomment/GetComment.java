/*
 * Holds one comment as Gson parses it from a comment response, along with extra display fields
 * that the app sets itself after parsing. Payload fields map to keys through SerializedName. The
 * other fields keep Java defaults (null for references, 0 for stType) until a setter runs.
 * RfGetComment collects these objects, and because the class is Serializable an instance can be
 * passed whole wherever Java serialization is used.
 */
package com.velvitec.smartstudy.repository.pojo.rfgetcomment;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Response model for a single comment. Fields tagged with SerializedName and Expose are read from the
 * payload under the aliased key; the untagged fields are filled in locally.
 */
public class GetComment implements Serializable {

    @SerializedName("UserName")
    @Expose
    public String name;
    @SerializedName("UserId")
    @Expose
    public String userId;
    /**
     * Unlike the other payload fields this one is private, so outside code reads it through
     * getIsCommentCreatedByUser; it stays null when the key is missing.
     */
    @SerializedName("IsCommentCreatedByUser")
    @Expose
    private Integer isCommentCreatedByUser;
    @SerializedName("Image_Path")
    @Expose
    public String answerImage;
    @SerializedName("Answer")
    @Expose
    public String comment;
    @SerializedName("SystemDateTimeFormat")
    @Expose
    public String createDate;
    @SerializedName("FeedCommentId")
    @Expose
    public String feedCommentId;
    /**
     * Holds a count from the payload; as an Integer it is null rather than zero when the key is
     * absent, so unboxing it without a check throws NullPointerException.
     */
    @SerializedName("FeedCommentViewCount")
    @Expose
    public Integer feedCommentViewCount;
    @SerializedName("FeedId")
    @Expose
    public String feedId;
    @SerializedName("UserProfileImage")
    @Expose
    public String userProfileImage;
    /**
     * time and profileImage have no SerializedName, so they are never set from the payload and stay null
     * until a setter assigns them.
     */
    public String time, profileImage;

    /**
     * Not mapped from the payload; as a primitive it starts at 0 and only setStType changes it.
     */
    private int stType;

    /**
     * rollName, question and questionImage are not mapped from the payload and stay null until
     * their setters run.
     */
    private String rollName;
    private String question;
    private String questionImage;
    /**
     * Not mapped from the payload and not touched by getUserName or setUserName, which both work
     * on name.
     */
    public String userName;

    public Integer getIsCommentCreatedByUser() {
        return isCommentCreatedByUser;
    }

    public void setIsCommentCreatedByUser(Integer isCommentCreatedByUser) {
        this.isCommentCreatedByUser = isCommentCreatedByUser;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getRollName() {
        return rollName;
    }

    public void setRollName(String rollName) {
        this.rollName = rollName;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public int getStType() {
        return stType;
    }

    public void setStType(int stType) {
        this.stType = stType;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }


    /**
     * Turns a null name into the empty string and stores it, so getName afterwards returns empty
     * too; for example, a comment parsed without UserName yields an empty string here instead of
     * null.
     */
    public String getUserName() {
        if (name == null)
            name = "";
        return name;
    }

    public void setUserName(String userName) {
        this.name = userName;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }


    public String getFeedCommentId() {
        return feedCommentId;
    }

    public void setFeedCommentId(String feedCommentId) {
        this.feedCommentId = feedCommentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnswerImage() {
        return answerImage;
    }

    public void setAnswerImage(String answerImage) {
        this.answerImage = answerImage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
