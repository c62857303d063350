/*
 * Chainable builder for an OptionsMessageExt that starts from its default instance. Each setter
 * calls ensureMutable before writing the timeout bytes or the limit into the held message, then
 * returns the same builder. The marker constructor starts from the same default.
 */
package exam.support;

public final class OptionsBuilderExt extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public OptionsBuilderExt() {
        super(OptionsMessageExt.getDefaultInstance());
    }

    public final OptionsBuilderExt withTimeout(Bytes timeout) {
        ensureMutable();
        OptionsMessageExt.setTimeout(((OptionsMessageExt) message), timeout);
        return this;
    }

    public final OptionsBuilderExt withLimit(int limit) {
        ensureMutable();
        OptionsMessageExt.setLimit(((OptionsMessageExt) message), limit);
        return this;
    }

    public OptionsBuilderExt(BuilderMarker marker) {
        super(OptionsMessageExt.getDefaultInstance());
    }
}
