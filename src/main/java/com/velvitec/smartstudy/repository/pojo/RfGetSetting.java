/*
 * Gson model of a settings response. It gathers lists of payment currencies, application versions,
 * general settings and module entries, along with two version numbers, a CCS check flag and a
 * success flag. getSuccess and isSuccess both read the same primitive success field; getSuccess
 * returns it boxed.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RfGetSetting {

    /**
     * A missing key keeps this list null rather than empty, so code that iterates it must check
     * for null first; the same holds for the other lists.
     */
    @SerializedName("dataPaymentCurrency")
    @Expose
    public List<RfCurrencySetting> dataPaymentCurrency = null;
    /**
     * Boxed Integers with no setters, so a missing key leaves each one null.
     */
    @SerializedName("ExclusiveApplicationVersion")
    @Expose
    private Integer exclusiveApplicationVersion;
    @SerializedName("GenericApplicationVersion")
    @Expose
    private Integer genericApplicationVersion;
    /**
     * Private and readable only through isCheckCCS(); a missing key gives false.
     */
    @SerializedName("isCheckCCS")
    @Expose
    private boolean isCheckCCS;
    @SerializedName("lstApplicationVersion")
    @Expose
    private List<LstApplicationVersion> lstApplicationVersion = null;
    @SerializedName("lstSettings")
    @Expose
    public List<RfLstSetting> lstSettings;
    @SerializedName("data")
    @Expose
    public List<RfFreeSubjectSetting> data;

    /**
     * getSuccess() boxes this primitive, so it never returns null. setSuccess unboxes its argument
     * and throws NullPointerException when passed null.
     */
    @SerializedName("success")
    @Expose
    public boolean success;

    public List<RfFreeSubjectSetting> getData() {
        return data;
    }

    public List<RfCurrencySetting> getDataPaymentCurrency() {
        return dataPaymentCurrency;
    }

    public Integer getExclusiveApplicationVersion() {
        return exclusiveApplicationVersion;
    }

    public Integer getGenericApplicationVersion() {
        return genericApplicationVersion;
    }

    public List<LstApplicationVersion> getLstApplicationVersion() {
        return lstApplicationVersion;
    }

    public List<RfLstSetting> getLstSettings() {
        return lstSettings;
    }

    public Boolean getSuccess() {
        return success;
    }

    public boolean isCheckCCS() {
        return isCheckCCS;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<RfFreeSubjectSetting> data) {
        this.data = data;
    }

    public void setDataPaymentCurrency(List<RfCurrencySetting> dataPaymentCurrency) {
        this.dataPaymentCurrency = dataPaymentCurrency;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Inner class for entries of dataPaymentCurrency; its boxed Status stays null when the key is
     * absent.
     */
    public class RfCurrencySetting {
        @SerializedName("Name")
        @Expose
        public String name;
        @SerializedName("Status")
        @Expose
        public Integer status;

        public String getName() {
            return name;
        }

        public Integer getStatus() {
            return status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

    }
}
