/*
 * Holds a title, summary and keyword string, and matches a query when it appears as a
 * case-insensitive substring of any of them.
 */
package exam.support;

public class SearchableEntry {
    public final String keywords;
    public final String summary;
    public final String title;

    public SearchableEntry(String title, String summary, String keywords) {
        this.title = title;
        this.summary = summary;
        this.keywords = keywords;
    }

    public boolean matchesQuery(String query) {
        // Both sides are lowercased with the default locale, so "wifi" matches a title such as
        // "WiFi Settings". An empty query matches every entry.
        String lowerCase = query.toLowerCase();
        if (getKeywords().toLowerCase().contains(lowerCase) || getTitle().toLowerCase().contains(lowerCase) || getSummary().toLowerCase().contains(lowerCase)) {
            return true;
        }
        return false;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getKeywords() {
        return this.keywords;
    }
}
