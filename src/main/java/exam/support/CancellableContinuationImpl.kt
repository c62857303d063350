/*
 * Forwards cancel to the object returned by handle(), and resumeWith dispatches that same handle
 * through continuation.
 */
package exam.support

internal class CancellableContinuationImpl(

) : CoroutineBase(), CancellableContinuation {

    /**
     * Must be assigned before resumeWith runs, or lateinit access throws.
     */
    lateinit var continuation: ResultSink

    override fun cancel(cause: Throwable?): Boolean {
        return handle().cancel(cause)
    }

    override fun resumeWith(cause: Throwable?) {
        continuation.dispatch(handle())
    }

}
