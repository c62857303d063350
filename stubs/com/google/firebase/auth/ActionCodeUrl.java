// Stands in for firebase-auth's ActionCodeUrl (not served): the parts of an e-mail action link.
package com.google.firebase.auth;

import android.net.Uri;

public class ActionCodeUrl {
    private final String code;
    private final String tenantId;

    private ActionCodeUrl(String code, String tenantId) {
        this.code = code;
        this.tenantId = tenantId;
    }

    /** Null when the link carries no action code. */
    public static ActionCodeUrl parseLink(String link) {
        Uri uri = Uri.parse(link);
        String code = uri.getQueryParameter("oobCode");
        if (code == null) {
            return null;
        }
        return new ActionCodeUrl(code, uri.getQueryParameter("tenantId"));
    }

    public String getCode() {
        return code;
    }

    public String getTenantId() {
        return tenantId;
    }
}
