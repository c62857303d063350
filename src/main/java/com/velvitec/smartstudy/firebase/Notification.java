/*
 * Serializable record of one notification: ids, title, description, image path and an isRead int,
 * all public and filled field by field by FirebaseDataReceiver from broadcast extras. toString
 * prints NotificationId under the label messageid.
 */
package com.velvitec.smartstudy.firebase;

import java.io.Serializable;

public class Notification implements Serializable {
    public String NotificationId;
    public String userid;
    public String title;
    public String desc;
    public int isRead;
    public String image;

    @Override
    public String toString() {
        return "Notification{" +
                "userid='" + userid + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", isRead=" + isRead +
                ", messageid='" + NotificationId + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
