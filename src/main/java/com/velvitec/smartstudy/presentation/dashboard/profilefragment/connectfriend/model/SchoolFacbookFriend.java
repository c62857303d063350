/*
 * Serializable value holder for one friend entry: an image string plus an optional user name and
 * friend count, set only through the constructors and read through getters.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model;

import java.io.Serializable;

public class SchoolFacbookFriend implements Serializable {
    private String image;
    private String userName;
    private String numberOfFriends;
    public SchoolFacbookFriend(String image, String userName, String numberOfFriends) {
        this.image = image;
        this.userName = userName;
        this.numberOfFriends = numberOfFriends;
    }
    /**
     * Sets only the image, so userName and numberOfFriends stay null and callers of their getters
     * must handle null.
     */
    public SchoolFacbookFriend(String image) {
        this.image = image;
    }
    public String getImage() {
        return image;
    }
    public String getNumberOfFriends() {
        return numberOfFriends;
    }
    public String getUserName() {
        return userName;
    }
}
