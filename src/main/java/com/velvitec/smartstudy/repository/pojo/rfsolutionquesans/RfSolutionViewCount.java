package com.velvitec.smartstudy.repository.pojo.rfsolutionquesans;

import exam.support.sd2;
import exam.support.sh0;

/**
 * Primitive flag, so an unset value reads as false rather than null.
 */
public class RfSolutionViewCount {

    @sd2("success")
    @sh0
    public boolean success;

    public boolean getSuccess() {
        return success;
    }
}
