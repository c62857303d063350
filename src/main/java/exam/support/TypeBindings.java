package exam.support;

/** The type parameters a generic type is bound with. */
public final class TypeBindings {
    public final RequestMeta[] types;

    public TypeBindings(RequestMeta[] types) {
        // A null array becomes an empty one, so types is never null and isEmpty needs no null
        // check.
        this.types = (types == null) ? new RequestMeta[0] : types;
    }

    public boolean isEmpty() {
        return types.length == 0;
    }
}
