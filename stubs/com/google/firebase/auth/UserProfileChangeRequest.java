// Stands in for firebase-auth's UserProfileChangeRequest (not served): a display name and photo to set on the
// user; zzb()/zzc() tell whether the name/photo was set to null on purpose, zza() gives the photo as text.
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {
    private final String displayName;
    private final Uri photoUri;
    private final boolean displayNameRemoved;
    private final boolean photoUriRemoved;

    private UserProfileChangeRequest(String displayName, Uri photoUri, boolean displayNameRemoved, boolean photoUriRemoved) {
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.displayNameRemoved = displayNameRemoved;
        this.photoUriRemoved = photoUriRemoved;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public final String zza() {
        return photoUri == null ? null : photoUri.toString();
    }

    public final boolean zzb() {
        return displayNameRemoved;
    }

    public final boolean zzc() {
        return photoUriRemoved;
    }

    public static class Builder {
        private String displayName;
        private Uri photoUri;
        private boolean displayNameRemoved;
        private boolean photoUriRemoved;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            this.displayNameRemoved = displayName == null;
            return this;
        }

        public Builder setPhotoUri(Uri photoUri) {
            this.photoUri = photoUri;
            this.photoUriRemoved = photoUri == null;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName, photoUri, displayNameRemoved, photoUriRemoved);
        }
    }
}
