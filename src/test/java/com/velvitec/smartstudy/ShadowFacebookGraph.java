package com.velvitec.smartstudy;

import com.facebook.GraphRequest;
import com.facebook.internal.ServerProtocol;
import com.velvitec.smartstudy.utility.Urls;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/** The Facebook SDK's Graph host as a setting (smartstudy.url.graph.facebook.com), like the app's own hosts. */
@Implements(value = ServerProtocol.class, isInAndroidSdk = false)
public class ShadowFacebookGraph {
    @Implementation
    public static String getGraphUrlBase() {
        // Every Graph request's base comes from this, through the app's own host setting.
        return Urls.of("https://graph.facebook.com");
    }

    /**
     * Graph connections as on a device: Android's connection sends a GET even in chunked streaming
     * mode, which the SDK sets on every connection; the JDK's then fails every GET.
     */
    @Implements(value = GraphRequest.class, isInAndroidSdk = false)
    public static class ShadowGraphConnection {
        @Implementation
        protected static HttpURLConnection createConnection(URL url) throws IOException {
            // No chunked streaming mode is set, so the JDK connection can send a GET.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // getUserAgent is reached by reflection because it is not accessible from here. This
            // keeps the User-Agent the SDK sends.
            connection.setRequestProperty("User-Agent", ReflectionHelpers.<String>callStaticMethod(GraphRequest.class, "getUserAgent"));
            // The locale is sent in Locale.toString form, for example "en_US".
            connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
            return connection;
        }
    }
}
