/*
 * Declares an empty abstract class parameterized by a Result subtype.
 */
package exam.support;

import com.google.android.gms.common.api.Result;

public abstract class GenericHolder<R extends Result> {
}
