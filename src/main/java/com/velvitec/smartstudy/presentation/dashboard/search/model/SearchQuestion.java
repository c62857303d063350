package com.velvitec.smartstudy.presentation.dashboard.search.model;

import java.io.Serializable;

/**
 * A search the user ran: the typed text, or the cropped image and the text read from it.
 */
public class SearchQuestion implements Serializable {
    private String recentSerachText;
    private String imageText;
    /**
     * The image location is kept as a String, not a Uri object, so the model stays Serializable.
     */
    private String imageUri;

    public String getRecentSerachText() {
        return recentSerachText;
    }

    public String getImageText() {
        return imageText;
    }

    public String getImageUri() {
        return imageUri;
    }
}
