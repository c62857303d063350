/*
 * Extends ResultSink with a method that accepts an untyped data object.
 */
package exam.support;

public interface ResultCallback7 extends ResultSink {
    void accept(Object data);
}
