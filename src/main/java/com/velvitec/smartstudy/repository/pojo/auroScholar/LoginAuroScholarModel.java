/*
 * Holds a login response decoded by Gson: @SerializedName ties each field to its JSON key, and the
 * nested DataBean carries the "data" object. Callers read isError, getStatus, getMessage and
 * getResponseCode, then getData for the payload fields.
 */
package com.velvitec.smartstudy.repository.pojo.auroScholar;

import com.google.gson.annotations.SerializedName;

public class LoginAuroScholarModel{
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("error")
    private boolean error;
    @SerializedName("data")
    private DataBean data;
    /**
     * Stays 0 when "response_code" is absent, since an int cannot be null.
     */
    @SerializedName("response_code")
    private int responseCode;

    public LoginAuroScholarModel() {
    }


    /**
     * Null when the response has no "data" key or sends it as JSON null, so check it before
     * reading its fields.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public boolean isError() {
        return error;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }





    /**
     * Static, so it can be created without an enclosing LoginAuroScholarModel instance.
     */
    public static class DataBean {
        @SerializedName("url")
        private String url;
        @SerializedName("student_user_id")
        private int studentUserId;
        @SerializedName("student")
        private String student;
        /**
         * Gson matches key names case-sensitively, so only a key spelled exactly "User_agent"
         * fills this field.
         */
        @SerializedName("User_agent")
        private String UserAgent;

        public String getStudent() {
            return student;
        }

        public int getStudentUserId() {
            return studentUserId;
        }

        public String getUrl() {
            return url;
        }

        public String getUserAgent() {
            return UserAgent;
        }

        public void setStudent(String student) {
            this.student = student;
        }

        public void setStudentUserId(int studentUserId) {
            this.studentUserId = studentUserId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserAgent(String userAgent) {
            UserAgent = userAgent;
        }


    }
}
