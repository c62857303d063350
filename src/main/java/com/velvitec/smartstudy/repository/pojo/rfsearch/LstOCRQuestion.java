package com.velvitec.smartstudy.repository.pojo.rfsearch;

import exam.support.Alias;
import exam.support.annotation.Exposed;

/**
 * One item of the OCR search result; each field is filled from the JSON key named in its alias.
 */
public class LstOCRQuestion {

    @Exposed
    @Alias(value = "Answer")
    public String answer;
    @Exposed
    @Alias(value = "QuestionText")
    public String questionText;

}
