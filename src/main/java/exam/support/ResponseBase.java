package exam.support;

/**
 * A response: its result, its meta data and its header.
 */
public abstract class ResponseBase {
    public abstract Result2 getResult();

    public abstract Meta getMeta();

    /**
     * One of the three parts of a response, alongside the result and the meta data.
     */
    public abstract ResponseHeader getHeader();
}
