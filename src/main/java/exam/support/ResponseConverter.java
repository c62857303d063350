package exam.support;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;

/** Puts the result of a pending call into the given response. */
public final class ResponseConverter<R extends Result, T extends Response<R>> implements CallbackUtil.Converter<R, T> {
    public final T response;

    public ResponseConverter(T response) {
        this.response = response;
    }

    /**
     * Sets the result on the response it was built with and hands back that same object, not a
     * copy.
     */
    @Override
    public final T convert(R result) {
        response.setResult(result);
        return response;
    }
}
