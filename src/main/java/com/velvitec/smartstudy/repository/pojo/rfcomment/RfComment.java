package com.velvitec.smartstudy.repository.pojo.rfcomment;

import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to adding or editing a feed comment.
 */
public class RfComment extends RfStatus {

}
