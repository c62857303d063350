package com.velvitec.smartstudy.myassignment.servermodel;

import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to submit_homework; success is null when the submission was refused.
 */
public class SubmitAssignmentResponseModel extends RfStatus {

}
