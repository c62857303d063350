/*
 * Fills in an HmacParams starting from its default instance. Each setter calls ensureMutable
 * before writing through the message's static setter, then returns the builder so calls can be
 * chained.
 */
package exam.support;

/** Builds {@link HmacParams} messages. */
public final class HmacParamsBuilder extends AbstractMessageBuilder {
    public HmacParamsBuilder(BuilderMarker marker) {
        super(HmacParams.getDefaultInstance());
    }

    public final HmacParamsBuilder setHash(int value) {
        ensureMutable();
        HmacParams.setHash((HmacParams) message, value);
        return this;
    }

    public final HmacParamsBuilder setTagSize(int value) {
        ensureMutable();
        HmacParams.setTagSize((HmacParams) message, value);
        return this;
    }
}
