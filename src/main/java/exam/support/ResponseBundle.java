/*
 * Bundles a token, payload, metadata and an integer code into an immutable response.
 */
package exam.support;

public final class ResponseBundle extends ResponseBase {

    public final Token token;
    public final Payload payload;
    public final Meta meta;
    public final Integer code;

    public ResponseBundle(Token token, Payload payload, Meta meta, Integer code, EmptyHolder8 emptyHolder8) {
        this.token = token;
        this.payload = payload;
        this.meta = meta;
        this.code = code;
    }

    @Override
    public final Result2 getResult() {
        // The token is returned both here and by getHeader, so one object answers for result and
        // header.
        return token;
    }

    @Override
    public final Meta getMeta() {
        return meta;
    }

    @Override
    public final ResponseHeader getHeader() {
        return token;
    }
}
