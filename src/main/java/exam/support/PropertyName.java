/*
 * A value object pairing a simple name, which is never null because null becomes the empty string,
 * with a namespace that may be null. equals and hashCode both use both parts, so names that differ
 * only in namespace are distinct map keys. matchesSimpleName compares the simple name alone.
 */
package exam.support;

/** A property name with an optional namespace. */
public final class PropertyName {
    public final String simpleName;
    public final String namespace;

    public PropertyName(String simpleName, String namespace) {
        this.simpleName = (simpleName == null) ? "" : simpleName;
        this.namespace = namespace;
    }

    public static PropertyName of(String simpleName) {
        return new PropertyName(simpleName, null);
    }

    public String getSimpleName() {
        return simpleName;
    }

    public boolean hasNamespace() {
        return namespace != null;
    }

    public boolean matchesSimpleName(String name) {
        return simpleName.equals(name);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PropertyName)) {
            return false;
        }
        PropertyName other = (PropertyName) o;
        return simpleName.equals(other.simpleName)
                && (namespace == null ? other.namespace == null : namespace.equals(other.namespace));
    }

    @Override
    public int hashCode() {
        // A null namespace adds 0, so for example "a" with no namespace hashes to 97 * 31 = 3007.
        return simpleName.hashCode() * 31 + (namespace == null ? 0 : namespace.hashCode());
    }
}
