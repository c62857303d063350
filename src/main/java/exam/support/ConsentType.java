package exam.support;

/** The kinds of storage a user's consent is given for, with their bundle keys. */
public enum ConsentType {
    /**
     * Declaration order fixes each kind's char position in the "G1" string, so reordering changes
     * how stored strings read.
     */
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public final String key;

    ConsentType(String key) {
        this.key = key;
    }
}
