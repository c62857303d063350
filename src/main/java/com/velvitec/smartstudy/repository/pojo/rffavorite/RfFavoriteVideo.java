package com.velvitec.smartstudy.repository.pojo.rffavorite;

import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to marking or unmarking a video as favourite.
 */
public class RfFavoriteVideo extends RfStatus {

}
