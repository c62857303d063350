package com.velvitec.smartstudy.repository.pojo.myfavoritevideo;

import exam.support.Alias;
import exam.support.json.Serialized;

import java.util.List;

/**
 * Wrapper for the favourite-video response: a success flag and the list of videos.
 */
public class RfMyFavoriteVideo {

    @Alias("success")
    @Serialized
    public Boolean success;
    @Alias("data")
    @Serialized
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
