/*
 * Wraps a list response made of a success flag and the MyFavouriteVideo items under "data". The "=
 * null" initializer leaves getData null when the key is absent, so check it before iterating.
 */
package com.velvitec.smartstudy.repository.pojo.myfavoritevideo;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfMyFavoriteVideo {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("data")
    @Expose
    public List<MyFavouriteVideo> data = null;

    public List<MyFavouriteVideo> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<MyFavouriteVideo> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
