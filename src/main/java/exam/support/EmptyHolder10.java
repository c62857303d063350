/*
 * Class with no members; it carries no state and defines no behavior.
 */
package exam.support;

public class EmptyHolder10 {
}
