package com.velvitec.smartstudy.repository.pojo.rfupdateprofile;

import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to a profile update.
 */
public class RfUpdateProfile extends RfStatus {

}
