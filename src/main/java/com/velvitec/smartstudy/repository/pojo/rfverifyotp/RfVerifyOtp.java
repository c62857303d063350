package com.velvitec.smartstudy.repository.pojo.rfverifyotp;

import exam.support.Alias;
import exam.support.annotation.Mapped;

/**
 * Uses lower-case aliases, unlike the other types here, so keys must match in that case.
 */
public class RfVerifyOtp {

    @Mapped
    @Alias("message")
    public String message;

    /**
     * A boxed Boolean stays null when the key is absent; callers must check for null before
     * unboxing.
     */
    @Mapped
    @Alias("success")
    public Boolean success;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
