package com.velvitec.smartstudy.repository.pojo.rfdeletefeed;

import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to deleting a feed post.
 */
public class RfDeleteFeed extends RfStatus {

}
