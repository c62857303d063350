package exam.support;

/**
 * An empty class with no members or behavior of its own.
 */
public class Placeholder {
}
