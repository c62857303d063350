package com.velvitec.smartstudy.repository.pojo.rfuserprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to UserProfile; data is the signed-in user profile.
 */
public class RfUserProfile extends RfStatus {

    @SerializedName("data")
    @Expose
    private Model data;

    public Model getData() {
        return data;
    }

}
