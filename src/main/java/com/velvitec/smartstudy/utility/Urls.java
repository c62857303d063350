package com.velvitec.smartstudy.utility;

/**
 * Base URLs as settings: a URL of host H is sent to the base given by the system property
 * "smartstudy.url.H" (scheme, host and port, e.g. http://127.0.0.1:8080) when it is set, and
 * stays as written otherwise.
 */
public class Urls {

    public static String of(String url) {
        int start = url.indexOf("://") + 3;
        int end = url.indexOf('/', start);
        String host = end < 0 ? url.substring(start) : url.substring(start, end);
        String base = System.getProperty("smartstudy.url." + host);
        return base == null ? url : base + (end < 0 ? "" : url.substring(end));
    }
}
