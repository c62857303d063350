package exam.support;

/**
 * The fields of a user profile update sent to the auth service: the user's token, and the display
 * name and photo to set (a null that was set clears the field).
 */
public class ProfileUpdate {
    /**
     * Each field stays null until its setter is called.
     */
    public String token;
    public String displayName;
    public String photoUrl;

    public void setToken(String token) {
        this.token = token;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
