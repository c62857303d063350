/*
 * Abstract base that adds no members to what Bytes provides.
 */
package exam.support;

public abstract class AbstractTaskHelper extends Bytes {
}
