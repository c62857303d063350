package com.velvitec.smartstudy.repository.pojo.rfinstitudecode;

import exam.support.Alias;
import exam.support.annotation.Exposed;

/**
 * Envelope for the institute-code response: success flag plus a single Datum.
 */
public class RfInstitudeCode {

    @Alias("data")
    @Exposed
    private Datum data;

    @Alias("success")
    @Exposed
    private Boolean success;

    public Datum getData() {
        return data;
    }

    /**
     * Returns primitive boolean from a Boolean field, so unboxing throws NullPointerException when
     * "success" is missing from the payload.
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
