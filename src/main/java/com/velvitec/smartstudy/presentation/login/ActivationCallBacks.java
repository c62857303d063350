/*
 * Receives an activation check's outcome: its data on success, a message otherwise.
 */
package com.velvitec.smartstudy.presentation.login;

import com.velvitec.smartstudy.repository.pojo.ActivationKey;

public interface ActivationCallBacks {
    void onSuccess(ActivationKey.Data activationKey);

    void onFail(String message);
}
