package exam.support;

/** Changes property names, e.g. adding a prefix for unwrapped properties. */
public abstract class NameTransformer {
    public abstract String transform(String name);
}
