package exam.support;

/**
 * File names for PDFs fetched from a URL.
 */
public final class PdfPages {
    private PdfPages() {
    }

    /** The last path segment of the URL: the name the downloaded file is stored under. */
    public static String parse(String url) {
        // "docs/a.pdf" gives "a.pdf". With no slash, the whole string is returned; with a trailing
        // slash, an empty name.
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
