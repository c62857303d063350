/*
 * Wraps the institute-code response: one Datum under data plus a success flag.
 */
package com.velvitec.smartstudy.repository.pojo.rfinstitudecode;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfInstitudeCode {

    @SerializedName("data")
    @Expose
    private Datum data;

    @SerializedName("success")
    @Expose
    private Boolean success;

    public Datum getData() {
        return data;
    }

    /**
     * Unboxes the Boolean field, so it throws NullPointerException when success is null, as
     * happens when the key is missing.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setData(Datum data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
