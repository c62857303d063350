package com.velvitec.smartstudy.repository.pojo.rfrequestbook;

import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to a textbook request.
 */
public class RfRequestBook extends RfStatus {

}
