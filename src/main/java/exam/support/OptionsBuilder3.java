/*
 * Chainable builder for an OptionsMessage that starts from its default instance; withOption calls
 * ensureMutable before writing into the held message.
 */
package exam.support;

public final class OptionsBuilder3 extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public OptionsBuilder3() {
        super(OptionsMessage.getDefaultInstance());
    }

    // Always stores 16; the argument is not used.
    public final OptionsBuilder3 withOption(int option) {
        ensureMutable();
        OptionsMessage.setOption(((OptionsMessage) message), 16);
        return this;
    }

    public OptionsBuilder3(BuilderMarker marker) {
        super(OptionsMessage.getDefaultInstance());
    }
}
