/*
 * Base for tasks that are both a TaskFuture and a Callable producing V.
 */
package exam.support;

import java.util.concurrent.Callable;

public abstract class CallableTask<V> extends TaskFuture implements Callable<V> {
}
