/*
 * Describes one subject's video group. Gson binds the annotated fields, and the unannotated image
 * field is set by the constructor or by setImage. The class implements Serializable, so an
 * instance can be written with Java serialization as long as the Object held in thumbnailImage is
 * itself serializable at that moment.
 */
package com.velvitec.smartstudy.repository.pojo.rfstudy;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class VideoList implements Serializable {

    @SerializedName("SubjectID")
    @Expose
    public String subjectId;
    @SerializedName("SubjectName")
    @Expose
    public String subjectName;
    @SerializedName("ThumbnailImage")
    @Expose
    public Object thumbnailImage;
    @SerializedName("VideoMasterID")
    @Expose
    public String videoId;
    /**
     * Primitive int, so a missing count reads as 0.
     */
    @SerializedName("VideoCount")
    @Expose
    public int videoCount;
    private String image;

    /**
     * videoCount is unboxed into the int field, so passing null throws NullPointerException. Gson
     * never calls this constructor when parsing.
     */
    public VideoList(String subjectName, String videoId, String subjectId, Integer videoCount, String image) {
        this.subjectName = subjectName;
        this.videoId = videoId;
        this.subjectId = subjectId;
        this.videoCount = videoCount;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public Object getThumbnailImage() {
        return thumbnailImage;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setThumbnailImage(Object thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    /**
     * Same unboxing as the constructor: a null argument throws NullPointerException.
     */
    public void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
