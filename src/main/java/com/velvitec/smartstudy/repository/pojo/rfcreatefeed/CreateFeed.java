package com.velvitec.smartstudy.repository.pojo.rfcreatefeed;

import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to adding or editing a feed post.
 */
public class CreateFeed extends RfStatus {

}
