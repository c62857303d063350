package exam.support;

import com.google.android.gms.common.api.Result;

/**
 * Shorthand for a consumer that takes a Result wrapping T.
 */
public interface ResultConsumer<T> extends Consumer<Result<T>> {
}
