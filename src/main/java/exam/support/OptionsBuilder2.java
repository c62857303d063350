package exam.support;

/**
 * Starts from the default OptionsMessage. Each setter runs copyOnWrite before changing the message
 * and returns this, so calls can be chained.
 */
public final class OptionsBuilder2 extends BaseBuilder implements MessageOrBuilder {
	public OptionsBuilder2() {
		super(OptionsMessage.getDefaultInstance());
	}

	public final OptionsBuilder2 setPriority(int i0) {
		copyOnWrite();
		OptionsMessage.setPriority((OptionsMessage) message, i0);
		return this;
	}

	public final OptionsBuilder2 setOffset(int i0) {
		copyOnWrite();
		OptionsMessage.setOffset((OptionsMessage) message, i0);
		return this;
	}

	public final OptionsBuilder2 setMode(OutputPrefixType mode) {
		copyOnWrite();
		OptionsMessage.setMode((OptionsMessage) message, mode);
		return this;
	}

	public final OptionsBuilder2 setName(String name) {
		copyOnWrite();
		OptionsMessage.setName((OptionsMessage) message, name);
		return this;
	}

	public OptionsBuilder2(BuilderAccess access) {
		super(OptionsMessage.getDefaultInstance());
	}
}
