package exam.support;

/** A remote config row as read from the database: its bytes, last-modified time and e-tag. */
public final class StoredConfig {
    public final byte[] configBytes;
    public final String lastModified;
    public final String etag;

    public StoredConfig(byte[] configBytes, String lastModified, String etag) {
        // The array is stored as passed, so later changes to it show through here.
        this.configBytes = configBytes;
        this.lastModified = lastModified;
        this.etag = etag;
    }
}
