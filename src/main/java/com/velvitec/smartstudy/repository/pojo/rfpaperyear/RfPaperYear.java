package com.velvitec.smartstudy.repository.pojo.rfpaperyear;

import exam.support.sd2;
import exam.support.sh0;

import java.util.List;

/**
 * Wrapper holding the success flag and the per-subject paper set list.
 */
public class RfPaperYear {

    @sd2("success")
@sh0
    public Boolean success;

    public List<ListPaperSetBySubject> getListPaperSetBySubject() {
        return listPaperSetBySubject;
    }

    /**
     * null until assigned. The getter does not substitute an empty list.
     */
    @sd2("ListPaperSetBySubject")
    @sh0
    public List<ListPaperSetBySubject> listPaperSetBySubject = null;

    public Boolean getSuccess() {
        return success;
    }

}
