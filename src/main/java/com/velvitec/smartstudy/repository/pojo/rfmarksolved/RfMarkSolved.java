package com.velvitec.smartstudy.repository.pojo.rfmarksolved;

import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to marking a sample paper as solved.
 */
public class RfMarkSolved extends RfStatus {

}
