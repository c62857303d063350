package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

import exam.support.Alias;
import exam.support.Expose;

/**
 * Reply to the payment start call. Check isSuccess before reading the response, because the
 * response may be null when success is false.
 */
public class InitializePaymentResponse {
    /**
     * Holds an inner (non-static) class. A deserializer must be able to build inner instances,
     * which need an outer object.
     */
    @Alias("response")
    @Expose
    public InitializePaymentResponse.Response response;
    /**
     * Primitive boolean, so a reply with no "success" key reads as false.
     */
    @Alias("success")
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
     * Inner class, so each instance keeps a reference to an outer InitializePaymentResponse.
     */
    public class Response {
        /**
         * The alias spellings "MechantId", "CancleUrl" and "PaymenId" are the exact keys matched
         * in the reply. Correcting the spelling here would stop those values from being read.
         */
        @Alias("MechantId")
        @Expose
        public Object mechantId;
        @Alias("AccessCode")
        @Expose
        public String accessCode;
        @Alias("TranUrl")
        @Expose
        public String tranUrl;
        @Alias("CancleUrl")
        @Expose
        public String cancleUrl;
        @Alias("ResponseUrl")
        @Expose
        public String responseUrl;
        @Alias("RsaKey")
        @Expose
        public String rsaKey;
        @Alias("OrderNumber")
        @Expose
        public String orderNumber;
        @Alias("PaymenId")
        @Expose
        public String paymenId;
        @Alias("OrderNumberOYE")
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
