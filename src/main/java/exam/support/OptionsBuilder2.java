/*
 * Fluent builder for an options message that starts from its default instance. Each setter first
 * calls ensureMutable, then writes one field, and returns the builder for chaining.
 */
package exam.support;

public final class OptionsBuilder2 extends AbstractMessageBuilder implements MessageLiteOrBuilder {
	public OptionsBuilder2() {
		super(OptionsMessage.getDefaultInstance());
	}

	public final OptionsBuilder2 setPriority(int priority) {
		ensureMutable();
		OptionsMessage.setPriority((OptionsMessage) message, priority);
		return this;
	}

	public final OptionsBuilder2 setOffset(int offset) {
		ensureMutable();
		OptionsMessage.setOffset((OptionsMessage) message, offset);
		return this;
	}

	public final OptionsBuilder2 setMode(OutputPrefixType mode) {
		ensureMutable();
		OptionsMessage.setMode((OptionsMessage) message, mode);
		return this;
	}

	public final OptionsBuilder2 setName(String name) {
		ensureMutable();
		OptionsMessage.setName((OptionsMessage) message, name);
		return this;
	}

	/**
	 * Works like the no-argument constructor; the marker argument is not used.
	 */
	public OptionsBuilder2(BuilderMarker access) {
		super(OptionsMessage.getDefaultInstance());
	}
}
