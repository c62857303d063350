/*
 * Fills in an HmacKeyFormat one field at a time. It starts from the format's default instance, and
 * each setter calls ensureMutable before writing through the message's static setter, then returns
 * the builder so calls can be chained.
 */
package exam.support;

/** Builds {@link HmacKeyFormat} messages. */
public final class HmacKeyFormatBuilder extends AbstractMessageBuilder {
    public HmacKeyFormatBuilder(BuilderMarker marker) {
        super(HmacKeyFormat.getDefaultInstance());
    }

    public final HmacKeyFormatBuilder setParams(HmacParams value) {
        ensureMutable();
        HmacKeyFormat.setParams((HmacKeyFormat) message, value);
        return this;
    }

    public final HmacKeyFormatBuilder setKeySize(int value) {
        ensureMutable();
        HmacKeyFormat.setKeySize((HmacKeyFormat) message, value);
        return this;
    }
}
