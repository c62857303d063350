/*
 * Builder for Defaults. Defaults.dynamicMethod creates one with a null argument when it is asked
 * for code 5.
 */
package exam.support;

public final class DefaultsBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    /**
     * The builder argument is ignored; the superclass always gets Defaults.getDefaultInstance().
     */
    public DefaultsBuilder(BuilderMarker builder) {
        super(Defaults.getDefaultInstance());
    }
}
