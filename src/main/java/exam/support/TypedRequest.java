package exam.support;

public abstract class TypedRequest<T> extends BaseRequest<T> {

	@FieldName
	public String keyName;

	@FieldName
	public String valueName;

	public TypedRequest(RequestConfig config, String path, String slug, Object params, Class<T> clazz) {
		super(config, path, slug, params, clazz);
	}

	@Override
	public TypedRequest<T> setParameter(String fieldName, Object value) {
		// The cast keeps chained calls typed as TypedRequest; it succeeds only if the superclass
		// returns a TypedRequest.
		return (TypedRequest<T>) super.setParameter(fieldName, value);
	}

	public TypedRequest<T> setKeyName(String keyName) {
		this.keyName = keyName;
		return this;
	}

	public TypedRequest<T> setValueName(String valueName) {
		this.valueName = valueName;
		return this;
	}

	@Override
	public final RequestConfig build() {
		// Narrows the superclass result to RequestConfig; any other type throws
		// ClassCastException.
		return (RequestConfig) super.build();
	}

}
