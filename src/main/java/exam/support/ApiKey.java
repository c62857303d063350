package exam.support;

/**
 * Identifies one API together with the options it was opened with; equal keys share one client connection.
 */
public final class ApiKey<O extends Api.Options> {
    public final Api<O> api;
    public final O options;

    public ApiKey(Api<O> api, O options) {
        this.api = api;
        this.options = options;
    }

    public final String getName() {
        return api.getName();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> other = (ApiKey<?>) o;
        // equals and hashCode read the same two fields, so equal keys also hash alike.
        return Objects.equal(api, other.api) && Objects.equal(options, other.options);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(api, options);
    }
}
