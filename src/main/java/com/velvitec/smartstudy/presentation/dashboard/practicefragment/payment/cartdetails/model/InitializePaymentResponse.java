/*
 * Models the server's reply to a payment initialization, parsed by Gson from JSON with a "success"
 * flag and a "response" object. The nested Response carries the gateway values returned for the
 * order: merchant id, access code, transaction, cancel and response URLs, an RSA key, and order
 * and payment identifiers.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class InitializePaymentResponse {
    @SerializedName("response")
    @Expose
    public InitializePaymentResponse.Response response;
    @SerializedName("success")
    @Expose
    public boolean success;

    public InitializePaymentResponse.Response getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResponse(InitializePaymentResponse.Response response) {
        this.response = response;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Inner (non-static) class, so creating one in code needs an enclosing instance, as in
     * outer.new Response().
     */
    public class Response {
        @SerializedName("MechantId")
        @Expose
        public Object mechantId;
        @SerializedName("AccessCode")
        @Expose
        public String accessCode;
        @SerializedName("TranUrl")
        @Expose
        public String tranUrl;
        @SerializedName("CancleUrl")
        @Expose
        public String cancleUrl;
        @SerializedName("ResponseUrl")
        @Expose
        public String responseUrl;
        @SerializedName("RsaKey")
        @Expose
        public String rsaKey;
        @SerializedName("OrderNumber")
        @Expose
        public String orderNumber;
        /**
         * The spelling of the field follows the JSON key "PaymenId", and the accessors use the
         * same spelling.
         */
        @SerializedName("PaymenId")
        @Expose
        public String paymenId;
        @SerializedName("OrderNumberOYE")
        @Expose
        public String orderNumberOYE;

        public String getAccessCode() {
            return accessCode;
        }

        public String getCancleUrl() {
            return cancleUrl;
        }

        public Object getMechantId() {
            return mechantId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderNumberOYE() {
            return orderNumberOYE;
        }

        public String getPaymenId() {
            return paymenId;
        }

        public String getResponseUrl() {
            return responseUrl;
        }

        public String getRsaKey() {
            return rsaKey;
        }

        public String getTranUrl() {
            return tranUrl;
        }

        public void setAccessCode(String accessCode) {
            this.accessCode = accessCode;
        }

        public void setCancleUrl(String cancleUrl) {
            this.cancleUrl = cancleUrl;
        }

        public void setMechantId(Object mechantId) {
            this.mechantId = mechantId;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setOrderNumberOYE(String orderNumberOYE) {
            this.orderNumberOYE = orderNumberOYE;
        }

        public void setPaymenId(String paymenId) {
            this.paymenId = paymenId;
        }

        public void setResponseUrl(String responseUrl) {
            this.responseUrl = responseUrl;
        }

        public void setRsaKey(String rsaKey) {
            this.rsaKey = rsaKey;
        }

        public void setTranUrl(String tranUrl) {
            this.tranUrl = tranUrl;
        }
    }
}
