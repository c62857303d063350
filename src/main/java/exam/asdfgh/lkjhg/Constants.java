/*
 * Declares an empty final class with only a public constructor.
 */
package exam.asdfgh.lkjhg;

public final class Constants {
    public Constants() {}
}
