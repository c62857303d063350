package exam.support;

/** The kind of a token read from a JSON stream. */
public class PathToken {
}
