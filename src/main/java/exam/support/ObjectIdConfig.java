package exam.support;

/** Object id settings of a class. */
public final class ObjectIdConfig {
    public abstract static class Details {
    }
}
