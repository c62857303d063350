package com.velvitec.smartstudy.repository.pojo.rfdeletcomment;

import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to deleting a comment, a post image or a comment image.
 */
public class RfDeleteComment extends RfStatus {

}
