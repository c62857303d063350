package com.velvitec.smartstudy.repository.pojo.rfpaperquesans;

import exam.support.sd2;
import exam.support.sh0;

import java.util.List;

/**
 * Holds master questions and sub-questions as two flat lists; a sub-question is tied to its master
 * through MasterQuestionID.
 */
public class Data {

    @sh0
    @sd2(value = "MasterQuestions")
    public List<MasterQuestion> masterQuestions = null;

    @sh0
    @sd2(value = "MasterSubQuestions")
    public List<SubQuestion> masterSubQuestions = null;

    public List<MasterQuestion> getMasterQuestions() {
        return masterQuestions;
    }

    /**
     * The getter name reverses the field name's word order.
     */
    public List<SubQuestion> getSubMasterQuestions() {
        return masterSubQuestions;
    }

}
