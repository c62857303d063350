package exam.support;

public final class ResponseBundle extends ResponseBase {

    public final Token token;
    public final Payload payload;
    public final Meta meta;
    public final Integer code;

    public ResponseBundle(Token token2, Payload payload2, Meta meta2, Integer code2, EmptyHolder8 emptyHolder8) {
        token = token2;
        payload = payload2;
        meta = meta2;
        code = code2;
    }

    /**
     * The token is returned as the result here and as the header below, so both getters yield the
     * same object.
     */
    @Override
    public final Result2 getResult() {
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
