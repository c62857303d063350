// Takes the place of the Facebook login service behind the served Facebook SDK's
// FacebookActivity (the Facebook app and site are not here): for the login intent that
// LoginManager started, it gives the result FacebookActivity would hand back. The account is the
// one a test set with setAccount, else the setting stub.facebook.account=id,name,email (a Java
// system property); its access token is made here and handed to the Graph stand-in (stubs/server).
// With neither, the login is cancelled.
package com.facebook.login;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import server.StandInAccount;
import server.StubServer;

public final class FacebookLoginStandIn {
    public static final String SETTING = "stub.facebook.account";
    private static final StandInAccount ACCOUNT = new StandInAccount(SETTING);

    private FacebookLoginStandIn() {
    }

    public static void setAccount(String id, String name, String email) {
        ACCOUNT.set(id, name, email);
    }

    public static void clearAccount() {
        ACCOUNT.clear();
    }

    /** The result for the FacebookActivity intent that LoginManager started for a result. */
    public static Instrumentation.ActivityResult resultFor(Intent loginIntent) {
        Bundle extras = loginIntent.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = extras == null ? null : (LoginClient.Request) extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        String[] account = ACCOUNT.get();
        LoginClient.Result result;
        if (account == null || request == null) {
            result = LoginClient.Result.createCancelResult(request, "User canceled log in.");
        } else {
            long now = System.currentTimeMillis();
            // The token string is a random UUID made here, and every requested permission is
            // granted with none declined, whereas the real login lets the user decline some.
            AccessToken token = new AccessToken(UUID.randomUUID().toString(), request.getApplicationId(), account[0],
                    request.getPermissions(), Collections.<String>emptySet(), Collections.<String>emptySet(),
                    AccessTokenSource.WEB_VIEW, new Date(now + 60L * 24 * 3600 * 1000), new Date(now), new Date(now + 90L * 24 * 3600 * 1000));
            StubServer.FACEBOOK_TOKENS.put(token.getToken(), account);
            result = LoginClient.Result.createTokenResult(request, token);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(LoginFragment.RESULT_KEY, result);
        Intent data = new Intent().putExtras(bundle);
        return new Instrumentation.ActivityResult(result.code == LoginClient.Result.Code.CANCEL ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }
}
