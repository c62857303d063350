package exam.support;

/** A resolved Java type: its raw class and type parameters. */
public abstract class RequestMeta {
}
