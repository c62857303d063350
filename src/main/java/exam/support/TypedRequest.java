/*
 * Base for Google API client JSON requests that carry two extra parameters, keyName and valueName.
 * Its setters and set(...) return this request as a TypedRequest, so calls can be chained before
 * the request is run.
 */
package exam.support;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.Key;

public abstract class TypedRequest<T> extends AbstractGoogleJsonClientRequest<T> {

	@Key
	public String keyName;

	@Key
	public String valueName;

	public TypedRequest(AbstractGoogleJsonClient config, String path, String slug, Object params, Class<T> clazz) {
		super(config, path, slug, params, clazz);
	}

	@Override
	public TypedRequest<T> set(String fieldName, Object value) {
		// Overridden to narrow the return type, so chained set(...) calls still return a
		// TypedRequest.
		return (TypedRequest<T>) super.set(fieldName, value);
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
	public final AbstractGoogleJsonClient getAbstractGoogleClient() {
		// Narrows the superclass result to AbstractGoogleJsonClient; any other type throws
		// ClassCastException.
		return (AbstractGoogleJsonClient) super.getAbstractGoogleClient();
	}

}
