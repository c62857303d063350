package com.velvitec.smartstudy.repository.pojo.rfotp;

import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to sending an e-mail OTP or setting a new password.
 */
public class RfOtp extends RfStatus {

}
