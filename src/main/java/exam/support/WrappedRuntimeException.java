/*
 * Unchecked exception with the four usual constructors. toString returns only getMessage without
 * the class name, so an instance built with the no-argument constructor prints as null.
 */
package exam.support;

public class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException() {
        super();
    }

    public WrappedRuntimeException(String message) {
        super(message);
    }

    public WrappedRuntimeException(Throwable source) {
        super(source);
    }

    public WrappedRuntimeException(String message, Throwable source) {
        super(message, source);
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
