package exam.support;

/**
 * Holds a value as raw message, resolved bytes, or both; each field is set at most once under the
 * lock.
 */
public class LazyValue
{
	public static final ExtensionRegistryLite DEFAULT_MODE = ExtensionRegistryLite.EMPTY;
	public volatile MessageValue rawValue;
	public volatile Bytes resolved;
	
	/**
	 * Setting raw also clears resolved, so a later resolve serializes the raw value.
	 */
	public final void setRaw(MessageValue value) {
		if (this.rawValue != null) {
			return;
		}
		
		synchronized (this) {
			if (this.rawValue != null) {
				return;
			}

			rawValue = value;
			resolved = null;
		}
	}

	public final Bytes resolve() {
		if (resolved != null) {
			return resolved;
		}
		
		synchronized (this) {
			if (resolved != null) {
				return resolved;
			}
			if (rawValue == null) {
				resolved = Bytes.EMPTY;
			} else {
				resolved = rawValue.resolve();
			}
			return resolved;
		}
	}

	/**
	 * Constant hash keeps hashCode consistent with equals, which compares across raw and resolved
	 * forms.
	 */
	@Override
	public int hashCode() { return 1; }

	public final int size() {
		if (resolved != null) {
			// The resolved bytes give the size.
			return resolved.bytes.length;
		}

		if (rawValue != null) {
			return rawValue.size();
		}

		return 0;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof LazyValue)) {
			return false;
		}

		LazyValue other = (LazyValue) object;

		MessageBase myRaw = rawValue;
		MessageBase otRaw = other.rawValue;
		
		// Neither side has a raw value: compare the resolved forms.
		if (myRaw == null && otRaw == null) {
			Bytes myResolved = resolve();
			Bytes otResolved = other.resolve();
			return myResolved.equals(otResolved);
		}
		
		if (myRaw != null && otRaw != null) {
			return myRaw.equals(otRaw);
		}
		
		// Only one side has a raw value: compare the resolved forms.
		return resolve().equals(other.resolve());
	}
}
